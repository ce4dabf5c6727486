/*
 * Binds the personal-center fragment's views. The constructor finds each view by id in the
 * inflated layout, checks its type and assigns it to the fragment's matching field. unbind clears
 * the reference to the fragment and sets every bound field back to null. SelfFragment creates one
 * instance per created view through ButterKnife.bind and calls unbind from onDestroyView, so each
 * view's bindings are released exactly once.
 */
package com.cyvebex.peamall.fragment;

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

public class SelfFragment_ViewBinding implements Unbinder {
  private SelfFragment target;

  @UiThread
  public SelfFragment_ViewBinding(SelfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that failure message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.rPersonal = Utils.findRequiredViewAsType(source, R.id.r_personal, "field 'rPersonal'", LinearLayout.class);
    target.cooperationIv = Utils.findRequiredViewAsType(source, R.id.cooperation_iv, "field 'cooperationIv'", ImageView.class);
    target.cooperationUpdate = Utils.findRequiredViewAsType(source, R.id.cooperation_update, "field 'cooperationUpdate'", TextView.class);
    target.questionIv = Utils.findRequiredViewAsType(source, R.id.question_iv, "field 'questionIv'", ImageView.class);
    target.questionUpdate = Utils.findRequiredViewAsType(source, R.id.question_update, "field 'questionUpdate'", TextView.class);
    target.settingIv = Utils.findRequiredViewAsType(source, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    target.setUpdate = Utils.findRequiredViewAsType(source, R.id.set_update, "field 'setUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfFragment target = this.target;
    // A second unbind on the same instance throws here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding can never touch the fragment
    // again.
    this.target = null;

    // Nulling these fields drops the fragment's references to views from a destroyed layout. A
    // later onCreateView binds fresh views through a new binding.
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.imgUser = null;
    target.rPersonal = null;
    target.cooperationIv = null;
    target.cooperationUpdate = null;
    target.questionIv = null;
    target.questionUpdate = null;
    target.settingIv = null;
    target.setUpdate = null;
  }
}
