/*
 * Shows one loan product fetched from the server by id and lets the user pick a loan term and
 * submit an application. initView reads the "id" extra, and initPresenter fires the detail request
 * and wires the term row to a popup picker. The request's success callback fills the views and
 * sets loanLimitArr, pid, url, loanName and loantime, which the picker and the apply request read
 * later. Submitting checks a login flag and either opens the login screen or posts the application
 * and opens CompanyInfoActivity. While the picker popup is open the window is dimmed through
 * setBackground, and full alpha is restored when it is dismissed.
 */
package com.cyvebex.peamall.appsecond.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;
import com.cyvebex.peamall.appsecond.bean.Pickers;
import com.cyvebex.peamall.appsecond.view.PickerScrollView;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.model.ResponseList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.KeyboardUtils;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetailSecondActivity extends BaseSecondActivity implements View.OnClickListener {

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
    @BindView(R.id.s_iv_head)
    ImageView sIvHead;
    @BindView(R.id.s_tv_app_name)
    TextView sTvAppName;
    @BindView(R.id.s_tv_time)
    TextView sTvTime;
    @BindView(R.id.s_tv_scre)
    TextView sTvScre;
    @BindView(R.id.com_detail_money_first)
    EditText comDetailMoneyFirst;
    @BindView(R.id.com_money_unit_first)
    TextView comMoneyUnitFirst;
    @BindView(R.id.com_detail_time_first)
    EditText comDetailTimeFirst;
    @BindView(R.id.com_time_unit_first)
    TextView comTimeUnitFirst;
    @BindView(R.id.product_detail_product_scope_first)
    TextView productDetailProductScopeFirst;
    @BindView(R.id.product_detail_product_limits_first)
    TextView productDetailProductLimitsFirst;
    @BindView(R.id.product_detail_product_loan_apply_first)
    TextView productDetailProductLoanApplyFirst;
    @BindView(R.id.product_detail_product_loan_information_first)
    TextView productDetailProductLoanInformationFirst;
    @BindView(R.id.submit_application_first)
    Button submitApplicationFirst;
    @BindView(R.id.img_iv_first)
    ImageView imgIvFirst;
    @BindView(R.id.detail_rl_first)
    LinearLayout detailRlFirst;
    @BindView(R.id.time_im_ll_first)
    LinearLayout timeImLlFirst;
    private PickerScrollView mPickerScrollView;
    /**
     * Parsed detail response; it stays null until a response parses successfully.
     */
    private ProductList productList;
    /**
     * Text of the currently selected picker entry, read by the popup's confirm button.
     */
    private String pickersShowConetnt;
    private PopupWindow mWindow;
    /**
     * Comma-split term list from the product, whose last entry is the unit, e.g. "3,6,12,月" gives
     * four entries; null until the detail response arrives.
     */
    private String[] loanLimitArr;
    private boolean isLogin;
    private IsLoginSet isLoginSet;
    /**
     * Filled from the detail response (url, loantime, pid, loanName) or from preferences (mobile,
     * uID), and read by onClick and applyRequest; the response fields are null before it arrives.
     */
    private String url, loantime, mobile, pid, uID, loanName;
    //通过 intent 传入的产品 id
    private String mPushId;

    private ResponseList mResponseList;

    @Override
    public int initLayoutId() {
        return R.layout.s_activity_product_detail;
    }


    @Override
    protected void initView() {
        titleTv.setText(R.string.product_detail_title);
        // doProductDetailRequest prefers this value and falls back to the extras bundle, which is
        // read with the same "id" key.
        mPushId = getIntent().getStringExtra("id");
        comDetailMoneyFirst.setOnClickListener(this);
        submitApplicationFirst.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

        // The request is asynchronous, so the term row may be tapped before loanLimitArr is set;
        // the listener's guard covers that case.
        doProductDetailRequest();

        timeImLlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(view);
                // Until the detail response sets a non-empty array, taps only hide the keyboard
                // and no picker opens.
                if (loanLimitArr != null && loanLimitArr.length > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPopwindow();
                        }
                    });
                }

            }
        });
    }

    public void showPopwindow() {

        // Resets the selection on every open, so confirming without scrolling uses the first term;
        // this raw entry has no unit, e.g. "3".
        pickersShowConetnt = loanLimitArr[0];

        //背景变暗
        setBackground(0.5f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.s_pop_win, null, false);
        //选择器
        mPickerScrollView = (PickerScrollView) contentView.findViewById(R.id.s_psv);
        //取消
        TextView s_left = (TextView) contentView.findViewById(R.id.s_left);
        //确认
        TextView s_right = (TextView) contentView.findViewById(R.id.s_right);
        //设置数据，默认选择第一条
        initData();
        // The focusable flag lets the popup take touch and back-key events; its width fills the
        // screen and its height wraps the content.
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is needed for the outside-touch setting below to dismiss the
        // popup.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));

        // 点击外部消失
        mWindow.setOutsideTouchable(true);
        // 设置可触摸
        mWindow.setTouchable(true);
        // Every dismiss route (cancel, confirm, outside tap) passes through here, so the dimming
        // is always undone.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackground(1f);
            }
        });
        //取消按钮
        s_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWindow.dismiss();
            }
        });

        //确认按钮
        s_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strips the unit from the shown text, e.g. "6月" with unit "月" becomes "6" in the
                // term field.
                comDetailTimeFirst.setText(pickersShowConetnt.replaceFirst(loanLimitArr[loanLimitArr.length - 1],""));
                mWindow.dismiss();
            }
        });

        // back_iv only supplies a window token; with bottom gravity the popup sits at the bottom
        // of the screen.
        mWindow.showAtLocation((View) findViewById(R.id.back_iv), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * Builds one picker item for each term except the trailing unit: the term plus unit as text
     * and its index as id. "3,6,12,月" gives ("3月","0"), ("6月","1"), ("12月","2"); an array holding
     * only a unit gives an empty list.
     */
    private void initData() {
        List<Pickers> list = new ArrayList<>();
        if (loanLimitArr != null && loanLimitArr.length != 0) {
            String[] ass = new String[loanLimitArr.length - 1];
            for (int i = 0; i < loanLimitArr.length - 1; i++) {
                ass[i] = loanLimitArr[i]+loanLimitArr[loanLimitArr.length - 1];
            }
            String[] id = new String[loanLimitArr.length];
            for (int i = 0; i < loanLimitArr.length; i++) {
                id[i] = i + "";
            }
            for (int i = 0; i < id.length - 1; i++) {
                list.add(new Pickers(ass[i], id[i]));
            }

        }
        mPickerScrollView.setData(list);
        mPickerScrollView.setSelected(0);
        // The listener keeps pickersShowConetnt in step with the scrolled selection for the
        // confirm button.
        mPickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                pickersShowConetnt = pickers.getShowConetnt();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity receives touches that no view consumed, so such a touch undoes any leftover
        // dimming.
        setBackground(1f);
        return super.onTouchEvent(event);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 隐藏弹出窗口
            mWindow.dismiss();
            switch (v.getId()) {

                case R.id.anim_cancel:
                    setBackground(1f);
                    break;
                default:
                    setBackground(1f);
                    break;
            }

        }

    };


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackground(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 while the picker shows, 1 to
        // restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0~1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }


    /**
     * 判断软键盘是否弹出：
     * 屏幕高度－可用窗口底部－虚拟按键栏高度 不为 0 即视为弹出
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();

        //获取当前app可用窗口区域
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Example: decor height 1920, visible bottom 1100 and a nav bar of 0 give 820, so the
        // keyboard counts as shown; any non-zero result returns true.
        int softHeight = screenHeight - rect.bottom - getSoftButtonsBarHeight();
        return softHeight != 0;
    }



    /**
     * 获取底部虚拟按键栏的高度：真实高度－可用高度
     */
    @TargetApi(17)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();

        // getMetrics reports the height left for apps, and getRealMetrics (API 17+) reports the
        // full display height.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //这个方法获取可能不是真实屏幕的高度
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Example: real 1920 and usable 1800 give a 120-pixel button bar; if there is no
        // difference the result is 0.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }


    /**
     * 请求商品
     */
    private void doProductDetailRequest() {
        Bundle extra = getIntent().getExtras();
        // Without any extras no request is sent and the page keeps its layout defaults.
        if (extra != null) {
            String id;
            if (!"".equals(mPushId) && mPushId != null) {
                id = mPushId;
            } else {
                id = extra.getString("id");
            }
            // Tagging with the activity lets OkGo cancel this request by tag.
            OkGo.<String>get("https://www.loanapp.example/api/product/details/id")
                    .tag(this)
                    .params("id", id)
                    .execute(new LoadingDialogCallback(this) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A parse failure is only logged, and productList keeps its
                                // previous value, which is null on the first load.
                                productList = (ProductList) ReflectUtil.copy(ProductList.class, jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (productList != null) {
                                int status = productList.getStatus();
                                if (Api.SUCCESS == status) {
                                    // Only the first product in the data list is displayed.
                                    ProductInfo result = productList.getData().get(0);

                                    //加载头像
                                    String img_url = result.getUpload();
                                    if (!"".equals(img_url) && img_url != null) {
                                        if (!img_url.substring(0, 4).equals("http")) {
                                            StringBuffer str = new StringBuffer(img_url);
                                            str.insert(0, "http://");
                                            img_url = str.toString();
                                        }
                                    } else {
                                        img_url = "";
                                    }

                                    GlideImgManager.loadRoundCornerImage2(getApplicationContext(), img_url, sIvHead);


                                    loanName = result.getLoaname();
                                    sTvAppName.setText(loanName);


                                    loantime = result.getLoantime();
                                    sTvTime.setText("放款时间：" + result.getLoantime());

                                    String loanInterestRate = result.getLoanrate();

                                    String strBefore = "";
                                    String strAfter = "";
                                    if (!TextUtils.isEmpty(loanInterestRate)) {
                                        // Text up to the last percent sign is the rate, and text
                                        // after the first one is the period: "0.05%日" gives rate
                                        // "0.05%" and period "日".
                                        strBefore = loanInterestRate.substring(0, loanInterestRate.lastIndexOf("%") + 1);
                                        strAfter = loanInterestRate.substring(loanInterestRate.indexOf("%") + 1, loanInterestRate.length());
                                    }

                                    sTvScre.setText("参考" + strAfter + "利率：" + strBefore);
                                    comDetailMoneyFirst.setText(result.getAmount() + "");

                                    String loanLimit = result.getLoanlimit();
                                    String symbol = ",";
                                    loanLimitArr = new String[result.getLoanlimit().split(symbol).length];

                                    // The last entry of this split is treated as the unit
                                    // everywhere else in the class.
                                    loanLimitArr = result.getLoanlimit().split(symbol);

                                    // The first term pre-fills the term field, and the last entry
                                    // picks the unit label below.
                                    StringBuffer stringBuffer_time = new StringBuffer(loanLimitArr[0]);
                                    StringBuffer stringBuffer_unit = new StringBuffer(loanLimitArr[loanLimitArr.length - 1]);
                                    comDetailTimeFirst.setText(stringBuffer_time);

                                    // The unit is checked for month, then day (two spellings),
                                    // then year; an unmatched unit falls back to the day label.
                                    if (-1 != stringBuffer_unit.indexOf("月")) {
                                        comTimeUnitFirst.setText("借款期限/月");
                                    } else if (-1 != stringBuffer_unit.indexOf("日") || -1 != stringBuffer_unit.indexOf("天")) {
                                        comTimeUnitFirst.setText("借款期限/日");
                                    } else if (-1 != stringBuffer_unit.indexOf("年")) {
                                        comTimeUnitFirst.setText("借款期限/年");
                                    } else {
                                        comTimeUnitFirst.setText("借款期限/日");
                                    }


                                    productDetailProductScopeFirst.setText("额度范围：" + result.getScope());

                                    productDetailProductLimitsFirst.setText("期限范围：" + result.getLimits());

                                    productDetailProductLoanApplyFirst.setText(result.getApply());

                                    productDetailProductLoanInformationFirst.setText(result.getInformation());

                                    // pid and url are kept for the apply request and for the
                                    // extras passed on submit.
                                    pid = String.valueOf(result.getId());
                                    url = result.getUrl();

                                } else {
                                    // A non-success status only shows the server's message, and
                                    // the fields used on submit stay unset.
                                    ToastUtil.show(ProductDetailSecondActivity.this, productList.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });


        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the amount field closes an open picker before editing starts.
            case R.id.com_detail_money_first:
                if (mWindow != null) {
                    if (mWindow.isShowing()) {
                        mWindow.dismiss();
                    }
                }
                comDetailMoneyFirst.setCursorVisible(true);
                break;

            case R.id.submit_application_first:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("loanName", loanName);
                // The login flag is re-read on every tap. When it is true, the login screen opens
                // without extras. Otherwise the apply request is sent and CompanyInfoActivity
                // receives url, loanName and isSecond.
                isLoginSet = new IsLoginSet(this);
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    //跳到登录页面
                    intent.setClass(this, LoginSecondActivity.class);
                } else {
                    //否则 申请
                    applyRequest();
                    bundle.putBoolean("isSecond", true);
                    intent.setClass(this, CompanyInfoActivity.class);
                    intent.putExtras(bundle);
                }
                // 建立意图跳到下一个页面
                startActivity(intent);
                break;
        }
    }


    /**
     * 申请产品请求
     */
    private void applyRequest() {


        // Reads the user's mobile and uID saved under "borrowdata"; missing keys default to an
        // empty string.
        SharedPreferences rePreferences = getSharedPreferences("borrowdata", MODE_PRIVATE);

        //获取已登录数据
        //用户手机号码 ，用户uid
        mobile = rePreferences.getString("mobile", "");
        uID = rePreferences.getString("uID", "");

        //获取ui控件状态
        String limit_time = comDetailTimeFirst.getText().toString();
        String limit_amount = comDetailMoneyFirst.getText().toString();
        /**
         * 获取渠道名
         */
        String channel = Utils.getChannelName(this);

        // With no stored uID nothing is posted, although onClick still opens the next screen.
        if (!TextUtils.isEmpty(uID)) {

            mResponseList = new ResponseList();
            Map<String, String> params = new HashMap<>();
            params.put("uid", uID);
            // pid, loaname and loantime come from the detail response and are null if it has not
            // arrived.
            params.put("pid", pid);
            params.put("mobile", mobile);
            params.put("loaname", loanName);
            params.put("aumont", limit_amount);
            params.put("loanlimit", limit_time);
            params.put("loantime", loantime);
            params.put("form", "wdsc");
            params.put("channel", channel);

            OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/apption", params, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // A network failure is only logged; the user sees nothing.
                    Log.v("OkHttp请求失败=", e + "");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        // If parsing throws, mResponseList keeps the blank instance created above.
                        mResponseList = gson.fromJson(response, ResponseList.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Every listed status, including the already-applied code 40001, is only
                    // logged; other codes are ignored.
                    if (mResponseList != null) {
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&","申请成功");
                        } else if (mResponseList.getStatus() == 400) {
                            Log.v("&&&","申请失败");
                        } else if (mResponseList.getStatus() == 401) {
                            Log.v("&&&","数据不合法");
                        } else if (mResponseList.getStatus() == 403) {
                            Log.v("&&&","非法参数");
                        } else if (mResponseList.getStatus() == 40001) {
                            Log.v("&&&","你已经申请过了");
                        }
                    }
                }
            });
        }
    }
}
