/*
 * Shows the mobile data settings page as a detail view. It wraps an
 * N4NetworkSettingsMobileDataContent and places a header above it that reflects the mobile data
 * state kept in the shared settings context m_context. The content reports changes through the two
 * handler methods, which write them into the context and rebuild the header. getContent also
 * rebuilds the header each time it hands out the content. The static requestStatus fills the same
 * context from the mobile data service by chaining the availability, enabled and connection-state
 * queries, asking each one only when the previous answer was positive.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4MobileDataConfigurationService;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback.ConnectionState;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback.SignalLevel;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsBaseController;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsContext;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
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

public class N4NetworkSettingsMobileDataController extends N4SystemSettingsBaseController implements N4NetworkSettingsMobileDataContentHandler
{
	private static final long serialVersionUID = 6960893547353989131L;
	
	/**
	 * Built with this controller as both of its first two arguments and false as the last flag;
	 * the step variant passes its own modal flag there instead.
	 */
	private N4NetworkSettingsMobileDataContent m_content;
	/**
	 * Created on the first header build and then reused, so the primary line, image and icon are
	 * set once, while the secondary line and its icon are overwritten on every rebuild.
	 */
	private DoubleLineWithIdentityImageTemplateValue m_headerTemplateValue;
	
	public N4NetworkSettingsMobileDataController(String title)
	{
		m_content = new N4NetworkSettingsMobileDataContent(this, this, false);
		setTitle(title);
	}
	
	private void updateHeaderAction(Header<DoubleLineWithIdentityImageTemplateValue> header)
	{
		// The shortcut action is attached only while the context reports CONNECTED; in any other
		// state the freshly built header has no custom action.
		if (m_context.getMobileDataConnectionState() == ConnectionState.CONNECTED) {
			ActionItem action = new ActionItem();
			action.title = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.deviceWiFi");
			action.icon = "apptitlecollaborate";
			action.onTriggered.add(new EventDelegateHandler<ActionItem>()
			{
				@Override
				public void onEvent(ActionItem item)
				{
					// Navigation is looked up when the action fires, not when the header is built,
					// and the Wi-Fi editor opens as a popup of size M over whatever layer is on
					// top at that moment.
					Navigation nav = getAction().getNavigation();
					N4DeviceWifiConfigurationEditor wifiEditor = new N4DeviceWifiConfigurationEditor();
					nav.presentAsContextPopup(wifiEditor, nav.getTopLayer(), LayerSize.M, true);
				}
			});
			header.customAction = action;
		}
	}
	
	/**
	 * Builds a new Header on each call and replaces the one in the header area, so it can be
	 * called again after any state change.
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
			m_headerTemplateValue.setPrimaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData"));
			m_headerTemplateValue.setIdentityImageIdentifier("res://cliparts/n4ui/DeviceSettings/DeviceSettingsLTE.png");
			m_headerTemplateValue.setIdentityIcon("lte");
		}
		
		// Both values are Booleans that may be null, and Boolean.TRUE.equals treats null like
		// false; for example, available TRUE with use null takes the else branch and clears the
		// secondary line and its icon.
		if (Boolean.TRUE.equals(m_content.getMobileDataAvailable()) && Boolean.TRUE.equals(m_content.getUseMobileData())) {
			ConnectionState connectionState = m_context.getMobileDataConnectionState();
			if (connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.CONNECTING) {
				if (connectionState == ConnectionState.CONNECTING) {
					m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.connecting"));
				} else {
					m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.connected"));
				}

				// The signal icon is shown only while connected or connecting; a null level clears
				// the icon so that the reused template value does not keep an older one.
				SignalLevel signalLevel = m_context.getMobileDataSignalLevel();
				if (signalLevel != null) {
					m_headerTemplateValue.setSecondaryInfoLeadingIcon(signalLevel.getIconIdentifier());
				} else {
					m_headerTemplateValue.setSecondaryInfoLeadingIcon(null);
				}
				
			} else {
				// Every other state, including a null state, is shown as disconnected, and the
				// signal icon is dropped.
				m_headerTemplateValue.setSecondaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.disconnected"));
				m_headerTemplateValue.setSecondaryInfoLeadingIcon(null);
			}
		} else {
			m_headerTemplateValue.setSecondaryInfo(null);
			m_headerTemplateValue.setSecondaryInfoLeadingIcon(null);
		}
		
		// add the action item if mobile data is connected
		updateHeaderAction(header);
		header.value = Bindings.bindConstant(m_headerTemplateValue);
		
		// apply header to header area
		headerArea.setHeader(header);
	}
	
	//-----------------------------------------------------------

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
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		// The header is rebuilt on every content request so it matches the context at that moment.
		DetailContent content = m_content.getContent();
		updateHeader();
		return content;
	}
	
	// ----------------------------------------------------------	
	
	// static request for retrieving the current mobile data status
	public static final void requestStatus(final N4SystemSettingsContext context)
	{
		// If the factory returns no mobile data service, the context is left as it was.
		N4Factory factory = N4Factory.getInstance();
		final N4MobileDataConfigurationService mobileDataConfigurationService = factory.getMobileDataConfigurationService();
		if (mobileDataConfigurationService != null) {
			mobileDataConfigurationService.isMobileDataAvailable(new N4MobileDataConfigurationServiceCallback()
			{
				public void setMobileDataAvailable(boolean isMobileDataAvailable)
				{
					// store the current mobile data availability status
					context.setMobileDataAvailable(isMobileDataAvailable);
					// The enabled state is asked for only when mobile data is available; otherwise
					// the enabled flag, connection state and signal level are reset directly.
					if (isMobileDataAvailable) {
						mobileDataConfigurationService.isMobileDataEnabled(new N4MobileDataConfigurationServiceCallback()
						{
							public void setMobileDataEnabled(boolean isMobileDataEnabled)
							{
								// store the current mobile data enabled status
								context.setMobileDataEnabled(isMobileDataEnabled);
								if (isMobileDataEnabled) {
									mobileDataConfigurationService.getNetworkConnectionState(new N4MobileDataConfigurationServiceCallback()
									{
										@Override
										public boolean setMobileConnectionState(ConnectionState state, SignalLevel signalLevel)
										{
											// store the current mobile data connection state
											context.setMobileDataConnectionState(state);
											// store the current mobile data signal level
											context.setMobileDataSignalLevel(signalLevel);
											return false;
										}

										// A failed connection-state query leaves the context's
										// earlier connection state and signal level in place,
										// unlike the two outer failure handlers, which reset them
										// to disconnected and null.
										@Override
										public void handleException(Exception e)
										{
										}
									});
								} else {
									// Disabled mobile data is stored as disconnected with no
									// signal level, so the header shows no status left over from
									// before.
									context.setMobileDataConnectionState(ConnectionState.DISCONNECTED);
									context.setMobileDataSignalLevel(null);
								}
							}

							@Override
							public void handleException(Exception e)
							{
								// A failed enabled query is handled as if mobile data were
								// disabled.
								context.setMobileDataEnabled(Boolean.FALSE);
								context.setMobileDataConnectionState(ConnectionState.DISCONNECTED);
								context.setMobileDataSignalLevel(null);
							}
						});
					} else {
						context.setMobileDataEnabled(Boolean.FALSE);
						context.setMobileDataConnectionState(ConnectionState.DISCONNECTED);
						context.setMobileDataSignalLevel(null);
					}
				}

				@Override
				public void handleException(Exception e)
				{
					// A failed availability query resets all four values to unavailable, disabled,
					// disconnected and no signal.
					context.setMobileDataAvailable(Boolean.FALSE);
					context.setMobileDataEnabled(Boolean.FALSE);
					context.setMobileDataConnectionState(ConnectionState.DISCONNECTED);
					context.setMobileDataSignalLevel(null);
				}
			});
		}
	}

	// ----------------------------------------------------------
	
	@Override
	public void updateMobileData(Boolean useMobileData, Boolean mobileDataPreferred)
	{
		// The content's first value is stored as the availability flag and the second as the
		// enabled flag, and the header is then rebuilt from the content.
		m_context.setMobileDataAvailable(useMobileData);
		m_context.setMobileDataEnabled(mobileDataPreferred);
		updateHeader();		
	}
	
	@Override
	public void updateConnectionState(ConnectionState connectionState, SignalLevel level)
	{
		// Both values are compared by reference, so a repeated report with the same state and the
		// same level object skips the context write and the header rebuild.
		boolean obsoleteStatus = (m_context.getMobileDataConnectionState() != connectionState || m_context.getMobileDataSignalLevel() != level);
		if (obsoleteStatus) {
			m_context.setMobileDataConnectionState(connectionState);
			m_context.setMobileDataSignalLevel(level);
			updateHeader();
		}
	}
}
