/*
 * Fills the settings activity's ten view fields from a view tree by id, and sets them all to null
 * on unbind so the activity no longer holds its views.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SettingSecondActivity_ViewBinding implements Unbinder {
  private SettingSecondActivity target;

  @UiThread
  public SettingSecondActivity_ViewBinding(SettingSecondActivity target) {
    // Passes the window's decor view as the search root, so lookups only work after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSecondActivity_ViewBinding(SettingSecondActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given type;
    // the quoted field text is used in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.aboutUsTvFirst = Utils.findRequiredViewAsType(source, R.id.about_us_tv_first, "field 'aboutUsTvFirst'", TextView.class);
    target.settingVersionFirst = Utils.findRequiredViewAsType(source, R.id.setting_version_first, "field 'settingVersionFirst'", TextView.class);
    target.settingVersionNumFirst = Utils.findRequiredViewAsType(source, R.id.setting_version_num_first, "field 'settingVersionNumFirst'", TextView.class);
    target.settingRlFirst = Utils.findRequiredViewAsType(source, R.id.setting_rl_first, "field 'settingRlFirst'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSecondActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view tree be freed even while the activity object is
    // still reachable.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.aboutUsTvFirst = null;
    target.settingVersionFirst = null;
    target.settingVersionNumFirst = null;
    target.settingRlFirst = null;
  }
}
