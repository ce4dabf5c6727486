/*
 * Shows a scrolling list of eleven fixed entries under a header of four shortcut areas, each
 * opening its own activity, and opens a detail activity when a list entry is tapped. onCreateView
 * inflates the layout and binds the views. initView then wraps the list adapter in
 * LRecyclerViewAdapter, adds the header, wires pull-to-refresh and load-more to setData, and
 * triggers the first refresh. setData is the only place that fills the list: a refresh empties and
 * refills it, and a load-more only marks the list as complete. Page timing is reported to Umeng
 * analytics between onResume and onPause.
 */
package com.cyvebex.peamall.plan.seventh;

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
import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeSeventhFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * fields; it is replaced each time the view is recreated.
     */
    Unbinder unbinder;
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
    @BindView(R.id.shell_home_pager_recycler_view_seventh)
    LRecyclerView shellHomePagerRecyclerViewSeventh;
    /**
     * fragment 视图
     */
    private View mView;
    /**
     * 每日精选
     */
    private List<RaidersInfo> mRaidersInfoList;
    /**
     * 每日精选适配器
     */
    private RaidersSeventhAdapter mRaidersSeventhAdapter;
    /**
     * 当前页
     */
    public int pageNum = 1;
    /**
     * Wraps mRaidersSeventhAdapter and holds the header view; the list view is given this wrapper,
     * not the inner adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Shortcut areas from the header, filled in initView before clickEvents attaches their
     * listeners.
     */
    private LinearLayout purchaseLl;
    private LinearLayout stageLl;
    private LinearLayout loanLl;
    private LinearLayout serviceLl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_home_seventh, container, false);
        // Binding needs the inflated mView, so it must come after inflate and before initView,
        // which uses the bound fields.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        commonTitleLayoutId.setVisibility(View.GONE);
        mRaidersInfoList = new ArrayList<RaidersInfo>();
        mRaidersSeventhAdapter = new RaidersSeventhAdapter(getActivity());
        // The list view receives the wrapper, so headers added to it appear above the inner
        // adapter's rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRaidersSeventhAdapter);
        shellHomePagerRecyclerViewSeventh.setAdapter(mLRecyclerViewAdapter);
        shellHomePagerRecyclerViewSeventh.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置下拉刷新样式
        shellHomePagerRecyclerViewSeventh.setRefreshProgressStyle(23);
        // 设置下拉箭头样式
        shellHomePagerRecyclerViewSeventh.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // 设置加载更多样式
        shellHomePagerRecyclerViewSeventh.setLoadingMoreProgressStyle(22);
        //头部预览布局
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.shell_home_page_header_seventh, (ViewGroup) mView.findViewById(android.R.id.content), false);
        // These four lookups must come before clickEvents at the end of initView, which would
        // otherwise find these fields null.
        purchaseLl = header.findViewById(R.id.shell_home_page_header_purchase_seventh);
        stageLl = header.findViewById(R.id.shell_home_page_header_stage_seventh);
        loanLl = header.findViewById(R.id.shell_home_page_header_loan_seventh);
        serviceLl = header.findViewById(R.id.shell_home_page_header_service_seventh);
        mLRecyclerViewAdapter.addHeaderView(header);
        // 设置下拉刷新
        shellHomePagerRecyclerViewSeventh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData(true);
            }
        });
        // 设置上拉加载更多
        shellHomePagerRecyclerViewSeventh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                setData(false);
            }
        });
        // 设置颜色
        shellHomePagerRecyclerViewSeventh.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        shellHomePagerRecyclerViewSeventh.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        shellHomePagerRecyclerViewSeventh.setFooterViewHint("拼命加载中", "已全部加载完", "网络不给力啊，点击再试一次吧");
        // 进入加载
        shellHomePagerRecyclerViewSeventh.refresh();
        //绑定列表项目的单击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click can arrive while the fragment is detached, when getActivity is null
                // and no Intent can be built, so the tap is ignored.
                if (getActivity() != null) {
                    RaidersInfo raidersInfo = mRaidersSeventhAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The entry's getUrl value, an int, is passed under the key url.
                    bundle.putInt("url", raidersInfo.getUrl());
                    intent.setClass(getActivity(), RaidersSeventhActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        clickEvents();
    }

    /**
     * Each header area starts its own activity with an explicit Intent and no extras.
     */
    private void clickEvents() {
        purchaseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PurchaseSeventhActivity.class);
                startActivity(intent);
            }
        });
        stageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), StageSeventhActivity.class);
                startActivity(intent);
            }
        });
        loanLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoanSeventhActivity.class);
                startActivity(intent);
            }
        });
        serviceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ServiceSeventhActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh) {
        // isRefresh is true from pull-to-refresh and false from load-more. A refresh must end the
        // header animation, while a load-more resets the no-more footer before the check below may
        // set it again.
        if (isRefresh) {
            shellHomePagerRecyclerViewSeventh.refreshComplete();
        } else {
            shellHomePagerRecyclerViewSeventh.setNoMore(false);
        }
        if (isRefresh) {
            // Emptying the adapter on refresh lets the size check below refill it from zero.
            mRaidersSeventhAdapter.clear();
        }
        // Trace: the first refresh clears the adapter, finds 0 below 11 and adds all eleven
        // entries. A later load-more finds 11, adds nothing and sets the footer to its all-loaded
        // state, so repeated load-mores keep the list at eleven.
        if (mRaidersSeventhAdapter.getItemCount() < 11) {
            // The list is reused across calls, so it is emptied first to keep each fill at exactly
            // eleven entries.
            mRaidersInfoList.clear();
            mRaidersInfoList.add(new RaidersInfo(1, R.drawable.shell_seventh_raiders_first_icon, R.drawable.shell_seventh_home_list_first_icon));
            mRaidersInfoList.add(new RaidersInfo(2, R.drawable.shell_seventh_raiders_second_icon, R.drawable.shell_seventh_home_list_second_icon));
            mRaidersInfoList.add(new RaidersInfo(3, R.drawable.shell_seventh_raiders_third_icon, R.drawable.shell_seventh_home_list_third_icon));
            mRaidersInfoList.add(new RaidersInfo(4, R.drawable.shell_seventh_raiders_fourth_icon, R.drawable.shell_seventh_home_list_fourth_icon));
            mRaidersInfoList.add(new RaidersInfo(5, R.drawable.shell_seventh_raiders_fifth_icon, R.drawable.shell_seventh_home_list_fifth_icon));
            mRaidersInfoList.add(new RaidersInfo(6, R.drawable.shell_seventh_raiders_sixth_icon, R.drawable.shell_seventh_home_list_sixth_icon));
            mRaidersInfoList.add(new RaidersInfo(7, R.drawable.shell_seventh_raiders_seventh_icon, R.drawable.shell_seventh_home_list_seventh_icon));
            mRaidersInfoList.add(new RaidersInfo(8, R.drawable.shell_seventh_raiders_eighth_icon, R.drawable.shell_seventh_home_list_eighth_icon));
            mRaidersInfoList.add(new RaidersInfo(9, R.drawable.shell_seventh_raiders_ninth_icon, R.drawable.shell_seventh_home_list_ninth_icon));
            mRaidersInfoList.add(new RaidersInfo(10, R.drawable.shell_seventh_raiders_tenth_icon, R.drawable.shell_seventh_home_list_tenth_icon));
            mRaidersInfoList.add(new RaidersInfo(11, R.drawable.shell_seventh_raiders_eleventh_icon, R.drawable.shell_seventh_home_list_eleventh_icon));
            mRaidersSeventhAdapter.addAll(mRaidersInfoList);
        } else {
            shellHomePagerRecyclerViewSeventh.setNoMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null until onCreateView binds a new view;
        // unbinding twice would throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class name so Umeng can time visits to
        // this page.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
