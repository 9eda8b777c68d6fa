/*
 * Discount display choices: plain, or shown with the base amount on a single line or on two lines.
 */
package com.n4.framework.ui_api.ui.fields;

public enum DiscountDisplayMode {
    PLAIN,
    SINGLE_LINE_WITH_BASE_AMOUNT,
    DOUBLE_LINE_WITH_BASE_AMOUNT
}
