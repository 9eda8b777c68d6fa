/*
 * Runs a single-step guided flow in which the user picks a device offering a given service type,
 * shown as cards grouped by how the device is attached. createOptionsScope fetches every device
 * matching the service types and sorts them into m_allDevices through insertDevices. The
 * SectionSelectionDelegate callbacks then group each card, pick its template and turn a chosen
 * device into a reference to its matching service. groupValueForDevice is the one classifier
 * behind grouping, sorting and template choice, so the declaration order of GroupValue decides the
 * group order. A plus action opens a connect dialog, and its result is merged into the same sorted
 * list.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.LocalConnection;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui.businessaccount.controller.devices.N4ConnectDeviceAction;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.controller.N4SingleContentGuidedFlowController;

class N4AbstractDeviceSelectionAnchorFieldViewController extends N4SingleContentGuidedFlowController
implements SectionSelectionDelegate<IDORef<Device2, ? extends DeviceService>, Device2>
{
	private static final long serialVersionUID = 3158290705651866314L;

	/**
	 * Kept sorted by group, then name, then ID. It stays null until the options fetch resolves,
	 * and onCreateAction later inserts newly connected devices into it.
	 */
	private DataList<Device2> m_allDevices;

	/**
	 * Devices attached to this device use the "DeviceLocal" template; every other device uses
	 * "DeviceGeneric".
	 */
	private TemplateConfig<Device2> m_localTemplateConfig = new TemplateConfig<>("DeviceLocal");
	private TemplateConfig<Device2> m_genericTemplateConfig = new TemplateConfig<>("DeviceGeneric");
	protected DeviceServiceType m_serviceType;
	private N4RegisterData m_registerData;
	/**
	 * The device this app runs on, read once at construction. A device whose local host equals it
	 * is classed as LOCAL_CONNECTION.
	 */
	private PDORef<Device2> m_thisDevice;
	TripleLineWithIdentityImageTemplateValue m_headerValue;

	/**
	 * The comparator in insertDevices uses compareTo on these constants, so cards sort
	 * LOCAL_CONNECTION first, then ENFORE_ADDONS, NETWORK and ENFORE_HOSTS.
	 */
	private enum GroupValue
	{
		LOCAL_CONNECTION,
		ENFORE_ADDONS,
		NETWORK,
		ENFORE_HOSTS;
	}

	/**
	 * The header texts and images are only stored here; setup later shows them through
	 * createHeader.
	 */
	public N4AbstractDeviceSelectionAnchorFieldViewController(DeviceServiceType serviceType, String primaryInfo, String title,
			String secondaryInfo, String additionalInfo, String identityIcon, String identityImageIdentifier, N4RegisterData registerData)
	{
		m_serviceType = serviceType;
		m_registerData = registerData;
		m_thisDevice = N4ApplicationData.getInstance().getDeviceRef();
		this.title = title;
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
		m_headerValue = new TripleLineWithIdentityImageTemplateValue();
		m_headerValue.setIdentityImageIdentifier(identityImageIdentifier);
		m_headerValue.setIdentityIcon(identityIcon);
		m_headerValue.setPrimaryInfo(primaryInfo);
		m_headerValue.setSecondaryInfo(secondaryInfo);
		m_headerValue.setAdditionalInfo(additionalInfo);
	}

	/**
	 * Returns the translated group label, which also serves as the group value itself. A null
	 * m_serviceType is treated as UNDEFINED. For example, a network device with RECEIPT_PRINTING
	 * yields the networkPrinter label. ENFORE_HOSTS devices fall to the final branch and get the
	 * "other" labels.
	 */
	public String getGroupValue(Device2 device)
	{
		switch (groupValueForDevice(device))
		{
			case LOCAL_CONNECTION:
				return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.thisDevice");
			case ENFORE_ADDONS:
				return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.enforeAddons");
			case NETWORK:
				// Types with no label of their own here, UNDEFINED included, fall back to the
				// fixed string "network".
				switch (m_serviceType != null ? m_serviceType : DeviceServiceType.UNDEFINED)
				{
					case PAGE_PRINTING:
					case LABEL_PRINTING:
					case RECEIPT_PRINTING:
					case ASSEMBLY_SLIP_PRINTING:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.networkPrinter");
					case PAYMENT:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.networkPayment");
					case STANDALONE_BARCODESCANNING:
					case HANDHELD_BARCODESCANNING:
					case RESOURCE_BARCODESCANNING:
					case ID_BARCODESCANNING:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.networkBarcode");
					case CASH_DRAWER:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.networkCashDrawer");
					default:
						return "network";
				}
			default:
				switch (m_serviceType != null ? m_serviceType : DeviceServiceType.UNDEFINED)
				{
					case PAGE_PRINTING:
					case LABEL_PRINTING:
					case RECEIPT_PRINTING:
					case ASSEMBLY_SLIP_PRINTING:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.otherPrinter");
					case PAYMENT:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.otherPayment");
					case STANDALONE_BARCODESCANNING:
					case HANDHELD_BARCODESCANNING:
					case RESOURCE_BARCODESCANNING:
					case ID_BARCODESCANNING:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.otherBarcode");
					case CASH_DRAWER:
						return I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.groups.otherCashDrawer");
					default:
						return "host";
				}
		}
	}

	/**
	 * Checks run in this order: a device with no identifier, local connection or host device is
	 * NETWORK. A host equal to m_thisDevice is LOCAL_CONNECTION, even when it also matches the
	 * vendor/product pair below. A host with that exact vendor and product ID pair is
	 * ENFORE_ADDONS. Any other locally hosted device is ENFORE_HOSTS.
	 */
	private GroupValue groupValueForDevice(Device2 device)
	{
		Device2Identifier deviceIdentifier;
		if ((deviceIdentifier = device.getDeviceIdentifier()) == null || deviceIdentifier.getLocalConnection() == null
				|| deviceIdentifier.getLocalConnection().getHostDevice() == null)
			return GroupValue.NETWORK;
		LocalConnection localConnection = deviceIdentifier.getLocalConnection();
		if (CompareHelper.strictOrLooseEquals(m_thisDevice, localConnection.getHostDevice(), false))
			return GroupValue.LOCAL_CONNECTION;
		// Calling equals on the constant keeps a null host vendor or product ID from throwing; a
		// null ID simply fails the match.
		if (new Long(20020L).equals(localConnection.getHostVendorID()) && new Long(41729L).equals(localConnection.getHostProductID()))
			return GroupValue.ENFORE_ADDONS;
		return GroupValue.ENFORE_HOSTS;
	}

	private Header<TemplateValue> createHeader()
	{
		Header<TemplateValue> header = new Header<TemplateValue>();
		header.value = Bindings.bindConstant((TemplateValue)m_headerValue);
		header.delegate = new HeaderDelegate<Header<TemplateValue>, TemplateValue>()
		{
		};
		return header;
	}

	/**
	 * Opens the connect dialog, limited to the service types matching m_serviceType. A result that
	 * is not canceled is merged into m_allDevices at its sorted position. Failures are swallowed
	 * by the empty failure handler.
	 */
	private void onCreateAction()
	{
		N4ConnectDeviceAction connectDeviceAction = new N4ConnectDeviceAction(DeviceHelper.getMatchingServiceTypes(m_serviceType),
                m_registerData);
		getAction().getNavigation().presentValueEditor(connectDeviceAction).then(result ->
		{
            if (!result.wasCanceled)
                this.insertDevices(Collections.singletonList(result.value), m_allDevices);
            return null;
        }, Promise.emptyFailureHandler());
	}

	/**
	 * Runs onConfirm synchronously and then resolves true at once, so completion never waits on or
	 * fails from anything later.
	 */
	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		onConfirm();
		return Promise.when(Boolean.valueOf(true));
	}

	/**
	 * The scope is backed by a promise of the fetched list. The list is filled through
	 * insertDevices before it is stored in m_allDevices, so later inserts find it already sorted
	 * and free of duplicates.
	 */
	protected Scope<Device2> createOptionsScope()
	{
		Device2AllDevicesScope allDevicesScope = new Device2AllDevicesScope();
		allDevicesScope.conditionsServiceType = DeviceHelper.getMatchingServiceTypes(m_serviceType);
		return InMemoryScope
				.createWithPromiseOfDataList(DataSourceHelper
						.fetchAll(allDevicesScope).then(
						allItems ->
						{
							DataList<Device2> allDevices = new DataList<Device2>();
							this.insertDevices(allItems, allDevices);
							m_allDevices = allDevices;
							return allDevices;
						}, Promise.emptyFailureHandler()), null);
	}

	private void insertDevices(List<Device2> devices, DataList<Device2> allDevices)
	{
		// Sorts by group order, then by name, with a null name passed through ensureString first,
		// and finally by ID. The ID keeps two same-named devices in the same group apart. For
		// example, two NETWORK printers both named "Front" are ordered by their IDs.
		Comparator<Device2> comparator = (o1, o2) ->
		{
			int compare = groupValueForDevice(o1).compareTo(groupValueForDevice(o2));
			if (compare != 0)
				return compare;
			compare = StringHelper.ensureString(o1.getName()).compareTo(StringHelper.ensureString(o2.getName()));
			if (compare != 0)
				return compare;
			return o1.getID().compareTo(o2.getID());
		};
		// Keep the list sorted; only devices not yet present are inserted
		devices.forEach( device ->
		{
            int index;
            // A negative result encodes the insertion point as -(point + 1). For example, -3 means
            // the device goes in at index 2. A device equal under the comparator, with the same
            // group, name and ID, is left out.
            if ((index = allDevices.binarySearch(device, comparator)) < 0)
                allDevices.insertAt(-(index + 1), device);
        });
	}

	protected DataList<Device2> getAllDevices()
	{
		return m_allDevices;
	}

	/**
	 * getContent uses whatever this returns as the section's selection.
	 */
	protected SectionSelection<?, ?> createSelection()
	{
		return null;
	}

	/**
	 * Builds one section of medium 16:9 cards. updateContent runs after the section is added, so
	 * overrides can append to or adjust the finished content.
	 */
	@Override
	protected GuidedFlowContent getContent(ContentUICapabilities ui)
	{
		SelectionSection section = new SelectionSection();
		SectionSelection<?, ?> selection = createSelection();
		SelectionDisplayModeCards displayMode = new SelectionDisplayModeCards();
		displayMode.itemSize = ItemSize5.M;
		displayMode.aspectRatio = AspectRatio.RATIO_16_9;
		displayMode.noOptionsText = I18N.translate("n4.applications.enforePOS.controller.settings.selectDevice.noOptionsText");
		selection.displayMode = displayMode;
		section.addSelection(selection);
		DetailContent content = new DetailContent();
		content.addSection(section);
		updateContent(content);
		return content;
	}

	protected void updateContent(DetailContent content)
	{
	}

	@Override
	protected Iterable<ActionItem> getAdditionalActions()
	{
		// Without a service manager API there is no plus action at all; the method returns null
		// rather than an empty collection.
		if (N4Factory.getInstance().getServiceManagerAPI() == null)
			return null;
		ActionItem action = new ActionItem();
		action.icon = "plus";
		// The title follows the service type. CASH_DRAWER and every other type get no title
		// assigned, but the action is still added.
		switch (m_serviceType != null ? m_serviceType : DeviceServiceType.UNDEFINED)
		{
			case PAGE_PRINTING:
			case LABEL_PRINTING:
			case RECEIPT_PRINTING:
			case ASSEMBLY_SLIP_PRINTING:
				action.title = I18N
						.translate("n4.applications.enforePOS.controller.settings.selectDevice.actions.create.printer.title");
				break;
			case PAYMENT:
				action.title = I18N
						.translate("n4.applications.enforePOS.controller.settings.selectDevice.actions.create.payment.title");
				break;
			case STANDALONE_BARCODESCANNING:
			case HANDHELD_BARCODESCANNING:
			case RESOURCE_BARCODESCANNING:
			case ID_BARCODESCANNING:
				action.title = I18N
						.translate("n4.applications.enforePOS.controller.settings.selectDevice.actions.create.barcode.title");
				break;
			default:
				break;
		}
		action.onTriggered.add(a -> onCreateAction());
		return Collections.singleton(action);
	}

	/**
	 * Installs the header built from the constructor's values and resolves at once.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		getHeaderArea().setHeader(createHeader());
		return Promise.when(null);
	}

	@Override
	public Promise<IDORef<Device2, ? extends DeviceService>, ?> convertToValue(
			SectionSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection, Device2 option)
	{
		// Matching service types are tried in the order DeviceHelper returns them, and the first
		// type the device offers wins. For example, if that order is RECEIPT_PRINTING then
		// PAGE_PRINTING and the device offers both, the receipt service's reference is returned.
		// If the device offers none of them, the promise fails with null.
		for (DeviceServiceType serviceType : DeviceHelper.getMatchingServiceTypes(m_serviceType))
			for (DeviceService deviceService : option.getServices())
			{
				if (deviceService.getDeviceServiceType() != serviceType)
					continue;
				return Promise.when(deviceService.getDOReference(false));
			}
		return Promise.failure(null);
	}

	@Override
	public String getGroupValueForItem(SectionSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection, Device2 option)
	{
		return getGroupValue(option);
	}

	@Override
	public String getGroupLabel(SectionSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection, Object groupValue)
	{
		// Group values are already translated labels from getGroupValue, so the cast returns them
		// unchanged.
		return ((String) groupValue);
	}

	@Override
	public TemplateConfig<Device2> getTemplateConfigForOption(SectionSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection,
			Device2 option)
	{
		if (groupValueForDevice(option) == GroupValue.LOCAL_CONNECTION)
			return m_localTemplateConfig;
		return m_genericTemplateConfig;
	}

	@Override
	public boolean shouldPerformCustomGrouping(SectionSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection)
	{
		// Returning true makes the selection group cards through getGroupValueForItem.
		return true;
	}

	@Override
	public boolean doesOptionMatchValue(SectionSelection<IDORef<Device2, ? extends DeviceService>, Device2> selection, Device2 option,
			IDORef<Device2, ? extends DeviceService> currentValue)
	{
		// Only the base device ID is compared, so the current value matches its device whichever
		// of the device's services it refers to.
		return currentValue.getBaseReference().getID().equals(option.getID());
	}

	protected void onConfirm()
	{
	}
}
