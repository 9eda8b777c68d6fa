/*
 * Builds the register's order-selection tab switcher. The orders tab is always present;
 * settlement, floor plan, resource and reservation tabs are added according to the flags given to
 * init and the reservation configuration of the order singleton. init only stores flags and
 * handlers. setup loads cached data, fetches the order singleton, and only then builds the tabs,
 * passing the same handlers to each child controller. The identifier of the tab showing at dispose
 * is saved to local storage and reopened on the next setup.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterFloorPlanViewController;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterActiveSalesSettlementController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * init must be called before setup, because setup dereferences m_data and hands the stored
 * handlers on to the child controllers.
 */
public class N4RegisterOrderViewSwitcherController extends ViewSwitcherController {

    private static final long serialVersionUID = 5688406517103727035L;

    private static final String VIEWTAB_ORDERS = "orders";
    private static final String VIEWTAB_SETTLEMENT = "settlement";
    private static final String VIEWTAB_FLOORPLANS = "floorplans";
    private static final String VIEWTAB_RESOURCES = "resources";
    private static final String VIEWTAB_RESERVATIONS = "reservations";
    
    /**
     * The key is the fully qualified class name, so every instance of this switcher reads and
     * writes the same remembered tab.
     */
    private static final String SETTINGS_KEY = N4RegisterOrderViewSwitcherController.class.getName();
    
    private N4ApplicationData m_appData;
    private N4RegisterData m_data;    
    private boolean m_isProcessingRegister;
    
    private boolean m_hasResourcesOrEquipments;
    private boolean m_hasEquipments;
    private boolean m_hasFloorplans;
    /**
     * The private setup reads this field directly, while the other flags reach it as arguments.
     */
    private boolean m_showSettlement;   
    
    /**
     * The four handlers are never invoked here; they are only forwarded to the orders, resources,
     * floor plan and reservations controllers.
     */
    private Supplier<Promise<?, ?>> m_setupHandler;
    private Function<N4LoadOrderSettings, Promise<?, ?>> m_selectionHandler;
    private Function<N4CreateOrderSettings, Promise<?, ?>> m_newOrderHandler;
    private Runnable m_popHandler;    
    
    /** Constructor.
     */
    public N4RegisterOrderViewSwitcherController() {
        super();
    }
    
    /**
     * Values are stored without checks. The reservations flag is not a parameter; setup derives it
     * from the order singleton.
     */
    public void init(N4ApplicationData appData, 
            N4RegisterData data, 
            boolean isProcessingRegister,
            boolean hasResourcesOrEquipments,
            boolean hasEquipments,
            boolean hasFloorplans,            
            boolean showSettlement,
            Supplier<Promise<?, ?>> setupHandler,
            Runnable popHandler,            
            Function<N4LoadOrderSettings, Promise<?, ?>> selectionHandler,
            Function<N4CreateOrderSettings, Promise<?, ?>> newOrderHandler
            ) {
        
        m_appData = appData;
        m_data = data;        
        m_isProcessingRegister = isProcessingRegister;
        
        m_hasResourcesOrEquipments = hasResourcesOrEquipments;
        m_hasEquipments = hasEquipments;
        m_hasFloorplans = hasFloorplans;
        m_showSettlement = showSettlement;
                
        m_setupHandler = setupHandler;
        m_popHandler = popHandler;        
        m_selectionHandler = selectionHandler;
        m_newOrderHandler = newOrderHandler;
    }
        
    /** {@inheritDoc} */
    @Override
    public Promise<Void, ?> setup() {
        
        // Cached data must finish loading before the order singleton is fetched. The tab-building
        // success branch runs only after both steps succeed, and failures at either step go to
        // Promise.emptyFailureHandler.
        return m_data.cachedData.setup(65550)
        
        .then(status -> {
            
            return JobsHelper.getOrFetchOrderSingleton(5).then(
                    orderSingleton -> {
                        
                        OrderSingleton singleton = orderSingleton;
                        ReservationConfiguration configuration = singleton.getReservationConfiguration();
                        
                        // A missing configuration or a null bill-reservations flag counts as off.
                        // Only Boolean.TRUE enables reservations.
                        boolean showReservations = configuration != null && Boolean.TRUE.equals(configuration.getBillReservations());
        
                        // The derived showReservations takes the position of the stored flag, and
                        // the settlement flag is read from m_showSettlement inside.
                        setup(m_appData, m_data, m_isProcessingRegister,
                                m_hasResourcesOrEquipments,
                                m_hasEquipments,
                                m_hasFloorplans,
                                showReservations,
                                m_setupHandler,
                                m_popHandler,
                                m_selectionHandler,
                                m_newOrderHandler
                                );
        
                        // Returning null resolves the chained promise with no value once the tabs
                        // are built.
                        return null;
        
                    }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
        
    }

    //--------------------------------------------------------------------------
    private void setup(N4ApplicationData appData, N4RegisterData data, 
            boolean isProcessingRegister,
            boolean hasResourcesOrEquipments,
            boolean hasEquipments,
            boolean hasFloorplans, 
            boolean showReservations,
            Supplier<Promise<?, ?>> setupHandler,
            Runnable popHandler,
            Function<N4LoadOrderSettings, Promise<?, ?>> selectionHandler,
            Function<N4CreateOrderSettings, Promise<?, ?>> newOrderHandler) {
        
        // The orders switcher is configured through setters after construction. The other child
        // controllers receive the same handlers through their constructors.
        N4RegisterOrderSwitcherController orderSwitcherController = new N4RegisterOrderSwitcherController(appData, data, false);
        orderSwitcherController.setIsProcessingRegister(isProcessingRegister);
        orderSwitcherController.setSetupHandler(setupHandler);
        orderSwitcherController.setPopHandler(popHandler);
        orderSwitcherController.setSelectionHandler(selectionHandler);
        orderSwitcherController.setNewOrderHandler(newOrderHandler);

        // This controller is created on every setup but is attached as a tab only when
        // hasResourcesOrEquipments is true.
        N4RegisterOrderSwitcherResourcesController resourcesSwitcherController = new N4RegisterOrderSwitcherResourcesController(
                appData, data, isProcessingRegister,
                hasEquipments,
                setupHandler, popHandler, selectionHandler, newOrderHandler);

        List<ViewSwitcherTab> tabs = new ArrayList<ViewSwitcherTab>(3);
        
        // Returns the identifier saved by dispose, or "orders" when nothing is stored, so a first
        // run opens the orders tab.
        String lastTab = N4Factory.getInstance().getLocalStorageAccess().getStringItem(SETTINGS_KEY, VIEWTAB_ORDERS);
        
        // Add orders first.
        ViewSwitcherTab newTab = new ViewSwitcherTab(VIEWTAB_ORDERS,
                "order",
                I18N.translate("n4.applications.enforePOS.register.activeSales.tab.order"),
                orderSwitcherController);
        tabs.add(newTab);
        
        // Each later block overwrites currentTab only when its own identifier equals lastTab, so
        // at most one tab is ever chosen.
        ViewSwitcherTab currentTab;
        
        if (VIEWTAB_ORDERS.equals(lastTab)) {
            currentTab = newTab;
        } else {
            currentTab = null;
        }
        
        // Tabs are appended in a fixed order: orders, settlement, floor plans, resources,
        // reservations.
        if (m_showSettlement) {
            
            N4RegisterActiveSalesSettlementController settlementController = new N4RegisterActiveSalesSettlementController(appData, data, isProcessingRegister);
        
            newTab = new ViewSwitcherTab(VIEWTAB_SETTLEMENT,
                    "settlement",
                    I18N.translate("n4.applications.enforePOS.register.activeSales.tab.settlement"),
                    settlementController);
            
            tabs.add(newTab);
        
            if (VIEWTAB_SETTLEMENT.equals(lastTab)) {
                currentTab = newTab;
            } 
        }
        
        if (hasFloorplans) {
            
            N4GastroRegisterFloorPlanViewController floorPlanViewController = new N4GastroRegisterFloorPlanViewController(
                    appData, data,  isProcessingRegister,
                    hasEquipments, setupHandler, popHandler, selectionHandler, newOrderHandler);

            newTab = new ViewSwitcherTab(VIEWTAB_FLOORPLANS,
                    "table",
                    I18N.translate("n4.applications.enforePOS.register.activeSales.tab.floorplans"),
                    floorPlanViewController);
            tabs.add(newTab);            
            
            if (VIEWTAB_FLOORPLANS.equals(lastTab)) {
                currentTab = newTab;
            }            
        }
        
        // Add resources next.        
        if (hasResourcesOrEquipments) {

            newTab = new ViewSwitcherTab(VIEWTAB_RESOURCES,
                    "peopleandequipment",
                    I18N.translate("n4.applications.enforePOS.register.activeSales.tab.resources"),
                    resourcesSwitcherController);
            tabs.add(newTab);
            if (VIEWTAB_RESOURCES.equals(lastTab)) {
                currentTab = newTab;
            } 
        }
        
        // Both conditions are required. For example, billed reservations with
        // hasResourcesOrEquipments false produce no reservations tab.
        if (showReservations && hasResourcesOrEquipments) {

            N4RegisterOrderSwitcherReservationsController reservationsViewController = new N4RegisterOrderSwitcherReservationsController(
                    appData,
                    data,
                    isProcessingRegister, setupHandler, popHandler, selectionHandler, newOrderHandler);
            
            newTab = new ViewSwitcherTab(VIEWTAB_RESERVATIONS,
                    "reservationsitem",
                    I18N.translate("n4.applications.enforePOS.register.activeSales.tab.reservations"),
                    reservationsViewController);
            tabs.add(newTab);
            if (VIEWTAB_RESERVATIONS.equals(lastTab)) {
                currentTab = newTab;
            } 
        }
                
        ViewSwitcherTab[] tabsArray = new ViewSwitcherTab[tabs.size()];
        tabs.toArray(tabsArray);
        
        // The tab array replaces any tabs set by a previous setup.
        this.setTabs(tabsArray);
        
        // If the stored identifier names a tab not built this time, for example "floorplans" with
        // hasFloorplans false, currentTab stays null and the initial selection is left to
        // ViewSwitcherController.
        if (currentTab != null) {
            this.switchToTab(currentTab);
        }
        
        // Tabs show both icon and label; this is set after the tabs are assigned.
        displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
                
    }
    
    @Override
    public Promise<Void, ?> dispose() {

        // Saves the identifier of the tab currently showing so the next setup reopens it. This
        // requires a current tab to exist when dispose runs.
        N4Factory.getInstance().getLocalStorageAccess().setStringItem(SETTINGS_KEY, getCurrentTab().identifier);

        // Nothing else needs releasing, so the promise resolves at once.
        return Promise.when(null);
    }    
    
}
