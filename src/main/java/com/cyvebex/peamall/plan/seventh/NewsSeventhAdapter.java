/*
 * Shows a list of NewsInfo items, one row each, inflated from shell_news_item_seventh. Each time a
 * row is bound, the adapter's four view fields are pointed at that row's views and filled from the
 * item at that position: an image, title, count and time. The fields therefore refer only to the
 * row bound most recently.
 */
package com.cyvebex.peamall.plan.seventh;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.ListBaseAdapter;
import com.cyvebex.peamall.adapter.SuperViewHolder;

public class NewsSeventhAdapter extends ListBaseAdapter<NewsInfo> {

    @BindView(R.id.shell_new_item_seventh_img)
    ImageView shellNewItemSeventhImg;
    @BindView(R.id.shell_new_item_seventh_title)
    TextView shellNewItemSeventhTitle;
    @BindView(R.id.shell_new_item_seventh_count)
    TextView shellNewItemSeventhCount;
    @BindView(R.id.shell_new_item_seventh_time)
    TextView shellNewItemSeventhTime;

    private Context mContext;

    public NewsSeventhAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shell_news_item_seventh;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Binding again for each row is what redirects the fields; reading them without this would
        // write into the previous row.
        ButterKnife.bind(this, holder.itemView);
        // position indexes mDataList, which is held by ListBaseAdapter.
        NewsInfo newsInfo = mDataList.get(position);
        shellNewItemSeventhImg.setImageResource(newsInfo.getDrawableId());
        shellNewItemSeventhTitle.setText(newsInfo.getTitle());
        shellNewItemSeventhCount.setText(newsInfo.getCount());
        shellNewItemSeventhTime.setText(newsInfo.getTime());
    }
}
