/*
 * Binds the guide screen's title bar views and its detail text view into the activity's fields,
 * and clears them on unbind. The one-argument constructor uses the activity's decor view, so it
 * must run after setContentView has installed the layout.
 */
package com.cyvebex.peamall.plan.first;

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

public class RaidersFirstActivity_ViewBinding implements Unbinder {
  private RaidersFirstActivity target;

  @UiThread
  public RaidersFirstActivity_ViewBinding(RaidersFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaidersFirstActivity_ViewBinding(RaidersFirstActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the field name in the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.raidersDetailInfo = Utils.findRequiredViewAsType(source, R.id.raiders_detail_info, "field 'raidersDetailInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the check above rather than silently
    // repeat.
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.raidersDetailInfo = null;
  }
}
