/*
 * Header for a field set or selection, built as a left divider, a text box and a right divider,
 * added in that order. Each config pass hands each of the three its matching sub-config. A
 * sub-header flag, when set, adds an extra state during the state pass before the base class adds
 * its own.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldSetAndSelectionHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;

public class N4FieldSetAndSelectionHeaderView extends N4FlowLayout
{
	private N4DividerView m_leftDividerView;
	private N4TextBoxView m_textView;
	private N4DividerView m_rightDividerView;
	private boolean m_stateIsSubHeader;
	
	public N4FieldSetAndSelectionHeaderView(Context _context)
	{
		super(_context);
		
		m_leftDividerView = new N4DividerView(_context);
		addView(m_leftDividerView);
		
		m_textView = new N4TextBoxView(_context);
		addView(m_textView);
		
		m_rightDividerView = new N4DividerView(_context);
		addView(m_rightDividerView);
	}
	
	public N4TextBoxView getTextView()
	{
		return (m_textView);
	}

	/**
	 * Requests a state pass only when the flag really changes, so setting the same value twice
	 * does no work.
	 */
	public void setStateIsSubHeader(boolean _isSubHeader)
	{
		if (m_stateIsSubHeader != _isSubHeader)
		{
			m_stateIsSubHeader = _isSubHeader;
			requestUpdateStates();
		}
	}
	
	public boolean getStateIsSubHeader()
	{
		return (m_stateIsSubHeader);
	}
	
	@Override
	protected void onUpdateStates(N4BoxType _config, N4States _states)
	{
		if (m_stateIsSubHeader)
		{
			// The flag is written into the shared states object passed in, not kept as a state on
			// this view.
			_states.addState(1099511627776L);
		}
		
		super.onUpdateStates(_config, _states);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType _config)
	{
		final N4FieldSetAndSelectionHeaderType config = (N4FieldSetAndSelectionHeaderType)_config;
		
		m_leftDividerView.updateConfig(config.get_LeftDivider());
		m_textView.updateConfig(config.get_Text());
		m_rightDividerView.updateConfig(config.get_RightDivider());
		
		super.onUpdateConfig(_config);
	}
	
	

}
