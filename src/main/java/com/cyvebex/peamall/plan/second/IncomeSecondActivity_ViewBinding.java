/*
 * Butter Knife view binding for IncomeSecondActivity: the constructor finds each bound view by id
 * under a root view, casts it to the field's type and stores it in the activity. For the seven
 * views tied to onViewClicked it also keeps the view in its own field and installs a debouncing
 * click listener that forwards to that method. unbind reverses this by clearing every activity
 * field and removing the listeners from those seven views, and it may run only once.
 */
package com.cyvebex.peamall.plan.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class IncomeSecondActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private IncomeSecondActivity target;

  /**
   * Kept only so unbind can detach the click listener from the other-category icon; the view
   * fields below do the same for their own views.
   */
  private View view2131624154;

  private View view2131624157;

  private View view2131624160;

  private View view2131624163;

  private View view2131624165;

  private View view2131624166;

  private View view2131624167;

  @UiThread
  public IncomeSecondActivity_ViewBinding(IncomeSecondActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; setContentView must already have run, which onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeSecondActivity_ViewBinding(final IncomeSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up at bind time instead of as a later null.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.second_income_other_iv, "field 'secondIncomeOtherIv' and method 'onViewClicked'");
    target.secondIncomeOtherIv = Utils.castView(view, R.id.second_income_other_iv, "field 'secondIncomeOtherIv'", ImageView.class);
    view2131624154 = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap reaches onViewClicked once. Every one of these views funnels into that
    // single method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secondIncomeOtherTv = Utils.findRequiredViewAsType(source, R.id.second_income_other_tv, "field 'secondIncomeOtherTv'", TextView.class);
    target.secondOutlayIncomeOtherLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_income_other_ll, "field 'secondOutlayIncomeOtherLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_income_wage_iv, "field 'secondIncomeWageIv' and method 'onViewClicked'");
    target.secondIncomeWageIv = Utils.castView(view, R.id.second_income_wage_iv, "field 'secondIncomeWageIv'", ImageView.class);
    view2131624157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secondIncomeWageTv = Utils.findRequiredViewAsType(source, R.id.second_income_wage_tv, "field 'secondIncomeWageTv'", TextView.class);
    target.secondIncomeWageLl = Utils.findRequiredViewAsType(source, R.id.second_income_wage_ll, "field 'secondIncomeWageLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_income_pluralism_iv, "field 'secondIncomePluralismIv' and method 'onViewClicked'");
    target.secondIncomePluralismIv = Utils.castView(view, R.id.second_income_pluralism_iv, "field 'secondIncomePluralismIv'", ImageView.class);
    view2131624160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secondIncomePluralismTv = Utils.findRequiredViewAsType(source, R.id.second_income_pluralism_tv, "field 'secondIncomePluralismTv'", TextView.class);
    target.secondIncomePluralismLl = Utils.findRequiredViewAsType(source, R.id.second_income_pluralism_ll, "field 'secondIncomePluralismLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_income_financial_iv, "field 'secondIncomeFinancialIv' and method 'onViewClicked'");
    target.secondIncomeFinancialIv = Utils.castView(view, R.id.second_income_financial_iv, "field 'secondIncomeFinancialIv'", ImageView.class);
    view2131624163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.secondIncomeFinancialTv = Utils.findRequiredViewAsType(source, R.id.second_income_financial_tv, "field 'secondIncomeFinancialTv'", TextView.class);
    target.secondIncomeFinancialLl = Utils.findRequiredViewAsType(source, R.id.second_income_financial_ll, "field 'secondIncomeFinancialLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_income_detail_money, "field 'secondIncomeDetailMoney' and method 'onViewClicked'");
    target.secondIncomeDetailMoney = Utils.castView(view, R.id.second_income_detail_money, "field 'secondIncomeDetailMoney'", EditText.class);
    view2131624165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For this view and the remark view, onViewClicked replaces this listener with its own on the
    // first tap, so this forwarding listener only handles that first tap.
    view = Utils.findRequiredView(source, R.id.second_income_detail_time, "field 'secondIncomeDetailTime' and method 'onViewClicked'");
    target.secondIncomeDetailTime = Utils.castView(view, R.id.second_income_detail_time, "field 'secondIncomeDetailTime'", Button.class);
    view2131624166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_income_detail_remark, "field 'secondIncomeDetailRemark' and method 'onViewClicked'");
    target.secondIncomeDetailRemark = Utils.castView(view, R.id.second_income_detail_remark, "field 'secondIncomeDetailRemark'", TextView.class);
    view2131624167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity looks the same id up again when placing the selection
    // dialog.
    target.secondIncomeOutsideLl = Utils.findRequiredViewAsType(source, R.id.second_income_outside_ll, "field 'secondIncomeOutsideLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeSecondActivity target = this.target;
    // Because target is nulled just below before anything else, any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the views, so any use of them after unbind fails
    // with a null reference.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.secondIncomeOtherIv = null;
    target.secondIncomeOtherTv = null;
    target.secondOutlayIncomeOtherLl = null;
    target.secondIncomeWageIv = null;
    target.secondIncomeWageTv = null;
    target.secondIncomeWageLl = null;
    target.secondIncomePluralismIv = null;
    target.secondIncomePluralismTv = null;
    target.secondIncomePluralismLl = null;
    target.secondIncomeFinancialIv = null;
    target.secondIncomeFinancialTv = null;
    target.secondIncomeFinancialLl = null;
    target.secondIncomeDetailMoney = null;
    target.secondIncomeDetailTime = null;
    target.secondIncomeDetailRemark = null;
    target.secondIncomeOutsideLl = null;

    // Setting null removes whatever listener the view holds at this point, including the
    // replacements onViewClicked installed on the time and remark views.
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;
    view2131624160.setOnClickListener(null);
    view2131624160 = null;
    view2131624163.setOnClickListener(null);
    view2131624163 = null;
    view2131624165.setOnClickListener(null);
    view2131624165 = null;
    view2131624166.setOnClickListener(null);
    view2131624166 = null;
    view2131624167.setOnClickListener(null);
    view2131624167 = null;
  }
}
