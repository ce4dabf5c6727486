/*
 * Shows a paged product list with pull-to-refresh and load-more, plus two dropdown grids that
 * filter it by amount or by category. initView wires the list, the item clicks and the panel
 * toggles, then starts the first refresh; each refresh fetches both filter menus again and reloads
 * page 1 for the current mode. The shared fields flag, selectedAmount, selectedSort and pageNum
 * decide which request a refresh or load-more sends: doRequest for the default and amount modes,
 * doSortListRequest for the category mode. Choosing a menu item resets pageNum, switches flag and
 * resets the other menu's label, so only one filter is in effect at a time.
 */
package com.cyvebex.peamall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.FilterAmountAdapter;
import com.cyvebex.peamall.adapter.FilterSortAdapter;
import com.cyvebex.peamall.adapter.ProductListAdapter;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.FilterAmountInfo;
import com.cyvebex.peamall.model.FilterAmountList;
import com.cyvebex.peamall.model.FilterSortInfo;
import com.cyvebex.peamall.model.FilterSortList;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.okhttp.CallBackUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.okhttp.OkhttpUtil;
import com.cyvebex.peamall.utils.Api;
import com.cyvebex.peamall.view.GridViewForScrollView;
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
 * 贷超模块Fragment
 */
public class LoanFragment extends Fragment {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.common_title_layout_id)
    RelativeLayout commonTitleLayoutId;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.filter_amount_tv)
    TextView filterAmountTv;
    @BindView(R.id.filter_amount_ll)
    LinearLayout filterAmountLl;
    @BindView(R.id.filter_sort_tv)
    TextView filterSortTv;
    @BindView(R.id.filter_sort_ll)
    LinearLayout filterSortLl;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.fragment_loan_list_recyclerview)
    LRecyclerView fragmentLoanListRecyclerview;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, after which the
     * bound view fields must not be used.
     */
    Unbinder unbinder;
    @BindView(R.id.filter_amount_gridview)
    GridViewForScrollView filterAmountGridview;
    @BindView(R.id.filter_sort_gridview)
    GridViewForScrollView filterSortGridview;
    @BindView(R.id.transparent_ll)
    LinearLayout transparentLl;
    @BindView(R.id.fragment_loan_transparent_iv)
    ImageView fragmentLoanTransparentIv;
    private View mView;
    /**
     * Page sent with the next list request. It starts at 1, goes back to 1 on refresh or on a new
     * filter choice, grows by one before each load-more, and is shared by all three list modes.
     */
    public int pageNum = 1;
    public int pageSize = 12;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ProductList productList;
    private ProductListAdapter productListAdapter;
    private FilterAmountList mFilterAmountList;
    private FilterAmountAdapter mFilterAmountAdapter;
    private FilterSortList mFilterSortList;
    private FilterSortAdapter mFilterSortAdapter;
    /**
     * Entries of the amount menu; the grid click listener reads it by position, so it must hold
     * the same items, in the same order, as the adapter.
     */
    private List<FilterAmountInfo> fAmountInfoList;
    /**
     * Entries of the category menu, read by position in the same way by the category grid's click
     * listener.
     */
    private List<FilterSortInfo> fSortInfoList;
    /**
     * Open state of the two dropdown grids; opening one sets the other false, so after any toggle
     * at most one is true.
     */
    private boolean filterAmountIsShow = false;
    private boolean filterSortIsShow = false;
    /**
     * Set only by the grid item clicks; the refresh and load-more listeners switch on it to pick
     * the request and its filter value.
     */
    private int flag = 0; // 0：默认列表；1：按金额筛选；2：按分类筛选
    /**
     * Amount id from the last amount choice, sent as ids while flag is 1; the default list sends 0
     * in the same place.
     */
    private int selectedAmount = 0;
    /**
     * Category id from the last category choice, sent as pid while flag is 2.
     */
    private String selectedSort = "";


    /**
     * Inflates the layout, binds the annotated views and then sets them up; initView must run
     * after bind because it uses the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_loan, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }


    /**
     * Hides the back and right parts of the title bar, sets up the list and all click listeners,
     * then starts the first refresh. The filter grids get their adapters only later, when the menu
     * responses arrive.
     */
    private void initView() {
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.loan_pager_title);
        layoutRight.setVisibility(View.INVISIBLE);

        productListAdapter = new ProductListAdapter(getActivity());
        // Wraps the product adapter so the recycler view can place its refresh header and
        // load-more footer around the items.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(productListAdapter);
        fragmentLoanListRecyclerview.setAdapter(mLRecyclerViewAdapter);
        fragmentLoanListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentLoanListRecyclerview.setRefreshProgressStyle(23);
        fragmentLoanListRecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        fragmentLoanListRecyclerview.setLoadingMoreProgressStyle(22);                      //设置加载刷新样式
        // Each refresh reloads page 1 and both filter menus. Example: with flag 1 and
        // selectedAmount 5 it calls doRequest(1, 5, true), which clears the list and fills it with
        // the new first page.
        fragmentLoanListRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doSumFilterRequest();
                doSortFilterRequest();
                switch (flag){
                    case 0:
                        doRequest(pageNum, 0, true);
                        break;
                    case 1:
                        doRequest(pageNum, selectedAmount, true);
                        break;
                    case 2:
                        doSortListRequest(pageNum, selectedSort, true);
                        break;
                }

            }
        });
        fragmentLoanListRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2 with the current mode's filter; with flag 0 that is doRequest(2, 0,
                // false), which appends.
                pageNum++;
                switch (flag){
                    case 0:
                        doRequest(pageNum, 0, false);
                        break;
                    case 1:
                        doRequest(pageNum, selectedAmount, false);
                        break;
                    case 2:
                        doSortListRequest(pageNum, selectedSort, false);
                        break;
                }
            }
        });
        fragmentLoanListRecyclerview.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        fragmentLoanListRecyclerview.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // Texts the footer shows while loading, once everything is loaded, and when the network
        // fails.
        fragmentLoanListRecyclerview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Starts a refresh from code, which runs the listener above, so the first page and both
        // menus load through the same path as a pull.
        fragmentLoanListRecyclerview.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a click arriving after the fragment was detached, when
                // getActivity returns null.
                if (null != LoanFragment.this.getActivity()) {
                    ProductInfo info = productListAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The detail screen receives the clicked product's id and name under the keys
                    // id and title.
                    bundle.putString("id", info.getId());
                    bundle.putString("title", info.getLoaname());
                    intent.setClass(LoanFragment.this.getActivity(), ProductDetailActivity.class);
                    intent.putExtras(bundle);
                    LoanFragment.this.startActivity(intent);
                }
            }
        });

        // Toggles the amount grid. Opening it shows both overlays, closes the category grid and
        // points its arrow down; closing hides the grid and both overlays.
        filterAmountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterAmountIsShow == false) {
                    filterAmountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_up_icon), null);
                    filterAmountGridview.setVisibility(View.VISIBLE);
                    transparentLl.setVisibility(View.VISIBLE);
                    filterAmountIsShow = true;
                    filterSortGridview.setVisibility(View.GONE);
                    filterSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    filterSortIsShow = false;
                    fragmentLoanTransparentIv.setVisibility(View.VISIBLE);
                } else {
                    filterAmountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    filterAmountGridview.setVisibility(View.GONE);
                    transparentLl.setVisibility(View.GONE);
                    filterAmountIsShow = false;
                    fragmentLoanTransparentIv.setVisibility(View.GONE);
                }
            }
        });

        // Mirror of the amount toggle for the category grid; opening it closes the amount grid.
        filterSortLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterSortIsShow == false) {
                    filterSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_up_icon), null);
                    filterSortGridview.setVisibility(View.VISIBLE);
                    transparentLl.setVisibility(View.VISIBLE);
                    filterSortIsShow = true;
                    filterAmountGridview.setVisibility(View.GONE);
                    filterAmountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    filterAmountIsShow = false;
                    fragmentLoanTransparentIv.setVisibility(View.VISIBLE);
                } else {
                    filterSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                    filterSortGridview.setVisibility(View.GONE);
                    transparentLl.setVisibility(View.GONE);
                    filterSortIsShow = false;
                    fragmentLoanTransparentIv.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the dimmed image closes both grids, clears both open flags and points both
        // arrows down, without changing the selected filter.
        fragmentLoanTransparentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterAmountIsShow = false;
                filterSortIsShow = false;
                filterAmountGridview.setVisibility(View.GONE);
                filterSortGridview.setVisibility(View.GONE);
                fragmentLoanTransparentIv.setVisibility(View.GONE);
                filterAmountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                filterSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
            }
        });
    }

    /**
     * Fetches one page of the default or amount-filtered list; id 0 is what the default mode
     * sends. The request is tagged with the fragment so onDestroyView can cancel it, and isRefresh
     * decides both which list state is ended and whether the adapter is cleared before the page is
     * added.
     */
    private void doRequest(int page, int id, final boolean isRefresh) {
        // Skipped when detached, since the loading dialog callback is built with the activity.
        if(null != LoanFragment.this.getActivity()) {
            String url = "https://www.shop.example/api/product/productions";
            GetRequest request = (GetRequest) OkGo.get(url)
                    .tag(this)
                    .params("ids", String.valueOf(id), new boolean[0])
                    .params("page", String.valueOf(page), new boolean[0]);
            request.execute(new LoadingDialogCallback(getActivity()) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // A refresh has to end the header spinner; a load-more sets no-more to false
                    // so further pages can still be requested.
                    if (isRefresh) {
                        fragmentLoanListRecyclerview.refreshComplete();
                    } else {
                        fragmentLoanListRecyclerview.setNoMore(false);
                    }

                    // Parse failures are only printed; the status is read only when productList is
                    // non-null.
                    try {
                        productList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != productList) {
                        int result = productList.getStatus();
                        // No page-size check is made: the end of the list is marked only when the
                        // server answers with a status other than Api.SUCCESS, which sets no-more.
                        if (Api.SUCCESS == result) {
                            int currentPageProductCounts = productList.getData().size();
                            // Refresh replaces the rows and load-more appends them, so reloading
                            // page 1 does not repeat earlier rows.
                            if (isRefresh) {
                                productListAdapter.clear();
                            }
                            productListAdapter.addAll(productList.getData());
                        } else {
                            fragmentLoanListRecyclerview.setNoMore(true);
                        }
                    }
                }

                // Runs the superclass handling first, then ends the refresh spinner or, on a
                // load-more, sets no-more so loading stops, and reports the failure in a toast.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (isRefresh) {
                        fragmentLoanListRecyclerview.refreshComplete();
                    } else {
                        fragmentLoanListRecyclerview.setNoMore(true);
                    }
                    MyApplication.showResultToast(LoanFragment.this.getActivity(), call, e);
                }
            });
        }
    }

    /**
     * Loads the amount menu with Gson and, on status 200, gives the grid a new adapter, item list
     * and click listener. Status 400 is only logged, 403 and 401 show toasts, and any other status
     * does nothing. A failed call is only logged, so the grid keeps whatever menu it had before.
     */
    private void doSumFilterRequest() {
        String targetUrl = "https://www.shop.example/api/product/lamount";
        OkhttpUtil.okHttpGet(targetUrl, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", e + "");

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    mFilterAmountList = gson.fromJson(response, FilterAmountList.class);  //解析
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (mFilterAmountList != null) {
                    // Checked because the response can arrive after the fragment is detached, and
                    // the adapter is built with the activity.
                    if(null != LoanFragment.this.getActivity()) {
                        if (mFilterAmountList.getStatus() == 200) {
                            mFilterAmountAdapter = new FilterAmountAdapter(getActivity());
                            List<FilterAmountInfo> menuInfotList = new ArrayList<>();
                            List<FilterAmountInfo> sInfo = mFilterAmountList.getData();
                            // A fresh list is made on every menu response, so repeated refreshes
                            // do not keep adding options to the previous menu.
                            fAmountInfoList = new ArrayList<>();

                            for (int i = 0; i < mFilterAmountList.getData().size(); i++) {
                                fAmountInfoList.add(new FilterAmountInfo(sInfo.get(i).getId(), sInfo.get(i).getTitle()));
                            }
                            filterAmountGridview.setAdapter(mFilterAmountAdapter);
                            mFilterAmountAdapter.setItems(fAmountInfoList);
                            // A choice switches the list to amount mode: it reloads page 1 for
                            // that id, collapses the panel, shows the chosen title on the button
                            // and puts the category button back to its default text.
                            filterAmountGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    pageNum = 1;
                                    // The id must be a decimal integer string, or parseInt throws
                                    // NumberFormatException. The request already carries the id,
                                    // so setting flag a few lines later does not change it.
                                    doRequest(pageNum, Integer.parseInt(fAmountInfoList.get(position).getId()), true);
                                    filterAmountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                                    filterAmountGridview.setVisibility(View.GONE);
                                    transparentLl.setVisibility(View.GONE);
                                    fragmentLoanTransparentIv.setVisibility(View.GONE);
                                    filterAmountIsShow = false;
                                    // A title of all is shown with the localized label rather than
                                    // the raw text.
                                    if ("all".equals(fAmountInfoList.get(position).getTitle())){
                                        filterAmountTv.setText("所有");
                                    }else {
                                        filterAmountTv.setText(fAmountInfoList.get(position).getTitle());
                                    }

                                    // Stored so later refreshes and load-mores repeat the same
                                    // filter.
                                    selectedAmount = Integer.parseInt(fAmountInfoList.get(position).getId());
                                    filterSortTv.setText(R.string.loan_pager_filter_sort);
                                    flag = 1;
                                }
                            });

                            Log.v("@@@", "abtainMenuList -----200");
                        } else if (mFilterAmountList.getStatus() == 400) {
                            Log.v("@@@", "abtainMenuList -----400");
                            Log.v("===", "没有新数据了");
                        } else if (mFilterAmountList.getStatus() == 403) {
                            Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
                        } else if (mFilterAmountList.getStatus() == 401) {
                            Toast.makeText(getActivity(), "数据不合法", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as the amount menu, for the category menu and with a fixed form parameter. The
     * item list is replaced here, before the request is sent, so each call fills an empty list.
     */
    private void doSortFilterRequest() {
        fSortInfoList = new ArrayList<>();
        String targetUrl = "https://www.shop.example/api/product/screen";
        Map<String, String> params = new HashMap<>();
        params.put("form", "wdsc");
        OkhttpUtil.okHttpGet(targetUrl, params,new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.v("OkHttp请求失败=", e + "");

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    mFilterSortList = gson.fromJson(response, FilterSortList.class);  //解析
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (mFilterSortList != null) {
                    if (mFilterSortList.getStatus() == 200) {
                        if(null != LoanFragment.this.getActivity()) {
                            mFilterSortAdapter = new FilterSortAdapter(getActivity());
                            List<FilterSortInfo> menuInfotList = new ArrayList<>();
                            List<FilterSortInfo> sInfo = mFilterSortList.getData();

                            for (int i = 0; i < mFilterSortList.getData().size(); i++) {
                                fSortInfoList.add(new FilterSortInfo(sInfo.get(i).getId(), sInfo.get(i).getTitle()));
                            }
                            filterSortGridview.setAdapter(mFilterSortAdapter);
                            mFilterSortAdapter.setItems(fSortInfoList);
                            // A choice switches the list to category mode: page 1 for the chosen
                            // id, panel collapsed, the chosen title on the button and the amount
                            // button back to its default text.
                            filterSortGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    pageNum = 1;
                                    // The category id is passed on as a string, with no numeric
                                    // parsing as in the amount menu.
                                    doSortListRequest(pageNum, fSortInfoList.get(position).getId(), true);

                                    filterSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
                                    filterSortGridview.setVisibility(View.GONE);
                                    transparentLl.setVisibility(View.GONE);
                                    fragmentLoanTransparentIv.setVisibility(View.GONE);
                                    filterSortIsShow = false;
                                    filterSortTv.setText(fSortInfoList.get(position).getTitle());
                                    filterAmountTv.setText(R.string.loan_pager_filter_amount);
                                    selectedSort = fSortInfoList.get(position).getId();
                                    flag = 2;
                                }
                            });
                            Log.v("@@@", "abtainMenuList -----200");
                        }
                    } else if (mFilterSortList.getStatus() == 400) {
                        Log.v("@@@", "abtainMenuList -----400");
                        Log.v("===", "没有新数据了");
                    } else if (mFilterSortList.getStatus() == 403) {
                        Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
                    } else if (mFilterSortList.getStatus() == 401) {
                        Toast.makeText(getActivity(), "数据不合法", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Category counterpart of doRequest: it sends the category id as pid with the page and the
     * same form value as the menu request. Success and failure are handled exactly as in
     * doRequest, including clearing on refresh and setting no-more on a non-success status.
     */
    private void doSortListRequest(int page, String id, final boolean isRefresh) {
        if(null != LoanFragment.this.getActivity()) {
            String url = "https://www.shop.example/api/product/index";
            GetRequest request = (GetRequest) OkGo.get(url)
                    .tag(this)
                    .params("pid", id, new boolean[0])
                    .params("page", String.valueOf(page), new boolean[0])
                    .params("form", "wdsc", new boolean[0]);
            request.execute(new LoadingDialogCallback(getActivity()) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (isRefresh) {
                        fragmentLoanListRecyclerview.refreshComplete();
                    } else {
                        fragmentLoanListRecyclerview.setNoMore(false);
                    }

                    try {
                        productList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != productList) {
                        int result = productList.getStatus();
                        if (Api.SUCCESS == result) {
                            int currentPageProductCounts = productList.getData().size();
                            if (isRefresh) {
                                productListAdapter.clear();
                            }
                            productListAdapter.addAll(productList.getData());
                        } else {
                            fragmentLoanListRecyclerview.setNoMore(true);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (isRefresh) {
                        fragmentLoanListRecyclerview.refreshComplete();
                    } else {
                        fragmentLoanListRecyclerview.setNoMore(true);
                    }
                    MyApplication.showResultToast(LoanFragment.this.getActivity(), call, e);
                }
            });
        }
    }


    /**
     * When the fragment is hidden, closes both grids and overlays and points both arrows down, so
     * the panels are not left open when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            filterAmountGridview.setVisibility(View.GONE);
            transparentLl.setVisibility(View.GONE);
            filterSortGridview.setVisibility(View.GONE);
            fragmentLoanTransparentIv.setVisibility(View.GONE);
            filterAmountTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
            filterSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.back_down_icon), null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the OkGo requests tagged with this fragment before the views are unbound, so
        // those requests stop along with the view.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause; both use the class name as the page name for
        // MobclickAgent.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
