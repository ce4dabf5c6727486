/*
 * Backs a ListView with a list of NoteSort rows and reuses row views. Each getView rebinds the
 * text, the icon's visibility and the icon's click handler. setItems and setData both call
 * notifyDataSetChanged, so the list redraws right after either one.
 */
package com.cyvebex.peamall.plan.fourth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvebex.peamall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边栏分类列表适配器：每行显示分类名，编辑模式下显示编辑图标，点击图标回调该行位置
 */
public class CustomAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Starts empty so that getCount returns 0 before setItems is called.
     */
    private List<NoteSort> mItems = new ArrayList<>();
    private boolean isEdit = false;//是否显示编辑图标
    private OnItemClickListener mOnItemClickListener;

    public CustomAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setItems(List<NoteSort> items) {
        // Keeps the caller's list itself, not a copy, so later edits to it show after the next
        // notifyDataSetChanged.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * true 显示每行的编辑图标，false 隐藏
     */
    public void setData(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public NoteSort getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; passing false for attachToRoot lets the
        // ListView add the row itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shell_sidebar_item_fourth, parent, false);
        }
        TextView nameTv = convertView.findViewById(R.id.sidebar_item_name_tv_fourth);
        ImageView editIv = convertView.findViewById(R.id.sidebar_item_edit_iv_fourth);
        nameTv.setText(mItems.get(position).getType());
        editIv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, because a recycled row may now show a different
        // position.
        editIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemImgClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * 行内编辑图标的点击回调
     */
    public interface OnItemClickListener {
        void onItemImgClick(int position);
    }
}
