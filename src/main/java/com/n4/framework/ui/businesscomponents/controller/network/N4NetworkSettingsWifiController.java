/*
 * Shows the Wi-Fi settings page as a detail view around an N4NetworkSettingsWifiContent, with a
 * header showing either the connected network's name, signal icon and lock, or a no-connection
 * text. The content reports back through the handler methods: connection and selection changes
 * rebuild the header, while the enabled state, the current connection and the known-connection
 * list go to the shared settings context when one is set. resume, suspend and dispose go to the
 * content first and then to the base class, while setup returns only the content's promise. The
 * static requestStatus fills the context from the network configuration service and asks for the
 * current Wi-Fi network only when the interface is enabled.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsBaseController;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsContext;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;

public class N4NetworkSettingsWifiController extends N4SystemSettingsBaseController implements N4NetworkSettingsWifiContentHandler
{
	private static final long serialVersionUID = 5802442875442312769L;
	
	private N4NetworkSettingsWifiContent m_content;
	private DoubleLineWithIdentityImageTemplateValue m_headerTemplateValue;
	
	public N4NetworkSettingsWifiController(String title)
	{
		m_content = new N4NetworkSettingsWifiContent(this, this, false);
		setTitle(title);
	}
	
	/**
	 * Only attaches the edit action and leaves the template value alone; the connection is checked
	 * again when the action fires, so a press after the connection dropped opens nothing.
	 */
	private <T extends N4Object> void updateHeader(Header<T> header)
	{
		ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.ui.generic.actions.edit");
		action.icon = "edit";
		action.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem item)
			{	
				if (m_content.getConnected()) {
					getAction().getNavigation().presentValueEditor(new N4ConfigureWifiEditAction());
				}
			}
		});
		header.customAction = action;
	}
	
	/**
	 * Rebuilt from the content on every call; the edit action is added only in the connected
	 * branch.
	 */
	private void updateHeader()
	{
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		
		Header<DoubleLineWithIdentityImageTemplateValue> header = new Header<DoubleLineWithIdentityImageTemplateValue>();
		header.size = HeaderSize.FLEXIBLE;
		header.templateSize = TemplateSize.SMALL;
		
		if (m_headerTemplateValue == null) {
			m_headerTemplateValue = new DoubleLineWithIdentityImageTemplateValue();
			m_headerTemplateValue.setPrimaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.wifiConnection"));
			m_headerTemplateValue.setIdentityImageIdentifier("res://cliparts/n4ui/DeviceSettings/DeviceSettingsWiFi.png");
			m_headerTemplateValue.setIdentityIcon("wifi");
		}
		
		WifiSetting wifiSetting = m_content.getWifiSetting();
		if (m_content.getConnected()) {
			// When connected but no WifiSetting is known, the secondary line and its icons keep
			// the values from the previous rebuild, because the template value is reused.
			if (wifiSetting != null) {
				m_headerTemplateValue.setSecondaryInfo(wifiSetting.server);
				m_headerTemplateValue.setSecondaryInfoLeadingIcon(wifiSetting.getIconIdentifier());
				if (wifiSetting.locked) {
					m_headerTemplateValue.setSecondaryInfoTrailingIcon("lock");
				} else {
					m_headerTemplateValue.setSecondaryInfoTrailingIcon(null);
				}
			}
			// add the action item if connected
			updateHeader(header);
		} else {
			// When not connected, the no-connection text appears only while Wi-Fi is on; with
			// Wi-Fi off the line is empty, and both icons are cleared either way.
			if (m_content.getWifiOn()) {
				m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.noConnection"));
			} else {
				m_headerTemplateValue.setSecondaryInfo(null);
			}
			m_headerTemplateValue.setSecondaryInfoLeadingIcon(null);		
			m_headerTemplateValue.setSecondaryInfoTrailingIcon(null);
		}
		
		header.value = Bindings.bindConstant(m_headerTemplateValue);
		
		// apply header to header area
		headerArea.setHeader(header);
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return m_content.setup();
	}
	
	@Override
	public Promise<Void, ?> resume()
	{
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
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		DetailContent content = m_content.getContent();
		updateHeader();		
		return content;
	}
	
	//-----------------------------------------------------------
	// WiFi methods

	@Override
	public void setWifiEnabled(Boolean wifiEnabled)
	{
		// Without a context the value is dropped; the setter and list methods below use the same
		// null guard.
		if (m_context != null) {
			m_context.setWifiEnabled(wifiEnabled);
		}
	}	

	@Override
	public void setConnected(boolean connected)
	{
		updateHeader();
	}

	@Override
	public void onNewConnectionSelected()
	{
		updateHeader();
	}
	
	@Override
	public void setCurrentWifiConnection(WifiSetting wifiSetting)
	{
		if (m_context != null) {
			m_context.setCurrentWifiConnection(wifiSetting);
		}
	}

	@Override
	public DataList<WifiSetting> getLastStoredWifiConnections()
	{
		// Callers get null rather than an empty list when no context is set.
		return m_context != null ? m_context.getWifiConnections() : null;
	}

	@Override
	public void updateWifiConnections(Iterable<WifiSetting> wifiConnections)
	{
		if (m_context != null) {
			DataList<WifiSetting> list = m_context.getWifiConnections();
			// Clearing and refilling keeps the same DataList instance in the context, so anything
			// holding that list sees the new entries.
			list.clear();
			list.pushAll(wifiConnections);
		}
	}
	
	// ----------------------------------------------------------
	
	// static request for retrieving the current WiFi status
	public static final void requestStatus(final N4SystemSettingsContext context)
	{
		final N4Factory factory = N4Factory.getInstance();
		final N4NetworkConfigurationService networkConfigurationService = factory.getNetworkConfigurationService();
		
		// request the information whether the wifi interface is enabled
		networkConfigurationService.isNetworkInterfaceEnabled(new N4NetworkConfigurationServiceCallback() {

			// The enabled flag is written only together with the connection result, so the context
			// gets both values at once.
			public void setNetworkInterfaceEnabled(NetworkType networkType, boolean enabled)
			{
				if (enabled) {
					// the NetworkInterface is enabled - retrieve the current WifiSetting
					networkConfigurationService.getCurrentWifiNetwork(new N4NetworkConfigurationServiceCallback() {
						
						public void setCurrentWifiNetwork(WifiSetting wifiSetting)
						{
							// the data is stored within the context instead of this controller
							context.setWifiEnabled(enabled);
							context.setCurrentWifiConnection(wifiSetting);
						}
						
						// If the current network can't be read, the interface still counts as
						// enabled but the connection is cleared.
						public void handleException(Exception e)
						{
							// an error occurred - clear the current connection
							context.setWifiEnabled(enabled);
							context.setCurrentWifiConnection(null);
						}
					});					
				} else {
					// the interface is disabled - reset the context
					context.setWifiEnabled(enabled);
					context.setCurrentWifiConnection(null);
				}
			}
			
			public void handleException(Exception e)
			{
				// unclear status - reset the context
				context.setWifiEnabled(null);
				context.setCurrentWifiConnection(null);
			}
		}, NetworkType.WIFI);
	}
}
