/*
 * Shows one loan product fetched from the server, lets the user pick a loan term from a bottom
 * popup, and either opens the login screen or posts an application and moves on. onCreate binds
 * the views, reads the pushed id and starts the detail GET. The success callback fills the views
 * and stores loanName, loantime, pid, url and loanLimitArr. The term popup and the submit path
 * read those fields later, so both depend on that callback having run. Window dimming is shared
 * state: setBackgrroud lowers the alpha when the popup opens, and the popup listeners and touches
 * restore it.
 */
package com.cyvebex.peamall;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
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

import com.cyvebex.peamall.dialog.LoanLimit_dialog;
import com.cyvebex.peamall.glide.GlideImgManager;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.product_detail_product_icon)
    ImageView productDetailProductIcon;
    @BindView(R.id.product_detail_product_title)
    TextView productDetailProductTitle;
    @BindView(R.id.product_detail_product_loan_time)
    TextView productDetailProductLoanTime;
    @BindView(R.id.product_detail_first_part)
    LinearLayout productDetailFirstPart;
    @BindView(R.id.select_time_range)
    ImageButton selectTimeRange;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.com_detail_time)
    EditText comDetailTime;
    @BindView(R.id.r_layout1)
    RelativeLayout rLayout1;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.com_detail_money)
    EditText comDetailMoney;
    @BindView(R.id.r_layout2)
    LinearLayout rLayout2;
    @BindView(R.id.product_detail_product_limit_layout)
    RelativeLayout productDetailProductLimitLayout;
    @BindView(R.id.product_detail_product_limits)
    TextView productDetailProductLimits;
    @BindView(R.id.product_detail_product_amount_layout)
    RelativeLayout productDetailProductAmountLayout;
    @BindView(R.id.product_loan_rate_tv)
    TextView productLoanRateTv;
    @BindView(R.id.product_detail_product_loan_rate)
    TextView productDetailProductLoanRate;
    @BindView(R.id.product_detail_product_loan_apply)
    TextView productDetailProductLoanApply;
    @BindView(R.id.product_detail_product_scop)
    TextView productDetailProductScop;
    @BindView(R.id.product_detail_second_part)
    LinearLayout productDetailSecondPart;
    @BindView(R.id.product_detail_product_loan_information)
    TextView productDetailProductLoanInformation;
    @BindView(R.id.product_detail_third_part)
    LinearLayout productDetailThirdPart;
    @BindView(R.id.product_detail_center_part)
    ScrollView productDetailCenterPart;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.submit_application)
    Button submitApplication;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.im_ll)
    RelativeLayout imLl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;

    /**
     * Parsed detail response; stays null if parsing fails, which makes the success callback do
     * nothing.
     */
    private ProductList productList;
    /**
     * Filled only by the detail callback and read on submit, so they are still null if the user
     * submits before the detail request succeeds.
     */
    private String url, loanName, loantime;
    private IsLoginSet isLoginSet;
    private boolean isLogin;
    /**
     * Product id as text, taken from the detail response and sent as "pid" in applyRequest.
     */
    private String pid;
    private ResponseList mResponseList;
    private String mPushUrl;
    private String mPushId;
    /**
     * A new popup is created on every tap of imLl; this field always points at the latest one,
     * which the click and item listeners dismiss.
     */
    private LoanLimit_dialog menuWindow;

    /**
     * Comma-split loanlimit. The last element is appended as a suffix to each earlier entry, so
     * "3,6,x" gives the choices "3x" and "6x".
     */
    private String[] loanLimitArr;
    /**
     * Rebuilt from scratch on each popup open, so choices never pile up across taps.
     */
    private ArrayList<ProductDialogItem> arrayList;
    //弹出框点击事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.anim_cancel:
                    setBackgrroud(1f);
                    break;
                default:
                    setBackgrroud(1f);
                    break;
            }
        }
    };
    //自定义顶部返回监听事件
    public View.OnClickListener mGoBack = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            boolean isExit = isSoftShowing();
            if (isExit) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();
        }
    };

    private String mobile;
    private String uID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Views must be bound before initView and the request callback touch them.
        ButterKnife.bind(this);
        // initView runs first because it sets mPushId, which doProductDetailRequest reads to
        // choose the id.
        initView();
        doProductDetailRequest();
        // Tapping this area opens the loan term popup, built from the loanLimitArr that the detail
        // response filled.
        imLl.setOnClickListener(new View.OnClickListener() {
            private ListView listView;
            private String[] s;

            @Override
            public void onClick(View view) {
                boolean isExit = isSoftShowing();
                if (isExit) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The list is reset before the early return. If the details have not loaded yet
                // (loanLimitArr null) or the split gave nothing, no popup opens.
                arrayList = new ArrayList<>();
                if (loanLimitArr == null || loanLimitArr.length == 0) {
                    return;
                }
                // Loops over every element except the last, which is only the suffix. An array of
                // length 1 yields zero items, and the popup still opens with an empty list.
                for (int i = 0; i < loanLimitArr.length - 1; i++) {
                    ProductDialogItem styleItem = new ProductDialogItem();
                    StringBuffer s1 = new StringBuffer(loanLimitArr[i]);
                    StringBuffer s2 = new StringBuffer(loanLimitArr[loanLimitArr.length - 1]);

                    s1.append(s2);
                    // The inner loop writes the same joined string each pass, so
                    // styleItem.loanLimitItem ends up as loanLimitArr[i] plus the last element.
                    s = new String[loanLimitArr.length - 1];
                    for (int j = 0; j < loanLimitArr.length - 1; j++) {
                        s[j] = s1.toString();
                        styleItem.loanLimitItem = s[j];
                    }
                    arrayList.add(styleItem);
                }
                //实例化弹出框
                menuWindow = new LoanLimit_dialog(ProductDetailActivity.this, arrayList, itemsOnClick);
                // The popup's list is looked up by id so that item clicks can be handled here
                // instead of in the dialog.
                listView = (ListView) menuWindow.getContentView().findViewById(R.id.loan_term_list);
                // Anchored to the detail_rl root at bottom centre, then the window behind is
                // dimmed to half alpha.
                menuWindow.showAtLocation((View) ProductDetailActivity.this.findViewById(R.id.detail_rl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBackgrroud(0.5f);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Items were built in array order, so position indexes loanLimitArr
                        // directly and the text written here matches the tapped label.
                        comDetailTime.setText(loanLimitArr[position] + loanLimitArr[loanLimitArr.length - 1]);
                        menuWindow.dismiss();
                        setBackgrroud(1f);
                    }
                });
                // Restores alpha for dismissals that bypass the click listeners, such as a touch
                // outside the popup.
                menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgrroud(1f);
                    }
                });
            }
        });
    }

    private void initView() {
        titleTv.setText(R.string.product_detail_title);
        layoutRight.setVisibility(View.INVISIBLE);

        // Null when the launching intent carries no "id" extra; doProductDetailRequest then falls
        // back to the bundle.
        mPushId = getIntent().getStringExtra("id");
        Log.v("@@@","id = "+mPushId);

    }

    // 添加触摸消失
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("==", "点击了！！！！！！！");
        setBackgrroud(1f);
        return super.onTouchEvent(event);
    }

    /**
     * Sets the whole window's alpha: 1f is opaque and 0.5f is the dimmed state while the popup is
     * up. FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    public void setBackgrroud(float a) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = a;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.submit_application, R.id.layout_back})
    public void onClick(View v) {
        switch (v.getId()) {

            // Only url and loanName go into the bundle, and only the CompanyInfoActivity branch
            // attaches it.
            case R.id.submit_application:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("loanName", loanName);
                isLoginSet = new IsLoginSet(ProductDetailActivity.this);
                isLogin = isLoginSet.getState();
                // When getState returns true, LoginActivity starts with no extras and no
                // application is posted.
                if (isLogin) {
                    intent.setClass(ProductDetailActivity.this, LoginActivity.class);
                } else {
                    //跳转到完善信息页面
                    applyRequest();
                    intent.setClass(ProductDetailActivity.this, CompanyInfoActivity.class);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.layout_back:
                mGoBack.onClick(v);
                break;
            default:
                break;
        }
    }

    /**
     * 产品详情
     */
    private void doProductDetailRequest() {
        // Nothing is requested when the intent has no extras at all. mPushId wins when it is
        // non-empty, otherwise the bundle's "id" is used.
        String id;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!"".equals(mPushId) && mPushId != null) {
                id = mPushId;
            } else {
                id = bundle.getString("id");
            }

            /**
             * Okgo请求方式
             */
            OkGo.get("https://www.loanmall.example/api/product/details/id")
                    .tag(this)
                    .params("id", id)
                    .execute(new LoadingDialogCallback(this) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        // ReflectUtil maps the JSON text onto ProductList. A parse failure is only
                        // printed, leaving productList unchanged.
                        productList = (ProductList) ReflectUtil.copy(ProductList.class, new com.cyvebex.peamall.jsonparse.JSONObject(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (productList != null) {
                        int result = productList.getStatus();
                        if (Api.SUCCESS == result) {
                            // Only the first element of data is shown, so the response is expected
                            // to hold at least one ProductInfo.
                            ProductInfo info = (ProductInfo) productList.getData().get(0);
                            //利用Glide加载图片
                            String img_url = info.getUpload();
                            if (!"".equals(img_url) && img_url != null) {
                                if (!img_url.substring(0, 4).equals("http")) {
                                    StringBuffer sb = new StringBuffer(img_url);
                                    sb.insert(0, "http://");
                                    img_url = sb.toString();
                                }
                            } else {
                                img_url = "";
                            }
                            GlideImgManager.loadRoundCornerImage(getApplicationContext(), img_url, productDetailProductIcon);
                            //贷款名称
                            loanName = info.getLoaname();
                            productDetailProductTitle.setText(loanName);


                            //放款时间
                            loantime = info.getLoantime();
                            productDetailProductLoanTime.setText("放款时间：" + loantime);


                            //借款金额
                            comDetailMoney.setText(info.getAmount() + "");
                            //借款期限
                            loanLimitArr = new String[info.getLoanlimit().split(",").length];
                            // Default term is the first entry plus the last, e.g. "3,6,x" shows
                            // "3x". The same array later drives the popup.
                            loanLimitArr = info.getLoanlimit().split(",");
                            StringBuffer sb1 = new StringBuffer(loanLimitArr[0]);
                            StringBuffer sb2 = new StringBuffer(loanLimitArr[loanLimitArr.length - 1]);
                            sb1.append(sb2);
                            String sb = sb1.toString();
                            comDetailTime.setText(sb);


                            //借款范围
                            productDetailProductScop.setText(info.getScope());

                            productDetailProductLimits.setText(info.getLimits());


                            //借款利率
                            String strBefore = "";
                            String strAfter = "";
                            String loanInterestRate = info.getLoanrate();
                            if (!"".equals(loanInterestRate) && loanInterestRate != null) {
                                // The part before the last '%' becomes the rate figure and the
                                // part after the first '%' becomes the label prefix. "0.05%day"
                                // gives "0.05" and "day利率(%)"; without any '%' the whole string is
                                // the figure and the prefix is empty.
                                int firstOpVal = loanInterestRate.lastIndexOf("%");
                                strBefore = firstOpVal < 0 ? loanInterestRate : loanInterestRate.substring(0, firstOpVal);
                                int secondOpVal = loanInterestRate.indexOf("%");
                                strAfter = secondOpVal < 0 ? "" : loanInterestRate.substring(secondOpVal + 1, loanInterestRate.length());
                            } else {
                                strBefore = "";
                                strAfter = "";
                            }
                            productLoanRateTv.setText(strAfter + "利率(%)");
                            productDetailProductLoanRate.setText(strBefore);

                            //申请条件
                            productDetailProductLoanApply.setText(info.getApply());

                            //借款所需资料
                            productDetailProductLoanInformation.setText(info.getInformation());

                            //提交申请时用
                            pid = info.getId() + "";
                            url = info.getUrl();
                        } else {
                            // A non-success status shows the server's message and leaves every
                            // view at its layout default.
                            ToastUtil.show(ProductDetailActivity.this, productList.getMessage());
                        }
                    }
                }

                // Only defers to LoadingDialogCallback's own error handling; no view is changed.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }

    /**
     * 提交申请后，向服务器提交数据
     */
    private void applyRequest() {

        // Credentials come from the "borrowdata" preferences. mobile falls back to "defaultmobile"
        // and uID to "", and an empty uID skips the request entirely.
        SharedPreferences mSharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        mobile = mSharedPreferences.getString("mobile", "defaultmobile");
        uID = mSharedPreferences.getString("uID", "");
        // Term and amount are read from the editable fields at submit time, so user edits are what
        // gets sent.
        String limit_time = comDetailTime.getText().toString();
        String limit_amount = comDetailMoney.getText().toString();
        String channel = Utils.getChannelName(this);

        if (!TextUtils.isEmpty(uID)){
            // Pre-set so that, if Gson throws, the status checks below still run on this empty
            // instance rather than on a stale reply.
            mResponseList = new ResponseList();
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uID);
            params.put("pid", pid);
            params.put("mobile", mobile);
            params.put("loaname", loanName);
            params.put("aumont", limit_amount);
            params.put("loanlimit", limit_time);
            params.put("loantime", loantime);
            params.put("form", "wdsc");
            params.put("channel", channel);

            OkhttpUtil.okHttpPost("https://www.loanmall.example/api/user/apption", params, new CallBackUtil.CallBackString() {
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

                    // The reply is only logged. The codes 400, 401, 403 and 40001 have messages,
                    // and any other non-success status passes silently.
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

    /**
     * Treats any gap between the decor view's height and the bottom of the visible frame, after
     * removing the navigation bar height, as an open keyboard. For example, decor 2000, visible
     * bottom 1200 and bar 0 give 800, which is non-zero, so it returns true.
     */
    private boolean isSoftShowing() {
        // 获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        // 获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom - getSoftButtonsBarHeight() != 0;
    }

    /**
     * getRealMetrics needs API 17. The bar height is real minus usable height, e.g. 2160 − 2040 =
     * 120, and 0 when the two match.
     */
    @TargetApi(17)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        // 这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // 获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    // -----------------统计开始-----------------
    @Override
    public void onResume() {
        // The analytics resume and pause calls must stay paired across the lifecycle for sessions
        // to be counted.
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
    }
}
