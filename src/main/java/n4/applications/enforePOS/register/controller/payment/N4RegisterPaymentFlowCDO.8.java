package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityAPI;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cashRegisterSecurity.rksv.RKSVConverter;
import com.n4.framework.cashRegisterSecurity.rksv.RKSVResponseData;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.rksv.RKSVCashRegisterSecurityEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.ledger.OrderBillingInfo;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SalesVoucherPaymentAccountInfo;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeType;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.BarcodeUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4ResourceCache;

public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {
	private boolean m_isCheckoutPossible;
	private N4PaymentMethodType m_selectedPaymentMethod;
	public N4RegisterData registerData;
	public int paymentFlowType;
	public OrderCDO orderCDO;
	public PaymentTransaction paymentRequest;
	public N4PaymentInfo refundPaymentInfoForChangePayment;
	public boolean merchantReceiptReqired;

	public IncomeTransaction incomeTransaction;
	public DataList<PromotionReward> earnedRewards;

	/**
	 * Applies locally the changes a checkout is expected to make on the server, and records each
	 * one as a Change with its old and new value so undoAnticipateCheckoutServerChanges can revert
	 * them. With no target order, the register data's order is used, and incomeTransaction must
	 * then be non-null.
	 */
	private List<Change> anticipateCheckoutServerChanges(OrderCDO targetOrder, com.n4.framework.model.common.Money amount) {
		OrderBillingInfo orderBillingInfo = null;
		Map<String, EarnedLineItemAmount> lineItemRefs;
		if (targetOrder == null) {
			targetOrder = getReferencedRegisterDataOrderCDO();
			if (targetOrder == null)
				return Collections.emptyList();
			String orderID = targetOrder.getPdo().getID();
			// Only the billing entry for this order counts. Without one, nothing is changed and an
			// empty list is returned.
			orderBillingInfo = incomeTransaction.getOrderBillingInfo().stream()
				.filter((info) -> orderID.equals(info.getOrder().getID()))
				.findAny().orElse(null);
			if (orderBillingInfo == null)
				return Collections.emptyList();
			// Line item paid amounts are only adjusted on this path. With an explicit target
			// order, lineItemRefs stays null.
			lineItemRefs = new HashMap<>();
			incomeTransaction.getLineItemReferences().forEach((ref) -> {
				lineItemRefs.put(ref.getLineItem().getID(), ref);
			});
		} else
			lineItemRefs = null;
		// The billing entry's amount takes precedence over the amount argument. The argument is
		// only used when a target order was passed in.
		final com.n4.framework.model.common.Money orderPaidAmount = orderBillingInfo != null ? orderBillingInfo.getAmount() : amount;
		final List<Change> changes = new ArrayList<>();
		final OrderCDO order = targetOrder;
		order.executeWithoutChanges(l -> {
			Order pdo = order.getPdo();
			com.n4.framework.model.common.Money handledAmount = pdo.getHandledAmount();
			com.n4.framework.model.common.Money newHandledAmount = com.n4.framework.model.common.Money.addTo(orderPaidAmount, handledAmount);
			pdo.setPropertyValue("handledAmount", newHandledAmount);
			// A null old value is recorded as CREATED, so the undo can tell a new value from one
			// that was overwritten.
			changes.add(new Change(handledAmount == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.handledAmount", handledAmount, newHandledAmount));

			com.n4.framework.model.common.Money invoicedAmount = pdo.getInvoicedAmount();
			// The invoiced amount is replaced by the order total rather than added to, unlike the
			// handled amount above.
			com.n4.framework.model.common.Money newInvoicedAmount = pdo.getTotalAmount();
			pdo.setPropertyValue("invoicedAmount", newInvoicedAmount);
			changes.add(new Change(invoicedAmount == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.invoicedAmount", invoicedAmount, newInvoicedAmount));

			Status<FulfillmentStatusType> status = pdo.getFulfillmentStatus();
			// Only an unset or ACKNOWLEDGED status moves to CONFIRMED. Any other status is left
			// alone, and no Change is recorded for it.
			if (status == null || status.getType() == null || FulfillmentStatusType.ACKNOWLEDGED == status.getType()) {
				Status<FulfillmentStatusType> newStatus = new Status<>(FulfillmentStatusType.CONFIRMED);
				pdo.setPropertyValue("fulfillmentStatus", newStatus);
				changes.add(new Change(status == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.fulfillmentStatus", status, newStatus));
			}
			Status<JobStatusType> jobStatus = pdo.getStatus();
			// Only an unset or PLANNED job status moves to PENDING. Other states produce no
			// Change.
			if (jobStatus == null || jobStatus.getType() == null || JobStatusType.PLANNED == jobStatus.getType()) {
				Status<JobStatusType> newJobStatus = new Status<>(JobStatusType.PENDING);
				pdo.setPropertyValue("status", newJobStatus);
				changes.add(new Change(jobStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.status", jobStatus, newJobStatus));
			}
			DataList<LineItemCDO> rootItems = order.getRootLineItems();
			int count = rootItems.size();
			for (int i = 0; i < count; i++) {
				LineItemCDO itemCDO = rootItems.get(i);
				LineItem item = itemCDO.getPdo();
				// This selector format is parsed back by undoAnticipateCheckoutServerChanges, for
				// example "rootLineItems[3].pdo.status". The prefix and the bracketed index must
				// stay in step with that parser.
				StringBuilder selectorBase = new StringBuilder(60).append("rootLineItems[").append(i).append("].pdo.");
				itemCDO.executeWithoutChanges(ignored -> {
					Status<FulfillmentStatusType> itemStatus = item.getFulfillmentStatus();
					if (itemStatus == null || itemStatus.getType() == null || FulfillmentStatusType.ACKNOWLEDGED == itemStatus.getType()) {
						Status<FulfillmentStatusType> newItemStatus = new Status<>(FulfillmentStatusType.CONFIRMED);
						item.setPropertyValue("fulfillmentStatus", newItemStatus);
						changes.add(new Change(itemStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, selectorBase.toString() + "fulfillmentStatus", itemStatus, newItemStatus));
					}
					Status<JobStatusType> itemJobStatus = item.getStatus();
					if (itemJobStatus == null || itemJobStatus.getType() == null || JobStatusType.PLANNED == itemJobStatus.getType()) {
						Status<JobStatusType> newItemJobStatus = new Status<>(JobStatusType.PENDING);
						item.setPropertyValue("status", newItemJobStatus);
						changes.add(new Change(itemJobStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, selectorBase.toString() + "status", itemJobStatus, newItemJobStatus));
					}
					if (lineItemRefs != null) {
						EarnedLineItemAmount ref = lineItemRefs.get(item.getID());
						if (ref != null) {
							com.n4.framework.model.common.Money itemPaidAmount = item.getPaidAmount();
							// Adds the reference's gross amount to whatever was already paid on
							// the item.
							com.n4.framework.model.common.Money newPaidAmount = com.n4.framework.model.common.Money.addTo(ref.getGrossAmount(), itemPaidAmount);
							item.setPropertyValue("paidAmount", newPaidAmount);
							changes.add(new Change(itemPaidAmount == null ? ChangeType.CREATED : ChangeType.MODIFIED, selectorBase.toString() + "paidAmount", itemPaidAmount, newPaidAmount));
						}
					}
				});
			}
		});
		return changes;
	}

	/**
	 * Reverts a list built by anticipateCheckoutServerChanges on the same order. The index in each
	 * line item selector is resolved against the current root line items, so that list must not
	 * have been reordered in between.
	 */
	private void undoAnticipateCheckoutServerChanges(OrderCDO targetOrder, List<Change> changes) {
		if (changes == null || changes.isEmpty())
			return;
		if (targetOrder == null) {
			targetOrder = getReferencedRegisterDataOrderCDO();
			if (targetOrder == null)
				return;
		}
		final OrderCDO order = targetOrder;
		DataList<LineItemCDO> rootItems = order.getRootLineItems();
		order.executeWithoutChanges(ignored -> {
			// undo in reverse order; line item selectors look like "rootLineItems[<index>].pdo.<property>"
			int i = changes.size();
			while (i > 0) {
				Change change = changes.get(--i);
				String selector = change.getSelector();
				if (selector.startsWith("rootLineItems[")) {
					// 14 is the length of "rootLineItems[". For example,
					// "rootLineItems[2].pdo.status" becomes "2].pdo.status" and then "2".
					String selector2 = selector.substring(14);
					selector2 = selector2.substring(0, selector2.indexOf("]"));
					LineItemCDO itemCDO = rootItems.get(Integer.parseInt(selector2));
					itemCDO.executeWithoutChanges(l -> change.applyAsUndoTo(order));
				} else
					change.applyAsUndoTo(order);
			}
		});
	}

	/**
	 * A planned checkout creates no queue and resolves with null, so callers must accept a null
	 * CommandQueue.
	 */
	private static Promise<CommandQueue, ?> createCheckoutCommandQueue(PDORef<Device2> deviceRef, PersistableDataObject contextObject, boolean isPlannedCheckout) {
		if (isPlannedCheckout)
			return Promise.success(null);
		CommandQueue commandQueue = new CommandQueue(CommandQueueStatus.INITIAL);
		commandQueue.setCreatedFromDevice(deviceRef);
		commandQueue.setContextObject(contextObject.getDOReference(false));
		commandQueue.setUsageIdentifier("n4.enforePOS#sales_checkout");
		commandQueue.setDisplayObject(contextObject.createDisplayObject());
		return CommandExecutor.executeCommand(commandQueue.getCreateCommand())
			.then((response) -> ((CommandQueue) response.primaryResult), Promise.emptyFailureHandler());
	}

	/**
	 * Without a cash register security API, this resolves with null and ediEntity is left
	 * untouched. The signing response is passed through unchanged in every case.
	 */
	private static Promise<N4CashRegisterSecurityResponseData, ?> signTransaction(IncomeTransaction incomeTransaction, OrderEDIFormat ediEntity, boolean outOfOperation) {
		N4CashRegisterSecurityAPI securityAPI = N4RegisterData.getCashRegisterSecurityAPI();
		if (securityAPI == null)
			return Promise.success(null);
		return securityAPI.signTransactionCashRegister(incomeTransaction, outOfOperation).then((response) -> {
			switch (securityAPI.getType()) {
				// For RKSV only, a 150x150 QR code of the DEP entry is attached to the order EDI.
				// The replacement flag is set only when a replacement signature was used and is
				// otherwise left unset.
				case RKSV: {
					RKSVResponseData responseData = (RKSVResponseData) response;
					RKSVCashRegisterSecurityEDIFormat signatureDataEDI = new RKSVCashRegisterSecurityEDIFormat();
					String encodedDEP = ((RKSVConverter) securityAPI).getQRCodeContnentFromDEPEntry(responseData.depEntry);
					EDIImage qrCode = new EDIImage();
					qrCode.setImageURI(BarcodeUtility.getQRCodeAsURIDataImage(encodedDEP, 150, 150));
					signatureDataEDI.setQrCode(qrCode);
					if (responseData.replacementUsedSignature) {
						signatureDataEDI.setUsesReplacementSignature(Boolean.valueOf(true));
					}
					ediEntity.setSecurityData(signatureDataEDI);
					break;
				}
				default:
					break;
			}
			return response;
		}, Promise.emptyFailureHandler());
	}


	/**
	 * Builds one entry per identifier to request from IDGenerator. INVOICE_NUMBER is added only
	 * when there are sales items. TRANSACTION is added only when there is no payment request
	 * number and there are related invoices or a merchant receipt is required. One REWARD is added
	 * per promotion and loyalty reward, and only when printing.
	 */
	private static DataList<IdentifierType> createIdentifierList4IncomeTransaction(boolean isPrintReceipt, DataList<PromotionReward> promotionRewards, DataList<LoyaltyReward> loyaltyRewards, DataList<IncomeItem> salesTransactions, DataList<PDORef<IncomeTransaction>> relatedInvoices, PaymentTransaction paymentRequest, boolean merchantReceiptReqired) {
		DataList<IdentifierType> idTypes = new DataList<>();
		if (salesTransactions.size() > 0)
			idTypes.push(IdentifierType.INVOICE_NUMBER);
		if ((paymentRequest == null || paymentRequest.getNr() == null) && (relatedInvoices.size() > 0 || merchantReceiptReqired))
			idTypes.push(IdentifierType.TRANSACTION);
		if (isPrintReceipt) {
			// promotionRewards may be null here, but loyaltyRewards must not be.
			if (promotionRewards != null) {
				int count = promotionRewards.size();
				for (int i = 0; i < count; i++) {
					idTypes.push(IdentifierType.REWARD);
				}
			}
			int count = loyaltyRewards.size();
			for (int i = 0; i < count; i++) {
				idTypes.push(IdentifierType.REWARD);
			}
		}
		return idTypes;
	}

	/**
	 * Collects only resources of merged items that have no dependsOn and whose resource is not yet
	 * loaded. The lists are created lazily, and when nothing is missing the result resolves at
	 * once with null.
	 */
	private static Promise<?, ?> fetchResourcesFromResourceCacheForIncomeItems(DataList<IncomeItem> items, N4ResourceCache resourceCache) {
		List<String> ids = null;
		DataList<MultiFetchObjectInfo> objectInfos = null;
		for (IncomeItem item : items) {
			MergedIncomeItemData mergedItemData = item.getMergedItemData();
			if (mergedItemData != null && mergedItemData.getDependsOn() == null) {
				PDORef resourceRef = mergedItemData.getResource();
				if (resourceRef != null && resourceRef.getObject() == null) {
					if (ids == null) {
						ids = new ArrayList<>();
						objectInfos = new DataList<>();
					}
					resourceCache.addMultiFetchInfo(resourceRef, ids, objectInfos, false);
				}
			}
		}
		if (ids == null || ids.isEmpty())
			return Promise.success(null);
		return resourceCache.loadResourcesWithMultiFetchInfo(ids, objectInfos);
	}

	/**
	 * Same as the income item variant, but for every line item's resource.
	 */
	private static Promise<?, ?> fetchResourcesFromResourceCacheForLineItemCDOs(DataList<LineItemCDO> items, N4ResourceCache resourceCache) {
		List<String> ids = null;
		DataList<MultiFetchObjectInfo> objectInfos = null;
		for (LineItemCDO lineItem : items) {
			PDORef resourceRef = lineItem.getPdo().getResource();
			if (resourceRef != null && resourceRef.getObject() == null) {
				if (ids == null) {
					ids = new ArrayList<>();
					objectInfos = new DataList<>();
				}
				resourceCache.addMultiFetchInfo(resourceRef, ids, objectInfos, false);
			}
		}
		if (ids == null || ids.isEmpty())
			return Promise.success(null);
		return resourceCache.loadResourcesWithMultiFetchInfo(ids, objectInfos);
	}

	/**
	 * Only adjustments with an intendedFor are considered. A reward is taken when it has no
	 * certificate yet and its achieved points equal the needed points.
	 */
	private static DataList<LoyaltyReward> getLoyaltyRewards(DataList<LoyaltyProgramAdjustment> loyaltyProgramAdjustments) {
		DataList<LoyaltyReward> loyaltyRewards = new DataList<>();
		loyaltyProgramAdjustments.forEach((lpa) -> {
			if (lpa.getIntendedFor() != null) {
				lpa.getLoyaltyRewards().getApplications().forEach((a) -> {
					LoyaltyReward loyaltyReward = a.getReward();
					if (loyaltyReward != null && loyaltyReward.getRewardCertificate() == null && loyaltyReward.getPointsAchieved() == loyaltyReward.getPointsNeeded()) {
						loyaltyRewards.push(loyaltyReward);
					}
				});
			}
		});
		return loyaltyRewards;
	}

	/**
	 * TRANSACTION is always requested once, and a second time when the payment request has no
	 * number. INVOICE_NUMBER is always requested. Rewards are added only when printing.
	 */
	private static DataList<IdentifierType> createIdentifierList4OrderCDO(ReceiptEDIConverter ediConverter, boolean isPrintReceipt, DataList<PromotionReward> promotionRewards, DataList<LoyaltyReward> loyaltyRewards, DataSet<ProcessingSlotStatusInformation> slotInformation, PaymentTransaction paymentRequest) {
		DataList<IdentifierType> idTypes = new DataList<>();
		idTypes.push(IdentifierType.TRANSACTION);
		if (paymentRequest == null || paymentRequest.getNr() == null) {
			idTypes.push(IdentifierType.TRANSACTION);
		}
		idTypes.push(IdentifierType.INVOICE_NUMBER);
		if (isPrintReceipt) {
			int promotionRewardCount = promotionRewards.size();
			for (int i = 0; i < promotionRewardCount; i++) {
				idTypes.push(IdentifierType.REWARD);
			}
			int loyaltyRewardCount = loyaltyRewards.size();
			for (int i = 0; i < loyaltyRewardCount; i++) {
				idTypes.push(IdentifierType.REWARD);
			}
		}
		return idTypes;
	}

	/**
	 * Either the needIds path resolves or rejects both holders through ReceiptIdsCallback, or IDs
	 * and item resources are loaded together for ReceiptAllCallback. ids is written in place at
	 * index 0, so it needs at least one slot.
	 */
	private Promise<List<EDIFormat>, ?> generateIncomeTransactionReceipt(ReceiptEDIConverter ediConverter, PromiseHolder<Void, Object> resultPromise, boolean isPrintReceipt, DateTime deliverDateTime, PromiseHolder<OrderEDIFormat, Object> orderEDIPromiseHolder, PaymentTarget targetObj, com.n4.framework.model.common.Money tenderedAmount, com.n4.framework.model.common.Money tipableAmount, com.n4.framework.model.common.Money changeAmount, PaymentInfo paymentInfo, IDORef<Device2, PrintingService> printingService, DataList<SalesVoucherAdjustment> giftCardReferences, PDORef<PaymentTransaction> paymentRequestRef, Quantity<UnitOfTime> attitude, DataList<PaymentOption> myOwnPaymentOptions, IncomeTransaction transaction, DateTime incomeDateTime, SalesVoucher salesVoucher, String[] ids, DataList<RewardIdentifier> virtualrewardIDs, boolean virtualRefundFlag) {
		com.n4.framework.model.common.Money paidAmount = com.n4.framework.model.common.Money.subtractFrom(tenderedAmount, tipableAmount);
		com.n4.framework.model.common.Money relatedInvoicesDueAmount = com.n4.framework.model.common.Money.addTo(transaction.getDueAmountOfRelatedInvoices(), transaction.getDue().getReflectedAmount());
		// True when change plus paid amount is less than the due amount of related invoices plus
		// this transaction's reflected due amount.
		boolean paidBelowInvoicesDue = com.n4.framework.model.common.Money.addTo(changeAmount, paidAmount).lessThan(relatedInvoicesDueAmount);
		boolean isVirtualRefundOrOfflineReceipt = 2 == this.paymentFlowType;
		boolean isChangePaymentFlow = false;
		// A virtual refund never takes this path, whatever the other conditions are.
		boolean needIds = (virtualRefundFlag == false) && (paidBelowInvoicesDue ||
			isVirtualRefundOrOfflineReceipt || ((m_isCheckoutPossible == false) && (transaction.getIsDefaultInvoice().booleanValue() == true)) || (6 == this.paymentFlowType));

		com.n4.framework.model.common.Money tipAmount = null;
		com.n4.framework.model.common.Money grossAmount = null;

		// Tip and gross come from the payment request data only for PAYPAD or DONNER with a loaded
		// request. Otherwise tipAmount takes tenderedAmount and grossAmount takes tipableAmount.
		if ((N4PaymentMethodType.PAYPAD == m_selectedPaymentMethod || (N4PaymentMethodType.DONNER == m_selectedPaymentMethod)) && (paymentRequestRef != null) && (paymentRequestRef.getObject() != null)) {

			PaymentRequestData requestData = paymentRequestRef.getObject().getPaymentRequestData();
			if (requestData != null) {
				tipAmount = requestData.getTipAmount();
				grossAmount = com.n4.framework.model.common.Money.addTo(tipAmount, requestData.getRequestedAmount());
			} else {
				tipAmount = tenderedAmount;
				grossAmount = tipableAmount;
			}
		} else {
			tipAmount = tenderedAmount;
			grossAmount = tipableAmount;
		}

		SalesVoucher alreadyPurchasedSV = null;
		if (needIds) {
			// When not printing, both holders are resolved with null so anything waiting on them
			// completes, and no IDs are generated.
			if (!isPrintReceipt) {
				resultPromise.resolve(null);
				orderEDIPromiseHolder.resolve(null);
				return Promise.success(null);
			}
			isChangePaymentFlow = (6 == this.paymentFlowType) && (refundPaymentInfoForChangePayment != null);
			DataList<IdentifierType> indetifierTypes = new DataList<>();
			// An existing payment request number is used as the first ID, so no TRANSACTION is
			// requested for it.
			if (paymentRequest != null && paymentRequest.getNr() != null) {
				ids[0] = paymentRequest.getNr().toString();
			} else {
				indetifierTypes.push(IdentifierType.TRANSACTION);
			}
			// Requests an extra transaction number only when the income transaction has none yet.
			if ((paidBelowInvoicesDue || isChangePaymentFlow) && (incomeTransaction.getNr() == null)) {
				indetifierTypes.push(IdentifierType.TRANSACTION);
			}
			// A change payment needs one more transaction number on top of the ones requested
			// above.
			if (isChangePaymentFlow) {
				indetifierTypes.push(IdentifierType.TRANSACTION);
			}
			// On failure both holders are rejected, so neither is left pending.
			return IDGenerator.createIDs(indetifierTypes).then(new ReceiptIdsCallback(this, paidBelowInvoicesDue, isChangePaymentFlow, ids, isVirtualRefundOrOfflineReceipt, resultPromise, orderEDIPromiseHolder, ediConverter, grossAmount, tipAmount, paymentInfo, deliverDateTime), (e) -> {
				resultPromise.reject(e);
				orderEDIPromiseHolder.reject(e);
				return e;
			});
		}
		PDORef salesChannelRef = incomeTransaction.getSalesChannel();
		// Whether an order is present decides both the identifier list builder and the source of
		// loyalty rewards.
		Order newOrder = (orderCDO != null) ? orderCDO.getPdo() : null;

		DataList<IncomeItem> incomeItems = incomeTransaction.getItems();

		DataList<LoyaltyReward> loyaltyRewards;
		if (newOrder != null) {
			loyaltyRewards = getLoyaltyRewards(newOrder.getLoyaltyProgramsAdjustments());
		} else {
			if (incomeTransaction.getPricingEvaluationData() != null) {
				loyaltyRewards = getLoyaltyRewards(incomeTransaction.getPricingEvaluationData().getLoyaltyProgramAdjustments());
			} else {
				loyaltyRewards = new DataList<>();
			}
		}

		DataList<IdentifierType> identifierTypes = null;
		if (newOrder != null) {
			identifierTypes = createIdentifierList4OrderCDO(ediConverter, isPrintReceipt, newOrder.getRewardInvitations(), loyaltyRewards, newOrder.getProcessingSlotStatus(), paymentRequest);
		} else {
			identifierTypes = createIdentifierList4IncomeTransaction(isPrintReceipt, earnedRewards, loyaltyRewards, incomeItems, incomeTransaction.getRelatedInvoices(), paymentRequest, merchantReceiptReqired);
		}
		// A gift card number is needed only for a virtual refund whose refund gift card cannot
		// track unique items.
		boolean createGiftCardNr = (virtualRefundFlag == true) ? !Boolean.TRUE.equals(this.getRefundGiftCard().getCanTrackUniqueItems()) : false;
		if (createGiftCardNr) {
			SalesVoucherPaymentAccountInfo paymentAccountInfo = (this.getPaymentAccountInfo() instanceof SalesVoucherPaymentAccountInfo) ? (SalesVoucherPaymentAccountInfo) this.getPaymentAccountInfo() : null;
			if (paymentAccountInfo != null && paymentAccountInfo.getSalesVoucher() != null) {
				alreadyPurchasedSV = (SalesVoucher) paymentAccountInfo.getSalesVoucher().getObject();
			}
			// SALES_VOUCHER is requested only when no voucher is already attached through the
			// payment account info.
			if (alreadyPurchasedSV == null) {
				identifierTypes.push(IdentifierType.SALES_VOUCHER);
			}
		}

		if ((paymentRequest != null) && (paymentRequest.getNr() != null)) {
			ids[0] = paymentRequest.getNr().toString();
		}
		// Identifiers and missing item resources are fetched in parallel. A failure of either
		// rejects both holders with the mapped error, while the original error is returned.
		return Promise.all(Arrays.asList(new Promise[]{IDGenerator.createIDs(identifierTypes), fetchResourcesFromResourceCacheForIncomeItems(incomeItems, registerData.resourceCache)})).then(new ReceiptAllCallback(this, ids, virtualrewardIDs, loyaltyRewards, resultPromise, salesChannelRef, ediConverter, grossAmount, tipAmount, targetObj, paymentInfo, myOwnPaymentOptions, deliverDateTime, giftCardReferences, changeAmount, salesVoucher, orderEDIPromiseHolder, isPrintReceipt, incomeItems, createGiftCardNr, alreadyPurchasedSV), (e) -> {
			Object e2 = Promise.emptyAllAnyFailureHandler().failure(e);
			resultPromise.reject(e2);
			orderEDIPromiseHolder.reject(e2);
			return e;
		});
	}
}
