/*
 * Builds a header's right action area as a flow layout holding a divider followed by a
 * primary-action icon. The icon is an actions-menu anchor that receives this view as its popover
 * properties provider. getProperties reads the anchored-popover settings out of the primary-action
 * config. onUpdateConfig pushes the divider and primary-action configs down to the children.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ViewAndApplingHeaderBaseType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

public class N4HeaderContentBoxRightActionAreaView extends N4FlowLayout implements N4ActionsMenuAnchoredSystemPopoverPropertiesProvider
{
	private N4DividerView               m_dividerView;
	private N4IconActionsMenuAnchorView m_primaryActionIconView;

	public N4HeaderContentBoxRightActionAreaView(Context context)
	{
		super(context);

		m_dividerView = new N4DividerView(context);
		addView(m_dividerView);

		// Passing this lets the anchor view call back into getProperties for its popover settings.
		m_primaryActionIconView = new N4IconActionsMenuAnchorView(context, this);
		addView(m_primaryActionIconView);
	}

	public N4IconActionsMenuAnchorView getPrimaryActionItemView()
	{
		return m_primaryActionIconView;
	}

	@Override
	public N4anchoredSystemPopover getProperties(N4BoxType config)
	{
		// Only a primary-action config is accepted; any other N4BoxType throws ClassCastException.
		N4ViewAndApplingHeaderBaseType.N4RightActionAreaConfig.N4PrimaryActionConfig actionConfig =
				(N4ViewAndApplingHeaderBaseType.N4RightActionAreaConfig.N4PrimaryActionConfig)config;
		return actionConfig.get_anchoredSystemPopover();
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4ViewAndApplingHeaderBaseType.N4RightActionAreaConfig rightActionAreaConfig = (N4ViewAndApplingHeaderBaseType.N4RightActionAreaConfig)config;

		m_dividerView.updateConfig(rightActionAreaConfig.get_Divider());
		// The children are updated before super.onUpdateConfig so that they already have their
		// configs when the layout pass begins.
		m_primaryActionIconView.updateConfig(rightActionAreaConfig.get_PrimaryAction());

		super.onUpdateConfig(rightActionAreaConfig);
	}

}
