/*
 * Shows one stored note, chosen by the "dataId" extra, and lets the user edit or delete it.
 * onCreate binds the views, then initView applies the asset font, loads the note through the DAO
 * and fills the title, vertical content, location and a spelled-out date. The modify button opens
 * EditFifthActivity with mode 3 and the id. Delete removes the row and opens ListFifthActivity for
 * the note's year and month, and the back key does the same without deleting. The date string is
 * cut at fixed offsets: year at 0–4, month at 5–7, day from 8 to the end.
 */
package com.cyvebex.peamall.plan.fifth;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.FifthNotesInfoDao;
import com.cyvebex.peamall.utils.Utils;
import com.cyvebex.peamall.view.TextViewVertical;
import com.umeng.analytics.MobclickAgent;

/**
 * 笔记管理页面
 */

public class ManageFifthActivity extends BaseFifthActivity {
    @BindView(R.id.shell_manage_page_title_tv_fifth)
    TextView shellManagePageTitleTvFifth;   //标题
    @BindView(R.id.shell_manage_page_content_tv_fifth)
    TextViewVertical shellManagePageContentTvFifth;     //内容
    @BindView(R.id.shell_manage_page_location_tv_fifth)
    TextView shellManagePageLocationTvFifth;    //地点
    @BindView(R.id.shell_manage_page_date_tv_fifth)
    TextView shellManagePageDateTvFifth;    //日期
    @BindView(R.id.shell_manage_page_modify_btn_fifth)
    TextView shellManagePageModifyBtnFifth;     //修改按钮
    @BindView(R.id.shell_manage_page_delete_btn_fifth)
    TextView shellManagePageDeleteBtnFifth;     //删除按钮
    @BindView(R.id.shell_manage_page_fifth_sv)
    HorizontalScrollView shellManagePageFifthSv;

    /**
     * Primary key of the shown note, read once in initView and reused by modify and delete;
     * Bundle.getLong gives 0 when the key is absent.
     */
    private long dataId; //数据ID
    private FifthNotesInfoDao mInfoDao; //数据操作
    /**
     * Loaded entity; modify, delete and back all read its date for navigation, so it must stay set
     * after initView.
     */
    private FifthNotesInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_fifth);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        shellManagePageTitleTvFifth.setTypeface(typeface);
        shellManagePageContentTvFifth.setTypeface(typeface);
        shellManagePageLocationTvFifth.setTypeface(typeface);
        shellManagePageDateTvFifth.setTypeface(typeface);
        shellManagePageModifyBtnFifth.setTypeface(typeface);
        shellManagePageDeleteBtnFifth.setTypeface(typeface);

        //获取上个页面的数据
        Bundle bundle = getIntent().getExtras();
        // getExtras is dereferenced directly, so this page expects to be started with an extras
        // bundle.
        dataId = bundle.getLong("dataId");

        // The DAO comes from the session held by the application's getInstance, not from the
        // throwaway MyApplication created here.
        mInfoDao = new MyApplication().getInstance().getSession().getFifthNotesInfoDao(); //实例化数据操作对象
        mInfo = new FifthNotesInfo();
        // The empty FifthNotesInfo from the line above is replaced at once by the entity loaded
        // for dataId.
        mInfo = mInfoDao.load(dataId);  //获取数据

        // The Handler is built on the UI thread and handed to the vertical text view. Only message
        // 1 is handled: the scroll view moves right by the width that getTextWidth reports. Any
        // other message is ignored.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        shellManagePageFifthSv.scrollBy(shellManagePageContentTvFifth.getTextWidth(), 0);
                        break;
                }
            }
        };
        shellManagePageContentTvFifth.setHandler(mHandler);

        //为控件赋值
        shellManagePageTitleTvFifth.setText(mInfo.getTitle());
        shellManagePageContentTvFifth.setText(mInfo.getContent());
        shellManagePageLocationTvFifth.setText(mInfo.getLocation());

        // Steps for the month: take chars 5–7, strip leading zeros, then pass the result to
        // numToText with mode 2. If the result is 十零, 二十零 or 三十零, the last character is dropped.
        // For example, "10" becomes "10"; if numToText returns 十零, the text shown is 十. "05"
        // becomes "5" before conversion. numToText is called again for each comparison and for the
        // result.
        String month = Utils.numToText(mInfo.getDate().substring(5, 7).replaceFirst("^0*", ""), 2).equals("十零") ||
                Utils.numToText(mInfo.getDate().substring(5, 7).replaceFirst("^0*", ""), 2).equals("二十零") ||
                Utils.numToText(mInfo.getDate().substring(5, 7).replaceFirst("^0*", ""), 2).equals("三十零") ?
                Utils.numToText(mInfo.getDate().substring(5, 7).replaceFirst("^0*", ""), 2).substring(0,
                        Utils.numToText(mInfo.getDate().substring(5, 7).replaceFirst("^0*", ""), 2).length() - 1) :
                Utils.numToText(mInfo.getDate().substring(5, 7).replaceFirst("^0*", ""), 2);
        // Same rule as month, applied to everything from index 8 on. For example, a day "20" that
        // numToText turns into 二十零 is shown as 二十.
        String day = Utils.numToText(mInfo.getDate().substring(8).replaceFirst("^0*", ""), 2).equals("十零") ||
                Utils.numToText(mInfo.getDate().substring(8).replaceFirst("^0*", ""), 2).equals("二十零") ||
                Utils.numToText(mInfo.getDate().substring(8).replaceFirst("^0*", ""), 2).equals("三十零") ?
                Utils.numToText(mInfo.getDate().substring(8).replaceFirst("^0*", ""), 2).substring(0,
                        Utils.numToText(mInfo.getDate().substring(8).replaceFirst("^0*", ""), 2).length() - 1) :
                Utils.numToText(mInfo.getDate().substring(8).replaceFirst("^0*", ""), 2);
        // The year uses the first four characters with numToText mode 1, while month and day use
        // mode 2. The pieces are joined with 年, 月 and 日.
        shellManagePageDateTvFifth.setText(Utils.numToText(mInfo.getDate().substring(0, 4), 1) + "年" +
                month + "月" + day + "日");

        shellManagePageContentTvFifth.setLineWidth(50);
    }

    /**
     * One handler for both buttons, told apart by view id.
     */
    @OnClick({R.id.shell_manage_page_modify_btn_fifth, R.id.shell_manage_page_delete_btn_fifth})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.shell_manage_page_modify_btn_fifth:
                //跳转到新建和修改页面
                intent = new Intent();
                bundle = new Bundle();
                // Mode 3 opens the editor on an existing note; MonthFifthActivity sends 1 for a
                // new note.
                bundle.putInt("id", 3);
                bundle.putLong("dataId", dataId); //传递数据至修改页
                intent.setClass(this, EditFifthActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.shell_manage_page_delete_btn_fifth:
                //删除数据
                mInfoDao.deleteByKey(dataId);

                //返回列表页
                intent = new Intent();
                bundle = new Bundle();
                // mInfo still holds the deleted row in memory, so its date can be read after
                // deleteByKey.
                bundle.putString("year", mInfo.getDate().substring(0, 4));
                // The month keeps its leading zero (for example "03"), the same form
                // MonthFifthActivity passes to ListFifthActivity.
                bundle.putString("month", mInfo.getDate().substring(5, 7));
                intent.setClass(this, ListFifthActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * super is not called, so the default finish does not run; a new list page is started for the
     * note's year and month.
     */
    @Override
    public void onBackPressed() {
        //跳转到列表页
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("year", mInfo.getDate().substring(0, 4));
        bundle.putString("month", mInfo.getDate().substring(5, 7));
        intent.setClass(this, ListFifthActivity.class);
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
