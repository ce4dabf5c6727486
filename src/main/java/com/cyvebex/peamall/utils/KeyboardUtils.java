/*
 * Hides the soft keyboard of the window that holds the given view.
 */
package com.cyvebex.peamall.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window, so the view must be attached to one; flags 0
        // adds no condition on hiding.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
