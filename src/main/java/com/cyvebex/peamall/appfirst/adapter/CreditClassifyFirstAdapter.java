/*
 * Shows category tiles, each made of a label from data and a circular image from imgdata at the
 * same index. The two arrays are used in parallel: the item count comes from data alone, so
 * imgdata must have at least as many entries. While binding, image paths that lack "http" are
 * rewritten in place inside imgdata, which changes the caller's array, so later binds see the
 * prefixed value. Click and long-click handlers are attached to a row only if a listener was
 * already set when that row was bound. Both handlers report the row's layout position.
 */
package com.cyvebex.peamall.appfirst.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.glide.GlideImgManager;

public class CreditClassifyFirstAdapter extends RecyclerView.Adapter<CreditClassifyFirstAdapter.ViewHolder> {
    private LayoutInflater inf;
    /**
     * These are the tile labels, and their length sets the item count.
     */
    private String[] data;
    /**
     * Holds one image path per label. Binding rewrites entries in this array, so it is not left as
     * the caller passed it.
     */
    private String[] imgdata;
    private Context mContext;
    private boolean isCompleteFill = false;

    public CreditClassifyFirstAdapter(Context mContext, String[] data, String[] imgdata) {
        this.mContext = mContext;
        this.data = data;
        this.imgdata = imgdata;
        inf = LayoutInflater.from(mContext);

    }

    /**
     * Rows that were bound before this call get no click handlers until they are bound again.
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inf.inflate(R.layout.credit_classify_list_item_first, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            if (mOnRecyclerViewItemListener != null) {
                // The handlers are attached again on every bind, which replaces the ones a
                // recycled row carried from its previous position.
                itemOnClick(viewHolder);
                itemOnLongClick(viewHolder);
            }
            viewHolder.textView.setText(data[position]);

            String url = imgdata[position];
            if (!TextUtils.isEmpty(url)) {
                StringBuffer sb;
                if(!imgdata[position].substring(0,4).equals("http")){
                    sb= new StringBuffer(imgdata[position]);
                    sb.insert(0, "http://");
                    imgdata[position] = sb.toString();
                }
            } else {
                // A null entry is replaced by "" in the array itself.
                imgdata[position] = "";
            }

            GlideImgManager.loadCircleImage(mContext, imgdata[position], viewHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // This count comes only from data. If imgdata is shorter, binding fails at the missing
        // index.
        return data.length;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.credit_card_classify_tv_first);
            imageView = (ImageView) itemView.findViewById(R.id.credit_card_classify_im_first);

        }
    }

    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // so it follows the holder's current place in the layout.
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, position);
            }
        });
    }

    private void itemOnLongClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemLongClickListener(holder.itemView, position);
                // Returning true consumes the long press, so it is not also delivered as a normal
                // click.
                return true;
            }
        });
    }

    /**
     * Callback for item click and long click events
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int pos);

        void onItemLongClickListener(View view, int pos);
    }
}
