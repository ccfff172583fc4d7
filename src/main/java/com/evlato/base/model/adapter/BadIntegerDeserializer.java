/*
 * Gson deserializer that turns a JSON value into an Integer, returning 0 instead of failing on
 * empty, "null" or unparseable text.
 */
package com.evlato.base.model.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Integer类型转化器
 */
public class BadIntegerDeserializer implements JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A string such as "2.5" or "99999999999" fails integer parsing, so the catch below
            // returns 0.
            return (!json.getAsString().equals("") && !json.getAsString().equals("null")) ? json.getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
