package com.evlato.base.util;

/**
 * EventBus event: what is one of the codes in EventBusConfig, obj an optional payload.
 */
public class PostEvent {
    public int what;
    public Object obj;

    /**
     * obj may be null when the code alone says enough.
     */
    public PostEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
