/*
 * Holds a status level and a left or right position for a small indicator view. Changing either
 * one requests a state update, and onUpdateStates adds a side-specific state before the base
 * states. It starts with no status level, on the right.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4View;

public class N4StatusIndicatorView extends N4View implements N4HasStatusLevelTraitAPI
{
	public N4StatusIndicatorView(Context context)
	{
		super(context);
		m_statusLevel = StatusLevel.NONE;
		m_position = LeftRightAlignment.RIGHT;
	}

	public void setPosition(LeftRightAlignment position)
	{
		if (m_position != position)
		{
			m_position = position;
			// Only a real change triggers a state refresh; setting the same value again does
			// nothing.
			requestUpdateStates();
		}
	}

	public LeftRightAlignment getPosition()
	{
		return m_position;
	}

	@Override
	public void setStateStatusLevel(StatusLevel statusLevel)
	{
		if (m_statusLevel != statusLevel)
		{
			m_statusLevel = statusLevel;
			requestUpdateStates();
		}
	}

	@Override
	public StatusLevel getStateStatusLevel()
	{
		return m_statusLevel;
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		// positional states: left or right side
		if (m_position == LeftRightAlignment.LEFT)
			states.addState(1099511627776L);
		else
			states.addState(2199023255552L);

		super.onUpdateStates(config, states);
	}

	private StatusLevel m_statusLevel;
	private LeftRightAlignment m_position;
}
