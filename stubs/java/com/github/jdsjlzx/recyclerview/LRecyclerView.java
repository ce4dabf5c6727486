package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Stand-in for LRecyclerView's LRecyclerView: a RecyclerView that refreshes when pulled down at its
 * top or when refresh() is called (the header row shows while it refreshes, until refreshComplete()),
 * and loads more when its footer row is scrolled into view, showing there the hints of
 * setFooterViewHint: loading while a load is under way, "no more" after setNoMore(true). Give it an
 * LRecyclerViewAdapter, which holds these rows.
 */
public class LRecyclerView extends RecyclerView {

    private static final float PULL_DP = 60f;

    /**
     * This stub has no setPullRefreshEnabled, unlike the library, so only code in this package can
     * turn pulling off.
     */
    boolean pullRefreshEnabled = true;
    boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    private String loadingHint = "正在加载...";
    private String noMoreHint = "我是有底线的";
    /**
     * Kept but never shown in this stub; the library shows it on a network error after
     * setOnNetWorkErrorListener.
     */
    private String noNetworkHint = "网络不给力啊，点击再试一次吧";

    private final LinearLayout refreshHeader;
    private final ImageView arrowView;
    private final ProgressBar refreshProgress;
    private final TextView refreshHint;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerHint;

    private float downY = -1;
    private float pulled;
    private boolean pulling;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = row(context);
        arrowView = new ImageView(context);
        refreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        refreshHint = new TextView(context);
        refreshHeader.addView(arrowView);
        refreshHeader.addView(refreshProgress);
        refreshHeader.addView(refreshHint);
        footer = row(context);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerHint = new TextView(context);
        footer.addView(footerProgress);
        footer.addView(footerHint);
        showHeader(null);
        updateFooter();
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int pad = dp(12);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshHeader(pullRefreshEnabled ? refreshHeader : null);
            wrapAdapter.setFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The stand-in shows a plain progress bar whatever the style. */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /** The stand-in shows a plain progress bar whatever the style. */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    /** Colour resources of the header's progress bar, its text and its background. */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        colour(refreshHeader, refreshProgress, refreshHint, indicatorColor, hintColor, backgroundColor);
    }

    /** Colour resources of the footer's progress bar, its text and its background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        colour(footer, footerProgress, footerHint, indicatorColor, hintColor, backgroundColor);
    }

    private void colour(View row, ProgressBar bar, TextView hint, int indicator, int text, int background) {
        Drawable drawable = bar.getIndeterminateDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(ContextCompat.getColor(getContext(), indicator), PorterDuff.Mode.SRC_IN);
            bar.setIndeterminateDrawable(drawable);
        }
        hint.setTextColor(ContextCompat.getColor(getContext(), text));
        row.setBackgroundColor(ContextCompat.getColor(getContext(), background));
    }

    /** The footer's texts: while loading, when there is no more, and on a network error. */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetworkHint = noNetwork;
        updateFooter();
    }

    /** Starts a refresh as a pull would: back to the top, header shown, onRefresh called. */
    public void refresh() {
        scrollToPosition(0);
        refreshing = true;
        loadingMore = false;
        noMore = false;
        showHeader("正在刷新...");
        updateFooter();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Ends a refresh or a load-more; the page it ended may load more again, as after refresh(). */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        noMore = false;
        showHeader(null);
        updateFooter();
    }

    /** Ends a load-more; with true the footer says there is no more and loading stops until a refresh. */
    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        updateFooter();
    }

    private void showHeader(String hint) {
        refreshHeader.setVisibility(hint == null ? View.GONE : View.VISIBLE);
        arrowView.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        refreshProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        refreshHint.setText(hint);
    }

    /** The footer row keeps its height; its text is empty while there is nothing to tell. */
    private void updateFooter() {
        footerProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
        footerHint.setText(loadingMore ? loadingHint : noMore ? noMoreHint : "");
    }

    /** Loads more once the footer row comes into view in a list that has been scrolled down. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (loadMoreListener == null || refreshing || loadingMore || noMore || pulling
                || atTop() || footer.getParent() == null
                || footer.getParent().getParent() != this) {
            return;
        }
        loadingMore = true;
        // Out of the layout pass that reported the scroll.
        post(new Runnable() {
            @Override
            public void run() {
                if (!loadingMore) {
                    return;
                }
                updateFooter();
                loadMoreListener.onLoadMore();
            }
        });
    }

    /** Whether the first row is laid out and not scrolled off the top. */
    private boolean atTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildAdapterPosition(child) == 0) {
                return child.getTop() >= getPaddingTop();
            }
        }
        return getChildCount() == 0;
    }

    /** Pulling down at the top past the threshold and letting go refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && refreshListener != null && !refreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0) {
                        downY = e.getRawY();
                    }
                    pulled = (e.getRawY() - downY) / 2;
                    if (pulled > 0 && atTop()) {
                        pulling = true;
                        // The header only appears with a text here and does not grow with the
                        // finger, as the library's header does.
                        showHeader(pulled > dp(PULL_DP) ? "释放立即刷新" : "下拉刷新");
                    } else if (pulling) {
                        pulling = false;
                        showHeader(null);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    if (pulling) {
                        pulling = false;
                        if (e.getActionMasked() == MotionEvent.ACTION_UP && pulled > dp(PULL_DP)) {
                            refresh();
                        } else {
                            showHeader(null);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
