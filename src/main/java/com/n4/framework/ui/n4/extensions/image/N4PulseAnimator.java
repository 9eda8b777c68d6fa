package com.n4.framework.ui.n4.extensions.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ImageView;

/**
 * Animator which draws an ellipse whose color pulses between a start color
 * and an end color.
 */
public class N4PulseAnimator implements N4ImageAnimator {

    private static final String LOG_TAG = N4PulseAnimator.class.getSimpleName();

    private Bitmap m_animationBitmap;

    /**
     * m_startTime is in nanoseconds; m_frameTime is the delay between frames in milliseconds.
     */
    private long m_startTime;
    private int m_frameTime;
    private boolean m_initial;

    private N4ViewOptions m_viewOptions;

    /**
     * Start color of the cycle. Default is "d: E9EEF4"<br>
     */
    public int startColor = N4PulseAnimator.makeColor(255, 233, 238, 244);

    /**
     * End color of the cycle. Default is "d: A9BFD3"<br>
     */
    public int endColor = N4PulseAnimator.makeColor(255, 169, 191, 211);

    /**
     * Duration in milliseconds of the transition from the start color to the
     * end color. The way back from the end color to the start color takes the
     * same time.
     */
    public int duration = 1000;

    /**
     * The image to be used. Default will not use any image but it makes sense
     * to have for example a transparent image here.
     */
    public Object image;

    @Override
    public void attachView(N4ImageView imageView) {
        m_viewOptions = imageView.getViewOptions();

        /* calculate best frame frate */
        int alphaDiff = abs(((this.endColor >> 24) & 0xFF)
                - ((this.startColor >> 24) & 0xFF));
        int redDiff = abs(((this.endColor >> 16) & 0xFF)
                - ((this.startColor >> 16) & 0xFF));
        int greenDiff = abs(((this.endColor >> 8) & 0xFF)
                - ((this.startColor >> 8) & 0xFF));
        int blueDiff = abs((this.endColor & 0xFF) - (this.startColor & 0xFF));

        int diff = alphaDiff;
        if (redDiff > diff)
            diff = redDiff;
        if (greenDiff > diff)
            diff = greenDiff;
        if (blueDiff > diff)
            diff = blueDiff;

        // one color step per frame; equal colors need no steps
        m_frameTime = diff > 0 ? this.duration / diff : this.duration;
    }

    @Override
    public Promise<Void, ?> load() {

        /*
         * Find bitmap for resource
         */
        int screenDensity = m_viewOptions == null ? -1
                : m_viewOptions.getScreenDensitiy();

        /* add Bitmap object */
        if (this.image instanceof Bitmap) {
            m_animationBitmap = ((Bitmap) this.image);
        }

        /* add resource */
        else if (this.image instanceof String) {

            /* resource:// : Load a generic image resource */
            final String imageURI = (String) this.image;
            if (imageURI.startsWith("res://")) {
                m_animationBitmap = N4Factory
                        .getInstance()
                        .getResourceBitmapCache()
                        .getResourceImage(imageURI.substring(6), screenDensity);
            }

            else {
                N4Log.e(LOG_TAG, "ImageURI must start with res://, but was: %s",
                        imageURI);
            }
        }

        /* cannot be used */
        else {
            N4Log.e(LOG_TAG, "Only type Bitmap and String allowed");
        }

        return Promise.success(null);
    }

    @Override
    public int start() {
        // Makes the next onDrawBefore restart the clock, so the cycle begins at the start color.
        m_initial = true;
        return m_frameTime;
    }

    @Override
    public void stop() {
    }

    @Override
    public int nextFrame() {
        return m_frameTime;
    }

    @Override
    public Bitmap getBitmap() {
        return m_animationBitmap;
    }

    @Override
    public void onDrawBefore(Canvas canvas, Rect dstRect) {

        float now;
        if (m_initial) {
            m_startTime = System.nanoTime();
            now = 0.0f;
            m_initial = false;
        } else {
            now = System.nanoTime() - m_startTime;
        }

        // duration is converted from milliseconds to nanoseconds in long arithmetic before the
        // result becomes a float; 1000 ms becomes 1e9.
        final float millis = duration * 1000000l;
        float amount;
        float rest = now % millis;

        // every second transition runs from the end color back to the start color
        if (((long) (now / millis) & 0x01) == 0x01) {
            // Example with duration 1000: at now = 1.25e9 the period index 1 is odd, so rest
            // becomes 1e9 - 0.25e9 and amount is 0.75.
            rest = millis - rest;
        }

        amount = rest / millis;

        int aStart = (this.startColor >> 24) & 0xff;
        int rStart = (this.startColor >> 16) & 0xff;
        int gStart = (this.startColor >> 8) & 0xff;
        int bStart = this.startColor & 0xff;

        float a = aStart + amount
                * (((this.endColor >> 24) & 0xFF) - aStart);
        float r = rStart + amount
                * (((this.endColor >> 16) & 0xFF) - rStart);
        float g = gStart + amount
                * (((this.endColor >> 8) & 0xFF) - gStart);
        float b = bStart + amount * ((this.endColor & 0xFF) - bStart);

        // Keeps each channel in 0..255 before packing; fractional values are truncated.
        a = clamp(a);
        r = clamp(r);
        g = clamp(g);
        b = clamp(b);
        final int color = N4PulseAnimator.makeColor((int) a, (int) r, (int) g, (int) b);
        /* draw the circle */
        N4Graphics g2D = N4Factory.getInstance().createGraphics(canvas);
        try {
            g2D.fillEllipse(dstRect.left, dstRect.top,
                    dstRect.width(), dstRect.height(), color);
        }

        finally {
            // The graphics wrapper is released even if drawing throws.
            g2D.release();
        }
    }

    @Override
    public void onDrawAfter(Canvas canvas, Rect dstRect) {
    }

    private final static int abs(int n) {
        return (n < 0 ? -n : n);
    }

    private final static int clamp(float n) {
        int result = (int) n;
        if (result < 0)
            return 0;
        if (result > 255) {
            return 255;
        }
        return result;
    }

    /**
     * Packs ARGB with each channel masked to 8 bits; makeColor(255, 233, 238, 244) is 0xFFE9EEF4.
     */
    public final static int makeColor(int alpha, int red, int green, int blue) {
        return (alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8
                | (blue & 0xff);
    }
}
