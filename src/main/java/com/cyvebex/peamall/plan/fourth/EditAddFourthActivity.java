/*
 * Edit screen for a note or a note category, configured by intent extras: title, tip, initial
 * content, a type string and a sort id. With a non-zero sort id it loads that category's notes
 * through NotesInfoDao. Type "1" shows a delete button that removes the category only when it
 * holds no notes, and type "2" shows the creation time. The submit area appears while the text is
 * non-blank; tapping it returns the text as an activity result and finishes. Both back and submit
 * try to hide the soft keyboard, which is detected by comparing the decor height with the visible
 * frame.
 */
package com.cyvebex.peamall.plan.fourth;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.green.NoteSortDao;
import com.cyvebex.peamall.green.NotesInfoDao;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class EditAddFourthActivity extends BaseFourthActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_iv)
    ImageView submitIv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.shell_edit_add_tv_fourth)
    TextView shellEditAddTvFourth;
    @BindView(R.id.shell_edit_add_et_fourth)
    EditText shellEditAddEtFourth;
    @BindView(R.id.shell_edit_add_time_tv_fourth)
    TextView shellEditAddTimeTvFourth;
    @BindView(R.id.shell_edit_add_delete_btn_fourth)
    Button shellEditAddDeleteBtnFourth;
    private String title;
    private String tip;
    private String content;
    private String pageType;
    /**
     * Zero means no category; getLong returns 0 when the extra is absent, so the note query is
     * then skipped.
     */
    private long sortId;
    /**
     * Notes in the category. It stays empty when sortId is 0, which makes the delete branch treat
     * the category as empty.
     */
    private List<NotesInfo> noteList;
    private NotesInfoDao mNotesInfoDao;
    private NoteSortDao mNoteSortDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_add_fourth);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // getExtras() returns null for an intent without extras, so this screen must be started
        // with at least one extra.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        tip = bundle.getString("tip");
        content = bundle.getString("content");
        pageType = bundle.getString("type");
        sortId = bundle.getLong("sortId");
        layoutBack.setOnClickListener(mGoBack);
        titleTv.setText(title);
        shellEditAddTvFourth.setText(tip);
        //集合
        noteList = new ArrayList<>();
        //NotesInfoDao引用
        new MyApplication();
        mNotesInfoDao = MyApplication.getInstance().getSession().getNotesInfoDao();
        new MyApplication();
        mNoteSortDao = MyApplication.getInstance().getSession().getNoteSortDao();

        if (sortId != 0) {
            noteList = mNotesInfoDao.queryBuilder()
                    .where(NotesInfoDao.Properties.Sid.eq(sortId)).build().list();
        }

        if (!TextUtils.isEmpty(content)) {
            shellEditAddEtFourth.setText(content);
        }
        if (!TextUtils.isEmpty(pageType)) {
            if (pageType.equals("1")) {
                shellEditAddDeleteBtnFourth.setVisibility(View.VISIBLE);
                //分类删除
                shellEditAddDeleteBtnFourth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Deletion happens only for a category with no notes; in both branches the
                        // user is then sent to MainFourthActivity.
                        if (noteList.size() == 0) {
                            //删除
                            mNoteSortDao.deleteByKey(sortId);
                            Toast.makeText(EditAddFourthActivity.this, "删除分类成功", Toast.LENGTH_LONG).show();
                        } else {
                            //提示
                            Toast.makeText(EditAddFourthActivity.this, "请先删除分类中的笔记", Toast.LENGTH_LONG).show();
                        }
                        Intent intent = new Intent();
                        intent.setClass(EditAddFourthActivity.this, MainFourthActivity.class);
                        startActivity(intent);

                    }
                });
            } else if (pageType.equals("2")) {
                // Type "2" shows the creation time taken from the "time" extra.
                shellEditAddTimeTvFourth.setVisibility(View.VISIBLE);
                shellEditAddTimeTvFourth.setText("创建：" + bundle.getString("time"));

            }
        }

        shellEditAddEtFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = shellEditAddEtFourth.getText().toString();
                // trim() makes whitespace-only text count as empty: "  " hides the submit area,
                // while " a" shows it.
                if (content.trim().length() != 0) {
                    layoutRight.setVisibility(View.VISIBLE);
                    // A new click listener is set on every change while the text is non-blank;
                    // only the latest one is kept.
                    layoutRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String content = shellEditAddEtFourth.getText().toString();
                            if (!TextUtils.isEmpty(content)) {
                                Intent intent = new Intent();
                                intent.putExtra("content", content);
                                // The caller receives result code 5, with the text under the
                                // "content" key.
                                setResult(5, intent);
                                finish();
                                //键盘收回
                                boolean isExit = isSoftShowing();
                                if (isExit) {
                                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            } else {
                                Toast.makeText(EditAddFourthActivity.this, "", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    layoutRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Back handler: it hides the keyboard if it looks visible, then finishes.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //键盘收回
            boolean isExit = isSoftShowing();
            if(isExit){
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();
        }
    };
    /**
     * The keyboard counts as showing when the decor height minus the visible bottom minus the
     * button bar height is non-zero. For example, decor 1920, bottom 1080 and bar 0 give 840, so
     * the result is true; decor 1920, bottom 1794 and bar 126 give 0, so it is false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom - getSoftButtonsBarHeight() != 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session timing; this is paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);     //统计时长
    }

    @Override
    public void onPause() {
        super.onPause( );
        MobclickAgent.onPause(this);
    }
}
