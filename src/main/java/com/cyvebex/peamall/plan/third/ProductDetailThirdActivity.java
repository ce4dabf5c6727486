/*
 * Shows a loan product detail page with an amount field and a term field that is filled from a
 * bottom popup list. Tapping the term area hides the soft keyboard if it seems open, builds one
 * list item per term value, shows the popup and dims the window. Picking an item, dismissing the
 * popup, any popup click or a touch on the activity restores full alpha through setBackgroud().
 * Submitting chooses the next screen from the IsLoginSet state, and the back area hides the
 * keyboard before finishing.
 */
package com.cyvebex.peamall.plan.third;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.BaseActivity;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.LoginActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.dialog.LoanLimit_dialog;
import com.cyvebex.peamall.model.ProductDialogItem;
import com.cyvebex.peamall.model.ResponseList;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ProductDetailThirdActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.product_detail_first_part_third)
    LinearLayout productDetailFirstPartThird;
    @BindView(R.id.product_detail_product_icon_third)
    ImageView productDetailProductIconThird;
    @BindView(R.id.product_detail_product_title_third)
    TextView productDetailProductTitleThird;
    @BindView(R.id.product_detail_product_limits_third)
    TextView productDetailProductLimitsThird;
    @BindView(R.id.product_detail_second_part_third)
    LinearLayout productDetailSecondPartThird;
    @BindView(R.id.product_detail_product_amount_layout_third)
    RelativeLayout productDetailProductAmountLayoutThird;
    @BindView(R.id.product_detail_product_limit_layout_third)
    RelativeLayout productDetailProductLimitLayoutThird;
    @BindView(R.id.product_detail_third_part_third)
    LinearLayout productDetailThirdPartThird;
    @BindView(R.id.product_detail_product_loan_information_third)
    TextView productDetailProductLoanInformationThird;
    @BindView(R.id.product_detail_product_scop_third)
    TextView productDetailProductScopThird;
    @BindView(R.id.product_detail_center_part_third)
    ScrollView productDetailCenterPartThird;
    @BindView(R.id.product_detail_product_loan_apply_third)
    TextView productDetailProductLoanApplyThird;
    @BindView(R.id.money_tv_third)
    TextView moneyTvThird;
    @BindView(R.id.product_loan_rate_tv_third)
    TextView productLoanRateTvThird;
    @BindView(R.id.time_tv_third)
    TextView timeTvThird;
    @BindView(R.id.product_detail_product_loan_rate_third)
    TextView productDetailProductLoanRateThird;
    @BindView(R.id.product_detail_product_loan_time_third)
    TextView productDetailProductLoanTimeThird;
    @BindView(R.id.img_iv_third)
    ImageView imgIvThird;
    @BindView(R.id.im_ll_third)
    RelativeLayout imLlThird;
    @BindView(R.id.r_layout1_third)
    RelativeLayout rLayout1Third;
    @BindView(R.id.r_layout2_third)
    LinearLayout rLayout2Third;
    @BindView(R.id.submit_application_third)
    Button submitApplicationThird;
    @BindView(R.id.fl_third)
    FrameLayout flThird;
    private boolean isLogin;
    private IsLoginSet isLoginSet;
    @BindView(R.id.com_detail_money_third)
    EditText comDetailMoneyThird;
    @BindView(R.id.com_detail_time_third)
    EditText comDetailTimeThird;
    @BindView(R.id.select_time_range_third)
    ImageButton selectTimeRangeThird;
    @BindView(R.id.detail_rl)
    RelativeLayout detailRl;
    /**
     * Holds the popup currently or most recently shown; itemsOnClick and the list listener dismiss
     * it through this field.
     */
    private LoanLimit_dialog menuWindow;
    /**
     * All entries but the last are term values. The last is a unit suffix appended to each, so the
     * popup and the term field show values such as "1月" and "36月".
     */
    private String[] loanLimitArr = {"1", "3", "6", "12", "24", "36", "月"};
    /**
     * Rebuilt on every tap of the term area and handed to the popup.
     */
    private ArrayList<ProductDialogItem> arrayList;
    private ResponseList mResponseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_third);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTv.setText(R.string.product_detail_title);
        layoutRight.setVisibility(View.INVISIBLE);
        imLlThird.setOnClickListener(new View.OnClickListener() {
            private String[] s;
            private ListView listView;

            @Override
            public void onClick(View view) {
                // toggleSoftInput flips the keyboard, so it is called only when the keyboard is
                // judged visible; otherwise it would open it.
                boolean isExit = isSoftShowing();
                if (isExit) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                arrayList = new ArrayList<>();
                if (loanLimitArr != null && loanLimitArr.length != 0) {
                    // The loop stops one short of the end, so the suffix itself never becomes an
                    // item. For index 2 the text is "6" plus "月", giving "6月". The inner loop
                    // stores that same text each time, so each item's loanLimitItem ends up as
                    // that one string.
                    for (int i = 0; i < loanLimitArr.length - 1; i++) {
                        ProductDialogItem styleItem = new ProductDialogItem();
                        StringBuffer s1 = new StringBuffer(loanLimitArr[i]);
                        StringBuffer s2 = new StringBuffer(loanLimitArr[loanLimitArr.length - 1]);
                        s1.append(s2);
                        s = new String[loanLimitArr.length - 1];
                        for (int j = 0; j < loanLimitArr.length - 1; j++) {
                            s[j] = s1.toString();
                            styleItem.loanLimitItem = s[j];
                        }
                        arrayList.add(styleItem);
                    }
                    // itemsOnClick receives the clicks the popup passes back, while the list
                    // listener below handles term picks.
                    menuWindow = new LoanLimit_dialog(ProductDetailThirdActivity.this, arrayList, itemsOnClick);
                    listView = (ListView) menuWindow.getContentView().findViewById(R.id.loan_term_list);
                    // 显示窗口
                    menuWindow.showAtLocation((View) findViewById(R.id.detail_rl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // Alpha 0.5 dims this window behind the popup; every path that closes the
                    // popup sets alpha back to 1.
                    setBackgroud(0.5f);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // The clicked position indexes loanLimitArr directly, so this relies
                            // on the list showing items in array order; position 0 writes "1月".
                            comDetailTimeThird.setText(loanLimitArr[position] + loanLimitArr[loanLimitArr.length - 1]);
                            menuWindow.dismiss();
                            setBackgroud(1f);
                        }
                    });
                    // Covers dismissals that go through neither the item listener nor
                    // itemsOnClick, so the window is not left at half alpha.
                    menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroud(1f);
                        }
                    });
                }
            }

        });

    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            // Every click dismisses the popup and restores alpha; the cancel case and the default
            // do the same.
            menuWindow.dismiss();
            switch (v.getId()) {

                case R.id.anim_cancel:
                    setBackgroud(1f);
                    break;
                default:
                    setBackgroud(1f);
                    break;
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself, rather than a child view, resets the alpha
        // to full.
        Log.d("==","点击了！！！！！！！");
        setBackgroud(1f);
        return super.onTouchEvent(event);
    }

    public void setBackgroud(float backgrroud) {
        // The alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added again on
        // each call.
        WindowManager.LayoutParams a = getWindow().getAttributes();
        a.alpha = backgrroud;
        getWindow().addFlags(2);// FLAG_DIM_BEHIND
        getWindow().setAttributes(a);
    }
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Any gap between the decor height and the visible frame's bottom, beyond the navigation
        // bar, counts as the keyboard. For example, a decor height of 1920, a visible bottom of
        // 1080 and a bar of 0 leave 840, so this returns true.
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
        // getMetrics leaves out the system navigation bar while getRealMetrics includes it, so the
        // difference is the bar's height. For example, 1920 real and 1794 usable give 126, and
        // equal heights give 0. getRealMetrics needs API 17, which the annotation declares.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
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

    @OnClick({R.id.submit_application_third ,R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_application_third:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://m.xyqb.com/landing-1?registerFrom=459&channelId=1");
                bundle.putString("loanName", "信用钱包");
                isLoginSet = new IsLoginSet(ProductDetailThirdActivity.this);
                isLogin = isLoginSet.getState();
                // When getState() returns true, the login screen opens without extras; otherwise
                // the company info screen receives the url and loanName bundle.
                if (isLogin) {
                    intent.setClass(ProductDetailThirdActivity.this, LoginActivity.class);
                } else {
                    intent.setClass(ProductDetailThirdActivity.this, CompanyInfoActivity.class);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.layout_back:
                // Delegates so the back area and mGoBack share the same hide-keyboard-then-finish
                // steps.
                mGoBack.onClick(view);
        }
    }


    /**
     * Hides the keyboard first so it does not stay on screen after this activity finishes.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            boolean isExit = isSoftShowing();
            if (isExit) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();

        }
    };
}
