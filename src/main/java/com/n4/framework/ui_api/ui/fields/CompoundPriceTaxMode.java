/*
 * Two choices for a compound price's tax part: the tax amount itself, or the amount the tax is
 * applied on.
 */
package com.n4.framework.ui_api.ui.fields;

public enum CompoundPriceTaxMode {
    TAX_AMOUNT,
    AMOUNT_TAX_IS_APPLIED_ON
}
