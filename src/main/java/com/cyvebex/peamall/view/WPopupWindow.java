package com.cyvebex.peamall.view;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹出框：整宽、高度随内容，点外面或返回键关闭。同一个内容布局可以在关闭后交给新的弹框再用。
 */
public class WPopupWindow extends PopupWindow {

    public WPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 有背景才能点外面关闭
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }
}
