package com.cyvebex.peamall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.CreditCardInfo;

public class CreditCardAdapter extends ListBaseAdapter<CreditCardInfo> {

    @BindView(R.id.credit_list_item_product_icon)
    ImageView creditListItemProductIcon;
    @BindView(R.id.credit_list_item_product_name)
    TextView creditListItemProductName;
    @BindView(R.id.credit_list_item_product_scope)
    TextView creditListItemProductScope;
    @BindView(R.id.credit_list_item_product_content)
    TextView creditListItemProductContent;
    @BindView(R.id.credit_imageButton)
    ImageView creditImageButton;
    @BindView(R.id.credit_list_item_product_hot_icon)
    ImageView creditListItemProductHotIcon;
    @BindView(R.id.credit_list_item_rl)
    RelativeLayout creditListItemRl;

    /**
     * Kept for the image loader calls made during binding.
     */
    private Context mContext;

    public CreditCardAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.credit_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Needed on every call because rows are recycled: it repoints the fields at this holder's
        // views before any of them is touched.
        ButterKnife.bind(this, holder.itemView);
        // Reset first, because a recycled row may still have the badge hidden by an earlier item,
        // and only the else branch below hides it.
        creditListItemProductHotIcon.setVisibility(View.VISIBLE);
        CreditCardInfo mCreditCardInfo = mDataList.get(position);

        String url = mCreditCardInfo.getUploads();
        if (!"".equals(url) && url != null) {
            if (!url.substring(0, 4).equals("http")) {
                //生成一个StringBuffer对象，并插入
                StringBuffer sb = new StringBuffer(url);
                sb.insert(0, "http://");//在开头插入指定的字符串
                url = sb.toString();
            }
        } else {
            url = "";
        }
        creditListItemProductIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideImgManager.loadRoundCornerImage(mContext, url, creditListItemProductIcon);

        creditListItemProductName.setText(mCreditCardInfo.getTitle());
        creditListItemProductScope.setText("可贷额度："+ mCreditCardInfo.getScope());
        creditListItemProductContent.setText(mCreditCardInfo.getContent());
        creditImageButton.setImageResource(R.drawable.back_right_icon);

        String hotUrl = mCreditCardInfo.getRec();
        // A rec of null, empty or "0" hides the badge, "1" is replaced by a fixed badge image
        // path, and any other value is used as the image path itself.
        if (!"".equals(hotUrl) && !"0".equals(hotUrl) && hotUrl != null) {
            if ("1".equals(hotUrl)) {
                hotUrl = "img.imagehost.example/Uploads/Product/hot.png";
            }
            if (!hotUrl.startsWith("http")) {
                //生成一个StringBuffer对象，并插入
                StringBuffer sb = new StringBuffer(hotUrl);
                sb.insert(0, "http://");//在开头插入指定的字符串
                hotUrl = sb.toString();
            }
            GlideImgManager.loadImage(mContext, hotUrl, creditListItemProductHotIcon);
        } else {
            creditListItemProductHotIcon.setVisibility(View.GONE);
        }
    }
}
