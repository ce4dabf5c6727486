/*
 * Sets its layout, binds the views and wires the shared title bar. The left area closes the screen
 * and the right 完成 text returns the typed remark. Page visits are also reported to MobclickAgent
 * in onResume and onPause.
 */
package com.cyvebex.peamall.shell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 备注页面: the remark typed here goes back to the outlay or income screen as result code 2 with
 * the extra "remark". Back leaves without a result.
 */
public class RemarkActivity extends ShellBaseActivity {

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
    @BindView(R.id.shell_remark_detail)
    EditText shellRemarkDetail;
    @BindView(R.id.shell_remark_tip)
    TextView shellRemarkTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        // Must come after setContentView, because binding searches the layout that was just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(R.string.shell_remark_title);
        // The shared title bar's right area is made visible here, since the finish action lives
        // there.
        layoutRight.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.shell_outlay_title_finish);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult hands the caller RESULT_CANCELED and no remark.
                finish();
            }
        });
        // 完成: hand the remark back to the caller, which reads it for result code 2.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The text goes back as typed, untrimmed, so an empty remark returns as "".
                intent.putExtra("remark", shellRemarkDetail.getText().toString());
                // Code 2 is not RESULT_OK, so callers must check for 2 to pick up the remark.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause below so MobclickAgent can measure the time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
