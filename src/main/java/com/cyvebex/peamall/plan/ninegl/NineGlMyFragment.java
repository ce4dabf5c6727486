/*
 * Sets up a tab that sets its title, hides the back arrow, shows a stored mobile number and routes
 * taps on three rows to their activities. The fragment is itself the click listener, and onClick
 * dispatches on the tapped view's id.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;

/**
 * 个人中心
 */
public class NineGlMyFragment extends BaseNineGlFragment implements View.OnClickListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.ngl_ll_recovery)
    LinearLayout nglLlRecovery;
    @BindView(R.id.ngl_ll_adress)
    LinearLayout nglLlAdress;
    @BindView(R.id.ngl_ll_data)
    LinearLayout nglLlData;
    @BindView(R.id.ngl_tv_phone)
    TextView nglTvPhone;
    @BindView(R.id.ngl_iv_fragment_head)
    ImageView sIvFragmentHead;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_ninegl_my;
    }

    @Override
    protected void initView() {
        titleTv.setText("个人中心");
        backIv.setVisibility(View.GONE);

        // Registers the same listener on all three rows; onClick tells them apart by view id.
        nglLlRecovery.setOnClickListener(this);
        nglLlAdress.setOnClickListener(this);
        nglLlData.setOnClickListener(this);

    }

    @Override
    protected void initPresenter() {
        // Reads "mobile" from the private "borrowdata" preferences; null or empty leaves the text
        // view unchanged.
        SharedPreferences sp = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        String mobile = sp.getString("mobile", null);
        if (!TextUtils.isEmpty(mobile)) {
            nglTvPhone.setText(mobile);
        }
    }

    @Override
    public void onClick(View view) {
        // Any other id does nothing; ngl_ll_recovery opens RecoveryNglActivity, which reads the
        // phone list saved by the home fragment.
        switch (view.getId()) {
            case R.id.ngl_ll_recovery:
                // Each case starts an activity without finishing the host, so this tab stays
                // underneath.
                Intent intent0 = new Intent(getActivity(), RecoveryNglActivity.class);
                startActivity(intent0);
                break;
            case R.id.ngl_ll_adress:
                Intent intent1 = new Intent(getActivity(), AdressMyNglActivity.class);
                startActivity(intent1);
                break;
            case R.id.ngl_ll_data:
                Intent intent2 = new Intent(getActivity(), NglPersonDataActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
