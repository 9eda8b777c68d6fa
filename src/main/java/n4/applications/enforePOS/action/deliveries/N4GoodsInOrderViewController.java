/*
 * Turns the order-management order view into an editor for goods-in and goods-out delivery orders.
 * The constructor fixes the sales type to delivery and keeps the order's type and class type,
 * which later pick line-item fields, item templates and the header template. setup runs the
 * inherited setup, reloads a stored order and hands it back through setOrderCDO.
 * createFooterToolbar builds the record button and stores it in m_primaryAction, and
 * updatePrimaryActionState enables that button only while the order has line items. Triggering it
 * persists the order and then pops this controller.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermanagement.controller.N4OrderManagmentOrderViewController;
import n4.applications.enforePOS.register.controller.N4RegisterSalesItemPickerInputField;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4GoodsInOrderViewController extends N4OrderManagmentOrderViewController {
	private static final long serialVersionUID = 4677349250196381442L;

	/**
	 * Record button built by createFooterToolbar; it stays null until then, and also when the
	 * footer is skipped for a pending order, which is why updatePrimaryActionState checks it.
	 */
	private TextButtonAction m_primaryAction;

	/**
	 * Copied from the order once in the constructor and read by createLineItemFromResource and
	 * getTemplateConfigForItem; later changes to the order's type do not reach this field.
	 */
	private OrderType m_orderType;

	private OrderClassType m_orderClassType;

	public N4GoodsInOrderViewController(	OrderCDO orderCDO,
											UIController controller,
											N4ApplicationData data,
											N4RegisterData registerData,
											ActionBase rootAction) {
		super(orderCDO, controller, data, registerData, false);
		// Every order shown by this controller is handled as a delivery sale, whatever the
		// superclass would otherwise use.
		setSalesType(SalesType.DELIVERY);
		m_orderType = orderCDO.getPdo().getType();
		m_orderClassType = orderCDO.getPdo().getClassType();
	}

	@Override
	public Promise<Void, ?> setup() {
		// Runs only after the inherited setup succeeds; a failure there goes to the empty failure
		// handler and this step is skipped.
		return super.setup().then((v) -> {
			List<Promise<?, ?>> tasks = new ArrayList<>();
			OrderCDO orderCDO = getOrder();
			// A transient order has never been stored, so there is nothing to load and the task
			// list stays empty.
			if (orderCDO.getPdo().getObjectState() != ObjectState.TRANSIENT) {
				tasks.add(orderCDO.cmdLoadOrder());
			}
			return Promise.all(tasks).then(li -> {
				// Hands the order back to the superclass once every load task has finished, so a
				// stored order is set with its loaded data.
				setOrderCDO(orderCDO);
				return null;
			}, Promise.emptyAllAnyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/*
	 * Quantity based resources get a new line item carrying the order type and class type of
	 * this order; all other resources are handled by the superclass.
	 */
	@Override
	public LineItemCDO createLineItemFromResource(Resource resource) {
		if (!(resource instanceof QuantityBasedResource)) {
			return super.createLineItemFromResource(resource);
		}

		QuantityBasedResource quantitiyBasedResource = (QuantityBasedResource) resource;
		// Only order type, class type and resource are set here; every other field keeps the value
		// a new LineItemCDO starts with.
		LineItemCDO lineItem = new LineItemCDO();
		lineItem.setOrderType(m_orderType);
		lineItem.setOrderClassType(m_orderClassType);
		lineItem.setResource(quantitiyBasedResource);
		return lineItem;
	}

	@Override
	protected void updateHeader() {
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		Header<Order> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// Binds the header to the order.pdo path on the application data, so the template is
		// chosen from whatever order that path holds when it is shown.
		header.value = Bindings.bind(m_data.data, "order.pdo");
		header.delegate = new HeaderDelegate<Header<Order>, Order>() {
			@Override
			public TemplateConfig<Order> getTemplateConfigForValue(	Header<Order> header,
																	Order obj) {
				// Only GOODS_OUT orders get the goods-out header; GOODS_IN and every other type
				// fall to the goods-in template.
				if (obj.getType() == OrderType.GOODS_OUT) {
					return new TemplateConfig<>("GoodsOutHeader");
				} else {
					return new TemplateConfig<>("GoodsInHeader");
				}
			}
		};
		headerArea.setHeader(header);
	}

	/**
	 * enables the primary action if the order has at least one line item
	 */
	@Override
	protected void updatePrimaryActionState() {
		// Without a PDO there are no line items to count, so the button state is left as it is.
		if (getOrder().getPdo() == null) {
			return;
		}
		// The button exists only after createFooterToolbar has run for a non-pending order.
		if (m_primaryAction != null) {
			boolean enabled = getOrder().getLineItems().length > 0;
			// Writes only on a real change, so an unchanged count does not reset the button.
			if (enabled != m_primaryAction.isEnabled()) {
				m_primaryAction.setEnabled(enabled);
			}
		}
	}

	/**
	 * Creates the primary action that persists the order and closes this controller; its label
	 * depends on the order class type.
	 */
	private TextButtonAction createRecordAction(final OrderClassType orderClassType) {
		TextButtonAction action = new TextButtonAction();

		String title = null;
		// A null class type skips the switch and leaves the label null.
		if (orderClassType != null) {
			switch (orderClassType) {
				case SALES:
					title = I18N.translate(	"n4.applications.enforePOS.deliveries."
							+ "goodsInOrderViewController.actions.recordSalesReturn.label");
					break;
				case PURCHASE:
					title = I18N.translate(	"n4.applications.enforePOS.deliveries."
							+ "goodsInOrderViewController.actions.recordPurchaseOrder.label");
					break;
				case INVENTORY:
					title = I18N.translate(	"n4.applications.enforePOS.deliveries."
							+ "goodsInOrderViewController.actions.recordTransfer.label");
					break;
				// Any other class type gets the generic record label from order management.
				default:
					title = I18N.translate("n4.applications.enforePOS.ordermanagement."
							+ "orderContentController.toolbar.action.record.label");
			}
		}

		action.label = title;
		action.type = ActionType.PRIMARY;
		action.onTriggered.add(t -> {
			// Persists on the async UI executor; the controller is popped only after that
			// succeeds, so a failure leaves the view open.
			asyncUI.execute(() -> persistOrderDirect(true), null).then(e -> {
				popController();
				return null;
			}, Promise.emptyFailureHandler());
		});
		return action;
	}

	@Override
	protected Toolbar createFooterToolbar() {
		// A transient order has no stored status yet and is treated as PLANNED, so it always gets
		// a footer.
		boolean transientOrder = getOrder().getPdo().getObjectState() == ObjectState.TRANSIENT;
		JobStatusType jobStatusType = transientOrder ?
				JobStatusType.PLANNED :
				getOrder().getPdo().getStatus().getType();

		// Returning null also leaves m_primaryAction unset, so updatePrimaryActionState does
		// nothing for pending orders.
		if (jobStatusType == JobStatusType.PENDING) {
			// no footer toolbar while the order is pending
			return null;
		}

		TextButtonActionComponent primaryGroup = new TextButtonActionComponent();
		primaryGroup.actionSize = ItemSize3.S;
		primaryGroup.size = ComponentSize.CONTENT;
		// Stored before updatePrimaryActionState runs, so the new button starts enabled only when
		// the order already has line items.
		m_primaryAction = createRecordAction(getOrder().getPdo().getClassType());
		updatePrimaryActionState();
		// A new order shows only the record button, pushed right by the leading spacer; a stored
		// order also gets a cancel button on the left.
		if (transientOrder) {
			primaryGroup.actions = new TextButtonAction[] {m_primaryAction};
			return new Toolbar(new ToolbarSpacer(), new ToolbarComponentGroup(primaryGroup));
		}
		TextButtonActionComponent secondaryGroup = new TextButtonActionComponent();
		secondaryGroup.actionSize = ItemSize3.S;
		secondaryGroup.size = ComponentSize.CONTENT;
		secondaryGroup.actions = new TextButtonAction[] {createCancelAction()};
		primaryGroup.actions = new TextButtonAction[] {m_primaryAction};
		return new Toolbar(	new ToolbarComponentGroup(secondaryGroup),
							new ToolbarSpacer(),
							new ToolbarComponentGroup(primaryGroup));
	}

	@Override
	public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> column,
																LineItemCDO item,
																CollectionTemplateUseCase useCase) {
		// GOODS_IN and any other type use the inherited line-item template; only GOODS_OUT gets
		// its own.
		if (m_orderType == OrderType.GOODS_IN) {
			return super.getTemplateConfigForItem(column, item, useCase);
		} else if (m_orderType == OrderType.GOODS_OUT) {
			return new TemplateConfig<>("GoodsOutLineItem");
		} else {
			return super.getTemplateConfigForItem(column, item, useCase);
		}
	}

	@Override
	protected ObjectInputField<Resource> createResourcePicker() {
		// Resources for new line items are chosen with the register's sales item picker.
		return new N4RegisterSalesItemPickerInputField();
	}

	@Override
	public Toolbar createToolbar() {
		// No top toolbar; this view's actions are only in the footer.
		return null;
	}
}
