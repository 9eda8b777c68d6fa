/*
 * Holds the quick-add options that did not fit on the bar and shows them as a label list in an
 * anchored popover. The parent N4QuickAddBarView pushes dropped options to the front with
 * shiftOption and pulls them back from the front with unshiftOption during measuring. When the
 * popover opens, fillSystemPopoverView builds a list over m_options with this view as label and
 * icon provider. Clicks on list items close the popover and go to the parent bar, and selection
 * changes refresh the view states.
 */
package com.n4.framework.view.quickadd;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4QuickAddBarType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4ActionsMenuSystemPopoverViewDataProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class N4QuickAddAllOptionsAnchorView extends N4IconActionsMenuAnchorView implements N4ActionsMenuSystemPopoverViewDataProvider, N4LabelBasedListDataProvider<QuickAddOption>{

	private List<QuickAddOption> m_options;
	
	public N4QuickAddAllOptionsAnchorView(Context context) {
		super(context, new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
			@Override
			public N4anchoredSystemPopover getProperties(N4BoxType boxConfig) {
				// The bar passes config.opt_AllOptionsAnchor() to this view, so the cast expects
				// that config type.
				return ((N4QuickAddBarType.N4AllOptionsAnchorConfig) boxConfig).get_anchoredSystemPopover();
			}
		});
		setFillSystemPopoverViewDataProvider(this);
		m_options = new ArrayList<>();
	}

	void shiftOption(QuickAddOption option) {
		// The bar drops options from right to left, so adding each one at the front keeps the
		// popover order the same as the bar order.
		m_options.add(0, option);
	}

	QuickAddOption unshiftOption() {
		// Returns null when the list is empty, and the bar takes null as the signal to remove this
		// anchor.
		return (m_options.isEmpty() ? null : m_options.remove(0));
	}

	@Override
	public void fillSystemPopoverView(N4SystemPopoverView systemPopoverView) {
		systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
		N4LabelBasedActionListView overflowOptionListView = new N4LabelBasedActionListView(getContext());
		systemPopoverView.getListOverlayBodyView().addItem(overflowOptionListView);
		overflowOptionListView.setListDataProvider(this, null, null);
		overflowOptionListView.setSource(m_options);
	}
	
	@Override
	public String getLabelFor(QuickAddOption option) {
		return option.label;
	}

	@Override
	public String getIconIDFor(QuickAddOption option) {
		return option.icon;
	}
	
	@Override
    public void setSelected(boolean selected) {

        boolean oldSelected = isSelected();

        super.setSelected(selected);

        // States are rebuilt only on a real change, so calling with the same value twice costs no
        // update.
        if(oldSelected != selected) {
        	requestUpdateStates();
        }
	}

	@Override
	public void onActionClick(View actionView) {

		if(actionView instanceof N4LabelBasedListItemView) {
			// Closes the popover before the click reaches the bar. A parent that is not a bar gets
			// no click.
			showPopover(false);

	        // route right away to parent view
	        ViewParent p = getParent();
	        if(p instanceof N4QuickAddBarView) {
	        	((N4QuickAddBarView) p).onActionClick(actionView);
	        }
		}
		else {
	        super.onActionClick(actionView);
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states) {
		
		// Adds its extra state before super runs, so the base handling sees the selected flag.
		if(isSelected())
			states.addState(1099511627776L);
		
		super.onUpdateStates(config, states);
	}
	
	@Override
	public boolean appendCountToListLabel() {
		return false;
	}

	@Override
	public int getMaxItemsShownPerGroup() {
		return 0;
	}

	@Override
	public ActionItem getGlobalGroupAction() {
		return null;
	}

	@Override
	public N4AddItemActionItem[] getAddItemActions() {
		return null;
	}

	@Override
	public String getGlobalListLabel() {
		return null;
	}

	@Override
	public String getGlobalListIcon() {
		return null;
	}
}
