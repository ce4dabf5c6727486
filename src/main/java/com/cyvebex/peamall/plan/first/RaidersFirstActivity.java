/*
 * Shows one of four fixed guide texts under a title bar whose right side is hidden and whose back
 * area closes the screen. The text is chosen once in initView from the string extra id passed by
 * the starting Intent, and page visits are reported to the analytics agent on resume and pause.
 */
package com.cyvebex.peamall.plan.first;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.BaseActivity;
import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

public class RaidersFirstActivity extends BaseActivity {

    private String id;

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
    @BindView(R.id.raiders_detail_info)
    TextView raidersDetailInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiders_first);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind, since every step uses the bound views.
     */
    private void initView() {
        titleTv.setText(R.string.first_raiders_title);
        // INVISIBLE hides the right area but keeps its space in the layout.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);
        // getExtras is dereferenced directly, so the Intent must carry an extras bundle; the id
        // extra itself may still be missing or empty.
        id = getIntent().getExtras().getString("id");
        // Null, empty or any id other than "1" to "4" sets no text and leaves what the layout
        // holds; for "3" the third guide string is shown.
        if (!"".equals(id) && id != null) {
            if ("1".equals(id)) {
                raidersDetailInfo.setText(R.string.first_raiders_first);
            } else if ("2".equals(id)) {
                raidersDetailInfo.setText(R.string.first_raiders_second);
            } else if ("3".equals(id)) {
                raidersDetailInfo.setText(R.string.first_raiders_third);
            } else if ("4".equals(id)) {
                raidersDetailInfo.setText(R.string.first_raiders_fourth);
            }
        }
    }

    /**
     * 返回
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RaidersFirstActivity.this.finish();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 页面跳转即调用onPause方法
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
