/*
 * Lists the cash ledger periods of one service location, newest start date first, and lets the
 * user email several of them. setup waits for the report data and fills in the location from it
 * when none was passed in. It then builds the title, the action menu and the header, all of which
 * read that location. getContent builds the list, and its collection is what the menu action later
 * puts into multi-selection mode. m_currentActionIdentifier carries the chosen action from the
 * menu into the selection prompt and the result handler. Activating a row pushes a detail
 * controller for that period.
 */
package n4.applications.enforePOS.register.controller.registerReports.cashLedger;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.CashLedgerPeriod;
import com.n4.framework.metacompany.ledger.query.CashLedgerPeriodAllCashLedgerPeriodsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

public class N4CashLedgerHistoryViewController extends ContentViewController
	implements
		CollectionContentDelegate<CashLedgerPeriod>,
		CollectionEditModeDelegate<CollectionContent<CashLedgerPeriod>, CashLedgerPeriod>
{
	private static final long serialVersionUID = -3923126813749140733L;
	/**
	 * Loaded in setup and handed unchanged to every detail controller this list pushes.
	 */
	private N4RegisterReportData m_registerReportData;
	/**
	 * Assigned only in getContent; onPerformAction uses it, so the action menu depends on
	 * getContent having run.
	 */
	private CollectionContent<CashLedgerPeriod> m_collectionContent;
	/**
	 * Set by onPerformAction before selection starts; "email" routes to the email flow and any
	 * other value to printing.
	 */
	private String m_currentActionIdentifier;
	/**
	 * May be null after construction, in which case setup takes the report data's current
	 * location.
	 */
	private ServiceLocation m_serviceLocation;

	/**
	 * A null title is kept and later replaced by the generated default in initUI.
	 */
	public N4CashLedgerHistoryViewController(N4RegisterReportData registerReportData,
	                                         String title, ServiceLocation serviceLocation) {
		
		this.m_registerReportData = registerReportData;
		this.m_serviceLocation = serviceLocation;
		setTitle(title);
	}
	
	/**
	 * Builds a menu item whose handler is registered on onTriggered and runs when the item is
	 * triggered.
	 */
	private static ActionItem createActionItem (String title, String icon, EventDelegateHandler<ActionItem> handler) {
		ActionItem actionItem = new ActionItem();
		actionItem.title = title;
		actionItem.icon = icon;
		actionItem.onTriggered.add(handler);
		return actionItem;
	}
	
	/**
	 * Only an email item is built; the helper decides whether it becomes the primary action or
	 * goes into the other-actions menu.
	 */
	private void initActionMenu() {
		List<ActionItem> actionItems = new ArrayList<>();
		
		actionItems.add(createActionItem(
				I18N.translate("n4.applications.enforePOS.reports.controller.cashLedger.actions.email"),
				"email",
				new EventDelegateHandler<ActionItem>() {
					@Override
					public void onEvent(ActionItem event) {
						// Routes through onPerformAction so the identifier is recorded before
						// multi-selection begins.
						onPerformAction("email");
					}
		}));
		
		ActionMenu actionMenu = new ActionMenu();
		N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(actionMenu, actionItems);
		setActionMenu(actionMenu);
	}

	/**
	 * The header shows the service location as a constant binding, so it must run after setup has
	 * settled m_serviceLocation.
	 */
	private void initHeader() {
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.PASSIVE);
		Header<ServiceLocation> header = new Header<>();
		header.size = HeaderSize.REGULAR;
		header.value = Bindings.bindConstant(m_serviceLocation);
		header.templateSize = TemplateSize.MEDIUM;
		headerArea.setHeader(header);
	}

	private void initUI() {
		// The default title nests two translations: the location's name fills the "group" part and
		// the all-reports label fills the "item" part.
		if (null == title) {
			setTitle(I18N.translateWithParams(
					"n4.applications.enforePOS.registerReports.controller." +
							"registerReportSourceViewController.target.title",
					I18N.asParameterMap(
							"group",
							I18N.translateWithParams(
									"n4.applications.enforePOS.registerReports.controller." +
											"registerReportSourceViewController.group.location",
									I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(m_serviceLocation.getLocation()))
							),
							"item",
							I18N.translate(
									"n4.applications.enforePOS.registerReports.controller." +
											"periodViewController.title.allReports")
					)));
		}
		
		initActionMenu();
		initHeader();
	}
	
	
	@Override
	public Promise<Void, ?> setup() {
		// initUI runs only after the report data setup succeeds, because the fallback location
		// comes from that data.
		return m_registerReportData.setup()
				.then(v -> {
					if (m_serviceLocation == null) {
						m_serviceLocation = m_registerReportData.getCurrentServiceLocation();
					}
					initUI();
					return null;
				}, Promise.emptyFailureHandler());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentCapabilities, ContentSwitcherTab contentSwitcherTab) {
		CashLedgerPeriodAllCashLedgerPeriodsScope scope =
				new CashLedgerPeriodAllCashLedgerPeriodsScope();
		// The query is limited to the single location reference, so only this location's periods
		// appear.
		scope.targetsServiceLocation = Collections.singletonList(m_serviceLocation.getDOReference(true));
		// Descending start date puts the latest period at the top.
		scope.addSort("startDate", SortOrder.DESCENDING);

		m_collectionContent = new CollectionContent<>();
		m_collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		// This controller serves as both content delegate and multi-selection delegate for the
		// list.
		m_collectionContent.delegate = this;
		m_collectionContent.setEnableScopeChangeNotifications(true);
		m_collectionContent.setCollection(scope);

		return m_collectionContent;
	}

	@Override
	public TemplateConfig<CashLedgerPeriod> getTemplateConfigForItem(CollectionContent<CashLedgerPeriod> collectionContent,
	                                                                 CashLedgerPeriod period,
	                                                                 CollectionTemplateUseCase useCase) {

		// Row rendering reuses the detail controller's template value, so rows and the detail view
		// present a period the same way.
		TripleLineWithIdentityImageTemplateValue templateValue = N4CashLedgerViewController.getTemplateValue(
				period, false);

		TemplateConfig<CashLedgerPeriod> config = new TemplateConfig<>();
		config.templateValue = templateValue;
		return config;
	}

	@Override
	public boolean canActivateItem(CollectionContent<CashLedgerPeriod> collectionContent, CashLedgerPeriod period) {
		// Every period row can be activated.
		return true;
	}

	@Override
	public void handleItemActivation(CollectionContent<CashLedgerPeriod> collectionContent, CashLedgerPeriod period) {
		N4CashLedgerViewController cashLedgerViewController =
				new N4CashLedgerViewController(m_registerReportData, title, m_serviceLocation, period);
		getUIStack().push(cashLedgerViewController);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<CashLedgerPeriod> collectionContent, CashLedgerPeriod period) {
		return null;
	}

	@Override
	public String getMultiSelectionPrompt(CollectionContent<CashLedgerPeriod> collectionContent) {
		// Reads the identifier stored before edit mode started, so the prompt matches the action
		// that opened the selection.
		if ("email".equals(m_currentActionIdentifier)) {
			return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.email.multiSelectionPrompt");
		} else {
			return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.print.multiSelectionPrompt");
		}
	}

	private void onPerformAction(final String actionIdentifier) {
		m_currentActionIdentifier = actionIdentifier;
		// The selection result arrives asynchronously; everything after it runs in the callback.
		m_collectionContent.startMultiSelectionEditMode(this, null, false, false)
				.then(editModeResult -> {
					// A cancelled selection or one with no items ends here without emailing or
					// printing.
					if (editModeResult.wasCanceled) {
						return null;
					}
					if (editModeResult.selectedItems == null || editModeResult.selectedItems.size() == 0) {
						return null;
					}
					if ("email".equals(m_currentActionIdentifier)) {
						onEmail(editModeResult.selectedItems);
					} else {
						onPrint(editModeResult.selectedItems);
					}
					return null;
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Copies the selected periods into a DataList in selection order, the form the helper methods
	 * accept.
	 */
	private static DataList<CashLedgerPeriod> getDataListFromPeriodList(List<CashLedgerPeriod> periodList) {
		DataList<CashLedgerPeriod> periods = new DataList<>();
		for (CashLedgerPeriod period : periodList) {
			periods.push(period);
		}
		return periods;
	}

	private void onPrint(List<CashLedgerPeriod> items) {
		N4CashLedgerHelper.printPeriods(getDataListFromPeriodList(items), getAction());
	}

	private void onEmail(List<CashLedgerPeriod> items) {
		N4CashLedgerHelper.emailPeriods(getDataListFromPeriodList(items), getAction());
	}

}
