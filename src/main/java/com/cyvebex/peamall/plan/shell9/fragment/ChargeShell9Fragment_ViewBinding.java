/*
 * Connects ChargeShell9Fragment to its layout. The constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's matching @BindView field, and unbind later sets
 * all of those fields back to null. The fragment's initView and data code depend on these fields
 * being set by the binding in the base class.
 */
package com.cyvebex.peamall.plan.shell9.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class ChargeShell9Fragment_ViewBinding implements Unbinder {
  /**
   * This reference is the only state. It is cleared by unbind, which marks the binding as used up.
   */
  private ChargeShell9Fragment target;

  @UiThread
  public ChargeShell9Fragment_ViewBinding(ChargeShell9Fragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type. ButterKnife fails with an error that names
    // the field in the string when the id is missing or the view has another type.
    target.shell9Head = Utils.findRequiredViewAsType(source, R.id.shell9_head, "field 'shell9Head'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvBudgetDescribe = Utils.findRequiredViewAsType(source, R.id.tv_budget_describe, "field 'tvBudgetDescribe'", TextView.class);
    target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.tvExpenditureDescribe = Utils.findRequiredViewAsType(source, R.id.tv_expenditure_describe, "field 'tvExpenditureDescribe'", TextView.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomDescribe = Utils.findRequiredViewAsType(source, R.id.tv_incom_describe, "field 'tvIncomDescribe'", TextView.class);
    target.llSe = Utils.findRequiredViewAsType(source, R.id.ll_se, "field 'llSe'", LinearLayout.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.rvCharge = Utils.findRequiredViewAsType(source, R.id.rv_charge, "field 'rvCharge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeShell9Fragment target = this.target;
    // A second call to unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views once unbind has been
    // called.
    target.shell9Head = null;
    target.llTop = null;
    target.tvTop = null;
    target.ivDate = null;
    target.rlTop = null;
    target.tvBudget = null;
    target.tvBudgetDescribe = null;
    target.llBudget = null;
    target.tvExpenditure = null;
    target.tvExpenditureDescribe = null;
    target.ivCharge = null;
    target.tvIncome = null;
    target.tvIncomDescribe = null;
    target.llSe = null;
    target.llDefault = null;
    target.rvCharge = null;
  }
}
