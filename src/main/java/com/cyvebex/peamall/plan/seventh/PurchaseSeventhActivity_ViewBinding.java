/*
 * Binds the views of a PurchaseSeventhActivity layout to the activity's fields and routes taps on
 * seven of them to the activity's single onClick method, then undoes all of that in unbind. The
 * constructor looks up every required view by resource id under a source view and casts it to the
 * field's type, so a missing id or a wrong widget type stops binding with an exception naming the
 * field. The seven clickable views are also kept in this object's own fields, because unbind needs
 * them to detach the listeners. unbind may run only once per binding, since it clears target first
 * and a second call finds it null.
 */
package com.cyvebex.peamall.plan.seventh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class PurchaseSeventhActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is nulled by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private PurchaseSeventhActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because the activity's copy is
   * nulled in unbind before the listeners are removed.
   */
  private View interestBarView;
  private View principalBarView;
  private View loanTypeRlView;
  private View loanYearsRlView;
  private View providentFundRlView;
  private View pagersLoanYearsRlView;
  private View pagersProvidentFundRlView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the first required lookup throws.
   */
  @UiThread
  public PurchaseSeventhActivity_ViewBinding(PurchaseSeventhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in layout order; if any lookup throws, the fields assigned before it stay set on the
   * activity and no listener is attached to later views.
   */
  @UiThread
  public PurchaseSeventhActivity_ViewBinding(final PurchaseSeventhActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call, and the quoted text is only used in the
    // exception message when the id is absent or of another type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // Scratch reference reused for each clickable view, so it can be both cast into the activity
    // field and kept for listener removal.
    View view;
    // Clickable views are found and cast in two steps because the same uncast View is also stored
    // and given a listener; the description names the method as well so a failure points at the
    // click binding too.
    view = Utils.findRequiredView(source, R.id.shell_purchase_pager_interest_bar_seventh, "field 'shellPurchasePagerInterestBarSeventh' and method 'onClick'");
    target.shellPurchasePagerInterestBarSeventh = Utils.castView(view, R.id.shell_purchase_pager_interest_bar_seventh, "field 'shellPurchasePagerInterestBarSeventh'", TextView.class);
    interestBarView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity must tell them apart by the
        // id of the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shell_purchase_pager_principal_bar_seventh, "field 'shellPurchasePagerPrincipalBarSeventh' and method 'onClick'");
    target.shellPurchasePagerPrincipalBarSeventh = Utils.castView(view, R.id.shell_purchase_pager_principal_bar_seventh, "field 'shellPurchasePagerPrincipalBarSeventh'", TextView.class);
    principalBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views from here to the next clickable one: they are bound to fields but get no
    // listener.
    target.shellPurchasePagerSupplyTextSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_supply_text_seventh, "field 'shellPurchasePagerSupplyTextSeventh'", TextView.class);
    target.shellPurchasePagerSupplyCountSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_supply_count_seventh, "field 'shellPurchasePagerSupplyCountSeventh'", TextView.class);
    target.shellPurchasePagerDecreaseTextSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_decrease_text_seventh, "field 'shellPurchasePagerDecreaseTextSeventh'", TextView.class);
    target.shellPurchasePagerDecreaseCountSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_decrease_count_seventh, "field 'shellPurchasePagerDecreaseCountSeventh'", TextView.class);
    target.shellPurchasePagerDecreaseLlSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_decrease_ll_seventh, "field 'shellPurchasePagerDecreaseLlSeventh'", LinearLayout.class);
    target.shellPurchasePagerAmountSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_amount_seventh, "field 'shellPurchasePagerAmountSeventh'", TextView.class);
    target.shellPurchasePagerInterestSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_interest_seventh, "field 'shellPurchasePagerInterestSeventh'", TextView.class);
    target.shellPurchasePagerLoanTypeImSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_loan_type_im_seventh, "field 'shellPurchasePagerLoanTypeImSeventh'", ImageView.class);
    target.shellPurchasePagerLoanTypeTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_loan_type_tv_seventh, "field 'shellPurchasePagerLoanTypeTvSeventh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_purchase_pager_loan_type_rl_seventh, "field 'shellPurchasePagerLoanTypeRlSeventh' and method 'onClick'");
    target.shellPurchasePagerLoanTypeRlSeventh = Utils.castView(view, R.id.shell_purchase_pager_loan_type_rl_seventh, "field 'shellPurchasePagerLoanTypeRlSeventh'", RelativeLayout.class);
    loanTypeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellPurchasePagerLoanAmountTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_loan_amount_tv_seventh, "field 'shellPurchasePagerLoanAmountTvSeventh'", TextView.class);
    // Bound as EditText, so the layout element with this id must be an EditText or a subclass of
    // it, or the cast check fails.
    target.shellPurchasePagerLoanAmountEtSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_loan_amount_et_seventh, "field 'shellPurchasePagerLoanAmountEtSeventh'", EditText.class);
    target.shellPurchasePagerLoanAmountRlSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_loan_amount_rl_seventh, "field 'shellPurchasePagerLoanAmountRlSeventh'", RelativeLayout.class);
    target.shellPurchasePagerLoanYearsImSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_loan_years_im_seventh, "field 'shellPurchasePagerLoanYearsImSeventh'", ImageView.class);
    target.shellPurchasePagerLoanYearsTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_loan_years_tv_seventh, "field 'shellPurchasePagerLoanYearsTvSeventh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_purchase_pager_loan_years_rl_seventh, "field 'shellPurchasePagerLoanYearsRlSeventh' and method 'onClick'");
    target.shellPurchasePagerLoanYearsRlSeventh = Utils.castView(view, R.id.shell_purchase_pager_loan_years_rl_seventh, "field 'shellPurchasePagerLoanYearsRlSeventh'", RelativeLayout.class);
    loanYearsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellPurchasePagerProvidentFundImSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_provident_fund_im_seventh, "field 'shellPurchasePagerProvidentFundImSeventh'", ImageView.class);
    target.shellPurchasePagerProvidentFundTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_provident_fund_tv_seventh, "field 'shellPurchasePagerProvidentFundTvSeventh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_purchase_pager_provident_fund_rl_seventh, "field 'shellPurchasePagerProvidentFundRlSeventh' and method 'onClick'");
    target.shellPurchasePagerProvidentFundRlSeventh = Utils.castView(view, R.id.shell_purchase_pager_provident_fund_rl_seventh, "field 'shellPurchasePagerProvidentFundRlSeventh'", RelativeLayout.class);
    providentFundRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second group of "pagers" ids, parallel to the loan amount, loan years and provident fund
    // rows above but without a loan type row; its two clickable rows also go to the shared
    // onClick.
    target.shellPurchasePagersLoanAmountTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_loan_amount_tv_seventh, "field 'shellPurchasePagersLoanAmountTvSeventh'", TextView.class);
    target.shellPurchasePagersLoanAmountEtSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_loan_amount_et_seventh, "field 'shellPurchasePagersLoanAmountEtSeventh'", EditText.class);
    target.shellPurchasePagersLoanAmountRlSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_loan_amount_rl_seventh, "field 'shellPurchasePagersLoanAmountRlSeventh'", RelativeLayout.class);
    target.shellPurchasePagersLoanYearsImSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_loan_years_im_seventh, "field 'shellPurchasePagersLoanYearsImSeventh'", ImageView.class);
    target.shellPurchasePagersLoanYearsTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_loan_years_tv_seventh, "field 'shellPurchasePagersLoanYearsTvSeventh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_purchase_pagers_loan_years_rl_seventh, "field 'shellPurchasePagersLoanYearsRlSeventh' and method 'onClick'");
    target.shellPurchasePagersLoanYearsRlSeventh = Utils.castView(view, R.id.shell_purchase_pagers_loan_years_rl_seventh, "field 'shellPurchasePagersLoanYearsRlSeventh'", RelativeLayout.class);
    pagersLoanYearsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellPurchasePagersProvidentFundImSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_provident_fund_im_seventh, "field 'shellPurchasePagersProvidentFundImSeventh'", ImageView.class);
    target.shellPurchasePagersProvidentFundTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_provident_fund_tv_seventh, "field 'shellPurchasePagersProvidentFundTvSeventh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shell_purchase_pagers_provident_fund_rl_seventh, "field 'shellPurchasePagersProvidentFundRlSeventh' and method 'onClick'");
    target.shellPurchasePagersProvidentFundRlSeventh = Utils.castView(view, R.id.shell_purchase_pagers_provident_fund_rl_seventh, "field 'shellPurchasePagersProvidentFundRlSeventh'", RelativeLayout.class);
    pagersProvidentFundRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellPurchasePagersLlSeventh = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pagers_ll_seventh, "field 'shellPurchasePagersLlSeventh'", LinearLayout.class);
    // Last lookup; reaching the end means every field and all seven listener views are non-null,
    // which unbind relies on.
    target.shellPurchasePagerId = Utils.findRequiredViewAsType(source, R.id.shell_purchase_pager_id, "field 'shellPurchasePagerId'", LinearLayout.class);
  }

  /**
   * Releases the activity and its views; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseSeventhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later call hits the check above instead of
    // touching released views.
    this.target = null;

    // Nulling the activity's fields stops it from holding on to the view tree after unbinding.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.shellPurchasePagerInterestBarSeventh = null;
    target.shellPurchasePagerPrincipalBarSeventh = null;
    target.shellPurchasePagerSupplyTextSeventh = null;
    target.shellPurchasePagerSupplyCountSeventh = null;
    target.shellPurchasePagerDecreaseTextSeventh = null;
    target.shellPurchasePagerDecreaseCountSeventh = null;
    target.shellPurchasePagerDecreaseLlSeventh = null;
    target.shellPurchasePagerAmountSeventh = null;
    target.shellPurchasePagerInterestSeventh = null;
    target.shellPurchasePagerLoanTypeImSeventh = null;
    target.shellPurchasePagerLoanTypeTvSeventh = null;
    target.shellPurchasePagerLoanTypeRlSeventh = null;
    target.shellPurchasePagerLoanAmountTvSeventh = null;
    target.shellPurchasePagerLoanAmountEtSeventh = null;
    target.shellPurchasePagerLoanAmountRlSeventh = null;
    target.shellPurchasePagerLoanYearsImSeventh = null;
    target.shellPurchasePagerLoanYearsTvSeventh = null;
    target.shellPurchasePagerLoanYearsRlSeventh = null;
    target.shellPurchasePagerProvidentFundImSeventh = null;
    target.shellPurchasePagerProvidentFundTvSeventh = null;
    target.shellPurchasePagerProvidentFundRlSeventh = null;
    target.shellPurchasePagersLoanAmountTvSeventh = null;
    target.shellPurchasePagersLoanAmountEtSeventh = null;
    target.shellPurchasePagersLoanAmountRlSeventh = null;
    target.shellPurchasePagersLoanYearsImSeventh = null;
    target.shellPurchasePagersLoanYearsTvSeventh = null;
    target.shellPurchasePagersLoanYearsRlSeventh = null;
    target.shellPurchasePagersProvidentFundImSeventh = null;
    target.shellPurchasePagersProvidentFundTvSeventh = null;
    target.shellPurchasePagersProvidentFundRlSeventh = null;
    target.shellPurchasePagersLlSeventh = null;
    target.shellPurchasePagerId = null;

    // Removing each listener matters because the anonymous listeners capture target, so the views
    // would otherwise keep referring to the activity.
    interestBarView.setOnClickListener(null);
    interestBarView = null;
    principalBarView.setOnClickListener(null);
    principalBarView = null;
    loanTypeRlView.setOnClickListener(null);
    loanTypeRlView = null;
    loanYearsRlView.setOnClickListener(null);
    loanYearsRlView = null;
    providentFundRlView.setOnClickListener(null);
    providentFundRlView = null;
    pagersLoanYearsRlView.setOnClickListener(null);
    pagersLoanYearsRlView = null;
    pagersProvidentFundRlView.setOnClickListener(null);
    pagersProvidentFundRlView = null;
  }
}
