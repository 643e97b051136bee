package com.zenletro.ddf.hhsh.utils;

import com.google.gson.Gson;

/**
 * Gson parsing of a reply body into the given bean class.
 */
public class JsonUtil {
    private static Gson gson = new Gson();

    public static <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
