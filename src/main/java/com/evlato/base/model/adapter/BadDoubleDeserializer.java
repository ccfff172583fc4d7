/*
 * Gson deserializer that turns a JSON value into a Double, returning 0.0 instead of failing on
 * empty, "null" or unparseable text.
 */
package com.evlato.base.model.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Double类型转化器
 */
public class BadDoubleDeserializer implements JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            // The int 0 widens to 0.0 here. "3.5" yields 3.5, while "abc" throws
            // NumberFormatException and is caught below.
            return (!json.getAsString().equals("") && !json.getAsString().equals("null")) ? json.getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
