package com.github.jdsjlzx.interfaces;

/** Stand-in for LRecyclerView's OnRefreshListener: called when the list is pulled down or refresh() is called. */
public interface OnRefreshListener {
    void onRefresh();
}
