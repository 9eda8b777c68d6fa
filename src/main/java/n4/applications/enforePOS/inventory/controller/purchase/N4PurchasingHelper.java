/*
 * Copies an existing purchase order into a new purchase order and opens the copy for editing.
 * clonePurchaseOrder first settles the supplier: the one passed in, or else the contact behind the
 * source order's entity. It then waits in parallel for register data, that supplier contact and
 * the source order's independent line items. When all three arrive, it builds a MOTO purchase
 * order for the supplier with copied resource, quantity and unit price, and opens it in an
 * assembly popup. checkAndHandleOrderState starts the purchasing workflow once the popup ends, if
 * the order is then active.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIActionPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.action.inventory.N4PurchasingAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4PurchasingHelper
{

    public static Promise<Void, ?> clonePurchaseOrder( Order _Order, PDORef<? extends ContactBase> _SupplierContactRef, ActionBase _ActionBase,
            final N4RegisterData _Data, final N4ApplicationData _AppData )
    {
        // Reference to the source order; it scopes the line-item query below to this order's
        // items.
        final PDORef<Order> originalOrderReference = _Order.getDOReference( false );

        PDORef<? extends ContactBase> supplierRef = null;
        // A null supplier argument means the clone keeps the source order's supplier. That entity
        // is read as an individual ref when it is one, and otherwise as an organizational ref.
        if ( _SupplierContactRef == null )
        {
            final EntityRef child = _Order.getEntity();

            if ( child instanceof IndividualEntityRef )
            {
                final IndividualEntityRef iChild = (IndividualEntityRef) child;
                supplierRef = iChild.getIndividualContact();
            }
            else
            {
                final OrganizationalEntityRef oChild = (OrganizationalEntityRef) child;
                supplierRef = oChild.getOrganizationContact();
            }
        }
        else
        {
            supplierRef = _SupplierContactRef;
        }

        // Fetches every line item of the source order, then keeps only the ones that stand on
        // their own.
        final LineItemAllLineItemsScope lineItemScope = new LineItemAllLineItemsScope();
        lineItemScope.targetsOrder = Collections.singletonList( originalOrderReference );
        final Promise<DataList<LineItem>, ?> lineItemsPromise = lineItemScope.createDataSource().fetchAll()
                .then( ( DataSource<LineItem> lineItamsDS ) -> {
                    final DataList<LineItem> copyLineItems = new DataList<>();

                    for ( long c = 0, maxC = lineItamsDS.getNumberOfItems(); c < maxC; c++ )
                    {
                        final LineItem oldLineItem = lineItamsDS.get( c );
                        // Null entries are dropped as well. With 5 fetched items of which 2 have
                        // getDependsOn set, the list passed on holds 3.
                        if ( oldLineItem == null || oldLineItem.getDependsOn() != null )
                        {
                            // skip dependent line items
                            continue;
                        }

                        copyLineItems.push( oldLineItem );
                    }

                    return Promise.success( copyLineItems );

                }, Promise.emptyFailureHandler() );

        // The three promises run together and their results are read back by position. The add
        // order (register data 0, supplier 1, line items 2) must stay in step with the results.get
        // calls below.
        final List<Promise<?, ?>> promises = new ArrayList<>();
        promises.add( _Data.initRegisterData() );
        promises.add( supplierRef.getOrFetchObject() );
        promises.add( lineItemsPromise );
        return Promise.all( promises ).then( new N4UIActionPromiseSuccessHandler<>( _ActionBase, ( List<Object> results ) -> {
            final OrderCDO newOrderCDO = new OrderCDO();
            final Order newOrder = newOrderCDO.getPdo();
            // Fixed settings for every clone: a MOTO purchase order on this device account, whose
            // order date defaults to now and whose origin defaults to unspecified. New lines
            // default to resource items.
            newOrder.setType( OrderType.PURCHASE_ORDER );
            newOrder.setClassType( OrderClassType.PURCHASE );
            newOrder.setSalesOrderType( SalesOrderType.MOTO );
            newOrder.setDeviceAccount( _Data.applicationData.getDeviceAccountRef() );
            newOrder.setDefaultFor( "orderDate", new DateTime() );
            newOrder.setDefaultFor( "orderOrigin", OrderOriginType.UNSPECIFIED );
            newOrderCDO.setDefaultLineItemType( LineItemType.RESOURCE );

            // The fetched contact may be either subtype, so the entity ref built for the new order
            // matches that subtype; the optional arguments are left null.
            final ContactBase supplierContact = (ContactBase) results.get( 1 );
            if ( supplierContact instanceof IndividualContact )
            {
                newOrder.setEntity(
                        ContactsHelper.getIndividualEntityRef( (IndividualContact) supplierContact, null, null, null, false ) );
            }
            else
            {
                newOrder.setEntity(
                        ContactsHelper.getOrganizationEntityRef( (OrganizationContact) supplierContact, null, null, false ) );
            }

            final DataList<LineItem> oldLineItems = (DataList<LineItem>) results.get( 2 );
            // Only resource, quantity and unit price are carried over to each new line; other
            // fields of the old lines are not copied.
            for ( LineItem oldLineItem : oldLineItems )
            {
                final LineItem newLineItem = new LineItem();
                newLineItem.setResource( oldLineItem.getResource() );
                newLineItem.setQuantity( oldLineItem.getQuantity() );

                final LineItemCDO newLineItemCDO = new LineItemCDO( newLineItem );
                // A null gross flag counts as false, so such a price is applied as net.
                newLineItemCDO.setManualPricePerUnit( oldLineItem.getPricePerUnit(), Boolean.TRUE.equals( oldLineItem.getPriceIsGross() ) );
                newOrderCDO.addLineItem( newLineItemCDO );
            }

            // This handler does not wait on the popup's promise before returning null. Success and
            // failure both call checkAndHandleOrderState, so the state check runs however the
            // popup ends.
            new N4OrderAssemblyViewAction( newOrderCDO, _AppData, _Data, _ActionBase ).invokeAsPopup( LayerSize.XL, false )
                    .then( //
                            new N4UIActionPromiseSuccessHandler<>( _ActionBase, r -> {
                                checkAndHandleOrderState( newOrder );
                                return null;
                            } ), //
                            new N4UIActionPromiseFailureHandler<>( _ActionBase, code -> {
                                checkAndHandleOrderState( newOrder );
                                return null;
                            } ) );

            return null;

        } ), Promise.emptyFailureHandler() );
    }


    /**
     * Starts the default purchasing workflow with the order's status, but only when the order's
     * object state is ACTIVE. Any other state does nothing.
     */
    private static void checkAndHandleOrderState( Order _Order )
    {
        if ( _Order.getObjectState() == ObjectState.ACTIVE )
        {
            ApplicationContainer.invokeWorkflow(
                    new Workflow( N4PurchasingAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier, _Order.getStatus() ), null );
        }
    }


}
