/*
 * Body of a grid section that holds the grid content view plus an active border placed on its own
 * layer. Two flags drive it. A header flag adds a state during the state pass, and an active flag
 * shows or hides the border. Each setter acts only on a real change and then requests a config
 * pass. The owning grid section sets the header flag from its header's expand state.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.root.N4ActiveBorderView;

public class N4GridSectionBodyView extends N4FlowLayout
{
	private N4GridSectionContentView m_contentView;
	private N4ActiveBorderView m_borderView;
	private boolean m_stateIsHeader;
	private boolean m_isActive = false;

	public N4GridSectionBodyView(Context _context)
	{
		super(_context);

		m_contentView = new N4GridSectionContentView(_context);
		addView(m_contentView);

		m_borderView = new N4ActiveBorderView(_context);
		m_borderView.setLayerIdentifier(12);
		addView(m_borderView);
	}

	public void setStateIsHeader(boolean _stateIsHeader)
	{
		if (m_stateIsHeader != _stateIsHeader)
		{
			m_stateIsHeader = _stateIsHeader;
			requestUpdateConfig();
		}
	}

	public boolean getStateIsHeader()
	{
		return (m_stateIsHeader);
	}

	public void setIsActive(boolean _isActive)
	{
		if (m_isActive != _isActive)
		{
			m_isActive = _isActive;
			// The border is shown with VISIBLE when active and taken out of layout with GONE
			// otherwise.
			m_borderView.setViewVisibility(_isActive ? VISIBLE : GONE);
			requestUpdateConfig();
		}
	}

	public boolean getIsActive()
	{
		return (m_isActive);
	}

	@Override
	protected void onUpdateStates(N4BoxType _config, N4States _states)
	{
		if (m_stateIsHeader)
		{
			_states.addState(1099511627776L);
		}

		super.onUpdateStates(_config, _states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType _config)
	{
		final N4GridSectionType.N4BodyConfig config = (N4GridSectionType.N4BodyConfig)_config;

		m_contentView.updateConfig(config.get_Content());
		m_borderView.updateConfig(config.get_activeBorder_Border());

		super.onUpdateConfig(config);
	}
}
