/*
 * Fills AboutUsDetailSecondActivity's annotated fields with views found either in the activity's
 * decor view or in a given root. Every lookup is required and typed, so a missing id or a wrong
 * view class fails at bind time with a message naming the field. No click handlers are attached.
 * unbind nulls each field and the target, and throws if called twice.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

/**
 * <p>
 * &#x5173;&#x4E8E;&#x6211;&#x4EEC;
 */

public class AboutUsDetailSecondActivity_ViewBinding implements Unbinder {
    private AboutUsDetailSecondActivity target;

    @UiThread
    public AboutUsDetailSecondActivity_ViewBinding(AboutUsDetailSecondActivity target) {
        // The one-argument form searches the whole window through the decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsDetailSecondActivity_ViewBinding(AboutUsDetailSecondActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
        target.sTvAboutTitle = Utils.findRequiredViewAsType(source, R.id.s_tv_about_title, "field 'sTvAboutTitle'", TextView.class);
        target.sTvAboutContent = Utils.findRequiredViewAsType(source, R.id.s_tv_about_content, "field 'sTvAboutContent'", TextView.class);
        target.sIvAboutIcon = Utils.findRequiredViewAsType(source, R.id.s_iv_about_icon, "field 'sIvAboutIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsDetailSecondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a second unbind reaches the
        // IllegalStateException above.
        this.target = null;

        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.sTvAboutTitle = null;
        target.sTvAboutContent = null;
        target.sIvAboutIcon = null;
    }
}
