/*
 * Feeds a RecyclerView whose position 0 is a single header and whose later positions are product
 * rows, so adapter position p shows mDataList entry p - 1. The header holder draws a banner with
 * page dots, up to two recommended products and a one-row strip of sort entries, from whatever
 * recommendProductList, bannerImages and sortList hold at bind time. The setDate overloads swap
 * those in and refresh either everything or just position 0, while addAll and clear change the
 * rows. Every click goes through the static mListener, which setOnItemListener must set before the
 * user can tap.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.ProductInfo;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.model.SortInfo;
import com.cyvebex.peamall.model.SortList;
import com.cyvebex.peamall.utils.DensityUtil;
import com.cyvebex.peamall.utils.NetworkImageHolderView;
import com.cyvebex.peamall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductListSecondtAdapter extends RecyclerView.Adapter {
    protected Context mContext;
    ProductList recommendProductList;
    List<String> bannerImages = new ArrayList();
    List<ProductInfo> mDataList = new ArrayList();
    SortList sortList;
    /**
     * Being static, it is reachable from the static holder classes, and the last value set by any
     * adapter instance is the one every holder uses.
     */
    public static OnItemListener mListener;
    /**
     * The Activity is kept as mContext and later cast back to Activity for the sort-strip adapter,
     * so an Activity is required here.
     */
    public ProductListSecondtAdapter(Activity activity) {
        this.mContext = activity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemHeadView;
        RecyclerView.ViewHolder holder = null;
        // Only 100 (header) and 200 (product row) come from getItemViewType; any other value would
        // leave holder null.
        if (viewType == 100) {
            itemHeadView = LayoutInflater.from(mContext).inflate(R.layout.s_item_main_hecd, parent, false);
            holder = new ViewHeadHolder(itemHeadView);
        } else if (viewType == 200) {
            View itemgoodsView = LayoutInflater.from(mContext).inflate(R.layout.s_item_main_list, parent, false);
            holder = new ViewHolder(itemgoodsView);
        }
        return holder;
    }

    static class ViewHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.s_iv_pro_1)
        ImageView sIvPro1;
        @BindView(R.id.s_tv_pro_name_1)
        TextView sTvProName1;
        @BindView(R.id.s_tv_pro_date_1)
        TextView sTvProDate1;
        @BindView(R.id.s_iv_pro_2)
        ImageView sIvPro2;
        @BindView(R.id.s_tv_pro_name_2)
        TextView sTvProName2;
        @BindView(R.id.s_tv_pro_date_2)
        TextView sTvProDate2;
        @BindView(R.id.s_rv_item_main)
        RecyclerView sRvItemMain;
        @BindView(R.id.s_comm_1)
        LinearLayout s_comm_1;
        @BindView(R.id.s_ll_sort)
        LinearLayout s_ll_sort;
        @BindView(R.id.s_comm_2)
        LinearLayout s_comm_2;
        @BindView(R.id.s_ll_hot)
        LinearLayout s_ll_hot;
        @BindView(R.id.s_ll_banner)
        ImageView s_ll_banner;
        @BindView(R.id.s_comm_3)
        ImageView s_comm_3;
        @BindView(R.id.point_group)
        LinearLayout pointGroup;
        public Context mContext;
        @BindView(R.id.banner_fl_first)
        FrameLayout banner_fl_first;
        /**
         * Index of the page dot currently enabled; reset to 0 whenever the dots are rebuilt.
         */
        private int lastPosition = 0;
        ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Redraws the whole header from the three data sources on every bind and re-registers its
         * click listeners; each section hides itself when its data is null or empty.
         */
        public void setHeaderData(ProductList recommendProductList, List<String> bannerImages, SortList sortList, Context context) {
            mContext = context;
            // The first and second recommended slots report 0 and 1 to onLeftClick.
            s_comm_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onLeftClick(0);
                }
            });
            s_comm_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onLeftClick(1);
                }
            });
            if (recommendProductList != null && recommendProductList.getData().size() > 0) {
                s_ll_hot.setVisibility(View.VISIBLE);
                String url[] = new String[recommendProductList.getData().size()];
                // With one product the second slot is hidden; with two or more both show, and
                // items past index 1 are only URL-normalized, never displayed.
                if (recommendProductList.getData().size() < 2) {
                    s_comm_2.setVisibility(View.GONE);
                    s_comm_3.setVisibility(View.GONE);
                } else {
                    s_comm_2.setVisibility(View.VISIBLE);
                    s_comm_3.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < recommendProductList.getData().size(); i++) {
                    url[i] = recommendProductList.getData().get(i).getUpload();

                    if (!"".equals(url[i]) && url[i] != null) {
                        if (!url[i].substring(0, 4).equals("http")) {
                            StringBuffer sb = new StringBuffer(url[i]);
                            sb.insert(0, "http://");
                            url[i] = sb.toString();
                        }
                    } else {
                        url[i] = "";
                    }
                    if (i == 0) {
                        GlideImgManager.loadRoundCornerImage2(context, url[i], sIvPro1);
                        sTvProName1.setText(recommendProductList.getData().get(i).getLoaname());
                        sTvProDate1.setText(recommendProductList.getData().get(i).getScope());
                    } else if (i == 1) {
                        GlideImgManager.loadRoundCornerImage2(context, url[i], sIvPro2);
                        sTvProName2.setText(recommendProductList.getData().get(i).getLoaname());
                        sTvProDate2.setText(recommendProductList.getData().get(i).getScope());
                    }
                }
            } else {
                s_ll_hot.setVisibility(View.GONE);
            }
            // The sort strip needs non-null data with at least one entry; otherwise it is hidden.
            if (sortList != null && sortList.getData() != null) {
                if (sortList.getData().size() > 0) {
                    s_ll_sort.setVisibility(View.VISIBLE);
                    List<SortInfo> mData = new ArrayList<>();
                    //去掉最后一个独特，并且实现少与5个也能正常显示不会断层影响视觉
                    for (int i = 0; i < sortList.getData().size() - 1; i++) {
                        // An entry is kept only if it has an upload and fewer than five are
                        // already kept; with eight entries that all have uploads, indices 0 to 4
                        // are kept, 5 and 6 are skipped, and the loop bound excludes 7.
                        if (!TextUtils.isEmpty(sortList.getData().get(i).getUploads()) && mData.size() < 5) {
                            mData.add(sortList.getData().get(i));
                        }
                    }

                    // The span count equals the number of kept entries, and is at least 1, so they
                    // share one row evenly. For example, 3 entries give 3 equal columns.
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, Math.max(1, mData.size()));
                    // A new inner adapter is created on each bind; the cast needs mContext to be
                    // an Activity, which holds because onBindViewHolder passes the adapter's own
                    // Activity.
                    MainSortSecondAdapter mAdapter = new MainSortSecondAdapter((Activity) mContext);
                    sRvItemMain.setLayoutManager(linearLayoutManager);
                    sRvItemMain.setAdapter(mAdapter);
                    mAdapter.setDate(mData);
                } else {
                    s_ll_sort.setVisibility(View.GONE);
                }
            } else {
                s_ll_sort.setVisibility(View.GONE);
            }
            // With banner images the spacer s_ll_banner is 142 dp tall and the banner frame gets a
            // quarter of the screen height; without them the banner is hidden and the spacer
            // shrinks to 25 dp.
            if (bannerImages != null && bannerImages.size() > 0) {
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int top = DensityUtil.dip2px(context, 142);
                lp.height = top;
                s_ll_banner.setLayoutParams(lp);
                convenientBanner.setVisibility(View.VISIBLE);
                // The frame height is fixed, then the dots are rebuilt and lastPosition reset,
                // before the pages and their page listener are installed.
                setBannerImageView(banner_fl_first, 4);
                setRecommendInfo(bannerImages);
                initBanner(bannerImages);
            } else {
                convenientBanner.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int top = DensityUtil.dip2px(context, 25);
                lp.height = top;
                s_ll_banner.setLayoutParams(lp);
            }
        }

        /**
         * Installs the image pages, a page listener that moves the enabled dot, three-second auto
         * turning, and a click listener that forwards the page index to onBanmerClick.
         */
        private void initBanner(List<String> bannerImages) {
            convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, bannerImages)
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Both the new and the old index must be within the dot count; e.g.
                            // with 3 dots, moving from page 0 to page 2 enables dot 2, disables
                            // dot 0 and records 2.
                            if (pointGroup.getChildCount() > position && pointGroup.getChildCount() > lastPosition) {
                                pointGroup.getChildAt(position).setEnabled(true);
                                pointGroup.getChildAt(lastPosition).setEnabled(false);
                                lastPosition = position;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
            // ConvenientBanner takes the auto-turn interval in milliseconds.
            convenientBanner.startTurning(3000);
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mListener.onBanmerClick(position);
                }
            });
        }

        /**
         * Rebuilds one dot per banner image with the point_bg_first background, whose enabled
         * state marks the current page; only the first dot starts enabled.
         */
        private void setRecommendInfo(List<String> bannerImages) {
            pointGroup.removeAllViews();
            lastPosition = 0;

            for (int i = 0; i < bannerImages.size(); i++) {
                ImageView point = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every dot but the last gets a 10 px right margin, so 4 dots have 3 gaps.
                if (i != bannerImages.size() - 1) {
                    params.rightMargin = 10;
                }
                point.setLayoutParams(params);
                point.setBackgroundResource(R.drawable.point_bg_first);
                if (i == 0) {
                    point.setEnabled(true);
                } else {
                    point.setEnabled(false);
                }
                pointGroup.addView(point);
            }
        }

        /**
         * Sets the frame's height to the screen height divided by number, e.g. 1920 / 4 = 480 px,
         * applied in a layout listener that removes itself after its first call; returns that
         * height, or 0 when mContext is null.
         */
        private int setBannerImageView(final FrameLayout layout, int number) {
            int Height = 0;
            if (mContext != null) {
                int screenHeight = Utils.getScreenH(mContext);
                Log.v("++++++", "screenHeight = " + screenHeight);
                final ViewGroup.LayoutParams p = layout.getLayoutParams();

                p.height = (screenHeight * 1) / number;

                Log.v("++++++", "p.height = " + p.height);
                layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Reapplying the params after layout makes the new height take effect, and
                        // removing the listener keeps it from running on every later layout pass.
                        layout.setLayoutParams(p);
                        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                Height = p.height;
            }
            return Height;


        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the view type depends on position alone, not on the
        // data.
        if (position == 0) {
            return 100;
        } else {
            return 200;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;
            viewHeadHolder.setHeaderData(recommendProductList, bannerImages, sortList, mContext);
        } else if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Subtracting 1 skips the header; e.g. position 3 binds mDataList index 2.
            viewHolder.setData(mDataList.get(position - 1), mContext, position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows the header alone.
        return mDataList == null ? 1 : mDataList.size() + 1;
    }

    /**
     * Replaces all three header sources and rebinds every position; the one-argument overloads
     * below replace one source and rebind only the header at position 0.
     */
    public void setDate(ProductList recommendProductList, List<String> bannerImages, SortList sortList) {
        this.recommendProductList = recommendProductList;
        this.sortList = sortList;
        this.bannerImages = bannerImages;
        notifyDataSetChanged();
    }

    public void setDate(List<String> bannerImages) {
        this.bannerImages = bannerImages;
        notifyItemChanged(0);
    }

    public void setDate(ProductList recommendProductList) {
        this.recommendProductList = recommendProductList;
        notifyItemChanged(0);
    }

    public void setDate(SortList sortList) {
        this.sortList = sortList;
        notifyItemChanged(0);
    }


    /**
     * Row positions are offset by the header, so with 10 rows the new ones start at adapter
     * position 11. If every incoming item is already present, including when the incoming list is
     * empty, nothing is added and the whole list is refreshed; otherwise all incoming items are
     * appended, duplicates included.
     */
    public void addAll(List<ProductInfo> mDataList) {
        int lastIndex = this.mDataList.size() + 1;
        if (this.mDataList.containsAll(mDataList)) {
            notifyDataSetChanged();
        } else {
            if (this.mDataList.addAll(mDataList)) {
                notifyItemRangeInserted(lastIndex, mDataList.size());

            }
        }
    }

    /**
     * Empties the rows; the header stays because getItemCount still counts it.
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.s_ic_list_1)
        ImageView sIcList1;
        @BindView(R.id.s_tv_list_1)
        TextView sTvList1;
        @BindView(R.id.s_tv_list_2)
        TextView sTvList2;
        @BindView(R.id.s_tv_list_3)
        TextView sTvList3;
        /**
         * Data index of the bound row: the position minus the header.
         */
        private int mPo;
        private String id;
        private String title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener is set once per holder and reads id and title at click time, so
            // it reports the item most recently bound to this holder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick( id, title);
                }
            });
        }

        public void setData(ProductInfo productInfo, Context context, int position) {
            mPo = position - 1;
            id = productInfo.getId();
            title = productInfo.getLoaname();
            String url;
            if (!TextUtils.isEmpty(productInfo.getUpload())) {
                url = productInfo.getUpload();
                if (!url.substring(0, 4).equals("http")) {
                    StringBuffer sb = new StringBuffer(url);
                    sb.insert(0, "http://");
                    url = sb.toString();
                }
            } else {
                url = "";
            }

            GlideImgManager.loadRoundCornerImage2(context, url, sIcList1);

            sTvList1.setText(productInfo.getLoaname());

            String loanInterestScope = productInfo.getScope();
            String scopeBefore = null;
            // The scope is cut before the last 元 when present, else kept through the last 万, else
            // kept whole; e.g. 1000-5000元 becomes 1000-5000 and is shown after the label with a
            // trailing 元.
            if (!TextUtils.isEmpty(loanInterestScope)) {
                if (loanInterestScope.indexOf("元") != -1) {
                    scopeBefore = loanInterestScope.substring(0, loanInterestScope.lastIndexOf("元"));
                } else if (loanInterestScope.indexOf("万") != -1) {
                    scopeBefore = loanInterestScope.substring(0, loanInterestScope.lastIndexOf("万") + 1);
                } else {
                    scopeBefore = loanInterestScope;
                }

            }

            sTvList2.setText("额度范围：" + scopeBefore + " 元");

            String loanInterestRate = productInfo.getLoanrate();
            String strBefore, strAfter;
            // The part before the last % is the rate and the part after the first % is moved in
            // front of the label; e.g. 0.05%/日 yields /日利率：0.05%. Without % the whole string is
            // the rate, and an empty rate leaves both parts empty.
            if (!TextUtils.isEmpty(loanInterestRate) && loanInterestRate.contains("%")) {
                strBefore = loanInterestRate.substring(0, loanInterestRate.lastIndexOf("%"));
                strAfter = loanInterestRate.substring(loanInterestRate.indexOf("%") + 1, loanInterestRate.length());
            } else if (!TextUtils.isEmpty(loanInterestRate)) {
                strBefore = loanInterestRate;
                strAfter = "";
            } else {
                strBefore = "";
                strAfter = "";
            }
            sTvList3.setText(strAfter + "利率：" + strBefore + "%");
        }
    }

    /**
     * Callbacks for a row tap (item id and name), a recommended-slot tap (0 or 1) and a banner
     * page tap (page index).
     */
    public interface OnItemListener {
        void onItemClick( String id, String title);
        void onLeftClick(int position);
        void onBanmerClick(int position);
    }

    /**
     * Assigns the static field through the instance, so it replaces the listener for every adapter
     * instance.
     */
    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }
}
