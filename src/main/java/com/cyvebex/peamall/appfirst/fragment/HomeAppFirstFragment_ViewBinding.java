/*
 * Fills the HomeAppFirstFragment view fields from an inflated layout and clears them again. The
 * constructor looks up each required view by id and casts it to the field's type. unbind nulls the
 * same fields and drops the target, so one instance can be unbound only once.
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
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class HomeAppFirstFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private HomeAppFirstFragment target;

  @UiThread
  public HomeAppFirstFragment_ViewBinding(HomeAppFirstFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when this id is missing from
    // source or has a different view type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.mRecyclerViewFirstApp = Utils.findRequiredViewAsType(source, R.id.home_pager_recycler_view_first_app, "field 'mRecyclerViewFirstApp'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    HomeAppFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.mRecyclerViewFirstApp = null;
  }
}
