/*
 * Builds a popover's contents from a fixed array of action items. It creates one label-based list
 * view holding a single group, with one item view per action in array order, and adds the list to
 * the popover's list overlay body. Each call creates new views and adds them, so filling the same
 * popover twice adds a second list.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4ActionItemLabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListGroupContainerView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListGroupView;

public class N4SystemPopoverViewActionItemDataProvider implements N4ActionsMenuSystemPopoverViewDataProvider {
    /**
     * Kept as passed in and not copied. It must be non-null when fillSystemPopoverView runs,
     * because its length is read directly; an empty array gives a list with one empty group.
     */
    ActionItem[] m_items = null;

    public N4SystemPopoverViewActionItemDataProvider(ActionItem[] items) {
        this.m_items = items;
    }


    @Override
    public void fillSystemPopoverView(N4SystemPopoverView systemPopoverView) {
        Context context = systemPopoverView.getContext();
        N4LabelBasedActionListView listView = new N4LabelBasedActionListView<>(context);
        N4LabelBasedListGroupContainerView groupContainer = listView.getGroupContainerView();

        N4LabelBasedListGroupView group = new N4LabelBasedListGroupView(context);
        int n = m_items.length;

        for (int i = 0; i < n; i++) {
            ActionItem actionItem = m_items[i];
            N4ActionItemLabelBasedListItemView item = new N4ActionItemLabelBasedListItemView(context);
            // The item view takes its content from the action item; views are added to the group
            // in array order.
            item.setAPI(actionItem);
            group.addItem(item);
        }
        // The group is added to the container only after all items are in it, and it is the only
        // group this provider creates.
        groupContainer.addItem(group);

        N4ListOverlayBodyView bodyView = systemPopoverView.getListOverlayBodyView();
        bodyView.addItem(listView);
    }
}
