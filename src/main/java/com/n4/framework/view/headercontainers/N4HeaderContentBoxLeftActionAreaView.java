/*
 * Builds a header's left action area as a flow layout with two fixed children: a secondary-action
 * icon box, then a divider. onUpdateConfig hands the matching parts of the left-action-area config
 * to each child before the flow layout handles the rest.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ViewAndApplingHeaderBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4HeaderContentBoxLeftActionAreaView extends N4FlowLayout
{
	private N4IconBoxView  m_secondaryActionItemView;
	private N4DividerView  m_dividerView;

	public N4HeaderContentBoxLeftActionAreaView(Context context)
	{
		super(context);

		// The icon is added first and the divider second, so the divider follows the icon in child
		// order.
		m_secondaryActionItemView = new N4IconBoxView(context);
		addView(m_secondaryActionItemView);

		m_dividerView = new N4DividerView(context);
		addView(m_dividerView);
	}

	public N4IconBoxView getSecondaryActionItemView()
	{
		return m_secondaryActionItemView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The config must be an N4LeftActionAreaConfig; any other box type throws
		// ClassCastException here.
		N4ViewAndApplingHeaderBaseType.N4LeftActionAreaConfig leftActionAreaConfig = (N4ViewAndApplingHeaderBaseType.N4LeftActionAreaConfig)config;

		m_dividerView.updateConfig(leftActionAreaConfig.get_Divider());

		m_secondaryActionItemView.updateConfig(leftActionAreaConfig.get_SecondaryAction());

		// The children are configured before the base class runs.
		super.onUpdateConfig(leftActionAreaConfig);
	}
}
