/*
 * Tells whether a string parses as a JSON object or a JSON array by trying to construct one and
 * treating a JSONException as false.
 */
package com.cyvebex.peamall.jsonparse;

/**
 * Json工具类
 */
public class JSONUtil {

    /**
     * 判断字符串是否为jsonObject格式
     */
    public static boolean isJsonObject(String josnString){

        boolean result = false;

        try{
            JSONObject jsonStr = new JSONObject(josnString);

            result = true;

        }catch (JSONException e){

            result = false;
        }

        return  result;

    }

    /**
     * 判断字符串是否为jsonArray格式
     */
    public static boolean isJsonArray(String josnString){

        boolean result = false;

        try{
            // Only JSONException is caught, so any other exception thrown by the constructor
            // reaches the caller.
            JSONArray jsonArray = new JSONArray(josnString);

            result = true;

        }catch (JSONException e){

            result = false;

        }

        return result;

    }

}
