/*
 * Shows a list of strings as a single-choice group, marking one item through its text view's
 * selected state. select holds the chosen position and starts at 0. onBindViewHolder compares each
 * position against it. A tap on a row copies that row's last bound position into select and
 * redraws the whole list. setDate swaps in a new list and redraws, but does not reset select.
 */
package com.cyvebex.peamall.plan.ninegl.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;

import java.util.ArrayList;
import java.util.List;

public class NineGLselect1Adapter extends RecyclerView.Adapter {

    private final Context mContext;
    List<String> data = new ArrayList<>();

    public NineGLselect1Adapter(Activity activity) {
        mContext = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_ninegl_select, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Shared by all rows. Starting at 0 makes the first item chosen before any tap, and a value
     * past the list's end marks nothing as chosen.
     */
    int select = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isSelect = false;
        if (select == position) {
            isSelect = true;
        } else {
            isSelect = false;
        }
        ((ViewHolder) holder).setData(data.get(position), isSelect, position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDate counts as zero items here.
        return data == null ? 0 : data.size();
    }

    public void setDate(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ngl_tv_1)
        TextView nglTv1;
        /**
         * Position from the last setData call, so a tap picks what the row shows now.
         */
        public int po;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select = po;
                    // Rebinds every row so that the old choice loses its mark. For example,
                    // tapping position 2 while 0 is chosen unmarks 0 and marks 2.
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(String name, boolean select, int position) {
            po = position;
            nglTv1.setSelected(select);
            nglTv1.setText(name);
        }
    }

    /**
     * Static and shared by every instance, so calling setOnItemListener on any one adapter
     * replaces the listener for all of them.
     */
    public static NineGLselect1Adapter.OnItemListener mListener;


    public interface OnItemListener {
        void onItemClick();
    }

    public void setOnItemListener(NineGLselect1Adapter.OnItemListener listener) {
        mListener = listener;
    }
}
