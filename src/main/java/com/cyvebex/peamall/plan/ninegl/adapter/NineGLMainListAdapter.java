/*
 * Feeds a RecyclerView a header row followed by five fixed phone entries, each with a picture, a
 * name and a price taken from three parallel arrays. getItemViewType marks position 0 as type 100
 * and every other position as 200. onCreateViewHolder picks the header layout or the row layout
 * from that code. onBindViewHolder fills only the rows, shifting the position by one to skip the
 * header. Tapping a row reports the name last bound to that holder, through a static listener
 * shared by every instance.
 */
package com.cyvebex.peamall.plan.ninegl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;

public class NineGLMainListAdapter extends RecyclerView.Adapter {

    private final Context mContext;

    /**
     * icon, phone and price are parallel arrays: one index gives one entry, so all three must keep
     * the same length and order.
     */
    private int[] icon = {
            R.drawable.ngl_iphone_8plus,
            R.drawable.ngl_iphone_8,
            R.drawable.ngl_iphone_7,
            R.drawable.ngl_iphone_6s,
            R.drawable.ngl_iphone_6plus,
    };
    private String[] phone = {
            "iPhone 8 plus",
            "iPhone 8",
            "iPhone 7",
            "iPhone 6s",
            "iPhone 6 plus",
    };
    private String[] price = {
            "3980",
            "3889",
            "3500",
            "2200",
            "2056",
    };

    public NineGLMainListAdapter(Activity activity) {
        mContext = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 100 and 200 are the only codes getItemViewType returns, so holder is never left null for
        // this adapter.
        if (viewType == 100) {
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.s_item_ninegl_main_head, viewGroup, false);
            holder = new ViewHeadHolder(headerView);
        } else if (viewType == 200) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_ninegl_main, viewGroup, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 运用holder
        if (holder instanceof ViewHeadHolder) {
            // 头布局不需要处理什么
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(icon[position - 1], phone[position - 1], price[position - 1]);
        }
    }

    @Override
    public int getItemCount() {
        // One header plus five entries. If the arrays change length, this count must change too,
        // or binding indexes past their end.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 100 : 200;
    }

    static class ViewHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ngl_iv_main)
        ImageView nglIvMain;


        ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ngl_iv_main_list)
        ImageView nglIvMainList;
        @BindView(R.id.ngl_tv_1)
        TextView nglTv1;
        @BindView(R.id.ngl_tv_2)
        TextView nglTv2;
        /**
         * Set on each bind, so a recycled holder reports the entry it currently shows, not the one
         * it was created for.
         */
        String phone_name;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the static listener at click time, so it must be set through
                    // setOnItemListener before any row is tapped.
                    mListener.onItemClick(phone_name);
                }
            });
        }

        public void setData(int icon, String phoneName, String price) {
            phone_name = phoneName;
            nglIvMainList.setImageResource(icon);
            nglTv1.setText(phoneName);
            // Prefixes the price with the currency sign, so "3500" shows as ￥3500.
            nglTv2.setText("￥" + price);
        }
    }

    /**
     * Static, so the listener set most recently serves every instance of this adapter.
     */
    public static NineGLMainListAdapter.OnItemListener mListener;


    public interface OnItemListener {
        void onItemClick(String name);
    }

    public void setOnItemListener(NineGLMainListAdapter.OnItemListener listener) {
        mListener = listener;
    }
}
