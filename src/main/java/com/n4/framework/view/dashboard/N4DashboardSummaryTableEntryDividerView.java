/*
 * Divider between summary table entries that adds state bits for its position: next to an
 * emphasised entry, or between two deemphasised ones. Each setter requests a state update only
 * when its flag actually changes.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4DividerView;

public class N4DashboardSummaryTableEntryDividerView extends N4DividerView
{
	private boolean m_adjacentToEmphasisedEntry = false;
	private boolean m_betweenDeemphasisedEntries = false;

	public N4DashboardSummaryTableEntryDividerView(Context context)
	{
		super(context);
	}
	
	public void setAdjacentToEmphasisedEntry(boolean value)
	{
		if (m_adjacentToEmphasisedEntry != value)
		{
			m_adjacentToEmphasisedEntry = value;
			requestUpdateStates();
		}
	}
	
	public boolean getAdjacentToEmphasisedEntry()
	{
		return m_adjacentToEmphasisedEntry;
	}
	
	public void setBetweenDeemphasisedEntries(boolean value)
	{
		if (m_betweenDeemphasisedEntries != value)
		{
			m_betweenDeemphasisedEntries = value;
			requestUpdateStates();
		}
	}
	
	public boolean getBetweenDeemphasisedEntries()
	{
		return m_betweenDeemphasisedEntries;
	}
	
	@Override
	protected void onUpdateStates(N4BoxType box, N4States states)
	{
		// State bit for a divider next to an emphasised entry
		if (m_adjacentToEmphasisedEntry)
			states.addState(1099511627776L);
			
		// State bit for a divider between two deemphasised entries
		if (m_betweenDeemphasisedEntries)
			states.addState(2199023255552L);
		
		// The extra bits are added before the base class handles the states. The two values are
		// the same ones the entry view adds for emphasised and deemphasised strength.
		super.onUpdateStates(box, states);
	}
}
