/*
 * Shows a pull-to-refresh, paged list of loan products and opens a detail screen for the tapped
 * product. initView sets up LRecyclerView with refresh and load-more listeners, both of which call
 * doRequest. initPresenter either replays the cached mProductListData or loads page 1 as a
 * refresh. doRequest fetches one page with OkGo, parses it reflectively into ProductList, and
 * appends the items to both the adapter and the cache, clearing both first on a refresh.
 */
package com.cyvebex.peamall.appsecond.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.activity.ProductDetailSecondActivity;
import com.cyvebex.peamall.appsecond.adapter.LoanListSecondAdapter;
import com.cyvebex.peamall.appsecond.base.BaseSecondFragment;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.utils.Api;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SecondLoanFragment extends BaseSecondFragment {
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
    @BindView(R.id.s_loan_lrv)
    LRecyclerView sLoanLrv;
    /**
     * Page to request. Refresh resets it to 1, and load-more increments it before calling
     * doRequest.
     */
    private int pageNum = 1;
    private LoanListSecondAdapter mLoanListSecondAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    //产品列表
    private ProductList mProductList;
    /**
     * Products received so far, kept so that initPresenter can refill the adapter without a
     * request.
     */
    private List<ProductInfo> mProductListData = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.s_fragment_loan;
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.GONE);
        titleTv.setText("热门贷款");
        mLoanListSecondAdapter = new LoanListSecondAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mLoanListSecondAdapter);
        sLoanLrv.setAdapter(mLRecyclerViewAdapter);
        sLoanLrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        sLoanLrv.setRefreshProgressStyle(23);
        sLoanLrv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        sLoanLrv.setLoadingMoreProgressStyle(22);
        sLoanLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 with an ids value of 0 and isRefresh true, which
                // empties the list before the new page is shown.
                pageNum = 1;
                doRequest(pageNum, 0, true);
            }
        });

        sLoanLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                doRequest(pageNum, 0, false);
            }
        });
        //设置头部加载颜色
        sLoanLrv.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        //设置底部加载颜色
        sLoanLrv.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        sLoanLrv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Unlike the card screen, the tap listener is set on the wrapping LRecyclerViewAdapter.
        // Its position is used directly to index the inner adapter's data list.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (getActivity() != null) {
                    //信息详情
                    ProductInfo productInfo = mLoanListSecondAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The detail screen receives the product id, and the product's loaname value
                    // as its title.
                    bundle.putString("id", productInfo.getId());
                    bundle.putString("title", productInfo.getLoaname());
                    intent.setClass(getActivity(), ProductDetailSecondActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        if (mProductListData != null && mProductListData.size() > 0) {
            mLoanListSecondAdapter.addAll(mProductListData);
        } else {
            // With an empty cache, page 1 is loaded as a refresh, so any adapter rows are cleared
            // first and pageNum stays at 1.
            doRequest(1, 0, true);
        }
    }

    private void doRequest(int page, int id, final boolean isRefresh) {
        if (getActivity() != null) {
            // Every caller in this class passes 0 for ids. The page comes from pageNum or the
            // literal 1.
            OkGo.get("https://www.cardmall.example/api/product/productions").tag(this)
                    .params("ids", String.valueOf(id))
                    .params("page", String.valueOf(page))
                    .execute(new LoadingDialogCallback(getActivity()) {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            // List state is reset before parsing, so a malformed body still ends
                            // the spinner.
                            if (isRefresh) {
                                sLoanLrv.refreshComplete(); //刷新完成，禁止上下拉动
                            } else {
                                //如果是加载更多，因为上面的刷新完成会禁止上拉动，所以再次启用上拉动
                                sLoanLrv.setNoMore(false);
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                mProductList = (ProductList) ReflectUtil.copy(ProductList.class, jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mProductList != null) {
                                int result = mProductList.getStatus();
                                // Same handling as the card list: success appends the page, and
                                // any other status switches load-more off.
                                if (Api.SUCCESS == result) {
                                    int size = mProductList.getData().size();
                                    if (isRefresh) {
                                        mLoanListSecondAdapter.clear();
                                        mProductListData.clear();
                                    }
                                    // The cache is extended only when at least one item of the
                                    // page, compared with equals, is missing from it.
                                    if (!mProductListData.containsAll(mProductList.getData())) {
                                        mProductListData.addAll(mProductList.getData());
                                    }
                                    mLoanListSecondAdapter.addAll(mProductList.getData());
                                } else {
                                    sLoanLrv.setNoMore(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed refresh ends the spinner, and a failed load-more switches
                            // further load-more off. Both then show a toast built from the call
                            // and the exception.
                            if (isRefresh) {
                                sLoanLrv.refreshComplete(); //刷新完成，禁止上下拉动
                            } else {
                                sLoanLrv.setNoMore(true);
                            }
                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }
    }
}
