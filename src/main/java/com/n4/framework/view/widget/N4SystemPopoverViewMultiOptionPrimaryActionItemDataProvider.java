/*
 * Fills a popover with the options of a multi-option primary action. The options appear either as
 * a grid of icon-and-label tiles under the action's label, or as a one-group label list with an
 * optional group title. Each option is stored on its view with setItem, and this object receives
 * the clicks, so onActionClick reads the option back from whichever view was clicked. It then
 * passes that option, together with the action, to the action's onTriggered handler. In grid mode
 * the click listener is set on each tile; in list mode it is set once on the list overlay body.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4SystemOverlayGridContentGridView;
import com.n4.framework.view.popup.N4SystemOverlayGridContentPageContainerView;
import com.n4.framework.view.popup.N4SystemOverlayGridContentPageItemContainerItemView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListGroupContainerView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListGroupView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;

public class N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider
implements N4ActionsMenuSystemPopoverViewDataProvider, N4OnActionClickListener {
    /**
     * Its fields are read when the popover is filled or clicked, not at construction, so changes
     * made before then are used.
     */
    private MultiOptionPrimaryAction m_multiOptionPrimaryAction;

    public N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider(MultiOptionPrimaryAction multiOptionPrimaryAction) {
        m_multiOptionPrimaryAction = multiOptionPrimaryAction;
    }

    @Override
    public void fillSystemPopoverView(N4SystemPopoverView systemPopoverView) {
        Context context = systemPopoverView.getContext();

        // Only GRID takes the grid path; any other mode, including null, builds the list.
        if (m_multiOptionPrimaryAction.displayMode == MultiOptionDisplayMode.GRID) {

            N4SystemOverlayGridContentGridView gridContentView = systemPopoverView.getGridView();
            N4SystemOverlayGridContentPageContainerView containerView = gridContentView.getPagingContainerView().getPageContainerView();

            // The options array must be non-null. If it is empty, the grid shows only the header.
            PrimaryActionOption options[] = m_multiOptionPrimaryAction.options;

            for (PrimaryActionOption option : options) {

                N4SystemOverlayGridContentPageItemContainerItemView<PrimaryActionOption> actionItem = new N4SystemOverlayGridContentPageItemContainerItemView<>(context);
                // setItem lets onActionClick map a clicked tile back to its option.
                actionItem.setItem(option);

                actionItem
                    .showIconView(true)
                    .setIconIdentifier(option.icon, true);

                actionItem
                    .showLabelView(true)
                    .setText(option.label);

                // Needed per tile, because the grid path never sets a listener on the overlay
                // body.
                actionItem.setOnActionClickListener(this);

                containerView.addItemView(actionItem);
            }

            String label = m_multiOptionPrimaryAction.label;
            // The action's label becomes the grid header once all tiles have been added.
            gridContentView.showHeaderView(true).setText(label);
        }
        else {
            N4LabelBasedActionListView<N4LabelBasedListItemView<PrimaryActionOption>> listView = new N4LabelBasedActionListView<>(context);
            N4LabelBasedListGroupContainerView groupContainer = listView.getGroupContainerView();
            N4LabelBasedListGroupView group = new N4LabelBasedListGroupView(context);

            // The group header is shown only when a list label exists; otherwise it is left
            // untouched.
            if (null != m_multiOptionPrimaryAction.optionListLabel) {
                group.showGroupHeaderView(true).getTitleView().setLabel(m_multiOptionPrimaryAction.optionListLabel);
            }

            PrimaryActionOption options[] = m_multiOptionPrimaryAction.options;

            for (PrimaryActionOption option : options) {

                N4LabelBasedListItemView<PrimaryActionOption> item = new N4LabelBasedListItemView<>(context);
                // Storing the option here is what lets onActionClick recover it from the clicked
                // row.
                item.setItem(option);

                item.getIconView().setIconIdentifier(option.icon);
                item.getLabelView().setText(option.label);
                group.addItem(item);
            }
            groupContainer.addItem(group);

            N4ListOverlayBodyView bodyView = systemPopoverView.getListOverlayBodyView();
            bodyView.addItem(listView);

            // One listener on the body covers every row, unlike the grid path.
            bodyView.setOnActionClickListener(this);
        }
    }

    // Event delegates (convenience)

    @Override
    public void onActionClick(View view) {
        // Both branches use unchecked casts, so the stored item must really be a
        // PrimaryActionOption. A view with no item is ignored. For example, clicking the second
        // tile or row passes options[1] to onTriggered.
        if (view instanceof N4LabelBasedListItemView) {
            N4LabelBasedListItemView<PrimaryActionOption> optionItemView = (N4LabelBasedListItemView<PrimaryActionOption>) view;
            PrimaryActionOption primaryActionOption = optionItemView.getItem();
            if (primaryActionOption != null) {
                // onTriggered must be set, or a click on an option throws.
                m_multiOptionPrimaryAction.onTriggered.onEvent(m_multiOptionPrimaryAction, primaryActionOption);
            }
        }
        else if (view instanceof N4SystemOverlayGridContentPageItemContainerItemView) {
            N4SystemOverlayGridContentPageItemContainerItemView<PrimaryActionOption> gridItemView = (N4SystemOverlayGridContentPageItemContainerItemView<PrimaryActionOption>) view;
            PrimaryActionOption primaryActionOption = gridItemView.getItem();
            if (primaryActionOption != null) {
                m_multiOptionPrimaryAction.onTriggered.onEvent(m_multiOptionPrimaryAction, primaryActionOption);
            }
        }
    }
}
