/*
 * The library's setData takes a PieData object and by default leaves a hole in the centre; this
 * one takes floats and fills a whole disc, with negative values counted as zero.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart): no registry here
 * serves it. Holds a list of values and draws each as a slice of a plain circle, in proportion
 * to the total.
 */
public class PieChart extends View {
    private static final int[] COLORS = {
            Color.rgb(66, 133, 244), Color.rgb(219, 68, 55), Color.rgb(244, 180, 0),
            Color.rgb(15, 157, 88), Color.rgb(171, 71, 188), Color.rgb(0, 172, 193)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float[] values = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(float... values) {
        this.values = values == null ? new float[0] : values.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (float v : values) total += Math.max(0, v);
        if (total <= 0) return;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2;
        float top = getPaddingTop() + (h - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            float sweep = 360 * Math.max(0, values[i]) / total;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
