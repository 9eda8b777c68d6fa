package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.ChangedOrder;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderChangeIntent;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Custom Crux for {@link com.n4.framework.cdo.metacompany.jobs.OrderCDO} data object.
 */
public class OrderCDO extends OrderCDO_gen
{
	/**
	 * Carrega a ordem referenciada e cria o seu CDO.
	 *
	 * @return Promessa que sera resolvida com o CDO apos a ordem ser carregada.
	 */
	public static Promise<OrderCDO, ?> loadOrder(PDORef<Order> ref)
	{
		// A cached immutable object can be used directly; otherwise the order is fetched.
		return (ref.getObject() != null && !ref.getObject().isMutableClonedObject() ? Promise.when(ref.getObject()) : ref.fetch())
				.then(order ->
				{
					// The CDO is handed out only after cmdLoadOrder completes. A failure of either
					// step passes through unchanged.
					OrderCDO orderCDO = new OrderCDO(order);
					return orderCDO.cmdLoadOrder().then(v -> orderCDO, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Persiste as referencias alteradas do {@link com.n4.framework.metacompany.jobs.Order}.
	 *
	 * @return Promessa que sera resolvida apos as referencias serem persistidas.
	 */
	public Promise<OrderCDO, ?> cmdPersistChangedReferences()
	{
		Order pdo = getPdo();
		List changedReferences = m_editSet.getChangesForPrefix(pdo, "references");
		// With no changes under the "references" prefix, no command is executed.
		if (changedReferences.size() == 0)
		{
			return Promise.when(this);
		}

		return CommandExecutor.executeCommand(getImmutablePdo().getAddReferencesCommand(pdo.getReferences())).then(result ->
		{
			// Changes are removed only after the command succeeds, so a failure leaves them
			// recorded.
			m_editSet.removeChanges(changedReferences);
			return OrderCDO.this;
		}, Promise.emptyFailureHandler());
	}

	@Override
	protected Promise<OrderCDO, CDOCommandError> cmdPayOrderImpl(PDORef<? extends MoneyAccount> account, PaymentInfo paymentInfo, PaymentTarget paymentTarget,
			DataList<Money> receivedAnswers)
	{
		Money paymentAmount = getAmount();

		// A null or zero amount resolves at once, without setting payment data or persisting.
		if (paymentAmount == null || paymentAmount.isZero())
		{
			return Promise.when(this);
		}

		Order order = getPdo();
		PaymentData paymentData = new PaymentData(paymentTarget);
		paymentData.setPaymentInfo(paymentInfo);
		paymentData.setMoneyAccount(account);

		Money tip = getTip();
		// The tip goes into the recorded amount only. For example, 20.00 plus a 2.50 tip records
		// 22.50. The CDO amount itself is unchanged.
		if (tip != null && !tip.isZero())
		{
			paymentData.setRecordedAmount(paymentAmount.add(tip));
		}
		else
		{
			paymentData.setRecordedAmount(paymentAmount);
		}

		order.setPaymentData(paymentData);

		return cmdPersistAndProcessImpl();
	}

	public boolean isRemainingReconcileAmount(Money amount)
	{
		Order order = getPdo();
		// True when the amount equals the handled amount against the total, combined by
		// Money.subtractFrom. A refund passes its negated amount.
		return CompareHelper.equalsValueTo(amount, Money.subtractFrom(order.getHandledAmount(), order.getTotalAmount()));
	}

	private Promise<OrderCDO, CDOCommandError> persistPaymentWithCommands(List<Command<?, ?>> secondaryCommands, boolean isFullyReconciled,
			List<AbstractSecondaryResultHandler> handlers, N4AbstractCommandsCollector persistCommandCollector)
	{
		Order immutableOrder = getImmutablePdo();

		if (isFullyReconciled)
		{
			Order order = getPdo();
			boolean trackConfirmation = Boolean.TRUE.equals(order.getTrackConfirmation());
			boolean trackCompletion = Boolean.TRUE.equals(order.getTrackCompletion());

			if (trackConfirmation || trackCompletion)
			{
				if (secondaryCommands != null)
				{
					// The list is copied, so the caller's list is never modified. Capacity is
					// reserved for the confirm and completion commands.
					List<Command<?, ?>> newSecondaryCommands = new ArrayList<Command<?, ?>>(secondaryCommands.size() + 2);
					newSecondaryCommands.addAll(secondaryCommands);

					secondaryCommands = newSecondaryCommands;
				}
				else
				{
					secondaryCommands = new ArrayList<Command<?, ?>>(2);
				}

				if (trackConfirmation)
				{
					FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(order.getFulfillmentStatus());
					// Confirmation is recorded when there is no fulfillment status yet or it is
					// still ACKNOWLEDGED.
					if (fulfillmentStatusType == null || FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType)
					{
						secondaryCommands.add(immutableOrder.getConfirmSalesOrderCommand());
					}
				}

				// Completion also requires this CDO's own isFullyReconciled(), besides the flag
				// passed in, and a RECEIVED or FULFILLED fulfillment status.
				if (trackCompletion && isFullyReconciled())
				{
					FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(order.getFulfillmentStatus());

					if (FulfillmentStatusType.RECEIVED == fulfillmentStatusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType)
					{
						secondaryCommands.add(immutableOrder.getRecordCompletionCommand());
					}
				}
			}
		}

		if (isFullyReconciled && isActiveOrder())
		{
			List<IncomeTransaction> incomeTransactions = getCachedIncomeTransactions();

			for (IncomeTransaction incomeTransaction : incomeTransactions)
			{
				if (incomeTransaction.getObjectState() != ObjectState.DELETED)
				{
					TransactionProcessingStatusType transactionProcessingStatusType = StatusHelper.toStatusType(incomeTransaction.getStatus());
					if (transactionProcessingStatusType == TransactionProcessingStatusType.PLANNED)
					{
						DueTracking dueTracking = incomeTransaction.getDue();

						// Only planned invoices without an open due amount are processed.
						if (dueTracking == null || dueTracking.getAmount() == null || dueTracking.getAmount().isZero())
						{
							// Each invoice-processing command is inserted at index 0. All of them
							// therefore run before the confirm and completion commands, and among
							// themselves they run in reverse iteration order.
							secondaryCommands.add(0, immutableOrder.getProcessInvoiceCommand(incomeTransaction.getIncomeTransactionDOReference(false)));
						}
					}
				}
			}
		}

		final List<Command<?, ?>> finalSecondaryCommands = secondaryCommands;
		return _cmdPersistImpl(pdo -> finalSecondaryCommands, handlers, persistCommandCollector).then(result2 -> OrderCDO.this, Promise.emptyFailureHandler());
	}

	private void addSecondaryCommandsForIncomeTransactionChangesDuringPayment(IPrimaryCommand primaryCommand, IncomeTransaction incomeTransaction,
			EntityRef payee, OrderAddress invoiceAddress, Boolean entertainmentReceipt, Boolean requiresFormalInvoice)
	{
		if (invoiceAddress != null)
		{
			IDORef newAddress = invoiceAddress.getAddress();
			OrderAddress oldInvoiceAddress = incomeTransaction.getInvoiceAddress();
			IDORef oldAddress = oldInvoiceAddress != null ? oldInvoiceAddress.getAddress() : null;

			// A reference-identical pair, including both null, issues no command. Otherwise refs
			// are compared as strings. A null new address never issues a command.
			boolean sameAddress = newAddress == oldAddress;
			if (sameAddress == false &&
					newAddress != null &&
					(oldAddress == null || StringHelper.equals(newAddress.getRef(), oldAddress.getRef()) == false))
			{
				primaryCommand.addSecondaryCommand(incomeTransaction.getSetInvoiceAddressCommand(invoiceAddress));
			}
		}

		String newPayeeName = payee != null ? N4CoreHelper.nameFromDataObject(payee) : null;
		PDORef contactRef = payee != null ? ContactsHelper.getContactRef(payee) : null;

		// The description is updated to the payee name, keeping the transaction's existing batch
		// ID.
		if (newPayeeName != null && StringHelper.equals(newPayeeName, incomeTransaction.getDescription()) == false)
		{
			primaryCommand.addSecondaryCommand(incomeTransaction.getUpdateCommand(newPayeeName, incomeTransaction.getBatchID()));
		}

		if (contactRef != null)
		{
			String currentPayeeRef = incomeTransaction.getEntity() != null ? incomeTransaction.getEntity().getRef() : null;
			if (StringHelper.equals(contactRef.getRef(), currentPayeeRef) == false)
			{
				primaryCommand.addSecondaryCommand(incomeTransaction.getSetEntityCommand(contactRef));
			}
		}

		// The flags below are sent whenever they are non-null, even if the transaction already
		// holds the same value.
		if (entertainmentReceipt != null)
		{
			primaryCommand.addSecondaryCommand(incomeTransaction.getSetEntertainmentExpenseReceiptCommand(entertainmentReceipt));
		}

		if (requiresFormalInvoice != null)
		{
			primaryCommand.addSecondaryCommand(incomeTransaction.getSetFormalInvoiceCommand(requiresFormalInvoice));
		}
	}

	public Promise<OrderCDO, CDOCommandError> cmdVoidLineItems(List<LineItemCDO> lineItemCDOs, LineItemCancelationReason reason)
	{
		return cmdVoidLineItems(lineItemCDOs, false, reason);
	}

	public Promise<OrderCDO, CDOCommandError> cmdVoidLineItems(List<LineItemCDO> lineItemCDOs, boolean cancelOrderAfterVoidIfAllItemsVoided,
			LineItemCancelationReason reason)
	{
		// This is a copy, so the options appended next do not change the caller's list. Options
		// follow all the given lines.
		List<LineItemCDO> linesToVoid = new ArrayList<>(lineItemCDOs);
		/*
		 * Since we'll only ever be voiding a full line, always add options as well
		 */
		lineItemCDOs.forEach(l -> l.getOptions().forEach(o -> linesToVoid.add(o)));

		DataList<FulfillmentUnitItem> receivedOrShippedFulfillmentUnitItems = new DataList<FulfillmentUnitItem>();
		DataList<EntityRef> rescindedFulfillableLineReferences = new DataList<EntityRef>();

		linesToVoid.forEach(lineCDO -> {
			LineItem lineItem = lineCDO.getPdo();
			FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(lineItem.getFulfillmentStatus());
			if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType || FulfillmentStatusType.RECEIVED == fulfillmentStatusType
					|| FulfillmentStatusType.FULFILLED == fulfillmentStatusType)
			{
				FulfillmentUnitItem item = new FulfillmentUnitItem();
				item.setLineItem(lineItem.getDOReference(false));
				item.setFulfilledQuantity(lineCDO.getQuantity());
				receivedOrShippedFulfillmentUnitItems.push(item);
			}
			else
			{
				// When the whole order is cancelled, unfulfilled lines are not rescinded one by
				// one, because the cancel command added below covers them.
				if (!cancelOrderAfterVoidIfAllItemsVoided)
				{
					rescindedFulfillableLineReferences.push(lineItem.getDOReference(false));
				}
			}
		});

		Order pdo = getImmutablePdo();

		final CommandBatch voidLinesCommand = new CommandBatch(pdo);
		if (receivedOrShippedFulfillmentUnitItems.size() > 0)
		{
			/*
			 * If a line is received or shipped, we must process its return only
			 */
			voidLinesCommand.addCommand(pdo.getReturnDirectlyCommand(receivedOrShippedFulfillmentUnitItems, Boolean.TRUE, reason));
		}

		// Within the batch, the cancel comes after the return of shipped or received lines.
		if (cancelOrderAfterVoidIfAllItemsVoided)
		{
			/*
			 * If we want to cancel the order after we're done with the resolution of all the other FUs, we must do it only.
			 */
			voidLinesCommand.addCommand(pdo.getCancelCommand(null));
		}
		else if (rescindedFulfillableLineReferences.size() > 0)
		{
			/*
			 * Any other line should simply be rescinded.
			 */
			voidLinesCommand
					.addCommand(pdo.getChangeOrderCommand(new DataList<LineItem>(), rescindedFulfillableLineReferences, new ChangedOrder(),
							OrderChangeIntent.BUSINESS_REQUEST, reason, null));
		}

		return CommandExecutor.executeCommand(voidLinesCommand).then(result -> OrderCDO.this, e -> new CDOCommandError(e));
	}

	public Promise<OrderCDO, CDOCommandError> cmdVoidOrder()
	{
		Order pdo = getPdo();
		DataList<LineItemCDO> rootLineItems = getRootLineItems();

		List<LineItemCDO> notBalancedVoidedItems = new ArrayList<>(rootLineItems.size());

		rootLineItems.forEach(ro -> {
			LineItem rootItem = ro.getPdo();
			JobStatusType lineItemStatus = StatusHelper.toStatusType(rootItem.getStatus());
			if (lineItemStatus != JobStatusType.CANCELLED)
			{
				// Only non-cancelled root items whose gross amount differs from their reconciled
				// amount are voided.
				if (!CompareHelper.strictOrLooseEquals(rootItem.getGrossAmount(), rootItem.getReconciledAmount(), true))
				{
					notBalancedVoidedItems.add(ro);
				}
			}
		});
		// The order is cancelled after the void unless its fulfillment status is FULFILLED. A null
		// status counts as not fulfilled.
		return cmdVoidLineItems(notBalancedVoidedItems,
				StatusHelper.toStatusType(pdo.getFulfillmentStatus()) != FulfillmentStatusType.FULFILLED,
				null);
	}

	public Promise<OrderCDO, CDOCommandError> cmdRecordOrderRefundForIncomeTransactions(IncomeTransaction incomeTransaction, Money amount,
			PDORef<? extends MoneyAccount> account, PaymentInfo paymentInfo, Long activityID, PaymentDataEDIFormat paymentDataEDIFormat)
	{
		// The fully-reconciled flag is computed before any refund command runs.
		boolean isFullyReconciled = isRemainingReconcileAmount(amount.negate());

		// Only a planned transaction on a non-completed order gets the refund, invoice processing
		// and order processing, in that order. Otherwise the refund command runs alone.
		if (StatusHelper.toStatusType(getPdo().getStatus()) != JobStatusType.COMPLETED
				&& StatusHelper.toStatusType(incomeTransaction.getStatus()) == TransactionProcessingStatusType.PLANNED)
		{
			// Record the refund for a planned income transaction and process the income transaction.

			List<Command<?, ?>> secondaryCommands = new ArrayList<Command<?, ?>>();

			Command<?, ?> arCommand = getImmutablePdo().getRecordOrderRefundCommand(
					incomeTransaction.getDOReference(false), amount, paymentInfo, incomeTransaction.getDeviceAccount(), account, activityID,
					paymentDataEDIFormat);
			secondaryCommands.add(arCommand);

			Command<?, ?> tCommand = getImmutablePdo().getProcessInvoiceCommand(incomeTransaction.getDOReference(false));
			secondaryCommands.add(tCommand);

			// Process the order too.
			Command<?, ?> soCommand = getImmutablePdo().getProcessOrderCommand(null);
			secondaryCommands.add(soCommand);

			return persistPaymentWithCommands(secondaryCommands, isFullyReconciled, null, null);

		}
		else
		{
			return CommandExecutor
					.executeCommand(getImmutablePdo().getRecordOrderRefundCommand(incomeTransaction.getDOReference(false), amount, paymentInfo,
							incomeTransaction.getDeviceAccount(), account, activityID, paymentDataEDIFormat))
					.then(result -> this, e -> new CDOCommandError(e));
		}

	}

	/**
	 * Fecha a ordem e todas as transacoes que a compoem.
	 *
	 * @return Promessa que sera resolvida apos a ordem e suas transacoes serem fechadas.
	 */
	public Promise<?, ?> checkout()
	{
		if (isFullyReconciled() && !hasUnhandledAmount())
		{
			// Income transactions are fetched first; their result is unused here.
			// persistPaymentWithCommands reads getCachedIncomeTransactions.
			return fetchIncomeTransactions().then(
					incomeTransactions -> persistPaymentWithCommands(
							Collections.singletonList(getImmutablePdo().getProcessOrderCommand(null)), true, null, null),
					Promise.emptyFailureHandler());
		}
		else
		{
			// The promise fails with a null error when the order is not fully reconciled or still
			// has an unhandled amount.
			return Promise.failure(null);
		}
	}

	@Override
	public Promise<Void, CDOCommandError> cmdVoidItemImpl(LineItemCDO lineItemCDO, Quantity<?> quantity, IncomeTransaction incomeTransaction,
			LineItemCancelationReason reason)
	{
		// Delegates with no secondary result handler, so no secondary value is requested.
		return cmdVoidItem(lineItemCDO, quantity, incomeTransaction, reason, null);
	}

	public Promise<Void, CDOCommandError> cmdVoidItem(final LineItemCDO lineItemCDO, Quantity<?> quantity, IncomeTransaction incomeTransaction,
			LineItemCancelationReason reason, final SplitLineItemsSecondaryResultHandler secondaryResultHandler)
	{
		final LineItem lineItem = lineItemCDO.getPdo();
		DataList<FulfillmentUnitItem> itemsToVoid = new DataList<>();
		FulfillmentUnitItem item = new FulfillmentUnitItem();
		item.setLineItem(lineItem.getDOReference(false));
		item.setFulfilledQuantity(quantity);
		itemsToVoid.push(item);

		List<LineItemCDO> options = lineItemCDO.getOptions();
		for (LineItemCDO option : options)
		{
			LineItem optionLineItem = option.getPdo();
			Quantity<?> optionQuantity = optionLineItem.getQuantity();
			Quantity<?> voidQuantity;
			// An option with the same quantity as its line gets the exact requested quantity, with
			// no proportion arithmetic.
			if (CompareHelper.equalsValueTo(optionQuantity, lineItem.getQuantity()))
			{
				voidQuantity = quantity;
			}
			else
			{
				// The option's void quantity scales with the parent line. For example, voiding 2
				// of a line of 4 gives a factor of 0.5, so an option of 8 has 4 voided. This is
				// reached only when the option and line quantities differ, and the line quantity
				// is the divisor.
				FixedPoint6 proportionFactor = quantity.getValue().divide(lineItem.getQuantity().getValue());
				voidQuantity = new Quantity<>(optionQuantity.getUnit(), optionQuantity.getValue().multiply(proportionFactor));
			}

			item = new FulfillmentUnitItem();
			item.setLineItem(optionLineItem.getDOReference(false));
			item.setFulfilledQuantity(voidQuantity);

			itemsToVoid.push(item);
		}

		// Secondary results are requested (TRUE) only when a handler will check them; otherwise
		// null is sent.
		final BatchableQueueableCommand voidItemsCommand = getImmutablePdo()
				.getVoidItemsCommand(itemsToVoid, incomeTransaction != null ? incomeTransaction.getDOReference(false) : null, reason,
						secondaryResultHandler != null ? Boolean.TRUE : null);

		return CommandExecutor.executeCommand(voidItemsCommand).then(result -> {
			if (secondaryResultHandler != null)
			{
				secondaryResultHandler.checkSecondaryResult(getPdo(), voidItemsCommand.getSecondaryValue());
			}
			// The amount is refreshed from the order total after the void. A null total becomes
			// zero.
			Money amount = getPdo().getTotalAmount();

			setAmount(amount == null ? zeroMoney() : amount);

			// A deleted line leaves both lists together with its options, and their snapshots are
			// reset. A surviving line has its amounts recomputed locally.
			if (ObjectState.DELETED == lineItem.getObjectState())
			{
				getLineItems().deleteByValue(lineItemCDO);
				getRootLineItems().deleteByValue(lineItemCDO);

				lineItemCDO.getOptions().forEach(lc -> {
					getLineItems().deleteByValue(lc);
					lc.resetSnapShot();
				});

				lineItemCDO.resetSnapShot();
			}
			else
			{
				lineItemCDO.anticipateAmount();
				lineItemCDO.calculateCombinedAmounts();
			}

			return null;
		}, e -> new CDOCommandError(e));
	}

	public Promise<Void, CDOCommandError> cmdVoidItems(List<LineItemCDO> lineItems, LineItemCancelationReason reason,
			final SplitLineItemsSecondaryResultHandler splitLineItemsResultHandler)
	{
		DataList<FulfillmentUnitItem> itemsToVoid = new DataList<FulfillmentUnitItem>();
		lineItems.forEach(lcdo -> {
			LineItem lineItem = lcdo.getPdo();
			// Every line and each of its options is voided at its full current quantity.
			itemsToVoid.push(new FulfillmentUnitItem(lineItem.getQuantity(), lineItem.getDOReference(false)));
			lcdo.getOptions().forEach(o -> {
				LineItem option = o.getPdo();
				itemsToVoid.push(new FulfillmentUnitItem(option.getQuantity(), option.getDOReference(false)));
			});
		});

		final BatchableQueueableCommand voidItemsCommand = getImmutablePdo()
				.getVoidItemsCommand(itemsToVoid, null, reason, splitLineItemsResultHandler != null ? Boolean.TRUE : null);

		return CommandExecutor.executeCommand(voidItemsCommand).then(result -> {
			if (splitLineItemsResultHandler != null)
			{
				splitLineItemsResultHandler.checkSecondaryResult(getPdo(), voidItemsCommand.getSecondaryValue());
			}
			Money amount = getPdo().getTotalAmount();

			setAmount(amount == null ? zeroMoney() : amount);

			lineItems.forEach(lcdo -> {
				LineItem lineItem = lcdo.getPdo();

				if (ObjectState.DELETED == lineItem.getObjectState())
				{
					getLineItems().deleteByValue(lcdo);
					getRootLineItems().deleteByValue(lcdo);
					lcdo.getOptions().forEach(lc -> {
						getLineItems().deleteByValue(lc);
						lc.resetSnapShot();
					});

					lcdo.resetSnapShot();
				}
				else
				{
					lcdo.anticipateAmount();
					lcdo.calculateCombinedAmounts();
				}
			});
			return null;
		}, e -> new CDOCommandError(e));
	}

	@Override
	protected Promise<Void, CDOCommandError> cmdVoidOrderImpl(LineItemCancelationReason reason)
	{
		List<LineItemCDO> newItems = new ArrayList<>();
		DataList<LineItemCDO> rootLineItems = getRootLineItems();
		DataList<LineItemCDO> lineItems = getLineItems();
		boolean cancel = false;

		// Transient line items are removed locally; they are restored if the void fails.
		for (int i = 0; i < lineItems.size();)
		{
			LineItemCDO item = lineItems.get(i);
			if (ObjectState.TRANSIENT == item.getPdo().getObjectState())
			{
				lineItems.delete(i);
				rootLineItems.deleteByValue(item);
				newItems.add(item);
				cancel = true;
			}
			else
			{
				i++;
			}
		}
		// This is an effectively final copy so the success lambda can read it. The order is
		// recalculated only if transient items were removed.
		boolean postVoidCalculateOrder = cancel;

		return CommandExecutor.executeCommand(getImmutablePdo().getVoidOrderCommand(reason)).then(result ->
		{
			Money amount = getPdo().getTotalAmount();

			setAmount(amount == null ? zeroMoney() : amount);

			return postVoidCalculateOrder ? cmdCalculateOrder(null) : null;
		}, e -> {
			// On failure, the locally removed transient items are appended back. Only those
			// without a dependsOn parent return to the root list. Their original positions are not
			// kept.
			for (LineItemCDO cdo : newItems)
			{
				lineItems.push(cdo);
				if (cdo.getPdo().getDependsOn() == null)
				{
					rootLineItems.push(cdo);
				}
			}
			return new CDOCommandError(e);
		});
	}

	@Override
	public void onChanged(Event event)
	{
		if (event instanceof ChangeEvent)
		{
			ChangeEvent.forAllSelectors((ChangeEvent)event, (childEvent, key) -> checkEvent(childEvent, key));
		}
	}

	private void checkEvent(ChangeEvent event, String key)
	{
		// Events without a selector key are ignored.
		if (key == null)
		{
			return;
		}

		if (event.source == this && key.startsWith("selectedDiscounts"))
		{
			synchronized (this)
			{
				// A discount lowers the amount, so its difference is applied negated. A markup
				// below is applied as is. Updates are synchronized on this CDO.
				Money difference = DiscountCDOHelper.differenceForChange(event);
				if (difference != null && !difference.isZero())
				{
					setDiscount(Money.addTo(difference, getDiscount()));
					anticipateAmountChange(difference.negate());
				}

				updateDiscountRulesSelections();
			}
		}
		else if (event.source == this && key.startsWith("selectedMarkups"))
		{
			synchronized (this)
			{
				Money difference = DiscountCDOHelper.differenceForChange(event);
				if (difference != null && !difference.isZero())
				{
					setMarkup(Money.addTo(difference, getMarkup()));
					anticipateAmountChange(difference);
				}

				updateMarkupRulesSelections();
			}
		}
		else if (event instanceof PropertyChangeEvent && key.startsWith("pdo.primaryDiscount"))
		{
			synchronized (this)
			{
				anticipateManualDiscountChange((PropertyChangeEvent)event);
			}
		}
		else if ("pdo".equals(key) && !(event instanceof CommandExecutionEvent))
		{
			fromPDO();
		}
	}

	public boolean hasChanges()
	{
		return !m_editSet.getChanges().isEmpty();
	}

	public void clearChanges()
	{
		m_editSet.clearChanges();
	}

	public void executeWithoutChanges(Consumer<Void> task)
	{
		m_editSet.executeWithoutChanges(task);
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		OrderCDO clone = new OrderCDO(this, cloneMode);

		/* Reproduce discounts and markups selections in this object clone */
		DataList<DiscountCDO> srcSelectedDiscounts = getSelectedDiscounts();
		if (srcSelectedDiscounts.size() > 0)
		{
			DataList<DiscountCDO> availableDiscounts = getAvailableDiscounts();
			DataList<DiscountCDO> dstSelectedDiscounts = clone.getSelectedDiscounts();
			DataList<DiscountCDO> clonesDiscounts = clone.getAvailableDiscounts();
			// The clone's selection is rebuilt by index, so it points into the clone's own
			// available lists rather than the source's. This relies on both lists having the same
			// order.
			dstSelectedDiscounts.clear();
			srcSelectedDiscounts.forEach(d -> {
				int idx = LineItemCDO.findIndexOf(availableDiscounts, d);
				dstSelectedDiscounts.push(clonesDiscounts.get(idx));
			});
		}
		DataList<DiscountCDO> srcSelectedMarkups = getSelectedMarkups();
		if (srcSelectedMarkups.size() > 0)
		{
			DataList<DiscountCDO> availableMarkups = getAvailableMarkups();
			DataList<DiscountCDO> dstSelectedMarkups = clone.getSelectedMarkups();
			DataList<DiscountCDO> clonesMarkups = clone.getAvailableMarkups();
			dstSelectedMarkups.clear();
			srcSelectedMarkups.forEach(m -> {
				int idx = LineItemCDO.findIndexOf(availableMarkups, m);
				dstSelectedMarkups.push(clonesMarkups.get(idx));
			});
		}

		Order pdo = clone.getPdo();
		if (pdo != null)
		{
			// The clone gets its own edit set and works on that set's mutable copy of the order,
			// so its edits are not recorded in the source's set.
			clone.m_editSet = new PersistingEditSet();
			clone.setPdo(clone.m_editSet.getMutableObject(pdo));
			clone.observe(true);
			// The edit-set filter is registered before the clone's own listener.
			clone.addChangeListener(clone.m_pdoChangeFilter4EditSet);
			clone.addChangeListener(clone);
		}
		else
		{
			clone.observe(true);
			clone.addChangeListener(clone);
		}

		return clone;
	}
}
