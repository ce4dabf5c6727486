/*
 * Binds the views of NineAdressActiivity: a constructor looks up the title-bar views, the five
 * address text fields and the save button by id under a root view and assigns each, cast to its
 * widget class, to the activity field of the same name. unbind() clears the stored target, then
 * nulls the same fields, so a second call throws. Every id listed here must exist in the bound
 * layout, since each lookup is required.
 */
package com.cyvebex.peamall.plan.ninegl;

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
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class NineAdressActiivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() knows which activity to clear; null means it was already unbound.
   */
  private NineAdressActiivity target;

  @UiThread
  public NineAdressActiivity_ViewBinding(NineAdressActiivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NineAdressActiivity_ViewBinding(NineAdressActiivity target, View source) {
    this.target = target;

    target.sIvFragmentHead = Utils.findRequiredViewAsType(source, R.id.ngl_iv_fragment_head, "field 'sIvFragmentHead'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
    // The five text fields feed saveAddress; if the layout lacks one of these ids, binding fails
    // here rather than later at a click.
    target.nglEt1 = Utils.findRequiredViewAsType(source, R.id.ngl_et_1, "field 'nglEt1'", EditText.class);
    target.nglEt2 = Utils.findRequiredViewAsType(source, R.id.ngl_et_2, "field 'nglEt2'", EditText.class);
    target.nglEt3 = Utils.findRequiredViewAsType(source, R.id.ngl_et_3, "field 'nglEt3'", EditText.class);
    target.nglEt4 = Utils.findRequiredViewAsType(source, R.id.ngl_et_4, "field 'nglEt4'", EditText.class);
    target.nglEt5 = Utils.findRequiredViewAsType(source, R.id.ngl_et_5, "field 'nglEt5'", EditText.class);
    target.nglBtn1 = Utils.findRequiredViewAsType(source, R.id.ngl_btn_1, "field 'nglBtn1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineAdressActiivity target = this.target;
    // Rejects a second call, because the target reference is already gone by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sIvFragmentHead = null;
    target.backIv = null;
    target.layoutBack = null;
    target.titleTv = null;
    target.rightTv = null;
    target.layoutRight = null;
    target.commonTitleLayoutId = null;
    target.nglEt1 = null;
    target.nglEt2 = null;
    target.nglEt3 = null;
    target.nglEt4 = null;
    target.nglEt5 = null;
    target.nglBtn1 = null;
  }
}
