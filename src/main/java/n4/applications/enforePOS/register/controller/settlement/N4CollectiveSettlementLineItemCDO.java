/*
 * Represents one line of a collective settlement, backed either by an order (optionally with
 * billing info and its income transactions) or by a single invoice income transaction. Whether an
 * order is set decides both the group the item falls into and how getTemplateConfig renders it.
 * The constructors that take only an order, or an order with transactions, start the item as
 * transient. The billing-info and invoice constructors leave it non-transient, and resetTransient
 * empties the transaction list and ends the transient state. Setters report changes through the
 * base class, and cloning is refused.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.OrderBillingInfo;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.templates.metacompany.jobs.OrderTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4CollectiveSettlementLineItemCDO extends N4Object {

	private static final long serialVersionUID = 3928959370295637631L;

	public static final String GROUP_ORDER = "order"; //$NON-NLS-1$
	public static final String GROUP_INVOICE = "invoice"; //$NON-NLS-1$

	// Set for order based line items
	private Order m_order;

	// Billing info of the order, if known
	private OrderBillingInfo m_orderBillingInfo;

	// Income transactions of the order; cleared by resetTransient()
	private DataList<IncomeTransaction> m_orderIncomeTransactions = new DataList<>();

	// Set for invoice based line items
	private IncomeTransaction m_invoice;

	// True until resetTransient() is called
	private boolean m_transient;

	/**
	 * Copies the given transactions into the list only when the iterable is non-null, so a null
	 * argument leaves an empty list rather than failing.
	 */
	public N4CollectiveSettlementLineItemCDO(Order order, Iterable<IncomeTransaction> orderTransactionInfo) {
		this.m_order = order;
		if (orderTransactionInfo != null) {
			m_orderIncomeTransactions.pushAll(orderTransactionInfo);
		}
		// default is transient
		this.m_transient = true;
	}

	/**
	 * m_transient keeps its default false here, and the income transaction list stays empty.
	 */
	public N4CollectiveSettlementLineItemCDO(Order order, OrderBillingInfo orderBillingInfo) {
		this.m_order = order;
		this.m_orderBillingInfo = orderBillingInfo;
		// not transient
	}

	public N4CollectiveSettlementLineItemCDO(Order order) {
		this.m_order = order;
		// default is transient
		this.m_transient = true;
	}

	/**
	 * m_order stays null, so getGroupValue returns GROUP_INVOICE and getTemplateConfig takes the
	 * invoice branch.
	 */
	public N4CollectiveSettlementLineItemCDO(IncomeTransaction invoice) {
		this.m_invoice = invoice;
		// not transient
	}

	public void setOrder(Order order) {
		checkAndSetChangedValue("order", m_order, order, value -> m_order = value); //$NON-NLS-1$
	}

	public Order getOrder() {
		return m_order;
	}

	public DataList<IncomeTransaction> getOrderIncomeTransactions() {
		return m_orderIncomeTransactions;
	}

	public void setOrderBillingInfo(OrderBillingInfo orderBillingInfo) {
		checkAndSetChangedValue("orderBillingInfo", m_orderBillingInfo, orderBillingInfo, value -> m_orderBillingInfo = value); //$NON-NLS-1$
	}

	public OrderBillingInfo getOrderBillingInfo() {
		return m_orderBillingInfo;
	}

	public void setInvoice(IncomeTransaction invoice) {
		checkAndSetChangedValue("invoice", m_invoice, invoice, value -> m_invoice = value); //$NON-NLS-1$
	}

	public IncomeTransaction getInvoice() {
		return m_invoice;
	}

	public boolean isTransient() {
		return m_transient;
	}

	/**
	 * Once called, the transaction list is empty and isTransient returns false; nothing in this
	 * class sets the flag back to true.
	 */
	public void resetTransient() {
		m_orderIncomeTransactions.clear();
		this.m_transient = false;
	}

	@Override
	protected void observingChanged(boolean impl_isObserving) {
		// Hands the income transaction list to checkForObserving under the name
		// orderIncomeTransactions before the base class handles its own observed state.
		checkForObserving(impl_isObserving, "orderIncomeTransactions", m_orderIncomeTransactions); //$NON-NLS-1$
		super.observingChanged(impl_isObserving);
	}

	@Override
	protected N4Object _createClone(int mode) {
		// Every clone mode is rejected with an exception.
		throw new IllegalCloneCopyCallException(getClass(), mode);
	}

	public String getGroupValue() {
		// Decided only by m_order: an item holding both an order and an invoice groups as order,
		// and one holding neither groups as invoice.
		return m_order != null ? GROUP_ORDER : GROUP_INVOICE;
	}

	public TemplateConfig<N4CollectiveSettlementLineItemCDO> getTemplateConfig() {

		TemplateConfig<N4CollectiveSettlementLineItemCDO> ret = new TemplateConfig<>();
		final var order = getOrder();
		// With billing info present, the total is cleared, the remaining amount becomes the
		// billing amount, and the status text carries the number of billed items. Without billing
		// info, the converted order value is used unchanged.
		if (order != null) {
			final var salesOrderMultiSourceTemplateValue = (SalesOrderMultiSourceTemplateValue) OrderTemplateConvertAPI
					.convertInstanceForTemplateSalesOrderMultiSource(order).templateValue;
			var orderBillingInfo = getOrderBillingInfo();
			if (orderBillingInfo != null) {
				salesOrderMultiSourceTemplateValue.setTotalAmount(null);
				salesOrderMultiSourceTemplateValue.setRemainingAmount(orderBillingInfo.getAmount());
				salesOrderMultiSourceTemplateValue.setStatusInfo(
						I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.statusInfo.noInvoices", //$NON-NLS-1$
								I18N.asParameterMap("lineItemCount", orderBillingInfo.getNumberOfBilledItems()))); //$NON-NLS-1$
			}
			ret.templateValue = salesOrderMultiSourceTemplateValue;
			ret.templateID = "n4.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue.SalesOrderMultiSource"; //$NON-NLS-1$
		} else {
			// The invoice may be null if the item was built with neither an order nor an invoice.
			ret.templateValue = getInvoice();
			ret.templateID = "SalesInvoice"; //$NON-NLS-1$
		}
		return ret;
	}
}
