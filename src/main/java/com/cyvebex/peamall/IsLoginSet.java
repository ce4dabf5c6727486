/*
 * Stores and reads a login flag in the private "borrowdata" preferences file.
 */
package com.cyvebex.peamall;

import android.content.Context;
import android.content.SharedPreferences;

public class IsLoginSet {
    Context context;


    public IsLoginSet(Context context) {
        this.context=context;
    }

    public void  setState(){
        SharedPreferences sp=context.getSharedPreferences("borrowdata",Context.MODE_PRIVATE);//保存值
        SharedPreferences.Editor editor=sp.edit();//操作sp需实例化SharedPreferences.Editor
        // setState only ever writes false; commit saves synchronously before the method returns.
        editor.putBoolean("isLogin", false);
        editor.commit();
    }

    public  boolean getState(){

        SharedPreferences sp=context.getSharedPreferences("borrowdata",Context.MODE_PRIVATE);//取值
        // The default is true when the key is absent, so getState returns true until setState has
        // run.
        boolean isLogin=sp.getBoolean("isLogin", true);
        return  isLogin;
    }
}
