/*
 * Binds the three views of a card row into the fields of SCardAdapter.ViewHolder by id, throwing
 * if one is missing or has the wrong type. unbind nulls them and may be called only once.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SCardAdapter.ViewHolder target;

    @UiThread
    public SCardAdapter$ViewHolder_ViewBinding(SCardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.sIvSort = Utils.findRequiredViewAsType(source, R.id.s_iv_sort, "field 'sIvSort'", ImageView.class);
        target.s_iv = Utils.findRequiredViewAsType(source, R.id.s_iv, "field 's_iv'", ImageView.class);
        target.sTvSort = Utils.findRequiredViewAsType(source, R.id.s_tv_sort, "field 'sTvSort'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes a repeated unbind fail at the null check above.
        this.target = null;

        target.sIvSort = null;
        target.s_iv = null;
        target.sTvSort = null;
    }
}
