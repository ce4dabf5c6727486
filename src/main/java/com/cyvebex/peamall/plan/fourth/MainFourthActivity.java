/*
 * Main note screen: it loads categories (NoteSort) into a side drawer list and notes (NotesInfo)
 * through the application's DAO session, and shows the notes matching the selected category and
 * search text as either a linear list or a two-column staggered grid. onRefresh is the single
 * entry point for reloading; it shows the view for the current mode and sets its refresh spinner,
 * then selectData queries the database and rebuilds the adapters. The shared fields
 * selectSortName, selectSortId, selectInfoId, searchContent and isAdapter decide what selectData
 * loads and what the edit flows write back. Create and edit flows go to EditAddFourthActivity with
 * request codes 1 to 4, and onActivityResult writes the result to the database only when the
 * result code is 5.
 */
package com.cyvebex.peamall.plan.fourth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.NoteSortDao;
import com.cyvebex.peamall.green.NotesInfoDao;
import com.cyvebex.peamall.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainFourthActivity extends BaseFourthActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Time of the last back press in milliseconds, where 0 means none yet; onBackPressed compares
     * against it to require two presses within 2000 ms.
     */
    private long time = 0;
    @BindView(R.id.home_fourth_add_msg_btn)
    ImageView homeFourthAddMsgBtn;
    /**
     * The grid-mode recycler and its refresh layout are used only while isAdapter is false;
     * mRecyclerView and mSwipeRefreshLayout serve list mode.
     */
    @BindView(R.id.lu_recycler_view_list_fourth)
    LuRecyclerView luRecyclerViewListFourth;
    @BindView(R.id.swipe_refresh_layout_fourth)
    SwipeRefreshLayout swipeRefreshLayoutFourth;
    @BindView(R.id.home_fourth_tip_msg)
    LinearLayout homeFourthTipMsg;
    /**
     * Created on the first item image click, then reused for every later one.
     */
    private DePopWinFourth popupWin;
    @BindView(R.id.shell_fourth_back_iv)
    ImageView shellFourthBackIv;
    @BindView(R.id.shell_fourth_back_ll)
    LinearLayout shellFourthBackLl;
    @BindView(R.id.shell_fourth_search_et)
    EditText shellFourthSearchEt;
    @BindView(R.id.shell_fourth_search_et_ll)
    LinearLayout shellFourthSearchEtLl;
    @BindView(R.id.shell_fourth_title_tv)
    TextView shellFourthTitleTv;
    @BindView(R.id.shell_fourth_icon_iv)
    ImageView shellFourthIconIv;
    @BindView(R.id.shell_fourth_icon_title_ll)
    LinearLayout shellFourthIconTitleLl;
    @BindView(R.id.shell_fourth_search_iv)
    ImageView shellFourthSearchIv;
    @BindView(R.id.shell_fourth_search_ll)
    LinearLayout shellFourthSearchLl;
    @BindView(R.id.shell_fourth_refresh_iv)
    ImageView shellFourthRefreshIv;
    @BindView(R.id.shell_fourth_refresh_ll)
    LinearLayout shellFourthRefreshLl;
    @BindView(R.id.shell_fourth_more_iv)
    ImageView shellFourthMoreIv;
    @BindView(R.id.shell_fourth_more_ll)
    LinearLayout shellFourthMoreLl;
    @BindView(R.id.title_ll_fourth)
    LinearLayout titleLlFourth;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.lu_recycler_view_list)
    LuRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.navigation_view)
    LinearLayout navigationView;

    /**
     * Adapter for the drawer's category rows.
     */
    private CustomAdapter mCustomAdapter;
    /**
     * Drawer rows, rebuilt from allSortList after every category change; noteList holds the result
     * of the latest query in selectData.
     */
    private List<NoteSort> sortList;//侧边带分类
    private List<NotesInfo> allNotesList;
    private List<NoteSort> allSortList;
    private List<NotesInfo> noteList;

    /**
     * The pattern always yields a 19-character string; the note editor is given only its first 16
     * characters, which drops ":ss".
     */
    private SimpleDateFormat sDateFormat;
    private String date;

    private NoteSortDao mNoteSortDao;
    private NotesInfoDao mNotesInfoDao;
    @BindView(R.id.sidebar_list_view)
    ListView sidebarListView;
    @BindView(R.id.sidebar_divide_line_view)
    View sidebarDivideLineView;
    @BindView(R.id.sidebar_list_manage_tv)
    TextView sidebarListManageTv;
    @BindView(R.id.sidebar_list_add_tv)
    TextView sidebarListAddTv;
    @BindView(R.id.sidebar_list_view_ll)
    LinearLayout sidebarListViewLl;

    /**
     * True while the drawer is closed, so the next title-icon tap opens it.
     */
    private boolean isOpen = true;
    /**
     * True means the next manage tap turns the drawer's edit mode on, and false means it turns it
     * off.
     */
    private boolean isSortClick = true;//判断分类编辑是否可点击
    /**
     * The name "全部" and an empty name both make selectData ignore selectSortId and load notes from
     * every category.
     */
    private String selectSortName = "全部";
    /**
     * Also overwritten with a note's own category when that note is tapped, and new notes are
     * saved under whatever this holds.
     */
    private long selectSortId;//选择编辑分类的ID
    private long selectInfoId;//选择编辑的笔记的ID
    private String selectNoteContent = null;//选中笔记的内容

    private PopupMenu popupMenu;
    private Menu menu;
    /**
     * True shows the linear list (mRecyclerView) and false shows the staggered grid
     * (luRecyclerViewListFourth).
     */
    private boolean isAdapter = true;//判断是否需要方格

    /**
     * Null or empty means no text filter in selectData.
     */
    private String searchContent = null;//查询的文本

    /**
     * One DataAdapter is shared by both recyclers, while selectData builds a new
     * LuRecyclerViewAdapter wrapper around it on every call.
     */
    private DataAdapter mDataAdapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fourth);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();

        // The overflow menu is anchored to the "more" icon; choosing list or thumbnail sets
        // isAdapter and reloads in that layout.
        popupMenu = new PopupMenu(this, shellFourthMoreIv);
        menu = popupMenu.getMenu();
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_setion, menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.title_list_list_forth:
                        isAdapter = true;
                        onRefresh();
                        break;

                    case R.id.title_list_thumbnail_forth:
                        isAdapter = false;
                        onRefresh();
                        break;

                    // Any other item switches back to list mode without reloading.
                    default:
                        isAdapter = true;
                        break;
                }

                return false;
            }
        });
    }

    private void initView() {
        sortList = new ArrayList<>();
        allNotesList = new ArrayList<>();
        allSortList = new ArrayList<>();
        noteList = new ArrayList<>();

        // Also used by onActivityResult to timestamp new notes.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = sDateFormat.format(new java.util.Date());//获得完整的系统当前时间

        mNotesInfoDao = new MyApplication().getInstance().getSession().getNotesInfoDao();//得到表的实例
        mNoteSortDao = new MyApplication().getInstance().getSession().getNoteSortDao();

        sortList.clear();
        // Looks for the category whose type is "全部" to tell whether the default category has been
        // stored yet.
        sortList = mNoteSortDao.queryBuilder().where(NoteSortDao.Properties.Type.eq("全部")).build().list();

        allNotesList = mNotesInfoDao.loadAll();
        allSortList = mNoteSortDao.loadAll();
        mCustomAdapter = new CustomAdapter(MainFourthActivity.this);
        // No "全部" category is stored yet, so one is inserted and shown as the only drawer row;
        // allSortList was loaded before the insert and is still empty here.
        if (sortList.size() == 0) {
            NoteSort noteSort = new NoteSort(Long.valueOf(1), "全部");
            mNoteSortDao.insert(noteSort);
            sortList.add(new NoteSort(Long.valueOf(0), "全部"));
            sidebarListView.setAdapter(mCustomAdapter);
            mCustomAdapter.setItems(sortList);
        } else {
            // Each stored category's id and type are copied into a new row object for the drawer.
            sortList.clear();
            for (NoteSort noteSort : allSortList) {
                sortList.add(new NoteSort(noteSort.getId(), noteSort.getType()));
            }
            sidebarListView.setAdapter(mCustomAdapter);
            mCustomAdapter.setItems(sortList);
        }

        // Tapping a drawer row makes it the current category, drops any search filter (the search
        // field's text stays as it is), closes the drawer and reloads.
        sidebarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectSortName = sortList.get(position).getType();
                selectSortId = sortList.get(position).getId();
                shellFourthTitleTv.setText(selectSortName);
                searchContent = "";
                drawer.closeDrawer(Gravity.START);
                isOpen = true;
                onRefresh();
            }
        });

        // The per-row image opens the category editor with request code 3, passing the current
        // name and id, and turns edit mode off again.
        mCustomAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemImgClick(int position) {
                selectSortName = sortList.get(position).getType();
                selectSortId = sortList.get(position).getId();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", "编辑分类");
                bundle.putString("tip", "分类名称");
                bundle.putString("content", selectSortName);
                bundle.putString("type", "1");
                bundle.putLong("sortId", selectSortId);
                intent.setClass(MainFourthActivity.this, EditAddFourthActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
                drawer.closeDrawer(Gravity.START);
                isOpen = true;
                isSortClick = true;
                mCustomAdapter.setData(false);
            }
        });

        // Keeps the title and isOpen in step when the drawer is swiped open or shut rather than
        // toggled by the icon.
        drawer.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                shellFourthTitleTv.setText("笔记本");
                isOpen = false;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                shellFourthTitleTv.setText(selectSortName);
                isOpen = true;
            }
        });

        // Both refresh layouts get the same setup, and pulling either one calls onRefresh; the
        // spinner's end offset is 48 dp converted to pixels.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, Utils.dip2px(this, 48));
            //设置圆形进度条的颜色只有一种
            mSwipeRefreshLayout.setColorSchemeResources(R.color.home_fourth_top_title_bg);
            /*
             * 设置手势下拉刷新的监听
             * 设置此监听之后就会出现圆形的进度条
             * */
            mSwipeRefreshLayout.setOnRefreshListener(this);

        }
        if (swipeRefreshLayoutFourth != null) {
            swipeRefreshLayoutFourth.setProgressViewOffset(false, 0, Utils.dip2px(this, 48));
            //设置圆形进度条的颜色只有一种
            swipeRefreshLayoutFourth.setColorSchemeResources(R.color.home_fourth_top_title_bg);
            /*
             * 设置手势下拉刷新的监听
             * 设置此监听之后就会出现圆形的进度条
             * */
            swipeRefreshLayoutFourth.setOnRefreshListener(this);
        }

        // Created before the first onRefresh, because selectData clears and fills it.
        mDataAdapter = new DataAdapter(MainFourthActivity.this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        luRecyclerViewListFourth.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        luRecyclerViewListFourth.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Initial load, using the default category "全部" and no search text.
        onRefresh();

        // The keyboard's search action hides the keyboard, takes the typed text as the filter and
        // reloads; any other action returns false so the default handling still runs.
        shellFourthSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) shellFourthSearchEt.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            MainFourthActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent = shellFourthSearchEt.getText().toString();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Sets the spinner on the active layout; selectData clears the adapter only while that
        // spinner is on, so this must run before selectData.
        if (isAdapter) {
            luRecyclerViewListFourth.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(true);
            mRecyclerView.setRefreshing(true);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            luRecyclerViewListFourth.setVisibility(View.VISIBLE);
            swipeRefreshLayoutFourth.setRefreshing(true);
            luRecyclerViewListFourth.setRefreshing(true);
        }

        selectData();
    }

    @OnClick({R.id.home_fourth_add_msg_btn, R.id.shell_fourth_icon_iv, R.id.shell_fourth_back_ll,
            R.id.shell_fourth_more_ll, R.id.shell_fourth_refresh_ll, R.id.shell_fourth_search_ll, R.id.sidebar_list_manage_tv,R.id.sidebar_list_add_tv
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sidebar_list_manage_tv:
                /*
                * 点击分类管理，执行编辑和取消编辑
                * isSortClick为true则把列表的item改为可编辑，为false则不可以编辑
                * 侧边栏列表至少保持有一个分类，所以分类数量大于1的时候才执行编辑功能
                * */
                if (sortList.size() != 1&&sortList.size() != 0) {
                    // Each tap flips the adapter's edit flag, so taps alternate between entering
                    // and leaving edit mode.
                    if (isSortClick) {
                        mCustomAdapter.setData(true);
                        isSortClick = false;
                    } else {
                        mCustomAdapter.setData(false);
                        isSortClick = true;
                    }
                }
                break;

            case R.id.sidebar_list_add_tv:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("title", "新增分类");
                bundle.putString("tip", "分类名称");
                intent.setClass(MainFourthActivity.this, EditAddFourthActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                /*
                 * 跳转交互
                 * 1、新建笔记   传入回调值requestCode：1
                 * 2、新建分类  传入回调值requestCode：2
                 * 4、编辑笔记    传入回调值requestCode：4
                 * 3、编辑分类     传入回调值requestCode：3
                 * */
                drawer.closeDrawer(Gravity.START);
                // Resetting isSortClick means the next manage tap starts edit mode again.
                isOpen = true;
                isSortClick = true;
                break;

            case R.id.home_fourth_add_msg_btn:
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "新的笔记");
                bundle1.putString("tip", "笔记内容");
                intent1.setClass(MainFourthActivity.this, EditAddFourthActivity.class);
                intent1.putExtras(bundle1);
                // The note is saved in onActivityResult under the current selectSortId.
                startActivityForResult(intent1,1);
                break;

            case R.id.shell_fourth_icon_iv:
                // isOpen decides whether this tap opens or closes the drawer, and the title
                // switches between "笔记本" and the selected category name.
                if (isOpen) {
                    drawer.openDrawer(Gravity.START);
                    shellFourthTitleTv.setText("笔记本");
                    isOpen = false;
                } else {
                    drawer.closeDrawer(Gravity.START);
                    shellFourthTitleTv.setText(selectSortName);
                    isOpen = true;
                }
                break;

            // Leaves search mode: restores the title bar buttons, drops the filter and reloads.
            case R.id.shell_fourth_back_ll:
                shellFourthIconTitleLl.setVisibility(View.VISIBLE);
                shellFourthSearchEtLl.setVisibility(View.GONE);
                shellFourthSearchLl.setVisibility(View.VISIBLE);
                shellFourthRefreshLl.setVisibility(View.VISIBLE);
                searchContent = "";
                onRefresh();
                break;

            case R.id.shell_fourth_more_ll:
                popupMenu.show();
                break;

            case R.id.shell_fourth_refresh_ll:

                onRefresh();
                break;

            // Enters search mode with an empty field; the refresh and search buttons are made
            // INVISIBLE rather than GONE, so they keep their space.
            case R.id.shell_fourth_search_ll:
                shellFourthSearchEt.setText("");
                shellFourthIconTitleLl.setVisibility(View.GONE);
                shellFourthSearchEtLl.setVisibility(View.VISIBLE);
                shellFourthSearchLl.setVisibility(View.INVISIBLE);
                shellFourthRefreshLl.setVisibility(View.INVISIBLE);
                break;

        }
    }

    //点击item下的编辑按钮的弹出窗口的响应事件
    class OnClickListener implements View.OnClickListener {

        /**
         * Handles clicks inside the popup opened from a note's image; only the delete entry is
         * acted on.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // Deletes the note whose id was stored in selectInfoId by the image click that
                // opened this popup, then reloads before dismissing.
                case R.id.pop_win_del_btn_ll:
                    if (popupWin != null) {
                        mNotesInfoDao.deleteByKey(selectInfoId);
                        onRefresh();
                        popupWin.dismiss();
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Needs mLuRecyclerViewAdapter to be set, which selectData does on both of its branches before
     * calling this.
     */
    private void notifyDataSetChanged() {
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Picks one of three queries: every note, notes whose Sid equals selectSortId, or either of
     * these narrowed by a content LIKE. For example, a search for "abc" becomes "%abc%" and
     * matches content with abc anywhere; any % or _ typed into the search also acts as a wildcard.
     */
    private void selectData() {
        if (!TextUtils.isEmpty(selectSortName)) {
            if (selectSortName.equals("全部")) {
                if (TextUtils.isEmpty(searchContent)) {
                    noteList = mNotesInfoDao.loadAll();
                } else {
                    noteList = mNotesInfoDao.queryBuilder().where(NotesInfoDao.Properties.Content.like("%" + searchContent + "%")).build().list();
                }

            } else {
                if (TextUtils.isEmpty(searchContent)) {
                    noteList = mNotesInfoDao.queryBuilder().where(NotesInfoDao.Properties.Sid.eq(selectSortId)).build().list();

                } else {
                    noteList = mNotesInfoDao.queryBuilder().where(mNotesInfoDao.queryBuilder()
                            .and(NotesInfoDao.Properties.Sid.eq(selectSortId), NotesInfoDao.Properties.Content.like("%" + searchContent + "%"))).build().list();
                }

            }

        } else {
            // An empty category name is handled the same way as "全部".
            if (TextUtils.isEmpty(searchContent)) {
                noteList = mNotesInfoDao.loadAll();
            } else {
                noteList = mNotesInfoDao.queryBuilder().where(NotesInfoDao.Properties.Content.like("%" + searchContent + "%")).build().list();
            }

        }

        // Drops notes with empty content so they are never shown; the loop runs from the end so a
        // removal doesn't shift entries not yet visited. With 3 notes it checks indexes 2, 1, then
        // 0.
        for (int i = noteList.size() - 1; i >= 0; i--) {
            NotesInfo noteInfo = noteList.get(i);
            if (noteInfo != null) {
                if (TextUtils.isEmpty(noteInfo.getContent())) {
                    noteList.remove(noteInfo);
                }
            }

        }

        // onRefresh turned the active spinner on, so old items are cleared here before the new
        // list is added; if the spinner were off, addAll would append to the old items.
        if (isAdapter) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mDataAdapter.clear();
            }

        } else {
            if (swipeRefreshLayoutFourth.isRefreshing()) {
                mDataAdapter.clear();
            }
        }

        // With results, only the active refresh layout is shown and the tip is hidden; grid mode
        // uses 2 vertical columns with gap handling turned off.
        if (noteList.size() != 0) {
            homeFourthTipMsg.setVisibility(View.GONE);

            if (!isAdapter) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayoutFourth.setVisibility(View.VISIBLE);
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                luRecyclerViewListFourth.setLayoutManager(layoutManager);
            } else {
                swipeRefreshLayoutFourth.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }

            // A fresh wrapper is attached to whichever recycler is active before the data is
            // added.
            mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);


            if (isAdapter) {
                mRecyclerView.setAdapter(mLuRecyclerViewAdapter);

            } else {
                luRecyclerViewListFourth.setAdapter(mLuRecyclerViewAdapter);
            }

            mDataAdapter.addAll(noteList);

            // Opening a note stores its id and category, so the save in onActivityResult (request
            // code 4) keeps the note in its own category; the time passed is the stored date cut
            // to 16 characters.
            mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    NotesInfo notesInfo=mDataAdapter.getDataList().get(position);
                    selectSortId = notesInfo.getSid();
                    selectInfoId = notesInfo.getId();
                    selectNoteContent = notesInfo.getContent();

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "编辑笔记");
                    bundle.putString("tip", "笔记内容");
                    bundle.putString("content", selectNoteContent);
                    bundle.putString("type", "2");
                    bundle.putString("time", notesInfo.getDate().substring(0, 16));
                    intent.setClass(MainFourthActivity.this, EditAddFourthActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                }
            });

            // The image on a note records which note the popup acts on, builds the popup once with
            // a focus listener that dismisses it when focus is lost, and then shows it below the
            // tapped view.
            mDataAdapter.setOnItemImgClickListener(new DataAdapter.OnItemImgClickListener() {
                @Override
                public void onItemImgClick(View view, int position) {
                    NotesInfo notesInfo=mDataAdapter.getDataList().get(position);
                    selectInfoId = notesInfo.getId();
                    if (popupWin == null) {
                        OnClickListener itemOnClick = new OnClickListener();
                        //实例化对象
                        popupWin =
                                new DePopWinFourth(MainFourthActivity.this, itemOnClick,200,100);
                        //监听窗口的焦点事件，点击窗口外面则取消显示
                        popupWin.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    popupWin.dismiss();
                                }
                            }
                        });

                    }
                    //设置可以获取集点
                    popupWin.setFocusable(true);
                    //显示窗口
                    popupWin.showAsDropDown(view, 0, 0);
                    //刷新状态
                    popupWin.update();
                }
            });
        } else {
            // With no results, an empty wrapper is still attached so the recycler doesn't keep old
            // items; both refresh layouts are hidden and the tip is shown.
            mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);

            if (isAdapter) {
                mRecyclerView.setAdapter(mLuRecyclerViewAdapter);

            } else {
                luRecyclerViewListFourth.setAdapter(mLuRecyclerViewAdapter);
            }

            mSwipeRefreshLayout.setVisibility(View.GONE);
            swipeRefreshLayoutFourth.setVisibility(View.GONE);
            homeFourthTipMsg.setVisibility(View.VISIBLE);
        }

        // Stops the spinner that onRefresh started and tells the active LuRecyclerView that the
        // refresh has finished.
        if (isAdapter) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            mRecyclerView.refreshComplete();
        } else {
            if (swipeRefreshLayoutFourth.isRefreshing()) {
                swipeRefreshLayoutFourth.setRefreshing(false);
            }

            luRecyclerViewListFourth.refreshComplete();
        }

        // Runs on both branches, because mLuRecyclerViewAdapter was assigned on both.
        notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
            * requestCode和resultCode
            * 新建笔记的请求码为1
            * 增加分类的请求码为2
            * 编辑分类的请求码为3
            * 编辑笔记的请求码为4
            * 成功返回码为5
            * */

        if (requestCode == 1 && resultCode == 5) {
            // Request code 1 adds a new note: the key is null so the DAO assigns one, and the note
            // gets the current time and selectSortId.
            Toast.makeText(MainFourthActivity.this, "添加笔记成功", Toast.LENGTH_LONG).show();
            String content = data.getStringExtra("content");
            date = sDateFormat.format(new java.util.Date());//获得完整的系统当前时间
            NotesInfo notesInfo = new NotesInfo(null, selectSortId, date, content);
            mNotesInfoDao.insert(notesInfo);

            // Clears the old results and reloads so the new note appears.
            noteList.clear();

            onRefresh();

        } else if (requestCode == 2 && resultCode == 5) {
            // Request code 2 stores a new category with a DAO-assigned key, then rebuilds the
            // drawer rows from a fresh load of all categories.
            Toast.makeText(MainFourthActivity.this, "新增分类成功", Toast.LENGTH_LONG).show();
            String sortName = data.getStringExtra("content");
            NoteSort noteSort = new NoteSort(null, sortName);
            mNoteSortDao.insert(noteSort);
            allSortList = mNoteSortDao.loadAll();
            sortList.clear();
            for (NoteSort noteSort1 : allSortList) {
                sortList.add(new NoteSort(noteSort1.getId(), noteSort1.getType()));
                sidebarListView.setAdapter(mCustomAdapter);
                mCustomAdapter.setItems(sortList);
            }
        } else if (requestCode == 3 && resultCode == 5) {
            // Request code 3 renames the category in selectSortId, which the drawer row's image
            // set; selectSortName follows the new name so later queries still match.
            Toast.makeText(MainFourthActivity.this, "编辑(修改)分类成功", Toast.LENGTH_LONG).show();
            String sortName = data.getStringExtra("content");
            selectSortName = sortName;
            NoteSort noteSort = new NoteSort(selectSortId, sortName);
            mNoteSortDao.update(noteSort);
            allSortList = mNoteSortDao.loadAll();
            sortList.clear();
            for (NoteSort noteSort1 : allSortList) {
                sortList.add(new NoteSort(noteSort1.getId(), noteSort1.getType()));
                sidebarListView.setAdapter(mCustomAdapter);
                mCustomAdapter.setItems(sortList);
            }
        } else if (requestCode == 4 && resultCode == 5) {
            // Request code 4 saves the edited content but keeps the note's stored date, reloading
            // the note by selectInfoId to read it.
            Toast.makeText(MainFourthActivity.this, "编辑(修改)笔记成功", Toast.LENGTH_LONG).show();
            String content = data.getStringExtra("content");
            NotesInfo notesInfo = new NotesInfo(selectInfoId, selectSortId, mNotesInfoDao.load(selectInfoId).getDate(), content);
            mNotesInfoDao.update(notesInfo);
            noteList.clear();
            onRefresh();
        }


    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last, only shows the hint and records
        // the time. For example, presses at 5000 and 6500 ms are 1500 ms apart, so the second one
        // exits the application.
        long temp = System.currentTimeMillis();
        if (time == 0 || temp - time > 2000) {
            time = temp;
            Toast.makeText(MainFourthActivity.this, "再点击一次退出", Toast.LENGTH_LONG).show();
        } else {
            MyApplication.getInstance().exit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume report to MobclickAgent is matched by an onPause report below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
