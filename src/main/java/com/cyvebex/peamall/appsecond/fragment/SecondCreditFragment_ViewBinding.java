/*
 * Connects the fields of SecondCreditFragment to views in an inflated layout, and later clears
 * them. The constructor looks up each view by id and casts it to the field's type, failing with
 * the quoted field name if a view is missing. unbind drops the fragment reference and nulls every
 * bound field, so it can succeed only once.
 */
package com.cyvebex.peamall.appsecond.fragment;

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

public class SecondCreditFragment_ViewBinding implements Unbinder {
  private SecondCreditFragment target;

  @UiThread
  public SecondCreditFragment_ViewBinding(SecondCreditFragment target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.s_iv_fragment_head = Utils.findRequiredViewAsType(source, R.id.s_iv_fragment_head, "field 's_iv_fragment_head'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.sLrvCard = Utils.findRequiredViewAsType(source, R.id.s_lrv_card, "field 'sLrvCard'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCreditFragment target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.s_iv_fragment_head = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.sLrvCard = null;
  }
}
