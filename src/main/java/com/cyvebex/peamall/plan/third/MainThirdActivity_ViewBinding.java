/*
 * Binds the tab-bar views of the main activity and sends clicks on both bottom tabs to its
 * onViewClicked(). The two clickable views are also kept in this object, so unbind() can remove
 * the listeners it installed and then clear every bound field.
 */
package com.cyvebex.peamall.plan.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MainThirdActivity_ViewBinding implements Unbinder {
    private MainThirdActivity target;

    private View view2131624707;
    private View view2131624713;

    @UiThread
    public MainThirdActivity_ViewBinding(MainThirdActivity target) {
        // Without an explicit source, lookups run against the window's decor view, so
        // setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainThirdActivity_ViewBinding(final MainThirdActivity target, View source) {
        this.target = target;

        target.homePagerFirst = Utils.findRequiredViewAsType(source, R.id.home_pager_first, "field 'homePagerFirst'", FrameLayout.class);
        target.bottomHomeImv = Utils.findRequiredViewAsType(source, R.id.bottom_home_imv, "field 'bottomHomeImv'", ImageView.class);
        target.bottomHomeTv = Utils.findRequiredViewAsType(source, R.id.bottom_home_tv, "field 'bottomHomeTv'", TextView.class);
        // One lookup serves both the field and the click binding, and the message names both, so a
        // missing id points at each use.
        View view = Utils.findRequiredView(source, R.id.bottom_home, "field 'bottomHome' and method 'onViewClicked'");
        target.bottomHome = Utils.castView(view, R.id.bottom_home, "field 'bottomHome'", LinearLayout.class);
        view2131624707 = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bottomPersonalImv = Utils.findRequiredViewAsType(source, R.id.bottom_personal_imv, "field 'bottomPersonalImv'", ImageView.class);
        target.bottomPersonalTv = Utils.findRequiredViewAsType(source, R.id.bottom_personal_tv, "field 'bottomPersonalTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottom_personal, "field 'bottomPersonal' and method 'onViewClicked'");
        target.bottomPersonal = Utils.castView(view, R.id.bottom_personal, "field 'bottomPersonal'", LinearLayout.class);
        view2131624713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainThirdActivity target = this.target;
        // A second unbind() fails here instead of dereferencing the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homePagerFirst = null;
        target.bottomHomeImv = null;
        target.bottomHomeTv = null;
        target.bottomHome = null;
        target.bottomPersonalImv = null;
        target.bottomPersonalTv = null;
        target.bottomPersonal = null;

        // Removing the listeners stops a later tap from calling onViewClicked on an activity whose
        // view fields are now null.
        view2131624707.setOnClickListener(null);
        view2131624707 = null;
        view2131624713.setOnClickListener(null);
        view2131624713 = null;
    }
}
