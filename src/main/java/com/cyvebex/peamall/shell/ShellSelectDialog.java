package com.cyvebex.peamall.shell;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyvebex.peamall.R;

/**
 * 收入/支出/取消 chooser shown from the bottom of the outlay and income screens. Every entry goes
 * to the listener the screen passes in; the screen dismisses the window itself.
 */
public class ShellSelectDialog extends PopupWindow {

    /**
     * One listener gets all three items, so it must tell them apart by view id.
     */
    public ShellSelectDialog(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // Inflated without a parent, so the root's layout size is ignored; width and height are
        // set below.
        View view = LayoutInflater.from(context).inflate(R.layout.shell_select_dialog, null);
        view.findViewById(R.id.dialog_income).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.dialog_outlay).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(itemsOnClick);
        setContentView(view);
        // Full screen width, and only as tall as its content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so Back or a touch outside closes it too.
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent, so only the layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
