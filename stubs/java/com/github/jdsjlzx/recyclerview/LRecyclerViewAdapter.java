/*
 * Maps list positions to rows in a fixed order: the refresh header if the list set one, the added
 * header views, the inner items, then the footer if set. Each header view gets its own negative
 * view type, counting down from -20000, so onCreateViewHolder can find the view by its type and
 * wrap it in a new FrameLayout row. The observer on the inner adapter shifts change ranges by the
 * header count. Unlike the library's adapter, this one has no addFooterView or long-click
 * listener.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LRecyclerView's LRecyclerViewAdapter: wraps an adapter and puts rows around its
 * items: the list's refresh header (when the list has one), the header views added here, the
 * items, then the list's footer row. Item clicks report the position among the wrapped items.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER_FIRST = -20000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshHeader;
    private View footerView;
    private OnItemClickListener onItemClickListener;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Set by the list this adapter is given to. */
    void setRefreshHeader(View view) {
        refreshHeader = view;
    }

    /** Set by the list this adapter is given to. */
    void setFooterView(View view) {
        footerView = view;
    }

    private int getHeadersCount() {
        return (refreshHeader != null ? 1 : 0) + headerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + innerAdapter.getItemCount() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeader != null) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            position--;
        }
        if (position < headerViews.size()) {
            return TYPE_HEADER_FIRST - position;
        }
        position -= headerViews.size();
        if (position < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(position);
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View own;
        if (viewType == TYPE_REFRESH_HEADER) {
            own = refreshHeader;
        } else if (viewType == TYPE_FOOTER) {
            own = footerView;
        } else if (viewType <= TYPE_HEADER_FIRST && viewType > TYPE_HEADER_FIRST - headerViews.size()) {
            own = headerViews.get(TYPE_HEADER_FIRST - viewType);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        // The row is a fresh container, so the same view can move into a new row after the list
        // changes adapters.
        if (own.getParent() instanceof ViewGroup) {
            ((ViewGroup) own.getParent()).removeView(own);
        }
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(own);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int innerPosition = position - getHeadersCount();
        if (innerPosition < 0 || innerPosition >= innerAdapter.getItemCount()) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, innerPosition);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition() - getHeadersCount();
                    if (onItemClickListener != null && p >= 0 && p < innerAdapter.getItemCount()) {
                        onItemClickListener.onItemClick(v, p);
                    }
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int p = holder.getLayoutPosition() - getHeadersCount();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Headers and the footer take the whole width of a staggered grid.
        if ((p < 0 || p >= innerAdapter.getItemCount()) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
