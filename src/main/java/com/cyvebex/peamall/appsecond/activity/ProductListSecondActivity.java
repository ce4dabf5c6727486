/*
 * Shows one category's products in a pull-to-refresh, load-more list and opens the detail screen
 * for a tapped item. initView reads the category id and title from the intent extras.
 * initPresenter, which needs sortName and so relies on initView having run, wires the adapter and
 * listeners and requests page 1. doRequest fetches one page from the product index endpoint: a
 * refresh replaces the adapter's data and a load-more appends to it. pageNum is shared by both
 * listeners and holds the last requested page.
 */
package com.cyvebex.peamall.appsecond.activity;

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
import com.cyvebex.peamall.appsecond.adapter.LoanListSecondAdapter;
import com.cyvebex.peamall.appsecond.base.BaseSecondActivity;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.utils.Api;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class ProductListSecondActivity extends BaseSecondActivity {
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
     * Category id sent as the "pid" request parameter; sortName is the category title shown in the
     * header.
     */
    private String sortId;
    private String sortName;
    private LoanListSecondAdapter mLoanListSecondAdapter;

    /**
     * Most recent response parsed by doRequest; each page's data is read from it on success.
     */
    private ProductList mProductList;
    /**
     * Starts at 0 but is set to 1 before the first request, so pages are counted from 1.
     */
    private int pageNum = 0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.s_activity_pro_list;
    }

    @Override
    protected void initView() {
        // The caller passes the category under the keys "id" and "title"; the item click handler
        // below uses the same keys for the detail screen.
        Bundle bundle = getIntent().getExtras();
        sortId = bundle.getString("id");
        sortName = bundle.getString("title");
        titleTv.setText(sortName);

    }


    @Override
    protected void initPresenter() {
        mLoanListSecondAdapter = new LoanListSecondAdapter(this);
        // A category whose title contains this text switches the adapter into its alternate
        // display with setType(true).
        if (sortName.contains("信用卡申请")) {
            mLoanListSecondAdapter.setType(true);
        }
        // The wrapper adds the refresh header and load-more footer around LoanListSecondAdapter;
        // data changes still go through the inner adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mLoanListSecondAdapter);
        sLoanLrv.setAdapter(mLRecyclerViewAdapter);
        sLoanLrv.setLayoutManager(new LinearLayoutManager(this));
        sLoanLrv.setRefreshProgressStyle(23);
        sLoanLrv.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        sLoanLrv.setLoadingMoreProgressStyle(22);
        sLoanLrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and passes true so the response replaces the
                // current list.
                pageNum = 1;
                doRequest(pageNum, true);
            }
        });
        sLoanLrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more asks for the page after the last one requested and passes false
                // so the results are appended.
                pageNum++;
                doRequest(pageNum, false);
            }
        });
        sLoanLrv.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        sLoanLrv.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        // The three texts the footer shows while loading, when there is no more data, and on a
        // network failure.
        sLoanLrv.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Initial load, treated as a refresh so the list starts empty and page 1 fills it.
        pageNum = 1;
        doRequest(pageNum, true);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the product from the inner adapter's data at the clicked position, then
                // passes its id and loan name under "id" and "title" to
                // ProductDetailSecondActivity.
                ProductInfo productInfo = (ProductInfo) mLoanListSecondAdapter.getDataList().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", productInfo.getId());
                bundle.putString("title", productInfo.getLoaname());
                intent.setClass(ProductListSecondActivity.this, ProductDetailSecondActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    //拉取ProductList
    private void doRequest(int pag, final boolean isRef) {
        // GET with the category id, the page number as a string and a fixed "form" value;
        // tag(this) groups the request under this activity.
        OkGo.get("https://api.shop.example/api/product/index")
                .tag(this)
                .params("pid", sortId, new boolean[0])
                .params("page", String.valueOf(pag), new boolean[0])
                .params("form", "wdsc", new boolean[0])

                .execute(new LoadingDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Ends the refresh animation or resets the no-more state before parsing,
                        // so the list indicator is updated even if the body cannot be parsed.
                        if (isRef) sLoanLrv.refreshComplete();
                        else sLoanLrv.setNoMore(false);

                        try {
                            // Maps the JSON body onto a ProductList; a parse exception is only
                            // printed, and the block below then works with whatever mProductList
                            // holds.
                            mProductList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mProductList != null) {
                            int resultSuccess = mProductList.getStatus();
                            // On Api.SUCCESS a refresh clears the adapter before adding the page,
                            // while a load-more adds to the existing items; any other status marks
                            // the list as having no more data, which stops further load-more
                            // calls.
                            if (Api.SUCCESS == resultSuccess) {
                                int size = mProductList.getData().size();
                                if (isRef) {
                                    mLoanListSecondAdapter.clear();
                                }
                                mLoanListSecondAdapter.addAll(mProductList.getData());

                            }else {
                                sLoanLrv.setNoMore(true);
                            }
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure a refresh only stops its spinner, while a load-more marks the
                        // list as complete; either way the error toast is shown.
                        if (isRef) sLoanLrv.refreshComplete();
                        else sLoanLrv.setNoMore(true);
                        MyApplication.showResultToast(ProductListSecondActivity.this, call, e);//访问错误提示
                    }
                });
    }


}
