/*
 * Tests JsonData's lenient reads. Missing keys, JSON nulls and chained optJson calls on absent
 * objects give empty strings, zero and empty arrays instead of throwing. Nested values are reached
 * by chaining optJson, and a map built with put prints as JSON text.
 */
package com.telromex.baselibrary.util;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JsonDataTest {

    @Test
    public void aMissingOrNullValueGivesEmptiesAlongAChain() {
        JsonData reply = JsonData.create("{\"code\":1,\"data\":{\"title\":null}}");
        // A JSON null reads as an empty string, not as the text null.
        assertEquals("", reply.optJson("data").optString("title"));
        assertEquals("", reply.optJson("nothing").optJson("deeper").optString("x"));
        assertEquals(0, reply.optJson("nothing").optInt("n"));
        assertEquals(0, reply.optJson("nothing").optArrayOrNew().length());
    }

    @Test
    public void aNestedMapAndAListAreReadThroughOptJson() throws Exception {
        JsonData reply = JsonData.create(
                "{\"data\":{\"title\":\"T\",\"num\":\"5\",\"prefix\":[\"a.png\",\"b.png\"]}}");
        JsonData data = reply.optJson("data");
        assertEquals("T", data.optString("title"));
        // The number stored as the string "5" still reads as the int 5.
        assertEquals(5, data.optInt("num"));
        assertEquals("b.png", data.optJson("prefix").optArrayOrNew().getString(1));
        // a map or list value read as a string is its JSON text, ready for GsonUtil
        assertEquals("[\"a.png\",\"b.png\"]", data.optString("prefix"));
    }

    @Test
    public void aBuiltMapPrintsAsJson() throws Exception {
        // put returns the map, so calls chain. toString is parsed back to check that both the
        // string and the int value survive.
        JsonData params = JsonData.newMap().put("phone", "138").put("page", 2);
        JSONObject json = new JSONObject(params.toString());
        assertEquals("138", json.getString("phone"));
        assertEquals(2, json.getInt("page"));
    }
}
