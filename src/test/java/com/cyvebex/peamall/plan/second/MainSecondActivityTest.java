/*
 * Robolectric tests for MainSecondActivity, the monthly ledger. Shell rows are inserted through
 * ShellTestKit's DAO, and the screen's totals, list and date title are checked for the current
 * month and after picking an earlier date. The budget gauge is set through an EditDialog and read
 * back from the Budget table, which is keyed by a "yyyy-MM" month. Login, the personal centre and
 * the double-back exit reuse shared ShellTestKit flows. TestNet starts before each test and the
 * database is closed after each one.
 */
package com.cyvebex.peamall.plan.second;

import android.widget.EditText;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.green.BudgetDao;
import com.cyvebex.peamall.shell.Shell;
import com.cyvebex.peamall.shell.ShellTestKit;
import com.cyvebex.peamall.shell.SideslipListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static com.cyvebex.peamall.shell.ShellTestKit.click;
import static com.cyvebex.peamall.shell.ShellTestKit.next;
import static com.cyvebex.peamall.shell.ShellTestKit.start;
import static com.cyvebex.peamall.shell.ShellTestKit.text;
import static com.cyvebex.peamall.shell.ShellTestKit.toast;
import static com.cyvebex.peamall.shell.ShellTestKit.type;
import static org.junit.Assert.assertEquals;

/** Variant 3 (switch code 3): MainSecondActivity with the month ledger, budget gauge and personal tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainSecondActivityTest {

    /**
     * The date uses the default time zone and the "yyyy-MM-dd" form that Shell rows are stored in.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The first seven characters give the "yyyy-MM" key the Budget table uses.
     */
    private final String month = today.substring(0, 7);

    @Before
    public void setUp() {
        TestNet.start();
    }

    @After
    public void tearDown() {
        ShellTestKit.closeDatabase();
    }

    @Test
    public void ledgerShowsAMonthSwipeDeletesAndChangesMonth() {
        // The arguments are id (null, so the DAO assigns one), amount, tag name, date, note and
        // type. Type "1" counts as outlay (shown negative) and "2" as income.
        ShellTestKit.shellDao().insert(new Shell(null, 300, "餐饮", today, null, "1"));
        ShellTestKit.shellDao().insert(new Shell(null, 1000, "工资", today, "奖金", "2"));
        // This row falls in another month, so only the two rows from today are listed at first.
        ShellTestKit.shellDao().insert(new Shell(null, 77, "交通", "2001-02-03", null, "1"));
        MainSecondActivity main = start(MainSecondActivity.class);
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // The title is month-day taken from a GMT+8 calendar, with neither part zero-padded here;
        // for example March 5 reads "3-5".
        assertEquals((now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH), text(main, R.id.title_tv));
        assertEquals("-300.0", text(main, R.id.home_second_outlay_count));
        assertEquals("1000.0", text(main, R.id.home_second_income_count));
        SideslipListView list = (SideslipListView) main.findViewById(R.id.home_second_list_detail);
        assertEquals(2, list.getAdapter().getCount());
        // Swiping the first row and deleting it removes one of the two rows.
        ShellTestKit.swipeAndDeleteFirstRow(list);

        click(main, R.id.title_tv);
        // The month is zero-based here: 1 selects February, and the title reads "2-03", with the
        // day padded this time.
        ShellTestKit.pickDate(2001, 1, 3);
        assertEquals("2-03", text(main, R.id.title_tv));
        assertEquals("-77.0", text(main, R.id.home_second_outlay_count));
        assertEquals("0.0", text(main, R.id.home_second_income_count));
        // After the switch the list holds only the 2001 row.
        assertEquals("交通", ((Shell) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void budgetGaugeIsSetThroughTheDialog() {
        ShellTestKit.shellDao().insert(new Shell(null, 300, "餐饮", today, null, "1"));
        MainSecondActivity main = start(MainSecondActivity.class);
        WaterWaveView gauge = (WaterWaveView) main.findViewById(R.id.home_second_wave);
        // The gauge's content description carries its state: "设置预算" while this month has no
        // budget.
        assertEquals("设置预算", gauge.getContentDescription().toString());

        // Confirming with empty input only shows a toast and stores nothing. Cancelling with 1000
        // typed also leaves the budget unset.
        EditDialog dialog = openBudget(gauge, "");
        dialog.findViewById(R.id.second_edit_dialog_pos).performClick();
        assertEquals("确定", toast());
        assertEquals("设置预算", gauge.getContentDescription().toString());

        openBudget(gauge, "1000").findViewById(R.id.second_edit_dialog_neg).performClick();
        assertEquals("取消", toast());
        assertEquals("设置预算", gauge.getContentDescription().toString());

        openBudget(gauge, "1000").findViewById(R.id.second_edit_dialog_pos).performClick();
        // 1000 budget minus 300 spent leaves 700.0 remaining, and the amount is stored under this
        // month.
        assertEquals("预算剩余 700.0", gauge.getContentDescription().toString());
        assertEquals(1000, budgetOfThisMonth());

        openBudget(gauge, "200").findViewById(R.id.second_edit_dialog_pos).performClick();
        // 200 minus 300 is -100, shown as an overdraft of 100.0. The month keeps a single row, now
        // holding 200.
        assertEquals("预算透支 100.0", gauge.getContentDescription().toString());
        assertEquals(200, budgetOfThisMonth());

        // The stored budget draws the gauge the next time the screen opens.
        main = start(MainSecondActivity.class);
        assertEquals("预算透支 100.0", main.findViewById(R.id.home_second_wave).getContentDescription().toString());
    }

    @Test
    public void budgetOfANewMonthReplacesLastMonths() {
        // A budget stored for another month is ignored, so the gauge still asks for a budget.
        MyApplication.getInstance().getSession().getBudgetDao().insert(new Budget(1L, "2001-02", 500));
        MainSecondActivity main = start(MainSecondActivity.class);
        WaterWaveView gauge = (WaterWaveView) main.findViewById(R.id.home_second_wave);
        assertEquals("设置预算", gauge.getContentDescription().toString());

        openBudget(gauge, "800").findViewById(R.id.second_edit_dialog_pos).performClick();
        // With no spending this month the remainder is the full 800, shown without a decimal part.
        assertEquals("预算剩余 800", gauge.getContentDescription().toString());
        assertEquals(800, budgetOfThisMonth());
    }

    @Test
    public void outlayAndIncomeAreBookedFromTheLedger() {
        MainSecondActivity main = start(MainSecondActivity.class);
        // The outlay form checks the amount first and then the tag; saving returns to a new main
        // screen.
        click(main, R.id.home_second_book_btn);
        OutlaySecondActivity outlay = next(main, OutlaySecondActivity.class);
        click(outlay, R.id.right_tv);
        assertEquals("请选择账单金额", toast());
        type(outlay, R.id.second_outlay_detail_money, "45");
        click(outlay, R.id.right_tv);
        assertEquals("请选择账单标签", toast());
        click(outlay, R.id.second_outlay_snacks_iv);
        click(outlay, R.id.right_tv);
        main = next(outlay, MainSecondActivity.class);
        assertEquals("-45.0", text(main, R.id.home_second_outlay_count));

        click(main, R.id.home_second_book_btn);
        outlay = next(main, OutlaySecondActivity.class);
        click(outlay, R.id.title_tv);
        // Tapping the title opens a popup whose dialog_income entry switches to the income form.
        ShellTestKit.lastPopup().findViewById(R.id.dialog_income).performClick();
        IncomeSecondActivity income = next(outlay, IncomeSecondActivity.class);
        click(income, R.id.right_tv);
        assertEquals("请选择账单金额", toast());
        type(income, R.id.second_income_detail_money, "2000");
        click(income, R.id.right_tv);
        assertEquals("请选择账单标签", toast());
        click(income, R.id.second_income_pluralism_iv);
        click(income, R.id.right_tv);
        main = next(income, MainSecondActivity.class);
        assertEquals("-45.0", text(main, R.id.home_second_outlay_count));
        assertEquals("2000.0", text(main, R.id.home_second_income_count));
        // The income row follows the outlay row in the list, at index 1.
        assertEquals("兼职", ((Shell) ((SideslipListView) main.findViewById(R.id.home_second_list_detail))
                .getAdapter().getItem(1)).getName());
    }

    @Test
    public void logInThroughThePersonalTab() {
        ShellTestKit.logInThroughTheTab(start(MainSecondActivity.class), R.id.bottom_personal_second_ll);
    }

    @Test
    public void personalCentre() {
        ShellTestKit.usePersonalCentre(MainSecondActivity.class, R.id.bottom_personal_second_ll);
    }

    @Test
    public void backTwiceLeaves() throws InterruptedException {
        ShellTestKit.backTwiceLeaves(start(MainSecondActivity.class));
    }

    /**
     * Opens the dialog and types the amount without confirming; the caller presses the positive or
     * negative button.
     */
    private static EditDialog openBudget(WaterWaveView gauge, String amount) {
        gauge.performClick();
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.second_edit_dialog_input)).setText(amount);
        return dialog;
    }

    /**
     * unique requires exactly one budget row for the month; getCount is read as that budget's
     * amount.
     */
    private int budgetOfThisMonth() {
        BudgetDao dao = MyApplication.getInstance().getSession().getBudgetDao();
        return dao.queryBuilder().where(BudgetDao.Properties.Date.eq(month)).unique().getCount();
    }
}
