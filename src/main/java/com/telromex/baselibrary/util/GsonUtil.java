/*
 * Converts JSON text to objects or lists with one shared Gson instance. ToList builds the List<T>
 * type at runtime with TypeToken.getParameterized, so the element class is kept despite erasure.
 */
package com.telromex.baselibrary.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * JSON 转对象；空文本给 null。
     */
    public static <T> T ToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * JSON 数组转 List；空文本给空 List。
     */
    public static <T> List<T> ToList(String json, Class<T> clazz) {
        return getList(gson, json, clazz);
    }

    /**
     * Gson returns null for empty text, which is replaced here by a new ArrayList. Malformed JSON
     * throws JsonSyntaxException.
     */
    public static <T> List<T> getList(Gson gson, String json, Class<T> clazz) {
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list != null ? list : new ArrayList<T>();
    }
}
