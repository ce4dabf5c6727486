/*
 * Lists the months of one year that have notes and links each month to its note list. initView
 * takes the year from the "date" extra, queries every note whose date contains it, and builds a
 * list of distinct month strings. These are shown in a reversed horizontal RecyclerView with
 * snapping. Tapping a month opens ListFifthActivity with the year and month, the write button
 * opens EditFifthActivity in mode 1, and back opens MainFifthActivity.
 */
package com.cyvebex.peamall.plan.fifth;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.FifthNotesInfoDao;
import com.cyvebex.peamall.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 月列表页面
 * 显示当前年份下所有有笔记的月份
 */

public class MonthFifthActivity extends BaseFifthActivity {
    @BindView(R.id.month_page_year_tv_fifth)
    TextView monthPageYearTvFifth;      //年份
    @BindView(R.id.month_page_write_btn_fifth)
    TextView monthPageWriteBtnFifth;    //写笔记按钮
    @BindView(R.id.month_page_year_tv_fifth_rl)
    RelativeLayout monthPageYearTvFifthRl;
    @BindView(R.id.month_page_month_tv_fifth_ll)
    LinearLayout monthPageMonthTvFifthLl;
    @BindView(R.id.month_page_recycle_view_fifth)
    RecyclerView monthPageRecycleViewFifth; //列表

    /**
     * Year text from the intent; it is used for the title, the query and the extras passed on.
     */
    private String date;
    private String year;
    private String month;
    private FifthNotesInfoDao mInfoDao;    //数据操作
    private List<FifthNotesInfo> mData;
    private List<String> mMonth;
    private MonthAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_fifth);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Lists every month of the year passed in "date" that has notes. Tapping a month opens the
     * list page, and the write button opens the editor.
     */
    private void initView() {
        //年份由上个页面传入
        date = getIntent().getStringExtra("date");

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        monthPageYearTvFifth.setTypeface(typeface);
        monthPageWriteBtnFifth.setTypeface(typeface);

        monthPageYearTvFifth.setText(Utils.numToText(date, 1) + "年");

        mInfoDao = new MyApplication().getInstance().getSession().getFifthNotesInfoDao(); //实例化数据操作对象
        mData = new ArrayList<>();
        mMonth = new ArrayList<>();

        //设置布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With reverse layout on a horizontal list, item 0 sits at the right edge and later items
        // extend to the left.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        monthPageRecycleViewFifth.setLayoutManager(linearLayoutManager);

        //始终保持在中间
        LinearSnapHelper helper = new LinearSnapHelper();
        // LinearSnapHelper settles the nearest row in the center after a scroll or fling.
        helper.attachToRecyclerView(monthPageRecycleViewFifth);

        //查询当前年下的数据
        mData = mInfoDao.queryBuilder().where(FifthNotesInfoDao.Properties.Date.like("%" + date + "%")).build().list();

        //查询当前年下有的月份
        for (int i = mData.size() - 1; i >= 0; i--) {
            FifthNotesInfo noteInfo = mData.get(i);
            if (noteInfo != null) {
                if (!mMonth.contains(noteInfo.getDate().substring(5, 7))) {
                    mMonth.add(noteInfo.getDate().substring(5, 7));
                }
            }
        }

        //创建适配器对象
        mAdapter = new MonthAdapter(this, mMonth);
        monthPageRecycleViewFifth.setAdapter(mAdapter);
        // The listener is set in the same onCreate pass as setAdapter, before the first layout
        // binds any row, so onBindViewHolder finds it.
        mAdapter.setOnRecyclerViewItemListener(new MonthAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //跳转列表页面
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("year", date);
                // The month goes out in its two-digit form, matching what ManageFifthActivity
                // sends.
                bundle.putString("month", mMonth.get(position));
                intent.setClass(MonthFifthActivity.this, ListFifthActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 写笔记点击事件
     */
    @OnClick(R.id.month_page_write_btn_fifth)
    public void onClick(View view) {
        //跳转到新建和修改页面
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Mode 1 opens the editor for a new note, without a dataId.
        bundle.putInt("id", 1);
        intent.setClass(this, EditFifthActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * super is not called; the main page is started instead of finishing this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(this, MainFifthActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
