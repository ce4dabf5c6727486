/*
 * Feeds a grid one text cell per FilterSortInfo, reuses recycled cells, and shows each item's
 * title.
 */
package com.cyvebex.peamall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.model.FilterSortInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the loan tab's category filter grid, one title each.
 * Positions match the list given to setItems.
 */
public class FilterSortAdapter extends BaseAdapter {
    private Context mContext;
    private List<FilterSortInfo> items = new ArrayList<>();

    public FilterSortAdapter(Context context) {
        this.mContext = context;
    }

    public void setItems(List<FilterSortInfo> items) {
        // The caller's list is kept, not copied, so later edits to it appear after the next
        // notifyDataSetChanged.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow the order of the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated only when no recycled view is offered; a reused cell only gets
            // its text replaced.
            convertView = View.inflate(mContext, R.layout.filter_grid_item, null);
        }
        TextView titleTv = (TextView) convertView.findViewById(R.id.filter_item_tv);
        titleTv.setText(items.get(position).getTitle());
        return convertView;
    }
}
