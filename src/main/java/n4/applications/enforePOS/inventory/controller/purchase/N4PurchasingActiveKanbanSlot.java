/*
 * Builds one kanban column of active purchase orders, purchase estimates and purchase credit
 * memos, and acts as the delegate that renders and handles its entries. The constructor turns the
 * slot type into a query scope. That scope limits job status and order type and then adds either a
 * due-date window around today at 8:00 or a pending-cause filter. The scope feeds a
 * CollectionContent that calls back into this object for templates, group labels, context menus
 * and activation, using the action and data objects kept from construction.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.PendingOrderCause;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.controller.invoicing.N4OrderUIHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Instances of this class are KanbanSlots displaying active purchase orders, purchase estimates and purchase credit memos.
 */
public class N4PurchasingActiveKanbanSlot extends KanbanSlot
                                            implements CollectionContentDelegate<Order>
{
    // MARK:- Public API

    public N4PurchasingActiveKanbanSlot( Type p_slot_type,
                                         ActionBase p_action_base,
                                         N4ApplicationData p_app_data,
                                         N4RegisterData p_register_data )
    {
        // Kept for the delegate callbacks, which pass them on to the order actions and to the
        // clone helper.
        m_action           = p_action_base;
        m_appData          = p_app_data;
        m_data             = p_register_data;


        // This status filter applies to all three slot types; the type-specific conditions below
        // are added to the same scope.
        OrderAllOrdersScope l_scope = new OrderAllOrdersScope();
        l_scope.conditionsJobStatusType = Arrays.asList( JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD ); // Don't show COMPLETED or CANCELLED.

        // Each enum value has a case, so every slot gets a title; ISSUED and OVERDUE share one
        // branch and differ only in the title and in which end of the due-date range is set.
        switch ( p_slot_type )
        {
            case ISSUED:
            case OVERDUE:
                l_scope.conditionsFulfillmentStatusType = Arrays.asList( FulfillmentStatusType.ACKNOWLEDGED,
                                                                         FulfillmentStatusType.CONFIRMED,
                                                                         FulfillmentStatusType.IN_PROCESS,
                                                                         FulfillmentStatusType.IN_PREPARATION,
                                                                         FulfillmentStatusType.SHIPPED,
                                                                         FulfillmentStatusType.RECEIVED );

                // Reference point: today at 8:00 am

                DateTime                                               l_reference_date = new DateTime( new DateTime(), new Time( 8, 0, 0 ) );
                // Example: at 10:00 an order due at 7:00 today lands in the OVERDUE slot and one
                // due at 9:00 today in the ISSUED slot, because the split is at 8:00 rather than
                // at the current time.
                ObjectScopeRange<DateTime>                             l_range;

                // For overdue orders show due before today 8:00am.
                if ( p_slot_type == Type.OVERDUE )
                {
                    title  = I18N.translate( "n4.applications.enforePOS.inventory.purchasing.viewswitcher.active.overDueSlot.title" );

                    // Only the end of the range is given, so the window covers orders due before
                    // the reference point.
                    l_range          = new ObjectScopeRange<>( null, l_reference_date );
                }
                else
                {
                    // For issued orders, show due from today 8:00am on.
                    title  = I18N.translate( "n4.applications.enforePOS.inventory.purchasing.viewswitcher.active.issuedAndDueSlot.title" );

                    // Only the start is given, so any due date from the reference point onward
                    // matches, with no upper limit.
                    l_range   = new ObjectScopeRange<>( l_reference_date, null );
                }

                // Added due range
                l_scope.conditionsDueDate = l_range;

                break;

            // Unlike the other slots, no fulfillment status or due-date condition is set here;
            // only the pending cause narrows the job status filter.
            case IN_PROCESS:
                title  = I18N.translate( "n4.applications.enforePOS.register.invoicing.viewswitcher.active.inProcessSlot.title" );

                // Show all orders with pending cause as 'Waiting for Acknowledgement'
                l_scope.conditionsPendingOrderCause = Arrays.asList( PendingOrderCause.WAITING_FOR_ACKNOWLEDGEMENT );

                break;
        }

        // Set after the switch, so every slot type is restricted to these three purchase kinds;
        // this is also the set that getTemplateConfigForItem has to render.
        l_scope.type    = Arrays.asList( OrderType.PURCHASE_ORDER, OrderType.PURCHASE_ESTIMATE, OrderType.PURCHASE_CREDIT_MEMO );

        // Group by type
        l_scope.groupBy = new GroupByConfiguration("type");
        l_scope.addSort( "createdOn", SortOrder.ASCENDING );

        // The collection is built from the scope and this slot becomes its delegate, so every
        // callback below receives orders matching the conditions above.
        CollectionContent<Order> l_the_collection = new CollectionContent<>();
        l_the_collection.setCollection( l_scope );
        l_the_collection.delegate = this;
        l_the_collection.setEnableScopeChangeNotifications( true );

        l_the_collection.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        collection = l_the_collection;
    }

    /**
     * Builds the menu for each order through the shared order helper; the last argument is the
     * clone handler, which runs the purchase order clone through the action's async UI with a
     * translated progress message.
     */
    @Override
    public ActionItem[] getContextMenu( CollectionContent<Order> p_collection, Order p_ordr )
    {
        return N4OrderUIHelper.createActionsForOrder(
            p_ordr,
            m_action,
            m_data,
            null,
            ( p_action_item ) ->
                m_action.asyncUI.execute(
                    () -> N4PurchasingHelper.clonePurchaseOrder( p_ordr, null, m_action, m_data, m_appData ),
                    I18N.translate( "n4.applications.enforePOS.register.controller.orders.clone.action.progress" ) ) );
    }

    /**
     * Any non-null order can be activated; a null item fails the instanceof test and yields false.
     */
    @Override
    public boolean canActivateItem( CollectionContent<Order> p_collection, Order p_item )
    {
        return ( p_item instanceof Order );
    }

    /**
     * Opens the order's assembly view as an extra-large popup, reusing the data objects kept from
     * construction.
     */
    @Override
    public void handleItemActivation( CollectionContent<Order> p_collection, Order p_item )
    {
        new N4OrderAssemblyViewAction( p_item, m_appData, m_data, m_action ).invokeAsPopup( LayerSize.XL, false );
    }

    /**
     * The group value comes from the "type" grouping set in the constructor, and its label is the
     * name derived from that data object.
     */
    @Override
    public String getGroupLabel( CollectionContent<Order> p_collection, Object p_group )
    {
        /* Return the group label */
        return N4CoreHelper.nameFromDataObject( p_group );
    }

    /**
     * Chooses a per-instance template by order type: estimates get the RequestForQuote template,
     * purchase orders the active purchase order template.
     */
    @Override
    public TemplateConfig<Order> getTemplateConfigForItem( CollectionContent<Order> p_collection,
                                                           Order p_object,
                                                           CollectionTemplateUseCase p_use_case )
    {
        if ( OrderType.PURCHASE_ORDER == p_object.getType() )
        {
            return m_purchaseOrderTemplate;
        }

        if ( OrderType.PURCHASE_ESTIMATE == p_object.getType() )
        {
            return m_purchaseOfferTemplate;
        }

        // Credit memos, and any other type, fall back to the purchase order template.
        return m_purchaseOrderTemplate;
    }

    /**
     * Adding items from this slot changes nothing; the promise resolves at once with no value.
     */
    @Override
    public Promise<Void, ?> handleAddItem( CollectionContent<Order> p_collection, Order p_value )
    {
        return Promise.when( (Void)null );
    }

    // MARK:- Enumerations
    /**
     * The types of slots supported by this class
     * The call site determines which slot to create
     */
    public enum Type
    {
        /** A slot showing all orders with pending cause as 'Waiting for Acknowledgement' */
        IN_PROCESS,

        /** A slot showing orders in fulfillment that are due from today at 8:00 am on */
        ISSUED,

        /** A slot showing orders in fulfillment that were due before today at 8:00 am */
        OVERDUE,

        ;
    }

    // MARK:- Private
    private final TemplateConfig<Order>         m_purchaseOrderTemplate  = new TemplateConfig<>( "PurchaseOrder_Active" );

    private final TemplateConfig<Order>         m_purchaseOfferTemplate  = new TemplateConfig<>( "RequestForQuote" );

    private ActionBase      m_action;

    private N4ApplicationData  m_appData;

    private N4RegisterData     m_data;
}
