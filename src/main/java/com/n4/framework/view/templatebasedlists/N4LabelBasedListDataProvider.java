/*
 * Supplies what a label-based list needs to show objects of type T. Only getLabelFor must be
 * implemented. The defaults keep items enabled with no icon, no selection and no secondary action,
 * and leave the list-wide label, icon, add actions and group action unset.
 */
package com.n4.framework.view.templatebasedlists;

import com.n4.framework.ui_api.ui.ActionItem;

public interface N4LabelBasedListDataProvider<T>{
    String getLabelFor(T object);
    /**
     * The default ignores both the object and the state and enables every item.
     */
    default boolean isEnabled(T object, Object state) {
         return true;
    }
    default String getIconIDFor(T object) {
        return null;
    }

    default N4SelectionObjectType getSelectionType(T object) {
        return N4SelectionObjectType.NONE;
    }

    default N4LabelBasedListView<?> getSecondaryActionLabelBasedListViewFor(T object) {
        return null;
    }

    default boolean hasSecondaryAction(T object) {
        return false;
    }

    default boolean appendCountToListLabel() {
        return false;
    }

    default int getMaxItemsShownPerGroup() {
        return -1;
    }

    default N4AddItemActionItem[] getAddItemActions() {
        return null;
    }

    default String getGlobalListLabel() {
        return null;
    }

    default String getGlobalListIcon() {
        return null;
    }

    default ActionItem getGlobalGroupAction() {
        return null;
    }

}
