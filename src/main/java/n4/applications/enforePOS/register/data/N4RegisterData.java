/*
 * Holds the shared state of one point-of-sale register screen: the settings read from the device's
 * cash register service, the currency, the sales channel and its service location, several caches,
 * the current view controllers and the translated labels. Its core is a debounced order
 * recalculation. startOrderUpdate posts a reusable callback on the order view controller.
 * implCalculateOrder runs the order's calculate command, and handleCalculateOrder compares the
 * session and index counters to decide whether the result is still current or the order must be
 * recalculated; waitForCalculateOrderUpdate lets callers await that result. It also tracks orders
 * whose save promise is still pending ("quarantine"), finishes payments and picks prices and units
 * by order type. init and initRegisterSettings must run before most other methods, and initViews
 * before any scheduled update can run.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityAPI;
import com.n4.framework.cashRegisterSecurity.rksv.RKSVConverter;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4CashGuardService;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.ledger.StoredValueAccount;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DefaultToken;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.settings.SettingValue;
import com.n4.framework.organization.devices.CashGuardService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.servicemessage.deviceservice.N4CashGuardServiceClient;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.customerdisplay.CustomerDisplayAPI;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4AbstractRegisterOrderViewController;
import n4.applications.enforePOS.register.controller.N4CreateOrderSettings;
import n4.applications.enforePOS.register.controller.N4LoadOrderSettings;
import n4.applications.enforePOS.register.controller.N4RegisterMainViewController;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.N4RegisterSelectionViewController;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.payment.N4PaymentMethodType;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.controller.payment.N4RegisterPaymentFlowCDO;

/**
 * Every field is public and mutable; only the quarantine list is guarded by a lock, so all other
 * state relies on callers keeping to the call order described above.
 */
@SuppressWarnings("nls")
public class N4RegisterData {
    /**
     * Used only when logging a failed cash register security setup.
     */
    private static final String LOG_TAG = N4RegisterData.class.getSimpleName();
    /**
     * Key for the organization-wide cached security API in the user config;
     * initializeCashRegisterSecurity skips all work while a non-null value is stored under it, and
     * getCashRegisterSecurityAPI reads it back.
     */
    private static final String CASHREGISTER_SECURITY_API_KEY = "7630078830293638202_CashRegisterSecurityAPI"; //$NON-NLS-1$
    /**
     * One-element token arrays passed to DataSetWithDefaults.getDefaultFor to pick a default
     * layout; geDefaultTokenForLayouts returns these shared arrays, so callers must not modify
     * them.
     */
    public static final String[] DEFAULT_CASH_DEFINITION_REGISTER = { "cashregister" };
    public static final String[] DEFAULT_CASH_DEFINITION_CHECKOUT = { "checkout" };
    public static final String[] DEFAULT_CASH_DEFINITION_GASTRO = { "gastro" };
    public static final String[] DEFAULT_CASH_DEFINITION_SELFSERVICE = { "selfservice" };

    public N4ApplicationData applicationData;
    /**
     * Chosen in initRegisterSettings by default token, falling back to the first definition only
     * when the service has no category browser definition; it may stay null.
     */
    public CashRegisterDefinition currentCashRegisterDefinition;
    /**
     * Set only for GASTRO registers; a non-empty tab list adds bit 4 to the order switcher mode.
     */
    public FloorPlanDefinition currentFloorPlanDefinition;
    /**
     * First tab of currentCashRegisterDefinition, or null when there is no definition or it has no
     * tabs.
     */
    public CashRegisterAbstractTab currentTab;
    /**
     * Created on demand by updateCashGuard and closed and cleared when it is called with a null
     * cash guard.
     */
    public N4CashGuardServiceClient cashGuardServiceClient;
    /**
     * Filled from the device in initRegisterSettings; getOrderSwitcherCheckResourcesPromise,
     * isActiveRegister and initializeCashRegisterSecurity use it, so that method must run first.
     */
    public CashRegisterService cashRegisterService;
    /**
     * These three defaults are only written by setupFromSalesChannel when the service location
     * changes; a channel without location leaves them as they were.
     */
    public PDORef<AssemblyLocation> defaultPickupAssemblyLocation;
    public PDORef<AssemblyLocation> defaultDeliveryAssemblyLocation;
    public AssemblyLocation defaultBTOAssemblyLocation;
    /**
     * initCurrency keeps defaultCurrency and zeroMoney in step, so zeroMoney always carries the
     * current default currency.
     */
    public Currency defaultCurrency;
    public Money zeroMoney;
    public ItemSize5 assemblyGridItemSize = ItemSize5.M;
    public N4ResourceCache resourceCache;
    public N4ResourceVariantCache variantsCache;
    /**
     * Cached after the first successful fetch in getStoredValueRecordedCardPaymentsAccount.
     */
    private StoredValueAccount storedValueAccount;
    public CustomerDisplayAPI customerDisplayAPI;
    public N4RegisterCustomerDisplayUpdateHandler customerDisplayHandler;
    public ActionBase mainAction;
    public N4RegisterSelectionViewController mainSelectionViewController;
    public N4RegisterMainViewController mainViewController;
    public N4AbstractRegisterOrderViewController mainOrderViewController;
    /**
     * True from prepareDisposeViews until the next initViews or initAnchorView; while set,
     * calculation results are dropped and no retries are scheduled.
     */
    public boolean isViewDisposed;

    /**
     * Cached by getAllTaxesForOrg after the first lookup and never refreshed here.
     */
    private List<Tax> taxes;

    public N4CreateOrderSettings initialCreateOrderSettings;
    public N4LoadOrderSettings initialLoadOrderSettings;

    /**
     * Calculation counters: resetOrderUpdate raises the session and zeroes the index, each
     * startOrderUpdate raises the index; a calculation applies its result only if both still equal
     * the values captured when it started.
     */
    public long updateSession;
    private long updateIndex;
    /**
     * Line item handed to cmdCalculateOrder; cleared once a result is applied or the calculation
     * is rejected or dropped.
     */
    private LineItemCDO m_editLineItem;
    /**
     * Set when the last calculation was rejected and cleared when a new one starts; it makes
     * waitForCalculateOrderUpdate start a calculation at once.
     */
    private boolean needEvaluateOrderUpdate;
    /**
     * True from the moment a delayed update is scheduled until handleCalculateOrder runs; while
     * true, further startOrderUpdate calls only bump the index and do not post another callback.
     */
    private boolean requestingUpdates;
    /**
     * One holder shared by every caller of waitForCalculateOrderUpdate; it is settled and set to
     * null when a calculation finishes with a current or failed result.
     */
    private PromiseHolder<Void, Object> waitCalculateOrderPromise;
    
    /**
     * In-flight resource check shared by concurrent callers, and its cached bitmask once done;
     * init clears both so the next call queries again.
     */
    private Promise<Integer, ?> m_orderSwitcherCheckResourcesPromise;
    private Integer m_orderSwitcherCheckResourcesResult;

    public static final int TIMEOUT_INFO = 1000;
    public static final int TIMEOUT_ERROR = 1500;

    /**
     * Holds the current order; created once by init and cleared of its order by disposeViews.
     */
    public N4RegisterSharedData data;

    /**
     * Built in the constructor with a back reference, unlike the other caches which wait for init.
     */
    public N4RegisterCacheData cachedData;
    public SalesChannel salesChannel;
    public ServiceLocation serviceLocation;
    public boolean gastroUseFloorplanAsOrderSwitcher;
    /**
     * Seat, course, reservation, delivery tracking and explicit close flags are each true only
     * when the service returns Boolean.TRUE; null counts as false.
     */
    public boolean gastroUseSeats;
    public boolean gastroUseCourses;
    public boolean gastroUseReservations;
    public boolean gastroTrackDelivery;
    public boolean gastroHasFloorplans;
    public boolean gastroExplicitlyCloseOrdersInProcessingRegister;

    /**
     * Unlike most flags, this one defaults to true for GASTRO registers when the service value is
     * null (see initRegisterSettings).
     */
    public boolean startWithActiveOrder;
    public boolean allowPayLaterWithoutContact;
    public boolean preselectPrintReceipt;
    public boolean preselectGastroReceipt;
    public boolean hasInhouseConsumption;
    public boolean allowTakeAway;
    public CashRegisterType currentCashRegisterType;
    public DiningOptionDefault diningOptionDefault;
    public boolean showCashTIPStep;
    public List<Resource> createdResources;
    public HashSet<String> closedOrders;
    public HashSet<String> closedReservations;
    public boolean showEditStepForComplexResources;
    public boolean customDiscountsAvailable;
    public boolean manageOrdersByTags;
    public boolean mergeBTOItems;
    
    public DataList<SettingValue> storageLocationDefaultSettingValues;
    public boolean refreshRegisterController;

    /**
     * Only stores the application data and creates the cache data; caches and shared order data
     * are created later by init.
     */
    public N4RegisterData(N4ApplicationData applicationData) {
        this.applicationData = applicationData;
        this.cachedData = new N4RegisterCacheData(this);
    }

    /**
     * The data == null guard makes repeated calls keep the existing caches, created resources and
     * current order, while the order switcher check is reset on every call.
     */
    public void init() {
        if(data == null) {
            createdResources = new ArrayList<Resource>();
            resourceCache = new N4ResourceCache(this);
            variantsCache = new N4ResourceVariantCache();
            data = new N4RegisterSharedData();
        }
        
        // Forgetting both the pending and the cached check makes the next
        // getOrderSwitcherCheckResourcesPromise query the data sources again.
        m_orderSwitcherCheckResourcesPromise = null;
        m_orderSwitcherCheckResourcesResult = null;
    }

    /**
     * Chooses the currency in three steps: the register value, then the organization account
     * currency, then the locale currency; the last step applies only when no currency was chosen
     * before.
     */
    private void initCurrency(Currency value) {
        // if it is not defined on register - take it from organization
        if(value == null) {
            if (applicationData != null && applicationData.getOrganizationFile() != null) {
                // from organization
                value = applicationData.getOrganizationFile().getAccountCurrency();
            }
        }

        // if it is not defined - take current app value localization setting
        if (value == null) {
            // When both sources are null but a currency was chosen earlier, that earlier currency
            // and its zeroMoney are kept unchanged.
            if (defaultCurrency == null) {
                defaultCurrency = Currency.getInstance(I18N.getCurrentCurrencyCode(null));
                zeroMoney = new Money(FixedPoint6.fromInt(0), defaultCurrency);
            }
        } else if (value != defaultCurrency) {
            // from register
            defaultCurrency = value;
            zeroMoney = new Money(FixedPoint6.fromInt(0), defaultCurrency);
        }
    }

    /**
     * Resolves the sales channel, then its service location, then the default assembly locations,
     * storing each in fields; a null ref clears channel and location and resolves at once.
     */
    public Promise<Void, ?> setupFromSalesChannel(PDORef<SalesChannel> ref)
    {
        if (ref != null)
        {
            Promise<SalesChannel, ?> innerPromise;
            // Refetches only when no channel is loaded or the ID differs; otherwise the loaded
            // object is wrapped so the location step still runs.
            if (salesChannel == null || !salesChannel.getID().equals(ref.getID()))
            {
                innerPromise = ref.getOrFetchObject();
            }
            else
            {
                innerPromise = Promise.when(salesChannel);
            }

            return innerPromise.then(new Promise.SuccessHandler<SalesChannel>() {
                @Override
                public Object success(SalesChannel result) {
                    salesChannel = result;

                    //promise for location part
                    final PDORef<ServiceLocation> locationRef = ((InternalSalesChannel)salesChannel).getLocation();
                    // A channel without location clears serviceLocation but keeps the previous
                    // default assembly locations.
                    if (locationRef == null) {
                        serviceLocation = null;
                        return Promise.when((Void)null);
                    }
                    else if(serviceLocation != null && locationRef.getID().equals(serviceLocation.getID()))
                    {
                        return Promise.when((Void)null);
                    }

                    return locationRef.getOrFetchObject().

                            then(new Promise.SuccessHandler<ServiceLocation>() {

                                @Override
                                public Object success(
                                        final ServiceLocation result) {

                                    serviceLocation = result;

                                    // the first pickup assembly and the first delivery assembly are used
                                    defaultPickupAssemblyLocation = serviceLocation.getPickupAssemblyLocations().getFirstValue();
                                    defaultDeliveryAssemblyLocation = serviceLocation.getDeliveryAssemblyLocations().getFirstValue();
                                    // The OTC default is looked up with the DEFAULT token; a null
                                    // set or no default ends the chain with null and leaves
                                    // defaultBTOAssemblyLocation as it was.
                                    DataSetWithDefaults<PDORef<AssemblyLocation>> refs = serviceLocation.getAssemblyLocationsForOTC();
                                    PDORef<AssemblyLocation> otcRef = refs != null
                                            ? refs.getDefaultFor(new String[] { DefaultToken.DEFAULT.toString() }) : null;
                                    if (otcRef == null)
                                    {
                                        return null;
                                    }
                                    // Fetches the OTC default location and stores it as
                                    // defaultBTOAssemblyLocation before the chain resolves.
                                    return otcRef.getOrFetchObject()
                                            .then(new Promise.SuccessHandler<AssemblyLocation>() {
                                                @Override
                                                public Object success(AssemblyLocation result) {
                                                    defaultBTOAssemblyLocation = result;
                                                    return null;
                                                }
                                            }, Promise.emptyFailureHandler());
                                }
                            }, Promise.emptyFailureHandler());

                }
            }, Promise.emptyFailureHandler());
        }
        else
        {
            salesChannel = null;
            serviceLocation = null;
            return Promise.when((Void)null);
        }
    }
    
    /**
     * Resolves to a bitmask: 1 when the service location has enabled time-based resources, 2 when
     * it has enabled services that are not sales items (variants excluded), 4 when a GASTRO
     * register has floor plan tabs. Example: two time-based resources, no services, gastro with
     * one tab gives 1 | 4 = 5.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Promise<Integer, ?> getOrderSwitcherCheckResourcesPromise() {
        
        Promise<Integer, ?> resultPromise;
        
        // A cached result wins over an in-flight promise; without either, a new query is started
        // below.
        if (m_orderSwitcherCheckResourcesResult != null) {
            
            resultPromise = Promise.when(m_orderSwitcherCheckResourcesResult);
        
        } else {
            
            resultPromise = m_orderSwitcherCheckResourcesPromise;            
        }
        
        if (resultPromise == null) {

            // Requires cashRegisterService; the double cast through the raw PDORef only adapts the
            // generic type of the sales channel ref.
            resultPromise = setupFromSalesChannel((PDORef<SalesChannel>) (PDORef) cashRegisterService.getSalesChannel())
                    .then(new Promise.SuccessHandler<Void>() {

                        @Override
                        public Object success(Void result) {
                            
                            // serviceLocation must be set by setupFromSalesChannel here; a channel
                            // without location makes this dereference fail.
                            List serviceLocations = Collections.singletonList(serviceLocation.getDOReference(false));

                            TimeBasedResourceAllTimeBasedResourcesScope timeBasedResources =
                                    new TimeBasedResourceAllTimeBasedResourcesScope();
                            timeBasedResources.conditionsIsDisabled = false;
                            timeBasedResources.conditionsServiceLocation = serviceLocations;

                            final DataSource timeBasedDS = timeBasedResources.createDataSource();
                            // Only getNumberOfItems is read afterwards, so both data sources fetch
                            // with block size 1 and a range from 0 to 0.
                            timeBasedDS.setBlockSize(1);

                            ServiceAllServicesScope services = new ServiceAllServicesScope();
                            services.conditionsServiceLocation = serviceLocations;
                            services.setExcludeVariantsFilter(Boolean.TRUE);
                            services.conditionsIsDisabled = false;
                            services.conditionsIsSalesItem = false;

                            final DataSource servicesDS = services.createDataSource();
                            servicesDS.setBlockSize(1);

                            // Waits for both fetches; the combined results are ignored and the
                            // counts are read from the data sources themselves.
                            return Promise.all(Arrays.asList(new Promise[] {
                                    timeBasedDS.fetchRange(0L, 0L),
                                    servicesDS.fetchRange(0L, 0L)
                            })).then(results -> {
                                // Bits are combined into a long and narrowed to int; the largest
                                // value here is 3.
                                long mode = 0;
                                if (0 < timeBasedDS.getNumberOfItems())
                                    mode |= 1;
                                if (0 < servicesDS.getNumberOfItems())
                                    mode |= 2;

                                return (int)mode;
                            }, Promise.emptyAllAnyFailureHandler());
                        }
                    }, Promise.emptyFailureHandler());
            
            // Stored so that calls made before the query finishes reuse it instead of starting a
            // second one.
            m_orderSwitcherCheckResourcesPromise = resultPromise;
        }
        
        // Each caller attaches its own handler, so the first to run caches the mode; bit 4 is not
        // cached but recomputed from the current floor plan on every call.
        return resultPromise.then(new Promise.SuccessHandler<Integer>() {
            @Override
            public Object success(Integer mode) {
                m_orderSwitcherCheckResourcesResult = mode;
                m_orderSwitcherCheckResourcesPromise = null;
                
                boolean hasFloorPlans =  currentCashRegisterType == CashRegisterType.GASTRO  &&
                                         currentFloorPlanDefinition != null &&
                                         currentFloorPlanDefinition.getTabs().size() > 0;
     
                if (hasFloorPlans)
                    return m_orderSwitcherCheckResourcesResult | 4;
                
                return mode; 
            }
        }, new Promise.FailureHandler<Object>() {

            @Override
            public Object failure(Object err) {

                // after error reinitialize as well
                m_orderSwitcherCheckResourcesPromise = null;
                return err;
            }
        });
    }

    /**
     * Active only when a service is loaded and its status is ACTIVE.
     */
    public boolean isActiveRegister() {
        return cashRegisterService != null &&
                cashRegisterService.getStatus() == CashRegisterServiceStatus.ACTIVE;
    }

    /**
     * val is read as millionths: BigDecimal.valueOf(val, 6) scales by 10^-6, so
     * createMoney(1500000) is 1.5 and createMoney(5) is 0.000005 in defaultCurrency.
     */
    public Money createMoney(int val) {
        return new Money(FixedPoint6.fromBigDecimal(BigDecimal.valueOf(val, 6)), defaultCurrency);
    }

    public void invalidateGridController() {
        if(mainViewController != null) {
            mainViewController.invalidateGridController();
        }
    }

    /**
     * Schedules a recalculation only when the type actually changes; a current order is required.
     */
    public void setDeliveryType(DeliveryType value) {
        Order pdo = data.getOrder().getPdo();
        if(value != pdo.getDeliveryType()) {
            pdo.setDeliveryType(value);
            startOrderUpdate();
        }
    }

    /**
     * Raising the session makes any calculation already running stale, and the pending callback is
     * removed; an order with root line items is then recalculated, an empty or null one is not.
     */
    public void resetOrderUpdate(OrderCDO order) {
        updateSession++;
        updateIndex = 0;
        if (updateRequest != null) {
            if (mainOrderViewController != null) {
              requestingUpdates = false;
              mainOrderViewController.impl_removeCallbacks(updateRequest);
              updateRequest = null;
            }
        }
        if (order != null && order.getRootLineItems().size() > 0) {
            startOrderUpdate();
        }
    }

    /**
     * Invalidates the order's calculation before scheduling, then uses a delay of 90 with no edit
     * line item.
     */
    public void startOrderUpdate() {
        OrderCDO orderCDO = data.getOrder();
        if (orderCDO != null)
            orderCDO.invalidateCalculateOrder();

        startOrderUpdate(90, null);
    }
    
    /**
     * Resolves at once when no calculation is pending, scheduled or needed; otherwise all callers
     * share one holder that handleCalculateOrder settles.
     */
    public Promise<Void, ?> waitForCalculateOrderUpdate() {
        
        if (!needEvaluateOrderUpdate &&
            !requestingUpdates &&
            updateRequest == null) {
            return Promise.when((Void) null);
        }
                
        if (waitCalculateOrderPromise == null)
            waitCalculateOrderPromise = new PromiseHolder<Void, Object>();

        // A previously rejected calculation, or nothing running, means the calculation starts now:
        // a pending delayed callback is removed and doUpdateOrder runs immediately instead of
        // waiting.
        if (needEvaluateOrderUpdate || !requestingUpdates) {
            if (updateRequest != null) {
                requestingUpdates = false;
                mainOrderViewController.impl_removeCallbacks(updateRequest);
            }
            doUpdateOrder();
        }
        
        // Read into a local because doUpdateOrder may already have settled and cleared the holder
        // (disposed view or no order), in which case an already resolved promise is returned.
        final PromiseHolder<Void, Object> ph = waitCalculateOrderPromise;
        if (ph != null) {

            return ph.promise;
        }

        return Promise.when(null);
    }

    /**
     * Every call raises updateIndex, so a calculation already in flight becomes stale; only the
     * first call of a burst posts the callback, later calls replace the edit line item without
     * resetting the delay.
     */
    public void startOrderUpdate(int timeout, LineItemCDO newEditLineItem) {
        updateIndex++;
        m_editLineItem = newEditLineItem;
        if (!requestingUpdates) {
            requestingUpdates = true;
            if (mainOrderViewController != null) {
                // Removes a leftover posting of the same runnable before reposting; otherwise the
                // runnable is created once and reused.
                if (updateRequest != null) {
                    mainOrderViewController.impl_removeCallbacks(updateRequest);
                } else {
                    updateRequest = new Runnable() {
                        @Override
                        public void run() {
                            doUpdateOrder();
                        }
                    };
                }
                // A delay of 0 is raised to 10.
                if (timeout == 0)
                    timeout = 10;
                mainOrderViewController.impl_postCallbackDelayed(updateRequest, timeout);
            }
        }
    }

    /**
     * Starts one calculation; with the view disposed or no order it only ends the waiting and
     * resolves. Both outcomes of cmdCalculateOrder go to handleCalculateOrder with the counters
     * captured here.
     */
    private Promise<Void, ?> implCalculateOrder() {
        OrderCDO orderCDO = data.getOrder();
        
        if (isViewDisposed || orderCDO == null) {
            
            requestingUpdates = false;
            
            if (waitCalculateOrderPromise != null) {
                
                waitCalculateOrderPromise.resolve(null);
                waitCalculateOrderPromise = null;
            }
            
            return Promise.when((Void) null);
        }

        // Captured before the command runs so handleCalculateOrder can tell whether
        // startOrderUpdate or resetOrderUpdate was called in the meantime.
        final long currentUpdateSession = updateSession;
        final long currentUpdateIndex = updateIndex;

        // calculate order and set evaluated values
        needEvaluateOrderUpdate = false;
        // Null marks that no callback is pending, which waitForCalculateOrderUpdate and
        // resetOrderUpdate check.
        updateRequest = null;

        return orderCDO.cmdCalculateOrder(m_editLineItem).then(new Promise.SuccessHandler<Void>() {
                @Override
                public Object success(Void result) {
                    return handleCalculateOrder(currentUpdateSession, currentUpdateIndex, false, null);
                }

            }, new Promise.FailureHandler<CDOCommandError>() {
                @Override
                public Object failure(CDOCommandError error) {
                    return handleCalculateOrder(currentUpdateSession, currentUpdateIndex, true, error);
                }
            });
    }

    /**
     * Processes a calculation result inside syncWithUIThread. Current success: apply it and settle
     * waiters. Stale success: recalculate at once if someone waits, else schedule with delay 60.
     * Rejected or disposed: settle waiters with the outcome, or retry after 1500 when nobody waits
     * and the view is alive. Example: started at session 3 index 5, an item is added meanwhile
     * (index 6), so 5 != 6 and the order is calculated again.
     */
    private Promise<Void, ?> handleCalculateOrder(final long currentUpdateSession, final long currentUpdateIndex,
            final boolean isRejectedCalculation, final Object rejectionError) {

        // Inside the anonymous classes this would refer to them, so the register data is captured
        // for the customer display call.
        final N4RegisterData thisCaptured = this;

        return new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>() {

            @Override
            public void execute(Promise<Void, Object> promise, final Promise.PromiseFunction<Void> resolve,
                    final Promise.PromiseFunction<Object> reject) {

                N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), new N4UISyncWithUIThread.UICode() {

                    @Override
                    public void executeCode() {

                        // Cleared first so the startOrderUpdate calls below can post a new
                        // callback.
                        requestingUpdates = false;

                        if (!isViewDisposed && !isRejectedCalculation) {

                            if (currentUpdateSession == updateSession && currentUpdateIndex == updateIndex) {

                                // set evaluated values
                                m_editLineItem = null;

                                // Waiters are released before the customer display and evaluation
                                // results are updated.
                                if (waitCalculateOrderPromise != null) {
                                    waitCalculateOrderPromise.resolve(null);
                                    waitCalculateOrderPromise = null;
                                }

                                N4RegisterOrderViewController.sendOrderToCustomerDisplay(thisCaptured);
                                mainOrderViewController.updateEvaluationResults();

                            } else {

                                // the order changed meanwhile - calculate again
                                if (waitCalculateOrderPromise != null) {

                                    // With waiters present the recalculation starts now; returning
                                    // early skips the final resolve so this promise settles with
                                    // the nested calculation instead.
                                    implCalculateOrder().then(new Promise.SuccessHandler<Void>() {

                                        @Override
                                        public Object success(Void result) {

                                            resolve.call(result);
                                            return null;
                                        }
                                    }, new Promise.FailureHandler<Object>() {

                                        @Override
                                        public Object failure(Object err) {
                                            reject.call(err);
                                            return err;
                                        }
                                    });

                                    return;
                                }

                                // No one waits, so the recalculation goes through the normal
                                // delayed path and keeps the edit line item.
                                startOrderUpdate(60, m_editLineItem);
                            }

                        } else {

                            m_editLineItem = null;
                            // Remembering a rejection makes the next waitForCalculateOrderUpdate
                            // start a calculation instead of waiting for one.
                            needEvaluateOrderUpdate = isRejectedCalculation;
                            if (waitCalculateOrderPromise != null) {

                                // stop with result
                                if (isRejectedCalculation) {

                                    waitCalculateOrderPromise.reject(rejectionError);

                                } else {

                                    waitCalculateOrderPromise.resolve(null);
                                }
                                waitCalculateOrderPromise = null;

                            } else if (isViewDisposed == false) {

                                // m_editLineItem was cleared just above, so this retry after a
                                // rejection runs without an edit line item.
                                startOrderUpdate(1500, m_editLineItem);
                            }
                        }

                        // Reached on every path except the immediate recalculation, so this
                        // promise resolves even when the calculation was rejected; the rejection
                        // reaches only the waiters.
                        resolve.call(null);
                    }
                });

            }
        });
    }

    /**
     * Runnable posted to the order view controller and reused between postings; null means nothing
     * is currently posted.
     */
    private Runnable updateRequest;

    /**
     * Without an order view controller nothing is calculated and waiters are not settled.
     */
    private void doUpdateOrder() {
        if (mainOrderViewController != null)
            implCalculateOrder();
    }

    /**
     * Registering either controller clears isViewDisposed so calculation results are applied
     * again.
     */
    public void initViews(N4RegisterMainViewController mainController) {
        mainViewController = mainController;
        isViewDisposed = false;
    }

    public void initViews(N4AbstractRegisterOrderViewController mainController) {
        mainOrderViewController = mainController;
        isViewDisposed = false;
    }

    /**
     * Acts only for the current order controller: marks the views disposed so running calculations
     * are dropped, and removes a pending callback.
     */
    public void prepareDisposeViews(N4RegisterOrderViewController orderController) {

        if (mainOrderViewController == orderController) {
            isViewDisposed = true;
            if (updateRequest != null) {
                requestingUpdates = false;
                mainOrderViewController.impl_removeCallbacks(updateRequest);
                updateRequest = null;
            }
        }
    }

    /**
     * Takes effect only after prepareDisposeViews for the same controller; clears both
     * order-related controllers and the current order.
     */
    public void disposeViews(N4RegisterOrderViewController orderController) {

        if (mainOrderViewController == orderController
                && isViewDisposed) {

            mainOrderViewController = null;
            mainSelectionViewController = null;
            data.setOrder(null);
        }
    }

    public void disposeMainView(N4RegisterMainViewController mainController) {
        if(mainViewController == mainController) {
            mainViewController = null;
        }
    }

    /**
     * A screen that stands in for the register views while it is shown (the self-service start
     * screen) registers as anchor view; like initViews, this lets view calculations run again.
     */
    public void initAnchorView(UIController anchorController) {
        isViewDisposed = false;
    }

    /**
     * Nothing is held for an anchor view, so there is nothing to release.
     */
    public void disposeAnchorView(UIController anchorController) {
    }

    /**
     * Shows the payment flow as a large popup; when the flow completes, its order, selected method
     * and income transaction are passed to finishPayment with the same tip.
     */
    public N4RegisterOrderPaymentFlow startPaymentFlow(ActionBase baseController, final int tip) {
        Navigation navigation = baseController.getNavigation();

        N4RegisterOrderPaymentFlow flow = new N4RegisterOrderPaymentFlow(
                this, tip, (N4RegisterPaymentFlowCDO paymentFlow) -> finishPayment(paymentFlow.orderCDO,
                        paymentFlow.getSelectedPaymentMethod(), tip, paymentFlow.incomeTransaction));
        navigation.presentAsPopup(flow, LayerSize.L, false);

        return flow;
    }

    /**
     * With an order controller, runs the payment finishing steps and then onFinishCheckout, each
     * inside syncWithUIThread, and returns a promise settled by that chain; without one it
     * resolves true at once.
     */
    private Promise<Boolean, ?> finishPayment(final OrderCDO orderCDOFinished, N4PaymentMethodType paymentType,
            int tip, final IncomeTransaction incomeTransaction) {
        if (mainOrderViewController != null) {
            final PromiseHolder<Boolean, Object> ph = new PromiseHolder<Boolean, Object>();

            N4UISyncWithUIThread.syncWithUIThread(mainOrderViewController.impl_getSyncView(), new N4UISyncWithUIThread.UICode() {

                @Override
                public void executeCode() {

                    N4LineItemCUWOHelper.handlePaymentFinished(
                            mainOrderViewController,
                            orderCDOFinished, incomeTransaction, N4RegisterData.this, true).then(
                            new Promise.SuccessHandler<Void>() {

                                @Override
                                public Object success(Void result) {

                                    // Read after handlePaymentFinished completed, so it reflects
                                    // the order state after the payment was handled.
                                    final boolean finishOrder = !orderCDOFinished.isActiveOrder();

                                    // Synced again because this success handler is not itself
                                    // wrapped in syncWithUIThread.
                                    N4UISyncWithUIThread.syncWithUIThread(mainOrderViewController.impl_getSyncView(), new N4UISyncWithUIThread.UICode() {
                                        @Override
                                        public void executeCode() {

                                            mainOrderViewController.onFinishCheckout(orderCDOFinished, finishOrder).then(
                                                    new Promise.SuccessHandler<Boolean>() {
                                                        @Override
                                                        public Object success(Boolean result) {
                                                            ph.resolve(result);
                                                            return null;
                                                        }
                                                    }, new Promise.FailureHandler<Object>() {
                                                        @Override
                                                        public Object failure(Object err) {
                                                            // Failures of onFinishCheckout and of
                                                            // handlePaymentFinished both reject the returned
                                                            // promise.
                                                            ph.reject(err);
                                                            return null;
                                                        }
                                                    });
                                        }
                                    });

                                    return null;
                                }
                            }, new Promise.FailureHandler<Object>() {
                                @Override
                                public Object failure(Object err) {
                                    ph.reject(err);
                                    return null;
                                }
                            });
                }
            });
            return ph.promise;
        }

        return Promise.when(true);
    }

    /**
     * Initializes the cash register security.
     * @return promise
     */
    public Promise<Void, ?> initRegisterData() {

        return initializeCashRegisterSecurity();
    }

    /**
     * Returns the cached account when present; otherwise fetches it and caches
     * result.primaryResult, which only happens once the fetch completes.
     */
    public Promise<StoredValueAccount, ?> getStoredValueRecordedCardPaymentsAccount() {
        if(storedValueAccount != null) {
            return Promise.when(storedValueAccount);
        }
        return StoredValueAccount.getRecordedCardPaymentsAccount().then(
                new Promise.SuccessHandler<CommandResult<StoredValueAccount, Void>>() {
                    @Override
                    public Object success(CommandResult<StoredValueAccount, Void> result) {
                        storedValueAccount = result.primaryResult;
                        return storedValueAccount;
                    }
                },
                Promise.emptyFailureHandler());
    }

    /**
     * SALES maps to the register token, SELF_SERVICE and GASTRO to their own; null and any other
     * type also get the register token.
     */
    public static String[] geDefaultTokenForLayouts(CashRegisterType cashRegisterType) {
        String[] defFilter = DEFAULT_CASH_DEFINITION_REGISTER;

        // todo controlled by enumeration with value + tokenMapping
        if (cashRegisterType != null) {
            switch (cashRegisterType) {
                case SALES:
                    defFilter = DEFAULT_CASH_DEFINITION_REGISTER;
                    break;
                case SELF_SERVICE:
                    defFilter = DEFAULT_CASH_DEFINITION_SELFSERVICE;
                    break;
                case GASTRO:
                    defFilter = DEFAULT_CASH_DEFINITION_GASTRO;
                    break;
                default:
                    break;
            }
        }
        return defFilter;
    }

    public String[] geDefaultTokenForLayouts() {
        return geDefaultTokenForLayouts(currentCashRegisterType);
    }

    /**
     * Must run before most other methods: reads the device's cash register service without a null
     * check, sets the currency, the feature flags and the default layout and floor plan. The
     * layout fields are cleared first so a register without definitions ends with nulls.
     */
    public void initRegisterSettings() {

        currentCashRegisterDefinition = null;
        currentTab = null;
        currentFloorPlanDefinition = null;

        cashRegisterService = DeviceHelper.getCashRegisterService(applicationData.getDevice());

        currentCashRegisterType = cashRegisterService.getCashRegisterType();

        initCurrency(cashRegisterService.getDefaultCurrency());

        if (currentCashRegisterType == CashRegisterType.GASTRO) {
            // Tri-state handling: for GASTRO a null value counts as enabled, for other types only
            // TRUE enables it; so null gives true on a gastro register and false on a sales
            // register.
            hasInhouseConsumption = !Boolean.FALSE.equals(cashRegisterService.getHasInhouseConsumption());
        } else {
            hasInhouseConsumption = Boolean.TRUE.equals(cashRegisterService.getHasInhouseConsumption());
        }

        allowTakeAway = Boolean.TRUE.equals(cashRegisterService.getAllowTakeAway());
        this.diningOptionDefault = cashRegisterService.getDiningOptionDefault();

        // Fallback chain: service dining default, then the service's take-away flag, then the
        // order singleton's register configuration value and its take-away flag, and finally
        // NO_DEFAULT.
        if (this.diningOptionDefault == null) {
            if (Boolean.TRUE.equals(cashRegisterService.getTakeAwayIsDefault()))
                this.diningOptionDefault = DiningOptionDefault.TAKEAWAY_IS_DEFAULT;
            else
            {
                OrderSingleton orderSingleton = applicationData.getOrderSingleton();
                if (orderSingleton != null && orderSingleton.getRegisterConfiguration() != null) {
                    this.diningOptionDefault = orderSingleton.getRegisterConfiguration().getDiningOptionDefault();
                    if (this.diningOptionDefault == null
                            && Boolean.TRUE.equals(orderSingleton.getRegisterConfiguration().getTakeAwayIsDefault()))
                        this.diningOptionDefault = DiningOptionDefault.TAKEAWAY_IS_DEFAULT;
                }
                if (this.diningOptionDefault == null) {
                    this.diningOptionDefault = DiningOptionDefault.NO_DEFAULT;
                }
            }
        }

        // The cash tip step needs both tipping and tips for cash payments set to TRUE.
        showCashTIPStep = Boolean.TRUE.equals(cashRegisterService.getEnableTipForCashPayments())
                && Boolean.TRUE.equals(cashRegisterService.getHasTipping());
        showEditStepForComplexResources = Boolean.TRUE.equals(cashRegisterService.getShowLineItemEditor());
        // Receipt printing is preselected unless the service explicitly sets it off by default.
        preselectPrintReceipt = !Boolean.TRUE.equals(cashRegisterService.getReceiptPrintingOffByDefault());
        customDiscountsAvailable = Boolean.TRUE.equals(cashRegisterService.getCustomDiscountsAvailable());
        manageOrdersByTags = Boolean.TRUE.equals(cashRegisterService.getManageOrdersByTags());
        // Merging is on unless the service returns FALSE.
        mergeBTOItems = !Boolean.FALSE.equals(cashRegisterService.getMergeBTOItemsOnAdd());

        if (currentCashRegisterType == CashRegisterType.GASTRO) {
            startWithActiveOrder = !Boolean.FALSE.equals(cashRegisterService.getStartWithActiveOrder());
        } else {
            startWithActiveOrder = Boolean.TRUE.equals(cashRegisterService.getStartWithActiveOrder());
        }
        allowPayLaterWithoutContact = Boolean.TRUE.equals(cashRegisterService.getAllowPayLaterWithoutContact());

        gastroUseSeats = Boolean.TRUE.equals(cashRegisterService.getTracksOrderPerSeat());
        gastroUseCourses = Boolean.TRUE.equals(cashRegisterService.getHasCourseManagement());
        gastroUseReservations = Boolean.TRUE.equals(cashRegisterService.getUsesReservations());
        gastroUseReservations = Boolean.TRUE.equals(cashRegisterService.getUsesReservations());
        gastroTrackDelivery = Boolean.TRUE.equals(cashRegisterService.getTrackOTCDelivery());
        gastroExplicitlyCloseOrdersInProcessingRegister =  Boolean.TRUE.equals(cashRegisterService.getExplicitlyCloseOrdersInProcessingRegister());

        // Computed after currentCashRegisterType is set, since the token depends on it.
        String[] defFilter = geDefaultTokenForLayouts();

        DataSetWithDefaults<CashRegisterDefinition> cashRegisterLayouts = cashRegisterService.getRegisterDefinitions();
        if (cashRegisterLayouts.size() > 0) {
            currentCashRegisterDefinition = cashRegisterLayouts.getDefaultFor(defFilter);
            // When a category browser definition exists and no definition is the default, the
            // register definition stays null.
            if (currentCashRegisterDefinition == null
                    && cashRegisterService.getCategoryBrowserDefinition() == null) {

                // select the first one if there is no category browser definition
                currentCashRegisterDefinition = cashRegisterLayouts.getFirstValue();
            }
            // The first tab is cast to CashRegisterAbstractTab; a definition without tabs leaves
            // currentTab null.
            if (currentCashRegisterDefinition != null && currentCashRegisterDefinition.getTabs().size() > 0) {

                currentTab = (CashRegisterAbstractTab) currentCashRegisterDefinition.getTabs().getFirstValue();
            } else
                currentTab = null;
        } else
            currentCashRegisterDefinition = null;

        if (currentCashRegisterType == CashRegisterType.GASTRO) {
            DataSetWithDefaults<FloorPlanDefinition> fpList = cashRegisterService.getFloorPlanDefinitions();
            // Floor plans fall back to the first entry whenever no default matches, regardless of
            // category browser settings.
            if (fpList.size() > 0) {
                currentFloorPlanDefinition = fpList.getDefaultFor(defFilter);
                if (currentFloorPlanDefinition == null) {
                    currentFloorPlanDefinition = fpList.getFirstValue();
                }
            } else
                currentFloorPlanDefinition = null;
        }
        else
        {
            currentFloorPlanDefinition = null;
        }

        // Stores in local storage whether this device runs as a self-service terminal.
        N4Factory.getInstance().getSystemLocalStorageAccess().setSelfServiceTerminalMode(
                CashRegisterType.SELF_SERVICE == currentCashRegisterType);
    }

    /**
     * Returns the cached list after the first lookup for the organization address.
     */
    public Promise<List<Tax>, Object> getAllTaxesForOrg() {
        if (taxes != null) {
            return Promise.when(taxes);
        }
        return TaxHelper.getAllTaxesForAddress(applicationData.getOrganizationAddress())
                .then(new Promise.SuccessHandler<List<Tax>>() {
                    @Override
                    public Object success(List<Tax> request) {
                        taxes = request;
                        return taxes;
                    }
                },
                        Promise.emptyFailureHandler());
    }

    /**
     * Each label holds an I18N key until initStrings replaces it with the translated text.
     */
    public String createOrEditLineItemTitleNew = "n4.applications.enforePOS.register.controller.lineitem.title.new";
    public String createOrEditLineItemTitleEdit = "n4.applications.enforePOS.register.controller.lineitem.title.edit";
    public String lineItemContentPriceLabel = "n4.applications.enforePOS.register.controller.lineitem.price.label";
    public String lineItemContentPricePrompt = "n4.applications.enforePOS.register.controller.lineitem.price.prompt";
    public String lineItemContentQuantityLabel = "n4.applications.enforePOS.register.controller.lineitem.quantity.label";
    public String lineItemContentQuantityPrompt = "n4.applications.enforePOS.register.controller.lineitem.quantity.prompt";
    public String lineItemContentDiscountLabel = "n4.applications.enforePOS.register.controller.lineitem.section.discount.title";
    public String lineItemContentDiscountAllLabel = "n4.applications.enforePOS.register.controller.lineitem.discount.allOptions.label";
    public String lineItemContentDiscountAllCTA = "n4.applications.enforePOS.register.controller.lineitem.discount.allOptions.cta";
    public String lineItemVariantsSectionTitle = "n4.applications.enforePOS.register.controller.lineitem.variants.selectionTitle";
    public String lineItemFlowVariantsTitle = "n4.applications.enforePOS.register.controller.lineitem.variants.title";
    public String lineItemFlowOptionsTitle = "n4.applications.enforePOS.register.controller.lineitem.options.title";
    public String lineItemFlowEditTitle = "n4.applications.enforePOS.register.controller.lineitem.edit.title";
    public String lineItemFlowOptionalTitle = "n4.applications.enforePOS.register.controller.lineitem.optional.title";
    public String lineItemFlowButtonNext = "n4.applications.enforePOS.register.controller.lineitem.flow.button.next";
    public String lineItemFlowButtonComplete = "n4.applications.enforePOS.register.controller.lineitem.flow.button.finish";
    public String lineItemFlowButtonPrev = "n4.applications.enforePOS.register.controller.lineitem.flow.button.prev";
    public String lineItemFlowButtonCancel = "n4.applications.enforePOS.register.controller.lineitem.flow.button.cancel";
    public String lineItemFlowAssemblyLocationsTitle = "n4.applications.enforePOS.register.controller.lineitem.assemblyLocations.title";
    public String lineItemUnassignedRevenueNoneOption = "n4.applications.enforePOS.register.responsibleForProducts.unassignedRevenue.label";


    private boolean m_stringsInitialized = false;

    /**
     * The flag stops a second call from passing already translated text back into I18N.translate
     * as a key.
     */
    public void initStrings() {
        if(m_stringsInitialized)
        {
            return;
        }
        createOrEditLineItemTitleNew = I18N.translate(createOrEditLineItemTitleNew);
        createOrEditLineItemTitleEdit = I18N.translate(createOrEditLineItemTitleEdit);
        lineItemContentPriceLabel = I18N.translate(lineItemContentPriceLabel);
        lineItemContentPricePrompt = I18N.translate(lineItemContentPricePrompt);
        lineItemContentQuantityLabel = I18N.translate(lineItemContentQuantityLabel);
        lineItemContentQuantityPrompt = I18N.translate(lineItemContentQuantityPrompt);
        lineItemContentDiscountLabel = I18N.translate(lineItemContentDiscountLabel);
        lineItemContentDiscountAllLabel = I18N.translate(lineItemContentDiscountAllLabel);
        lineItemContentDiscountAllCTA = I18N.translate(lineItemContentDiscountAllCTA);
        lineItemVariantsSectionTitle = I18N.translate(lineItemVariantsSectionTitle);
        lineItemFlowVariantsTitle = I18N.translate(lineItemFlowVariantsTitle);
        lineItemFlowOptionsTitle = I18N.translate(lineItemFlowOptionsTitle);
        lineItemFlowEditTitle = I18N.translate(lineItemFlowEditTitle);
        lineItemFlowOptionalTitle = I18N.translate(lineItemFlowOptionalTitle);
        lineItemFlowButtonNext = I18N.translate(lineItemFlowButtonNext);
        lineItemFlowButtonComplete = I18N.translate(lineItemFlowButtonComplete);
        lineItemFlowButtonPrev = I18N.translate(lineItemFlowButtonPrev);
        lineItemFlowButtonCancel = I18N.translate(lineItemFlowButtonCancel);
        lineItemFlowAssemblyLocationsTitle = I18N.translate(lineItemFlowAssemblyLocationsTitle);
        lineItemUnassignedRevenueNoneOption = I18N.translate(lineItemUnassignedRevenueNoneOption);
        m_stringsInitialized = true;
    }

    /**
     * Payment labels hold I18N keys until initPaymentStrings translates them once.
     */
    public String paymentFlowButtonNext = "n4.applications.enforePOS.register.controller.payment.flow.button.next";
    public String paymentFlowButtonComplete = "n4.applications.enforePOS.register.controller.payment.flow.button.finish";
    public String paymentFlowButtonPrev = "n4.applications.enforePOS.register.controller.payment.flow.button.prev";
    public String paymentFlowButtonCancel = "n4.applications.enforePOS.register.controller.payment.flow.button.cancel";
    public String paymentSectionTitle = "n4.applications.enforePOS.register.payment.options.section.title";
    public String paymentCashTitle = "n4.applications.enforePOS.register.payment.options.cash.title";
    public String paymentOtherTitle = "n4.applications.enforePOS.register.payment.options.other.title";
    public String paymentCashOptionCustom = "n4.applications.enforePOS.register.payment.options.cash.custom";
    public String paymentCashGuardOption = "n4.applications.enforePOS.register.payment.options.cash.guard";
    public String paymentCardOption = "n4.applications.enforePOS.register.payment.options.card.card";
    public String paymentCardTypePayPad = "n4.applications.enforePOS.register.payment.options.card.type.paypad";
    public String paymentCardTypeDonner = "n4.applications.enforePOS.register.payment.options.card.type.donner";
    public String paymentCardTypeZVT = "n4.applications.enforePOS.register.payment.options.card.type.zvt";
    public String paymentCardTypeOther = "n4.applications.enforePOS.register.payment.options.card.type.other";
    public String paymentCardTypeManualDebit = "n4.applications.enforePOS.register.payment.options.card.type.manual.debit";
    public String paymentCardTypeManualCredit = "n4.applications.enforePOS.register.payment.options.card.type.manual.credit";
    public String paymentAccountOption = "n4.applications.enforePOS.register.payment.options.card.account";
    public String paymentPayLaterOption = "n4.applications.enforePOS.register.payment.options.other.invoice";
    public String paymentVoucherOption = "n4.applications.enforePOS.register.payment.options.other.voucher";
    
    private boolean m_paymentStringsInitialized = false;

    public void initPaymentStrings() {
        if(m_paymentStringsInitialized)
        {
            return;
        }
        paymentFlowButtonNext = I18N.translate(paymentFlowButtonNext);
        paymentFlowButtonComplete = I18N.translate(paymentFlowButtonComplete);
        paymentFlowButtonPrev = I18N.translate(paymentFlowButtonPrev);
        paymentFlowButtonCancel = I18N.translate(paymentFlowButtonCancel);
        paymentSectionTitle = I18N.translate(paymentSectionTitle);
        paymentCashTitle = I18N.translate(paymentCashTitle);
        paymentOtherTitle = I18N.translate(paymentOtherTitle);
        paymentCashOptionCustom = I18N.translate(paymentCashOptionCustom);
        paymentCashGuardOption = I18N.translate(paymentCashGuardOption);
        paymentCardOption = I18N.translate(paymentCardOption);
        paymentCardTypePayPad = I18N.translate(paymentCardTypePayPad);
        paymentCardTypeDonner = I18N.translate(paymentCardTypeDonner);
        paymentCardTypeZVT = I18N.translate(paymentCardTypeZVT);
        paymentCardTypeOther = I18N.translate(paymentCardTypeOther);
        paymentCardTypeManualDebit = I18N.translate(paymentCardTypeManualDebit);
        paymentCardTypeManualCredit = I18N.translate(paymentCardTypeManualCredit);
        paymentAccountOption = I18N.translate(paymentAccountOption);
        paymentVoucherOption = I18N.translate(paymentVoucherOption);
        paymentPayLaterOption = I18N.translate(paymentPayLaterOption);
        m_paymentStringsInitialized = true;
    }

    /**
     * Only QuantityBasedResources with a current order use order-specific prices; everything else
     * uses the resource's own price per unit. Purchase types use the purchase price, sales types
     * the price listed for the current sales channel.
     */
    public static Money getPricePerUnitFromResource(Resource resource, N4RegisterData data) {
        if(resource == null)
            return null;

        if(data != null && resource instanceof QuantityBasedResource &&
                data.data.getOrder() != null) {
            switch(data.data.getOrder().getPdo().getType()) {
                case GOODS_IN:
                case GOODS_OUT: {
                    // GOODS_IN and GOODS_OUT fall through to the purchase price only for PURCHASE
                    // class orders; for example a GOODS_OUT order of class SALES ends with
                    // getPricePerUnit.
                    if(data.data.getOrder().getPdo().getClassType() != OrderClassType.PURCHASE) {
                        break;
                    }
                    /* no break */
                }
                case PURCHASE_ESTIMATE:
                case PURCHASE_ORDER:
                case PURCHASE_CREDIT_MEMO:
                    return ((QuantityBasedResource)resource).getPurchasePrice();

                case SALES_ORDER:
                case SALES_ESTIMATE:
                case SALES_CREDIT_MEMO: {
                    // Without a loaded sales channel, sales orders use the resource's default
                    // price.
                    if (data.salesChannel == null)
                        break;
                    String salesChannelId = data.salesChannel.getDOReference(true).getID();
                    for(ResourceSalesChannelInformation scp : resource.getSoldOnSalesChannels()) {
                        if(StringHelper.equals(
                                scp.getSalesChannel().getID(), salesChannelId)) {
                            // The first entry for this channel decides: its price when present,
                            // otherwise the default price.
                            if (scp.getSalesPriceAndQuantity() != null)
                                return scp.getSalesPriceAndQuantity().getPrice();
                            else
                                break;
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }

        return resource.getPricePerUnit();
    }

    /**
     * Mirrors getPricePerUnitFromResource for units: purchase types use the purchase unit, all
     * other cases the resource's unit.
     */
    public static Quantity<?> getUnitFromResource(Resource resource, N4RegisterData data) {
        if(resource == null)
            return null;

        if(data != null && resource instanceof QuantityBasedResource &&
                data.data.getOrder() != null) {
            switch(data.data.getOrder().getPdo().getType()) {
                case GOODS_IN:
                case GOODS_OUT: {
                    if(data.data.getOrder().getPdo().getClassType() != OrderClassType.PURCHASE) {
                        break;
                    }
                    /* no break */
                }
                case PURCHASE_ESTIMATE:
                case PURCHASE_ORDER:
                case PURCHASE_CREDIT_MEMO:
                    return ((QuantityBasedResource)resource).getPurchaseUnit();
                default:
                    break;
            }
        }

        return resource.getUnit();
    }

    /**
     * Delegates to the order controller when one exists; otherwise builds the line item from the
     * current order's sales channel and invoice net flag, passing nulls when there is no order.
     */
    public LineItemCDO orderLineItemFromResource(Resource resource) {
        if (mainOrderViewController != null) {
            return mainOrderViewController.createLineItemFromResource(resource);
        }

        return LineItemCDO.orderLineItemFromResource(resource,
                data != null && data.getOrder() != null ? data.getOrder().getPdo().getSalesChannel() : null,
                data != null && data.getOrder() != null ? data.getOrder().getPdo().getInvoiceNetAmounts() : null);
    }

    /**
     * Forwarded only when the order controller is an N4RegisterOrderViewController; null or empty
     * input is ignored.
     */
    public void handleSplittedLineItems(List<LineItem> splited) {
        if (mainOrderViewController instanceof N4RegisterOrderViewController && splited != null && !splited.isEmpty()) {
            N4RegisterOrderViewController orderController = (N4RegisterOrderViewController)mainOrderViewController;
            orderController.handleSplittedLineItems(splited);
        }
    }

    public void handleSplittedLineItems(Map<String, List<LineItem>> splited) {
        if (mainOrderViewController instanceof N4RegisterOrderViewController && splited != null && !splited.isEmpty()) {
            N4RegisterOrderViewController orderController = (N4RegisterOrderViewController)mainOrderViewController;
            orderController.handleSplittedLineItems(splited);
        }
    }

    /**
     * A non-null cash guard starts the client on first use and sends it the update; a null one
     * closes and drops the client. When the factory provides no cash guard service, no update is
     * sent.
     */
    public void updateCashGuard(CashGuardService cashGuard, N4CashGuardServiceClient.N4CashGuardCallback<Void> callback) {
        if (cashGuard != null) {
            if (cashGuardServiceClient == null) {
                N4CashGuardService cashGuardService = N4Factory.getInstance().getCashGuardService();
                if (cashGuardService != null) {
                    cashGuardServiceClient = cashGuardService.startCashGuardService();
                }
            }
            if (cashGuardServiceClient != null) {
                cashGuardServiceClient.update(cashGuard, callback, 1, 1);
            }
        } else {
            if (cashGuardServiceClient != null) {
                cashGuardServiceClient.close(null);
                cashGuardServiceClient = null;
            }
        }
    }

    /**
     * An order whose save promise is still pending, with what to do when it completes.
     */
    private class QuarantineEntry {
        private final OrderCDO orderCDO;
        private final Promise<?, ?> promise;
        private final boolean checkonFinishCheckout;
        private final boolean wasTransient;

        private QuarantineEntry(OrderCDO orderCDO, Promise<?, ?> promise, boolean checkonFinishCheckout) {
            this.orderCDO = orderCDO;
            this.promise = promise;
            this.checkonFinishCheckout = checkonFinishCheckout;
            // Captured at creation, before the save changes the object state, so
            // handleAfterPersistOrder can tell whether the order was new.
            this.wasTransient = ObjectState.TRANSIENT == orderCDO.getPdo().getObjectState();
        }
    }

    /**
     * Every read and write of this list locks on the list itself.
     */
    private List<QuarantineEntry> m_quarantineEntries = new ArrayList<QuarantineEntry>();

    /**
     * Matches by order ID, so another instance of the same order loaded meanwhile also counts as
     * in quarantine.
     */
    public boolean isOrderInQuarantine() {
        synchronized(m_quarantineEntries) {
            OrderCDO orderCDO = data.getOrder();
            if(orderCDO != null && !m_quarantineEntries.isEmpty()) {
                String orderId = orderCDO.getPdo().getID();
                return m_quarantineEntries.stream().anyMatch(e -> orderId.equals(e.orderCDO.getPdo().getID()));
            }
        }
        return false;
    }

    /**
     * Like isOrderInQuarantine, but for the first matching entry it also shows a loading screen
     * bound to that entry's promise and returns true so the caller can stop.
     */
    public boolean checkIfOrderInQuarantine() {
        synchronized(m_quarantineEntries) {
            OrderCDO orderCDO = data.getOrder();
            if(orderCDO != null && !m_quarantineEntries.isEmpty()) {
                String orderId = orderCDO.getPdo().getID();
                for(QuarantineEntry entry : m_quarantineEntries) {
                    if(orderId.equals(entry.orderCDO.getPdo().getID())) {
                        // show loading screen
                        mainOrderViewController.asyncUI.execute(() ->{
                            return entry.promise;
                        }, I18N.translate("n4.applications.enforePOS.register.message.orderInQuarantine"), null, true);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Records the current order with its pending promise; a current order is required. The entry
     * is removed when the promise settles, either way.
     */
    public void addToQuarantine(final Promise<?,?> promise, final boolean checkOnFinishCheckout) {
        final OrderCDO orderCDO = data.getOrder();
        final QuarantineEntry entry = new QuarantineEntry(orderCDO, promise, checkOnFinishCheckout);

        synchronized(m_quarantineEntries) {
            m_quarantineEntries.add(entry);
        }

        // Without a full order controller only the entry is removed; no reload, checkout or error
        // message follows.
        if (!(mainOrderViewController instanceof N4RegisterOrderViewController)) {
            promise.then(o -> {
                synchronized(m_quarantineEntries) {
                    m_quarantineEntries.remove(entry);
                }
                return null;
            }, o -> {
                synchronized(m_quarantineEntries) {
                    m_quarantineEntries.remove(entry);
                }
                return o;
            });
            return;
        }
        final N4RegisterOrderViewController orderController = (N4RegisterOrderViewController) mainOrderViewController;

        promise.then(new N4UIPromiseSuccessHandler<>(N4ScreenView.getGlobalScreenView(), o -> {
            synchronized(m_quarantineEntries) {
                m_quarantineEntries.remove(entry);
            }

            OrderCDO currentOrder = data.getOrder();
            // The same order instance is still shown: either finish the checkout or run the
            // post-save handling and refresh the line items.
            if(currentOrder == entry.orderCDO) {
                if(entry.checkonFinishCheckout) {
                    orderController.onFinishCheckout(currentOrder, !currentOrder.isActiveOrder());
                } else {
                    orderController.handleAfterPersistOrder(entry.wasTransient);
                    orderController.requestLineItemsUpdate(true, true);
                }
            } else if(currentOrder != null) {
                Order entryOrder = entry.orderCDO.getPdo();
                Order currentOrderPdo = currentOrder.getPdo();
                // Another instance of the same order is shown: reload the saved one only when the
                // shown one is older. Example: shown revision 4 minor 2, saved 4 minor 3 gives a
                // reload; shown revision 5 keeps the shown order.
                if(currentOrderPdo.getID().equals(entryOrder.getID())) {
                    long rev = currentOrderPdo.getRevision();
                    long minor = currentOrderPdo.getMinorRevision();
                    long entryRev = entryOrder.getRevision();
                    long entryMinor = entryOrder.getMinorRevision();
                    if(rev < entryRev || (rev == entryRev && minor < entryMinor)) {
                        orderController.loadOrderInternal(entryOrder, false, false);
                    }
                }
            }
            return null;
        }), o -> {
            synchronized(m_quarantineEntries) {
                m_quarantineEntries.remove(entry);
            }

            StringBuilder sb = new StringBuilder();
            sb.append(I18N.translateWithParams("n4.applications.enforePOS.register.message.errorOnOrderInQuarantine",
                    I18N.asParameterMap("orderNumber", StringHelper.ensureString(entry.orderCDO.getPdo().getNumber()))));
            // With developer options enabled the raw error text is appended to the translated
            // message.
            if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
                sb.append('\n');
                sb.append(N4AsyncUI.getErrorMessage(o));
            }
            // The message is shown by running a promise that fails at once through the
            // controller's async UI.
            orderController.asyncUI.execute(() -> {
                return Promise.failure(new AsyncFailureInfo(sb.toString()));
            }, null);
            // Returning the error keeps the chain failed for any later handlers.
            return o;
        });
    }

    /**
     * GOODS_IN, GOODS_OUT and PURCHASE_ESTIMATE orders need no price; every other type, including
     * purchase orders, does.
     */
    public static boolean requiresPrice(OrderCDO orderCDO) {
        switch (orderCDO.getPdo().getType()) {
            case GOODS_IN:
            case GOODS_OUT:
            case PURCHASE_ESTIMATE:
                return false;
            default:
                return true;
        }
    }

    /**
     * Allowed only when the register supports both in-house consumption and take-away, and only
     * for items outside any processing slot or group, not DELIVERY sales type, not cancelled, not
     * a service, voucher or gift card, and with no reconciled amount.
     */
    public boolean canChangeDeliveryTypeOnItem(LineItemCDO lineItemCDO) {
        if (hasInhouseConsumption && allowTakeAway) {
            LineItem pdo = lineItemCDO.getPdo();
            if (pdo.getProcessingSlot() != null || pdo.getLineItemGroup() != null) {
                return false;
            }
            if (pdo.getSalesType() == SalesType.DELIVERY) {
                return false;
            }
            if (StatusHelper.toStatusType(pdo.getStatus()) == JobStatusType.CANCELLED) {
                return false;
            }
            // The resource type is read from the ref's target class, so the resource object itself
            // is not needed.
            Class<?> resourceClass = pdo.getResource().getTargetURI().getPdoClass();
            if (Service.class.isAssignableFrom(resourceClass)) {
                return false;
            }
            if (QuantityBasedResource.class.isAssignableFrom(resourceClass)) {
                // Assumes quantity-based resources carry QuantityBasedResourceDisplayInfo.
                QuantityBasedResourceType type = ((QuantityBasedResourceDisplayInfo)pdo.getResource().getDisplayInfo()).getType();
                if (QuantityBasedResourceType.CATEGORY_VOUCHER == type
                        || QuantityBasedResourceType.PRODUCT_VOUCHER == type
                        || QuantityBasedResourceType.GIFT_CARD == type) {
                    return false;
                }
            }
            if (lineItemCDO.getReconciledAmount() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * isTakeAway must not be null, since it is unboxed below. Changes every changeable item, then
     * switches the order between INHOUSE_CONSUMPTION and DIRECT_SALE only when it holds the
     * opposite type; other delivery types are left alone.
     */
    public void applyDeliveryTypeForFullOrder(Boolean isTakeAway) {
        boolean invalidate = false;
        OrderCDO orderCDO = data.getOrder();
        for (LineItemCDO lineItemCDO : orderCDO.getRootLineItems()) {
            if (canChangeDeliveryTypeOnItem(lineItemCDO)) {
                if (!CompareHelper.strictOrLooseEquals(lineItemCDO.getPdo().getIsTakeAway(), isTakeAway, true)) {
                    lineItemCDO.setIsTakeAway(isTakeAway);
                    invalidate = true;
                }
            }
        }
        if (isTakeAway) {
            if (orderCDO.getPdo().getDeliveryType() == DeliveryType.INHOUSE_CONSUMPTION) {
                // change delivery type in this case
                orderCDO.getPdo().setDeliveryType(DeliveryType.DIRECT_SALE);
            }
        } else {
            if (orderCDO.getPdo().getDeliveryType() == DeliveryType.DIRECT_SALE) {
                // change delivery type in this case
                orderCDO.getPdo().setDeliveryType(DeliveryType.INHOUSE_CONSUMPTION);
            }
        }
        // Recalculation runs only when an item changed; a change to the order's delivery type
        // alone does not trigger it.
        if (invalidate) startOrderUpdate();
    }

    /**
     * With no current order this reports a sales order.
     */
    public boolean isSalesOrder() {
        OrderCDO orderCDO = data.getOrder();
        if (orderCDO == null) {
            return true;
        }
        return data.getOrder().getPdo().getClassType() == OrderClassType.SALES;
    }

    /**
     * True only for a sales order on a register with both dining options and no default chosen.
     */
    public boolean requiresDeliveryTypeSelection() {
        if (isSalesOrder() && hasInhouseConsumption && allowTakeAway) {
            if (diningOptionDefault == null || diningOptionDefault == DiningOptionDefault.NO_DEFAULT) {
                return true;
            }
        }
        return false;
    }

    public boolean orderHasDinningOptions() {
        return orderHasDinningOptions(data.getOrder());
    }

    /**
     * isSalesOrder looks at the shared current order, while the remaining checks use the orderCDO
     * argument. With seats or courses and no direct sale, an empty order or any item in a
     * processing slot or group means no dining options.
     */
    public boolean orderHasDinningOptions(OrderCDO orderCDO) {
        if (isSalesOrder() && hasInhouseConsumption  && allowTakeAway) {
            if ((gastroUseSeats || gastroUseCourses)
                    && orderCDO.getPdo().getDeliveryType() != DeliveryType.DIRECT_SALE) {
                DataList<LineItemCDO> rootLI = orderCDO.getLineItems();
                if (rootLI.size() == 0) {
                    return false;
                } else {
                    for (LineItemCDO lineItem : rootLI) {
                        if (lineItem.getPdo().getProcessingSlot() != null
                                || lineItem.getPdo().getLineItemGroup() != null) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Skips all work when an API is already cached. Only an organization address in Country.AT
     * with an ACTIVE register initializes RKSVConverter; otherwise null is stored, so later calls
     * repeat this check.
     */
    public Promise<Void, ?> initializeCashRegisterSecurity() {

        @SuppressWarnings("deprecation")
        final N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();

        if (userConfig.getOrganizationCachedGlobalData(CASHREGISTER_SECURITY_API_KEY) != null) {
            return Promise.success(null);
        }

        Address orgAddress = applicationData.getOrganizationAddress();
        Promise<N4CashRegisterSecurityAPI, ?> promise;
        if (orgAddress != null && Country.AT == orgAddress.getCountry()
                && CashRegisterServiceStatus.ACTIVE == cashRegisterService.getStatus()) {
            // Raw cast to adapt the initializer's promise type.
            promise = (Promise) RKSVConverter.initialize(cashRegisterService);
        } else {
            promise = Promise.success(null);
        }
        return promise.then(new Promise.SuccessHandler<N4CashRegisterSecurityAPI>() {
            @Override
            public Object success(N4CashRegisterSecurityAPI cashRegisterSecurityAPI) {
                userConfig.setOrganizationCachedGlobalData(CASHREGISTER_SECURITY_API_KEY, cashRegisterSecurityAPI);
                return null;
            }
        }, new Promise.FailureHandler<Object>() {
            @Override
            public Object failure(Object error) {
                // On failure the error is logged, null is cached and the error is passed on to the
                // caller.
                N4Log.e(LOG_TAG, "Can't setup CashRegisterSecurityAPI, reason: %s", N4AsyncUI.getErrorMessage(error));
                userConfig.setOrganizationCachedGlobalData(CASHREGISTER_SECURITY_API_KEY, null);
                return error;
            }
        });
    }

    /**
     * Returns null until initializeCashRegisterSecurity has stored an API.
     */
    public static N4CashRegisterSecurityAPI getCashRegisterSecurityAPI() {

        final N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();

        return (N4CashRegisterSecurityAPI) userConfig.getOrganizationCachedGlobalData(CASHREGISTER_SECURITY_API_KEY);
    }
    
    /**
     * Builds a new POS sales order from optional settings; zeroMoney, applicationData's sales
     * channel and the dining flags must already be set.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Order createSalesOrderFromSettings(N4CreateOrderSettings settings) {
        PDORef initialResourceRef = null;
        PDORef categoryRef = null;
        DeliveryType deliveryType = null;
        DataList tags = null;
        
        if (settings != null ) {
            
            initialResourceRef = settings.initialResourceRef;
            categoryRef = settings.categoryRef;
            deliveryType = settings.deliveryType;
            tags = settings.tags;
        }
        
        Order order = new Order();
        DateTime currentTime = new DateTime();

        // The name carries the creation time in short date and time format.
        String name = "Order: " + DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.SHORT, null).format(currentTime);
        order.setName(name);

        order.setResponsibleContact(applicationData.getCurrentStaffMemberContactRef());
        order.setDeviceAccount(applicationData.getDeviceAccountRef());

        // Totals default to zero in the current currency.
        order.setDefaultFor("totalAmount", zeroMoney);
        order.setDefaultFor("netAmount", zeroMoney);
        order.setOrderDate(currentTime);
        order.setSalesOrderType(SalesOrderType.POS);
        order.setSalesChannel(applicationData.getSalesChannelRef());
        order.setClassType(OrderClassType.SALES);
        order.setLimitDiscountsToItemsOnInvoice(Boolean.TRUE);

        if(applicationData.getSalesChannel().getInvoicingConfiguration() != null) {
            order.setInvoiceNetAmounts(applicationData.getSalesChannel().getInvoicingConfiguration().getInvoiceNetAmounts());
        }

        // Delivery type when the settings give none: an initial resource with in-house consumption
        // gives INHOUSE_CONSUMPTION; with both options, TAKEAWAY_IS_DEFAULT gives DIRECT_SALE,
        // otherwise in-house; without in-house consumption it is DIRECT_SALE.
        if (deliveryType == null) {
            // init default delivery type depend on settings
            if (initialResourceRef != null && hasInhouseConsumption) {
                deliveryType = DeliveryType.INHOUSE_CONSUMPTION;
            } else if (hasInhouseConsumption && allowTakeAway) {
                if (diningOptionDefault == DiningOptionDefault.TAKEAWAY_IS_DEFAULT) {
                    deliveryType = DeliveryType.DIRECT_SALE;
                } else {
                    deliveryType = DeliveryType.INHOUSE_CONSUMPTION;
                }
            } else if (hasInhouseConsumption) {
                deliveryType = DeliveryType.INHOUSE_CONSUMPTION;
            } else {

                deliveryType = DeliveryType.DIRECT_SALE;
            }
        }

        order.setDeliveryType(deliveryType);

        // The initial resource and the category are each both recorded for and tagged; addUnique
        // keeps them from being added twice.
        if(initialResourceRef != null) {
            order.getRecordedFor().addUnique(initialResourceRef);
            order.getTags().addUnique(initialResourceRef);
        }

        if(categoryRef != null) {
            order.getRecordedFor().addUnique(categoryRef);
            order.getTags().addUnique(categoryRef);
        }

        // Extra tags from the settings are added after the resource and category refs, skipping
        // duplicates.
        if(tags != null) {
            for(PDORef ref : (DataList<PDORef>) tags) {
                order.getTags().addUnique(ref);
            }
        }

        // New orders start with cash payment on delivery and client-side printing.
        PaymentInfo paymentInfo = new PaymentInfo();
        PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_DELIVERY);
        PaymentData paymentData = new PaymentData(paymentTarget);

        paymentInfo.setMethod(PaymentMethod.CASH);
        paymentData.setPaymentInfo(paymentInfo);
        order.setPaymentData(paymentData);
        order.setUseClientSidePrinting(Boolean.TRUE);
        
        return order;
    }
    
}
