/*
 * Builds the shop home screen: a pull-to-refresh product list whose header holds an auto-advancing
 * banner pager with indicator dots, a category grid and a two-slot recommendation card. initView
 * sets up the list and inflates the header, then refresh() drives the refresh listener. That
 * listener resets paging and fires four separate requests: a product page, the banners, the
 * categories and the recommendations. Each callback updates its own part of the screen, and
 * load-more fetches further product pages. The banner height, set to a quarter of the screen, also
 * sets the scroll distance over which the status bar fades from transparent to the title color. A
 * scheduler started in onStart and shut down in onStop advances the banner through mHandler, and
 * onDestroyView cancels the tagged OkGo requests and unbinds the ButterKnife views.
 */
package com.cyvebex.peamall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.ProductDetailActivity;
import com.cyvebex.peamall.ProductListActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.ProductListAdapter;
import com.cyvebex.peamall.adapter.CreditClassifyAdapter;
import com.cyvebex.peamall.glide.GlideImgManager;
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
import com.cyvebex.peamall.utils.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Most fields are views looked up once in initView and then written by network callbacks. The
 * model fields keep the last parsed response, and click listeners read them again when tapped.
 */
public class HomeFragment extends Fragment {
    private View mView;

    private ImmersionBar mImmersionBar;
    /**
     * Banner image URLs after prefixing, in server order. The pager adapter's count and the
     * auto-advance modulus both read this list, so it is refilled before a new adapter is set.
     */
    private List<String> bannerImages = new ArrayList<>();
    private FrameLayout bannerFrameLayout;
    /**
     * Pixel height given to the banner. The scroll listener uses it as the distance over which the
     * status bar becomes opaque; for example, 480 on a 1920-pixel-high screen.
     */
    private int bannerHeight;

    private LinearLayout cardViewLl;
    /**
     * Views of the two recommendation slots, filled by doRecommendRequest from items 0 and 1 of
     * its response.
     */
    private ImageView firstRecommendIv;
    private TextView firstRecommendTitleTv;
    private TextView firstRecommendScopeTv;
    private TextView firstRecommendRateTv;

    private ImageView secondRecommendIv;
    private TextView secondRecommendTitleTv;
    private TextView secondRecommendScopeTv;
    private TextView secondRecommendRateTv;

    /**
     * Clickable containers of the two slots. Their listeners are set again on each successful
     * recommendation response.
     */
    private RelativeLayout firstRecommendRl;
    private RelativeLayout secondRecommendRl;

    private TextView hotTitleTv;
    /**
     * Holds one indicator dot per banner when there is more than one banner. onPageSelected
     * indexes it by page position.
     */
    private LinearLayout pointGroup;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Title bar views bound by ButterKnife in onCreateView. initView hides commonTitleLayoutId at
     * start.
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
    /**
     * Returned by ButterKnife.bind and released in onDestroyView. The bound fields are only valid
     * between these two calls.
     */
    Unbinder unbinder;

    /**
     * Last parsed banner response. The banner click listener reads it at tap time to find the
     * target for a page.
     */
    private BannerList bannerList;
    private ProductList recommendProductList;
    private ProductList productList;
    /**
     * Page index sent with the product request. A refresh resets it to 1, and load-more increments
     * it before requesting.
     */
    public int pageNum = 1;
    public int pageSize = 13;
    /**
     * Holds the product rows. LRecyclerViewAdapter wraps it to add the header view, and item
     * clicks read from its data list.
     */
    private ProductListAdapter productListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.home_pager_recyclerview)
    LRecyclerView mRecyclerView;

    /* 分类 */
    private RecyclerView mRecyclerClassifyView;
    /**
     * Column layout chosen per menu response. It is only rebuilt in the two branches that keep the
     * grid visible.
     */
    private GridLayoutManager mgr;
    private SortList sortList;
    /**
     * Category titles and icon paths handed to CreditClassifyAdapter. Index j here matches index j
     * in sList.
     */
    private String[] sortName;
    private String[] sortIcon;
    private CreditClassifyAdapter mSortListAdapter;
    /**
     * Category entries in the same order as the grid cells, so a clicked cell position looks up
     * its id and title here.
     */
    private List<SortInfo> sList;

    /* viewpager界面点切换 **/
    private int lastPosition = 0;
    /**
     * Index the auto-advance task chose last. It moves from its own count and is not read back
     * from the pager.
     */
    private int currentPosition = 0;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Receives what 0 from ViewPageTask on the executor thread and changes the page on the Looper
     * of the thread that constructed the fragment. This matters because views are touched only
     * from their UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mViewPager.setCurrentItem(currentPosition);
                    Log.v("@@@@@@", "currentPosition22 = " + currentPosition);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before initView, because initView immediately uses mRecyclerView
        // and commonTitleLayoutId.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * Configures the list, inflates and wires the header, registers the listeners and then starts
     * the first load. Every view the network callbacks write to is looked up here, so this runs
     * before any request goes out.
     */
    private void initView() {
        commonTitleLayoutId.setVisibility(View.GONE);

        productListAdapter = new ProductListAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(productListAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // The header is a separate layout attached to the list through the wrapping adapter. Its
        // views are therefore found on header, not on mView.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_header, (ViewGroup) mView.findViewById(android.R.id.content), false);

        mRecyclerClassifyView = (RecyclerView) header.findViewById(R.id.home_classify_recycler_view);
        hotTitleTv = (TextView) header.findViewById(R.id.hot_tv);
        pointGroup = (LinearLayout) header.findViewById(R.id.point_group);
        mViewPager = (ViewPager) header.findViewById(R.id.id_viewpager);

        /* 广告轮播图 */
        bannerFrameLayout = (FrameLayout) header.findViewById(R.id.banner_fl);
        // Sizing the banner here also records its height for the scroll listener below. For
        // example, a screen height of 2000 with number 4 gives 500 pixels.
        bannerHeight = setBannerImageView(bannerFrameLayout, 4);

        firstRecommendIv = (ImageView) header.findViewById(R.id.recommend_item_product_icon_first);
        firstRecommendTitleTv = (TextView) header.findViewById(R.id.recommend_title_first);
        firstRecommendScopeTv = (TextView) header.findViewById(R.id.recommend_scope_first);
        firstRecommendRateTv = (TextView) header.findViewById(R.id.recommend_rate_first);

        firstRecommendRl = (RelativeLayout) header.findViewById(R.id.recommend_item_rl_first);

        secondRecommendIv = (ImageView) header.findViewById(R.id.recommend_item_product_icon_second);
        secondRecommendTitleTv = (TextView) header.findViewById(R.id.recommend_title_second);
        secondRecommendScopeTv = (TextView) header.findViewById(R.id.recommend_scope_second);
        secondRecommendRateTv = (TextView) header.findViewById(R.id.recommend_rate_second);

        secondRecommendRl = (RelativeLayout) header.findViewById(R.id.recommend_item_rl_second);

        cardViewLl = (LinearLayout) header.findViewById(R.id.card_view_ll);

        /* 沉浸式状态栏 */
        mImmersionBar = ImmersionBar.with(getActivity());

        // Added after all header views are looked up. The header scrolls with the product rows,
        // and that movement is what the scroll listener measures.
        mLRecyclerViewAdapter.addHeaderView(header);

        /**数据加载**/
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1 and reloads every header section, so one
                // pull refreshes the whole screen. Passing true makes doRequest clear the old rows
                // when the request succeeds.
                pageNum = 1;
                doRequest(pageNum, true);
                requestBannerList();
                initSort();
                doRecommendRequest();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request. After the first refresh, the first
                // load-more asks for page 2 and its rows are appended.
                pageNum++;
                doRequest(pageNum, false);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Sum of vertical scroll deltas since the listener was added, used as the distance the
            // list has moved from its top.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // While the offset is within the banner height, the status bar blends from
                // transparent to the title color in proportion; for example, 120 of 480 pixels
                // gives alpha 0.25. Past the banner the bar is fully the title color, and negative
                // totals leave it unchanged.
                if (totalDy >= 0) {
                    if (totalDy <= bannerHeight) {
                        float alpha = (float) totalDy / bannerHeight;
                        Log.v("&&&&&&", "这是方法：" + ColorUtils.blendARGB(0, ContextCompat.getColor(getActivity(), R.color.pager_title_color), alpha));
                        Log.v("&&&&&&", "这是资源：" + R.color.pager_title_color);
                        mImmersionBar.statusBarColor(R.color.color_transparent, R.color.pager_title_color, alpha).init();
                    } else {
                        mImmersionBar.statusBarColor(R.color.pager_title_color, 1f).init();
                    }
                }
            }
        });

        // Colors for the refresh header and load footer, plus the three footer texts: loading,
        // everything shown, and a network-error prompt to tap and retry.
        mRecyclerView.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Called after the refresh listener is registered, so the first load runs through
        // onRefresh and fetches page 1 together with all header sections.
        mRecyclerView.refresh();

        /**跳转进入产品详情*/
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getActivity() is null once the fragment is detached, and both the Intent and
                // startActivity need an attached activity.
                if (getActivity() != null) {
                    ProductInfo info = productListAdapter.getDataList().get(position);
                    Intent intent = new Intent();

                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    bundle.putString("title", info.getLoaname());

                    intent.setClass(getActivity(), ProductDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 请求首页产品分类
     */
    private void initSort() {
        // A new list is created on each call, so cells from this response are never indexed
        // against entries from an earlier one.
        sList = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        // Asks for the top-level menu, pid 0, with the same form value that the other requests
        // send.
        params.put("pid", String.valueOf(0));
        // Goes through OkhttpUtil instead of OkGo, so this request carries no tag and
        // onDestroyView does not cancel it.
        OkhttpUtil.okHttpGet("https://www.shop.example/api/shuing/menulist", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure the category grid is hidden.
                mRecyclerClassifyView.setVisibility(View.GONE);
                Log.v("OkHttp请求失败=", "" + e);
            }

            @Override
            public void onResponse(String response) {
                // If Gson throws, the code below sees the sortList left by an earlier call, or
                // null before any success, which hides the grid.
                try {
                    Gson gson = new Gson();
                    sortList = gson.fromJson(response, SortList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only status 200 fills the grid. Statuses 400, 401 and 403 hide it, and any other
                // status leaves the grid as it was.
                if (sortList != null) {
                    if (sortList.getStatus() == 200) {
                        mRecyclerClassifyView.setVisibility(View.VISIBLE);

                        List<SortInfo> sortList1 = new ArrayList<>();
                        sortList1 = sortList.getData();

                        // Entry 0 supplies the hot section title, and entries from index 1 on
                        // become category cells. Seven or more entries give 5 columns. Two to six
                        // entries give one column per category, e.g. 4 entries give 3 columns. Any
                        // other count hides the grid here.
                        if (sortList.getData().size() > 6) {
                            mgr = new GridLayoutManager(getActivity(), 5);
                        } else if (sortList1.size() >= 2 && sortList1.size() <= 6) {
                            mgr = new GridLayoutManager(getActivity(), sortList.getData().size() - 1);
                        } else {
                            mRecyclerClassifyView.setVisibility(View.GONE);
                        }
                        mRecyclerClassifyView.setLayoutManager(mgr);
                        // Entry 0 is never shown as a cell; its title labels the hot product
                        // section.
                        if (!sortList1.isEmpty()) {
                            hotTitleTv.setText(sortList1.get(0).getTitle());
                        }
                        // With two to six entries, every entry after the first becomes a cell. For
                        // example, 4 entries fill arrays of length 3 with entries 1 to 3.
                        if (sortList.getData().size() >= 2 && sortList.getData().size() <= 6) {
                            sortName = new String[sortList.getData().size() - 1];
                            sortIcon = new String[sortList.getData().size() - 1];
                            int j = 0;
                            // j runs one behind i, so sortName, sortIcon and sList stay aligned
                            // from index 0.
                            for (int i = 1; i < sortList.getData().size(); i++) {
                                sList.add(new SortInfo(sortList1.get(i).getId(), sortList1.get(i).getTitle(), sortList1.get(i).getUploads()));
                                sortName[j] = sortList1.get(i).getTitle();
                                sortIcon[j] = sortList1.get(i).getUploads();
                                j++;
                            }
                            mSortListAdapter = new CreditClassifyAdapter(getActivity(), sortName, sortIcon);
                            mRecyclerClassifyView.setAdapter(mSortListAdapter);
                            // A cell click opens the product list for that category, with the id
                            // and title taken from sList at the same position.
                            mSortListAdapter.setOnRecyclerViewItemListener(new CreditClassifyAdapter.OnRecyclerViewItemListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    if (getActivity() != null) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", sList.get(position).getId());
                                        bundle.putString("title", sList.get(position).getTitle());

                                        intent.setClass(getActivity(), ProductListActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onItemLongClickListener(View view, int position) {
                                }
                            });
                        } else if (sortList.getData().size() > 6) {
                            // With more than six entries, only entries 1 to 5 are shown, matching
                            // the five columns. For example, 9 entries show entries 1 to 5 and
                            // drop entries 6 to 8.
                            sortName = new String[5];
                            sortIcon = new String[5];
                            int j = 0;
                            for (int i = 1; i < 6; i++) {
                                sList.add(new SortInfo(sortList1.get(i).getId(), sortList1.get(i).getTitle(), sortList1.get(i).getUploads()));
                                sortName[j] = sortList1.get(i).getTitle();
                                sortIcon[j] = sortList1.get(i).getUploads();
                                j++;
                            }
                            mSortListAdapter = new CreditClassifyAdapter(getActivity(), sortName, sortIcon);
                            mRecyclerClassifyView.setAdapter(mSortListAdapter);
                            mSortListAdapter.setOnRecyclerViewItemListener(new CreditClassifyAdapter.OnRecyclerViewItemListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    if (getActivity() != null) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", sList.get(position).getId());
                                        bundle.putString("title", sList.get(position).getTitle());

                                        intent.setClass(getActivity(), ProductListActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onItemLongClickListener(View view, int position) {
                                }
                            });
                        } else {
                            mRecyclerClassifyView.setVisibility(View.GONE);
                        }
                        Log.v("@@@", "abtainMenuList -----200");
                    } else if (sortList.getStatus() == 400) {
                        mRecyclerClassifyView.setVisibility(View.GONE);
                        Log.v("@@@", "abtainMenuList -----400");
                        Log.v("******", "产品列表" + sortList.getMessage());
                    } else if (sortList.getStatus() == 403) {
                        mRecyclerClassifyView.setVisibility(View.GONE);
                        Log.v("******", "产品列表" + sortList.getMessage());
                    } else if (sortList.getStatus() == 401) {
                        mRecyclerClassifyView.setVisibility(View.GONE);
                        Log.v("******", "产品列表" + sortList.getMessage());
                    }
                } else {
                    mRecyclerClassifyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 今日推荐*
     */
    private void doRecommendRequest() {
        // Skipped entirely while detached, because the callback is built from the activity.
        if (getActivity() != null) {
            // Tagged with this fragment so onDestroyView can cancel it.
            OkGo.<String>get("https://www.shop.example/api/shuing/todays").tag(this)
                    .params("form", "wdsc")
                    .execute(new LoadingDialogCallback(getActivity()) {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // The body is mapped onto ProductList through the project's
                                // JSONObject and ReflectUtil. If parsing fails, the card is
                                // hidden.
                                recommendProductList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                            } catch (Exception e) {
                                cardViewLl.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            if (recommendProductList != null) {
                                int result = recommendProductList.getStatus();
                                // Api.SUCCESS decides whether the card is filled. Any other status
                                // hides the card and logs the server message.
                                if (Api.SUCCESS == result) {

                                    cardViewLl.setVisibility(View.VISIBLE);
                                    // The second slot is made visible first because the one-item
                                    // branch below hides it, and a later response may carry two
                                    // items again.
                                    secondRecommendRl.setVisibility(View.VISIBLE);
                                    String[] url = new String[recommendProductList.getData().size()];

                                    for (int i = 0; i < recommendProductList.getData().size(); i++) {
                                        url[i] = recommendProductList.getData().get(i).getUpload();
                                        if (!"".equals(url[i]) && url[i] != null) {
                                            if (!url[i].substring(0, 4).equals("http")) {
                                                StringBuffer sb = new StringBuffer(url[i]);
                                                sb.insert(0, "http://");
                                                url[i] = sb.toString();
                                            }
                                        } else {
                                            url[i] = "";
                                        }
                                    }

                                    // Two or more items fill both slots from items 0 and 1, and
                                    // any further items are ignored.
                                    if (recommendProductList.getData().size() >= 2) {
                                        if (getActivity() != null) {
                                            GlideImgManager.loadImage(getActivity(), url[0], firstRecommendIv);
                                            firstRecommendTitleTv.setText(recommendProductList.getData().get(0).getLoaname());
                                            firstRecommendScopeTv.setText(recommendProductList.getData().get(0).getScope());
                                            firstRecommendRateTv.setText(recommendProductList.getData().get(0).getLoanrate());

                                            GlideImgManager.loadImage(getActivity(), url[1], secondRecommendIv);
                                            secondRecommendTitleTv.setText(recommendProductList.getData().get(1).getLoaname());
                                            secondRecommendScopeTv.setText(recommendProductList.getData().get(1).getScope());
                                            secondRecommendRateTv.setText(recommendProductList.getData().get(1).getLoanrate());

                                            // Each slot's click opens the detail screen with that
                                            // item's id, passing its scope text under the title
                                            // key. recommendProductList is read at tap time, so a
                                            // later response changes what the slot opens.
                                            firstRecommendRl.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (getActivity() != null) {
                                                        Intent intent =new Intent();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("id",recommendProductList.getData().get(0).getId());
                                                        bundle.putString("title",recommendProductList.getData().get(0).getScope());

                                                        intent.setClass(getActivity(),ProductDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                            secondRecommendRl.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (getActivity() != null) {
                                                        Intent intent =new Intent();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("id",recommendProductList.getData().get(1).getId());
                                                        bundle.putString("title",recommendProductList.getData().get(1).getScope());

                                                        intent.setClass(getActivity(),ProductDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    } else if (recommendProductList.getData().size() == 1) {
                                        // With exactly one item, the second slot is hidden and
                                        // only the first is filled and made clickable.
                                        if (getActivity() != null) {
                                            secondRecommendRl.setVisibility(View.GONE);
                                            GlideImgManager.loadImage(getActivity(), url[0], firstRecommendIv);
                                            firstRecommendTitleTv.setText(recommendProductList.getData().get(0).getLoaname());
                                            firstRecommendScopeTv.setText(recommendProductList.getData().get(0).getScope());
                                            firstRecommendRateTv.setText(recommendProductList.getData().get(0).getLoanrate());
                                            firstRecommendRl.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (getActivity() != null) {
                                                        Intent intent =new Intent();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("id",recommendProductList.getData().get(0).getId());
                                                        bundle.putString("title",recommendProductList.getData().get(0).getScope());

                                                        intent.setClass(getActivity(),ProductDetailActivity.class);
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    } else if (recommendProductList.getData().size() < 1) {
                                        // An empty data list hides the whole recommendation card.
                                        cardViewLl.setVisibility(View.GONE);
                                    }
                                } else {
                                    cardViewLl.setVisibility(View.GONE);
                                    Log.v("******", "推荐产品没数据" + recommendProductList.getMessage());
                                }
                            } else {
                                cardViewLl.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // super.onError runs first; then the card is hidden and a toast built
                            // from the call and the exception is shown through MyApplication.
                            super.onError(call, response, e);
                            cardViewLl.setVisibility(View.GONE);
                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }
    }

    /**
     * 数据请求*
     */
    private void doRequest(int page, boolean isRefresh) {
        if (getActivity() != null) {
            // Sends pid 1 and the page number, and is tagged with this fragment so onDestroyView
            // can cancel it.
            OkGo.<String>get("https://www.shop.example/api/product/index").tag(this)
                    .params("pid", String.valueOf(1))
                    .params("page", String.valueOf(page))
                    .params("form", "wdsc")
                    .execute(new LoadingDialogCallback(getActivity()) {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The refresh or load indicator is closed before parsing, so it stops
                            // even when the body cannot be used. For load-more, setNoMore(false)
                            // ends the loading row and still allows further loads.
                            if (isRefresh) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.setNoMore(false);
                            }
                            try {
                                productList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (productList != null) {
                                int result = productList.getStatus();
                                // On success, a refresh replaces the rows and a load-more appends
                                // them; for example, page 3 is added after pages 1 and 2. A
                                // non-success status puts the footer into its no-more state.
                                if (Api.SUCCESS == result) {
                                    int number = productList.getData().size();

                                    if (isRefresh) {
                                        productListAdapter.clear();
                                    }
                                    productListAdapter.addAll(productList.getData());
                                } else {
                                    mRecyclerView.setNoMore(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed refresh only closes the refresh header. A failed load-more
                            // switches the footer to its no-more state.
                            if (isRefresh) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.setNoMore(true);
                            }
                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }
    }

    /**
     * 请求广告列表
     */
    private void requestBannerList() {
        // Tagged with this fragment so onDestroyView cancels it along with the other OkGo
        // requests.
        OkGo.<String>get("https://www.shop.example/api/shuing").tag(this)
                .params("form", "wdsc")
                .execute(new LoadingDialogCallback(getActivity()) {
                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        // Cached and network bodies both go through analysisIndexBannerRequest, so
                        // a cached copy can fill the banner before the network copy replaces it.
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
                        // Without a banner, the content is laid out below the status bar
                        // (fitsSystemWindows true) with a solid title color, instead of drawing
                        // under a transparent bar.
                        bannerFrameLayout.setVisibility(View.GONE);
                        mView.setFitsSystemWindows(true);
                        mImmersionBar.statusBarColor(R.color.pager_title_color).init();
                        MyApplication.showResultToast(getActivity(), call, e);
                    }
                });
    }

    /**
     * 解析广告列表数据
     */
    private void analysisIndexBannerRequest(String s) {
        // If parsing fails, the banner is hidden and the solid status bar is applied immediately.
        try {
            bannerList = (BannerList) ReflectUtil.copy(BannerList.class, new JSONObject(s));
        } catch (Exception e) {
            bannerFrameLayout.setVisibility(View.GONE);
            mView.setFitsSystemWindows(true);
            mImmersionBar.statusBarColor(R.color.pager_title_color).init();
            e.printStackTrace();
        }
        if (bannerList != null) {
            // Once a BannerList is present, the view draws under a transparent status bar. The
            // status check below may still hide the banner and restore the solid bar.
            mView.setFitsSystemWindows(false);
            mImmersionBar.statusBarColor(R.color.color_transparent).init();
            int result = bannerList.getStatus();
            if (Api.SUCCESS == result) {
                bannerFrameLayout.setVisibility(View.VISIBLE);
                // The URL list is cleared before it is refilled, so a second refresh does not
                // append to the first. Each path gets the same http prefix rule as the
                // recommendation images.
                bannerImages.clear();
                for (BannerInfo bInfo : bannerList.getData()) {
                    String url = bInfo.getPath().toString();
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
                // The dots are built before the adapter is set, so onPageSelected can find a child
                // for each page.
                setRecommendInfo();
                initBanner();
            } else {
                bannerFrameLayout.setVisibility(View.GONE);
                mView.setFitsSystemWindows(true);
                mImmersionBar.statusBarColor(R.color.pager_title_color).init();
                Log.v("******", "banner没数据" + bannerList.getMessage());
            }
        } else {
            bannerFrameLayout.setVisibility(View.GONE);
            mView.setFitsSystemWindows(true);
            mImmersionBar.statusBarColor(R.color.pager_title_color).init();
        }
    }

    /**
     * Sets a new adapter on each successful banner response. The adapter reads bannerImages for
     * its count and images, and bannerList for click targets, each at the moment it is called.
     */
    private void initBanner() {
        // Leaves 10 pixels between pages and keeps up to three pages on each side of the current
        // one.
        mViewPager.setPageMargin(10);
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setAdapter(mAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return bannerImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            /**
             * 相当于getView
             */
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Creates one ImageView per page, stretched with FIT_XY and loaded with rounded
                // corners. It is added to the container and returned as the page key, which
                // isViewFromObject compares by identity.
                ImageView mImageView = new ImageView(getActivity());
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                //加载图片
                GlideImgManager.loadRoundCornerImage(getActivity(), bannerImages.get(position), mImageView );
                container.addView(mImageView);
                // A tap opens the detail screen, passing the banner's url field under the id key,
                // read from bannerList at this page position.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null) {
                            Intent intent =new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("id",bannerList.getData().get(position).getUrl());
                            intent.setClass(getActivity(),ProductDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
                return mImageView;
            }

            /**
             * 销毁缓存界面
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view returned by instantiateItem, so pages beyond the offscreen
                // limit are rebuilt when they are shown again.
                container.removeView((View) object);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            /**
             * 监听切换页面时切换圆点
             */
            @Override
            public void onPageSelected(int position) {
                // Enables the new page's dot and disables the previous one, then records the new
                // page for the next change. Moving from page 0 to page 2 enables dot 2 and
                // disables dot 0.
                pointGroup.getChildAt(position).setEnabled(true);
                pointGroup.getChildAt(lastPosition).setEnabled(false);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) { }

        });
    }

    /**
     * 设置广告轮播的指示圆点
     */
    private void setRecommendInfo() {
        // Old dots are removed and lastPosition is reset to match the first dot, which is enabled
        // below. With one banner or none, no dots are added.
        pointGroup.removeAllViews();
        lastPosition = 0;
        if (bannerList.getData().size() > 1) {
            for (int i = 0; i < bannerList.getData().size(); i++) {
                ImageView point = new ImageView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                if (i == bannerList.getData().size() - 1) {
                } else {
                    // Every dot except the last gets a 10-pixel right margin, so the spacing
                    // appears only between dots.
                    params.rightMargin = 10;
                }
                point.setLayoutParams(params);
                point.setBackgroundResource(R.drawable.point_bg);
                // Only dot 0 starts enabled, matching the first page shown.
                if (i == 0) {
                    point.setEnabled(true);
                } else {
                    point.setEnabled(false);
                }
                pointGroup.addView(point);
            }
        }
    }

    @Override
    public void onStart() {
        // A new single-thread scheduler is created on each start and shut down in onStop, so the
        // banner only advances automatically while the fragment is started.
        super.onStart();
        // 开启定时器, 每隔3s自动播放下一张
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 每隔3秒后, 执行一次ViewPageTask
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPageTask(), 3, 3, TimeUnit.SECONDS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 把定时器销毁掉
        if (scheduledExecutorService != null) {
            // shutdown stops further scheduled runs. Clearing the field lets the next onStart
            // create a new executor, because a shut-down one cannot take new tasks.
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    /**
     * Runs on the executor thread, so it only computes the next index and leaves the pager change
     * to mHandler.
     */
    private class ViewPageTask implements Runnable {

        @Override
        public void run() {
            // 广告图片未加载时跳过本次轮播
            if (bannerImages.size() == 0) {
                return;
            }
            // 1. 获取当前界面的位置
            // 2. 添加自增
            currentPosition = (currentPosition + 1) % bannerImages.size();
            Log.v("@@@@@@", "currentPosition11 = " + currentPosition);
            // Wrapping with the list size cycles through the pages; with 3 banners the index goes
            // 1, 2, 0, 1. The message then moves the pager on the handler's thread.
            mHandler.sendEmptyMessage(0);
        }
    }


    /**
     * 设置顶部广告位画廊
     * @param layout 广告位布局
     * @param number banner位置占比
     * @return banner高度
     */
    private int setBannerImageView(final FrameLayout layout, final int number) {
        // Returns 0 while detached. Otherwise the height is the screen height divided by number
        // with integer division, so 1920 / 4 = 480.
        int bannerH = 0;
        if (getActivity() != null) {
            int screenH = Utils.getScreenH(getActivity());
            Log.v("++++++", "screenHeight = " + screenH);

            // The height is written into the existing layout params right away so it can be
            // returned. The params are applied again in the first global layout pass, after which
            // the listener removes itself so it runs only once.
            final ViewGroup.LayoutParams p = layout.getLayoutParams();
            p.height = screenH* 1 / number;
            Log.v("++++++", "p.height = " + p.height);

            ViewTreeObserver vto2 = layout.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {
                    layout.setLayoutParams(p);
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // The value returned is the computed height, not a measured one, so callers have it
            // before layout happens.
            bannerH = p.height;
        }

        return  bannerH;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the OkGo requests tagged with this fragment, then releases the ButterKnife
        // fields.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start and page end are paired in onResume and onPause, keyed by the
        // class name.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the status bar settings held in mImmersionBar are
        // applied again. The null check covers a call made before initView has run.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }
}
