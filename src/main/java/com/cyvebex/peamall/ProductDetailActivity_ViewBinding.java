/*
 * Binds each view of the product detail screen to its field on a ProductDetailActivity and wires
 * two of those views to the activity's onClick. The one-argument constructor searches under the
 * activity window's decor view, while the two-argument one accepts any root view. The two-argument
 * constructor stores the target, fills every field, and keeps the two clickable views in their own
 * fields so that unbind can detach their listeners later. unbind nulls the same fields, clears
 * those listeners, and may run only once per binding.
 */
package com.cyvebex.peamall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private ProductDetailActivity target;

  /**
   * Holds the layout_back view after binding so that unbind can remove its click listener.
   */
  private View view2131624821;

  /**
   * Holds the submit_application view for the same reason.
   */
  private View view2131624341;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the whole window decor view as the search root, so the activity must have set its
    // content view first, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener: each is fetched untyped,
    // cast into its field, kept for unbind, then given a listener.
    View view;
    // findRequiredViewAsType finds the view by id under source and casts it to the given class;
    // the quoted text only names the field in the exception thrown when the view is absent or of
    // another type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131624821 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once; both clickable views share the activity's single onClick, which
    // must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here layoutBack.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.productDetailProductIcon = Utils.findRequiredViewAsType(source, R.id.product_detail_product_icon, "field 'productDetailProductIcon'", ImageView.class);
    target.productDetailProductTitle = Utils.findRequiredViewAsType(source, R.id.product_detail_product_title, "field 'productDetailProductTitle'", TextView.class);
    target.productDetailProductLoanTime = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_time, "field 'productDetailProductLoanTime'", TextView.class);
    target.rLayout1 = Utils.findRequiredViewAsType(source, R.id.r_layout1, "field 'rLayout1'", RelativeLayout.class);
    target.comDetailMoney = Utils.findRequiredViewAsType(source, R.id.com_detail_money, "field 'comDetailMoney'", EditText.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.productDetailProductAmountLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_product_amount_layout, "field 'productDetailProductAmountLayout'", RelativeLayout.class);
    target.comDetailTime = Utils.findRequiredViewAsType(source, R.id.com_detail_time, "field 'comDetailTime'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.selectTimeRange = Utils.findRequiredViewAsType(source, R.id.select_time_range, "field 'selectTimeRange'", ImageButton.class);
    target.productDetailProductLimitLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_product_limit_layout, "field 'productDetailProductLimitLayout'", RelativeLayout.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.imLl = Utils.findRequiredViewAsType(source, R.id.im_ll, "field 'imLl'", RelativeLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rLayout2 = Utils.findRequiredViewAsType(source, R.id.r_layout2, "field 'rLayout2'", LinearLayout.class);
    target.productDetailProductScop = Utils.findRequiredViewAsType(source, R.id.product_detail_product_scop, "field 'productDetailProductScop'", TextView.class);
    target.productDetailProductLimits = Utils.findRequiredViewAsType(source, R.id.product_detail_product_limits, "field 'productDetailProductLimits'", TextView.class);
    target.productLoanRateTv = Utils.findRequiredViewAsType(source, R.id.product_loan_rate_tv, "field 'productLoanRateTv'", TextView.class);
    target.productDetailProductLoanRate = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_rate, "field 'productDetailProductLoanRate'", TextView.class);
    target.productDetailFirstPart = Utils.findRequiredViewAsType(source, R.id.product_detail_first_part, "field 'productDetailFirstPart'", LinearLayout.class);
    target.productDetailProductLoanApply = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_apply, "field 'productDetailProductLoanApply'", TextView.class);
    target.productDetailSecondPart = Utils.findRequiredViewAsType(source, R.id.product_detail_second_part, "field 'productDetailSecondPart'", LinearLayout.class);
    target.productDetailProductLoanInformation = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_information, "field 'productDetailProductLoanInformation'", TextView.class);
    target.productDetailThirdPart = Utils.findRequiredViewAsType(source, R.id.product_detail_third_part, "field 'productDetailThirdPart'", LinearLayout.class);
    target.productDetailCenterPart = Utils.findRequiredViewAsType(source, R.id.product_detail_center_part, "field 'productDetailCenterPart'", ScrollView.class);
    // Same pattern as layout_back: the view is stored in submitApplication and its clicks are
    // routed to onClick.
    view = Utils.findRequiredView(source, R.id.submit_application, "field 'submitApplication' and method 'onClick'");
    target.submitApplication = Utils.castView(view, R.id.submit_application, "field 'submitApplication'", Button.class);
    view2131624341 = view;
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
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity while this binding already reads as cleared.
    ProductDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching an activity this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops referencing views; any field
    // added to the constructor must also be cleared here.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.productDetailProductIcon = null;
    target.productDetailProductTitle = null;
    target.productDetailProductLoanTime = null;
    target.rLayout1 = null;
    target.comDetailMoney = null;
    target.moneyTv = null;
    target.productDetailProductAmountLayout = null;
    target.comDetailTime = null;
    target.timeTv = null;
    target.selectTimeRange = null;
    target.productDetailProductLimitLayout = null;
    target.imgIv = null;
    target.imLl = null;
    target.fl = null;
    target.rLayout2 = null;
    target.productDetailProductScop = null;
    target.productDetailProductLimits = null;
    target.productLoanRateTv = null;
    target.productDetailProductLoanRate = null;
    target.productDetailFirstPart = null;
    target.productDetailProductLoanApply = null;
    target.productDetailSecondPart = null;
    target.productDetailProductLoanInformation = null;
    target.productDetailThirdPart = null;
    target.productDetailCenterPart = null;
    target.submitApplication = null;

    // Removes the listeners, whose anonymous classes hold the activity, then drops the view
    // references; these fields are non-null here because the constructor always sets both.
    view2131624821.setOnClickListener(null);
    view2131624821 = null;
    view2131624341.setOnClickListener(null);
    view2131624341 = null;
  }
}
