package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for LRecyclerView's LuRecyclerViewAdapter: wraps an adapter for a LuRecyclerView (no
 * refresh header), with its header views, footer row and item clicks.
 */
public class LuRecyclerViewAdapter extends LRecyclerViewAdapter {

    @SuppressWarnings("rawtypes")
    public LuRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
