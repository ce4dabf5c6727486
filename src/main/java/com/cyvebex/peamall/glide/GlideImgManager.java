/*
 * Loads images into ImageViews through Glide, either unchanged or center-cropped and then clipped
 * by the nested RoundTransform to a rounded rectangle or a circle. Each public method starts a new
 * Glide request bound to the given Context. The rounded and circular variants chain CenterCrop
 * before RoundTransform, so the clipping works on the bitmap that has already been cropped.
 */
package com.cyvebex.peamall.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide 图片加载：原图、圆角、圆形
 */
public class GlideImgManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆角 4dp
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, 4)).into(imageView);
    }

    /**
     * 圆角 10dp
     */
    public static void loadRoundCornerImage2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, 10)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // The -1 radius selects the circle branch in RoundTransform.transform; any negative value
        // would do the same.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, -1)).into(imageView);
    }

    /**
     * 把图片裁成圆角矩形；radiusDp 小于 0 时裁成圆形
     */
    private static class RoundTransform extends BitmapTransformation {

        private final int radiusDp;
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            this.radiusDp = radiusDp;
            // Converts dp to pixels once, up front: at density 3.0, 4dp gives 12px and 10dp gives
            // 30px. For a negative radiusDp the product is negative, and transform does not use
            // it.
            this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int width = source.getWidth();
            int height = source.getHeight();
            // Reuses a pooled ARGB_8888 bitmap of the source size when one is free. The pool may
            // return null, hence the fallback to a new bitmap. The output is sized like the source
            // bitmap.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // A negative radiusDp means circle. For a 150x150 bitmap r is 75, so the rounded
            // rectangle becomes a full circle. On a 200x150 bitmap the same rule rounds the short
            // ends fully instead.
            float r = radiusDp < 0 ? Math.min(width, height) / 2f : radius;
            // The shader paints source pixels only inside the rounded rectangle, so nothing is
            // drawn outside the corners.
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key. Including radiusDp keeps the 4dp, 10dp and
            // circle results from sharing cached bitmaps.
            return "GlideImgManager.RoundTransform(" + radiusDp + ")";
        }
    }
}
