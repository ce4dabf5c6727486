package com.cyvebex.peamall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.glide.GlideImgManager;

public class CreditClassifyAdapter extends RecyclerView.Adapter<CreditClassifyAdapter.ViewHolder>
{
	private Context mContext;
	/**
	 * The row count comes from this array, so imgdata must be at least as long.
	 */
	private String[] data;
	/**
	 * Changed in place during binding: each entry becomes either a full URL or an empty string.
	 */
	private String[] imgdata;
	private LayoutInflater inf;
	private boolean isCompleteFill = false;
	private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

	public interface OnRecyclerViewItemListener
	{
		void onItemClickListener(View view , int position);
		void onItemLongClickListener(View view , int position);
	}

	public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener)
	{
		this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
	}

	public CreditClassifyAdapter(Context mContext , String[] data, String[] imgdata){
		this.mContext = mContext;
		this.data=data;
		this.imgdata=imgdata;
		inf = LayoutInflater.from(this.mContext);
		
	}

	class ViewHolder extends RecyclerView.ViewHolder
	{
		TextView textView;
		ImageView imageView;
		public ViewHolder(View itemView){
			super(itemView);
			textView = (TextView) itemView.findViewById(R.id.credit_card_classify_tv);
			imageView = (ImageView) itemView.findViewById(R.id.credit_card_classify_im);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View itemView = inf.inflate(R.layout.credit_classify_list_item,viewGroup,false);
		ViewHolder viewHolder = new ViewHolder(itemView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder , int position)
	{
		if(viewHolder!=null){
			// With no listener, no handlers are set here, and a recycled view keeps whatever
			// handlers an earlier bind gave it.
			if(mOnRecyclerViewItemListener != null)
			{
				itemOnClick(viewHolder);
				itemOnLongClick(viewHolder);
			}
			viewHolder.textView.setText(data[position]);
			if(!TextUtils.isEmpty(imgdata[position])){
				if (!imgdata[position].substring(0, 4).equals("http")) {
					//生成一个StringBuffer对象，并插入
					StringBuffer sb = new StringBuffer(imgdata[position]);
					sb.insert(0, "http://");//在开头插入指定的字符串
					imgdata[position] = sb.toString();
				}
			}else{
				// A null or empty path becomes "", which is what the loader then receives.
				imgdata[position] = "";
			}
			viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			GlideImgManager.loadImage(mContext, imgdata[position], viewHolder.imageView);
		}
		

	}

	@Override
	public int getItemCount() {
		return data.length;
	}

	private void itemOnClick(final RecyclerView.ViewHolder holder)
	{
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The position is read at click time rather than captured at bind time, so it
				// follows items that have moved since binding.
				int pos = holder.getLayoutPosition();
				mOnRecyclerViewItemListener.onItemClickListener(holder.itemView,pos);
			}
		});
	}

	private void itemOnLongClick(final RecyclerView.ViewHolder holder){
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v)
			{
				int pos = holder.getLayoutPosition();
				mOnRecyclerViewItemListener.onItemLongClickListener(holder.itemView,pos);
				// Returning true consumes the long press, so no click is delivered as well.
				return true;
			}
		});
	}

}
