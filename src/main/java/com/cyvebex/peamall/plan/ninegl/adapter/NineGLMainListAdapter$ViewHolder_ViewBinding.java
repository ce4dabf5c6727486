/*
 * Binds the image and the two text views of a phone row to the holder's fields when the row view
 * is created, and nulls them on unbind(). The holder's setData writes through these fields, so it
 * must not run on a holder that has been unbound.
 */
package com.cyvebex.peamall.plan.ninegl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class NineGLMainListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NineGLMainListAdapter.ViewHolder target;

    @UiThread
    public NineGLMainListAdapter$ViewHolder_ViewBinding(NineGLMainListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a different view type.
        target.nglIvMainList = Utils.findRequiredViewAsType(source, R.id.ngl_iv_main_list, "field 'nglIvMainList'", ImageView.class);
        target.nglTv1 = Utils.findRequiredViewAsType(source, R.id.ngl_tv_1, "field 'nglTv1'", TextView.class);
        target.nglTv2 = Utils.findRequiredViewAsType(source, R.id.ngl_tv_2, "field 'nglTv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NineGLMainListAdapter.ViewHolder target = this.target;
        // A second call throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nglIvMainList = null;
        target.nglTv1 = null;
        target.nglTv2 = null;
    }
}
