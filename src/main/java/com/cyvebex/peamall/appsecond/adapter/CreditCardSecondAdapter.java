/*
 * Shows a credit card list in which position 0 is a head row and every later position is a card
 * from mCardInfos, so an adapter position is the list index plus one. setData feeds the head its
 * classification data and refreshes only position 0. addAll and clear change the card list and
 * send matching change notifications. Clicks go to the static OnItemListener: card rows report
 * their list index, and banner items report title, tip and id. setOnItemListener has to be called
 * before any click, because both click paths call the listener directly.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.view.Banner;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.CreditCardInfo;
import com.cyvebex.peamall.model.CreditClassifyList;
import com.cyvebex.peamall.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡列表适配器，第 0 项为头部，其余为信用卡条目
 */
public class CreditCardSecondAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance and every holder shares one listener, and calling
     * setOnItemListener on any adapter replaces it for all of them.
     */
    public static OnItemListener mListener;//回调接口
    public Context mContext;//上下文
    List<CreditCardInfo> mCardInfos = new ArrayList<>();
    /**
     * Head data; it stays null until setData is called, and setHeaderData handles that case.
     */
    CreditClassifyList creditCardList;

    public List<CreditCardInfo> getCardInfos() {
        return mCardInfos;
    }

    public CreditCardSecondAdapter(Activity activity) {
        mContext = activity;
    }

    //创建视图，返回适配器
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Only 100 and 200 come from getItemViewType; any other code would return a null holder.
        if (viewType == 100) {
            View itemHeadView = LayoutInflater.from(mContext).inflate(R.layout.s_item_card_hecd, parent, false);
            holder = new ViewHeadHolder(itemHeadView);
        } else if (viewType == 200) {
            View itemgoodsView = LayoutInflater.from(mContext).inflate(R.layout.s_item_card_list, parent, false);
            holder = new ViewHolder(itemgoodsView);
        }


        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;
            viewHeadHolder.setHeaderData(creditCardList, mContext);
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The size check keeps get from being called on an empty list; on its own the position
            // shift would already fail there.
            if (mCardInfos != null && mCardInfos.size() > 0) {
                // Removes the head offset, e.g. adapter position 1 reads card index 0.
                int newPo = position - 1;
                viewHolder.setData(mCardInfos.get(newPo), mContext,newPo);
            }

        }
    }

    //获取条目数量
    @Override
    public int getItemCount() {
        // The count includes the head row, so with 0 cards the list still shows 1 item, and with 3
        // cards it shows 4.
        return mCardInfos == null ? 1 : mCardInfos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        {
            // 100 marks the head and 200 marks a card; onCreateViewHolder switches on the same
            // codes.
            return position == 0 ? 100 : 200;
        }
    }

    public void clear() {
        mCardInfos.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<CreditCardInfo> data) {
        // The +1 skips the head, e.g. with 3 cards, adding 2 notifies an insert at positions 4 and
        // 5.
        int lastIndex = mCardInfos.size() + 1;
        // If every incoming card already counts as present (by equals), nothing is added and the
        // whole list is redrawn; an empty data list also takes this branch.
        if (mCardInfos.containsAll(data)) {
            notifyDataSetChanged();
        } else {
            // addAll returns false only when nothing was added, and then no insert is notified.
            if (mCardInfos.addAll(data)) {
                notifyItemRangeInserted(lastIndex, data.size());
            }
        }
    }

    public void setData(CreditClassifyList creditCardList) {
        this.creditCardList = creditCardList;
        // Only the head row rebinds; the card rows are left as they are.
        notifyItemChanged(0);
    }

    //列表条目
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Card index (position minus one), stored on each bind and reported by the click listener.
         */
        int mPosition;
        @BindView(R.id.s_ic_list_1)
        ImageView sIcList1;
        @BindView(R.id.s_tv_list_1)
        TextView sTvList1;
        @BindView(R.id.s_tv_list_2)
        TextView sTvList2;
        @BindView(R.id.s_tv_list_3)
        TextView sTvList3;




        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the index of the most recently bound card, since a recycled holder
                    // overwrites mPosition in setData.
                    mListener.onItemClick(mPosition);
                }
            });
        }

        public void setData(CreditCardInfo creditCardInfo, Context context, int position) {
            mPosition =position;
            String upload = creditCardInfo.getUploads();
            if (!TextUtils.isEmpty(upload)) {
                if (!upload.substring(0, 4).equals("http")) {
                    StringBuffer sb = new StringBuffer(upload);
                    sb.insert(0, "http://");
                    upload = sb.toString();
                }
            } else {
                // A null or empty upload becomes an empty string before it is handed to Glide.
                upload = "";
            }

            GlideImgManager.loadImage(context, upload, sIcList1);
            sTvList1.setText(creditCardInfo.getTitle());
            sTvList2.setText("额度范围：" + creditCardInfo.getScope());
            sTvList3.setText(creditCardInfo.getContent());

        }
    }

    //头部条目
    static class ViewHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.s_rv_item_main)
        Banner sRvItemMain;
        @BindView(R.id.s_iv_banner)
        ImageView s_iv_banner;



        ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setHeaderData(CreditClassifyList creditCardList, Context context) {

            // Without classification data the banner image wraps its content; with data it gets a
            // fixed height of 118dp converted to pixels.
            if (creditCardList==null){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) s_iv_banner.getLayoutParams();
                params.height= RelativeLayout.LayoutParams.WRAP_CONTENT;
                s_iv_banner.setLayoutParams(params);
            }else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) s_iv_banner.getLayoutParams();
                params.height= DensityUtil.dip2px(context,118);
                s_iv_banner.setLayoutParams(params);
            }

            // The data goes to the banner even when it is null, so the banner sees the same state
            // as the image sizing above.
            sRvItemMain.setAdapter(creditCardList,context);
            sRvItemMain.setOnItemListener(new Banner.OnItemListener() {
                @Override
                public void onItemClick(String title, String tip, String id) {

                    // Forwards the banner item's values to the shared static listener.
                    mListener.onSortClick(title, tip, id);
                }
            });
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }

    public interface OnItemListener {
        void onItemClick(int position);
        void onSortClick(String title, String tip, String id);
    }
}
