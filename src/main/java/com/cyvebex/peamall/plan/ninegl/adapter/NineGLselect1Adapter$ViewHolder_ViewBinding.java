/*
 * Binds the one text view of each option row to its holder field, and nulls it on unbind(). The
 * lookup throws if the option layout has no view of this id and type, and unbind() throws when
 * repeated.
 */
package com.cyvebex.peamall.plan.ninegl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class NineGLselect1Adapter$ViewHolder_ViewBinding implements Unbinder {
    private NineGLselect1Adapter.ViewHolder target;

    @UiThread
    public NineGLselect1Adapter$ViewHolder_ViewBinding(NineGLselect1Adapter.ViewHolder target, View source) {
        this.target = target;

        target.nglTv1 = Utils.findRequiredViewAsType(source, R.id.ngl_tv_1, "field 'nglTv1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NineGLselect1Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nglTv1 = null;
    }
}
