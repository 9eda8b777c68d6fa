/*
 * Wraps one icon box as the content of a box view that shows an overlay action in a light or dark
 * style. The action data is passed straight to the icon. The style adds one of two states when
 * states are computed. A change of style triggers a config update so that the new state takes
 * effect.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HeaderOverlayActionType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4HeaderOverlayActionItemView extends N4BoxView
{
	private N4IconBoxView   m_iconBoxView;
	/**
	 * Dark by default, so the dark state is added until setStyle changes it.
	 */
	private Style           m_style            = Style.DARK;

	public static enum Style
	{
		LIGHT,
		DARK
	}

	public N4HeaderOverlayActionItemView(Context context)
	{
		super(context);
		m_iconBoxView = new N4IconBoxView(context);
		super.setContentView(m_iconBoxView);
	}

	public N4IconBoxView getIconView()
	{
		return m_iconBoxView;
	}

	public void setAPI(ActionItem action)
	{
		m_iconBoxView.setAPI(action);
	}

	public void setPrimaryActionAPI(PrimaryAction action)
	{
		m_iconBoxView.setPrimaryActionAPI(action);
	}

	public void setStyle(Style style)
	{
		if (m_style != style)
		{
			m_style = style;
			// Re-runs the config update, so onUpdateStates picks up the new style.
			requestUpdateConfig();
		}
	}

	public Style getStyle()
	{
		return m_style;
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		switch (m_style)
		{
			// DARK adds its own state, and every other style, which here is only LIGHT, adds the
			// other.
			case DARK :
				states.addState(2199023255552L);
				break;

			default :
				states.addState(1099511627776L);
				break;
		}

		// The style state is added before the base class computes its states.
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4HeaderOverlayActionType headerOverlayActionConfig = (N4HeaderOverlayActionType)config;

		// Only the Icon part of the config is passed to the icon view.
		m_iconBoxView.updateConfig(headerOverlayActionConfig.get_Icon());

		super.onUpdateConfig(config);
	}
}
