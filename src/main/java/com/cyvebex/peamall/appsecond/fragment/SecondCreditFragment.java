/*
 * Shows a pull-to-refresh, paged list of credit cards with a category section filled by a second
 * request, and reports taps to a statistics endpoint. initView sets up the list widget, its
 * refresh and load-more listeners, and the click handler. initPresenter then either replays cached
 * cards into the adapter or requests them, and does the same for the categories. doRequest fetches
 * one page with OkGo, parses it reflectively, and appends it to both the adapter and the
 * mCreditCardListData cache. Taps open either the login screen or a detail screen, and the detail
 * path also calls sendCardInfo.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.activity.LoginSecondActivity;
import com.cyvebex.peamall.appsecond.adapter.CreditCardSecondAdapter;
import com.cyvebex.peamall.appsecond.base.BaseSecondFragment;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.CreditCardInfo;
import com.cyvebex.peamall.model.CreditCardList;
import com.cyvebex.peamall.model.CreditClassifyList;
import com.cyvebex.peamall.model.ResponseList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SecondCreditFragment extends BaseSecondFragment {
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
    @BindView(R.id.s_lrv_card)
    LRecyclerView sLrvCard;
    @BindView(R.id.s_iv_fragment_head)
    ImageView s_iv_fragment_head;
    /**
     * Page index for the card request. Pull-to-refresh resets it to 1, and each load-more raises
     * it by one before requesting, so the second load-more after a refresh asks for page 3.
     */
    private int pageNum = 1;
    private CreditCardSecondAdapter mCreditCardSecondAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    //信用卡列表
    private CreditCardList mCreditCardList;
    /**
     * Cards received so far, in arrival order. initPresenter replays it into the adapter when it
     * is non-empty, and a successful refresh clears it before adding the new first page.
     */
    private List<CreditCardInfo> mCreditCardListData = new ArrayList<>();
    //信用卡分类列表
    private CreditClassifyList mCreditClassifyList;
    //上报成功与否
    private ResponseList mResponseList;
    /**
     * Read from shared preferences on every report; an empty value stops the report from being
     * sent.
     */
    private String uID;

    @Override
    protected int initLayoutId() {
        return R.layout.s_fragment_credit;
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.GONE);
        titleTv.setText("信用卡");
        mCreditCardSecondAdapter = new CreditCardSecondAdapter(getActivity());
        // The card adapter is wrapped in LRecyclerViewAdapter, which is what the LRecyclerView
        // takes. Item and category taps still arrive through the inner adapter's own listener, set
        // below.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCreditCardSecondAdapter);
        sLrvCard.setAdapter(mLRecyclerViewAdapter);
        sLrvCard.setLayoutManager(new LinearLayoutManager(getActivity()));
        sLrvCard.setRefreshProgressStyle(23);
        sLrvCard.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        sLrvCard.setLoadingMoreProgressStyle(22);
        sLrvCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and reloads with isRefresh true, so old rows are
                // dropped. It also fetches the category list again.
                pageNum = 1;
                doRequest(pageNum, true);
                getSortList();
            }
        });
        sLrvCard.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, so pageNum always names the page
                // most recently asked for.
                pageNum++;
                doRequest(pageNum, false);
            }
        });
        //设置头部加载颜色
        sLrvCard.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        //设置底部加载颜色
        sLrvCard.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        sLrvCard.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Both callbacks open the login screen when IsLoginSet.getState() returns true and the
        // detail screen otherwise. Only the detail path attaches the bundle and reports the tap.
        mCreditCardSecondAdapter.setOnItemListener(new CreditCardSecondAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                //信息详情
                CreditCardInfo creditCardInfo = mCreditCardSecondAdapter.getCardInfos().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("loanName", creditCardInfo.getTitle());
                bundle.putString("url", creditCardInfo.getTip());
                isLoginSet = new IsLoginSet(getActivity());
                // The state is read again on every tap, so a change in it takes effect on the next
                // tap.
                isLogin = isLoginSet.getState();
                if (isLogin) {
                    //未登录
                    intent.setClass(getActivity(), LoginSecondActivity.class);
                } else {
                    //已登录
                    bundle.putBoolean("isSecond", true);
                    intent.setClass(getActivity(), CompanyInfoActivity.class);
                    intent.putExtras(bundle);
                    // Card taps are reported with type 2 and category taps with type 1. The report
                    // is started before startActivity is called.
                    sendCardInfo(creditCardInfo.getId(), String.valueOf(2));
                }
                startActivity(intent);
            }

            // Shared by both callbacks of this listener and overwritten on each tap, so they carry
            // no state from one tap to the next.
            private boolean isLogin;
            private IsLoginSet isLoginSet;

            @Override
            public void onSortClick(String title, String tip, String id) {
                //分类列表
                if (getActivity() != null) {
                    //信息详情
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("loanName", title);
                    bundle.putString("url", tip);
                    isLoginSet = new IsLoginSet(getActivity());
                    isLogin = isLoginSet.getState();
                    if (isLogin) {
                        //未登录
                        intent.setClass(getActivity(), LoginSecondActivity.class);
                    } else {
                        //已登录
                        bundle.putBoolean("isSecond", true);
                        intent.setClass(getActivity(), CompanyInfoActivity.class);
                        intent.putExtras(bundle);
                        sendCardInfo(id, String.valueOf(1));
                    }
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void initPresenter() {
        // Cached cards are replayed into the adapter without a network call. Otherwise the current
        // pageNum is requested with isRefresh false, so nothing is cleared first.
        if (mCreditCardListData != null && mCreditCardListData.size() > 0) {
            mCreditCardSecondAdapter.addAll(mCreditCardListData);
        } else {
            doRequest(pageNum, false);
        }
        // Categories are likewise fetched only when none have been parsed yet.
        if (mCreditClassifyList != null) {
            mCreditCardSecondAdapter.setData(mCreditClassifyList);
        } else {
            getSortList();
        }
    }

    private void doRequest(int page, final boolean isRefresh) {
        // No request is made while getActivity() is null, because the loading-dialog callback is
        // built from the activity.
        if (getActivity() != null) {
            OkGo.get("https://www.cardmall.example/api/cardm/cardlimit").tag(this)
                    .params("page", String.valueOf(page))
                    .execute(new LoadingDialogCallback(getActivity()) {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            // The widget's refresh or load-more state is reset before parsing, so
                            // it is restored even when the body fails to parse.
                            if (isRefresh) {
                                sLrvCard.refreshComplete(); //刷新完成，禁止上下拉动
                            } else {
                                //如果是加载更多，因为上面的刷新完成会禁止上拉动，所以再次启用上拉动
                                sLrvCard.setNoMore(false);
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // The parsed result is stored in a field, and every check below
                                // reads that field.
                                mCreditCardList = (CreditCardList) ReflectUtil.copy(CreditCardList.class, jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mCreditCardList != null) {
                                int result = mCreditCardList.getStatus();
                                if (Api.SUCCESS == result) {
                                    int size = mCreditCardList.getData().size();
                                    // A refresh clears both the adapter rows and the cache before
                                    // the new page is added, so old and new first pages never
                                    // appear together.
                                    if (isRefresh) {
                                        mCreditCardSecondAdapter.clear();
                                        mCreditCardListData.clear();
                                    }
                                    // containsAll succeeds only when every item of the page,
                                    // compared with equals, is already cached. In that case the
                                    // cache is left as is; if even one item is new, the whole page
                                    // is appended.
                                    if (!mCreditCardListData.containsAll(mCreditCardList.getData())) {
                                        mCreditCardListData.addAll(mCreditCardList.getData());
                                    }
                                    mCreditCardSecondAdapter.addAll(mCreditCardList.getData());
                                } else {
                                    // Any status other than Api.SUCCESS stops further load-more
                                    // requests.
                                    sLrvCard.setNoMore(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed refresh only ends the refresh animation, while a failed
                            // load-more also switches load-more off. Both then show a toast built
                            // from the call and the exception.
                            if (isRefresh) {
                                sLrvCard.refreshComplete(); //刷新完成，禁止上下拉动
                            } else {
                                sLrvCard.setNoMore(true);
                            }
                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }
    }

    /**
     * 获取信用卡分类列表
     */
    public void getSortList() {
        // Runs independently of the card request, and its result replaces the adapter's category
        // data.
        OkhttpUtil.okHttpGet("https://www.cardmall.example/api/cardm/index", new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    //Json的解析类对象
                    Gson gson = new Gson();
                    // Gson maps the whole response onto CreditClassifyList. A parse failure is
                    // only printed.
                    mCreditClassifyList = gson.fromJson(response, CreditClassifyList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getActivity() != null) {
                    if (mCreditClassifyList != null) {
                        // Only status 200 is applied to the adapter; any other status logs the
                        // server message. A failed request changes nothing on screen.
                        if (mCreditClassifyList.getStatus() == 200) {
                            mCreditCardSecondAdapter.setData(mCreditClassifyList);
                            Log.v("@@@", "abtainMenuList -----200");
                        } else {
                            Log.v("******", "信用卡分类列表" + mCreditClassifyList.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * 上报点击产品
     */
    private void sendCardInfo(String pid, String type) {
        // The user id is read from the "borrowdata" preferences on each call. When no id is
        // stored, nothing is sent.
        uID = getActivity().getSharedPreferences("borrowdata", android.content.Context.MODE_PRIVATE).getString("uID", "");
        if (!TextUtils.isEmpty(uID)) {
            mResponseList = new ResponseList();
            Map<String, String> cardMap = new HashMap<String, String>();
            // The form value is the same constant on every report.
            cardMap.put("form", "wdsc");
            cardMap.put("uid", uID);
            cardMap.put("pid", pid);
            cardMap.put("type", type);
            OkhttpUtil.okHttpPost("https://www.cardmall.example/api/cardm/statis", cardMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", "" + e);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        //Json的解析类对象
                        Gson gson = new Gson();
                        mResponseList = gson.fromJson(response, ResponseList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The reply only produces log lines. Statuses other than the five listed are
                    // ignored.
                    if (mResponseList != null) {
                        if (mResponseList.getStatus() == Api.SUCCESS) {
                            Log.v("&&&", "发送成功");
                        } else if (mResponseList.getStatus() == 400) {
                            Log.v("&&&", "发送失败");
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
}
