/*
 * Shows a pull-to-refresh news list under a title bar whose back button is hidden and whose right
 * button is kept invisible. onCreateView inflates the layout, binds the view fields and sets up
 * the list; the bindings are kept until onDestroyView. Both refresh and load-more go through
 * setData, which fills the adapter with a fixed set of eight entries and then marks the list as
 * having no more. Tapping a row opens a detail screen with that row's id, and resume and pause
 * report page start and end to the analytics agent.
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

/**
 * 描述：按钮七------资讯
 * 包名：com.cyvebex.peamall.plan.seventh
 */

public class NewsSeventhFragment extends Fragment {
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
    @BindView(R.id.shell_news_pager_recycler_view_seventh)
    LRecyclerView shellNewsPagerRecyclerViewSeventh;
    /**
     * Returned by bind in onCreateView and released in onDestroyView; after that the bound view
     * fields are null, so view access must stay between these two calls.
     */
    Unbinder unbinder;
    /**
     * Scratch list that is cleared and refilled each time setData loads entries, then handed to
     * the adapter.
     */
    private List<NewsInfo> mNewsInfoList;
    private NewsSeventhAdapter mNewsSeventhAdapter;
    /**
     * Wrapper set on the list view; item clicks are registered on it, while data goes through the
     * inner news adapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news_seventh,container,false);
        // Binding must come before initView, which reads the bound views straight away.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        //隐藏按钮
        layoutBack.setVisibility(View.GONE);
        titleTv.setText("资讯");
        layoutRight.setVisibility(View.INVISIBLE);
        mNewsInfoList = new ArrayList<>();
        mNewsSeventhAdapter = new NewsSeventhAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNewsSeventhAdapter);
        shellNewsPagerRecyclerViewSeventh.setAdapter(mLRecyclerViewAdapter);
        shellNewsPagerRecyclerViewSeventh.setLayoutManager(new LinearLayoutManager(getActivity()));
        shellNewsPagerRecyclerViewSeventh.setRefreshProgressStyle(23);//设置头部加载样式
        shellNewsPagerRecyclerViewSeventh.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置刷新显示图片
        shellNewsPagerRecyclerViewSeventh.setLoadingMoreProgressStyle(22);
        // Pulling down reloads from scratch (true); scrolling to the end asks for more (false).
        shellNewsPagerRecyclerViewSeventh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData(true);
            }
        });
        shellNewsPagerRecyclerViewSeventh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                setData(false);
            }
        });
        shellNewsPagerRecyclerViewSeventh.setHeaderViewColor(R.color.dark, R.color.dark, android.R.color.white);
        shellNewsPagerRecyclerViewSeventh.setFooterViewColor(R.color.dark, R.color.dark, android.R.color.white);
        shellNewsPagerRecyclerViewSeventh.setFooterViewHint("拼命加载中", "已全部加载完", "网络不给力啊，点击再试一次吧");
        //请求数据
        shellNewsPagerRecyclerViewSeventh.refresh();
        //子项点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Skips the click once the fragment has no activity, since the Intent needs it as
                // context.
                if (getActivity() != null) {
                    // The click position is used directly as an index into the inner adapter's
                    // data list.
                    NewsInfo newsInfo = mNewsSeventhAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The detail screen receives only the entry's numeric id, under the key "id".
                    bundle.putInt("id", newsInfo.getId());
                    intent.setClass(getActivity(), NewsInfoSeventhActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * b is true for a refresh and false for load-more. A refresh ends the header animation and
     * empties the adapter before the count check. A load-more first resets the footer's no-more
     * state, and the count check then decides whether entries are added or the footer switches to
     * its all-loaded hint.
     */
    private void setData(boolean b) {
        if (b) {
            shellNewsPagerRecyclerViewSeventh.refreshComplete();
        } else {
            shellNewsPagerRecyclerViewSeventh.setNoMore(false);
        }
        if (b) {
            mNewsSeventhAdapter.clear();
        }
        // Example: after a refresh the adapter has just been cleared, so the count is below eight
        // and the eight entries are added; a following load-more finds eight, not fewer, and takes
        // the else branch.
        if (mNewsSeventhAdapter.getItemCount() < 8) {
            mNewsInfoList.clear();
            mNewsInfoList.add(new NewsInfo(1, R.drawable.shell_seventh_news_first_icon, "个人消费贷款的渠道有哪些?", "阅读3365", "2018-03-15 15:22"));
            mNewsInfoList.add(new NewsInfo(2, R.drawable.shell_seventh_news_second_icon, "提高个人贷款贷款额度技巧！", "阅读2973", "2018-02-18 10:18"));
            mNewsInfoList.add(new NewsInfo(3, R.drawable.shell_seventh_news_third_icon, "个人贷款成金融消费投诉集中领域", "阅读1637", "2018-03-10 09:35"));
            mNewsInfoList.add(new NewsInfo(4, R.drawable.shell_seventh_news_fourth_icon, "申请网络个人短期贷款不能犯的错误!", "阅读2910", "2018-03-02 13:12"));
            mNewsInfoList.add(new NewsInfo(5, R.drawable.shell_seventh_news_fifth_icon, "如何提高微粒贷额度？", "阅读3135", "2018-02-23 09:52"));
            mNewsInfoList.add(new NewsInfo(6, R.drawable.shell_seventh_news_sixth_icon, "征信不好申请贷款注意事项！", "阅读1165", "2018-02-05 15:22"));
            mNewsInfoList.add(new NewsInfo(7, R.drawable.shell_seventh_news_seventh_icon, "了解这些技能，助你顺利贷款通关!", "阅读1836", "2018-03-11 10:39"));
            mNewsInfoList.add(new NewsInfo(8, R.drawable.shell_seventh_news_eighth_icon, "白户申请个人贷款的技巧", "阅读1067", "2018-02-18 18:12"));
            mNewsSeventhAdapter.addAll(mNewsInfoList);
        } else {
            // Nothing is added on this path; the footer shows its all-loaded hint instead.
            shellNewsPagerRecyclerViewSeventh.setNoMore(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; unbinding twice without a new bind throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same key, the class name, so the two calls pair up for this page.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
