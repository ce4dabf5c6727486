/*
 * Parses text through JSONObject.parse and keeps the resulting Gson array; the package constructor
 * wraps an array that already sits inside a parsed tree, without parsing again.
 */
package com.cyvebex.peamall.jsonparse;

/**
 * Json数组，由Gson的JsonParser解析；文本不是一个完整的Json数组时抛出JSONException
 */
public class JSONArray {

    private final com.google.gson.JsonArray mJson;

    public JSONArray(String source) {
        com.google.gson.JsonElement element = JSONObject.parse(source);
        if (!element.isJsonArray()) {
            // Valid JSON of another kind, such as an object, still fails here, and the full text
            // goes into the message.
            throw new JSONException("Not a JSON array: " + source);
        }
        mJson = element.getAsJsonArray();
    }

    JSONArray(com.google.gson.JsonArray json) {
        mJson = json;
    }

    public int length() {
        return mJson.size();
    }

    /**
     * 取第index个值，类型同JSONObject.opt
     */
    public Object opt(int index) {
        return JSONObject.wrap(mJson.get(index));
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
