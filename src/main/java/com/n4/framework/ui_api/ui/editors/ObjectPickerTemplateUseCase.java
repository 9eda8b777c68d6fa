package com.n4.framework.ui_api.ui.editors;

/**
 * The use case for the template when asking the delegate for the [TemplateConfig] associated with an object
 */
public enum ObjectPickerTemplateUseCase {
    /**
     * Template for items from the "relevant" set of items shown by default.
     */
    RELEVANT,

    /**
     * Template for item result from a search
     */
    SEARCH,

    /**
     * Template for items from the browse list
     */
    BROWSE,

    /**
     * Template to display a root item with sub-entities
     */
    SUB_ENTITY_ROOT,

    /**
     * Template to display a sub-entity
     */
    SUB_ENTITY,
}
