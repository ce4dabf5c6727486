/*
 * Popup window holding a single delete button. The constructor inflates its layout and attaches
 * the caller's click listener to that button when one is given. It then sets the given width and
 * height and a ColorDrawable background.
 */
package com.cyvebex.peamall.plan.fourth;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cyvebex.peamall.R;

/*
 * Desc: 删除弹框
 */
public class DePopWinFourth extends PopupWindow{

    private LinearLayout layoutDel;
    private View delView;

    public DePopWinFourth(Activity activity, View.OnClickListener itemsOnClick, int width, int height) {
        super(activity);

        LayoutInflater inflater=LayoutInflater.from(activity);
        // Inflated without a parent, so the layout root's size attributes are ignored; the size
        // comes only from the width and height arguments.
        this.delView = inflater.inflate(R.layout.shell_del_pop_win, null);

        this.layoutDel = (LinearLayout) delView.findViewById(R.id.pop_win_del_btn_ll);
        //设置按钮监听
        if(itemsOnClick!=null){

            // With a null listener the button does nothing when tapped.
            layoutDel.setOnClickListener(itemsOnClick);
        }

        //设置弹出窗体的View
        this.setContentView(delView);
        //设置弹出窗体的宽
        this.setWidth(width);
        //设置弹出窗体的高
        this.setHeight(height);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw=new ColorDrawable(0000000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

}
