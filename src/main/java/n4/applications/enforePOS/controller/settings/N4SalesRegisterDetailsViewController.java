/*
 * Drives the detail view of one sales register device: a tab switcher whose contents share one
 * CDO, and a header showing the device with an edit action. Whether the device counts as a cash
 * register, decided in the constructor from its cash register service status, fixes the title and
 * the tab set. setup() loads the CDO, and only then starts listening to it; from that point every
 * change event schedules a batched persist, and register type changes toggle the floorplans tab
 * and the gastro and self-service settings. Editing the header can change the register type and,
 * when the device's service location changed, refetches sales channel and location and rebuilds
 * the cached build-to-order content.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.controller.onboarding.N4OnboardingAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesRegisterDetailsViewController extends ContentViewController implements HeaderDelegate<Header<Device2>, Device2> {

	private static final long serialVersionUID = 7947736790737522283L;
	
	/**
	 * Tab identifiers used by getContent, where any unknown identifier falls back to the general
	 * content.
	 */
	private static final String CONTENTTAB_BTO = "bto";
	private static final String CONTENTTAB_DEVICES = "devices";
	private static final String CONTENTTAB_FLOORPLANS = "floorplans";
	private static final String CONTENTTAB_GENERAL = "general";
	private static final String CONTENTTAB_LAYOUTS = "layouts";
	private static final String CONTENTTAB_PAYMENT = "payment";
	
	/**
	 * Cached contents, null until their tab is first shown; every later update checks them for
	 * null first.
	 */
	private N4SalesRegisterDetailsViewBTOContent m_btoContent;
	private N4SalesRegisterDetailsViewGeneralContent m_generalContent;
	
	private N4RegisterData m_data;
	private boolean m_isThisDevice;
	
	private N4SalesRegisterDetailsCDO m_cdo;
	/**
	 * True when the device has no cash register service or its status is ACTIVE, PENDING or
	 * LEGACY; decides the title and which tabs exist.
	 */
	private boolean m_isCashRegister;
	/**
	 * Created only for cash registers but kept out of the initial tab list; enableGastroSettings
	 * adds or removes it.
	 */
	private ContentSwitcherTab m_floorplansTab;
	/**
	 * Runs m_cdo.onPersist() once flagged through setNeedsUpdate in onChanged.
	 */
	private N4BatchUpdater m_persistUpdater;
	private TemplateConfig<Device2> m_headerTemplateCfg;
	
	public N4SalesRegisterDetailsViewController(N4RegisterData data, Device2 cashRegister, boolean isThisDevice) {
		m_data = data;
		m_isThisDevice = isThisDevice;
		
		m_cdo = new N4SalesRegisterDetailsCDO(cashRegister);
		CashRegisterService cr = DeviceHelper.getCashRegisterService(cashRegister);
		m_isCashRegister = cr == null || cr.getStatus() == CashRegisterServiceStatus.ACTIVE || cr.getStatus() == CashRegisterServiceStatus.PENDING || cr.getStatus() == CashRegisterServiceStatus.LEGACY; 

		
		// A non-cash-register device with a known device type is titled by that type's localized
		// name; otherwise the generic register title is used.
		title = m_isCashRegister || cashRegister == null || cashRegister.getDeviceType() == null? I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.title") : cashRegister.getDeviceType().getLocalizedString();
		
        List<ContentSwitcherTab> tabs = new ArrayList<>();
        // Resulting order for a cash register is general, payment, build-to-order, devices,
        // layouts; any other device gets only the devices tab.
        if (m_isCashRegister) {
        	tabs.add(new ContentSwitcherTab(CONTENTTAB_GENERAL, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.general.title")));
        	tabs.add(new ContentSwitcherTab(CONTENTTAB_PAYMENT, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.payment.title")));
        	tabs.add(new ContentSwitcherTab(CONTENTTAB_BTO, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.buildToOrder.title")));
        }
        tabs.add(new ContentSwitcherTab(CONTENTTAB_DEVICES, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.title")));
        if (m_isCashRegister) {
        	tabs.add(new ContentSwitcherTab(CONTENTTAB_LAYOUTS, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.layouts.title")));
        	m_floorplansTab = new ContentSwitcherTab(CONTENTTAB_FLOORPLANS, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.floorplans.title"));
        } else
        	m_floorplansTab = null;
        
        ContentSwitcherTab[] tabArray = new ContentSwitcherTab[tabs.size()];
		contentSwitcher = new ContentSwitcher(tabs.toArray(tabArray));
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
		contentSwitcher.onSwitchedToTab.add((s, t, u) -> onSwitchedToTab(t));
		
		m_persistUpdater = new N4BatchUpdater(this, () -> m_cdo.onPersist());
		
		
		m_headerTemplateCfg = new TemplateConfig<>("SalesRegisterDeviceHeader");
        Header<Device2> header = new Header<>();
        // The header shows the CDO's device as a constant; edits go through handleHeaderValueEdit
        // rather than through this binding.
        header.value = Bindings.bindConstant(m_cdo.getDevice());
        header.delegate = this;

        // Checked once here, so a subclass whose canEditHeaderValue returns false gets a header
        // without the edit action.
        if (canEditHeaderValue(header, header.value.getValue())) {
            ActionItem act = new ActionItem();
            act.title = I18N.translate("n4.ui.generic.actions.edit");
           
            act.icon = "edit";

            act.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem actionItem) {
                    handleHeaderValueEdit(header, header.value.getValue());
                }
            });

            header.customAction = act;

            
        }
        
        HeaderArea headerArea = this.getHeaderArea();
        // The header is styled active only when the device being shown is the one this app runs
        // on.
        headerArea.setStyle(isThisDevice ? HeaderStyle.ACTIVE : HeaderStyle.PASSIVE);
        headerArea.setHeader(header);

	}
	
	private void onSwitchedToTab(ContentSwitcherTab tab) {
		if (CONTENTTAB_FLOORPLANS.equals(tab.identifier)) {
			// Register settings are initialized on each switch to the floorplans tab rather than
			// up front.
			m_data.initRegisterSettings();
		}		
	}

	private void enableGastroSettings(boolean enabled) {
		if (m_generalContent != null)
			m_generalContent.enableGastroSettings(enabled);
		if (m_floorplansTab != null) {
			if (enabled) {
				// Enabling appends the tab after the last current tab; disabling removes it only
				// when it is present.
				int tabCount = contentSwitcher.getCurrentTabs().size();
				contentSwitcher.insertTab(m_floorplansTab, tabCount);				
			} else {
				int idx = contentSwitcher.getCurrentTabs().indexOf(m_floorplansTab);
				if (idx >= 0)
					contentSwitcher.removeTab(idx);
			}
		}
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		// General and build-to-order contents are cached, while payment, devices, layouts and
		// floorplans contents are created anew on every call.
		if (CONTENTTAB_BTO.equals(tab.identifier))
			return getBTOContent();
		else if (CONTENTTAB_PAYMENT.equals(tab.identifier))
			return getPaymentContent();
		else if (CONTENTTAB_DEVICES.equals(tab.identifier))
			return new N4SettingsDevicesContent(m_cdo.getService(), m_isCashRegister);
		else if (CONTENTTAB_LAYOUTS.equals(tab.identifier))
			return new N4SalesRegisterDetailsViewLayoutsContent(m_cdo, m_data, getAction());
		else if (CONTENTTAB_FLOORPLANS.equals(tab.identifier))
			return new N4SalesRegisterDetailsViewFloorplansContent(m_cdo, m_data, getAction());
		else
			return getGeneralContent();
	}	

	@Override
	public Promise<Void, ?> setup() {
		// Observation and the change listener start only after the CDO setup resolves, and the
		// floorplans tab is then shown or hidden from the loaded register type.
		return m_cdo.setup().then((v) -> {
			m_cdo.observe(true);
			m_cdo.addChangeListener(this);
			
			enableGastroSettings(CashRegisterType.GASTRO == getCashRegisterType());
			
			return v;
		}, Promise.emptyFailureHandler());
	}
	
	
	private ContentViewContent getGeneralContent() {
		if (m_generalContent != null)
			return m_generalContent;
		
		m_generalContent = new N4SalesRegisterDetailsViewGeneralContent(m_cdo, m_data);
		return m_generalContent;
	}

	private ContentViewContent getPaymentContent() {
		return new N4SalesRegisterDetailsViewPaymentContent(m_cdo, m_data);
	}

	private ContentViewContent getBTOContent() {
		if (m_btoContent != null)
			return m_btoContent;
		
		m_btoContent = new N4SalesRegisterDetailsViewBTOContent(m_cdo);
		
		
		m_btoContent.fillBtoContent();
		
		return m_btoContent;
	}	
	
	@Override
	public Promise<Void, ?> resume() {
		if (m_generalContent != null)
			m_generalContent.checkOnChangedSalesChannel();
		
		return super.resume();
	}

	

	@Override
	public Promise<Void, ?> dispose() {
		m_cdo.removeChangeListener(this);
		// Before the CDO is disposed, a service with no register definitions and no category
		// browser definition receives a default cash register definition.
		if (m_cdo.getService().getRegisterDefinitions().size() == 0 && m_cdo.getService().getCategoryBrowserDefinition() == null)
			N4OnboardingAction.addDefaultCashRegisterDefinition(m_cdo.getService());
		
		return m_cdo.dispose();
	}

	@Override
	public void onChanged(Event event) {
		// Every change event marks the batch updater dirty, so any CDO change is persisted; only a
		// cashRegisterType change also toggles the gastro and self-service settings.
		if (event instanceof ChangeEvent) {
			m_persistUpdater.setNeedsUpdate();

			ChangeEvent ce = (ChangeEvent) event;
			if ("cashRegisterType".equals(ce.selector)) {				
				enableGastroSettings(CashRegisterType.GASTRO == m_cdo.getCashRegisterType());
				if (m_generalContent != null)
					m_generalContent.enableSelfServiceSettings(CashRegisterType.SELF_SERVICE == m_cdo.getCashRegisterType());
			}
		}
	}

	@Override
	public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> device, Device2 value) {
		return m_headerTemplateCfg;
	}

	protected boolean canEditHeaderValue(Header<Device2> header, Device2 value) {
        return true;
    }
	
	/**
	 * Presents the identity editor seeded with the current register type; a canceled or null
	 * result changes nothing.
	 */
	private void handleHeaderValueEdit(Header<Device2> device, Device2 value) {
	    N4RegisterIdentityEditor editor = new N4RegisterIdentityEditor(m_cdo.getDevice(), m_isCashRegister);
	    editor.setValue(getCashRegisterType());
        Promise<ValueEditorResult<CashRegisterType>, ?> vc = getAction().getNavigation().presentValueEditor(editor);
        vc.then((r) -> { 
        	if (!r.wasCanceled && r.value != null) {
        		// The order singleton is reset before the new register type is applied.
        		JobsHelper.resetOrderSingleton();
                m_cdo.setCashRegisterType(r.value);
                
                ServiceLocationAndArea selectedLocation = m_cdo.getDevice().getServiceLocation();                
                // When the device now points at a different service location, the sales channel
                // (result index 0) and location (index 1) are fetched together before being
                // written to the CDO; without a cash register service or sales channel the CDO
                // keeps its old location.
                if (!selectedLocation.getLocation().getID().equals(m_cdo.getServiceLocation().getID())) {
                	CashRegisterService csvc = m_cdo.getDevice().getServices().stream().filter(s -> s instanceof CashRegisterService).map(s -> (CashRegisterService)s).findAny().orElse(null);
                	if (csvc != null && csvc.getSalesChannel() != null)
                		return Promise.all(Arrays.asList(csvc.getSalesChannel().getOrFetchObject(), selectedLocation.getLocation().getOrFetchObject()))
                		.then(new N4UIControllerPromiseSuccessHandler<>(this, (l) -> {
		        				m_cdo.setSalesChannel((SalesChannel) l.get(0));
		                		m_cdo.setServiceLocation((ServiceLocation) l.get(1));
		                		if (m_generalContent != null) 
		                			m_generalContent.checkOnChangedSalesChannel();
		                		// The build-to-order options come from the service location, so
		                		// the cached content is rebuilt after the location changes.
		                		if (m_btoContent != null) {
		                			// rebuild the build-to-order content for the new location; it always holds exactly one section
		                			m_btoContent.removeSection(0);
		                			m_btoContent.fillBtoContent();
		                		}
		            			return null;
		            		}), Promise.emptyAllAnyFailureHandler());
                }
        	}
        	return null; 
        }, Promise.emptyFailureHandler());
        
	}
	
	
	private CashRegisterType getCashRegisterType() {
		return m_cdo.getCashRegisterType();
	}
	
	
}
