/*
 * Holds one network interface's settings as observable, bindable properties, together with the UI
 * fields and delegate callbacks used to edit them. _setNetworkConfiguration loads a
 * NetworkInterfaceConfiguration into the properties, and _getNetworkConfiguration builds a new one
 * from them. getInputFieldSet and getAnchorFieldSet create fields bound to those properties by
 * name, and the instance serves as the delegate for the IP mode selection and both string lists. A
 * dirty flag is raised by the setters and by dns/searchDomain collection events, and cleared at
 * the end of a load and by resetSettingsChanges. updateInputFieldStates only locks fields that
 * getInputFieldSet has already created.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.ProxyConfiguration;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.async.AbstractAsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.shared.action.N4EditAction;

/**
 * Base class for an editor of a network interface configuration.
 *
 * This class inherits from N4Object to be able to use POJO properties
 * for data binding to a field set.
 */
public class N4NetworkConfigurationBase extends N4Object
		implements SelectionInputFieldDelegate<SelectionInputField<IPConfig, IPConfig>, IPConfig, IPConfig>,
		CollectionInputFieldDelegate<String>, CollectionValueDisplayDelegate<CollectionInputField<String>, String> {
	// ----------------------------- FIELDS ----------------------------------
	private static final long serialVersionUID = 3794989085662399540L;
	/**
	 * Needed by setIpConfig, which passes it to syncWithUIThread so that field locking runs on the
	 * UI thread.
	 */
	private UIController m_controller;
	/**
	 * Dirty flag: true once any property or list has changed since the last load or reset.
	 */
	private boolean m_settingsChanged = false;
	
	/**
	 * Calling observe(true) and registering the instance as its own change listener lets onChanged
	 * receive change events for the lists handed to checkForObserving in observingChanged.
	 */
	N4NetworkConfigurationBase(UIController controller) {
		// observable object
		super(false);
		m_controller = controller;
		observe(true);
		addChangeListener(this);
	}

	/**
	 * The one and only message string to be displayed on a failure
	 * of network settings.
	 */
	public static final AbstractAsyncFailureInfo getGeneralError() {
		// Builds a new failure info on each call, translating the message key at that moment.
		AsyncFailureInfo result
			= new AsyncFailureInfo(I18N.translate("n4.applications.settings.network.general.error"));
		return result;
	}
	
	//
	// Associated field: ipConfig : IPConfig
	//
	
	private IPConfig m_ipConfig = IPConfig.DHCP;
	
	/**
	 * Keeps the previous mode so that, after the change, it can tell whether the field locks need
	 * refreshing. For example, switching DHCP to Manual makes the address, mask and router fields
	 * editable. Setting the same mode again skips the refresh.
	 */
	public void setIpConfig(IPConfig value) {
		final IPConfig oldValue = m_ipConfig;
		// Each property name passed here matches the name used in Bindings.bidiBind in
		// getInputFieldSet, so bound fields see the change. The lambda stores the value and marks
		// the settings as changed.
		checkAndSetChangedValue("ipConfig", oldValue, value, v -> {
			m_ipConfig = v;
			m_settingsChanged = true;
		});
		
		// The locks touch UI fields, so the refresh is posted through the controller's UI thread
		// sync rather than run directly.
		if (oldValue != m_ipConfig) {
			N4UISyncWithUIThread.syncWithUIThread(m_controller, () ->
					updateInputFieldStates(m_ipConfig));
		}
	}
	
	public IPConfig getIpConfig() {
		return m_ipConfig;
	}
	
	//
	// Associated field: ipAddress : string
	//

	private String m_ipAddress;
	
	public void setIpAddress(String value) {
		checkAndSetChangedValue("ipAddress", m_ipAddress, value, v -> {
			m_ipAddress = v;
			m_settingsChanged = true;
		});
	}
	
	public String getIpAddress() {
		return m_ipAddress;
	}

	//
	// Associated field: subNetMask : string
	//
	
	private String m_subNetMask;
	
	public void setSubNetMask(String value) {
		checkAndSetChangedValue("subNetMask", m_subNetMask, value, v -> {
			m_subNetMask = v;
			m_settingsChanged = true;
		});
	}
	
	public String getSubNetMask() {
		return m_subNetMask;
	}

	
	//
	// Associated field: router : string
	//
	
	private String m_router;
	
	public void setRouter(String value) {
		checkAndSetChangedValue("router", m_router, value, v -> {
			m_router = v;
			m_settingsChanged = true;
		});
	}
	
	public String getRouter() {
		return m_router;
	}
	
	//
	// Associated field: dns : string[]
	//

	private DataList<String> m_dns = new DataList<String>();
	
	/**
	 * Returns the live list; there is no setter. Edits go through the list itself and are noticed
	 * by onChanged.
	 */
	public DataList<String> getDns() {
		return m_dns;
	}
	
	//
	// Associated field: searchDomain : string[]
	//

	private DataList<String> m_searchDomain = new DataList<String>();
	
	/**
	 * Live list like getDns; its changes also flip the dirty flag through onChanged.
	 */
	public DataList<String> getSearchDomain() {
		return m_searchDomain;
	}
	
	private String m_clientID;
	
	public void setClientID(String value) {
		checkAndSetChangedValue("clientID", m_clientID, value, v -> {
			m_clientID = v;
			m_settingsChanged = true;
		});
	}
	
	public String getClientID() {
		return m_clientID;
	}
	
	//
	// Associated field: proxyConfiguration : N4ProxyConfiguration
	//
	
	private N4ProxyConfiguration m_proxyConfiguration;
	
	public void setProxyConfiguration(N4ProxyConfiguration value) {
		checkAndSetChangedValue("proxyConfiguration", m_proxyConfiguration, value, v -> {
			m_proxyConfiguration = v;
			m_settingsChanged = true;
		});
	}
	
	public N4ProxyConfiguration getProxyConfiguration() {
		return m_proxyConfiguration;
	}
	
	
	/**
	 * Read by callers to decide whether anything needs saving.
	 */
	boolean isSettingsChanges() {
		return m_settingsChanged;
	}
	
	/**
	 * Clears only the flag; property values are kept.
	 */
	void resetSettingsChanges() {
		m_settingsChanged = false;
	}

	
	// ---------------------------- HELPERS ------------------------------------
	
	void updateInputFieldStates(IPConfig config) {
		
		// DHCP locks the manual fields as read-only, and any other mode, including null, leaves
		// them editable.
		AccessLimitation limitation = IPConfig.DHCP == config ?
				AccessLimitation.READ_ONLY : AccessLimitation.NO;

		// The fields exist only after getInputFieldSet has run, so each is checked for null before
		// it is locked.
		if (m_ipAddressIF != null)
			m_ipAddressIF.setAccessLimitation(limitation);
		if (m_subNetMaskIF != null)
			m_subNetMaskIF.setAccessLimitation(limitation);
		if (m_routerIF != null)
			m_routerIF.setAccessLimitation(limitation);
	}
	
	
	/**
	 * A null config is replaced by a default one. Lists are reconciled rather than replaced. With
	 * existing [a, b] and incoming [b, c], b is matched and dropped from the copy, c is appended,
	 * and a is deleted, giving [b, c]. New entries go to the end, so the result can be ordered
	 * differently from the incoming list.
	 */
	void _setNetworkConfiguration(NetworkInterfaceConfiguration config) {
		
		if (config == null)
			config = new NetworkInterfaceConfiguration();
		
		// Apply the settings of the given configuration
		setIpConfig(config.isUseDHCP() ? IPConfig.DHCP : IPConfig.Manual);
		setIpAddress(config.getAddress());
		setSubNetMask(config.getSubnetMask());
		setRouter(config.getRouter());
		setClientID(config.getClientID());

		List<String> searchDomains = config.getSearchDomains();
		// Works on a copy so that matching entries can be struck off without touching the bound
		// list.
		List<String> existingDomains = getSearchDomain()
				.stream().collect(Collectors.toList());
		List<String> addDomains = new ArrayList<String>();
		if (searchDomains != null) {
			searchDomains.forEach(sd -> {
				// remove strikes off one occurrence per incoming entry, so an incoming duplicate
				// is matched only as often as it already exists.
				if (! existingDomains.remove(sd))
					addDomains.add(sd);
			});
		}
		if (! addDomains.isEmpty()) {
			// Added in one batch.
			getSearchDomain().pushAll(addDomains);
		}
		// Remaining domains in existingDomains have to be removed
		existingDomains.forEach(sd -> {
			getSearchDomain().deleteByValue(sd);
		});
		
		List<String> dns = config.getDns();
		List<String> existingDns = getDns()
				.stream().collect(Collectors.toList());
		// Reuses the same scratch list for DNS entries, so it must be cleared first.
		addDomains.clear();
		if (dns != null) {
			dns.forEach(sd -> {
				if (! existingDns.remove(sd))
					addDomains.add(sd);
			});
		}
		if (! addDomains.isEmpty()) {
			getDns().pushAll(addDomains);
		}
		// Remaining entries in existingDns have to be removed
		existingDns.forEach(sd -> {
			getDns().deleteByValue(sd);
		});

		final ProxyConfiguration proxyConfig = config.getProxy();
		// The service message is wrapped in the editable proxy type; a missing proxy clears the
		// property.
		if (proxyConfig != null)
			setProxyConfiguration(new N4ProxyConfiguration(proxyConfig));
		else
			setProxyConfiguration(null);
		
		// The setters and list edits above have raised the flag, so it is cleared here; a load
		// does not count as a user change.
		m_settingsChanged = false;
	}
	
	
	/**
	 * Each value goes in with a flag saying whether it is set, which is true when it is non-null.
	 * An empty string therefore counts as set. Empty lists are turned into null, so their flags
	 * are false. One slot is always passed as null and not set.
	 */
	NetworkInterfaceConfiguration _getNetworkConfiguration() {
		
		// Dns and search Domains
		List<String> dnss = null;
		// Copies the entries so the result does not share the live list.
		if (m_dns.size() > 0)
			dnss = m_dns.stream().collect(Collectors.toList());
		
		List<String> domains = null;
		if (m_searchDomain.size() > 0)
			domains = m_searchDomain.stream().collect(Collectors.toList());
			
		// Proxy
		
		ProxyConfiguration proxy = null;
		// The proxy is converted back to the service message type, or left null when none is
		// configured.
		if (m_proxyConfiguration != null)
			proxy = m_proxyConfiguration.toProxyConfiguration();
			
		// Create and fill the result
		NetworkInterfaceConfiguration result = new NetworkInterfaceConfiguration(
				// Use DHCP
				IPConfig.DHCP == m_ipConfig,
				// Address
				m_ipAddress, (m_ipAddress != null), 
				// Subnet mask
				m_subNetMask, (m_subNetMask != null),
				// Router
				m_router, (m_router != null), 
				// DNS
				dnss, (dnss != null),
				// Search Domains
				domains, (domains != null), 
				// Not set
				null, false, 
				// Client ID
				m_clientID, (m_clientID != null),
				// Proxy information
				proxy, (proxy != null));

		return result;
	}
	
	/**
	 * Creates a new set of fields on each call and replaces the stored field references, so
	 * locking and the add-label choice then apply to the latest set. Fields are bound by property
	 * name to this instance. The initial locks come from the current IP mode.
	 */
	InputFieldSet getInputFieldSet() {
		
		// Input Field IP config type
		SingleSelectionInputField<IPConfig, IPConfig> ipConfigField
			= new SingleSelectionInputField<IPConfig, IPConfig>();
		ipConfigField.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.config.label");
		ipConfigField.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.config.prompt");
		ipConfigField.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.config.callToAction");
		ipConfigField.binding = Bindings.bidiBind(this, "ipConfig");
		ipConfigField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// Offers every IPConfig constant as an option.
		ipConfigField.options = Bindings.bindConstant(Arrays.asList(IPConfig.values()));

		ipConfigField.delegate = this;
		// Only user selections lock fields directly, using the chosen option at once. Programmatic
		// changes go through setIpConfig, which does its own refresh.
		ipConfigField.onSelectionChanged.add((f, o, cause) -> {
			if (UIEventCause.USER_INTERACTION == cause) {
				updateInputFieldStates(o);
			}
		});
		
		// Computed once and applied to the three manual-address fields as they are built.
		AccessLimitation limitation = IPConfig.DHCP == m_ipConfig ?
				AccessLimitation.READ_ONLY : AccessLimitation.NO;

		// Input field IP address
		m_ipAddressIF = new TextInputField();
		m_ipAddressIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.ipAddress.label");
		m_ipAddressIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.ipAddress.prompt");
		m_ipAddressIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.ipAddress.callToAction");
		m_ipAddressIF.binding = Bindings.bidiBind(this, "ipAddress");
		m_ipAddressIF.accessLimitation = limitation;
		
		// Input field IP SubNetMask
		m_subNetMaskIF = new TextInputField();
		m_subNetMaskIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.subNetMask.label");
		m_subNetMaskIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.subNetMask.prompt");
		m_subNetMaskIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.subNetMask.callToAction");
		m_subNetMaskIF.binding = Bindings.bidiBind(this, "subNetMask");
		m_subNetMaskIF.accessLimitation = limitation;
		
		// Input field IP Router
		m_routerIF = new TextInputField();
		m_routerIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.router.label");
		m_routerIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.router.prompt");
		m_routerIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.router.callToAction");
		m_routerIF.binding = Bindings.bidiBind(this, "router"); 
		m_routerIF.accessLimitation = limitation;
		
		m_dnsIF = new ListInputField<String>();
		m_dnsIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.dns.label");
		m_dnsIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.dns.prompt");
		m_dnsIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.dns.callToAction");
		// Bound by list binding to the "dns" property, which is read through getDns.
		m_dnsIF.binding = Bindings.bindDataList(this, "dns");
		// This instance supplies the add action and add editor; both pick their label by comparing
		// the field with m_dnsIF.
		m_dnsIF.delegate = this;
		m_dnsIF.displayModeDelegate = this;
		
		m_searchDomainIF = new ListInputField<String>();
		m_searchDomainIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.searchDomain.label");
		m_searchDomainIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.searchDomain.prompt");
		m_searchDomainIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.searchDomain.callToAction");
		m_searchDomainIF.binding = Bindings.bindDataList(this, "searchDomain");
		m_searchDomainIF.delegate = this;
		m_searchDomainIF.displayModeDelegate = this;
		
		// Input field IP Client ID
		TextInputField clientIDIF = new TextInputField();
		clientIDIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.clientID.label");
		clientIDIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.clientID.prompt");
		clientIDIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.clientID.callToAction");
		// Set the binding
		clientIDIF.binding = Bindings.bidiBind(this, "clientID"); 
		
		// The order here is the order in which the fields are passed to the field set.
		final List<InputField> inputs = Arrays
				.asList(ipConfigField, m_ipAddressIF, m_subNetMaskIF,
						m_routerIF, m_dnsIF, m_searchDomainIF, clientIDIF);
		InputFieldSet result = new InputFieldSet(inputs);
		result.title = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.settings.title");

		// Run once more with the stored fields in place, so the locks match the current mode.
		updateInputFieldStates(m_ipConfig);
		return result;
	}
	
	/**
	 * Opens a proxy edit action built from the current proxy configuration, which may be null. On
	 * confirm, a configuration of type NONE is stored as null, so the property holds either null
	 * or a proxy with another type.
	 */
	AnchorFieldSet getAnchorFieldSet() {
		
		// Proxy configuration
		TemplateAnchorField<N4ProxyConfiguration> proxyAnchorField
			= new TemplateAnchorField<N4ProxyConfiguration>();
		proxyAnchorField.labelIcon = "fieldmodifierpercentage";
		proxyAnchorField.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.proxy.label");
		proxyAnchorField.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.proxy.callToAction");
		proxyAnchorField.binding = Bindings.bidiBind(this, "proxyConfiguration");
		proxyAnchorField.actionType = AnchorFieldAction.EDIT;
		// A new edit action is created each time the editor is requested, so it always starts from
		// the latest value.
		proxyAnchorField.editorProvider = c -> {
			return new N4ProxyEditAction(m_proxyConfiguration, newConf -> {
				if (ProxyType.NONE == newConf.getProxyType()) {
					setProxyConfiguration(null);
				}
				else {
					setProxyConfiguration(newConf);
				}
			});
		};
		
		return new AnchorFieldSet(Collections.singletonList(proxyAnchorField));
	}
	
	// private field pointers to enable lock/unlock of IP input fields
	private TextInputField m_ipAddressIF;
	private TextInputField m_subNetMaskIF;
	private TextInputField m_routerIF;

	// Collection input field for the dns values
	private ListInputField<String> m_dnsIF;
	
	// Collection input field for the searchDomain values
	private ListInputField<String> m_searchDomainIF;

	
	// ===================== SelectionInputFieldDelegate<?, IPConfig, IPConfig> ============
	
	@Override
	public Promise<IPConfig, ?> convertToValue(SelectionInputField<IPConfig, IPConfig> inputField,
			IPConfig option) {
		// Options and values are the same type, so the option itself is returned as an already
		// resolved promise.
		return Promise.when(option);
	}
	
	// ====================== AddAction for the collection input fields --------------------
	
	@Override
	public AddItemAction getAddItemAction(CollectionInputField<String> field) {
		PlainAddItemAction result = new PlainAddItemAction();
		result.type = AddItemActionType.CREATE;
		// Any field other than m_dnsIF gets the search domain label.
		result.label = I18N.translate((field == m_dnsIF
				? "n4.applications.settings.network.flowController.step.ethernet.dns.addAction.label"
				: "n4.applications.settings.network.flowController.step.ethernet.searchDomain.addAction.label"));
		return result;
	}
	
	// Editor for adding a value
	@Override
	public ValueEditor<?, String> getEditorForAddItem(
			CollectionInputField<String> field, AddItemOption actionOption) {
		
		// Pops up a single text field bound to the editor's own "value" property. Confirming
		// resolves with that value.
		PopupFieldEditor<String, String> editor = new PopupFieldEditor<>();
		
		TextInputField innerField = new TextInputField();
		innerField.label = I18N.translate((field == m_dnsIF
				? "n4.applications.settings.network.flowController.step.ethernet.dns.addAction.label"
				: "n4.applications.settings.network.flowController.step.ethernet.searchDomain.addAction.label"));
		innerField.binding = Bindings.bidiBind(editor, "value");
		editor.field = innerField;
		
		editor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {
			@Override
			public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
				return Promise.when(editor.getValue());
			}
			
			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor) {
				// Cancelling resolves with no value.
				return Promise.when(null);
			}
			
			@Override
			public boolean canConfirm(PopupFieldEditor<String, String> editor) {
				// Confirmation is never blocked, whatever the text holds.
				return true;
			}
		};
		
		return editor;
	}
	
	// ===================== CollectionInputFieldDelegate<String> ===================
	
	@Override
	public void handleAddItem(CollectionInputField<String> field, String value) {
		// Nothing to be processed here
	}
	
	@Override
	public boolean canRemoveItem(CollectionInputField<String> field,
			String value) {
		// Every entry may be removed.
		return true;
	}
	
	@Override
	public void handleRemoveItem(CollectionInputField<String> field, String value) {
		// Nothing to be processed here
	}
	

	// ================================ OBSERVING ==============================
	
	@Override
	protected void observingChanged(boolean wasObserving) {
		// The property names passed here are the selectors that onChanged checks for.
		checkForObserving(wasObserving, "dns", m_dns);
		checkForObserving(wasObserving, "searchDomain", m_searchDomain);
	}

	@Override
	public void onChanged(Event event) {

		// Once the flag is set, later events are ignored. Scalar properties raise the flag in
		// their setters, so only collection events for dns or searchDomain are handled here.
		if (! m_settingsChanged) {
			if (event instanceof CollectionChangeEvent) {

				CollectionChangeEvent collEvent = (CollectionChangeEvent) event;
				
				String selector = collEvent.selector;
				if ("dns".equals(selector)
						|| "searchDomain".equals(selector)) {
					
					m_settingsChanged = true;
				}
				
			}
		}
	}
	

	/*============================ CLONE ===================================*/

	/**
	 * Cloning is not supported.
	 */
	@Override
	protected N4Object _createClone(int level) {
		// Always throws, whatever the level.
		throw new IllegalCloneCopyCallException(getClass(), level);
	}

	// **********************************************************************
	// **************************** N4 Private Classes *************************
	// **********************************************************************

	private static final class N4ProxyEditAction extends N4EditAction<N4ProxyConfiguration, N4ProxyConfiguration> {
		
		/**
		 * Called with the edited configuration when the proxy editor confirms.
		 */
		private Consumer<N4ProxyConfiguration> m_confirmHandler;
		
		N4ProxyEditAction(N4ProxyConfiguration config, Consumer<N4ProxyConfiguration> confirmHandler) {
			// The starting value may be null when no proxy is configured.
			setValue(config);
			m_confirmHandler = confirmHandler;
		}
		
		@Override
		public UIController createDefaultController() {
			// Each call creates a new editor controller from the action's current value and the
			// same confirm handler.
			return new N4ProxyConfigurationEditor(getValue(), m_confirmHandler);
		}

	}

}
