/*
 * Shows the credit-card screen: a title bar, a pull-to-refresh list of cards loaded page by page,
 * and a header grid of card categories. Opening the view calls refresh(), which fetches page 1 of
 * the card list and the category list. Scrolling to the end requests the next page. Tapping a card
 * or a category either opens LoginActivity or opens CompanyInfoActivity with the item's title and
 * tip, and in the second case reports the tap to the server through sendCardInfo. Requests tagged
 * with this fragment are cancelled before the view bindings are released.
 */
package com.cyvebex.peamall.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.IsLoginSet;
import com.cyvebex.peamall.LoginActivity;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.CreditCardAdapter;
import com.cyvebex.peamall.adapter.CreditClassifyAdapter;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.CreditCardInfo;
import com.cyvebex.peamall.model.CreditCardList;
import com.cyvebex.peamall.model.CreditClassifyInfo;
import com.cyvebex.peamall.model.CreditClassifyList;
import com.cyvebex.peamall.model.ResponseList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Views come from ButterKnife bindings made in onCreateView, so they are only usable between
 * onCreateView and onDestroyView.
 */
public class CreditFragment extends Fragment {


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
    @BindView(R.id.credit_pager_recycler_view)
    LRecyclerView creditPagerRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    private View mView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Page index sent with each list request: it is reset to 1 on refresh and increased by one on
     * load-more, so after opening and two load-mores the pages requested are 1, 2 and 3.
     */
    public int pageNum = 1;
    private CreditCardAdapter mCreditCardAdapter;
    /**
     * Last parsed list response; it is kept as a field, so a failed parse leaves the previous
     * value in place for the null check below.
     */
    private CreditCardList mCreditCardList;
    private RecyclerView mRecyclerClassifyView;
    private CreditClassifyAdapter mClassifyAdapter;
    private CreditClassifyList mCreditClassifyList;
    private GridLayoutManager mgr;
    private IsLoginSet isLoginSet;
    private boolean isLogin;
    /**
     * Copies of the shown categories in grid order, at most 8, rebuilt on each getSortList call;
     * click handlers index it with the grid position.
     */
    private List<CreditClassifyInfo> sList;
    private String uID;
    private ResponseList mResponseList;
    /**
     * Parallel arrays with one title and one image value per shown category, handed to
     * CreditClassifyAdapter.
     */
    private String[] cardName ;
    private String[] cardIcon ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it, and the fragment manager adds it to the
        // container.
        mView = inflater.inflate(R.layout.fragment_credit, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * Wires the title bar, the card list adapter, the category header and the listeners, then
     * starts the first load by calling refresh().
     */
    private void initView() {
        // The back button and the right-hand title area are hidden.
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.bottom_bar_text_credit_card);
        layoutRight.setVisibility(View.INVISIBLE);

        mCreditCardAdapter = new CreditCardAdapter(getActivity());
        // The card adapter is wrapped by LRecyclerViewAdapter, which supplies header, refresh and
        // footer rows around the card rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCreditCardAdapter);
        creditPagerRecyclerView.setAdapter(mLRecyclerViewAdapter);
        creditPagerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        creditPagerRecyclerView.setRefreshProgressStyle(23);
        creditPagerRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        creditPagerRecyclerView.setLoadingMoreProgressStyle(22);

        // The category grid lives in a header row, so it scrolls with the card list instead of
        // staying fixed above it.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.credit_page_header, (ViewGroup) mView.findViewById(android.R.id.content), false);
        mRecyclerClassifyView = (RecyclerView) header.findViewById(R.id.credit_classify_recycler_view);
        mLRecyclerViewAdapter.addHeaderView(header);
        // A refresh reloads both the first card page and the category grid.
        creditPagerRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doRequest(pageNum, true);
                getSortList();
            }
        });
        // Load-more only fetches the card list; categories are not reloaded.
        creditPagerRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum = pageNum + 1;
                doRequest(pageNum, false);

            }
        });
        creditPagerRecyclerView.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        creditPagerRecyclerView.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // Footer texts for the loading state, the no-more-data state and the network-error state,
        // in that order.
        creditPagerRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Triggers the refresh listener above, so the first page and the categories load as soon
        // as the view is built.
        creditPagerRecyclerView.refresh();

        // The position is used directly as an index into the card adapter's data list, and the
        // tapped card's title and tip go into the extras.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getActivity() is null once the fragment is detached, and the intent and the
                // preference read both need it.
                if (getActivity() != null) {
                    CreditCardInfo creditCardInfo = mCreditCardAdapter.getDataList().get(position);
                    Intent intentCredit = new Intent();
                    Bundle bundle =  new Bundle();
                    bundle.putString("loanName", creditCardInfo.getTitle());
                    bundle.putString("url", creditCardInfo.getTip());
                    // The state is read again on every tap rather than cached. When getState()
                    // returns true only LoginActivity opens, with no extras and no report.
                    // Otherwise the detail screen opens and the tap is reported with type 2.
                    isLoginSet = new IsLoginSet(getActivity());
                    isLogin = isLoginSet.getState();
                    if (isLogin) {
                        intentCredit.setClass(getActivity(), LoginActivity.class);
                    } else {
                        intentCredit.setClass(getActivity(), CompanyInfoActivity.class);
                        intentCredit.putExtras(bundle);
                        // type:1,分类，2：列表
                        sendCardInfo(creditCardInfo.getId(), String.valueOf(2));
                    }
                    startActivity(intentCredit);
                }
            }
        });

    }

    /**
     * 分页加载信用卡列表
     */
    private void doRequest(int pageNum, boolean isRefresh) {
        // Does nothing when detached. Otherwise it requests one page, tagged with this fragment so
        // onDestroyView can cancel it. The pageNum parameter shadows the field of the same name.
        if (getActivity() != null) {
            OkGo.get("https://www.cardservice.example/api/cardm/cardlimit")
                    .tag(this)
                    .params("page", String.valueOf(pageNum))
                    .execute(new LoadingDialogCallback(getActivity()) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            // The header spinner is stopped only for a refresh. For a page load,
                            // setNoMore(false) keeps load-more enabled until the status says
                            // otherwise.
                            if (isRefresh) {
                                creditPagerRecyclerView.refreshComplete();
                            } else {
                                creditPagerRecyclerView.setNoMore(false);
                            }
                            try {
                                // The body is mapped onto CreditCardList through ReflectUtil. A
                                // parse exception is only printed, so the code continues with
                                // whatever mCreditCardList held before.
                                mCreditCardList = (CreditCardList) ReflectUtil.copy(CreditCardList.class, new JSONObject(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mCreditCardList != null) {
                                int result = mCreditCardList.getStatus();
                                // Only the Api.SUCCESS status adds rows. A refresh clears the
                                // adapter first, so page 1 replaces the list, while later pages
                                // are appended.
                                if (Api.SUCCESS == result) {
                                    int size = mCreditCardList.getData().size();
                                    if (isRefresh) {
                                        mCreditCardAdapter.clear();
                                    }
                                    mCreditCardAdapter.addAll(mCreditCardList.getData());
                                } else {
                                    // Any other status is treated as the end of the data, and the
                                    // footer switches to the no-more hint.
                                    creditPagerRecyclerView.setNoMore(true);
                                }
                            }


                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On a network or server error the refresh is ended, or load-more is
                            // stopped. A toast built from the call and the exception is then
                            // shown.
                            if (isRefresh) {
                                creditPagerRecyclerView.refreshComplete();
                            } else {
                                creditPagerRecyclerView.setNoMore(true);
                            }
                            MyApplication.showResultToast(getActivity(), call, e);
                        }

                    });
        }
    }

    /**
     * Fetches the category list with OkhttpUtil and rebuilds the header grid. It hides the grid on
     * failure, on an unparsable body, on an empty list, and on statuses 400, 401 and 403.
     */
    private void getSortList() {
        // Reset before the request, so the taps for a new grid never mix with entries from an
        // earlier load.
        sList = new ArrayList<>();
        String url = "https://www.cardservice.example/api/cardm/index";
        OkhttpUtil.okHttpGet(url, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                mRecyclerClassifyView.setVisibility(View.GONE);
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    mCreditClassifyList = gson.fromJson(response, CreditClassifyList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The response is ignored once the fragment is detached, because the grid setup
                // below needs the activity.
                if (getActivity() != null) {
                    if (mCreditClassifyList != null) {
                        if (mCreditClassifyList.getStatus() == 200) {
                            mRecyclerClassifyView.setVisibility(View.VISIBLE);
                            List<CreditClassifyInfo> mCreditClassifyInfoList = new ArrayList<>();
                            mCreditClassifyInfoList = mCreditClassifyList.getData();

                            // The column count follows the category count. 1 to 4 items give one
                            // column per item, for example 3 items give 3 columns. 5 or 6 items
                            // give 3 columns, making two rows. 7 or more give 4 columns. An empty
                            // list hides the grid.
                            if (mCreditClassifyInfoList.size() > 0 && mCreditClassifyInfoList.size() <= 4) {
                                mgr = new GridLayoutManager(getActivity(), mCreditClassifyInfoList.size());

                            } else if (5 <= mCreditClassifyInfoList.size() && mCreditClassifyInfoList.size() <= 6) {
                                mgr = new GridLayoutManager(getActivity(), 3);
                            } else if ((7 <= mCreditClassifyInfoList.size()) && mCreditClassifyInfoList.size() <= 8 || mCreditClassifyInfoList.size() > 8) {
                                mgr = new GridLayoutManager(getActivity(), 4);
                            } else {
                                mRecyclerClassifyView.setVisibility(View.GONE);
                            }
                            mRecyclerClassifyView.setLayoutManager(mgr);

                            // For 1 to 8 categories every item is copied into sList and into the
                            // title and image arrays at the same index, so grid position p matches
                            // sList entry p.
                            if (mCreditClassifyInfoList.size() >= 1 && mCreditClassifyInfoList.size() <= 8) {
                                cardName = new String[mCreditClassifyInfoList.size()];
                                cardIcon = new String[mCreditClassifyInfoList.size()];
                                for (int i = 0; i < mCreditClassifyInfoList.size(); i++) {
                                    sList.add(new CreditClassifyInfo(mCreditClassifyInfoList.get(i).getId(), mCreditClassifyInfoList.get(i).getTitle(),
                                            mCreditClassifyInfoList.get(i).getUploads(), mCreditClassifyInfoList.get(i).getRec(), mCreditClassifyInfoList.get(i).getTip()));
                                    cardName[i] = mCreditClassifyInfoList.get(i).getTitle();
                                    cardIcon[i] = mCreditClassifyInfoList.get(i).getUploads();
                                }
                                mClassifyAdapter = new CreditClassifyAdapter(getActivity(),cardName,cardIcon);
                                mRecyclerClassifyView.setAdapter(mClassifyAdapter);

                                // A category tap follows the same rule as a card tap, but reports
                                // it with type 1.
                                mClassifyAdapter.setOnRecyclerViewItemListener(new CreditClassifyAdapter.OnRecyclerViewItemListener() {
                                    @Override
                                    public void onItemClickListener(View view, int p) {
                                        if (getActivity() != null) {
                                            Intent classifyIntent = new Intent();
                                            Bundle bundle =  new Bundle();
                                            bundle.putString("loanName", sList.get(p).getTitle());
                                            bundle.putString("url", sList.get(p).getTip());
                                            isLoginSet = new IsLoginSet(getActivity());
                                            isLogin = isLoginSet.getState();
                                            if (isLogin) {
                                                classifyIntent.setClass(getActivity(), LoginActivity.class);
                                            } else {
                                                classifyIntent.setClass(getActivity(), CompanyInfoActivity.class);
                                                classifyIntent.putExtras(bundle);
                                                // type:1,分类，2：列表
                                                sendCardInfo(sList.get(p).getId(), String.valueOf(1));
                                            }
                                            startActivity(classifyIntent);
                                        }
                                    }

                                    @Override
                                    public void onItemLongClickListener(View v, int position) {

                                    }
                                });
                            } else if (mCreditClassifyInfoList.size() > 8) {
                                // With more than 8 categories only the first 8 are copied, which
                                // fills two rows of the 4-column grid; the remaining items are not
                                // shown.
                                cardName = new String[8];
                                cardIcon = new String[8];
                                for (int i = 0; i < 8; i++) {
                                    sList.add(new CreditClassifyInfo(mCreditClassifyInfoList.get(i).getId(), mCreditClassifyInfoList.get(i).getTitle(),
                                            mCreditClassifyInfoList.get(i).getUploads(), mCreditClassifyInfoList.get(i).getRec(), mCreditClassifyInfoList.get(i).getTip()));
                                    cardName[i] = mCreditClassifyInfoList.get(i).getTitle();
                                    cardIcon[i] = mCreditClassifyInfoList.get(i).getUploads();
                                }

                                mClassifyAdapter = new CreditClassifyAdapter(getActivity(),cardName,cardIcon);
                                mRecyclerClassifyView.setAdapter(mClassifyAdapter);
                                // Same click handling as the branch for up to 8 categories.
                                // Positions stay within 0 to 7, matching the 8 entries in sList.
                                mClassifyAdapter.setOnRecyclerViewItemListener(new CreditClassifyAdapter.OnRecyclerViewItemListener() {
                                    @Override
                                    public void onItemClickListener(View view, int p) {
                                        if (getActivity() != null) {
                                            Intent classifyIntent = new Intent();
                                            Bundle bundle =  new Bundle();
                                            bundle.putString("loanName", sList.get(p).getTitle());
                                            bundle.putString("url", sList.get(p).getTip());
                                            isLoginSet = new IsLoginSet(getActivity());
                                            isLogin = isLoginSet.getState();
                                            if (isLogin) {
                                                classifyIntent.setClass(getActivity(), LoginActivity.class);
                                            } else {
                                                classifyIntent.setClass(getActivity(), CompanyInfoActivity.class);
                                                classifyIntent.putExtras(bundle);
                                                // type:1,分类，2：列表
                                                sendCardInfo(sList.get(p).getId(), String.valueOf(1));
                                            }
                                            startActivity(classifyIntent);
                                        }

                                    }

                                    @Override
                                    public void onItemLongClickListener(View v, int position) {
                                    }
                                });

                            } else {
                                // Reached only when the size is not positive, so the header grid
                                // stays hidden.
                                mRecyclerClassifyView.setVisibility(View.GONE);
                            }

                            // Status 200 is written literally here, unlike the card list, which
                            // compares against Api.SUCCESS.
                            Log.v("@@@", "abtainMenuList -----200");

                        } else if (mCreditClassifyList.getStatus() == 400) {
                            // Statuses 400, 403 and 401 all hide the grid and log the server
                            // message. Any other status leaves the grid's visibility unchanged.
                            mRecyclerClassifyView.setVisibility(View.GONE);
                            Log.v("@@@", "abtainMenuList -----400");
                            Log.v("******", "信用卡分类列表" + mCreditClassifyList.getMessage());
                        } else if (mCreditClassifyList.getStatus() == 403) {
                            mRecyclerClassifyView.setVisibility(View.GONE);
                            Log.v("******", "信用卡分类列表" + mCreditClassifyList.getMessage());
                        } else if (mCreditClassifyList.getStatus() == 401) {
                            mRecyclerClassifyView.setVisibility(View.GONE);
                            Log.v("******", "信用卡分类列表" + mCreditClassifyList.getMessage());
                        }
                    } else {
                        // An unparsable or empty body hides the grid.
                        mRecyclerClassifyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Reports a card or category tap to the statistics endpoint. The server's status is only
     * logged, so the screen change never depends on this request.
     */
    private void sendCardInfo(final String id, final String type) {
        // The user id is read from the "borrowdata" preferences, defaulting to an empty string.
        // getActivity() must be non-null here, which both callers check first.
        uID = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE).getString("uID", "");
        // Without a stored user id no report is sent.
        if (!TextUtils.isEmpty(uID)) {
            mResponseList = new ResponseList();
            Map<String, String> mobileParms = new HashMap<>();
            mobileParms.put("form", "wdsc");
            mobileParms.put("uid", uID);
            mobileParms.put("pid", id);
            //type:1,分类，2：列表
            mobileParms.put("type", type);
            // The fixed form value, the user id, the item id and the type are posted as form
            // fields.
            OkhttpUtil.okHttpPost("https://www.cardservice.example/api/cardm/statis", mobileParms, new CallBackUtil.CallBackString() {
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

                    // Each known status only produces a log line. Status 40001 is logged as
                    // already applied, and unknown statuses are ignored.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending OkGo list requests tagged in doRequest, so their callbacks do not reach
        // creditPagerRecyclerView after unbinding nulls it.
        OkGo.getInstance().cancelTag(this);
        // Must come after super.onDestroyView(). After this call every bound view field is null
        // until the next onCreateView.
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page start and page end analytics calls are paired in onResume and onPause, keyed by
        // this class's name.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
