package com.n4.framework.ui_api.ui;

/**
 * List of possible types of interaction
 */
public enum CollectionUIInteractionMode {
    /**
     * ACTIVATION pairs with CollectionValueDisplayDelegate.handleItemActivation; the other modes
     * govern selection.
     */
    ACTIVATION,
    SINGLE_SELECTION,
    MULTI_SELECTION,
    MIXED_SELECTION
}
