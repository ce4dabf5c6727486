/*
 * Shows one loan product fetched by id and lets the user pick a term and submit an application for
 * it. On create, the views are bound and the detail request is sent. A successful response fills
 * the views and stores loanName, loantime, pid, url and the split term list in fields. Those
 * fields are state shared with the term picker popup and the submit button, so both only have data
 * once that request has succeeded. Submitting either opens the login screen or posts an
 * application and opens the company-info screen, depending on the stored login state. The window
 * is dimmed while the popup is open and restored when it closes.
 */
package com.cyvebex.peamall.appfirst;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.dialog.LoanLimit_dialog;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ProductDialogItem;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.model.ResponseList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetailAppFirstActivity extends BaseAppFirstActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.right_tv)
    TextView rightTv;

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.com_detail_money_first)
    EditText comDetailMoneyFirst;
    @BindView(R.id.com_money_unit_first)
    TextView comMoneyUnitFirst;
    @BindView(R.id.time_im_ll_first)
    LinearLayout timeImLlFirst;
    @BindView(R.id.com_detail_time_first)
    EditText comDetailTimeFirst;
    @BindView(R.id.com_time_unit_first)
    TextView comTimeUnitFirst;
    @BindView(R.id.img_iv_first)
    ImageView imgIvFirst;
    @BindView(R.id.product_detail_product_icon_first)
    ImageView productDetailProductIconFirst;
    @BindView(R.id.product_detail_product_title_first)
    TextView productDetailProductTitleFirst;
    @BindView(R.id.product_detail_product_loan_time_first)
    TextView productDetailProductLoanTimeFirst;
    @BindView(R.id.product_detail_product_loan_rate_tv_first)
    TextView productDetailProductLoanRateTvFirst;
    @BindView(R.id.product_detail_product_scope_first)
    TextView productDetailProductScopeFirst;
    @BindView(R.id.product_detail_product_limits_first)
    TextView productDetailProductLimitsFirst;
    @BindView(R.id.product_detail_product_loan_information_first)
    TextView productDetailProductLoanInformationFirst;
    @BindView(R.id.product_detail_product_loan_apply_first)
    TextView productDetailProductLoanApplyFirst;
    @BindView(R.id.submit_application_first)
    Button submitApplicationFirst;

    /**
     * Product link from the detail response, passed on as the "url" extra when submitting; stays
     * null until the detail request succeeds.
     */
    private String url;
    private ProductList productList;
    /**
     * Comma-split terms from the product's loan limit; null until the detail request succeeds, and
     * the term picker does nothing while it is null or empty.
     */
    private String[] loanLimitArr;
    /**
     * Replaced with a new popup on every click of the term row, so listeners are attached to the
     * current instance each time.
     */
    private LoanLimit_dialog menuWindow;
    private String loanName;
    private String loantime;
    private String mobile;
    private String uID;
    private ResponseList mResponseList;
    /**
     * Items for the term popup, rebuilt from scratch on every click so repeated opens do not
     * duplicate entries.
     */
    private ArrayList<ProductDialogItem> arrayList;
    private IsLoginSet isLoginSet;
    private boolean isLogin;
    /**
     * Value of the "id" intent extra; the detail request prefers it over the bundle's "id" when it
     * is non-empty.
     */
    private String mPushId;
    private String mPushUrl;
    /**
     * Product id as text, sent as "pid" in the application post; set only after a successful
     * detail load.
     */
    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_product_detail_app_first);
        // Binding must run before initView and the request callbacks, since both write to the
        // @BindView fields.
        ButterKnife.bind(this);
        initView();
        doProductDetailRequest();
        // Opens the term picker, first hiding the soft keyboard so the bottom popup is not
        // covered.
        timeImLlFirst.setOnClickListener(new View.OnClickListener() {
            private String[] s;
            private ListView listView;

            @Override
            public void onClick(View view) {
                boolean isExit = isSoftShowing();
                if (isExit) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //软键盘弹出时将其关闭
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                arrayList = new ArrayList<>();
                if (loanLimitArr != null && loanLimitArr.length != 0) {
                    // Builds one item per term except the last, in array order. For "3月,6月,12月"
                    // the list shows "3月" and "6月".
                    for (int i = 0; i < loanLimitArr.length - 1; i++) {
                        ProductDialogItem styleItem = new ProductDialogItem();
                        StringBuffer sb = new StringBuffer(loanLimitArr[i]);
                        // The inner loop writes the same text into every slot, so each item ends
                        // up holding loanLimitArr[i].
                        s = new String[loanLimitArr.length - 1];
                        for (int j = 0; j < loanLimitArr.length - 1; j++) {
                            s[j] = sb.toString();
                            styleItem.loanLimitItem = s[j];
                        }
                        arrayList.add(styleItem);
                    }
                    menuWindow = new LoanLimit_dialog(ProductDetailAppFirstActivity.this, arrayList, itemsOnClick);
                    // The list is looked up inside the popup's own content view, because it is not
                    // part of the activity layout.
                    listView = (ListView) menuWindow.getContentView().findViewById(R.id.loan_term_list);
                    //show at the bottom
                    menuWindow.showAtLocation((View) findViewById(R.id.detail_rl_first), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // Dims the activity window to half opacity while the popup is shown; every
                    // close path below sets it back to 1.0.
                    setBackground(0.5f);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // Position indexes loanLimitArr directly, which works because the
                            // items were built in the same order starting at index 0.
                            comDetailTimeFirst.setText(loanLimitArr[position]);
                            menuWindow.dismiss();
                            setBackground(1.0f);
                        }
                    });
                    // Covers closes that skip the item and button handlers, such as dismissing
                    // from outside, so the window never stays dimmed.
                    menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackground(1.0f);
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        titleTv.setText(R.string.product_detail_title_first);
        layoutRight.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // Reads the "id" extra once, here, so doProductDetailRequest can choose between it and the
        // bundle value.
        mPushId = intent.getStringExtra("id");
    }

    /**
     * Handles the popup's own buttons. Cancel and any other id both close the popup and restore
     * full opacity.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                //取消
                case R.id.anim_cancel:
                    setBackground(1.0f);
                    break;
                default:
                    setBackground(1.0f);
                    break;
            }
        }
    };

    //点击空白区域时，恢复窗口透明度为1.0
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the activity itself receives restores full opacity before normal touch
        // handling runs.
        setBackground(1.0f);
        return super.onTouchEvent(event);
    }

    /**
     * Sets the alpha of the whole activity window (1.0 opaque, 0.5 half) and keeps the dim-behind
     * flag on.
     */
    public void setBackground(float background) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = background;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Handles the bound back, amount and submit views.
     */
    @OnClick({R.id.layout_back, R.id.com_detail_money_first, R.id.submit_application_first})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                mGoBack.onClick(view);
                break;
            case R.id.com_detail_money_first:
                // Shows the caret only once the amount field is tapped.
                comDetailMoneyFirst.setCursorVisible(true);
                break;
            case R.id.submit_application_first:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                bundle.putString("loanName", loanName);
                // Reads the stored login state fresh on every submit. When getState() returns
                // true, the login screen opens without extras. Otherwise the application is posted
                // and the company-info screen opens with url and loanName.
                isLoginSet = new IsLoginSet(this);
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    intent.setClass(this, LoginAppFirstActivity.class);
                } else {
                    // The post is asynchronous; the next screen starts right away without waiting
                    // for its response.
                    applyRequest();
                    intent.setClass(this, CompanyInfoActivity.class);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Hides the soft keyboard if it is showing, then closes the activity.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isExit = isSoftShowing();
            if (isExit) {
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();
        }
    };

    private void doProductDetailRequest() {
        Bundle infoBundle = getIntent().getExtras();
        // With no extras at all, no request is sent and every product field stays null.
        if (null != infoBundle) {
            String id;
            // Falls back to the bundle's "id" when the pushed id is null or empty.
            if (!"".equals(mPushId) && null != mPushId) {
                id = mPushId;
            } else {
                id = infoBundle.getString("id");
            }
            ((GetRequest) OkGo.get("https://loan-api.example/api/product/details/id")
                    .tag(this)
                    .params("id", id))
                    .execute(new LoadingDialogCallback(ProductDetailAppFirstActivity.this) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // A parse failure is only printed; productList then keeps its
                                // previous value, which is null on first load, and nothing below
                                // runs.
                                productList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (productList != null) {
                                int result = productList.getStatus();
                                if (Api.SUCCESS == (result)) {
                                    // Only the first entry of the response data is shown.
                                    ProductInfo productInfo = (ProductInfo) productList.getData().get(0);

                                    String img_url = (productInfo.getUpload());
                                    if (!TextUtils.isEmpty(img_url)) {
                                        String urlImg = img_url.substring(0, 4);
                                        if (!urlImg.equals("http")) {
                                            StringBuffer sb = new StringBuffer(img_url);
                                            sb.insert(0, "http://");
                                            img_url = sb.toString();
                                        }
                                    }else {
                                        img_url = "";
                                    }
                                    GlideImgManager.loadRoundCornerImage(ProductDetailAppFirstActivity.this, img_url, productDetailProductIconFirst);

                                    loanName = (productInfo.getLoaname());
                                    productDetailProductTitleFirst.setText(loanName);
                                    loantime = (productInfo.getLoantime());
                                    productDetailProductLoanTimeFirst.setText("放款时间：" + loantime);
                                    String loanInterestRate = productInfo.getLoanrate();
                                    String urlInterestRate = "", urlInterestRate_txt = "";
                                    if (!TextUtils.isEmpty(loanInterestRate)) {
                                        // Splits the rate text at the percent sign: "0.05%日" gives
                                        // "0.05%" as the value and "日" as the period in the label.
                                        urlInterestRate = loanInterestRate.substring(0, loanInterestRate.lastIndexOf("%") + 1);
                                        urlInterestRate_txt = loanInterestRate.substring(loanInterestRate.indexOf("%") + 1, loanInterestRate.length());

                                    }
                                    productDetailProductLoanRateTvFirst.setText("参考" + urlInterestRate_txt + "利率：" + urlInterestRate);
                                    comMoneyUnitFirst.setText("借款金额/元");
                                    comDetailMoneyFirst.setText(productInfo.getAmount()+"");
                                    productDetailProductScopeFirst.setText("额度范围：" + productInfo.getScope());
                                    // The array sized here is replaced at once by the split result
                                    // on the next line.
                                    loanLimitArr = new String[productInfo.getLoanlimit().split(",").length];
                                    loanLimitArr = (productInfo.getLoanlimit().split(","));
                                    // The first term fills the editable term box, while the last
                                    // term decides the unit label.
                                    String s1 = loanLimitArr[0];
                                    StringBuffer sb = new StringBuffer(s1);
                                    StringBuffer sb1 = new StringBuffer(loanLimitArr[loanLimitArr.length - 1]);
                                    // The checks run in order: 月, then 日 or 天, then 年, and a term
                                    // with none of these markers gets the 日 label. For "3月,6月,12月"
                                    // the label ends in 月 and the box shows "3月".
                                    if (sb1.indexOf("月") != -1) {
                                        comTimeUnitFirst.setText("借款期限/月");
                                    } else if (sb1.indexOf("日") != -1 || sb1.indexOf("天") != -1) {
                                        comTimeUnitFirst.setText("借款期限/日");
                                    } else if (sb1.indexOf("年") != -1) {
                                        comTimeUnitFirst.setText("借款期限/年");
                                    } else {
                                        comTimeUnitFirst.setText("借款期限/日");
                                    }

                                    comDetailTimeFirst.setText(sb);
                                    productDetailProductLimitsFirst.setText("期限范围：" + productInfo.getLimits());
                                    productDetailProductLoanApplyFirst.setText(productInfo.getApply());
                                    productDetailProductLoanInformationFirst.setText(productInfo.getInformation());

                                    // pid and url are stored only here, so a submit before a
                                    // successful load sends null values.
                                    pid = String.valueOf(productInfo.getId());
                                    url = productInfo.getUrl();

                                } else {
                                    // A non-success status shows the server message and leaves the
                                    // fields unset.
                                    ToastUtil.show(ProductDetailAppFirstActivity.this, productList.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Errors are left entirely to the loading-dialog callback.
                            super.onError(call, response, e);
                        }
                    });
        }
    }

    private void applyRequest() {
        // Reads the mobile and user id saved in the "borrowdata" preferences; missing keys default
        // to empty strings.
        SharedPreferences borrowData = getSharedPreferences("borrowdata", MODE_PRIVATE);
        mobile = borrowData.getString("mobile", "");
        uID = borrowData.getString("uID", "");
        // The term and amount are taken from the edit boxes as they stand, so any edits the user
        // made are sent.
        String limit_time = comDetailTimeFirst.getText().toString();
        String limit_amount = comDetailMoneyFirst.getText().toString();
        String channel = Utils.getChannelName(this);

        // Without a stored user id, no request is sent at all.
        if (!TextUtils.isEmpty(uID)) {
            mResponseList = new ResponseList();
            Map<String, String> map = new HashMap<>();
            map.put("uid", uID);
            map.put("pid", pid);
            map.put("mobile", mobile);
            map.put("loaname", loanName);
            // Keys are spelled exactly as the server expects them, including "aumont".
            map.put("aumont", limit_amount);
            map.put("loanlimit", limit_time);
            map.put("loantime", loantime);
            map.put("form", "wdsc");
            map.put("channel", channel);
            // The outcome is only logged; the user sees nothing from this request, and failures
            // are only logged as well.
            OkhttpUtil.okHttpPost("https://loan-api.example/api/user/apption", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", "" + e);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        mResponseList = gson.fromJson(response, ResponseList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Known status codes are logged with a message each; any other status, or a
                    // response that failed to parse on first use, is ignored.
                    if (mResponseList != null) {
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "申请成功");
                        } else if (mResponseList.getStatus() == 400) {
                            Log.v("&&&", "申请失败");
                        } else if (mResponseList.getStatus() == 401) {
                            Log.v("&&&", "数据不合法");
                        } else if (mResponseList.getStatus() == 403) {
                            Log.v("&&&", "非法参数");
                        } else if (mResponseList.getStatus() == 40001) {
                            Log.v("&&&", "你已经申请过了");
                        }
                    }
                }
            });
        }
    }

    //判断虚拟软键盘是否弹出
    private boolean isSoftShowing() {
        //获取当前屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取当前屏幕的可见区域
        Rect rect = new Rect();
        // The visible frame shrinks from the bottom while the soft keyboard is up.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Counts the keyboard as showing when the decor height, less the visible bottom and the
        // navigation bar, is not zero. For example, 1920 minus 1200 minus 0 gives 720, so it
        // returns true.
        return screenHeight - rect.bottom - getSoftButtonsBarHeight() != 0;
    }

    /**
     * Height of an on-screen navigation bar: real display height minus usable height, for example
     * 1920 minus 1794 gives 126, and 0 when the two are equal. getRealMetrics needs API 17.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //获取可用高度（不含底部导航栏）
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Guards against a negative value when the usable height is not smaller than the real
        // height.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session hooks, paired in onResume and onPause so each visible period is
        // counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
