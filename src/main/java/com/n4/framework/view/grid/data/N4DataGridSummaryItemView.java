/*
 * Summary cell view for the data grid that turns two flags, an axis-intersection marker and a
 * three-valued multi-span setting, into extra style states before the base class applies its own
 * states.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DataGridSummaryItemType;
import com.n4.framework.view.grid.N4GridItemBaseView;

public class N4DataGridSummaryItemView extends N4GridItemBaseView 
{
	/**
	 * Nullable: null adds neither span state, TRUE adds one and FALSE adds the other.
	 */
	private Boolean m_multiSpans;
	private boolean m_isAxisIntersection;

	public N4DataGridSummaryItemView(Context context) 
	{
		super(context);
    }
	
	public void setIsAxisIntersection(boolean isAxisIntersection)
	{
		// State updates are requested only when the value actually changes.
		if(m_isAxisIntersection != isAxisIntersection)
		{
			m_isAxisIntersection = isAxisIntersection;
			requestUpdateStates();
		}
	}
	
	public void setMultiSpans(Boolean spans)
	{
		if(m_multiSpans != spans)
		{
			m_multiSpans = spans;
			requestUpdateStates();
		}
	}
	
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
		N4DataGridSummaryItemType dataGridSummaryItemType = (N4DataGridSummaryItemType) config;
		
		if(m_isAxisIntersection)
			states.addState(52776558133248L);
		
		if (Boolean.TRUE.equals(m_multiSpans))
			states.addState(17592186044416L);
		else if (Boolean.FALSE.equals(m_multiSpans))
			states.addState(35184372088832L);
		
		super.onUpdateStates(dataGridSummaryItemType, states);
    }
}
