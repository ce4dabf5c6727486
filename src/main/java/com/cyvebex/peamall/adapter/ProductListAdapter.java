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
import com.cyvebex.peamall.model.ProductInfo;

public class ProductListAdapter extends ListBaseAdapter<ProductInfo> {

    @BindView(R.id.list_item_product_icon)
    ImageView listItemProductIcon;
    @BindView(R.id.list_item_product_name)
    TextView listItemProductName;
    @BindView(R.id.list_item_product_scope)
    TextView listItemProductScope;
    @BindView(R.id.list_item_product_rate)
    TextView listItemProductRate;
    @BindView(R.id.imageButton)
    ImageView imageButton;
    @BindView(R.id.list_item_rl)
    RelativeLayout listItemRl;
    @BindView(R.id.list_item_product_hot_icon)
    ImageView listItemProductHotIcon;

    private Context mContext;

    public ProductListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listview_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ButterKnife.bind(this, holder.itemView);
        // Reset for recycled rows, since only the else branch at the end hides the badge.
        listItemProductHotIcon.setVisibility(View.VISIBLE);
        ProductInfo productInfo = mDataList.get(position);

        String url = productInfo.getUpload();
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
        GlideImgManager.loadRoundCornerImage(mContext, url, listItemProductIcon);

        listItemProductName.setText(productInfo.getLoaname());
        listItemProductScope.setText("可贷额度："+ productInfo.getScope());

        String loanInterestRate = productInfo.getLoanrate();
        String strBefore = "";
        String strAfter = "";
        // The text before the last "%" is the number and the text after the first "%" is the
        // period word. Example: "0.05%日" gives strBefore "0.05" and strAfter "日", shown as
        // "日利率：0.05%". "0.05" with no "%" shows "利率：0.05%", and null or empty shows "利率：%".
        if (!"".equals(loanInterestRate) && loanInterestRate != null) {
            strBefore = loanInterestRate.contains("%") ? loanInterestRate.substring(0, loanInterestRate.lastIndexOf("%")) : loanInterestRate;
            strAfter = loanInterestRate.contains("%") ? loanInterestRate.substring(loanInterestRate.indexOf("%") + 1, loanInterestRate.length()) : "";

        }
        listItemProductRate.setText(strAfter + "利率：" + strBefore + "%");
        imageButton.setImageResource(R.drawable.back_right_icon);

        String hotUrl = productInfo.getHot();
        // Null, empty or "0" hides the badge. There is no "1" shortcut here, so any other value is
        // loaded as an image path.
        if (!"".equals(hotUrl) && !"0".equals(hotUrl) && hotUrl != null) {
            if (!hotUrl.startsWith("http")) {
                //生成一个StringBuffer对象，并插入
                StringBuffer sb = new StringBuffer(hotUrl);
                sb.insert(0, "http://");//在开头插入指定的字符串
                hotUrl = sb.toString();
            }
            GlideImgManager.loadImage(mContext, hotUrl, listItemProductHotIcon);
        } else {
            listItemProductHotIcon.setVisibility(View.GONE);
        }
    }

}
