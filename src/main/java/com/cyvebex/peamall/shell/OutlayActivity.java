/*
 * Records one expense entry. The user taps one of ten category icons, types a whole-number amount,
 * picks a date in a popup picker and gets a remark from RemarkActivity. These choices collect in
 * selectedName, selectedDetailTime and the remark view. Tapping the finish text checks the amount
 * and category, builds a Shell, inserts it through ShellDao and opens PocketBookActivity. Tapping
 * the title opens a selection popup that can switch to IncomeActivity; the window is dimmed while
 * that popup is open and restored when it closes.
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

public class OutlayActivity extends ShellBaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate. Each category has a layout, a label and an
     * icon; the label's text is what gets saved as the category.
     */
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.shell_outlay_common_ll)
    LinearLayout shellOutlayCommonLl;
    @BindView(R.id.shell_outlay_common_tv)
    TextView shellOutlayCommonTv;
    @BindView(R.id.shell_outlay_common_iv)
    ImageView shellOutlayCommonIv;
    @BindView(R.id.shell_outlay_repast_ll)
    LinearLayout shellOutlayRepastLl;
    @BindView(R.id.shell_outlay_repast_tv)
    TextView shellOutlayRepastTv;
    @BindView(R.id.shell_outlay_repast_iv)
    ImageView shellOutlayRepastIv;
    @BindView(R.id.shell_outlay_shopping_ll)
    LinearLayout shellOutlayShoppingLl;
    @BindView(R.id.shell_outlay_shopping_tv)
    TextView shellOutlayShoppingTv;
    @BindView(R.id.shell_outlay_shopping_iv)
    ImageView shellOutlayShoppingIv;
    @BindView(R.id.shell_outlay_traffic_ll)
    LinearLayout shellOutlayTrafficLl;
    @BindView(R.id.shell_outlay_traffic_tv)
    TextView shellOutlayTrafficTv;
    @BindView(R.id.shell_outlay_traffic_iv)
    ImageView shellOutlayTrafficIv;
    @BindView(R.id.shell_outlay_recreation_ll)
    LinearLayout shellOutlayRecreationLl;
    @BindView(R.id.shell_outlay_recreation_tv)
    TextView shellOutlayRecreationTv;
    @BindView(R.id.shell_outlay_recreation_iv)
    ImageView shellOutlayRecreationIv;
    @BindView(R.id.shell_outlay_housing_ll)
    LinearLayout shellOutlayHousingLl;
    @BindView(R.id.shell_outlay_housing_tv)
    TextView shellOutlayHousingTv;
    @BindView(R.id.shell_outlay_housing_iv)
    ImageView shellOutlayHousingIv;
    @BindView(R.id.shell_outlay_apparel_ll)
    LinearLayout shellOutlayApparelLl;
    @BindView(R.id.shell_outlay_apparel_tv)
    TextView shellOutlayApparelTv;
    @BindView(R.id.shell_outlay_apparel_iv)
    ImageView shellOutlayApparelIv;
    @BindView(R.id.shell_outlay_snacks_ll)
    LinearLayout shellOutlaySnacksLl;
    @BindView(R.id.shell_outlay_snacks_tv)
    TextView shellOutlaySnacksTv;
    @BindView(R.id.shell_outlay_snacks_iv)
    ImageView shellOutlaySnacksIv;
    @BindView(R.id.shell_outlay_communication_ll)
    LinearLayout shellOutlayCommunicationLl;
    @BindView(R.id.shell_outlay_communication_tv)
    TextView shellOutlayCommunicationTv;
    @BindView(R.id.shell_outlay_communication_iv)
    ImageView shellOutlayCommunicationIv;
    @BindView(R.id.shell_outlay_home_ll)
    LinearLayout shellOutlayHomeLl;
    @BindView(R.id.shell_outlay_home_tv)
    TextView shellOutlayHomeTv;
    @BindView(R.id.shell_outlay_home_iv)
    ImageView shellOutlayHomeIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shell_outlay_detail_money)
    EditText shellOutlayDetailMoney;
    @BindView(R.id.shell_outlay_detail_time)
    Button shellOutlayDetailTime;
    @BindView(R.id.shell_outlay_detail_remark)
    TextView shellOutlayDetailRemark;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;


    /**
     * Recreated on every title tap, so itemsOnClick dismisses the most recently shown instance.
     */
    private ShellSelectDialog shellSelectDialog;
    /**
     * Built once in initView; its listener is the only place selectedDetailTime changes after
     * start-up.
     */
    private TimePopupWindow pwTime;
    private ShellDao shellDao;
    /**
     * Read only in initView, to build the first month-day label on the time button.
     */
    private Calendar cal;
    // The currently selected type for database.
    private String selectedName = null;
    // The currently selected time for database.
    private String selectedDetailTime = null;
    // The currently entered remark for database.
    private String selectedRemark = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlay);
        // Binding has to happen before initView, which uses the injected views; it also wires the
        // @OnClick method below.
        ButterKnife.bind(this);
        initView();
    }

    // To init view and listen the event.
    private void initView() {
        titleTv.setText(R.string.shell_outlay_title);
        // Reveals the finish action; its click listener is attached further down in this method.
        layoutRight.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.shell_outlay_title_finish);
        // Go back through event.
        layoutBack.setOnClickListener(mGoBack);

        //The object below is connected to the database.
        MyApplication myApplication = new MyApplication();
        // Every save click inserts through this DAO, so it must be set before any click can reach
        // the finish handler.
        shellDao=myApplication.getInstance().getSession().getShellDao();

        // Calendar.MONTH counts from zero, so the label below adds one: a month index of 2 shows
        // as 3, followed by a dash and the day of the month.
        cal = Calendar.getInstance();
        // To set the time zone for spanning day.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // To show the current month and day.
        shellOutlayDetailTime.setText(String.valueOf(cal.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal.get(Calendar.DATE)));
        // To get current day for database.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd form is the default, so a save without opening the picker
        // still has a date. The formatter uses the device's default time zone, not the zone set on
        // cal.
        selectedDetailTime = sdf.format(new Date());
        Log.v("******",selectedDetailTime);
        // A picker with year, month and day columns; it is shown from the time case in onClick.
        pwTime = new TimePopupWindow(OutlayActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        //To show day selected to database.
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The full trimmed string from getTime is what gets stored; only the button label
                // is shortened below.
                String detailDate= PocketBookActivity.getTime(date).trim();
                selectedDetailTime = detailDate;
                // Drops the first five characters and then any leading zeros. For text of the form
                // YYYY-MM-DD this leaves MM-DD, so a month written 0M is shown as M.
                String time=detailDate.substring(5);
                shellOutlayDetailTime.setText(time.replaceFirst("^0*",""));
            }
        });


        // Open the income/outlay selection dialog.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each tap, with itemsOnClick handling its buttons.
                shellSelectDialog = new ShellSelectDialog(OutlayActivity.this, itemsOnClick);
                // Anchored to the layout's outer view, placed at the bottom centre and offset by
                // 10 pixels on each axis.
                shellSelectDialog.showAtLocation((View) OutlayActivity.this.findViewById(R.id.shell_outlay_outside_ll),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 10, 10);
                // Half alpha dims the activity window while the popup is open.
                setBackground(0.5f);
                // Restores full alpha however the popup closes, including a tap outside it, where
                // itemsOnClick is not called.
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
            public void onClick(View v) {
                // A switch on a constant only gives the handler a break target. The parse-failure
                // branch uses that break to leave without inserting.
                switch (0) {
                    default:
                    case 0:
                        // An empty amount is rejected first. A filled amount is then checked for a
                        // category before it is parsed.
                        if ("".equals(shellOutlayDetailMoney.getText().toString()) || shellOutlayDetailMoney.getText().toString() == null) {

                            Toast.makeText(OutlayActivity.this, "请选择账单金额", Toast.LENGTH_SHORT).show();

                        } else if ("".equals(selectedName) || selectedName == null) {

                            Toast.makeText(OutlayActivity.this, "请选择账单标签", Toast.LENGTH_SHORT).show();

                        } else {
                            // An empty remark is saved as null rather than as an empty string.
                            if ("".equals(shellOutlayDetailRemark.getText().toString())) {
                                selectedRemark = null;
                            } else {
                                selectedRemark = shellOutlayDetailRemark.getText().toString();
                            }
                            Log.v("******","这里是："+selectedDetailTime);
                            int money;
                            // Integer.parseInt accepts only whole numbers within int range. Text
                            // such as 12.5, or a value above 2147483647, throws, shows the error
                            // toast and skips the save.
                            try {
                                money = Integer.parseInt(shellOutlayDetailMoney.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(OutlayActivity.this, "请输入正确的账单金额", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // The id is passed as null, followed by amount, category label, date
                            // string, remark and the literal "1".
                            Shell shell=new Shell(null,money,selectedName,selectedDetailTime,selectedRemark,"1");
                            Log.v("+++",money+"");
                            Log.v("+++",selectedName);
                            Log.v("+++",shellOutlayDetailTime.getText().toString());
                            Log.v("+++",shellOutlayDetailRemark.getText().toString());
                            // After the insert this activity starts PocketBookActivity but does
                            // not finish itself.
                            shellDao.insert(shell);
                            Intent intent = new Intent();
                            intent.setClass(OutlayActivity.this, PocketBookActivity.class);
                            startActivity(intent);
                        }
                        break;
                }

            }
        });


    }

    /**
     * Sets the window alpha, for example 0.5f while the popup is open and 1f to restore it.
     * FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    public void setBackground(float backgrroud) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = backgrroud;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    // Go back through event.
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        // Used by the back layout. It opens PocketBookActivity, the same target as the system back
        // key.
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(OutlayActivity.this, PocketBookActivity.class);
            startActivity(intent);
        }
    };

    /**
     * super is not called, so the back key does not close this activity; it only starts
     * PocketBookActivity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(this, PocketBookActivity.class);
        startActivity(intent);
    }


    /**
     * Handles the buttons of the selection popup. Every branch resets the alpha to 1f, so the
     * window is not left dimmed.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed before any branch runs, so its dismiss listener also fires.
            shellSelectDialog.dismiss();
            switch (v.getId()) {
                // Only the income choice leaves this screen. The outlay choice keeps the user
                // here, because this screen already records expenses.
                case R.id.dialog_income:
                    Intent intent = new Intent();
                    intent.setClass(OutlayActivity.this, IncomeActivity.class);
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
     * Marks the icon at index num (0 to 9, in the order common to home) as selected and every
     * other icon as normal. A value outside that range shows all ten as normal.
     */
    private void show(int num) {
        shellOutlayCommonIv.setImageResource(num == 0 ? R.drawable.shell_common_selected_icon : R.drawable.shell_common_normal_icon);
        shellOutlayRepastIv.setImageResource(num == 1 ? R.drawable.shell_repast_selected_icon : R.drawable.shell_repast_normal_icon);
        shellOutlayShoppingIv.setImageResource(num == 2 ? R.drawable.shell_shopping_selected_icon : R.drawable.shell_shopping_normal_icon);
        shellOutlayTrafficIv.setImageResource(num == 3 ? R.drawable.shell_traffic_selected_icon : R.drawable.shell_traffic_normal_icon);
        shellOutlayRecreationIv.setImageResource(num == 4 ? R.drawable.shell_recreation_selected_icon : R.drawable.shell_recreation_normal_icon);
        shellOutlayHousingIv.setImageResource(num == 5 ? R.drawable.shell_housing_selected_icon : R.drawable.shell_housing_normal_icon);
        shellOutlayApparelIv.setImageResource(num == 6 ? R.drawable.shell_apparel_selected_icon : R.drawable.shell_apparel_normal_icon);
        shellOutlaySnacksIv.setImageResource(num == 7 ? R.drawable.shell_snacks_selected_icon : R.drawable.shell_snacks_normal_icon);
        shellOutlayCommunicationIv.setImageResource(num == 8 ? R.drawable.shell_communication_selected_icon : R.drawable.shell_communication_normal_icon);
        shellOutlayHomeIv.setImageResource(num == 9 ? R.drawable.shell_home_selected_icon : R.drawable.shell_home_normal_icon);
    }

    /**
     * One handler for the ten category icons and the three detail fields.
     */
    @OnClick({R.id.shell_outlay_common_iv, R.id.shell_outlay_repast_iv, R.id.shell_outlay_shopping_iv,
            R.id.shell_outlay_traffic_iv, R.id.shell_outlay_recreation_iv, R.id.shell_outlay_housing_iv,
            R.id.shell_outlay_apparel_iv, R.id.shell_outlay_snacks_iv, R.id.shell_outlay_communication_iv,
            R.id.shell_outlay_home_iv, R.id.shell_outlay_detail_money, R.id.shell_outlay_detail_time,R.id.shell_outlay_detail_remark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shell_outlay_common_iv:
                show(0);
                // The visible label text, not the index, becomes the category saved. Each case
                // pairs the icon's index with its own label.
                selectedName=shellOutlayCommonTv.getText().toString();
                break;
            case R.id.shell_outlay_repast_iv:
                show(1);
                selectedName=shellOutlayRepastTv.getText().toString();
                break;
            case R.id.shell_outlay_shopping_iv:
                show(2);
                selectedName=shellOutlayShoppingTv.getText().toString();
                break;
            case R.id.shell_outlay_traffic_iv:
                show(3);
                selectedName=shellOutlayTrafficTv.getText().toString();
                break;
            case R.id.shell_outlay_recreation_iv:
                show(4);
                selectedName=shellOutlayRecreationTv.getText().toString();
                break;
            case R.id.shell_outlay_housing_iv:
                show(5);
                selectedName=shellOutlayHousingTv.getText().toString();
                break;
            case R.id.shell_outlay_apparel_iv:
                show(6);
                selectedName=shellOutlayApparelTv.getText().toString();
                break;
            case R.id.shell_outlay_snacks_iv:
                show(7);
                selectedName=shellOutlaySnacksTv.getText().toString();
                break;
            case R.id.shell_outlay_communication_iv:
                show(8);
                selectedName=shellOutlayCommunicationTv.getText().toString();
                break;
            case R.id.shell_outlay_home_iv:
                show(9);
                selectedName=shellOutlayHomeTv.getText().toString();
                break;
            // Show the cursor in the amount field.
            case R.id.shell_outlay_detail_money:
                // Shows the cursor in the amount field when the field is tapped.
                shellOutlayDetailMoney.setCursorVisible(true);
                break;
            case R.id.shell_outlay_detail_time:
                // The first tap arrives through ButterKnife. Setting a new listener replaces the
                // bound one, so later taps open the picker directly, and performClick opens it on
                // this first tap. The picker always starts at the current date, not at the date
                // chosen last.
                shellOutlayDetailTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwTime.showAtLocation(shellOutlayDetailTime, Gravity.BOTTOM, 0, 0, new Date());
                    }
                });
                shellOutlayDetailTime.performClick();
                break;
            case R.id.shell_outlay_detail_remark:
                // Same replace-then-click pattern as the time button: later taps go straight to
                // RemarkActivity.
                shellOutlayDetailRemark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(OutlayActivity.this, RemarkActivity.class);
                        // Request code 1 is the value onActivityResult checks for.
                        startActivityForResult(intent,1);
                    }
                });
                shellOutlayDetailRemark.performClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 with request code 1 is read. The remark is placed in the view, and
        // the save handler reads it from there.
        if (requestCode==1&&resultCode==2){
            String s=data.getStringExtra("remark");
            shellOutlayDetailRemark.setText(s);
        }
    }

    /**
     * Umeng session tracking needs onResume and onPause called as a pair.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
