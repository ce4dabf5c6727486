/*
 * Shows a list of year strings in a RecyclerView, one text row per entry, and reports row taps
 * through an optional listener. onCreateViewHolder inflates a row once per holder and caches its
 * title TextView on the holder. onBindViewHolder then styles and fills that TextView for each
 * position. The listener must be set before rows are bound, because binding is where click
 * handlers are attached.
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

public class YearsAdapter extends RecyclerView.Adapter<YearsAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private List<String> mData;
    private Context mContext;

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        mOnRecyclerViewItemListener = onRecyclerViewItemListener;}

    public YearsAdapter(Context context, List<String> datas) {
        this.mInflater = LayoutInflater.from(context);
        mData = datas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = mInflater.inflate(R.layout.shell_note_year_item_text_fifth, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mTitle = (TextView) view.findViewById(R.id.home_year_tv_fifth);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        viewHolder.mTitle.setTypeface(typeface);
        viewHolder.mTitle.setText(Utils.numToText(mData.get(position),1) +"年");
        // If no listener is set at bind time, the row gets no click handler, so a listener set
        // later only reaches rows bound after that.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows the row's current layout slot.
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

}
