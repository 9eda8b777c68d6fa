/*
 * Walks a cashier through voiding one line item of an order and then reports the resulting split
 * line items. The constructor seeds a shared N4RegisterVoidLineItemCDO with the voidable quantity,
 * a default reason and a header, and setup persists the order before gathering the income
 * transactions that still carry this item. getSteps builds the step list from what setup gathered,
 * and property changes on the shared CDO trigger a deferred refresh of the navigation actions.
 * handleCompleteFlow issues the void command with the quantity and transaction chosen in the
 * steps.
 */
package n4.applications.enforePOS.register.controller.voidflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterVoidLineItemGuidedFlowController
	extends StaticGuidedFlowController
	implements HeaderDelegate<Header<LineItemCDO>, LineItemCDO>, Runnable
{
	private static final long serialVersionUID = 2529740814549635366L;

	private final TemplateConfig<LineItemCDO> TEMPLATE_ID_HEADER = new TemplateConfig<>("SalesOrderLineItemSalesRegisterHeader");

	private N4RegisterData m_data;

	private OrderCDO m_orderCDO;

	private LineItemCDO m_lineItemCDO;

	private N4RegisterVoidLineItemCDO m_cdo;

	private Consumer<List<LineItem>> m_completionHandler;

	public N4RegisterVoidLineItemGuidedFlowController(N4RegisterData data, OrderCDO orderCDO, LineItemCDO lineItemCDO, Consumer<List<LineItem>> completionHandler)
	{
		 m_data = data;
		 m_orderCDO = orderCDO;
		 m_lineItemCDO = lineItemCDO;
		 m_completionHandler = completionHandler;

		 m_cdo = new N4RegisterVoidLineItemCDO();
		 LineItem lineItem = lineItemCDO.getPdo();
		 Quantity maxQuantity = lineItem.getQuantity();
		 Quantity paidQuantity = lineItem.getPaidQuantity();
		 // Only the unpaid part can be voided: quantity 5 with 2 paid gives a maximum of 3, and a
		 // null paid quantity leaves the full 5.
		 m_cdo.setMaxQuantity(paidQuantity != null ? maxQuantity.subtract (paidQuantity) : maxQuantity);

		 FulfillmentUnitItem unitItem = new FulfillmentUnitItem();
		 m_cdo.setUnitItem(unitItem);
		 unitItem.setLineItem(lineItem.getDOReference(false));
		 // The quantity to void starts at the maximum, and handleCompleteFlow later reads this
		 // same field as the quantity it voids.
		 unitItem.setFulfilledQuantity(m_cdo.getMaxQuantity());

		 m_cdo.setLineItem(lineItemCDO);
		 m_cdo.setCancelationReason(LineItemCancelationReason.CUSTOMER_COMPLAINT);
		 Money amount = lineItemCDO.getAmount();
		 // The amount limit is worked out by Money.subtractFrom from the paid amount and the line
		 // amount.
		 m_cdo.setMaxAmount(Money.subtractFrom(lineItemCDO.getPaidAmount(), amount));

		 Header<LineItemCDO> header = new Header<>();
		 header.size = HeaderSize.FLEXIBLE;
		 header.value = Bindings.bindConstant(lineItemCDO);
		 header.delegate = this;
		 getHeaderArea().setHeader(header);

		 stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The order is persisted before anything else, so the transaction lookup and the listener
		// only run once that save has resolved.
		return m_orderCDO.cmdPersist().then(v -> {
			// The listener is added only here and removed in dispose, so change events reach
			// onChanged only after a successful setup.
			m_cdo.addChangeListener(this);
			LineItem lineItem = m_lineItemCDO.getPdo();
			Quantity invoicedQuantity = lineItem.getInvoicedQuantity();
			// Only a line item with a nonzero invoiced quantity can belong to an income
			// transaction; any other item falls through and has its selected transaction cleared.
			if (invoicedQuantity != null && !invoicedQuantity.getValue().isZero())
			{
				// Collect the income transactions that still carry a quantity of this line item
				return N4RegisterInvoiceHelper.handleOrderWithIncomeTransactions(m_orderCDO, true, false).then(incomeTransactions -> {
					String lineItemURI = lineItem.getTargetURI().toString();
					for (IncomeTransaction incomeTransaction: incomeTransactions)
						for (EarnedLineItemAmount earnedLineItemAmount: incomeTransaction.getLineItemReferences())
							if (StringHelper.equals(earnedLineItemAmount.getLineItem().getTargetURI().toString(), lineItemURI))
							{
								Quantity quantity = earnedLineItemAmount.getQuantity();
								if (quantity != null && !quantity.getValue().isZero()) m_cdo.getAvailableIncomeTransactions().push(incomeTransaction);
								// The break stops at the first reference to this item, so each
								// transaction is pushed at most once, and it is skipped if that
								// first reference has a null or zero quantity.
								break;
							}

					// With exactly one candidate the choice is made here, so getSteps leaves out
					// the selection step; with zero or several, nothing is selected here.
					if (m_cdo.getAvailableIncomeTransactions().size() == 1)
					{
						IncomeTransaction incomeTransaction = m_cdo.getAvailableIncomeTransactions().get(0);
						m_cdo.setSelectedIncomeTransaction(incomeTransaction);
					}
					return null;
				}, Promise.emptyFailureHandler());
			}

			m_cdo.setSelectedIncomeTransaction(null);
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		m_cdo.removeChangeListener(this);
		return super.dispose();
	}

	@Override
	public void onChanged(Event event)
	{
		// Coalesce property changes into a single deferred refresh of the actions
		if (event instanceof ChangeEvent && ((ChangeEvent)event).selector != null)
		{
			// Removing any pending callback before posting a new one means several property
			// changes in a row lead to a single run.
			impl_removeCallbacks(this);
			impl_postCallback(this);
		}
		super.onChanged(event);
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps()
	{
		List<GuidedFlowStepController> steps = new ArrayList<>();

		// The selection step appears only with two or more candidates, so this depends on the list
		// that setup filled.
		if (m_cdo.getAvailableIncomeTransactions().size() > 1) steps.add(new N4RegisterVoidLineItemSelectIncomeTransactionStepController(m_cdo));
		steps.add(new N4RegisterVoidLineItemDetailsStepController(m_data, m_cdo));

		return steps;
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
	{
		GuidedFlowNavigationActions actions = super.getActionsForStep(step);

		// The primary action stays disabled until the current step's input is complete: valid
		// details, or a chosen transaction.
		if (step instanceof N4RegisterVoidLineItemDetailsStepController)
			actions.primary.isEnabled = m_cdo.checkDetailsStepInput();
		else if (step instanceof N4RegisterVoidLineItemSelectIncomeTransactionStepController)
			actions.primary.isEnabled = m_cdo.getSelectedIncomeTransaction() != null;

		return actions;
	}

	@Override
	public void run()
	{
		// Runs as the deferred callback posted by onChanged.
		invalidateActions();
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		N4RegisterVoidLineItemCDO cdo = m_cdo;

		IncomeTransaction incomeTransaction = cdo.getSelectedIncomeTransaction();

		SplitLineItemsSecondaryResultHandler handler = new SplitLineItemsSecondaryResultHandler();

		// This is the quantity left after the details step, which started at the unpaid maximum.
		Quantity invoicedQuantity = cdo.getUnitItem().getFulfilledQuantity();

		return m_orderCDO.cmdVoidItem(m_lineItemCDO, invoicedQuantity, incomeTransaction, cdo.getCancelationReason(), handler).then(v -> {
			 // The completion handler is called only after the void command resolves, with the
			 // split line items gathered by the result handler.
			 m_completionHandler.accept(handler.getSplitLineItems());
			 return true;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public TemplateConfig<LineItemCDO> getTemplateConfigForValue(Header<LineItemCDO> header, LineItemCDO value)
	{
		return TEMPLATE_ID_HEADER;
	}
}
