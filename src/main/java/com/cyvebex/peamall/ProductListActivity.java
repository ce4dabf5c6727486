/*
 * Shows a paged product list for one category and opens a detail screen for a tapped item.
 * onCreate binds the views and calls initView. initView reads the category id and title from the
 * launching intent, wraps the list adapter, hooks pull-to-refresh and load-more to doRequest, and
 * triggers the first refresh. doRequest fetches one page over HTTP, parses it into a ProductList,
 * and either replaces or extends the adapter's data depending on whether it came from a refresh.
 * pageNum is shared state: a refresh resets it to 1, and each load-more increments it before
 * requesting.
 */
package com.cyvebex.peamall;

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
import com.cyvebex.peamall.adapter.ProductListAdapter;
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

public class ProductListActivity extends BaseActivity {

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
    @BindView(R.id.product_list_recyclerview)
    LRecyclerView productListRecyclerview;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Category id, sent as the pid query parameter on every page request.
     */
    private String sortId;
    /**
     * Category name, shown in the title bar.
     */
    private String sortName;

    private ProductListAdapter productListAdapter;
    /**
     * Last parsed response, kept across requests.
     */
    private ProductList productList;
    /**
     * Page to request next; it starts at 1, is reset to 1 on refresh, and is raised by one on each
     * load-more.
     */
    public int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Must follow setContentView so that the bound views exist; initView relies on these
        // fields.
        ButterKnife.bind(this);

        initView();
    }

    public View.OnClickListener mGoBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void initView() {
        // The launching intent must carry extras with "id" and "title"; getExtras returns null
        // when no extras were put, and the next line would then throw.
        Bundle bundle = this.getIntent().getExtras();
        sortId = bundle.getString("id");
        sortName = bundle.getString("title");
        titleTv.setText(sortName);

        // INVISIBLE hides the right-hand area while keeping its space in the title bar.
        layoutRight.setVisibility(View.INVISIBLE);
        layoutBack.setOnClickListener(mGoBack);




        productListAdapter = new ProductListAdapter(this);
        // LRecyclerViewAdapter wraps ProductListAdapter so that header and footer rows can sit
        // around its items.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(productListAdapter);
        productListRecyclerview.setAdapter(mLRecyclerViewAdapter);
        productListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        productListRecyclerview.setRefreshProgressStyle(23);
        productListRecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        productListRecyclerview.setLoadingMoreProgressStyle(22);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing the content root with attachToRoot false lets the header take layout params from
        // that parent without being added to it; addHeaderView adds it instead.
        View header = inflater.inflate(R.layout.list_empty_header, (ViewGroup) findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);

        productListRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, and the true flag tells doRequest
                // to clear the old rows.
                pageNum = 1;
                doRequest(pageNum, true);
            }
        });
        productListRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the first load-more after a refresh fetches
                // page 2.
                pageNum++;
                doRequest(pageNum, false);
            }
        });
        productListRecyclerview.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        productListRecyclerview.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        productListRecyclerview.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Fires the refresh listener above, so the first page loads as soon as setup finishes.
        productListRecyclerview.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Passes the item's id and loan name under the same "id" and "title" keys that
                // initView reads, which the detail screen receives as extras.
                ProductInfo productInfo = productListAdapter.getDataList().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id", productInfo.getId());
                bundle.putString("title",productInfo.getLoaname());
                intent.setClass(ProductListActivity.this, ProductDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    /**
     * The pageNum parameter shadows the field and is sent as the page parameter, alongside pid
     * from sortId and a fixed form value; the request is tagged with this activity.
     */
    private void doRequest(int pageNum, final boolean isRefresh) {
        GetRequest request = OkGo.get("https://www.shop.example/api/product/index")
                .tag(this)
                .params("pid", sortId)
                .params("page", String.valueOf(pageNum))
                .params("form", "wdsc");

        request.execute(new LoadingDialogCallback(ProductListActivity.this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Ends the refresh spinner, or for a load-more resets the footer to its
                // not-finished state, before parsing, so the list leaves its loading state
                // whatever the body holds.
                if (isRefresh) {
                    productListRecyclerview.refreshComplete();
                } else {
                    productListRecyclerview.setNoMore(false);
                }
                try {
                    // A parse failure is only logged and leaves productList unchanged, which means
                    // null when it is the first response.
                    productList = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (productList != null) {
                    int result = productList.getStatus();
                    // Any status other than Api.SUCCESS switches the footer to its no-more state
                    // and adds no rows.
                    if (Api.SUCCESS == result) {
                        int rows = productList.getData().size();
                        if (isRefresh) {
                            // Clearing only on refresh means page 1 replaces the list, while later
                            // pages append to it.
                            productListAdapter.clear();
                        }
                        productListAdapter.addAll(productList.getData());
                    } else {
                        productListRecyclerview.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Calls super first so that LoadingDialogCallback's own error handling runs before
                // the list state is reset.
                super.onError(call, response, e);
                if (isRefresh) {
                    productListRecyclerview.refreshComplete();
                } else {
                    // A failed load-more moves the footer to its no-more state instead of
                    // retrying.
                    productListRecyclerview.setNoMore(true);
                }
                MyApplication.showResultToast(ProductListActivity.this, call, e);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to MobclickAgent when it is shown, paired with the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
