package com.evlato.base.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus wrapper; subscribers receive a PostEvent in a @Subscribe method.
 */
public class EventManager {

    /** Registering twice is ignored (EventBus itself would throw). */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * No registration check here, unlike register.
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * EventBus delivers on the thread given by each subscriber's threadMode; the default is the
     * posting thread.
     */
    public static void post(int what, Object obj) {
        EventBus.getDefault().post(new PostEvent(what, obj));
    }
}
