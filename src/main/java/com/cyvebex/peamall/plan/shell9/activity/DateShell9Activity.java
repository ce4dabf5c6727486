/*
 * Runs a screen for picking a date range, using two DatePickers for the start and end dates. It
 * reads the range from the launching intent as int arrays of {year, month 1–12, day}, shows it in
 * the pickers and in a header text, and sends the result back with code 12. The startDate and
 * endDate fields are shared by every picker listener and by the tab presets, so whatever those
 * wrote last is what "ensure" returns. mCalendar is reused only to turn the start date into the
 * end picker's minimum in milliseconds.
 */
package com.cyvebex.peamall.plan.shell9.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.shell9.CalendarUtil;
import com.cyvebex.peamall.utils.KeyboardUtils;

import java.util.Calendar;
import java.util.List;

public class DateShell9Activity extends BaseShell9Activity implements View.OnClickListener {


    @BindView(R.id.shell9_head)
    ImageView shell9Head;
    @BindView(R.id.shell9_back)
    ImageView shell9Back;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.dpPicker1)
    DatePicker dpPicker1;
    @BindView(R.id.dpPicker2)
    DatePicker dpPicker2;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.tv_head_date)
    TextView tvHeadDate;
    private Calendar mCalendar;
    private int mYear, mMonth, mDay;

    int[] startDate = new int[3];
    int[] endDate = new int[3];
    private Intent mIntent;

    @Override
    public int initLayoutId() {
        return R.layout.activity_date_shell9;
    }

    @Override
    protected void initView() {
        // Tapping the start picker hides the soft keyboard.
        dpPicker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(view);
            }
        });
        // The left (month) tab starts out highlighted, even though the first dates come from the
        // intent.
        tvLeft.setSelected(true);
        mCalendar = Calendar.getInstance();
        mIntent = getIntent();
        // Both extras are needed with at least three elements each; getIntArrayExtra gives null
        // for a missing key, and setDate1 would then fail on indexing.
        startDate = mIntent.getIntArrayExtra("startDate");
        endDate = mIntent.getIntArrayExtra("endDate");
        // setDate1 runs first so the end picker's minimum date is set before setDate2 calls init
        // on that picker.
        setDate1(startDate);
        setDate2(endDate);
        // For {2020,3,5} and {2020,4,1} this gives "3月5号 - 4月1号"; the header is set only here, so
        // later picker changes leave it as it is.
        String mTime = startDate[1] + "月" + startDate[2] + "号" + " - " + endDate[1] + "月" + endDate[2] + "号";
        tvHeadDate.setText(mTime);
    }

    private void setDate1(int[] startDate) {
        // The shown date becomes the stored one, so "ensure" returns a preset's range too.
        this.startDate = startDate;
        // DatePicker months run from 0, so the stored 1-based month is reduced by one here and
        // raised by one in the listener; March is stored as 3 and passed as 2.
        dpPicker1.init(startDate[0], startDate[1] - 1, startDate[2], new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DateShell9Activity.this.startDate[0] = year;
                DateShell9Activity.this.startDate[1] = monthOfYear + 1;
                DateShell9Activity.this.startDate[2] = dayOfMonth;
                mCalendar.set(Calendar.YEAR, DateShell9Activity.this.startDate[0]);
                mCalendar.set(Calendar.MONTH, (DateShell9Activity.this.startDate[1]) - 1);
                mCalendar.set(Calendar.DAY_OF_MONTH, DateShell9Activity.this.startDate[2]);
                // Raising the end picker's minimum can move its date forward, so endDate is copied
                // back from the picker to stay the same as what it shows.
                dpPicker2.setMinDate(mCalendar.getTimeInMillis());
                DateShell9Activity.this.endDate[0] = dpPicker2.getYear();
                DateShell9Activity.this.endDate[1] = dpPicker2.getMonth() + 1;
                DateShell9Activity.this.endDate[2] = dpPicker2.getDayOfMonth();
            }
        });
        // The end picker's minimum is the start date just shown
        mCalendar.set(Calendar.YEAR, this.startDate[0]);
        mCalendar.set(Calendar.MONTH, this.startDate[1] - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, this.startDate[2]);
        dpPicker2.setMinDate(mCalendar.getTimeInMillis());
    }

    /**
     * Unlike the start listener, this one only records the end date and puts no limit on the start
     * picker.
     */
    private void setDate2(int[] endDate) {
        this.endDate = endDate;
        dpPicker2.init(endDate[0], endDate[1] - 1, endDate[2], new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DateShell9Activity.this.endDate[0] = year;
                DateShell9Activity.this.endDate[1] = monthOfYear + 1;
                DateShell9Activity.this.endDate[2] = dayOfMonth;

            }
        });

    }

    @Override
    protected void initPresenter() {
        // The tab and button listeners are set here instead of in initView.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        btnEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                tvLeft.setSelected(true);
                tvRight.setSelected(false);
                // Items 0 and 1 of the preset list are parsed by CalendarUtil.StrToDate into start
                // and end arrays in the same {year, month, day} form.
                List<String> dataMonth = CalendarUtil.getMonthData();
                int[] monthStart = CalendarUtil.StrToDate(dataMonth.get(0));
                setDate1(monthStart);
                int[] monthEnd = CalendarUtil.StrToDate(dataMonth.get(1));
                setDate2(monthEnd);
                break;
            case R.id.tv_right:
                tvLeft.setSelected(false);
                tvRight.setSelected(true);
                List<String> dataYear = CalendarUtil.getYearData();
                int[] yearStart = CalendarUtil.StrToDate(dataYear.get(0));
                setDate1(yearStart);
                int[] yearEnd = CalendarUtil.StrToDate(dataYear.get(1));
                setDate2(yearEnd);

                break;
            case R.id.btn_ensure:
                // The incoming intent is reused, so any other extras it carried go back to the
                // caller as well.
                mIntent.putExtra("startDate", startDate);
                mIntent.putExtra("endDate", endDate);
                // MainShell9Activity acts only on result code 12 (with request code 0).
                setResult(12, mIntent);
                finish();
                break;
        }
    }
}
