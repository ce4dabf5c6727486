/*
 * A bottom sheet built on a focusable PopupWindow that fills the width and sizes its height to its
 * content.
 */
package com.cyvebex.peamall.view;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹出框：整宽、高度随内容，点外面或返回键关闭。同一个内容布局可以在关闭后交给新的弹框再用。
 * 包着一个 PopupWindow 而不继承它：调用处把 findViewById 的结果直接传给 showAtLocation，
 * 继承的话它的 IBinder 重载会让这种调用有歧义。
 */
public class WPopupWindow {

    private final PopupWindow mPopupWindow;

    public WPopupWindow(View contentView) {
        // Focusable true lets the window take key events, so the back key closes it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 有背景才能点外面关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Touches outside the content close the popup.
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
