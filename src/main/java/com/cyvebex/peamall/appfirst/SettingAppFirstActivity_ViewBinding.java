/*
 * Fills the view fields of SettingAppFirstActivity from a given source view, or from the
 * activity's window decor view when only the activity is passed. Only the about-us text is
 * clickable, and its taps reach the activity's no-argument onClick through a debounced listener.
 * unbind clears every field, detaches that listener and throws if called twice.
 */
package com.cyvebex.peamall.appfirst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SettingAppFirstActivity_ViewBinding implements Unbinder {
  private SettingAppFirstActivity target;

  /**
   * Cached so unbind can remove the listener from this view after the activity field is nulled.
   */
  private View about_us_tv_firstView;

  @UiThread
  public SettingAppFirstActivity_ViewBinding(SettingAppFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAppFirstActivity_ViewBinding(final SettingAppFirstActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // The lookup fails with an error naming both the field and onClick if the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.about_us_tv_first, "field 'aboutUsTvFirst' and method 'onClick'");
    target.aboutUsTvFirst = Utils.castView(view, R.id.about_us_tv_first, "field 'aboutUsTvFirst'", TextView.class);
    about_us_tv_firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because only this one view routes here. No click arrives
        // while initView has made the view unclickable.
        target.onClick();
      }
    });
    target.settingVersionFirst = Utils.findRequiredViewAsType(source, R.id.setting_version_first, "field 'settingVersionFirst'", TextView.class);
    target.settingVersionNumFirst = Utils.findRequiredViewAsType(source, R.id.setting_version_num_first, "field 'settingVersionNumFirst'", TextView.class);
    target.settingRlFirst = Utils.findRequiredViewAsType(source, R.id.setting_rl_first, "field 'settingRlFirst'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAppFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later call fail at the guard above.
    this.target = null;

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

    // The listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    about_us_tv_firstView.setOnClickListener(null);
    about_us_tv_firstView = null;
  }
}
