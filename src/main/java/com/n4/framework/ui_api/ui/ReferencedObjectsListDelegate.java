package com.n4.framework.ui_api.ui;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Delegate used inside ReferencedObjectsList component
 */
public interface ReferencedObjectsListDelegate<OBJECT> {

    /**
     * Returns an empty array, not null, when no context menu is wanted.
     */
    default ActionItem[] getContextMenuForReferencedObject(ReferencedObjectsList<OBJECT> list, OBJECT itemToShow) {
        return new ActionItem[0];
    }

    /**
     * Checks if the referenced object can be activated. If false the item will not be clickable.
     */
    boolean canActivateReferencedObject(ReferencedObjectsList<OBJECT> component, OBJECT value);

    /**
     * Handles the user triggered activation
     *
     * @param value   the value that was clicked by the user.
     */
    void handleReferencedObjectActivation(ReferencedObjectsList<OBJECT> component, OBJECT value);

    /**
     * Null means the referenced object has no template config.
     */
    default TemplateConfig<OBJECT> getTemplateConfigForReferencedObject(ReferencedObjectsList<OBJECT> component, OBJECT value) {
        return null;
    }
}
