/*
 * Wires StageSeventhActivity's annotated fields to views found in a source view and attaches click
 * listeners that call the activity's onClick. Each required lookup fails with a message naming the
 * field if the id is missing or the view has the wrong class. The four clickable views are also
 * kept in fields of this class, so unbind can remove their listeners. unbind nulls every bound
 * field on the activity and may run only once.
 */
package com.cyvebex.peamall.plan.seventh;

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

public class StageSeventhActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there blocks a second unbind.
   */
  private StageSeventhActivity target;

  /**
   * The four views that received click listeners, held only so unbind can detach them.
   */
  private View view2131624493;
  private View view2131624495;
  private View view2131624499;
  private View view2131624500;

  @UiThread
  public StageSeventhActivity_ViewBinding(StageSeventhActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageSeventhActivity_ViewBinding(final StageSeventhActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is absent or the view is not an
    // ImageView.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.shellStagePagerStageAmountEtSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_stage_amount_et_seventh, "field 'shellStagePagerStageAmountEtSeventh'", EditText.class);
    target.shellStagePagerStageAmountLlSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_stage_amount_ll_seventh, "field 'shellStagePagerStageAmountLlSeventh'", LinearLayout.class);
    // Looked up as a plain View first because the same view feeds both a field and the click
    // method; castView then checks it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.shell_stage_pager_stage_date_ll_seventh, "field 'shellStagePagerStageDateLlSeventh' and method 'onClick'");
    target.shellStagePagerStageDateLlSeventh = Utils.castView(view, R.id.shell_stage_pager_stage_date_ll_seventh, "field 'shellStagePagerStageDateLlSeventh'", LinearLayout.class);
    view2131624493 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before doClick forwards
    // the view to the activity, whose switch dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shell_stage_pager_stage_type_ll_seventh, "field 'shellStagePagerStageTypeLlSeventh' and method 'onClick'");
    target.shellStagePagerStageTypeLlSeventh = Utils.castView(view, R.id.shell_stage_pager_stage_type_ll_seventh, "field 'shellStagePagerStageTypeLlSeventh'", LinearLayout.class);
    view2131624495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellStagePagerStageRateEtSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_stage_rate_et_seventh, "field 'shellStagePagerStageRateEtSeventh'", EditText.class);
    target.shellStagePagerStageRateLlSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_stage_rate_ll_seventh, "field 'shellStagePagerStageRateLlSeventh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shell_stage_pager_count_btn_ll_seventh, "field 'shellStagePagerCountBtnLlSeventh' and method 'onClick'");
    target.shellStagePagerCountBtnLlSeventh = Utils.castView(view, R.id.shell_stage_pager_count_btn_ll_seventh, "field 'shellStagePagerCountBtnLlSeventh'", Button.class);
    view2131624499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shell_stage_pager_retry_count_btn_ll_seventh, "field 'shellStagePagerRetryCountBtnLlSeventh' and method 'onClick'");
    target.shellStagePagerRetryCountBtnLlSeventh = Utils.castView(view, R.id.shell_stage_pager_retry_count_btn_ll_seventh, "field 'shellStagePagerRetryCountBtnLlSeventh'", Button.class);
    view2131624500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shellStagePagerResultFirstAmountTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_result_first_amount_tv_seventh, "field 'shellStagePagerResultFirstAmountTvSeventh'", TextView.class);
    target.shellStagePagerResultLastAmountTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_result_last_amount_tv_seventh, "field 'shellStagePagerResultLastAmountTvSeventh'", TextView.class);
    target.shellStagePagerResultFeesAmountTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_result_fees_amount_tv_seventh, "field 'shellStagePagerResultFeesAmountTvSeventh'", TextView.class);
    target.shellStagePagerResultTotalAmountTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_result_total_amount_tv_seventh, "field 'shellStagePagerResultTotalAmountTvSeventh'", TextView.class);
    target.shellStagePagerStageDateTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_stage_date_tv_seventh, "field 'shellStagePagerStageDateTvSeventh'", TextView.class);
    target.shellStagePagerStageTypeTvSeventh = Utils.findRequiredViewAsType(source, R.id.shell_stage_pager_stage_type_tv_seventh, "field 'shellStagePagerStageTypeTvSeventh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageSeventhActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above holds even if a later step throws.
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.shellStagePagerStageAmountEtSeventh = null;
    target.shellStagePagerStageAmountLlSeventh = null;
    target.shellStagePagerStageDateLlSeventh = null;
    target.shellStagePagerStageTypeLlSeventh = null;
    target.shellStagePagerStageRateEtSeventh = null;
    target.shellStagePagerStageRateLlSeventh = null;
    target.shellStagePagerCountBtnLlSeventh = null;
    target.shellStagePagerRetryCountBtnLlSeventh = null;
    target.shellStagePagerResultFirstAmountTvSeventh = null;
    target.shellStagePagerResultLastAmountTvSeventh = null;
    target.shellStagePagerResultFeesAmountTvSeventh = null;
    target.shellStagePagerResultTotalAmountTvSeventh = null;
    target.shellStagePagerStageDateTvSeventh = null;
    target.shellStagePagerStageTypeTvSeventh = null;

    // The anonymous listeners keep a reference to the activity, so removing them stops the views
    // from holding it after unbind.
    view2131624493.setOnClickListener(null);
    view2131624493 = null;
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624499.setOnClickListener(null);
    view2131624499 = null;
    view2131624500.setOnClickListener(null);
    view2131624500 = null;
  }
}
