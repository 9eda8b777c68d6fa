package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SalesVoucherPaymentAccountInfo;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.N4Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Holds the state of one register payment. merchantReceiptReqired is consumed by the first receipt
 * that checks it.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate
{
	public OrderCDO orderCDO;
	public IncomeTransaction incomeTransaction;
	private boolean m_isCheckoutPossible;
	public boolean merchantReceiptReqired;
	public DataList<PromotionReward> earnedRewards;
	public PDORef<? extends Transaction> paymentTransaction;
	public N4RegisterData registerData;
	private N4PaymentMethodType m_selectedPaymentMethod;
	public N4PaymentInfo refundPaymentInfoForChangePayment;
	public Money refundAmountForChangePayment;
	public Money refundTipAmountForChangePayment;
	public PaymentTransaction paymentRequest;

	/**
	 * Builds the payment receipt EDIs for an income transaction once IDs are generated. It returns
	 * a List<EDIFormat> typed as Object and fills ids in place.
	 */
	private Object createIncomeTransactionPaymentEdis(
		final boolean sendTransactionID,
		final boolean changePayment,
		String[] ids,
		boolean orderCDOAndIncomeTransactionPaymentReceiptEqual,
		final PromiseHolder<OrderEDIFormat, Object> orderFutureHolder,
		PromiseHolder<OrderEDIFormat, Object> invoiceFutureHolder,
		ReceiptEDIConverter ediConverter,
		Money amountPaid,
		Money changeAmount,
		PaymentInfo paymentInfo,
		DateTime paymentEffectiveTime,
		CommandResult idResult)
	{
		final DataList<TypedIdentifier> generatedIDs = (DataList<TypedIdentifier>) idResult.primaryResult;
		// An existing transaction number is reused only when sending the transaction ID or
		// changing a payment. Otherwise, with an equal receipt, the transaction's own number is
		// used. Failing both, ids[1] is filled from the generated IDs below.
		if ( ( sendTransactionID || changePayment ) && ( incomeTransaction.getNr() != null ) )
		{
			// Received transaction ID yet -> use it
			ids[1] = incomeTransaction.getNr().toString();
		}
		else if ( orderCDOAndIncomeTransactionPaymentReceiptEqual )
		{
			ids[1] = incomeTransaction.getNumber();
		}
		for (TypedIdentifier typedIdentifier : generatedIDs)
		{
			switch (typedIdentifier.getType())
			{
				case TRANSACTION:
					// Transaction IDs are handed out in the order they arrive. In a change payment
					// the first one goes to ids[3], then ids[1], then ids[0]. A slot that is
					// already set is never overwritten, and any IDs left over are dropped.
					if ( changePayment && ids[3] == null )
					{
						ids[3] = typedIdentifier.getIdentifier();
						break;
					}
					if ( ids[1] == null )
					{
						ids[1] = typedIdentifier.getIdentifier();
						break;
					}
					if ( ids[0] == null )
					{
						ids[0] = typedIdentifier.getIdentifier();
					}
					break;
			}
		}

		// No order or invoice EDI is built on this path, so both waiters are released with null
		// before the receipt EDIs are created.
		orderFutureHolder.resolve(null);
		invoiceFutureHolder.resolve(null);

		List<EDIFormat> receiptEDIs = new ArrayList<>(2);
		if ( changePayment )
		{
			PaymentTransaction changePaymentTransaction = refundPaymentInfoForChangePayment.getPaymentTransaction();
			EDIFormat changePaymentDataEDI = ediConverter.edi4RecordOrderChangePayment(refundAmountForChangePayment, refundTipAmountForChangePayment, refundPaymentInfoForChangePayment.getPaymentInfo(),
				null, ids[3], changePaymentTransaction.getReferencedTransactions(), true);
			receiptEDIs.add(changePaymentDataEDI);
			EDIFormat plainRefundDataEDI = ediConverter.edi4RecordOrderChangePayment(amountPaid, changeAmount, paymentInfo,
				null, ids[0], changePaymentTransaction.getReferencedTransactions(), false);
			receiptEDIs.add(plainRefundDataEDI);
		}
		else
		{
			final PaymentDataEDIFormat paymentDataEDI = ediConverter.edi4RecordOrderPayment(amountPaid, changeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[1], incomeTransaction.getSalesChannel());
			receiptEDIs.add(paymentDataEDI);
			if ( merchantReceiptReqired )
			{
				// The flag is cleared before the print-data check, so the merchant copy is
				// attempted at most once per request, even when it is skipped.
				merchantReceiptReqired = false;
				Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
				// Only an explicit FALSE skips the merchant copy; null (unknown) still prints it.
				if ( ! Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
				{
					PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(amountPaid, changeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[1], incomeTransaction.getSalesChannel());
					receiptEDIs.add(merchantEDI);
				}
			}
		}
		return receiptEDIs;
	}

	/**
	 * Builds the invoice, voucher, reward, related-invoice, merchant and refund EDIs for an income
	 * transaction. It fills ids in place and returns null when sendReceiptPrinterEDI is false.
	 */
	private Object createIncomeTransactionInvoiceEdis(
		String[] ids,
		DataList<RewardIdentifier> receiptRewardIdentifiers,
		DataList<LoyaltyReward> loyaltyRewards,
		PromiseHolder<Void, Object> orderFutureHolder,
		PDORef<SalesChannel> salesChannelRef,
		ReceiptEDIConverter ediConverter,
		Money amountPaid,
		Money changeAmount,
		PaymentTarget paymentTarget,
		PaymentInfo paymentInfo,
		final DataList<PaymentOption> paymentOptions,
		DateTime paymentEffectiveTime,
		final DataList<PaymentTransaction> paymentTransactions,
		final Money previousPaidAmount,
		final SalesVoucher salesVoucher,
		PromiseHolder<OrderEDIFormat, Object> invoiceFutureHolder,
		boolean sendReceiptPrinterEDI,
		DataList<LineItemCDO> lineItemCDOsForReceipt,
		boolean refund,
		SalesVoucher refundVoucherForPayment,
		List<CommandResult> paymentEDIIDs)
	{
		// Only the first ID result is read. Slots already filled are kept, except ids[2], which
		// takes the last INVOICE_NUMBER seen.
		CommandResult paymentEDIIDResult = paymentEDIIDs.get(0);
		for (TypedIdentifier typedIdentifier : (DataList<TypedIdentifier>) paymentEDIIDResult.primaryResult)
		{
			switch (typedIdentifier.getType())
			{
				case REWARD:
					RewardIdentifier rewardIdentifier = new RewardIdentifier();
					rewardIdentifier.setRewardID(typedIdentifier.getIdentifier());
					receiptRewardIdentifiers.push(rewardIdentifier);
					break;
				case TRANSACTION:
					if ( ids[0] == null )
					{
						ids[0] = typedIdentifier.getIdentifier();
					}
					break;
				case INVOICE_NUMBER:
					ids[2] = typedIdentifier.getIdentifier();
					break;
				case SALES_VOUCHER:
					if ( ids[4] == null )
					{
						ids[4] = typedIdentifier.getIdentifier();
					}
					break;
			}
		}
		if ( this.orderCDO != null )
		{
			// add discount rules to orderCDO rewards
			addDiscountRulesToOrderCDORewardIDs(orderCDO, receiptRewardIdentifiers, loyaltyRewards);
		}
		else
		{
			// Identifiers are paired by position: earned rewards take the first slots, then
			// loyalty rewards, in the order the REWARD IDs came back.
			if ( receiptRewardIdentifiers != null && receiptRewardIdentifiers.size() > 0 )
			{
				int i = 0;
				for (PromotionReward earnedReward : earnedRewards)
				{
					receiptRewardIdentifiers.get(i).setDiscountRule(earnedReward.getDiscountRule());
					i++;
				}
				for (LoyaltyReward loyaltyReward : loyaltyRewards)
				{
					receiptRewardIdentifiers.get(i).setDiscountRule(loyaltyReward.getDiscountRule());
					i++;
				}
			}
		}
		orderFutureHolder.resolve(null);
		final SalesChannel salesChannelPDO = salesChannelRef != null ? salesChannelRef.getObject() : null;
		final InternalSalesChannel salesChannel = salesChannelPDO instanceof InternalSalesChannel ? (InternalSalesChannel) salesChannelPDO : null;
		// The customer location is null unless the sales channel is internal and has a location.
		final ServiceLocation customerLocation = salesChannel != null && salesChannel.getLocation() != null ? (ServiceLocation) salesChannel.getLocation().getObject() : null;
		List<EDIFormat> receiptEDIs = new ArrayList<>();
		// An invoice EDI is built only when the transaction has items; otherwise invoice waiters
		// get null.
		if ( incomeTransaction.getItems().size() > 0 )
		{
			final OrderEDIFormat invoice = ediConverter.edi4RecordPaymentIncomeTransaction(incomeTransaction,
				amountPaid,
				changeAmount,
				getInvoiceAddress(),
				paymentTarget,
				paymentInfo,
				paymentOptions,
				paymentEffectiveTime,
				getGastroReceipt(),
				getFormalReceipt(),
				paymentTransactions,
				previousPaidAmount,
				ids[2],
				false, salesVoucher);
			receiptEDIs.add(invoice);
			invoiceFutureHolder.resolve(invoice);
		}
		else
		{
			invoiceFutureHolder.resolve(null);
		}

		// The invoice has already been passed to invoiceFutureHolder, so callers that only need
		// the invoice get it even though null is returned.
		if ( ! sendReceiptPrinterEDI )
		{
			return null;
		}

		if ( orderCDO != null )
		{
			addOrderCDORewards(ediConverter, orderCDO, receiptRewardIdentifiers, loyaltyRewards, customerLocation, receiptEDIs);
		}
		else
		{
			addIncomeTransactionRewards(ediConverter, lineItemCDOsForReceipt, receiptRewardIdentifiers, earnedRewards, loyaltyRewards, customerLocation, registerData.resourceCache, receiptEDIs);
		}

		if ( incomeTransaction.getRelatedInvoices().size() > 0 )
		{
			EDIFormat paidRelatedOrderEDI = ediConverter.edi4RelatedInvoices(incomeTransaction,
				amountPaid,
				changeAmount,
				paymentInfo,
				null,
				ids[0],
				ids[2]);
			receiptEDIs.add(paidRelatedOrderEDI);
		}
		if ( merchantReceiptReqired )
		{
			Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
			if ( ! Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
			{
				PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(amountPaid, changeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[2], salesChannelRef);
				receiptEDIs.add(merchantEDI);
			}
			merchantReceiptReqired = false;
		}
		if ( refund )
		{
			String voucherId;
			Money balance;
			if ( refundVoucherForPayment != null )
			{
				voucherId = refundVoucherForPayment.getVoucherID();
				// The voucher's existing balance grows by the refunded amount. Example: amountPaid
				// -20.00 on a voucher holding 5.00 prints 25.00.
				balance = Money.addTo(amountPaid.negate(), refundVoucherForPayment.getValueBalance());
			}
			else
			{
				voucherId = ids[4];
				Money refundAmount = amountPaid.negate();
				// No existing voucher, so the balance is just the refunded amount, and the ID
				// comes from the SALES_VOUCHER slot (ids[4]).
				balance = refundAmount;
			}
			EDIFormat salesVoucherEDI = ediConverter.generateRefundGiftCardSalesVoucherEDI(getRefundGiftCard(), balance, voucherId, customerLocation);
			receiptEDIs.add(salesVoucherEDI);
		}

		return receiptEDIs;
	}

	/**
	 * Builds the order's receipt EDIs asynchronously. Both future holders are always resolved or
	 * rejected on every path.
	 */
	private Promise<List<EDIFormat>, ?> generateOrderCDOReceipt(
		ReceiptEDIConverter ediConverter,
		final PromiseHolder<Void, Object> orderFutureHolder,
		boolean sendReceiptPrinterEDI,
		List<N4MergedLineItem> mergedLineItemsToDisplay,
		DateTime paymentEffectiveTime,
		PromiseHolder<OrderEDIFormat, Object> invoiceFutureHolder,
		Quantity<UnitOfTime> printCount,
		Money changeAmount,
		Money amountPaid,
		Money previousPaidAmount,
		PaymentInfo paymentInfo,
		OrderAddress invoiceAddress,
		IDORef<Device2, PrintingService> printingServiceRef,
		final PDORef<PaymentTransaction> paymentTransactionRef,
		final DataList<PaymentOption> paymentOptions,
		final SalesVoucher salesVoucher,
		String[] ids,
		DataList<RewardIdentifier> receiptRewardIdentifiers,
		boolean refund,
		EntityRef myNotificationId)
	{
		Order orderPdo = orderCDO.getPdo();
		boolean invoiceOnly = printCount == null;
		boolean partiallyInvoice = false;
		if ( invoiceOnly )
		{
			// The net payment is amountPaid minus changeAmount, and outstanding is total minus
			// already invoiced. Example: paid 50, change 10, previously paid 30 gives 70. With
			// total 100 and nothing invoiced, outstanding is 100, so this is a partial invoice.
			Money subtract = Money.subtractFrom(changeAmount, amountPaid);
			Money outstandingAmount = Money.subtractFrom(orderPdo.getInvoicedAmount(), orderPdo.getTotalAmount());
			if ( outstandingAmount != null && Money.addTo(previousPaidAmount, subtract).lessThan(outstandingAmount) )
			{
				partiallyInvoice = true;
			}
		}
		Promise<List<EDIFormat>, ?> toPromise;
		Money reportedPaidAmount;
		Money reportedChangeAmount;
		// For PAYPAD the tip is folded into the paid amount and reported as change. Example:
		// requested 40 plus tip 5 reports paid 45 and change 5. This happens only when the
		// transaction resolves and carries request data.
		if ( ( N4PaymentMethodType.PAYPAD == m_selectedPaymentMethod ) && ( paymentTransactionRef != null ) && ( paymentTransactionRef.getObject() != null ) )
		{
			final PaymentRequestData paypadPaymentData = paymentTransactionRef.getObject().getPaymentRequestData();
			if ( paypadPaymentData != null )
			{
				final Money tipAmount = paypadPaymentData.getTipAmount();
				reportedPaidAmount = Money.addTo(tipAmount, paypadPaymentData.getRequestedAmount());
				reportedChangeAmount = tipAmount;
			}
			else
			{
				reportedPaidAmount = amountPaid;
				reportedChangeAmount = changeAmount;
			}
		}
		else
		{
			reportedPaidAmount = amountPaid;
			reportedChangeAmount = changeAmount;
		}
		// A partial invoice, or a state where checkout is not possible, yields only a payment
		// receipt, with no invoice, vouchers or rewards.
		if ( partiallyInvoice || ! m_isCheckoutPossible )
		{
			if ( ! sendReceiptPrinterEDI )
			{
				orderFutureHolder.resolve(null);
				invoiceFutureHolder.resolve(null);
				return Promise.success(null);
			}
			DataList<IdentifierType> requestedIdentifiers = new DataList<>();
			// With a known paymentRequest number, ids[0] is set here and one requested ID fills
			// ids[1]. Otherwise two are requested: the first fills ids[1], the second ids[0].
			requestedIdentifiers.push(IdentifierType.TRANSACTION);
			if ( paymentRequest != null && paymentRequest.getNr() != null )
			{
				ids[0] = paymentRequest.getNr().toString();
			}
			else
			{
				requestedIdentifiers.push(IdentifierType.TRANSACTION);
			}
			// Effectively final copies of the reported amounts for use inside the callback.
			final Money paymentEDIInitialPaidAmount = reportedPaidAmount;
			final Money paymentEDIInitialChangeAmount = reportedChangeAmount;
			Promise<List<EDIFormat>, ?> paymentReceiptFuture = IDGenerator.createIDs(requestedIdentifiers).then(
				(CommandResult idResult) ->
				{
					for (TypedIdentifier typedIdentifier : (DataList<TypedIdentifier>) idResult.primaryResult)
					{
						if ( typedIdentifier.getType() == IdentifierType.TRANSACTION )
						{
							if ( ids[1] == null )
							{
								ids[1] = typedIdentifier.getIdentifier();
							}
							else if ( ids[0] == null )
							{
								ids[0] = typedIdentifier.getIdentifier();
							}
						}
					}

					orderFutureHolder.resolve(null);
					invoiceFutureHolder.resolve(null);

					final PaymentDataEDIFormat receipt = ediConverter.edi4RecordOrderPayment(paymentEDIInitialPaidAmount,
						paymentEDIInitialChangeAmount,
						paymentInfo,
						paymentEffectiveTime,
						ids[0],
						ids[1],
						orderPdo.getSalesChannel());
					if ( ! merchantReceiptReqired )
					{
						return Collections.singletonList(receipt);
					}
					merchantReceiptReqired = false;
					Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
					if ( Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
					{
						return Collections.singletonList(receipt);
					}
					final PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(paymentEDIInitialPaidAmount, paymentEDIInitialChangeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[1],
						orderPdo.getSalesChannel());
					return Arrays.asList(receipt, merchantEDI);
				},
				throwable ->
				{
					// Both holders are rejected so nothing waiting on them is left pending. The
					// throwable is returned so it keeps propagating.
					orderFutureHolder.reject(throwable);
					invoiceFutureHolder.reject(throwable);
					return throwable;
				}
			);

			toPromise = paymentReceiptFuture;
		}
		else
		{
			final PDORef<? extends SalesChannel> salesChannelRef = orderPdo.getSalesChannel();
			DataList<LoyaltyReward> loyaltyRewards = getLoyaltyRewards(orderPdo.getLoyaltyProgramsAdjustments());
			DataList<IdentifierType> requestedRewardIdentifiers = createIdentifierList4OrderCDO(ediConverter,
				sendReceiptPrinterEDI,
				orderPdo.getRewardInvitations(),
				loyaltyRewards,
				orderPdo.getProcessingSlotStatus(),
				paymentRequest);

			if ( paymentRequest != null && paymentRequest.getNr() != null )
			{
				ids[1] = paymentRequest.getNr().toString();
			}

			SalesVoucher refundVoucher = null;
			// refund onto a gift card that does not track unique items
			final boolean refundGiftCardVoucher = refund && ! Boolean.TRUE.equals(getRefundGiftCard().getCanTrackUniqueItems());
			if ( refundGiftCardVoucher )
			{
				SalesVoucherPaymentAccountInfo salesVoucherPaymentAccountInfo = getPaymentAccountInfo() instanceof SalesVoucherPaymentAccountInfo ? (SalesVoucherPaymentAccountInfo) getPaymentAccountInfo() : null;
				if ( salesVoucherPaymentAccountInfo != null && salesVoucherPaymentAccountInfo.getSalesVoucher() != null )
				{
					refundVoucher = salesVoucherPaymentAccountInfo.getSalesVoucher().getObject();
				}
				// A SALES_VOUCHER ID is requested only when there is no existing voucher to top
				// up. It lands in ids[4] and is used for the voucher EDI below.
				if ( refundVoucher == null )
				{
					requestedRewardIdentifiers.push(IdentifierType.SALES_VOUCHER);
				}
			}
			final SalesVoucher finalRefundVoucherForPayment = refundVoucher;
			final Promise<List<EDIFormat>, ?> checkoutReceiptFutures = Promise.all(Arrays.asList(
				IDGenerator.createIDs(requestedRewardIdentifiers),
				fetchResourcesFromResourceCacheForLineItemCDOs(orderCDO.getRootLineItems(), registerData.resourceCache)
			)).then(
				listResults ->
				{
					// The result list keeps the input order: index 0 is the ID result. The
					// resource fetch result is not read here; it only has to finish before the
					// receipt is built.
					CommandResult idResult = (CommandResult) listResults.get(0);
					for (TypedIdentifier typedIdentifier : (DataList<TypedIdentifier>) idResult.primaryResult)
					{
						switch (typedIdentifier.getType())
						{
							case REWARD:
								RewardIdentifier rewardIdentifier = new RewardIdentifier();
								rewardIdentifier.setRewardID(typedIdentifier.getIdentifier());
								receiptRewardIdentifiers.push(rewardIdentifier);
								break;
							case TRANSACTION:
								if ( ids[1] == null )
								{
									ids[1] = typedIdentifier.getIdentifier();
								}
								else if ( ids[0] == null )
								{
									ids[0] = typedIdentifier.getIdentifier();
								}
								break;
							case INVOICE_NUMBER:
								ids[2] = typedIdentifier.getIdentifier();
								break;
							case SALES_VOUCHER:
								if ( ids[4] == null )
								{
									ids[4] = typedIdentifier.getIdentifier();
								}
								break;
						}
					}
					addDiscountRulesToOrderCDORewardIDs(orderCDO, receiptRewardIdentifiers, loyaltyRewards);
					orderFutureHolder.resolve(null);
					final SalesChannel salesChannelPDO = salesChannelRef != null ? salesChannelRef.getObject() : null;
					final InternalSalesChannel salesChannel = salesChannelPDO instanceof InternalSalesChannel ? (InternalSalesChannel) salesChannelPDO : null;
					final ServiceLocation customerLocation = salesChannel != null && salesChannel.getLocation() != null ? (ServiceLocation) salesChannel.getLocation().getObject() : null;
					List<EDIFormat> receiptQueue = new ArrayList<>();
					// Print receipt
					final DataList<PriceAdjustmentApplication> appliedPriceAdjustments = orderCDO.getAppliedPriceAdjustments();
					final OrderEDIFormat receipt = ediConverter.edi4RecordOrderInvoice(orderCDO,
						mergedLineItemsToDisplay,
						reportedPaidAmount,
						reportedChangeAmount,
						invoiceAddress,
						printCount,
						paymentInfo,
						paymentOptions,
						paymentEffectiveTime,
						appliedPriceAdjustments,
						getGastroReceipt(),
						getFormalReceipt(),
						previousPaidAmount,
						ids[2],
						false,
						salesVoucher,
						null,
						myNotificationId);
					receiptQueue.add(receipt);
					// Resolved before the sendReceiptPrinterEDI check, so the invoice reaches
					// waiters even when no receipt list is returned.
					invoiceFutureHolder.resolve(receipt);

					if ( ! sendReceiptPrinterEDI )
					{
						return null;
					}

					// Sales vouchers and rewards
					addOrderCDORewards(ediConverter, orderCDO, receiptRewardIdentifiers, loyaltyRewards, customerLocation, receiptQueue);

					if ( merchantReceiptReqired )
					{
						// receipt is printing also a merchant's copy
						Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
						if ( ! Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
						{
							final PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(reportedPaidAmount,
								reportedChangeAmount,
								paymentInfo,
								paymentEffectiveTime,
								ids[1],
								ids[2],
								orderPdo.getSalesChannel());
							receiptQueue.add(merchantEDI);
						}
						merchantReceiptReqired = false;
					}

					if ( refundGiftCardVoucher )
					{
						String voucherId;
						Money balance;
						if ( finalRefundVoucherForPayment != null )
						{
							voucherId = finalRefundVoucherForPayment.getVoucherID();
							balance = Money.addTo(reportedPaidAmount.negate(), finalRefundVoucherForPayment.getValueBalance());
						}
						else
						{
							voucherId = ids[4];
							Money refundAmount = reportedPaidAmount.negate();
							balance = refundAmount;
						}
						EDIFormat salesVoucherEDI = ediConverter.generateRefundGiftCardSalesVoucherEDI(getRefundGiftCard(), balance, voucherId, customerLocation);
						receiptQueue.add(salesVoucherEDI);
					}
					N4Log.d("CHECKOUT", "created Receipt EDI");
					return receiptQueue;
				},
				throwable ->
				{
					orderFutureHolder.reject(throwable);
					invoiceFutureHolder.reject(throwable);
					return throwable;
				}
			);
			toPromise = checkoutReceiptFutures;
		}
		return toPromise;
	}

	/**
	 * Position i pairs with the i-th reward: reward invitations first, then loyalty rewards.
	 * addOrderCDORewards walks the same order, so both must change together.
	 */
	private static void addDiscountRulesToOrderCDORewardIDs(
		OrderCDO orderCDO, DataList<RewardIdentifier> receiptRewardIdentifiers, DataList<LoyaltyReward> loyaltyRewardList)
	{
		if ( receiptRewardIdentifiers != null && receiptRewardIdentifiers.size() > 0 )
		{
			int i = 0;
			for (final PromotionReward rewardInvitation : orderCDO.getPdo().getRewardInvitations())
			{
				final RewardIdentifier rewardIdentifier = receiptRewardIdentifiers.get(i);
				rewardIdentifier.setDiscountRule(rewardInvitation.getDiscountRule());
				i++;
			}
			for (LoyaltyReward lr : loyaltyRewardList)
			{
				final RewardIdentifier rewardIdentifier = receiptRewardIdentifiers.get(i);
				rewardIdentifier.setDiscountRule(lr.getDiscountRule());
				i++;
			}
		}
	}

	private static void addOrderCDORewards(
		ReceiptEDIConverter ediConverter,
		OrderCDO orderCDO,
		DataList<RewardIdentifier> receiptRewardIdentifiers,
		DataList<LoyaltyReward> loyaltyRewardList,
		ServiceLocation customerLocation,
		List<EDIFormat> receiptQueue)
	{
		// Sales vouchers and rewards
		int i = 0;
		// Voucher EDIs are skipped for cancelled lines, refund lines, non-quantity resources,
		// types other than product voucher, category voucher or gift card, and gift cards that
		// track unique items.
		for (final LineItemCDO lineItemCDO : orderCDO.getRootLineItems())
		{
			final LineItem lineItemPDO = lineItemCDO.getPdo();
			JobStatusType status = StatusHelper.toStatusType(lineItemPDO.getStatus());
			if ( status.equals(JobStatusType.CANCELLED) )
			{
				continue;
			}
			if ( LineItemType.REFUND != lineItemPDO.getType() && QuantityBasedResource.class.isAssignableFrom(lineItemPDO.getResource().getTargetURI().getPdoClass()) )
			{
				QuantityBasedResourceType resourceType = ((QuantityBasedResourceDisplayInfo) lineItemPDO.getResource().getDisplayInfo()).getType();
				switch (resourceType)
				{
					case PRODUCT_VOUCHER:
					case CATEGORY_VOUCHER:
					case GIFT_CARD:
						break;
					default:
						continue;
				}
				// The resource already held by the CDO is preferred over resolving the line item's
				// reference.
				final QuantityBasedResource saleResource = (QuantityBasedResource) ( lineItemCDO.getResource() != null ? lineItemCDO.getResource() : lineItemPDO.getResource().getObject() );
				if ( QuantityBasedResourceType.GIFT_CARD == resourceType && Boolean.TRUE.equals(saleResource.getCanTrackUniqueItems()) )
				{
					continue;
				}
				// One voucher EDI per unit, each taking the manufacturer ID at the same index.
				// Example: quantity 3 uses IDs 0 to 2, so the list must hold at least that many.
				final int salesVoucherIdCount = lineItemPDO.getQuantity().getValue().toInt();
				for (int j = 0; j < salesVoucherIdCount; j++)
				{
					final EDIFormat salesVoucherEDI = ediConverter.generateSalesVoucherEDI(lineItemCDO, saleResource, lineItemPDO.getManufacturerIds().get(j), customerLocation);
					receiptQueue.add(salesVoucherEDI);
				}
			}
		}
		// The same pairing as in addDiscountRulesToOrderCDORewardIDs applies here: reward
		// invitations take the first identifiers, then loyalty rewards. The counter i carries on
		// across both loops.
		if ( receiptRewardIdentifiers.size() > 0 )
		{
			for (final PromotionReward rewardInvitation : orderCDO.getPdo().getRewardInvitations())
			{
				RewardIdentifier receiptRewardIdentifier = receiptRewardIdentifiers.get(i);
				PDORef issuedPromotionPDORef = rewardInvitation.getPromotion();
				EDIFormat rewardEDIFormat = ediConverter.generateRewardEDI(rewardInvitation, receiptRewardIdentifier.getRewardID(), issuedPromotionPDORef);
				receiptQueue.add(rewardEDIFormat);
				i++;
			}
			for (final LoyaltyReward loyaltyReward : loyaltyRewardList)
			{
				RewardIdentifier receiptRewardIdentifier = receiptRewardIdentifiers.get(i);
				PDORef issuedPromotionPDORef = loyaltyReward.getPromotion();
				EDIFormat rewardEDIFormat = ediConverter.generateRewardEDI(loyaltyReward, receiptRewardIdentifier.getRewardID(), issuedPromotionPDORef);
				receiptQueue.add(rewardEDIFormat);
				i++;
			}
		}
	}
}
