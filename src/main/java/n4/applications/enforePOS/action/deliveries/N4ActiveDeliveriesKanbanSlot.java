/*
 * One column of the active-deliveries kanban board, listing orders for one of three stages. The
 * constructor sets the translated title and an empty list; once setLocation is called,
 * updateCollection builds an order query scope for the slot's stage, narrowed to the assembly
 * location when one is set, and hands it to the collection content. As the content's delegate the
 * slot also picks item templates, labels groups and opens an assembly popup for an activated
 * order.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.AssemblyLocationDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;

import n4.applications.enforePOS.ordermgmt.N4OrderSlot;
import n4.applications.enforePOS.ordermgmt.N4OrderSlotType;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ActiveDeliveriesKanbanSlot extends KanbanSlot implements CollectionContentDelegate<Order>
{
	/**
	 * The stage picks both the title in the constructor and the query scope in updateCollection.
	 */
	public static enum Type
	{
		Incomming,
		InAssembly,
		ReadyForPickup,
	}
	
	private AssemblyLocationDORef m_location;
	/**
	 * Default item template; GOODS_IN orders use m_templateConfigGI instead.
	 */
	private TemplateConfig<Order> m_templateConfig = new TemplateConfig<Order>("PurchaseOrder_Active");
	private TemplateConfig<Order> m_templateConfigGI = new TemplateConfig<Order>("GoodsIn");
	/**
	 * While false, updateCollection shows an empty list instead of querying; only setLocation sets
	 * it.
	 */
	private boolean m_hasLocation = false;
	private Type m_type;
	
	N4ActiveDeliveriesKanbanSlot(Type type, N4RegisterData data)
	{
		m_type = type;
		
		CollectionContent<Order> c = new CollectionContent<>();
		c.delegate = this;
		c.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.L);
		c.setEnableScopeChangeNotifications(true);
		
		switch (m_type)
		{
			case Incomming:
				title = I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.slots.incoming.title");
				break;
			case InAssembly:
				title = I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.slots.inAssembly.title");
				break;
			case ReadyForPickup:
				title = I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.slots.readyForPickup.title");
				break;
		}
		
		// The collection must be assigned before updateCollection, which reads and casts it.
		collection = c;
		updateCollection();
	}	
	
	void updateCollection()
	{
		@SuppressWarnings("unchecked") 
		CollectionContent<Order> c = (CollectionContent<Order>) collection;
		
		// Until a location has been set, the slot shows an empty list
		if (!m_hasLocation)
		{
			c.setCollection(new DataList<>());
			return;
		}
		
		// The location condition is added only when m_location is non-null, so a null location
		// leaves each scope covering every location.
		OrderAllOrdersScope scope = null;
		switch (m_type)
		{
			case Incomming:
			{
				scope = new OrderAllOrdersScope();
				scope.type = Arrays.asList(OrderType.SALES_CREDIT_MEMO, OrderType.PURCHASE_ORDER, OrderType.INVENTORY_SHIPMENT_REQUEST, OrderType.GOODS_IN);
				scope.conditionsJobStatusType = Arrays.asList(JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD);
				scope.conditionsFulfillmentStatusType = Arrays.asList(	FulfillmentStatusType.ACKNOWLEDGED, 
						FulfillmentStatusType.CONFIRMED,
						FulfillmentStatusType.IN_PREPARATION,
						FulfillmentStatusType.IN_PROCESS,
						FulfillmentStatusType.SHIPPED);
				scope.conditionsLineItemType = Arrays.asList(LineItemType.RETURN, LineItemType.REPLACEMENT, LineItemType.REPAIR, LineItemType.RESOURCE);
				
				if (m_location != null)
				{
					scope.conditionsAssemblyLocation = Arrays.asList(m_location);
				}
				// Grouping by type gives OrderType group keys, which getGroupLabel turns into
				// labels; orders are listed oldest first.
				scope.groupBy = new GroupByConfiguration("type");
				scope.addSort("createdOn", SortOrder.ASCENDING);
				
				break;
			}
			
			case InAssembly:
			{
				// The other two stages reuse the predefined order slot scopes and only add the
				// location filter.
				scope = N4OrderSlot.getScope(N4OrderSlotType.SALES_ORDER_IN_PREPARATION);
				
				if (m_location != null)
				{
					scope.conditionsAssemblyLocation = Arrays.asList(m_location);
				}
				
				break;
			}
			
			case ReadyForPickup:
			{
				scope = N4OrderSlot.getScope(N4OrderSlotType.SALES_ORDER_READY);
				
				if (m_location != null)
				{
					scope.conditionsAssemblyLocation = Arrays.asList(m_location);
				}
				
				c.setCollection(scope);
			}
		}
		
		c.setCollection(scope);
	}
	
	/**
	 * Worked example: setLocation(A) on a fresh slot stores A, sets m_hasLocation and queries; a
	 * second setLocation(A) with the same reference returns early; a later setLocation(null) drops
	 * the filter but keeps m_hasLocation true. A first call with null matches the initial null and
	 * returns early, so the list stays empty.
	 */
	public void setLocation(AssemblyLocationDORef location)
	{
		if (location == m_location)
			return;
		
		m_location = location;
		m_hasLocation = true;
		updateCollection();
	}
	
	@Override
	public void handleItemActivation(CollectionContent<Order> content, Order order)
	{
		// Opens N4OrderAssemblyViewAction for the order as a large popup; canActivateItem allows
		// this for every item.
		new N4OrderAssemblyViewAction(order).invokeAsPopup(LayerSize.L, false);
	}

	/**
	 * GOODS_IN orders get the GoodsIn template; every other order, and a null item, gets
	 * PurchaseOrder_Active.
	 */
	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> content,Order order, CollectionTemplateUseCase ctuc) {
		if(order!=null)
		{
			if(order.getType() == OrderType.GOODS_IN)
			{
				return m_templateConfigGI;
			}
		}
		return m_templateConfig;
	}
	
	
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> content, Order order)
	{
		// Resolves at once with null and adds nothing.
		return Promise.when((Void) null); 
	}

	/**
	 * A null key gets no label, three order types get dedicated translated labels, and any other
	 * key is cast to OrderType and shown by its localized name, e.g. GOODS_IN from the incoming
	 * slot.
	 */
	@Override
	public String getGroupLabel(CollectionContent<Order> content, Object o)
	{
		if (o == null)
			return null;
		
		if (o == OrderType.PURCHASE_ORDER)
			return I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.slots.incoming.purchaseOrders.groupLabel");
		else if (o == OrderType.SALES_CREDIT_MEMO)
			return I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.slots.incoming.salesReturns.groupLabel");
		else if (o == OrderType.INVENTORY_SHIPMENT_REQUEST)
			return I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.slots.incoming.transferOrders.groupLabel");
		else
			return ((OrderType) o).getLocalizedString();
	}

	@Override
	public boolean canActivateItem(CollectionContent<Order> content, Order item) 
	{
		return true;
	}
}
