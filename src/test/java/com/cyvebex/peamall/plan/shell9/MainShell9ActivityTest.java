/*
 * Tests the bookkeeping screens reached from MainShell9Activity. Records are stored through the
 * Shell9InfoDao from the application session, and the stub server is used only for login. add()
 * saves one record through Chargeshell9Activity and waits until the DAO count grows. The overview
 * totals, the budget, the statistics pie and list, and the date range are then read back from the
 * main screen, often after pause and resume or on a newly built main screen. The test dates come
 * from the current month, so the expected labels follow the clock.
 */
package com.cyvebex.peamall.plan.shell9;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvebex.peamall.AboutUsDetailActivity;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.green.Shell9InfoDao;
import com.cyvebex.peamall.plan.shell9.activity.Chargeshell9Activity;
import com.cyvebex.peamall.plan.shell9.activity.DateShell9Activity;
import com.cyvebex.peamall.plan.shell9.activity.MainShell9Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookkeeping (switch code 11), driven from MainShell9Activity. */
@RunWith(RobolectricTestRunner.class)
public class MainShell9ActivityTest {

    /**
     * The code for this number is read back from StubServer.lastCode.
     */
    private static final String MOBILE = "13900000011";
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR);
    /**
     * Calendar months are zero-based, hence the +1. With %02d, month 3 formats as "03", so day1
     * ends in "-03-01".
     */
    private final int month = now.get(Calendar.MONTH) + 1;
    private final String day1 = String.format("%d-%02d-01", year, month);
    private final String day2 = String.format("%d-%02d-02", year, month);

    @After
    public void tearDown() {
        // Closes the database opened through the application session, so it is not left open when
        // the next test starts.
        MyApplication.getInstance().getSession().getDatabase().close();
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static ActivityController<MainShell9Activity> main() {
        ActivityController<MainShell9Activity> main = Robolectric.buildActivity(MainShell9Activity.class).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void tab(Activity main, int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Adds one record on Chargeshell9Activity: the category at position of the income or outlay side. */
    private static void add(Activity from, String date, boolean income, int position, String money) {
        // Switches to the charge tab first and then taps iv_charge on it.
        tab(from, R.id.rb_charge);
        click(from.findViewById(R.id.iv_charge));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Chargeshell9Activity.class.getName(), intent.getComponent().getClassName());
        Chargeshell9Activity charge = Robolectric.buildActivity(Chargeshell9Activity.class, intent).setup().get();
        if (income) {
            // Switches the category grid to the income side before the position is picked.
            click(charge.findViewById(R.id.tv_income));
        }
        GridView sorts = charge.findViewById(R.id.gv_sort);
        sorts.performItemClick(null, position, position);
        ((EditText) charge.findViewById(R.id.et_money)).setText(money);
        int[] ymd = CalendarUtil.StrToDate(date);
        ((DatePicker) charge.findViewById(R.id.dp_day)).updateDate(ymd[0], ymd[1] - 1, ymd[2]);
        Shell9InfoDao dao = MyApplication.getInstance().getSession().getShell9InfoDao();
        long before = dao.count();
        click(charge.findViewById(R.id.btn_save));
        // isFinishing shows that the save was accepted. The DAO count is then awaited, because the
        // test waits for the insert instead of checking the count at once.
        assertTrue(charge.isFinishing());
        TestNet.await(() -> dao.count() == before + 1);
    }

    /** Lays the list out and returns the texts of the row at position. */
    private static String row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_charge);
        // The list is laid out 4000 high so every row in these tests is bound and has a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView date = row.findViewById(R.id.tv_date);
        // Date rows carry tv_date. Record rows are read as "name money", for example "购物 25.5".
        if (date != null) {
            return date.getText().toString();
        }
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_money)).getText();
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_charge)).getAdapter().getItemCount();
    }

    private static View popup(int id) {
        // Checks that the latest popup is showing before looking up a view inside it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private static String pie(Activity a) {
        // The pie's content description holds its centre label, for example "总收入 1,234.50".
        return a.findViewById(R.id.pc_one).getContentDescription().toString();
    }

    /**
     * The pie is laid out at 480 by 300, so (240, 150) is its centre. A down event and an up event
     * 50 ms later make one tap there.
     */
    private static void tapPieCentre(Activity a) {
        View pie = a.findViewById(R.id.pc_one);
        pie.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pie.layout(0, 0, 480, 300);
        long t = SystemClock.uptimeMillis();
        float x = 240;
        float y = 150;
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void overviewShowsTheMonthAndRecordsAddedByDay() {
        ActivityController<MainShell9Activity> controller = main();
        MainShell9Activity main = controller.get();
        assertEquals(month + "月", text(main, R.id.tv_top));
        assertEquals(month + "月剩余预算", text(main, R.id.tv_budget_describe));
        assertEquals(month + "月支出", text(main, R.id.tv_expenditure_describe));
        assertEquals(month + "月收入", text(main, R.id.tv_incom_describe));
        assertEquals("0.0", text(main, R.id.tv_budget));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_default).getVisibility());

        click(main.findViewById(R.id.iv_charge));
        Chargeshell9Activity charge = Robolectric.buildActivity(Chargeshell9Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Saving with no amount shows a toast and keeps the charge screen open.
        click(charge.findViewById(R.id.btn_save));
        assertEquals("请输入金额", toast());
        assertFalse(charge.isFinishing());

        add(main, day1, false, 3, "25.5");
        add(main, day2, true, 0, "100");
        add(main, day2, false, 0, "10");
        // Records are keyed by CalendarUtil.getTime of the day multiplied by 1000. Outlay position
        // 3 stores 25.5 as shopping and as expenditure.
        Shell9Info first = MyApplication.getInstance().getSession().getShell9InfoDao().load(CalendarUtil.getTime(day1) * 1000);
        assertEquals(day1, first.getDate());
        assertEquals(25.5, first.getShopping(), 0);
        assertEquals(25.5, first.getExpenditure(), 0);
        assertEquals(0, first.getIncome(), 0);

        // Totals refresh on resume: expenditure is 25.5 + 10 = 35.5 and income is 100.0. The five
        // rows are two date headers followed by their three records.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("35.5", text(main, R.id.tv_expenditure));
        assertEquals("100.0", text(main, R.id.tv_income));
        assertEquals(View.GONE, main.findViewById(R.id.ll_default).getVisibility());
        assertEquals(5, rows(main));
        assertEquals(day1.substring(5), row(main, 0));
        assertEquals("购物 25.5", row(main, 1));
        assertEquals(day2.substring(5), row(main, 2));
        assertEquals("工资 100.0", row(main, 3));
        assertEquals("餐饮 10.0", row(main, 4));
    }

    @Test
    public void budgetIsSetForTheMonthAndTheMonthCanBeChanged() {
        MainShell9Activity main = main().get();
        add(main, day1, false, 0, "40");
        click(main.findViewById(R.id.ll_budget));
        ((EditText) popup(R.id.et_budget)).setText("500");
        click(popup(R.id.s_right));
        assertEquals("460.0", text(main, R.id.tv_budget));
        click(main.findViewById(R.id.ll_budget));
        // Confirming with the field left as it was keeps 460.0.
        click(popup(R.id.s_right));
        assertEquals("460.0", text(main, R.id.tv_budget));
        click(main.findViewById(R.id.ll_budget));
        ((EditText) popup(R.id.et_budget)).setText(".");
        click(popup(R.id.s_right));
        assertEquals("请输入正确的预算金额", toast());
        assertEquals("460.0", text(main, R.id.tv_budget));

        add(main, day1, false, 1, "60");
        ActivityController<MainShell9Activity> controller = main();
        MainShell9Activity again = controller.get();
        // A newly built screen keeps the budget and counts both outlays: 500 - 40 - 60 = 400.0.
        assertEquals("400.0", text(again, R.id.tv_budget));
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        click(again.findViewById(R.id.ll_top));
        ((DatePicker) popup(R.id.dp_picker)).updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), 1);
        // s_left cancels the month picker, so the screen still shows the current month.
        click(popup(R.id.s_left));
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(month + "月", text(again, R.id.tv_top));
        assertEquals("400.0", text(again, R.id.tv_budget));
        click(again.findViewById(R.id.ll_top));
        ((DatePicker) popup(R.id.dp_picker)).updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), 1);
        // s_right confirms the picker. The previous month has no budget and no records, so it
        // shows 0.0 and the empty view.
        click(popup(R.id.s_right));
        assertEquals((before.get(Calendar.MONTH) + 1) + "月", text(again, R.id.tv_top));
        assertEquals("0.0", text(again, R.id.tv_budget));
        assertEquals("0.0", text(again, R.id.tv_expenditure));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_default).getVisibility());
    }

    @Test
    public void statisticsPieShowsTheTotalAndSwitchesSidesAtItsCentre() {
        MainShell9Activity main = main().get();
        tab(main, R.id.rb_statistics);
        // With no records, the statistics tab shows ll_bill.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bill).getVisibility());

        add(main, day1, true, 1, "1000");
        add(main, day1, true, 0, "234.5");
        tab(main, R.id.rb_statistics);
        // The income total, 1000 + 234.5, is shown with grouping and two decimals. The statistics
        // list shows the full date, while the overview rows show only month and day.
        assertEquals("总收入 1,234.50", pie(main));
        assertEquals(View.GONE, main.findViewById(R.id.ll_bill).getVisibility());
        assertEquals(day1, row(main, 0));
        assertEquals("投资 1000.0", row(main, 1));

        add(main, day2, false, 2, "12");
        tab(main, R.id.rb_statistics);
        // Once an outlay exists the pie shows the outlay side, and each tap on its centre switches
        // between the two sides.
        assertEquals("总支出 12.00", pie(main));
        tapPieCentre(main);
        assertEquals("总收入 1,234.50", pie(main));
        tapPieCentre(main);
        assertEquals("总支出 12.00", pie(main));
    }

    @Test
    public void dateRangeComesBackFromThePresetsAndThePickers() {
        MainShell9Activity main = main().get();
        // Picks a month other than the current one, so the record falls outside the default range.
        int other = month == 1 ? 2 : 1;
        add(main, String.format("%d-%02d-10", year, other), false, 0, "8");
        tab(main, R.id.rb_statistics);
        int last = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The default range runs from the 1st to the last day of the current month, so the record
        // from the other month is hidden and ll_bill shows.
        assertEquals(month + "月1号 - " + month + "月" + last + "号", text(main, R.id.tv_top));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bill).getVisibility());

        DateShell9Activity date = pickDates(main);
        // tv_right sets the whole year, from January 1 to December 31, which brings the record in
        // at row 1.
        click(date.findViewById(R.id.tv_right));
        Intent range = ensure(main, date);
        assertArrayEquals(new int[]{year, 1, 1}, range.getIntArrayExtra("startDate"));
        assertArrayEquals(new int[]{year, 12, 31}, range.getIntArrayExtra("endDate"));
        assertEquals("1月1号 - 12月31号", text(main, R.id.tv_top));
        assertEquals("餐饮 8.0", row(main, 1));

        date = pickDates(main);
        // tv_left sets the current month again, ending on its last day, so the list is empty once
        // more.
        click(date.findViewById(R.id.tv_left));
        range = ensure(main, date);
        assertArrayEquals(new int[]{year, month, last}, range.getIntArrayExtra("endDate"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bill).getVisibility());

        date = pickDates(main);
        ((DatePicker) date.findViewById(R.id.dpPicker1)).updateDate(year, other - 1, 3);
        ((DatePicker) date.findViewById(R.id.dpPicker2)).updateDate(year, other - 1, 20);
        // A custom range from the 3rd to the 20th of the other month includes the record dated the
        // 10th, so ll_bill is hidden.
        range = ensure(main, date);
        assertArrayEquals(new int[]{year, other, 3}, range.getIntArrayExtra("startDate"));
        assertEquals(other + "月3号 - " + other + "月20号", text(main, R.id.tv_top));
        assertEquals(View.GONE, main.findViewById(R.id.ll_bill).getVisibility());
    }

    private static DateShell9Activity pickDates(MainShell9Activity main) {
        click(main.findViewById(R.id.ll_top));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The date picker is started for a result with request code 0, which ensure passes back.
        assertEquals(0, started.requestCode);
        return Robolectric.buildActivity(DateShell9Activity.class, started.intent).setup().get();
    }

    /** Taps ensure and hands the result to the main screen as the system would. */
    private static Intent ensure(MainShell9Activity main, DateShell9Activity date) {
        click(date.findViewById(R.id.btn_ensure));
        assertTrue(date.isFinishing());
        assertEquals(12, shadowOf(date).getResultCode());
        Intent data = shadowOf(date).getResultIntent();
        // The result code is 12. onActivityResult is called directly with the date screen's result
        // intent, because nothing delivers it from the separately built date screen.
        main.onActivityResult(0, 12, data);
        ShadowLooper.idleMainLooper();
        return data;
    }

    @Test
    public void myTabLogsInThenShowsTheVersionAndAbout() {
        // Only this test needs the server, so it is started here.
        TestNet.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("860000000000011");
        MainShell9Activity main = main().get();
        tab(main, R.id.rb_my);
        TextView getCode = main.findViewById(R.id.s_btn_ac);
        EditText mobile = main.findViewById(R.id.s_et_zhh);
        EditText code = main.findViewById(R.id.s_et_pwd);
        click(getCode);
        assertEquals("请输入手机号", toast());
        mobile.setText("1390000");
        click(main.findViewById(R.id.s_ib_login));
        // A seven-digit number is refused locally before any request.
        assertEquals("请输入正确的手机号", toast());
        mobile.setText("23900000011");
        click(getCode);
        // An eleven-digit number starting with 2 passes the local check, so the test waits for the
        // server's answer.
        TestNet.await(() -> "手机号码格式不正确".equals(toast()));

        mobile.setText(MOBILE);
        click(main.findViewById(R.id.s_ib_login));
        assertEquals("请输入验证码", toast());
        click(getCode);
        // The code button counts down after a successful send, and "59s" shows that the countdown
        // has started.
        TestNet.await(() -> "59s".equals(getCode.getText().toString()));
        code.setText("x");
        click(main.findViewById(R.id.s_ib_login));
        TestNet.await(() -> "验证码错误".equals(toast()));
        // The correct code is the one the server last issued for MOBILE.
        code.setText(StubServer.lastCode(MOBILE));
        click(main.findViewById(R.id.s_ib_login));
        // After login the My tab shows tv_v, and the test waits until that view exists.
        TestNet.await(() -> main.findViewById(R.id.tv_v) != null);
        assertFalse(new IsLoginSet(main).getState());
        assertEquals("V2.0", text(main, R.id.tv_v));

        MainShell9Activity again = main().get();
        tab(again, R.id.rb_my);
        // A newly built main screen opens the My tab straight to the logged-in content.
        assertEquals("V2.0", text(again, R.id.tv_v));
        click(again.findViewById(R.id.ll_about));
        assertEquals(AboutUsDetailActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackPressWithinASecondExits() {
        MainShell9Activity main = main().get();
        main.onBackPressed();
        // The first back press only shows a toast. A second one right after it finishes the
        // screen.
        assertEquals("再点击一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
