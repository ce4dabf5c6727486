/*
 * View binding for CalculatorFragment. ButterKnife.bind(this, mView) constructs it, and the
 * fragment keeps the result as its Unbinder. The constructor looks up each bound view in the
 * inflated layout by id and assigns it to the matching fragment field. unbind, called from
 * onDestroyView, nulls those same 18 fields so the fragment holds no views once its view is gone.
 * A binding can be unbound only once.
 */
package com.cyvebex.peamall.shell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class CalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
   */
  private CalculatorFragment target;

  @UiThread
  public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message. Every lookup here is
    // required, so the layout must contain all 18 ids.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.loanSeekBar = Utils.findRequiredViewAsType(source, R.id.loan_seekBar, "field 'loanSeekBar'", SeekBar.class);
    target.loanMinValue = Utils.findRequiredViewAsType(source, R.id.loan_min_value, "field 'loanMinValue'", TextView.class);
    target.loanMaxValue = Utils.findRequiredViewAsType(source, R.id.loan_max_value, "field 'loanMaxValue'", TextView.class);
    target.limitSeekBar = Utils.findRequiredViewAsType(source, R.id.limit_seekBar, "field 'limitSeekBar'", SeekBar.class);
    target.limitMinValue = Utils.findRequiredViewAsType(source, R.id.limit_min_value, "field 'limitMinValue'", TextView.class);
    target.limitMaxValue = Utils.findRequiredViewAsType(source, R.id.limit_max_value, "field 'limitMaxValue'", TextView.class);
    target.shellMonthlyPaymentAmount = Utils.findRequiredViewAsType(source, R.id.shell_monthly_payment_amount, "field 'shellMonthlyPaymentAmount'", TextView.class);
    target.shellCalculatorAccountBtn = Utils.findRequiredViewAsType(source, R.id.shell_calculator_account_btn, "field 'shellCalculatorAccountBtn'", Button.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.textLayout, "field 'textLayout'", TextMoveLayout.class);
    target.loanSeekBarLl = Utils.findRequiredViewAsType(source, R.id.loan_seekBar_ll, "field 'loanSeekBarLl'", LinearLayout.class);
    target.limitTextLayout = Utils.findRequiredViewAsType(source, R.id.limit_textLayout, "field 'limitTextLayout'", TextMoveLayout.class);
    target.limitSeekBarLl = Utils.findRequiredViewAsType(source, R.id.limit_seekBar_ll, "field 'limitSeekBarLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorFragment target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.loanSeekBar = null;
    target.loanMinValue = null;
    target.loanMaxValue = null;
    target.limitSeekBar = null;
    target.limitMinValue = null;
    target.limitMaxValue = null;
    target.shellMonthlyPaymentAmount = null;
    target.shellCalculatorAccountBtn = null;
    target.textLayout = null;
    target.loanSeekBarLl = null;
    target.limitTextLayout = null;
    target.limitSeekBarLl = null;
  }
}
