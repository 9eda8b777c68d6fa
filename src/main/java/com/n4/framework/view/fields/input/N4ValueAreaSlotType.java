package com.n4.framework.view.fields.input;

/**
 * The slots of the value area.
 */
public enum N4ValueAreaSlotType {
    /**
     * Slot for a sub value.
     */
    SUB_VALUE,

    /**
     * Slot for a value related to the input value.
     */
    RELATED_VALUE,

    /**
     * Slot for a value derived from the input value, e.g. the unit of a quantity.
     */
    DERIVED_VALUE,

    /**
     * Slot for an element placed next to the value that modifies it.
     */
    VALUE_MODIFIER
}
