/*
 * Builds a full-width popup whose list shows the loanLimitItem text of each given item in order;
 * the caller decides where and when to show it.
 */
package com.cyvebex.peamall.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.model.ProductDialogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款期限选择框：从底部弹出，列表 R.id.loan_term_list 每行显示一个期限，
 * "取消" R.id.anim_cancel 交给调用方的点击监听；点外面也会关闭
 */
public class LoanLimit_dialog extends PopupWindow {

    public LoanLimit_dialog(Activity context, ArrayList<ProductDialogItem> items, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.loan_limit_dialog, null);

        List<String> terms = new ArrayList<>();
        for (ProductDialogItem item : items) {
            terms.add(item.loanLimitItem);
        }
        ListView listView = (ListView) view.findViewById(R.id.loan_term_list);
        // With this ArrayAdapter constructor the row layout must be a TextView, which receives
        // each term's text.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.loan_limit_dialog_item, terms));
        // The cancel view only calls the caller's listener; closing the popup is left to that
        // listener.
        view.findViewById(R.id.anim_cancel).setOnClickListener(itemsOnClick);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is set, here fully transparent, so that together with focus and outside
        // touch the popup closes on outside taps and the back key.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
