/*
 * Screen whose shared title bar shows a fixed title, hides the right-hand area and closes the
 * activity when the back area is tapped; it also reports its sessions to Umeng analytics.
 */
package com.cyvebex.peamall.plan.seventh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

public class LoanSeventhActivity extends BaseSeventhActivity {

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

    /**
     * 监听事件
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ends this activity; this listener is attached to layoutBack in initView.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_seventh);
        // Bind after setContentView, since the lookups search the window content that this call
        // installs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("央行贷款利率");
        // INVISIBLE still takes up layout space, unlike GONE.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng's onResume and onPause must be paired for each activity so session time is
        // counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
