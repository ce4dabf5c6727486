package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Stand-in for LRecyclerView's OnItemClickListener: position counts the wrapped adapter's items only. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
