/*
 * Shows a paged product list titled 聚宝盆, loaded from a GET endpoint with price 5. Pull-to-refresh
 * resets the page to 1 and replaces the adapter's data. Load-more increments the page and appends.
 * Each response string is copied reflectively into a Shell10DataBean. A status other than
 * Api.SUCCESS marks the list as having no more items. Tapping an item opens CompanyInfoActivity
 * with the item's url as an extra.
 */
package com.cyvebex.peamall.plan.shell10.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CornucopiaShell10Fragment extends BaseShell10Fragment {


    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shell10_head)
    ImageView shell10Head;
    @BindView(R.id.lrv_rec)
    LRecyclerView lrvRec;

    /**
     * Holds the most recently parsed response and is shared by every request's callback. It is not
     * cleared before a new parse.
     */
    Shell10DataBean mShell10DataBean = null;
    private ProductShell10Adapter mAdapter;

    /**
     * The 1-based page sent with the next request. Refresh sets it back to 1, and load-more
     * increments it before sending. After the first load, two load-mores request pages 2 and 3.
     */
    int pageNum = 1;
    /**
     * Sent as the price query parameter. Apart from the title, it is the only value that differs
     * from FineShell10Fragment, which sends 4.
     */
    int price = 5;

    @Override
    protected int initLayoutId() {
        // The same layout is used by FineShell10Fragment, so both fragments bind the same view
        // ids.
        return R.layout.fragment_fine_shell10;
    }

    @Override
    protected void initView() {
        // This can run here because the base class binds views before calling initView.
        tvTitle.setText("聚宝盆");
    }

    @Override
    protected void initPresenter() {
        mAdapter = new ProductShell10Adapter(mContext);
        // The product adapter is wrapped so that LRecyclerView can add its refresh header and
        // load-more footer around the items.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lrvRec.setAdapter(mLRecyclerViewAdapter);
        lrvRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        //2.设置刷新样式
        lrvRec.setRefreshProgressStyle(23);
        lrvRec.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);      //refresh箭头
        lrvRec.setLoadingMoreProgressStyle(22);   //底部加载样式
        lrvRec.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        lrvRec.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // The three hints are for the footer's loading, end-of-list and network-error retry
        // states.
        lrvRec.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");  //底部文字提示
        //3.添加监听
        //设置刷新Listener
        lrvRec.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over from page 1. The true flag makes the callback replace
                // the data instead of appending it.
                pageNum = 1;
                doRequest(true, pageNum);
            }
        });
        lrvRec.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the value passed is the page being
                // fetched.
                pageNum++;
                doRequest(false, pageNum);
            }
        });
        // The first load goes through the refresh path with page 1, so it replaces whatever the
        // adapter holds.
        doRequest(true, pageNum);
        mAdapter.setOnItemListener(new ProductShell10Adapter.OnItemListener() {
            @Override
            public void onItemClick(String url) {
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }


    /**
     * Returns null every time. The results reach the screen only through the callback, which
     * updates mAdapter and lrvRec.
     */
    public Shell10DataBean doRequest(final boolean isRefresh, int page) {
        // Nothing is sent before onCreateView has set mContext.
        if (mContext != null) {
            GetRequest request = OkGo.get("http://shop-api.example/api/tbk/option").tag(mContext)
                    .params("page", String.valueOf(page), new boolean[0])
                    .params("price", String.valueOf(price), new boolean[0]);
            request.execute(new LoadingDialogCallback(mContext) {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // A refresh stops the header spinner. A load-more resets the footer to allow
                    // more loading; a non-success status below sets it back to no more.
                    if (isRefresh) {
                        lrvRec.refreshComplete();
                    } else {
                        lrvRec.setNoMore(false);
                    }
                    try {
                        // Parse errors are only printed. Processing then continues with whatever
                        // mShell10DataBean already holds.
                        mShell10DataBean = (Shell10DataBean) ReflectUtil.copy(Shell10DataBean.class, new JSONObject(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mShell10DataBean != null) {
                        int result = mShell10DataBean.getStatus();
                        // On success, a refresh replaces the adapter data and notifies the
                        // adapter, and a load-more appends through addData. Any other status stops
                        // further load-more.
                        if (Api.SUCCESS == result) {
                            List<Shell10DataBean.DataBean.MapDataBean> map_data = mShell10DataBean.getData().getMap_data();
                            if (isRefresh) {
                                if (mShell10DataBean != null) {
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
                    // A failed refresh just ends the header animation. A failed load-more marks
                    // the list as having no more items, so scrolling stops asking for pages. Both
                    // cases then show a toast.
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
}
