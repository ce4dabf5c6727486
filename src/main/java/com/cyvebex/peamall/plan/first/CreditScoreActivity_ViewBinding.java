/*
 * Connects CreditScoreActivity's annotated fields and its onClick method to views in the
 * activity's layout, and undoes that on unbind. Plain fields are looked up by id and stored with a
 * type check. The three clickable views are also kept in this object and given debouncing
 * listeners that forward to target.onClick. unbind nulls the activity's fields, detaches those
 * listeners and drops the kept views, and a binding can be cleared only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvebex.peamall.R;

public class CreditScoreActivity_ViewBinding implements Unbinder {
    private CreditScoreActivity target;

    private View creditCardYesView;
    private View creditCardNoView;
    private View homeFirstScoreView;

    @UiThread
    public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
        // Uses the window's decor view as the lookup root, so it covers all content set by
        // setContentView and must run after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class. The
        // quoted description is used in that error message.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
        target.commonTitleLayoutId = Utils.findRequiredViewAsType(source, R.id.common_title_layout_id, "field 'commonTitleLayoutId'", RelativeLayout.class);
        target.creditNameEt = Utils.findRequiredViewAsType(source, R.id.credit_name_et, "field 'creditNameEt'", EditText.class);
        target.creditCardEt = Utils.findRequiredViewAsType(source, R.id.credit_card_et, "field 'creditCardEt'", EditText.class);
        target.creditPhoneEt = Utils.findRequiredViewAsType(source, R.id.credit_phone_et, "field 'creditPhoneEt'", EditText.class);
        target.creditSalaryEt = Utils.findRequiredViewAsType(source, R.id.credit_salary_et, "field 'creditSalaryEt'", EditText.class);
        target.creditCompanyEt = Utils.findRequiredViewAsType(source, R.id.credit_company_et, "field 'creditCompanyEt'", EditText.class);
        target.creditAddressEt = Utils.findRequiredViewAsType(source, R.id.credit_address_et, "field 'creditAddressEt'", EditText.class);

        View view;
        // Clickable views are first found untyped, so the same View can be cast for the field,
        // kept for unbind and given a listener. The description names both the field and the
        // method in case the lookup fails.
        view = Utils.findRequiredView(source, R.id.credit_card_yes_tv, "field 'creditCardYesTv' and method 'onClick'");
        target.creditCardYesTv = Utils.castView(view, R.id.credit_card_yes_tv, "field 'creditCardYesTv'", TextView.class);
        creditCardYesView = view;
        // DebouncingOnClickListener passes a click to doClick only while a flag shared across its
        // instances is enabled, then re-enables it by posting to the view. Rapid repeat taps on
        // any of the three views are therefore dropped before reaching the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.credit_card_no_tv, "field 'creditCardNoTv' and method 'onClick'");
        target.creditCardNoTv = Utils.castView(view, R.id.credit_card_no_tv, "field 'creditCardNoTv'", TextView.class);
        creditCardNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_first_score_btn, "field 'homeFirstScoreBtn' and method 'onClick'");
        target.homeFirstScoreBtn = Utils.castView(view, R.id.home_first_score_btn, "field 'homeFirstScoreBtn'", TextView.class);
        homeFirstScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a second call throw IllegalStateException.
        CreditScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.layoutBack = null;
        target.titleTv = null;
        target.rightTv = null;
        target.layoutRight = null;
        target.commonTitleLayoutId = null;
        target.creditNameEt = null;
        target.creditCardEt = null;
        target.creditPhoneEt = null;
        target.creditSalaryEt = null;
        target.creditCompanyEt = null;
        target.creditAddressEt = null;
        target.creditCardYesTv = null;
        target.creditCardNoTv = null;
        target.homeFirstScoreBtn = null;

        // Each listener captured target, so removing the listeners keeps these views from holding
        // the activity reachable after unbind.
        creditCardYesView.setOnClickListener(null);
        creditCardYesView = null;
        creditCardNoView.setOnClickListener(null);
        creditCardNoView = null;
        homeFirstScoreView.setOnClickListener(null);
        homeFirstScoreView = null;
    }
}
