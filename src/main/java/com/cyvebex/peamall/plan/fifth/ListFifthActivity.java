/*
 * Shows the notes of one year and month in a horizontal, snapping RecyclerView. The year and month
 * come from the extras and are shown through Utils.numToText. Records come from FifthNotesInfoDao
 * by matching the yyyy-MM text inside the stored date. Tapping an item opens ManageFifthActivity
 * with that record's key. The write button opens EditFifthActivity in mode 2 with the same year
 * and month, and back starts the month screen for the year.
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

public class ListFifthActivity extends BaseFifthActivity{

    @BindView(R.id.list_page_year_tv_fifth)
    TextView listPageYearTvFifth;
    @BindView(R.id.list_page_write_btn_fifth)
    TextView listPageWriteBtnFifth;
    @BindView(R.id.list_page_year_tv_fifth_rl)
    RelativeLayout listPageYearTvFifthRl;
    @BindView(R.id.list_page_month_tv_fifth)
    TextView listPageMonthTvFifth;
    @BindView(R.id.list_page_month_tv_fifth_ll)
    LinearLayout listPageMonthTvFifthLl;
    @BindView(R.id.list_page_recycle_view_fifth)
    RecyclerView listPageRecycleViewFifth;
    @BindView(R.id.list_page_recycle_view_fifth_ll)
    LinearLayout listPageRecycleViewFifthLl;

    private FifthNotesInfoDao mInfoDao;
    private NotesAdapter mAdapter;
    private List<FifthNotesInfo> mData;
    /**
     * year and month are the strings from the extras, e.g. "2018" and "02"; date joins them as
     * "2018-02".
     */
    private String year;
    private String month;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_fifth);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The "year" and "month" extras must be present because they are dereferenced.
        // date becomes the yyyy-MM prefix matched in the query below.
        Bundle bundle = getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        date = year+"-"+month;

        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        listPageYearTvFifth.setTypeface(fontFace);//设置年字体
        listPageMonthTvFifth.setTypeface(fontFace);//设置月字体
        listPageWriteBtnFifth.setTypeface(fontFace);//设置写日记按钮字体

        // Mode 1 renders the year digits for the heading.
        listPageYearTvFifth.setText(Utils.numToText(year,1)+"年");
        // Leading zeros are stripped first, so "02" is passed as "2".
        String months = Utils.numToText(month.replaceFirst("^0*",""),2);
        // For month "10", the zero strip leaves "10"; if numToText returns 十零, the last character
        // is cut, giving 十.
        if (months.equals("十零") || months.equals("二十零") || months.equals("三十零")){
            months = months.substring(0,months.length()-1);
        }
        listPageMonthTvFifth.setText(months+"月");

        new MyApplication();
        mInfoDao = MyApplication.getInstance().getSession().getFifthNotesInfoDao();
        mData = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal layout, reversed and stacked from the end; LinearSnapHelper settles each
        // fling on the item nearest the center.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        listPageRecycleViewFifth.setLayoutManager(linearLayoutManager);
        new LinearSnapHelper().attachToRecyclerView(listPageRecycleViewFifth);
        // like with %2018-02% matches any record whose date contains that text, e.g. 2018-02-10;
        // an empty result leaves the list empty.
        mData = mInfoDao.queryBuilder().where(FifthNotesInfoDao.Properties.Date.like("%"+date+"%")).build().list();
        mAdapter = new NotesAdapter(ListFifthActivity.this, mData);
        listPageRecycleViewFifth.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemListener(new NotesAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes mData, the same list handed to the adapter, and the record's
                // key is sent as dataId.
                bundle.putLong("dataId",mData.get(position).getId());
                intent.setClass(ListFifthActivity.this, ManageFifthActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.list_page_write_btn_fifth)
    public void onClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Mode 2 makes the edit screen return to a list for this year and month.
        bundle.putInt("id",2);
        bundle.putString("year",year);
        bundle.putString("month",month);
        intent.setClass(ListFifthActivity.this,EditFifthActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Back starts the month screen with the year under "date" and does not finish this screen.
        bundle.putString("date",year);
        intent.setClass(this, MonthFifthActivity.class);
        intent.putExtras(bundle);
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
