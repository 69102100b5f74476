// Stand-in for MPAndroidChart's BarChart: draws one bar per entry of its BarData, its height
// proportional to the entry's value (from 0 up to the highest value), with the value written above
// it, the x axis under the bars labelled by the XAxis's ValueFormatter, and the left/right axis
// lines where they are enabled. animateY grows the bars. It has no legend, description, bar
// shadow, grid background or grid lines (the legend and description can only be switched off),
// and no zoom, drag or tap highlight.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private BarData data;
    private float extraBottomOffset;
    private float phaseY = 1f;
    // The axis range, from notifyDataSetChanged.
    private float xMin;
    private float xMax;
    private float yMax = 1f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return data;
    }

    /** Recomputes the axis range from the data. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        xMin = data.getXMin() - data.getBarWidth() / 2;
        xMax = data.getXMax() + data.getBarWidth() / 2;
        // 10% room above the highest bar.
        yMax = data.getYMax() > 0 ? data.getYMax() * 1.1f : 1f;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    // This chart draws no bar shadows and no grid background, and always writes the values above
    // the bars; the settings are accepted as the callers give them.
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Extra room under the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    // This chart has no gestures to switch; the settings are accepted as the callers give them.
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /** Grows the bars from 0 to their values over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        float valueTextSize = 9 * density;
        float xTextSize = xAxis.getTextSize() * density;
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = new RectF(5 * density,
                valueTextSize + 5 * density,
                getWidth() - 5 * density,
                getHeight() - xTextSize - xAxis.getYOffset() * density - extraBottomOffset * density);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        drawYAxis(canvas, axisLeft, content, content.left);
        drawYAxis(canvas, axisRight, content, content.right);

        // Bars and their values.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(valueTextSize);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float left = toX(content, e.getX() - data.getBarWidth() / 2);
                float right = toX(content, e.getX() + data.getBarWidth() / 2);
                float top = toY(content, e.getY() * phaseY);
                paint.setShader(new LinearGradient(left, content.bottom, left, top,
                        set.getGradientStartColor(), set.getGradientEndColor(), Shader.TileMode.MIRROR));
                canvas.drawRect(left, top, right, content.bottom, paint);
                paint.setShader(null);
                paint.setColor(Color.BLACK);
                canvas.drawText(format(e.getY()), (left + right) / 2, top - 3 * density, paint);
            }
        }

        // X axis: line and labels.
        if (xAxis.isEnabled()) {
            paint.setColor(Color.GRAY);
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
            paint.setTextSize(xTextSize);
            float interval = Math.max(xAxis.getGranularity(),
                    (float) Math.ceil((data.getXMax() - data.getXMin() + 1) / Math.max(xAxis.getLabelCount(), 1)));
            ValueFormatter formatter = xAxis.getValueFormatter();
            for (float x = data.getXMin(); x <= data.getXMax(); x += interval) {
                float px = toX(content, x);
                paint.setColor(xAxis.getTextColor());
                String label = formatter != null ? formatter.getFormattedValue(x) : format(x);
                canvas.drawText(label, px, content.bottom + xAxis.getYOffset() * density + xTextSize, paint);
            }
        }
    }

    /** An enabled value axis: its line at x. */
    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, float x) {
        if (!axis.isEnabled()) {
            return;
        }
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private float toX(RectF content, float x) {
        float range = xMax - xMin;
        return content.left + (range <= 0 ? 0.5f : (x - xMin) / range) * content.width();
    }

    private float toY(RectF content, float y) {
        return content.bottom - y / yMax * content.height();
    }

    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
