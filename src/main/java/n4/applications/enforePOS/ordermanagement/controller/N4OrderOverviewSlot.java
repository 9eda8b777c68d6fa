package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Status;
import com.n4.framework.ui.businesscomponents.delegates.N4ContactsObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropDelegate;
import com.n4.framework.ui_api.ui.draganddrop.CollectionUIDropMode;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragOverInfo;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationInfo;
import com.n4.framework.ui_api.ui.draganddrop.DropOperationValidity;
import com.n4.framework.ui_api.ui.draganddrop.DropTargetInfo;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.ordermgmt.N4OrderSlot;
import n4.applications.enforePOS.ordermgmt.N4OrderSlotType;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;

/**
 * The overview slot.
 * 
 */
public class N4OrderOverviewSlot extends KanbanSlot implements CollectionContentDelegate<Order>,
											DragDelegate<CollectionContent<Order>, Order>,
											CollectionUIDropDelegate<CollectionContent<Order>, Order>
{

	private ContactBase m_contactBase;
	private N4ContactsObjectPickerDelegate<Object> m_contactPickerDelegate;
	
	private ActionBase m_action;
	private N4OrderSlotType m_type;
	
	/**
	 * Creates a new overview slot showing the sales orders of the given slot type.
	 * @param selectedChannel The sales channel to restrict the orders to, or null for all channels.
	 * @param action The owning action.
	 * @param type The slot type.
	 */
	public N4OrderOverviewSlot(SalesChannel selectedChannel, ActionBase action, N4OrderSlotType type)
	{
		// This slot is the collection's content, drag and drop delegate at once, so a drop here is
		// checked and handled by the same slot type it shows.
		super();
		m_action = action;
		m_type = type;
		title = type.getTitleName();
		
		CollectionContent<Order> collectionContent = new CollectionContent<Order>();				
		collectionContent.delegate = this;
		collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.S);
		collectionContent.setEnableScopeChangeNotifications(true);
		collectionContent.dragDelegate = this;
		collectionContent.dropDelegate = this;
		
		// The base scope comes from the slot type; the class type is then replaced so that only
		// sales orders are listed in any slot.
		OrderAllOrdersScope scope = N4OrderSlot.getScope( type );
		scope.conditionsClassType = Arrays.asList( OrderClassType.SALES);
		// With no channel the channel condition is left as the slot scope set it, so orders of all
		// channels show.
		if( selectedChannel != null )
			scope.conditionsSalesChannel = Collections.singletonList( (PDORef) selectedChannel.getDOReference( true ) );
		
		collectionContent.setCollection(scope);

		// handleDrop compares the drag source with this collection to detect a drop onto the same
		// slot.
		collection = collectionContent;
	}

	/**
	 * Created on first use and reused afterwards, so the picker settings are applied once.
	 */
	private N4ContactsObjectPickerDelegate<Object> getContactsPickerDelegate()
	{
		if( m_contactPickerDelegate == null)
		{
			m_contactPickerDelegate = new N4ContactsObjectPickerDelegate<>(ResultType.DEFAULT);
			m_contactPickerDelegate.setOrganizationsFirst(true);
			m_contactPickerDelegate.setHideRelatedItems(true);
			m_contactPickerDelegate.setOnlyPrivateIdentity(true);
		}
		
		return m_contactPickerDelegate; 
	}

	/**
	 * Build the template config for the given item
	 * @param collectionContent
	 *            The collection
	 * @param forItem
	 *            The item
	 * @param caller
	 *            The caller
	 * @return The template config
	 */
	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> collectionContent, Order forItem, CollectionTemplateUseCase caller)
	{
		// Every order in a slot shares one template, whatever the item or caller.
		return N4OrderSlot.getTemplateConfig( m_type );
	}

	/**
	 * Handle an add action
	 *
	 * @param collectionContent
	 *            The collection
	 * @param forItem
	 *            The parent item
	 * @return A promise
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> collectionContent, Order forItem)
	{
		// Resolves at once; no order is created from this slot.
		return Promise.when(forItem);
		
	}

	@Override
	public void handleItemActivation(CollectionContent<Order> collectionContent, Order activatedItem)
	{
		new N4OrderAssemblyViewAction(activatedItem).invokeAsPopup(LayerSize.L, false);
	}

	@Override
	public boolean canActivateItem(CollectionContent<Order> collectionContent, Order item)
	{
		return true;
	}

	/**
	 * Check if the given item can be dragged.
	 * @param collectionContent The collection content.
	 * @param item The item to check for the dragging.
	 * @param source The drag source information.
	 */
	@Override
	public boolean isItemDraggable( 
					CollectionContent<Order> collectionContent,
					Order item, 
					DragSourceInfo<Order> source )
	{
		// Any order may be picked up; whether it may land is decided by the target slot in
		// getDragOverInfo.
		return true;
	}

	/**
	 * Get the drag over information for the given dragged object.
	 * @param target The collection content to check.
	 * @param draggedObject The dragged object to check.
	 * @param source The drag source information.
	 * @return The drag over information.
	 */
	@Override
	public <DRAGGED> DragOverInfo<Order> getDragOverInfo( 
					CollectionContent<Order> target,
					DRAGGED draggedObject, 
					DragSourceInfo<DRAGGED> source )
	{
		// Starts as not compatible; only the advancing branch below sets isCompatible.
		DragOverInfo<Order> result = new DragOverInfo<>();
		
		if( !(draggedObject instanceof Order) )
		{
			result.message = I18N.translate( "n4.applications.enforePOS.ordermanagement.orderOverviewSlot.dragdrop.info.wrongType" );
			return result;
		}
		
		Order order = (Order) draggedObject;
		
		// A null status counts as not on hold.
		Status currentStatus = order.getStatus();

		// Checked first, so an on-hold order gets the on-hold message even when dragged within its
		// own slot.
		if( currentStatus != null && JobStatusType.ON_HOLD == currentStatus.getType() )
		{
			result.message = I18N.translate( "n4.applications.enforePOS.ordermanagement.orderOverviewSlot.dragdrop.info.onHold" );	
		}
		else if( N4OrderSlot.getOrderSlotType( order ) == m_type )
		{
			result.message = I18N.translate( "n4.applications.enforePOS.ordermanagement.orderOverviewSlot.dragdrop.info.sameSlot" );
			result.preview = order;
		}
		else if( N4OrderSlotType.SALES_ORDER_READY != m_type && N4OrderSlot.advancingPossible( order, m_type ) )
		{
			result.isCompatible = true;
			result.message = I18N.translateWithParams( "n4.applications.enforePOS.ordermanagement.orderOverviewSlot.dragdrop.info", 
							 I18N.asParameterMap( "name", m_type.getTitleName() ) );
			result.preview = order;
		}
		else
		{
			result.message = I18N.translate( "n4.applications.enforePOS.ordermanagement.orderOverviewSlot.dragdrop.info.incomplete" );
		}

		return result;
	}

	/**
	 * Get a drop operation info for the given dragged object.
	 * @param target The collection content to check.
	 * @param draggedObject The dragged object to check.
	 * @param source The drag source information.
	 * @param dropTarget The drop target information.
	 * @return The drop operation information.
	 */
	@Override
	public <DRAGGED> DropOperationInfo<Order> getDropOperationInfo( 
					CollectionContent<Order> target,
					DRAGGED draggedObject, 
					DragSourceInfo<DRAGGED> source, 
					DropTargetInfo<Order> dropTarget )
	{
		// Always VALID with the same message as a compatible drag over; the checks of
		// getDragOverInfo are not repeated here.
		DropOperationInfo<Order> operationInfo = new DropOperationInfo<Order>();
		operationInfo.message =
				I18N.translateWithParams( "n4.applications.enforePOS.ordermanagement.orderOverviewSlot.dragdrop.info",
					 I18N.asParameterMap("name", this.m_type.getTitleName() ) );
		operationInfo.preview = (Order) draggedObject;
		operationInfo.validity = DropOperationValidity.VALID;
			
		return operationInfo;
	}

	/**
	 * Handle a drop.
	 * @param owningCollection The owning collection content.
	 * @param droppedObject The dropped object.
	 * @param source The drag source information.
	 * @param target The drop target information.
	 * @return A promise.
	 */
	@Override
	public <DRAGGED> Promise<Boolean, ?> handleDrop(
					CollectionContent<Order> owningCollection,
					DRAGGED droppedObject, 
					DragSourceInfo<DRAGGED> source, 
					DropTargetInfo<Order> target )
	{		
		// Dropped onto the collection it was dragged from: nothing to do.
		if( source.getComponent() == collection )
			return Promise.when( null );
		
		// The promise of N4OrderSlot.advance becomes the drop result.
		Order  order = (Order) droppedObject;
		return N4OrderSlot.advance( order, m_action, null );
	}

	@Override
	public CollectionUIDropMode getDropMode( CollectionContent<Order> collectionContent )
	{
		// Drops go onto the collection as a whole, not onto a position or an item.
		return CollectionUIDropMode.ON_COLLECTION;
	}
	
}
