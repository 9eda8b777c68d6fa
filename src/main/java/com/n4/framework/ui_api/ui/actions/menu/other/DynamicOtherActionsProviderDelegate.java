/*
 * Callbacks a dynamic other-actions provider uses for each action object. Only
 * handleActionActivation must be implemented; the rest fall back to icon and name lookups or
 * return null.
 */
package com.n4.framework.ui_api.ui.actions.menu.other;

import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

public interface DynamicOtherActionsProviderDelegate<T extends ReferenceableDataObject> extends GroupHandlingDelegate<DynamicOtherActionsProvider<T>,T> {

    /**
     * The default icon and label come from the data object itself through the helper lookups.
     */
    default String getIconForAction(DynamicOtherActionsProvider<T> owner, T d) {
        return N4IconHelper.getIconIDForObject(d);
    }

    default String getLabelForAction(DynamicOtherActionsProvider<T> owner,T d) {
        return N4CoreHelper.nameFromDataObject(d);
    }

    void handleActionActivation(DynamicOtherActionsProvider<T> owner, T d);

    /**
     * Both list defaults return null; implementors override them to supply a list action or a
     * label.
     */
    default ActionItem getActionListAction(DynamicOtherActionsProvider<T> owner) {
        return null;
    }

    default String getActionListLabel(DynamicOtherActionsProvider<T> owner) {
        return null;
    }

    /**
     * Returns null unless overridden, so no template config is supplied by default.
     */
    default TemplateConfig<T> getTemplateConfigForAction(DynamicOtherActionsProvider<T> owner, T baseObject) {
        return null;
    }
}
