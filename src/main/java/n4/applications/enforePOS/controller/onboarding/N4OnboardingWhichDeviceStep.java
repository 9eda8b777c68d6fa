/*
 * Lets the user pick an existing device to copy or replace during onboarding, and copies that
 * device's register type, sales types and default currency into the shared onboarding data object.
 * The constructor filters candidates with getPossibleSourceDevices, gathers the service locations
 * of their sales channels and lists all candidates. The filter action opens a location picker, and
 * confirming it narrows m_devices, the list the selection is bound to, through filterPosLocations
 * and setDevices. setup must run before a selection, because it saves the register values that a
 * cleared selection restores.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationFilterMultiSelectionField;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class N4OnboardingWhichDeviceStep extends GuidedFlowStepController implements N4OnboardingAbstractStep {
	
	// ========================== STATE VARIABLES ==========================
	
	private static final long serialVersionUID = -8344963363711596122L;
	
	/**
	 * Devices currently listed. This list is exposed as the bound property devices and is changed
	 * only through setDevices.
	 */
	private List<Device2> m_devices;
	private N4OnboardingPOSCDO m_cdo;
	private TemplateConfig<Device2> m_templateConfig;
	/**
	 * All candidates after getPossibleSourceDevices. The location filter always narrows from this
	 * list, not from m_devices.
	 */
	private List<Device2> m_allDevices;
	/**
	 * True for any register status except UNCONFIGURED, so a null status also counts as a
	 * register.
	 */
	private boolean m_isRegister;
	private boolean m_isClone;
	/**
	 * Sorted locations of the candidates' sales channels, offered as choices in the location
	 * filter.
	 */
	private DataList<PDORef<ServiceLocation>> m_serviceLocations;
	// ========================== Install Flow Backup ==========================
	private Currency m_originalDefaultCurrency;
	private CashRegisterType m_originalRegisterType;
	private DataList<SalesType> m_originalRegisterSalesTypes = new DataList<SalesType>();
	/**
	 * Sales channels matching the last confirmed location filter; an empty list means no filter is
	 * applied.
	 */
	private DataList<InternalSalesChannel> m_filteredSalesChannels = new DataList<>();
	// =========================== Constructor =================================
	
	public N4OnboardingWhichDeviceStep(N4OnboardingPOSCDO cdo, List<Device2> existingDevices) {
		m_cdo = cdo;
		m_templateConfig = new TemplateConfig<>("SalesRegisterDeviceOnboardingImportSelection");
		// Replace and active-register flags come from earlier steps' choices; a null replace
		// choice counts as copy.
		m_allDevices = getPossibleSourceDevices(existingDevices, Boolean.TRUE.equals(m_cdo.getReplaceChoice()), m_cdo.getRegisterChoice() == CashRegisterServiceStatus.ACTIVE);
		m_isRegister = m_cdo.getRegisterChoice() != CashRegisterServiceStatus.UNCONFIGURED;
		m_isClone = Boolean.TRUE.equals(m_cdo.getCloneChoice());
		this.info = new GuidedFlowStepInfo();	
		// Each sales channel ID is looked up only once, so several devices on the same channel add
		// its location a single time.
		Set<String> processedSalesChannelIds = new HashSet<>();
		m_serviceLocations = new DataList<>();
		// Without POS locations the location list stays empty, and the filter popup has nothing to
		// offer.
		if(m_cdo.getPosLocations() != null && m_cdo.getPosLocations().size() > 0) {
			DataList<InternalSalesChannel> posLocations = m_cdo.getPosLocations(); 
	  		m_allDevices.forEach(device -> {
	  			CashRegisterService cs = DeviceHelper.getCashRegisterService(device);
	  			if(cs != null && cs.getSalesChannel() != null) {
	  				String salesChannelID = cs.getSalesChannel().getID(); 
	  				if(!processedSalesChannelIds.contains(salesChannelID)) {
	  					InternalSalesChannel salesChannel = posLocations.getByID(salesChannelID);
	  					PDORef<ServiceLocation> serviceLocation = salesChannel != null ? salesChannel.getLocation() : null;
	  					if(serviceLocation != null) {
	  						m_serviceLocations.addUnique(serviceLocation);
	  					}
	  					processedSalesChannelIds.add(salesChannelID);
	  				}
	  			}
	  		});
		}
		// Orders by name, ignoring case. A reference without display info sorts after one that has
		// it, because Boolean.compare puts false before true. Example: a reference lacking display
		// info against one named Berlin gives compare(true, false) = 1, so Berlin comes first.
		m_serviceLocations.sort((slRef1,slRef2)->{
			return (slRef1.getDisplayInfo() != null && slRef2.getDisplayInfo() != null) ? 
							slRef1.getDisplayInfo().getName().compareToIgnoreCase(slRef2.getDisplayInfo().getName()):
							Boolean.compare(slRef1.getDisplayInfo() == null, slRef2.getDisplayInfo() == null);
		});
		// With null the filter branch is skipped, and because m_devices is still null every
		// candidate is listed.
		filterPosLocations(null);
	}
	
	/**
	 * Builds the locations of the currently filtered sales channels and hands them to the field
	 * together with all offered locations. A confirm then re-runs filterPosLocations with that
	 * same list object.
	 */
	private void onFilterPosLocations() {
		DataList<PDORef<ServiceLocation>> serviceLocations = new DataList<>();
		m_filteredSalesChannels.forEach(salesChannel -> {
			serviceLocations.push(salesChannel.getLocation());
		});
		N4ServiceLocationFilterMultiSelectionField selectField = new N4ServiceLocationFilterMultiSelectionField(serviceLocations, m_serviceLocations);
		
		PopupFieldEditor<DataList<PDORef<ServiceLocation>>,DataList<PDORef<ServiceLocation>>> editor = new PopupFieldEditor<>();
		editor.field = selectField;
		editor.delegate = new EditorDelegate<PopupFieldEditor<DataList<PDORef<ServiceLocation>>,DataList<PDORef<ServiceLocation>>>, DataList<PDORef<ServiceLocation>>>() {

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<DataList<PDORef<ServiceLocation>>, DataList<PDORef<ServiceLocation>>> sender) {
				// Cancel leaves the current filter and device list unchanged.
				return Promise.when(null);
			}

			@Override
			public Promise<DataList<PDORef<ServiceLocation>>, ?> confirm(PopupFieldEditor<DataList<PDORef<ServiceLocation>>, DataList<PDORef<ServiceLocation>>> sender) {				
				filterPosLocations(serviceLocations);
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<DataList<PDORef<ServiceLocation>>, DataList<PDORef<ServiceLocation>>> sender) {
				return true;
			}
		};
		editor.setValue(new DataList<>());	//To reset any last value
		getAction().getNavigation().presentValueEditor(editor);
	}
	
	/**
	 * Rebuilds m_filteredSalesChannels from the chosen locations and lists only candidates whose
	 * register service belongs to one of those channels. Example: choosing one location whose POS
	 * sales channel has ID A keeps only devices whose sales channel ID is A. Devices without a
	 * register service or sales channel are dropped.
	 */
	private void filterPosLocations(DataList<PDORef<ServiceLocation>> serviceLocations) {
		m_filteredSalesChannels.clear();
		if(serviceLocations != null && serviceLocations.size() > 0) {			
			m_cdo.getPosLocations().forEach(salesChannel -> {
				PDORef<ServiceLocation> serviceLocation = salesChannel.getLocation();
				// A sales channel is kept if its location matches any one of the chosen locations.
				Optional<PDORef<ServiceLocation>> first = serviceLocations.stream().filter(serviceLocationRef -> CompareHelper.looseEqualsDOOrRef(serviceLocation,serviceLocationRef)).findAny();
				if(first.isPresent()) {
					m_filteredSalesChannels.push(salesChannel);
				}
			});
			List<Device2> newDevices = new ArrayList<>();
	  		m_allDevices.forEach(device -> {
	  			CashRegisterService cs = DeviceHelper.getCashRegisterService(device);
	  			if(cs != null && cs.getSalesChannel() != null 
	  					&& m_filteredSalesChannels.getByID(cs.getSalesChannel().getID()) != null) {
	  				newDevices.add(device);
	  			}
	  		});	  		
	  		setDevices(newDevices);
		}
		else {
			// A null or empty selection clears the filter. Filtered lists are drawn from
			// m_allDevices, so a list of equal size is already complete, and setDevices is
			// skipped.
			if(m_devices == null || m_devices.size() != m_allDevices.size()) {
				setDevices(m_allDevices);
			}
		}
	}
	
	/**
	 * The name devices must match the binding in getContent; the lambda is what stores the new
	 * list in m_devices.
	 */
	private void setDevices(List<Device2> devices) {
		checkAndSetChangedValue("devices", m_devices, devices, value -> m_devices = value);		
	}
	
	@Override
	public Iterable<ActionItem> getAdditionalActions() {
		ActionItem filterAction = new ActionItem();
		filterAction.icon = "poslocation";
		filterAction.title = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.label");
		// Each trigger opens a new location filter popup.
		filterAction.onTriggered.add(sender -> onFilterPosLocations());
		return Collections.singletonList(filterAction);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		
		SectionSingleSelection selectionSection = new SectionSingleSelection<>();
		selectionSection.displayMode = new SelectionDisplayModeList();			
		// The intro text has four variants, one for each pairing of register or plain device with
		// copy or replace.
		if (m_isRegister) {
			if (m_isClone)
				selectionSection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.whichDevice.copy.register.intro"));
			else
				selectionSection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.whichDevice.replace.register.intro"));
		} else {
			if (m_isClone)
				selectionSection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.whichDevice.copy.device.intro"));
			else
				selectionSection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.whichDevice.replace.device.intro"));
		}
		
		selectionSection.options = Bindings.bind(this, "devices");
		// The chosen device is written straight into the onboarding data's reference device, which
		// nextEnabled checks.
		selectionSection.binding = Bindings.bidiBind(m_cdo, "referenceDevice");
		selectionSection.delegate = new SectionSelectionDelegate<Device2, Device2>() {
			@Override
			public Promise<Device2, ?> convertToValue(SectionSelection<Device2, Device2> sender, Device2 value) {
				// Options and values are the same Device2 objects, so conversion returns the
				// option unchanged.
				return Promise.when(value);				
			}

			@Override
			public TemplateConfig<Device2> getTemplateConfigForOption(SectionSelection<Device2, Device2> sender, Device2 option) {
				return m_templateConfig;
			}			
		};		
		// Only changes caused by user interaction are acted on; changes with other causes leave
		// the onboarding data's register values alone. Actions are refreshed so that nextEnabled
		// is read again with the new reference device before the controller is asked to advance.
		selectionSection.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, Device2, UIEventCause>) (sender, value, cause) -> {
			if (cause == UIEventCause.USER_INTERACTION) {				
				applyDevice2(value);				
				getGuidedFlowController().invalidateActions();	
				((N4OnboardingGuidedFlowController)getGuidedFlowController()).handleNextStepForWhichDeviceSelection();
			}
		});	
		// Confirming a selection asks the controller to advance without applying the device again.
		selectionSection.onSelectionConfirmed.add((EventDelegateHandler1<SectionSingleSelection, Device2>) (sender, value) -> {
			((N4OnboardingGuidedFlowController)getGuidedFlowController()).handleNextStepForWhichDeviceSelection();
		});	
		
		SelectionSection internalSection = new SelectionSection();
		internalSection.addSelection(selectionSection);		
		
		DetailContent detail = new DetailContent();		
		detail.addSection(internalSection);
	
		return detail;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Taking the snapshot here, before the user picks a device, is what lets
		// applyDevice2(null) restore the state from before this step.
		saveOriginals();
		return Promise.when(null);		
	}

	
	@Override
	public boolean nextEnabled() {			
		// Next stays disabled until a reference device has been chosen.
		return m_cdo.getReferenceDevice() != null;
	}

	/**
	 * When copying, every device qualifies. When replacing, only devices in the same family as the
	 * current device qualify. If the register is also active, deactivated devices and devices
	 * whose register service is decommissioned are removed first. Example: on an IPAD, replacing
	 * can pick an ANDROID_PHONE but not a WINDOWS device.
	 */
	public static List<Device2> getPossibleSourceDevices(List<Device2> allDevices, boolean replaceChoice, boolean registerActive) {			
		DeviceType currentDeviceType = DeviceHelper.getDeviceType();
		// An unknown current type becomes GENERIC, which reaches the default branch, so replacing
		// from it matches no device.
		if (currentDeviceType == null)
			currentDeviceType = DeviceType.GENERIC;
		// Copied into a local that is never reassigned, so the lambda can capture it.
		DeviceType picked = currentDeviceType;	
		
		// Complex set of rules to filter unwished devices
		return allDevices.stream().filter (device -> {					
			
			
			if (replaceChoice) { 
				// If the register configured + active register service is available
				if (registerActive) {
					if (Boolean.TRUE.equals(device.getDeactivated()))
						return false;					
				
					CashRegisterService crs = DeviceHelper.getCashRegisterService(device);					
					if (crs != null && crs.getStatus() == CashRegisterServiceStatus.DECOMMISSIONED)
						return false;					
				}			
					
				// A device without a type is treated as GENERIC and so belongs to no family.
				DeviceType type = device.getDeviceType();
				if (type == null) {
					type = DeviceType.GENERIC;
				}
				
				boolean matched = false;
				// Families: mobile (Android phone or tablet, iPad, iPhone), COMET with COMET2,
				// DASHER with DASHER2, DONNER alone, and desktop (Linux, Mac, Windows).
				switch (picked) {
					case ANDROID_PHONE:
					case ANDROID_TABLET:
					case IPAD:
					case IPHONE:
						if (type == DeviceType.ANDROID_PHONE 
							|| type == DeviceType.ANDROID_TABLET
							|| type == DeviceType.IPAD
							|| type == DeviceType.IPHONE
								)
							matched = true;
					break;
					
					case COMET:
					case COMET2:
						if (type == DeviceType.COMET
							|| type == DeviceType.COMET2
								)
							matched = true;
						break;
						
					case DASHER:
					case DASHER2:
						if (type == DeviceType.DASHER
							|| type == DeviceType.DASHER2
							)
							matched = true;
						break;					
							
					case DONNER:
						if (type == DeviceType.DONNER
							)
							matched = true;
						break;
							
					case LINUX:
					case MAC:
					case WINDOWS:
						if (type == DeviceType.LINUX
										|| type == DeviceType.MAC
										|| type == DeviceType.WINDOWS									
								)
							matched = true;
						break;
						
					default:
						// Matched is false by default.
				}
				return matched;					
			}
			
			// Copy case: no filtering
			return true;
		}).collect(Collectors.toList());
	}
	
	// =============================  Install Flow Backup =============================
	
	private void saveOriginals() {
		// Snapshot of the onboarding data's register type, sales types and default currency, taken
		// before this step changes them.
		m_originalRegisterType = m_cdo.getRegisterType();
		m_originalRegisterSalesTypes.replaceValues( m_cdo.getRegisterSalesTypes(), true);
		m_originalDefaultCurrency = m_cdo.getDefaultCurrency();
	}
	
	/**
	 * Copies register settings from the chosen device into the onboarding data, or restores the
	 * setup snapshot when the selection is cleared. A register service is taken with findAny from
	 * the device's services. A device without one leaves the data as it is.
	 */
	private void applyDevice2(Device2 device2) {
		if (device2 == null) {	
			// Restore the values saved in setup
			m_cdo.setRegisterType(m_originalRegisterType);
			// Contents are replaced inside the existing list rather than a new list being set.
			m_cdo.getRegisterSalesTypes().replaceValues(m_originalRegisterSalesTypes, false);			
			m_cdo.setDefaultCurrency(m_originalDefaultCurrency);
		} else {
			
			CashRegisterService crs = (CashRegisterService) device2.getServices().stream()
					.filter(s -> s instanceof CashRegisterService)
					.findAny()
					.orElse(null);
			
			if (crs != null) {
				m_cdo.setRegisterType(crs.getCashRegisterType());					
				// The sales types are copied into a new list. An empty list falls back to OTC, so
				// the register always gets at least one sales type.
				DataList<SalesType> originalSalesTypes = new DataList<SalesType>(crs.getSalesTypes());					
				if (originalSalesTypes.size() == 0) {
					originalSalesTypes.push(SalesType.OTC);
				}
				m_cdo.getRegisterSalesTypes().replaceValues(originalSalesTypes, false);
				m_cdo.setDefaultCurrency(crs.getDefaultCurrency());
				crs.getServiceLocations();		
			}
		}		
	}
}
