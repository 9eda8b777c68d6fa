/*
 * A structured text box used for a section description that adds one extra style state while it is
 * flagged as a header.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4SectionDescriptionView extends N4StructuredTextBoxView
{
	private boolean m_stateIsHeader;
	
	public N4SectionDescriptionView(Context context)
	{
		super(context);
	}

	void setStateIsHeader(boolean stateIsHeader)
	{
		// A state update is only requested when the flag actually changes.
		if (m_stateIsHeader != stateIsHeader) {
			m_stateIsHeader = stateIsHeader;
			requestUpdateStates();
		}
	}

	public boolean getStateIsHeader()
	{
		return m_stateIsHeader;
	}
	
	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		if (m_stateIsHeader) {
			// The extra state is added before the superclass adds its own states.
			states.addState(1099511627776L);
		}
		super.onUpdateStates(config, states);
	}
	
}
