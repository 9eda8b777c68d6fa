package com.n4.framework.ui_api.ui;

/**
 * Defines whether and how the image should be scaled in relation to container size
 */
public enum ImageScaleMode {
    /**
     * Ways to map an image onto a container of a different size.
     */
    FIT,
    CROP,
    STRETCH
}
