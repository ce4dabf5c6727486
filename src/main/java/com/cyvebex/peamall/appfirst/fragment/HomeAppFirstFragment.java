/*
 * Shows the home screen: a pull-to-refresh, paged product list whose single header holds an
 * auto-turning image banner with page dots and a grid of category shortcuts. A refresh, started
 * once when the view is built and again on each pull, resets to page 1 and re-requests products,
 * banner and menu together, while loading more asks only for the next product page. Each response
 * is parsed into a model object kept in a field, and the header views, adapters and click handlers
 * are rebuilt from it. Taps on products, banner pages and grid cells open detail or list screens
 * with an id in the extras. Requests tagged with the fragment are cancelled in onDestroyView
 * before the view bindings are released.
 */
package com.cyvebex.peamall.appfirst.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appfirst.ProductDetailAppFirstActivity;
import com.cyvebex.peamall.appfirst.ProductListAppFirstActivity;
import com.cyvebex.peamall.appfirst.adapter.ProductListFirstAdapter;
import com.cyvebex.peamall.appfirst.adapter.CreditClassifyFirstAdapter;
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
import com.cyvebex.peamall.utils.NetworkImageHolderView;
import com.cyvebex.peamall.utils.ToastUtil;
import com.cyvebex.peamall.utils.Utils;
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
 * 首页
 */
public class HomeAppFirstFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Title bar views bound by ButterKnife from the inflated layout; initView hides the whole bar
     * through commonTitleLayoutId, so the home screen shows no title row.
     */
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;

    /**
     * Main list; its adapter wraps the product adapter and also carries the header with the banner
     * and the category grid.
     */
    @BindView(R.id.home_pager_recycler_view_first_app)
    LRecyclerView mRecyclerViewFirstApp;

    /**
     * Banner inside the header; its pages come from bannerImages and each page change is reported
     * to onPageSelected in this fragment.
     */
    private ConvenientBanner mConvenientBanner;

    private View mView;
    private FrameLayout mBannerFl;
    /**
     * Pixel height set by setBannerImageView at one fifth of the screen height, or 0 when no
     * activity was attached.
     */
    private int bannerHeight;
    /**
     * Banner image URLs, rebuilt in the same order as bannerList's data, so a page index also
     * indexes that data.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ProductListFirstAdapter mProductListAdapter;
    /**
     * Page of products last requested; a refresh sets it to 1 and each load-more adds 1 before
     * sending, so the third page goes out as page=3.
     */
    public int pageNum = 1;
    /**
     * Last parsed banner response; kept in a field because the banner click handler and the dot
     * builder read it after the callback returns.
     */
    private BannerList bannerList;
    private TextView hotTitleTv;
    /**
     * Last parsed product response, filled by ReflectUtil in doRequest.
     */
    private ProductList productList;

    private LinearLayout mGridViewLl;
    /**
     * Grid of category cells in the header; its layout manager is chosen from the menu size in
     * initSort.
     */
    private RecyclerView mRecyclerView;
    private GridLayoutManager mgr;

    private SortList sortList;
    /**
     * Category entries behind the grid cells, in cell order, so a cell position indexes this list
     * directly.
     */
    private List<SortInfo> sList;
    private CreditClassifyFirstAdapter mSortListFirstAdapter;
    /**
     * Titles and upload paths handed to the grid adapter, kept at the same index as the matching
     * entry in sList.
     */
    private String[] sortName;
    private String[] sortIcon;

    /**
     * Row of banner page dots, one ImageView per banner entry.
     */
    private LinearLayout pointGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_app_first, container, false);
        // Binding must follow inflation and come before initView, which reads the bound fields.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * Builds the list, its header and all listeners once per view creation, then calls refresh()
     * so the first product page, banner and menu load through the same onRefresh path as a manual
     * pull.
     */
    private void initView() {
        commonTitleLayoutId.setVisibility(View.GONE);
        mProductListAdapter = new ProductListFirstAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mProductListAdapter);
        mRecyclerViewFirstApp.setAdapter(mLRecyclerViewAdapter);
        mRecyclerViewFirstApp.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewFirstApp.setRefreshProgressStyle(23);
        mRecyclerViewFirstApp.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerViewFirstApp.setLoadingMoreProgressStyle(22);
        // The header is inflated without being attached so the list adapter can own it; its child
        // views are looked up on header, not mView, because the header is not part of the fragment
        // layout.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_header_first_app, (ViewGroup) mView.findViewById(android.R.id.content), false);
        mRecyclerView = (RecyclerView) header.findViewById(R.id.home_classify_recycler_view_first);
        hotTitleTv = header.findViewById(R.id.hot_tv_first);
        mGridViewLl = header.findViewById(R.id.grid_view_ll);
        pointGroup = header.findViewById(R.id.point_group);
        mConvenientBanner = header.findViewById(R.id.convenientBanner);
        mBannerFl = header.findViewById(R.id.banner_fl_first);
        // Passing 5 makes the banner frame one fifth of the screen height.
        bannerHeight = setBannerImageView(mBannerFl, 5);
        mLRecyclerViewAdapter.addHeaderView(header);
        //下拉刷新
        mRecyclerViewFirstApp.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before requesting so a pull always restarts from the first page and the
                // adapter is cleared on success.
                pageNum = 1;
                doRequest(pageNum, true);
                // Banner and category grid are reloaded on each pull as well, not only the
                // products.
                requestBannerList();
                initSort();
            }
        });
        //加载更多
        mRecyclerViewFirstApp.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the request carries the new page number.
                pageNum++;
                doRequest(pageNum, false);
            }
        });
        //设置头部加载颜色
        mRecyclerViewFirstApp.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        //设置底部加载颜色
        mRecyclerViewFirstApp.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        mRecyclerViewFirstApp.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        //自动刷新
        mRecyclerViewFirstApp.refresh();
        //item的点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener can fire when the fragment is no longer attached; without an
                // activity there is no context to start the detail screen.
                if (getActivity() != null) {
                    // The product at the tapped position supplies its id and loaname, sent as the
                    // "id" and "title" extras.
                    ProductInfo info = mProductListAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    bundle.putString("title", info.getLoaname());
                    intent.setClass(getActivity(), ProductDetailAppFirstActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化分类数据
     */
    private void initSort() {
        // A new list on each call, so entries from an earlier refresh do not linger behind the
        // cells.
        sList = new ArrayList<>();
        final Map<String, String> params = new HashMap<>();
        // Query sent as form=wdsc and pid=0.
        params.put("form", "wdsc");
        params.put("pid", String.valueOf(0));
        OkhttpUtil.okHttpGet("https://www.mall-api.example/api/shuing/menulist", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure only the grid is hidden; the banner and products in the same header
                // are unaffected.
                mGridViewLl.setVisibility(View.GONE);
                Log.v("OkHttp请求失败=", e + "");
            }

            @Override
            public void onResponse(String response) {
                // Parse errors are printed and not rethrown, so the null check below decides what
                // happens next.
                try {
                    Gson gson = new Gson();
                    sortList = gson.fromJson(response, SortList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Status 200 builds the grid; 400, 401 and 403 hide it and log the server message;
                // any other status leaves its visibility unchanged.
                if (sortList != null) {
                    if (sortList.getStatus() == 200) {
                        mGridViewLl.setVisibility(View.VISIBLE);
                        List<SortInfo> sInfo = new ArrayList<>();
                        sInfo = sortList.getData();
                        // Entry 0 of the menu data supplies the grid title, and the following
                        // entries become cells. More than 6 entries gives 5 columns. Two to six
                        // entries give one column per cell, so 4 entries mean 3 columns.
                        if (sortList.getData().size() > 6) {//大于6个，GridView显示个数是5个
                            mgr = new GridLayoutManager(getActivity(), 5);
                        } else if (sInfo.size() >= 2 && sInfo.size() <= 6) {//GridView显示个数小于5
                            mgr = new GridLayoutManager(getActivity(), sortList.getData().size() - 1);
                        } else {
                            mGridViewLl.setVisibility(View.GONE);
                        }
                        mRecyclerView.setLayoutManager(mgr);
                        //GridView标题
                        if (!sInfo.isEmpty()) {
                            // Entry 0 gives only the grid title and never becomes a cell.
                            hotTitleTv.setText(sInfo.get(0).getTitle());
                        }
                        // With 4 entries the arrays hold 3 items, and i runs 1 to 3 while j runs 0
                        // to 2.
                        if (sortList.getData().size() >= 2 && sortList.getData().size() <= 6) {
                            int j = 0;
                            sortName = new String[sortList.getData().size() - 1];
                            sortIcon = new String[sortList.getData().size() - 1];
                            // j always equals i - 1, so cell j shows menu entry j + 1.
                            for (int i = 1; i < sortList.getData().size(); i++) {
                                sList.add(new SortInfo(sInfo.get(i).getId(), sInfo.get(i).getTitle(), sInfo.get(i).getUploads()));
                                sortName[j] = sInfo.get(i).getTitle();
                                sortIcon[j] = sInfo.get(i).getUploads();
                                j++;
                            }
                            // The adapter receives only the arrays; sList keeps the ids that the
                            // click handler needs.
                            mSortListFirstAdapter = new CreditClassifyFirstAdapter(getActivity(), sortName, sortIcon);
                            mRecyclerView.setAdapter(mSortListFirstAdapter);
                            //recyclerView子控件的点击事件
                            mSortListFirstAdapter.setOnRecyclerViewItemListener(new CreditClassifyFirstAdapter.OnRecyclerViewItemListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    // Same guard as the product click: no activity, no navigation.
                                    if (getActivity() != null) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        // Cell position p reads sList entry p, which came from
                                        // menu entry p + 1.
                                        bundle.putString("id", sList.get(position).getId());
                                        bundle.putString("title", sList.get(position).getTitle());
                                        intent.setClass(getActivity(), ProductListAppFirstActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onItemLongClickListener(View view, int position) {

                                }
                            });
                        } else if (sortList.getData().size() > 6) {
                            // With 8 entries, i runs 1 to 5, giving five cells; entries 6 and 7
                            // are not shown.
                            int j = 0;
                            sortName = new String[5];
                            sortIcon = new String[5];
                            for (int i = 1; i < 6; i++) {
                                sList.add(new SortInfo(sInfo.get(i).getId(), sInfo.get(i).getTitle(), sInfo.get(i).getUploads()));
                                sortName[j] = sInfo.get(i).getTitle();
                                sortIcon[j] = sInfo.get(i).getUploads();
                                j++;
                            }
                            mSortListFirstAdapter = new CreditClassifyFirstAdapter(getActivity(), sortName, sortIcon);
                            mRecyclerView.setAdapter(mSortListFirstAdapter);
                            //recyclerView子控件的点击事件
                            mSortListFirstAdapter.setOnRecyclerViewItemListener(new CreditClassifyFirstAdapter.OnRecyclerViewItemListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    if (getActivity() != null) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", sList.get(position).getId());
                                        bundle.putString("title", sList.get(position).getTitle());
                                        intent.setClass(getActivity(), ProductListAppFirstActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onItemLongClickListener(View view, int position) {

                                }
                            });
                        } else {
                            // Fewer than 2 entries leave nothing to put in a cell, so the grid is
                            // hidden.
                            mGridViewLl.setVisibility(View.GONE);
                        }
                        Log.v("@@@", "abtainMenuList -----200");
                    } else if (sortList.getStatus() == 400) {
                        mGridViewLl.setVisibility(View.GONE);
                        Log.v("@@@", "abtainMenuList -----400");
                        Log.v("******", "产品列表" + sortList.getMessage());
                    } else if (sortList.getStatus() == 403) {
                        mGridViewLl.setVisibility(View.GONE);
                        Log.v("******", "产品列表" + sortList.getMessage());
                    } else if (sortList.getStatus() == 401) {
                        mGridViewLl.setVisibility(View.GONE);
                        Log.v("******", "产品列表" + sortList.getMessage());
                    }
                } else {
                    mGridViewLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 请求产品列表
     */
    private void doRequest(int page, final boolean isRefresh) {
        // Skipped when detached, because LoadingDialogCallback is built with the activity.
        if (getActivity() != null) {
            // Tagged with the fragment so onDestroyView can cancel it; sends a fixed pid of 1, the
            // page number and form=wdsc.
            GetRequest request = (GetRequest) OkGo.get("https://www.mall-api.example/api/product/index")
                    .tag(this)
                    .params("pid", String.valueOf(1), new boolean[0])//分类ID
                    .params("page", String.valueOf(page), new boolean[0])//页码
                    .params("form", "wdsc", new boolean[0]);

            request.execute(new LoadingDialogCallback(getActivity()) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // A refresh stops the pull spinner; a load-more clears the no-more state so
                    // the footer can load again.
                    if (isRefresh) {
                        mRecyclerViewFirstApp.refreshComplete();
                    } else {
                        mRecyclerViewFirstApp.setNoMore(false);
                    }
                    try {
                        // The JSON body is copied field by field into a ProductList by
                        // ReflectUtil.
                        productList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (productList != null) {
                        int status = productList.getStatus();
                        // On success a refresh clears the adapter before appending, while a
                        // load-more only appends, so page 2 lands after the items of page 1.
                        if (Api.SUCCESS == status) {
                            int dataSize = productList.getData().size();
                            if (isRefresh) {
                                mProductListAdapter.clear();
                            }
                            mProductListAdapter.addAll(productList.getData());
                        } else {
                            // Any status other than Api.SUCCESS marks the end of the list in the
                            // footer.
                            mRecyclerViewFirstApp.setNoMore(true);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On error a refresh stops its spinner and a load-more shows the no-more
                    // footer; both then show a toast built from the call and exception.
                    if (isRefresh) {
                        mRecyclerViewFirstApp.refreshComplete();
                    } else {
                        mRecyclerViewFirstApp.setNoMore(true);
                    }
                    MyApplication.showResultToast(getActivity(), call, e);
                }
            });
        }
    }

    /**
     * 加载Banner资源
     */
    private void requestBannerList() {
        // Tagged like the product request so it is cancelled with the view; sends only form=wdsc.
        GetRequest request = (GetRequest) OkGo.get("https://www.mall-api.example/api/shuing")
                .tag(this)
                .params("form", "wdsc", new boolean[0]);
        request.execute(new LoadingDialogCallback(getActivity()) {
            @Override
            public void onCacheSuccess(String s, Call call) {
                // Both the cached body and the network body are parsed, so a cached banner can
                // show first and then be replaced by the fresh one.
                super.onCacheSuccess(s, call);
                analysisIndexBannerRequest(s);
            }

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
     * 解析Banner资源请求
     */
    private void analysisIndexBannerRequest(String s) {
        try {
            // Same reflective copy as for products; a parse error is printed and the null check
            // below guards use.
            bannerList = (BannerList) ReflectUtil.copy(BannerList.class, new JSONObject(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bannerList != null) {
            int status = bannerList.getStatus();
            if (Api.SUCCESS == status) {
                // Cleared first so repeated refreshes do not append duplicate pages.
                bannerImages.clear();
                for (BannerInfo bInfo : bannerList.getData()) {
                    String url = bInfo.getPath().toString();
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.substring(0, 4).equals("http")) {
                            StringBuffer sb = new StringBuffer(url);
                            sb.insert(0, "http://");
                            url = sb.toString();
                        }
                    } else {
                        // An empty path still adds an entry, keeping image index and data index
                        // aligned.
                        url = "";
                    }
                    bannerImages.add(url);
                }
                //设置点点个数及选中状态
                setRecommendInfo();
                // Dots are built before the pages are set, so they exist when page changes start
                // arriving.
                initBanner();
            } else {
                // A non-success status shows the server's message instead of updating the banner.
                ToastUtil.show(getActivity(), bannerList.getMessage());
            }
        }
    }

    /**
     * Sets the banner pages from bannerImages, registers this fragment for page changes, starts
     * turning every 3000 ms and opens the detail screen when a page is tapped.
     */
    private void initBanner() {
        // 自定义你的Holder, set bannerItem layout
        mConvenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerImages)
                .setOnPageChangeListener(this);
        //开始自动翻页
        mConvenientBanner.startTurning(3000);
        // 监听item点击
        mConvenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The tapped entry's url value is sent as the "id" extra, with no title extra.
                bundle.putString("id", bannerList.getData().get(position).getUrl());
                intent.setClass(getActivity(), ProductDetailAppFirstActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置点点个数及选中状态
     */
    private void setRecommendInfo() {
        // Old dots are removed and lastPosition is reset, so the next page change disables a dot
        // that exists.
        pointGroup.removeAllViews();
        lastPosition = 0;
        // One dot per banner entry, each with a 10 px right margin except the last.
        for (int i = 0; i < bannerList.getData().size(); i++) {
            ImageView point = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != bannerList.getData().size() - 1) {
                //不是最后一个点，设置右间距
                params.rightMargin = 10;
            }
            point.setLayoutParams(params);
            point.setBackgroundResource(R.drawable.point_bg_first);
            //将第一个点设置为可用状态
            if (i == 0) {
                point.setEnabled(true);
            } else {
                point.setEnabled(false);
            }
            pointGroup.addView(point);
        }
    }

    //记录上一个位置
    private int lastPosition = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Enables the new page's dot, disables the one recorded before, then records the new
        // position for the next change.
        pointGroup.getChildAt(position).setEnabled(true);//选中位置的点可用
        //将上一个点设置为不可用
        pointGroup.getChildAt(lastPosition).setEnabled(false);
        lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * @param number 传入参数为n时,bannerImageView为整个屏幕高度的n分之一
     */
    private int setBannerImageView(final FrameLayout layout, int number) {
        // Stays 0 when no activity is attached, since the screen height cannot be read.
        int height = 0;
        if (getActivity() != null) {
            int h = Utils.getScreenH(getActivity());
            Log.v("++++++", "screenHeight = " + h);
            ViewGroup.LayoutParams p = layout.getLayoutParams();
            // Integer division: a 1920 px screen with number 5 gives 1920 * 1 / 5 = 384 px.
            p.height = h * 1 / number;
            Log.v("++++++", "p.height = " + p.height);
            // The params are applied on the first global layout pass and the listener removes
            // itself there, so it runs only once.
            layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout.setLayoutParams(p);
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // Returned at once from the computed params, without waiting for the layout pass.
            height = p.height;
        }
        return height;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this fragment before unbinding, so their
        // callbacks stop before the bound views are released.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page name is the class name; onPause ends the page with the same name so start and end
        // pair up.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // 与onResume中的页面名一致
        MobclickAgent.onPageEnd(getClass().getName());
    }

}
