/*
 * A SurfaceView with a transparent pixel format that the user can resize by pinching. onTouchEvent
 * passes every touch to a scale detector and a gesture detector. ScaleListener multiplies a stored
 * width and height by each scale step and applies them through setFixedVideoSize, which changes
 * the surface buffer size. Each scale callback clears the three fill-mode flags and sets
 * customScale. Double taps are only logged.
 */
package com.cybefen.clplayer.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

public class ResizeSurfaceView extends SurfaceView {

    public boolean customScale;

    public boolean keepAspectRatio;
    public boolean cropToFill;
    public boolean stretchToFill;

    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 18 dp at density 2.625 gives
     * 47.25 + 0.5 = 47.75, which becomes 47.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    public ResizeSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        int min_distance = dip2px(context, 18);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true consumes the down event, so this view keeps receiving the moves and lifts
        // that the detectors need.
        return true;
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // event when double tap occurs
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            Log.d("Double Tap", "Tapped at: (" + x + "," + y + ")");

            return true;
        }
    }

    /**
     * Scaling compounds: each onScale multiplies the current size, e.g. 1000x500 with factor 1.1
     * twice gives 1100x550, then 1210x605. Sizes start at the view's size on the first pinch.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        public int width, height;
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            keepAspectRatio = false;
            cropToFill = false;
            stretchToFill = false;
            customScale = true;

            // The cast truncates at every step, so rounding losses add up: 605 × 1.1 = 665.5
            // becomes 665.
            width = (int) (width * detector.getScaleFactor());
            height = (int) (height * detector.getScaleFactor());

            Log.d("onScale", "scale="+detector.getScaleFactor()+", w="+width+", h="+height);

            setFixedVideoSize(width, height);
            invalidate();

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // The size is only seeded while it is still zero, so a new pinch continues from where
            // the last one ended rather than from the view's current size.
            if (width == 0 || height == 0) {
                width = getWidth();
                height = getHeight();
            }
            keepAspectRatio = false;
            cropToFill = false;
            stretchToFill = false;
            customScale = true;

            Log.d("onScaleBegin", "scale="+detector.getScaleFactor()+", w="+width+", h="+height);

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            Log.d("onScaleEnd", "scale="+detector.getScaleFactor()+", w="+width+", h="+height);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(widthSpec, heightSpec);
    }

    /**
     * This sets the size of the surface's drawing buffer; the view's own layout size stays as
     * measured.
     */
    public void setFixedVideoSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }
}
