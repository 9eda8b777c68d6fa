/*
 * Price display choices: one line, two lines, or two lines with a tax or gross amount.
 */
package com.n4.framework.ui_api.ui.fields;

public enum PriceDisplayMode {
    SINGLE_LINE,
    DOUBLE_LINE,
    DOUBLE_LINE_WITH_TAX_OR_GROSS_AMOUNT
}
