/*
 * Shows a progress bar in a dashboard tile. Its ProgressBarData comes from the delegate of the
 * ProgressBarComponent that setAPI stores before calling handleAPI. The bar starts hidden, is
 * filled and shown when data arrives, and is hidden again by onHideData. Activation of the whole
 * component is decided and handled by the delegate, and refused when no component or delegate is
 * set.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.ui_api.ui.widgets.components.progressbar.ProgressBarComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardProgressBarComponentType;
import com.n4.framework.view.widget.N4ProgressBarValueView;

public class N4DashboardProgressBarComponentView extends N4DashboardComponentBaseView<ProgressBarData>
{
	private ProgressBarComponent m_api = null;
	private N4ProgressBarValueView m_progressBarView = null;

	public N4DashboardProgressBarComponentView(Context context)
	{
		super(context);
		
		m_progressBarView = new N4ProgressBarValueView(context);
		// Kept hidden until the first data arrives.
		m_progressBarView.setViewVisibility(View.GONE);
		addView(m_progressBarView);
	}
	
	public void setAPI(ProgressBarComponent api)
	{
		m_api = api;
		
		handleAPI();
	}

	@Override
	protected Promise<ProgressBarData, ?> onRequestData()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.getProgressData(m_api);
		else
			return null;
	}
	
	@Override
	protected void setComponentActionable(Boolean actionable)
	{
		// The bar gets this view as its click listener before its actionable flag is set, so
		// clicks on the bar reach this view's action handling.
		m_progressBarView.setOnActionClickInternalListener(this);
		m_progressBarView.setActionable(actionable);
	}

	@Override
	protected void onShowData(ProgressBarData data)
	{
		m_progressBarView.setData(data);
		m_progressBarView.setViewVisibility(View.VISIBLE);
	}

	@Override
	protected void onHideData()
	{
		m_progressBarView.setViewVisibility(View.GONE);
	}

	@Override
	protected boolean canActivateComponent()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.canActivateComponent(m_api);
		else
			return false;
	}

	@Override
	protected void onComponentActivated()
	{
		if (m_api != null && m_api.delegate != null)
			m_api.delegate.handleComponentActivation(m_api);
	}
	
	@Override
	public void onUpdateConfig(N4BoxType box)
	{
		// The box must be an N4DashboardProgressBarComponentType. Its progress bar part configures
		// the child before the base config is applied.
		N4DashboardProgressBarComponentType type = (N4DashboardProgressBarComponentType)box;
		
		m_progressBarView.updateConfig(type.get_ProgressBar());
		
		super.onUpdateConfig(box);
	}
}
