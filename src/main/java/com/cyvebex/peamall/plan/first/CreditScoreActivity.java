/*
 * Collects personal details and a yes/no credit card choice, then returns a randomly drawn credit
 * score to the calling activity. onCreate sets the layout and binds the views before initView,
 * which wires the back button and draws a starting score. Taps on the two choice views recolor
 * them and redraw the score from a range that depends on the choice. The score button checks that
 * all six text fields are filled and, if so, sends the score back as the result and closes.
 * Analytics session tracking is tied to onResume and onPause.
 */
package com.cyvebex.peamall.plan.first;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.BaseActivity;
import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

public class CreditScoreActivity extends BaseActivity {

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
    @BindView(R.id.credit_name_et)
    EditText creditNameEt;
    @BindView(R.id.credit_card_et)
    EditText creditCardEt;
    @BindView(R.id.credit_phone_et)
    EditText creditPhoneEt;
    @BindView(R.id.credit_salary_et)
    EditText creditSalaryEt;
    @BindView(R.id.credit_company_et)
    EditText creditCompanyEt;
    @BindView(R.id.credit_address_et)
    EditText creditAddressEt;
    @BindView(R.id.credit_card_yes_tv)
    TextView creditCardYesTv;
    @BindView(R.id.credit_card_no_tv)
    TextView creditCardNoTv;
    @BindView(R.id.home_first_score_btn)
    TextView homeFirstScoreBtn;

    private String mName;
    private String mCard;
    private String mPhone;
    private String mSalary;
    private String mCompany;
    private String mAddress;

    /**
     * Current drawn score. It changes on load and on choice taps, not when the score button is
     * pressed.
     */
    private int mScore;

    public CreditScoreActivity() {
        // Required empty public constructor
    }

    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_score);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleTv.setText(R.string.first_credit_title);
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);

        //信用分数
        mScore = getNum(50, 80);
    }

    /**
     * The generated binding attaches listeners to these three views and routes each of their
     * clicks here.
     */
    @OnClick({R.id.credit_card_yes_tv, R.id.credit_card_no_tv, R.id.home_first_score_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.credit_card_yes_tv:
                //有信用卡
                creditCardYesTv.setTextColor(getResources().getColor(R.color.red));
                creditCardNoTv.setTextColor(getResources().getColor(R.color.list_scope_color));
                mScore = getNum(50, 80);

                break;
            case R.id.credit_card_no_tv:
                //无信用卡
                creditCardYesTv.setTextColor(getResources().getColor(R.color.list_scope_color));
                creditCardNoTv.setTextColor(getResources().getColor(R.color.red));
                // Without a card the range is 10 to 59, so the two ranges overlap from 50 to 59.
                mScore = getNum(10, 60);
                break;
            case R.id.home_first_score_btn:
                mName = creditNameEt.getText().toString();
                mCard = creditCardEt.getText().toString();
                mPhone = creditPhoneEt.getText().toString();
                mSalary = creditSalaryEt.getText().toString();
                mCompany = creditCompanyEt.getText().toString();
                mAddress = creditAddressEt.getText().toString();

                // Each press sets the colors to the yes highlight whatever the earlier choice was,
                // while mScore keeps the value drawn by the last choice tap.
                creditCardYesTv.setTextColor(getResources().getColor(R.color.red));
                creditCardNoTv.setTextColor(getResources().getColor(R.color.list_scope_color));

                // If any field is blank, a toast is shown and the activity stays open so the user
                // can complete the form.
                if ("".equals(mName) || mName == null ||
                        "".equals(mCard) || mCard == null ||
                        "".equals(mPhone) || mPhone == null ||
                        "".equals(mSalary) || mSalary == null ||
                        "".equals(mCompany) || mCompany == null ||
                        "".equals(mAddress) || mAddress == null) {
                    Toast.makeText(CreditScoreActivity.this, "请补全个人信息", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent();
                    // The caller receives result code 2 and a "remark" extra whose text embeds the
                    // score.
                    intent.putExtra("remark", "信用分" + mScore + "分，建议申请两张信用卡");
                    setResult(2, intent);

                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 产生一个指定范围的随机数，例如70~100
     * @param startNum 下限
     * @param endNum 上限
     * @return 返回int值
     */
    public static int getNum(int startNum, int endNum) {
        // When endNum is not greater than startNum, the method returns 0 without drawing. nextInt
        // excludes its bound, so getNum(50, 80) calls nextInt(30), which gives 0 to 29, and adds
        // 50 to get 50 to 79. endNum itself is never returned.
        int num = 0;

        if (endNum > startNum) {
            Random random = new Random();
            num = random.nextInt(endNum - startNum) + startNum;
        }

        return num;
    }

    //埋点统计-Start

    @Override
    public void onResume() {
        super.onResume();
        // Activity-level session tracking, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //埋点统计-end
}
