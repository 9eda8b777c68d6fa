/*
 * Builds the left-hand list of a device settings screen, one row per available area, grouped into
 * connectivity, device and general sections, and opens the matching detail controller when a row
 * is activated. setup first asks the network configuration service, asynchronously, whether
 * Ethernet and Wi-Fi are supported, then fills m_items once and starts polling for status. A
 * single N4SystemSettingsContext is shared with every detail controller created here. Status
 * requests are handed that context, its change events arrive through onChanged, and
 * onApplyStatusToSourceItems copies the results into each row's secondary text and icons. Polling
 * reschedules itself every 15 * 1000 until suspend or dispose removes the pending callback, and
 * resume starts it again.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.businesscomponents.controller.network.N4NetworkConfigurationBase;
import com.n4.framework.ui.businesscomponents.controller.network.N4NetworkSettingsEthernetController;
import com.n4.framework.ui.businesscomponents.controller.network.N4NetworkSettingsMobileDataController;
import com.n4.framework.ui.businesscomponents.controller.network.N4NetworkSettingsWifiController;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;

public class N4SystemSettingsSourceViewController extends ContentViewController {
	
	/**
	 * List row that remembers its section and an ITEM_* code; the code, not the row's position,
	 * decides which controller getController builds and which status is shown.
	 */
	private static final class N4SourceItem extends DoubleLineWithIdentityImageTemplateValue {
		
		private static final long serialVersionUID = -4372851046006283088L;
		
		private N4SourceGroupItem m_groupItem;
		private int m_index;

		public N4SourceItem(N4SourceGroupItem group, int index, String identity, String identityIcon, String title) {
			super();
			
			m_groupItem = group;
			m_index = index;
			setIdentityImageIdentifier("res://cliparts/n4ui/" + identity);
			setIdentityIcon(identityIcon);
			setPrimaryInfo(title);
		}
		
		public N4SourceGroupItem getGroup() {
			return m_groupItem;
		}
		
		public int getIndex() {
			return m_index;
		}
	}
	
	/**
	 * Section header object; rows are grouped by its toString, so two groups with the same
	 * translated title would merge into one section.
	 */
	private static final class N4SourceGroupItem {
		private String m_title;
		
		public N4SourceGroupItem(String title) {
			m_title = title;
		}
		
		@Override
		public String toString() {
			return m_title;
		}
	}

	private static final long serialVersionUID = 3259042115159716082L;
	
	/**
	 * Row codes used by getController, onUpdateStatus and onApplyStatusToSourceItems; they are
	 * switch labels only and do not set display order, which comes from push order in initItems.
	 */
	private static final int ITEM_ETHERNET = 1;
	private static final int ITEM_WIFI = 2;
	private static final int ITEM_MOBILE_DATA = 3;
	private static final int ITEM_DISPLAY = 4;
	private static final int ITEM_SYSTEMINFORMATION = 5;
	private static final int ITEM_PAYMENT = 6;
	private static final int ITEM_LEGAL = 7;
	
	private CollectionContent<N4SourceItem> m_content;
	/**
	 * Filled once by initItems and handed to the collection in getContent; it stays empty until
	 * setup's promise has run.
	 */
	private DataList<N4SourceItem> m_items = new DataList<N4SourceItem>();
	/**
	 * Set only by getInitialController to the first row, and reapplied as the selection whenever
	 * getContent builds new content.
	 */
	private N4SourceItem m_selectedItem;
	/**
	 * Starts true so change events arriving before setup finishes are dropped; it is also true
	 * while onUpdateStatus issues requests and after dispose.
	 */
	private boolean m_ignoreUpdates = true;
	/**
	 * The three support flags are read only by initItems, so a change after setup does not add or
	 * remove rows.
	 */
	private boolean m_ethernet;
	private boolean m_wifi;
	private boolean m_mobileData;
	private N4SystemSettingsContext m_context = new N4SystemSettingsContext();
	
	public N4SystemSettingsSourceViewController() {
		super();
		
		setTitle(I18N.translate("n4.applications.settings.source.title"));
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// The result list follows the array order, so index 0 is Ethernet and index 1 is Wi-Fi;
		// Boolean.TRUE.equals treats a null result as unsupported. Mobile data needs no query: it
		// counts as supported whenever the factory returns a service.
		return Promise.all(Arrays.asList(new Promise[] {getSupported(NetworkType.ETHERNET), getSupported(NetworkType.WIFI)})).then(supported -> {
			m_ethernet = Boolean.TRUE.equals(supported.get(0));
			m_wifi = Boolean.TRUE.equals(supported.get(1));
			m_mobileData = N4Factory.getInstance().getMobileDataConfigurationService() != null;
			
			// The listener is registered before the first status round so its updates are
			// received, and m_ignoreUpdates is cleared only after initItems so no refresh runs
			// over a half-built list.
			m_context.addChangeListener(this);
			
			initItems();
			
			m_ignoreUpdates = false;
			onUpdateStatus();
			
			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> resume() {
		// Refreshes at once and schedules the next poll, since suspend cancelled the pending one.
		onUpdateStatus();
		
		return super.resume();
	}
	
	@Override
	public Promise<Void, ?> suspend() {
		// Stops the self-rescheduling poll while the view is not active.
		impl_removeCallbacks(m_updateHandler);
		
		return super.suspend();
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Set before the listener is removed so any late change event is ignored.
		m_ignoreUpdates = true;
		m_context.removeChangeListener(this);
		
		impl_removeCallbacks(m_updateHandler);
		
		return super.dispose();
	}

	@Override
	public void onChanged(Event event) {
		// Only ChangeEvent instances refresh the rows; other events just go on to the superclass.
		if (event instanceof ChangeEvent) {
			onApplyStatusToSourceItems();
		}
		
		super.onChanged(event);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentCapabilities, ContentSwitcherTab tab) {
		// Each call builds a fresh collection over the same m_items list and keeps the newest one
		// in m_content.
		CollectionContent<N4SourceItem> content = new CollectionContent<N4SourceItem>();
		m_content = content;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		content.setCollection(m_items);
		content.delegate = new CollectionContentDelegate<N4SourceItem>() {
			@Override
			public void handleItemActivation(CollectionContent<N4SourceItem> container, N4SourceItem item) {
				doItemActivation(container, item);
			}
			
			@Override
			public String getGroupValueForItem(CollectionContent<N4SourceItem> container, N4SourceItem item) {
				// The grouping key is the group's translated title, which getGroupLabel also
				// returns as the visible section label.
				return item.getGroup().toString();
			}
			
			@Override
			public String getGroupLabel(CollectionContent<N4SourceItem> container, Object groupValue) {
				return groupValue.toString();
			}
			
			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<N4SourceItem> container, N4SourceItem collection) {
				// Adding rows is not offered; the returned promise is already resolved with null.
				return Promise.when(null);
			}

			@Override
			public boolean canActivateItem(CollectionContent<N4SourceItem> container, N4SourceItem item) {
				return true;
			}
			
			@Override
			public boolean shouldPerformCustomGrouping(CollectionContent<N4SourceItem> container) {
				return true;
			}
		};
		
		// Restores the highlighted row when content is rebuilt, for example after
		// getInitialController picked the first row.
		if (m_selectedItem != null) {
			content.setSelectedItems(Collections.singleton(m_selectedItem));
		}
		
		return content;
	}
	
	@SuppressWarnings("deprecation")
	private void initItems() {
		// Without system integration the display, system information and payment rows are all
		// skipped. Push order here is display order and decides which row getInitialController
		// opens: with Ethernet unsupported, Wi-Fi supported and no mobile service, the first row
		// is Wi-Fi.
		N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
		
		N4SourceGroupItem connectivity = new N4SourceGroupItem(I18N.translate("n4.applications.settings.source.group.connectivity"));
		N4SourceGroupItem device = new N4SourceGroupItem(I18N.translate("n4.applications.settings.source.group.device"));
		N4SourceGroupItem general = new N4SourceGroupItem(I18N.translate("n4.applications.settings.source.group.general"));
		
		if (m_ethernet) {
			m_items.push(new N4SourceItem(connectivity, ITEM_ETHERNET, "DeviceSettings/DeviceSettingsEthernet.png", "ethernet", I18N.translate("n4.applications.settings.source.item.ethernet")));
		}
		if (m_wifi) {
			m_items.push(new N4SourceItem(connectivity, ITEM_WIFI, "DeviceSettings/DeviceSettingsWiFi.png", "wifi", I18N.translate("n4.applications.settings.source.item.wifi")));
		}
		if (m_mobileData) {
			m_items.push(new N4SourceItem(connectivity, ITEM_MOBILE_DATA, "DeviceSettings/DeviceSettingsLTE.png", "lte", I18N.translate("n4.applications.settings.source.item.mobileData")));
		}
		
		if (systemIntegration != null) {
			m_items.push(new N4SourceItem(device, ITEM_DISPLAY, "DeviceSettings/DeviceSettingsScreenBrightness.png", "screenbrightness", I18N.translate("n4.applications.settings.source.item.display.brightness")));
			String image;
			String icon;
			// Only the device picture and icon differ between the two hardware variants; the row
			// code and title stay the same.
			if (N4GlobalConfig.SYSTEM_IS_DONNER) {
				image = "DeviceSettings/DeviceSettingsDonner.png";
				icon = "identityplaceholderdevicesdevice2donner";
			} else {
				image = "DeviceSettings/DeviceSettingsDasher.png";
				icon = "identityplaceholderdevicesdevice2dasher";
			}
			m_items.push(new N4SourceItem(device, ITEM_SYSTEMINFORMATION, image, icon, I18N.translate("n4.applications.settings.source.item.systeminformation")));
			if (systemIntegration.hasPaymentTerminal()) {
				m_items.push(new N4SourceItem(device, ITEM_PAYMENT, "DeviceSettings/DeviceSettingsPaymentTerminal.png", "paypad", I18N.translate("n4.applications.settings.source.item.payment")));
			}
		}
		
		// The legal row depends only on the global hardware flag, not on system integration.
		if (N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE) {
			m_items.push(new N4SourceItem(general, ITEM_LEGAL, "DeviceSettings/DeviceSettingsRegulatoryInfo.png", "regulatoryinfo", I18N.translate("n4.applications.settings.source.item.legal")));
		}
	}
	
	/**
	 * Builds a new detail controller on every call, titled with the row's primary text, and gives
	 * it the shared context; an index outside the seven ITEM_* codes leaves result null.
	 */
	@SuppressWarnings("deprecation")
	public UsableInSplitViewTarget getController(N4SourceItem item) {
		N4SystemSettingsBaseController result = null;
		String title = item.getPrimaryInfo();
		
		switch (item.getIndex()) {
		case ITEM_ETHERNET:
			result = new N4NetworkSettingsEthernetController(title);
			break;
		case ITEM_WIFI:
			result = new N4NetworkSettingsWifiController(title);
			break;
		case ITEM_MOBILE_DATA:
			result = new N4NetworkSettingsMobileDataController(title);
			break;
		case ITEM_DISPLAY:
			result = new N4SystemSettingsDisplayController(title);
			break;
		case ITEM_SYSTEMINFORMATION:
			result = new N4SystemSettingsDeviceInfoController(title);
			break;
		case ITEM_PAYMENT:
			result = new N4SystemSettingsPaymentInfoController(title);
			break;
		case ITEM_LEGAL:
			result = new N4SystemSettingsLegalInfoController(title);
			break;
		}
		
		if (result != null) {
			result.setContext(m_context);
		}
		
		return result;
	}
	
	/**
	 * Selects and opens the first row; returns null when no row was created, for example with no
	 * network service, no mobile service, no system integration and the hardware flag off.
	 */
	public UsableInSplitViewTarget getInitialController() {
		UsableInSplitViewTarget result = null;
		
		if (m_items.size() > 0) {
			m_selectedItem = m_items.get(0);
			result = getController(m_selectedItem);
		}
		
		return result;
	}
	
	private void doItemActivation(CollectionContent<N4SourceItem> container, N4SourceItem item) {
		// The row is highlighted first, so the selection changes even when no controller results.
		container.setSelectedItems(Collections.singleton(item));
		UIController controller = (UIController) getController(item);
		if (controller != null) {
			Layer layer = getAction().getNavigation().getTopLayer();

			// Inside a split view the detail goes to the target stack: pushed when the stack is
			// empty, otherwise replaceAll swaps out the current detail so only one is shown.
			// Outside a split the controller is pushed onto the top navigation layer.
			if (UIStackType.SPLIT_SOURCE == getUIStack().getType()) {
				UIStack targetStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
				if (targetStack.getSize() == 0) {
					targetStack.push(controller);
				} else {
					targetStack.replaceAll(controller);
				}
			} else {
				layer.push(controller);
			}
		}
	}
	
	/**
	 * Kept as a field so the same instance can be posted and later removed by
	 * impl_removeCallbacks.
	 */
	private Runnable m_updateHandler = new Runnable() {
		@Override
		public void run() {
			onUpdateStatus();
		}
	};
		
	private void onUpdateStatus() {
		// Guards the loop: any change event fired while statuses are requested is ignored, and one
		// refresh runs after all requests are issued. ITEM_LEGAL has no case because its text is
		// fixed.
		m_ignoreUpdates = true;
		
		for (N4SourceItem item : m_items) {
			switch (item.getIndex()) {
			case ITEM_ETHERNET:
				N4NetworkSettingsEthernetController.requestStatus(m_context);
				break;
			case ITEM_WIFI:
				N4NetworkSettingsWifiController.requestStatus(m_context);
				break;
			case ITEM_MOBILE_DATA:
				N4NetworkSettingsMobileDataController.requestStatus(m_context);
				break;
			case ITEM_DISPLAY:
				N4SystemSettingsDisplayController.requestStatus(m_context);
				break;
			case ITEM_SYSTEMINFORMATION:
				N4SystemSettingsDeviceInfoController.requestStatus(m_context);
				break;
			case ITEM_PAYMENT:
				N4SystemSettingsPaymentInfoController.requestStatus(m_context);
				break;
			}
		}
		
		m_ignoreUpdates = false;
		onApplyStatusToSourceItems();
		
		// Reschedules itself with 15 * 1000, i.e. 15000, so the rows keep polling until suspend or
		// dispose removes the handler.
		impl_postCallbackDelayed(m_updateHandler, 15 * 1000);
	}
	
	private void onApplyStatusToSourceItems() {
		if (m_ignoreUpdates) {
			return;
		}
		
		for (N4SourceItem item : m_items) {
			// Each row starts with no text or icons, so a case that sets nothing clears what the
			// row showed before.
			String info = null;
			String leadingImage = null;
			String trailingImage = null;
			
			switch (item.getIndex()) {
			case ITEM_ETHERNET:
				info = m_context.getCurrentEthernetIP();
				break;
			case ITEM_WIFI:
				// getWifiEnabled is a tri-state Boolean: TRUE shows the connected network name
				// with its icon and a lock when locked, or a generic active text with no
				// connection; FALSE shows not active; null leaves the text empty.
				if (Boolean.TRUE.equals(m_context.getWifiEnabled())) {
					WifiSetting connection = m_context.getCurrentWifiConnection();
					if (connection != null) {
						info = connection.server;
						leadingImage = connection.getIconIdentifier();
						if (connection.locked) {
							trailingImage = "lock";
						}
					} else {
						info = I18N.translate("n4.ui.generic.settings.network.wifi.status.active");
					}
				} else if (Boolean.FALSE.equals(m_context.getWifiEnabled())) {
					info = I18N.translate("n4.ui.generic.settings.network.wifi.status.notActive");
				}
				break;
			case ITEM_MOBILE_DATA:
				// Checked in the order available, enabled, connection state, and a null at any
				// level counts as not true. Example: available TRUE, enabled TRUE, state
				// CONNECTING gives the connecting text plus the signal icon when a level is known,
				// while enabled null gives the available-but-disabled text.
				if (Boolean.TRUE.equals(m_context.getMobileDataAvailable())) {
					if (Boolean.TRUE.equals(m_context.getMobileDataEnabled())) {
						N4MobileDataConfigurationServiceCallback.ConnectionState state = m_context.getMobileDataConnectionState();
						if (state == N4MobileDataConfigurationServiceCallback.ConnectionState.CONNECTED || state == N4MobileDataConfigurationServiceCallback.ConnectionState.CONNECTING) {
							if (state == N4MobileDataConfigurationServiceCallback.ConnectionState.CONNECTING) {
								info = I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.connecting");
							} else {
								info = I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.connected");
							}
							N4MobileDataConfigurationServiceCallback.SignalLevel signalLevel = m_context.getMobileDataSignalLevel();
							if (signalLevel != null) {
								leadingImage = signalLevel.getIconIdentifier();
							} 
						} else {
							info = I18N.translate("n4.applications.settings.network.flowController.header.status.mobileData.disconnected");
						}
					} else {
						info = I18N.translate("n4.ui.generic.settings.network.mobileData.status.availableDisabled");
					}
				} else {
					info = I18N.translate("n4.ui.generic.settings.network.mobileData.status.notAvailable");
				}
				break;
			case ITEM_DISPLAY:
				N4SystemIntegration.BrightnessMode brightnessMode = m_context.getBrightnessMode();
				if (brightnessMode != null) {
					info = N4SystemSettingsDisplayController.getDisplayName(brightnessMode);
				}
				break;
			case ITEM_SYSTEMINFORMATION:
				info = m_context.getDeviceInfo();
				break;
			case ITEM_PAYMENT:
				info = m_context.getPaymentTerminalInfo();
				break;
			case ITEM_LEGAL:
				info = I18N.translate("n4.applications.settings.source.item.legal.info");
				break;
			}
			
			// Only rows whose text or an icon actually changed fire an event, so an unchanged poll
			// notifies no listeners; the event carries null old and new values and only signals
			// that the row changed.
			boolean dirty = false;
			if (!StringHelper.equals(info, item.getSecondaryInfo())) {
				item.setSecondaryInfo(info);
				dirty = true;
			}
			if (!StringHelper.equals(leadingImage, item.getSecondaryInfoLeadingIcon())) {
				item.setSecondaryInfoLeadingIcon(leadingImage);
				dirty = true;
			}
			if (!StringHelper.equals(trailingImage, item.getSecondaryInfoTrailingIcon())) {
				item.setSecondaryInfoTrailingIcon(trailingImage);
				dirty = true;
			}
			if (dirty) {
				item.callListeners(new PropertyChangeEvent(item, "dummy", null, null));
			}
		}
	}

	/**
	 * Turns the callback-based support query into a Promise: resolves FALSE when the factory has
	 * no network service, resolves with the callback's answer, rejects with the callback's
	 * exception, and rejects with the general error when getSupportsNetworkType returns false.
	 */
	private static Promise<Boolean, ?> getSupported(final NetworkType networkType) {
		return new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>() {
			@Override
			public void execute(Promise<Boolean, Object> promise, final Promise.PromiseFunction<Boolean> resolve, final Promise.PromiseFunction<Object> reject) {
				N4NetworkConfigurationService networkConfigurationService = N4Factory.getInstance().getNetworkConfigurationService();
				if (networkConfigurationService == null) {
					resolve.call(Boolean.FALSE);
				} else {
					if (!networkConfigurationService.getSupportsNetworkType(new N4NetworkConfigurationServiceCallback() {
						@Override
						public void setSupportsNetworkTypeResult(NetworkType networkType, boolean supports) {
							resolve.call(supports ? Boolean.TRUE : Boolean.FALSE);
						}
						
						@Override
						public void handleException(Exception exception) {
							reject.call(exception);
						}
					}, networkType)) {
						reject.call(N4NetworkConfigurationBase.getGeneralError());
					}
				}
			}
		});
	}
}
