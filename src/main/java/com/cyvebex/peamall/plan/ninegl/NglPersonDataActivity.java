/*
 * Shows a profile screen whose phone field is filled from the "mobile" entry. LoginNglActivity
 * writes that entry into the "borrowdata" preferences before each login request.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;

public class NglPersonDataActivity extends BaseNineGlActivity{
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.ngl_iv_fragment_head)
    ImageView sIvFragmentHead;
    @BindView(R.id.ngl_tv_phone)
    TextView nglTvPhone;

    @Override
    public int initLayoutId() {
        return R.layout.activity_persondata_ngl;
    }

    @Override
    protected void initView() {
        titleTv.setText("个人资料");

    }

    @Override
    protected void initPresenter() {
        SharedPreferences mSharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        String phone = mSharedPreferences.getString("mobile", null);
        // A missing or empty entry leaves the text view at its layout value.
        if(!TextUtils.isEmpty(phone)){
            nglTvPhone.setText(phone);
        }
    }
}
