/*
 * Converts JSON text to objects and back through one static Gson that all four methods share;
 * jsonToList builds the element type so callers need no TypeToken.
 */
package com.norrivio.baselib.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to beans and back with one shared Gson.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T jsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T jsonToBean(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // getParameterized yields List<cls>, so object elements come back as cls rather than as
        // Gson's own maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
