/*
 * Opens the order frameset view for an order that comes from one of several sources: an existing
 * Order, an OrderCDO, an OrderDORef, a new order built from entity and type, or a new order
 * derived from a reference order. The constructors fill m_orderCDO, m_item or m_orderRef, and
 * createDefaultController picks the first that is set, in that order. setup fills missing register
 * and application data from the running application and gives a CDO without a device account the
 * register's account. It then pushes the controller onto the top layer. A transient sales order is
 * given the MOTO sales order type.
 */
package n4.applications.enforePOS.ordermgmt.action;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.ordermanagement.controller.N4OrderFramesetViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

@SuppressWarnings("deprecation")
public class N4OrderAssemblyViewAction extends N4EnforePOSAction {


	public static final String RESOURCE_ACTION_NAME = "orderMgmtOrderAssemblyView";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	/**
	 * Declares the workflow under this class's name; getTitle returns its title.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(N4OrderAssemblyViewAction.class.getName(), "orderassembly", RESOURCE_PREFIX, N4OrderAssemblyViewAction.class, false);

	private OrderCDO m_orderCDO;
	private Order m_item;
	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	private ActionBase m_parentAction;
	private OrderDORef m_orderRef;
	private OrderCDO m_referenceOrder;

	public N4OrderAssemblyViewAction(Order order, N4ApplicationData appData, N4RegisterData data, ActionBase parentAction) {
		// Only a sales order that is not yet persisted gets the MOTO type; stored orders keep
		// theirs.
		if (OrderType.SALES_ORDER == order.getType() && ObjectState.TRANSIENT == order.getObjectState()) {
			order.setSalesOrderType(SalesOrderType.MOTO);
		}

		m_appData = appData;
		m_data = data;
		m_parentAction = parentAction;
		m_item = order;
	}

	/**
	 * Leaves application data, register data and parent action null, so setup must obtain them
	 * from the application.
	 */
	public N4OrderAssemblyViewAction(Order order) {
		if (OrderType.SALES_ORDER == order.getType() && ObjectState.TRANSIENT == order.getObjectState()) {
			order.setSalesOrderType(SalesOrderType.MOTO);
		}

		m_item = order;
	}

	/**
	 * Creates a new order of the given type from the reference order's entity, addresses, order
	 * origin and sales channel. PURCHASE_ORDER gets the purchase class and every other type the
	 * sales class.
	 */
	public N4OrderAssemblyViewAction(OrderType type, OrderCDO referenceOrder, N4ApplicationData appData, N4RegisterData data, ActionBase parentAction) {
		m_appData = appData;
		m_data = data;
		m_parentAction = parentAction;
		m_referenceOrder = referenceOrder;
		OrderCDO orderCDO = new OrderCDO();
		Order order = orderCDO.getPdo();
		order.setType(type);
		if (type == OrderType.PURCHASE_ORDER) {
			order.setClassType(OrderClassType.PURCHASE);
		} else {
			order.setClassType(OrderClassType.SALES);
		}
		order.setSalesOrderType(SalesOrderType.MOTO);
		order.setEntity(referenceOrder.getPdo().getEntity());
		order.setInvoiceAddress(referenceOrder.getPdo().getInvoiceAddress());
		order.setDeliveryAddress(referenceOrder.getPdo().getDeliveryAddress());
		order.setDefaultFor("orderDate", new DateTime());
		order.setDefaultFor("orderOrigin", referenceOrder.getPdo().getOrderOrigin());
		order.setSalesChannel(referenceOrder.getPdo().getSalesChannel());
		orderCDO.setDefaultLineItemType(LineItemType.RESOURCE);

		//Set Reference from referenceOrder to the new Order
		if(referenceOrder != null) {
			Reference newOrderRef = new Reference();
			// Example: a PURCHASE_ESTIMATE reference gets key PURCHASE_RFP and a SALES_ESTIMATE
			// gets SALES_OFFER; any other type leaves the key unset while the reference is still
			// added.
			if(referenceOrder.getPdo().getType() == OrderType.PURCHASE_ESTIMATE)
				newOrderRef.setKey(ReferenceKey.PURCHASE_RFP);
			else if(referenceOrder.getPdo().getType() == OrderType.SALES_ESTIMATE)
				newOrderRef.setKey(ReferenceKey.SALES_OFFER);
			newOrderRef.setRef(referenceOrder.getPdo().getDOReference(false));
			order.getReferences().push(newOrderRef);
		}

		//copy lines items from reference order.
		for (LineItemCDO li : referenceOrder.getRootLineItems()) {
			// Each root line item is copied and its belongsTo cleared, and its combined amounts
			// are recalculated before it is added to the new order.
			LineItemCDO copy = (LineItemCDO) li.copyObject();
			copy.getPdo().setBelongsTo(null);

			copy.calculateCombinedAmounts();
			orderCDO.addLineItem(copy);
		}

		this.m_orderCDO = orderCDO;
	}

	/**
	 * Constructor, edits an existing OrderCDO
	 *
	 * @param order
	 * @param appData
	 * @param data
	 * @param parentAction
	 */
	public N4OrderAssemblyViewAction(OrderCDO order, N4ApplicationData appData, N4RegisterData data, ActionBase parentAction) {
		// Goes through the Order constructor so the MOTO default is applied to the PDO; m_orderCDO
		// is then set, so the controller is built from the CDO.
		this(order.getPdo(), appData, data, parentAction);
		this.m_orderCDO = order;
	}

	public N4OrderAssemblyViewAction(OrderDORef orderRef) {
		m_orderRef = orderRef;
	}

	/**
	 * Constructor sets up a new Order and prefills with standard values like entity, order date and tracking flags.
	 *
	 * @param entity
	 * @param type
	 * @param orderClass
	 */
	public N4OrderAssemblyViewAction(EntityRef entity, OrderType type, OrderClassType orderClass) {
		Order order = new Order();
		order.setType(type);
		order.setClassType(orderClass);
		order.setEntity(entity);
		order.setOrderDate(new DateTime());

		// Credit memos turn off every tracking flag except return receipt. Goods out tracks
		// delivery and receipt but not dispatch readiness.
		if ((OrderType.SALES_CREDIT_MEMO == type) || (OrderType.PURCHASE_CREDIT_MEMO == type)) {
			order.setTrackClaimConfirmation(Boolean.FALSE);
			order.setTrackConfirmation(Boolean.FALSE);
			order.setTrackDelivery(Boolean.FALSE);
			order.setTrackDispatchReadiness(Boolean.FALSE);
			order.setTrackReceipt(Boolean.FALSE);
			order.setTrackReturnDelivery(Boolean.FALSE);
			order.setTrackReturnReceipt(Boolean.TRUE);
		} else if (OrderType.GOODS_OUT == type){
			order.setTrackDispatchReadiness(Boolean.FALSE);
			order.setTrackDelivery(Boolean.TRUE);
			order.setTrackReceipt(Boolean.TRUE);
		} else if (OrderType.SALES_ORDER == type) {
			order.setSalesOrderType(SalesOrderType.MOTO);
		}

		m_item = order;
	}

	/**
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#getTitle()
	 */
	@Override
	public String getTitle() {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	/**
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#createDefaultController()
	 */
	@Override
	public UIController createDefaultController() {
		N4OrderFramesetViewController orderView;

		if (m_orderCDO != null) {
			orderView = new N4OrderFramesetViewController(m_orderCDO, m_appData, m_data, m_parentAction);
		} else if (m_item != null) {
			orderView = new N4OrderFramesetViewController(m_item, m_appData, m_data, m_parentAction);
		} else {
			orderView = new N4OrderFramesetViewController(m_orderRef, false);
		}
		
		// Orders derived from a reference order open with selection disabled.
		if (null != this.m_referenceOrder) {
			orderView.setDisableSelection(true);
		}

		return orderView;
	}

	/**
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#setup()
	 */
	@Override
	public Promise<ActionBase, ?> setup() {
		// If either value is missing, both are taken from the application. Only a null m_data
		// fails the setup, for example outside N4EnforePOSApplication.
		if ((m_data == null) || (m_appData == null)) {
			//Get register data from application
			Application app = getApplication();
			if (app instanceof N4EnforePOSApplication) {
				m_data = ((N4EnforePOSApplication)app).getSalesModule().getRegisterData();
				m_appData = N4ApplicationData.getInstance();
			}

			if (m_data == null) {
				return Promise.failure("No N4RegisterData available");
			}
		}

		// Only the CDO path gets a device account here, and only when it has none; orders held as
		// m_item or m_orderRef are not touched.
		if ((m_orderCDO != null) && (m_orderCDO.getPdo().getDeviceAccount() == null)) {
			//Copy set device account ref from register data
			m_orderCDO.getPdo().setDeviceAccount(m_data.applicationData.getDeviceAccountRef());
		}

		super.getNavigation().getTopLayer().push(createDefaultController());

		return Promise.when(this);
	}

	@Override
	public Promise<Void, ?> dispose() {

		return super.dispose();
	}

	@Override
	public String getOperationDescription() {

		return null;
	}
}
