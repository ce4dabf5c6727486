/*
 * Looks up the seven view fields of HomeSeventhFragment, including the LRecyclerView, under the
 * fragment's root view, and nulls them on unbind. The fragment calls ButterKnife.bind in
 * onCreateView, which creates this binding, and keeps the returned Unbinder to call in
 * onDestroyView.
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

public class HomeSeventhFragment_ViewBinding implements Unbinder {
  private HomeSeventhFragment target;

  @UiThread
  public HomeSeventhFragment_ViewBinding(HomeSeventhFragment target, View source) {
    this.target = target;

    // A missing id or mismatched view type throws at bind time with the quoted field name, before
    // initView touches any field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.shellHomePagerRecyclerViewSeventh = Utils.findRequiredViewAsType(source, R.id.shell_home_pager_recycler_view_seventh, "field 'shellHomePagerRecyclerViewSeventh'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSeventhFragment target = this.target;
    // The target is cleared first, so a second unbind on the same binding throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.shellHomePagerRecyclerViewSeventh = null;
  }
}
