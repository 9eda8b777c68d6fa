/*
 * Builds the purchasing screen as three switchable views: drafts, active and history. The
 * constructor wires up each view and gives the draft and active lists their own create menu. It
 * picks the start tab from an explicit argument or from the last tab saved in local storage, and
 * saves every later switch. setup loads register data before the views are used. The create menu
 * opens N4CreatePurchaseOrderAction for the chosen order type: purchase order, credit memo and
 * estimate when developer options are on, and purchase order only otherwise.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.Arrays;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.N4OrdersCollectionViewController;
import n4.applications.enforePOS.register.controller.N4OrdersListControllerType;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4PurchasingViewSwitcherController extends ViewSwitcherController
{

    /**
     * Tab identifiers, compared against the stored last tab and the _Tab argument.
     */
    public static final String DRAFTS_ID = "Drafts";
    public static final String ACTIVE_ID = "Active";
    public static final String HISTORY_ID = "History";

    private static final long serialVersionUID = -6273185424270031618L;

    private N4ApplicationData m_appData;
    private N4RegisterData m_data;

    /**
     * Static key for the last tab, shared by every instance; its value is
     * N4PurchasingViewSwitcherControllerLastTab.
     */
    private static final String MODE_KEY = N4PurchasingViewSwitcherController.class.getSimpleName() + "LastTab";

    public N4PurchasingViewSwitcherController( N4ApplicationData _AppData, N4RegisterData _Data )
    {
        this( _AppData, _Data, null );
    }


    /**
     * When _Tab is given, it is written to storage before the stored value is read back. So it
     * overrides the saved tab and is also remembered for later openings.
     */
    public N4PurchasingViewSwitcherController( N4ApplicationData _AppData, N4RegisterData _Data, String _Tab )
    {
        m_appData = _AppData;
        m_data = _Data;
        displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;

        // The drafts list covers draft purchase orders, claims and offers, limited to MOTO sales
        // orders, and reuses the drafts label as its title.
        final N4OrdersListControllerType[] endIdentifiers = new N4OrdersListControllerType[] {
                N4OrdersListControllerType.DraftPurchaseOrders,
                N4OrdersListControllerType.DraftPurchaseClaims, N4OrdersListControllerType.DraftPurchaseOffers };
        N4OrdersCollectionViewController ordersViewController = new N4OrdersCollectionViewController( Arrays.asList( endIdentifiers ),
                I18N.translate( "n4.applications.enforePOS.inventory.purchasing.viewswitcher.drafts.label" ), null, m_appData, m_data,
                "N4PurchasingDraftsViewController" );
        ordersViewController.setOnDemandActionMenu( false );
        ordersViewController.setSalesOrderType( SalesOrderType.MOTO );

        // Each list gets its own menu instance from createActionMenu. Selecting a draft opens it
        // through presentOrder.
        ordersViewController.actionMenu = createActionMenu();
        ordersViewController.setSelectionHandler( ( Order _Order ) -> {
            presentOrder( _Order );
        } );


        final ViewSwitcherTab assemblyTasksViewTab = new ViewSwitcherTab( "Drafts", "purchasingdrafts",
                I18N.translate( "n4.applications.enforePOS.inventory.purchasing.viewswitcher.drafts.label" ), ordersViewController );

        N4ActivePurchasingViewController activeController = new N4ActivePurchasingViewController( m_appData, m_data );
        activeController.actionMenu = createActionMenu();
        final ViewSwitcherTab activeTasksViewTab = new ViewSwitcherTab( ACTIVE_ID, "purchasingactive",
                I18N.translate( "n4.applications.enforePOS.inventory.purchasing.viewswitcher.active.label" ), activeController );

        // History uses the package-private constructor, so it shows orders of every supplier.
        final ViewSwitcherTab purchasehistoryViewTab = new ViewSwitcherTab( HISTORY_ID, "purchasinghistory",
                I18N.translate( "n4.applications.enforePOS.inventory.purchasing.viewswitcher.history.label" ),
                new N4PurchasingHistoryViewController( m_appData, m_data ) );


        final ViewSwitcherTab[] tabs = new ViewSwitcherTab[] { assemblyTasksViewTab, activeTasksViewTab, purchasehistoryViewTab };

        this.setTabs( tabs );

        // Start tab resolution: with _Tab "History", that identifier is stored and chosen. With no
        // _Tab and nothing stored, Active is chosen. An identifier that matches no tab leaves
        // switchToTab uncalled.
        final N4DefaultLocalStorageAccess localStorageAccess = N4Factory.getInstance().getLocalStorageAccess();
        if ( _Tab != null )
        {
            localStorageAccess.setStringItem( MODE_KEY, _Tab );
        }

        String tabID = localStorageAccess.getStringItem( MODE_KEY, null );
        if ( tabID == null )
            tabID = ACTIVE_ID;

        for ( ViewSwitcherTab vst : tabs )
        {
            if ( vst.identifier.equals( tabID ) )
            {
                this.switchToTab( vst );
                break;
            }
        }

        // Registered after the initial switch, so this listener sees only switches made
        // afterwards.
        this.onSwitchedToTab.add( ( ViewSwitcherController s, ViewSwitcherTab t, UIEventCause c ) -> {
            localStorageAccess.setStringItem( MODE_KEY, t.identifier );
        } );

    }


    /**
     * The views need register data first; the returned promise is the one from initRegisterData.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        return m_data.initRegisterData();
    }


    /**
     * Opens the order in the current layer when the top layer is above the base layer, and
     * otherwise as an XL popup.
     */
    private void presentOrder( final Order _Order )
    {
        N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction( _Order, m_appData, m_data, getAction() );
        if ( getAction().getNavigation().getTopLayer().getType() != LayerType.BASE )
            action.invokeInSameLayer();
        else
            action.invokeAsPopup( LayerSize.XL, false );

    }


    /**
     * Returns a new menu on each call. With developer options on, it offers a multi-option add
     * action. Each option's identifier is the OrderType name, which the trigger turns back into
     * the enum, so the two must stay in step.
     */
    private ActionMenu createActionMenu()
    {
        // ////////////////////////////////////////////////
        // !! DEVELOPER_OPTIONS_ENABLED
        // ////////////////////////////////////////////////

        if ( N4Config.DEVELOPER_OPTIONS_ENABLED )
        {
            final PrimaryActionOption addPurchaseOrder = new PrimaryActionOption();
            addPurchaseOrder.icon = "addpurchaseorder";
            addPurchaseOrder.label = OrderType.PURCHASE_ORDER.getLocalizedString();
            addPurchaseOrder.identifier = OrderType.PURCHASE_ORDER.name();

            final PrimaryActionOption addPurchaseCredit = new PrimaryActionOption();
            addPurchaseCredit.icon = "addpurchasereturn";
            addPurchaseCredit.label = OrderType.PURCHASE_CREDIT_MEMO.getLocalizedString();
            addPurchaseCredit.identifier = OrderType.PURCHASE_CREDIT_MEMO.name();

            final PrimaryActionOption addPurchaseQuote = new PrimaryActionOption();
            addPurchaseQuote.icon = "addrequestforquote";
            addPurchaseQuote.label = OrderType.PURCHASE_ESTIMATE.getLocalizedString();
            addPurchaseQuote.identifier = OrderType.PURCHASE_ESTIMATE.name();

            final MultiOptionPrimaryAction primaryAction = new MultiOptionPrimaryAction();
            primaryAction.label = I18N.translate( "n4.applications.enforePOS.inventory.purchasing.createAction.label" );
            primaryAction.icon = "add";
            primaryAction.options = new PrimaryActionOption[] { //
                    addPurchaseOrder, //
                    addPurchaseCredit, //
                    addPurchaseQuote//
            };
            primaryAction.onTriggered.add( new EventDelegateHandler1<MultiOptionPrimaryAction, PrimaryActionOption>()
            {

                @Override
                public void onEvent( MultiOptionPrimaryAction s, PrimaryActionOption e )
                {
                    // valueOf throws IllegalArgumentException for a string that is not an
                    // OrderType name. All three options set their identifier from name(), so they
                    // match.
                    N4PurchasingViewSwitcherController.this.createAction( OrderType.valueOf( e.identifier ) );
                }

            } );

            // default ActionMenu
            final ActionMenu actionsMenu = new ActionMenu();
            actionsMenu.primaryAction = primaryAction;

            return actionsMenu;
        }

        // Without developer options, the menu has a single add action, and it always creates a
        // purchase order.
        final PlainPrimaryAction primaryAction = new PlainPrimaryAction();
        primaryAction.icon = "add";
        primaryAction.label = OrderType.PURCHASE_ORDER.getLocalizedString();
        primaryAction.isAddAction = true;
        primaryAction.onTriggered.add( new EventDelegateHandler<PlainPrimaryAction>()
        {

            @Override
            public void onEvent( PlainPrimaryAction s )
            {
                N4PurchasingViewSwitcherController.this.createAction( OrderType.PURCHASE_ORDER );
            }

        } );

        // default ActionMenu
        final ActionMenu actionsMenu = new ActionMenu();
        actionsMenu.primaryAction = primaryAction;

        return actionsMenu;
    }


    /**
     * Opens the creation dialog for the given order type as a small popup.
     */
    private void createAction( OrderType _Type )
    {
        new N4CreatePurchaseOrderAction( _Type, m_appData, m_data, getAction() ).invokeAsPopup( LayerSize.S, true );
    }

}
