package com.cyvebex.peamall.plan.second;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round budget gauge of the month ledger: water fills the circle to the given level (0..1, e.g.
 * the unspent share of the budget) and moves in a wave while started; a caption and an amount are
 * written in the middle, and are also the view's content description.
 */
public class WaterWaveView extends View {

    /**
     * Milliseconds between wave frames, about 25 frames a second.
     */
    private static final int WAVE_DELAY = 40;

    private float mWaterLevel = 1f;
    private String mAmount = "";
    private String mCaption = "";
    private float mPhase = 0f;
    private boolean isWaving = false;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private final float mCaptionSize;
    private final float mAmountSize;

    /**
     * Each tick advances the wave by 0.15 rad. At 40 ms that is about 3.75 rad a second, one full
     * cycle in roughly 1.7 s. The runnable reposts itself only while isWaving.
     */
    private final Runnable mWaveRunnable = new Runnable() {
        @Override
        public void run() {
            mPhase += 0.15f;
            invalidate();
            if (isWaving) {
                postDelayed(this, WAVE_DELAY);
            }
        }
    };

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(Color.parseColor("#FFE9D2"));
        mWavePaint.setColor(Color.parseColor("#F08C1E"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        // ContextHelper.init must have run before this view is built, or the size lookup has no
        // context.
        mCaptionSize = ContextHelper.dp2px(14);
        mAmountSize = ContextHelper.dp2px(18);
    }

    /**
     * @param level   water height as a share of the circle, 0 empty to 1 full
     * @param amount  the figure shown under the caption, may be ""
     * @param caption the text shown in the middle
     */
    public void setmWaterLevel(float level, String amount, String caption) {
        // Clamped, so 1.2 draws full and -0.3 draws empty.
        mWaterLevel = Math.max(0f, Math.min(1f, level));
        mAmount = amount;
        mCaption = caption;
        setContentDescription(amount == null || amount.length() == 0 ? caption : caption + " " + amount);
        invalidate();
    }

    public void startWave() {
        // The guard keeps a second call from posting a second runnable, which would double the
        // wave speed.
        if (!isWaving) {
            isWaving = true;
            postDelayed(mWaveRunnable, WAVE_DELAY);
        }
    }

    public void stopWave() {
        isWaving = false;
        // Both steps are needed: the flag stops a running tick from reposting, and removeCallbacks
        // drops a post already queued.
        removeCallbacks(mWaveRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop once the view is off screen.
        stopWave();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float radius = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);

        // Water: a sine-topped area from the level line down, clipped to the circle.
        float top = cy + radius - 2 * radius * mWaterLevel;
        // There is no wave when empty or full, so a full circle shows no gaps at the top and an
        // empty one no crest at the bottom. Otherwise the amplitude is 6% of the radius, e.g. 6 px
        // for r = 100.
        float amplitude = mWaterLevel <= 0f || mWaterLevel >= 1f ? 0f : radius * 0.06f;
        mWavePath.reset();
        mWavePath.moveTo(cx - radius, cy + radius);
        // Steps are 4 px. (x - cx) / radius runs -1..1, so the sine spans two full periods across
        // the diameter.
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            float y = top + amplitude * (float) Math.sin((x - cx) / radius * Math.PI * 2 + mPhase);
            mWavePath.lineTo(x, y);
        }
        // Drops to the bottom-right corner even when the last 4 px step stopped short of the edge.
        mWavePath.lineTo(cx + radius, cy + radius);
        mWavePath.close();
        Path circle = new Path();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // The clip keeps the rectangle-based water inside the circle, and save/restore removes it
        // before the text is drawn.
        canvas.clipPath(circle);
        canvas.drawPath(mWavePath, mWavePaint);
        canvas.restore();

        // White on the water when more than half full, orange on the pale circle otherwise.
        mTextPaint.setColor(mWaterLevel > 0.5f ? Color.WHITE : Color.parseColor("#F08C1E"));
        mTextPaint.setTextSize(mCaptionSize);
        if (mAmount == null || mAmount.length() == 0) {
            // The caption alone has its baseline a third of the text size below centre, which
            // looks about vertically centred.
            canvas.drawText(mCaption, cx, cy + mCaptionSize / 3, mTextPaint);
        } else {
            // With an amount, the caption sits above centre and the amount one amount-size below
            // it.
            canvas.drawText(mCaption, cx, cy - mCaptionSize / 2, mTextPaint);
            mTextPaint.setTextSize(mAmountSize);
            canvas.drawText(mAmount, cx, cy + mAmountSize, mTextPaint);
        }
    }
}
