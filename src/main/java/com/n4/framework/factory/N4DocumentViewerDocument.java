/*
 * A paged document that reports its page count and each page's width-to-height ratio, and renders
 * a page to a bitmap of a given pixel size.
 */
package com.n4.framework.factory;

import android.graphics.Bitmap;

public interface N4DocumentViewerDocument {
    int     getPageCount                ();

    float   getAspectRatioWidthToHeight (int pageIndex);

    Bitmap  getBitmapForPage            (int pageIndex, int pixelWidth, int pixelHeight);
}
