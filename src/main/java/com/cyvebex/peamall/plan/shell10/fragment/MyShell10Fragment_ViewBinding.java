/*
 * Binds the views of a fragment layout to fields of a MyShell10Fragment and later releases them.
 * The constructor looks up each view by its id in the given root view, checks its type and stores
 * it on the target; ButterKnife's findRequiredViewAsType fails right away if an id is absent or
 * has another type. unbind nulls every bound field and the binder's own reference, so a binding
 * can be released only once.
 */
package com.cyvebex.peamall.plan.shell10.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class MyShell10Fragment_ViewBinding implements Unbinder {
  private MyShell10Fragment target;

  @UiThread
  public MyShell10Fragment_ViewBinding(MyShell10Fragment target, View source) {
    // The reference is kept only so that unbind can reach the same fragment later.
    this.target = target;

    target.shell10Head = Utils.findRequiredViewAsType(source, R.id.shell10_head, "field 'shell10Head'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.llMy1 = Utils.findRequiredViewAsType(source, R.id.ll_my1, "field 'llMy1'", LinearLayout.class);
    target.llMy2 = Utils.findRequiredViewAsType(source, R.id.ll_my2, "field 'llMy2'", LinearLayout.class);
    target.llMy3 = Utils.findRequiredViewAsType(source, R.id.ll_my3, "field 'llMy3'", LinearLayout.class);
    target.llLoginNo = Utils.findRequiredViewAsType(source, R.id.ll_login_no, "field 'llLoginNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShell10Fragment target = this.target;
    // A second unbind finds the target already null and throws, so each binder must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shell10Head = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.llMy1 = null;
    target.llMy2 = null;
    target.llMy3 = null;
    target.llLoginNo = null;
  }
}
