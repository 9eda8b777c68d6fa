/*
 * Renders the icon button that opens a popover with a section's switcher options, all taken from a
 * switcher delegate and the object it acts on (the delegator). fillSystemPopoverView builds a
 * template-based or label-based list from the delegate's options and the display mode it reports.
 * The view is the list's data provider: labels, icons, template configs and the list label come
 * from the delegate. Every other provider method returns a fixed default. Clicks on a list item
 * report the chosen option to the delegate and close the popover; any other click goes to the
 * superclass.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.sections.SectionSwitcherDelegate;
import com.n4.framework.ui_api.ui.sections.SwitcherOptionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SectionHeaderType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4ActionsMenuSystemPopoverViewDataProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

public class N4SectionHeaderActionAreaSwitcherView<D,T> extends N4IconActionsMenuAnchorView implements N4ActionsMenuSystemPopoverViewDataProvider ,N4LabelBasedListDataProvider<T>, N4TemplateBasedListDataProvider<T> {

	private final D m_delegator;
	private final SectionSwitcherDelegate<D, T> m_delegate;
	
	public N4SectionHeaderActionAreaSwitcherView(Context context, D delegator, SectionSwitcherDelegate<D, T> delegate)
	{
		super(context, new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
			@Override
			public N4anchoredSystemPopover getProperties(N4BoxType config) {
				// Assumes the config given for this view is the switcher config; any other type
				// fails the cast.
				return ((N4SectionHeaderType.N4HeaderConfig.N4ActionAreaConfig.N4SwitcherConfig)config).get_anchoredSystemPopover();
			}
		});
		
		m_delegator = delegator;
		m_delegate = delegate;
		// The view supplies its own popover contents through fillSystemPopoverView.
		setFillSystemPopoverViewDataProvider(this);
	}


	@Override
	public void fillSystemPopoverView(N4SystemPopoverView popoverView) {
		Context context = this.getContext();
		
		// With no delegate or no delegator the popover is left without a list.
		if(m_delegate!=null &&  m_delegator!=null){
			// Item clicks in the popover body come back to onActionClick on this view.
			popoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
			Object source = m_delegate.getSwitcherOptions(m_delegator);
			SwitcherOptionDisplayMode optionDisplayMode = m_delegate.getOptionDisplayMode(m_delegator);
			// Only TEMPLATE selects the template-based list; every other mode, null included, gets
			// the label-based list.
			if(SwitcherOptionDisplayMode.TEMPLATE == optionDisplayMode){
				N4TemplateBasedActionListView<T> m_list = new N4TemplateBasedActionListView<T>(context);
				popoverView.getListOverlayBodyView().addItem(m_list);
				// The list is added to the popover before its provider and source are set.
				m_list.setListDataProvider(this, m_delegator, m_delegate);
				m_list.setSource(source);
				
			}else{
				N4LabelBasedActionListView<T> m_list = new N4LabelBasedActionListView<T>(context);
				popoverView.getListOverlayBodyView().addItem(m_list);
				m_list.setListDataProvider(this, m_delegator, m_delegate);
				m_list.setSource(source);
			}
		}
	}


	@Override
	public TemplateConfig<T> getTemplateConfigFor(T o) {
		return m_delegate.getTemplateConfigForOption(m_delegator,o);
	}


	@Override
	public N4SelectionObjectType getSelectionType(T o) {
		//FIXME: this doesn't matter, staying selected all the time, but could see also how the template behaves, this object info
		//needs to be retrieved some way.
		return N4SelectionObjectType.NONE;
	}


	@Override
	public Object getTemplateObjectFor(T o) {
		// The option object itself is passed to the template.
		return o;
	}


	@Override
	public boolean isEnabled(T o, Object extra) {
		// Every option is enabled.
		return true;
	}


	@Override
	public PlatformTemplateValue getTemplateValueFor(T o) {
		return null;
	}


	@Override
	public String getLabelFor(T o) {
		// The label and icon methods below forward to the delegate, passing the delegator with the
		// option.
		return m_delegate.getTextForOption(m_delegator,o);
	}

	@Override
	public String getIconIDFor(T o) {
		return m_delegate.getIconForOption(m_delegator,o);
	}
	
	@Override
	public String getGlobalListLabel() {
		return m_delegate.getOptionListLabel(m_delegator);
	}

	@Override
	public String getGlobalListIcon() {
		//FIXME: how is this per option?
		return null;
	}

	@Override
	public ActionItem getGlobalGroupAction() {
		//TODO fix this, needs to get information from the implementation		
		return null;
	}

	@Override
	public boolean hasSecondaryAction(T o) {
		//FIXME: this needs to have this per option, how this is used and which action? is this used?
		return false;
	}

	@Override
	public ActionItem[] getContextMenu(T o) {
		//FIXME: this needs to have this per option, which context menu is this? is this used?
		return null;
	}

	@Override
	public N4AddItemActionItem[] getAddItemActions() {
		//Not used by this list implementation just return a null
		return null;
	}

	@Override
	public boolean appendCountToListLabel() {
		//Not used, do not show counts here
		return false;
	}

	@Override
	public int getMaxItemsShownPerGroup() {
		//Not used, return 0
		return 0;
	}

	@Override
	public void onActionClick(View view) {
		// Both list item types are handled the same way: the item's option goes to the delegate
		// and the popover closes right after.
		if (view instanceof N4LabelBasedListItemView) {
			N4LabelBasedListItemView<T> itemView = (N4LabelBasedListItemView<T>)view;
			m_delegate.handleOptionActivation(m_delegator,itemView.getItem());
			showPopover(false);
		}else if(view instanceof N4TemplateBasedListItemView)
		{
			N4TemplateBasedListItemView<T> itemView = (N4TemplateBasedListItemView<T>)view;
			m_delegate.handleOptionActivation(m_delegator,itemView.getItem());
			showPopover(false);
		}else{
			// Clicks that come from no option item keep the inherited behavior.
			super.onActionClick(view);
		}
	}
}
