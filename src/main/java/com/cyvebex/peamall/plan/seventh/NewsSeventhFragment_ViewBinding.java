/*
 * Connects NewsSeventhFragment's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each field by id in the source view. unbind drops the fragment
 * reference and nulls the same fields, and it may run only once per binding.
 */
package com.cyvebex.peamall.plan.seventh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

/**
 * 描述：NewsSeventhFragment的ViewBinding类
 * 包名：com.cyvebex.peamall.plan.seventh
 */

public class NewsSeventhFragment_ViewBinding implements Unbinder {
    private NewsSeventhFragment target;

    @UiThread
    public NewsSeventhFragment_ViewBinding(NewsSeventhFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing or the view has another type;
        // the quoted field name goes into that error message.
        target.backIv =            Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack =        Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'",  LinearLayout.class);
        target.titleTv =           Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv =           Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.layoutRight =       Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'",  LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id ,"field 'commonTitleLayoutId'", RelativeLayout.class);
        target.shellNewsPagerRecyclerViewSeventh = Utils.findRequiredViewAsType(source, R.id.shell_news_pager_recycler_view_seventh,
                "field 'shellNewsPagerRecyclerViewSeventh'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSeventhFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the fragment.
        this.target = null;

        // These seven fields match those set in the constructor; a field added to one list must
        // also be added to the other.
        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.shellNewsPagerRecyclerViewSeventh = null;
    }
}
