package com.n4.framework.ui_api.ui.collections;

/**
 * Use cases for collection templates.
 */
public enum CollectionTemplateUseCase {
    /**
     * Use case for list templates. CARD covers card templates.
     */
    LIST,

    CARD,
}
