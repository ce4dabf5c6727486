/*
 * Lays the pie out on every draw and on each press: measure fits it above the height drawLegend
 * reports, and onDraw sweeps each slice's share of 360 degrees onward from the rotation angle. A
 * press records the start angle. A move past the touch slop turns the pie, and a tap goes to
 * selectAt, which finds the slice by angle and toggles the selection.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's PieChart: a plain view that draws the slices of the PieData it is
 * given (each slice's angle proportional to its value, in the data set's colours, starting at the
 * rotation angle), the value on each slice, an optional hole with the centre text, and the legend
 * below. A drag turns it when rotation is on; a tap selects a slice (it moves out by the selection
 * shift) and tells the OnChartValueSelectedListener. getData() gives back what was set.
 */
public class PieChart extends View {

    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;

    private boolean usePercentValues;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawEntryLabels = true;
    private CharSequence centerText;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int highlighted = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float centerX, centerY, radius;
    private float downX, downY, downAngle, downRotation;
    private boolean dragged;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Values are written as their share of the total, in percent. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** Kept; this stand-in turns only while dragged, with no fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** The older name of setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Selects the slice of the first highlight; null or empty clears the selection. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is used here, while the library highlights every entry in the
        // array.
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn with null data or no entries, whereas the library draws its no-data
        // text when the data is null.
        if (data == null || data.getDataSet().getEntryCount() == 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        measure(set);
        float shift = dp(set.getSelectionShift());
        float sum = total(set);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sum > 0 ? 360f * entry.getY() / sum : 0;
            double mid = Math.toRadians(angle + sweep / 2);
            float out = i == highlighted ? shift : 0;
            float cx = centerX + (float) Math.cos(mid) * out;
            float cy = centerY + (float) Math.sin(mid) * out;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // The gap is painted as a line in the hole colour, or white without a hole, along each
            // slice's start edge, while the library leaves an empty gap between slices.
            if (set.getSliceSpace() > 0 && set.getEntryCount() > 1) {
                paint.setColor(drawHole ? holeColor : Color.WHITE);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                double a = Math.toRadians(angle);
                canvas.drawLine(centerX, centerY, centerX + (float) Math.cos(a) * (radius + shift),
                        centerY + (float) Math.sin(a) * (radius + shift), paint);
            }
            float textRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.7f;
            float tx = cx + (float) Math.cos(mid) * textRadius;
            float ty = cy + (float) Math.sin(mid) * textRadius;
            float value = usePercentValues && sum > 0 ? entry.getY() / sum * 100f : entry.getY();
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            canvas.drawText(text, tx, ty, textPaint);
            if (drawEntryLabels && entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), tx, ty + textPaint.getTextSize(), textPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(dp(14));
            canvas.drawText(centerText.toString(), centerX, centerY + textPaint.getTextSize() / 3, textPaint);
        }
        // The legend always sits centred along the bottom, because its position, direction and
        // form are never read, unlike in the library, which places and shapes the legend by them.
        drawLegend(canvas, set, true);
    }

    /** Where the pie goes: above the legend, inside the padding and extra offsets. */
    private void measure(PieDataSet set) {
        float left = getPaddingLeft() + dp(offsetLeft);
        float top = getPaddingTop() + dp(offsetTop);
        float right = getWidth() - getPaddingRight() - dp(offsetRight);
        float bottom = getHeight() - getPaddingBottom() - dp(offsetBottom) - drawLegend(null, set, false);
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2 - dp(set.getSelectionShift()));
    }

    /** Lays out (and with draw, draws) the legend centred along the bottom; returns its height. */
    private float drawLegend(Canvas canvas, PieDataSet set, boolean draw) {
        float form = dp(legend.getFormSize());
        float gap = dp(legend.getXEntrySpace());
        textPaint.setTextSize(dp(12));
        float lineHeight = Math.max(form, textPaint.getTextSize()) + dp(legend.getYEntrySpace());
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        int lines = 1;
        float x = 0;
        float[] starts = new float[set.getEntryCount()];
        int[] rows = new int[set.getEntryCount()];
        float[] lineWidths = new float[set.getEntryCount() + 1];
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float w = form + gap / 2 + textPaint.measureText(label == null ? "" : label);
            if (x > 0 && x + w > width && legend.isWordWrapEnabled()) {
                lines++;
                x = 0;
            }
            starts[i] = x;
            rows[i] = lines - 1;
            lineWidths[lines - 1] = x + w;
            x += w + gap;
        }
        float height = lines * lineHeight + dp(4);
        if (draw) {
            float top = getHeight() - getPaddingBottom() - height;
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float lx = getPaddingLeft() + (width - lineWidths[rows[i]]) / 2 + starts[i];
                float ly = top + rows[i] * lineHeight;
                paint.setColor(set.getColor(i));
                canvas.drawRect(lx, ly, lx + form, ly + form, paint);
                String label = set.getEntryForIndex(i).getLabel();
                canvas.drawText(label == null ? "" : label, lx + form + gap / 2, ly + form, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        return height;
    }

    private float angleAt(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (float) ((a + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                measure(data.getDataSet());
                downX = event.getX();
                downY = event.getY();
                downAngle = angleAt(downX, downY);
                downRotation = rotationAngle;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragged = true;
                }
                if (dragged && rotationEnabled) {
                    rotationAngle = (downRotation + angleAt(event.getX(), event.getY()) - downAngle + 360) % 360;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && highlightPerTap) {
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void selectAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        double distance = Math.hypot(x - centerX, y - centerY);
        int index = -1;
        float sum = total(set);
        if (distance <= radius && !(drawHole && distance < radius * holeRadius / 100f) && sum > 0) {
            float angle = (angleAt(x, y) - rotationAngle + 720) % 360;
            float start = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                start += 360f * set.getEntryForIndex(i).getY() / sum;
                if (angle < start) {
                    index = i;
                    break;
                }
            }
        }
        highlighted = index == highlighted ? -1 : index;
        invalidate();
        if (selectionListener != null) {
            if (highlighted >= 0) {
                selectionListener.onValueSelected(set.getEntryForIndex(highlighted), new Highlight(highlighted, 0));
            } else {
                selectionListener.onNothingSelected();
            }
        }
    }
}
