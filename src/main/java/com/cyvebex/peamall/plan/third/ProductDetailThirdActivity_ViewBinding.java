/*
 * Binds the views of ProductDetailThirdActivity's layout to the activity's fields and wires two of
 * them to its onClick method. The constructor looks up each id under a root view, casts it to the
 * field's widget type and assigns it directly into the activity, so those fields are usable only
 * after construction. The layout_back and submit_application_third views are also kept in this
 * object so unbind can detach their listeners. unbind then clears every field it assigned and may
 * run only once per binding.
 */
package com.cyvebex.peamall.plan.third;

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

import com.cyvebex.peamall.R;

public class ProductDetailThirdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks a binding that has already been
   * released.
   */
  private ProductDetailThirdActivity target;

  /**
   * Keeps the layout_back view after its listener is attached, because unbind must remove that
   * listener and has no other reference to the view once the activity's fields are nulled.
   */
  private View view2131624821;

  /**
   * Plays the same role for the submit_application_third view, whose click listener is also
   * removed in unbind.
   */
  private View view2131624384;

  /**
   * Uses the window's decor view as the search root, so each id is resolved across the whole
   * activity window; the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public ProductDetailThirdActivity_ViewBinding(ProductDetailThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup either returns a view of the requested type or throws IllegalStateException naming
   * the field from its description string, so a missing id or a widget of another class fails here
   * rather than later as a null or a ClassCastException.
   */
  @UiThread
  public ProductDetailThirdActivity_ViewBinding(final ProductDetailThirdActivity target,
      View source) {
    this.target = target;

    // Temporary reused for the two views that need both a field and a listener.
    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Finding and casting are separate steps because the raw view is needed again for the listener
    // and for unbind; the description also names onClick, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view2131624821 = view;
    // Forwards taps through doClick and drops any further click that arrives before its reset runs
    // on the next main-loop pass, so one gesture does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity tells the sources apart by the
        // view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.productDetailProductIconThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_icon_third, "field 'productDetailProductIconThird'", ImageView.class);
    target.productDetailProductTitleThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_title_third, "field 'productDetailProductTitleThird'", TextView.class);
    target.productDetailProductLoanTimeThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_time_third, "field 'productDetailProductLoanTimeThird'", TextView.class);
    target.rLayout1Third = Utils.findRequiredViewAsType(source, R.id.r_layout1_third, "field 'rLayout1Third'", RelativeLayout.class);
    // The money and time inputs are bound as EditText, so a layout that declares them as another
    // widget class fails the type check here.
    target.comDetailMoneyThird = Utils.findRequiredViewAsType(source, R.id.com_detail_money_third, "field 'comDetailMoneyThird'", EditText.class);
    target.moneyTvThird = Utils.findRequiredViewAsType(source, R.id.money_tv_third, "field 'moneyTvThird'", TextView.class);
    target.productDetailProductAmountLayoutThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_amount_layout_third, "field 'productDetailProductAmountLayoutThird'", RelativeLayout.class);
    target.comDetailTimeThird = Utils.findRequiredViewAsType(source, R.id.com_detail_time_third, "field 'comDetailTimeThird'", EditText.class);
    target.timeTvThird = Utils.findRequiredViewAsType(source, R.id.time_tv_third, "field 'timeTvThird'", TextView.class);
    target.selectTimeRangeThird = Utils.findRequiredViewAsType(source, R.id.select_time_range_third, "field 'selectTimeRangeThird'", ImageButton.class);
    target.productDetailProductLimitLayoutThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_limit_layout_third, "field 'productDetailProductLimitLayoutThird'", RelativeLayout.class);
    target.imgIvThird = Utils.findRequiredViewAsType(source, R.id.img_iv_third, "field 'imgIvThird'", ImageView.class);
    target.imLlThird = Utils.findRequiredViewAsType(source, R.id.im_ll_third, "field 'imLlThird'", RelativeLayout.class);
    target.flThird = Utils.findRequiredViewAsType(source, R.id.fl_third, "field 'flThird'", FrameLayout.class);
    target.rLayout2Third = Utils.findRequiredViewAsType(source, R.id.r_layout2_third, "field 'rLayout2Third'", LinearLayout.class);
    target.productDetailProductScopThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_scop_third, "field 'productDetailProductScopThird'", TextView.class);
    target.productDetailProductLimitsThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_limits_third, "field 'productDetailProductLimitsThird'", TextView.class);
    target.productLoanRateTvThird = Utils.findRequiredViewAsType(source, R.id.product_loan_rate_tv_third, "field 'productLoanRateTvThird'", TextView.class);
    target.productDetailProductLoanRateThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_rate_third, "field 'productDetailProductLoanRateThird'", TextView.class);
    target.productDetailFirstPartThird = Utils.findRequiredViewAsType(source, R.id.product_detail_first_part_third, "field 'productDetailFirstPartThird'", LinearLayout.class);
    target.productDetailProductLoanApplyThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_apply_third, "field 'productDetailProductLoanApplyThird'", TextView.class);
    target.productDetailSecondPartThird = Utils.findRequiredViewAsType(source, R.id.product_detail_second_part_third, "field 'productDetailSecondPartThird'", LinearLayout.class);
    target.productDetailProductLoanInformationThird = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_information_third, "field 'productDetailProductLoanInformationThird'", TextView.class);
    target.productDetailThirdPartThird = Utils.findRequiredViewAsType(source, R.id.product_detail_third_part_third, "field 'productDetailThirdPartThird'", LinearLayout.class);
    target.productDetailCenterPartThird = Utils.findRequiredViewAsType(source, R.id.product_detail_center_part_third, "field 'productDetailCenterPartThird'", ScrollView.class);
    // The second clickable view is handled the same way as layout_back above: one field, one saved
    // reference and one debounced listener.
    view = Utils.findRequiredView(source, R.id.submit_application_third, "field 'submitApplicationThird' and method 'onClick'");
    target.submitApplicationThird = Utils.castView(view, R.id.submit_application_third, "field 'submitApplicationThird'", Button.class);
    view2131624384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailRl = Utils.findRequiredViewAsType(source, R.id.detail_rl, "field 'detailRl'", RelativeLayout.class);
  }

  /**
   * Drops the activity reference first so a repeat call is detected, then nulls each bound field
   * and removes the two click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailThirdActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still lives. Any
    // later use of a field then fails as a null dereference instead of touching a stale view.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.productDetailProductIconThird = null;
    target.productDetailProductTitleThird = null;
    target.productDetailProductLoanTimeThird = null;
    target.rLayout1Third = null;
    target.comDetailMoneyThird = null;
    target.moneyTvThird = null;
    target.productDetailProductAmountLayoutThird = null;
    target.comDetailTimeThird = null;
    target.timeTvThird = null;
    target.selectTimeRangeThird = null;
    target.productDetailProductLimitLayoutThird = null;
    target.imgIvThird = null;
    target.imLlThird = null;
    target.flThird = null;
    target.rLayout2Third = null;
    target.productDetailProductScopThird = null;
    target.productDetailProductLimitsThird = null;
    target.productLoanRateTvThird = null;
    target.productDetailProductLoanRateThird = null;
    target.productDetailFirstPartThird = null;
    target.productDetailProductLoanApplyThird = null;
    target.productDetailSecondPartThird = null;
    target.productDetailProductLoanInformationThird = null;
    target.productDetailThirdPartThird = null;
    target.productDetailCenterPartThird = null;
    target.submitApplicationThird = null;
    target.detailRl = null;

    // The listeners are removed because each anonymous listener holds the activity through target;
    // the saved view references are cleared afterwards.
    view2131624821.setOnClickListener(null);
    view2131624821 = null;
    view2131624384.setOnClickListener(null);
    view2131624384 = null;
  }
}
