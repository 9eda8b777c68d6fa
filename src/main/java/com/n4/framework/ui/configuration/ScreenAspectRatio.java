/*
 * Three screen aspect ratio categories, square, portrait and landscape, as framework enum objects.
 */
package com.n4.framework.ui.configuration;

import com.n4.framework.lang.N4EnumObject;

public enum ScreenAspectRatio implements N4EnumObject {
    SQUARE,
    PORTRAIT,
    LANDSCAPE
}
