/*
 * Robolectric tests for the diary screens; each test starts MainFifthActivity, after whose setup
 * the note DAO from the application's session holds two notes. Navigation is checked by reading
 * the next started intent from a screen's shadow and building that activity from it (follow), or
 * by building a screen directly with extras (open). Lists are measured and laid out at 480×800
 * before their rows are read. Years, months and days appear as Chinese numerals, so expected
 * labels are built digit by digit or taken from Utils.numToText. The session's database is closed
 * after each test.
 */
package com.cyvebex.peamall.plan.fifth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.FifthNotesInfoDao;
import com.cyvebex.peamall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diary (switch code 8): year → months → notes → one note, from MainFifthActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainFifthActivityTest {

    /**
     * Today's date as yyyy-MM-dd: characters 0–3 are the year and 8–9 the day, which the tests
     * slice out.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private MainFifthActivity main;
    private FifthNotesInfoDao dao;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainFifthActivity.class).setup().get();
        dao = MyApplication.getInstance().getSession().getFifthNotesInfoDao();
    }

    @After
    public void tearDown() {
        MyApplication.getInstance().getSession().getDatabase().close();
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen that from last started, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building with the started intent keeps its extras, so the next screen receives what the
        // previous one sent.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        // setClass fills in the component, so a bare intent carrying only extras can start the
        // given activity.
        return Robolectric.buildActivity(type, extras.setClass(MyApplication.getInstance(), type)).setup().get();
    }

    /** Lays the list out and returns the text of row position's TextView id. */
    private static String row(RecyclerView list, int position, int id) {
        // A RecyclerView that is not attached has no view holders until it is measured and laid
        // out; the fixed 480×800 size gives the rows room to bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheYearSeedsTwoNotesAndOpensItsMonths() {
        String digits = "零一二三四五六七八九";
        StringBuilder year = new StringBuilder();
        for (char c : today.substring(0, 4).toCharArray()) {
            // Each ASCII digit indexes the numeral string, so the character '3' becomes
            // digits.charAt(3).
            year.append(digits.charAt(c - '0'));
        }
        assertEquals(year + "年", main.homeYearTvFifth.getText().toString());
        assertEquals(2, dao.loadAll().size());
        // Seed note 1 is dated in February of the year the later tests open; they rely on both
        // seeds sharing that month.
        assertEquals("2018-02-10", dao.load(1L).getDate());

        click(main.homeYearTvFifthLl);
        MonthFifthActivity month = follow(main, MonthFifthActivity.class);
        assertEquals(year + "年", month.monthPageYearTvFifth.getText().toString());
    }

    @Test
    public void monthsOfTheGivenYearOpenTheirNotes() {
        // One extra note falls in November of the seeds' year and one falls in another year, which
        // the year filter must drop.
        dao.insert(new FifthNotesInfo(null, "2018-11-03", "立冬", "冷", "家"));
        dao.insert(new FifthNotesInfo(null, "2017-05-01", "劳动节", "忙", "厂"));
        MonthFifthActivity month = open(MonthFifthActivity.class, new Intent().putExtra("date", "2018"));
        assertEquals("二零一八年", month.monthPageYearTvFifth.getText().toString());
        RecyclerView months = month.monthPageRecycleViewFifth;
        // Only that year's months are listed, newest first: November, then February, each once
        // even though February holds both seeds.
        assertEquals(2, months.getAdapter().getItemCount());
        assertEquals("十一月", row(months, 0, R.id.month_page_month_tv_fifth));
        assertEquals("二月", row(months, 1, R.id.month_page_month_tv_fifth));

        // Clicking the February row carries the year and month to the list screen, which shows
        // both seed notes.
        months.findViewHolderForAdapterPosition(1).itemView.performClick();
        ListFifthActivity list = follow(month, ListFifthActivity.class);
        assertEquals("二零一八年", list.listPageYearTvFifth.getText().toString());
        assertEquals("二月", list.listPageMonthTvFifth.getText().toString());
        RecyclerView titles = list.listPageRecycleViewFifth;
        assertEquals(2, titles.getAdapter().getItemCount());
        // Row 1 is the second seed note. Its screen shows the title, the place and the full date
        // in numerals.
        assertEquals("司马光", row(titles, 1, R.id.shell_note_title_item_fifth));

        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        ManageFifthActivity note = follow(list, ManageFifthActivity.class);
        assertEquals("司马光", note.shellManagePageTitleTvFifth.getText().toString());
        assertEquals("光山", note.shellManagePageLocationTvFifth.getText().toString());
        assertEquals("二零一八年二月十日", note.shellManagePageDateTvFifth.getText().toString());
    }

    @Test
    public void noteContentIsWrittenInColumnsAndScrolledToItsStart() {
        StringBuilder text = new StringBuilder("第一行");
        // One first line plus 29 more gives 30 lines.
        for (int i = 0; i < 29; i++) {
            text.append("\n又一行");
        }
        long id = dao.insert(new FifthNotesInfo(null, "2018-03-20", "长文", text.toString(), "某地"));
        ManageFifthActivity note = open(ManageFifthActivity.class, new Intent().putExtra("dataId", id));
        ShadowLooper.idleMainLooper();
        // Lines are laid out as columns 50 px wide, so 30 lines give a text width of 1500.
        assertEquals(30 * 50, note.shellManagePageContentTvFifth.getTextWidth());
        // A positive scrollX shows the view was moved away from its left edge, toward where the
        // text begins.
        assertTrue(note.shellManagePageFifthSv.getScrollX() > 0);
        assertEquals("二零一八年三月二十日", note.shellManagePageDateTvFifth.getText().toString());
    }

    @Test
    public void writeFromMonthsFillsTitleAndPlaceAndShowsThisMonth() {
        MonthFifthActivity month = open(MonthFifthActivity.class, new Intent().putExtra("date", today.substring(0, 4)));
        // The seeds belong to another year, so the current year's month list starts empty.
        assertEquals(0, month.monthPageRecycleViewFifth.getAdapter().getItemCount());

        click(month.monthPageWriteBtnFifth);
        EditFifthActivity edit = follow(month, EditFifthActivity.class);
        // Committing with empty content saves nothing, yet the editor still returns to the month
        // screen.
        click(edit.shellEditPageCommitBtnFifth);
        assertEquals("nothing written, nothing saved", 2, dao.loadAll().size());
        follow(edit, MonthFifthActivity.class);

        click(month.monthPageWriteBtnFifth);
        edit = follow(month, EditFifthActivity.class);
        edit.shellEditPageEditContentEtFifth.setText("今天下雨");
        click(edit.shellEditPageCommitBtnFifth);
        // Index 2 is the note just added after the two seeds.
        FifthNotesInfo saved = dao.loadAll().get(2);
        assertEquals(today, saved.getDate());
        // The title defaults to the day as a numeral plus 日. Leading zeros are stripped first, so
        // day 07 reaches numToText as "7". The place defaults to 未知地点.
        assertEquals(Utils.numToText(today.substring(8).replaceFirst("^0*", ""), 2) + "日", saved.getTitle());
        assertEquals("未知地点", saved.getLocation());

        // The new note adds the current month to the list.
        month = follow(edit, MonthFifthActivity.class);
        assertEquals(1, month.monthPageRecycleViewFifth.getAdapter().getItemCount());
    }

    @Test
    public void modifyUpdatesTheNoteAndOpensItsMonth() {
        // The editor opens prefilled with seed note 1's title and place.
        ManageFifthActivity note = open(ManageFifthActivity.class, new Intent().putExtra("dataId", 1L));
        click(note.shellManagePageModifyBtnFifth);
        EditFifthActivity edit = follow(note, EditFifthActivity.class);
        assertEquals("美丽风景", edit.shellEditPageEditTitleEtFifth.getText().toString());
        assertEquals("信阳", edit.shellEditPageEditLocationEtFifth.getText().toString());
        edit.shellEditPageEditTitleEtFifth.setText("山水");
        click(edit.shellEditPageCommitBtnFifth);

        // Modify updates in place: the count stays 2, id 1 takes the new title, and the month list
        // shows it first.
        assertEquals(2, dao.loadAll().size());
        assertEquals("山水", dao.load(1L).getTitle());
        ListFifthActivity list = follow(edit, ListFifthActivity.class);
        assertEquals("山水", row(list.listPageRecycleViewFifth, 0, R.id.shell_note_title_item_fifth));
    }

    @Test
    public void deleteRemovesTheNoteAndOpensItsMonth() {
        // Deleting seed 2 leaves one note in its month, and the list reopens on that month's year.
        ManageFifthActivity note = open(ManageFifthActivity.class, new Intent().putExtra("dataId", 2L));
        click(note.shellManagePageDeleteBtnFifth);
        assertNull(dao.load(2L));
        ListFifthActivity list = follow(note, ListFifthActivity.class);
        assertEquals("二零一八年", list.listPageYearTvFifth.getText().toString());
        assertEquals(1, list.listPageRecycleViewFifth.getAdapter().getItemCount());
    }
}
