/*
 * Three display strengths for a summary row; REGULAR is the default.
 */
package com.n4.framework.coreservices.printing.generic.widgets;

import com.n4.framework.lang.N4EnumObject;

public enum SummaryWidgetItemStrength implements N4EnumObject {
    REGULAR,
    EMPHASISED,
    DEEMPHASISED,
}
