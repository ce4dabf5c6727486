/*
 * A wheel picker that shows VISIBLE rows of text with the selected item in the middle row. mCenter
 * and mOffset hold the whole scroll state: dragging moves mOffset, moves mCenter by one item for
 * each half row passed, and releasing sets mOffset back to 0. Data goes in through clearData and
 * addData, and getCenterItem reads the selection.
 */
package com.cyvebex.peamall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：竖排显示 VISIBLE 行文字，中间一行是选中项。上下拖动换选中项，松手停在最近的一行。
 */
public class WheelView extends View {

    /**
     * An odd count, so one row sits exactly in the middle.
     */
    private static final int VISIBLE = 5;

    /**
     * Items in display order; mCenter is an index into it.
     */
    private final List<String> mData = new ArrayList<>();
    /**
     * 选中项的下标
     */
    private int mCenter;
    /**
     * 拖动中文字相对选中行的偏移（像素），松手归零
     */
    private float mOffset;
    private float mLastY;
    private final int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Each row is 40dp tall, and the default height is VISIBLE rows.
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextSize(17 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(density);
    }

    public void clearData() {
        mData.clear();
        mCenter = 0;
        mOffset = 0;
        invalidate();
    }

    public void addData(String data) {
        mData.add(data);
        invalidate();
    }

    public void setCenterItem(int position) {
        // Clamped into range; with no data, min gives −1 and max brings it back to 0.
        mCenter = Math.max(0, Math.min(position, mData.size() - 1));
        mOffset = 0;
        invalidate();
    }

    /**
     * 选中项，没有数据时为 null
     */
    public Object getCenterItem() {
        // Empty data gives null rather than an index error.
        return mData.isEmpty() ? null : mData.get(mCenter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is whatever the parent offers; height is five rows unless the parent limits or
        // fixes it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // These two lines frame the selected row, half a row above and below the centre.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // With VISIBLE 5 this runs i from −3 to 3, one extra row on each side, so rows sliding in
        // during a drag are drawn too.
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = mCenter + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            // Row i sits i rows from the centre, shifted by the current drag.
            float y = centerY + i * mItemHeight + mOffset;
            // 离中间越远越淡
            float distance = Math.min(1f, Math.abs(y - centerY) / (mItemHeight * (VISIBLE / 2 + 1)));
            mTextPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            mTextPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            canvas.drawText(mData.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // mOffset grows by the movement since the last event, not since the first touch.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 越过半行就换到相邻一项；两端不再越过
                while (mOffset > mItemHeight / 2f && mCenter > 0) {
                    mCenter--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2f && mCenter < mData.size() - 1) {
                    mCenter++;
                    mOffset += mItemHeight;
                }
                // At either end the text cannot be dragged past the first or last item.
                if ((mCenter == 0 && mOffset > 0) || (mCenter >= mData.size() - 1 && mOffset < 0)) {
                    mOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the release as a click for accessibility; no click listener is needed
                // for selection.
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Releasing lands on the item already chosen, since the loops above have already
                // picked the nearest row.
                mOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
