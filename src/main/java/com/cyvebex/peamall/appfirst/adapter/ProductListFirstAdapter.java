/*
 * Shows loan products as list rows with an icon, a name, an amount range, an interest rate and a
 * hot badge. As in the credit card list, each bind points this adapter's shared view fields at the
 * row through ButterKnife before filling them. The scope and rate strings are cut at text markers
 * into a number part and a label part, which are shown in separate views. The hot badge is shown
 * only when the hot field is non-empty and not "0".
 */
package com.cyvebex.peamall.appfirst.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.ListBaseAdapter;
import com.cyvebex.peamall.adapter.SuperViewHolder;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.ProductInfo;

public class ProductListFirstAdapter extends ListBaseAdapter<ProductInfo> {

    private Context mContext;

    @BindView(R.id.list_item_product_icon_first)
    ImageView listItemProductIconFirst;
    @BindView(R.id.list_item_product_name_first)
    TextView listItemProductNameFirst;
    @BindView(R.id.the_first_part)
    LinearLayout theFirstPart;
    @BindView(R.id.list_item_product_scope_first)
    TextView listItemProductScopeFirst;
    @BindView(R.id.list_item_product_scope_tv_first)
    TextView listItemProductScopeTvFirst;
    @BindView(R.id.list_item_product_rate_first)
    TextView listItemProductRateFirst;
    @BindView(R.id.list_item_product_rate_tv_first)
    TextView listItemProductRateTvFirst;
    @BindView(R.id.list_item_product_hot_icon_first)
    ImageView listItemProductHotIconFirst;

    public ProductListFirstAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_list_item_first;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // This must come first, since every field used below refers to the last row bound.
        ButterKnife.bind(this, holder.itemView);

        listItemProductHotIconFirst.setVisibility(View.VISIBLE);

        ProductInfo mProductInfo = mDataList.get(position);
        String url = mProductInfo.getUpload();
        if (!TextUtils.isEmpty(url)) {
            StringBuffer sb;
            if(!url.substring(0,4).equals("http")){
                sb= new StringBuffer(url);
                sb.insert(0, "http://");
                url = sb.toString();
            }
        } else {
            url = "";
        }
        GlideImgManager.loadRoundCornerImage(mContext, url, listItemProductIconFirst);

        listItemProductNameFirst.setText(mProductInfo.getLoaname());
        String loanInterestScope = mProductInfo.getScope();
        String scopeBefore = null;
        // For an empty scope, scopeBefore stays null and the amount view gets null text.
        if (!TextUtils.isEmpty(loanInterestScope)) {
            int i = loanInterestScope.indexOf("元");
            if(i != -1){
                // If 元 is present, the text is cut before its last occurrence. For example,
                // "1000-5000元" becomes "1000-5000".
                scopeBefore = loanInterestScope.substring(0, loanInterestScope.lastIndexOf("元"));
            }else {
                int j = loanInterestScope.indexOf("万");
                if(j != -1){
                    // If there is no 元 but 万 is present, the text keeps everything up to and
                    // including the last 万. For example, "1万-5万" stays "1万-5万".
                    scopeBefore = loanInterestScope.substring(0, loanInterestScope.lastIndexOf("万")+1);
                }else {
                    scopeBefore = loanInterestScope;
                }
            }
        }
        listItemProductScopeFirst.setText(scopeBefore);
        listItemProductScopeTvFirst.setText("额度范围/元");

        String loanInterestRate = mProductInfo.getLoanrate();     //利率
        String strBefore = "", strAfter = "";
        if (!TextUtils.isEmpty(loanInterestRate)) {
            if (loanInterestRate.indexOf("%") != -1) {
                // The number is taken before the last % and the suffix after the first %. For
                // example, "0.05%/日" gives "0.05" and "/日", and the label then reads "/日利率(%)".
                strBefore = loanInterestRate.substring(0, loanInterestRate.lastIndexOf("%"));
                strAfter = loanInterestRate.substring(loanInterestRate.indexOf("%") + 1, loanInterestRate.length());
            } else {
                // A rate with no % is shown whole with an empty suffix. An empty rate leaves both
                // parts as "".
                strBefore = loanInterestRate;
            }
        }
        listItemProductRateFirst.setText(strBefore);
        listItemProductRateTvFirst.setText(strAfter + "利率(%)");

        String hotUrl = mProductInfo.getHot();
        // A hot value of "0" counts as not hot, the same as an empty value.
        if(!TextUtils.isEmpty(hotUrl) && !"0".equals(hotUrl)){
            listItemProductHotIconFirst.setVisibility(View.VISIBLE);

        }else {
            listItemProductHotIconFirst.setVisibility(View.GONE);
        }
    }

}
