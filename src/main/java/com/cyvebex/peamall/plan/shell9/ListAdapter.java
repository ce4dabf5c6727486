/*
 * Turns a flat list of Shell9List rows, with date heading rows and entry rows mixed in one
 * sequence, into RecyclerView rows. getItemViewType reads each row's head flag, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder. The list given to setData
 * is kept by reference and not copied, and the mFullDate flag set with it changes how every
 * heading is bound.
 */
package com.cyvebex.peamall.plan.shell9;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvebex.peamall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按天分组的账单列表：日期头一行，其下每类一行（图标、名称、金额）。
 * 日期头默认只显示月-日（一个月内的列表）；setData(list, true) 时显示带年份的完整日期（跨月、跨年的统计）。
 */
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. onBindViewHolder chooses its branch by holder class rather than by these
     * codes, so each code must keep creating its own holder class.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private final LayoutInflater mInflater;
    /**
     * Starts empty, so the list shows no rows before setData. Callers must not pass null to
     * setData, because getItemCount calls size() on the stored list.
     */
    private List<Shell9List> mData = new ArrayList<>();
    private boolean mFullDate;

    public ListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<Shell9List> data) {
        setData(data, false);
    }

    public void setData(List<Shell9List> data, boolean fullDate) {
        // The caller's list is stored itself. If the caller edits it afterwards, the change only
        // shows after another setData or notify call.
        mData = data;
        mFullDate = fullDate;
        // Rebinds every row, so a change of the fullDate flag alone also reformats the headings
        // already on screen.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHead() ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(mInflater.inflate(R.layout.shell9_item_head, parent, false));
        }
        return new ItemHolder(mInflater.inflate(R.layout.shell9_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Shell9List item = mData.get(position);
        if (holder instanceof HeadHolder) {
            // Without fullDate, everything after the first '-' is shown, so yyyy-MM-dd becomes
            // MM-dd. A date with no '-' gives indexOf -1 and shows in full. A null date throws.
            String date = item.getDate();
            ((HeadHolder) holder).tvDate.setText(mFullDate ? date : date.substring(date.indexOf('-') + 1));
        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.ivIcon.setImageResource(item.getIcon());
            itemHolder.tvName.setText(item.getName());
            // String.valueOf on a double always prints a decimal part, so an amount of 12 shows as
            // "12.0".
            itemHolder.tvMoney.setText(String.valueOf(item.getMoney()));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Each holder looks up its views once, in its constructor, so binding a recycled row needs no
     * further lookups.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        HeadHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvMoney;

        ItemHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
