/*
 * RecyclerView adapter for the month list; each row shows one two-digit month string as
 * spelled-out text followed by 月. Rows are inflated from the month item layout. onBindViewHolder
 * formats the text and, if a listener has been set, attaches a click handler that reports the
 * row's current layout position.
 */
package com.cyvebex.peamall.plan.fifth;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.utils.Utils;

import java.util.List;

/**
 * 适配器
 * 展示所用有笔记的月份
 */

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    /**
     * Month strings as cut from note dates, with leading zeros (for example "03"); the list is
     * shared with the caller, not copied.
     */
    private List<String> mData; //数据源
    private LayoutInflater mInflater;   //视图构造器
    private Context mContext;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener; //自定义点击接口

    public MonthAdapter(Context context, List<String> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MonthAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.shell_note_month_item_text_fifth, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mTitle = view.findViewById(R.id.month_page_month_tv_fifth);
        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(MonthAdapter.ViewHolder viewHolder, int position) {
        // The font is loaded from assets again on every bind.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        viewHolder.mTitle.setTypeface(typeface);
        // Same rule as the date page: strip leading zeros, convert with numToText mode 2, and
        // remove the final 零 from 十零, 二十零 or 三十零. For example, "10" gives 十 if the conversion
        // returns 十零.
        String month = Utils.numToText(mData.get(position).replaceFirst("^0*", ""), 2).equals("十零") ||
                Utils.numToText(mData.get(position).replaceFirst("^0*", ""), 2).equals("二十零") ||
                Utils.numToText(mData.get(position).replaceFirst("^0*", ""), 2).equals("三十零") ?
                Utils.numToText(mData.get(position).replaceFirst("^0*", ""), 2).substring(0,
                        Utils.numToText(mData.get(position).replaceFirst("^0*", ""), 2).length() - 1) :
                Utils.numToText(mData.get(position).replaceFirst("^0*", ""), 2);
        viewHolder.mTitle.setText(month + "月");

        // The click handler is attached only at bind time, so a listener set after rows are bound
        // applies only to rows bound later.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(viewHolder);
        }
    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 添加点击事件
     */
    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so it
                // stays correct for recycled rows.
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    /**
     * 自定义点击接口
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * 设置点击接口
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    /**
     * ViewHolder 类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
