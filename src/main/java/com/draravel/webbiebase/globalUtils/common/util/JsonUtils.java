/*
 * Wraps one Gson instance, shared by every call, to turn objects into JSON text and to parse JSON
 * text back into a given class.
 */
package com.draravel.webbiebase.globalUtils.common.util;

import com.google.gson.Gson;

/**
 * Objects to JSON and back, field by field.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
