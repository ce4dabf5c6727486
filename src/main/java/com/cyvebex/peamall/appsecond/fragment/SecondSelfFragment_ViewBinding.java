/*
 * Connects SecondSelfFragment to its layout. The constructor looks up six views by id in the root
 * view and writes each into the matching field; it fails if a view is missing or has another type.
 * unbind nulls all six fields and drops the target reference.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SecondSelfFragment_ViewBinding implements Unbinder {
  private SecondSelfFragment target;

  @UiThread
  public SecondSelfFragment_ViewBinding(SecondSelfFragment target, View source) {
    this.target = target;

    target.sIvSelfHead = Utils.findRequiredViewAsType(source, R.id.s_iv_self_head, "field 'sIvSelfHead'", ImageView.class);
    target.sIbMsg = Utils.findRequiredViewAsType(source, R.id.s_ib_msg, "field 'sIbMsg'", ImageButton.class);
    target.sTvMsgNum = Utils.findRequiredViewAsType(source, R.id.s_tv_msg_num, "field 'sTvMsgNum'", TextView.class);
    target.sIbCooperation = Utils.findRequiredViewAsType(source, R.id.s_ib_cooperation, "field 'sIbCooperation'", ImageButton.class);
    target.sIbProblem = Utils.findRequiredViewAsType(source, R.id.s_ib_problem, "field 'sIbProblem'", ImageButton.class);
    target.sIbSetting = Utils.findRequiredViewAsType(source, R.id.s_ib_setting, "field 'sIbSetting'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSelfFragment target = this.target;
    // The target is cleared before the fields, so unbind can succeed only once per binding; a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sIvSelfHead = null;
    target.sIbMsg = null;
    target.sTvMsgNum = null;
    target.sIbCooperation = null;
    target.sIbProblem = null;
    target.sIbSetting = null;
  }
}
