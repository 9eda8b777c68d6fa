/*
 * Lists finished purchase documents, meaning completed or cancelled MOTO orders, in three tabs:
 * purchase orders, purchase credit memos and purchase estimates. The constructor builds the tabs
 * and restores the last chosen one from local storage, and a tab-switch listener saves each new
 * choice back. getContent turns the current tab into an order query, newest first, narrowed to one
 * supplier when the controller was given one. As the collection's delegate, the class also
 * supplies per-order context actions including clone, opens an order when it is activated, and
 * picks a display template by order type.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.invoicing.N4OrderUIHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4PurchasingHistoryViewController extends ContentViewController
        implements CollectionContentDelegate<PersistableDataObject>
{
    private static final long serialVersionUID = -1204306735154709899L;

    /**
     * Tab identifiers. They are also the values stored under MODE_KEY, so renaming one makes a
     * previously saved choice fall back to the first tab.
     */
    private static final String TAB_ID_PURCHASE_ORDER = "order";
    private static final String TAB_ID_PURCHASE_CREDIT = "credit";
    private static final String TAB_ID_PURCHASE_ESTIMATE = "estimate";

    /**
     * One template instance per order type, shared by every row of that type.
     */
    private final TemplateConfig<PersistableDataObject> m_purchaseOrderTemplate = new TemplateConfig<>( "PurchaseOrder_Active" );
    private final TemplateConfig<PersistableDataObject> m_purchaseReturnTemplate = new TemplateConfig<>( "PurchaseReturn" );
    private final TemplateConfig<PersistableDataObject> m_requestForQuoteTemplate = new TemplateConfig<>( "RequestForQuote" );

    /**
     * Local storage key for the last chosen tab; its value is
     * N4PurchasingHistoryViewControllerMode.
     */
    private String MODE_KEY = N4PurchasingHistoryViewController.class.getSimpleName() + "Mode";

    private N4ApplicationData m_appData;
    private N4RegisterData m_data;
    /**
     * Supplier that the list is filtered by and that clones are made for; null shows orders of
     * every supplier.
     */
    private PDORef<? extends ContactBase> m_supplier;

    /**
     * Package-private shortcut that gives the unfiltered history.
     */
    N4PurchasingHistoryViewController( N4ApplicationData _AppData, N4RegisterData _Data )
    {
        this( _AppData, _Data, null );
    }


    public N4PurchasingHistoryViewController( N4ApplicationData _AppData, N4RegisterData _Data,
            PDORef<? extends ContactBase> _Supplier )
    {
        m_appData = _AppData;
        m_data = _Data;
        m_supplier = _Supplier;

        this.title = I18N.translate( "n4.applications.enforePOS.inventory.purchasing.viewswitcher.history.title" );

        final ContentSwitcherTab[] switcherTabs = new ContentSwitcherTab[] { //
                new ContentSwitcherTab( TAB_ID_PURCHASE_ORDER, null, null,
                            I18N.translate( "n4.applications.enforePOS.register.controller.orders.orderlisttype.draftPurchaseOrders" ) ), //
                new ContentSwitcherTab( TAB_ID_PURCHASE_CREDIT, null, null,
                            I18N.translate( "n4.applications.enforePOS.register.controller.orders.orderlisttype.draftPurchaseClaims" ) ), //
                new ContentSwitcherTab( TAB_ID_PURCHASE_ESTIMATE, null, null,
                            I18N.translate( "n4.applications.enforePOS.register.controller.orders.orderlisttype.draftPurchaseOffers" ) ) };

        // Starts on the purchase order tab. It switches only if the stored identifier equals a tab
        // identifier, so a missing or unknown value keeps the first tab.
        ContentSwitcherTab switchedTab = switcherTabs[0];
        final N4DefaultLocalStorageAccess localStorageAccess = N4Factory.getInstance().getLocalStorageAccess();
        final String lastMode = localStorageAccess.getStringItem( MODE_KEY, null );
        if ( lastMode != null )
        {
            for ( ContentSwitcherTab tab : switcherTabs )
            {
                if ( tab.identifier.equals( lastMode ) )
                {
                    switchedTab = tab;
                    break;
                }
            }
        }

        this.contentSwitcher = new ContentSwitcher( switcherTabs, switchedTab );
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

        // Each switch saves the tab identifier, so the next construction of this controller
        // reopens that tab.
        this.contentSwitcher.onSwitchedToTab.add( ( ContentSwitcher s, ContentSwitcherTab t, UIEventCause c ) -> {
            localStorageAccess.setStringItem( MODE_KEY, t.identifier );
        } );
    }


    /**
     * Builds a new collection for the given tab: completed or cancelled MOTO orders of the tab's
     * order type, sorted by createdOn descending. Any identifier other than estimate or order
     * falls through to credit memos, so "credit" and any unknown identifier both list
     * PURCHASE_CREDIT_MEMO orders.
     */
    @Override
    public ContentViewContent getContent( ContentUICapabilities _Capabilities, ContentSwitcherTab _Tab )
    {
        final CollectionContent<PersistableDataObject> listContent = new CollectionContent<>();
        listContent.delegate = this;
        listContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        final OrderAllOrdersScope allOrdersScope = new OrderAllOrdersScope();
        allOrdersScope.conditionsJobStatusType = Arrays.asList( JobStatusType.COMPLETED, JobStatusType.CANCELLED );
        allOrdersScope.conditionsSalesOrderType = Arrays.asList( SalesOrderType.MOTO );

        if ( TAB_ID_PURCHASE_ESTIMATE.equals( _Tab.identifier ) )
        {
            allOrdersScope.type = Arrays.asList( OrderType.PURCHASE_ESTIMATE );
            allOrdersScope.addSort( "createdOn", SortOrder.DESCENDING );
        }
        else if ( TAB_ID_PURCHASE_ORDER.equals( _Tab.identifier ) )
        {
            allOrdersScope.type = Arrays.asList( OrderType.PURCHASE_ORDER );
            allOrdersScope.addSort( "createdOn", SortOrder.DESCENDING );
        }
        else
        {

            // i.e. CREDITS
            allOrdersScope.type = Arrays.asList( OrderType.PURCHASE_CREDIT_MEMO );
            allOrdersScope.addSort( "createdOn", SortOrder.DESCENDING );
        }

        // With a supplier set, only orders whose entity is that supplier are listed.
        if ( m_supplier != null )
            allOrdersScope.conditionsEntity = Arrays.asList( m_supplier );

        listContent.setCollection( allOrdersScope );

        listContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        listContent.setCollection( allOrdersScope );
        return listContent;
    }


    /**
     * Orders get the shared order actions plus a clone callback, which runs clonePurchaseOrder
     * behind a progress message. Passing m_supplier sends clones to the filtered supplier, or to
     * each order's own supplier when it is null. Objects that are not orders get no menu.
     */
    @Override
    public ActionItem[] getContextMenu( final CollectionContent<PersistableDataObject> _Content, PersistableDataObject _Object )
    {
        if ( _Object instanceof Order )
        {
            final Order order = (Order) _Object;

            return N4OrderUIHelper.createActionsForOrder( order, getAction(), m_data, null, ( ActionItem i ) -> {
                asyncUI.execute(
                        () -> N4PurchasingHelper.clonePurchaseOrder( order, m_supplier, getAction(), m_data, m_appData ),
                        I18N.translate( "n4.applications.enforePOS.register.controller.orders.clone.action.progress" ) );
            } );
        }

        return null;
    }


    /**
     * Opens the order in the current layer when the top layer is above the base layer, and
     * otherwise as an XL popup. The cast relies on the query returning only orders.
     */
    @Override
    public void handleItemActivation( final CollectionContent<PersistableDataObject> _Content, final PersistableDataObject _PDO )
    {
        N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction( (Order) _PDO, m_appData, m_data, getAction() );
        if ( getAction().getNavigation().getTopLayer().getType() != LayerType.BASE )
            action.invokeInSameLayer();
        else
            action.invokeAsPopup( LayerSize.XL, false );
    }


    /**
     * Nothing to prepare before this view is shown.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when( null );
    }


    /**
     * Every row can be opened.
     */
    @Override
    public boolean canActivateItem( CollectionContent<PersistableDataObject> _Content, PersistableDataObject _Object )
    {
        return true;
    }


    /**
     * Nothing is done with the item here.
     */
    @Override
    public Promise<Void, ?> handleAddItem( CollectionContent<PersistableDataObject> _Content, PersistableDataObject _AddItem )
    {
        return Promise.when( null );
    }


    /**
     * Maps each of the three purchase types to its template; any other order type gets null.
     */
    @Override
    public TemplateConfig<PersistableDataObject> getTemplateConfigForItem( CollectionContent<PersistableDataObject> _Content,
            PersistableDataObject _PDO, CollectionTemplateUseCase _Usecase )
    {
        final Order assemblyOrderPDO = (Order) _PDO;

        if ( OrderType.PURCHASE_ORDER == assemblyOrderPDO.getType() )
        {
            return m_purchaseOrderTemplate;
        }

        if ( OrderType.PURCHASE_CREDIT_MEMO == assemblyOrderPDO.getType() )
        {
            return m_purchaseReturnTemplate;
        }

        if ( OrderType.PURCHASE_ESTIMATE == assemblyOrderPDO.getType() )
        {
            return m_requestForQuoteTemplate;
        }

        return null;
    }
}
