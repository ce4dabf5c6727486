/*
 * Robolectric tests for the notebook: MainFourthActivity with its category sidebar, its list and
 * grid of notes, its search field and popup menu, and EditAddFourthActivity, which the main screen
 * starts for a result to add or edit notes and categories. The edit helper plays the system's
 * part: it builds the editor from the started intent, saves text there, and hands the editor's
 * result code and intent back to main through receiveResult. Assertions read the note and category
 * DAOs from the application's session and the rows of whichever list is visible. The session's
 * database is closed after each test.
 */
package com.cyvebex.peamall.plan.fourth;

import android.content.Intent;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.NoteSortDao;
import com.cyvebex.peamall.green.NotesInfoDao;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notebook (switch code 5), driven from MainFourthActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainFourthActivityTest {

    private MainFourthActivity main;
    private NotesInfoDao notes;
    private NoteSortDao sorts;

    @Before
    public void setUp() {
        // On first run the main screen stores the 全部 category as id 1, as
        // firstRunStoresAllAndShowsTheEmptyTip checks.
        main = Robolectric.buildActivity(MainFourthActivity.class).setup().get();
        notes = MyApplication.getInstance().getSession().getNotesInfoDao();
        sorts = MyApplication.getInstance().getSession().getNoteSortDao();
    }

    @After
    public void tearDown() {
        MyApplication.getInstance().getSession().getDatabase().close();
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps trigger, checks the editor it opens, and optionally saves text there into main's result. */
    private EditAddFourthActivity edit(View trigger, String title, String text) {
        // The title argument checks which editor mode the trigger opened. A null text leaves the
        // editor open and unsaved for the caller to inspect.
        click(trigger);
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        EditAddFourthActivity editor = Robolectric.buildActivity(EditAddFourthActivity.class, req.intent).setup().get();
        assertEquals(title, editor.titleTv.getText().toString());
        if (text != null) {
            editor.shellEditAddEtFourth.setText(text);
            click(editor.layoutRight);
            assertTrue(editor.isFinishing());
            // Main only sees the saved text once this result is replayed to it.
            shadowOf(main).receiveResult(req.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        return editor;
    }

    private void addNote(String text) {
        edit(main.homeFourthAddMsgBtn, "新的笔记", text);
    }

    private RecyclerView shownList() {
        // Picks the linear list when its refresh layout is visible, else the grid's list. Either
        // one is laid out at 480×800 so its view holders exist.
        LuRecyclerView list = main.mSwipeRefreshLayout.getVisibility() == View.VISIBLE ? main.mRecyclerView : main.luRecyclerViewListFourth;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private String rowText(int position, int id) {
        return ((TextView) shownList().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private int shownNotes() {
        // The adapter holds one item more than there are notes, hence the −1. When neither refresh
        // layout is visible, no notes are counted.
        return main.mSwipeRefreshLayout.getVisibility() == View.VISIBLE || main.swipeRefreshLayoutFourth.getVisibility() == View.VISIBLE
                ? shownList().getAdapter().getItemCount() - 1 : 0;
    }

    /** Opens the search field, types q and presses the keyboard's search key. */
    private void search(String q) {
        click(main.shellFourthSearchLl);
        // Focus goes to the search field before typing, as a user's tap would give it.
        shadowOf(main).setCurrentFocus(main.shellFourthSearchEt);
        main.shellFourthSearchEt.setText(q);
        main.shellFourthSearchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the sidebar row whose name is type. */
    private void pickSort(String type) {
        ListView sidebar = main.sidebarListView;
        for (int i = 0; i < sidebar.getAdapter().getCount(); i++) {
            if (((NoteSort) sidebar.getAdapter().getItem(i)).getType().equals(type)) {
                // The click passes no view, only the row's position as both position and id.
                sidebar.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no sidebar row has this name.
        throw new AssertionError("no category " + type);
    }

    @Test
    public void firstRunStoresAllAndShowsTheEmptyTip() {
        assertEquals("全部", sorts.load(1L).getType());
        // Only that category exists. With no notes, the empty tip shows and no rows are counted.
        assertEquals(1, main.sidebarListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.homeFourthTipMsg.getVisibility());
        assertEquals(0, shownNotes());
    }

    @Test
    public void addNoteListsItWithItsRelativeTime() {
        EditAddFourthActivity editor = edit(main.homeFourthAddMsgBtn, "新的笔记", null);
        // Whitespace alone hides the save button, so a blank note cannot be saved.
        editor.shellEditAddEtFourth.setText("   ");
        assertEquals(View.GONE, editor.layoutRight.getVisibility());

        addNote("买牛奶");
        assertEquals("添加笔记成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.homeFourthTipMsg.getVisibility());
        assertEquals(1, shownNotes());
        assertEquals("买牛奶", rowText(0, R.id.note_info_tv_fourth));
        // A note saved moments ago shows a relative time instead of its timestamp.
        assertEquals("刚刚", rowText(0, R.id.note_date_tv_fourth));
    }

    @Test
    public void editNoteKeepsItsDateAndCategory() {
        // A note inserted straight into the DAO needs the refresh tap before the list shows it;
        // sid 1 is the 全部 category.
        notes.insert(new NotesInfo(null, 1, "2020-03-04 05:06:07", "旧内容"));
        click(main.shellFourthRefreshLl);
        // An older note shows its stored timestamp cut to minutes.
        assertEquals("2020-03-04 05:06", rowText(0, R.id.note_date_tv_fourth));

        shownList().findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        EditAddFourthActivity editor = Robolectric.buildActivity(EditAddFourthActivity.class, req.intent).setup().get();
        assertEquals("编辑笔记", editor.titleTv.getText().toString());
        assertEquals("旧内容", editor.shellEditAddEtFourth.getText().toString());
        assertEquals("创建：2020-03-04 05:06", editor.shellEditAddTimeTvFourth.getText().toString());
        editor.shellEditAddEtFourth.setText("新内容");
        click(editor.layoutRight);
        shadowOf(main).receiveResult(req.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        assertEquals("编辑(修改)笔记成功", ShadowToast.getTextOfLatestToast());
        NotesInfo stored = notes.loadAll().get(0);
        assertEquals("新内容", stored.getContent());
        // Editing keeps the original timestamp with its seconds and the category id; only the
        // content changes.
        assertEquals("2020-03-04 05:06:07", stored.getDate());
        assertEquals(1, stored.getSid());
        assertEquals("新内容", rowText(0, R.id.note_info_tv_fourth));
    }

    @Test
    public void deleteNoteFromItsPopup() {
        addNote("要删的");
        // The row's delete button opens a popup window, and the popup's delete entry removes the
        // note.
        shownList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.note_delete_btn_fourth_ll).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.pop_win_del_btn_ll).performClick();

        assertTrue(notes.loadAll().isEmpty());
        assertEquals(View.VISIBLE, main.homeFourthTipMsg.getVisibility());
    }

    @Test
    public void menuSwitchesBetweenListAndTwoColumnGrid() {
        addNote("一");
        click(main.shellFourthMoreLl);
        // The menu is driven through its shadow's click listener; the thumbnail item switches to a
        // two-column staggered grid.
        pickMenu(R.id.title_list_thumbnail_forth);
        assertEquals(View.VISIBLE, main.swipeRefreshLayoutFourth.getVisibility());
        assertEquals(View.GONE, main.mSwipeRefreshLayout.getVisibility());
        assertEquals(2, ((StaggeredGridLayoutManager) main.luRecyclerViewListFourth.getLayoutManager()).getSpanCount());
        assertEquals(1, shownNotes());

        pickMenu(R.id.title_list_list_forth);
        assertEquals(View.VISIBLE, main.mSwipeRefreshLayout.getVisibility());
        assertEquals(1, shownNotes());
    }

    private static void pickMenu(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    @Test
    public void searchFiltersWithinTheCategoryAndBackClearsIt() {
        addNote("苹果派");
        addNote("香蕉");
        search("苹果");
        assertEquals(View.VISIBLE, main.shellFourthSearchEtLl.getVisibility());
        // Search keeps notes whose text contains the query, and only within the current category.
        assertEquals(1, shownNotes());
        assertEquals("苹果派", rowText(0, R.id.note_info_tv_fourth));

        // Back from search restores the title bar and the full list.
        click(main.shellFourthBackLl);
        assertEquals(View.VISIBLE, main.shellFourthIconTitleLl.getVisibility());
        assertEquals(2, shownNotes());
    }

    @Test
    public void categoriesAddFilterRenameAndDelete() {
        click(main.sidebarListManageTv);
        // With a single category, manage mode leaves row 0's edit icon hidden.
        assertEquals(View.GONE, main.sidebarListView.getAdapter().getView(0, null, main.sidebarListView)
                .findViewById(R.id.sidebar_item_edit_iv_fourth).getVisibility());

        click(main.shellFourthIconIv);
        // Tapping the title icon puts 笔记本 in the title.
        assertEquals("笔记本", main.shellFourthTitleTv.getText().toString());
        edit(main.sidebarListAddTv, "新增分类", "工作");
        assertEquals("新增分类成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, main.sidebarListView.getAdapter().getCount());

        pickSort("工作");
        assertEquals("工作", main.shellFourthTitleTv.getText().toString());
        // A note added while 工作 is selected belongs to it. 全部 then shows both notes, while 工作
        // shows only its own.
        addNote("周报");
        pickSort("全部");
        addNote("随手记");
        assertEquals(2, shownNotes());
        pickSort("工作");
        assertEquals(1, shownNotes());
        // Search stays inside the selected category, so a note from 全部 is not found here.
        search("随手");
        assertEquals(0, shownNotes());
        search("周");
        assertEquals(1, shownNotes());

        // manage shows the edit icons once there is more than one category
        click(main.sidebarListManageTv);
        View row = main.sidebarListView.getAdapter().getView(1, null, main.sidebarListView);
        View icon = row.findViewById(R.id.sidebar_item_edit_iv_fourth);
        assertEquals(View.VISIBLE, icon.getVisibility());
        EditAddFourthActivity editor = edit(icon, "编辑分类", "项目");
        assertEquals("编辑(修改)分类成功", ShadowToast.getTextOfLatestToast());
        assertEquals("项目", ((NoteSort) main.sidebarListView.getAdapter().getItem(1)).getType());
        // The renamed category's id, used for the delete attempts below.
        long id = sorts.queryBuilder().where(NoteSortDao.Properties.Type.eq("项目")).unique().getId();

        // the category still holds 周报, so it stays
        Intent again = new Intent(main, EditAddFourthActivity.class).putExtra("title", "编辑分类")
                .putExtra("type", "1").putExtra("sortId", id).putExtra("content", "项目");
        // The same edit-category intent ("type" "1") is used for both delete attempts, each on a
        // newly built editor.
        editor = Robolectric.buildActivity(EditAddFourthActivity.class, again).setup().get();
        click(editor.shellEditAddDeleteBtnFourth);
        assertEquals("请先删除分类中的笔记", ShadowToast.getTextOfLatestToast());
        // A refused delete still returns to the main screen and leaves the category unchanged.
        assertEquals(MainFourthActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("项目", sorts.load(id).getType());

        // Once no notes remain, the same delete removes the category.
        notes.deleteAll();
        editor = Robolectric.buildActivity(EditAddFourthActivity.class, again).setup().get();
        click(editor.shellEditAddDeleteBtnFourth);
        assertEquals("删除分类成功", ShadowToast.getTextOfLatestToast());
        assertNull(sorts.load(id));
    }

    @Test
    public void editorBackLeavesWithoutSaving() {
        EditAddFourthActivity editor = edit(main.homeFourthAddMsgBtn, "新的笔记", null);
        editor.shellEditAddEtFourth.setText("不存");
        click(editor.layoutBack);
        assertTrue(editor.isFinishing());
        // Back finishes with result code 0 (RESULT_CANCELED), so nothing is handed back to save.
        assertEquals(0, shadowOf(editor).getResultCode());
    }

    @Test
    public void backTwiceExits() {
        main.onBackPressed();
        assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
        // The first press only toasts and leaves the process alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
