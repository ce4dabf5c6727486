/*
 * A horizontal list of credit-card categories; each setAdapter call with a category list builds a
 * new SCardAdapter and installs it.
 */
package com.cyvebex.peamall.appsecond.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cyvebex.peamall.appsecond.adapter.SCardAdapter;
import com.cyvebex.peamall.model.CreditClassifyList;

/**
 * 信用卡分类横向列表，条目由 SCardAdapter 提供
 */
public class Banner extends RecyclerView {

    private SCardAdapter mAdapter;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * A new adapter on each call, so the categories' own list is never cleared by SCardAdapter.setData.
     */
    public void setAdapter(CreditClassifyList creditClassifyList, Context context) {
        mAdapter = new SCardAdapter(context);
        // A null CreditClassifyList is passed on as null data.
        mAdapter.setData(creditClassifyList == null ? null : creditClassifyList.getData(), context);
        setAdapter(mAdapter);
    }

    public void setOnItemListener(OnItemListener listener) {
        // Must follow setAdapter(CreditClassifyList, Context), the only place mAdapter is created;
        // a later setAdapter replaces the adapter and drops this listener.
        mAdapter.setOnItemListener(listener);
    }

    /**
     * Extends the adapter's listener type, so a Banner listener can be handed straight to
     * SCardAdapter.
     */
    public interface OnItemListener extends SCardAdapter.OnItemListener {
    }
}
