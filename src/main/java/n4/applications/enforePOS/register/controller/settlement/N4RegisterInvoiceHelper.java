/*
 * Static helpers that build an order's default invoice from the quantities not yet invoiced and
 * collect the order's income transactions. createOrUpdateDefaultIncomeTransactions decides the
 * path. If the order already references income, handleOrderWithIncomeTransactions fetches the
 * transactions, finds the default invoice and filters to planned ones; otherwise a new invoice is
 * attempted. createOrUpdateDefaultInvoice gets the remaining quantities from
 * createFulfillmentUnitItemListForRemaining, which relies on getNoneInvoicedQuantity. It then
 * changes the existing invoice and syncs its pricing through updateDataFromOrderAtDefaultInvoice,
 * or issues a tentative invoice seeded with the order's pricing. All changes run as commands
 * through CommandExecutor and are returned as promises.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.InvoiceAmountItem;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.register.controller.N4RegisterHelper;

public class N4RegisterInvoiceHelper {

	
	public static final boolean isMultiOrderIncomeTransaction(IncomeTransaction incomeTransaction) {
		
		// A transaction without a recorded time counts as multi-order without its references being
		// inspected.
		if (incomeTransaction.getRecordedAt() == null) {
			
			return true;
		}
		
		int orderReferenceCount = 0;
		
		DataList<Reference> references = incomeTransaction.getReferences();
		
		for (Reference reference : references) {
			
			if (reference.getKey() == ReferenceKey.SALES_ORDER) {
				
				++orderReferenceCount;
				
				// Returns as soon as a second SALES_ORDER reference is seen. For example,
				// references [SALES_ORDER, INCOME, SALES_ORDER] return true at the third element,
				// and a single sales order reference returns false.
				if (orderReferenceCount > 1) {
					
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the part of a line item still to be invoiced, or null when the item is null,
	 * cancelled or fully invoiced. For example, quantity 5 with 2 invoiced gives 3, no invoiced
	 * quantity gives the full 5, and 5 invoiced gives null.
	 */
	public static Quantity<UnitOfMeasure> getNoneInvoicedQuantity(LineItem lineItem) {
		
		if (lineItem == null || JobsHelper.isCancelled(lineItem)) {
			
			return null;
		}
		
		Quantity invoicedQuantity = lineItem.getInvoicedQuantity();
		Quantity<?> lineItemQuantity = lineItem.getQuantity();
		
		if (invoicedQuantity == null || invoicedQuantity.lessThan(lineItemQuantity)) {
			
			return (invoicedQuantity != null) ? (Quantity<UnitOfMeasure>) lineItemQuantity.subtract(invoicedQuantity) : (Quantity<UnitOfMeasure>) lineItemQuantity;
		}
		
		return null;
	}
	
	/**
	 * For each earned amount, adds its quantity to the fulfillment entry with the same line item
	 * ID, or appends a new entry when none matches. For example, a list [A:2] merged with earned
	 * [A:3, B:1] becomes [A:5, B:1]. A matching entry must already have a non-null fulfilled
	 * quantity.
	 */
	public static final void updateFulfillmentDataListFromEarnedLineItemAmounts(DataList<FulfillmentUnitItem> fulfillmentList, DataList<EarnedLineItemAmount> earnedLineItemAmountList) {
		
		for (EarnedLineItemAmount earnedLineItemAmount : earnedLineItemAmountList) {
			
			String earnedLineReferenceId = earnedLineItemAmount.getLineItem().getID();
			
			boolean found = false;
			
			for (FulfillmentUnitItem fulfillmentUnitItem : fulfillmentList) {
				
				String lineReferenceId = fulfillmentUnitItem.getLineItem().getID();
				
				if (StringHelper.equals(earnedLineReferenceId, lineReferenceId)) {
					
					Quantity orderQuantity = earnedLineItemAmount.getQuantity();
					
					fulfillmentUnitItem.setFulfilledQuantity(fulfillmentUnitItem.getFulfilledQuantity().add(orderQuantity));
					found = true;
					
					// Only the first entry with a matching ID receives the quantity.
					break;
				}
			}
			
			if (!found) {
				
				FulfillmentUnitItem fulfillmentUnitItem = new FulfillmentUnitItem();
				
				fulfillmentUnitItem.setLineItem(earnedLineItemAmount.getLineItem());
				fulfillmentUnitItem.setFulfilledQuantity(earnedLineItemAmount.getQuantity());
				
				fulfillmentList.push(fulfillmentUnitItem);
			}
		}
	}
	
	/**
	 * Builds the fulfillment list for everything not yet invoiced on the order, then merges in the
	 * quantities already on incomeTransaction; returns null when nothing remains. lineItemListList
	 * is an optional output: when null, supplier grouping is off and every remaining item goes
	 * into the returned list.
	 */
	public static final DataList<FulfillmentUnitItem> createFulfillmentUnitItemListForRemaining(OrderCDO orderCDO, IncomeTransaction incomeTransaction, List<List<LineItemCDO>> lineItemListList) {
		
		DataList<FulfillmentUnitItem> fulfillmentList = new DataList<FulfillmentUnitItem>();
		
		Map<String, List<LineItemCDO>> map = null;

		//Add the remaining line items
		Iterable<LineItemCDO> rootLineItems = orderCDO.getRootLineItems();
		
		for (LineItemCDO rootLineItem : rootLineItems) {
			
			LineItem lineItem = rootLineItem.getPdo();
			
			Quantity<UnitOfMeasure> remainingQuantity = getNoneInvoicedQuantity(lineItem);
			
			if (remainingQuantity != null) {
				
				// Forcing supplierInfo to null when there is no output list keeps map null, so the
				// grouping block below never touches a null lineItemListList.
				EscrowSupplierInfo supplierInfo = (lineItemListList != null) ? lineItem.getEscrowSupplierInfo() : null;
				
				//Line items of suppliers requiring a separate invoice are grouped by supplier
				if (supplierInfo != null && Boolean.TRUE.equals(supplierInfo.getSeparateInvoiceRequired())) {
					
					if (map == null) {
						
						map = new HashMap<String, List<LineItemCDO>>();
					}
					
					// Groups are keyed by supplier ID, falling back to the supplier name when the
					// ID is empty, so suppliers without an ID but with the same name share one
					// group.
					String supplierRef = supplierInfo.getSupplierID();
					
					if (StringHelper.isEmpty(supplierRef)) {
						
						supplierRef = supplierInfo.getSupplierName();
					}
					
					List<LineItemCDO> supplierLineItems = map.get(supplierRef);
					
					if (supplierLineItems == null) {
						
						supplierLineItems = new ArrayList<LineItemCDO>();
						map.put(supplierRef, supplierLineItems);
					}
					
					// Only the root item is stored. Its options are expanded into fulfillment
					// items only if this group is later taken for this invoice.
					supplierLineItems.add(rootLineItem);
				}
				else {
					
					FulfillmentUnitItem fulfillmentUnitItem = new FulfillmentUnitItem(remainingQuantity, lineItem.getDOReference(false));
					
					fulfillmentList.push(fulfillmentUnitItem);
				
					// Option items are considered only when their root still has a remaining
					// quantity, and each is added only if it has one of its own.
					Iterable<LineItemCDO> optionLineItems = rootLineItem.getOptions();
					
					for (LineItemCDO optionLineItem : optionLineItems) {
						
						LineItem optionLineItemPdo = optionLineItem.getPdo();
						
						remainingQuantity = getNoneInvoicedQuantity(optionLineItemPdo);
						
						if (remainingQuantity != null) {
							
							FulfillmentUnitItem optionFulfillmentUnitItem = new FulfillmentUnitItem(remainingQuantity, optionLineItemPdo.getDOReference(false));
							
							fulfillmentList.push(optionFulfillmentUnitItem);
						}
					}
				}
			}
		}
		
		//Move the map to the lineItemListList
		if (map != null) {
			// When no ungrouped item remains, the first supplier group in HashMap iteration order
			// (not a fixed supplier) becomes this invoice's content and is removed from the map,
			// so the call still produces a list.
			if (fulfillmentList.size() == 0) {
				
				Iterator<Map.Entry<String, List<LineItemCDO>>> iterator = map.entrySet().iterator();
				
				Map.Entry<String, List<LineItemCDO>> entry = iterator.next();
				
				for (LineItemCDO rootLineItem : entry.getValue()) {
					
					LineItem lineItem = rootLineItem.getPdo();
					
					// Root items in the map were grouped only with a non-null remaining quantity,
					// so no null check is needed here.
					Quantity<UnitOfMeasure> remainingQuantity = getNoneInvoicedQuantity(lineItem);
					
					FulfillmentUnitItem fulfillmentUnitItem = new FulfillmentUnitItem(remainingQuantity, lineItem.getDOReference(false));
					
					fulfillmentList.push(fulfillmentUnitItem);

					Iterable<LineItemCDO> optionLineItems = rootLineItem.getOptions();
					
					for (LineItemCDO optionLineItem : optionLineItems) {
						
						LineItem optionLineItemPdo = optionLineItem.getPdo();
						
						remainingQuantity = getNoneInvoicedQuantity(optionLineItemPdo);
						
						if (remainingQuantity != null) {
							
							FulfillmentUnitItem optionFulfillmentUnitItem = new FulfillmentUnitItem(remainingQuantity, optionLineItemPdo.getDOReference(false));
							
							fulfillmentList.push(optionFulfillmentUnitItem);
						}
					}
				}
				
				map.remove(entry.getKey());
			}
			
			// If the only group was consumed above, an empty list is appended. This way the caller
			// receives at least one entry whenever grouping happened.
			if (map.isEmpty()) {
		
				lineItemListList.add(Collections.emptyList());
			}
			else {
				
				// Each remaining group becomes one list of root items left for further invoices.
				lineItemListList.addAll(map.values());
			}
		}
		
		// Checked before the existing invoice's quantities are merged, so an order with nothing
		// left to invoice yields null even when incomeTransaction has line items.
		if (fulfillmentList.size() == 0) {

			return null;
		}
		
		// Same merge as updateFulfillmentDataListFromEarnedLineItemAmounts, done inline. For
		// example, a remaining entry with fulfilled quantity 3 and an earned amount of 2 for the
		// same line item end at 5. Earned items without a remaining entry are appended as they
		// are.
		if (incomeTransaction != null) {

			DataList<EarnedLineItemAmount> earnedLineItemAmountList = incomeTransaction.getLineItemReferences();
		
			for (EarnedLineItemAmount earnedLineItemAmount : earnedLineItemAmountList) {
				
				String earnedLineReferenceId = earnedLineItemAmount.getLineItem().getID();
				
				boolean found = false;
				
				for (FulfillmentUnitItem fulfillmentUnitItem : fulfillmentList) {
					
					String lineReferenceId = fulfillmentUnitItem.getLineItem().getID();
					
					if (StringHelper.equals(earnedLineReferenceId, lineReferenceId)) {
						
						Quantity orderQuantity = earnedLineItemAmount.getQuantity();
						
						fulfillmentUnitItem.setFulfilledQuantity(fulfillmentUnitItem.getFulfilledQuantity().add(orderQuantity));
						found = true;
						
						break;
					}
				}
				
				if (!found) {
					
					FulfillmentUnitItem fulfillmentUnitItem = new FulfillmentUnitItem();
					
					fulfillmentUnitItem.setLineItem(earnedLineItemAmount.getLineItem());
					fulfillmentUnitItem.setFulfilledQuantity(earnedLineItemAmount.getQuantity());
					
					fulfillmentList.push(fulfillmentUnitItem);
				}
			}
		}
		
		return fulfillmentList;
	}
	
	/**
	 * Aligns an existing default invoice with its order: payer, primary manual discount, coupons,
	 * rewards, sales vouchers and the price rule selections. Only differing values produce
	 * commands, and all of them are collected in one batch.
	 */
	public static final Promise<IncomeTransaction, ?> updateDataFromOrderAtDefaultInvoice(OrderCDO orderCDO, IncomeTransaction incomeTransaction, boolean evaluate) {

		Order order = orderCDO.getPdo();
		EntityRef orderPayer = order.getEntity();
		
		CommandBatch commandBatch = new CommandBatch(incomeTransaction);

		// A payer change also clears any invoice address on the transaction in the same batch.
		if (!ContactsHelper.isSameEntityContact(orderPayer, incomeTransaction.getEntity(), incomeTransaction.getRepresentative())) {
			
			commandBatch.addCommand(incomeTransaction.getSetEntityRefCommand(orderPayer));
			
			if (incomeTransaction.getInvoiceAddress() != null) {
				
				commandBatch.addCommand(incomeTransaction.getSetInvoiceAddressCommand(null));
			}
		}
		
		PricingEvaluationData pricingData = incomeTransaction.getPricingEvaluationData();
		
		Discount orderDiscount = order.getPrimaryDiscount();
		// With no pricing data on the invoice, each list comparison below is made against an empty
		// list. An order with no coupons therefore adds no coupon command, while an order with
		// coupons does.
		Discount incomeDiscount = (pricingData != null) ? pricingData.getPrimaryDiscount() : null;
		
		ManualPriceAdjustment orderAdjustment = (orderDiscount != null) ? orderDiscount.getManualValue() : null;
		ManualPriceAdjustment incomeAdjustment = (incomeDiscount != null) ? incomeDiscount.getManualValue() : null;
		
		if (!CompareHelper.strictOrLooseEquals(orderAdjustment, incomeAdjustment, true)) {
			
			commandBatch.addCommand(incomeTransaction.getSetManualDiscountCommand(DiscountType.PRIMARY, orderAdjustment));
		}
		
		if (!N4RegisterHelper.hasTheSameReferences(order.getUserSelectedCoupons(), (pricingData != null) ? pricingData.getUserSelectedCoupons() : new DataList<>())) {
			
			commandBatch.addCommand(incomeTransaction.getSetUserSelectedCouponsCommand(order.getUserSelectedCoupons()));
		}

		if (!N4RegisterHelper.hasTheSameReferences(order.getUserSelectedRewards(), (pricingData != null) ? pricingData.getUserSelectedRewards() : new DataList<>())) {
			
			commandBatch.addCommand(incomeTransaction.getSetUserSelectedRewardsCommand(order.getUserSelectedRewards()));
		}

		if (!N4RegisterHelper.hasTheSameReferences(order.getUserSelectedSalesVouchers(), (pricingData != null) ? pricingData.getUserSelectedSalesVouchers() : new DataList<PDORef<SalesVoucher>>())) {
			
			commandBatch.addCommand(incomeTransaction.getSetUserSelectedSalesVouchersCommand(order.getUserSelectedSalesVouchers()));
		}

		// Selected and deselected price rules are set together in one command when either list
		// differs.
		if (!N4RegisterHelper.hasTheSameReferences(order.getUserSelectedPriceRules(), (pricingData != null) ? pricingData.getUserSelectedPriceRules() : new DataList<>()) || 
			!N4RegisterHelper.hasTheSameReferences(order.getUserDeselectedPriceRules(), (pricingData != null) ? pricingData.getUserDeselectedPriceRules() : new DataList<>())) {
			
			commandBatch.addCommand(incomeTransaction.getChangeUserSelectedPriceRulesCommand(order.getUserSelectedPriceRules(), order.getUserDeselectedPriceRules()));
		}
		
		// isEmpty is tested before the reevaluate command is added, so reevaluation runs after any
		// changes in the same batch. It also runs alone when evaluate is true and nothing differs.
		if (!commandBatch.isEmpty() || evaluate) {

			commandBatch.addCommand(incomeTransaction.getReevaluateCommand());

			// Resolves with the same incomeTransaction instance, not with the batch result.
			return CommandExecutor.executeCommand(commandBatch).then(
				commandBatchResult -> {
					
					return incomeTransaction;
				}, 
				Promise.emptyFailureHandler()
			);
		}
		
		// Nothing differs and no evaluation was requested, so no command is executed.
		return Promise.when(incomeTransaction);
	}
	
	public static final Promise<IncomeTransaction, ?> createOrUpdateDefaultInvoice(OrderCDO orderCDO, IncomeTransaction incomeTransaction, boolean evaluate) {
		
		// Passing null disables supplier grouping, so all remaining items of the order go into
		// this one list.
		final DataList<FulfillmentUnitItem> fulfillmentList = createFulfillmentUnitItemListForRemaining(orderCDO, incomeTransaction, null);

		if (incomeTransaction != null) {
			
			if (fulfillmentList != null) {
				
				// The item change runs first and the pricing sync with its reevaluation is chained
				// after it, so reevaluation sees the new items.
				return CommandExecutor.executeCommand(orderCDO.getImmutablePdo().getChangeInvoiceCommand(incomeTransaction.getDOReference(false), fulfillmentList, new DataList<InvoiceAmountItem>())).then(
					commandBatchResult -> {
						
						return N4RegisterInvoiceHelper.updateDataFromOrderAtDefaultInvoice(orderCDO, incomeTransaction, evaluate).then(
							updatedIncomeTransaction -> {
								
								// Resolves with the caller's instance;
								// handleOrderWithIncomeTransactions relies on this identity to
								// tell an updated invoice from a new one.
								return incomeTransaction;
							},
							Promise.emptyFailureHandler()
						);
					}, 
					Promise.emptyFailureHandler()
				);
			}
			
			// With nothing left to invoice, only pricing is synced and the invoice's items stay
			// unchanged.
			return N4RegisterInvoiceHelper.updateDataFromOrderAtDefaultInvoice(orderCDO, incomeTransaction, evaluate);
		}
		else {
			
			if (fulfillmentList != null) {
				
				Order order = orderCDO.getImmutablePdo();
				
				// The new invoice's pricing is seeded from the order. The primary manual discount
				// is carried over only when its amount is not zero, and the price rules, coupons,
				// rewards and sales vouchers are carried over as lists.
				PricingEvaluationData pricingData = new PricingEvaluationData();
				
				Discount orderDiscount = order.getPrimaryDiscount();
				
				if (orderDiscount != null) {
					
					ManualPriceAdjustment orderAdjustment = orderDiscount.getManualValue();
					
					if (orderAdjustment != null && Money.isNotZero(orderAdjustment.getAmount())) {
						
						Discount incomeDiscount = new Discount(DiscountType.PRIMARY);
						
						incomeDiscount.setManualValue((ManualPriceAdjustment)orderAdjustment.copyObject());
						
						pricingData.setPrimaryDiscount(incomeDiscount);
					}
				}
				
				pricingData.getUserSelectedPriceRules().pushAll(order.getUserSelectedPriceRules());
				pricingData.getUserDeselectedPriceRules().pushAll(order.getUserDeselectedPriceRules());
				
				pricingData.getUserSelectedCoupons().pushAll(order.getUserSelectedCoupons());
				pricingData.getUserSelectedRewards().pushAll(order.getUserSelectedRewards());
				pricingData.getUserSelectedSalesVouchers().pushAll(order.getUserSelectedSalesVouchers());
				
				return CommandExecutor.executeCommand(order.getIssueTentativeInvoiceCommand(fulfillmentList, orderCDO.getPdo().getEntity(), new DataList<InvoiceAmountItem>(), null, null, null, null, null, null, new DataList<PDORef<SalesVoucher>>(), null, Boolean.FALSE, Boolean.TRUE, null, pricingData, null, null, null, null, null, null)).then(
					commandBatchResult -> {
				
						// The batch's primary result is the new transaction; it is handed to
						// orderCDO before the promise resolves with it.
						final IncomeTransaction anticipatedIncomeTransaction = commandBatchResult.primaryResult;
						
						orderCDO.anticipateIncomeTransaction(anticipatedIncomeTransaction);
						
						return anticipatedIncomeTransaction;
					}, 
					Promise.emptyFailureHandler()
				);
			}
		}
		
		// Reached only when there was no existing invoice and nothing remains to invoice.
		return Promise.when(null);
	}
	
	/**
	 * Fetches the order's income transactions, finds the default invoice by ID, creates or updates
	 * it, and returns the list with the default invoice last. With plannedOnly, only PLANNED
	 * transactions are kept.
	 */
	public static final Promise<List<IncomeTransaction>, ?> handleOrderWithIncomeTransactions(OrderCDO orderCDO, boolean plannedOnly, boolean evaluate) {
		
		return orderCDO.fetchIncomeTransactions().then(
			incomeTransactions -> {
				
				IncomeTransaction previousDefaultInvoice = null;
				
				// A mutable copy, because the default invoice may be appended or moved below.
				List<IncomeTransaction> incomeTransactionList = new ArrayList<IncomeTransaction>(incomeTransactions);
				
				PDORef<IncomeTransaction> defaultInvoiceRef = orderCDO.getPdo().getDefaultInvoice();
				
				if (defaultInvoiceRef != null) {
					
					for (IncomeTransaction incomeTransaction : incomeTransactionList) {
						
						if (StringHelper.equals(defaultInvoiceRef.getID(), incomeTransaction.getID())) {
							
							previousDefaultInvoice = incomeTransaction; 
							
							break;
						}
					}
				}
				
				// A final copy is needed so the lambda below can capture it.
				final IncomeTransaction currentDefaultInvoice = previousDefaultInvoice;
				
				return createOrUpdateDefaultInvoice(orderCDO, currentDefaultInvoice, evaluate).then(
					defaultInvoice -> {
						
						if (defaultInvoice != null) {
							
							// An existing invoice comes back as the same instance, so a different
							// instance can only be a newly issued one, which is appended.
							if (defaultInvoice != currentDefaultInvoice) {
								
								incomeTransactionList.add(defaultInvoice);
							}
							else if (currentDefaultInvoice != null && StringHelper.equals(defaultInvoice.getID(), currentDefaultInvoice.getID())) {
								
								//Move the default invoice to the end of the list
								incomeTransactionList.remove(currentDefaultInvoice);
								incomeTransactionList.add(defaultInvoice);
							}
						}
						
						List<IncomeTransaction> incomeTransactionsResult = new ArrayList<IncomeTransaction>();
						
						for (IncomeTransaction incomeTransaction : incomeTransactionList) {
							
							if (!plannedOnly) {
								
								incomeTransactionsResult.add(incomeTransaction);
							}
							else {
								
								// Transactions whose status maps to anything other than PLANNED
								// are dropped when plannedOnly is set.
								TransactionProcessingStatusType transactionProcessingStatusType = StatusHelper.toStatusType(incomeTransaction.getStatus());
								
								if (transactionProcessingStatusType != TransactionProcessingStatusType.CANCELLED) {
									
									if (transactionProcessingStatusType == TransactionProcessingStatusType.PLANNED) {
											
										incomeTransactionsResult.add(incomeTransaction);
									}
								}
							}
						}
						
						return incomeTransactionsResult;
					}, 
					Promise.emptyFailureHandler()
				);
			}, 
			Promise.emptyFailureHandler()
		);
	}
	
	/**
	 * Scans the order's references for INCOME keys and returns on the first one found. With
	 * excludeDefaultIncome, a reference matching the default invoice is skipped, so true then
	 * means some other income transaction exists.
	 */
	public static boolean hasOrderIncomeTransactions(OrderCDO orderCDO, boolean excludeDefaultIncome) {
		
		Order order = orderCDO.getPdo();
		
		DataList<Reference> references = order.getReferences();
		
		PDORef<IncomeTransaction> defaultInvoiceRef = excludeDefaultIncome ? order.getDefaultInvoice() : null;
		
		for (Reference reference : references) {
			
			if (reference.getKey() == ReferenceKey.INCOME) {
				
				if (excludeDefaultIncome) {
					
					if (CompareHelper.looseEqualsDOOrRef(defaultInvoiceRef, reference.getRef())) {
						
						continue;
					}
				}
				
				return true;
			}
		}
		
		return false;
	}
	
	public static final Promise<List<IncomeTransaction>, ?> createOrUpdateDefaultIncomeTransactions(OrderCDO orderCDO, boolean evaluate) {
		
		// Any income reference, including the default invoice itself, sends the order down the
		// fetch path with only planned transactions returned.
		if (N4RegisterInvoiceHelper.hasOrderIncomeTransactions(orderCDO, false)) {
			
			return N4RegisterInvoiceHelper.handleOrderWithIncomeTransactions(orderCDO, true, evaluate);
		}
		
		return createOrUpdateDefaultInvoice(orderCDO, null, evaluate).then(
			defaultInvoice -> {
				
				if (defaultInvoice == null) {
					
					// Empty when the order has nothing left to invoice; otherwise a single-element
					// list holding the new invoice.
					return Collections.emptyList();
				}
				
				return Collections.singletonList(defaultInvoice);
			}, 
			Promise.emptyFailureHandler()
		);
	}
}
