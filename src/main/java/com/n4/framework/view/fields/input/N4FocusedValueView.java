package com.n4.framework.view.fields.input;

/**
 * Denotes an focused value where am action might be applied to.
 *
 */
public enum N4FocusedValueView {

    /**
     * The primary value is focused.
     */
    VALUE,
    /** second value is focused ( if supported ) */
    SECOND_VALUE,
    /** derived value is focused. */
    DERIVED_VALUE,
    /** second derived value is focused (if supported ) */
    SECOND_DERIVED_VALUE
}
