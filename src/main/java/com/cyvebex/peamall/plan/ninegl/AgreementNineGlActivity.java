/*
 * Shows the user agreement screen: the base class inflates activity_agreement_ngl and this class
 * only sets the title, with no data to load.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;

/**
 * 用户协议
 */
public class AgreementNineGlActivity extends BaseNineGlActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public int initLayoutId() {
        return R.layout.activity_agreement_ngl;
    }

    @Override
    protected void initView() {
        titleTv.setText("用户协议");
    }

    @Override
    protected void initPresenter() {
    }
}
