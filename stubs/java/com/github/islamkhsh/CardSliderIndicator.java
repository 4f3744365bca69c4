/*
 * Draws one dot per page of the first CardSliderViewPager it finds by searching outwards from its
 * parent when attached, and redraws on that pager's change callbacks; with no such pager in the
 * layout it draws no dots and measures only its padding wide.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Stand-in for CardSlider's CardSliderIndicator (com.github.islamkhsh:cardslider): no registry
 * here serves it. Draws one dot per page of the nearest CardSliderViewPager in its layout (found
 * when attached, searching outwards from its parent), the current page's dot dark; at most
 * setIndicatorsToShow(n) dots at a time, in a window that follows the current page.
 */
public class CardSliderIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private final float gap;
    private final Runnable redraw = this::refresh;
    private CardSliderViewPager pager;
    private int indicatorsToShow = -1;

    public CardSliderIndicator(Context context) {
        this(context, null);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dot = 8 * density;
        gap = 6 * density;
    }

    /** How many dots show at once; a negative number shows one for every page. */
    public void setIndicatorsToShow(int indicatorsToShow) {
        this.indicatorsToShow = indicatorsToShow;
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); p instanceof ViewGroup && pager == null; p = p.getParent()) {
            pager = find((ViewGroup) p);
        }
        if (pager != null) pager.addChangeListener(redraw);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) pager.removeChangeListener(redraw);
        pager = null;
        super.onDetachedFromWindow();
    }

    private static CardSliderViewPager find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CardSliderViewPager) return (CardSliderViewPager) child;
            if (child instanceof ViewGroup) {
                CardSliderViewPager found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int shown() {
        int count = pager == null ? 0 : pager.getItemCount();
        return indicatorsToShow < 0 ? count : Math.min(count, indicatorsToShow);
    }

    private void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = shown();
        int w = (int) (n * dot + Math.max(0, n - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) dot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = shown();
        if (n == 0) return;
        int count = pager.getItemCount();
        int current = pager.getCurrentItem();
        int first = Math.max(0, Math.min(current - n / 2, count - n));
        float total = n * dot + (n - 1) * gap;
        float x = (getWidth() - total) / 2 + dot / 2;
        float y = getHeight() / 2f;
        for (int i = first; i < first + n; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, y, dot / 2, paint);
            x += dot + gap;
        }
    }
}
