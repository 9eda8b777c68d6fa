/*
 * Runs a one-step guided flow in which the user picks a cancelation reason and then voids either
 * an open order or an issued invoice, the latter whole or for selected line items. The constructor
 * used sets the mode: an order with a usage-specific completion handler, an order voided directly,
 * or an invoice with an optional line selection; each builds the header and then calls init. setup
 * creates the single step, getActionsForStep labels and enables its confirm button, and
 * handleCompleteFlow dispatches on the mode. The invoice path refunds through
 * IncomeTransactionHelper and may then present the resulting refund payment, while dispose reports
 * to the completion handler whether the flow was aborted.
 */
package n4.applications.enforePOS.register.controller.voidflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionHelper;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.RegisterPaymentHeaderTemplateValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterVoidOrderGuidedFlowController extends StaticGuidedFlowController implements HeaderDelegate<Header<N4Object>, N4Object>
{
	/**
	 * Returned by getTemplateConfigForValue when the header value is the invoice itself.
	 */
	private final TemplateConfig<N4Object> TEMPLATE_ID_INCOME_TRANSACTION_HEADER = new TemplateConfig<>("SalesHistory");
	private final TemplateConfig<N4Object> TEMPLATE_ID_LINEITEM_HEADER = new TemplateConfig<>("SalesOrderLineItemSalesRegisterHeader");

	/**
	 * Usage codes, read only by the first constructor and getActionsForStep to choose the title
	 * and confirm label; any other value falls back to the void wording.
	 */
	public static final int USAGE_VOID = 0;
	public static final int USAGE_CANCEL = 1;
	public static final int USAGE_REJECT = 2;

	/**
	 * The handler receives the chosen reason and replaces cmdVoidOrder in handleCompleteFlow; init
	 * gets no completion handler, so dispose reports nothing for this mode.
	 */
	public N4RegisterVoidOrderGuidedFlowController(Navigation parentNavigation,
												   N4RegisterData data,
												   OrderCDO orderCDO,
												   int usage,
												   Function<LineItemCancelationReason, Promise<?, ?>> completeFlowHandler)
	{
		m_orderCDO = orderCDO;
		init(data, parentNavigation, null);

		m_completeFlowHandler = completeFlowHandler;
		m_usage = usage;

		final RegisterPaymentHeaderTemplateValue headerValue = new RegisterPaymentHeaderTemplateValue();
		headerValue.setTitle(I18N.translate("n4.applications.enforePOS.register.voidOrderPopupEditor.header.title"));
		// The header shows the order's open amount as formatted money.
		headerValue.setAmount(FormatHelper.formatMoney(orderCDO.getOpenAmount()));
		Header header = new Header<>();
		header.delegate = this;
		header.value = Bindings.bindConstant(headerValue);
		header.size = HeaderSize.FLEXIBLE;
		header.templateSize = TemplateSize.SMALL;
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);

		final String messageKey;
		switch (usage)
		{
			case USAGE_CANCEL:
				messageKey = "n4.applications.enforePOS.register.voidOrderPopupEditor.usageCancel.title";
				break;
			case USAGE_REJECT:
				messageKey = "n4.applications.enforePOS.register.voidOrderPopupEditor.usageReject.title";
				break;
			case USAGE_VOID:
			default:
				messageKey = "n4.applications.enforePOS.register.voidOrderPopupEditor.usageVoid.title";
		}
		title = I18N.translate(messageKey);
	}

	/**
	 * Voids the order through cmdVoidOrder on completion; this constructor sets no title and
	 * leaves usage at USAGE_VOID (0).
	 */
	public N4RegisterVoidOrderGuidedFlowController(N4RegisterData data, Navigation parentNavigation, OrderCDO orderCDO, Consumer<Boolean> completionHandler)
	{
		m_orderCDO = orderCDO;
		init(data, parentNavigation, completionHandler);

		final RegisterPaymentHeaderTemplateValue headerValue = new RegisterPaymentHeaderTemplateValue();
		headerValue.setTitle(I18N.translate("n4.applications.enforePOS.register.voidOrderPopupEditor.header.title"));
		headerValue.setAmount(FormatHelper.formatMoney(orderCDO.getOpenAmount()));
		Header header = new Header<>();
		header.delegate = this;
		header.value = Bindings.bindConstant(headerValue);
		header.size = HeaderSize.FLEXIBLE;
		header.templateSize = TemplateSize.SMALL;
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
	}

	/**
	 * Invoice mode; a null or empty selection voids the whole invoice and binds the invoice itself
	 * as header value, which selects the SalesHistory template.
	 */
	public N4RegisterVoidOrderGuidedFlowController(N4RegisterData data, Navigation parentNavigation,
												   IncomeTransaction invoice, List<LineItemCDO> selectedLines, Consumer<Boolean> completionHandler)
	{
		m_incomeTransaction = invoice;
		init(data, parentNavigation, completionHandler);

		Header header = new Header<>();
		header.delegate = this;
		header.size = HeaderSize.FLEXIBLE;
		HeaderArea headerArea = getHeaderArea();
		headerArea.setHeader(header);

		if (selectedLines == null || selectedLines.isEmpty())
		{
			m_selectedLineItems = null;
			title = I18N.translate("n4.applications.enforePOS.register.voidInvoicePopupEditor.header.title");
			header.value = Bindings.bindConstant(invoice);
		}
		else
		{
			// The selection is copied so later changes to the caller's list do not affect
			// voidInvoice.
			m_selectedLineItems = new ArrayList<>(selectedLines);
			// With exactly one root the step can edit a quantity, capped by the amount that is
			// still unclaimed.
			if (1 == m_selectedLineItems.size())
			{
				LineItemCDO root = m_selectedLineItems.get(0);
				m_singleRootLineItem = root.getPdo();
				m_singleRootLineItemMaxAmount = calculateTotalRemainingAmount(root, root.getAmount());
				header.value = Bindings.bindConstant(root);
				title = I18N.translate("n4.applications.enforePOS.register.voidInvoicePopupEditor.header.singleItem.title");
			}
			else
			{
				m_singleRootLineItem = null;
				title = I18N.translate("n4.applications.enforePOS.register.voidInvoicePopupEditor.header.multipleItem.title");
				TripleLineTemplateValueWithValueColumn value = new TripleLineTemplateValueWithValueColumn();
				value.setPrimaryInfo(I18N.translateWithParams("n4.applications.enforePOS.register.voidInvoicePopupEditor.header.multipleItem.template.title",
						I18N.asParameterMap("count", m_selectedLineItems.size())));
				// The secondary line joins the selected roots' line items into one string.
				value.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(m_selectedLineItems.stream().map(root -> root.getPdo()).iterator()));
				Money total = null;
				// Sums each root's total amount scaled by its unclaimed share, giving the header
				// value for a multi-line void.
				for (int i = 0, len = m_selectedLineItems.size(); i < len; i++)
				{
					LineItemCDO root = m_selectedLineItems.get(i);
					total = Money.addTo(calculateTotalRemainingAmount(root, root.calculateTotalAmount()), total);
				}
				value.setPrimaryValue(FormatHelper.formatMoney(total));
				header.value = Bindings.bindConstant(value);
			}
			headerArea.setStyle(HeaderStyle.ACTIVE);
		}
	}

	/**
	 * Scales an amount by the unclaimed share of the line's quantity; with no claimed quantity the
	 * amount is returned as given. Example: quantity 4, claimed 1, leftover 3, factor 0.75, so an
	 * amount of 20 becomes 15. A fully claimed line yields Money.zero(totalAmount).
	 */
	private static Money calculateTotalRemainingAmount(LineItemCDO lineItem, Money totalAmount)
	{
		LineItem item = lineItem.getPdo();
		Quantity claimed = item.getClaimedQuantity();
		if (claimed != null)
		{
			Quantity total = item.getQuantity();
			if (claimed.equals(total))
			{
				totalAmount = Money.zero(totalAmount);
			}
			else
			{
				Quantity leftOver = total.subtract(claimed);
				if (leftOver.getValue().isZero())
				{
					totalAmount = Money.zero(totalAmount);
				}
				else
				{
					BigDecimal factor = leftOver.getValue().divide(total.getValue()).toBigDecimal();
					totalAmount = totalAmount.multiply(factor);
				}
			}
		}
		return totalAmount;
	}

	/**
	 * Shared by every constructor; each flow gets a fresh CDO whose reason defaults to
	 * CUSTOMER_COMPLAINT, and the step counter is hidden.
	 */
	private void init(N4RegisterData data, Navigation parentNavigation, Consumer<Boolean> completionHandler)
	{
		m_data = data;
		m_parentNavigation = parentNavigation;
		m_completionHandler = completionHandler;
		m_cdo = new N4RegisterVoidOrderCDO();
		m_cdo.setDefaultFor("cancelationReason", LineItemCancelationReason.CUSTOMER_COMPLAINT);
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
	}

	int getUsage()
	{
		return m_usage;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// m_singleRootLineItem and its max amount are null unless exactly one line was selected;
		// getSteps returns null until setup has run.
		m_steps = Collections.singletonList(new N4RegisterVoidOrderGuidedFlowStepController(m_cdo, m_singleRootLineItem, m_singleRootLineItemMaxAmount, m_data.defaultCurrency));
		return Promise.success(null);
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps()
	{
		return m_steps;
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
	{
		GuidedFlowNavigationActions actions = super.getActionsForStep(step);
		// With one step this is always the last one, so the confirm label always comes from the
		// usage; invoice flows keep usage 0 and get the void label.
		if (m_steps.get(m_steps.size() - 1) == step)
		{
			final String key;
			switch (m_usage)
			{
				case USAGE_CANCEL:
					key = "n4.applications.enforePOS.register.voidOrderPopupEditor.usageCancel.confirm.button";
					break;
				case USAGE_REJECT:
					key = "n4.applications.enforePOS.register.voidOrderPopupEditor.usageReject.confirm.button";
					break;
				case USAGE_VOID:
				default:
					key = "n4.applications.enforePOS.register.voidInvoicePopupEditor.button.confirm";
			}
			actions.primary.label = I18N.translate(key);
		}
		if (step instanceof N4RegisterVoidOrderGuidedFlowStepController)
		{
			// The primary button is enabled only when the step reports its input as complete.
			actions.primary.isEnabled = ((N4RegisterVoidOrderGuidedFlowStepController) step).checkNextEnabled();
		}
		return actions;
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		// Invoice mode takes precedence, then a usage handler, then a plain cmdVoidOrder; each
		// success maps to true, and failures go to Promise.emptyFailureHandler.
		if (m_incomeTransaction != null)
		{
			return voidInvoice().then(new N4UIControllerPromiseSuccessHandler<>(this, payment -> {
				// The refund payment returned by voidInvoice, possibly null, decides whether a
				// payment popup follows.
				showRefund(payment);
				return true;
			}), Promise.emptyFailureHandler());
		}
		if (m_completeFlowHandler != null)
		{
			return m_completeFlowHandler.apply(m_cdo.getCancelationReason()).then(o -> true, Promise.emptyFailureHandler());
		}
		return m_orderCDO.cmdVoidOrder(m_cdo.getCancelationReason()).then(v -> true, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Boolean, ?> handleAbortFlow()
	{
		// Read by dispose to tell the completion handler the flow was aborted.
		m_wasCanceled = true;
		return super.handleAbortFlow();
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		if (m_completionHandler != null)
		{
			// The handler is posted rather than called inline, with true after an abort and false
			// otherwise.
			impl_postCallback(() -> m_completionHandler.accept(m_wasCanceled));
		}
		return super.dispose();
	}

	@Override
	public TemplateConfig<N4Object> getTemplateConfigForValue(Header<N4Object> header, N4Object value)
	{
		// Other header values, such as the payment header or the multi-line summary, get null
		// here.
		if (value instanceof IncomeTransaction)
		{
			return TEMPLATE_ID_INCOME_TRANSACTION_HEADER;
		}
		if (value instanceof LineItemCDO)
		{
			return TEMPLATE_ID_LINEITEM_HEADER;
		}
		return null;
	}

	private void showRefund(IncomeTransaction payment)
	{
		// only for refunds show the payment directly
		if (payment != null && payment.getType() == IncomeTransactionType.INCOME_DEBIT)
		{
			// Data and navigation are copied into locals so the callback posted 175 ms later
			// passes values captured now to the static overload.
			N4RegisterData data = m_data;
			Navigation parentNavigation = m_parentNavigation;
			impl_postCallbackDelayed(() -> showRefund(data, parentNavigation, payment), 175L);
		}
	}

	private static final void showRefund(N4RegisterData data, Navigation parentNavigation, IncomeTransaction payment)
	{
		// show the refund only if it has no device account or this register is active
		if (payment.getDeviceAccount() == null || data.isActiveRegister())
		{
			// Presents the payment flow as a context popup of size M over the parent's top layer.
			parentNavigation.presentAsContextPopup(new N4RegisterOrderPaymentFlow(data, 2, payment), parentNavigation.getTopLayer(), LayerSize.M, false);
		}
	}

	/**
	 * Builds one FulfillmentUnitItem per refundable line reference of the invoice, then requests
	 * either a partial or a full refund.
	 */
	private Promise<IncomeTransaction, ?> voidInvoice()
	{
		final IncomeTransaction invoice = m_incomeTransaction;
		final DataList<FulfillmentUnitItem> linesToVoid = new DataList<>();
		final Map<Object, LineItem> selectedLines;
		final BigDecimal partialFactor;
		final BigDecimal partialDivisor;
		if (m_selectedLineItems != null)
		{
			// Maps line item IDs to items for each selected root and its option children, so
			// options are voided with their root.
			selectedLines = new HashMap<>();
			m_selectedLineItems.forEach(root -> {
				LineItem rootItem = root.getPdo();
				selectedLines.put(rootItem.getID(), rootItem);
				root.getOptions().forEach(child -> {
					LineItem childItem = child.getPdo();
					selectedLines.put(childItem.getID(), childItem);
				});
			});
			// For a single root the step's quantity over the root's quantity scales dependent
			// lines. Example: root quantity 3, chosen 2, so a child reference of 6 is voided as 4.
			if (m_singleRootLineItem != null)
			{
				partialFactor = m_cdo.getQuantity().getAsBase();
				partialDivisor = m_singleRootLineItem.getQuantity().getAsBase();
			}
			else
			{
				partialFactor = partialDivisor = null;
			}
		}
		else
		{
			selectedLines = null;
			partialFactor = partialDivisor = null;
		}
		// Collectors.toMap throws IllegalStateException if two income items share an ID.
		final Map<Object, IncomeItem> incomeItemsById = invoice.getItems().stream().collect(Collectors.toMap(IncomeItem::getID, i -> i));
		// a selection of line items always leads to a partial refund
		boolean partial = selectedLines != null;
		for (EarnedLineItemAmount ela : invoice.getLineItemReferences())
		{
			LineItem lineItem;
			if (selectedLines != null)
			{
				// References to lines outside the selection are skipped.
				if ((lineItem = selectedLines.get(ela.getLineItem().getID())) == null)
				{
					continue;
				}
			}
			else
			{
				lineItem = null;
			}
			final MergedIncomeItemData ii = incomeItemsById.get(ela.getIncomeItem().getID()).getMergedItemData();
			// A merged item with no dependency and a negative gross amount is not voided, and
			// skipping it forces a partial refund.
			if (ii != null && ii.getDependsOn() == null && ii.getGrossAmount() != null && ii.getGrossAmount().isNegative())
			{
				partial = true;
				continue;
			}
			// use the refundable quantities
			Quantity amountQuantity = ela.getQuantity();
			// Already refunded quantity is subtracted, and any earlier refund makes the refund
			// partial. Example: quantity 5 with 2 refunded leaves 3.
			Quantity refundedQuantity = ela.getRefundedQuantity();
			if (refundedQuantity != null)
			{
				amountQuantity = amountQuantity.subtract(refundedQuantity);
				partial = partial || true;
			}
			// References with nothing left to refund produce no item.
			if (amountQuantity == null || amountQuantity.getValue().isZero())
			{
				continue;
			}
			final FulfillmentUnitItem fui = new FulfillmentUnitItem();
			fui.setLineItem(ela.getLineItem());
			// A non-null single root implies a selection, so lineItem is non-null here; the root
			// takes the edited quantity, and the others scale their full reference quantity rather
			// than the remaining one.
			if (m_singleRootLineItem != null)
			{
				if (m_singleRootLineItem.getID().equals(lineItem.getID()))
				{
					fui.setFulfilledQuantity(m_cdo.getQuantity());
				}
				else
				{
					// scale the quantity in proportion to the selected quantity of the root line item
					fui.setFulfilledQuantity(ela.getQuantity().multiply(partialFactor).div(partialDivisor));
				}
			}
			else
			{
				// Without a single root each line voids its whole remaining quantity.
				fui.setFulfilledQuantity(amountQuantity);
			}
			linesToVoid.push(fui);
		}
		// Nothing to void resolves with null, so showRefund presents nothing.
		if (linesToVoid.size() == 0)
		{
			return Promise.when(null);
		}
		N4ApplicationData appData = N4ApplicationData.getInstance();
		// Both refunds pass the reason, this device's account reference and the current staff
		// member's contact; only the partial one passes the built lines.
		if (partial)
		{
			return IncomeTransactionHelper.refundPartialIncomeTransaction(invoice, m_cdo.getCancelationReason(), linesToVoid, m_data.applicationData.getDeviceAccountRef(), appData.getCurrentStaffMemberIndividualContact());
		}
		return IncomeTransactionHelper.refundFullIncomeTransaction(invoice, m_cdo.getCancelationReason(), m_data.applicationData.getDeviceAccountRef(), appData.getCurrentStaffMemberIndividualContact());
	}

	/**
	 * Holds the reason and quantity edited by the step, read when the flow completes.
	 */
	private N4RegisterVoidOrderCDO m_cdo;
	private Navigation m_parentNavigation;
	private List<GuidedFlowStepController> m_steps;
	private N4RegisterData m_data;
	private boolean m_wasCanceled;
	private Consumer<Boolean> m_completionHandler;

	private OrderCDO m_orderCDO;
	private Function<LineItemCancelationReason, Promise<?, ?>> m_completeFlowHandler;
	private int m_usage;

	/**
	 * Non-null means invoice mode in handleCompleteFlow.
	 */
	private IncomeTransaction m_incomeTransaction;
	private List<LineItemCDO> m_selectedLineItems;
	/**
	 * Set only when exactly one line was selected; drives quantity scaling in voidInvoice.
	 */
	private LineItem m_singleRootLineItem;
	private Money m_singleRootLineItemMaxAmount;
	private static final long serialVersionUID = -1225288014044696516L;
}
