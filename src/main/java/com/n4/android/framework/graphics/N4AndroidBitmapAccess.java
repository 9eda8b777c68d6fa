/*
 * Loads, scales and checks bitmaps for the framework's bitmap interface on Android. Resource
 * bitmaps come from the application's assets, stream bitmaps are decoded with optional
 * subsampling, and a one-pixel placeholder is created lazily and kept until doShutdown.
 */
package com.n4.android.framework.graphics;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.n4.android.app.app.N4Application;
import com.n4.framework.graphics.N4BitmapAccess;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class is used to provide access to the n4-bitmaps
 */
public final class N4AndroidBitmapAccess implements N4BitmapAccess {
    private Context m_context = null;

    /**
     * Lazily created by getPlaceholderBitmap and shared by every caller until doShutdown clears
     * it.
     */
    private Bitmap m_placeholder = null;

    /**
     * C'tor
     * 
     * @param context
     *            the context
     */
    public N4AndroidBitmapAccess(Context context) {
        m_context = context;
    }

    public void doBackground() {
    }

    public void doShutdown() {
        // Dropping the reference makes the next getPlaceholderBitmap call build a new placeholder.
        m_placeholder = null;
    }

    @Override
    public Bitmap createScaledBitmap(Bitmap fromBitmap, int width, int height) {
        // Passing true turns on bilinear filtering during scaling.
        return Bitmap.createScaledBitmap(fromBitmap, width, height, true);
    }

    @Override
    public Bitmap getResourceBitmap(String resourceName) throws IOException {
        InputStream stream = null;
        try {
            AssetManager assetManager = N4Application.getInstance().getAssets();
            stream = assetManager.open(resourceName);
            return BitmapFactory.decodeStream(stream);
        } finally {
            // The stream is closed even when decoding throws, and a failing close is ignored so it
            // cannot hide the result.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ex) { /* do nothing */
                }
            }
        }
    }

    @Override
    public Bitmap loadBitmapFromStream(InputStream stream, int sampleSize,
            String uniqueIdentifier) throws IOException {
        // A sample size of 4, for example, decodes a quarter of the width and height; 1, 0 or
        // negative values decode at full size. The stream is not closed here and stays with the
        // caller.
        if (sampleSize > 1) {
            // Prepare scale options
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize;

            // Decode Stream
            return BitmapFactory.decodeStream(stream, null, opts);
        } else {
            // Decode Stream
            return BitmapFactory.decodeStream(stream);
        }
    }

    @Override
    public Bitmap getPlaceholderBitmap() {
        if (m_placeholder == null) {
            // One opaque white ARGB pixel.
            m_placeholder = Bitmap.createBitmap(1, 1,
                    Bitmap.Config.ARGB_8888);
            m_placeholder.setPixel(0, 0, 0xffffffff);
        }
        return m_placeholder;
    }

    @Override
    public boolean existsResourceBitmap(String resourceName) {
        if (resourceName == null || !resourceName.startsWith("res://")) {
            return false;
        }
        try {
            AssetManager assetManager = N4Application.getInstance().getAssets();
            resourceName = resourceName.substring(6);
            InputStream stream = assetManager.open(resourceName); // here only
                                                                  // check for
                                                                  // exist!
            try {
                stream.close();
            } catch (Exception ex) {
                /* ok */ }
            return true;
        } catch (IOException ex) {
            /* ok */ }
        return false;
    }
}
