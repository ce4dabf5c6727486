/*
 * Runs an instalment calculator screen. The user types an amount and a percentage rate, then picks
 * a stage count and a fee type from a wheel popup at the bottom of the screen. Confirming either
 * pick, or pressing the count button, parses the inputs into the amount, rate and times fields and
 * writes the first payment, later payment, fees and total into four result labels. The type field,
 * set only by the fee-type picker, chooses between two payment formulas. The reset button clears
 * the two inputs and the four results.
 */
package com.cyvebex.peamall.plan.seventh;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.view.WPopupWindow;
import com.cyvebex.peamall.view.WheelView;
import com.umeng.analytics.MobclickAgent;

public class StageSeventhActivity extends BaseSeventhActivity {
    @BindView(R.id.shell_stage_pager_stage_amount_et_seventh)
    EditText shellStagePagerStageAmountEtSeventh;
    @BindView(R.id.shell_stage_pager_stage_amount_ll_seventh)
    LinearLayout shellStagePagerStageAmountLlSeventh;
    @BindView(R.id.shell_stage_pager_stage_date_ll_seventh)
    LinearLayout shellStagePagerStageDateLlSeventh;
    @BindView(R.id.shell_stage_pager_stage_type_ll_seventh)
    LinearLayout shellStagePagerStageTypeLlSeventh;
    @BindView(R.id.shell_stage_pager_stage_rate_et_seventh)
    EditText shellStagePagerStageRateEtSeventh;
    @BindView(R.id.shell_stage_pager_stage_rate_ll_seventh)
    LinearLayout shellStagePagerStageRateLlSeventh;
    @BindView(R.id.shell_stage_pager_count_btn_ll_seventh)
    Button shellStagePagerCountBtnLlSeventh;
    @BindView(R.id.shell_stage_pager_retry_count_btn_ll_seventh)
    Button shellStagePagerRetryCountBtnLlSeventh;
    @BindView(R.id.shell_stage_pager_result_first_amount_tv_seventh)
    TextView shellStagePagerResultFirstAmountTvSeventh;
    @BindView(R.id.shell_stage_pager_result_last_amount_tv_seventh)
    TextView shellStagePagerResultLastAmountTvSeventh;
    @BindView(R.id.shell_stage_pager_result_fees_amount_tv_seventh)
    TextView shellStagePagerResultFeesAmountTvSeventh;
    @BindView(R.id.shell_stage_pager_result_total_amount_tv_seventh)
    TextView shellStagePagerResultTotalAmountTvSeventh;
    @BindView(R.id.shell_stage_pager_stage_date_tv_seventh)
    TextView shellStagePagerStageDateTvSeventh;
    @BindView(R.id.shell_stage_pager_stage_type_tv_seventh)
    TextView shellStagePagerStageTypeTvSeventh;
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
     * Amount as typed; rate holds the typed percentage divided by 100; times is the stage count
     * read from the date label. All three are overwritten on each calculation.
     */
    private double amount;
    private double rate;
    private int times;
    /**
     * Popup content inflated once in initView and reused by every popup; it holds both wheels and
     * the shared left/right buttons.
     */
    private View wh;
    /**
     * Wheel for the stage count, shown only when the date row is clicked.
     */
    private WheelView picker;
    /**
     * Wheel for the fee type, shown only when the type row is clicked.
     */
    private WheelView pickers;
    /**
     * True means fees are paid at once with the first payment, false means fees are spread over
     * every stage; starts true until the type picker is confirmed.
     */
    private boolean type = true;

    /**
     * 后退按钮
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_seventh);
        // Binding must come before initView, which reads the bound title and layout fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText("分期计算器");
        // INVISIBLE rather than GONE keeps the right-hand slot's space, so the title layout does
        // not shift.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);
        // Inflated with a null parent so it is not attached here; each WPopupWindow later hosts
        // this same view.
        wh = LayoutInflater.from(this).inflate(R.layout.shell_common_window_wheel_seventh, null);
        picker = (WheelView) wh.findViewById(R.id.wheel);
        pickers = (WheelView) wh.findViewById(R.id.wheels);
    }

    /**
     * Bound to four views; the binding class forwards their clicks here and the view id picks the
     * branch.
     */
    @OnClick({R.id.shell_stage_pager_stage_date_ll_seventh, R.id.shell_stage_pager_stage_type_ll_seventh, R.id.shell_stage_pager_count_btn_ll_seventh, R.id.shell_stage_pager_retry_count_btn_ll_seventh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shell_stage_pager_stage_date_ll_seventh:
                // Both wheels live in the shared popup view, so the one not in use is hidden.
                picker.setVisibility(View.VISIBLE);
                pickers.setVisibility(View.GONE);
                // Cleared first so that reopening the popup does not append the eight entries
                // again.
                picker.clearData();
                picker.addData("2期");
                picker.addData("3期");
                picker.addData("6期");
                picker.addData("9期");
                picker.addData("10期");
                picker.addData("12期");
                picker.addData("18期");
                picker.addData("24期");
                // Each opening starts at the first entry, "2期", whatever was confirmed before.
                picker.setCenterItem(0);
                final WPopupWindow popupWindow = new WPopupWindow(wh);
                popupWindow.showAtLocation(findViewById(R.id.shell_stage_pager_id), Gravity.BOTTOM, 0, 0);
                // Setting the listener again replaces the one left by the type branch, so confirm
                // always acts on the wheel just shown.
                wh.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shellStagePagerStageDateTvSeventh.setText(picker.getCenterItem().toString());
                        popupWindow.dismiss();
                        // Recalculates at once; stage() only shows a toast if the amount or rate
                        // is still empty.
                        stage();
                    }
                });
                wh.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.shell_stage_pager_stage_type_ll_seventh:
                picker.setVisibility(View.GONE);
                pickers.setVisibility(View.VISIBLE);
                pickers.clearData();
                pickers.addData("一次性支付");
                pickers.addData("分期收取");
                pickers.setCenterItem(0);
                final WPopupWindow popupWindows = new WPopupWindow(wh);
                popupWindows.showAtLocation(findViewById(R.id.shell_stage_pager_id), Gravity.BOTTOM, 0, 0);
                wh.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shellStagePagerStageTypeTvSeventh.setText(pickers.getCenterItem().toString());
                        popupWindows.dismiss();
                        // Only the exact "一次性支付" entry selects the one-time fee mode; the other
                        // entry selects spread fees.
                        if ("一次性支付".equals(pickers.getCenterItem().toString())) {
                            type = true;
                        } else {
                            type = false;
                        }
                        stage();
                    }
                });
                wh.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindows.dismiss();
                    }
                });
                break;
            case R.id.shell_stage_pager_count_btn_ll_seventh:
                // The amount is checked before the rate, so when both are empty only the amount
                // toast appears.
                if (!TextUtils.isEmpty(shellStagePagerStageAmountEtSeventh.getText().toString())) {
                    if (!TextUtils.isEmpty(shellStagePagerStageRateEtSeventh.getText().toString())) {
                        try {
                            amount = Double.parseDouble(shellStagePagerStageAmountEtSeventh.getText().toString());
                            // Takes the text before the last 期 in the date label as the count,
                            // e.g. "12期" gives 12.
                            times = Integer.parseInt(shellStagePagerStageDateTvSeventh.getText().toString().substring(0, shellStagePagerStageDateTvSeventh.getText().toString().lastIndexOf("期")));
                            // Turns a typed percentage into a fraction, e.g. 0.5 becomes 0.005.
                            rate = Double.parseDouble(shellStagePagerStageRateEtSeventh.getText().toString()) * 0.01;
                        } catch (NumberFormatException e) {
                            Toast.makeText(this, "请输入有效数字", Toast.LENGTH_LONG).show();
                            // Leaves the switch, so the result labels keep their earlier values.
                            break;
                        }
                        // Example: amount 12000, rate 0.5 and 12 stages give perCount 1000 and
                        // totalRate 60, the fee charged per stage.
                        double perCount = amount / times;
                        double totalRate = (amount * rate);
                        if (type) {
                            // One-time mode puts every stage's fee into the first payment: 1000 +
                            // 12 × 60 = 1720, later payments 1000, fees 720, total 12720.
                            shellStagePagerResultFirstAmountTvSeventh.setText("" + (perCount + times * totalRate));
                            shellStagePagerResultLastAmountTvSeventh.setText("" + perCount);
                            shellStagePagerResultFeesAmountTvSeventh.setText("" + times * totalRate);
                            shellStagePagerResultTotalAmountTvSeventh.setText("" + (amount + times * totalRate));
                        } else {
                            // Spread mode adds one stage's fee to each payment, so first and later
                            // both show 1060 in the example; fees and total match the one-time
                            // mode.
                            shellStagePagerResultFirstAmountTvSeventh.setText("" + (perCount + totalRate));
                            shellStagePagerResultLastAmountTvSeventh.setText("" + (perCount + totalRate));
                            shellStagePagerResultFeesAmountTvSeventh.setText("" + times * totalRate);
                            shellStagePagerResultTotalAmountTvSeventh.setText("" + (amount + times * totalRate));
                        }
                    } else {
                        Toast.makeText(this, "请输入利率", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.shell_stage_pager_retry_count_btn_ll_seventh:
                // Only inputs and results are cleared; the date label, type label and type field
                // keep their last values.
                shellStagePagerStageAmountEtSeventh.setText("");
                shellStagePagerStageRateEtSeventh.setText("");
                shellStagePagerResultFirstAmountTvSeventh.setText("");
                shellStagePagerResultLastAmountTvSeventh.setText("");
                shellStagePagerResultFeesAmountTvSeventh.setText("");
                shellStagePagerResultTotalAmountTvSeventh.setText("");
                break;
        }
    }

    /**
     * Repeats the count-button branch so a confirmed pick triggers a calculation; both copies must
     * change together to keep results consistent.
     */
    private void stage() {
        if (!TextUtils.isEmpty(shellStagePagerStageAmountEtSeventh.getText().toString())) {
            if (!TextUtils.isEmpty(shellStagePagerStageRateEtSeventh.getText().toString())) {
                try {
                    amount = Double.parseDouble(shellStagePagerStageAmountEtSeventh.getText().toString());
                    times = Integer.parseInt(shellStagePagerStageDateTvSeventh.getText().toString().substring(0, shellStagePagerStageDateTvSeventh.getText().toString().lastIndexOf("期")));
                    rate = Double.parseDouble(shellStagePagerStageRateEtSeventh.getText().toString()) * 0.01;
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入有效数字", Toast.LENGTH_LONG).show();
                    // Returns before any result label is written, leaving the earlier results
                    // shown.
                    return;
                }
                double perCount = amount / times;
                double totalRate = (amount * rate);
                if (type) {
                    shellStagePagerResultFirstAmountTvSeventh.setText("" + (perCount + times * totalRate));
                    shellStagePagerResultLastAmountTvSeventh.setText("" + perCount);
                    shellStagePagerResultFeesAmountTvSeventh.setText("" + times * totalRate);
                    shellStagePagerResultTotalAmountTvSeventh.setText("" + (amount + times * totalRate));
                } else {
                    shellStagePagerResultFirstAmountTvSeventh.setText("" + (perCount + totalRate));
                    shellStagePagerResultLastAmountTvSeventh.setText("" + (perCount + totalRate));
                    shellStagePagerResultFeesAmountTvSeventh.setText("" + times * totalRate);
                    shellStagePagerResultTotalAmountTvSeventh.setText("" + (amount + times * totalRate));
                }
            } else {
                Toast.makeText(this, "请输入利率", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the Umeng analytics agent; it is paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
