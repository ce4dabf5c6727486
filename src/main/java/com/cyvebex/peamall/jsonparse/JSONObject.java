/*
 * Parses text with Gson and gives access to an object's keys and values. wrap turns each Gson
 * element into a Java value or a nested wrapper. JSONArray uses the same parse and wrap helpers,
 * so parse errors and value types match for objects and arrays.
 */
package com.cyvebex.peamall.jsonparse;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;

/**
 * Json对象，由Gson的JsonParser解析；文本不是一个完整的Json对象时抛出JSONException
 */
public class JSONObject {

    private final com.google.gson.JsonObject mJson;

    public JSONObject(String source) {
        JsonElement element = parse(source);
        if (!element.isJsonObject()) {
            throw new JSONException("Not a JSON object: " + source);
        }
        mJson = element.getAsJsonObject();
    }

    JSONObject(com.google.gson.JsonObject json) {
        mJson = json;
    }

    static JsonElement parse(String source) {
        try {
            return JsonParser.parseString(source);
        } catch (RuntimeException e) {
            throw new JSONException(e);
        }
    }

    public boolean has(String key) {
        return mJson.has(key);
    }

    public Iterator<String> keys() {
        return mJson.keySet().iterator();
    }

    /**
     * 取值：JSONObject、JSONArray、String、Number、Boolean，无此键或为null时返回null
     */
    public Object opt(String key) {
        return wrap(mJson.get(key));
    }

    static Object wrap(JsonElement element) {
        // A missing key and an explicit JSON null both come back as null, so has() is the only way
        // to tell them apart.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return new JSONObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new JSONArray(element.getAsJsonArray());
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsNumber();
        }
        return primitive.getAsString();
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
