/*
 * Holds the editable settings of one network interface: DHCP or manual addressing, address, subnet
 * mask, router, DNS servers, search domains, client ID and proxy. It builds the UI field sets that
 * edit these settings through bindings to its bean-style properties. Data enters through
 * _setNetworkConfiguration and leaves through _getNetworkConfiguration, and UI edits in between go
 * through the setters and the two DataLists. Each change callback and each matching list event
 * raises m_settingsChanged, which isSettingsChanges reads and resetSettingsChanges clears. The
 * address, mask and router fields exist only after getInputFieldSet has run, and they are made
 * read-only whenever DHCP is selected.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.async.Promise;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.ProxyConfiguration;
import com.n4.framework.ui.businesscomponents.controller.network.IPConfig;
import com.n4.framework.ui.businesscomponents.controller.network.N4ProxyConfiguration;
import com.n4.framework.ui.businesscomponents.controller.network.N4ProxyConfigurationEditor;
import com.n4.framework.ui.businesscomponents.controller.network.ProxyType;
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
 * Also acts as the delegate for the IP-config selection field and for both list fields, and as the
 * display-mode delegate of the two list fields, so one instance serves all of them.
 */
public class N4NetworkConfigurationBase extends N4Object implements SelectionInputFieldDelegate<SelectionInputField<IPConfig,IPConfig>, IPConfig,IPConfig>, CollectionInputFieldDelegate<String>, CollectionValueDisplayDelegate<CollectionInputField<String>,String> {
	
	private static final long serialVersionUID = 3794989085662399540L;
	/**
	 * Starts as DHCP, so a freshly built form shows the address, mask and router fields as
	 * read-only.
	 */
	private IPConfig m_ipConfig = IPConfig.DHCP;
	private String m_ipAddress;
	private String m_subNetMask;
	private String m_router;
	/**
	 * Kept so getAddItemAction and getEditorForAddItem can tell the DNS list apart from the
	 * search-domain list by reference.
	 */
	private ListInputField<String> m_dnsIF;
	private DataList<String> m_dns = new DataList<>();
	private ListInputField<String> m_searchDomainIF;
	private DataList<String> m_searchDomain = new DataList<>();
	private String m_clientID;
	private N4ProxyConfiguration m_proxyConfiguration;
	/**
	 * These three stay null until getInputFieldSet creates them; updateInputFieldStates checks for
	 * null because it can be called before that.
	 */
	private TextInputField m_ipAddressIF;
	private TextInputField m_subNetMaskIF;
	private TextInputField m_routerIF;
	/**
	 * Dirty flag raised by every change callback and by list change events, and lowered only by
	 * resetSettingsChanges or at the end of _setNetworkConfiguration.
	 */
	private boolean m_settingsChanged = false;
	private UIController m_controller;
	
	/**
	 * Turns on observation and registers itself as change listener, so events from its own lists
	 * reach onChanged.
	 */
	N4NetworkConfigurationBase(UIController controller)
	{
		super(false);
		m_controller = controller;
		this.observe(true);
		this.addChangeListener(this);
	}
	
	/**
	 * Captures the old value first because the callback overwrites m_ipConfig. Comparing
	 * afterwards shows whether a change really happened, and only then are the field access limits
	 * updated on the UI thread.
	 */
	public void setIpConfig(IPConfig ipConfig) {
		IPConfig oldValue = m_ipConfig;
		this.checkAndSetChangedValue("ipConfig", oldValue, ipConfig, newValue -> {
			m_ipConfig = newValue;
			m_settingsChanged = true;
		});
		if (oldValue != m_ipConfig)
			N4UISyncWithUIThread.syncWithUIThread(m_controller, () -> updateInputFieldStates(m_ipConfig));
	}

	public IPConfig getIpConfig() {
		return m_ipConfig;
	}

	public void setIpAddress(String ipAddress) {
		this.checkAndSetChangedValue("ipAddress", m_ipAddress, ipAddress, newValue -> {
			m_ipAddress = newValue;
			m_settingsChanged = true;
		});
	}

	public String getIpAddress() {
		return m_ipAddress;
	}

	public void setSubNetMask(String subNetMask) {
		this.checkAndSetChangedValue("subNetMask", m_subNetMask, subNetMask, newValue -> {
			m_subNetMask = newValue;
			m_settingsChanged = true;
		});
	}

	public String getSubNetMask() {
		return m_subNetMask;
	}

	public void setRouter(String router) {
		this.checkAndSetChangedValue("router", m_router, router, newValue -> {
			m_router = newValue;
			m_settingsChanged = true;
		});
	}

	public String getRouter() {
		return m_router;
	}

	public DataList<String> getDns() {
		return m_dns;
	}

	public DataList<String> getSearchDomain() {
		return m_searchDomain;
	}

	public void setClientID(String clientID) {
		this.checkAndSetChangedValue("clientID", m_clientID, clientID, newValue -> {
			m_clientID = newValue;
			m_settingsChanged = true;
		});
	}

	public String getClientID() {
		return m_clientID;
	}
	
	public void setProxyConfiguration(N4ProxyConfiguration proxyConfiguration) {
		this.checkAndSetChangedValue("proxyConfiguration", m_proxyConfiguration, proxyConfiguration, newValue -> {
			m_proxyConfiguration = newValue;
			m_settingsChanged = true;
		});
	}

	public N4ProxyConfiguration getProxyConfiguration() {
		return m_proxyConfiguration;
	}
	
	/**
	 * Reports whether any setting changed since the last reset or load.
	 */
	boolean isSettingsChanges() {
		return m_settingsChanged;
	}

	void resetSettingsChanges() {
		m_settingsChanged = false;
	}

	/**
	 * DHCP makes the address, mask and router fields READ_ONLY; any other value, including null,
	 * makes them editable (AccessLimitation.NO).
	 */
	void updateInputFieldStates(IPConfig ipConfig) {
		AccessLimitation oldAccessLimitation;
		if (IPConfig.DHCP == ipConfig)
			oldAccessLimitation = AccessLimitation.READ_ONLY;
		else
			oldAccessLimitation = AccessLimitation.NO;
		
		if (m_ipAddressIF != null)
			m_ipAddressIF.setAccessLimitation(oldAccessLimitation);
		if (m_subNetMaskIF != null)
			m_subNetMaskIF.setAccessLimitation(oldAccessLimitation);
		if (m_routerIF != null)
			m_routerIF.setAccessLimitation(oldAccessLimitation);
	}
	
	/**
	 * Loads settings from a service message; null is treated as a default-constructed
	 * configuration. The setters raise the dirty flag, so it is cleared at the end to mark the
	 * loaded state as unchanged.
	 */
	void _setNetworkConfiguration(NetworkInterfaceConfiguration networkConfiguration) {
		if (networkConfiguration == null)
			networkConfiguration = new NetworkInterfaceConfiguration();
		setIpConfig(networkConfiguration.isUseDHCP() ? IPConfig.DHCP : IPConfig.Manual);
		setIpAddress(networkConfiguration.getAddress());
		setSubNetMask(networkConfiguration.getSubnetMask());
		setRouter(networkConfiguration.getRouter());
		setClientID(networkConfiguration.getClientID());
		
		// Syncs the list with as few edits as possible. For example, with current [a, b] and
		// incoming [b, c]: b is struck from the copy, c goes to toAdd and is pushed, and the
		// leftover a is deleted, giving [b, c]. New items are appended, so the incoming order is
		// not kept.
		List<String> localSearchDomains = networkConfiguration.getSearchDomains();
		List<String> oldList = getSearchDomain().stream().collect(Collectors.toList());
		List<String> toAdd = new ArrayList<>();
		if (localSearchDomains != null)
			localSearchDomains.forEach(value -> {
				// List.remove strikes only one occurrence, so an incoming duplicate with just one
				// existing match is added again.
				if (!oldList.remove(value))
					toAdd.add(value);
			});
		if (!toAdd.isEmpty())
			getSearchDomain().pushAll(toAdd);
		
		// Whatever is left in the copy was not in the incoming list and is removed from the live
		// DataList by value.
		oldList.forEach(value -> getSearchDomain().deleteByValue(value));
		
		List<String> dns = networkConfiguration.getDns();
		List<String> oldDNS = getDns().stream().collect(Collectors.toList());
		// Reuses the same buffer for the DNS pass, so it must be cleared first.
		toAdd.clear();
		if (dns != null)
			dns.forEach(value -> {
				if (!oldDNS.remove(value))
					toAdd.add(value);
			});
		if (!toAdd.isEmpty())
			getDns().pushAll(toAdd);
		
		oldDNS.forEach(value -> getDns().deleteByValue(value));
		
		// Wraps the service proxy in the UI model, or clears it when there is none.
		if (networkConfiguration.getProxy() != null)
			setProxyConfiguration(new N4ProxyConfiguration(networkConfiguration.getProxy()));
		else
			setProxyConfiguration(null);
		m_settingsChanged = false;
	}
	
	/**
	 * Builds the outgoing message by pairing each value with a presence flag that is true when the
	 * value is non-null. Empty lists become null, so an empty DNS list is sent as (null, false).
	 * The null/false slot between search domains and client ID is always left unset.
	 */
	NetworkInterfaceConfiguration _getNetworkConfiguration() {
		List<String> dns = m_dns.size() > 0 ? m_dns.stream().collect(Collectors.toList()) : null;
		List<String> searchDomain = m_searchDomain.size() > 0 ? m_searchDomain.stream().collect(Collectors.toList()) : null;
		ProxyConfiguration proxyConfiguration = m_proxyConfiguration != null ? m_proxyConfiguration.toProxyConfiguration() : null;
		return 	new NetworkInterfaceConfiguration(IPConfig.DHCP == m_ipConfig, m_ipAddress, m_ipAddress != null,m_subNetMask, m_subNetMask != null,
				m_router, m_router != null, dns, dns != null, searchDomain, searchDomain != null, null, false, m_clientID, m_clientID != null,
				proxyConfiguration, proxyConfiguration != null);
	}
	
	/**
	 * Builds the form fields, bound to this object's properties by name, and stores the address,
	 * mask, router and list fields so later state updates and delegate calls can reach them.
	 */
	InputFieldSet getInputFieldSet() {
		SingleSelectionInputField<IPConfig, IPConfig> ipConfigurationField = new SingleSelectionInputField<>();
		ipConfigurationField.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.config.label");
		ipConfigurationField.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.config.prompt");
		ipConfigurationField.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.config.callToAction");
		ipConfigurationField.binding = Bindings.bidiBind(this, "ipConfig");
		ipConfigurationField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		ipConfigurationField.options = Bindings.bindConstant(Arrays.asList(IPConfig.values()));
		ipConfigurationField.delegate = this;
		
		// Reacts only to user selection; programmatic changes through setIpConfig already schedule
		// the update themselves.
		ipConfigurationField.onSelectionChanged.add((sender, value, cause) -> {
			if (UIEventCause.USER_INTERACTION == cause)
				updateInputFieldStates(value);
		});

		// Sets the starting access limit so the fields are created in the right state before they
		// are shown.
		AccessLimitation oldAccessLimitation;
		if (IPConfig.DHCP == m_ipConfig)
			oldAccessLimitation = AccessLimitation.READ_ONLY;
		else
			oldAccessLimitation = AccessLimitation.NO;
		
		m_ipAddressIF = new TextInputField();
		m_ipAddressIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.ipAddress.label");
		m_ipAddressIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.ipAddress.prompt");
		m_ipAddressIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.ipAddress.callToAction");
		m_ipAddressIF.binding = Bindings.bidiBind(this, "ipAddress");
		m_ipAddressIF.accessLimitation = oldAccessLimitation;
		
		m_subNetMaskIF = new TextInputField();
		m_subNetMaskIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.subNetMask.label");
		m_subNetMaskIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.subNetMask.prompt");
		m_subNetMaskIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.subNetMask.callToAction");
		m_subNetMaskIF.binding = Bindings.bidiBind(this, "subNetMask");
		m_subNetMaskIF.accessLimitation = oldAccessLimitation;
		
		m_routerIF = new TextInputField();
		m_routerIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.router.label");
		m_routerIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.router.prompt");
		m_routerIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.router.callToAction");
		m_routerIF.binding = Bindings.bidiBind(this, "router");
		m_routerIF.accessLimitation = oldAccessLimitation;
		
		m_dnsIF = new ListInputField<>();
		m_dnsIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.dns.label");
		m_dnsIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.dns.prompt");
		m_dnsIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.dns.callToAction");
		// The list fields bind to the live DataLists, so edits change m_dns and m_searchDomain
		// directly and reach onChanged as collection events.
		m_dnsIF.binding = Bindings.bindDataList(this, "dns");
		m_dnsIF.delegate = this;
		m_dnsIF.displayModeDelegate = this;
		
		m_searchDomainIF = new ListInputField<>();
		m_searchDomainIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.searchDomain.label");
		m_searchDomainIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.searchDomain.prompt");
		m_searchDomainIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.searchDomain.callToAction");
		m_searchDomainIF.binding = Bindings.bindDataList(this, "searchDomain");
		m_searchDomainIF.delegate = this;
		m_searchDomainIF.displayModeDelegate = this;
		
		TextInputField clientIDIF = new TextInputField();
		clientIDIF.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.clientID.label");
		clientIDIF.prompt = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.clientID.prompt");
		clientIDIF.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.clientID.callToAction");
		clientIDIF.binding = Bindings.bidiBind(this, "clientID");

		InputFieldSet inputFieldSet = new InputFieldSet(Arrays.<InputField>asList(ipConfigurationField, m_ipAddressIF, m_subNetMaskIF, m_routerIF, m_dnsIF, m_searchDomainIF, clientIDIF));
		inputFieldSet.title = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.settings.title");
		
		// Applied once more now that all three field references are set.
		updateInputFieldStates(m_ipConfig);
		
		return inputFieldSet;
	}
	
	/**
	 * Builds the proxy anchor field. Its editor ignores the passed value and starts from
	 * m_proxyConfiguration.
	 */
	AnchorFieldSet getAnchorFieldSet() {
		TemplateAnchorField<N4ProxyConfiguration> proxyField = new TemplateAnchorField<>();
		proxyField.labelIcon = "fieldmodifierpercentage";
		proxyField.label = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.proxy.label");
		proxyField.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.ethernet.proxy.callToAction");
		proxyField.binding = Bindings.bidiBind(this, "proxyConfiguration");
		proxyField.actionType = AnchorFieldAction.EDIT;
		proxyField.editorProvider = value -> new N4ProxyEditAction(m_proxyConfiguration, editValue -> {
			// A confirmed proxy of type NONE is stored as null, so _getNetworkConfiguration then
			// sends no proxy with a false presence flag.
			if (ProxyType.NONE == editValue.getProxyType())
				setProxyConfiguration(null);
			else
				setProxyConfiguration(editValue);
		});
		
		return new AnchorFieldSet(Collections.singletonList(proxyField));
	}

	/**
	 * The selection value and the stored value are the same type, so the selection is passed
	 * through as an already resolved promise.
	 */
	@Override
	public Promise<IPConfig, ?> convertToValue(SelectionInputField<IPConfig,IPConfig> field, IPConfig value) {
		return Promise.when(value);
	}

	@Override
	public boolean canRemoveItem(CollectionInputField<String> field, String item) {
		return true;
	}

	@Override
	public void handleAddItem(CollectionInputField<String> field, String item) {
		// nothing
	}

	@Override
	public void handleRemoveItem(CollectionInputField<String> field, String item) {
		// nothing
	}

	/**
	 * Any field other than the DNS list gets the search-domain label.
	 */
	@Override
	public AddItemAction getAddItemAction(CollectionInputField<String> field) {
		PlainAddItemAction plainAddItemAction = new PlainAddItemAction();
		plainAddItemAction.type = AddItemActionType.CREATE;
		plainAddItemAction.label = I18N.translate(
				field == m_dnsIF ? "n4.applications.settings.network.flowController.step.ethernet.dns.addAction.label" : "n4.applications.settings.network.flowController.step.ethernet.searchDomain.addAction.label");
		
		return plainAddItemAction;
	}

	/**
	 * Opens a popup with one text field bound to the editor's value; confirming resolves with
	 * whatever text it holds at that moment.
	 */
	@Override
	public ValueEditor<?, String> getEditorForAddItem(CollectionInputField<String> field, AddItemOption option) {
		PopupFieldEditor<String,String> editor = new PopupFieldEditor<>();
		TextInputField textInputField = new TextInputField();
		textInputField.label = I18N.translate(
				field == m_dnsIF ? "n4.applications.settings.network.flowController.step.ethernet.dns.addAction.label" : "n4.applications.settings.network.flowController.step.ethernet.searchDomain.addAction.label");
		textInputField.binding = Bindings.bidiBind(editor, "value");
		editor.field = textInputField;
		
		editor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {

			@Override
			public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
				return Promise.when(editor.getValue());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor) {
				return Promise.when((Void)null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<String, String> editor) {
				return true;
			}
		};
		
		return editor;
	}
	
	/**
	 * Passes the observing state on to both lists under the selectors "dns" and "searchDomain",
	 * the same names onChanged checks.
	 */
	@Override
	protected void observingChanged(boolean isObserving) {
		checkForObserving(isObserving, "dns", m_dns);
		checkForObserving(isObserving, "searchDomain", m_searchDomain);
	}

	/**
	 * Once the flag is set, later events are ignored. Otherwise only collection changes to the DNS
	 * or search-domain list set it, because scalar properties set it in their own callbacks.
	 */
	@Override
	public void onChanged(Event event) {
		if (!m_settingsChanged) {
			if (event instanceof CollectionChangeEvent)
			{
				CollectionChangeEvent collectionChangeEvent = (CollectionChangeEvent)event;
				if ("dns".equals(collectionChangeEvent.selector) || "searchDomain".equals(collectionChangeEvent.selector))
					m_settingsChanged = true;
			}
		} 
	}
	
	/**
	 * Cloning is refused for every index by throwing.
	 */
	@Override
	protected N4Object _createClone(int nIndex) {
		throw new IllegalCloneCopyCallException(getClass(), nIndex);
	}
	
	/**
	 * Edit action for the proxy anchor field: it holds the starting configuration and the handler
	 * that is passed to the editor controller it creates.
	 */
	private final static class N4ProxyEditAction extends N4EditAction<N4ProxyConfiguration, N4ProxyConfiguration>
	{
		private Consumer<N4ProxyConfiguration> m_confirmHandler;
		
		N4ProxyEditAction(N4ProxyConfiguration value, Consumer<N4ProxyConfiguration> confirmHandler)
		{
			super();
			setValue(value);
			m_confirmHandler = confirmHandler;
		}
		
		@Override
		public UIController createDefaultController() {
			// Builds a fresh editor from the current value each time the default controller is
			// requested.
			return new N4ProxyConfigurationEditor(getValue(), m_confirmHandler);
		}
		
	}
}
