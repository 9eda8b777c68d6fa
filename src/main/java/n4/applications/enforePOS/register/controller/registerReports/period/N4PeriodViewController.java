/*
 * Shows and drives a register report for one booking period of a device, a staff member or a
 * location tracking account, inside a frameset whose only slot holds the nested content
 * controller. The content controller loads the account data, revenue and cash periods, taxes, the
 * staff time-tracking state and, for staff members, a sales report fetched through a GraphQL
 * query, and then builds the header, action menu, tabs and footer from that state. Footer and
 * start-screen buttons start or close the period, count cash, record cash transactions or pause
 * time tracking. These run command chains and then either rebuild the content controller through
 * the outer frameset or present a closing summary. Fields such as m_done, the two periods and the
 * time-tracking flags are shared by all these flows, and the UI-building methods read periods that
 * only setupData fills in.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.CustomerDocumentInformation;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.ReportConfiguration;
import com.n4.framework.metacompany.jobs.TimeSheet;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.ledger.CloseBookingPeriodResult;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.TrackingAccount;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionReportType;
import com.n4.framework.metacompany.ledger.query.BookingPeriodAllBookingPeriodsScope;
import com.n4.framework.metacompany.ledger.query.TransactionAllDeviceAccountTransactionsScope;
import com.n4.framework.metacompany.reports.sales.SalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReport;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportDataForContext;
import com.n4.framework.metacompany.reports.sales.SalesReportDiscountForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportRefundAmountsForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportSalesAmountsForSalesItemType;
import com.n4.framework.metacompany.reports.sales.SalesReportTopItemData;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationDORef;
import com.n4.framework.metacompany.resources.log.TimeTrackingType;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.reporting.GraphQLReporting;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businessaccount.controller.staff.N4StaffTimeTrackingTimeSlipContent;
import com.n4.framework.ui.businessaccount.controller.staff.TimeTrackingHelper;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.metacompany.devices.Device2TemplateConvertAPI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlowStepController;
import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.CurrencySplitData;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4CashCountingController;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4CountingHelper;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4ManualCashCountingController;
import n4.applications.enforePOS.register.controller.registerReports.period.location.N4PeriodLocationDependingReportContent;
import n4.applications.enforePOS.register.controller.registerReports.period.location.N4PeriodLocationHelper;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionCDO;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionGuidedFlowController;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionTypeSelectionStep;
import n4.applications.enforePOS.register.controller.reports.N4SalesReportDataHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.helpers.DetailContentReportDataHandler;
import n4.applications.enforePOS.shared.graphql.GraphQLHelper;
import n4.applications.enforePOS.shared.graphql.GraphQLQueryLoader;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLHelper;

/**
 * Frameset with one slot whose content is the nested N4PeriodViewContentController; most public
 * setters simply forward to the controller currently in that slot.
 */
public class N4PeriodViewController extends FramesetViewController
{
	/**
	 * Mode passed to the content controller. MODE_TODAY_SUMMARY is set on the copy built after a
	 * period closes. MODE_MYDAY adds the time-tracking tab, header and buttons plus the logout and
	 * lock menu actions.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_TODAY_SUMMARY = 1;
	public static final int MODE_MYDAY = 2;

	/**
	 * Identifier of the single slot; getFramesetLayout defines it and updateController invalidates
	 * it to swap in a new content controller.
	 */
	private static final String SLOT_ID_MAIN = "main";

	private static final long serialVersionUID = -5271387368729554760L;

	/**
	 * Content controller currently in the slot; updateController replaces it whenever the view is
	 * rebuilt from scratch.
	 */
	private N4PeriodViewContentController m_mainController;

	/**
	 * The title goes on the frameset itself, while the content controller builds its own title in
	 * initUI when it has none.
	 */
	public N4PeriodViewController( N4RegisterReportData registerReportData, String title, N4PeriodAccountData accountData, BookingPeriod revenuePeriod, int mode )
	{
		m_mainController = new N4PeriodViewContentController( this, registerReportData, accountData, revenuePeriod, mode );
		setTitle( title );
	}

	/**
	 * These forwarders configure only the current content controller; the copy constructor used
	 * for rebuilds does not copy restart controller, restart, end, administration or summary
	 * settings, so they must be set again on a replacement.
	 */
	public void setRestartController( UIController restartController )
	{
		m_mainController.setRestartController( restartController );
	}

	public UIController getRestartController()
	{
		return m_mainController.getRestartController();
	}

	public void setRestartMode( boolean restartMode )
	{
		m_mainController.setRestartMode( restartMode );
	}

	public void setEndMode( boolean endMode )
	{
		m_mainController.setEndMode( endMode );
	}

	public void setAdministrationMode( boolean administrationMode )
	{
		m_mainController.setAdministrationMode( administrationMode );
	}

	public void setShowSummaryInSameView( boolean showSummaryInSameView )
	{
		m_mainController.setShowSummaryInSameView( showSummaryInSameView );
	}

	/**
	 * Opens a physical cash drawer after the application data is set up. The staff member's role
	 * drawer wins over the register's default drawer; with no register service or no drawer, the
	 * promise resolves with null and nothing opens.
	 */
	public static final Promise<Void, ?> openCashRegister( IndividualContact staffMember, ActionBase action )
	{
		N4ApplicationData appData = N4ApplicationData.getInstance( );

		return appData.setup( ).then( voidResult ->
		{
			CashRegisterService registerService = DeviceHelper.getCashRegisterService( appData.getDevice( ) );
			if ( registerService != null )
			{
				// A null staff member or a role without a drawer leaves cashDrawerRef null, which
				// triggers the fallback below.
				IDORef<?, ?> cashDrawerRef = staffMember != null && staffMember.getStaffRole( ) != null ? staffMember.getStaffRole( ).getCashDrawer( ) : null;
				if ( cashDrawerRef == null )
				{
					cashDrawerRef = registerService.getCashDrawer( );
				}

				if ( cashDrawerRef != null )
				{
					return cashDrawerRef.getOrFetchObject( ).then( cashDrawerService ->
					{
						// Only a resolved CashDrawerService is opened; any other object resolves
						// silently.
						if ( cashDrawerService instanceof CashDrawerService )
						{
							N4RegisterOrderPaymentFlowStepController.openCashRegister( (CashDrawerService) cashDrawerService );
						}
						return null;
					}, Promise.emptyFailureHandler( ) );
				}
			}
			return null;
		}, Promise.emptyFailureHandler( ) );
	}

	/**
	 * The frameset loads nothing itself; the content controller does all fetching in its own
	 * setup.
	 */
	@Override
	public Promise<Void, ?> setup( )
	{
		return Promise.when( null );
	}

	@Override
	public Promise<Void, ?> resume( )
	{
		return super.resume( );
	}

	/**
	 * One row layout with one slot, matching getControllerForSlot, which ignores the slot ID.
	 */
	@Override
	public FramesetLayout getFramesetLayout( )
	{
		FramesetLayout layout = new FramesetLayout( RowLayout.A );
		layout.addSlot( new SlotDefinition( SLOT_ID_MAIN, 1, 1, 1 ) );
		return layout;
	}

	/**
	 * Every slot ID maps to the main controller because the layout defines exactly one slot.
	 */
	@Override
	public FramesetSlotController getControllerForSlot( String slotID )
	{
		return m_mainController;
	}

	/**
	 * Swapping the field alone is not enough; invalidating the slot makes the frameset call
	 * getControllerForSlot again and show the new controller.
	 */
	private void updateController( N4PeriodViewContentController mainController )
	{
		m_mainController = mainController;
		invalidateSlots( Collections.singletonList( SLOT_ID_MAIN ) );
	}

	/**
	 * Content controller holding all report state and flows. It is created either by the frameset
	 * or by copying another instance for a rebuild or the closing summary, and its setup must
	 * complete before getContent, updateHeader or updateFooter can read the fetched periods.
	 */
	public static final class N4PeriodViewContentController extends ContentViewController
	{
		/**
		 * Tab identifiers: initUI creates tabs with them, getContent dispatches on them, and
		 * m_defaultTab stores one so a rebuilt controller reopens the same tab.
		 */
		private static final String CONTENTTAB_CASH_AMOUNTS = "cashAmounts";
		private static final String CONTENTTAB_CASH_CONTAINER = "cashContainer";
		private static final String CONTENTTAB_CATEGORIES = "categories";
		private static final String CONTENTTAB_REVENUE = "revenue";
		private static final String CONTENTTAB_SALES = "sales";
		private static final String CONTENTTAB_SALES_REPORT = "salesReport";
		private static final String CONTENTTAB_SINGLE_REPORTS = "singleReports";
		private static final String CONTENTTAB_TIME_TRACKING = "timetracking";
		private static final String CONTENTTAB_TRANSACTIONS = "transactions";

		private static final long serialVersionUID = 2575791389642980405L;

		/**
		 * FP6 amounts from the GraphQL response are integer millionths, so 12340000 divided by
		 * this gives 12.34.
		 */
		private static final BigDecimal FP6_DIVISOR = BigDecimal.valueOf( 1000000L );

		/**
		 * Loads GraphQL query text by resource path for maybeFetchSalesReport.
		 */
		private final GraphQLQueryLoader m_queryLoader = new GraphQLQueryLoader( );

		/**
		 * Outer frameset. When set, refreshWholeContent swaps controllers through it and
		 * initActionMenu puts the menu on it; the summary copy clears it and acts on itself.
		 */
		private N4PeriodViewController m_rootController;

		private int m_mode;
		private N4PeriodAccountData m_accountData;
		private N4RegisterReportData m_registerReportData;

		private String m_defaultTab;

		/**
		 * Run from dispose; the summary shown as a sheet uses it to rebuild the view underneath
		 * once the sheet goes away.
		 */
		private Runnable m_completionHandler;

		private N4PeriodLocationHelper m_locationHelper;

		/**
		 * Time-tracking tab content, created in setupData only in MODE_MYDAY with a current time
		 * slip; the slip is fetched for any staff resource that tracks time.
		 */
		N4StaffTimeTrackingTimeSlipContent m_timeTrackingContent;
		TimeSlip m_currentTimeSlip;

		/**
		 * The content objects below are created when their tab is first shown and kept so
		 * updateContents can refresh them in place; they stay null for tabs never opened.
		 */
		private N4PeriodCashContent m_cashContent;

		private N4PeriodTrackingCashContent m_trackingCashContent;

		private N4PeriodRevenueContent m_revenueContent;

		private CollectionContent<Transaction> m_transactionsContent;

		private boolean m_administrationMode;
		private boolean m_showSummaryInSameView;
		private boolean m_restartMode;
		private boolean m_endMode;
		/**
		 * True when the last close passed a counting protocol; in summary mode it is needed to
		 * enable the late cash drawing button, and it survives a rebuild only when periods and
		 * status are kept.
		 */
		private boolean m_endWithCounting;

		/**
		 * Whether sales figures use gross amounts, read from the order report configuration during
		 * setup.
		 */
		private boolean m_useGrossValues;
		/**
		 * Staff sales report converted from GraphQL; null before the fetch completes, for
		 * non-staff accounts and for NEW periods.
		 */
		private SalesReport m_report;

		/**
		 * Revenue period shown; when null at setup, the revenue account's current period is
		 * fetched instead.
		 */
		private BookingPeriod m_revenuePeriod;
		/**
		 * Cash period matched to the revenue period; many tabs and buttons appear only when both
		 * it and a cash account exist.
		 */
		private BookingPeriod m_cashPeriod;

		/**
		 * Other cash periods the revenue period depends on, filtered to this device or staff
		 * member, after the first match has moved into m_cashPeriod.
		 */
		private List<BookingPeriod> m_additionalCashPeriods;

		/**
		 * Zero in the revenue account currency, or the organization currency without a revenue
		 * account; its unit also supplies the currency for the cash transaction flows.
		 */
		private Money m_zero;

		/**
		 * Staff human resource. Its presence lets updateStatus derive the three time-tracking
		 * flags below from the current time slip.
		 */
		private HumanResource m_staffResource;
		private boolean m_timeTrackingUsed;
		private boolean m_timeTrackingRunning;
		private boolean m_timeTrackingPaused;

		private UIController m_restartController;

		/**
		 * Set after a start or close succeeds so further presses of the same buttons are ignored
		 * until a rebuild or refreshWholeContent resets it.
		 */
		private boolean m_done;
		/**
		 * Device account of the device running the app, compared with the report's device account
		 * to decide whether the drawer may be opened and the period started here.
		 */
		private PDORef<DeviceAccount> m_currentDeviceAccountRef;

		/**
		 * Set while a location start screen is shown, so onUpdateLocationContent treats the
		 * revenue period turning OPEN as a finished start.
		 */
		private boolean m_isWaitingForStartLocation;

		/**
		 * Organization taxes loaded in setup; used for the overhang tax and passed to the cash
		 * transaction flows.
		 */
		private List<Tax> m_taxes;

		/**
		 * Periods are not passed separately for cash; with a null revenuePeriod setupData fetches
		 * both current periods from the accounts.
		 */
		public N4PeriodViewContentController( N4PeriodViewController rootController, N4RegisterReportData registerReportData, N4PeriodAccountData accountData, BookingPeriod revenuePeriod, int mode )
		{
			m_rootController = rootController;
			m_registerReportData = registerReportData;
			m_accountData = accountData;
			m_revenuePeriod = revenuePeriod;
			m_mode = mode;
		}

		/**
		 * Copy used for rebuilds and the closing summary. It shares the root, mode and data
		 * objects. With keepPeriodsAndStatus false, the periods stay null so setup fetches the
		 * current ones, and the shared account data is reset first.
		 */
		private N4PeriodViewContentController( N4PeriodViewContentController sharedController, String defaultTab, boolean keepPeriodsAndStatus )
		{
			m_rootController = sharedController.m_rootController;

			m_mode = sharedController.m_mode;

			m_registerReportData = sharedController.m_registerReportData;
			m_accountData = sharedController.m_accountData;

			if ( keepPeriodsAndStatus )
			{
				m_revenuePeriod = sharedController.m_revenuePeriod;
				m_cashPeriod = sharedController.m_cashPeriod;
				m_endWithCounting = sharedController.m_endWithCounting;
			}
			else
			{
				// The account data object is shared with the source controller, so this reset
				// affects both before the new controller's setup runs m_accountData.setup again.
				m_accountData.reset( );
			}

			m_defaultTab = defaultTab;
		}

		public void setCompletionHandler( Runnable completionHandler )
		{
			m_completionHandler = completionHandler;
		}

		public void setRestartController( UIController restartController )
		{
			m_restartController = restartController;
		}

		public UIController getRestartController( )
		{
			return m_restartController;
		}

		public void setRestartMode( boolean restartMode )
		{
			m_restartMode = restartMode;
		}

		public N4PeriodViewController getRootController( )
		{
			return m_rootController;
		}

		/**
		 * Detaching makes refreshWholeContent invalidate this controller in place and makes
		 * initActionMenu set the menu on this controller.
		 */
		public void resetRootController( )
		{
			m_rootController = null;
		}

		public void setMode( int mode )
		{
			m_mode = mode;
		}

		public void setEndMode( boolean endMode )
		{
			m_endMode = endMode;
		}

		public void setAdministrationMode( boolean administrationMode )
		{
			m_administrationMode = administrationMode;
		}

		public boolean isAdministrationMode( )
		{
			return m_administrationMode;
		}

		public void setShowSummaryInSameView( boolean showSummaryInSameView )
		{
			m_showSummaryInSameView = showSummaryInSameView;
		}

		public boolean isShowSummaryInSameView( )
		{
			return m_showSummaryInSameView;
		}

		public Money getZeroMoney( )
		{
			return m_zero;
		}

		public List<Tax> getTaxes( )
		{
			return m_taxes;
		}

		/**
		 * Builds a menu item with one trigger handler.
		 */
		protected static ActionItem createActionItem( String title, String icon, EventDelegateHandler<ActionItem> handler )
		{
			ActionItem result = new ActionItem( );
			result.title = title;
			result.icon = icon;
			result.onTriggered.add( handler );
			return result;
		}

		/**
		 * Print and email appear only for a closed revenue period, logout and lock only in
		 * MODE_MYDAY. With print or email present, a helper places the items; otherwise they all
		 * go into a static other-actions provider. With no items at all, no menu is set.
		 */
		private void initActionMenu( )
		{
			List<ActionItem> otherActions = new ArrayList<>( );
			boolean withoutPrintOrEmail = true;

			if ( m_revenuePeriod != null )
			{
				BookingPeriodStatusType statusType = StatusHelper.toStatusType( m_revenuePeriod.getStatus( ) );
				if ( BookingPeriodStatusType.CLOSED == statusType )
				{
					withoutPrintOrEmail = false;

					// The handlers call onPrint and onEmail, which work on the single revenue
					// period only.
					otherActions.add( createActionItem( //
							I18N.translate( "n4.applications.enforePOS.reports.controller.salesReport.actions.print.label" ), //
							"print", //
							new EventDelegateHandler<ActionItem>( )
							{
								@Override
								public void onEvent( ActionItem actionItem )
								{
									onPrint( );
								}
							} ) );

					otherActions.add( createActionItem( //
							I18N.translate( "n4.applications.enforePOS.reports.controller.salesReport.actions.email.label" ), //
							"email", //
							new EventDelegateHandler<ActionItem>( )
							{
								@Override
								public void onEvent( ActionItem actionItem )
								{
									onEmail( );
								}
							} ) );
				}
			}

			boolean resumedContext = m_mode == MODE_MYDAY;

			if ( resumedContext )
			{
				ActionItem actionLogout = new ActionItem( );
				actionLogout.title = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.myday.action.logout" );
				actionLogout.icon = "logout";
				actionLogout.onTriggered.add( new EventDelegateHandler<ActionItem>( )
				{
					@Override
					public void onEvent( ActionItem action )
					{
						// The logout runs 150 ms after this controller has been popped off the
						// stack.
						popController( );
						impl_postCallbackDelayed( ( ) -> N4ApplicationTask.impl_logout( ), 150L );
					}
				} );
				otherActions.add( actionLogout );

				ActionItem actionLock = new ActionItem( );
				actionLock.title = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.myday.action.lock" );
				actionLock.icon = "lockscreen";

				// Captured because inside the anonymous handler this would refer to the handler,
				// while the lock call needs the controller.
				N4PeriodViewContentController self = this;
				actionLock.onTriggered.add( new EventDelegateHandler<ActionItem>( )
				{
					@Override
					public void onEvent( ActionItem action )
					{
						popController( );
						impl_postCallbackDelayed( ( ) -> N4ApplicationTask.impl_lock_screen( self ), 150L );
					}
				} );
				otherActions.add( actionLock );
			}

			if ( otherActions.size( ) > 0 )
			{
				ActionMenu actionMenu = new ActionMenu( );

				if ( withoutPrintOrEmail )
				{
					ActionItem[] actionItems = new ActionItem[otherActions.size( )];
					otherActions.toArray( actionItems );

					StaticOtherActionsProvider otherActionsProvider = new StaticOtherActionsProvider( actionItems );
					actionMenu.otherActionsProvider = otherActionsProvider;
				}
				else
				{
					N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu( actionMenu, otherActions );
				}

				// A controller in the frameset puts its menu on the root; the detached summary
				// controller sets it on itself.
				if ( m_rootController == null )
				{
					setActionMenu( actionMenu );
				}
				else
				{
					m_rootController.setActionMenu( actionMenu );
				}
			}
		}

		/**
		 * Rebuilds the footer from current state. In summary mode it offers only late cash
		 * drawing. Otherwise an open or in-reconciliation revenue period on an active account gets
		 * a close button, an optional time-tracking button and, once tabs exist and cash is
		 * present, count and add-transaction buttons. The early returns happen before the toolbars
		 * are cleared, so they leave the existing footer as it is.
		 */
		final void updateFooter( )
		{
			List<TextButtonAction> leftActions = new ArrayList<>( );
			List<TextButtonAction> rightActions = new ArrayList<>( );

			BookingPeriodStatusType revenuePeriodStatus = m_revenuePeriod != null ? StatusHelper.toStatusType( m_revenuePeriod.getStatus( ) ) : null;

			boolean reportForDevice = m_accountData.isDeviceAccount( );
			if ( m_mode == MODE_TODAY_SUMMARY )
			{
				if ( !m_accountData.isActiveAccount( ) )
				{
					return;
				}

				boolean hasCashAccountAndPeriod = m_accountData.getCashAccount( ) != null && m_cashPeriod != null;
				if ( hasCashAccountAndPeriod )
				{
					// Device reports check the drawer completion right and all other reports check
					// the staff member right; the same choice recurs in updateHeader, initUI and
					// handleClosePeriodCashCount.
					String userRightFunctionIdLateDrawing = reportForDevice ? "functions_sales_registerReports_complete_drawer" : "functions_sales_registerReports_complete_staff_member";

					boolean otherCashRights = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdLateDrawing );

					BookingPeriodStatusType cashPeriodStatus = StatusHelper.toStatusType( m_cashPeriod.getStatus( ) );
					// No late drawing button while the cash period is still in reconciliation.
					if ( otherCashRights && BookingPeriodStatusType.IN_RECONCILIATION != cashPeriodStatus )
					{
						TextButtonAction actionLateCashDrawing = new TextButtonAction( );
						actionLateCashDrawing.label = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.cashDrawing" );
						actionLateCashDrawing.type = ActionType.NORMAL;

						boolean isCashDrawingPossible = N4CashTransactionTypeSelectionStep.isCashTransactionPossible( m_registerReportData.getCurrentServiceLocation( ), true, false );
						actionLateCashDrawing.onTriggered.add( new EventDelegateHandler<GenericActionBase>( )
						{
							@Override
							public void onEvent( GenericActionBase action )
							{
								onLateCashDrawing( );
							}
						} );

						// Enablement also requires that the period was closed with a counting
						// protocol.
						actionLateCashDrawing.setEnabled( isCashDrawingPossible && m_endWithCounting );

						rightActions.add( actionLateCashDrawing );
					}
				}
			}
			else
			{
				// A null status, meaning no revenue period, also returns here, as do NEW and
				// CLOSED.
				if ( BookingPeriodStatusType.OPEN != revenuePeriodStatus && BookingPeriodStatusType.IN_RECONCILIATION != revenuePeriodStatus )
				{
					return;
				}

				if ( !m_accountData.isActiveAccount( ) )
				{
					return;
				}

				boolean reportForStaffMember = m_accountData.isStaffAccount( );
				boolean reportForLocation = m_accountData.isLocationTrackingAccount( );

				boolean hasCashAccountAndPeriod = m_accountData.getCashAccount( ) != null && m_cashPeriod != null;

				String userRightFunctionIdCloseOrCountCash = reportForDevice ? "functions_sales_registerReports_complete_drawer" : "functions_sales_registerReports_complete_staff_member";
				boolean checkStoreTransaction = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdCloseOrCountCash );

				// The pause or continue button appears only while a MYDAY working day is running;
				// pressing it while unpaused starts a break and while paused resumes work.
				if ( m_timeTrackingUsed && m_mode == MODE_MYDAY && m_timeTrackingRunning )
				{
					TextButtonAction actionTimetracking = new TextButtonAction( );
					actionTimetracking.label = m_timeTrackingPaused //
							? I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.timetracking.continue" ) //
							: I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.timetracking.pause" );
					actionTimetracking.type = ActionType.NORMAL;
					actionTimetracking.onTriggered.add( new EventDelegateHandler<GenericActionBase>( )
					{
						@Override
						public void onEvent( GenericActionBase action )
						{
							onTimeTrackingAction( !m_timeTrackingPaused );
						}
					} );

					rightActions.add( actionTimetracking );
				}

				TextButtonAction actionClosePeriod = new TextButtonAction( );

				// Device closing needs the right or a cash account with period; staff closing also
				// accepts active time tracking; location closing needs its own right. An account
				// matching none of these keeps the button's default label and enablement.
				if ( reportForDevice )
				{
					actionClosePeriod.label = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.close.label" );
					if ( checkStoreTransaction || hasCashAccountAndPeriod )
					{
						actionClosePeriod.setEnabled( true );
					}
					else
					{
						actionClosePeriod.setEnabled( false );
					}
				}
				else if ( reportForStaffMember )
				{
					actionClosePeriod.label = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.staffMember.close.label" );
					if ( checkStoreTransaction || hasCashAccountAndPeriod || m_timeTrackingUsed )
					{
						actionClosePeriod.setEnabled( true );
					}
					else
					{
						actionClosePeriod.setEnabled( false );
					}
				}
				else if ( reportForLocation )
				{
					actionClosePeriod.label = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.close.label" );
					String userRightFunctionIdCloseLocation = "functions_sales_registerReports_complete_location";
					boolean otherRights = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdCloseLocation );
					actionClosePeriod.setEnabled( otherRights );
				}

				actionClosePeriod.type = ActionType.PRIMARY;
				actionClosePeriod.onTriggered.add( new EventDelegateHandler<GenericActionBase>( )
				{
					@Override
					public void onEvent( GenericActionBase action )
					{
						// Location periods close through the location helper; every other kind
						// goes through onClosePeriod and the cash counting flow.
						if ( reportForLocation )
						{
							onCloseLocation( );
						}
						else
						{
							onClosePeriod( );
						}
					}
				} );

				rightActions.add( actionClosePeriod );

				// contentSwitcher exists only after initUI reached tab building, so the start
				// screen never gets these left-hand buttons.
				if ( contentSwitcher != null && hasCashAccountAndPeriod )
				{
					// Counting by denominations requires split data for the cash currency; without
					// it no count button is offered.
					CurrencySplitData[] currencyData = CurrencySplitData.getCurrencyData( m_accountData.getCashAccount( ).getCurrency( ) );
					if ( currencyData != null )
					{
						TextButtonAction actionCount = new TextButtonAction( );
						actionCount.label = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.cashcount.label" );
						actionCount.onTriggered.add( new EventDelegateHandler<GenericActionBase>( )
						{
							@Override
							public void onEvent( GenericActionBase action )
							{
								onCountCash( );
							}
						} );

						leftActions.add( actionCount );
					}

					TextButtonAction actionAdd = new TextButtonAction( );
					actionAdd.label = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.actions.addCashTransaction" );
					actionAdd.setEnabled( N4CashTransactionTypeSelectionStep.isCashTransactionPossible( m_registerReportData.getCurrentServiceLocation( ), false, false ) );

					actionAdd.onTriggered.add( new EventDelegateHandler<GenericActionBase>( )
					{
						@Override
						public void onEvent( GenericActionBase action )
						{
							onAddCashTransaction( );
						}
					} );

					leftActions.add( actionAdd );
				}
			}

			// Left actions are only added in the branch that always adds the close button, so
			// actionComponentRight is non-null whenever actionComponentCenter is.
			TextButtonActionComponent actionComponentCenter = null;
			if ( leftActions.size( ) > 0 )
			{
				actionComponentCenter = new TextButtonActionComponent( );
				actionComponentCenter.actions = leftActions.toArray( new TextButtonAction[leftActions.size( )] );
				actionComponentCenter.actionSize = ItemSize3.L;
				actionComponentCenter.size = ComponentSize.CONTENT;
			}

			TextButtonActionComponent actionComponentRight = null;
			if ( rightActions.size( ) > 0 )
			{
				actionComponentRight = new TextButtonActionComponent( );
				actionComponentRight.actions = rightActions.toArray( new TextButtonAction[rightActions.size( )] );
				actionComponentRight.actionSize = ItemSize3.L;
				actionComponentRight.size = ComponentSize.CONTENT;
			}

			AbstractToolbarElement[] elements = null;
			if ( actionComponentCenter != null )
			{
				// The spacer pushes the right group to the far end; without left actions only
				// spacer and right group are used.
				elements = new AbstractToolbarElement[]{ new ToolbarComponentGroup( actionComponentCenter ), new ToolbarSpacer( ), new ToolbarComponentGroup( actionComponentRight ) };
			}
			else if ( actionComponentRight != null )
			{
				elements = new AbstractToolbarElement[]{ new ToolbarSpacer( ), new ToolbarComponentGroup( actionComponentRight ) };
			}

			FooterArea footer = this.getFooterArea( );
			footer.removeAllToolbars( );
			if ( elements != null )
			{
				Toolbar toolbar = new Toolbar( elements );
				footer.addToolbar( toolbar );
			}
		}

		/**
		 * Fills a header template from the first non-null of device, staff member or sales
		 * channel. The translation keys combine that kind with the status, for example
		 * "device.closed" or "staffMember.active". If all three are null, info1 starts as null and
		 * Java concatenation produces "null.active".
		 */
		public static final void setPrimaryTemplateInfo( TripleLineWithIdentityImageTemplateValue value, Device2 device, ContactBase dataSourceObject, SalesChannel internalSalesChannel, BookingPeriod period )
		{
			String name = null;
			String info1 = null;

			DateTime closedDate = period != null ? period.getClosedDate( ) : null;
			String closedDateFormatted = closedDate != null ? FormatHelper.formatShortDateTimeNoTime( closedDate ) : null;

			String closedByName = period != null ? N4CoreHelper.nameFromDataObject( period.getClosedByUser( ) ) : null;

			DateTime startDate = period != null ? period.getStartDate( ) : null;
			String startDateFormatted = startDate != null ? FormatHelper.formatShortDateTimeNoTime( startDate ) : null;

			String periodID = period != null ? period.getPeriodID( ) : null;

			String rangeString = null;
			// A closed period shows a start-to-close range, an open one only its start date and
			// time, and no start date gives an empty range.
			if ( startDate != null )
			{
				rangeString = closedDate != null ? N4TemplateConversionHelper.toShortDateTimeRange( startDate, closedDate ) //
						: FormatHelper.formatShortDateTime( startDate );
			}

			if ( device != null )
			{
				info1 = "device";

				value.setIdentityIcon( Device2TemplateConvertAPI.getIconForDeviceType( device.getDeviceType( ) ) );

				name = device.getName( );
			}
			else if ( dataSourceObject != null )
			{
				info1 = "staffMember";

				// The first stored identity image is used; otherwise an image reference is derived
				// from the contact's own reference.
				if ( dataSourceObject.getIdentityImages( ).size( ) > 0 )
				{
					value.setIdentityImageReference( dataSourceObject.getIdentityImages( ).get( 0 ) );
				}
				else
				{
					value.setIdentityImageReference( N4CoreHelper.toIdentityImageRefHACK( dataSourceObject.getDOReference( false ) ) );
				}

				value.setIdentityIcon( "staffmember" );

				name = N4CoreHelper.nameFromDataObject( dataSourceObject );
			}
			else if ( internalSalesChannel != null )
			{
				info1 = "salesChannel";

				// Only an internal channel with a loaded location and document information
				// contributes a logo; the clipart identifier is set in every case.
				if ( internalSalesChannel instanceof InternalSalesChannel )
				{
					PDORef<ServiceLocation> locationRef = ( (InternalSalesChannel) internalSalesChannel ).getLocation( );
					if ( locationRef != null && locationRef.getObject( ) != null )
					{
						CustomerDocumentInformation customerDocumentInformation = locationRef.getObject( ).getCustomerDocumentInformation( );
						if ( customerDocumentInformation != null )
						{
							value.setIdentityImageReference( customerDocumentInformation.getLocationLogo( ) );
						}
					}
				}

				value.setIdentityImageIdentifier( "res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png" );

				name = internalSalesChannel.getName( );
			}

			String primaryInfo = null;

			String status;
			// Everything but CLOSED, including a null period, counts as active.
			if ( period != null && BookingPeriodStatusType.CLOSED == StatusHelper.toStatusType( period.getStatus( ) ) )
				status = "closed";
			else
				status = "active";

			info1 += ".";

			info1 += status;

			// Missing values become empty strings so the translations always receive all six
			// parameters.
			Map<String, Object> map = I18N.asParameterMap( //
					"name", name != null ? name : "", //
					"periodID", periodID != null ? periodID : "", //
					"startDate", startDateFormatted != null ? startDateFormatted : "", //
					"closedDate", closedDateFormatted != null ? closedDateFormatted : "", //
					"closedBy", closedByName != null ? closedByName : "", //
					"range", rangeString != null ? rangeString : "" //
			);

			primaryInfo = I18N.translateWithParams( "n4.applications.enforePOS.reports.template.bookingPeriodList.period.primaryInfo." + info1, map );

			String secondaryInfo = null;

			secondaryInfo = I18N.translateWithParams( "n4.applications.enforePOS.reports.template.bookingPeriodList.period.secondaryInfo." + info1, map );

			value.setPrimaryInfo( primaryInfo );

			value.setSecondaryInfo( secondaryInfo );

			// The ID line is set only when the period has an ID, so the template keeps its
			// previous additional info otherwise.
			if ( periodID != null )
			{
				String additionalInfo = I18N.translateWithParams( "n4.applications.enforePOS.reports.template.bookingPeriodList.period." + info1 + ".ID", map );
				value.setAdditionalInfo( additionalInfo );
			}
		}

		/**
		 * Header styling and content. It is passive for a closed revenue period, in end mode, for
		 * an inactive account, or outside summary mode when the cash period is in reconciliation
		 * and the user cannot finish it. MYDAY staff reports get the time-tracking profile
		 * template, and all others get the triple-line template.
		 */
		final void updateHeader( )
		{
			boolean reportForDevice = m_accountData.isDeviceAccount( );
			boolean reportForStaffMember = m_accountData.isStaffAccount( );
			boolean reportForTrackingAccount = m_accountData.isLocationTrackingAccount( );

			HeaderArea header = this.getHeaderArea( );

			BookingPeriodStatusType revenuePeriodStatus = m_revenuePeriod != null ? StatusHelper.toStatusType( m_revenuePeriod.getStatus( ) ) : null;

			boolean checkPassiveState = BookingPeriodStatusType.CLOSED == revenuePeriodStatus;
			if ( m_endMode || !m_accountData.isActiveAccount( ) )
			{
				checkPassiveState = true;
			}

			if ( !checkPassiveState )
			{
				// Reached only with an open revenue period, so passivity here depends on the cash
				// period being in reconciliation and on the user's rights.
				checkPassiveState = m_cashPeriod != null && BookingPeriodStatusType.IN_RECONCILIATION == StatusHelper.toStatusType( m_cashPeriod.getStatus( ) ) && m_mode != MODE_TODAY_SUMMARY;
				if ( checkPassiveState )
				{
					String userRightFunctionIdCloseOrCountCash = reportForDevice ? "functions_sales_registerReports_complete_drawer" : "functions_sales_registerReports_complete_staff_member";
					boolean helpCheckStoreTransaction2 = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdCloseOrCountCash );

					String userRightFunctionIdRemoteClosePeriod = "functions_sales_registerReports_complete_location";
					boolean remoteClosePeriod = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdRemoteClosePeriod );

					boolean isChildPeriod = m_cashPeriod.getParentPeriod( ) != null;

					// && binds tighter than ||. For example, a user with the close right but
					// without the remote right on a child period gets passive, and a user holding
					// both rights gets active.
					checkPassiveState = !helpCheckStoreTransaction2 || !remoteClosePeriod && isChildPeriod;
				}
			}

			if ( checkPassiveState )
			{
				header.setStyle( HeaderStyle.PASSIVE );
			}
			else
			{
				header.setStyle( HeaderStyle.ACTIVE );
			}

			boolean worktimeHeader = false;

			Header headerElement;

			// m_staffResource and m_currentTimeSlip may be null here; the template helper receives
			// them as they are.
			if ( m_mode == MODE_MYDAY && reportForStaffMember )
			{
				worktimeHeader = true;

				TemplateConfig headerTemplate = TimeTrackingHelper.templateForStaffProfile( //
						m_accountData.getStaffMember( ), m_staffResource, m_currentTimeSlip, m_revenuePeriod );
				headerElement = new Header<N4Object>( );
				headerElement.size = HeaderSize.REGULAR;
				headerElement.value = Bindings.bindConstant( headerTemplate.templateValue );
				headerElement.templateSize = TemplateSize.MEDIUM;
				headerElement.delegate = new HeaderDelegate<Header<N4Object>, N4Object>( )
				{
				};
				headerElement.actionDelegate = new HeaderActionDelegate<Header<N4Object>, N4Object>( )
				{
				};
			}
			else
			{
				TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue( );
				setPrimaryTemplateInfo( value, reportForDevice ? m_accountData.getDevice( ) : null //
						, reportForStaffMember ? m_accountData.getStaffMember( ) : null //
						, reportForTrackingAccount ? m_accountData.getSalesChannel( ) : null //
						, m_revenuePeriod //
				);

				if ( m_revenuePeriod != null && !reportForStaffMember )
				{
					// Staff reports show no revenue amount in the header.
					Money amount = N4PeriodRevenueContent.getRevenueAmount( m_revenuePeriod );
					value.setPrimaryValue( FormatHelper.formatMoney( amount ) );
				}

				headerElement = new Header<TripleLineWithIdentityImageTemplateValue>( );
				headerElement.size = HeaderSize.REGULAR;
				headerElement.value = Bindings.bindConstant( value );
				headerElement.templateSize = TemplateSize.MEDIUM;
				headerElement.delegate = new HeaderDelegate<Header<TripleLineWithIdentityImageTemplateValue>, TripleLineWithIdentityImageTemplateValue>( )
				{
				};
				headerElement.actionDelegate = new HeaderActionDelegate<Header<TripleLineWithIdentityImageTemplateValue>, TripleLineWithIdentityImageTemplateValue>( )
				{
				};
			}

			// The custom action duplicates the footer's pause and continue button inside the
			// time-tracking header.
			if ( worktimeHeader && m_timeTrackingRunning )
			{
				ActionItem actionItem = new ActionItem( );
				if ( m_timeTrackingPaused )
				{
					actionItem.title = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.action.workingTimes.continue.label" );
					actionItem.icon = "startpaused";
				}
				else
				{
					actionItem.title = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.action.workingTimes.pause.label" );
					actionItem.icon = "pause";
				}

				actionItem.onTriggered.add( new EventDelegateHandler<ActionItem>( ) //
						{
							@Override
							public void onEvent( ActionItem event )
							{
								onTimeTrackingAction( !m_timeTrackingPaused );
							}
						} );
				headerElement.customAction = actionItem;
			}

			header.setHeader( headerElement );
		}

		/**
		 * Label of the cash container; a missing or NONE type is treated as CASH_DRAWER, and staff
		 * and device reports use different translation prefixes.
		 */
		private static final String getCashContainerTypeName( boolean reportForStaffMember, CashAccount cashAccount )
		{
			CashContainerType containerType = cashAccount.getContainerType( );
			if ( containerType == null || containerType == CashContainerType.NONE )
			{
				containerType = CashContainerType.CASH_DRAWER;
			}

			if ( reportForStaffMember )
			{
				return I18N.translate( "n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.cash.selection.type." + containerType.name( ) );
			}
			else
			{
				return I18N.translate( "n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type." + containerType.name( ) );
			}
		}

		/**
		 * Sets title, header and menu, then builds tabs and footer only when the period is really
		 * in use. The early returns leave contentSwitcher null and the footer unbuilt, so
		 * getContent receives no tab and shows the start screen.
		 */
		private void initUI( )
		{
			boolean reportForDevice = m_accountData.isDeviceAccount( );
			boolean reportForStaffMember = m_accountData.isStaffAccount( );
			boolean reportForTrackingAccount = m_accountData.isLocationTrackingAccount( );

			// A title is built only when none is set; the summary copy clears its title so a
			// summary title is built here.
			if ( title == null )
			{
				// True unless the revenue period is closed, so a missing period also counts as
				// current.
				boolean periodCurrent = !( m_revenuePeriod != null && BookingPeriodStatusType.CLOSED == StatusHelper.toStatusType( m_revenuePeriod.getStatus( ) ) );

				String groupTitle = "";
				String infoTitle = null;
				if ( reportForDevice )
				{
					String deviceName = m_accountData.getDevice( ).getName( );

					groupTitle = m_mode == MODE_TODAY_SUMMARY ? deviceName : I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.device", I18N.asParameterMap( "name", deviceName ) );

					if ( periodCurrent )
					{
						infoTitle = I18N.translate( "n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.device.period.current" );

					}
				}
				else if ( reportForStaffMember )
				{
					String staffMemberName = N4CoreHelper.nameFromDataObject( m_accountData.getStaffMember( ) );

					groupTitle = m_mode == MODE_TODAY_SUMMARY ? staffMemberName : I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.staff", I18N.asParameterMap( "name", staffMemberName ) );

					if ( periodCurrent )
					{
						infoTitle = I18N.translate( "n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.staff.period.current" );
					}
				}
				else if ( reportForTrackingAccount )
				{
					groupTitle = I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.group.location", I18N.asParameterMap( "name", m_accountData.getSalesChannel( ).getName( ) ) );

					if ( periodCurrent )
					{
						infoTitle = I18N.translate( "n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.location.current" );
					}
				}

				// In summary mode the item part is the period start date, and m_revenuePeriod must
				// be non-null here; the same holds below whenever infoTitle is still null.
				if ( m_mode == MODE_TODAY_SUMMARY )
				{
					DateTime startDate = m_revenuePeriod.getStartDate( );
					if ( startDate != null )
					{
						infoTitle = FormatHelper.formatShortDateTimeNoYearNoTime( startDate );
					}
				}

				if ( infoTitle == null )
				{
					infoTitle = m_revenuePeriod.getDescription( );
				}

				this.setTitle( I18N.translateWithParams( m_mode == MODE_TODAY_SUMMARY ? "n4.applications.enforePOS.registerReports.controller.periodViewController.closingSummary.title" : "n4.applications.enforePOS.registerReports.controller.registerReportSourceViewController.target.title", I18N.asParameterMap( "group", groupTitle, "item", infoTitle ) ) );
			}

			updateHeader( );
			initActionMenu( );

			// No period or a NEW one means nothing has started yet, so the start screen is shown.
			if ( m_revenuePeriod == null || BookingPeriodStatusType.NEW == StatusHelper.toStatusType( m_revenuePeriod.getStatus( ) ) )
			{
				return;
			}

			if ( m_cashPeriod != null )
			{
				if ( BookingPeriodStatusType.NEW == StatusHelper.toStatusType( m_cashPeriod.getStatus( ) ) )
				{
					return;
				}

				// Same rule as updateHeader: a cash period in reconciliation stays on the start
				// screen unless the user may finish it.
				if ( BookingPeriodStatusType.IN_RECONCILIATION == StatusHelper.toStatusType( m_cashPeriod.getStatus( ) ) && m_mode != MODE_TODAY_SUMMARY )
				{
					String userRightFunctionIdCloseOrCountCash = reportForDevice ? "functions_sales_registerReports_complete_drawer" : "functions_sales_registerReports_complete_staff_member";
					boolean helpCheckStoreTransaction2 = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdCloseOrCountCash );

					String userRightFunctionIdRemoteClosePeriod = "functions_sales_registerReports_complete_location";
					boolean remoteClosePeriod = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdRemoteClosePeriod );

					boolean isChildPeriod = m_cashPeriod.getParentPeriod( ) != null;

					if ( !helpCheckStoreTransaction2 || !remoteClosePeriod && isChildPeriod )
					{
						return;
					}
				}
			}

			// Restart and end mode always show the start screen with their own message and button.
			if ( m_restartMode || m_endMode )
			{
				// Start screen
				return;
			}

			// Time tracking not started yet: start screen
			if ( m_timeTrackingUsed && !m_timeTrackingRunning )
			{
				return;
			}

			// Tab order: time tracking, sales report for staff, revenue, cash amounts for
			// locations or the cash container when a cash period exists, categories and sales for
			// devices and locations, transactions, and single reports for locations.
			ArrayList<ContentSwitcherTab> switcherTabs = new ArrayList<ContentSwitcherTab>( );

			if ( m_mode == MODE_MYDAY && m_currentTimeSlip != null )
			{
				String title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.timetracking.title" );
				switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_TIME_TRACKING, null, null, title ) );
			}

			if ( reportForStaffMember )
			{
				String title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.salesReport.title" );
				switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_SALES_REPORT, null, null, title ) );
			}

			String title = "";
			if ( reportForDevice )
			{
				title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.revenue.title" );
			}
			else if ( reportForStaffMember )
			{
				title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.settledRevenue.title" );
			}
			else if ( reportForTrackingAccount )
			{
				title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.tab.revenue.title" );
			}

			switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_REVENUE, null, null, title ) );

			if ( reportForTrackingAccount )
			{
				title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.tab.cash.title" );
				switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_CASH_AMOUNTS, null, null, title ) );
			}
			else if ( m_accountData.getCashAccount( ) != null && m_cashPeriod != null )
			{
				title = getCashContainerTypeName( reportForStaffMember, m_accountData.getCashAccount( ) );

				switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_CASH_CONTAINER, null, null, title ) );
			}

			if ( reportForDevice || reportForTrackingAccount )
			{
				title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.categories.title" );
				switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_CATEGORIES, null, null, title ) );

				title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.sales.title" );
				switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_SALES, null, null, title ) );
			}

			title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.transactions.title" );
			switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_TRANSACTIONS, null, null, title ) );

			if ( reportForTrackingAccount )
			{
				title = I18N.translate( "n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.tab.singleReports.title" );
				switcherTabs.add( new ContentSwitcherTab( CONTENTTAB_SINGLE_REPORTS, null, null, title ) );
			}

			ContentSwitcherTab[] tabs = new ContentSwitcherTab[switcherTabs.size( )];
			switcherTabs.toArray( tabs );
			this.contentSwitcher = new ContentSwitcher( tabs );
			if ( this.contentSwitcher != null )
			{
				// After a rebuild the previously open tab is reselected by identifier; if it no
				// longer exists, the switcher keeps its own default.
				if ( m_defaultTab != null )
				{
					for ( ContentSwitcherTab tab : contentSwitcher.getCurrentTabs( ) )
					{
						if ( StringHelper.equals( tab.identifier, m_defaultTab ) )
						{
							this.contentSwitcher.switchToTab( tab );
							break;
						}
					}
				}

				this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
				this.contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
			}

			updateFooter( );
		}

		@Override
		public Promise<Void, ?> setup( )
		{
			return setupData( );
		}

		/**
		 * Loading chain: register data and order settings in parallel, then account data; then
		 * taxes together with a multi-fetch of periods and staff resource; then time slip and
		 * dependent-period accounts, or the location helper; then updateStatus and initUI; and
		 * last the sales report. The returned promise resolves only after all steps.
		 */
		public Promise<Void, ?> setupData( )
		{
			DataMap<String, String> contextState = new DataMap<String, String>( );
			// Context used to look up the order singleton settings that hold the report
			// configuration.
			contextState.set( ContextName.SUBTYPE.toString( ), OrderSubtype.SALES_ORDER_MOTO.toString( ) );

			N4PeriodViewContentController self = this;

			return Promise.all( Arrays.asList( m_registerReportData.setup( ), JobsHelper.getOrFetchOrderSingletonSettings( 5, contextState ) ) ).then( resultsList ->
			{
				// Index 1 matches the order of the list passed to Promise.all.
				OrderSingletonSettings orderSettings = (OrderSingletonSettings) resultsList.get( 1 );

				ReportConfiguration reportConfig = ( orderSettings.getReportConfiguration( ) );
				// Only an explicit TRUE enables gross values; a missing configuration means net.
				m_useGrossValues = reportConfig != null && Boolean.TRUE.equals( reportConfig.getShowSalesReportsWithGrossAmounts( ) );

				return m_accountData.setup( ).then( results ->
				{
					// Cleared so the list only holds periods found in this run.
					m_additionalCashPeriods = null;
					m_currentDeviceAccountRef = m_registerReportData.getRegisterData( ).applicationData.getDeviceAccountRef( );

					Currency currency = null;
					Account revenueAccount = m_accountData.getRevenueAccount( );
					if ( revenueAccount != null )
					{
						currency = revenueAccount.getCurrency( );
					}
					else
					{
						currency = m_registerReportData.getApplicationData( ).getOrganizationFile( ).getAccountCurrency( );
					}
					m_zero = new Money( FixedPoint6.fromInt( 0 ), currency );

					List<Promise<?, ?>> promises = new ArrayList<>( );

					promises.add( m_registerReportData.getRegisterData( ).getAllTaxesForOrg( ).then( taxes ->
					{
						m_taxes = taxes;
						return taxes;
					}, Promise.emptyFailureHandler( ) ) );

					N4MultiFetchHelper multiFetch1 = new N4MultiFetchHelper( );

					// Without a given revenue period, both periods are the accounts' current ones.
					if ( m_revenuePeriod == null )
					{
						PDORef<BookingPeriod> revenuePeriodRef = revenueAccount != null ? revenueAccount.getCurrentBookingPeriod( ) : null;
						if ( revenuePeriodRef != null )
						{
							multiFetch1.get( revenuePeriodRef, revenuePeriod ->
							{
								m_revenuePeriod = revenuePeriod;
								return null;
							} );
						}

						CashAccount cashAccount = m_accountData.getCashAccount( );
						if ( cashAccount != null )
						{
							PDORef<BookingPeriod> cashPeriodRef = cashAccount.getCurrentBookingPeriod( );
							if ( cashPeriodRef != null )
							{
								multiFetch1.get( cashPeriodRef, cashPeriod ->
								{
									m_cashPeriod = cashPeriod;
									return null;
								} );
							}
						}
					}
					else
					{
						DataList<PDORef<BookingPeriod>> dependsOn = m_revenuePeriod.getDependsOn( );
						int count = dependsOn.size( );
						// A revenue period with no dependencies uses the cash account's current
						// period, but only while it is not closed or in reconciliation; an ended
						// period then shows no cash tab or cash buttons.
						if ( count == 0 )
						{
							BookingPeriodStatusType revenuePeriodStatusType = StatusHelper.toStatusType( m_revenuePeriod.getStatus( ) );

							if ( revenuePeriodStatusType != BookingPeriodStatusType.CLOSED && revenuePeriodStatusType != BookingPeriodStatusType.IN_RECONCILIATION )
							{
								CashAccount cashAccount = m_accountData.getCashAccount( );
								if ( cashAccount != null )
								{
									PDORef<BookingPeriod> cashPeriodRef = cashAccount.getCurrentBookingPeriod( );
									if ( cashPeriodRef != null )
									{
										multiFetch1.get( cashPeriodRef, cashPeriod ->
										{
											m_cashPeriod = cashPeriod;
											return null;
										} );
									}
								}
							}
						}
						else if ( m_cashPeriod == null && count > 0 )
						{
							m_additionalCashPeriods = new ArrayList<>( );
							for ( int i = 0; i < count; ++i )
							{
								multiFetch1.get( dependsOn.get( i ), additionalCashPeriod ->
								{
									m_additionalCashPeriods.add( additionalCashPeriod );
									return null;
								} );
							}
						}
					}

					if ( m_accountData.isStaffAccount( ) )
					{
						StaffRole staffRole = m_accountData.getStaffMember( ).getStaffRole( );
						if ( staffRole != null )
						{
							PDORef<HumanResource> staffResourceRef = staffRole.getStaffResource( );
							if ( staffResourceRef != null )
							{
								multiFetch1.get( staffResourceRef, staffResource ->
								{
									m_staffResource = staffResource;
									return null;
								} );
							}
						}
					}

					promises.add( multiFetch1.fetch( ).then( response1 ->
					{
						// Location reports hand over to the location helper, whose setup result
						// ends this step; time tracking and dependent-period filtering are skipped
						// for them.
						if ( m_accountData.isLocationTrackingAccount( ) )
						{
							m_locationHelper = new N4PeriodLocationHelper( self, m_registerReportData, m_accountData, m_revenuePeriod );
							return m_locationHelper.setup( );
						}

						N4MultiFetchHelper multiFetch2 = new N4MultiFetchHelper( );

						// The slip is fetched in a nested step because its reference comes from
						// the time sheet.
						if ( m_staffResource != null && m_staffResource.getTimeTrackingPeriod( ) != null )
						{
							PDORef<TimeSheet> currentTimeSheetRef = m_staffResource.getCurrentTimeSheet( );
							if ( currentTimeSheetRef != null )
							{
								multiFetch2.get( currentTimeSheetRef, timeSheet ->
								{
									PDORef<TimeSlip> currentTimeSlipRef = timeSheet.getCurrentTimeSlip( );
									if ( currentTimeSlipRef != null )
									{
										return currentTimeSlipRef.getOrFetchObject( ).then( timeSlip ->
										{
											m_currentTimeSlip = timeSlip;
											return null;
										}, Promise.emptyFailureHandler( ) );
									}
									return null;
								} );
							}
						}

						if ( m_cashPeriod == null && m_additionalCashPeriods != null && m_additionalCashPeriods.size( ) > 0 )
						{
							for ( BookingPeriod additionalCashPeriod : m_additionalCashPeriods )
							{
								// Fetches each dependent period's account so
								// getRecordedAt().getObject() below can read it; no handler is
								// needed.
								multiFetch2.get( additionalCashPeriod.getRecordedAt( ), null );
							}
						}

						return multiFetch2.fetch( ).then( response2 ->
						{
							if ( m_additionalCashPeriods != null && m_additionalCashPeriods.size( ) > 0 )
							{
								// Iterates backwards so remove(i) never shifts an unvisited entry.
								// For example, with three periods where the middle one belongs to
								// another staff member, it is removed, the first becomes
								// m_cashPeriod and the third remains additional.
								for ( int i = m_additionalCashPeriods.size( ) - 1; i >= 0; --i )
								{
									BookingPeriod additionalCashPeriod = m_additionalCashPeriods.get( i );
									Account account = (Account) additionalCashPeriod.getRecordedAt( ).getObject( );

									boolean remove;
									if ( m_accountData.isStaffAccount( ) )
									{
										// For staff reports, only cash accounts owned by this
										// staff member count.
										if ( !( account instanceof CashAccount ) )
										{
											remove = true;
										}
										else
										{
											CashAccount cashAccount2 = (CashAccount) account;
											remove = !CompareHelper.looseEqualsDOOrRef( m_accountData.getStaffMember( ).getDOReference( false ), cashAccount2.getOwnedBy( ) );
										}
									}
									else
									{
										// Every other report keeps periods whose account is
										// recorded at the report's device.
										remove = !CompareHelper.looseEqualsDOOrRef( m_accountData.getDevice( ).getDOReference( false ), account.getRecordedAt( ) );
									}

									if ( remove )
									{
										m_additionalCashPeriods.remove( i );
									}
								}

								if ( m_additionalCashPeriods.size( ) > 0 )
								{
									// The first match becomes the cash period and leaves the list,
									// so m_additionalCashPeriods holds only the others.
									m_cashPeriod = m_additionalCashPeriods.remove( 0 );
								}
							}

							return null;
						}, Promise.emptyFailureHandler( ) );

					}, Promise.emptyFailureHandler( ) ) );

					return Promise.all( promises ).then( new N4UIControllerPromiseSuccessHandler<>( self, resultsList2 ->
					{
						// updateStatus must run before initUI because the header, tabs and
						// start-screen decisions read the time-tracking flags.
						updateStatus( );
						initUI( );

						// Same condition as the time-tracking tab in initUI, so the tab never
						// exists without its content.
						if ( m_mode == MODE_MYDAY && m_currentTimeSlip != null )
						{
							m_timeTrackingContent = new N4StaffTimeTrackingTimeSlipContent( m_currentTimeSlip, getAction( ) );
							return m_timeTrackingContent.setup( );
						}

						return null;

					} ), Promise.emptyAllAnyFailureHandler( ) );

				}, Promise.emptyFailureHandler( ) );
			}, Promise.emptyFailureHandler( ) ).then( new N4UIControllerPromiseSuccessHandler<>( self, voidResult ->
			{
				// Chained last, so the setup promise resolves only after the report fetch has
				// finished or been skipped.
				return maybeFetchSalesReport( );
			} ), Promise.emptyFailureHandler( ) );
		}

		@Override
		public Promise<Void, ?> dispose( )
		{
			// Runs the completion handler after the helper is disposed; for the summary sheet this
			// rebuilds the view beneath it.
			if ( m_locationHelper != null )
			{
				m_locationHelper.dispose( );
			}

			if ( m_completionHandler != null )
			{
				m_completionHandler.run( );
			}

			return super.dispose( );
		}

		/**
		 * Returns the content for the selected tab, creating revenue, cash and transaction
		 * contents anew and caching them for updateContents. With no tab, because initUI stopped
		 * early, it builds the start screen with message and start button.
		 */
		@Override
		public ContentViewContent getContent( ContentUICapabilities capabilities, ContentSwitcherTab selectedTab )
		{
			boolean reportForDevice = m_accountData.isDeviceAccount( );
			boolean reportForStaffMember = m_accountData.isStaffAccount( );
			boolean reportForTrackingAccount = m_accountData.isLocationTrackingAccount( );

			if ( selectedTab != null )
			{
				if ( CONTENTTAB_TIME_TRACKING.equals( selectedTab.identifier ) )
				{
					return m_timeTrackingContent;
				}
				else if ( CONTENTTAB_SALES_REPORT.equals( selectedTab.identifier ) )
				{
					// If the report fetch failed or was skipped, an error page replaces the
					// report.
					if ( m_report == null )
					{
						return createMissingReportErrorContent( );
					}

					LightDetailContent reportContent = new LightDetailContent( );
					DetailContentReportDataHandler handler = new DetailContentReportDataHandler( reportContent );

					N4SalesReportDataHelper.populateDataHandler( handler, m_report, m_useGrossValues );
					return reportContent;
				}
				else if ( CONTENTTAB_REVENUE.equals( selectedTab.identifier ) )
				{
					m_revenueContent = new N4PeriodRevenueContent( );
					m_revenueContent.setPeriodViewContentController( this );
					m_revenueContent.updateContent( m_revenuePeriod, reportForStaffMember, getZeroMoney( ) );
					return m_revenueContent;
				}
				else if ( CONTENTTAB_CASH_CONTAINER.equals( selectedTab.identifier ) )
				{
					// Logs a mismatch between account balance and open period balance
					CashAccount cashAccount = m_accountData.getCashAccount( );
					// m_cashPeriod is non-null here because initUI adds this tab only with a cash
					// period; a mismatch is only printed and the content is shown anyway.
					if ( cashAccount != null && StatusHelper.toStatusType( m_cashPeriod.getStatus( ) ) == BookingPeriodStatusType.OPEN )
					{
						Money periodAmount = m_cashPeriod.getCurrentBalance( );
						Money accountAmount = cashAccount.getBalance( );
						if ( !CompareHelper.strictOrLooseEquals( periodAmount, accountAmount, true ) )
						{
							System.out.println( "CashAccount-Balance not eqauls CurrentPeriod-Balance: cashAccountBalance=" + FormatHelper.formatMoney( accountAmount ) + "; periodBalance=" + FormatHelper.formatMoney( periodAmount ) );
						}
					}

					m_cashContent = new N4PeriodCashContent( );
					m_cashContent.setPeriodViewContentController( this );
					m_cashContent.updateContent( m_cashPeriod, m_additionalCashPeriods );
					return m_cashContent;
				}
				else if ( CONTENTTAB_CASH_AMOUNTS.equals( selectedTab.identifier ) )
				{
					m_trackingCashContent = new N4PeriodTrackingCashContent( );
					m_trackingCashContent.setPeriodViewContentController( this );
					m_trackingCashContent.updateContent( m_revenuePeriod );
					return m_trackingCashContent;
				}
				else if ( CONTENTTAB_SALES.equals( selectedTab.identifier ) )
				{
					N4SalesBookingPeriodContent salesContent = new N4SalesBookingPeriodContent( m_revenuePeriod.getDOReference( true ) );
					return salesContent;
				}
				else if ( CONTENTTAB_CATEGORIES.equals( selectedTab.identifier ) )
				{
					N4SalesCategoryBookingPeriodContent salesContent = new N4SalesCategoryBookingPeriodContent( m_revenuePeriod.getDOReference( true ) );
					return salesContent;
				}
				else if ( CONTENTTAB_TRANSACTIONS.equals( selectedTab.identifier ) )
				{
					// One template name for all transactions, keyed by the cash account reference
					// when a cash period exists.
					TemplateConfig<Transaction> templateConfig = m_cashPeriod != null //
							? new TemplateConfig<Transaction>( "TransactionInReport_" + m_cashPeriod.getRecordedAt( ).getRef( ) ) //
							: new TemplateConfig<Transaction>( "TransactionInReport" );

					m_transactionsContent = new CollectionContent<>( );

					updateTransactionsContent( );

					m_transactionsContent.displayModes = N4UIUtilities.getListCollectionDisplayModes( );

					m_transactionsContent.delegate = new CollectionContentDelegate<Transaction>( )
					{

						@Override
						public TemplateConfig<Transaction> getTemplateConfigForItem( CollectionContent<Transaction> collection, Transaction item, CollectionTemplateUseCase templateUseCase )
						{
							return templateConfig;
						}

						@Override
						public Promise<Void, ?> handleAddItem( CollectionContent<Transaction> collection, Transaction item )
						{
							// Adding items from the list is not handled; null is returned.
							return null;
						}
					};

					return m_transactionsContent;
				}
				else if ( CONTENTTAB_SINGLE_REPORTS.equals( selectedTab.identifier ) )
				{
					return new N4PeriodLocationDependingReportContent( m_locationHelper, false );
				}
			}

			String cliparg = "res://cliparts/n4applications/enforePOS/Sales/Register.png";
			String infoMessage;
			String startButtonLabel;
			boolean showStartButton = true;
			String checkUserRightFunctionId = null;

			if ( reportForStaffMember )
			{
				// For staff, the time-tracking message takes precedence over the cash and no-cash
				// messages.
				cliparg = m_timeTrackingUsed ? "res://cliparts/n4ui/TimeManagement/TimeTracking.png" : "res://cliparts/n4ui/Contacts/StaffMember.png";
				startButtonLabel = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.staffMember.start.label" );
				infoMessage = m_timeTrackingUsed ? //
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.start.message.staffMember.time" ) : //
						m_accountData.getCashAccount( ) != null && m_cashPeriod != null ? //
								I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.start.message.staffMember" ) : //
								I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.start.message.staffMember.noCash" );
			}
			else if ( reportForTrackingAccount )
			{
				TrackingAccount trackingAccount = m_accountData.getTrackingAccount( );
				// A tracking account without a current booking period needs activation, which
				// changes both label and message.
				boolean trackingAccountActive = trackingAccount != null && trackingAccount.getCurrentBookingPeriod( ) != null;

				startButtonLabel = trackingAccountActive ? //
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.start.label" ) : //
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.activate.label" );
				infoMessage = trackingAccountActive ? //
						I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.start.message.location" )
						: I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.activate.message.location" );
				cliparg = "res://cliparts/n4applications/enforePOS/Sales/POSLocationReport.png";
			}
			else
			{
				startButtonLabel = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label" );
				infoMessage = m_accountData.getCashAccount( ) != null && m_cashPeriod != null ? I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.start.message.device" )
						: I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.start.message.device.noCash" );
			}

			// A device report opened on another device shows a notice and no start button;
			// m_currentDeviceAccountRef must be set, which setupData does.
			if ( reportForDevice && !StringHelper.equals( m_accountData.getDeviceAccount( ).getID( ), m_currentDeviceAccountRef.getID( ) ) )
			{
				infoMessage = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.start.message.notFromThisDevice" );
				showStartButton = false;
			}

			// Restart mode only changes the texts; a button hidden by the device check stays
			// hidden.
			if ( m_restartMode )
			{
				startButtonLabel = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.button.restart.label" );
				infoMessage = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.message.restart" );
			}
			else if ( m_endMode )
			{
				infoMessage = I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.staffMember.end.message" );
				showStartButton = false;
			}

			if ( showStartButton )
			{
				// Staff starts need no right here, so checkFirst resolves to TRUE directly.
				if ( reportForDevice )
				{
					checkUserRightFunctionId = "functions_sales_registerReports_start_drawer";
				}
				else if ( reportForTrackingAccount )
				{
					// Set while building the start screen so a start finished elsewhere is picked
					// up through onUpdateLocationContent.
					m_isWaitingForStartLocation = true;
					checkUserRightFunctionId = "functions_sales_registerReports_start_location";
				}
			}

			Message startInfo = new Message( );
			startInfo.imageIdentifier = cliparg;
			startInfo.message = new StructuredText( infoMessage );
			startInfo.size = ItemSize5.XL;

			MessageSection messageSection = new MessageSection( );
			messageSection.messages = new Message[]{ startInfo };

			PageContent pageContent = new PageContent( );
			pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
			pageContent.addElement( messageSection );

			if ( showStartButton )
			{
				ActionSection actionSection = new ActionSection( );
				actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
				actionSection.actionSize = ItemSize3.M;

				TextButtonAction startButton = new TextButtonAction( );
				startButton.label = startButtonLabel;
				startButton.type = ActionType.PRIMARY;

				String userRightFunctionIdXY = checkUserRightFunctionId;

				startButton.onTriggered.add( new EventDelegateHandler<GenericActionBase>( )
				{
					@Override
					public void onEvent( GenericActionBase action )
					{
						// In restart mode the start button closes the period, and doClosePeriod
						// then starts a new one with the counted amount.
						if ( m_restartMode )
						{
							onClosePeriod( );
						}
						else
						{
							// The right check runs through asyncUI only when a right is required;
							// a FALSE result does nothing.
							Promise<Boolean, ?> checkFirst = userRightFunctionIdXY != null ? asyncUI.execute( ( ) -> N4ApplicationTask.impl_checkUserAccessRightsFor( getAction( ), userRightFunctionIdXY ), null ) : Promise.success( Boolean.TRUE );
							checkFirst.then( new N4UIActionPromiseSuccessHandler<>( getAction( ), result2 ->
							{
								if ( Boolean.TRUE.equals( result2 ) )
								{
									if ( reportForTrackingAccount )
									{
										onStartLocation( );
									}
									else
									{
										onStartPeriod( );
									}
								}
								return null;
							} ), Promise.emptyFailureHandler( ) );
						}
					}
				} );
				actionSection.actions = new TextButtonAction[]{ startButton };

				pageContent.addElement( actionSection );
			}

			return pageContent;
		}

		/**
		 * Red error page shown when the sales report tab is opened without report data.
		 */
		private static ContentViewContent createMissingReportErrorContent( )
		{
			Message startInfo = new Message( );
			startInfo.layout = MessageLayout.IMAGE_ABOVE;
			startInfo.statusLevel = StatusLevel.RED;
			startInfo.message = new StructuredText( "!!! MISSING REPORT DATA !!!" );

			MessageSection messageSection = new MessageSection( );
			messageSection.messages = new Message[]{ startInfo };

			PageContent pageContent = new PageContent( );
			pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
			pageContent.addElement( messageSection );
			return pageContent;
		}

		/**
		 * Queries money transfer, revenue and expense transactions booked in the revenue period,
		 * newest first; device reports are further limited to their device account. Requires a
		 * non-null revenue period.
		 */
		private void updateTransactionsContent( )
		{
			TransactionAllDeviceAccountTransactionsScope query = new TransactionAllDeviceAccountTransactionsScope( );
			query.conditionsTransactionReportType = Arrays.asList( TransactionReportType.MONEY_TRANSFER, TransactionReportType.REVENUE, TransactionReportType.EXPENSE );
			query.addSort( "transactionDate", SortOrder.DESCENDING );
			query.targetsBookingPeriod = Collections.singletonList( m_revenuePeriod.getDOReference( true ) );

			if ( m_accountData.isDeviceAccount( ) )
			{
				query.targetsDeviceAccount = Collections.singletonList( m_accountData.getDeviceAccount( ).getDOReference( true ) );
			}
			m_transactionsContent.setCollection( query );
		}

		/**
		 * Without a root it invalidates this controller in place. With a root it builds a copy
		 * that keeps the current tab and the given end mode, and swaps it in so its setup reloads
		 * everything.
		 */
		private void refreshWholeContent( boolean endMode, boolean keepPeriodsAndStatus )
		{
			// Reset so the buttons of an in-place invalidated controller work again.
			m_done = false;
			if ( this.m_rootController == null )
			{
				invalidateContent( );
			}
			else
			{
				String defaultTab = contentSwitcher != null ? contentSwitcher.getCurrentTab( ).identifier : m_defaultTab;
				N4PeriodViewContentController mainController = new N4PeriodViewContentController( this, defaultTab, keepPeriodsAndStatus );
				mainController.setEndMode( endMode );
				this.m_rootController.updateController( mainController );
			}
		}

		/**
		 * Refreshes all cached contents in place. Only the report fetch and the time-tracking
		 * update are waited for, and their failures are merged into one.
		 */
		public Promise<Void, ?> updateContents( )
		{
			List<Promise<?, ?>> promises = new ArrayList<>( );
			promises.add( maybeFetchSalesReport( ) );

			updateHeader( );

			if ( m_timeTrackingContent != null )
			{
				promises.add( m_timeTrackingContent.updateContent( m_currentTimeSlip, getAction( ) ) );
			}

			if ( m_revenueContent != null )
			{
				m_revenueContent.updateContent( );
			}

			if ( m_cashContent != null )
			{
				m_cashContent.updateContent( );
			}

			if ( m_trackingCashContent != null )
			{
				m_trackingCashContent.updateContent( );
			}

			if ( m_transactionsContent != null )
			{
				updateTransactionsContent( );
			}

			return Promise.all( promises ).then( Promise.emptyVoidSuccessHandler( ), Promise.emptyAllAnyFailureHandler( ) );
		}

		/**
		 * Refreshes both periods from storage, then updates the contents; used after cash counting
		 * and cash transactions change balances.
		 */
		private Promise<Void, ?> refreshContentData( )
		{
			N4MultiFetchHelper multiFetch = new N4MultiFetchHelper( );

			if ( m_revenuePeriod != null )
			{
				multiFetch.refresh( m_revenuePeriod, revenuePeriod ->
				{
					m_revenuePeriod = revenuePeriod;
					return null;
				} );
			}

			if ( m_cashPeriod != null )
			{
				multiFetch.refresh( m_cashPeriod, cashPeriod ->
				{
					m_cashPeriod = cashPeriod;
					return null;
				} );
			}

			return multiFetch.fetch( ).then( new N4UIControllerPromiseSuccessHandler<>( this, ignored ->
			{
				return updateContents( );

			} ), Promise.emptyFailureHandler( ) );
		}

		/**
		 * Fetches the staff sales report for the revenue period. It clears m_report first and
		 * resolves with null, without fetching, for missing data, NEW periods and accounts without
		 * a staff member.
		 */
		private Promise<Void, ?> maybeFetchSalesReport( )
		{
			m_report = null;

			if ( m_revenuePeriod == null || m_accountData == null )
			{
				return Promise.success( null );
			}

			if ( m_revenuePeriod.getStatus( ).getType( ) == BookingPeriodStatusType.NEW )
			{
				return Promise.success( null );
			}

			IndividualContact individualContact = m_accountData.getStaffMember( );

			if ( individualContact == null )
			{
				return Promise.success( null );
			}

			PDORef<IndividualContact> individualRef = individualContact.getDOReference( false );
			String individualId = individualRef.getRef( );

			String path = "graphql/salesReports/staffMember_customPeriod.graphql";
			String query = m_queryLoader.loadQuery( path );

			Map<String, Object> variables = constructSalesReportQueryVariables( m_revenuePeriod, individualId );

			// The request body is a JSON object with "query" and "variables", as a GraphQL POST
			// expects.
			Map<String, Object> postBody = new HashMap<>( );
			postBody.put( "query", query );
			postBody.put( "variables", variables );

			String body = NFON.serializeToJSONString( postBody );

			return GraphQLReporting.getReportForQuery( body ).then( result ->
			{
				// The response text is parsed into maps and lists and then converted; a failing
				// request leaves m_report null.
				Map<String, Object> responseMap = (Map<String, Object>) NFON.parse( result.primaryResult, 6 );
				m_report = convertGraphQLToSalesReport( responseMap, individualRef );

				return Promise.success( null );
			}, Promise.emptyFailureHandler( ) );
		}

		/**
		 * Converts the GraphQL data at data.salesReports.staffMember into a staff SalesReport,
		 * with all amounts in the accounting currency.
		 */
		private static SalesReport convertGraphQLToSalesReport( Map<String, Object> responseMap, PDORef<IndividualContact> contextObject )
		{
			Currency orgCurrency = N4Environment.getAccountingCurrency( );
			Object dataForContext = GraphQLHelper.get( responseMap, "data", "salesReports", "staffMember" );

			SalesReportDataForContext sr = new SalesReportDataForContext( );
			handleBaseInfo( sr, dataForContext, orgCurrency );
			handleByResourceType( sr, dataForContext, orgCurrency );
			handleByItem( sr, dataForContext, orgCurrency );

			SalesReport result = new SalesReport( );
			result.setContextType( SalesReportContextType.STAFF_MEMBER );
			result.setContextObject( contextObject );
			result.setData( sr );

			return result;
		}

		/**
		 * Total sales map to the revenue-after-refund fields; a missing field yields a null amount
		 * rather than zero.
		 */
		private static void handleBaseInfo( SalesReportDataForContext sr, Object dataForContext, Currency orgCurrency )
		{
			sr.setSalesAmountNet( toMoney( dataForContext, "salesAmountNetFP6", orgCurrency ) );
			sr.setSalesAmountGross( toMoney( dataForContext, "salesAmountGrossFP6", orgCurrency ) );
			sr.setRefundAmountNet( toMoney( dataForContext, "refundAmountNetFP6", orgCurrency ) );
			sr.setRefundAmountGross( toMoney( dataForContext, "refundAmountGrossFP6", orgCurrency ) );
			sr.setSalesDiscountNet( toMoney( dataForContext, "salesDiscountNetFP6", orgCurrency ) );
			sr.setSalesDiscountGross( toMoney( dataForContext, "salesDiscountGrossFP6", orgCurrency ) );
			sr.setSalesTotalNet( toMoney( dataForContext, "revenueAfterRefundNetFP6", orgCurrency ) );
			sr.setSalesTotalGross( toMoney( dataForContext, "revenueAfterRefundGrossFP6", orgCurrency ) );
		}

		/**
		 * Type breakdowns. Entries with unknown or missing types are skipped, and each accepted
		 * entry pushes exactly one item onto each of the three lists, so they stay aligned by
		 * index.
		 */
		private static void handleByResourceType( SalesReportDataForContext sr, Object dataForContext, Currency orgCurrency )
		{
			Object byResourceType = GraphQLHelper.get( dataForContext, "byResourceType" );
			if ( !( byResourceType instanceof List ) )
			{
				return;
			}
			List<Object> byResourceTypeList = (List<Object>) byResourceType;

			for ( Object byResourceTypeItem : byResourceTypeList )
			{
				Object rawResourceType = GraphQLHelper.get( byResourceTypeItem, "resourceType" );
				SalesItemType resourceType = toSalesItemType( rawResourceType );
				if ( resourceType == null )
				{
					continue;
				}

				SalesReportSalesAmountsForSalesItemType sa = new SalesReportSalesAmountsForSalesItemType( );
				sa.setSalesItemType( resourceType );
				sa.setSalesAmountNet( toMoney( byResourceTypeItem, "salesAmountNetFP6", orgCurrency ) );
				sa.setSalesAmountGross( toMoney( byResourceTypeItem, "salesAmountGrossFP6", orgCurrency ) );

				SalesReportRefundAmountsForSalesItemType ra = new SalesReportRefundAmountsForSalesItemType( );
				ra.setSalesItemType( resourceType );
				ra.setRefundAmountNet( toMoney( byResourceTypeItem, "refundAmountNetFP6", orgCurrency ) );
				ra.setRefundAmountGross( toMoney( byResourceTypeItem, "refundAmountGrossFP6", orgCurrency ) );

				SalesReportDiscountForSalesItemType sd = new SalesReportDiscountForSalesItemType( );
				sd.setSalesItemType( resourceType );
				sd.setSalesDiscountNet( toMoney( byResourceTypeItem, "salesDiscountNetFP6", orgCurrency ) );
				sd.setSalesDiscountGross( toMoney( byResourceTypeItem, "salesDiscountGrossFP6", orgCurrency ) );

				sr.getSalesAmountsBySalesItemType( ).push( sa );
				sr.getRefundAmountsBySalesItemType( ).push( ra );
				sr.getSalesDiscountBySalesItemType( ).push( sd );
			}
		}

		/**
		 * Top items in response order; entries without both a string name and a string ref are
		 * skipped.
		 */
		private static void handleByItem( SalesReportDataForContext sr, Object dataForContext, Currency orgCurrency )
		{
			Object byItem = GraphQLHelper.get( dataForContext, "byItem" );
			if ( !( byItem instanceof List ) )
			{
				return;
			}
			List<Object> byItemList = (List<Object>) byItem;

			for ( Object byItemItem : byItemList )
			{
				Object rawName = GraphQLHelper.get( byItemItem, "name" );
				Object rawRef = GraphQLHelper.get( byItemItem, "ref" );
				if ( !( rawName instanceof String ) || !( rawRef instanceof String ) )
				{
					continue;
				}

				String name = (String) rawName;
				String ref = (String) rawRef;

				SalesReportTopItemData d = new SalesReportTopItemData( );
				PDORef<?> topItem = toDataObjectRef( name, ref );
				d.setItem( topItem );
				d.setSalesAmountNet( toMoney( byItemItem, "salesAmountNetFP6", orgCurrency ) );
				d.setSalesAmountGross( toMoney( byItemItem, "salesAmountGrossFP6", orgCurrency ) );
				d.setSalesUnits( toQuantity( byItemItem, "salesUnits", "unitType", "unitName" ) );

				sr.getSalesItemTopN( ).push( d );
			}
		}

		/**
		 * Unknown type names make valueOf throw IllegalArgumentException, which becomes null.
		 */
		private static SalesItemType toSalesItemType( Object raw )
		{
			if ( !( raw instanceof String ) )
			{
				return null;
			}

			try
			{
				return SalesItemType.valueOf( (String) raw );
			}
			catch ( IllegalArgumentException e )
			{
				return null;
			}
		}

		/**
		 * Only Long values are accepted, and other number types give null. Dividing by ten to the
		 * sixth always terminates, so the exact divide never throws; for example 12340000 becomes
		 * 12.34.
		 */
		private static Money toMoney( Object node, String fp6PathFragment, Currency currency )
		{
			Object raw = GraphQLHelper.get( node, fp6PathFragment );
			if ( !( raw instanceof Long ) )
			{
				return null;
			}

			long fp6value = ( (Long) raw ).longValue( );
			BigDecimal valueAsBigDecimal = BigDecimal.valueOf( fp6value );
			BigDecimal realValue = valueAsBigDecimal.divide( FP6_DIVISOR );

			FixedPoint6 realFixedPoint = FixedPoint6.fromBigDecimal( realValue );

			return new Money( realFixedPoint, currency );
		}

		/**
		 * The value must arrive as a Double and both unit fields as strings, otherwise null; for
		 * example 2.5 with a unit type and name becomes a 2.5 quantity.
		 */
		private static Quantity<?> toQuantity( Object node, String valuePathFragment, String unitTypePathFragment, String unitNamePathFragment )
		{
			Object rawValue = GraphQLHelper.get( node, valuePathFragment );
			Object rawUnitType = GraphQLHelper.get( node, unitTypePathFragment );
			Object rawUnitName = GraphQLHelper.get( node, unitNamePathFragment );
			if ( !( rawValue instanceof Double ) || !( rawUnitType instanceof String ) || !( rawUnitName instanceof String ) )
			{
				return null;
			}

			BigDecimal value = BigDecimal.valueOf( ( (Double) rawValue ).doubleValue( ) );

			return SalesReportsGraphQLHelper.convertToIDLQuantity( value, (String) rawUnitType, (String) rawUnitName );
		}

		/**
		 * Builds a reference whose display info carries only the name; an IllegalArgumentException
		 * while building it yields a null item.
		 */
		private static PDORef<?> toDataObjectRef( String name, String ref )
		{
			try
			{
				Map<String, Object> displayInfoData = new HashMap<>( );
				displayInfoData.put( "name", name );
				QuantityBasedResourceDisplayInfo displayInfo = new QuantityBasedResourceDisplayInfo( displayInfoData );
				N4URI uri = new N4URI( ref );
				return new QuantityBasedResourceDORef( null, displayInfo, uri );
			}
			catch ( IllegalArgumentException e )
			{
				return null;
			}
		}

		/**
		 * Query variables for the custom period. An open period ends now, and startDate is a fixed
		 * value while the real range comes from the two date-times.
		 */
		private Map<String, Object> constructSalesReportQueryVariables( BookingPeriod revenuePeriod, String individualId )
		{
			String orgID = N4Environment.getCurrentOrganizationContext( );
			String currencyID = N4Environment.getAccountingCurrency( ).name( );
			DateTime startDateTime = revenuePeriod.getStartDate( );
			DateTime endDateTime = revenuePeriod.getClosedDate( );
			if ( endDateTime == null )
			{
				endDateTime = new DateTime( );
			}

			Map<String, Object> result = new HashMap<>( );
			result.put( "orgID", orgID );
			result.put( "currency", currencyID );
			result.put( "timePeriod", "Custom" );
			result.put( "startDateTime", startDateTime.toISOString( ) );
			result.put( "endDateTime", endDateTime.toISOString( ) );
			result.put( "startDate", "1970-01-01" );
			result.put( "staffMember", individualId );
			result.put( "itemSort", SalesReportsGraphQLHelper.getRevenueSortForFlags( false, m_useGrossValues ) );

			return result;
		}

		/**
		 * Turns a count difference into a booking command. A negative amount records a deficit of
		 * its absolute value; any other non-null amount records an overhang taxed at the
		 * organization country's standard rate. A null amount resolves with null, meaning no
		 * transaction.
		 */
		private Promise<PrimarySecondaryQueueCommand<? extends Transaction, Void>, ?> createDoBalancedTransactionCommand( Money amount )
		{
			if ( amount != null )
			{
				PDORef<DeviceAccount> deviceAccountRef = null;
				// Staff cash records carry no device account.
				if ( !m_accountData.isStaffAccount( ) )
				{
					deviceAccountRef = m_accountData.getDeviceAccount( ).getDOReference( false );
				}

				Date transactionDate = new Date( );

				Promise<PrimarySecondaryQueueCommand<? extends Transaction, Void>, ?> command;
				if ( amount.isNegative( ) )
				{
					command = N4CashTransactionCDO.createRecordDeficitTransactionCommand( //
							m_accountData.getCashAccount( ), //
							deviceAccountRef, //
							amount.negate( ), //
							null, //
							null, //
							null, //
							transactionDate );
				}
				else
				{
					// If no matching tax is found in m_taxes, the overhang is recorded without a
					// tax reference.
					Tax tax = TaxHelper.taxCategory2TaxPDOForDE( //
							TaxHelper.getPlatformStandardTaxGlobalCategoryID( N4ApplicationData.getInstance( ).getOrganizationCountry( ) ), //
							transactionDate, m_taxes );

					command = N4CashTransactionCDO.createRecordOverhangTransactionCommand( //
							m_accountData.getCashAccount( ), //
							deviceAccountRef, //
							amount, //
							null, //
							null, //
							tax != null ? tax.getDOReference( false ) : null, //
							transactionDate );
				}

				return command;
			}

			return Promise.when( null );
		}

		/**
		 * Opens the drawer when the container is a drawer and the report's device is this device,
		 * then presents the counting popup. That is denomination counting when the currency has
		 * split data, and a plain amount entry otherwise. The confirm handler receives the result.
		 */
		private void handleCountCash( N4CountingHelper.CountMode mode, boolean balanceAdjustment, Money balanceAmount, DataList<CountingProtocolEntry> lastCountingProtocolEntries, N4CountingHelper.ConfirmHandler confirmHandler )
		{
			CashAccount cashAccount = m_accountData.getCashAccount( );
			if ( cashAccount == null )
			{
				return;
			}

			CashContainerType cashContainerType = cashAccount.getContainerType( );
			boolean reportForStaffMember = m_accountData.isStaffAccount( );
			if ( cashContainerType == null || cashContainerType == CashContainerType.NONE || cashContainerType == CashContainerType.CASH_DRAWER )
			{
				if ( m_accountData.getDeviceAccount( ) != null && StringHelper.equals( m_accountData.getDeviceAccount( ).getID( ), m_currentDeviceAccountRef.getID( ) ) )
				{
					openCashRegister( reportForStaffMember ? m_accountData.getStaffMember( ) : null, getAction( ) );
				}
			}

			Currency currency = cashAccount.getCurrency( );
			CurrencySplitData[] currencyData = CurrencySplitData.getCurrencyData( currency );

			if ( currencyData != null )
			{
				// Every count except a balance adjustment uses the opening point; adjustments use
				// it unless the location explicitly sets preset denominations to FALSE.
				boolean useOpeningPoint = !balanceAdjustment || !Boolean.FALSE.equals( m_registerReportData.getCurrentServiceLocation( ).getPresetDenominationsForLateCashDrawing( ) );
				N4CashCountingController cashCountingController = new N4CashCountingController( //
						m_registerReportData.getShowExpectedCashAmount( ), //
						mode, //
						balanceAdjustment, //
						useOpeningPoint, //
						balanceAmount, //
						currency, //
						currencyData, //
						lastCountingProtocolEntries, //
						confirmHandler );
				getAction( ).getNavigation( ).presentAsPopup( cashCountingController, LayerSize.XL, false );
			}
			else
			{
				PDORef<Document> identityImageRef;
				String staffMemberIcon;
				String contactName;
				if ( reportForStaffMember )
				{
					IndividualContact staffMember = m_accountData.getStaffMember( );
					contactName = N4CoreHelper.nameFromDataObject( staffMember );
					identityImageRef = N4TemplateConversionHelper.getIdentitiyImage( staffMember );

					staffMemberIcon = "staffmember";
				}
				else
				{
					Device2 device2 = m_accountData.getDevice( );
					contactName = device2.getName( );
					identityImageRef = null;

					staffMemberIcon = Device2TemplateConvertAPI.getIconForDeviceType( device2.getDeviceType( ) );
				}

				String cashContainerTypeName = getCashContainerTypeName( reportForStaffMember, cashAccount );

				N4ManualCashCountingController manualCashCountingController = new N4ManualCashCountingController( //
						m_registerReportData.getShowExpectedCashAmount( ), //
						mode, //
						balanceAdjustment, //
						balanceAmount, //
						currency, //
						confirmHandler, //
						identityImageRef, staffMemberIcon, contactName, cashContainerTypeName );

				getAction( ).getNavigation( ).presentAsPopup( manualCashCountingController, LayerSize.S, false );
			}
		}

		/**
		 * Returns the latest counting protocol. Late drawing always gets it. If bookings followed
		 * the count, it is kept only when its total equals the current balance and it recorded a
		 * different expected amount. For example, counted 100 with 90 expected, then bookings,
		 * balance 100, returns it; balance 120 returns null.
		 */
		public final static CountingProtocol getLastCountingProtocolFromPeriod( BookingPeriod cashPeriod, Money balanceAmount, boolean forLateCashDrawing )
		{
			if ( cashPeriod != null )
			{
				DataList<CountingProtocol> countedBalances = cashPeriod.getCountedBalances( );
				if ( countedBalances.size( ) > 0 )
				{
					CountingProtocol startCountingProtocol = countedBalances.get( countedBalances.size( ) - 1 );

					if ( forLateCashDrawing )
					{
						return startCountingProtocol;
					}
					DateTime lastBookingDate = cashPeriod.getLastBookingDate( );

					DateTime startCountingDate = startCountingProtocol.getCountedOn( );
					// A period without a last booking date counts as not booked after the count.
					boolean bookedAfterCounting = lastBookingDate != null && startCountingDate.compareTo( lastBookingDate ) < 0;

					if ( bookedAfterCounting )
					{
						if ( !CompareHelper.strictOrLooseEquals( startCountingProtocol.getTotal( ), balanceAmount, true ) )
						{
							return null;
						}

						Money expectedAmount = startCountingProtocol.getExpectedAmount( );
						if ( expectedAmount == null || CompareHelper.strictOrLooseEquals( expectedAmount, startCountingProtocol.getTotal( ), true ) )
						{
							return null;
						}
					}

					return startCountingProtocol;
				}
			}

			return null;
		}

		/**
		 * Looks at the newest ended period of the cash account by start date; only if that one is
		 * closed is its protocol checked, while a newest period in reconciliation yields null.
		 */
		private static Promise<CountingProtocol, ?> getPreviousCountingProtocol( CashAccount cashAccount, Money balanceAmount )
		{
			BookingPeriodAllBookingPeriodsScope query = new BookingPeriodAllBookingPeriodsScope( );

			query.targetsRecordedAt = Collections.singletonList( cashAccount.getDOReference( true ) );

			query.conditionsStatusType = Arrays.asList( BookingPeriodStatusType.IN_RECONCILIATION, BookingPeriodStatusType.CLOSED );
			query.addSort( "startDate", SortOrder.DESCENDING );
			DataSource<BookingPeriod> ds = query.createDataSource( );

			ds.observe( false );
			ds.setBlockSize( 1 );
			return ds.fetchRange( 0, 1 ).then( results ->
			{
				DataSource resultSource = results.source;

				for ( long i = 0; i < resultSource.getNumberOfItems( ); ++i )
				{
					BookingPeriod bookingPeriod = (BookingPeriod) resultSource.get( i );
					if ( bookingPeriod != null && BookingPeriodStatusType.CLOSED == StatusHelper.toStatusType( bookingPeriod.getStatus( ) ) )
					{
						return getLastCountingProtocolFromPeriod( bookingPeriod, balanceAmount, false );
					}
				}

				return null;
			}, Promise.emptyFailureHandler( ) );
		}

		/**
		 * Entries used to prefill counting. If the expected amount is hidden and the opening point
		 * is used, there is no prefill. Otherwise the current cash period's counts are used, or
		 * the previous closed period's counts when the current one has none.
		 */
		private Promise<DataList<CountingProtocolEntry>, ?> getLastCountingProtocolEntries( boolean useOpeningPoint )
		{
			if ( useOpeningPoint && !m_registerReportData.getShowExpectedCashAmount( ) )
			{
				return Promise.success( null );
			}

			if ( m_cashPeriod != null )
			{
				Promise<CountingProtocol, ?> helpLastCountingProtocolFromPeriod;
				if ( m_cashPeriod.getCountedBalances( ).size( ) > 0 )
				{
					helpLastCountingProtocolFromPeriod = Promise.when( getLastCountingProtocolFromPeriod( m_cashPeriod, m_cashPeriod.getCurrentBalance( ), false ) );
				}
				else
				{
					helpLastCountingProtocolFromPeriod = getPreviousCountingProtocol( m_accountData.getCashAccount( ), m_cashPeriod.getCurrentBalance( ) );
				}
				return helpLastCountingProtocolFromPeriod.then( result ->
				{
					DataList<CountingProtocolEntry> entries = null;

					if ( result != null )
					{
						entries = result.getEntries( );
					}

					return entries;
				}, Promise.emptyFailureHandler( ) );
			}

			return Promise.when( null );
		}

		/**
		 * Opens the tracking account's booking period if the user holds the start right; a denial
		 * or any failure becomes a failure carrying the not-started message.
		 */
		private Promise<Void, ?> checkStartTrackingAccountPeriod( TrackingAccount trackingAccount )
		{
			String userRightFunctionIdStartPeriod = "functions_sales_registerReports_start_location";
			return N4ApplicationTask.impl_checkUserAccessRightsFor( getAction( ), userRightFunctionIdStartPeriod ).then( result ->
			{
				if ( Boolean.TRUE.equals( result ) )
				{

					SecondaryBatchQueueCommand<Void, Void> openBookingPeriodCommand = trackingAccount.getOpenBookingPeriodCommand( null );
					return CommandExecutor.executeCommand( openBookingPeriodCommand ).then( voidResult ->
					{
						return null;
					}, Promise.emptyFailureHandler( ) );

				}
				else
				{
					return Promise.failure( new AsyncFailureInfo( I18N.translate( "n4.applications.enforePOS.reports.controller.error.trackingAccountNotStarted.message" ) ) );
				}
			}, error ->
			{
				return Promise.failure( //
						new AsyncFailureInfo( I18N.translate( "n4.applications.enforePOS.reports.controller.error.trackingAccountNotStarted.message" ) ) );
			} );
		}

		/**
		 * Resolves the location's open tracking period. It takes the current sales channel for the
		 * current location, or else the first active internal channel by name. It refreshes the
		 * tracking account and its current period, starts that period when it is not OPEN, and
		 * resolves with null when any link is missing.
		 */
		private Promise<PDORef<BookingPeriod>, ?> getTrackingAccountPeriod( PDORef<ServiceLocation> locationRef )
		{
			Promise<SalesChannel, ?> getSalesChannel;

			if ( CompareHelper.looseEqualsDOOrRef( locationRef, m_registerReportData.getCurrentServiceLocation( ) ) )
			{
				getSalesChannel = Promise.success( m_registerReportData.getCurrentSalesChannel( ) );
			}
			else
			{
				InternalSalesChannelAllInternalSalesChannelsScope query = new InternalSalesChannelAllInternalSalesChannelsScope( );
				query.objectState = Collections.singletonList( ObjectState.ACTIVE );
				query.conditionsLocations = Collections.singletonList( locationRef );
				query.addSort( "name" );

				getSalesChannel = query.createDataSource( ).fetchAll( ).then( ds ->
				{
					for ( long i = 0, l = ds.getNumberOfItems( ); i < l; ++i )
					{
						InternalSalesChannel salesChannel = ds.get( i );
						if ( salesChannel != null )
						{
							return salesChannel;
						}
					}
					return null;
				}, Promise.emptyFailureHandler( ) );
			}

			return getSalesChannel.then( salesChannel ->
			{
				PDORef<TrackingAccount> trackingAccountRef = salesChannel != null ? salesChannel.getSalesChannelTrackingAccount( ) : null;
				if ( trackingAccountRef == null )
				{
					return null;
				}

				Promise<TrackingAccount, ?> helpStartTrackingAccountPeriod;

				TrackingAccount trackingAccount = trackingAccountRef.getObject( );
				if ( trackingAccount != null )
				{
					String uriString = trackingAccountRef.getTargetURI( ).toString( );
					MultiFetchObjectInfo fo = new MultiFetchObjectInfo( uriString );
					fo.setHaveRevision( trackingAccount.getRevision( ) );
					fo.setHaveMinorRevision( trackingAccount.getMinorRevision( ) );

					helpStartTrackingAccountPeriod = MultiFetch.fetchObjects( new DataList<MultiFetchObjectInfo>( fo ) ).then( response ->
					{
						DataMap<String, TrackingAccount> map = (DataMap<String, TrackingAccount>) response.primaryResult;
						// Asking with the known revision returns one entry when a newer copy
						// exists, which is applied with refreshFromRead; otherwise the cached
						// object is used.
						if ( 1 == map.size( ) )
						{
							TrackingAccount trackingAccount2 = map.get( uriString );
							PersistenceCoordinator.refreshFromRead( trackingAccount2 );
							return trackingAccount2;
						}

						return trackingAccount;
					}, Promise.emptyFailureHandler( ) );
				}
				else
				{
					helpStartTrackingAccountPeriod = trackingAccountRef.getOrFetchObject( );
				}

				return helpStartTrackingAccountPeriod.then( trackingAccount2 ->
				{
					// Only accounts with booking periods explicitly enabled have a period to
					// resolve.
					if ( Boolean.TRUE.equals( trackingAccount2.getUseBookingPeriods( ) ) )
					{
						PDORef<BookingPeriod> bookingPeriodRef = trackingAccount2.getCurrentBookingPeriod( );
						if ( bookingPeriodRef != null )
						{
							BookingPeriod bookingPeriod = bookingPeriodRef.getObject( );

							Promise<BookingPeriod, ?> getBookingPeriod;
							if ( bookingPeriod != null )
							{
								String uriString = bookingPeriodRef.getTargetURI( ).toString( );
								MultiFetchObjectInfo fo = new MultiFetchObjectInfo( uriString );
								fo.setHaveRevision( bookingPeriod.getRevision( ) );
								fo.setHaveMinorRevision( bookingPeriod.getMinorRevision( ) );

								getBookingPeriod = MultiFetch.fetchObjects( new DataList<MultiFetchObjectInfo>( fo ) ).then( response ->
								{
									DataMap<String, BookingPeriod> map = (DataMap<String, BookingPeriod>) response.primaryResult;
									if ( 1 == map.size( ) )
									{
										BookingPeriod bookingPeriod2 = map.get( uriString );
										PersistenceCoordinator.refreshFromRead( bookingPeriod2 );
										return bookingPeriod2;
									}

									return bookingPeriod;
								}, Promise.emptyFailureHandler( ) );
							}
							else
							{
								getBookingPeriod = bookingPeriodRef.getOrFetchObject( );
							}

							return getBookingPeriod.then( (Promise.SuccessHandler<BookingPeriod>) foundBookingPeriod ->
							{
								BookingPeriodStatusType foundBookingPeriodStatus = StatusHelper.toStatusType( foundBookingPeriod.getStatus( ) );
								// A current period that is not OPEN is started first, and the
								// account's new current period is returned.
								if ( BookingPeriodStatusType.OPEN != foundBookingPeriodStatus )
								{
									return checkStartTrackingAccountPeriod( trackingAccount2 ).then( voidResult1 ->
									{
										return trackingAccount2.getCurrentBookingPeriod( );
									}, Promise.emptyFailureHandler( ) );
								}

								return foundBookingPeriod.getDOReference( false );
							}, Promise.emptyFailureHandler( ) );
						}
					}

					return null;
				}, Promise.emptyFailureHandler( ) );
			}, Promise.emptyFailureHandler( ) );
		}

		/**
		 * Opens the cash period and, as its secondary command, the revenue period in one
		 * execution, both linked to the location's tracking period.
		 */
		private Promise<Void, ?> openCashAccountPeriod( CashAccount cashAccount, Money amount, DataList<CountingProtocolEntry> countingProtocolList )
		{
			return getTrackingAccountPeriod( cashAccount.getServiceLocation( ) ).then( bookingPeriodRef ->
			{
				SecondaryBatchQueueCommand<Void, Void> openBookingPeriodCommand = m_accountData.getRevenueAccount( ).getOpenBookingPeriodCommand( bookingPeriodRef );
				PrimarySecondaryBatchQueueCommand<Void, Void> openCurrentBookingPeriodCommand = cashAccount.getOpenCurrentBookingPeriodCommand( amount, countingProtocolList, bookingPeriodRef );
				openCurrentBookingPeriodCommand.addSecondaryCommand( openBookingPeriodCommand );

				return CommandExecutor.executeCommand( openCurrentBookingPeriodCommand ).then( voidResult ->
				{
					return null;
				}, Promise.emptyFailureHandler( ) );
			}, Promise.emptyFailureHandler( ) );
		}

		/**
		 * Start chain: begin the working day if tracking is unused so far, enable booking periods
		 * for a staff account without a revenue period, open periods, then run the optional
		 * balance transaction. On success it marks done and replaces the view with the restart
		 * controller or rebuilds it after 75 ms.
		 */
		private Promise<Void, ?> doStartPeriod( PrimarySecondaryQueueCommand<? extends Transaction, Void> transactionCommand, Money amount, DataList<CountingProtocolEntry> countingProtocolList )
		{
			Promise<Void, ?> promise = Promise.when( null );

			if ( m_timeTrackingUsed && !m_timeTrackingRunning && m_staffResource != null )
			{
				promise = promise.then( result ->
				{
					return CommandExecutor.executeCommand( m_staffResource.getStartWorkingDayCommand( ) );

				}, Promise.emptyFailureHandler( ) );
			}

			if ( m_revenuePeriod == null )
			{
				CreditorAccount staffAccount = m_accountData.getStaffAccount( );
				if ( staffAccount != null )
				{
					promise = promise.then( result ->
					{
						return CommandExecutor.executeCommand( staffAccount.getEnableBookingPeriodsCommand( Boolean.TRUE ) ).then( commandResult -> null, Promise.emptyFailureHandler( ) );
					}, Promise.emptyFailureHandler( ) );
				}
			}

			Promise<Void, ?> promise2 = promise.then( arg ->
			{
				CashAccount cashAccount = m_accountData.getCashAccount( );
				// Without cash, only a NEW revenue period is opened, and device accounts link it
				// to their location's tracking period.
				if ( cashAccount == null || m_cashPeriod == null )
				{

					if ( m_revenuePeriod != null && m_revenuePeriod.getStatus( ).getType( ) == BookingPeriodStatusType.NEW )
					{
						Account revenueAccount = m_accountData.getRevenueAccount( );

						Promise<PDORef<BookingPeriod>, ?> getTrackingAccountPeriod = revenueAccount instanceof DeviceAccount ? getTrackingAccountPeriod( ( (DeviceAccount) revenueAccount ).getServiceLocation( ) ) //
								: Promise.success( null );

						return getTrackingAccountPeriod.then( bookingPeriodRef ->
						{
							return CommandExecutor.executeCommand( revenueAccount.getOpenBookingPeriodCommand( bookingPeriodRef ) ).then( voidResult2 ->
							{
								return null;
							}, Promise.emptyFailureHandler( ) );
						}, Promise.emptyFailureHandler( ) );
					}

					return null;
				}

				if ( m_accountData.isStaffAccount( ) )
				{
					PDORef<ServiceLocation> staffLocationRef = cashAccount.getServiceLocation( );
					ServiceLocationDORef currentLocationRef = m_registerReportData.getCurrentServiceLocation( ).getServiceLocationDOReference( false );
					// A staff cash account is first moved to the current location when it is
					// elsewhere, then opened.
					if ( !CompareHelper.strictOrLooseEquals( currentLocationRef, staffLocationRef, false ) )
					{
						return CommandExecutor.executeCommand( cashAccount.getSetServiceLocationCommand( currentLocationRef ) ).then( voidResult ->
						{
							return openCashAccountPeriod( cashAccount, amount, countingProtocolList );
						}, Promise.emptyFailureHandler( ) );
					}
				}

				return openCashAccountPeriod( cashAccount, amount, countingProtocolList );
			}, Promise.emptyFailureHandler( ) );

			// The balance transaction runs only after the periods have been opened.
			if ( transactionCommand != null )
			{
				promise2 = promise2.then( result ->
				{
					return CommandExecutor.executeCommand( transactionCommand );
				}, Promise.emptyFailureHandler( ) );
			}

			return promise2.then( new N4UIControllerPromiseSuccessHandler<Void, Void>( this, result ->
			{
				m_done = true;

				if ( m_restartController != null )
				{
					impl_postCallbackDelayed( ( ) -> getUIStack( ).replace( m_restartController ), 75L );
				}
				else
				{
					impl_postCallbackDelayed( ( ) -> refreshWholeContent( false, false ), 75L );
				}

				return null;
			} ), Promise.emptyFailureHandler( ) );
		}

		/**
		 * Starts a period, counting cash first when a cash period holds a non-zero balance. A
		 * count difference asks the user: STORE books it and starts, COUNT returns to counting,
		 * anything else starts without booking. The handler's Boolean is handed back to the
		 * counting controller.
		 */
		private void onStartPeriod( )
		{
			if ( m_done )
			{
				return;
			}

			if ( m_accountData.getCashAccount( ) != null && m_cashPeriod != null )
			{
				// Ask for the counted cash amount
				Money cashPeriodAmount = m_cashPeriod.getCurrentBalance( );
				if ( Money.isNotZero( cashPeriodAmount ) )
				{
					asyncUI.execute( ( ) -> getLastCountingProtocolEntries( true ), null ).then( new N4UIControllerPromiseSuccessHandler<DataList<CountingProtocolEntry>, Void>( this, lastCountingProtocolEntries ->
					{
						boolean balanceAdjustment = false;
						handleCountCash( N4CountingHelper.CountMode.START, balanceAdjustment, cashPeriodAmount, lastCountingProtocolEntries, ( countedAmount, countingProtocolList, transactionData ) ->
						{
							Money balance = Money.subtractFrom( cashPeriodAmount, countedAmount );
							if ( Money.isNotZero( balance ) )
							{
								return N4CountingHelper.askForBalance( getAction( ), N4CountingHelper.CountMode.START, m_registerReportData.getCurrentServiceLocation( ), countedAmount, cashPeriodAmount, balance ).then( result ->
								{
									if ( result == N4CountingHelper.BalanceResult.STORE )
									{
										return createDoBalancedTransactionCommand( balance ).then( transactionCommand ->
										{
											return doStartPeriod( transactionCommand, countedAmount, countingProtocolList ).then( voidResult2 ->
											{
												return Boolean.TRUE;
											}, Promise.emptyFailureHandler( ) );
										}, Promise.emptyFailureHandler( ) );
									}
									else if ( result == N4CountingHelper.BalanceResult.COUNT )
									{
										return Boolean.FALSE;// Enforce manual counting
									}

									return doStartPeriod( null, countedAmount, countingProtocolList ).then( voidResult3 ->
									{
										return Boolean.TRUE;
									}, Promise.emptyFailureHandler( ) );
								}, Promise.emptyFailureHandler( ) );
							}
							else
							{
								return doStartPeriod( null, countedAmount, countingProtocolList ).then( voidResult4 ->
								{
									return Boolean.TRUE;
								}, Promise.emptyFailureHandler( ) );
							}
						} );
						return null;
					} ), Promise.emptyFailureHandler( ) );
					return;
				}

			}

			// No cash or a zero balance starts at once, with the current balance (null without a
			// cash period) and no protocol.
			Money cashPeriodAmount = m_cashPeriod != null ? m_cashPeriod.getCurrentBalance( ) : null;
			asyncUI.execute( ( ) -> doStartPeriod( null, cashPeriodAmount, null ), null );
		}

		/**
		 * Closes periods in one command chain. An out-of-sync cash account that cannot apply its
		 * changes is refreshed and the call retried. The balance transaction always runs first,
		 * then one composed close command. In restart mode a new period is started afterwards;
		 * otherwise the summary is shown.
		 */
		private Promise<Void, ?> doClosePeriod( boolean ignoreBalance, PrimarySecondaryQueueCommand<? extends Transaction, Void> transactionCommand, Money amount, DataList<CountingProtocolEntry> countingProtocolList )
		{
			CashAccount cashAccount = m_accountData.getCashAccount( );

			Command cashCommand = null;
			PrimarySecondaryBatchQueueCommand<Void, Void> closeCurrentBookingPeriodCommand = null;

			if ( cashAccount != null )
			{
				if ( cashAccount.isOutOfSync( ) && !cashAccount.tryApplySyncChanges( ) )
				{
					return cashAccount.refresh( ).then( object ->
					{
						return doClosePeriod( ignoreBalance, transactionCommand, amount, countingProtocolList );
					}, Promise.emptyFailureHandler( ) );
				}

				if ( m_cashPeriod != null )
				{
					// ignoreBalance stops the cash period instead of closing it.
					if ( ignoreBalance )
					{
						cashCommand = cashAccount.getStopCurrentBookingPeriodCommand( amount, countingProtocolList );
					}
					else
					{
						closeCurrentBookingPeriodCommand = cashAccount.getCloseCurrentBookingPeriodCommand( amount, countingProtocolList );
					}
				}
			}

			SecondaryBatchQueueCommand<CloseBookingPeriodResult, Void> closeBookingPeriodCommand = m_accountData.getRevenueAccount( ).getCloseBookingPeriodCommand( null, null, null, null, false );

			PrimaryBatchQueueCommand<Void, Void> closeWorkingDayCommand = null;
			if ( m_timeTrackingUsed && m_timeTrackingRunning && m_staffResource != null )
			{
				closeWorkingDayCommand = m_staffResource.getCloseWorkingDayCommand( );
			}

			Promise<?, ?> promise;
			if ( transactionCommand != null )
			{
				promise = CommandExecutor.executeCommand( transactionCommand );
			}
			else
			{
				promise = Promise.when( null );
			}

			Command closeCommand;
			// Closing cash: the revenue close is its secondary, and an optional working-day close
			// wraps both as primary.
			if ( closeCurrentBookingPeriodCommand != null )
			{
				closeCurrentBookingPeriodCommand.addSecondaryCommand( closeBookingPeriodCommand );
				if ( closeWorkingDayCommand == null )
				{
					closeCommand = closeCurrentBookingPeriodCommand;
				}
				else
				{
					closeWorkingDayCommand.addSecondaryCommand( closeCurrentBookingPeriodCommand );
					closeCommand = closeWorkingDayCommand;
				}
			}
			else if ( cashCommand != null )
			{
				// Stopping cash: the working-day close runs separately before the stop, and the
				// revenue close command is not attached in this branch.
				if ( closeWorkingDayCommand != null )
				{
					PrimaryBatchQueueCommand<Void, Void> workingDayCommand = closeWorkingDayCommand;
					promise = promise.then( result ->
					{
						return CommandExecutor.executeCommand( workingDayCommand );
					}, Promise.emptyFailureHandler( ) );
				}
				closeCommand = cashCommand;
			}
			else if ( closeWorkingDayCommand == null )
			{
				closeCommand = closeBookingPeriodCommand;
			}
			else
			{
				closeWorkingDayCommand.addSecondaryCommand( closeBookingPeriodCommand );
				closeCommand = closeWorkingDayCommand;
			}

			Promise<Void, ?> promise2 = promise.then( result ->
			{
				// the close's command result is not this chain's (Void) value, which the handlers below take
				return CommandExecutor.executeCommand( closeCommand ).then( commandResult -> null, Promise.emptyFailureHandler( ) );

			}, Promise.emptyFailureHandler( ) );

			// The restart flow starts again with the counted amount; an OBJECT_LOCKED command
			// error triggers one more start attempt, and other errors are returned from the
			// handler.
			if ( m_restartMode )
			{
				// Start new period to store new cash amount

				return promise2.then( result ->
				{
					return doStartPeriod( null, amount, countingProtocolList ).then( voidResult2 ->
					{
						return voidResult2;

					}, error ->
					{
						if ( error instanceof CommandError )
						{
							CommandError commandError = (CommandError) error;
							if ( commandError.getCode( ) == ErrorCode.OBJECT_LOCKED )
							{
								return doStartPeriod( null, amount, countingProtocolList );
							}
						}

						return error;
					} );
				}, Promise.emptyFailureHandler( ) );
			}
			else
			{
				N4PeriodViewContentController controller = this;
				return promise2.then( result ->
				{
					// A close with a counting protocol later enables late drawing in the summary.
					m_endWithCounting = countingProtocolList != null;

					m_done = true;

					controller.impl_postCallbackDelayed( ( ) -> implShowSummaryAndRefreshContent( controller ), 75L );

					return null;
				}, Promise.emptyFailureHandler( ) );
			}
		}

		/**
		 * In MODE_MYDAY the view is rebuilt after 125 ms. Otherwise a copy keeping the closed
		 * periods becomes a detached summary with a new title. It replaces the whole stack, or is
		 * presented as a sheet whose disposal rebuilds this view.
		 */
		private void implShowSummaryAndRefreshContent( N4PeriodViewContentController controller )
		{
			if ( m_mode == MODE_MYDAY )
			{
				impl_postCallbackDelayed( ( ) -> refreshWholeContent( false, false ), 125L );
			}
			else
			{
				String defaultTab = contentSwitcher != null ? contentSwitcher.getCurrentTab( ).identifier : m_defaultTab;
				N4PeriodViewContentController mainController = new N4PeriodViewContentController( controller, defaultTab, true );
				mainController.setMode( MODE_TODAY_SUMMARY );
				mainController.resetRootController( );
				mainController.setTitle( null );// In order to create a new one
				if ( m_showSummaryInSameView )
				{
					controller.getUIStack( ).replaceAll( mainController );
				}
				else
				{
					mainController.setCompletionHandler( ( ) ->
					{
						refreshWholeContent( false, false );
					} );

					controller.getAction( ).getNavigation( ).presentAsSheet( mainController );
				}
			}
		}

		/**
		 * A negative expected balance must be resolved first. Choosing count resolves TRUE and
		 * continues closing; any other answer opens a cash transaction and resolves FALSE, which
		 * stops the close.
		 */
		private Promise<Boolean, ?> checkCashBalance( Money cashPeriodAmount )
		{
			if ( cashPeriodAmount.isNegative( ) )
			{
				PopupAlertActions actions = PopupAlertActions.impl_getActions( //
						null, I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.negativeBalance.transaction" ), "transaction", //
						null, I18N.translate( "n4.applications.enforePOS.registerReports.controller.periodViewController.negativeBalance.count" ), "count" //
				);

				return PopupAlert.createWithMessage( I18N.translateWithParams( "n4.applications.enforePOS.registerReports.controller.periodViewController.negativeBalance.message", I18N.asParameterMap( "amount", FormatHelper.formatMoney( cashPeriodAmount ) ) ), actions ) //
						.present( getAction( ) ).then( ( action ) ->
						{
							if ( "count".equals( action ) )
							{
								return true;
							}
							else
							{
								onAddCashTransaction( );
								return false;
							}
						}, Promise.emptyFailureHandler( ) );
			}

			return Promise.when( Boolean.TRUE );
		}

		/**
		 * End-of-period count. Without the close right the balance is ignored. With it, a
		 * difference on a child period without the remote right is also ignored; otherwise the
		 * user decides. STORE books and closes, COUNT recounts, other answers with a protocol may
		 * record just the count, and the period stays open.
		 */
		private void handleClosePeriodCashCount( CashAccount cashAccount, Money cashPeriodAmount, DataList<CountingProtocolEntry> lastCountingProtocolEntries )
		{
			handleCountCash( N4CountingHelper.CountMode.END, false, cashPeriodAmount, lastCountingProtocolEntries, ( countedAmount, countingProtocolList, transactionData ) ->
			{
				String userRightFunctionIdCloseOrCountCash = m_accountData.isDeviceAccount( ) ? "functions_sales_registerReports_complete_drawer" : "functions_sales_registerReports_complete_staff_member";
				boolean checkStoreTransaction = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdCloseOrCountCash );

				String userRightFunctionIdRemoteClosePeriod = "functions_sales_registerReports_complete_location";
				boolean remoteClosePeriod = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( userRightFunctionIdRemoteClosePeriod );

				// m_cashPeriod is non-null here because onClosePeriod only reaches this with a
				// cash period.
				PDORef<BookingPeriod> parentPeriodRef = m_cashPeriod.getParentPeriod( );
				boolean isChildPeriod = parentPeriodRef != null;

				Money balance = Money.subtractFrom( cashPeriodAmount, countedAmount );

				boolean ignoreBalance = !checkStoreTransaction;
				if ( !ignoreBalance && Money.isNotZero( balance ) )
				{
					if ( !remoteClosePeriod && isChildPeriod )
					{
						ignoreBalance = true;
					}
					else
					{
						return N4CountingHelper.askForBalance( getAction( ), N4CountingHelper.CountMode.END, m_registerReportData.getCurrentServiceLocation( ), countedAmount, cashPeriodAmount, balance ).then( result ->
						{
							if ( result == N4CountingHelper.BalanceResult.STORE )
							{
								return createDoBalancedTransactionCommand( balance ).then( transactionCommand ->
								{
									boolean ignoreBalance2 = false;
									return doClosePeriod( ignoreBalance2, transactionCommand, countedAmount, countingProtocolList ).then( voidResult2 ->
									{
										return Boolean.TRUE;
									}, Promise.emptyFailureHandler( ) );
								}, Promise.emptyFailureHandler( ) );
							}
							else if ( result == N4CountingHelper.BalanceResult.COUNT )
							{
								return Boolean.FALSE;// Enforce manual counting

							}
							else if ( countingProtocolList != null )
							{
								// Recording only the count leaves the period open, refreshes the
								// data and reports the count as accepted.
								return N4CountingHelper.askStoreWhenNotBalancedAtClose( getAction( ) ).then( response ->
								{
									if ( Boolean.TRUE.equals( response ) )
									{
										PrimaryBatchQueueCommand recordMoneyCountingCommand = cashAccount.getRecordMoneyCountingCommand( countingProtocolList );
										return CommandExecutor.executeCommand( recordMoneyCountingCommand ).then( voidResult2 ->
										{
											return refreshContentData( ).then( voidResult3 ->
											{
												return Boolean.TRUE;
											}, Promise.emptyFailureHandler( ) );
										}, Promise.emptyFailureHandler( ) );
									}
									else
									{
										return Boolean.FALSE;
									}
								}, Promise.emptyFailureHandler( ) );
							}

							return Boolean.FALSE;
						}, Promise.emptyFailureHandler( ) );
					}
				}

				Promise<Void, ?> promise3 = doClosePeriod( ignoreBalance, null, countedAmount, countingProtocolList );
				return promise3.then( voidResult4 ->
				{
					return Boolean.TRUE;
				}, Promise.emptyFailureHandler( ) );

			} );
		}

		/**
		 * Closes the period, counting cash first when a cash period holds a non-zero balance;
		 * otherwise it closes directly with the balance, or null, and no protocol.
		 */
		private void onClosePeriod( )
		{
			if ( m_done )
			{
				return;
			}

			CashAccount cashAccount = m_accountData.getCashAccount( );
			if ( cashAccount != null )
			{
				if ( m_cashPeriod != null )
				{
					Money cashPeriodAmount = m_cashPeriod.getCurrentBalance( );
					if ( Money.isNotZero( cashPeriodAmount ) )
					{
						N4PeriodViewContentController controller = this;
						asyncUI.execute( ( ) ->
						{
							return checkCashBalance( cashPeriodAmount ).then( result ->
							{
								if ( Boolean.FALSE.equals( result ) )
								{
									return null;
								}

								return getLastCountingProtocolEntries( true ).then( new N4UIControllerPromiseSuccessHandler<DataList<CountingProtocolEntry>, Void>( controller, lastCountingProtocolEntries ->
								{
									handleClosePeriodCashCount( cashAccount, cashPeriodAmount, lastCountingProtocolEntries );
									return null;
								} ), Promise.emptyFailureHandler( ) );
							}, Promise.emptyFailureHandler( ) );

						}, null );

						return;
					}
				}
			}

			Money cashPeriodAmount = m_cashPeriod != null ? m_cashPeriod.getCurrentBalance( ) : null;

			boolean ignoreBalance = false;
			asyncUI.execute( ( ) -> doClosePeriod( ignoreBalance, null, cashPeriodAmount, null ), null );
		}

		/**
		 * Records the count, using an empty protocol if none was passed, and then the optional
		 * balance transaction, the reverse of the close order; afterwards it refreshes the data
		 * and resolves TRUE.
		 */
		private Promise<Boolean, ?> doCountCash( CashAccount cashAccount, PrimarySecondaryQueueCommand<? extends Transaction, Void> transactionCommand, Money amount, DataList<CountingProtocolEntry> countingProtocolList )
		{
			Promise<?, ?> promise = CommandExecutor.executeCommand( cashAccount.getRecordMoneyCountingCommand( countingProtocolList != null ? countingProtocolList : new DataList<CountingProtocolEntry>( ) ) );
			if ( transactionCommand != null )
			{
				promise = promise.then( result ->
				{
					return CommandExecutor.executeCommand( transactionCommand );
				}, Promise.emptyFailureHandler( ) );
			}

			return promise.then( result ->
			{
				return refreshContentData( ).then( result2 ->
				{
					return Boolean.TRUE;
				}, Promise.emptyFailureHandler( ) );
			}, Promise.emptyFailureHandler( ) );
		}

		/**
		 * Intermediate count in COUNT mode. Unlike start and close it has no m_done guard and also
		 * counts a zero balance.
		 */
		private void onCountCash( )
		{
			CashAccount cashAccount = m_accountData.getCashAccount( );
			if ( cashAccount != null && m_cashPeriod != null )
			{
				Money cashPeriodAmount = m_cashPeriod.getCurrentBalance( );
				asyncUI.execute( ( ) -> getLastCountingProtocolEntries( true ), null )//
						.then( new N4UIControllerPromiseSuccessHandler<DataList<CountingProtocolEntry>, Void>( this, lastCountingProtocolEntries ->
						{
							boolean balanceAdjustment = false;
							handleCountCash( N4CountingHelper.CountMode.COUNT, balanceAdjustment, cashPeriodAmount, lastCountingProtocolEntries, ( countedAmount, countingProtocolList, transactionData ) ->
							{
								Money balance = Money.subtractFrom( cashPeriodAmount, countedAmount );
								if ( Money.isNotZero( balance ) )
								{
									return N4CountingHelper.askForBalance( getAction( ), N4CountingHelper.CountMode.COUNT, m_registerReportData.getCurrentServiceLocation( ), countedAmount, cashPeriodAmount, balance ).then( result ->
									{
										if ( result == N4CountingHelper.BalanceResult.STORE )
										{
											return createDoBalancedTransactionCommand( balance ).then( transactionCommand ->
											{
												return doCountCash( cashAccount, transactionCommand, countedAmount, countingProtocolList );
											}, Promise.emptyFailureHandler( ) );
										}
										else if ( result == N4CountingHelper.BalanceResult.COUNT )
										{
											return Boolean.FALSE;// Enforce manual counting
										}

										return doCountCash( cashAccount, null, countedAmount, countingProtocolList );
									}, Promise.emptyFailureHandler( ) );
								}
								else
								{
									return doCountCash( cashAccount, null, countedAmount, countingProtocolList );
								}
							} );
							return null;
						} ), Promise.emptyFailureHandler( ) );

			}
		}

		/**
		 * Late cash drawing requires its own right; a denied check does nothing.
		 */
		private void onLateCashDrawing( )
		{
			asyncUI.execute( ( ) ->
			{
				String userRightFunctionIdCashDrawing = "functions_sales_cash_drawing_late";
				return N4ApplicationTask.impl_checkUserAccessRightsFor( getAction( ), userRightFunctionIdCashDrawing );

			}, null ).then( new N4UIControllerPromiseSuccessHandler<Boolean, Void>( this, result ->
			{
				if ( Boolean.TRUE.equals( result ) )
				{
					implLateCashDrawing( );
				}
				return null;

			} ), Promise.emptyAllAnyFailureHandler( ) );
		}

		/**
		 * Counts as a balance adjustment prefilled from the latest protocol regardless of later
		 * bookings, then opens the cash transaction flow with the count after 175 ms. The handler
		 * resolves TRUE at once, and the flow refreshes data when it ends.
		 */
		private void implLateCashDrawing( )
		{
			CashAccount cashAccount = m_accountData.getCashAccount( );
			if ( cashAccount != null && m_cashPeriod != null )
			{
				Money cashPeriodAmount = m_cashPeriod.getCurrentBalance( );
				CountingProtocol previousCountingProtocol = getLastCountingProtocolFromPeriod( m_cashPeriod, cashPeriodAmount, true );
				DataList<CountingProtocolEntry> previousCountingProtocolEntries = previousCountingProtocol != null ? previousCountingProtocol.getEntries( ) : null;

				boolean balanceAdjustment = true;
				handleCountCash( N4CountingHelper.CountMode.DRAWING, balanceAdjustment, cashPeriodAmount, previousCountingProtocolEntries, ( countedAmount, countingProtocolList, transactionData ) ->
				{
					// Staff reports book against the device running the app, other reports against
					// their own device account.
					PDORef<DeviceAccount> deviceAccountRef = !m_accountData.isStaffAccount( ) ? m_accountData.getDeviceAccount( ).getDOReference( false ) : m_registerReportData.getRegisterData( ).applicationData.getDeviceAccountRef( );

					N4CashTransactionGuidedFlowController.N4LateCashDrawingInfo lateCashDrawingInfo = new N4CashTransactionGuidedFlowController.N4LateCashDrawingInfo( );
					lateCashDrawingInfo.amount = countedAmount;
					lateCashDrawingInfo.countingProtocol = countingProtocolList;
					lateCashDrawingInfo.transactionProtocol = transactionData;

					N4CashTransactionGuidedFlowController cashTransactionFlowStepController = new N4CashTransactionGuidedFlowController( //
							m_registerReportData.getCurrentServiceLocation( ), //
							m_accountData.getStaffMember( ), //
							m_accountData.getCashAccount( ), //
							deviceAccountRef, //
							m_accountData.isStaffAccount( ), //
							m_taxes, //
							(Currency) m_zero.getUnit( ), //
							lateCashDrawingInfo, //
							false, () -> refreshContentData( ) );

					impl_postCallbackDelayed( ( ) -> getAction( ).getNavigation( ).presentAsPopup( cashTransactionFlowStepController, LayerSize.M, false ), 175 );

					return Promise.when( Boolean.TRUE );
				} );
			}
		}

		/**
		 * The required right differs for device and staff cash transactions.
		 */
		private void onAddCashTransaction( )
		{
			boolean reportForDevice = m_accountData.isDeviceAccount( );
			asyncUI.execute( ( ) ->
			{
				String userRightFunctionIdCashDrawing = reportForDevice ? "functions_sales_cash_transaction_device" : "functions_sales_cash_transaction_staff";
				return N4ApplicationTask.impl_checkUserAccessRightsFor( getAction( ), userRightFunctionIdCashDrawing );
			}, null ).then( new N4UIControllerPromiseSuccessHandler<Boolean, Void>( this, result ->
			{
				if ( Boolean.TRUE.equals( result ) )
				{
					implAddCashTransaction( );
				}
				return null;
			} ), Promise.emptyAllAnyFailureHandler( ) );
		}

		private void implAddCashTransaction( )
		{
			// Same device account rule as late drawing; no late drawing info is passed, so the
			// flow starts without a count.
			PDORef<DeviceAccount> deviceAccountRef = !m_accountData.isStaffAccount( ) ? m_accountData.getDeviceAccount( ).getDOReference( false ) : m_registerReportData.getRegisterData( ).applicationData.getDeviceAccountRef( );

			N4CashTransactionGuidedFlowController cashTransactionFlowStepController = new N4CashTransactionGuidedFlowController( //
					m_registerReportData.getCurrentServiceLocation( ), //
					m_accountData.getStaffMember( ), //
					m_accountData.getCashAccount( ), //
					deviceAccountRef, //
					m_accountData.isStaffAccount( ), //
					m_taxes, //
					(Currency) m_zero.getUnit( ), //
					null, //
					false, () -> refreshContentData( ) );

			getAction( ).getNavigation( ).presentAsPopup( cashTransactionFlowStepController, LayerSize.M, false );
		}

		/**
		 * Print and email pass only the current revenue period; without one nothing happens.
		 */
		private void onPrint( )
		{
			if ( m_revenuePeriod != null )
			{
				N4PeriodReportHelper.printBookingPeriods( m_accountData.getRevenueAccount( ), Collections.singletonList( m_revenuePeriod ), getAction( ) );
			}
		}

		private void onEmail( )
		{
			if ( m_revenuePeriod != null )
			{
				N4PeriodReportHelper.emailBookingPeriods( m_accountData.getRevenueAccount( ), Collections.singletonList( m_revenuePeriod ), getAction( ) );
			}
		}

		/**
		 * Closed and in-reconciliation both count as ended.
		 */
		private static boolean isPerdiodEnded( Status<BookingPeriodStatusType> status )
		{
			BookingPeriodStatusType statusType = StatusHelper.toStatusType( status );
			if ( BookingPeriodStatusType.CLOSED == statusType || BookingPeriodStatusType.IN_RECONCILIATION == statusType )
			{
				return true;
			}

			return false;
		}

		/**
		 * Derives the time-tracking flags, doing nothing without a staff resource. Tracking
		 * applies only outside end mode, with an unended revenue period and, if present, an
		 * unended cash period. Break and travel mean running and paused, working means running,
		 * and absence or no slip means neither.
		 */
		final void updateStatus( )
		{
			if ( m_staffResource != null )
			{
				m_timeTrackingUsed = false;
				m_timeTrackingRunning = false;

				m_timeTrackingPaused = false;

				boolean checkHelpCheckTimeTracking = !m_endMode && m_revenuePeriod != null && !isPerdiodEnded( m_revenuePeriod.getStatus( ) );
				if ( checkHelpCheckTimeTracking && m_cashPeriod != null )
				{
					checkHelpCheckTimeTracking = !isPerdiodEnded( m_cashPeriod.getStatus( ) );
				}
				if ( checkHelpCheckTimeTracking )
				{
					if ( m_staffResource.getTimeTrackingPeriod( ) != null )
					{
						m_timeTrackingUsed = true;
						if ( m_currentTimeSlip != null )
						{
							TimeTrackingType currentType = m_currentTimeSlip.getCurrentLogEntryTrackingType( );
							if ( currentType == TimeTrackingType.ABSENCE )
							{
								// Absence: time tracking is neither running nor paused
							}
							else if ( currentType == TimeTrackingType.BREAK_TIME )
							{
								m_timeTrackingRunning = true;
								m_timeTrackingPaused = true;
							}
							else if ( currentType == TimeTrackingType.TRAVEL_TIME )
							{
								m_timeTrackingRunning = true;
								m_timeTrackingPaused = true;
							}
							else if ( currentType == TimeTrackingType.WORKING_TIME )
							{
								m_timeTrackingRunning = true;
							}
						}
					}
				}
			}
		}

		/**
		 * Starts a break or resumes work, then refreshes the time-tracking tab and invalidates the
		 * content if it exists; otherwise it updates status, header and footer directly.
		 */
		private void onTimeTrackingAction( boolean startPause )
		{
			N4PeriodViewContentController self = this;

			asyncUI.execute( ( ) ->
			{
				return implTimeTrackingAction( startPause );

			}, null ).then( new N4UIControllerPromiseSuccessHandler<Void, Void>( this, result ->
			{
				if ( m_timeTrackingContent != null )
				{
					return m_timeTrackingContent.updateContent( m_currentTimeSlip, self.getAction( ) ).then( result2 ->
					{
						updateStatus( );
						self.invalidateContent( );

						return null;
					}, Promise.emptyFailureHandler( ) );
				}

				updateStatus( );
				updateHeader( );
				updateFooter( );

				return null;

			} ), Promise.emptyFailureHandler( ) );

		}

		/**
		 * true starts a break span and false starts a working span; the command result is reduced
		 * to Void.
		 */
		private Promise<Void, ?> implTimeTrackingAction( boolean startPause )
		{
			return ( startPause ? CommandExecutor.executeCommand( m_staffResource.getStartBreakTimeSpanCommand( ) )//
					: CommandExecutor.executeCommand( m_staffResource.getStartWorkingTimeSpanCommand( ) ) ).then( Promise.emptyVoidSuccessHandler( ), Promise.emptyFailureHandler( ) );
		}

		/**
		 * Pops only when this controller is on top, so other controllers are never removed.
		 */
		private void popController( )
		{
			UIStack stack = this.getUIStack( );
			if ( stack != null && stack.getSize( ) > 0 )
			{
				UIController topOfStack = stack.getControllerAtIndex( stack.getSize( ) - 1 );
				if ( topOfStack == this )
				{
					stack.pop( );
				}
			}
		}

		/**
		 * Whether expected cash amounts are shown, read from the register report data for the
		 * content classes.
		 */
		public boolean getShowExpectedCashAmount( )
		{
			return m_registerReportData.getShowExpectedCashAmount( );
		}

		/**
		 * Starts the location through the helper, then marks done and continues as for any
		 * finished start.
		 */
		private void onStartLocation( )
		{
			if ( m_done )
			{
				return;
			}

			asyncUI.execute( ( ) ->
			{
				return m_locationHelper.startLocation( );

			}, null ).then( new N4UIControllerPromiseSuccessHandler<Void, Void>( this, result ->
			{
				m_done = true;

				onLocationStarted( );

				return null;
			} ), Promise.emptyFailureHandler( ) );
		}

		/**
		 * Restart controllers take over the stack; otherwise the view is rebuilt after 75 ms.
		 */
		private void onLocationStarted( )
		{
			m_isWaitingForStartLocation = false;

			if ( m_restartController != null )
			{
				impl_postCallbackDelayed( ( ) -> getUIStack( ).replace( m_restartController ), 75L );
			}
			else
			{
				impl_postCallbackDelayed( ( ) -> refreshWholeContent( false, false ), 75L );
			}
		}

		/**
		 * Closes the location through the helper and then shows the summary like a closed period.
		 */
		private void onCloseLocation( )
		{
			if ( m_done )
			{
				return;
			}

			asyncUI.execute( ( ) ->
			{
				return m_locationHelper.closeLocation( false );

			}, null ).then( new N4UIControllerPromiseSuccessHandler<Void, Void>( this, result ->
			{
				m_done = true;

				onLocationClosed( );

				return null;
			} ), Promise.emptyFailureHandler( ) );
		}

		private void onLocationClosed( )
		{
			impl_postCallbackDelayed( ( ) -> implShowSummaryAndRefreshContent( this ), 75L );
		}

		public void onUpdateLocationHeader( )
		{
			updateHeader( );
		}

		/**
		 * Called by the location helper. While a start screen waits, an OPEN revenue period counts
		 * as a finished start; otherwise the cached contents are refreshed.
		 */
		public void onUpdateLocationContent( )
		{
			if ( m_isWaitingForStartLocation )
			{
				if ( m_revenuePeriod != null && BookingPeriodStatusType.OPEN == StatusHelper.toStatusType( m_revenuePeriod.getStatus( ) ) )
				{
					m_done = true;

					onLocationStarted( );
				}
			}
			else
			{
				updateContents( );
			}
		}

		/**
		 * Popup presentation used by other classes for a closing view.
		 */
		public void showClosingViewController( UIController viewController )
		{
			getAction( ).getNavigation( ).presentAsPopup( viewController, LayerSize.M, false );
		}

		/**
		 * Opens another period view as a sheet or pushes it onto this controller's stack.
		 */
		public void showPeriodViewController( N4PeriodViewController viewController, boolean asSheet )
		{
			if ( asSheet )
			{
				getAction( ).getNavigation( ).presentAsSheet( viewController, false );
			}
			else
			{
				getUIStack( ).push( viewController );
			}
		}

	}
}
