/*
 * Fixed set of colors accepted by the highlight color command, NONE included.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.lang.N4EnumObject;

public enum HighlightColor implements N4EnumObject {
    NONE,
    GLUE,
    TEAL,
    YELLOW,
    GOLDEN,
    PURPLE
}
