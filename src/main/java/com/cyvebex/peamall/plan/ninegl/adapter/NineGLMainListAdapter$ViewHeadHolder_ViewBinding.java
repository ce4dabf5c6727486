/*
 * Binds the single image view of the list's header row to its holder field, and nulls it on
 * unbind(), which throws if called a second time.
 */
package com.cyvebex.peamall.plan.ninegl.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class NineGLMainListAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
    private NineGLMainListAdapter.ViewHeadHolder target;

    @UiThread
    public NineGLMainListAdapter$ViewHeadHolder_ViewBinding(NineGLMainListAdapter.ViewHeadHolder target, View source) {
        this.target = target;

        // Throws while the holder is being built if the header layout lacks this id, so every
        // header layout passed here must contain it.
        target.nglIvMain = Utils.findRequiredViewAsType(source, R.id.ngl_iv_main, "field 'nglIvMain'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NineGLMainListAdapter.ViewHeadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nglIvMain = null;
    }
}
