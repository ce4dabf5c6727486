/*
 * Looks up RemarkActivity's title-bar views, a remark EditText and a tip TextView under a source
 * view, and stores them on the activity. unbind clears them again. No click listeners are
 * attached, so unbind only nulls the eight fields after its run-once guard.
 */
package com.cyvebex.peamall.shell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private RemarkActivity target;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type; the quoted field name is used
    // only in that error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.shellRemarkDetail = Utils.findRequiredViewAsType(source, R.id.shell_remark_detail, "field 'shellRemarkDetail'", EditText.class);
    target.shellRemarkTip = Utils.findRequiredViewAsType(source, R.id.shell_remark_tip, "field 'shellRemarkTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // Calling unbind twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.shellRemarkDetail = null;
    target.shellRemarkTip = null;
  }
}
