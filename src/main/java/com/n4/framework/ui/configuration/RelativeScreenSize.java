/*
 * Three relative screen size categories, small, medium and large, as framework enum objects.
 */
package com.n4.framework.ui.configuration;

import com.n4.framework.lang.N4EnumObject;

public enum RelativeScreenSize implements N4EnumObject {
    SMALL,
    MEDIUM,
    LARGE
}
