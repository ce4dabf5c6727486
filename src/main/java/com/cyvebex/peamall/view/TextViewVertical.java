/*
 * A view that lays text out in vertical columns from right to left. Each measure pass splits the
 * text into columns sized to the height, sets the width from the column count, and tells the
 * handler when that width changes. onDraw then paints the stored columns one character per cell.
 */
package com.cyvebex.peamall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排文字：从右往左一列列写，列满或遇到换行另起一列。
 * 宽度随列数变化，放在 HorizontalScrollView 里；排好后给 handler 发 what=1，让外面滚到最右边（正文开头）。
 */
public class TextViewVertical extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mLineWidth;//每列宽度（像素）
    private int mTextWidth;//全部列的总宽度
    private Handler mHandler;
    /**
     * Rebuilt on every measure and read by onDraw, so drawing uses the split made by the last
     * measure.
     */
    private final List<String> mColumns = new ArrayList<>();

    public TextViewVertical(Context context) {
        this(context, null);
    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF333333);
        // By default a column is 1.6 times the text size wide; setLineWidth replaces this.
        mLineWidth = (int) (mPaint.getTextSize() * 1.6f);
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        requestLayout();
        invalidate();
    }

    /**
     * Width of the columns alone, without padding, as of the last measure.
     */
    public int getTextWidth() {
        return mTextWidth;
    }

    /**
     * 按可用高度把文字分列：每列最多 rows 个字，换行符另起一列
     */
    private void splitColumns(int height) {
        mColumns.clear();
        float charHeight = mPaint.getFontSpacing();
        // Characters that fit in one column, never fewer than 1, so the split always moves
        // forward.
        int rows = Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / charHeight));
        // The limit −1 keeps trailing empty lines; the do-while gives an empty line one empty
        // column. With rows 3, "abcde\nf" becomes "abc", "de", "f".
        for (String line : mText.split("\n", -1)) {
            do {
                int end = Math.min(rows, line.length());
                mColumns.add(line.substring(0, end));
                line = line.substring(end);
            } while (line.length() > 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        splitColumns(height);
        int textWidth = mColumns.size() * mLineWidth;
        int width = Math.max(textWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        // An exact width larger than the text still wins, so short text sits on the right of a
        // wide view.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = Math.max(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, height);
        // The message goes out only when the width changes, not on every measure.
        if (textWidth != mTextWidth) {
            mTextWidth = textWidth;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float charHeight = mPaint.getFontSpacing();
        // The first column goes at the right edge, and each later one moves one column width to
        // the left.
        float x = getWidth() - getPaddingRight() - mLineWidth;
        for (String column : mColumns) {
            // Subtracting the negative ascent puts the first glyph's top at the top padding.
            float y = getPaddingTop() - fm.ascent;
            for (int i = 0; i < column.length(); i++) {
                String ch = column.substring(i, i + 1);
                // Each character is centred across the column by its own measured width.
                canvas.drawText(ch, x + (mLineWidth - mPaint.measureText(ch)) / 2, y, mPaint);
                y += charHeight;
            }
            x -= mLineWidth;
        }
    }
}
