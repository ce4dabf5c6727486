/*
 * RecyclerView adapter that shows one note title per row from a list of FifthNotesInfo. It works
 * like MonthAdapter: it inflates the list item layout, applies the asset font and sets the title
 * at bind time, and attaches a click handler only when a listener has already been set. That
 * handler reports the row's current layout position.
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

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {
    /**
     * Notes to show, held by reference; changes made by the caller appear only after the adapter
     * is notified.
     */
    private List<FifthNotesInfo> mData; //数据源
    private LayoutInflater mInflater;   //视图构造器
    private Context mContext;
    private NotesAdapter.OnRecyclerViewItemListener mOnRecyclerViewItemListener; //自定义点击接口

    public NotesAdapter(Context context, List<FifthNotesInfo> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    @Override
    public NotesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.shell_note_list_item_text_fifth, parent, false);
        NotesAdapter.ViewHolder viewHolder = new NotesAdapter.ViewHolder(view);
        viewHolder.mTitle = view.findViewById(R.id.shell_note_title_item_fifth);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NotesAdapter.ViewHolder viewHolder, int position) {
        // A Typeface is created from assets on each bind.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/fangzhengyingbikaishujianti.ttf");
        viewHolder.mTitle.setTypeface(typeface);
        FifthNotesInfo mInfo = mData.get(position);
        String title = mInfo.getTitle();
        viewHolder.mTitle.setText(title);

        // Rows bound before setOnRecyclerViewItemListener is called get no click handler until
        // they are bound again.
        if (mOnRecyclerViewItemListener != null) {
            itemOnClick(viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnRecyclerViewItemListener(NotesAdapter.OnRecyclerViewItemListener listener) {
        mOnRecyclerViewItemListener = listener;
    }

    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the reported index matches the row
                // as laid out now.
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
