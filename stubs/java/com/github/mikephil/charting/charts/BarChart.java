/*
 * Draws bars scaled to the largest value, with labels above. The library's setData takes a BarData
 * object and its chart also draws axes and a legend; this one takes plain floats and draws only
 * bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart): no registry here
 * serves it. Holds a row of values and draws them as plain bars, each labelled through its
 * ValueFormatter, scaled to the largest value.
 */
public class BarChart extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] values = new float[0];
    private ValueFormatter formatter = new ValueFormatter();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(66, 133, 244));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(float... values) {
        this.values = values == null ? new float[0] : values.clone();
        invalidate();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.length == 0) return;
        float max = 0;
        for (float v : values) max = Math.max(max, v);
        if (max <= 0) max = 1;
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float top = getPaddingTop() + textPaint.getTextSize();
        float bottom = getHeight() - getPaddingBottom();
        float slot = width / values.length;
        for (int i = 0; i < values.length; i++) {
            float v = Math.max(0, values[i]);
            float barTop = bottom - (bottom - top) * (v / max);
            float x = left + slot * i;
            canvas.drawRect(x + slot * 0.15f, barTop, x + slot * 0.85f, bottom, barPaint);
            canvas.drawText(formatter.getFormattedValue(values[i]), x + slot / 2, barTop - 4, textPaint);
        }
    }
}
