/*
 * Defines a frame-based animation: attach a view, load the images, then start and step through
 * frames, with each step returning how long its frame is shown.
 */
package com.n4.framework.ui.n4.extensions.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.n4.framework.async.Promise;
import com.n4.framework.view.widget.N4ImageView;

/**
 * Interface for all N4ImageAnimator implementations
 */
public interface N4ImageAnimator {

    void attachView(N4ImageView imageView);

    Promise<Void, ?> load();

    int start();

    void stop();

    /**
     * Returns the delay of the frame it advances to; the bitmap-list animator returns -1 when a
     * non-looping sequence has ended or nothing is loaded.
     */
    int nextFrame();

    Bitmap getBitmap();

    void onDrawBefore(Canvas canvas, Rect dstRect);

    void onDrawAfter(Canvas canvas, Rect dstRect);

}
