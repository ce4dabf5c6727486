/*
 * Records one income entry: the user enters an amount and picks one of four income categories, a
 * date and an optional remark, then the finish label saves it through the ShellDao and opens
 * MainSecondActivity. Butter Knife binds the views in onCreate, and initView must run after that
 * because it wires listeners onto those bound fields. The chosen category, the stored date string
 * and the remark live in three fields shared by the category taps, the date picker and the save
 * handler. Tapping the title opens a selection dialog that dims the window and can switch to
 * OutlaySecondActivity.
 */
package com.cyvebex.peamall.plan.second;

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
import com.cyvebex.peamall.shell.RemarkActivity;
import com.cyvebex.peamall.shell.Shell;
import com.cyvebex.peamall.shell.ShellBaseActivity;
import com.cyvebex.peamall.shell.ShellSelectDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class IncomeSecondActivity extends ShellBaseActivity {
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
    @BindView(R.id.second_income_other_iv)
    ImageView secondIncomeOtherIv;
    @BindView(R.id.second_income_other_tv)
    TextView secondIncomeOtherTv;
    @BindView(R.id.second_outlay_income_other_ll)
    LinearLayout secondOutlayIncomeOtherLl;
    @BindView(R.id.second_income_wage_iv)
    ImageView secondIncomeWageIv;
    @BindView(R.id.second_income_wage_tv)
    TextView secondIncomeWageTv;
    @BindView(R.id.second_income_wage_ll)
    LinearLayout secondIncomeWageLl;
    @BindView(R.id.second_income_pluralism_iv)
    ImageView secondIncomePluralismIv;
    @BindView(R.id.second_income_pluralism_tv)
    TextView secondIncomePluralismTv;
    @BindView(R.id.second_income_pluralism_ll)
    LinearLayout secondIncomePluralismLl;
    @BindView(R.id.second_income_financial_iv)
    ImageView secondIncomeFinancialIv;
    @BindView(R.id.second_income_financial_tv)
    TextView secondIncomeFinancialTv;
    @BindView(R.id.second_income_financial_ll)
    LinearLayout secondIncomeFinancialLl;
    @BindView(R.id.second_income_detail_money)
    EditText secondIncomeDetailMoney;
    @BindView(R.id.second_income_detail_time)
    Button secondIncomeDetailTime;
    @BindView(R.id.second_income_detail_remark)
    TextView secondIncomeDetailRemark;
    @BindView(R.id.second_income_outside_ll)
    LinearLayout secondIncomeOutsideLl;
    /**
     * Replaced by a new dialog on each title tap; itemsOnClick reads it, and that listener only
     * runs from the dialog, so the field is set whenever it fires.
     */
    private ShellSelectDialog shellSelectDialog;
    private Calendar cal;
    private ShellDao shellDao;
    private TimePopupWindow pwTime;
    /**
     * Stays null until a category icon is tapped; the save handler refuses to insert while it is
     * null or empty.
     */
    private String selectedName=null;
    /**
     * Holds the date string that is actually stored: set in initView to today as yyyy-MM-dd and
     * overwritten by each picker selection, while the button only shows a shortened form.
     */
    private String selectedDetailTime=null;
    /**
     * Only assigned in the save handler just before inserting, where empty remark text becomes
     * null.
     */
    private String selectedRemark=null;
    //单击某项时跳转的界面

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismissing first also fires the dismiss listener set in the title handler, which
            // already restores alpha; each branch restores it again as well.
            shellSelectDialog.dismiss();
            switch (v.getId()) {
                case R.id.dialog_income:
                    setBackground(1f);
                    break;
                case R.id.dialog_outlay:
                    // Opens the outlay screen on top of this one; this activity is not finished,
                    // so going back returns here.
                    Intent intent = new Intent();
                    intent.setClass(IncomeSecondActivity.this, OutlaySecondActivity.class);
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

        ;
    };

    //返回按钮：关闭当前界面
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_second);
        // Must come before initView, which dereferences the bound views; without the bind those
        // fields are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(R.string.shell_income_title);
        layoutRight.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.shell_outlay_title_finish);
        layoutBack.setOnClickListener(mGoBack);//设置返回按钮
        MyApplication app = new MyApplication();
        shellDao = app.getInstance().getSession().getShellDao();//操作数据库的初始化
        cal = Calendar.getInstance();//实例化所需时间对象
        // This zone only affects the button's initial month-day text computed from cal just below.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH is zero-based, hence the +1: with MONTH 2 and DAY_OF_MONTH 7 the button
        // reads "3-7", with no leading zeros.
        secondIncomeDetailTime.setText(String.valueOf(cal.get(Calendar.MONTH)+1)+"-"+String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted separately with SimpleDateFormat in the device's default zone; this is the
        // value saved if the picker is never used.
        selectedDetailTime=sdf.format(new Date());
        Log.v("******",selectedDetailTime);
        // The picker shows only year, month and day; its listener updates both the stored string
        // and the button text.
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String detailDate=HomeSecondFragment.getTime(date).trim();
                selectedDetailTime=detailDate;
                // Drops the first five characters of the formatted string; with a yyyy-MM-dd value
                // that leaves MM-dd.
                String time=detailDate.substring(5);
                // The regex strips zeros only at the very start, so "03-07" becomes "3-07"; the
                // zero after the dash stays.
                secondIncomeDetailTime.setText(time.replaceFirst("^0*", ""));
            }
        });

        //这里的设置监听是用来让popupwindow出现以后让背景变暗
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, with itemsOnClick as its click handler.
                shellSelectDialog = new ShellSelectDialog(IncomeSecondActivity.this, itemsOnClick);
                shellSelectDialog.showAtLocation((View) findViewById(R.id.second_income_outside_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 10, 10);
                //设置背景颜色变暗
                setBackground(0.5f);
                //监听隐藏，将背景改回
                shellSelectDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        setBackground(1f);
                    }
                });
            }


        });
        //用来把数据添加到数据库
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch on the constant 0 always enters case 0; the break in the catch block
                // uses it to leave the handler early when the amount does not parse.
                switch (0) {
                    case 0:
                       // Checks run in order, amount text first and then category; the first
                       // failure shows a toast and nothing is saved. The date always holds a value
                       // from initView, so it is not checked.
                       if("".equals(secondIncomeDetailMoney.getText().toString())||secondIncomeDetailMoney.getText().toString()==null){
                           Toast.makeText(IncomeSecondActivity.this, "请选择账单金额", Toast.LENGTH_SHORT).show();
                       }else if("".equals(selectedName)||selectedName==null){
                           Toast.makeText(IncomeSecondActivity.this, "请选择账单标签", Toast.LENGTH_SHORT).show();
                       }else {
                           if ("".equals(secondIncomeDetailRemark.getText().toString())) {
                               selectedRemark = null;
                           } else {
                               selectedRemark = secondIncomeDetailRemark.getText().toString();

                           }
                           Log.v("******","这里是："+selectedDetailTime);
                           // parseInt accepts only whole numbers in int range. Text such as
                           // "12.5", or anything above 2147483647, throws NumberFormatException
                           // here; it is caught below, a toast is shown and nothing is saved.
                           int money;
                           try {
                               money = Integer.parseInt(secondIncomeDetailMoney.getText().toString());
                           } catch (NumberFormatException e) {
                               Toast.makeText(IncomeSecondActivity.this, "请输入正确的账单金额", Toast.LENGTH_SHORT).show();
                               break;
                           }
                           // Shell gets null as its first argument, then the parsed amount, the
                           // category label, the yyyy-MM-dd date string, the remark or null, and
                           // the constant "2".
                           Shell shellDao1 = new Shell(null, money, selectedName, selectedDetailTime, selectedRemark, "2");
                                   // Parsing the same text again cannot throw here, since the try
                                   // block above already parsed it.
                                   Log.v("+++",""+Integer.parseInt(secondIncomeDetailMoney.getText().toString()));
                            Log.v("+++", selectedName);
                            Log.v("+++", secondIncomeDetailTime.getText().toString());
                            Log.v("+++", secondIncomeDetailRemark.getText().toString());
                            shellDao.insert(shellDao1);
                            // After the insert, MainSecondActivity is started with extra "id" set
                            // to 1; this activity is not finished, so it stays on the back stack.
                            Intent in = new Intent(IncomeSecondActivity.this, MainSecondActivity.class);
                            in.putExtra("id", 1);
                            startActivity(in);
                        }
                        break;


                }
            }
        });
    }

    /**
     * Sets the whole window's alpha, 0.5 to dim and 1 to restore; FLAG_DIM_BEHIND is added on
     * every call and not cleared here.
     */
    public void setBackground(float backgrroud) {
        WindowManager.LayoutParams layoutParms = getWindow().getAttributes();
        layoutParms.alpha = backgrroud;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParms);
    }


    // 切换收入类别图标的选中状态
    private void show(int position) {
        // Each icon gets its selected drawable only when position equals its index 0 to 3, so at
        // most one is highlighted; any other value leaves all four normal.
        secondIncomeOtherIv.setImageResource(position == 0 ? R.drawable.shell_other_selected_icon : R.drawable.shell_other_normal_icon);
        secondIncomeWageIv.setImageResource(position == 1 ? R.drawable.shell_wage_selected_icon : R.drawable.shell_wage_normal_icon);
        secondIncomePluralismIv.setImageResource(position == 2 ? R.drawable.shell_pluralism_selected_icon : R.drawable.shell_pluralism_normal_icon);
        secondIncomeFinancialIv.setImageResource(position == 3 ? R.drawable.shell_financial_selected_icon : R.drawable.shell_financial_normal_icon);

    }

    /**
     * For the time and remark views, the first tap installs a new click listener, which replaces
     * the binding's listener, and runs it. The picker or remark screen opens on every tap, and
     * later taps no longer reach this method.
     */
    @OnClick({R.id.second_income_other_iv, R.id.second_income_wage_iv, R.id.second_income_pluralism_iv, R.id.second_income_financial_iv,R.id.second_income_detail_money,R.id.second_income_detail_time,R.id.second_income_detail_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each category tap highlights its icon and copies the name from its label TextView,
            // so the saved name follows whatever that label shows.
            case R.id.second_income_other_iv:
                show(0);
                selectedName = secondIncomeOtherTv.getText().toString();

                break;
            case R.id.second_income_wage_iv:
                show(1);
                selectedName = secondIncomeWageTv.getText().toString();
                break;
            case R.id.second_income_pluralism_iv:
                show(2);
                selectedName = secondIncomePluralismTv.getText().toString();
                break;
            case R.id.second_income_financial_iv:
                show(3);
                selectedName = secondIncomeFinancialTv.getText().toString();
                break;
            case R.id.second_income_detail_money:
                // Tapping the amount field only makes its cursor visible; the amount itself is
                // read at save time.
                secondIncomeDetailMoney.setCursorVisible(true);
                break;
            case R.id.second_income_detail_time:
                secondIncomeDetailTime.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens at the bottom of the screen, starting from the current
                        // date rather than a previous choice.
                        pwTime.showAtLocation(secondIncomeDetailTime, Gravity.BOTTOM, 0, 0, new Date());
                    }
                });
                secondIncomeDetailTime.performClick();
                break;
            case R.id.second_income_detail_remark:
                secondIncomeDetailRemark.setOnClickListener(new TextView.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(IncomeSecondActivity.this, RemarkActivity.class);
                        // Request code 3 is the one onActivityResult matches.
                        startActivityForResult(intent, 3);
                    }
                });
                secondIncomeDetailRemark.performClick();
                break;
        }
    }

    //该方法是用来接收跳转的remark活动带过来的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3 with result code 2 updates the remark; any other result leaves the text
        // unchanged.
        if (requestCode == 3 && resultCode == 2) {
            String s = data.getStringExtra("remark");
            secondIncomeDetailRemark.setText(s);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause below so the Umeng analytics library sees when this screen starts
        // and stops.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
