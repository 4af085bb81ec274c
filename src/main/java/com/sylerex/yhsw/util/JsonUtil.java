package com.sylerex.yhsw.util;

import com.google.gson.Gson;

/**
 * Turns a JSON text into a bean.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into an instance of cls (JSON field names = bean field names).
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
