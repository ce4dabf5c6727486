/*
 * Shows a short toast, or does nothing when no context is given.
 */
package com.cyvebex.peamall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtil {

    /**
     * 短时间提示；context 为空（界面已关闭）时不提示
     */
    public static void show(Context context, String message) {
        // A null context returns at once instead of throwing inside Toast.makeText.
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
