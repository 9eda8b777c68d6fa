/*
 * Acts as the application object of the point-of-sale app. setup() chains the base setup, fetching
 * this device, either onboarding a new device or an optional supplier check for a known one,
 * device onboarding, register data initialisation and a once-per-device update flow. It fails when
 * the register has no sales channel. Actions are built from identifiers and share the register
 * data held by the sales module. Barcode scans go through a newest-first linked list of listeners
 * to at most one controller that is currently on top of its layer. The single scanner handler is
 * created on the first attach and stopped when the list empties or on dispose.
 */
package n4.applications.enforePOS.app;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.customerdisplay.CustomerDisplayAPI;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.util.N4Config;

import java.util.Arrays;

import n4.applications.enforePOS.action.deliveries.N4ActiveDeliveriesAction;
import n4.applications.enforePOS.action.inventory.N4InventorySettingsAction;
import n4.applications.enforePOS.action.inventory.N4PurchasingAction;
import n4.applications.enforePOS.action.orderManagment.N4OrderAssemblyAction;
import n4.applications.enforePOS.action.orderManagment.N4OrderHistoryAction;
import n4.applications.enforePOS.action.sales.N4InvoicingAction;
import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.action.sales.N4RegisterReportsAction;
import n4.applications.enforePOS.action.sales.N4ReportsAction;
import n4.applications.enforePOS.action.sales.N4SalesHistoryAction;
import n4.applications.enforePOS.action.sales.N4SalesSettingsAction;
import n4.applications.enforePOS.action.service.N4ActiveReservationsAction;
import n4.applications.enforePOS.action.service.N4ReservationHistoryAction;
import n4.applications.enforePOS.action.service.N4ReservationManagerAction;
import n4.applications.enforePOS.action.settings.N4ApplicationSettingsAction;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenAction;
import n4.applications.enforePOS.controller.onboarding.N4OnboardingAction;
import n4.applications.enforePOS.controller.onboarding.gastrocoach.N4GastroCoachOnboardingAction;
import n4.applications.enforePOS.customerdisplay.action.N4CustomerDisplayMainAction;
import n4.applications.enforePOS.module.N4CustomerModule;
import n4.applications.enforePOS.module.N4DeliveriesModule;
import n4.applications.enforePOS.module.N4InventoryModule;
import n4.applications.enforePOS.module.N4OrderManagementModule;
import n4.applications.enforePOS.module.N4SalesModule;
import n4.applications.enforePOS.module.N4ServiceModule;
import n4.applications.enforePOS.register.data.N4RegisterCustomerDisplayUpdateHandler;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.app.N4Application;

public class N4EnforePOSApplication extends N4Application implements N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
{
	public static final String RESOURCE_APP_NAME = "enforePOS";
	
	public static final String CONTROLLER_PREFIX = "n4.applications.enforePOS.controller.";
	public static final String IMAGES_PREFIX = "res://images/n4applications/enforePOS/";
	public static final String CLIPARTS_PREFIX = "res://cliparts/n4applications/enforePOS/";

	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.";

	private N4SalesModule m_salesModule;

	// Barcodes werden an den obersten angemeldeten Controller weitergereicht, der im aktuellen Layer sichtbar ist
	// (siehe attachToBarcodeScanner / barcodeDetected)
	private N4RegisterBarcodeScannerHandler m_barcodeScanningHandler;
	/**
	 * Node of the singly linked listener list. Each node records which controller wants barcodes,
	 * the handler to call, and the layer that was on top when it attached; next points to the
	 * listener attached before it.
	 */
	private static final class N4RegisterBarcodeControllerListener
	{
		public Navigation navigation;
		/**
		 * Captured from navigation.getTopLayer() at attach time, so barcodeDetected only delivers
		 * while this same layer is on top again.
		 */
		public Layer layer;
		public UIController controller;
		public N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler detectionHandler;
		public N4RegisterBarcodeControllerListener next;
	}
	// zuletzt angemeldeter Listener zuerst
	private N4RegisterBarcodeControllerListener m_firstBarcodeControllerListener;
	
	/**
	 * Stays null until connectCustomerScreen is called, and getCustomerDisplayAPI returns null
	 * while it is unset.
	 */
	private N4CustomerDisplayMainAction m_customerDisplayMainAction;

	public N4EnforePOSApplication()
	{
		super(N4EnforePOSApplication.RESOURCE_APP_NAME);
		
		impl_init("n4-connected-pos");
		
		// The settings entry point is the initial action of the settings action's default
		// workflow, not a separate identifier.
		super.settingsAction = N4ApplicationSettingsAction.ACTION_WORKFLOW_DEFAULT.workflow.initialActionIdentifier;
		
		// This literal must match the home screen identifier that getActionForIdentifier handles,
		// where it builds N4EnforePOSHomeScreenAction.
		super.customHomeScreenAction = "n4.applications.enforePOS.homescreen.action";
	}

	// Einmalige Update-Prozedur pro Gerät: Servicelocation am Gerät bzw. Default-Kassenkonto sicherstellen,
	// danach wird ein Marker mit der Version im LocalStorage gesetzt
	private static final int CHECK_UPDATE_FLOW_CURRENT_VERSION = 1;
	/**
	 * Local storage key for the highest completed update flow version. A missing key reads as 0,
	 * so a new device runs the flow once.
	 */
	private static final String CHECK_UPDATE_FLOW_KEY = "updateFlowVersion";
	/**
	 * Returns an already resolved promise when the stored version is at least the current one.
	 * Otherwise it runs at most one command per call. The device's service location is set from
	 * the register's location when it is empty; only when it is already set is a default cash
	 * account ensured if none exists. The version marker is written afterwards.
	 */
	private static Promise<?, ?> updateVersionFlow(final N4RegisterData data)
	{
		N4DefaultLocalStorageAccess lsa = N4Factory.getInstance().getLocalStorageAccess();
		// Example: stored 0 is less than 1, so the flow runs; after a successful run the stored 1
		// is at least 1, and later calls return at once.
		if (lsa.getIntItem(CHECK_UPDATE_FLOW_KEY, 0) >= CHECK_UPDATE_FLOW_CURRENT_VERSION)
			return Promise.when( (Void) null );

		final ServiceLocation cashRegisterServiceLocation = data.applicationData.getServiceLocation();
		Device2 thisDevice = data.applicationData.getDevice();

		// Starts as a resolved promise so that the marker is still written when neither command is
		// needed.
		Promise<?, ?> p = Promise.when( (Void) null );
		
		if (thisDevice.getServiceLocation() == null)
			// Servicelocation am Gerät ist leer -> im Device setzen
			p = CommandExecutor.executeCommand(thisDevice.getSetServiceLocationCommand(new ServiceLocationAndArea(cashRegisterServiceLocation.getDOReference(false))));
		else if (cashRegisterServiceLocation.getDefaultCashAccount() == null)
			// Kassa hat noch kein Konto als default gesetzt -> prüfen ob eins da ist, und ggf. anlegen
			p = CommandExecutor.executeCommand(cashRegisterServiceLocation.getEnsureDefaultCashAccountCommand());
			
		// The marker is written only in the success branch, after the chosen command (or the
		// resolved default) completes.
		return p
				.then((result) ->
				{
					// ok, nun einen Marker zurück ins LocalStorage setzen, dass diese Prozedur komplett durchgelaufen ist
					lsa.setIntItem(CHECK_UPDATE_FLOW_KEY, CHECK_UPDATE_FLOW_CURRENT_VERSION);
					return null;
				}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// The sales module and its register data are created before the asynchronous chain. Later
		// steps, listModules and getActionForIdentifier all use this same instance, so setup must
		// run before them.
		m_salesModule = new N4SalesModule(N4ApplicationData.getInstance());
		final N4RegisterData registerData = m_salesModule.getRegisterData();
		
		return super.setup()
		.then((nothing) ->
		{
			return DeviceHelper.fetchThisDevice();
		}, Promise.emptyFailureHandler())
		.then((device) ->
		{
			// A null device means this device is unknown. Gastro coach edition runs its
			// onboarding, pickup/delivery sets up the device directly, and otherwise the regular
			// onboarding runs on the shared register data.
			if (device == null)
			{
				// neues gerät -> es muss nun ein neues Gerät angelegt werden
				if (N4Config.FEATURE_GASTRO_COACH_EDITION)
					return new N4GastroCoachOnboardingAction(true).invokeInSameLayer().then(
							Promise.emptySuccessHandler(), Promise.emptyFailureHandler());
				else
					return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then((organizationFile) ->
					{
						if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
							return N4GastroCoachOnboardingAction.setupDeviceOfGastroPickupAndDeliveryOrg();
						else
							return new N4OnboardingAction(registerData).invokeInSameLayer().then(Promise.emptySuccessHandler(), Promise.emptyFailureHandler());
					}, Promise.emptyFailureHandler());
			}
			else
			{
				// For a known device, the optional escrow supplier setup runs first. The final
				// then still hands the device itself to the next step, whatever that setup
				// returned.
				return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then((organizationFile) -> 
				{
					// Pickup/Delivery: fehlt der Kartenzahlungs-Supplier, wird der Escrow-Supplier eingerichtet
					if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS && organizationFile.getCardPaymentSupplierHack() == null)
						return N4GastroCoachOnboardingAction.setupEscrowSupplier();
					else
						return null;
				}, Promise.emptyFailureHandler()).then((nothing) -> { return device; }, Promise.emptyFailureHandler());
			}
		}, Promise.emptyFailureHandler())
		.then((device) ->
		{
			// Register data is initialised only after device onboarding finishes, with init before
			// initRegisterSettings. After that the cash register service and its sales channel can
			// be checked.
			return N4ApplicationData.getInstance().onDeviceOnboarding((Device2) device).then((nothing) -> 
			{
				registerData.init();
				
				registerData.initRegisterSettings();
				
				// ohne Sales Channel ist das Gerät ungültig
				if (registerData.cashRegisterService != null && registerData.cashRegisterService.getSalesChannel() != null)
					return updateVersionFlow(registerData);
				// Reached when either the cash register service or its sales channel is null; the
				// update flow does not run then.
				return Promise.failure("no SalesChannel? (invalid device)");
				
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// Closes an open cash guard service client before dropping the sales module, so after
		// dispose getSalesModule returns null.
		if (m_salesModule != null)
		{
			N4RegisterData registerData = m_salesModule.getRegisterData();
			if (registerData != null)
			{
				// close any cgs-connection
				if (registerData.cashGuardServiceClient != null)
					registerData.cashGuardServiceClient.close(null);
			}
			m_salesModule = null;
		}
		
		// Stop scanning before dropping the listener chain and handler.
		if (m_barcodeScanningHandler != null)
			m_barcodeScanningHandler.stopBarcodeScanning();
		m_firstBarcodeControllerListener = null;
		m_barcodeScanningHandler = null;
		
		return super.dispose();
	}
	
	@Override
	public Iterable<Iterable<ApplicationModule>> listModules()
	{
		// Two rows of modules, main navigation then secondary. The sales module is the shared
		// instance, which is null before setup, while the other modules are newly created on each
		// call.
		return Arrays.asList(
				// erste Zeile: Hauptnavigation
				Arrays.asList(
						m_salesModule,
						new N4ServiceModule(),
						new N4CustomerModule()),
				// zweite Zeile: Nebennavigation
				Arrays.asList(
						new N4OrderManagementModule(),
						new N4InventoryModule(),
						new N4DeliveriesModule()));
	}

	@Override
	public Action getActionForIdentifier(final String actionIdentifier, final SupportsNFON parameterData)
	{
		// Identifiers are fully qualified action class names, plus the home screen literal.
		// Without parameter data, most actions get the shared application and register data. With
		// parameter data, only purchasing and register are handled here; every other case goes to
		// the superclass. All branches that read m_salesModule require setup to have run.
		if (parameterData == null)
		{
			if (N4RegisterAction.class.getName().equals(actionIdentifier))
				return new N4RegisterAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData(), getCustomerDisplayAPI());
			else if (N4SalesSettingsAction.class.getName().equals(actionIdentifier))
				return new N4SalesSettingsAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4InvoicingAction.class.getName().equals(actionIdentifier))
				return new N4InvoicingAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4SalesHistoryAction.class.getName().equals(actionIdentifier))
				return new N4SalesHistoryAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4OrderAssemblyAction.class.getName().equals(actionIdentifier))
				return new N4OrderAssemblyAction(N4ApplicationData.getInstance());
			else if (N4ActiveReservationsAction.class.getName().equals(actionIdentifier))
				return new N4ActiveReservationsAction();
			else if (N4ReservationManagerAction.class.getName().equals(actionIdentifier))
				return new N4ReservationManagerAction();
			else if (N4ReservationHistoryAction.class.getName().equals(actionIdentifier))
				return new N4ReservationHistoryAction();
			else if (N4ReportsAction.class.getName().equals(actionIdentifier))
				return new N4ReportsAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4RegisterReportsAction.class.getName().equals(actionIdentifier))
				return new N4RegisterReportsAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4PurchasingAction.class.getName().equals(actionIdentifier))
				return new N4PurchasingAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4InventorySettingsAction.class.getName().equals(actionIdentifier))
				return new N4InventorySettingsAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4ActiveDeliveriesAction.class.getName().equals(actionIdentifier))
				return new N4ActiveDeliveriesAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData());
			else if (N4OrderHistoryAction.class.getName().equals(actionIdentifier))
				return new N4OrderHistoryAction(m_salesModule.getRegisterData());
			else if ("n4.applications.enforePOS.homescreen.action".equals(actionIdentifier))
				return new N4EnforePOSHomeScreenAction(this);
		}
		else
		{
			if (N4PurchasingAction.class.getName().equals(actionIdentifier))
				return new N4PurchasingAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData(), parameterData);
			else if (N4RegisterAction.class.getName().equals(actionIdentifier))
			{
				N4RegisterAction action =  new N4RegisterAction(N4ApplicationData.getInstance(), m_salesModule.getRegisterData(), getCustomerDisplayAPI());
				// Parameter data is attached after construction instead of through the constructor
				// used in the parameterless branch.
				action.setWorkflowParameterData(parameterData);
				return action;
			}
		}
		
		// Reached for unknown identifiers, and for known ones whose parameter-data case is not
		// handled above.
		return super.getActionForIdentifier(actionIdentifier, parameterData);
	}
	
	@Override
	public String getApplicationSettingsWorkflowID()
	{
		return "workflow_settings_userRights";
	}

	@Override
	public Workflow getInitialWorkflow(Workflow workflow)
	{
		// Outside self-service terminal mode, a non-null requested workflow is used as is. In
		// self-service mode, or when none is requested, the register checks below apply.
		if (!N4Factory.getInstance().getSystemLocalStorageAccess().getSelfServiceTerminalMode() && workflow != null)
			return workflow;

		CashRegisterService cashRegisterService = m_salesModule.getRegisterData().cashRegisterService;
		// An existing register service that is not ACTIVE yields no initial workflow. A null
		// service still falls through and starts the register workflow.
		if (cashRegisterService != null && cashRegisterService.getStatus() != CashRegisterServiceStatus.ACTIVE)
			return null;

		// always start registercontroller as initial workflow
		return new Workflow(N4RegisterAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier);
	}
	
	public N4SalesModule getSalesModule()
	{
		return m_salesModule;
	}
	
	public void connectCustomerScreen(N4CustomerDisplayMainAction action)
	{
		m_customerDisplayMainAction = action;
	}
	public N4CustomerDisplayMainAction getCustomerDisplayMainAction()
	{
		return m_customerDisplayMainAction;
	}
	
	public CustomerDisplayAPI getCustomerDisplayAPI()
	{
		if(m_customerDisplayMainAction != null)
			return m_customerDisplayMainAction.getCustomerDisplayAPI();
		
		return null;
	}

	/**
	 * Reads through the sales module, so it requires setup to have run.
	 */
	public N4RegisterCustomerDisplayUpdateHandler getCustomerDisplayHandler()
	{
		return m_salesModule.getRegisterData().customerDisplayHandler;
	}
	
	/**
	 * The parent identifier is a module's class name; sales and service delegate to their module,
	 * and any other parent gives a failed promise with a null reason.
	 */
	public static Promise<WidgetBase, ?> getWidgetForIdentifier(final String widgetIdentifier, final String parentIdentifier)
	{
		if (N4SalesModule.class.getName().equals(parentIdentifier))
		{
			return N4SalesModule.getWidgetForIdentifier(widgetIdentifier);
		}
		else if (N4ServiceModule.class.getName().equals(parentIdentifier))
		{
			return N4ServiceModule.getWidgetForIdentifier(widgetIdentifier);
		}

		return Promise.failure(null);
	}
	
	/**
	 * Pushes a new listener to the front of the list, so the newest attachment is tried first. The
	 * scanner handler is created and started only once and is shared by all listeners. Its
	 * optional customer scanning service is used only on that first creation and is ignored on
	 * later calls.
	 */
	public N4RegisterBarcodeScannerHandler attachToBarcodeScanner(
			final Navigation navigation,
			final UIController controller,
			final BarcodeDetectedHandler detectionHandler,
			final BarcodeScanningService optCustomerBarcodeScanningService)
	{
		final N4RegisterBarcodeControllerListener l = new N4RegisterBarcodeControllerListener();
		l.navigation = navigation;
		l.layer = navigation.getTopLayer();
		l.controller = controller;
		l.detectionHandler = detectionHandler;
		// Linking to the old head before replacing it keeps every earlier listener reachable.
		l.next = m_firstBarcodeControllerListener;
		m_firstBarcodeControllerListener = l;
		
		if (m_barcodeScanningHandler == null)
		{
			m_barcodeScanningHandler = new N4RegisterBarcodeScannerHandler(this, optCustomerBarcodeScanningService);
			m_barcodeScanningHandler.checkForBarcodeScanning();
		}
		
		return m_barcodeScanningHandler;
	}

	/**
	 * Removes only the first listener whose controller is the same object (identity comparison),
	 * so a controller attached twice needs two calls. When the list becomes empty, scanning stops
	 * and the handler is dropped, and the next attach creates a new one.
	 */
	public void detachFromBarcodeScanner(
			final UIController controller,
			final BarcodeDetectedHandler detectionHandler)
	{
		N4RegisterBarcodeControllerListener pl = null;
		for (N4RegisterBarcodeControllerListener l = m_firstBarcodeControllerListener; l != null; )
		{
			final N4RegisterBarcodeControllerListener next = l.next;
			// pl trails the walk as the last kept node, so a match can be unlinked by pointing
			// pl.next past it.
			if (l.controller != controller)
				pl = l;
			else
			{
				// this event controller needs to be removed
				if (pl != null)
					pl.next = next;
				else
				{
					m_firstBarcodeControllerListener = next;	
					// The list can only become empty when the head is removed, which is why the
					// empty check sits in this branch.
					if (m_firstBarcodeControllerListener == null)
					{
						// no listener -> halt any barcode scanning
						m_barcodeScanningHandler.stopBarcodeScanning();
						m_barcodeScanningHandler = null;
						m_firstBarcodeControllerListener = null;
					}
				}
				break;
			}
			l = next;
		}
	}

	/**
	 * Stops scanning but keeps both the handler and the listeners, so resumeBarcodeScanning can
	 * start it again. Both calls do nothing when no listener is attached.
	 */
	public void pauseBarcodeScanning()
	{
		if (m_barcodeScanningHandler != null)
			m_barcodeScanningHandler.stopBarcodeScanning();
	}
	public void resumeBarcodeScanning()
	{
		if (m_barcodeScanningHandler != null)
			m_barcodeScanningHandler.checkForBarcodeScanning();
	}
	/**
	 * Walks listeners newest first and delivers the scan to the first one whose layer is on top
	 * and whose controller is the top of that layer's main stack. That controller can be the top
	 * directly, the current tab of a view switcher, or the current step of a guided flow. The
	 * break means at most one handler gets each barcode, and when none matches the barcode is
	 * dropped.
	 */
	@Override
	public void barcodeDetected(final BarcodeType type, final String barcode)
	{
		for (N4RegisterBarcodeControllerListener l = m_firstBarcodeControllerListener; l != null; l = l.next)
		{
			// Example: a controller attached in layer A, with a dialog layer B opened above it, is
			// skipped because the top layer is now B.
			if (l.navigation.getTopLayer() == l.layer)
			{
				UIStack mainStack = l.layer.getUIStackOfType(UIStackType.MAIN);
				// An empty main stack has no top controller, so the listener is skipped instead of
				// reading index -1.
				if (mainStack.getSize() > 0)
				{
					UIController uic = mainStack.getControllerAtIndex(mainStack.getSize() - 1);
					if (uic == l.controller ||
							(uic instanceof ViewSwitcherController && ((ViewSwitcherController) uic).getCurrentTab() != null && ((ViewSwitcherController) uic).getCurrentTab().controller == l.controller) ||
							(uic instanceof GuidedFlowController && ((GuidedFlowController) uic).impl_isCurrentController(l.controller)))
					{
						l.detectionHandler.barcodeDetected(type, barcode);
						break;
					}
				}
			}
		}
	}}
