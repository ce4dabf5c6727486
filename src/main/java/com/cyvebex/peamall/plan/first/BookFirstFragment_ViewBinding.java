/*
 * Binds BookFirstFragment's annotated view fields to views in its inflated layout and later clears
 * them. The constructor looks up each view id under source and stores it on the fragment, cast to
 * the field's type. unbind sets each of those fields back to null. ButterKnife.bind creates it in
 * the fragment's onCreateView, and the returned Unbinder releases it in onDestroyView, so the
 * fields are only usable between those two calls.
 */
package com.cyvebex.peamall.plan.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class BookFirstFragment_ViewBinding implements Unbinder {
    private BookFirstFragment target;

    @UiThread
    public BookFirstFragment_ViewBinding(BookFirstFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted field name goes into that error message.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
        target.bookIncomeSalary = Utils.findRequiredViewAsType(source, R.id.book_income_salary, "field 'bookIncomeSalary'", EditText.class);
        target.bookIncomeOther = Utils.findRequiredViewAsType(source, R.id.book_income_other, "field 'bookIncomeOther'", EditText.class);
        target.bookOutlayTraffic = Utils.findRequiredViewAsType(source, R.id.book_outlay_traffic, "field 'bookOutlayTraffic'", EditText.class);
        target.bookOutlayHome = Utils.findRequiredViewAsType(source, R.id.book_outlay_home, "field 'bookOutlayHome'", EditText.class);
        target.bookOutlayMedical = Utils.findRequiredViewAsType(source, R.id.book_outlay_medical, "field 'bookOutlayMedical'", EditText.class);
        target.bookOutlaySocial = Utils.findRequiredViewAsType(source, R.id.book_outlay_social, "field 'bookOutlaySocial'", EditText.class);
        target.bookOutlayOther = Utils.findRequiredViewAsType(source, R.id.book_outlay_other, "field 'bookOutlayOther'", EditText.class);
        target.bookTotalTv = Utils.findRequiredViewAsType(source, R.id.book_total_tv, "field 'bookTotalTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and nulling it first makes a second unbind call fail with
        // IllegalStateException rather than run again.
        BookFirstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views of a destroyed layout.
        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.bookIncomeSalary = null;
        target.bookIncomeOther = null;
        target.bookOutlayTraffic = null;
        target.bookOutlayHome = null;
        target.bookOutlayMedical = null;
        target.bookOutlaySocial = null;
        target.bookOutlayOther = null;
        target.bookTotalTv = null;
    }
}
