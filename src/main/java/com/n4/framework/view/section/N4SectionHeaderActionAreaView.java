/*
 * Fills a section header's action area from an action menu: first the primary action, then the
 * other actions. A plain primary action becomes an icon button, and a multi-option one becomes a
 * menu anchor whose popover lists its options, in a grid for GRID mode. Static other actions
 * become icon buttons when there are few enough and fall back to a menu anchor otherwise. Dynamic
 * ones always get a menu anchor backed by the provider's own popover data. Both public setters
 * clear all items first, so each call replaces the whole area.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SectionHeaderType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4ActionAreaView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4SystemPopoverViewActionItemDataProvider;
import com.n4.framework.view.widget.N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider;

public class N4SectionHeaderActionAreaView extends N4ActionAreaView
{

	public N4SectionHeaderActionAreaView(Context context)
	{
		super(context);
	}

	public void setActionMenu(ActionMenu actionMenu)
	{
		// Items from an earlier menu are removed, so repeated calls do not pile up buttons.
		removeAllItems();

		Context context = getContext();
		PrimaryAction primaryAction = actionMenu.primaryAction;
		if (primaryAction != null) {
			if (primaryAction instanceof PlainPrimaryAction) {
				PlainPrimaryAction plainAction = (PlainPrimaryAction)primaryAction;
				N4IconBoxView iconButtonView = new N4IconBoxView(context);
				iconButtonView.setPrimaryActionAPI(plainAction);
				addItem(iconButtonView);
			}
			else if (primaryAction instanceof MultiOptionPrimaryAction) {
				MultiOptionPrimaryAction multiAction = (MultiOptionPrimaryAction)primaryAction;
				boolean showPlainIcon = false;
				// The anchor shows a grid only when the display mode is GRID.
				boolean showInGridView = (multiAction.displayMode == MultiOptionDisplayMode.GRID);
				N4IconActionsMenuAnchorView menuAnchorButtonView = createIconActionMenuAnchorView(showPlainIcon, showInGridView);
				menuAnchorButtonView.setPrimaryActionAPI(multiAction);
				menuAnchorButtonView.setFillSystemPopoverViewDataProvider(new N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider(multiAction));
				addItem(menuAnchorButtonView);
			}
		}

		OtherActionsProvider otherActionsProvider = actionMenu.otherActionsProvider;
		if (otherActionsProvider != null) {
			// Whether a primary action exists changes how two static actions are laid out.
			setOtherActions(context, otherActionsProvider, (primaryAction != null));
		}
	}

	public void setOtherActions(OtherActionsProvider otherActionsProvider)
	{
		removeAllItems();

		Context context = getContext();
		// This entry point always passes true, so two static actions end up in a menu rather than
		// as two buttons.
		setOtherActions(context, otherActionsProvider, true);
	}

	private void setOtherActions(Context context, OtherActionsProvider otherActionsProvider, boolean hasPrimaryAction)
	{
		if (otherActionsProvider instanceof StaticOtherActionsProvider) {
			StaticOtherActionsProvider staticOtherActionsProvider = (StaticOtherActionsProvider)otherActionsProvider;
			ActionItem[] actions = staticOtherActionsProvider.actions;
			// An empty static array adds nothing at all.
			if (actions.length > 0) {
				boolean showMenu = true;
				// Layout by count: 1 action gives one button; 2 give two buttons only with no
				// primary action; 2 with a primary action, or 3 or more, give a single menu anchor
				// listing them all.
				if (actions.length == 1) {
					N4IconBoxView iconButtonView = new N4IconBoxView(context);
					iconButtonView.setAPI(actions[0]);
					addItem(iconButtonView);
					showMenu = false;
				}
				else if ((actions.length == 2) && !hasPrimaryAction) {
					N4IconBoxView iconButtonView1 = new N4IconBoxView(context);
					iconButtonView1.setAPI(actions[0]);
					addItem(iconButtonView1);

					N4IconBoxView iconButtonView2 = new N4IconBoxView(context);
					iconButtonView2.setAPI(actions[1]);
					addItem(iconButtonView2);
					showMenu = false;
				}

				if (showMenu) {
					boolean showPlainIcon = true;
					boolean showInGridView = false;
					N4IconActionsMenuAnchorView menuAnchorButtonView = createIconActionMenuAnchorView(showPlainIcon, showInGridView);
					menuAnchorButtonView.setFillSystemPopoverViewDataProvider(new N4SystemPopoverViewActionItemDataProvider(actions));
					addItem(menuAnchorButtonView);
				}
			}
		}
		else if (otherActionsProvider instanceof DynamicOtherActionsProvider) {
			DynamicOtherActionsProvider dynamicOtherActionsProvider = (DynamicOtherActionsProvider)otherActionsProvider;
			boolean showPlainIcon = true;
			boolean showInGridView = false;
			N4IconActionsMenuAnchorView menuAnchorButtonView = createIconActionMenuAnchorView(showPlainIcon, showInGridView);
			// The dynamic provider creates its own popover data provider; no static array is read.
			menuAnchorButtonView.setFillSystemPopoverViewDataProvider(dynamicOtherActionsProvider.impl_createSystemPopoverDataProvider());
			addItem(menuAnchorButtonView);
		}
	}

    @Override
    public N4anchoredSystemPopover getProperties(N4BoxType config)
    {
        // A switcher config supplies its own anchored popover settings; other configs use the
        // inherited lookup.
        if (config instanceof N4SectionHeaderType.N4HeaderConfig.N4ActionAreaConfig.N4SwitcherConfig)
            return ((N4SectionHeaderType.N4HeaderConfig.N4ActionAreaConfig.N4SwitcherConfig)config).get_anchoredSystemPopover();
        return super.getProperties(config);
    }

	@Override
	protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemView)
	{
		N4SectionHeaderType.N4HeaderConfig.N4ActionAreaConfig config = (N4SectionHeaderType.N4HeaderConfig.N4ActionAreaConfig)itemConfig;

        if (itemView instanceof N4SectionHeaderActionAreaSwitcherView) {
            // A switcher item is only reconfigured when the config reports entry 15; if it does
            // not, the switcher keeps its current config.
            if (config.has(15))
                itemView.updateConfig(config.opt_Switcher());
        }
		else
			super.onUpdateItemConfig(itemConfig, itemView);
	}

}
