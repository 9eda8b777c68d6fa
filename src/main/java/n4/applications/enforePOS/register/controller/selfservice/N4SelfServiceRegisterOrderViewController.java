/*
 * Self-service variant of the register order view. It has a clear and pay footer, a header bound
 * to the order that warns when a configured amount limit is exceeded, and one basket group of line
 * items whose only action is void. Checkout runs the payment controller's preSetup asynchronously
 * and pushes it on success. m_checkoutStarted then makes suspend skip persisting the order until
 * this view resumes. Line item changes are forwarded to the selection controller's assembly page,
 * which must be the self-service selection controller because it is cast.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSize;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

class N4SelfServiceRegisterOrderViewController extends N4RegisterOrderViewController {

	private static final long	serialVersionUID	= -648653516070392090L;

	/**
	 * Used both as the single group value and as the group icon name.
	 */
	private static final String	BASKET_GROUP_VALUE	= "basket";

	/**
	 * Read once at construction; null or a non-positive value disables the limit check.
	 */
	private final Money			m_orderAmountLimit;

	/**
	 * Set once the payment controller is pushed and cleared only in resume.
	 */
	private boolean				m_checkoutStarted;
	/**
	 * True only while super.suspend() runs, so safePersistOrder can recognise calls made
	 * synchronously from suspend.
	 */
	private boolean				m_inSuspendCall;
	/**
	 * Kept so their enabled state can be updated later; both stay null until createFooterToolbar
	 * runs.
	 */
	private TextButtonAction	m_payButton;
	private TextButtonAction	m_clearButton;

	/**
	 * Constructor with data.
	 *
	 * @param data
	 *            MVC Data
	 * @param registerData
	 *            Register data
	 */
	public N4SelfServiceRegisterOrderViewController(N4ApplicationData data, N4RegisterData registerData) {
		super(SalesOrderType.POS, null, data, registerData, true);
		m_orderAmountLimit = registerData.cashRegisterService.getSelfServiceOrderAmountLimit();
	}

	/**
	 * Package-private bridges give other controllers in this package access to protected base
	 * class behaviour.
	 */
	void trashLineItem(LineItemCDO lineItem) {
		super.onTrashLineItem(lineItem);
	}

	void addLineItemWithMultiplier(Resource resource, BigDecimal multiplier) {
		super.addLineItemWithValue(3, multiplier, resource, null, null, null);
	}

	/**
	 * Throws ClassCastException if the main selection controller is not the self-service one.
	 */
	void onUpdateAssemblyPage(LineItemCDO lineItem) {
		((N4SelfServiceRegisterSelectionViewController) m_data.mainSelectionViewController).updateAssemblyPage(lineItem);
	}

	/**
	 * Returns true when there is no usable limit or no positive order amount. Otherwise, the
	 * remaining payment amount, derived from the handled amount and the order amount, must not
	 * exceed the limit; a rest exactly equal to the limit passes.
	 */
	private boolean isAmountInsideLimit() {
		if (m_orderAmountLimit == null || !m_orderAmountLimit.isPositive()) {
			return true;
		}

		OrderCDO order = m_data.data.getOrder();
		Money orderAmount = order.getAmount();
		if (orderAmount == null || !orderAmount.isPositive()) {
			return true;
		}

		Money paymentRest = Money.subtractFrom(order.getPdo().getHandledAmount(), orderAmount);
		return paymentRest.lessThanOrEqual(m_orderAmountLimit);
	}

	private void checkLimit(OrderCDO order) {
		// Dismissed first so the alert disappears once the order is back within the limit and is
		// never shown twice.
		getHeaderArea().dismissMessage("SelfServiceOutOfLimit");

		boolean payPossible = isPaymentPossible();

		// The alert appears only when payment would otherwise be possible, and exceeding the limit
		// then disables the pay button.
		if (payPossible && !isAmountInsideLimit()) {
			AlertMessage alertMessage = new AlertMessage();
			alertMessage.severity = AlertSeverity.WARN;
			alertMessage.body = new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.register.selfservice.header.limtationAlert.message", I18N.asParameterMap("amount", FormatHelper.formatMoney(m_orderAmountLimit))));
			alertMessage.identifier = "SelfServiceOutOfLimit";
			alertMessage.isDismissableByUser = false;
			getHeaderArea().showAlert(alertMessage);
			payPossible = false;
		}
		if (m_payButton != null) {
			m_payButton.setEnabled(payPossible);
		}
	}

	@Override
	protected Toolbar createFooterToolbar() {
		TextButtonAction clear = new TextButtonAction();
		clear.label = I18N.translate("n4.applications.enforePOS.register.selfservice.footer.button.clear.label");
		clear.onTriggered.add((a) -> onTrashOrder());
		// Enabled only when the order has line items; updateMenu applies the same rule later.
		clear.setEnabled(m_data.data.getOrder().getLineItems().size() == 0 ? false : true);
		m_clearButton = clear;

		TextButtonAction pay = new TextButtonAction();
		pay.label = I18N.translate("n4.applications.enforePOS.register.selfservice.footer.button.pay.label");
		pay.type = ActionType.PRIMARY;
		pay.onTriggered.add((a) -> onStartCheckout());
		// Initial state only; checkLimit may disable it once the header renders.
		pay.setEnabled(isPaymentPossible());
		m_payButton = pay;

		TextButtonActionComponent tbac = new TextButtonActionComponent();
		tbac.actions = new TextButtonAction[] {
				clear, pay
		};
		tbac.actionSize = ItemSize3.L;
		tbac.size = ComponentSize.FILL;
		Toolbar footerToolbar = new Toolbar(new AbstractToolbarElement[] {
				new ToolbarComponentGroup(tbac)
		});
		footerToolbar.size = ToolbarSize.LARGE;

		return footerToolbar;
	}

	@Override
	protected void onStartCheckout() {
		// Captured before the async step so the success handler is tied to the action that started
		// checkout.
		ActionBase currentAction = getAction();

		N4SelfServiceRegisterPaymentController nextController = new N4SelfServiceRegisterPaymentController(m_data);

		// The flag and the push happen only after preSetup succeeds; failures are swallowed by the
		// empty failure handler.
		asyncUI.execute(() -> nextController.preSetup(currentAction), null)
		       .then(new N4UIActionPromiseSuccessHandler<>(currentAction, (v) -> {
				// Set before the push, so any suspend this view receives from now on skips
				// persisting the order.
				m_checkoutStarted = true;
				getUIStack().push(nextController);
				return v;
			}), Promise.emptyFailureHandler());
	}

	@Override
	protected void updateMenu() {
		// Only the clear button is updated here; the pay button follows checkLimit, which runs
		// from the header delegate.
		if (m_clearButton != null) {
			m_clearButton.setEnabled(m_data.data.getOrder().getLineItems().size() == 0 ? false : true);
		}
	}

	@Override
	protected void updateHeader() {
		Header<OrderCDO> bonHeader = new Header<OrderCDO>();
		bonHeader.size = HeaderSize.REGULAR;
		bonHeader.value = Bindings.bind(m_data.data, "order");
		bonHeader.delegate = new HeaderDelegate<Header<OrderCDO>, OrderCDO>() {

			@Override
			public TemplateConfig<OrderCDO> getTemplateConfigForValue(Header<OrderCDO> header, OrderCDO bon) {
				// Runs every time the header asks for a template for the bound order, which keeps
				// the pay button and the limit alert in step with order changes.
				checkLimit(bon);
				return new TemplateConfig<>("SelfServiceRegisterBonHeader");
			}

			@Override
			public ActionItem[] getContextMenuForValue(Header<OrderCDO> header, OrderCDO value) {
				return null;
			}
		};

		getHeaderArea().setHeader(bonHeader);

		updateHeaderState();
	}

	@Override
	protected void updateLineItemList(boolean forceFullReload, boolean keepContentPosition) {
		super.updateLineItemList(forceFullReload, keepContentPosition);

		// The assembly page is refreshed after every list update, with no specific line item.
		onUpdateAssemblyPage(null);
	}

	@Override
	protected String getCollectionDisplayModeEmptyText() {
		return I18N.translate("n4.applications.enforePOS.register.selfservice.orderController.emptyCollection");
	}

	@Override
	protected ItemSize3 getCollectionItemDisplaySize() {
		return ItemSize3.L;
	}

	/**
	 * Package-private access to onTrashOrder for other classes in this package.
	 */
	void idleTrashOrder() {
		onTrashOrder();
	}

	@Override
	public Promise<Void, ?> onCloseOrder() {
		// The assembly page is refreshed only after the base close succeeds; failures are ignored.
		return super.onCloseOrder()
		            .then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
				onUpdateAssemblyPage(null);
				return v;
			}), Promise.emptyFailureHandler());
	}

	@Override
	protected Promise<Void, ?> safePersistOrder() {
		// Skipped only when both flags are set, i.e. a suspend during checkout; the
		// already-resolved promise lets suspend continue, and every other call persists normally.
		if (m_inSuspendCall) {
			if (m_checkoutStarted) {
				// Do not store the order on suspend during payment.
				return Promise.when(null);
			}
		}
		return super.safePersistOrder();
	}

	@Override
	public Promise<Void, ?> suspend() {
		m_inSuspendCall = true;
		Promise<Void, ?> res = super.suspend();
		// Reset as soon as super.suspend returns, so persistence it starts later asynchronously is
		// not covered by the flag.
		m_inSuspendCall = false;
		return res;
	}

	@Override
	public Promise<Void, ?> resume() {
		// Clears both flags, so the next suspend persists the order again.
		m_inSuspendCall = false;
		// Reset once order view is shown
		m_checkoutStarted = false;
		return super.resume();
	}


	@Override
	public ActionItem[] getActionsForItem(CollectionContent<LineItemCDO> content, LineItemCDO lineItem) {
		// The only item action voids the line item and then refreshes the assembly page for that
		// item.
		ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.applications.enforePOS.register.lineitem.option.void");
		action.destructive = true;
		action.icon = "delete";
		action.onTriggered.add((a) -> {
				onTrashLineItem(lineItem);
				onUpdateAssemblyPage(lineItem);
			});
		return new ActionItem[] {
				action
		};
	}

	@Override
	public Toolbar createToolbar() {
		// No toolbar is shown above the list.
		return null;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> content, LineItemCDO item) {
		return null;
	}

	@Override
	public void handleItemActivation(CollectionContent<LineItemCDO> content, LineItemCDO item) {
	}

	@Override
	public boolean canActivateItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
		// Items cannot be activated, which matches the empty handleItemActivation.
		return false;
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<LineItemCDO> content) {
		// Custom grouping puts every line item into the single basket group.
		return true;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
		return BASKET_GROUP_VALUE;
	}

	@Override
	public String getGroupLabel(CollectionContent<LineItemCDO> content, Object groupValue) {
		return I18N.translate("n4.applications.enforePOS.register.selfservice.orderController.collection.group.header");
	}

	@Override
	public String getGroupIcon(CollectionContent<LineItemCDO> content, Object groupValue) {
		return BASKET_GROUP_VALUE;
	}
}
