/*
 * A bitmap view that scales the image to the view's width and takes whatever height keeps its
 * aspect ratio. setBitmap triggers a new measure and draw; onMeasure works out the height, and
 * onDraw paints the bitmap in horizontal strips at the same scale.
 */
package com.cyvebex.peamall.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 长图：按控件宽度等比缩放，高度随图片，放在 ScrollView 里上下滚动。
 * 图片分成若干段依次画出，每段不超过 SLICE 像素高，免得一次画出的位图超过硬件绘制的尺寸上限。
 */
public class LongImageView extends View {

    /**
     * Height of one strip in bitmap pixels.
     */
    private static final int SLICE = 2048;

    private Bitmap mBitmap;
    /**
     * Bitmap filtering smooths the image when it is scaled.
     */
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();

    public LongImageView(Context context) {
        super(context);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mBitmap != null && mBitmap.getWidth() > 0) {
            // The product is taken in long so that a wide view times a very tall bitmap cannot
            // overflow int; a zero-width bitmap is skipped to avoid dividing by zero.
            height = (int) ((long) width * mBitmap.getHeight() / mBitmap.getWidth());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.getHeight() == 0) {
            return;
        }
        // Example: a bitmap 1000 wide and 5000 high in a view 500 wide gives scale 0.5, source
        // strips 0–2048, 2048–4096 and 4096–5000, and target strips 0–1024, 1024–2048 and
        // 2048–2500.
        float scale = (float) getWidth() / mBitmap.getWidth();
        for (int top = 0; top < mBitmap.getHeight(); top += SLICE) {
            int bottom = Math.min(top + SLICE, mBitmap.getHeight());
            mSrc.set(0, top, mBitmap.getWidth(), bottom);
            // Adjacent strips round the same shared edge, so they meet with no gap.
            mDst.set(0, Math.round(top * scale), getWidth(), Math.round(bottom * scale));
            canvas.drawBitmap(mBitmap, mSrc, mDst, mPaint);
        }
    }
}
