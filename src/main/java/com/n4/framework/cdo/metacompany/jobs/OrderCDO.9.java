package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.InvoiceAmountItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.resources.AssemblyLocationDORef;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class OrderCDO extends OrderCDO_gen{

	/**
	 * Calls <code>serializeToNFON()</code>. Subclasses which override this method are responsible
	 * to serialize the 'type'.
	 *
	 * @throws java.io.IOException
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		// The type tag is written before the fields.
		out.serializeValue("@type", "n4.cdo.metacompany.jobs.OrderCDO");
		serializeToNFON(out);
	}

	final static String LOG_TAG = OrderCDO.class.getSimpleName();

	public Promise<RecordOrderPaymentResults,CDOCommandError> cmdRecordDueDatePaymentImpl2(
		N4AbstractCommandsCollector				collector,
		boolean									forceInvoiceWithReconciliation,
		EntityRef								payer,
		OrderAddress							invoiceTo,
		Quantity<UnitOfTime>					paymentTerm,
		DataList<PaymentOption>					deductions,
		DataList<FulfillmentUnitItem>	 		items,
		DataList<InvoiceAmountItem>	 			splitItems,
		String									invoiceName,
		String									invoiceDescription,
		Boolean									applyTax,
		Boolean									invoiceNetAmount,
		DataList<PDORef<SalesVoucher>>			salesVouchers,
		DataList<PDORef<IncomeTransaction>>		reconciliationInvoices,
		List<AbstractSecondaryResultHandler> 	resultHandlers,
		IDORef<Device2, PrintingService>		printer,
		String									number,
		String									batchID,
		DataList<RewardIdentifier>				loyaltyCouponRewards,
		DateTime								asOfDateTime,
		OrderEDIFormat							ediFormat,
		IndividualContact                       responsibleContact,
		PDORef<DeviceAccount>                   account,
        boolean                                 isProcessStart,
		List<ISecondaryCommand>					extraSecondaryCommands
	)
	{
		Order pdo = getImmutablePdo();
		List<Command<?, ?>> cmdList = new ArrayList<Command<?, ?>>();
        // When requested, the process command goes into the list ahead of every other command.
        if(isProcessStart) {
            cmdList.add(pdo.getProcessOrderCommand(null));
        }
		// The due date is the current time plus the payment term, reduced to a date. For example,
		// a 30-day term started today gives the date 30 days from now. A null term gives no due
		// date.
		Date dueDate	= (paymentTerm!=null)?new DateTime().addDuration(paymentTerm).getDate():null;
		// Only with the feature flag and an explicit TRUE. Every current setting is passed back
		// unchanged except invoiceNetAmounts, which is forced to TRUE.
		if(N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(invoiceNetAmount)) {
			SalesOrderSettingsCDO settings = getSalesOrderSettings();
			settings.setInvoiceNetAmounts(Boolean.TRUE);
			cmdList.add(pdo.getUpdateProcessingSettingsCommand(settings.getAllowPartialDelivery(), settings.getTrackDelivery(), settings.getTrackReceipt(),
					settings.getTrackReturnDelivery(), settings.getTrackReturnReceipt(), settings.getWaitForReturn(), settings.getEmailNotifications(),
					settings.getPrintNotifications(), settings.getPutTransactionsOnHold(), settings.getPutPaymentsOnHold(), settings.getSendAcknowledgement(),
					settings.getSendConfirmation(), settings.getSendReturnConfirmation(), settings.getAvailabilityTracking(), settings.getTrackDispatchReadiness(),
					settings.getCombineGoodsOut(), settings.getSeparateDeliveryNote(), settings.getInvoiceAfterReceipt(), settings.getInvoiceAfterReturnReceipt(),
					settings.getTrackConfirmation(), settings.getTrackClaimConfirmation(), settings.getExplicitGoodsOutCreation(),
					settings.getInvoiceOnDemand(), settings.getInvoiceNetAmounts(), settings.getTrackCompletion(), settings.getTrackAssembly(),
					settings.getSendDeliveryAdvice(), settings.getRevenueToAccountRep()));
		}
		// The responsible contact command is added only when none is set or the given contact
		// differs. This avoids a redundant change.
		if (pdo.getResponsibleContact() == null || !ContactsHelper.isSameContactRefContact(pdo.getResponsibleContact(), responsibleContact.getDOReference(true))) {
			cmdList.add(pdo.getSetResponsibleContactCommand(ContactsHelper.getContactRefForCurrentOrganization(responsibleContact)));
		}
		// Device accounts are compared by ID. The set command is added only when the account
		// differs or none is set.
		if (pdo.getDeviceAccount() == null || !StringHelper.equals(pdo.getDeviceAccount().getID(), account.getID())) {
			cmdList.add(pdo.getSetDeviceAccountCommand(account));
		}
		PrimarySecondaryBatchQueueCommand issueInvoiceCommand = pdo.getIssueDueDateInvoiceCommand(
				items, payer,
				splitItems,
				N4CoreHelper.nameFromDataObject(payer),
				dueDate,
				invoiceTo,
				applyTax,
				invoiceNetAmount,
				invoiceName,
				invoiceDescription,
				salesVouchers,
				printer,
				containsSplitLineItemsSecondaryResultHandler(resultHandlers) ? Boolean.TRUE : null,
						null,
						reconciliationInvoices,
						null,
						deductions,
						number!=null?Long.parseLong(number):null,
								batchID,
								loyaltyCouponRewards,
								asOfDateTime,
								ediFormat
				);
		cmdList.add(issueInvoiceCommand);

		// allCommands is the same list as cmdList, not a copy. Extra commands are appended after
		// the invoice command and must also be Commands, or the cast throws ClassCastException.
		List<Command<?, ?>> allCommands = cmdList;
		if (extraSecondaryCommands != null && !extraSecondaryCommands.isEmpty()) {
			extraSecondaryCommands.forEach(c -> allCommands.add((Command<?, ?>) c));
		}

		return persistPaymentWithCommands(allCommands,
				forceInvoiceWithReconciliation,
				resultHandlers,
				collector).then(
					cdo -> {
						RecordOrderPaymentResults results = new RecordOrderPaymentResults();
						// The command's value is read only after persisting succeeds. On failure
						// the promise fails and no results are built.
						results.incomeTransaction = (IncomeTransaction) issueInvoiceCommand.getValue();
						return results;
					},
					Promise.emptyFailureHandler());
	}

	public Promise<RecordOrderPaymentResults,CDOCommandError> cmdRecordOrderPaymentImpl2(
		N4AbstractCommandsCollector				collector,
		Money									payment,
		Money									totalDue,
		EntityRef								payer,
		OrderAddress							invoiceTo,
		PDORef<? extends MoneyAccount>			moneyAccount,
		PaymentInfo								paymentInfo,
		DataList<FulfillmentUnitItem>			items, // replaced by an empty list when null
		DataList<InvoiceAmountItem>				splitItems,
		String									invoiceName,
		String									invoiceDescription,
		Boolean									withTax,
		Boolean									invoiceNetAmount,
		Boolean									payRemainingRequested,
		DataList<PDORef<SalesVoucher>>			salesVouchers,
		Money									paidAmount,
		PDORef<PaymentTransaction>				reconciliationPTRef,
		DataList<PDORef<IncomeTransaction>>		reconciliationInvoices,
		List<AbstractSecondaryResultHandler> 	secondaryCommandResultHandlers,
		IDORef<Device2, PrintingService>		printingService,
		String									number,
		String									batchID,
		String									comment,
		DataList<RewardIdentifier>				outstandingRewards,
		boolean									isTransactionReconcileAmount,
		DateTime								asOfDateTime,
		OrderEDIFormat							orderEDIFormat,
		IndividualContact                       responsibleContact,
		PDORef<DeviceAccount>                   account,
        boolean                                 isProcessStart,
		List<ISecondaryCommand>					extraSecondaryCommands)
	{
		// This mutable pdo is only read for its invoiced and total amounts. The commands are built
		// from the immutable one.
		Order pdo = getPdo();
		Money remainingAmount = Money.subtractFrom(totalDue, payment);
		// Derived from what is left of totalDue after this payment, and passed on to
		// persistPaymentWithCommands.
		boolean forceInvoiceWithReconciliation = isRemainingReconcileAmount(remainingAmount);
		boolean principalInvoicePartialReconciliation = isTransactionReconcileAmount;
		if(!principalInvoicePartialReconciliation) {
			// Only consulted when the caller has not already flagged a partial reconciliation. The
			// result is the difference between the order's invoiced and total amounts. If
			// paidAmount plus remainingAmount falls below it, the invoice is treated as a partial
			// reconciliation.
			Money einbaubeitrag = Money.subtractFrom(pdo.getInvoicedAmount(), pdo.getTotalAmount());
			principalInvoicePartialReconciliation = Money.addTo(paidAmount, remainingAmount).lessThan(einbaubeitrag);
		}
		boolean useSalesVoucher = true;
		boolean updateProcessingSettings = false;

		// Sales vouchers of a partial reconciliation are only used when paying by sales voucher
		if(principalInvoicePartialReconciliation) {
			// A null paymentInfo also disables the sales vouchers here, so they are passed on as
			// null further down.
			useSalesVoucher = paymentInfo!=null && paymentInfo.getMethod() == PaymentMethod.SALES_VOUCHER;
		} else if(N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(invoiceNetAmount)) {
			updateProcessingSettings = true;
		}
		// Pay the remaining amount only when requested for a partial reconciliation with a non-zero payment
		Boolean payRemaining	= (!principalInvoicePartialReconciliation || payRemainingRequested==null || !payRemainingRequested.booleanValue())?Boolean.FALSE:Boolean.valueOf( Money.isNotZero(payment));

		List<Command<?, ?>> cmdList = new ArrayList<Command<?, ?>>();
		Order immutablePdo = getImmutablePdo();
        if(isProcessStart) {
            cmdList.add(immutablePdo.getProcessOrderCommand(null));
        }
		// The payment request is unlocked only when reconciling against an existing payment
		// transaction.
		if (reconciliationPTRef!=null ) {
			cmdList.add(immutablePdo.getUnlockPaymentRequestCommand());
		}
		if (immutablePdo.getResponsibleContact() == null || !ContactsHelper.isSameContactRefContact(immutablePdo.getResponsibleContact(), responsibleContact.getDOReference(true))) {
			cmdList.add(immutablePdo.getSetResponsibleContactCommand(ContactsHelper.getContactRefForCurrentOrganization(responsibleContact)));
		}
		if (immutablePdo.getDeviceAccount() == null || !StringHelper.equals(immutablePdo.getDeviceAccount().getID(), account.getID())) {
			cmdList.add(immutablePdo.getSetDeviceAccountCommand(account));
		}
		if(updateProcessingSettings) {
			SalesOrderSettingsCDO settings = getSalesOrderSettings();
			settings.setInvoiceNetAmounts(Boolean.TRUE);
			cmdList.add(immutablePdo.getUpdateProcessingSettingsCommand(settings.getAllowPartialDelivery(), settings.getTrackDelivery(), settings.getTrackReceipt(),
					settings.getTrackReturnDelivery(), settings.getTrackReturnReceipt(), settings.getWaitForReturn(), settings.getEmailNotifications(),
					settings.getPrintNotifications(), settings.getPutTransactionsOnHold(), settings.getPutPaymentsOnHold(), settings.getSendAcknowledgement(),
					settings.getSendConfirmation(), settings.getSendReturnConfirmation(), settings.getAvailabilityTracking(), settings.getTrackDispatchReadiness(),
					settings.getCombineGoodsOut(), settings.getSeparateDeliveryNote(), settings.getInvoiceAfterReceipt(), settings.getInvoiceAfterReturnReceipt(),
					settings.getTrackConfirmation(), settings.getTrackClaimConfirmation(), settings.getExplicitGoodsOutCreation(),
					settings.getInvoiceOnDemand(), settings.getInvoiceNetAmounts(), settings.getTrackCompletion(), settings.getTrackAssembly(),
					settings.getSendDeliveryAdvice(), settings.getRevenueToAccountRep()));
		}
		PrimaryBatchQueueCommand issuePayCommand = immutablePdo.getIssueAndPayInvoiceCommand(
				items!=null?items:new DataList<FulfillmentUnitItem>(),
				splitItems!=null?splitItems:new DataList<InvoiceAmountItem>(),
						moneyAccount,
						paymentInfo,
						payment,
						totalDue,
						null,
						null,
						invoiceName,
						invoiceDescription,
						invoiceTo,
						N4CoreHelper.nameFromDataObject(payer),
						Boolean.valueOf(principalInvoicePartialReconciliation),
						withTax,
						invoiceNetAmount,
						payRemaining,
						useSalesVoucher ? salesVouchers : null,
								reconciliationPTRef,
								printingService,
								containsSplitLineItemsSecondaryResultHandler(secondaryCommandResultHandlers) ? Boolean.TRUE : null,
										Boolean.valueOf(principalInvoicePartialReconciliation),
										reconciliationInvoices,
										null,
										null,
										number != null ? Long.parseLong(number) : null,
												batchID != null ? Long.parseLong(batchID) : null,
														comment,
														outstandingRewards,
														asOfDateTime,
														orderEDIFormat
				);
		cmdList.add(issuePayCommand);
		List<Command<?, ?>> allCommands = cmdList;
		if (extraSecondaryCommands != null && !extraSecondaryCommands.isEmpty()) {
			extraSecondaryCommands.forEach(c -> allCommands.add((Command<?, ?>) c));
		}
		return persistPaymentWithCommands(allCommands, forceInvoiceWithReconciliation, secondaryCommandResultHandlers, collector).then(cdo -> {
			RecordOrderPaymentResults results = new RecordOrderPaymentResults();
			// With a collector, an empty results object is returned and the income transaction is
			// never read.
			if (collector == null) {
				results.incomeTransaction = (IncomeTransaction) issuePayCommand.getValue();
				DataList<Payment> payments = results.incomeTransaction.getPayments();
				int payementsCount = payments.size();
				if (payementsCount > 0) {
					// The payment transaction is taken from the last payment on the income
					// transaction. With no payments, it stays null.
					results.paymentTransaction = payments.get(payementsCount-1).getTransaction().getBaseReference();
				}
			}
			return results;
		},
		Promise.emptyFailureHandler());
	}

	/**
	 * Returns a line-item of this order if there is such a given line-item ID (can
	 * return <code>null</code>).
	 */
	public LineItemCDO lineItemByID(String lineItemID) {
		// Line items without a PDO are skipped. The first match wins, and null is returned when
		// none matches.
		for (LineItemCDO lc : getLineItems()) {
			if (lc.getPdo()!=null && lineItemID.equals(lc.getPdo().getID())) {
				return lc;
			}
		}
		return null;
	}

	public static DataList<FulfillmentUnitItem> createFulfillmentUnitItemsForUnreconciledItems(Order order, DataList<LineItemCDO> unreconciledItems) {
		DataList<FulfillmentUnitItem> fuis = new DataList<FulfillmentUnitItem>();
		// Each item's open quantity is its quantity minus the invoiced quantity. A null invoiced
		// quantity means nothing has been invoiced. For example, 10 ordered with 4 invoiced gives
		// an item for 6, and fully invoiced items are skipped.
		for (LineItemCDO lc : unreconciledItems) {
			Quantity quantity = lc.getPdo().getQuantity();
			if (lc.getPdo().getInvoicedQuantity() != null) {
				quantity = quantity.subtract(lc.getPdo().getInvoicedQuantity());
			}
			if (quantity.getValue().isZero()) {
				continue;
			}
			FulfillmentUnitItem fui = new FulfillmentUnitItem();
			fui.setFulfilledQuantity(quantity);
			fui.setLineItem(lc.getPdo().getDOReference(false));
			fuis.push(fui);
		}
		return fuis;
	}




	private LineItemType m_defaultLineItemType;

	public LineItemType getDefaultLineItemType() {
		return m_defaultLineItemType;
	}

	public void setDefaultLineItemType(LineItemType defaultLineItemType) {
		checkAndSetChangedValue("defaultLineItemType",
			m_defaultLineItemType, defaultLineItemType, v -> m_defaultLineItemType = v);
	}

	private AssemblyLocationDORef m_defaultAssemblyLocation;

	@Override
	public AssemblyLocationDORef getDefaultAssemblyLocation() {
		return m_defaultAssemblyLocation;
	}

	public void setDefaultAssemblyLocation(AssemblyLocationDORef defaultAssemblyLocation) {
		checkAndSetChangedValue("defaultAssemblyLocation",
			m_defaultAssemblyLocation, defaultAssemblyLocation, v -> m_defaultAssemblyLocation = v);
	}

	public Quantity<UnitOfMeasure> getReferencableQuantity(LineItemCDO lineitem) {
		LineItem pdo = lineitem.getPdo();
		OrderType otype = getPdo().getType();
		Quantity referenceableQuantity = LineItemCDO.getReferenceableQuantity(pdo, lineitem.getOrderType(), otype);
		// The referenced quantity is cast to its base unit before it is combined with the
		// referenceable quantity.
		return Quantity.subtractFrom(Quantity.castToBase(lineitem.getReferencedQuantity()), referenceableQuantity);
	}
	public void updateReferencedQuantity(LineItemCDO lineItem, Quantity<UnitOfMeasure> updatedReferencedQuantity) {
		lineItem.setReferencedQuantity(updatedReferencedQuantity);
	}

	/**
	 * This only logs a warning off the UI thread and does not stop the caller.
	 */
	public static final void checkCalledFromUIThread() {
		boolean isInUIThread = N4Instance.getInstance().getRuntimeConfig().isInUIThread();
		if (!isInUIThread) {
			N4Log.w(LOG_TAG, "Called from none UI-Thread");
		}
	}

	private Order m_reservationOrder;
	private LineItem m_reservationServiceItem;

	private static boolean containsSplitLineItemsSecondaryResultHandler(List<AbstractSecondaryResultHandler > resultHandlers) {
		// A null handler list means no split handler is present.
		if (resultHandlers == null) {
			return false;
		}
		Optional<AbstractSecondaryResultHandler> handler = resultHandlers.stream().filter(a -> a instanceof SplitLineItemsSecondaryResultHandler).findAny();
		return handler.isPresent();
	}

	public DataList<LoyaltyReward> getLoyaltyRewards() {
		return getLoyaltyRewards(getPdo().getLoyaltyProgramsAdjustments());
	}

	/**
	 * Only adjustments with an intended recipient are considered. A reward is collected when it
	 * has no certificate yet and its achieved points equal the points needed.
	 */
	public static DataList<LoyaltyReward> getLoyaltyRewards(DataList<LoyaltyProgramAdjustment> adjustments) {
		DataList<LoyaltyReward> rewards = new DataList<>();
		adjustments.forEach(adj -> {
			if (adj.getIntendedFor() != null) {
				adj.getLoyaltyRewards().getApplications().forEach(application -> {
					LoyaltyReward reward = application.getReward();
					if (reward != null && reward.getRewardCertificate() == null && reward.getPointsAchieved() == reward.getPointsNeeded()) {
						rewards.push(reward);
					}
				});
			}
		});
		return rewards;
	}

	/**
	 * The reservation order and item are kept until persistOrderReferenceAtAssignedReservation
	 * links them back to this order. The order takes over the reservation's entity and gains
	 * references to both the service item and the reservation.
	 */
	public void assignReservation(Order reservationOrder, LineItem reservationServiceItem) {
		this.m_reservationOrder = reservationOrder;
		this.m_reservationServiceItem = reservationServiceItem;
		Order pdo = this.getPdo();
		pdo.setEntity(reservationOrder.getEntity());
		Reference lineItemRef = new Reference(ReferenceKey.RESERVATION_LINEITEM);
		lineItemRef.setPropertyValueWithoutChangeEvent("ref", reservationServiceItem.getDOReference(false));
		pdo.getReferences().push(lineItemRef);
		Reference reservationRef = new Reference(ReferenceKey.RESERVATION);
		reservationRef.setPropertyValueWithoutChangeEvent("ref", reservationServiceItem.getBelongsTo());
		pdo.getReferences().push(reservationRef);
	}

	private Promise<Void,?> persistOrderReferenceAtAssignedReservation() {
		Reference ref = new Reference(ReferenceKey.SALES_ORDER);
		ref.setPropertyValueWithoutChangeEvent("ref", getPdo().getDOReference(false));
		DataList<Reference> refList = new DataList<>();
		refList.push(ref);
		ArrayList<Promise<?,?>> promises = new ArrayList<>();

		// Each field is cleared only after its add-references command succeeds, so a failed link
		// leaves it set.
		if (m_reservationServiceItem != null) {
			promises.add(CommandExecutor.executeCommand(m_reservationServiceItem.getAddReferencesCommand(refList)).then(
				v -> { this.m_reservationServiceItem = null; return v; },
				Promise.emptyFailureHandler() ));
		}
		if (m_reservationOrder != null) {
			promises.add(CommandExecutor.executeCommand(m_reservationOrder.getAddReferencesCommand(refList)).then(
				v -> { this.m_reservationOrder = null; return v; },
				Promise.emptyFailureHandler() ));
		}
		// With nothing pending, this resolves at once without executing any command.
		if (promises.isEmpty()) {
			return Promise.when(null);
		} else {
			return Promise.all(promises).then(
					Promise.emptyVoidSuccessHandler(),
					Promise.emptyAllAnyFailureHandler());
		}
	}

	/**
	 * paymentTransaction stays null when there are no payments. Both fields stay null when a
	 * collector is used.
	 */
	public static final class RecordOrderPaymentResults {
		public IncomeTransaction			incomeTransaction;
		public PDORef<Transaction>			paymentTransaction;
	}
}
