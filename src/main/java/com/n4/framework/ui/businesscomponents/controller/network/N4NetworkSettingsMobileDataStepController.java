/*
 * Shows the same mobile data content as a step of the guided network settings flow. Instead of
 * keeping its own state, it forwards the content's reports to the flow's
 * N4NetworkSettingsController.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback.ConnectionState;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback.SignalLevel;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4NetworkSettingsMobileDataStepController extends N4NetworkSettingsFlowStepController implements N4NetworkSettingsMobileDataContentHandler
{
	private static final long serialVersionUID = 6461196374676771811L;
	
	private N4NetworkSettingsMobileDataContent m_content;
	
	public N4NetworkSettingsMobileDataStepController(boolean modal)
	{
		// The modal flag given by the flow is passed straight into the content.
		m_content = new N4NetworkSettingsMobileDataContent(this, this, modal);
		m_step = 4;
		
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.mobileData"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		return m_content.getContent();
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		return m_content.setup();
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		m_content.dispose();
		return super.dispose();
	}	
	
	//-----------------------------------------------------------
	// Mobile data methods

	@Override
	public void updateMobileData(Boolean useMobileData, Boolean mobileDataPreferred)
	{
		// The first value goes to the flow controller's availability and the second to its enabled
		// flag; no header is rebuilt here, unlike in the standalone controller.
		N4NetworkSettingsController controller = getNetworkSettingsController();
		controller.setMobileDataAvailable(useMobileData);
		controller.setMobileDataEnabled(mobileDataPreferred);
	}
	
	@Override
	public void updateConnectionState(final ConnectionState connectionState, final SignalLevel signalLevel)
	{
		N4NetworkSettingsController controller = getNetworkSettingsController();
		// Forwards every report unconditionally, without the change check that the standalone
		// controller makes.
		controller.setMobileDataConnectionState(connectionState);
		controller.setMobileDataSignalLevel(signalLevel);
	}
}
