/*
 * Shows a paged product list in a pull-to-refresh LRecyclerView, with three tabs that select the
 * value sent as the "price" query parameter. Every tab change, pull-to-refresh and load-more goes
 * through doRequest. It sends an asynchronous GET with the current page and price, parses the JSON
 * reply into Shell10DataBean and then either replaces the adapter's data or appends to it. The
 * fields pageNum, price and mShell10DataBean are shared by the listeners and the request
 * callbacks. Tapping an item opens CompanyInfoActivity with the item's url.
 */
package com.cyvebex.peamall.plan.shell10.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.plan.shell10.adapter.ProductShell10Adapter;
import com.cyvebex.peamall.plan.shell10.bean.Shell10DataBean;
import com.cyvebex.peamall.utils.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RecommendShell10Fragment extends BaseShell10Fragment implements View.OnClickListener {
    @BindView(R.id.shell10_head)
    ImageView shell10Head;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.ll_nav1)
    LinearLayout llNav1;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.ll_nav2)
    LinearLayout llNav2;
    @BindView(R.id.iv_line3)
    ImageView ivLine3;
    @BindView(R.id.ll_nav3)
    LinearLayout llNav3;
    @BindView(R.id.lrv_rec)
    LRecyclerView lrvRec;
    /**
     * Wrapped by an LRecyclerViewAdapter, which adds the refresh header and load-more footer; a
     * refresh replaces its data and a load-more appends to it.
     */
    private ProductShell10Adapter mAdapter;
    /**
     * Last parsed response, written in the success callback and read right after it there.
     */
    Shell10DataBean mShell10DataBean = null;
    /**
     * Page sent with the next request: reset to 1 by refresh and tab changes, and incremented by
     * load-more.
     */
    int pageNum = 1;
    /**
     * Index of the selected tab (1 to 3), set only by dealNav and sent as the "price" parameter.
     */
    int price = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_rec_shell10;
    }

    @Override
    protected void initView() {
        // All three tab containers share onClick, which tells them apart by view id.
        llNav1.setOnClickListener(this);
        llNav2.setOnClickListener(this);
        llNav3.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new ProductShell10Adapter(mContext);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        // The wrapper, not mAdapter itself, must be the list's adapter, or the header and footer
        // views are not added.
        lrvRec.setAdapter(mLRecyclerViewAdapter);
        lrvRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        lrvRec.setRefreshProgressStyle(23);
        lrvRec.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        lrvRec.setLoadingMoreProgressStyle(22);
        lrvRec.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        lrvRec.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        lrvRec.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        lrvRec.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page with the currently selected price.
                pageNum = 1;
                doRequest(true, pageNum);
            }
        });

        lrvRec.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, and the result is appended to what is
                // already shown.
                pageNum++;
                doRequest(false, pageNum);
            }
        });
        // The adapter hands back only the clicked item's url, which is passed on as the "url"
        // extra.
        mAdapter.setOnItemListener(new ProductShell10Adapter.OnItemListener() {
            @Override
            public void onItemClick(String url) {
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
        });
        // Selects the first tab and triggers the first load, so the adapter and list must already
        // be set up above, because the callbacks use both.
        dealNav(1);
    }

    @Override
    public void onClick(View view) {
        // Maps each tab container to its 1-based index; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.ll_nav1:
                dealNav(1);
                break;
            case R.id.ll_nav2:
                dealNav(2);
                break;
            case R.id.ll_nav3:
                dealNav(3);
                break;
            default:
                break;
        }
    }

    /**
     * Starts an asynchronous load and returns null at once; the results reach the list only
     * through the callbacks. When mContext is null it does nothing. The request is tagged with
     * mContext, which lets OkGo cancel requests by that tag.
     */
    public Shell10DataBean doRequest(final boolean isRefresh, int page) {
        if (mContext != null) {
            GetRequest request = OkGo.get("http://shop.example/api/tbk/option").tag(mContext);
            request.params("page", String.valueOf(page));
            request.params("price", String.valueOf(price));
            request.execute(new LoadingDialogCallback(mContext) {


                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // A refresh ends the pull animation, and a load-more calls setNoMore(false) so
                    // that the footer keeps allowing further loads.
                    if (isRefresh) {
                        lrvRec.refreshComplete();
                    } else {
                        lrvRec.setNoMore(false);
                    }
                    try {
                        // Parse failures are printed and swallowed, so a bad reply shows no error
                        // to the user.
                        mShell10DataBean = (Shell10DataBean) ReflectUtil.copy(Shell10DataBean.class, new JSONObject(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mShell10DataBean != null) {
                        int result = mShell10DataBean.getStatus();
                        // Any status other than Api.SUCCESS marks the list as having no more
                        // pages.
                        if (Api.SUCCESS == result) {
                            List<Shell10DataBean.DataBean.MapDataBean> map_data = mShell10DataBean.getData().getMap_data();
                            if (isRefresh) {
                                if (mShell10DataBean != null) {
                                    // On refresh the whole list is replaced and redrawn; on
                                    // load-more the new items are added after the existing ones.
                                    mAdapter.setData(map_data);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            if (!isRefresh) {
                                mAdapter.addData(map_data);
                            }
                        } else {
                            lrvRec.setNoMore(true);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On error a refresh stops its animation and a load-more stops further paging,
                    // and in both cases a toast reports the failure.
                    if (isRefresh) {
                        lrvRec.refreshComplete();
                    } else {
                        lrvRec.setNoMore(true);
                    }
                    MyApplication.showResultToast(mContext, call, e);
                }
            });

        }
        return null;
    }


    /**
     * Selects tab num: stores it as price, shows only that tab's underline and reloads from page
     * 1. For example, num 2 makes ivLine2 visible, hides ivLine1 and ivLine3 and requests
     * page=1&price=2. INVISIBLE keeps the hidden underlines' space, so the tabs do not shift.
     */
    private void dealNav(int num) {
        List<ImageView> list = new ArrayList<>();
        list.add(ivLine1);
        list.add(ivLine2);
        list.add(ivLine3);
        price = num;
        for (int j = 1; j < 4; j++) {
            if (j == num) {
                // j - 1 converts the 1-based tab number into the list position.
                list.get(j - 1).setVisibility(View.VISIBLE);
            } else {
                list.get(j - 1).setVisibility(View.INVISIBLE);
            }
        }
        pageNum = 1;
        doRequest(true, pageNum);
    }


}
