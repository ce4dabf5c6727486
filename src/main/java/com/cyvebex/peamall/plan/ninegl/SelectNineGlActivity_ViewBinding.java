/*
 * Looks up the picker screen's title-bar views, its three grid lists and its button by id, stores
 * them in the activity's fields, and clears them on unbind(). The one-argument constructor
 * searches the activity window's decor view, so the layout must be set first; the two-argument one
 * searches any root. Each required lookup throws if the id is absent or the view is of another
 * type. Only views are bound here; the adapters and the dialog field are left to the activity.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SelectNineGlActivity_ViewBinding implements Unbinder {
    private SelectNineGlActivity target;

    @UiThread
    public SelectNineGlActivity_ViewBinding(SelectNineGlActivity target) {
        // Delegates with the decor view as the root, so it works only once the content view is in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectNineGlActivity_ViewBinding(SelectNineGlActivity target, View source) {
        this.target = target;

        target.sIvFragmentHead = Utils.findRequiredViewAsType(source, R.id.ngl_iv_fragment_head, "field 'sIvFragmentHead'", ImageView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
        // The three grid lists must exist before the activity attaches their layout managers and
        // adapters.
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
        target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
        target.nglBtn1 = Utils.findRequiredViewAsType(source, R.id.ngl_btn_1, "field 'nglBtn1'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectNineGlActivity target = this.target;
        // Throws on a second call. The target is nulled first, so any later call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sIvFragmentHead = null;
        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.rv1 = null;
        target.rv2 = null;
        target.rv3 = null;
        target.nglBtn1 = null;
    }
}
