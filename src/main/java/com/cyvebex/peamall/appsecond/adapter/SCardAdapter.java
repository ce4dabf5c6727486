/*
 * Shows CreditClassifyInfo entries as cards, each with a circular image loaded through
 * GlideImgManager and a shortened title. A small marker image, s_iv, appears only on the first
 * four cards, and only when the list has five or more entries. Each holder keeps the title, tip
 * and id from its latest bind, and a row click passes them to the static mListener.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.content.Context;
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
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.CreditClassifyInfo;

import java.util.ArrayList;
import java.util.List;

public class SCardAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<CreditClassifyInfo> mInfos = new ArrayList<>();

    public SCardAdapter(Context mainActivity) {
        mContext = mainActivity;
    }

    /**
     * 传入数据
     */
    public void setData(List<CreditClassifyInfo> mStringList, Context context) {
        // The old list is cleared before the reference is swapped, unless the same list object
        // is passed back.
        if (mInfos != mStringList) {
            mInfos.clear();
        }
        // From here on the adapter holds the caller's list itself, so the next call with a
        // different list empties this one in the caller's hands too.
        mInfos = mStringList;
        mContext = context;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.s_item_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // isVis is true when fewer than five items exist, which hides s_iv on every card. With six
        // items, positions 0 to 3 show it and positions 4 and 5 hide it.
        if (mInfos.size() < 5) {
            ((ViewHolder) holder).setData(mInfos.get(position), mContext, true, position);
        } else {
            ((ViewHolder) holder).setData(mInfos.get(position), mContext, false, position);
        }
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * Static nested class, so it reaches the listener only through the static mListener field.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.s_iv_sort)
        ImageView sIvSort;
        @BindView(R.id.s_tv_sort)
        TextView sTvSort;
        @BindView(R.id.s_iv) ImageView s_iv;
        public Context mContext;
        public String title, tip, id;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder and reads the fields refreshed by setData,
            // so a recycled holder reports the item it currently shows. mListener must be set
            // before any row is clicked.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(title, tip, id);
                }
            });
        }

        public void setData(CreditClassifyInfo creditCardInfo, Context context, boolean isVis, int position) {
            this.mContext = context;
            title = creditCardInfo.getTitle();
            tip = creditCardInfo.getTip();
            id = creditCardInfo.getId();
            String uploads = creditCardInfo.getUploads();
            if (!TextUtils.isEmpty(uploads)) {
                if (!uploads.substring(0, 4).equals("http")) {
                    StringBuffer stringBuffer = new StringBuffer(uploads);
                    stringBuffer.insert(0, "http://");
                    uploads = stringBuffer.toString();
                }
            } else {
                uploads = "";
            }
            if(isVis || position>3){
                s_iv.setVisibility(View.GONE);
            } else {
                s_iv.setVisibility(View.VISIBLE);
            }
            GlideImgManager.loadCircleImage(context, uploads, sIvSort);
            // This local shadows the field: the click still reports the full title, while only the
            // displayed text loses its first "信用卡".
            String title = creditCardInfo.getTitle().replaceFirst("信用卡","");
            sTvSort.setText(title);
        }
    }

    public static OnItemListener mListener;

    public interface OnItemListener {
        void onItemClick(String title, String tip,String id);

    }

    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }

}
