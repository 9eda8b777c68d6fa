/*
 * Supplies the items at each level of a hierarchical switcher, given the items already chosen
 * above it. Labels and icons fall back to shared helpers unless an implementation overrides them.
 */
package com.n4.framework.ui_api.app.controllers.views.content;

import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

import java.util.List;

public interface HierarchicalContentSwitcherDelegate<T>
{
    public Object getItemsForSelection(HierarchicalContentSwitcher<T> hierarchicalLayoutObject, List<T> parentItems);

    /**
     * An override replaces the helper-derived name that is shown for each item.
     */
    public default String getLabelForItem(HierarchicalContentSwitcher<T> hierarchicalLayoutObject, T item)
    {
        // default implementation
        return N4CoreHelper.nameFromDataObject(item);
    }

    public default String getIconForItem(HierarchicalContentSwitcher<T> hierarchicalLayoutObject, T item)
    {
        return N4IconHelper.getIconIDForObject(item);
    }
}
