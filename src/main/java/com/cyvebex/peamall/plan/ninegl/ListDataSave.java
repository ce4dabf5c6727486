/*
 * Stores a list of strings as one JSON string per key in a private SharedPreferences file named at
 * construction, and reads that list back. Each write replaces the whole list for its key.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 把字符串列表以 JSON 存进名为 preferenceName 的 SharedPreferences
 */
public class ListDataSave {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String preferenceName) {
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 保存List
     */
    public void setDataList(String tag, List<String> datalist) {
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        // commit writes synchronously before it returns, so a new ListDataSave opened on the same
        // file, such as one in the next activity, reads the new list.
        editor.commit();
    }

    /**
     * 获取List，没存过时为空列表
     */
    public List<String> getDataList(String tag) {
        List<String> datalist = new ArrayList<>();
        String strJson = preferences.getString(tag, null);
        // A key that was never written gives a new empty list, so callers can test size() without
        // checking for null.
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalist;
    }
}
