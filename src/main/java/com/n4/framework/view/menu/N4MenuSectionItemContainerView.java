/*
 * Flow layout for a section's items that inserts dividers between neighbouring items as they are
 * added and marks dividers next to selected items. When an item is added, a divider goes to its
 * right if the next child is not one, otherwise to its left if the previous child is not one. The
 * item's group-divider flags choose a plain group divider over an item divider.
 * checkDividerStateAdjacentToHighlightedItem walks the children in order to set the adjacency
 * flag. Config is routed to items, item dividers and group dividers by type.
 */
package com.n4.framework.view.menu;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MenuSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4DividerView;

public class N4MenuSectionItemContainerView extends N4FlowLayout
{
    public N4MenuSectionItemContainerView(Context context)
    {
        super(context);
    }

    /**
     * Keeps the most recent item divider seen and whether the previous item was selected. Example:
     * selected A, divider D, unselected B marks D true when D is reached and leaves it at B;
     * unselected A, D, unselected B sets D false. Group dividers are skipped.
     */
    public void checkDividerStateAdjacentToHighlightedItem()
    {
        N4MenuSectionDividerView lastDividerToCheck = null;
        boolean lastItemSelected = false;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child instanceof N4MenuSectionItemView)
            {
                N4MenuSectionItemView menuSectionItem =
                    (N4MenuSectionItemView) child;
                boolean isSelected = menuSectionItem.isSelected();
                if (isSelected)
                {
                    if (lastDividerToCheck != null)
                        lastDividerToCheck.setStateAdjacentToHighlightedItem(true);
                }
                else if (lastDividerToCheck != null)
                {
                    // Only resets a divider lying between two unselected items; after a selected
                    // item the divider keeps the true it was given.
                    if (lastItemSelected == isSelected)
                        lastDividerToCheck.setStateAdjacentToHighlightedItem(false);
                }

                lastItemSelected = isSelected;
            }
            else if (child instanceof N4MenuSectionDividerView)
            {
                lastDividerToCheck = (N4MenuSectionDividerView) child;
                // A divider that directly follows a selected item is marked at once.
                if (lastItemSelected)
                    lastDividerToCheck.setStateAdjacentToHighlightedItem(true);
            }
        }
    }

    public void selectWorkflow
    (
    String workflowClass,
    String workflowInstance,
    SupportsNFON objectEvent
    )
    {
        // Only direct item children get the call, so dividers are skipped.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child instanceof N4MenuSectionItemView)
            {
                N4MenuSectionItemView menuSectionItem =
                    (N4MenuSectionItemView) child;
                menuSectionItem.selectWorkflow(
                    workflowClass, workflowInstance, objectEvent);
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        // Dividers added below go through this method again, but they are not items, so adding
        // them never recurses.
        if (this == parent && child instanceof N4MenuSectionItemView)
        {
            N4MenuSectionItemView menuSectionItem =
                (N4MenuSectionItemView) child;
            int childIndex0 = indexOfChild(child);
            int childIndex1 = childIndex0 + 1;

            int adjacentChildCount = getChildCount();
            // With no right neighbour, as when appending at the end, only the left side is
            // checked.
            if (childIndex1 < adjacentChildCount)
            {
                View adjacentChild = getChildAt(childIndex1);
                if (!(adjacentChild instanceof N4MenuSectionDividerView)
                    && !(adjacentChild instanceof N4DividerView))
                {
                    // A divider is added on the right, so none is added on the left.
                    childIndex0 = 0;
                    // The above-group flag picks a group divider for the right side; otherwise an
                    // item divider is used.
                    if (menuSectionItem.getStateAboveGroupDivider())
                        addItem(new N4DividerView(getContext()), childIndex1);
                    else
                        addItem(new N4MenuSectionDividerView(getContext()), childIndex1);
                }
            }

            // Runs only when no right divider was added and the item is not first; a left
            // neighbour that is already a divider gets no second one.
            if (childIndex0 > 0)
            {
                View adjacentChild = getChildAt(childIndex0 - 1);
                if (!(adjacentChild instanceof N4MenuSectionDividerView)
                    && !(adjacentChild instanceof N4DividerView))
                {
                    // The below-group flag picks a group divider for the left side.
                    if (menuSectionItem.getStateBelowGroupDivider())
                        addItem(new N4DividerView(getContext()), childIndex0);
                    else
                        addItem(new N4MenuSectionDividerView(getContext()), childIndex0);
                }
            }
        }

        // The superclass is notified after any dividers have been inserted.
        super.onChildViewAdded(parent, child);
    }

    protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler item)
    {
        N4MenuSectionType.N4ItemContainerConfig menuSectionItemContainerConfig =
            (N4MenuSectionType.N4ItemContainerConfig) boxConfig;
        // The section divider check must stay before the plain divider check, because section
        // dividers are also plain dividers and would otherwise get the group divider config.
        if (item instanceof N4MenuSectionItemView)
            item.updateConfig(menuSectionItemContainerConfig.get_Item());
        else if (item instanceof N4MenuSectionDividerView)
            item.updateConfig(menuSectionItemContainerConfig.get_ItemDivider());
        else if (item instanceof N4DividerView)
            item.updateConfig(menuSectionItemContainerConfig.get_GroupDivider());
        else
            super.onUpdateItemConfig(menuSectionItemContainerConfig, item);
    }
}
