package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for LRecyclerView's LuRecyclerView: the same list without a pull-down header, for use
 * inside a SwipeRefreshLayout; setRefreshing tells it a refresh is under way (no load-more meanwhile)
 * and refreshComplete() ends it. Give it a LuRecyclerViewAdapter.
 */
public class LuRecyclerView extends LRecyclerView {

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullRefreshEnabled = false;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
