package com.evlato.base.model.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson for server replies: "", "null" and junk in int/double fields read as 0.
 */
public class ThtGosn {
    /**
     * Built once and shared, since a Gson is thread-safe once created. The primitive and boxed
     * types need separate adapters.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(int.class, new BadIntegerDeserializer())
            .registerTypeAdapter(Integer.class, new BadIntegerDeserializer())
            .registerTypeAdapter(double.class, new BadDoubleDeserializer())
            .registerTypeAdapter(Double.class, new BadDoubleDeserializer())
            .create();

    public static Gson genGson() {
        return GSON;
    }
}
