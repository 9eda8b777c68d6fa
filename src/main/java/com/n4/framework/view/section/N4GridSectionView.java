/*
 * Grid section made of a header, a grid body and an optional footer. It listens for header state
 * changes and sets the body's header flag while the header is collapsed. Config passes hand each
 * child its sub-config, and the footer is created or dropped through the base class helpers.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridSectionType;

public class N4GridSectionView extends N4SectionView implements N4OnSectionHeaderStateChangeListener
{
	private N4SectionHeaderView m_headerView;
	private N4GridSectionBodyView m_bodyView;
	private N4FieldSetAndSectionFooterView m_footerView;

	public N4GridSectionView(Context _context)
	{
		super(_context);
		
		m_headerView = new N4SectionHeaderView(_context);
		addView(m_headerView);

		m_bodyView = new N4GridSectionBodyView(_context);
		addView(m_bodyView);
	}

	public N4SectionHeaderView getHeaderView()
	{
		return (m_headerView);
	}

	public N4FieldSetAndSectionFooterView showFooterView(boolean _show)
	{
		m_footerView = (_show ? _addN4View(m_footerView, N4FieldSetAndSectionFooterView.class, 16, -1) : _removeN4View(m_footerView));
		return (m_footerView);
	}

	public N4FieldSetAndSectionFooterView getFooterView()
	{
		return (m_footerView);
	}

	@Override
	public void onHeaderStateChanged(boolean _isExpanded)
	{
		// Inverts the flag: _isExpanded false sets the body's header state to true, and true
		// clears it.
		m_bodyView.setStateIsHeader(!_isExpanded);
	}

	@Override
	protected void onUpdateConfig(N4BoxType _config)
	{
		final N4GridSectionType config = (N4GridSectionType)_config;

		m_headerView.updateConfig(config.get_Header());
		m_bodyView.updateConfig(config.get_Body());
		m_footerView = _updateConfigN4View(m_footerView, config, 16);
		super.onUpdateConfig(config);
	}
}
