package com.n4.framework.ui.n4.extensions.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * N4ImageAnimator which shows different static images in a determined order.<br>
 * <br>
 * To initialize images from a file like:<br>
 * "/applications/logo/animation/logo_1.png"<br>
 * "/applications/logo/animation/logo_2.png"<br>
 * "/applications/logo/animation/logo_3.png"<br>
 * etc
 * <p>
 * call:<br>
 * initImageList("/applications/logo/animation/logo_", ".png", 0, 10, 2);<br>
 * <p>
 * read 10 images starting with file logo_00.png and padding the numbers with 2
 * zeros
 *
 */
public class N4ImageBitmapListAnimator implements N4ImageAnimator {

    private static final String LOG_TAG = N4ImageBitmapListAnimator.class
            .getSimpleName();

    /**
     * m_animationBitmaps and m_animationDurations always have the same length; m_animationFrame
     * indexes both.
     */
    private Bitmap[] m_animationBitmaps;

    private int[] m_animationDurations;

    private int m_animationFrame;

    private N4ViewOptions m_viewOptions;

    /**
     * Duration value for a specific image. Will ignored if list of Durations is
     * set. Default value is 100ms
     */
    public int duration = 100;

    /**
     * If true, the animation starts again with the first frame after the last
     * frame. Otherwise the animation will stop at the last frame.<br>
     * Default value is true
     */
    public boolean loop = true;

    /**
     * If true, the last and the first frame are only shown one time and the
     * middle frames are shown 2 times
     */
    public boolean bounds = false;

    /**
     * List of bitmap or URI's. Bitmap has to be loaded, URI's have to start
     * with res://
     */
    public List<?> images;

    /**
     * Durations of a specific image. The size of this list has to be the same
     * like "images".
     */
    public List<Integer> durations;

    /**
     * Generate into the images list all the frames from a determined sequence
     * 
     * @param prefix
     *            prefix of the frames (ex. "/location/to/frame/frame_")
     * @param suffix
     *            suffix of the frames (ex. ".png")
     * @param start
     *            the start number of the sequence
     * @param count
     *            the number of frames
     * @param nrOfTrailingZeros
     *            the maximum number of leading zeros of the generated numbers
     */
    public void initImageList(String prefix, String suffix,
            int start, int count, int nrOfTrailingZeros) {

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            // The frame number is start + i, padded by padLeft; for example, start 0 and count 10
            // produce numbers 0 to 9.
            String file = "" + (start + i);
            file = prefix + StringHelper.padLeft(file, nrOfTrailingZeros, '0')
                    + suffix;
            list.add(file);
        }
        this.images = list;
    }

    @Override
    public void attachView(N4ImageView imageView) {
        m_viewOptions = imageView.getViewOptions();
    }

    @Override
    public Promise<Void, ?> load() {

        /*
         * Find bitmap for resource
         */
        int screenDensity = m_viewOptions == null ? -1
                : m_viewOptions.getScreenDensitiy();

        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (Object image : this.images) {

            /* add Bitmap object */
            if (image instanceof Bitmap) {
                bitmaps.add((Bitmap) image);
            }

            /* add resource */
            else if (image instanceof String) {

                /* resource:// : Load a generic image resource */
                String imageURI = (String) image;
                if (imageURI.startsWith("res://")) {
                    Bitmap bitmap = N4Factory
                            .getInstance()
                            .getResourceBitmapCache()
                            .getResourceImage(imageURI.substring(6),
                                    screenDensity);
                    bitmaps.add(bitmap);
                } else {
                    N4Log.e(LOG_TAG,
                            "ImageURI must start with res://, but was: %s",
                            imageURI);
                }
            }

            /* cannot be used */
            else {
                N4Log.e(LOG_TAG, "Only type Bitmap and String allowed");
            }
        }

        /* add to animation */
        int c = bitmaps.size();
        int index = 0;
        // The sequence is mirrored without repeating the ends, giving length 2c-2. With c = 4 the
        // frames are 0,1,2,3,2,1, and looping then goes back to 0. With two or fewer bitmaps
        // nothing is mirrored.
        if (this.bounds && c > 2) {
            final int lengthNew = ((c - 2) + c);
            m_animationBitmaps = new Bitmap[lengthNew];
            m_animationDurations = new int[lengthNew];

            /* fill first range */
            for (Bitmap bitmap : bitmaps) {
                m_animationBitmaps[index] = bitmap;
                if (this.durations != null) {
                    m_animationDurations[index] = durations.get(index);
                } else {
                    m_animationDurations[index] = this.duration;
                }
                index++;
            }

            /* fill second range */
            for (int k = 1, li = lengthNew - 1; k < c - 1; k++, li--) {
                // Fills from the end backwards: for c = 4, index 5 gets frame 1 and index 4 gets
                // frame 2.
                m_animationBitmaps[li] = m_animationBitmaps[k];
                m_animationDurations[li] = m_animationDurations[k];
            }
        }

        else {
            m_animationBitmaps = new Bitmap[c];
            m_animationDurations = new int[c];
            for (Bitmap bitmap : bitmaps) {
                m_animationBitmaps[index] = bitmap;
                if (this.durations != null) {
                    m_animationDurations[index] = durations.get(index);
                } else {
                    m_animationDurations[index] = this.duration;
                }
                index++;
            }
        }

        return Promise.success(null);
    }

    @Override
    public int start() {

        // Returns -1 before load and after stop.
        if (m_animationBitmaps == null) {
            return -1;
        }

        m_animationFrame = 0;
        return m_animationDurations[m_animationFrame];
    }

    @Override
    public void stop() {
        // After stop, load must run again before start can show frames.
        m_animationBitmaps = null;
        m_animationDurations = null;
        m_animationFrame = 0;
    }

    @Override
    public int nextFrame() {

        if (m_animationBitmaps == null) {
            return -1;

        } else if (++m_animationFrame >= m_animationBitmaps.length) {
            if (!this.loop) {
                // last frame already displayed
                m_animationFrame = m_animationBitmaps.length - 1;
                return -1;
            }

            // loop
            m_animationFrame = 0;
        }

        return m_animationDurations[m_animationFrame];
    }

    @Override
    public Bitmap getBitmap() {
        return m_animationBitmaps[m_animationFrame];
    }

    @Override
    public void onDrawBefore(Canvas canvas, Rect dstRect) {
    }

    @Override
    public void onDrawAfter(Canvas canvas, Rect dstRect) {
    }

}
