/*
 * Defines the kanban slot that lists MOTO orders still being worked on. These are sales orders,
 * estimates and credit memos whose job is active, pending or on hold and whose fulfillment is in
 * one of the listed processing or return states. The constructor builds the query and collection
 * once and makes the slot its delegate, so grouping labels, templates, context menus and
 * activation all come from this class. Orders are grouped by type and labelled through
 * getGroupLabel. Activating an order always opens its assembly view as an extra-large popup.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.model.query.GroupByConfiguration;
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
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4InvoicingInProcessingKanbanSlot extends KanbanSlot implements CollectionContentDelegate<Order> 
{
	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	private ActionBase m_action;
	/**
	 * Templates are created once per slot and handed out by getTemplateConfigForItem according to
	 * order type.
	 */
	private final TemplateConfig<Order> m_salesOrderTemplate = new TemplateConfig<Order>("SalesOrder_Active");
	private final TemplateConfig<Order> m_salesReturnTemplate = new TemplateConfig<Order>("SalesReturn_Active");
	private final TemplateConfig<Order> m_salesOfferTemplate = new TemplateConfig<Order>("SalesOffer_Active");
	
	public N4InvoicingInProcessingKanbanSlot(ActionBase action, N4ApplicationData appData, N4RegisterData data) 
	{
		m_action = action;
		m_appData = appData;
		m_data = data;

		title = I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.inProcessSlot.title");
		
		OrderAllOrdersScope scope = new OrderAllOrdersScope();
		scope.conditionsSalesOrderType = Arrays.asList(SalesOrderType.MOTO);
		scope.conditionsJobStatusType = Arrays.asList(
			JobStatusType.ACTIVE,
			JobStatusType.PENDING, 
			JobStatusType.ON_HOLD);
		scope.conditionsFulfillmentStatusType = Arrays.asList(
			FulfillmentStatusType.RETURN_IN_PROCESS,
			FulfillmentStatusType.RETURN_SHIPPED,
			FulfillmentStatusType.ACKNOWLEDGED,
			FulfillmentStatusType.CONFIRMED,
			FulfillmentStatusType.IN_PREPARATION,
			FulfillmentStatusType.IN_PROCESS,
			FulfillmentStatusType.SHIPPED,
			FulfillmentStatusType.RECEIVED);
		scope.type = Arrays.asList(
			OrderType.SALES_ORDER,
			OrderType.SALES_ESTIMATE, 
			OrderType.SALES_CREDIT_MEMO);
		// Grouping by the type field means getGroupLabel receives OrderType values and turns them
		// into translated labels. Within the query, orders are sorted oldest first by creation
		// time.
		scope.groupBy = new GroupByConfiguration("type");
		scope.addSort("createdOn", SortOrder.ASCENDING);
		
		CollectionContent<Order> orders = new CollectionContent<Order>();
		orders.setCollection(scope);
		orders.setEnableScopeChangeNotifications(true);
		orders.delegate = this;
		
		orders.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		
		collection = orders;
	}

	
	/**
	 * Delegates to the shared order helper with the slot's own action and register data. Unlike
	 * the history view, it supplies no result callback.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<Order> content, Order order) 
	{
		return N4OrderUIHelper.createActionsForOrder(order, m_action, m_data);
	}

	

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Order> content, Order nil) 
	{
		return Promise.when(null);
	}


	/**
	 * The parameter is already typed Order, so this returns false only for null.
	 */
	@Override
	public boolean canActivateItem(CollectionContent<Order> content, Order item) 
	{
		return item instanceof Order;
	}

	

	/**
	 * Unlike the history view, the slot never checks the top layer before opening the popup.
	 */
	@Override
	public void handleItemActivation(CollectionContent<Order> content, Order item) 
	{
		
		N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction(item, m_appData, m_data, m_action);
		action.invokeAsPopup(LayerSize.XL, false);
	}



	/**
	 * Group keys are compared by identity. For example, OrderType.SALES_CREDIT_MEMO shows the
	 * sales return label, and any value other than the three order types falls through to
	 * N4CoreHelper.nameFromDataObject.
	 */
	@Override
	public String getGroupLabel(CollectionContent<Order> content, Object obj) 
	{
		if(obj == OrderType.SALES_ORDER)
		{
			return I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.inProcessSlot.groupValue.salesOrder");
		}
		else if(obj == OrderType.SALES_ESTIMATE)
		{
			return I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.inProcessSlot.groupValue.salesEstimate");
		}
		else if(obj == OrderType.SALES_CREDIT_MEMO)
		{
			return I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.inProcessSlot.groupValue.salesReturn");
		}
		return N4CoreHelper.nameFromDataObject(obj);
		
	}


	/**
	 * Credit memos use the return template and estimates use the offer template. Sales orders and
	 * any other type get the sales order template.
	 */
	@Override
	public TemplateConfig<Order> getTemplateConfigForItem(CollectionContent<Order> content, Order item, CollectionTemplateUseCase ctuc) 
	{
		if(OrderType.SALES_ORDER == item.getType())
		{
			return m_salesOrderTemplate;
		}
		else if(OrderType.SALES_CREDIT_MEMO == item.getType())
		{
			return m_salesReturnTemplate;
		}
		else if(OrderType.SALES_ESTIMATE == item.getType())
		{
			return m_salesOfferTemplate;
		}
		return m_salesOrderTemplate;
	}

}
