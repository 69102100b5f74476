/*
 * Wraps exactly one org.json value. Every constructor call passes one non-null side: map for
 * objects and list for arrays. Readers check which side is set and fall back to an empty map, ""
 * or 0, while put needs a map instance.
 */
package com.telromex.baselibrary.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 数据：一个 map（JSONObject）或一个 list（JSONArray）。
 * 取不到的值给空的 JsonData / "" / 0，所以 json.optJson("data").optString("x") 这样的链式调用不会空指针。
 */
public class JsonData {
    /**
     * Null when this instance wraps a list.
     */
    private final JSONObject map;
    /**
     * Null when this instance wraps a map.
     */
    private final JSONArray list;

    private JsonData(JSONObject map, JSONArray list) {
        this.map = map;
        this.list = list;
    }

    public static JsonData newMap() {
        return new JsonData(new JSONObject(), null);
    }

    /**
     * 解析 JSON 文本；解析不了（或为 null）时给一个空 map。
     */
    public static JsonData create(String json) {
        if (json != null) {
            try {
                // nextValue reads only the first JSON value. Text such as "42" yields a number,
                // which wrap rejects, so the result falls back to an empty map.
                Object value = new org.json.JSONTokener(json).nextValue();
                JsonData data = wrap(value);
                if (data != null) return data;
            } catch (JSONException ignored) {
            }
        }
        return newMap();
    }

    private static JsonData wrap(Object value) {
        if (value instanceof JSONObject) return new JsonData((JSONObject) value, null);
        if (value instanceof JSONArray) return new JsonData(null, (JSONArray) value);
        return null;
    }

    public JsonData put(String key, Object value) {
        try {
            map.put(key, value);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so put can be chained.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    private Object opt(String key) {
        // isNull is true both for a missing key and for JSON null, so both read as absent. A list
        // instance has no keys.
        if (map == null || map.isNull(key)) return null;
        return map.opt(key);
    }

    /**
     * key 下的 map 或 list；没有时给一个空 map。
     */
    public JsonData optJson(String key) {
        JsonData data = wrap(opt(key));
        return data != null ? data : newMap();
    }

    /**
     * key 下的值的文本（map、list 给 JSON 文本）；没有或为 null 时给 ""。
     */
    public String optString(String key) {
        Object value = opt(key);
        // Numbers and booleans come back through toString; for example 3 gives "3".
        return value == null ? "" : value.toString();
    }

    public int optInt(String key) {
        // optInt also converts numeric strings, so "12" gives 12. A missing key or non-numeric
        // value gives 0.
        return map == null ? 0 : map.optInt(key);
    }

    /**
     * 这个 list 本身；不是 list 时给一个新的空 JSONArray。
     */
    public JSONArray optArrayOrNew() {
        // The wrapped array itself is returned, so changes to it change this JsonData.
        return list != null ? list : new JSONArray();
    }

    @Override
    public String toString() {
        // Exactly one of the two fields is non-null, so this prints whichever is set.
        return map != null ? map.toString() : list.toString();
    }
}
