package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for AutoImageSlider's SliderView (com.smarteist:autoimageslider): no registry here
 * serves it. A FrameLayout holding a ViewPager that shows its SliderViewAdapter's slides, with a
 * row of dots at the bottom (current slide in the selected colour). After startAutoCycle() it
 * turns to the next slide every setScrollTimeInSec(n) seconds while attached to a window, in the
 * setAutoCycleDirection(d) direction: 0 forwards, 1 backwards, 2 back and forth.
 */
public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private final Dots dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dots.requestLayout();
            dots.invalidate();
        }
    };
    private SliderViewAdapter<?> adapter;
    private int direction = 0;
    private boolean forward = true;
    private int scrollTimeInSec = 2;
    private boolean cycling;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(dots, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        pager.setAdapter(adapter);
        observer.onChanged();
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        // Only WORM changes the indicator here, and it just draws the current dot stretched, with
        // no motion between slides; the library animates its indicator as the pages turn.
        dots.worm = animation == IndicatorAnimationType.WORM;
        observer.onChanged();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        dots.worm = animation == IndicatorAnimations.WORM;
        observer.onChanged();
    }

    /** SIMPLETRANSFORMATION: the pager's own sideways slide, with no page transformer. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The animation argument is ignored, so every choice gets the same default slide; the
        // library sets a page transformer that matches the chosen animation.
        pager.setPageTransformer(false, null);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        dots.selectedColor = color;
        dots.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        dots.unselectedColor = color;
        dots.invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        if (cycling) schedule();
    }

    public void startAutoCycle() {
        cycling = true;
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(step);
        if (cycling && isAttachedToWindow() && scrollTimeInSec > 0) {
            handler.postDelayed(step, scrollTimeInSec * 1000L);
        }
    }

    private void step() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (direction == 1) {
                next = (current - 1 + count) % count;
            } else if (direction == 2) {
                if (current == count - 1) forward = false;
                else if (current == 0) forward = true;
                next = forward ? current + 1 : current - 1;
            } else {
                next = (current + 1) % count;
            }
            pager.setCurrentItem(next, true);
        }
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    /** One dot per slide; the current one in the selected colour (stretched for WORM). */
    private final class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final float dot;
        private final float gap;
        int selectedColor = Color.WHITE;
        int unselectedColor = Color.GRAY;
        boolean worm;

        Dots(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            dot = 6 * density;
            gap = 6 * density;
        }

        private int count() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int n = count();
            int w = (int) (n * dot + Math.max(0, n - 1) * gap + (worm && n > 0 ? dot : 0));
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((int) dot, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = count();
            int current = pager.getCurrentItem();
            float x = 0;
            for (int i = 0; i < n; i++) {
                boolean selected = i == current;
                float w = selected && worm ? 2 * dot : dot;
                paint.setColor(selected ? selectedColor : unselectedColor);
                rect.set(x, 0, x + w, dot);
                canvas.drawRoundRect(rect, dot / 2, dot / 2, paint);
                x += w + gap;
            }
        }
    }
}
