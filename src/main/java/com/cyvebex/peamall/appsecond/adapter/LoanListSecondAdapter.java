/*
 * Shows loan products one row per entry, with no head row, so positions map straight to mDataList
 * indexes. Each bind loads the icon with rounded corners and reformats the product's scope and
 * rate strings into the amount and rate labels. setType sets an adapter-wide flag that is passed
 * to every bind and switches the button text. addAll and clear keep the list and the change
 * notifications in step.
 */
package com.cyvebex.peamall.appsecond.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款产品列表适配器
 */
public class LoanListSecondAdapter extends RecyclerView.Adapter {
    public Context mContext;//上下文
    List<ProductInfo> mDataList = new ArrayList<>();
    /**
     * Passed to every row on bind; true makes setData set the button text.
     */
    public boolean mType = false;
    public List<ProductInfo> getDataList() {
        return mDataList;
    }

    public LoanListSecondAdapter(Activity activity) {
        mContext = activity;
    }

    //创建视图，返回适配器
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.s_item_pro_card_list, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(mDataList.get(position),mContext,mType);
    }

    //获取条目数量
    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, so no bind is attempted.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<ProductInfo> data) {
        // The insert starts at the old size because there is no head row, e.g. 5 products plus 2
        // inserts at positions 5 and 6.
        int lastIndex = mDataList.size();
        // If every incoming product already counts as present (by equals), or data is empty, the
        // whole list is redrawn and nothing is added.
        if (mDataList.containsAll(data)) {
            notifyDataSetChanged();
        } else {
            if(mDataList.addAll(data)) {
                notifyItemRangeInserted(lastIndex, data.size());
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.s_ic_list_1)
        ImageView sIcList1;
        @BindView(R.id.s_tv_list_1)
        TextView sTvList1;
        @BindView(R.id.s_tv_list_2)
        TextView sTvList2;
        @BindView(R.id.s_tv_list_3)
        TextView sTvList3;
        @BindView(R.id.s_tv_namr)
        TextView s_tv_namr;

        private String mId;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(ProductInfo productInfo, Context context, boolean type) {
            mId=productInfo.getId();
            // When type is false the text is left as is, so a recycled holder keeps whatever text
            // it showed before.
            if (type){
                s_tv_namr.setText("申请");
            }

            String upload = productInfo.getUpload();
            if (!TextUtils.isEmpty(upload)) {
                if (!upload.substring(0, 4).equals("http")) {
                       StringBuffer sb = new StringBuffer(upload);
                       sb.insert(0, "http://");
                       upload = sb.toString();
                   }
            } else {
                   upload = "";
               }
            GlideImgManager.loadRoundCornerImage2(context, upload, sIcList1);
            sTvList1.setText(productInfo.getLoaname());

            String loanLimit=null;
            String loanInterestScope = productInfo.getScope();
            if (!TextUtils.isEmpty(loanInterestScope)){
                // Cuts at the last 元 and drops it, e.g. 1000-5000元 becomes 1000-5000, because the
                // label adds its own unit.
                if (loanInterestScope.indexOf("元")!=-1){
                    loanLimit=loanInterestScope.substring(0,loanInterestScope.lastIndexOf("元"));
                }else if (loanInterestScope.indexOf("万")!=-1){
                    // Keeps everything up to and including the last 万, e.g. 1-5万 stays 1-5万.
                    loanLimit=loanInterestScope.substring(0,loanInterestScope.lastIndexOf("万")+1);
                }else {
                    loanLimit=loanInterestScope;
                }
            }

            // An empty scope leaves loanLimit null, which string concatenation shows as the text
            // null.
            sTvList2.setText("额度范围：" + loanLimit + " 元");

            String loanBefore="";
            String loanAfter ="";
            String loanInterestRate = productInfo.getLoanrate();
            if (!TextUtils.isEmpty(loanInterestRate)){
                // The text before the last % is the number and the text after the first % is the
                // period, e.g. 0.05%日 gives 0.05 and 日; the two indexes differ only when the
                // string has more than one %.
                int percentIndex = loanInterestRate.lastIndexOf("%");
                loanBefore = percentIndex == -1 ? loanInterestRate : loanInterestRate.substring(0, percentIndex);
                loanAfter = percentIndex == -1 ? "" : loanInterestRate.substring(loanInterestRate.indexOf("%")+1, loanInterestRate.length());
            }
            // For the example above this reads 日利率：0.05%; with no % in the rate it reads 利率：
            // followed by the whole rate and %.
            sTvList3.setText(loanAfter+"利率："+loanBefore + "%");

        }
    }

    public void setType(boolean type) {
        mType = type;
    }
}
