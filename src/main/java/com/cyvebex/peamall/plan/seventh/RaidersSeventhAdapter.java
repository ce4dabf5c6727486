/*
 * List adapter that shows one image per RaidersInfo item, drawing it from the item's drawable
 * resource id into the row layout shell_raiders_item_seventh.
 */
package com.cyvebex.peamall.plan.seventh;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.ListBaseAdapter;
import com.cyvebex.peamall.adapter.SuperViewHolder;

public class RaidersSeventhAdapter extends ListBaseAdapter<RaidersInfo> {

    private Context mContext;

    /**
     * Lives on the adapter, not on a holder, so each bind re-points it at the current row's image
     * view.
     */
    @BindView(R.id.shell_raiders_item_seventh_iv)
    ImageView shellRaidersItemSeventhIv;

    public RaidersSeventhAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shell_raiders_item_seventh;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Binding on every call swaps the shared field to this holder's view before it is used.
        ButterKnife.bind(this,holder.itemView);

        RaidersInfo raidersInfo = mDataList.get(position);

        // The item supplies a drawable resource id, not a bitmap or path.
        shellRaidersItemSeventhIv.setImageResource(raidersInfo.getDrawableId());

    }




}
