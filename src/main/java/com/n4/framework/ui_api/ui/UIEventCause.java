package com.n4.framework.ui_api.ui;

/**
 * Cause of a UI event
 */
public enum UIEventCause {
    /**
     * Passed with CollectionUI selection changes, so handlers can tell user clicks from model or
     * code driven updates.
     */
    USER_INTERACTION,
    MODEL_CHANGE,
    PROGRAMMATIC_CHANGE
}
