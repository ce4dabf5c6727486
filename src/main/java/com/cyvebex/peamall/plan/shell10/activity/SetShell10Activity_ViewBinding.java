/*
 * Fills the four @BindView fields of SetShell10Activity by looking each id up in a source view,
 * and nulls them again on unbind. The one-argument constructor uses the activity's window decor
 * view as that source.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SetShell10Activity_ViewBinding implements Unbinder {
    private SetShell10Activity target;

    @UiThread
    public SetShell10Activity_ViewBinding(SetShell10Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetShell10Activity_ViewBinding(SetShell10Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class. The
        // quoted field name goes into that error message.
        target.shell10Head = Utils.findRequiredViewAsType(source, R.id.shell10_head, "field 'shell10Head'", ImageView.class);
        target.shell10Back = Utils.findRequiredViewAsType(source, R.id.shell10_back, "field 'shell10Back'", ImageView.class);
        target.tvV = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tvV'", TextView.class);
        target.swtX = Utils.findRequiredViewAsType(source, R.id.swt_x, "field 'swtX'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetShell10Activity target = this.target;
        // Only one unbind is allowed, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.shell10Head = null;
        target.shell10Back = null;
        target.tvV = null;
        target.swtX = null;
    }

}
