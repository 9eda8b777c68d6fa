/*
 * Shows the Wi-Fi content as a step of the guided network flow and keeps no state of its own.
 * Connection, selection and current-network reports are forwarded to the flow's
 * N4NetworkSettingsController. Enabled-state and connection-list updates are ignored, and no
 * stored list is returned.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.util.I18N;

public class N4NetworkSettingsWifiStepController extends N4NetworkSettingsFlowStepController implements N4NetworkSettingsWifiContentHandler
{
	private static final long serialVersionUID = -72757767041027133L;
	
	private N4NetworkSettingsWifiContent m_content;
	
	public N4NetworkSettingsWifiStepController(boolean modal)
	{
		// The modal flag given by the flow is passed straight into the content.
		m_content = new N4NetworkSettingsWifiContent(this, this, modal);
		m_step = 2;		
		
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.wifi"));
	}
	
	/**
	 * The connection is checked on the flow controller, not on the content, and only when the
	 * action fires.
	 */
	public <T extends N4Object> void updateHeader(Header<T> header)
	{
		ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.ui.generic.actions.edit");
		action.icon = "edit";
		action.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem item)
			{
				// The cast requires the guided flow to be driven by an
				// N4NetworkSettingsController; any other type throws ClassCastException.
				N4NetworkSettingsController controller = (N4NetworkSettingsController) getGuidedFlowController();
				if (controller.getConnected()) {
					getAction().getNavigation().presentValueEditor(new N4ConfigureWifiEditAction());
				}
			}
		});
		header.customAction = action;
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		return m_content.setup();
	}
	
	@Override
	public Promise<Void, ?> resume()
	{
		// The content is resumed or suspended before the base class, in the same order as in the
		// standalone controller.
		m_content.resume();
		return super.resume();
	}
	
	@Override
	public Promise<Void, ?> suspend()
	{
		m_content.suspend();
		return super.suspend();
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		m_content.dispose();
		return super.dispose();
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		return m_content.getContent();
	}
	
	//-----------------------------------------------------------
	// WiFi methods
	
	@Override
	public void setWifiEnabled(Boolean wifiEnabled)
	{
		// nothing to do
	}
	
	@Override
	public void onNewConnectionSelected()
	{
		// The header belongs to the flow controller, so a new selection rebuilds it there.
		N4NetworkSettingsController controller = getNetworkSettingsController();
		controller.updateHeader();
	}	

	@Override
	public DataList<WifiSetting> getLastStoredWifiConnections()
	{
		// The step keeps no list of connections, so callers always get null.
		return null;
	}

	@Override
	public void setConnected(boolean connected)
	{
		N4NetworkSettingsController controller = getNetworkSettingsController();
		// The connection flag is stored on the flow controller.
		controller.setConnected(connected);
	}	
	
	@Override
	public void updateWifiConnections(Iterable<WifiSetting> wifiConnections)
	{
		// nothing to do
	}

	@Override
	public void setCurrentWifiConnection(WifiSetting wifiSetting)
	{
		// set the current selected wifi connection within the master controller
		N4NetworkSettingsController controller = getNetworkSettingsController();
		// The selected connection is stored on the flow controller as its Wi-Fi setting.
		controller.setWifiSetting(wifiSetting);
	}
}
