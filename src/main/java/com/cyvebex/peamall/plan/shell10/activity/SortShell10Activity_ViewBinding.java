/*
 * Binds SortShell10Activity's back image and eight category rows to their layout views, and
 * releases them on unbind. Every field is looked up by id in a source view; when no source is
 * given, the activity's decor view is used. unbind nulls the same nine fields and the stored
 * target.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class SortShell10Activity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private SortShell10Activity target;

    @UiThread
    public SortShell10Activity_ViewBinding(SortShell10Activity target) {
        // The decor view is the window's root, so every view in the activity's content layout can
        // be found from it by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SortShell10Activity_ViewBinding(SortShell10Activity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type, and
        // the error names the field.
        target.shell10Back = Utils.findRequiredViewAsType(source, R.id.shell10_back, "field 'shell10Back'", ImageView.class);
        target.llSort1 = Utils.findRequiredViewAsType(source, R.id.ll_sort1, "field 'llSort1'", LinearLayout.class);
        target.llSort2 = Utils.findRequiredViewAsType(source, R.id.ll_sort2, "field 'llSort2'", LinearLayout.class);
        target.llSort3 = Utils.findRequiredViewAsType(source, R.id.ll_sort3, "field 'llSort3'", LinearLayout.class);
        target.llSort4 = Utils.findRequiredViewAsType(source, R.id.ll_sort4, "field 'llSort4'", LinearLayout.class);
        target.llSort5 = Utils.findRequiredViewAsType(source, R.id.ll_sort5, "field 'llSort5'", LinearLayout.class);
        target.llSort6 = Utils.findRequiredViewAsType(source, R.id.ll_sort6, "field 'llSort6'", LinearLayout.class);
        target.llSort7 = Utils.findRequiredViewAsType(source, R.id.ll_sort7, "field 'llSort7'", LinearLayout.class);
        target.llSort8 = Utils.findRequiredViewAsType(source, R.id.ll_sort8, "field 'llSort8'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortShell10Activity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these nine fields drops every view reference the activity got from this binding.
        target.shell10Back = null;
        target.llSort1 = null;
        target.llSort2 = null;
        target.llSort3 = null;
        target.llSort4 = null;
        target.llSort5 = null;
        target.llSort6 = null;
        target.llSort7 = null;
        target.llSort8 = null;
    }

}
