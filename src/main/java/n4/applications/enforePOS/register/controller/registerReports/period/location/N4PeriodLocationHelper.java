package n4.applications.enforePOS.register.controller.registerReports.period.location;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.AccountType;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.metacompany.ledger.TrackingAccount;
import com.n4.framework.metacompany.ledger.TrackingAccountPurpose;
import com.n4.framework.metacompany.ledger.query.BookingPeriodAllBookingPeriodsScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodViewController.N4PeriodViewContentController;

/**
 * Location side of a period view for a sales channel's tracking account. The location period is the
 * parent of the device and staff periods opened at the location; each device or staff member is one
 * report row. A row blocks closing the location while its cash period is not CLOSED. Changes to the
 * location period or its child periods reload the rows and are passed on to the period view.
 */
public class N4PeriodLocationHelper implements NotificationCenterDelegate {

	private static final String GROUP_DEVICES = "devices";
	private static final String GROUP_STAFF = "staff";

	private final N4PeriodViewContentController m_controller;
	private final N4RegisterReportData m_registerReportData;
	private final N4PeriodAccountData m_accountData;
	private final BookingPeriod m_locationPeriod;

	/**
	 * Both lists keep their instance, since report contents are bound to them.
	 */
	private final DataList<N4BookingPeriodCDO> m_singleReports = new DataList<>();
	private final DataList<N4BookingPeriodCDO> m_blockingReports = new DataList<>();

	private final List<String> m_notificationIDs = new ArrayList<>();
	private N4PeriodCloseLocationOpenReportsOverviewController m_closingController;
	private boolean m_disposed;

	public N4PeriodLocationHelper(N4PeriodViewContentController controller, N4RegisterReportData registerReportData, N4PeriodAccountData accountData, BookingPeriod locationPeriod) {
		m_controller = controller;
		m_registerReportData = registerReportData;
		m_accountData = accountData;
		m_locationPeriod = locationPeriod;
	}

	/**
	 * Creates the sales channel's tracking account with booking periods, or enables them on the
	 * existing one. Resolves with the account that now tracks the location.
	 */
	public static Promise<TrackingAccount, ?> startLocationTracking(SalesChannel salesChannel, TrackingAccount trackingAccount, Currency defaultCurrency) {
		if (trackingAccount == null) {
			TrackingAccount newAccount = new TrackingAccount(TrackingAccountPurpose.SALES_CHANNEL, MoneyAccountPurpose.TRACKING, defaultCurrency, salesChannel.getName(), AccountType.ASSET);
			newAccount.setRecordedFor(salesChannel.getDOReference(false));
			newAccount.setUseBookingPeriods(Boolean.TRUE);

			// The account is created as the secondary of assigning it to the sales channel.
			PrimaryBatchQueueCommand<Void, Void> command = salesChannel.getSetSalesChannelTrackingAccountCommand(newAccount.getDOReference(false));
			command.addSecondaryCommand(newAccount.getCreateTrackingAccountCommand());
			return CommandExecutor.executeCommand(command).then(r -> newAccount, Promise.emptyFailureHandler());
		}
		return CommandExecutor.executeCommand(trackingAccount.getEnableBookingPeriodsCommand(Boolean.TRUE)).then(r -> trackingAccount, Promise.emptyFailureHandler());
	}

	/**
	 * Turns booking periods off on the tracking account. Without an account nothing is tracked, so
	 * this resolves at once.
	 */
	public static Promise<Void, ?> stopLocationTracking(SalesChannel salesChannel, TrackingAccount trackingAccount) {
		if (trackingAccount == null) {
			return Promise.success(null);
		}
		return CommandExecutor.executeCommand(trackingAccount.getEnableBookingPeriodsCommand(Boolean.FALSE)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	public N4RegisterReportData getRegisterReportData() {
		return m_registerReportData;
	}

	public N4PeriodAccountData getPeriodAccountData() {
		return m_accountData;
	}

	public N4PeriodViewContentController getPeriodViewContentController() {
		return m_controller;
	}

	/**
	 * All device and staff rows of the location period, devices first.
	 */
	public DataList<N4BookingPeriodCDO> getSingleReports() {
		return m_singleReports;
	}

	/**
	 * The rows that keep the location from being closed.
	 */
	public DataList<N4BookingPeriodCDO> getBlockingReports() {
		return m_blockingReports;
	}

	public String getGroupID(N4BookingPeriodCDO item) {
		return item.getIsDeviceAccount() ? GROUP_DEVICES : GROUP_STAFF;
	}

	public String getGroupLabelText(Object groupValue) {
		return GROUP_DEVICES.equals(groupValue) ? //
				I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.group.devices") : //
				I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.group.staff");
	}

	/**
	 * Loads the rows and watches the location period and its child periods. Without a location
	 * period there is nothing to list or watch.
	 */
	public Promise<Void, ?> setup() {
		if (m_locationPeriod == null) {
			return Promise.when(null);
		}
		return loadReportsAndApply().then(v -> {
			BookingPeriodAllBookingPeriodsScope scope = new BookingPeriodAllBookingPeriodsScope();
			scope.targetsParentPeriod = Collections.singletonList(m_locationPeriod.getDOReference(false));
			NotificationCenter notificationCenter = NotificationCenter.getInstance();
			// A failed registration only costs the live updates, so it does not fail the setup.
			return Promise.all(Arrays.asList(notificationCenter.registerDelegate(this, m_locationPeriod.getDOReference(false), false), notificationCenter.registerDelegate(this, scope, false))).then(ids -> {
				for (Object id : ids) {
					if (m_disposed) {
						notificationCenter.unregisterDelegate(this, (String) id);
					} else {
						m_notificationIDs.add((String) id);
					}
				}
				return null;
			}, e -> Promise.when(null));
		}, Promise.emptyFailureHandler());
	}

	public void dispose() {
		m_disposed = true;
		for (String id : m_notificationIDs) {
			NotificationCenter.getInstance().unregisterDelegate(this, id);
		}
		m_notificationIDs.clear();
	}

	/**
	 * Opens a new location period, turning booking periods on first where they are off.
	 */
	public Promise<Void, ?> startLocation() {
		TrackingAccount trackingAccount = m_accountData.getTrackingAccount();
		if (trackingAccount == null) {
			return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.reports.controller.error.trackingAccountNotStarted.message")));
		}
		CommandBatch batch = new CommandBatch(trackingAccount);
		if (!Boolean.TRUE.equals(trackingAccount.getUseBookingPeriods())) {
			batch.addCommand(trackingAccount.getEnableBookingPeriodsCommand(Boolean.TRUE));
		}
		batch.addCommand(trackingAccount.getOpenBookingPeriodCommand(null));
		return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	/**
	 * Closes the location period. Unless confirmed, the rows are checked first: open ones are
	 * marked as blocking and listed in the closing overview, and the promise settles when that
	 * overview goes away, resolving only if the location was closed from it.
	 */
	public Promise<Void, ?> closeLocation(boolean confirmed) {
		if (confirmed) {
			return doCloseLocation();
		}
		return loadReportsAndApply().then(v -> {
			List<N4BookingPeriodCDO> openReports = m_singleReports.stream().filter(N4BookingPeriodCDO::isOpenPeriod).collect(Collectors.toList());
			if (openReports.isEmpty()) {
				return doCloseLocation();
			}
			for (N4BookingPeriodCDO report : openReports) {
				report.markAsBlockingPeriod();
				report.saveOpenState();
			}
			updateBlockingReports();
			return new Promise<Void, Object>((promise, success, failure) -> N4UISyncWithUIThread.syncWithUIThread(m_controller, () -> {
				m_closingController = new N4PeriodCloseLocationOpenReportsOverviewController(this);
				m_closingController.setCompletionHandler(closed -> {
					m_closingController = null;
					if (Boolean.TRUE.equals(closed)) {
						success.call(null);
					} else {
						failure.call(new NoDisplayAsyncFailureInfo());
					}
				});
				m_controller.showClosingViewController(m_closingController);
			}));
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Closes the tracking account's period without opening a new one and refreshes the location
	 * period in place, so the period view sees it closed.
	 */
	private Promise<Void, ?> doCloseLocation() {
		TrackingAccount trackingAccount = m_accountData.getTrackingAccount();
		return CommandExecutor.executeCommand(trackingAccount.getCloseBookingPeriodCommand(null, null, null, null, Boolean.FALSE)).then(r -> {
			if (m_locationPeriod == null) {
				return null;
			}
			N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
			fetchHelper.refresh(m_locationPeriod, null);
			return fetchHelper.fetch();
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Loads the child periods and applies them to the rows on the UI thread.
	 */
	private Promise<Void, ?> loadReportsAndApply() {
		return loadReports().then(new N4UIControllerPromiseSuccessHandler<>(m_controller, loaded -> {
			applyReports(loaded);
			return null;
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Reads the child periods of the location period, one N4BookingPeriodCDO each, with account
	 * owners resolved.
	 */
	private Promise<List<N4BookingPeriodCDO>, ?> loadReports() {
		if (m_locationPeriod == null) {
			return Promise.when(Collections.emptyList());
		}
		BookingPeriodAllBookingPeriodsScope scope = new BookingPeriodAllBookingPeriodsScope();
		scope.targetsParentPeriod = Collections.singletonList(m_locationPeriod.getDOReference(false));
		return DataSourceHelper.fetchAll(scope).then(periods -> {
			N4MultiFetchHelper accountFetch = new N4MultiFetchHelper();
			N4MultiFetchHelper ownerFetch = new N4MultiFetchHelper();
			List<N4BookingPeriodCDO> loaded = new ArrayList<>();
			for (BookingPeriod period : periods) {
				N4BookingPeriodCDO report = new N4BookingPeriodCDO();
				report.updateRevenueBookingPeriod(period, accountFetch, ownerFetch);
				loaded.add(report);
			}
			return accountFetch.fetch().then(v -> ownerFetch.fetch(), Promise.emptyFailureHandler()).then(v -> loaded, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Revenue periods of device and staff accounts become rows; every other period is offered to
	 * the rows as their cash period. Rows already shown keep their instance and blocking state.
	 */
	void applyReports(List<N4BookingPeriodCDO> loaded) {
		List<N4BookingPeriodCDO> reports = new ArrayList<>();
		List<BookingPeriod> cashPeriods = new ArrayList<>();
		for (N4BookingPeriodCDO report : loaded) {
			if (report.getDevice() != null || report.getStaffMember() != null) {
				reports.add(report);
			} else {
				cashPeriods.add(report.getRevenuePeriod());
			}
		}
		for (BookingPeriod cashPeriod : cashPeriods) {
			for (N4BookingPeriodCDO report : reports) {
				if (report.updateCashBookingPeriod(cashPeriod)) {
					break;
				}
			}
		}

		List<N4BookingPeriodCDO> rows = new ArrayList<>(reports.size());
		for (N4BookingPeriodCDO report : reports) {
			N4BookingPeriodCDO shown = findShownReport(report.getRevenuePeriod());
			if (shown != null) {
				shown.setRevenuePeriod(report.getRevenuePeriod());
				shown.setCashPeriod(report.getCashPeriod());
				shown.checkBlockingPeriod();
				rows.add(shown);
			} else {
				report.markAsInitialized();
				rows.add(report);
			}
		}
		rows.sort(N4BookingPeriodCDO::compare);

		m_singleReports.clear();
		m_singleReports.pushAll(rows);
		updateBlockingReports();
	}

	private N4BookingPeriodCDO findShownReport(BookingPeriod revenuePeriod) {
		for (N4BookingPeriodCDO report : m_singleReports) {
			if (report.getRevenuePeriod() != null && StringHelper.equals(report.getRevenuePeriod().getID(), revenuePeriod.getID())) {
				return report;
			}
		}
		return null;
	}

	/**
	 * The closing overview shows its done page once no row blocks any more, and its list again when
	 * one blocks anew.
	 */
	private void updateBlockingReports() {
		m_blockingReports.clear();
		m_blockingReports.pushAll(m_singleReports.stream().filter(N4BookingPeriodCDO::isBlockingPeriod).collect(Collectors.toList()));
		if (m_closingController != null) {
			if (m_blockingReports.size() == 0) {
				m_closingController.showAllDone();
			} else {
				m_closingController.resetAllDone();
			}
		}
	}

	@Override
	public void handleNotification(NotificationCenter sender, Notification notification, NotificationCenterApplicationState state) {
		if (m_disposed || m_locationPeriod == null) {
			return;
		}
		N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
		fetchHelper.refresh(m_locationPeriod, null);
		Promise<List<N4BookingPeriodCDO>, ?> reload = fetchHelper.fetch().then(v -> loadReports(), Promise.emptyFailureHandler());
		reload.then(new N4UIControllerPromiseSuccessHandler<>(m_controller, loaded -> {
			if (!m_disposed) {
				applyReports(loaded);
				m_controller.onUpdateLocationHeader();
				m_controller.onUpdateLocationContent();
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	@Override
	public void registrationIdentifierChanged(String registration, String identifier) {
		int index = m_notificationIDs.indexOf(registration);
		if (index >= 0) {
			m_notificationIDs.set(index, identifier);
		}
	}
}
