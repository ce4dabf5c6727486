/*
 * Shows a paged product list for the category whose id and title arrive as intent extras. A
 * pull-to-refresh resets pageNum to 1 and replaces the adapter's data. Load-more increments
 * pageNum and appends the new page. Both paths go through doRequest, which parses the response
 * body into a ProductList with ReflectUtil. Tapping a row opens ProductDetailAppFirstActivity with
 * the row's id and title. pageNum is the only paging state and is shared by both listeners.
 */
package com.cyvebex.peamall.appfirst;

import android.content.Intent;
import android.os.Bundle;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.cyvebex.peamall.MyApplication;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appfirst.adapter.ProductListFirstAdapter;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.okhttp.LoadingDialogCallback;
import com.cyvebex.peamall.utils.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

public class ProductListAppFirstActivity extends BaseAppFirstActivity {


    /**
     * These views are filled by ButterKnife.bind in onCreate and are null until then.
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
    @BindView(R.id.product_list_recycler_view_first)
    LRecyclerView productListRecyclerViewFirst;



    /**
     * Holds the list data; mLRecyclerViewAdapter wraps it so header and footer views can sit
     * around the rows.
     */
    private ProductListFirstAdapter productListAdapter;
    /**
     * The last parsed response, reset on every success callback.
     */
    private ProductList productList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Sent as the pid request parameter; sortName is only shown as the title.
     */
    private String sortId;
    private String sortName;

    //请求标记
    public int pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_app_first);
        // Must follow setContentView, since binding searches the view tree that call inflated.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The starting intent must carry the "id" and "title" extras.
        Bundle pId = this.getIntent().getExtras();
        sortId = pId.getString("id");
        sortName = pId.getString("title");
        titleTv.setText(sortName);
        // INVISIBLE hides the right-side action but keeps its space, so the title stays centred.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);
        productListAdapter = new ProductListFirstAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(productListAdapter);
        productListRecyclerViewFirst.setAdapter(mLRecyclerViewAdapter);
        productListRecyclerViewFirst.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新与加载更多的进度样式
        productListRecyclerViewFirst.setRefreshProgressStyle(23);
        productListRecyclerViewFirst.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        productListRecyclerViewFirst.setLoadingMoreProgressStyle(22);
        // The content view is passed only to supply layout params; attachToRoot is false because
        // the wrapper adapter attaches the view as a header.
        View listEmptyView = LayoutInflater.from(this).inflate(R.layout.list_empty_header_first, (ViewGroup) this.findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(listEmptyView);
        productListRecyclerViewFirst.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 with isLoading true makes the response replace the whole
                // list instead of appending to it.
                pageNum = 1;
                doRequest(pageNum, true);
            }
        });

        productListRecyclerViewFirst.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page before requesting it; for example, after the first
                // page, load-more asks for page 2.
                pageNum++;
                doRequest(pageNum,false);

            }
        });
        productListRecyclerViewFirst.setHeaderViewColor(R.color.dark, R.color.dark ,android.R.color.white );
        productListRecyclerViewFirst.setFooterViewColor(R.color.dark, R.color.dark ,android.R.color.white);
        // Footer texts for the loading, end-of-list and network-failure states.
        productListRecyclerViewFirst.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Triggers the refresh listener above, so the first page loads here rather than in
        // onCreate.
        productListRecyclerViewFirst.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes the adapter's data list, so the row must have come from a completed
                // response.
                ProductInfo bean = productListAdapter.getDataList().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // Uses the same "id" and "title" keys that the detail screen and this screen read
                // from their extras.
                bundle.putString("title", bean.getLoaname());
                intent.setClass(ProductListAppFirstActivity.this, ProductDetailAppFirstActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a GET with pid, page and a fixed form value; tag(this) lets OkGo cancel requests by
     * this activity. isLoading is true for refresh and false for load-more.
     */
    private void doRequest(int pageNum,final boolean isLoading){
        ((GetRequest) OkGo.get("https://www.loanapp.example/api/product/index")
                .tag(this)
                .params("pid",sortId)
                .params("page",String.valueOf(pageNum))
                .params("form","wdsc"))
                .execute(new LoadingDialogCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Stops the refresh spinner or resets the load-more footer before parsing,
                        // so the UI settles even when parsing fails.
                        if(isLoading){
                            productListRecyclerViewFirst.refreshComplete();
                        }else{
                            productListRecyclerViewFirst.setNoMore(false);
                        }
                        // Cleared first so that a parse failure leaves it null and the list is
                        // left untouched.
                        productList = null;
                        try {
                            productList = (ProductList) ReflectUtil.copy(ProductList.class,new JSONObject(s));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if(productList != null){
                            int result = productList.getStatus();
                            // On Api.SUCCESS, a refresh clears the old rows before appending; any
                            // other status marks the list as having no more pages.
                            if(Api.SUCCESS == result){
                                int size = productList.getData().size();
                                if(isLoading){
                                    productListAdapter.clear();
                                }
                                productListAdapter.addAll(productList.getData());
                            }else{
                                productListRecyclerViewFirst.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure a refresh just stops its spinner, while load-more shows the
                        // no-more footer.
                        if(isLoading){
                            productListRecyclerViewFirst.refreshComplete();
                        }else{
                            productListRecyclerViewFirst.setNoMore(true);
                        }
                        MyApplication.showResultToast(ProductListAppFirstActivity.this, call, e);
                    }
                });
    }
    /**
     * Attached to layoutBack in initView; it closes only this screen.
     */
    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProductListAppFirstActivity.this.finish();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent session tracking needs onResume and onPause calls in pairs, one per
        // lifecycle event.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
