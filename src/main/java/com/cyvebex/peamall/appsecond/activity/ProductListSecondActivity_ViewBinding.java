/*
 * Binds the header views and the product LRecyclerView of ProductListSecondActivity and clears
 * them again. A constructor resolves each required id in a root view with a type check, and unbind
 * nulls the same fields once, throwing if it is called again.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.cyvebex.peamall.R;

public class ProductListSecondActivity_ViewBinding implements Unbinder {
  private ProductListSecondActivity target;

  @UiThread
  public ProductListSecondActivity_ViewBinding(ProductListSecondActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListSecondActivity_ViewBinding(ProductListSecondActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // Must be an LRecyclerView in the layout, since the activity calls its refresh and load-more
    // methods.
    target.sLoanLrv = Utils.findRequiredViewAsType(source, R.id.s_loan_lrv, "field 'sLoanLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSecondActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.sLoanLrv = null;
  }
}
