package com.n4.framework.ui_api.ui;

/**
 * State of the data displayed by a component
 */
public enum DataState {
    /**
     * Reported through CollectionUI.getOnDataStateChanged and accepted by
     * setDataStateEmptyOverride.
     */
    AVAILABLE,
    EMPTY,
    ERROR,
    LOADING
}
