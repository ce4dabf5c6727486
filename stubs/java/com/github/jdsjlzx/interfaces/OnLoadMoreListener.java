package com.github.jdsjlzx.interfaces;

/** Stand-in for LRecyclerView's OnLoadMoreListener: called when the list is scrolled to its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
