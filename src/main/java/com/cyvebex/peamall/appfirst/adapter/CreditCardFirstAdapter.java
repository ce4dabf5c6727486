package com.cyvebex.peamall.appfirst.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.ListBaseAdapter;
import com.cyvebex.peamall.adapter.SuperViewHolder;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.CreditCardInfo;

public class CreditCardFirstAdapter extends ListBaseAdapter<CreditCardInfo> {

    private Context mContext;

    @BindView(R.id.credit_list_item_product_icon_first)
    ImageView creditListItemProductIconFirst;
    @BindView(R.id.credit_list_item_product_name_first)
    TextView creditListItemProductNameFirst;
    @BindView(R.id.credit_list_item_product_scope_first)
    TextView creditListItemProductScopeFirst;
    @BindView(R.id.credit_list_item_product_content_first)
    TextView creditListItemProductContentFirst;
    @BindView(R.id.credit_list_item_ll_first)
    LinearLayout creditListItemLlFirst;
    @BindView(R.id.credit_list_item_back_right_iv_first)
    ImageView creditListItemBackRightIvFirst;
    @BindView(R.id.credit_list_item_rl_first)
    RelativeLayout creditListItemRlFirst;
    @BindView(R.id.credit_rank_iv_first)
    ImageView creditRankIvFirst;

    public CreditCardFirstAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() { return R.layout.credit_list_item_first; }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // This must run before any field is used, because it re-targets the shared fields to this
        // row's views.
        ButterKnife.bind(this, holder.itemView);

        CreditCardInfo mCreditCardInfo = mDataList.get(position);

        // Recycled rows may arrive with the badge hidden from a position of 3 or more, so it is
        // shown again here before the position check decides.
        creditRankIvFirst.setVisibility(View.VISIBLE);

        String url = mCreditCardInfo.getUploads();
        if (!TextUtils.isEmpty(url)) {
            StringBuffer sb;
            if(!url.substring(0,4).equals("http")){
                sb= new StringBuffer(url);
                sb.insert(0, "http://");
                url = sb.toString();
            }
        } else {
            // A null or empty path is turned into "" so that the image loader always receives a
            // non-null string.
            url = "";
        }
        creditListItemProductIconFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideImgManager.loadRoundCornerImage(mContext, url, creditListItemProductIconFirst);

        creditListItemProductNameFirst.setText(mCreditCardInfo.getTitle());
        // The amount is shown after a fixed label, so a scope of "5000" reads as the label
        // followed by 5000.
        creditListItemProductScopeFirst.setText("可贷额度：" + mCreditCardInfo.getScope());
        creditListItemProductContentFirst.setText(mCreditCardInfo.getContent());

        // Only the first three items get a rank badge
        if (position == 0) {
            creditRankIvFirst.setImageResource(R.drawable.credit_card_rank_first_first_icon);

        } else if (position == 1) {
            creditRankIvFirst.setImageResource(R.drawable.credit_card_rank_second_first_icon);
        } else if (position == 2) {
            creditRankIvFirst.setImageResource(R.drawable.credit_card_rank_third_first_icon);
        } else {
            creditRankIvFirst.setVisibility(View.GONE);
        }
    }

}
