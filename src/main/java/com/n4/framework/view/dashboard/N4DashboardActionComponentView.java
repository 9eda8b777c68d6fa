/*
 * Dashboard tile for an action that shows the action's icon and uses a badge count as its data.
 * The base component class runs the data cycle through onRequestData and the show, failure and
 * empty callbacks. Here the count is fetched from the API's delegate and shown as a badge, and the
 * badge is removed on failure or empty data. Activation checks and activation handling also go to
 * the delegate; with no API or delegate the tile reports that it cannot be activated.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.widgets.components.action.ActionComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardActionComponentType;

public class N4DashboardActionComponentView extends N4DashboardComponentBaseView<Integer> {

	private ActionComponent m_api;
	private N4DashboardActionComponentContentView m_contentView;
	
	public N4DashboardActionComponentView(Context context) {
		super(context);
		m_contentView = new N4DashboardActionComponentContentView(context);
		this.addView(m_contentView);
	}


	public void setAPI(ActionComponent impl) {
		m_api= impl;
		m_contentView.getIconView().setIconIdentifier(impl.icon, true);
		
		handleAPI();
	}

	@Override
	protected Promise<Integer, ?> onRequestData() {
		if (m_api != null && m_api.delegate != null) {
			return m_api.delegate.getBadgeCount(m_api);
		}
		return null;
	}

	@Override
	protected void onShowData(Integer data) {
		// showBadgeView(true) creates the badge on the first data and returns it, so the count is
		// always set on an existing view.
		m_contentView.showBadgeView(true).setCount(data);
	}

	@Override
	protected void onShowLoading() {
		// not need for action view
	}
	
	@Override
	protected void setComponentActionable(Boolean actionable) {
		// Clicks on the content view are routed back to this component.
		m_contentView.setOnActionClickInternalListener(this);
		m_contentView.setActionable(actionable);
	}

	@Override
	protected boolean canActivateComponent() {
		if(m_api!= null && m_api.delegate != null) {
			return m_api.delegate.canActivateComponent(m_api);
		}
		// Without an API or delegate, activation is refused.
		return false;
	}

	@Override
	protected void onComponentActivated() {
		if (m_api != null && m_api.delegate != null) {
			m_api.delegate.handleComponentActivation(m_api);
		}
	}

	@Override
	protected void onFailureData() {
		m_contentView.showBadgeView(false);
		
	}

	@Override
	protected void onHideData() {
		// Nothing
		
	}

	@Override
	protected void onShowEmptyData() {
		m_contentView.showBadgeView(false);
	}


	@Override
	public void onUpdateConfig(N4BoxType config) {
		N4DashboardActionComponentType actionConfig = (N4DashboardActionComponentType) config;
		// Only the action sub-configuration goes to the content view; the full configuration then
		// goes to the base class.
		m_contentView.updateConfig(actionConfig.get_Action());
		
		super.onUpdateConfig(config);
	}

	
	
}
