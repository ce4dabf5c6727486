/*
 * Connects the views of a RecoveryNglActivity screen to that activity's fields, and later clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root it is given. Each findRequiredViewAsType lookup throws if the
 * id is missing or the view has another type, and the message names the field. unbind() may run
 * once per binding: it drops the target first, then nulls each field the constructor set.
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

public class RecoveryNglActivity_ViewBinding implements Unbinder {
    /**
     * Set for the whole time between binding and unbind(). Null afterwards marks the binding as
     * spent.
     */
    private RecoveryNglActivity target;

    @UiThread
    public RecoveryNglActivity_ViewBinding(RecoveryNglActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // in place or every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecoveryNglActivity_ViewBinding(RecoveryNglActivity target, View source) {
        this.target = target;

        // The quoted text is only used in the exception message if this lookup fails.
        target.nglIvFragmentHead = Utils.findRequiredViewAsType(source, R.id.ngl_iv_fragment_head, "field 'nglIvFragmentHead'", ImageView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
        target.nglPhoneTv = Utils.findRequiredViewAsType(source, R.id.ngl_phone_tv, "field 'nglPhoneTv'", TextView.class);
        target.nglEtR = Utils.findRequiredViewAsType(source, R.id.ngl_et_r, "field 'nglEtR'", EditText.class);
        target.nglBtnSub = Utils.findRequiredViewAsType(source, R.id.ngl_btn_sub, "field 'nglBtnSub'", Button.class);
        target.nglLl1 = Utils.findRequiredViewAsType(source, R.id.ngl_ll_1, "field 'nglLl1'", LinearLayout.class);
        target.nglBtnBack = Utils.findRequiredViewAsType(source, R.id.ngl_btn_back, "field 'nglBtnBack'", Button.class);
        target.nglRlR2 = Utils.findRequiredViewAsType(source, R.id.ngl_rl_r2, "field 'nglRlR2'", LinearLayout.class);
        target.nglRlR = Utils.findRequiredViewAsType(source, R.id.ngl_rl_r, "field 'nglRlR'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecoveryNglActivity target = this.target;
        // A second unbind() finds target null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call is detected as a repeat even
        // though the fields are handled afterwards.
        this.target = null;

        target.nglIvFragmentHead = null;
        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.nglPhoneTv = null;
        target.nglEtR = null;
        target.nglBtnSub = null;
        target.nglLl1 = null;
        target.nglBtnBack = null;
        target.nglRlR2 = null;
        target.nglRlR = null;
    }
}
