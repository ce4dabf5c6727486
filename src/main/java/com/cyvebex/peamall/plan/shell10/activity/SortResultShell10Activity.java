/*
 * Lists coupons for one category in a pull-to-refresh, load-more list and opens a detail screen
 * when an item is tapped. The category label arrives as the "type" intent extra, becomes the
 * title, and is sent with a page number to a coupon endpoint through OkGo. A refresh resets
 * pageNum to 1 and replaces the adapter's rows, while a load-more increments pageNum and appends.
 * Each response is parsed into Shell10SortBean; a status other than Api.SUCCESS puts the footer
 * into its no-more state.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.plan.shell10.adapter.SortShell10Adapter;
import com.cyvebex.peamall.plan.shell10.bean.Shell10DataBean;
import com.cyvebex.peamall.plan.shell10.bean.Shell10SortBean;
import com.cyvebex.peamall.utils.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SortResultShell10Activity extends BaseShell10Activity {
    @BindView(R.id.shell10_head)
    ImageView shell10Head;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lrv_rec)
    LRecyclerView lrvRec;

    /**
     * Category label from the launching intent, used both as the title and as the request's "type"
     * parameter.
     */
    private String mType;

    private SortShell10Adapter mAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_sort_result_shell10;
    }

    @Override
    protected void initView() {
        mType = getIntent().getStringExtra("type");
        tvTitle.setText(mType);
    }

    @Override
    protected void initPresenter() {
        //适配器
        mAdapter = new SortShell10Adapter(mContext);
        // The LRecyclerViewAdapter wrapper lets the list add its refresh header and load-more
        // footer around the adapter's rows.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lrvRec.setAdapter(mLRecyclerViewAdapter);
        //布局管理器
        lrvRec.setLayoutManager(new LinearLayoutManager(this));

        //设置下拉刷新进度样式
        lrvRec.setRefreshProgressStyle(23);
        //设置下拉刷新箭头
        lrvRec.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置上拉加载更多样式
        lrvRec.setLoadingMoreProgressStyle(22);

        lrvRec.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        lrvRec.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // Footer texts for the loading, no-more and network-error states, in that order.
        lrvRec.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        lrvRec.setOnRefreshListener(new OnRefreshListener() { //设置下拉刷新监听器
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so the next load-more asks for page 2.
                pageNum = 1;
                doRequest(true, pageNum);
            }
        });
        lrvRec.setOnLoadMoreListener(new OnLoadMoreListener() { //设置上拉加载更多监听器
            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request is sent, e.g. after a refresh (1) the
                // first load-more requests page 2.
                pageNum += 1;
                doRequest(false, pageNum);
            }
        });

        mAdapter.setOnItemListener(new SortShell10Adapter.OnItemListener() {
            @Override
            public void onItemClick(String url) {
                // The adapter reports the tapped item's URL, which CompanyInfoActivity receives as
                // the "url" extra.
                Intent intent = new Intent(mContext, CompanyInfoActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        // The initial load uses refresh semantics, so page 1 replaces whatever the adapter holds.
        doRequest(true, pageNum);
    }

    /**
     * Most recent parsed response, shared by every callback of this activity.
     */
    Shell10SortBean mShell10SortBean = null;
    int pageNum = 1; //分页数据

    /**
     * Sends the GET asynchronously and always returns null, so results reach the list only through
     * the callback. It does nothing at all when mContext is null.
     */
    public Shell10DataBean doRequest(final boolean isRefresh, int page) {
        if (mContext != null) {
            // Tagging with mContext groups the request so OkGo can cancel it by that tag.
            GetRequest stringGetRequest = OkGo.get("http://coupon-service.example/api/tbk/coupon")
                    .tag(mContext)
                    .params("type", mType)
                    .params("page", String.valueOf(page));
            stringGetRequest.execute(new LoadingDialogCallback(mContext) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // The spinner or load-more state is ended before parsing, so the list leaves
                    // its loading state even when parsing fails.
                    if (isRefresh) {
                        lrvRec.refreshComplete();
                    } else {
                        lrvRec.setNoMore(false);
                    }

                    try {
                        // A parse exception is only printed, and in that case the field is not
                        // reassigned.
                        mShell10SortBean = (Shell10SortBean) ReflectUtil.copy(
                                Shell10SortBean.class,
                                new JSONObject(s));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mShell10SortBean != null) {
                        int result = mShell10SortBean.getStatus();
                        // Only a success status touches the adapter. Any other status switches the
                        // footer to no-more.
                        if (Api.SUCCESS == result) {
                            List<Shell10SortBean.DataBean.TbkCouponBean> map_data = mShell10SortBean.getData().getTbk_coupon();
                            if (isRefresh && mShell10SortBean != null) {
                                // On refresh the page replaces the rows and notifyDataSetChanged
                                // redraws them; on load-more addData appends instead.
                                mAdapter.setData(map_data);
                                mAdapter.notifyDataSetChanged();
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
                    // On failure, a refresh just stops its spinner, while a load-more marks the
                    // list as having no more items.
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
