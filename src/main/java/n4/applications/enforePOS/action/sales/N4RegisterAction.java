/*
 * Runs the sales register. setup() first initialises the register data. It then chains through
 * initRegister(): application setup, then loading the current staff member and the order-switcher
 * flags in parallel, then checkNeedStart(). Only after all of that resolves does it build and push
 * the first controller. createInitialController() reads the start info and staff member stored by
 * initRegister(), so it must not run earlier. checkNeedStart() also backs the static
 * checkPaymentPossible(). The two nested DataObject types carry register parameters and serialize
 * to NFON under their own type tags.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.customerdisplay.CustomerDisplayAPI;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterIsNotActiveViewController;
import n4.applications.enforePOS.register.controller.N4RegisterMainViewController;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterMainViewController;
import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodViewController;
import n4.applications.enforePOS.register.controller.selfservice.N4SelfServiceRegisterMainViewController;
import n4.applications.enforePOS.register.data.N4RegisterCustomerDisplayUpdateHandler;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * The constructor links this action into the shared register data as mainAction. The data object
 * therefore outlives and is reachable from each action built on it.
 */
public class N4RegisterAction extends N4EnforePOSAction
{
	public static final String RESOURCE_ACTION_NAME = "sales.register";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.sales.register";

	/**
	 * getTitle() returns the title of this declaration.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_sales_register", "salesregister",
		"n4.applications.enforePOS.actions.sales.register", N4RegisterAction.class, false);

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	/**
	 * Stays null until initRegister() resolves. createInitialController() dereferences it without
	 * a check.
	 */
	private N4CheckRegisterStartInfo m_checkRegisterStartInfo;

	/**
	 * Bit flags from the register data's order-switcher resource check. They are handed unchanged
	 * to the order-switcher controller factory.
	 */
	private int m_orderSwitcherFlags;

	/**
	 * Set in initRegister() from the current access info. It is passed to checkNeedStart() and
	 * used to build the staff period view when a staff start is needed.
	 */
	private IndividualContact m_staffMember;

	public N4RegisterAction(N4ApplicationData appData, N4RegisterData data, CustomerDisplayAPI customerDisplayApi)
	{
		m_appData = appData;
		m_data = data;
		// Without a customer display API, the display fields of the register data are left
		// untouched. The update handler is built only after the API has been stored on the data.
		if (customerDisplayApi != null)
		{
			m_data.customerDisplayAPI = customerDisplayApi;
			m_data.customerDisplayHandler = new N4RegisterCustomerDisplayUpdateHandler(m_data);
		}
		m_data.mainAction = this;
	}

	/**
	 * When this is non-null, createInitialController() skips the order switcher even if
	 * startWithActiveOrder is set.
	 */
	private SupportsNFON m_workflowParameterData;

	public void setWorkflowParameterData(SupportsNFON workflowParameterData)
	{
		m_workflowParameterData = workflowParameterData;
	}

	public SupportsNFON getWorkflowParameterData()
	{
		return m_workflowParameterData;
	}

	public N4RegisterData getRegisterData()
	{
		return m_data;
	}

	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	/**
	 * Result flags of checkNeedStart(). Every flag starts false, and the fetch callbacks only ever
	 * set flags to true. The outcome therefore does not depend on the order in which the fetches
	 * complete.
	 */
	public static class N4CheckRegisterStartInfo
	{
		public boolean needDeviceStart;
		public boolean needStaffStart;
		public boolean needStaffRestart;
		public boolean hasRegister;
		public boolean deviceHasCashMangement;
		public boolean staffHasCashManagement;
	}

	/**
	 * Checks booking periods in two phases. Account objects are fetched first, and their callbacks
	 * queue booking-period lookups into a second helper, which is only fetched after the first
	 * completes. A null staffMember means the current access info contact is looked up. Example: a
	 * device account whose current booking period is not OPEN yields needDeviceStart=true.
	 */
	public static final Promise<N4CheckRegisterStartInfo, ?> checkNeedStart(final N4RegisterData data, IndividualContact staffMember)
	{
		Promise<IndividualContact, ?> promiseStaffMember;
		if (staffMember == null)
			promiseStaffMember = N4Factory.getInstance().getUserConfig().getCurrentAccessInfoIndividualContact();
		else
			promiseStaffMember = Promise.when(staffMember);

		return promiseStaffMember.then(
			staffMemberValue ->
			{
				N4CheckRegisterStartInfo result = new N4CheckRegisterStartInfo();

				// First phase: device, cash and staff accounts.
				N4MultiFetchHelper fetch = new N4MultiFetchHelper();
				// Second phase: booking periods found through the first-phase accounts. It is
				// filled while the first phase resolves, so it cannot be fetched together with it.
				N4MultiFetchHelper bookingPeriodFetch = new N4MultiFetchHelper();

				// -- device checks
				if (data.cashRegisterService != null)
				{
					// check if the register is in active mode
					if (data.cashRegisterService.getStatus() == CashRegisterServiceStatus.ACTIVE)
						result.hasRegister = true;

					// check the device start
					PDORef<DeviceAccount> deviceAccountRef = data.cashRegisterService.getDeviceAccount();
					// Without a device account ref no device period check is made, so
					// needDeviceStart can only come from the cash account.
					if (deviceAccountRef != null)
					{
						fetch.get(deviceAccountRef, deviceAccountValue ->
						{
							PDORef<BookingPeriod> currentBookingPeriodBP2Ref = deviceAccountValue.getCurrentBookingPeriod();
							if (currentBookingPeriodBP2Ref != null)
							{
								bookingPeriodFetch.get(currentBookingPeriodBP2Ref, bookingPeriodBP2Value ->
								{
									// Any status other than OPEN counts as needing a start.
									if (StatusHelper.<BookingPeriodStatusType> toStatusType(bookingPeriodBP2Value.getStatus()) != BookingPeriodStatusType.OPEN)
										result.needDeviceStart = true;
									return null;
								});
							}
							return null;
						});
					}

					// check the cash account start (if available)
					if (Boolean.TRUE.equals(data.cashRegisterService.getHasManagedCashContainer()))
					{
						// deviceHasCashMangement is set only when the flag is Boolean.TRUE and a
						// cash account ref exists. A null flag counts as false.
						PDORef<CashAccount> cashAccountRef = data.cashRegisterService.getCashAccount();
						if (cashAccountRef != null)
						{
							result.deviceHasCashMangement = true;

							fetch.get(cashAccountRef, cashAccountValue ->
							{
								PDORef<BookingPeriod> currentBookingPeriodBP2Ref = cashAccountValue.getCurrentBookingPeriod();
								if (currentBookingPeriodBP2Ref == null)
								{
									// cash account must be started before the device is started!
									result.needDeviceStart = true;
									return null;
								}
								bookingPeriodFetch.get(currentBookingPeriodBP2Ref, bookingPeriodBP2Value ->
								{
									if (StatusHelper.<BookingPeriodStatusType> toStatusType(bookingPeriodBP2Value.getStatus()) != BookingPeriodStatusType.OPEN)
										result.needDeviceStart = true;
									return null;
								});
								return null;
							});
						}
					}
				}

				// -- staff checks
				if (staffMemberValue != null)
				{
					// A staff member without a staff role gets no staff checks, so both staff
					// flags stay false.
					StaffRole staffRole = staffMemberValue.getStaffRole();
					if (staffRole != null)
					{
						// staff must be started
						PDORef<CreditorAccount> staffAccountRef = staffRole.getStaffAccount();
						if (staffAccountRef != null)
						{
							fetch.get(staffAccountRef, staffAccountValue ->
							{
								PDORef<BookingPeriod> currentBookingPeriodBP2Ref = staffAccountValue.getCurrentBookingPeriod();
								if (currentBookingPeriodBP2Ref != null)
								{
									bookingPeriodFetch.get(currentBookingPeriodBP2Ref, bookingPeriodBP2Value ->
									{
										if (StatusHelper.<BookingPeriodStatusType> toStatusType(bookingPeriodBP2Value.getStatus()) != BookingPeriodStatusType.OPEN)
											result.needStaffStart = true;
										return null;
									});
								}
								return null;
							});
						}

						// cash account for the staff must be started
						if (Boolean.TRUE.equals(staffRole.getHasManagedCashContainer()))
						{
							PDORef<CashAccount> cashAccountRef = staffRole.getOwnedCashAccount();
							if (cashAccountRef != null)
							{
								result.staffHasCashManagement = true;

								fetch.get(cashAccountRef, cashAccountValue ->
								{
									PDORef<BookingPeriod> currentBookingPeriodBP2Ref = cashAccountValue.getCurrentBookingPeriod();
									if (currentBookingPeriodBP2Ref == null)
									{
										// cash account must be started before the staff is started!
										result.needStaffStart = true;
										return null;
									}
									bookingPeriodFetch.get(currentBookingPeriodBP2Ref, bookingPeriodBP2Value ->
									{
										if (StatusHelper.<BookingPeriodStatusType> toStatusType(bookingPeriodBP2Value.getStatus()) != BookingPeriodStatusType.OPEN)
										{
											result.needStaffStart = true;
											return null;
										}

										// Reached only for an open staff cash period. It waits for
										// application setup so the current service location is
										// available. It then loosely compares that location with
										// the cash account's location; a mismatch sets both
										// needStaffStart and needStaffRestart.
										return data.applicationData.setup().then(v ->
										{
											PDORef<ServiceLocation> accountServiceLocation = cashAccountValue.getServiceLocation();

											if (!CompareHelper.strictOrLooseEquals(data.applicationData.getServiceLocation().getDOReference(true), accountServiceLocation,
												false))
											{
												result.needStaffStart = true;
												result.needStaffRestart = true;
											}
											return null;
										}, Promise.emptyFailureHandler());
									});
									return null;
								});
							}
						}
					}
				}

				// fetch
				return fetch.fetch().then(v -> bookingPeriodFetch.fetch().then(v1 -> result, Promise.emptyFailureHandler()),
					Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
	}

	/**
	 * Resolves with null when the register is active and no start is needed; otherwise it fails
	 * with a translated message. hasRegister is tested first, so an inactive register reports
	 * registerRequired even if starts are also missing. needStaffRestart always comes with
	 * needStaffStart, so it is covered by the second test.
	 */
	public static Promise<Void, ?> checkPaymentPossible(N4RegisterData data)
	{
		return checkNeedStart(data, null).then(startInfo ->
		{
			if (!startInfo.hasRegister)
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.error.registerRequired")));

			if (startInfo.needDeviceStart || startInfo.needStaffStart)
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.error.registerStart")));

			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Order: application setup, then register settings, then staff member and order-switcher flags
	 * in parallel. checkNeedStart() runs only after both have been stored, because it receives
	 * m_staffMember. If that is still null, checkNeedStart() looks the contact up itself.
	 */
	private Promise<?, ?> initRegister()
	{
		return m_data.applicationData.setup().then(
			_v ->
			{
				this.m_data.initRegisterSettings();

				List<Promise<?, ?>> promises = new ArrayList<Promise<?, ?>>();

				promises.add(N4Factory.getInstance().getUserConfig().getCurrentAccessInfoIndividualContact().then(staffMember ->
				{
					this.m_staffMember = staffMember;
					return null;
				}, Promise.emptyFailureHandler()));

				promises.add(m_data.getOrderSwitcherCheckResourcesPromise().then(flags ->
				{
					this.m_orderSwitcherFlags = flags;
					return null;
				}, Promise.emptyFailureHandler()));

				return Promise.all(promises).then(
					_v1 ->
					{
						Promise<N4CheckRegisterStartInfo, ?> checkNeedStartPromise = checkNeedStart(m_data, m_staffMember);
						return checkNeedStartPromise.then(checkRegisterStartInfo ->
						{
							m_checkRegisterStartInfo = checkRegisterStartInfo;
							return null;
						}, Promise.emptyFailureHandler());
					}, Promise.emptyFailureHandler());
			}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds the first screen and, when starts are needed, wraps it behind period-start screens.
	 * An inactive cash register service on a known device returns the not-active controller
	 * directly, skipping every start check.
	 */
	private UIController createInitialController()
	{
		boolean createGastroController;
		N4RegisterMainViewController registerController;
		UIController controller;

		// check the register state
		if (m_data.applicationData != null && m_data.applicationData.getDeviceRef().getObject() != null
			&& DeviceHelper.getCashRegisterService(m_data.applicationData.getDeviceRef().getObject()).getStatus() != CashRegisterServiceStatus.ACTIVE)
		{
			// register must be started first
			return new N4RegisterIsNotActiveViewController(m_data);
		}

		// Set only on the path that builds a working register screen.
		m_data.assemblyGridItemSize = ItemSize5.M;

		boolean fastSelfService = false;

		// check the type of the register to load
		if (CashRegisterType.SELF_SERVICE == m_data.currentCashRegisterType)
		{
			fastSelfService = true;
			// fast self service style register operations!
		}

		// SELF_SERVICE gets its own controller without an order switcher; GASTRO and every other
		// type share the path below.
		if (fastSelfService)
		{
			controller = new N4SelfServiceRegisterMainViewController(m_appData, m_data);
		}
		else
		{
			// standard register
			if (m_data.currentCashRegisterType == CashRegisterType.GASTRO)
			{
				// switch to the gastro operations
				registerController = new N4GastroRegisterMainViewController(m_appData, m_data);
				createGastroController = true;
			}
			else
			{
				registerController = new N4RegisterMainViewController(m_appData, m_data);
				createGastroController = false;
			}

			// start with the order switcher unless workflow parameters were passed
			if (m_data.startWithActiveOrder && getWorkflowParameterData() == null)
			{
				controller = N4RegisterOrderViewController.createInitialOrderSwitcherController(this, registerController, m_orderSwitcherFlags, m_appData, m_data, createGastroController);
			}
			else
			{
				controller = registerController;
			}
		}

		// Period views chain through their restart controllers. Example with both flags set and a
		// main controller M: the device block makes cash view C with restart M and returns C. The
		// staff block sees C is a period view, so it gives staff view P C's restart (M) and sets
		// C's restart to P. The result is C, then P, then M.
		if (m_checkRegisterStartInfo.needStaffStart || m_checkRegisterStartInfo.needDeviceStart)
		{
			N4RegisterReportData reportData = new N4RegisterReportData(m_appData, m_data);
			if (m_checkRegisterStartInfo.needDeviceStart)
			{
				// The device period is started for the application's device.
				N4PeriodAccountData startAccountData = new N4PeriodAccountData(this.m_data.applicationData.getDevice());

				N4PeriodViewController cashPeriodViewController = new N4PeriodViewController(reportData, null, startAccountData, null, 0);

				cashPeriodViewController.setRestartController(controller);

				// set the controller to restart later
				if (controller instanceof N4PeriodViewController)
				{
					N4PeriodViewController previousViewController = (N4PeriodViewController) controller;

					// insert
					cashPeriodViewController.setRestartController(previousViewController.getRestartController());
					previousViewController.setRestartController(cashPeriodViewController);
				}
				else
				{
					// insert
					cashPeriodViewController.setRestartController(controller);
					controller = cashPeriodViewController;
				}
			}

			if (m_checkRegisterStartInfo.needStaffStart)
			{
				N4PeriodAccountData startAccountData = new N4PeriodAccountData(m_staffMember);

				N4PeriodViewController personalPeriodViewController = new N4PeriodViewController(reportData, null, startAccountData, null, 0);
				// Restart mode is used when the staff cash account belongs to another service
				// location.
				personalPeriodViewController.setRestartMode(m_checkRegisterStartInfo.needStaffRestart);

				// set the controller to restart later
				if (controller instanceof N4PeriodViewController)
				{
					N4PeriodViewController previousViewController = (N4PeriodViewController) controller;

					// insert
					personalPeriodViewController.setRestartController(previousViewController.getRestartController());
					previousViewController.setRestartController(personalPeriodViewController);
				}
				else
				{
					// insert
					personalPeriodViewController.setRestartController(controller);
					controller = personalPeriodViewController;
				}
			}
		}

		return controller;
	}

	/**
	 * Pushes the initial controller onto the top navigation layer and resolves with this action.
	 * This happens only after initRegister() succeeds, since the controller needs the stored start
	 * info.
	 */
	@Override
	public Promise<ActionBase, ?> setup()
	{
		this.m_data.init();

		N4RegisterAction self = this;
		return initRegister().then(new N4UIActionPromiseSuccessHandler<>(this, value ->
		{
			// push controller to start
			super.getNavigation().getTopLayer().push(createInitialController());
			return self;
		}), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult actionResult)
	{
		return super.resume(actionResult);
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}

	/**
	 * Carries a sales order ref, a reservation line item and a workflow name. The copy constructor
	 * shares the order ref but copies the line item according to deep. Equality compares only the
	 * sales order ref plus superclass attributes, so the line item and workflow do not affect
	 * equals.
	 */
	public static final class N4RegisterLoadParams extends DataObject
	{
		private static final long serialVersionUID = -575960620871307934L;

		private PDORef<Order> m_salesOrderRef;
		private LineItem m_reservationLineItem;

		private String m_workflow;

		public N4RegisterLoadParams()
		{
			observe(false);
		}

		public N4RegisterLoadParams(N4RegisterLoadParams source, int deep)
		{
			super(source, deep);

			this.m_salesOrderRef = source.m_salesOrderRef;
			this.m_reservationLineItem = cloneCopy(source.m_reservationLineItem, deep);

			this.m_workflow = source.m_workflow;
		}

		public void setSalesOrderRef(PDORef<Order> salesOrderRef)
		{
			// Each setter goes through checkAndSetChangedValue with the property name that is also
			// used as its NFON key.
			checkAndSetChangedValue("salesOrderRef", this.m_salesOrderRef, salesOrderRef, newValue -> this.m_salesOrderRef = newValue);
		}

		public PDORef<Order> getSalesOrderRef()
		{
			return m_salesOrderRef;
		}

		public void setReservationLineItem(LineItem reservationLineItem)
		{
			checkAndSetChangedValue("reservationLineItem", this.m_reservationLineItem, reservationLineItem, newValue -> this.m_reservationLineItem = newValue);
		}

		public LineItem getReservationLineItem()
		{
			return m_reservationLineItem;
		}

		public void setWorkflow(String workflow)
		{
			checkAndSetChangedValue("workflow", this.m_workflow, workflow, newValue -> this.m_workflow = newValue);
		}

		public String getWorkflow()
		{
			return m_workflow;
		}

		@Override
		protected void observingChanged(boolean observing)
		{
			// Only the reservation line item is passed on when observing changes; the ref and the
			// string are not.
			checkForObserving(observing, "reservationLineItem", m_reservationLineItem);
			super.observingChanged(observing);
		}

		@Override
		protected N4Object _createClone(int deep)
		{
			return new N4RegisterLoadParams(this, deep);
		}

		@Override
		protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
		{
			serializer.serializeValue("salesOrderRef", m_salesOrderRef);
			serializer.serializeValue("reservationLineItem", m_reservationLineItem);

			serializer.serializeValue("workflow", m_workflow);

			super.serializeToNFON(serializer);
		}

		@Override
		public void toNFON(NFONSerializerAPI serializer) throws IOException
		{
			// Writes the type tag first, then this class's fields, then the superclass fields.
			serializer.serializeValue("@type", "n4.internal.register.RegisterLoadParams");
			serializeToNFON(serializer);
		}

		@Override
		public boolean strictEquals(Object other)
		{
			if (this == other)
				return true;
			if (other == null || !(other instanceof N4RegisterLoadParams))
				return false;

			return attributesEquals((N4RegisterLoadParams) other, true);
		}

		@Override
		public boolean looseEquals(Object other)
		{
			if (this == other)
				return true;
			if (other == null || !(other instanceof N4RegisterLoadParams))
				return false;

			return attributesEquals((N4RegisterLoadParams) other, false);
		}

		protected boolean attributesEquals(N4RegisterLoadParams other, boolean strict)
		{
			if (!CompareHelper.strictOrLooseEquals(this.m_salesOrderRef, other.m_salesOrderRef, strict))
				return false;

			return super.attributesEquals(other, strict);
		}
	}

	/**
	 * Carries a list of article strings. The list is final, created empty, and returned directly
	 * by getArticles(), so callers add to it in place. Copies go through cloneCopy according to
	 * deep.
	 */
	public static final class N4RegisterParams extends DataObject
	{
		private static final long serialVersionUID = -4730278739750734063L;

		private final DataList<String> m_articles;

		public N4RegisterParams()
		{
			observe(false);
			this.m_articles = new DataList<String>();
		}

		public N4RegisterParams(N4RegisterParams source, int deep)
		{
			super(source, deep);

			this.m_articles = cloneCopy(source.m_articles, deep);
		}

		public DataList<String> getArticles()
		{
			return m_articles;
		}

		@Override
		protected void observingChanged(boolean observing)
		{
			checkForObserving(observing, "articles", m_articles);
			super.observingChanged(observing);
		}

		@Override
		protected N4Object _createClone(int deep)
		{
			return new N4RegisterParams(this, deep);
		}

		@Override
		protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
		{
			serializer.serializeValue("articles", m_articles);

			super.serializeToNFON(serializer);
		}

		@Override
		public void toNFON(NFONSerializerAPI serializer) throws IOException
		{
			serializer.serializeValue("@type", "n4.internal.register.RegisterParams");
			serializeToNFON(serializer);
		}

		@Override
		public boolean strictEquals(Object other)
		{
			if (this == other)
				return true;
			if (other == null || !(other instanceof N4RegisterParams))
				return false;

			return attributesEquals((N4RegisterParams) other, true);
		}

		@Override
		public boolean looseEquals(Object other)
		{
			if (this == other)
				return true;
			if (other == null || !(other instanceof N4RegisterParams))
				return false;

			return attributesEquals((N4RegisterParams) other, false);
		}

		protected boolean attributesEquals(N4RegisterParams other, boolean strict)
		{
			// The article lists are compared with the same strict or loose mode as the caller,
			// then the superclass attributes.
			if (!CompareHelper.strictOrLooseEquals(this.m_articles, other.m_articles, strict))
				return false;

			return super.attributesEquals(other, strict);
		}
	}
}
