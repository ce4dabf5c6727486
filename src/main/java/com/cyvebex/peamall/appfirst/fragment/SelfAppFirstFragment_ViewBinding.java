/*
 * Fills SelfAppFirstFragment's annotated fields from the given root view and routes clicks on
 * three rows to the fragment's onClick. Every lookup is required, so a missing id or a wrong view
 * type fails at bind time with a message naming the field. The three clickable views are kept in
 * fields so unbind can detach their listeners. unbind then nulls each bound field and the target,
 * and a second call throws.
 */
package com.cyvebex.peamall.appfirst.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

/**
 * <p>
 * &#x6211;&#x7684;
 */

public class SelfAppFirstFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks the bindings as already cleared.
     */
    private SelfAppFirstFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View view2131624700;
    private View view2131624701;
    private View view2131624702;

    @UiThread
    public SelfAppFirstFragment_ViewBinding(final SelfAppFirstFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found, cast into its field, stored, then given a
        // listener.
        View view;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
        target.imgUserFirst = Utils.findRequiredViewAsType(source, R.id.img_user_first, "field 'imgUserFirst'", ImageView.class);
        target.rPersonalFirst = Utils.findRequiredViewAsType(source, R.id.r_personal_first, "field 'rPersonalFirst'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cooperation_tv_first, "field 'cooperationTvFirst' and method 'onClick'");
        target.cooperationTvFirst = Utils.castView(view, R.id.cooperation_tv_first, "field 'cooperationTvFirst'", TextView.class);
        view2131624700 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables after an earlier
        // one, then passes the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_tv_first, "field 'questionTvFirst' and method 'onClick'");
        target.questionTvFirst = Utils.castView(view, R.id.question_tv_first, "field 'questionTvFirst'", TextView.class);
        view2131624701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_tv_first, "field 'settingTvFirst' and method 'onClick'");
        target.settingTvFirst = Utils.castView(view, R.id.setting_tv_first, "field 'settingTvFirst'", TextView.class);
        view2131624702 = view;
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
        SelfAppFirstFragment target = this.target;
        // Guards against a second unbind; the target is copied to a local first so its fields can
        // still be nulled after this.target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.imgUserFirst = null;
        target.rPersonalFirst = null;
        target.cooperationTvFirst = null;
        target.questionTvFirst = null;
        target.settingTvFirst = null;

        // Removing the listeners stops the views from calling into the fragment after unbind.
        view2131624700.setOnClickListener(null);
        view2131624700 = null;
        view2131624701.setOnClickListener(null);
        view2131624701 = null;
        view2131624702.setOnClickListener(null);
        view2131624702 = null;
    }
}
