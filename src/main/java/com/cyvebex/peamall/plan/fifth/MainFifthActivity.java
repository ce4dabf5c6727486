/*
 * Home screen: it shows the current year from today's yyyy-MM-dd date. On first launch it seeds
 * two sample notes into FifthNotesInfoDao. Tapping the year area starts MonthFifthActivity with
 * the year under "date". Back needs two presses within 2000 ms, and the second press sends the app
 * to the home screen instead of finishing.
 */
package com.cyvebex.peamall.plan.fifth;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.FifthNotesInfoDao;
import com.cyvebex.peamall.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainFifthActivity extends BaseFifthActivity{

    /**
     * Time in milliseconds of the last back press that showed the toast; 0 means none yet.
     */
    private long time = 0;

    @BindView(R.id.home_year_tv_fifth)
    TextView homeYearTvFifth;
    @BindView(R.id.home_year_tv_fifth_ll)
    LinearLayout homeYearTvFifthLl;

    private FifthNotesInfoDao mInfoDao;
    private YearsAdapter mAdapter;
    private List<FifthNotesInfo> mData;
    private List<String> mYears;
    private String year;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fifth);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = sDateFormat.format(new Date());
        // Year prefix of today's date, e.g. "2018" from "2018-02-10".
        year = date.substring(0,4);
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        homeYearTvFifth.setTypeface(fontFace);//设置年份字体
        homeYearTvFifth.setText(Utils.numToText(year,1)+"年");

        new MyApplication();
        mInfoDao = MyApplication.getInstance().getSession().getFifthNotesInfoDao();
        mData = new ArrayList<>();
        // loadAll replaces the empty list, and the sample rows are added to and inserted from the
        // list it returns.
        mData = mInfoDao.loadAll();
        // The two samples use the fixed keys 1 and 2 and are inserted in one transaction; later
        // launches find rows and skip this.
        if (mData.size() == 0){
            //数据为空时，添加2条默认内容
            mData.add(new FifthNotesInfo(1L,"2018-02-10","美丽风景","信阳，古称义阳、弋阳、申州，\n又名申城，为河南省地级市。\n山清水秀，气候宜人，\n被誉为山水茶都、中国毛尖之都。","信阳"));
            mData.add(new FifthNotesInfo(2L,"2018-02-10","司马光","司马光，\n字君实，号迂叟。\n汉族。\n七岁时，做出了“砸缸救友”,\n这是一件举世闻名的事。","光山"));
            mInfoDao.insertInTx(mData);
        }

        homeYearTvFifthLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The year is passed under "date", the key the month screen is started with here
                // and from the list and edit screens.
                bundle.putString("date",year);
                intent.setClass(MainFifthActivity.this,MonthFifthActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        long temp = System.currentTimeMillis();
        // Example: a press at 10,000 ms then one at 11,500 ms differs by 1,500, which is not over
        // 2,000, so the app leaves; a second press at 12,500 ms instead restarts the window and
        // shows the toast again.
        if (time == 0 || temp - time > 2000) {
            time = temp;
            Toast.makeText(this, "再点击一次退出", Toast.LENGTH_LONG).show();
        } else {
            // The HOME intent plus moveTaskToBack hides the task without finishing this activity.
            Intent i = new Intent("android.intent.action.MAIN");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory("android.intent.category.HOME");
            startActivity(i);
            moveTaskToBack(true);
        }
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
