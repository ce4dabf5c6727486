/*
 * Builds the home product list: one LRecyclerView backed by a single adapter that is fed four
 * separately fetched data sets, namely recommended products, a category menu, banner image URLs
 * and a paged product list. initView wires pull-to-refresh and load-more to doRequest. It also
 * adds a scroll listener that fades in the status bar colour, and item clicks that open the
 * product detail screen. initPresenter then hands each data set to the adapter from a field kept
 * from an earlier load, or starts its request when that field is empty. Each request callback
 * passes its result to the adapter. pageNum, productListData and the parsed response fields are
 * shared between the listeners and these callbacks.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.activity.ProductDetailSecondActivity;
import com.cyvebex.peamall.appsecond.adapter.ProductListSecondtAdapter;
import com.cyvebex.peamall.appsecond.base.BaseSecondFragment;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.BannerInfo;
import com.cyvebex.peamall.model.BannerList;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.model.SortInfo;
import com.cyvebex.peamall.model.SortList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SecondMainFragment extends BaseSecondFragment {

    /**
     * Set by SecondMainFragment_ViewBinding from s_main_lrv. Every request callback uses it to end
     * refresh or set the no-more state.
     */
    @BindView(R.id.s_main_lrv)
    LRecyclerView sMainLrv;

    /**
     * Page sent to doRequest. It is 1 on first load and on refresh, and each load-more raises it
     * by one.
     */
    private int pageNum = 1;
    /**
     * productList holds the latest paged response; recommendProductList holds the recommended list
     * that onLeftClick indexes into.
     */
    private ProductList productList, recommendProductList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ProductListSecondtAdapter mProductListSecondtAdapter;
    private ImmersionBar mImmersionBar;
    /**
     * Parsed banner response. onBanmerClick reads the URL at the clicked position from it.
     */
    public BannerList bannerList;
    public List<String> bannerImages = new ArrayList<>();
    public SortList sortList;
    public ArrayList<SortInfo> sList;

    private int totalDy = 0;//监听整个scrollview当前滑过的距离
    /**
     * Every product row appended from successful page responses since the last refresh, kept so
     * initPresenter can refill the adapter without a request.
     */
    private List<ProductInfo> productListData = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.s_fragment_main;
    }

    @Override
    protected void initView() {
        mProductListSecondtAdapter = new ProductListSecondtAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mProductListSecondtAdapter);
        sMainLrv.setAdapter(mLRecyclerViewAdapter);
        sMainLrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        sMainLrv.setRefreshProgressStyle(23);
        // 是否可以向下/向上滑动的箭头提示，直接显示再加载中间的提示
        sMainLrv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        sMainLrv.setLoadingMoreProgressStyle(22);
        // 下拉刷新/上拉加载更多中间文字显示的颜色
        sMainLrv.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        sMainLrv.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // Footer texts for the loading, end-of-list and network-error states, in that order.
        sMainLrv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        sMainLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. With isRefresh true, doRequest replaces the old rows
                // when the response carries data.
                pageNum = 1;
                doRequest(pageNum, true);
            }
        });

        sMainLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request is sent.
                pageNum++;
                doRequest(pageNum, false);
            }
        });

        mImmersionBar = ImmersionBar.with(getActivity());

        sMainLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算滚动的距离，
                totalDy = totalDy + dy;
                // Example: at totalDy 180 the ratio is 180 / 360 = 0.5, so the bar is blended
                // halfway from transparent to color_0077d3. Past 360 it is fully coloured, and a
                // negative total leaves the bar unchanged.
                if (totalDy >= 0) {
                    if (totalDy <= 360) {
                        float ratio = (float) totalDy / (float) 360;
                        mImmersionBar
                                .statusBarColor(R.color.color_transparent, R.color.color_0077d3, ratio)
                                .init();
                    } else {
                        mImmersionBar
                                .statusBarColor(R.color.color_0077d3, 1.0f)
                                .init();
                    }


                }

            }
        });

        mProductListSecondtAdapter.setOnItemListener(new ProductListSecondtAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id, String title) {
                // Navigation is skipped when the fragment is detached and has no activity to start
                // from.
                if (getActivity()!=null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("title",title);
                    intent.setClass(getActivity(), ProductDetailSecondActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onBanmerClick(int pos) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The banner's URL is passed under the "id" key. Its position matches the
                // bannerImages entry, because analysisIndexBannerRequest adds exactly one entry
                // per banner.
                bundle.putString("id", bannerList.getData().get(pos).getUrl());
                intent.setClass(getActivity(), ProductDetailSecondActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onLeftClick(int pos) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Opens the detail screen for the recommended product at the clicked position in
                // recommendProductList.
                bundle.putString("id", recommendProductList.getData().get(pos).getId());
                intent.setClass(getActivity(), ProductDetailSecondActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initPresenter() {
        // Each of the four blocks gives the adapter data already held in a field and only requests
        // what is missing.
        if (recommendProductList != null) {
            mProductListSecondtAdapter.setDate(recommendProductList);
        } else {
            doRecommendRequest();
        }

        if (sortList != null) {
            mProductListSecondtAdapter.setDate(sortList);
        } else {
            initSort();

        }

        // An empty bannerImages counts as missing, so an earlier response that produced no banners
        // causes a new request.
        if (bannerImages != null && bannerImages.size() > 0) {
            mProductListSecondtAdapter.setDate(bannerImages);
        } else {
            requestBannerList();

        }

        // Restores every cached page after clearing the adapter. pageNum keeps its last value, so
        // the next load-more continues after those pages.
        if (productListData != null && productListData.size() > 0) {
            mProductListSecondtAdapter.clear();
            mProductListSecondtAdapter.addAll(productListData);
        } else {
            doRequest(pageNum, true);

        }

    }

    /**
     * Fetches product page `page` with pid 1. isRefresh decides whether the refresh header is
     * stopped and the rows replaced, or the footer is reset and the rows appended.
     */
    private void doRequest(int page, boolean isRefresh) {
        if (getActivity() != null) {
            OkGo.<String>get("https://www.mall-service.example/api/product/index")
                    .tag(this)
                    .params("pid", String.valueOf(1))
                    .params("page", String.valueOf(page))
                    .params("form", "wdsc")
                    .execute(new LoadingDialogCallback(getActivity()) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The matching indicator is stopped before parsing; setNoMore(false)
                            // keeps load-more available after a successful append.
                            if (isRefresh) {
                                sMainLrv.refreshComplete();
                            } else {
                                sMainLrv.setNoMore(false);
                            }

                            try {
                                productList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A parsed response with a non-success status turns on the no-more
                            // footer.
                            if (productList != null) {
                                int result = productList.getStatus();
                                if (Api.SUCCESS == result) {

                                    // Old rows are cleared only when a refresh returns data, so a
                                    // refresh that returns an empty list keeps the current rows.
                                    if (isRefresh && productList != null && productList.getData().size() > 0) {
                                        mProductListSecondtAdapter.clear();
                                        productListData.clear();
                                    }

                                    // The cache is extended only when the page holds an item it
                                    // does not already contain, judged by ProductInfo.equals. The
                                    // adapter receives the page either way.
                                    if (!productListData.containsAll(productList.getData())) {

                                        productListData.addAll(productList.getData());
                                    }
                                    mProductListSecondtAdapter.addAll(productList.getData());

                                } else {
                                    sMainLrv.setNoMore(true);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed refresh just stops the header. A failed load-more sets the
                            // no-more footer, which switches to its error-or-end state.
                            if (isRefresh) {
                                sMainLrv.refreshComplete();
                            } else {
                                sMainLrv.setNoMore(true);
                            }
                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }
    }

    /**
     * Fetches the recommended products and passes whatever was parsed straight to the adapter,
     * without checking the status.
     */
    private void doRecommendRequest() {
        if (getActivity() != null) {
            OkGo.<String>get("https://www.mall-service.example/api/shuing/todays")
                    .tag(this)
                    .params("form", "wdsc")
                    .execute(new LoadingDialogCallback(getActivity()) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                recommendProductList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mProductListSecondtAdapter.setDate(recommendProductList);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }

    }

    // 请求banner图
    private void requestBannerList() {
        // Successful responses are parsed by analysisIndexBannerRequest; errors are only toasted.
        OkGo.<String>get("https://www.mall-service.example/api/shuing")
                .tag(this)
                .params("form", "wdsc")
                .execute(new LoadingDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        analysisIndexBannerRequest(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        MyApplication.showResultToast(getActivity(), call, e);
                    }
                });

    }

    /**
     * Rebuilds bannerImages from the response and gives it to the adapter when the status is
     * success. The list is emptied first, so a failed or non-success response leaves it empty.
     */
    private void analysisIndexBannerRequest(String s) {
        //返回banner数据
        bannerImages.clear();
        try {
            bannerList = (BannerList) ReflectUtil.copy(BannerList.class, new JSONObject(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bannerList != null) {
            int result = bannerList.getStatus();
            if (Api.SUCCESS == result) {

                // Each BannerInfo adds exactly one string (an empty one for a missing path), which
                // keeps index i aligned with bannerList.getData().get(i) for banner clicks.
                for (BannerInfo bInfo : bannerList.getData()) {
                    String url = bInfo.getPath() == null ? null : bInfo.getPath().toString();
                    if (!"".equals(url) && url != null) {
                        if (!url.substring(0, 4).equals("http")) {
                            StringBuffer sb = new StringBuffer(url);
                            sb.insert(0, "http://");
                            url = sb.toString();
                        }
                    } else {
                        url = "";
                    }
                    bannerImages.add(url);
                }
                mProductListSecondtAdapter.setDate(bannerImages);

            } else {
                // On a non-success status the adapter is not updated, and the server message is
                // only logged.
                Log.v("******", "banner没数据" + bannerList.getMessage());
            }
        } else {
            Log.v("******", "banner数据为空");
        }
    }

    /**
     * Fetches the category menu with pid 0 through OkhttpUtil and parses it with Gson. Unlike the
     * other requests, success is tested against the literal 200 rather than Api.SUCCESS.
     */
    private void initSort() {
        // 请求sort列表
        sList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        //pid=0
        params.put("pid", String.valueOf(0));

        OkhttpUtil.okHttpGet("https://www.mall-service.example/api/shuing/menulist", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failures are only logged. sortList stays as it was, so initPresenter requests
                // again while it is null.
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    sortList = gson.fromJson(response, SortList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sortList != null) {
                    if (sortList.getStatus() == 200) {
                        mProductListSecondtAdapter.setDate(sortList);
                    } else {
                        Log.v("@@@", "abtainMenuList -----400");
                        Log.v("******", "产品列表" + sortList.getMessage());
                    }
                }

            }
        });
    }

}
