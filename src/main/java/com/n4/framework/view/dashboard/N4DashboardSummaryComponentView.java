/*
 * Shows summary entries from a SummaryComponent's delegate in a table view that starts hidden and
 * appears once entries arrive. Only the empty state can be activated, through the delegate. The
 * whole component is never activatable.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardSummaryComponentType;

public class N4DashboardSummaryComponentView extends N4DashboardComponentBaseView<SummaryComponentEntry[]>
{
	private SummaryComponent m_api = null;
	private N4DashboardSummaryTableView m_tableView = null;

	public N4DashboardSummaryComponentView(Context context)
	{
		super(context);
		
		m_tableView = new N4DashboardSummaryTableView(context);
		m_tableView.setViewVisibility(View.GONE);
		addView(m_tableView);
	}
	
	public void setAPI(SummaryComponent api)
	{
		m_api = api;
		
		handleAPI();
	}

	@Override
	protected Promise<SummaryComponentEntry[], ?> onRequestData()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.getSummaryEntries(m_api);
		else
			return null;
	}

	@Override
	protected void onShowData(SummaryComponentEntry[] entries)
	{
		// The component is passed along with the entries and is null if setAPI has not been
		// called.
		m_tableView.setData(entries, m_api);
		
		m_tableView.setViewVisibility(View.VISIBLE);
	}

	@Override
	protected void onHideData()
	{
		m_tableView.setViewVisibility(View.GONE);
	}
	
	@Override
	protected boolean canActivateComponent()
	{
		return false;
	}
	
	@Override
	protected void onComponentActivated()
	{
		// Not supported
	}
	
	@Override
	protected void setComponentActionable(Boolean actionable)
	{
	}
	
	@Override
	protected boolean canActivateEmptyComponent()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.canActivateEmptyComponent(m_api);
		else
			return false;
	}

	@Override
	protected void onEmptyComponentActivated()
	{
		if (m_api != null && m_api.delegate != null)
			m_api.delegate.handleEmptyComponentActivation(m_api);
	}
	
	@Override
	public void onUpdateConfig(N4BoxType box)
	{
		N4DashboardSummaryComponentType type = (N4DashboardSummaryComponentType)box;
		
		m_tableView.updateConfig(type.get_Summary());
		
		super.onUpdateConfig(box);
	}
}
