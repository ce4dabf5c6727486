/*
 * Binds ProductDetailAppFirstActivity's view fields to views found under one root view, sends
 * clicks on three of those views to the activity's onClick, and undoes all of it in unbind. Each
 * lookup goes through ButterKnife's Utils, which throws if a required id is missing or the view
 * has the wrong type, so the layout must contain every id listed here. Construct it on the UI
 * thread after the content view is set. unbind can run only once, because it clears target and a
 * second call throws.
 */
package com.cyvebex.peamall.appfirst;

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

/**
 * Fills the activity's fields itself, so those fields must be at least package-visible.
 */
public class ProductDetailAppFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which uses null to detect a repeated
   * unbind.
   */
  private ProductDetailAppFirstActivity target;

  /**
   * Keeps the layout_back view so unbind can still detach its listener after the activity's field
   * has been nulled.
   */
  private View view2131624821;

  private View view2131624349;

  private View view2131624358;

  @UiThread
  public ProductDetailAppFirstActivity_ViewBinding(ProductDetailAppFirstActivity target) {
    // Searches the window's decor view, so setContentView must already have run or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailAppFirstActivity_ViewBinding(final ProductDetailAppFirstActivity target,
      View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the untyped
    // view is also stored and given a listener; the description names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131624821 = view;
    // The debouncing listener collapses rapid repeated taps into one doClick, so onClick runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.productDetailProductIconFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_icon_first, "field 'productDetailProductIconFirst'", ImageView.class);
    target.productDetailProductTitleFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_title_first, "field 'productDetailProductTitleFirst'", TextView.class);
    target.productDetailProductLoanTimeFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_time_first, "field 'productDetailProductLoanTimeFirst'", TextView.class);
    target.productDetailProductLoanRateTvFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_rate_tv_first, "field 'productDetailProductLoanRateTvFirst'", TextView.class);
    target.comMoneyUnitFirst = Utils.findRequiredViewAsType(source, R.id.com_money_unit_first, "field 'comMoneyUnitFirst'", TextView.class);
    // The money EditText is also routed to the shared onClick, which must tell its three callers
    // apart by the passed view.
    view = Utils.findRequiredView(source, R.id.com_detail_money_first, "field 'comDetailMoneyFirst' and method 'onClick'");
    target.comDetailMoneyFirst = Utils.castView(view, R.id.com_detail_money_first, "field 'comDetailMoneyFirst'", EditText.class);
    view2131624349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productDetailProductScopeFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_scope_first, "field 'productDetailProductScopeFirst'", TextView.class);
    target.comTimeUnitFirst = Utils.findRequiredViewAsType(source, R.id.com_time_unit_first, "field 'comTimeUnitFirst'", TextView.class);
    target.comDetailTimeFirst = Utils.findRequiredViewAsType(source, R.id.com_detail_time_first, "field 'comDetailTimeFirst'", EditText.class);
    target.imgIvFirst = Utils.findRequiredViewAsType(source, R.id.img_iv_first, "field 'imgIvFirst'", ImageView.class);
    target.timeImLlFirst = Utils.findRequiredViewAsType(source, R.id.time_im_ll_first, "field 'timeImLlFirst'", LinearLayout.class);
    target.productDetailProductLimitsFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_limits_first, "field 'productDetailProductLimitsFirst'", TextView.class);
    target.productDetailProductLoanApplyFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_apply_first, "field 'productDetailProductLoanApplyFirst'", TextView.class);
    target.productDetailProductLoanInformationFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_information_first, "field 'productDetailProductLoanInformationFirst'", TextView.class);
    // The submit button is the third and last view whose clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.submit_application_first, "field 'submitApplicationFirst' and method 'onClick'");
    target.submitApplicationFirst = Utils.castView(view, R.id.submit_application_first, "field 'submitApplicationFirst'", Button.class);
    view2131624358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailAppFirstActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.productDetailProductIconFirst = null;
    target.productDetailProductTitleFirst = null;
    target.productDetailProductLoanTimeFirst = null;
    target.productDetailProductLoanRateTvFirst = null;
    target.comMoneyUnitFirst = null;
    target.comDetailMoneyFirst = null;
    target.productDetailProductScopeFirst = null;
    target.comTimeUnitFirst = null;
    target.comDetailTimeFirst = null;
    target.imgIvFirst = null;
    target.timeImLlFirst = null;
    target.productDetailProductLimitsFirst = null;
    target.productDetailProductLoanApplyFirst = null;
    target.productDetailProductLoanInformationFirst = null;
    target.submitApplicationFirst = null;

    // Removing each listener stops the views from keeping references to the anonymous listeners,
    // which capture target.
    view2131624821.setOnClickListener(null);
    view2131624821 = null;
    view2131624349.setOnClickListener(null);
    view2131624349 = null;
    view2131624358.setOnClickListener(null);
    view2131624358 = null;
  }
}
