/*
 * One page of the convenientbanner carousel: it builds a full-page, centre-cropped ImageView, then
 * fills it from an image address through Glide.
 */
package com.cyvebex.peamall.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cyvebex.peamall.glide.GlideImgManager;

/**
 * 轮播图的一页：按地址用 Glide 加载网络图片，铺满整页
 */
public class NetworkImageHolderView implements Holder<String> {

    /**
     * Set in createView and reused by every later UpdateUI call for this holder, so createView
     * must run first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The page's data is the image address; position is not used.
        GlideImgManager.loadImage(context, data, imageView);
    }
}
