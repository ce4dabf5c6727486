/*
 * Shows a paged list of loan products under a title bar, loads pages from a product web endpoint
 * and opens a detail screen when a row is tapped. onCreateView inflates the layout, binds the
 * views through ButterKnife and calls initView, which wires the pull-to-refresh list and starts a
 * first refresh. Refresh and load-more both go through doRequest, whose callback parses the JSON
 * into mProductList and then replaces or appends the adapter's rows. onDestroyView cancels tagged
 * requests and unbinds the views, and onResume and onPause report page start and end to Umeng
 * analytics.
 */
package com.cyvebex.peamall.appfirst.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appfirst.ProductDetailAppFirstActivity;
import com.cyvebex.peamall.appfirst.adapter.ProductListFirstAdapter;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.utils.Api;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 贷款
 */
public class LoanAppFirstFragment extends Fragment {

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

    @BindView(R.id.loan_page_header_iv)
    ImageView loanPageHeaderIv;
    @BindView(R.id.loan_page_header_tv)
    TextView loanPageHeaderTv;
    private View mView;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment_loan_list_recycler_view_first)
    LRecyclerView fragmentLoanListRecyclerViewFirst;


    /**
     * Wraps mProductListAdapter for the LRecyclerView, and item clicks are registered on this
     * wrapper.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ProductListFirstAdapter mProductListAdapter;
    /**
     * The page last requested. A refresh sets it to 1 and each load-more raises it by one before
     * requesting, so the sequence runs 1, then 2, then 3.
     */
    public int pageNum = 1;
    private ProductList mProductList;
    public LoanAppFirstFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(
                R.layout.fragment_loan_app_first, container, false);
        // Binding must happen before initView, which dereferences the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }


    private void initView() {
        // The shared title bar is reused here: the back area is removed from the layout, while the
        // right area is hidden but keeps its space.
        layoutBack.setVisibility(View.GONE);
        titleTv.setText(R.string.loan_pager_title_first);
        layoutRight.setVisibility(View.INVISIBLE);
        mProductListAdapter = new ProductListFirstAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mProductListAdapter);
        fragmentLoanListRecyclerViewFirst.setAdapter(mLRecyclerViewAdapter);
        fragmentLoanListRecyclerViewFirst.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentLoanListRecyclerViewFirst.setRefreshProgressStyle(23);
        fragmentLoanListRecyclerViewFirst.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        fragmentLoanListRecyclerViewFirst.setLoadingMoreProgressStyle(22);
        fragmentLoanListRecyclerViewFirst.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and asks doRequest to replace the rows.
                pageNum=1;
                doRequest(pageNum,0,true);

            }
        });
        fragmentLoanListRecyclerViewFirst.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                doRequest(pageNum,0,false);
            }
        });
        fragmentLoanListRecyclerViewFirst.setHeaderViewColor(R.color.dark, R.color.dark ,android.R.color.white );
        fragmentLoanListRecyclerViewFirst.setFooterViewColor(R.color.dark, R.color.dark ,android.R.color.white);
        fragmentLoanListRecyclerViewFirst.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // Fires the refresh listener above, so page 1 loads as soon as the view is created.
        fragmentLoanListRecyclerViewFirst.refresh();

        //添加item监听器
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                // The click can arrive after the fragment is detached, and without an activity
                // there is nothing to start the detail screen from.
                if (getActivity() != null) {
                    // The tapped product's id and loan name go to the detail screen as the extras
                    // "id" and "title".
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
     * Fetches one page of products, sending page as "page" and id as "ids". isRefresh chooses
     * between ending the refresh and replacing the rows, or ending load-more and appending the
     * rows. Nothing is sent when the fragment has no activity.
     */
    private void doRequest(int page, int id, final boolean isRefresh) {
        if (getActivity() != null) {

            // The request is tagged with the fragment so that cancelTag(this) in onDestroyView
            // stops it.
            OkGo.<String>get("https://loanmall.example/api/product/productions").tag(this)
                    .params("ids", String.valueOf(id))
                    .params("page", String.valueOf(page))
                    .execute(new LoadingDialogCallback(getActivity()) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The list's refresh or loading state is closed before parsing, so it
                            // ends even if the body cannot be read.
                            if (isRefresh) {
                                fragmentLoanListRecyclerViewFirst.refreshComplete();
                            } else {
                                fragmentLoanListRecyclerViewFirst.setNoMore(false);
                            }

                            try {
                                // ReflectUtil fills a ProductList from the JSON object, and any
                                // parse exception is only printed.
                                mProductList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (null != mProductList) {
                                int result = mProductList.getStatus();
                                // Only a status equal to Api.SUCCESS changes the rows. Any other
                                // status marks the list as having no more pages.
                                if (Api.SUCCESS == result) {
                                    int size = mProductList.getData().size();
                                    if (isRefresh) {
                                        // On refresh the old rows are dropped first, so page 1
                                        // replaces the list rather than extending it.
                                        mProductListAdapter.clear();
                                    }
                                    mProductListAdapter.addAll(mProductList.getData());
                                } else {
                                    fragmentLoanListRecyclerViewFirst.setNoMore(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On failure a refresh just ends its header, load-more is marked as
                            // having no more data, and a toast reports the error.
                            if (isRefresh) {
                                fragmentLoanListRecyclerViewFirst.refreshComplete();
                            } else {
                                fragmentLoanListRecyclerViewFirst.setNoMore(true);
                            }

                            MyApplication.showResultToast(getActivity(), call, e);
                        }
                    });
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Each onCreateView makes a new unbinder, and unbinding the
        // same one twice throws. Requests tagged with this fragment are cancelled first.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired by class name, so Umeng measures how long this
        // fragment stays resumed.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
