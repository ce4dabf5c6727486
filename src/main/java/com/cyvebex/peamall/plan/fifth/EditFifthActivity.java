/*
 * Screen that creates or edits one note record. It reads the id, dataId, year and month extras
 * and, when dataId is non-zero, fills the three text fields from the stored row. On commit it
 * builds a FifthNotesInfo from the trimmed fields, using defaults for a blank title or location,
 * and either updates or inserts it through FifthNotesInfoDao. The id extra also picks the next
 * screen after commit or back: 1 starts MonthFifthActivity, other values start ListFifthActivity,
 * and on back 0 just finishes. onResume and onPause report the screen to the analytics agent.
 */
package com.cyvebex.peamall.plan.fifth;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.FifthNotesInfoDao;
import com.cyvebex.peamall.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditFifthActivity extends BaseFifthActivity{

    @BindView(R.id.shell_edit_page_edit_title_et_fifth)
    EditText shellEditPageEditTitleEtFifth;
    @BindView(R.id.shell_edit_page_edit_content_et_fifth)
    EditText shellEditPageEditContentEtFifth;
    @BindView(R.id.shell_edit_page_edit_location_et_fifth)
    EditText shellEditPageEditLocationEtFifth;
    @BindView(R.id.shell_edit_page_commit_btn_fifth)
    TextView shellEditPageCommitBtnFifth;

    /**
     * Mode from the "id" extra, 0 when absent: 1 routes to the month screen, 2 to the list for a
     * year and month, 3 makes commit update instead of insert.
     */
    private int id;
    /**
     * Key of the record to edit; 0, also the value when the extra is absent, means a new note,
     * which is built with a null key.
     */
    private long dataId;
    private String mTitle;
    private String mContent;
    private String mLocation;
    /**
     * Today's date as yyyy-MM-dd; every note built here stores it, and navigation slices year and
     * month out of it.
     */
    private String mDate;
    private String mDay;
    /**
     * year and month come from the extras and are read only by onBackPressed when id is 2.
     */
    private String year;
    private String month;
    private FifthNotesInfoDao mInfoDao;
    /**
     * Holds the loaded record, then the record built on commit; navigation for ids other than 1
     * and 2 reads its date.
     */
    private FifthNotesInfo mNotesInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fifth);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        shellEditPageCommitBtnFifth.setTypeface(fontFace);//设置提交按钮字体

        // The launching intent must carry extras because the bundle is used without a null check;
        // absent keys read as 0 or null.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        dataId = bundle.getLong("dataId");
        year = bundle.getString("year");
        month = bundle.getString("month");

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mDate = sDateFormat.format(new Date());
        // Keeps the two-digit day, e.g. "2018-02-07" gives "07".
        mDay = mDate.substring(8);

        new MyApplication();
        // The DAO comes from the application-wide session, shared with the list and home screens.
        mInfoDao = MyApplication.getInstance().getSession().getFifthNotesInfoDao();

        // getTitle and the other getters are called on the loaded row directly, so a row must
        // exist for a non-zero dataId.
        if (dataId != 0){
            mNotesInfo = new FifthNotesInfo();
            mNotesInfo = mInfoDao.load(dataId);

            shellEditPageEditTitleEtFifth.setText(mNotesInfo.getTitle());
            shellEditPageEditContentEtFifth.setText(mNotesInfo.getContent());
            shellEditPageEditLocationEtFifth.setText(mNotesInfo.getLocation());
        }

    }

    @OnClick(R.id.shell_edit_page_commit_btn_fifth)
    public void onClick() {
        mTitle = shellEditPageEditTitleEtFifth.getText().toString().trim();
        mContent = shellEditPageEditContentEtFifth.getText().toString().trim();
        mLocation = shellEditPageEditLocationEtFifth.getText().toString().trim();

        // When title and content are both blank after trimming, nothing is stored, but the code
        // below still navigates.
        if (mTitle.length() != 0 || mContent.length() != 0){
            //title和content至一项有内容
            if (dataId != 0){
                // A blank title becomes the day with leading zeros stripped ("07" to "7"), passed
                // through Utils.numToText in mode 2 and followed by 日; a blank location becomes a
                // fixed placeholder string.
                if (mTitle.length() == 0){
                    if (mLocation.length() == 0){
                        mNotesInfo = new FifthNotesInfo(dataId,mDate,Utils.numToText(mDay.replaceFirst("^0*",""),2)+"日",mContent,"未知地点");
                    }else {
                        mNotesInfo = new FifthNotesInfo(dataId,mDate,Utils.numToText(mDay.replaceFirst("^0*",""),2)+"日",mContent,mLocation);
                    }
                }else {
                    if (mLocation.length() == 0){
                        mNotesInfo = new FifthNotesInfo(dataId,mDate,mTitle,mContent,"未知地点");
                    }else {
                        mNotesInfo = new FifthNotesInfo(dataId,mDate,mTitle,mContent,mLocation);
                    }
                }
            }else {
                // Same four title and location combinations, with a null key for a new record.
                if (mTitle.length() == 0){
                    if (mLocation.length() == 0){
                        mNotesInfo = new FifthNotesInfo(null,mDate,Utils.numToText(mDay.replaceFirst("^0*",""),2)+"日",mContent,"未知地点");
                    }else {
                        mNotesInfo = new FifthNotesInfo(null,mDate,Utils.numToText(mDay.replaceFirst("^0*",""),2)+"日",mContent,mLocation);
                    }
                }else {
                    if (mLocation.length() == 0){
                        mNotesInfo = new FifthNotesInfo(null,mDate,mTitle,mContent,"未知地点");
                    }else {
                        mNotesInfo = new FifthNotesInfo(null,mDate,mTitle,mContent,mLocation);
                    }
                }
            }

            // Only id 3 updates the row with the record's key; every other id inserts mNotesInfo.
            if (id == 3){
                mInfoDao.update(mNotesInfo);
            }else {
                mInfoDao.insert(mNotesInfo);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // id 1 returns to MonthFifthActivity with the year under "date". id 2 uses today's year
        // and month. Anything else uses the saved record's date, or today's when there is none.
        // substring(0,4) and (5,7) assume yyyy-MM-dd.
        if (id == 1){
            bundle.putString("date",mDate.substring(0,4));
            intent.setClass(this, MonthFifthActivity.class);
        }else {
            if (id == 2){
                bundle.putString("year",mDate.substring(0,4));
                bundle.putString("month",mDate.substring(5,7));
            }else {
                // mNotesInfo is null only when dataId was 0 and nothing was saved, so today's date
                // is used then.
                String date = mNotesInfo != null ? mNotesInfo.getDate() : mDate;
                bundle.putString("year",date.substring(0,4));
                bundle.putString("month",date.substring(5,7));
            }
            intent.setClass(this, ListFifthActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // id 0 finishes the screen; any other id starts the destination screen with its extras.
        if (id != 0){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (id == 1){
                bundle.putString("date",mDate.substring(0,4));
                intent.setClass(this, MonthFifthActivity.class);
            }else {
                if (id == 2){
                    // The year and month passed in by the list screen take priority; if either is
                    // empty, today's year and month are used.
                    if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month)){
                        bundle.putString("year",mDate.substring(0,4));
                        bundle.putString("month",mDate.substring(5,7));
                    }else {
                        bundle.putString("year",year);
                        bundle.putString("month",month);
                    }
                }else {
                    // Reads the record's date, so a record must have been loaded from a non-zero
                    // dataId or built by a commit.
                    bundle.putString("year",mNotesInfo.getDate().substring(0,4));
                    bundle.putString("month",mNotesInfo.getDate().substring(5,7));
                }
                intent.setClass(this, ListFifthActivity.class);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session timing; each onResume call is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
