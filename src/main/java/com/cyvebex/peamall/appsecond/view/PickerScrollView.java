/*
 * Draws a vertical wheel of Pickers texts and moves the selection by dragging. onTouchEvent turns
 * finger movement into an offset, mMoveLen, and steps mCurrentSelected each time the offset passes
 * half an item. onDraw paints the selected text at the centre, shifted by that offset, with up to
 * two neighbours on each side. On release the offset returns to zero and the listener gets the
 * selected entry.
 */
package com.cyvebex.peamall.appsecond.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyvebex.peamall.appsecond.bean.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：上下拖动换一项，抬手时把选中项告诉监听者
 */
public class PickerScrollView extends View {

    private List<Pickers> mDataList = new ArrayList<>();
    /**
     * Index into mDataList of the entry drawn at the centre.
     */
    private int mCurrentSelected;
    private float mItemHeight;
    /** How far the items are dragged from their resting place. */
    private float mMoveLen;
    private float mLastDownY;
    private Paint mPaint;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Row spacing is 40dp in pixels, for example 80 px at density 2; the text size starts at
        // 16dp.
        mItemHeight = 40 * density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setTextSize(16 * density);
    }

    public void setData(List<Pickers> datas) {
        mDataList = datas;
        // New data always restarts at the first entry.
        mCurrentSelected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        mCurrentSelected = selected;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f + mMoveLen;
        float baseTextSize = mPaint.getTextSize();
        // The selected item in the middle, up to two more on each side, smaller and fainter.
        for (int i = -2; i <= 2; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            // Example: neighbours one row away draw at 0.8 of the size with alpha 204, and those
            // two rows away at 0.6 with alpha 153.
            float scale = 1f - 0.2f * Math.abs(i);
            // A copy, so the shrunk size and alpha never change the shared base paint.
            Paint paint = new Paint(mPaint);
            paint.setTextSize(baseTextSize * scale);
            paint.setAlpha((int) (255 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent, a negative sum for normal fonts, lowers the
            // baseline so the text is centred on its row instead of sitting above it.
            float y = centerY + i * mItemHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mDataList.get(index).getShowConetnt(), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is measured from the previous event, not from the press, so each MOVE
                // adds only the new distance.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Dragging down by half an item brings the previous item to the middle, up the next.
                while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped, so the selected entry snaps back to the centre.
                mMoveLen = 0;
                invalidate();
                // The size check keeps an empty list from reaching the listener.
                if (mSelectListener != null && mCurrentSelected < mDataList.size()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        // Consuming every event, DOWN included, is what makes the view receive the later MOVE and
        // UP events of the gesture.
        return true;
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
