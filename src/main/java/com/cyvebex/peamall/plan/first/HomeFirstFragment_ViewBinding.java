/*
 * Connects a fragment's layout to its fields: the constructor looks up each view under source,
 * stores it on the target and registers click relays, and unbind undoes all of it. The binding
 * keeps the target and the six clickable views, so unbind must run once to release them, and a
 * second call throws. Every relay calls the same target.onClick, which must tell the views apart
 * by the view it is passed.
 */
package com.cyvebex.peamall.plan.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

/**
 * Binds the view fields of HomeFirstFragment and routes clicks on the score button, the four guide
 * entries and the view button to its onClick.
 */
public class HomeFirstFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and it doubles as the marker that the bindings are already cleared.
     */
    private HomeFirstFragment target;

    /**
     * Kept apart from the target's fields so that unbind can still reach each clickable view to
     * remove its listener.
     */
    private View homeFirstScoreView;
    private View homeFirstSortFirstView;
    private View homeFirstSortSecondView;
    private View homeFirstSortThirdView;
    private View homeFirstSortFourthView;
    private View homeFirstViewView;

    @UiThread
    public HomeFirstFragment_ViewBinding(final HomeFirstFragment target, View source) {
        this.target = target;

        View view;
        target.topPicIv = Utils.findRequiredViewAsType(source, R.id.top_pic_iv, "field 'topPicIv'", ImageView.class);
        // Looked up once as a plain View, then cast and stored, because the same view is both a
        // field and a click source.
        view = Utils.findRequiredView(source, R.id.home_first_score_btn, "field 'homeFirstScoreBtn' and method 'onClick'");
        target.homeFirstScoreBtn = Utils.castView(view, R.id.home_first_score_btn, "field 'homeFirstScoreBtn'", TextView.class);
        homeFirstScoreView = view;
        // The relay drops clicks that arrive in quick succession before forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_first_sort_first, "field 'homeFirstSortFirst' and method 'onClick'");
        target.homeFirstSortFirst = Utils.castView(view, R.id.home_first_sort_first, "field 'homeFirstSortFirst'", TextView.class);
        homeFirstSortFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_first_sort_second, "field 'homeFirstSortSecond' and method 'onClick'");
        target.homeFirstSortSecond = Utils.castView(view, R.id.home_first_sort_second, "field 'homeFirstSortSecond'", TextView.class);
        homeFirstSortSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_first_sort_third, "field 'homeFirstSortThird' and method 'onClick'");
        target.homeFirstSortThird = Utils.castView(view, R.id.home_first_sort_third, "field 'homeFirstSortThird'", TextView.class);
        homeFirstSortThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_first_sort_fourth, "field 'homeFirstSortFourth' and method 'onClick'");
        target.homeFirstSortFourth = Utils.castView(view, R.id.home_first_sort_fourth, "field 'homeFirstSortFourth'", TextView.class);
        homeFirstSortFourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The hint layout is bound without a click listener, so unbind only clears its field.
        target.homeFirstSortHintLl = Utils.findRequiredViewAsType(source, R.id.home_first_sort_hint_ll, "field 'homeFirstSortHintLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_first_view_btn, "field 'homeFirstViewBtn' and method 'onClick'");
        target.homeFirstViewBtn = Utils.castView(view, R.id.home_first_view_btn, "field 'homeFirstViewBtn'", TextView.class);
        homeFirstViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a repeated unbind fails fast instead of hitting a
        // NullPointerException on the cleared views.
        HomeFirstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the target's view references lets the views be collected while the fragment
        // lives on.
        target.topPicIv = null;
        target.homeFirstScoreBtn = null;
        target.homeFirstSortFirst = null;
        target.homeFirstSortSecond = null;
        target.homeFirstSortThird = null;
        target.homeFirstSortFourth = null;
        target.homeFirstSortHintLl = null;
        target.homeFirstViewBtn = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the fragment.
        homeFirstScoreView.setOnClickListener(null);
        homeFirstScoreView = null;
        homeFirstSortFirstView.setOnClickListener(null);
        homeFirstSortFirstView = null;
        homeFirstSortSecondView.setOnClickListener(null);
        homeFirstSortSecondView = null;
        homeFirstSortThirdView.setOnClickListener(null);
        homeFirstSortThirdView = null;
        homeFirstSortFourthView.setOnClickListener(null);
        homeFirstSortFourthView = null;
        homeFirstViewView.setOnClickListener(null);
        homeFirstViewView = null;
    }
}
