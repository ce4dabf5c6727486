/*
 * Binds the views of the product detail layout to the fields of ProductDetailSecondActivity and
 * clears them again. A constructor looks up each id in a root view and casts it to the field's
 * type, and Utils.findRequiredViewAsType throws if an id is absent or has another view type, so
 * the layout and the activity's fields must match. unbind is the counterpart: call it once when
 * the activity is finished with its views, and it nulls every field it set.
 */
package com.cyvebex.peamall.appsecond.activity;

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
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class ProductDetailSecondActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set back to null by unbind, which is how a second
   * unbind call is detected.
   */
  private ProductDetailSecondActivity target;

  @UiThread
  public ProductDetailSecondActivity_ViewBinding(ProductDetailSecondActivity target) {
    // Uses the window's decor view, the root of the whole window, as the search root, so the
    // activity's content must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailSecondActivity_ViewBinding(ProductDetailSecondActivity target, View source) {
    this.target = target;

    // The quoted string names the field and only appears in the error message when the lookup
    // fails.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.sTvAppName = Utils.findRequiredViewAsType(source, R.id.s_tv_app_name, "field 'sTvAppName'", TextView.class);
    target.sTvScre = Utils.findRequiredViewAsType(source, R.id.s_tv_scre, "field 'sTvScre'", TextView.class);
    target.sTvTime = Utils.findRequiredViewAsType(source, R.id.s_tv_time, "field 'sTvTime'", TextView.class);
    target.comMoneyUnitFirst = Utils.findRequiredViewAsType(source, R.id.com_money_unit_first, "field 'comMoneyUnitFirst'", TextView.class);
    // Bound as EditText, like comDetailTimeFirst below, so the layout must declare editable views
    // under these ids; a plain TextView there would fail the type check.
    target.comDetailMoneyFirst = Utils.findRequiredViewAsType(source, R.id.com_detail_money_first, "field 'comDetailMoneyFirst'", EditText.class);
    target.productDetailProductScopeFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_scope_first, "field 'productDetailProductScopeFirst'", TextView.class);
    target.comTimeUnitFirst = Utils.findRequiredViewAsType(source, R.id.com_time_unit_first, "field 'comTimeUnitFirst'", TextView.class);
    target.comDetailTimeFirst = Utils.findRequiredViewAsType(source, R.id.com_detail_time_first, "field 'comDetailTimeFirst'", EditText.class);
    target.imgIvFirst = Utils.findRequiredViewAsType(source, R.id.img_iv_first, "field 'imgIvFirst'", ImageView.class);
    target.timeImLlFirst = Utils.findRequiredViewAsType(source, R.id.time_im_ll_first, "field 'timeImLlFirst'", LinearLayout.class);
    target.productDetailProductLimitsFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_limits_first, "field 'productDetailProductLimitsFirst'", TextView.class);
    target.productDetailProductLoanApplyFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_apply_first, "field 'productDetailProductLoanApplyFirst'", TextView.class);
    target.productDetailProductLoanInformationFirst = Utils.findRequiredViewAsType(source, R.id.product_detail_product_loan_information_first, "field 'productDetailProductLoanInformationFirst'", TextView.class);
    target.submitApplicationFirst = Utils.findRequiredViewAsType(source, R.id.submit_application_first, "field 'submitApplicationFirst'", Button.class);
    target.detailRlFirst = Utils.findRequiredViewAsType(source, R.id.detail_rl_first, "field 'detailRlFirst'", LinearLayout.class);
    target.sIvHead = Utils.findRequiredViewAsType(source, R.id.s_iv_head, "field 'sIvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and nulls it before clearing, so any later unbind call hits the
    // exception instead of clearing twice.
    ProductDetailSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so nothing touches them
    // after unbinding.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.sTvAppName = null;
    target.sTvScre = null;
    target.sTvTime = null;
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
    target.detailRlFirst = null;
    target.sIvHead = null;
  }
}
