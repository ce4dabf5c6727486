/*
 * Ties the credit card adapter's eight view fields to the views with the matching ids inside a row
 * view, and clears them again on unbind. Each lookup goes through ButterKnife's required-view
 * helper, which throws when a required view is missing. The row layout therefore has to contain
 * all eight ids with the declared types. The constructor fills the fields and unbind nulls them.
 */
package com.cyvebex.peamall.appfirst.adapter;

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

public class CreditCardFirstAdapter_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind is called, and null marks the binding as already cleared.
   */
  private CreditCardFirstAdapter target;

  /**
   * Each call overwrites the target's fields, so the target only ever refers to the views of the
   * source passed in last.
   */
  @UiThread
  public CreditCardFirstAdapter_ViewBinding(CreditCardFirstAdapter target, View source) {
    this.target = target;

    target.creditListItemProductIconFirst = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_icon_first, "field 'creditListItemProductIconFirst'", ImageView.class);
    target.creditListItemProductNameFirst = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_name_first, "field 'creditListItemProductNameFirst'", TextView.class);
    target.creditListItemProductScopeFirst = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_scope_first, "field 'creditListItemProductScopeFirst'", TextView.class);
    target.creditListItemProductContentFirst = Utils.findRequiredViewAsType(source, R.id.credit_list_item_product_content_first, "field 'creditListItemProductContentFirst'", TextView.class);
    target.creditListItemLlFirst = Utils.findRequiredViewAsType(source, R.id.credit_list_item_ll_first, "field 'creditListItemLlFirst'", LinearLayout.class);
    target.creditListItemBackRightIvFirst = Utils.findRequiredViewAsType(source, R.id.credit_list_item_back_right_iv_first, "field 'creditListItemBackRightIvFirst'", ImageView.class);
    target.creditRankIvFirst = Utils.findRequiredViewAsType(source, R.id.credit_rank_iv_first, "field 'creditRankIvFirst'", ImageView.class);
    target.creditListItemRlFirst = Utils.findRequiredViewAsType(source, R.id.credit_list_item_rl_first, "field 'creditListItemRlFirst'", RelativeLayout.class);
  }

  /**
   * This may run only once per binding, and a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditCardFirstAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so that any repeated call hits the
    // check above instead of running again.
    this.target = null;

    target.creditListItemProductIconFirst = null;
    target.creditListItemProductNameFirst = null;
    target.creditListItemProductScopeFirst = null;
    target.creditListItemProductContentFirst = null;
    target.creditListItemLlFirst = null;
    target.creditListItemBackRightIvFirst = null;
    target.creditRankIvFirst = null;
    target.creditListItemRlFirst = null;
  }
}
