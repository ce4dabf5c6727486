/*
 * Screen for entering one income record. The user taps a category icon, types a whole-number
 * amount, and can pick a date and a remark; tapping the right title text saves. Category, date and
 * remark are held in selectedName, selectedDetailTime and selectedRemark until saving. They then
 * go into a new Shell inserted through the ShellDao from the application session, after which
 * PocketBookActivity is started. Tapping the title opens ShellSelectDialog, which dims the window
 * and can switch to OutlayActivity. Both the back area and the system back key start
 * PocketBookActivity instead of just closing this screen.
 */
package com.cyvebex.peamall.shell;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePopupWindow;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.ShellDao;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class IncomeActivity extends ShellBaseActivity {
    /**
     * 收入
     */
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
    @BindView(R.id.shell_income_other_iv)
    ImageView shellIncomeOtherIv;
    @BindView(R.id.shell_income_wage_iv)
    ImageView shellIncomeWageIv;
    @BindView(R.id.shell_income_pluralism_iv)
    ImageView shellIncomePluralismIv;
    @BindView(R.id.shell_income_financial_iv)
    ImageView shellIncomeFinancialIv;
    @BindView(R.id.shell_income_other_tv)
    TextView shellIncomeOtherTv;
    @BindView(R.id.shell_income_wage_ll)
    LinearLayout shellIncomeWageLl;
    @BindView(R.id.shell_income_wage_tv)
    TextView shellIncomeWageTv;
    @BindView(R.id.shell_income_pluralism_ll)
    LinearLayout shellIncomePluralismLl;
    @BindView(R.id.shell_income_pluralism_tv)
    TextView shellIncomePluralismTv;
    @BindView(R.id.shell_income_financial_tv)
    TextView shellIncomeFinancialTv;
    @BindView(R.id.shell_income_financial_ll)
    LinearLayout shellIncomeFinancialLl;
    @BindView(R.id.shell_income_detail_money)
    EditText shellIncomeDetailMoney;
    @BindView(R.id.shell_income_detail_time)
    Button shellIncomeDetailTime;
    @BindView(R.id.shell_income_detail_remark)
    TextView shellIncomeDetailRemark;
    @BindView(R.id.shell_outlay_income_other_ll)
    LinearLayout shellOutlayIncomeOtherLl;

    /**
     * Built anew on each title tap; itemsOnClick dismisses the latest one.
     */
    private ShellSelectDialog shellSelectDialog;
    /**
     * Text of the chosen category; null until an icon is tapped, and saving is refused while it is
     * null or empty.
     */
    private String selectedName = null;
    private ShellDao shellDao;
    /**
     * Date stored with the record: today in yyyy-MM-dd by default, replaced when the time picker
     * reports a date.
     */
    private String selectedDetailTime = null;
    /**
     * Remark stored with the record.
     */
    private String selectedRemark = null;
    /**
     * 当前时间
     */
    private Calendar cal;
    private TimePopupWindow pwTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(R.string.shell_income_title);
        layoutRight.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.shell_outlay_title_finish);
        layoutBack.setOnClickListener(mGoBack);

        MyApplication myApplication = new MyApplication();
        // The DAO comes from the MyApplication singleton's session.
        shellDao = MyApplication.getInstance().getSession().getShellDao();

        cal = Calendar.getInstance();
        // The button label below uses this GMT+8 calendar, while selectedDetailTime is formatted
        // by a SimpleDateFormat with its default time zone.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar months are zero-based, hence the +1; neither part is zero-padded, so the label
        // reads like 3-7.
        shellIncomeDetailTime.setText(String.valueOf(cal.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        selectedDetailTime = sdf.format(new Date());
        Log.v("******", selectedDetailTime);
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // substring(5) removes the first five characters, and the regex strips zeros only
                // at the very start. For a yyyy-MM-dd string the label becomes month-day with the
                // month unpadded and the day padded, e.g. 03-07 becomes 3-07.
                String detailDate = PocketBookActivity.getTime(date).trim();
                selectedDetailTime = detailDate;
                String time = detailDate.substring(5);
                shellIncomeDetailTime.setText(time.replaceFirst("^0*", ""));
            }
        });
        titleTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A fresh dialog is anchored at the bottom of the outer layout each time the title
                // is tapped.
                shellSelectDialog = new ShellSelectDialog(IncomeActivity.this, itemsOnClick);
                //显示窗口
                shellSelectDialog.showAtLocation((View) IncomeActivity.this.findViewById(R.id.shell_income_outside_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 10, 10); //设置layout在PopupWindow中显示的位置
                //背景变暗
                setBackground(0.5f);
                // Dismissing the dialog by any route restores full window opacity.
                shellSelectDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackground(1f);
                    }
                });
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty amount, then missing category, then an amount
                // that fails to parse. Each shows a toast and saves nothing.
                switch (shellIncomeDetailMoney.getText().toString()) {
                    case "":
                        Toast.makeText(IncomeActivity.this, "请选择账单金额", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        if (shellIncomeDetailMoney.getText().toString() != null) {
                            if ("".equals(selectedName) || selectedName == null) {
                                Toast.makeText(IncomeActivity.this, "请选择账单标签", Toast.LENGTH_SHORT).show();
                            } else {
                                if ("".equals(shellIncomeDetailRemark.getText())) {
                                    selectedRemark = null;
                                } else {
                                    selectedRemark = shellIncomeDetailRemark.getText().toString();
                                }
                                Log.v("******", "这里是：" + selectedDetailTime);
                                // The amount must parse as a whole number within int range, or
                                // a toast is shown and nothing is saved. The last argument is "2"
                                // for every record saved here.
                                int money;
                                try {
                                    money = Integer.parseInt(shellIncomeDetailMoney.getText().toString());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(IncomeActivity.this, "请输入正确的账单金额", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Shell shell = new Shell(null, money, selectedName, selectedDetailTime, selectedRemark, "2");
                                Log.v("+++", Integer.parseInt(shellIncomeDetailMoney.getText().toString()) + "");
                                Log.v("+++", selectedName);
                                Log.v("+++", shellIncomeDetailTime.getText().toString());
                                Log.v("+++", shellIncomeDetailRemark.getText().toString());
                                // The record is inserted before navigating; a new
                                // PocketBookActivity is started and this activity is not finished.
                                shellDao.insert(shell);
                                Intent intent = new Intent();
                                intent.setClass(IncomeActivity.this, PocketBookActivity.class);
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * 下拉框点击事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Dismissing first fires the dismiss listener, which restores the alpha, and each
            // branch sets it to 1 again. Only the outlay choice navigates, to OutlayActivity.
            shellSelectDialog.dismiss();
            switch (v.getId()) {
                case R.id.dialog_income:
                    setBackground(1f);
                    break;
                case R.id.dialog_outlay:
                    Intent intent = new Intent();
                    intent.setClass(IncomeActivity.this, OutlayActivity.class);
                    startActivity(intent);
                    setBackground(1f);
                    break;
                case R.id.dialog_cancel:
                    setBackground(1f);
                    break;
                default:
                    setBackground(1f);
                    break;

            }

        }

    };

    /**
     * 下拉框外部阴影
     */
    public void setBackground(float backgrroud) {
        // Sets the alpha of this activity's own window: 0.5 while the dialog is open and 1 when it
        // closes. FLAG_DIM_BEHIND is added on every call and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = backgrroud;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }

    /**
     * Attached to the title bar's back area in initView.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(IncomeActivity.this, PocketBookActivity.class);
            startActivity(intent);
        }

    };

    /**
     * 点击系统返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the system back key starts PocketBookActivity instead of
        // finishing this activity.
        Intent intent = new Intent();
        intent.setClass(IncomeActivity.this, PocketBookActivity.class);
        startActivity(intent);
    }


    /**
     * Highlights the icon for position 0 to 3 (other, wage, pluralism, financial) and resets the
     * rest; any other value leaves all four unselected.
     */
    private void show(int position) {
        //改变收入支出项目图标
        shellIncomeOtherIv.setImageResource((position == 0) ? R.drawable.shell_other_selected_icon : R.drawable.shell_other_normal_icon);
        shellIncomeWageIv.setImageResource((position == 1) ? R.drawable.shell_wage_selected_icon : R.drawable.shell_wage_normal_icon);
        shellIncomePluralismIv.setImageResource((position == 2) ? R.drawable.shell_pluralism_selected_icon : R.drawable.shell_pluralism_normal_icon);
        shellIncomeFinancialIv.setImageResource((position == 3) ? R.drawable.shell_financial_selected_icon : R.drawable.shell_financial_normal_icon);

    }

    @OnClick({R.id.shell_income_other_iv, R.id.shell_income_wage_iv, R.id.shell_income_pluralism_iv, R.id.shell_income_financial_iv, R.id.shell_income_detail_money, R.id.shell_income_detail_time, R.id.shell_income_detail_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shell_income_other_iv:
                show(0);
                selectedName = shellIncomeOtherTv.getText().toString();
                break;
            case R.id.shell_income_wage_iv:
                show(1);
                selectedName = shellIncomeWageTv.getText().toString();
                break;
            case R.id.shell_income_pluralism_iv:
                show(2);
                selectedName = shellIncomePluralismTv.getText().toString();
                break;
            case R.id.shell_income_financial_iv:
                show(3);
                selectedName = shellIncomeFinancialTv.getText().toString();
                break;
            case R.id.shell_income_detail_money:
                shellIncomeDetailMoney.setCursorVisible(true);
                break;
            case R.id.shell_income_detail_time:
                // The first tap arrives through this @OnClick method, which replaces the button's
                // click listener with one that opens the date picker and fires it at once. Later
                // taps go straight to that new listener.
                shellIncomeDetailTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwTime.showAtLocation(shellIncomeDetailTime, Gravity.BOTTOM, 0, 0, new Date());
                    }
                });
                shellIncomeDetailTime.performClick();
                break;
            case R.id.shell_income_detail_remark:
                // Same pattern as the date button: the first tap installs the listener that opens
                // RemarkActivity and fires it, and later taps use it directly.
                shellIncomeDetailRemark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(IncomeActivity.this, RemarkActivity.class);
                        // Request code 3 is the one onActivityResult checks for.
                        startActivityForResult(intent, 3);
                    }
                });
                shellIncomeDetailRemark.performClick();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 3 is used; the text comes from the "remark" extra, and
        // data is read without a null check in that case.
        if (requestCode == 3 && resultCode == 2) {
            String s = data.getStringExtra("remark");
            shellIncomeDetailRemark.setText(s);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**友盟统计
         * */
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the analytics SDK, paired with the onResume call above.
        MobclickAgent.onPause(this);
    }
}
