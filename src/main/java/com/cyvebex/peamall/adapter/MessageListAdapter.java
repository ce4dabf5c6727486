package com.cyvebex.peamall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.MessageInfo;

public class MessageListAdapter extends ListBaseAdapter<MessageInfo> {

    @BindView(R.id.message_read_iv)
    ImageView messageReadIv;
    @BindView(R.id.message_type_iv)
    ImageView messageTypeIv;
    @BindView(R.id.message_title_tv)
    TextView messageTitleTv;
    @BindView(R.id.message_time_tv)
    TextView messageTimeTv;
    @BindView(R.id.message_content_tv)
    TextView messageContentTv;

    private Context mContext;

    public MessageListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.message_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ButterKnife.bind(this, holder.itemView);
        MessageInfo messageInfo = mDataList.get(position);
        if (!"".equals(messageInfo.getStatus())) {
            // A status of 0 shows the marker; any other value hides it but keeps its space, so the
            // layout does not shift.
            if (messageInfo.getStatus() == 0) {
                messageReadIv.setVisibility(View.VISIBLE);
            } else {
                messageReadIv.setVisibility(View.INVISIBLE);
            }
        }

        String url = messageInfo.getUpload();
        if (!"".equals(url) && url != null && !"0".equals(url)) {
            if (!url.substring(0, 4).equals("http")) {
                //生成一个StringBuffer对象，并插入
                StringBuffer sb = new StringBuffer(url);
                sb.insert(0, "http://");//在开头插入指定的字符串
                url = sb.toString();
            }
        } else {
            url = "";
        }
        GlideImgManager.loadImage(mContext, url, messageTypeIv);

        messageTitleTv.setText(messageInfo.getTitle());
        messageTimeTv.setText(messageInfo.getCreate_time());
        messageContentTv.setText(messageInfo.getContent());
    }
}
