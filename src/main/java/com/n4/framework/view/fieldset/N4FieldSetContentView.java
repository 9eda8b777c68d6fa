/*
 * Flow layout used as field-set content that adds one extra appearance state while flagged as a
 * header; otherwise it behaves as its base layout.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

public class N4FieldSetContentView
	extends N4FlowLayout
{
	private boolean m_stateIsHeader = false;
	
	public N4FieldSetContentView(Context context)
	{
		super(context);
	}

	/**
	 * Only a real change requests a state pass.
	 */
	public void setStateIsHeader(boolean isHeader)
	{
		if (m_stateIsHeader != isHeader)
		{
			m_stateIsHeader = isHeader;
			requestUpdateStates();
		}
	}

	public boolean getStateIsHeader()
	{
		return m_stateIsHeader;
	}

	@Override
	protected void onUpdateStates(N4BoxType currentConfig, N4States currentStates)
	{
		if (m_stateIsHeader)
		{
			// When not a header nothing is added, but the base pass still runs.
			currentStates.addState(1099511627776L);
		}

		super.onUpdateStates(currentConfig, currentStates);
	}

}
