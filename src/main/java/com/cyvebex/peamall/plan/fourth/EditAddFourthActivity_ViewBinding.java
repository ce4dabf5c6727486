/*
 * Binds EditAddFourthActivity's annotated view fields and clears them again. The one-argument
 * constructor searches the activity's decor view, so it finds views only after setContentView. The
 * two-argument constructor looks up each id in source and fails when a view is missing or has
 * another type. unbind nulls every bound field once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.cyvebex.peamall.plan.fourth;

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

public class EditAddFourthActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it also serves as the marker that unbind checks.
     */
    private EditAddFourthActivity target;

    @UiThread
    public EditAddFourthActivity_ViewBinding(EditAddFourthActivity target) {
        // The decor view is the window's root, so every view set by setContentView can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddFourthActivity_ViewBinding(EditAddFourthActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another class, and
        // the quoted field name goes into that error.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.submitIv = Utils.findRequiredViewAsType(source, R.id.submit_iv, "field 'submitIv'", ImageView.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
        target.shellEditAddTvFourth = Utils.findRequiredViewAsType(source, R.id.shell_edit_add_tv_fourth, "field 'shellEditAddTvFourth'", TextView.class);
        target.shellEditAddEtFourth = Utils.findRequiredViewAsType(source, R.id.shell_edit_add_et_fourth, "field 'shellEditAddEtFourth'", EditText.class);
        target.shellEditAddTimeTvFourth = Utils.findRequiredViewAsType(source, R.id.shell_edit_add_time_tv_fourth, "field 'shellEditAddTimeTvFourth'", TextView.class);
        target.shellEditAddDeleteBtnFourth = Utils.findRequiredViewAsType(source, R.id.shell_edit_add_delete_btn_fourth, "field 'shellEditAddDeleteBtnFourth'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAddFourthActivity target = this.target;
        // Checked before clearing so that a repeated unbind fails instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the views lets the destroyed hierarchy be collected even if the activity
        // object is still referenced.
        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.submitIv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.shellEditAddTvFourth = null;
        target.shellEditAddEtFourth = null;
        target.shellEditAddTimeTvFourth = null;
        target.shellEditAddDeleteBtnFourth = null;
    }
}
