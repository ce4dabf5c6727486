/*
 * Binds one category's TbkCouponBean items into the same shell10_item_product row layout as the
 * product list and passes an item's url to OnItemListener when its row is tapped. setData refills
 * the inherited mDataList in place, addData appends to it through the base addAll, and the caller
 * refreshes the list afterwards. Binding matches the product adapter field for field, so both
 * lists look alike.
 */
package com.cyvebex.peamall.plan.shell10.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.adapter.ListBaseAdapter;
import com.cyvebex.peamall.adapter.SuperViewHolder;
import com.cyvebex.peamall.glide.GlideImgManager;
import com.cyvebex.peamall.plan.shell10.bean.Shell10SortBean;

import java.util.List;

/**
 * 某一类的带券商品列表：图片、标题、券后价、划掉的原价、券、月销量；点一行把它的链接交给 OnItemListener。
 */
public class SortShell10Adapter extends ListBaseAdapter<Shell10SortBean.DataBean.TbkCouponBean> {

    private Context mContext;
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onItemClick(String url);
    }

    public SortShell10Adapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    /**
     * 换成这一页（调用方随后 notifyDataSetChanged）
     */
    public void setData(List<Shell10SortBean.DataBean.TbkCouponBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
    }

    /**
     * 接在后面
     */
    public void addData(List<Shell10SortBean.DataBean.TbkCouponBean> list) {
        addAll(list);
    }

    @Override
    public int getLayoutId() {
        // This row layout is shared with the product adapter, so the view ids looked up below must
        // exist in it.
        return R.layout.shell10_item_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Shell10SortBean.DataBean.TbkCouponBean item = mDataList.get(position);
        GlideImgManager.loadImage(mContext, item.getPict_url(), holder.<ImageView>getView(R.id.iv_pic));
        holder.<TextView>getView(R.id.tv_goods_title).setText(item.getTitle());
        // The price string is shown as received after a ￥ sign. A null price prints as "￥null".
        holder.<TextView>getView(R.id.tv_price).setText("￥" + item.getZk_final_price());
        TextView oldPrice = holder.getView(R.id.tv_old_price);
        oldPrice.setText("￥" + item.getReserve_price());
        // setFlags overwrites the paint's flags so only strike-through and anti-aliasing remain.
        // It is reapplied on every bind.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.<TextView>getView(R.id.tv_coupon).setText(item.getCoupon_info());
        holder.<TextView>getView(R.id.tv_volume).setText("月销" + item.getVolume());
        // A listener is built on each bind around the final item, so a tap reports the url of the
        // item most recently bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(item.getUrl());
                }
            }
        });
    }
}
