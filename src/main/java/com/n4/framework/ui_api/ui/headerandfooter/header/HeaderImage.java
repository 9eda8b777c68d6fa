/*
 * Pairs an untyped image object with the header aspect ratio to use.
 */
package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.ui_api.ui.HeaderImageAspectRatio;

public class HeaderImage {
    public Object image;
    public HeaderImageAspectRatio aspectRatio;
}
