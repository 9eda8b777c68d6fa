/*
 * Builds the grouped source list of a register-reports view and turns a selected entry into the
 * controller that shows that report. setup() first loads the shared N4RegisterReportData, then
 * fetches display info for the service location's cash vaults, and only then runs initItems to
 * fill m_groups and m_items according to the user's access rights. getContent wraps m_items in a
 * CollectionContent whose delegate groups rows by their group's position in m_groups and sends
 * activation to doItemActivation. doItemActivation builds the target through getController and
 * shows it in the split target or on the current layer. Closing the location settings popup
 * rebuilds both lists through refreshItems.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Place;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterIsNotActiveViewController;
import n4.applications.enforePOS.register.controller.registerReports.accounting.N4AccountingCollectionViewController;
import n4.applications.enforePOS.register.controller.registerReports.accounting.N4AccountingHistoryViewController;
import n4.applications.enforePOS.register.controller.registerReports.cashLedger.N4CashLedgerHistoryViewController;
import n4.applications.enforePOS.register.controller.registerReports.cashLedger.N4CashLedgerViewController;
import n4.applications.enforePOS.register.controller.registerReports.cashVault.N4CashVaultViewController;
import n4.applications.enforePOS.register.controller.registerReports.fiscalMemory.N4FiscalMemoryViewController;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodHistoryViewController;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterReportsSourceViewController extends ContentViewController
{
	/**
	 * Identifiers stored in each N4SourceItem and matched in getController's switch, so the values
	 * must stay distinct. They select the kind of report, not a row position.
	 */
	private static final int ITEM_DEVICE_REPORT_CURRENT = 1;
	private static final int ITEM_DEVICE_REPORT_HISTORY = 2;
	private static final int ITEM_DEVICE_FISCAL_MEMORY = 3;
	private static final int ITEM_STAFF_REPORT_CURRENT = 4;
	private static final int ITEM_STAFF_REPORT_HISTORY = 5;
	private static final int ITEM_LOCATION_REPORT_CURRENT = 6;
	private static final int ITEM_LOCATION_REPORT_HISTORY = 7;
	private static final int ITEM_CASH_LEDGER_CURRENT = 8;
	private static final int ITEM_CASH_LEDGER_HISTORY = 9;
	private static final int ITEM_ACCOUNTING_CURRENT = 10;
	private static final int ITEM_ACCOUNTING_HISTORY = 11;
	private static final int ITEM_MANAGEMENT_DEVICE = 12;
	private static final int ITEM_MANAGEMENT_STAFF = 13;
	private static final int ITEM_MANAGEMENT_LOCATION_REPORTS = 14;
	private static final int ITEM_MANAGEMENT_VAULTS = 15;
	private static final int ITEM_MANAGEMENT_CASH_LEDGER = 16;
	private static final int ITEM_CASH_VAULT = 17;

	private static final long serialVersionUID = -1430535032017872510L;

	/**
	 * Report context built in the constructor, filled by setup(), and passed into almost every
	 * controller that getController creates.
	 */
	private N4RegisterReportData m_registerReportData;
	/**
	 * Group headers in creation order. A group's index in this list is the grouping key the
	 * collection delegate hands out and parses back, so the order of adding fixes the keys.
	 */
	private List<N4SourceGroupItem> m_groups;
	/**
	 * Rows in display order. The first row is preselected in getContent and drives
	 * getInitialController.
	 */
	private DataList<N4SourceItem> m_items;

	/**
	 * Only creates empty lists and the report data. Items appear once setup() resolves, because
	 * initItems needs the data that setup loads.
	 */
	public N4RegisterReportsSourceViewController(N4ApplicationData applicationData, N4RegisterData registerData)
	{
		m_groups = new ArrayList<N4SourceGroupItem>(8);
		m_items = new DataList<N4SourceItem>();

		m_registerReportData = new N4RegisterReportData(applicationData, registerData);
		title = I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.title");
	}

	/**
	 * True when the current device has no cash register service at all, or its service status is
	 * ACTIVE or LEGACY. Any other status hides both device period entries and makes getController
	 * show the not-active view instead of the current period.
	 */
	private boolean isValidRegister()
	{
		CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(m_registerReportData.getCurrentDevice());
		return (cashRegisterService == null || cashRegisterService.getStatus() == CashRegisterServiceStatus.ACTIVE || cashRegisterService.getStatus() == CashRegisterServiceStatus.LEGACY);
	}

	/**
	 * Appends to m_groups and m_items without clearing them, so a second call without refreshItems
	 * would duplicate every group and row. All five groups are created whatever rights the user
	 * has, while each row is added only when its access right (and for some, a config flag or
	 * register status) allows it.
	 */
	private void initItems()
	{
		// Current device, service location and organization are dereferenced without null checks,
		// so setup must have provided them. The place and organization name may be null and then
		// fall back to an empty name in the group title.
		String deviceName = m_registerReportData.getCurrentDevice().getName();
		String staffName = N4CoreHelper.nameFromDataObject(m_registerReportData.getCurrentStaffMember());
		InternalSalesChannel salesChannel = m_registerReportData.getCurrentSalesChannel();
		ServiceLocation serviceLocation = m_registerReportData.getCurrentServiceLocation();
		Place serviceLocationPlace = serviceLocation.getPlace();
		String locationName = (serviceLocationPlace != null) ? serviceLocationPlace.getName() : "";
		OrganizationName organizationName = m_registerReportData.getOrganization().getOrganizationName();
		String organizationString = (organizationName != null) ? N4CoreHelper.nameFromOrganizationName(organizationName) : "";

		N4SourceGroupItem groupDevice = new N4SourceGroupItem(
				I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.device", I18N.asParameterMap("name", deviceName)));
		m_groups.add(groupDevice);

		N4SourceGroupItem groupStaff = new N4SourceGroupItem(
				I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.staff", I18N.asParameterMap("name", staffName)));
		m_groups.add(groupStaff);

		// Location group keeps the sales channel and service location so that getGroupAction can
		// open the settings popup for exactly these objects.
		N4SourceGroupItem groupSalesChannel = new N4LocationSourceGroupItem(
				I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.location",
						I18N.asParameterMap("name", locationName)), salesChannel, serviceLocation);
		m_groups.add(groupSalesChannel);

		N4SourceGroupItem groupAccounting = new N4SourceGroupItem(
				I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.accounting", I18N.asParameterMap("name", organizationString)));
		m_groups.add(groupAccounting);

		N4SourceGroupItem groupManagement = new N4SourceGroupItem(
				I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.administration"));
		m_groups.add(groupManagement);

		// "Device" items ...
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_device_current") && isValidRegister())
			m_items.push(new N4SourceItem(groupDevice, ITEM_DEVICE_REPORT_CURRENT, "zboncurrent", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.device.period.current")));
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_device_history") && isValidRegister())
			m_items.push(new N4SourceItem(groupDevice, ITEM_DEVICE_REPORT_HISTORY, "zbonhistory", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.device.period.history")));
		// Fiscal memory depends on a config feature flag plus its own right, and unlike the two
		// period entries above it is not hidden by isValidRegister.
		if (N4Config.FEATUREPREVIEW_FISCALMEMORY && N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_fiscalmemory"))
			m_items.push(new N4SourceItem(groupDevice, ITEM_DEVICE_FISCAL_MEMORY, "fiscalmemory", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.device.fiscalMemory")));

		// "Staff" items (two) ...
		boolean hasStaffCurrentPermission = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_staffMember_current");
		// Both staff rights are read up front because either one decides whether the placement
		// check below runs at all.
		boolean hasStaffHistoryPermission = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_staffMember_history");

		// Example: the role has a managed cash container and the register service reports
		// getHasManagedCashContainer as null or false, so the flag is set and the staff rows go in
		// front of the device rows. With no current device the flag is set as well.
		if (hasStaffCurrentPermission || hasStaffHistoryPermission)
		{
			// the staff member reports are put at the top of the list if the role of the
			// current staff member has a managed cash container but the current register
			// (if any) has none

			boolean isManagedCashBoxStaffMemberReport = false;

			final IndividualContact staffMember = m_registerReportData.getCurrentStaffMember();
			if (staffMember != null)
			{
				final StaffRole role = staffMember.getStaffRole();
				if (role != null && Boolean.TRUE.equals(role.getHasManagedCashContainer()))
				{
					final Device2 currentDevice = m_registerReportData.getCurrentDevice();
					if (currentDevice != null)
					{
						final CashRegisterService registerService = DeviceHelper.getCashRegisterService(currentDevice);
						if (registerService == null || !Boolean.TRUE.equals(registerService.getHasManagedCashContainer()))
							// there is no register service or the register has no managed cash container
							isManagedCashBoxStaffMemberReport = true;
					}
					else
						isManagedCashBoxStaffMemberReport = true;
				}
			}

			// the current report is inserted before the history report
			int indexInsertPosition = isManagedCashBoxStaffMemberReport ? 0 : m_items.size();

			// Post-increment keeps "current" directly before "history". With the flag set: current
			// at 0, history at 1. Without it and two device rows: current at 2, history at 3. With
			// only the history right, history takes the start index.
			if (hasStaffCurrentPermission)
			{
				m_items.insertAt(indexInsertPosition++, new N4SourceItem(groupStaff, ITEM_STAFF_REPORT_CURRENT, "staffmemberperiodreport", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.staff.period.current")));
			}
			if (hasStaffHistoryPermission)
				m_items.insertAt(indexInsertPosition, new N4SourceItem(groupStaff, ITEM_STAFF_REPORT_HISTORY, "staffmemberperiodreporthistory", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.staff.period.history")));
		}

		// "Location" items ...
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_location_report_current"))
			m_items.push(new N4SourceItem(groupSalesChannel, ITEM_LOCATION_REPORT_CURRENT, "poslocationreportcurrent", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.location.current")));
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_location_report_history"))
			m_items.push(new N4SourceItem(groupSalesChannel, ITEM_LOCATION_REPORT_HISTORY, "poslocationreporthistory", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.location.history")));
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_location_cashLedger_current"))
			m_items.push(new N4SourceItem(groupSalesChannel, ITEM_CASH_LEDGER_CURRENT, "cashledgercurrent", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.cashLedger.current")));
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_location_cashLedger_history"))
			m_items.push(new N4SourceItem(groupSalesChannel, ITEM_CASH_LEDGER_HISTORY, "cashledgerhistory", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.cashLedger.history")));

		// Adds one row per vault of the current service location, sorted by display name. The
		// vault set is copied into a DataList so that only the copy gets sorted.
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_location_cashVaults"))
		{
			DataSet<PDORef<CashAccount>> cashVaultRefs = serviceLocation.getVaults();
			DataList<PDORef<CashAccount>> cashVaultRefList = new DataList<PDORef<CashAccount>>();
			cashVaultRefList.pushAll(cashVaultRefs);
			cashVaultRefList.sort(new Comparator<PDORef<CashAccount>>()
			{
				@Override
				public int compare(PDORef<CashAccount> o1, PDORef<CashAccount> o2)
				{
					String displayValueO1 = N4CoreHelper.nameFromDataObject(o1);
					String displayValueO2 = N4CoreHelper.nameFromDataObject(o2);

					// Reference equality returns 0 when both names are null (or the same object),
					// and a single null sorts first. Otherwise String.compareTo orders by
					// character code and is case sensitive, e.g. "Vault B" sorts before "vault a".
					if (displayValueO1 == displayValueO2)
						return 0;
					else if (displayValueO1 == null)
						return -1;
					else if (displayValueO2 == null)
						return 1;
					else
						return displayValueO1.compareTo(displayValueO2);
				}
			});

			for (final PDORef<CashAccount> cashVaultRef : cashVaultRefList)
			{
				// Every vault row shares ITEM_CASH_VAULT, so the attached reference is the only
				// thing that tells getController which vault to open.
				N4SourceItem item = new N4SourceItem(groupSalesChannel, ITEM_CASH_VAULT, "cashcontainervault", N4CoreHelper.nameFromDataObject(cashVaultRef));
				item.setCashVault(cashVaultRef);
				m_items.push(item);
			}
		}

		// "Accounting" items ...
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_organisation"))
		{
			// Both accounting rows hang on one right. The current entry shows getThisYear in its
			// title and passes the same year to its controller.
			m_items.push(new N4SourceItem(groupAccounting, ITEM_ACCOUNTING_CURRENT, "accountingcurrent", I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.accounting.current", I18N.asParameterMap("year", String.valueOf(m_registerReportData.getThisYear())))));
			m_items.push(new N4SourceItem(groupAccounting, ITEM_ACCOUNTING_HISTORY, "accountinghistory", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.accounting.history")));
		}

		// "Management" items ...
		if (N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_registerReports_management"))
		{
			// Management rows share one right. The cash ledger row is pushed before the vaults
			// row, so display order differs from constant order. Icon names are reused across
			// rows.
			m_items.push(new N4SourceItem(groupManagement, ITEM_MANAGEMENT_DEVICE, "salesregister", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.administration.device")));
			m_items.push(new N4SourceItem(groupManagement, ITEM_MANAGEMENT_STAFF, "staff", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.administration.staff")));
			m_items.push(new N4SourceItem(groupManagement, ITEM_MANAGEMENT_LOCATION_REPORTS, "poslocation", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.administration.locationReports")));
			m_items.push(new N4SourceItem(groupManagement, ITEM_MANAGEMENT_CASH_LEDGER, "poslocation", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.administration.location")));
			m_items.push(new N4SourceItem(groupManagement, ITEM_MANAGEMENT_VAULTS, "staff", I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.administration.vaults")));
		}
	}

	/**
	 * Builds a fresh controller for each call, titled from the group title (via toString) and the
	 * row text. Returns null for an unmatched identifier, which callers treat as "nothing to
	 * show".
	 */
	public UsableInSplitViewTarget getController(N4SourceItem item)
	{
		String title = I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.target.title", I18N.asParameterMap("group", item.getGroup().toString(), "item", item.getPrimaryInfo()));
		UsableInSplitViewTarget controller = null;
		switch (item.getIndex())
		{
			case ITEM_DEVICE_REPORT_CURRENT:
				// Register status is checked again when the row is opened, not only when the list
				// was built, so an inactive register gets N4RegisterIsNotActiveViewController.
				controller = isValidRegister() ? new N4PeriodViewController(m_registerReportData, title, m_registerReportData.getCurrentDeviceAccountData(), null, 0) : new N4RegisterIsNotActiveViewController(m_registerReportData.getRegisterData());
				break;
			case ITEM_DEVICE_REPORT_HISTORY:
				controller = new N4PeriodHistoryViewController(m_registerReportData, title, m_registerReportData.getCurrentDeviceAccountData(), false, HeaderStyle.PASSIVE, false);
				break;
			case ITEM_DEVICE_FISCAL_MEMORY:
				controller = new N4FiscalMemoryViewController(m_registerReportData.getRegisterData().cashRegisterService, title, m_registerReportData.getRegisterData());
				break;
			case ITEM_STAFF_REPORT_CURRENT:
				controller = new N4PeriodViewController(m_registerReportData, title, m_registerReportData.getCurrentStaffMemberAccountData(), null, 0);
				break;
			case ITEM_STAFF_REPORT_HISTORY:
				controller = new N4PeriodHistoryViewController(m_registerReportData, title, m_registerReportData.getCurrentStaffMemberAccountData(), false, HeaderStyle.PASSIVE, false);
				break;
			case ITEM_LOCATION_REPORT_CURRENT:
				controller = new N4PeriodViewController(m_registerReportData, title, m_registerReportData.getCurrentSalesChannelAccountData(), null, 0);
				break;
			case ITEM_LOCATION_REPORT_HISTORY:
				controller = new N4PeriodHistoryViewController(m_registerReportData, title, m_registerReportData.getCurrentSalesChannelAccountData(), false, HeaderStyle.PASSIVE, false);
				break;
			case ITEM_CASH_LEDGER_CURRENT:
				controller = new N4CashLedgerViewController(m_registerReportData, title, null, null);
				break;
			case ITEM_CASH_LEDGER_HISTORY:
				controller = new N4CashLedgerHistoryViewController(m_registerReportData, title, null);
				break;
			case ITEM_ACCOUNTING_CURRENT:
				controller = new N4AccountingCollectionViewController((int) m_registerReportData.getThisYear());
				break;
			case ITEM_ACCOUNTING_HISTORY:
				controller = new N4AccountingHistoryViewController();
				break;
			case ITEM_CASH_VAULT:
				// Uses the vault reference that initItems attached. Rows of other kinds leave it
				// null.
				controller = new N4CashVaultViewController(m_registerReportData.getRegisterData(), m_registerReportData.getCurrentServiceLocation(), item.getCashVault());
				break;
			case ITEM_MANAGEMENT_DEVICE:
				controller = new N4RegisterReportsDeviceSelectionViewController(m_registerReportData, title);
				break;
			case ITEM_MANAGEMENT_STAFF:
				controller = new N4RegisterReportsStaffSelectionViewController(m_registerReportData, title);
				break;
			case ITEM_MANAGEMENT_LOCATION_REPORTS:
				controller = new N4RegisterReportsSalesChannelSelectionViewController(m_registerReportData, title);
				break;
			case ITEM_MANAGEMENT_VAULTS:
				// Both management entries use the same selection controller and differ only in
				// this boolean: true for the vaults entry, false for the cash ledger entry.
				controller = new N4RegisterReportsServiceLocationSelectionViewController(m_registerReportData, title, true);
				break;
			case ITEM_MANAGEMENT_CASH_LEDGER:
				controller = new N4RegisterReportsServiceLocationSelectionViewController(m_registerReportData, title, false);
				break;
			// Leaves controller null, so doItemActivation shows nothing and getInitialController
			// may return null.
			default:
				break;

		}

		return controller;
	}

	/**
	 * Returns null when no row passed the access checks, for example a user without any
	 * register-report rights.
	 */
	public UsableInSplitViewTarget getInitialController()
	{
		if (m_items.size() > 0)
			return getController(m_items.get(0));
		else
			return null;
	}

	/**
	 * The selection is set before the controller is built, so the row becomes selected even when
	 * getController yields null.
	 */
	private void doItemActivation(CollectionContent<N4SourceItem> content, N4SourceItem item)
	{
		content.setSelectedItems(Collections.singleton(item));
		// The cast requires every controller that getController returns to also be a UIController;
		// otherwise a ClassCastException is thrown here.
		UIController newController = (UIController) getController(item);
		if (newController != null)
		{
			Layer layerCurrent = getAction().getNavigation().getTopLayer();
			// As the source side of a split view, the new controller fills the split target stack.
			// Otherwise it is pushed on the top layer as a drill-down.
			if (UIStackType.SPLIT_SOURCE == getUIStack().getType())
			{
				// select a different item within a split view
				UIStack targetStack = layerCurrent.getUIStackOfType(UIStackType.SPLIT_TARGET);
				// An empty target gets a push; otherwise replaceAll leaves the new controller as
				// the stack's only content. The target stack is assumed to exist on the top layer.
				if (targetStack.getSize() == 0)
					targetStack.push(newController);
				else
					targetStack.replaceAll(newController);
			}
			else
			{
				// activate a data item to move to next view controller
				layerCurrent.push(newController);
			}
		}
	}

	/**
	 * Rebuilds the rows from the data already loaded, without calling setup or loadCashVaults
	 * again.
	 */
	private void refreshItems()
	{
		// Both lists are emptied first because initItems only appends.
		m_items.clear();
		m_groups.clear();
		initItems();
	}

	/**
	 * Queues a display-info refresh for every vault reference and resolves once the single
	 * combined fetch completes. initItems reads vault names afterwards for sorting and row titles.
	 */
	private Promise<Void, ?> loadCashVaults()
	{
		N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();

		for (PDORef<CashAccount> cashVaultRef : m_registerReportData.getCurrentServiceLocation().getVaults())
		{
			fetchHelper.refreshDisplayInfo(cashVaultRef);
		}

		return fetchHelper.fetch();
	}

	/**
	 * Chains three steps: report data setup, then the vault fetch, then initItems. initItems runs
	 * only in the success callback of the vault fetch, and each stage passes
	 * Promise.emptyFailureHandler as its failure handler.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		return m_registerReportData.setup().then(result -> loadCashVaults().then(vaultsResult ->
		{
			initItems();
			return null;
		}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab)
	{
		// A new content object is made on each call, but it points at the live m_items list rather
		// than a copy.
		CollectionContent<N4SourceItem> content = new CollectionContent<N4SourceItem>();
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		content.setCollection(m_items);
		content.delegate = new CollectionContentDelegate<N4SourceItem>()
		{
			@Override
			public void handleItemActivation(CollectionContent<N4SourceItem> content, N4SourceItem item)
			{
				doItemActivation(content, item);
			}

			@Override
			public String getGroupValueForItem(CollectionContent<N4SourceItem> content, N4SourceItem item)
			{
				// Key is the group's list index as a string. Groups do not override equals, so
				// indexOf matches by identity and yields -1 for a group not in m_groups.
				return String.valueOf(m_groups.indexOf(item.getGroup()));
			}

			@Override
			public String getGroupLabel(CollectionContent<N4SourceItem> content, Object groupKey)
			{
				int groupKeyInt = Integer.parseInt(groupKey.toString());
				// Parses the key back into an index. A key of -1 gets an empty label instead of an
				// out-of-range lookup.
				return (groupKeyInt >= 0) ? m_groups.get(groupKeyInt).m_title : "";
			}

			@Override
			public ActionItem getGroupAction(CollectionContent<N4SourceItem> content, Object groupKey)
			{
				// Without this right, no group gets an action.
				if (!N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("workflow_sales_salesChannel"))
				{
					return null;
				}
				int groupKeyInt = Integer.parseInt(groupKey.toString());
				// Only the location group is an N4LocationSourceGroupItem, so it is the only group
				// that gets the settings action. A negative key gives no action.
				N4SourceGroupItem sourceGroupItem = (groupKeyInt >= 0) ? m_groups.get(groupKeyInt) : null;
				if (sourceGroupItem instanceof N4LocationSourceGroupItem)
				{
					N4LocationSourceGroupItem locationSourceGroupItem = (N4LocationSourceGroupItem) sourceGroupItem;
					final SalesChannel salesChannel = locationSourceGroupItem.getSalesChannel();
					final ServiceLocation serviceLocation = locationSourceGroupItem.getServiceLocation();
					ActionItem action = new ActionItem();
					action.title = I18N.translate("n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.location.action");
					action.icon = "settings";
					action.onTriggered.add(new EventDelegateHandler<ActionItem>()
					{
						@Override
						public void onEvent(ActionItem event)
						{
							// Uses the channel and location captured when the action was built,
							// not values read again when it is triggered.
							onLocationSettings(salesChannel, serviceLocation);
						}
					});
					return action;
				}
				return null;
			}

			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<N4SourceItem> content, N4SourceItem item)
			{
				// Returns an immediately resolved promise and adds nothing.
				return Promise.when(null);
			}

			@Override
			public boolean canActivateItem(CollectionContent<N4SourceItem> content, N4SourceItem item)
			{
				return true;
			}

			@Override
			public boolean shouldPerformCustomGrouping(CollectionContent<N4SourceItem> content)
			{
				return true;
			}
		};

		// Preselects the first row, the same row getInitialController opens.
		if (m_items.size() > 0)
			content.setSelectedItems(Collections.singleton(m_items.get(0)));

		return content;
	}

	/**
	 * Opens the location settings as a size-L popup. On close, refreshItems rebuilds groups and
	 * rows so the list shows the settings currently in effect.
	 */
	private void onLocationSettings(SalesChannel salesChannel, ServiceLocation serviceLocation)
	{
		N4SalesChannelRegisterReportsSettingsViewController settingsController = new N4SalesChannelRegisterReportsSettingsViewController(salesChannel, serviceLocation);
		settingsController.setCloseHandler(() -> refreshItems());
		getAction().getNavigation().presentAsPopup(settingsController, LayerSize.L, false);
	}

	/**
	 * List row with icon and title that also records its group, its ITEM_ identifier and, for
	 * vault rows, the vault reference.
	 */
	private static final class N4SourceItem extends SingleLineTemplateValueWithIcon
	{
		private static final long serialVersionUID = -4372851046006283088L;
		private N4SourceGroupItem m_groupItem;
		/**
		 * The ITEM_ constant, not a position; many vault rows can share one value.
		 */
		private int m_index;
		/**
		 * Set only for vault rows through setCashVault and null for all others.
		 */
		private PDORef<CashAccount> m_cashVaultRef;

		public N4SourceItem(N4SourceGroupItem groupItem, int index, String icon, String title)
		{
			m_groupItem = groupItem; 
			m_index = index;
			
			setIconIdentifier(icon);
			setPrimaryInfo(title);
		}

		public void setCashVault(PDORef<CashAccount> cashVaultRef)
		{
			m_cashVaultRef = cashVaultRef;
		}

		public PDORef<CashAccount> getCashVault()
		{
			return m_cashVaultRef;
		}

		public N4SourceGroupItem getGroup()
		{
			return m_groupItem;
		}

		public int getIndex()
		{
			return m_index;
		}
	}

	/**
	 * Group header. It does not override equals or hashCode, so lookups in m_groups compare by
	 * identity.
	 */
	private static class N4SourceGroupItem
	{
		private String m_title;

		public N4SourceGroupItem(String title)
		{
			m_title = title;
		}

		/**
		 * getController relies on this to put the group title into a target controller's title.
		 */
		@Override
		public String toString()
		{
			return m_title;
		}
	}

	/**
	 * Location group variant that also holds the sales channel and service location used by the
	 * group settings action.
	 */
	private static final class N4LocationSourceGroupItem extends N4SourceGroupItem
	{
		private SalesChannel m_salesChannel;
		private ServiceLocation m_serviceLocation;

		public N4LocationSourceGroupItem(String title, SalesChannel salesChannel, ServiceLocation serviceLocation)
		{
			super(title);

			m_salesChannel = salesChannel;
			m_serviceLocation = serviceLocation;
		}

		public SalesChannel getSalesChannel()
		{
			return m_salesChannel;
		}

		public ServiceLocation getServiceLocation()
		{
			return m_serviceLocation;
		}
	}
}
