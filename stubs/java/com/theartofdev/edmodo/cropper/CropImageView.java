package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-
 * cropper): no registry here serves it. Shows a bitmap fitted to the view with a crop window on
 * it (starting at the middle 80%), the outside dimmed and, with Guidelines.ON, thirds drawn in
 * it. A finger on a corner resizes the window, elsewhere inside it moves it; with multi-touch
 * on, two fingers resize it about its centre. getCroppedImage() cuts the window out of the bitmap.
 */
public class CropImageView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final RectF image = new RectF();
    private final RectF window = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final float touchRadius;
    private final float minSize;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.OFF;
    private boolean multiTouchEnabled;
    private int corner = -1;
    private boolean moving;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.argb(170, 255, 255, 255));
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float cx = window.centerX();
                float cy = window.centerY();
                float hw = window.width() * detector.getScaleFactor() / 2;
                float hh = window.height() * detector.getScaleFactor() / 2;
                window.set(cx - hw, cy - hh, cx + hw, cy + hh);
                keepInside();
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    /** The part of the bitmap under the crop window, or null before a bitmap is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || image.isEmpty()) return null;
        float scale = bitmap.getWidth() / image.width();
        int x = clamp(Math.round((window.left - image.left) * scale), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round((window.top - image.top) * scale), 0, bitmap.getHeight() - 1);
        int w = clamp(Math.round(window.width() * scale), 1, bitmap.getWidth() - x);
        int h = clamp(Math.round(window.height() * scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            image.setEmpty();
            window.setEmpty();
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        window.set(image);
        window.inset(w * 0.1f, h * 0.1f);
    }

    /** Keeps the window within the image and no smaller than minSize (or the image). */
    private void keepInside() {
        float minW = Math.min(minSize, image.width());
        float minH = Math.min(minSize, image.height());
        if (window.width() < minW) window.right = window.left + minW;
        if (window.height() < minH) window.bottom = window.top + minH;
        if (window.width() > image.width()) window.right = window.left + image.width();
        if (window.height() > image.height()) window.bottom = window.top + image.height();
        if (window.left < image.left) window.offset(image.left - window.left, 0);
        if (window.top < image.top) window.offset(0, image.top - window.top);
        if (window.right > image.right) window.offset(image.right - window.right, 0);
        if (window.bottom > image.bottom) window.offset(0, image.bottom - window.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || image.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, image, null);
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, linePaint);
                canvas.drawLine(window.left, y, window.right, y, linePaint);
            }
        }
        canvas.drawRect(window, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || image.isEmpty()) return false;
        if (multiTouchEnabled) {
            scaleDetector.onTouchEvent(event);
            if (event.getPointerCount() > 1) {
                corner = -1;
                moving = false;
                return true;
            }
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners and the inside of the window respond to a finger here; the
                // library also lets a single edge be dragged on its own.
                corner = cornerAt(x, y);
                moving = corner < 0 && window.contains(x, y);
                lastX = x;
                lastY = y;
                return corner >= 0 || moving;
            case MotionEvent.ACTION_MOVE:
                if (corner >= 0) {
                    if (corner == 0 || corner == 2) window.left = Math.min(x, window.right - minSize);
                    else window.right = Math.max(x, window.left + minSize);
                    if (corner == 0 || corner == 1) window.top = Math.min(y, window.bottom - minSize);
                    else window.bottom = Math.max(y, window.top + minSize);
                } else if (moving) {
                    window.offset(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                keepInside();
                invalidate();
                return true;
            default:
                corner = -1;
                moving = false;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, or -1 for none. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.left, window.bottom}, {window.right, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touchRadius && Math.abs(y - corners[i][1]) <= touchRadius) return i;
        }
        return -1;
    }

    /** Whether the crop window shows lines at its thirds. */
    public enum Guidelines {
        /**
         * Only OFF and ON exist here; the library also has ON_TOUCH, which shows the lines only
         * while the crop window is being touched.
         */
        OFF, ON
    }
}
