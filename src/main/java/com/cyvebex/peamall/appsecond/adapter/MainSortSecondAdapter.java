/*
 * Shows classification entries as tiles, each with an icon picked by position from barIcon and the
 * entry's title. Tapping a tile starts ProductListSecondActivity with the entry's id and title as
 * extras. setDate swaps in a whole new list and redraws everything.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.appsecond.activity.ProductListSecondActivity;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.SortInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类适配器，图标按位置取自 barIcon
 */
public class MainSortSecondAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the listener set through any instance is shared by all instances.
     */
    public static OnItemListener mListener;//回调接口
    public Context mContext;//上下文
    private List<SortInfo> mData = new ArrayList<>();
    /**
     * Icons are chosen by position and repeat after the last one. The array holds five entries.
     */
    int[] barIcon = new int[]{R.drawable.s_main_1, R.drawable.s_main_2, R.drawable.s_main_3, R.drawable.s_main_4,
            R.drawable.s_main_5};
    public MainSortSecondAdapter(Activity questionSecondActivity) {
        mContext = questionSecondActivity;
    }

    //创建视图，返回适配器
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.s_item_sort, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Picks the icon by position modulo the array length, e.g. position 7 gives 7 % 5 = 2,
        // which is s_main_3.
        viewHolder.setData(mData.get(position),mContext,barIcon[position % barIcon.length]);
    }

    //获取条目数量
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stores the caller's list reference directly; passing null makes getItemCount return 0.
     */
    public void setDate(List<SortInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }


    //列表条目
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.s_iv_sort)
        ImageView sIvSort;
        @BindView(R.id.s_tv_sort)
        TextView sTvSort;
        private Context mMc;

        private String mId;
        private String mTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mMc is set only in setData, so a tap before the first bind does nothing.
                    if (mMc != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mId);
                        bundle.putString("title", mTitle);
                        intent.setClass(mMc, ProductListSecondActivity.class);
                        intent.putExtras(bundle);
                        mMc.startActivity(intent);
                    }


                }
            });
        }


        /**
         * Saves the id, title and context that the click handler reads; each rebind overwrites
         * them, so a tap uses the most recently bound entry.
         */
        public void setData(SortInfo data, Context mc, int imgID) {
            mId = data.getId();
            mTitle = data.getTitle();
            mMc = mc;

            String upload = data.getUploads();
            if (!TextUtils.isEmpty(upload)) {
                if (!data.getUploads().substring(0, 4).equals("http")) {
                    StringBuffer sb = new StringBuffer(upload);
                    sb.insert(0, "http://");
                    upload = sb.toString();
                }
            } else {
                upload = "";
            }

            // The icon comes from the drawable resource imgID chosen by position, not from the
            // entry's upload value.
            GlideImgManager.loadImage(mc, imgID, sIvSort);
            sTvSort.setText(data.getTitle());

        }

    }

    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }

    public interface OnItemListener {
        void onItemClick(String title, String id);
    }

}
