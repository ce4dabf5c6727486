/*
 * Shows the credit card home page: a pull-to-refresh card list with a header grid of up to eight
 * card categories, both loaded from the server. Opening the view binds the views, builds the list
 * and its header, then triggers a refresh that fetches page 1 of cards and the category list
 * together. Scrolling to the end fetches the next page of cards. Tapping a card or a category
 * reads the login state, then either opens the login screen or opens the company info screen with
 * a title and link and posts a statistics record. Pending card requests are cancelled and the
 * bindings released when the view is destroyed.
 */
package com.cyvebex.peamall.appfirst.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appfirst.LoginAppFirstActivity;
import com.cyvebex.peamall.appfirst.adapter.CreditCardFirstAdapter;
import com.cyvebex.peamall.appfirst.adapter.CreditClassifyFirstAdapter;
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
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 信用卡首页
 */
public class CreditAppFirstFragment extends Fragment {
    /**
     * Title-bar and list views are filled in by ButterKnife.bind in onCreateView and set back to
     * null by unbinder.unbind in onDestroyView, so they can only be used between those two calls.
     */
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
    @BindView(R.id.credit_pager_recycler_view_first)
    LRecyclerView creditPagerRecyclerViewFirst;
    /**
     * Root view of the fragment layout, kept so initView can look up a parent for the inflated
     * header.
     */
    private View mView;
    Unbinder unbinder;
    /**
     * Wraps mCreditCardFirstAdapter to add header support; item clicks are registered on this
     * wrapper, not on the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private CreditCardFirstAdapter mCreditCardFirstAdapter;
    private CreditClassifyFirstAdapter mClassifyFirstAdapter;
    private RecyclerView mRecyclerClassifyView;
    /**
     * Last parsed card page; it is reassigned on each response and read straight after parsing.
     */
    private CreditCardList mCreditCardList;
    /**
     * Last parsed category response, reassigned by each category load.
     */
    private CreditClassifyList mCreditClassifyList;
    private IsLoginSet isLoginSet;
    private boolean isLogin;
    private ResponseList mResponseList;
    private String uID;
    private List<CreditClassifyInfo> sList;
    private GridLayoutManager mgr;
    private LinearLayout ClassifyGridViewLl;
    /**
     * cardName and cardIcon are handed to the category grid adapter; their length equals the
     * number of categories shown, which is at most eight.
     */
    private String[] cardName;//信用卡名称
    private String[] cardIcon;//信用卡图标

    /**
     * Page number of the last card request: reset to 1 on refresh and raised by one before each
     * load-more request.
     */
    public int pageNum = 1;// 页面参数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_credit_app_first, container, false);
        // Binding must happen before initView, which reads the bound views; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // The home page has no back button, and the right-hand slot is made invisible rather than
        // gone, so it still takes up its space in the title bar.
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.card_pager_title_first);
        layoutRight.setVisibility(View.INVISIBLE);
        // 通过mLRecyclerViewAdapter来设置一些ListView的属性
        mCreditCardFirstAdapter = new CreditCardFirstAdapter(getActivity());
        // The LRecyclerView is given this wrapper rather than the card adapter, so the header and
        // the refresh and load-more footer can sit around the card rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCreditCardFirstAdapter);
        creditPagerRecyclerViewFirst.setAdapter(mLRecyclerViewAdapter);
        creditPagerRecyclerViewFirst.setLayoutManager(new LinearLayoutManager(getActivity()));
        creditPagerRecyclerViewFirst.setRefreshProgressStyle(23);
        creditPagerRecyclerViewFirst.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        creditPagerRecyclerViewFirst.setLoadingMoreProgressStyle(22);
        // The header holds the category grid and its container; it is inflated with attachToRoot
        // false and then handed to the wrapper adapter as a header row.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.credit_page_header_first_app, (ViewGroup) mView.findViewById(android.R.id.content), false);
        mRecyclerClassifyView = (RecyclerView) view.findViewById(R.id.credit_classify_recycler_view_first);
        ClassifyGridViewLl = (LinearLayout) view.findViewById(R.id.classify_grid_view_ll_first);
        mLRecyclerViewAdapter.addHeaderView(view);
        creditPagerRecyclerViewFirst.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at 1, replaces the card rows, and also reloads the
                // category grid.
                pageNum = 1;
                doRequest(pageNum, true);
                getSortList();
            }
        });
        // 上拉加载更多
        creditPagerRecyclerViewFirst.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments before requesting, so after a refresh the first load-more asks for
                // page 2; the number stays raised even if that request fails.
                pageNum++;
                doRequest(pageNum, false);
            }
        });
        creditPagerRecyclerViewFirst.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        creditPagerRecyclerViewFirst.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // Footer texts for the loading, end-of-data and network-error states, in that order.
        creditPagerRecyclerViewFirst.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Called only after both listeners are set, so this first refresh runs the refresh
        // listener above and loads page 1 and the category grid when the view opens.
        creditPagerRecyclerViewFirst.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap is skipped once the fragment is detached, because building the intent
                // and reading the login state need an activity.
                if (getActivity() != null) {
                    // Position is used directly as an index into the inner adapter's data list.
                    CreditCardInfo mCardInfo = (CreditCardInfo) mCreditCardFirstAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("loanName", mCardInfo.getTitle());
                    bundle.putString("url", mCardInfo.getTip());
                    // Login state is read again on every tap rather than cached in onCreateView.
                    isLoginSet = new IsLoginSet(getActivity());
                    isLogin = isLoginSet.getState();
                    // When getState returns true, the login screen opens with no extras and no
                    // statistics are sent; otherwise the company info screen gets the card title
                    // as loanName and its tip as url, and a type 2 statistics record is posted for
                    // the card id.
                    if (isLogin) {
                        intent.setClass(getActivity(), LoginAppFirstActivity.class);
                    } else {
                        intent.setClass(getActivity(), CompanyInfoActivity.class);
                        intent.putExtras(bundle);
                        sendCardInfo(mCardInfo.getId(), String.valueOf(2));
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取信用卡列表实现
     */
    private void doRequest(int pageNum, final boolean isRefresh) {
        // Does nothing when detached; otherwise sends a GET with the page number as the page
        // parameter, tagged with this fragment so onDestroyView can cancel it.
        if (getActivity() != null) {
            GetRequest request = OkGo.get("https://www.cardhub.example/api/cardm/cardlimit").tag(this);
            String pages = String.valueOf(pageNum);
            request.params("page", pages).execute(new LoadingDialogCallback(getActivity()) {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    // Each response stops the spinner its request started: a refresh closes the
                    // pull-down header, while a load-more resets the footer so further loading
                    // stays allowed.
                    if (isRefresh) {
                        creditPagerRecyclerViewFirst.refreshComplete();
                    } else {
                        creditPagerRecyclerViewFirst.setNoMore(false);
                    }
                    // Parse errors are printed and not rethrown.
                    try {
                        mCreditCardList = (CreditCardList) ReflectUtil.copy(CreditCardList.class,
                                new JSONObject(json));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mCreditCardList != null) {
                        int result = mCreditCardList.getStatus();
                        // On success a refresh clears the old rows before adding, so page 1
                        // replaces the list while later pages append, e.g. 10 rows from a refresh
                        // plus 10 from page 2 give 20. Any other status marks the list as having
                        // no more data.
                        if (Api.SUCCESS == result) {
                            mCreditCardList.getData().size();
                            if (isRefresh) {
                                mCreditCardFirstAdapter.clear();
                            }
                            mCreditCardFirstAdapter.addAll(mCreditCardList.getData());
                        } else {
                            creditPagerRecyclerViewFirst.setNoMore(true);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // The parent callback runs first; then the header is closed, or after a failed
                    // load-more further loading is turned off, and the error is shown as a toast.
                    super.onError(call, response, e);
                    if (isRefresh) {
                        creditPagerRecyclerViewFirst.refreshComplete();
                    } else {
                        creditPagerRecyclerViewFirst.setNoMore(true);//遇到错误，设置不加在更多
                    }
                    MyApplication.showResultToast(getActivity(), call, e);
                }
            });
        }
    }

    /**
     * 获取分类列表数据
     */
    private void getSortList() {
        // Rebuilt with each new grid adapter. Click handlers index into it by grid position, so it
        // must be filled in the same order as cardName and cardIcon.
        OkhttpUtil.okHttpGet("https://www.cardhub.example/api/cardm/index", new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the whole category header area is hidden; the card list is not
                // touched.
                ClassifyGridViewLl.setVisibility(View.GONE);
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Gson parse errors are printed and not rethrown.
                    Gson gson = new Gson();
                    mCreditClassifyList = gson.fromJson(response, CreditClassifyList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The response is ignored once the fragment is detached.
                if (getActivity() != null) {
                    if (mCreditClassifyList != null) {
                        // Only status 200 fills the grid. 400, 401 and 403 hide it and log the
                        // server message, and any other status leaves the header as it was.
                        if (mCreditClassifyList.getStatus() == 200) {
                            ClassifyGridViewLl.setVisibility(View.VISIBLE);
                            List<CreditClassifyInfo> sInfo = mCreditClassifyList.getData();
                            // Four columns, so eight categories fill exactly two rows.
                            mgr = new GridLayoutManager(getActivity(), 4);
                            mRecyclerClassifyView.setLayoutManager(mgr);
                            // One to eight categories are all shown. With more, only the first
                            // eight are, e.g. 11 categories give arrays of length 8 and two full
                            // rows. With none, the final else hides the header.
                            if (sInfo.size() >= 1 && sInfo.size() <= 8) {
                                sList = new ArrayList<>();
                                cardName = new String[sInfo.size()];
                                cardIcon = new String[sInfo.size()];
                                for (int i = 0; i < sInfo.size(); i++) {
                                    // Each category is copied into sList with its id, title,
                                    // uploads, rec and tip, while its title and uploads go into
                                    // the parallel arrays at the same index i.
                                    CreditClassifyInfo mClassifyInfo = new CreditClassifyInfo(sInfo.get(i).getId(), sInfo.get(i)
                                            .getTitle(), sInfo.get(i).getUploads(), sInfo.get(i).getRec(), sInfo.get(i).getTip());
                                    sList.add(mClassifyInfo);
                                    cardName[i] = sInfo.get(i).getTitle();
                                    cardIcon[i] = sInfo.get(i).getUploads();
                                }
                                // A new adapter is built on each successful load, and its click
                                // listener reads the sList assigned just above.
                                mClassifyFirstAdapter = new CreditClassifyFirstAdapter(getActivity(), cardName, cardIcon);
                                mRecyclerClassifyView.setAdapter(mClassifyFirstAdapter);
                                mClassifyFirstAdapter.setOnRecyclerViewItemListener(new CreditClassifyFirstAdapter.OnRecyclerViewItemListener() {
                                    @Override
                                    public void onItemClickListener(View view, int position) {
                                        if (getActivity() != null) {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            // The category title goes in as loanName and its tip
                                            // as url, the same keys that card taps use.
                                            bundle.putString("loanName", sList.get(position).getTitle());
                                            bundle.putString("url", sList.get(position).getTip());
                                            isLoginSet = new IsLoginSet(getActivity());
                                            isLogin = isLoginSet.getState();
                                            // Same login branch as for card taps, but the
                                            // statistics type is 1 for a category.
                                            if (isLogin) {
                                                intent.setClass(getActivity(), LoginAppFirstActivity.class);
                                            } else {
                                                intent.setClass(getActivity(), CompanyInfoActivity.class);
                                                intent.putExtras(bundle);
                                                sendCardInfo(sList.get(position).getId(), String.valueOf(1));
                                            }
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onItemLongClickListener(View view, int position) {

                                    }
                                });

                            } else if (sInfo.size() > 8) {
                                // Same steps as the branch above, limited to the first eight
                                // entries.
                                sList = new ArrayList<>();
                                cardName = new String[8];
                                cardIcon = new String[8];
                                for (int i = 0; i < 8; i++) {
                                    CreditClassifyInfo mClassifyInfo = new CreditClassifyInfo(sInfo.get(i).getId(), sInfo.get(i)
                                            .getTitle(), sInfo.get(i).getUploads(), sInfo.get(i).getRec(), sInfo.get(i).getTip());
                                    sList.add(mClassifyInfo);
                                    cardName[i] = sInfo.get(i).getTitle();
                                    cardIcon[i] = sInfo.get(i).getUploads();
                                }
                                mClassifyFirstAdapter = new CreditClassifyFirstAdapter(getActivity(), cardName, cardIcon);
                                mRecyclerClassifyView.setAdapter(mClassifyFirstAdapter);
                                mClassifyFirstAdapter.setOnRecyclerViewItemListener(new CreditClassifyFirstAdapter.OnRecyclerViewItemListener() {
                                    @Override
                                    public void onItemClickListener(View view, int position) {
                                        if (getActivity() != null) {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("loanName", sList.get(position).getTitle());
                                            bundle.putString("url", sList.get(position).getTip());
                                            isLoginSet = new IsLoginSet(getActivity());
                                            isLogin = isLoginSet.getState();
                                            if (isLogin) {
                                                intent.setClass(getActivity(), LoginAppFirstActivity.class);
                                            } else {
                                                intent.setClass(getActivity(), CompanyInfoActivity.class);
                                                intent.putExtras(bundle);
                                                sendCardInfo(sList.get(position).getId(), String.valueOf(1));
                                            }
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onItemLongClickListener(View view, int position) {

                                    }
                                });
                            } else {
                                // An empty category list hides the header.
                                ClassifyGridViewLl.setVisibility(View.GONE);
                            }
                            Log.v("@@@", "abtainMenuList -----200");
                        } else if (mCreditClassifyList.getStatus() == 400) {
                            ClassifyGridViewLl.setVisibility(View.GONE);
                            Log.v("@@@", "abtainMenuList -----400");
                            Log.v("******", "信用卡分类列表" + mCreditClassifyList.getMessage());
                        } else if (mCreditClassifyList.getStatus() == 403) {
                            ClassifyGridViewLl.setVisibility(View.GONE);
                            Log.v("******", "信用卡分类列表" + mCreditClassifyList.getMessage());
                        } else if (mCreditClassifyList.getStatus() == 401) {
                            ClassifyGridViewLl.setVisibility(View.GONE);
                            Log.v("******", "信用卡分类列表" + mCreditClassifyList.getMessage());
                        }
                    } else {
                        ClassifyGridViewLl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 数据统计接口
     */
    private void sendCardInfo(String pid, String type) {
        //获取uID
        SharedPreferences preferences = getActivity().getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        // Callers only get here after checking that getActivity() is not null, which this
        // preferences lookup needs. uID defaults to empty, and with no stored uID no request is
        // sent.
        uID = preferences.getString("uID", "");
        if (!TextUtils.isEmpty(uID)) {
            mResponseList = new ResponseList();
            // Posted fields are a fixed form value, the user id, the card or category id as pid,
            // and type 1 for a category or 2 for a card.
            Map<String, String> mMap = new HashMap<>();
            mMap.put("form", "wdsc");
            mMap.put("uid", uID);
            mMap.put("pid", pid);
            mMap.put("type", type);
            OkhttpUtil.okHttpPost("https://www.cardhub.example/api/cardm/statis", mMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    Log.v("OkHttp请求失败=", e + "");
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        mResponseList = gson.fromJson(response, ResponseList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The reply is only logged: Api.SUCCESS, 400, 401, 403 and 40001 each get
                    // their own message, other statuses are ignored, and nothing is shown to the
                    // user.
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
        // Cancels the card-list requests tagged in doRequest before unbind clears the views; the
        // category and statistics requests go through OkhttpUtil and carry no such tag.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under this class's name, so each onResume is paired with
        // the next onPause for analytics.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page span that onResume opened, under the same class name.
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
