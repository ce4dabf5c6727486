/*
 * Connects an OutlaySecondActivity to the views of its layout and later disconnects it. The
 * constructor looks up each required view under a root view and stores it in the matching activity
 * field, failing at once if a view is absent or of the wrong class. Thirteen of those views also
 * get a click listener that forwards every tap to the activity's single onClick method. Each of
 * those views is kept in a field of this binder, so that unbind can detach the listeners after it
 * has nulled every activity field. The binder is meant to be unbound exactly once.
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

/**
 * Holds the binding for one activity instance; create it after the activity's content view exists
 * and call unbind once, when that activity is torn down.
 */
public class OutlaySecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind call uses
   * that null to detect the repeat.
   */
  private OutlaySecondActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can remove that
   * listener; plain views that only fill an activity field have no entry here.
   */
  private View view2131624266;

  private View view2131624269;

  private View view2131624272;

  private View view2131624275;

  private View view2131624278;

  private View view2131624281;

  private View view2131624284;

  private View view2131624287;

  private View view2131624290;

  private View view2131624293;

  private View view2131624295;

  private View view2131624296;

  private View view2131624297;

  /**
   * Searches the whole activity window from its decor view, so it only works after setContentView;
   * called earlier, the first required lookup fails and throws.
   */
  @UiThread
  public OutlaySecondActivity_ViewBinding(OutlaySecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutlaySecondActivity_ViewBinding(OutlaySecondActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it keeps the found View long enough to cast it into the
    // activity field, store it for unbind and attach the listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text only names the field in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // The lookup and the cast are done in two steps here, unlike the plain fields, because the
    // uncast View is also needed for the listener and for the field that unbind clears.
    view = Utils.findRequiredView(source, R.id.second_outlay_common_iv, "field 'secondOutlayCommonIv' and method 'onClick'");
    target.secondOutlayCommonIv = Utils.castView(view, R.id.second_outlay_common_iv, "field 'secondOutlayCommonIv'", ImageView.class);
    // Stored so unbind can later detach this view's listener.
    view2131624266 = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the re-enable it
    // posts to the main thread has run, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, so the activity must branch on p0's
        // id to tell the categories and the detail fields apart.
        target.onClick(p0);
      }
    });
    // The text and row container for each category are bound without listeners; only the icon of
    // each category receives taps.
    target.secondOutlayCommonTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_common_tv, "field 'secondOutlayCommonTv'", TextView.class);
    target.secondOutlayCommonLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_common_ll, "field 'secondOutlayCommonLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_repast_iv, "field 'secondOutlayRepastIv' and method 'onClick'");
    target.secondOutlayRepastIv = Utils.castView(view, R.id.second_outlay_repast_iv, "field 'secondOutlayRepastIv'", ImageView.class);
    view2131624269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayRepastTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_repast_tv, "field 'secondOutlayRepastTv'", TextView.class);
    target.secondOutlayRepastLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_repast_ll, "field 'secondOutlayRepastLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_shopping_iv, "field 'secondOutlayShoppingIv' and method 'onClick'");
    target.secondOutlayShoppingIv = Utils.castView(view, R.id.second_outlay_shopping_iv, "field 'secondOutlayShoppingIv'", ImageView.class);
    view2131624272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayShoppingTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_shopping_tv, "field 'secondOutlayShoppingTv'", TextView.class);
    target.secondOutlayShoppingLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_shopping_ll, "field 'secondOutlayShoppingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_traffic_iv, "field 'secondOutlayTrafficIv' and method 'onClick'");
    target.secondOutlayTrafficIv = Utils.castView(view, R.id.second_outlay_traffic_iv, "field 'secondOutlayTrafficIv'", ImageView.class);
    view2131624275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayTrafficTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_traffic_tv, "field 'secondOutlayTrafficTv'", TextView.class);
    target.secondOutlayTrafficLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_traffic_ll, "field 'secondOutlayTrafficLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_recreation_iv, "field 'secondOutlayRecreationIv' and method 'onClick'");
    target.secondOutlayRecreationIv = Utils.castView(view, R.id.second_outlay_recreation_iv, "field 'secondOutlayRecreationIv'", ImageView.class);
    view2131624278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayRecreationTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_recreation_tv, "field 'secondOutlayRecreationTv'", TextView.class);
    target.secondOutlayRecreationLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_recreation_ll, "field 'secondOutlayRecreationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_housing_iv, "field 'secondOutlayHousingIv' and method 'onClick'");
    target.secondOutlayHousingIv = Utils.castView(view, R.id.second_outlay_housing_iv, "field 'secondOutlayHousingIv'", ImageView.class);
    view2131624281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayHousingTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_housing_tv, "field 'secondOutlayHousingTv'", TextView.class);
    target.secondOutlayHousingLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_housing_ll, "field 'secondOutlayHousingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_apparel_iv, "field 'secondOutlayApparelIv' and method 'onClick'");
    target.secondOutlayApparelIv = Utils.castView(view, R.id.second_outlay_apparel_iv, "field 'secondOutlayApparelIv'", ImageView.class);
    view2131624284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayApparelTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_apparel_tv, "field 'secondOutlayApparelTv'", TextView.class);
    target.secondOutlayApparelLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_apparel_ll, "field 'secondOutlayApparelLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_snacks_iv, "field 'secondOutlaySnacksIv' and method 'onClick'");
    target.secondOutlaySnacksIv = Utils.castView(view, R.id.second_outlay_snacks_iv, "field 'secondOutlaySnacksIv'", ImageView.class);
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlaySnacksTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_snacks_tv, "field 'secondOutlaySnacksTv'", TextView.class);
    target.secondOutlaySnacksLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_snacks_ll, "field 'secondOutlaySnacksLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_communication_iv, "field 'secondOutlayCommunicationIv' and method 'onClick'");
    target.secondOutlayCommunicationIv = Utils.castView(view, R.id.second_outlay_communication_iv, "field 'secondOutlayCommunicationIv'", ImageView.class);
    view2131624290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayCommunicationTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_communication_tv, "field 'secondOutlayCommunicationTv'", TextView.class);
    target.secondOutlayCommunicationLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_communication_ll, "field 'secondOutlayCommunicationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.second_outlay_home_iv, "field 'secondOutlayHomeIv' and method 'onClick'");
    target.secondOutlayHomeIv = Utils.castView(view, R.id.second_outlay_home_iv, "field 'secondOutlayHomeIv'", ImageView.class);
    view2131624293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondOutlayHomeTv = Utils.findRequiredViewAsType(source, R.id.second_outlay_home_tv, "field 'secondOutlayHomeTv'", TextView.class);
    target.secondOutlayHomeLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_home_ll, "field 'secondOutlayHomeLl'", LinearLayout.class);
    // The money field is an EditText that also carries a click listener, so taps on it reach
    // onClick in addition to normal text entry.
    view = Utils.findRequiredView(source, R.id.second_outlay_detail_money, "field 'secondOutlayDetailMoney' and method 'onClick'");
    // Cast as EditText: if the layout declares this id as another view class, the cast fails and
    // throws during binding.
    target.secondOutlayDetailMoney = Utils.castView(view, R.id.second_outlay_detail_money, "field 'secondOutlayDetailMoney'", EditText.class);
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time field is bound as a Button; its taps go through the same shared onClick as the
    // icons.
    view = Utils.findRequiredView(source, R.id.second_outlay_detail_time, "field 'secondOutlayDetailTime' and method 'onClick'");
    target.secondOutlayDetailTime = Utils.castView(view, R.id.second_outlay_detail_time, "field 'secondOutlayDetailTime'", Button.class);
    view2131624296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remark field is bound only as a TextView, so the activity can set its text and respond
    // to taps but cannot treat it as an editable field without its own cast.
    view = Utils.findRequiredView(source, R.id.second_outlay_detail_remark, "field 'secondOutlayDetailRemark' and method 'onClick'");
    target.secondOutlayDetailRemark = Utils.castView(view, R.id.second_outlay_detail_remark, "field 'secondOutlayDetailRemark'", TextView.class);
    view2131624297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The outer container is the last binding and has no listener, so it has no matching view
    // field to clear in unbind.
    target.secondOutlayOutsideLl = Utils.findRequiredViewAsType(source, R.id.second_outlay_outside_ll, "field 'secondOutlayOutsideLl'", LinearLayout.class);
  }

  /**
   * Callers that override this method must call super, since this is where the activity fields and
   * listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before anything else, so the activity's
    // view fields can still be reset through the local while the binder already counts as unbound.
    OutlaySecondActivity target = this.target;
    // A second unbind call lands here because the field is already null, which makes double
    // release fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every bound field drops the activity's references to views of a window that is
    // going away; the activity must not use these fields after unbind.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.secondOutlayCommonIv = null;
    target.secondOutlayCommonTv = null;
    target.secondOutlayCommonLl = null;
    target.secondOutlayRepastIv = null;
    target.secondOutlayRepastTv = null;
    target.secondOutlayRepastLl = null;
    target.secondOutlayShoppingIv = null;
    target.secondOutlayShoppingTv = null;
    target.secondOutlayShoppingLl = null;
    target.secondOutlayTrafficIv = null;
    target.secondOutlayTrafficTv = null;
    target.secondOutlayTrafficLl = null;
    target.secondOutlayRecreationIv = null;
    target.secondOutlayRecreationTv = null;
    target.secondOutlayRecreationLl = null;
    target.secondOutlayHousingIv = null;
    target.secondOutlayHousingTv = null;
    target.secondOutlayHousingLl = null;
    target.secondOutlayApparelIv = null;
    target.secondOutlayApparelTv = null;
    target.secondOutlayApparelLl = null;
    target.secondOutlaySnacksIv = null;
    target.secondOutlaySnacksTv = null;
    target.secondOutlaySnacksLl = null;
    target.secondOutlayCommunicationIv = null;
    target.secondOutlayCommunicationTv = null;
    target.secondOutlayCommunicationLl = null;
    target.secondOutlayHomeIv = null;
    target.secondOutlayHomeTv = null;
    target.secondOutlayHomeLl = null;
    target.secondOutlayDetailMoney = null;
    target.secondOutlayDetailTime = null;
    target.secondOutlayDetailRemark = null;
    target.secondOutlayOutsideLl = null;

    // Each listener captured target, so removing it cuts the path from the view back to the
    // activity; nulling the field then drops this binder's own reference to the view.
    view2131624266.setOnClickListener(null);
    view2131624266 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624272.setOnClickListener(null);
    view2131624272 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
    view2131624278.setOnClickListener(null);
    view2131624278 = null;
    view2131624281.setOnClickListener(null);
    view2131624281 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624290.setOnClickListener(null);
    view2131624290 = null;
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
    view2131624296.setOnClickListener(null);
    view2131624296 = null;
    view2131624297.setOnClickListener(null);
    view2131624297 = null;
  }
}
