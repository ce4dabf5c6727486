/*
 * Recomputes its geometry from the current size on every draw and every tap, so size, the legend
 * flag and the slice count shape both painting and hit-testing. onDraw sums the values, sweeps the
 * slices in list order, covers the middle with a white disc, writes the two title lines and then
 * the optional legend. indexAt repeats the same sums and angles to map a touch back to a slice.
 * setData, setTitleText and enableLegend each call invalidate.
 */
package com.cyvebex.peamall.plan.shell9.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形饼图：每块按数值占比从正上方顺时针画，中间空心处写标题（数值一行、说明一行，也作为无障碍描述）。
 * 点某一块回调它在 setData 列表里的序号，点中间回调 CENTER（10000）。enableLegend(true) 时在图下逐行列出各块的颜色和名称。
 */
public class PieChart extends View {

    /**
     * 点中间空心处时回调的序号
     */
    public static final int CENTER = 10000;

    private List<IPieElement> mData = new ArrayList<>();
    /**
     * Title strings start empty, so drawing before setTitleText writes nothing in the middle.
     */
    private String mTitleValue = "";
    private String mTitleCaption = "";
    /**
     * The legend is on by default, so its rows take space below the ring unless it is disabled.
     */
    private boolean mLegend = true;
    private OnItemClickListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Screen density, used to scale every fixed size here from dp to pixels.
     */
    private final float mDensity;

    private float mCx, mCy, mRadius;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Centre alignment puts title text on mCx. The legend switches alignment to LEFT and then
        // restores it.
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    public void setData(List<IPieElement> data) {
        // Stored by reference, so later edits to the list show only at the next draw.
        mData = data;
        invalidate();
    }

    /**
     * 中间的标题：value 大字，caption 小字在下
     */
    public void setTitleText(String value, String caption) {
        mTitleValue = value;
        mTitleCaption = caption;
        // The description reads caption first and value second, the reverse of the order on
        // screen.
        setContentDescription(caption + " " + value);
        invalidate();
    }

    public void enableLegend(boolean enable) {
        mLegend = enable;
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private float legendRow() {
        // Each legend row is 18dp tall, and measureChart reserves one row per slice.
        return 18 * mDensity;
    }

    private void measureChart() {
        float legendHeight = mLegend ? mData.size() * legendRow() : 0;
        mCx = getWidth() / 2f;
        // With width 1080, height 1200, density 3 and four legend rows, the legend takes 216 px.
        // min(1080, 984) / 2 − 24 gives a radius of 468, and the centre sits at y 492. max(0, …)
        // stops the radius going negative on tiny views.
        mRadius = Math.max(0, Math.min(getWidth(), getHeight() - legendHeight) / 2f - 8 * mDensity);
        mCy = (getHeight() - legendHeight) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        measureChart();
        float total = 0;
        for (IPieElement e : mData) {
            // If every value is 0, total stays 0, every sweep becomes 0, and only the hole and
            // titles are drawn.
            total += e.getValue();
        }
        mOval.set(mCx - mRadius, mCy - mRadius, mCx + mRadius, mCy + mRadius);
        // Canvas angles run clockwise from three o'clock, so −90 starts the first slice straight
        // up.
        float start = -90;
        for (IPieElement e : mData) {
            float sweep = total > 0 ? e.getValue() / total * 360 : 0;
            // Color.parseColor throws IllegalArgumentException on a string it can't read, so every
            // element needs a colour such as "#5B89F3".
            mPaint.setColor(Color.parseColor(e.getColor()));
            canvas.drawArc(mOval, start, sweep, true, mPaint);
            start += sweep;
        }
        mPaint.setColor(Color.WHITE);
        // The hole uses 0.6 of the radius, the same factor indexAt uses to detect CENTER.
        canvas.drawCircle(mCx, mCy, mRadius * 0.6f, mPaint);

        mTextPaint.setTextSize(20 * mDensity);
        // The value's baseline sits on the centre and the caption's baseline 20dp lower.
        canvas.drawText(mTitleValue, mCx, mCy, mTextPaint);
        mTextPaint.setTextSize(13 * mDensity);
        canvas.drawText(mTitleCaption, mCx, mCy + 20 * mDensity, mTextPaint);

        if (mLegend) {
            // Legend rows start 8dp below the bottom of the ring.
            float y = mCy + mRadius + 8 * mDensity;
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (IPieElement e : mData) {
                mPaint.setColor(Color.parseColor(e.getColor()));
                // A 10dp square colour swatch, with its name starting 6dp to its right.
                canvas.drawRect(mCx - 40 * mDensity, y + 4 * mDensity, mCx - 30 * mDensity, y + 14 * mDensity, mPaint);
                canvas.drawText(e.getDescription(), mCx - 24 * mDensity, y + 14 * mDensity, mTextPaint);
                y += legendRow();
            }
            // Restored because mTextPaint is shared, and the titles on the next draw expect centre
            // alignment.
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                int index = indexAt(event.getX(), event.getY());
                if (index >= 0 && mListener != null) {
                    mListener.onItemClick(index);
                }
                // Runs on every release, even outside the ring, so click handling and
                // accessibility still see the tap.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 某点落在哪块上：中间空心处为 CENTER，圆外为 -1
     */
    private int indexAt(float x, float y) {
        measureChart();
        float dx = x - mCx;
        float dy = y - mCy;
        double distance = Math.sqrt(dx * dx + dy * dy);
        // A touch in the hole reports CENTER even when the chart has no data.
        if (distance <= mRadius * 0.6f) {
            return CENTER;
        }
        if (distance > mRadius) {
            return -1;
        }
        // 从正上方顺时针量的角度
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        float total = 0;
        for (IPieElement e : mData) {
            total += e.getValue();
        }
        float start = 0;
        for (int i = 0; i < mData.size(); i++) {
            // Running end angle of each slice. Values 1, 1 and 2 give ends at 90, 180 and 360, so
            // an angle of 200 falls in slice 2.
            start += total > 0 ? mData.get(i).getValue() / total * 360 : 0;
            if (angle < start) {
                return i;
            }
        }
        // Reached when total is 0, or when rounding leaves the angle just past the last end.
        return -1;
    }
}
