/*
 * Drives the account-book variant through Robolectric: the loan calculator on ShellMainActivity,
 * recording outlays and income into the pocket book, its monthly report pie, and the swipe-delete
 * list. Screens that one activity starts are built from the recorded intent with
 * ShellTestKit.next, so every flow is a chain of start, click and next calls on the main looper.
 * The ledger is the app session's database, filled either through the screens or straight through
 * ShellDao, and it is closed after each test. The login, personal-centre and back-button tests
 * call the same ShellTestKit jobs that the other main screen uses.
 */
package com.cyvebex.peamall.shell;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.green.ShellDao;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyvebex.peamall.shell.ShellTestKit.click;
import static com.cyvebex.peamall.shell.ShellTestKit.next;
import static com.cyvebex.peamall.shell.ShellTestKit.start;
import static com.cyvebex.peamall.shell.ShellTestKit.text;
import static com.cyvebex.peamall.shell.ShellTestKit.toast;
import static com.cyvebex.peamall.shell.ShellTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Variant 1 (switch code 1): ShellMainActivity with the loan calculator, pocket book and personal tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShellMainActivityTest {

    @Before
    public void setUp() {
        TestNet.start();
    }

    /**
     * Closes the database held by the app session, so that no test leaves it open.
     */
    @After
    public void tearDown() {
        ShellTestKit.closeDatabase();
    }

    @Test
    public void calculatorFollowsBothBars() {
        ShellMainActivity main = start(ShellMainActivity.class);
        // The value labels are the first child of each bar's text layout, and they are read
        // directly because they move with the thumb.
        TextView amountLabel = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.textLayout)).getChildAt(0);
        TextView termLabel = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.limit_textLayout)).getChildAt(0);
        assertEquals("25000", amountLabel.getText().toString());
        assertEquals("30", termLabel.getText().toString());
        // The payment is the amount divided by the term, printed as a raw double: 25000 / 30 gives
        // 833.3333333333334.
        assertEquals("¥833.3333333333334元", text(main, R.id.shell_monthly_payment_amount));

        int left = amountLabel.getLeft();
        // Dragging to the far right sets the amount to 45000, moves its label, and makes the
        // payment 45000 / 30 = 1500.0.
        drag((SeekBar) main.findViewById(R.id.loan_seekBar), 1f);
        assertEquals("45000", amountLabel.getText().toString());
        assertNotEquals(left, amountLabel.getLeft());
        assertEquals("¥1500.0元", text(main, R.id.shell_monthly_payment_amount));

        // Dragging the term bar to the far left gives 12, so the payment becomes 45000 / 12 =
        // 3750.0.
        drag((SeekBar) main.findViewById(R.id.limit_seekBar), 0f);
        assertEquals("12", termLabel.getText().toString());
        assertEquals("¥3750.0元", text(main, R.id.shell_monthly_payment_amount));
    }

    @Test
    public void outlayWithRemarkReachesThePocketBook() {
        ShellMainActivity main = start(ShellMainActivity.class);
        click(main, R.id.shell_calculator_account_btn);
        PocketBookActivity book = next(main, PocketBookActivity.class);
        assertEquals("0.0", text(book, R.id.pocket_pager_header_outlay_money));

        click(book, R.id.pocket_pager_header_add_btn);
        OutlayActivity outlay = next(book, OutlayActivity.class);
        click(outlay, R.id.right_tv);
        // Saving with no amount asks for an amount first, and saving with an amount but no tag
        // asks for a tag; the repast icon then picks the "餐饮" tag.
        assertEquals("请选择账单金额", toast());
        type(outlay, R.id.shell_outlay_detail_money, "30");
        click(outlay, R.id.right_tv);
        assertEquals("请选择账单标签", toast());
        click(outlay, R.id.shell_outlay_repast_iv);

        // The remark field opens RemarkActivity on its first tap.
        click(outlay, R.id.shell_outlay_detail_remark);
        // The remark screen is started for a result, so it appears among the for-result starts and
        // not among plain starts.
        Intent forRemark = shadowOf(outlay).getNextStartedActivityForResult().intent;
        RemarkActivity remark = org.robolectric.Robolectric.buildActivity(RemarkActivity.class, forRemark).setup().get();
        type(remark, R.id.shell_remark_detail, "午饭");
        click(remark, R.id.right_tv);
        assertEquals(2, shadowOf(remark).getResultCode());
        // The two activities were built separately, so the remark result with code 2 has to be
        // handed back to the outlay screen by hand.
        shadowOf(outlay).receiveResult(forRemark, 2, shadowOf(remark).getResultIntent());
        assertEquals("午饭", text(outlay, R.id.shell_outlay_detail_remark));

        click(outlay, R.id.right_tv);
        book = next(outlay, PocketBookActivity.class);
        // Outlays are stored with type "1" and shown negative, both in the header total and in the
        // row ("-30").
        assertEquals("-30.0", text(book, R.id.pocket_pager_header_outlay_money));
        assertEquals("0.0", text(book, R.id.pocket_pager_header_income_money));
        Shell saved = (Shell) book.pocketDetailListSideslipListView.getAdapter().getItem(0);
        assertEquals("餐饮", saved.getName());
        assertEquals("午饭", saved.getRemark());
        assertEquals("1", saved.getType());
        View row = book.pocketDetailListSideslipListView.getChildAt(0);
        assertEquals("-30", ((TextView) row.findViewById(R.id.shell_list_item_count_tv)).getText().toString());
    }

    @Test
    public void incomeChosenThroughTheTitleDialog() {
        OutlayActivity outlay = start(OutlayActivity.class);
        click(outlay, R.id.title_tv);
        assertEquals(0.5f, outlay.getWindow().getAttributes().alpha, 0f);
        ShellTestKit.lastPopup().findViewById(R.id.dialog_income).performClick();
        assertEquals(1f, outlay.getWindow().getAttributes().alpha, 0f);
        IncomeActivity income = next(outlay, IncomeActivity.class);

        click(income, R.id.right_tv);
        assertEquals("请选择账单金额", toast());
        type(income, R.id.shell_income_detail_money, "5000");
        click(income, R.id.right_tv);
        assertEquals("请选择账单标签", toast());
        click(income, R.id.shell_income_wage_iv);
        click(income, R.id.right_tv);

        PocketBookActivity book = next(income, PocketBookActivity.class);
        assertEquals("5000.0", text(book, R.id.pocket_pager_header_income_money));
        View row = book.pocketDetailListSideslipListView.getChildAt(0);
        assertEquals("工资", ((TextView) row.findViewById(R.id.shell_list_item_type_tv)).getText().toString());
        assertEquals("+5000", ((TextView) row.findViewById(R.id.shell_list_item_count_tv)).getText().toString());
    }

    @Test
    public void monthPickerAndReportPie() {
        String today = PocketBookActivity.getTime(new java.util.Date());
        ShellDao dao = ShellTestKit.shellDao();
        // Three rows are dated today (outlays of 30 and 10, and one type "2" income of 100), and
        // two February 2001 outlays stay out of the current month.
        dao.insert(new Shell(null, 30, "餐饮", today, null, "1"));
        dao.insert(new Shell(null, 10, "交通", today, null, "1"));
        dao.insert(new Shell(null, 100, "工资", today, null, "2"));
        dao.insert(new Shell(null, 77, "交通", "2001-02-03", null, "1"));
        dao.insert(new Shell(null, 20, "购物", "2001-02-14", null, "1"));
        PocketBookActivity book = start(PocketBookActivity.class);
        assertEquals("-40.0", text(book, R.id.pocket_pager_header_outlay_money));
        assertEquals("100.0", text(book, R.id.pocket_pager_header_income_money));

        click(book, R.id.pocket_pager_form_bar);
        assertEquals(View.VISIBLE, book.findViewById(R.id.pocket_form_ll).getVisibility());
        assertEquals("支出", book.mPieChart.getCenterText().toString());
        // Slices are percentage shares of the month's outlay: 10 / 40 = 25 and 30 / 40 = 75.
        assertEquals("{交通=25, 餐饮=75}", slices(book));

        click(book, R.id.pocket_pager_header_month);
        // The month argument counts from 0, so 1 picks February; the outlay becomes 77 + 20 = 97,
        // and 77 / 97 ≈ 79.4 rounds to 79 while 20 / 97 ≈ 20.6 rounds to 21.
        ShellTestKit.pickDate(2001, 1, 3);
        assertEquals("2001年", text(book, R.id.pocket_pager_header_year));
        assertEquals("2月", text(book, R.id.pocket_pager_header_month));
        assertEquals("-97.0", text(book, R.id.pocket_pager_header_outlay_money));
        assertEquals("{交通=79, 购物=21}", slices(book));

        click(book, R.id.pocket_pager_detail_bar);
        assertEquals(View.GONE, book.findViewById(R.id.pocket_form_ll).getVisibility());
        // The detail list shows only the picked month's rows, here the two February outlays, and
        // that month has no income.
        assertEquals(2, book.pocketDetailListSideslipListView.getAdapter().getCount());
        assertEquals("0.0", text(book, R.id.pocket_pager_header_income_money));
    }

    /**
     * Maps each pie label to its rounded value; the TreeMap sorts the labels, so the string can be
     * compared regardless of entry order.
     */
    private static String slices(PocketBookActivity book) {
        PieDataSet set = book.mPieChart.getData().getDataSet();
        java.util.Map<String, Integer> slices = new java.util.TreeMap<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            slices.put(set.getEntryForIndex(i).getLabel(), Math.round(set.getEntryForIndex(i).getY()));
        }
        return slices.toString();
    }

    @Test
    public void swipeDeletesARowAndTapsOpenTheOutlayScreen() {
        String today = PocketBookActivity.getTime(new java.util.Date());
        ShellTestKit.shellDao().insert(new Shell(null, 12, "交通", today, null, "1"));
        ShellTestKit.shellDao().insert(new Shell(null, 40, "购物", today, null, "1"));
        PocketBookActivity book = start(PocketBookActivity.class);
        SideslipListView list = book.pocketDetailListSideslipListView;

        // While a row is open a tap only closes it.
        ShellTestKit.swipeLeft(list, 0);
        // Row 0 is still slid open, so this tap only closes it, starts nothing, and scrolls the
        // row back to 0.
        ShellTestKit.tapRow(list, 1);
        assertNull(shadowOf(book).getNextStartedActivity());
        assertEquals(0, list.getChildAt(0).getScrollX());

        // After the delete, the list no longer has a row open, so a plain tap on a row opens the
        // outlay screen.
        ShellTestKit.swipeAndDeleteFirstRow(list);
        ShellTestKit.tapRow(list, 0);
        assertEquals(OutlayActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInThroughThePersonalTab() {
        ShellTestKit.logInThroughTheTab(start(ShellMainActivity.class), R.id.shell_bottom_personal);
    }

    @Test
    public void personalCentre() {
        ShellTestKit.usePersonalCentre(ShellMainActivity.class, R.id.shell_bottom_personal);
    }

    @Test
    public void backTwiceLeaves() throws InterruptedException {
        // Sleeps in real time, because the back presses are timed by the system clock.
        ShellTestKit.backTwiceLeaves(start(ShellMainActivity.class));
    }

    /** Drags the bar's thumb from the middle to the given share of its width. */
    private static void drag(SeekBar bar, float to) {
        // Touches go through the bar's vertical middle, starting at its horizontal centre.
        float y = bar.getHeight() / 2f;
        float from = bar.getWidth() / 2f;
        float end = to * bar.getWidth();
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves close the gap in equal steps; for a width of 200 dragged to 1f they land
            // at 120, 140, 160, 180 and 200.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (end - from) * i / 5, y, 0));
        }
        // The lift comes 10 ms after the last move, at the target point, so the bar settles on
        // that share of its width.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, end, y, 0));
    }
}
