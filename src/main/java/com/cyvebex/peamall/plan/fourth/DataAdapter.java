/*
 * Adapter for a list of NotesInfo, built on ListBaseAdapter, which supplies mDataList and the row
 * holders. Each row shows the note text, its date converted by Utils.getInterval, and a delete
 * area. A caller registers OnItemImgClickListener to be told which row's delete area was tapped.
 */
package com.cyvebex.peamall.plan.fourth;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.ListBaseAdapter;
import com.cyvebex.peamall.adapter.SuperViewHolder;
import com.cyvebex.peamall.utils.Utils;

/**
 * Desc:文本适配器
 */

public class DataAdapter extends ListBaseAdapter<NotesInfo> {

    public DataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shell_sample_item_text_fourth;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        NotesInfo notesInfo = mDataList.get(position);
        TextView infoTv = holder.getView(R.id.note_info_tv_fourth);
        LinearLayout delBtn = holder.getView(R.id.note_delete_btn_fourth_ll);
        TextView dateTv = holder.getView(R.id.note_date_tv_fourth);
        // Delete clicks are wired only if a listener is already set when the row is bound; rows
        // bound before setOnItemImgClickListener get none until they are rebound. The position
        // passed on is the one captured at bind time.
        if (mOnItemImgClickListener!=null){
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemImgClickListener.onItemImgClick(view,position);
                }
            });
        }
        infoTv.setText(notesInfo.getContent());
        String date = notesInfo.getDate();
        dateTv.setText(Utils.getInterval(date));
    }

    /**
     * Callback receiving the tapped delete view and the row position.
     */
    public interface OnItemImgClickListener{
        void onItemImgClick(View view,int position);
    }

    private OnItemImgClickListener mOnItemImgClickListener;

    public void setOnItemImgClickListener(OnItemImgClickListener mOnItemImgClickListener) {
        this.mOnItemImgClickListener = mOnItemImgClickListener;
    }
}
