/*
 * Records one expense. The user taps one of ten category icons, types a whole-number amount, may
 * pick a date in a TimePopupWindow and may fetch a remark from RemarkActivity, then taps the
 * title's right text to insert a Shell through ShellDao and open MainSecondActivity. The choices
 * travel through the fields selectedName, selectedDetailTime and selectedRemark: the click
 * handlers fill them and the save handler reads them. initView must run after ButterKnife.bind,
 * because it uses the bound views. Tapping the title opens ShellSelectDialog, which can switch to
 * IncomeSecondActivity, and the window is dimmed while that dialog is open.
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

public class OutlaySecondActivity extends ShellBaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.second_outlay_common_iv)
    ImageView secondOutlayCommonIv;
    @BindView(R.id.second_outlay_common_tv)
    TextView secondOutlayCommonTv;
    @BindView(R.id.second_outlay_common_ll)
    LinearLayout secondOutlayCommonLl;
    @BindView(R.id.second_outlay_repast_iv)
    ImageView secondOutlayRepastIv;
    @BindView(R.id.second_outlay_repast_tv)
    TextView secondOutlayRepastTv;
    @BindView(R.id.second_outlay_repast_ll)
    LinearLayout secondOutlayRepastLl;
    @BindView(R.id.second_outlay_shopping_iv)
    ImageView secondOutlayShoppingIv;
    @BindView(R.id.second_outlay_shopping_tv)
    TextView secondOutlayShoppingTv;
    @BindView(R.id.second_outlay_shopping_ll)
    LinearLayout secondOutlayShoppingLl;
    @BindView(R.id.second_outlay_traffic_iv)
    ImageView secondOutlayTrafficIv;
    @BindView(R.id.second_outlay_traffic_tv)
    TextView secondOutlayTrafficTv;
    @BindView(R.id.second_outlay_traffic_ll)
    LinearLayout secondOutlayTrafficLl;
    @BindView(R.id.second_outlay_recreation_iv)
    ImageView secondOutlayRecreationIv;
    @BindView(R.id.second_outlay_recreation_tv)
    TextView secondOutlayRecreationTv;
    @BindView(R.id.second_outlay_recreation_ll)
    LinearLayout secondOutlayRecreationLl;
    @BindView(R.id.second_outlay_housing_iv)
    ImageView secondOutlayHousingIv;
    @BindView(R.id.second_outlay_housing_tv)
    TextView secondOutlayHousingTv;
    @BindView(R.id.second_outlay_housing_ll)
    LinearLayout secondOutlayHousingLl;
    @BindView(R.id.second_outlay_apparel_iv)
    ImageView secondOutlayApparelIv;
    @BindView(R.id.second_outlay_apparel_tv)
    TextView secondOutlayApparelTv;
    @BindView(R.id.second_outlay_apparel_ll)
    LinearLayout secondOutlayApparelLl;
    @BindView(R.id.second_outlay_snacks_iv)
    ImageView secondOutlaySnacksIv;
    @BindView(R.id.second_outlay_snacks_tv)
    TextView secondOutlaySnacksTv;
    @BindView(R.id.second_outlay_snacks_ll)
    LinearLayout secondOutlaySnacksLl;
    @BindView(R.id.second_outlay_communication_iv)
    ImageView secondOutlayCommunicationIv;
    @BindView(R.id.second_outlay_communication_tv)
    TextView secondOutlayCommunicationTv;
    @BindView(R.id.second_outlay_communication_ll)
    LinearLayout secondOutlayCommunicationLl;
    @BindView(R.id.second_outlay_home_iv)
    ImageView secondOutlayHomeIv;
    @BindView(R.id.second_outlay_home_tv)
    TextView secondOutlayHomeTv;
    @BindView(R.id.second_outlay_home_ll)
    LinearLayout secondOutlayHomeLl;
    /**
     * Amount input, parsed as an int only when the record is saved.
     */
    @BindView(R.id.second_outlay_detail_money)
    EditText secondOutlayDetailMoney;
    @BindView(R.id.second_outlay_detail_time)
    Button secondOutlayDetailTime;
    /**
     * Remark text, set from the RemarkActivity result and copied into selectedRemark at save time.
     */
    @BindView(R.id.second_outlay_detail_remark)
    TextView secondOutlayDetailRemark;
    @BindView(R.id.second_outlay_outside_ll)
    LinearLayout secondOutlayOutsideLl;

    /**
     * Date picker shown by the date button. Its listener, set in initView, updates both
     * selectedDetailTime and the button label.
     */
    private TimePopupWindow pwTime;
    /**
     * Used only in initView to build the first month-day label.
     */
    private Calendar cal;


    /**
     * Label text of the last tapped category icon. It is null until an icon is tapped, and saving
     * is refused while it is null or empty.
     */
    private String selectedName = null;
    /**
     * Date text in yyyy-MM-dd form. It starts as today and is replaced when a date is picked; it
     * is stored unchanged in the Shell.
     */
    private String selectedDetailTime = null;
    /**
     * Filled from the remark view only when the save handler runs.
     */
    private String selectedRemark = null;


    private ShellDao shellDao;
    /**
     * Rebuilt on each title tap; itemsOnClick dismisses whichever instance is current.
     */
    private ShellSelectDialog shellSelectDialog;

    /**
     * Back arrow handler: closes this screen without storing anything.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlay_second);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout, and initView then reads them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(R.string.shell_outlay_title);
        layoutRight.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.shell_outlay_title_finish);
        layoutBack.setOnClickListener(mGoBack);

        new MyApplication();
        // The DAO is taken from the application's session and used here only for insert.
        shellDao = MyApplication.getInstance().getSession().getShellDao();
        //时间和备注信息
        cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. Neither part is zero-padded, so month
        // index 2 and day 7 show as "3-7".
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        secondOutlayDetailTime.setText(String.valueOf(cal.get(Calendar.MONTH) + 1) + "-"
                + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // This default means a save without touching the date stores today.
        selectedDetailTime = sdf.format(new Date());
        Log.v("******", selectedDetailTime);
        // Year-month-day picker, opened later from the date button.
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String detailDate = HomeSecondFragment.getTime(date).trim();
                selectedDetailTime = detailDate;
                // substring(5) drops the first five characters, a "yyyy-" prefix if getTime
                // returns that shape. replaceFirst then strips only the month's leading zeros, so
                // "03-07" shows as "3-07" while the day keeps its zero.
                String time = detailDate.substring(5);
                secondOutlayDetailTime.setText(time.replaceFirst("^0*", ""));
            }
        });

        //标题切换收入支出页面
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog on every tap, wired to itemsOnClick so that its buttons are handled
                // there.
                shellSelectDialog = new ShellSelectDialog(OutlaySecondActivity.this, itemsOnClick);
                shellSelectDialog.showAtLocation((View) findViewById(R.id.second_outlay_outside_ll),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 10, 10);
                // The window drops to half alpha while the dialog is up. The dismiss listener
                // below restores full alpha whichever way the dialog closes.
                setBackground(0.5f);
                shellSelectDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        setBackground(1f);
                    }
                });
            }
        });

        //记录入库
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A switch on the constant 0 always enters case 0. It exists so that each failed
                // check can leave with break before anything is inserted.
                switch (0) {
                    case 0:
                        // An empty amount shows a toast and stops the save.
                        if ("".equals(secondOutlayDetailMoney.getText().toString()) ||
                                secondOutlayDetailMoney.getText().toString() == null) {
                            Toast.makeText(OutlaySecondActivity.this, "请选择账单金额",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // If no category icon has been tapped, a toast is shown and the save
                        // stops.
                        if ("".equals(selectedName) || selectedName == null) {
                            Toast.makeText(OutlaySecondActivity.this, "请选择账单标签",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if ("".equals(secondOutlayDetailRemark.getText())) {
                            selectedRemark = null;
                        } else {
                            selectedRemark = secondOutlayDetailRemark.getText().toString();
                        }
                        Log.v("******", "这里是：" + selectedDetailTime);
                        // The amount is stored as a whole number. Integer.parseInt throws
                        // NumberFormatException for text such as "12.5" or values above
                        // 2147483647, so such input shows a toast and nothing is stored.
                        int money;
                        try {
                            money = Integer.parseInt(secondOutlayDetailMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(OutlaySecondActivity.this, "请输入正确的账单金额",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // The stored date is the full selectedDetailTime, not the short month-day
                        // label shown on the button.
                        Shell shell = new Shell(null, money,
                                selectedName, selectedDetailTime, selectedRemark, "1");
                        Log.v("+++", "" + money);
                        Log.v("+++", selectedName);
                        Log.v("+++", secondOutlayDetailTime.getText().toString());
                        Log.v("+++", secondOutlayDetailRemark.getText().toString());
                        // Reached only after the amount, category and integer parse all pass. The
                        // row is inserted before MainSecondActivity is opened.
                        shellDao.insert(shell);
                        Intent intent = new Intent(OutlaySecondActivity.this, MainSecondActivity.class);
                        intent.putExtra("id", 1);
                        startActivity(intent);
                        break;

                }
            }
        });

    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismissing also fires the dismiss listener set at the title tap, which restores
            // alpha; each branch below sets 1f again as well.
            shellSelectDialog.dismiss();
            switch (v.getId()) {
                case R.id.dialog_income:
                    Intent intent = new Intent();
                    // Only the income choice leaves this screen. The outlay and cancel choices,
                    // like any other id, just restore alpha and stay here.
                    intent.setClass(OutlaySecondActivity.this, IncomeSecondActivity.class);
                    startActivity(intent);
                    setBackground(1f);
                    break;
                case R.id.dialog_outlay:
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
     * 设置添加屏幕的背景透明度
     * parma : bgAlpha 0.0~1.0
     */
    public void setBackground(float bgAlpha) {
        // The alpha applies to this activity's whole window: 0.5f makes it half transparent and 1f
        // fully opaque. setAttributes is what applies the new value. FLAG_DIM_BEHIND is added on
        // every call and not cleared in this method.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //切换选中标签的图片
    private void show(int index) {
        // Index order 0 to 9 is common, repast, shopping, traffic, recreation, housing, apparel,
        // snacks, communication, home. Each icon compares the index with its own number, so for 0
        // to 9 exactly one shows its selected drawable, and for any other value all show the
        // normal drawable.
        secondOutlayCommonIv.setImageResource(index == 0?
                R.drawable.shell_common_selected_icon :
                R.drawable.shell_common_normal_icon);
        secondOutlayRepastIv.setImageResource(index == 1?
                R.drawable.shell_repast_selected_icon :
                R.drawable.shell_repast_normal_icon);
        secondOutlayShoppingIv.setImageResource(index == 2?
                R.drawable.shell_shopping_selected_icon :
                R.drawable.shell_shopping_normal_icon);
        secondOutlayTrafficIv.setImageResource(index == 3?
                R.drawable.shell_traffic_selected_icon :
                R.drawable.shell_traffic_normal_icon);
        secondOutlayRecreationIv.setImageResource(index == 4?
                R.drawable.shell_recreation_selected_icon:
                R.drawable.shell_recreation_normal_icon);
        secondOutlayHousingIv.setImageResource(index == 5?
                R.drawable.shell_housing_selected_icon:
                R.drawable.shell_housing_normal_icon);
        secondOutlayApparelIv.setImageResource(index == 6?
                R.drawable.shell_apparel_selected_icon:
                R.drawable.shell_apparel_normal_icon);
        secondOutlaySnacksIv.setImageResource(index == 7?
                R.drawable.shell_snacks_selected_icon:
                R.drawable.shell_snacks_normal_icon);
        secondOutlayCommunicationIv.setImageResource(index == 8?
                R.drawable.shell_communication_selected_icon:
                R.drawable.shell_communication_normal_icon);
        secondOutlayHomeIv.setImageResource(index == 9?
                R.drawable.shell_home_selected_icon:
                R.drawable.shell_home_normal_icon);
    }

    //点击事件
         @OnClick({R.id.second_outlay_common_iv, R.id.second_outlay_repast_iv,
             R.id.second_outlay_shopping_iv, R.id.second_outlay_traffic_iv,
             R.id.second_outlay_recreation_iv, R.id.second_outlay_housing_iv,
             R.id.second_outlay_apparel_iv, R.id.second_outlay_snacks_iv,
             R.id.second_outlay_communication_iv, R.id.second_outlay_home_iv,
             R.id.second_outlay_detail_money, R.id.second_outlay_detail_time,
             R.id.second_outlay_detail_remark})
         public void onClick(View view){
             // Each icon case highlights that icon through show and copies the matching label's
             // text into selectedName, so the stored category is whatever text the label displays.
             // Tapping an icon again simply repeats the same assignment.
             switch (view.getId()){
                 case R.id.second_outlay_common_iv:
                     show(0);
                     selectedName = secondOutlayCommonTv.getText().toString();
                     break;
                 case R.id.second_outlay_repast_iv:
                     show(1);
                     selectedName = secondOutlayRepastTv.getText().toString();
                     break;
                 case R.id.second_outlay_shopping_iv:
                     show(2);
                     selectedName = secondOutlayShoppingTv.getText().toString();
                     break;
                 case R.id.second_outlay_traffic_iv:
                     show(3);
                     selectedName = secondOutlayTrafficTv.getText().toString();
                     break;
                 case R.id.second_outlay_recreation_iv:
                     show(4);
                     selectedName = secondOutlayRecreationTv.getText().toString();
                     break;
                 case R.id.second_outlay_housing_iv:
                     show(5);
                     selectedName = secondOutlayHousingTv.getText().toString();
                     break;
                 case R.id.second_outlay_apparel_iv:
                     show(6);
                     selectedName = secondOutlayApparelTv.getText().toString();
                     break;
                 case R.id.second_outlay_snacks_iv:
                     show(7);
                     selectedName = secondOutlaySnacksTv.getText().toString();
                     break;
                 case R.id.second_outlay_communication_iv:
                     show(8);
                     selectedName = secondOutlayCommunicationTv.getText().toString();
                     break;
                 case R.id.second_outlay_home_iv:
                     show(9);
                     selectedName = secondOutlayHomeTv.getText().toString();
                     break;
                 case R.id.second_outlay_detail_money:
                     // Shows the cursor once the amount field is tapped.
                     secondOutlayDetailMoney.setCursorVisible(true);
                     break;
                 case R.id.second_outlay_detail_time:
                     // The first tap installs this listener, replacing the one bound by
                     // ButterKnife, and runs it at once. Every tap opens the picker, preselected
                     // to now.
                     secondOutlayDetailTime.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             pwTime.showAtLocation(secondOutlayDetailTime,
                                     Gravity.BOTTOM, 0, 0, new Date());
                         }
                     });
                     secondOutlayDetailTime.performClick();
                     break;
                 case R.id.second_outlay_detail_remark:
                     // Same pattern as the date button: every tap opens RemarkActivity with request
                     // code 1.
                     secondOutlayDetailRemark.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             Intent intent = new Intent();
                             intent.setClass(OutlaySecondActivity.this, RemarkActivity.class);
                             startActivityForResult(intent, 1);
                         }
                     });
                     secondOutlayDetailRemark.performClick();
                     break;
                 default:break;
             }
         }

    //备注页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 (the remark screen) with result code 2 updates the remark. Any other
        // result, such as leaving with back (RESULT_CANCELED, 0), keeps the previous text.
        if (requestCode == 1 && resultCode == 2){
            String remarkBack = data.getStringExtra("remark");
            secondOutlayDetailRemark.setText(remarkBack);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking. The onResume and onPause calls are made in these two
        // matching lifecycle methods so that they stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
