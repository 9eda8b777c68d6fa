package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.N4Instance;
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.IndividualEntityEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.DiscountEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.LineItemEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderSlotEDIFormat;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsDispatch;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.VoucherRelatedIncomeItemAmounts;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.query.Group;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class ReceiptEDIConverter {

	private Map<String, Long> m_annotations = new HashMap<>();

	private final OrganizationFile m_orgFile;
	private OrganizationContact m_orgContact;

	private Money m_lineItemAmounts;
	private Order m_orderOfIncomeTransaction;


	private void fillSlotsWithMergedLineItems(OrderEDIFormat curInvoicToCreate, List<N4MergedLineItem> mergedLineItems) {

		// If the invoice gives no flag, this defaults to true, and slot totals are written with
		// setGrossAmount.
		boolean isGrossInvoice = (curInvoicToCreate.getInvoiceNetAmounts()!= null) ? curInvoicToCreate.getInvoiceNetAmounts(): true;

		DataList<OrderSlotEDIFormat> slots = curInvoicToCreate.getSlots();

		boolean isEscrowInvoice = Boolean.TRUE.equals(curInvoicToCreate.getIsEscrowInvoice());

		// Looks up a line item by ID among the merged roots and their merged children, in a linear
		// scan. Returns null when no item matches.
		Function<PDORef<LineItem>, LineItemCDO> lineItemsGetter = (PDORef<LineItem> lineItemRef) -> {
			String lineItemId = lineItemRef.getID();
			for (N4MergedLineItem n4MergedLineItem : mergedLineItems) {
				LineItemCDO itemRef = n4MergedLineItem.getLineItem();
				if (lineItemId.equals(itemRef.getPdo().getID())) {
					return itemRef;
				}
				if (n4MergedLineItem.getMergedLineItems() != null) {
					for (LineItemCDO itemMergedRef : n4MergedLineItem.getMergedLineItems()) {
						if (lineItemId.equals(itemMergedRef.getPdo().getID())) {
							return itemMergedRef;
						}
					}
				}
			}
			return null;
		};

		// find OTC items
		Set<String> itemsWithoutDispatchOption = new HashSet<>();
		// some items has delivery options
		List<Group<N4MergedLineItem>> groupedByDispatch = null;
		for (N4MergedLineItem n4MergedLineItem : mergedLineItems) {
			LineItem lineItem = n4MergedLineItem.getLineItem().getPdo();
			itemsWithoutDispatchOption.add(lineItem.getID());
			if (lineItem.getDelivery()!= null) {
				if (groupedByDispatch == null) {
					groupedByDispatch = new ArrayList<>();
				}
				addItemForDispatch(n4MergedLineItem, false, groupedByDispatch);
			} else {
				if (lineItem.getPickup() != null) {
					if (groupedByDispatch == null) {
						groupedByDispatch = new ArrayList<>();
					}
					addItemForDispatch(n4MergedLineItem, true, groupedByDispatch);
				}
			}
		}


		// Only this path leaves out cancelled line items; the slot paths below add items whatever
		// their status.
		if (groupedByDispatch == null || groupedByDispatch.isEmpty()) {
			mergedLineItems.forEach( n4MergedLineItem -> {
					LineItem lineItem = n4MergedLineItem.getLineItem().getPdo();
					if (! (JobStatusType.CANCELLED == StatusHelper.toStatusType(lineItem.getStatus())) ){
						fillWithRootAndDepending(curInvoicToCreate.getLineItems(), n4MergedLineItem, lineItemsGetter, isEscrowInvoice);
					}
				});
			return;
		}

		// fill slots
		groupedByDispatch.forEach(items -> {
			GoodsDispatch dispatch = (GoodsDispatch) items.getGroupValue();
			if (dispatch!= null) {
				OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
				if (dispatch instanceof GoodsDelivery) {
					curSlot.setSalesType(SalesType.DELIVERY);
					GoodsDelivery delivery = (GoodsDelivery) dispatch;
					if (delivery.getDeliveryAddress() != null) {
						curSlot.setDeliveryAddress(getAddressEDI(delivery.getDeliveryAddress()));
					}
					if (delivery.getDeliveryContact() != null) {
						curSlot.setContact(getEntityEDI(delivery.getDeliveryContact()));
					}
					curSlot.setTimeRange(delivery.getDeliveryTimeRange());
				} else if (dispatch instanceof GoodsPickup){
					curSlot.setSalesType(SalesType.PICKUP);
					GoodsPickup goodsPickup = (GoodsPickup) dispatch;
					if (goodsPickup.getPickupLocation() != null) {
						curSlot.setDeliveryAddress(new AddressEDIFormat(goodsPickup.getPickupLocation().getAddress()));
					}
					if (goodsPickup.getCollector() != null) {
						// The cast needs getEntityEDI to return an IndividualEntityEDIFormat for a
						// collector; any other subtype throws ClassCastException.
						curSlot.setCollector((IndividualEntityEDIFormat) getEntityEDI(goodsPickup.getCollector()));
					}
					if (goodsPickup.getPickupTimeRange() != null) {
						curSlot.setTimeRange(goodsPickup.getPickupTimeRange());
					} else {
						// A pickup without a time range gets a zero-minute span starting at the
						// invoice date. The invoice date must therefore already be set on
						// curInvoicToCreate.
						TimeSpan timeSpan= new TimeSpan();
						timeSpan.setStart(curInvoicToCreate.getInvoiceDate());
						timeSpan.setDuration(new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromLong(0)));
						curSlot.setTimeRange(timeSpan);
					}
				}

				// The running total is parked and cleared so that whatever accumulates in
				// m_lineItemAmounts while this slot is filled belongs to this slot alone; the
				// saved value is added back afterwards, so the field ends as the sum over all
				// slots.
				Money beforeAmounts = m_lineItemAmounts;
				m_lineItemAmounts =null;

				items.getItems().forEach(item -> {
					itemsWithoutDispatchOption.remove(item.getLineItem().getPdo().getID());
					fillWithRootAndDepending(curSlot.getLineItems(), item, lineItemsGetter, isEscrowInvoice);
				});

				if( isGrossInvoice ) {
					curSlot.setGrossAmount(m_lineItemAmounts);
				} else {
					curSlot.setNetAmount(m_lineItemAmounts);
				}

				// Restores the total from before this slot plus this slot's share. addTo is fed
				// null totals throughout this class, so an empty slot or an empty earlier total is
				// tolerated.
				m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
				slots.push(curSlot);
			}
		});

		// Leftover IDs are items that no non-null dispatch group claimed. These include items
		// whose group value is null, and items with neither delivery nor pickup.
		if (!itemsWithoutDispatchOption.isEmpty()) {
			// A separate OTC slot is made only if at least one dispatch slot exists. Otherwise the
			// leftovers go straight into the invoice's own line items.
			if (slots.size() > 0) {
				OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
				curSlot.setSalesType(SalesType.OTC);
				TimeSpan timeSpan= new TimeSpan();
				timeSpan.setStart(curInvoicToCreate.getInvoiceDate());
				timeSpan.setDuration(new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromLong(0)));
				curSlot.setTimeRange(timeSpan);

				Money beforeAmounts = m_lineItemAmounts;
				m_lineItemAmounts =null;

				mergedLineItems.forEach(n4MergedLineItem -> {
					if (itemsWithoutDispatchOption.contains(n4MergedLineItem.getLineItem().getPdo().getID())) {
						fillWithRootAndDepending(curSlot.getLineItems(), n4MergedLineItem, lineItemsGetter, isEscrowInvoice);
					}
				});

				if( isGrossInvoice ) {
					curSlot.setGrossAmount(m_lineItemAmounts);
				} else {
					curSlot.setNetAmount(m_lineItemAmounts);
				}

				m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
				slots.push(curSlot);
			} else {
				mergedLineItems.forEach( n4MergedLineItem ->{
						if (itemsWithoutDispatchOption.contains(n4MergedLineItem.getLineItem().getPdo().getID())) {
							fillWithRootAndDepending(curInvoicToCreate.getLineItems(), n4MergedLineItem, lineItemsGetter, isEscrowInvoice);
						}
				});
			}
		}
	}

	private void fillSlotsWithIncomeItems(OrderEDIFormat curInvoicToCreate,
									DataSet<ProcessingSlotStatusInformation> dispatches,
									DataList<EarnedLineItemAmount> earnedAmounts, DataList<IncomeItem> incomeItems,
										Map<String, DiscountEDIFormat> discountForAutomaticVoucher){

		DataList<OrderSlotEDIFormat> slots = curInvoicToCreate.getSlots();
		boolean isGrossInvoice = (curInvoicToCreate.getInvoiceNetAmounts()!= null) ? curInvoicToCreate.getInvoiceNetAmounts(): true;

		Map<String, IncomeItem> rootItems = new HashMap<>();
		incomeItems.forEach(incomeItem -> rootItems.put( incomeItem.getID(), incomeItem) );

		if (dispatches == null || dispatches.size() <= 0) {
			incomeItems.forEach(rootItem ->
				fillWithRootAndDepending(curInvoicToCreate.getLineItems(), rootItem, rootItems, discountForAutomaticVoucher));
			return;
		}

		Map<String, IncomeItem> linkedWithLineItem = new HashMap<>();
		// Maps line item ID to its income item. If the earned amount points at an income item that
		// is not in this transaction, the value is null.
		earnedAmounts.forEach(item -> linkedWithLineItem.put( item.getLineItem().getID(), rootItems.get(item.getIncomeItem().getID())));

		Map<String, IncomeItem> withoutDispatchOption = new HashMap<>(rootItems);
		// some items has delivery options
		dispatches.forEach(dispatch -> {
			GoodsDispatch gDispatch = dispatch.getGoodsDispatch();
			if (gDispatch != null) {
				OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
				if (gDispatch instanceof GoodsDelivery) {
					curSlot.setSalesType(SalesType.DELIVERY);
					GoodsDelivery delivery = (GoodsDelivery) gDispatch;
					if (delivery.getDeliveryAddress() != null) {
						curSlot.setDeliveryAddress(getAddressEDI(delivery.getDeliveryAddress()));
					}
					curSlot.setTimeRange(delivery.getDeliveryTimeRange());
				} else if (gDispatch instanceof GoodsPickup){
					curSlot.setSalesType(SalesType.PICKUP);
					GoodsPickup pickup = (GoodsPickup) gDispatch;
					if (pickup.getPickupLocation() != null) {
						curSlot.setDeliveryAddress(new AddressEDIFormat(pickup.getPickupLocation().getAddress()));
					}
					curSlot.setTimeRange(pickup.getPickupTimeRange());
				}

				Money beforeAmounts = m_lineItemAmounts;
				m_lineItemAmounts = null;

				dispatch.getUnitItems().forEach(lineItemRef -> {
					// Removing the link means each line item is placed at most once, even if it
					// appears in several dispatches. Removing from withoutDispatchOption means an
					// income item shared by several line items goes only into the first slot that
					// reaches it.
					IncomeItem item = linkedWithLineItem.remove(lineItemRef.getLineItem().getID());
					if(item != null && withoutDispatchOption.remove(item.getID()) != null) {
						fillWithRootAndDepending(curSlot.getLineItems(), item, rootItems, discountForAutomaticVoucher);
					}
				});

				if( isGrossInvoice ) {
					curSlot.setGrossAmount(m_lineItemAmounts);
				} else {
					curSlot.setNetAmount(m_lineItemAmounts);
				}

				m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
				slots.push(curSlot);
			}
		});

		// The OTC slot is built only if some line-item link was left unclaimed by every dispatch.
		// Its content is every income item not yet placed, including income items that have no
		// line-item link at all.
		if (!linkedWithLineItem.isEmpty()) {
			if (slots.size() > 0) {
				OrderSlotEDIFormat curSlot = new OrderSlotEDIFormat();
				curSlot.setSalesType(SalesType.OTC);
				Money beforeAmounts = m_lineItemAmounts;
				m_lineItemAmounts =null;

				incomeItems.forEach(rootItem -> {
					if (withoutDispatchOption.containsKey(rootItem.getID())) {
						fillWithRootAndDepending(curSlot.getLineItems(), rootItem, rootItems, discountForAutomaticVoucher);
					}
				});

				if( isGrossInvoice ) {
					curSlot.setGrossAmount(m_lineItemAmounts);
				} else {
					curSlot.setNetAmount(m_lineItemAmounts);
				}
				m_lineItemAmounts = Money.addTo(m_lineItemAmounts,  beforeAmounts);
				slots.push(curSlot);
			} else {
				incomeItems.forEach( rootItem -> {
					if (withoutDispatchOption.containsKey(rootItem.getID())) {
						fillWithRootAndDepending(curInvoicToCreate.getLineItems(), rootItem, rootItems, discountForAutomaticVoucher);
					}
				});
			}
		}
	}


	private OrderEDIFormat generateOrderEDI(Order order, String invoiceNumber, OrderAddress invoiceAcceptor,
			DateTime invoiceDate, Money invoiceTotalAmount, Money invoiceTotalNetAmount,
			Money invoiceTotalTaxFreeAmount, DataMap<String, Money> foodGrossAmounts,
			DataMap<String, Money> foodNetAmounts,
			DataMap<String, Money> taxFreeAmounts, DataList<SalesVoucherAdjustment> appliedVouchers,
			ContactBase staffAccount) {

		// Annotations are per receipt; they are cleared so that nothing carries over from an
		// earlier conversion on this instance.
		m_annotations.clear();
		OrderEDIFormat invoiceEdiFormat = new OrderEDIFormat();

		invoiceEdiFormat.setRegisterSerialNumber(N4Instance.getInstance().getRuntimeConfig().getDeviceSerialID());

		// A missing invoice date falls back to the current time.
		invoiceEdiFormat.setInvoiceDate(invoiceDate!=null ? invoiceDate : new DateTime() );

		// An acceptor is written only for a real customer. An invoice acceptor snapshot, when
		// given, replaces the entity's address.
		if (UnknownCustomerSupplierSupport.isRealCustomer(order.getEntity())) {
			EntityEDIFormat entityEDI = getEntityEDI(order.getEntity());
			if(invoiceAcceptor!= null && invoiceAcceptor.getSnapshot()!= null) {
				entityEDI.setAddress(invoiceAcceptor.getSnapshot());
			}

			invoiceEdiFormat.setAcceptor(entityEDI);
		}
		invoiceEdiFormat.setInvoiceNumber(invoiceNumber);

		boolean fillBuyContact = true;
		if(staffAccount != null) {
			SupplierRole supRole = staffAccount.getSupplierRole();
			// An escrow supplier role on the staff account makes that account the originator. This
			// also skips the organisation contact and the sales channel.
			if (supRole != null && Boolean.TRUE.equals(supRole.getIsEscrowSupplier())) {
				fillByEscrowSupplierRoleContact(invoiceEdiFormat, staffAccount, invoiceEdiFormat.getPaymentOptions());
				invoiceEdiFormat.setOriginator(getOriginator(staffAccount,
															supRole.getTaxRegistrationNumber(),
															supRole.getGlobalLocationNumber()));

				fillBuyContact = false;
			}
		}

		if (fillBuyContact) {
			fillByOrgContact( invoiceEdiFormat);
			invoiceEdiFormat.setOriginator(getOriginator(m_orgContact,
															m_orgFile.getTaxRegistrationNumber(),
															m_orgFile.getSupplierGlobalLocationNumber()));
			PDORef<SalesChannel> channel = order.getSalesChannel();
			if(channel != null) {
				fillBySalesChannel(invoiceEdiFormat, channel.getObject());
				invoiceEdiFormat.setSalesChannel(N4CoreHelper.nameFromDataObject(channel));
			}
		}

		setRelatedResource((resourceName, type) -> invoiceEdiFormat.setRelatedResource(resourceName),
							order.getRecordedFor(), false);

		if(order.getResponsibleContact() != null) {
			invoiceEdiFormat.setWaiterName( N4CoreHelper.nameFromDataObject(order.getResponsibleContact()));
		}

		invoiceEdiFormat.setNetAmount(invoiceTotalNetAmount);
		invoiceEdiFormat.setTotalAmount(invoiceTotalAmount);

		fillTaxes(invoiceEdiFormat.getTaxes(), foodGrossAmounts, foodNetAmounts, taxFreeAmounts, appliedVouchers);

		// The tax-free amount is left unset when it is null or zero.
		if(Money.isNotZero(invoiceTotalTaxFreeAmount)) {
			invoiceEdiFormat.setTaxFreeAmount(invoiceTotalTaxFreeAmount);
		}
		invoiceEdiFormat.setInvoiceNetAmounts(order.getInvoiceNetAmounts());

		invoiceEdiFormat.setOrderNumber(order.getNumber());
		invoiceEdiFormat.setOrderDate(order.getOrderDate());

		return invoiceEdiFormat;
	}

	/**
	 * A depending item is never emitted on its own. It appears only right after its root, and only
	 * if it passes the visibility check. Depending IDs that are not in rootItems are dropped.
	 * Items without merge data are emitted as they are.
	 */
	private void fillWithRootAndDepending(DataList<LineItemEDIFormat> lineItems, IncomeItem rootItem,
			Map<String, IncomeItem> rootItems, Map<String, DiscountEDIFormat> discountForAutomaticVoucher) {
		MergedIncomeItemData mergeData = rootItem.getMergedItemData();
		if (mergeData != null) {
			if (mergeData.getDependsOn() == null) {
				lineItems.push(getLineItemEDI(rootItem, rootItems, discountForAutomaticVoucher));
				if (mergeData.getDependingItems().size() > 0) {
					mergeData.getDependingItems().forEach(itemID -> {
						IncomeItem dependingItem = rootItems.get(itemID);
						if (dependingItem != null && isDependingIncomeItemVisibleInReceipt(dependingItem, rootItem)) {
							lineItems.push(getLineItemEDI(dependingItem, rootItems, discountForAutomaticVoucher));
						}
					});
				}
			}
		} else {
			lineItems.push(getLineItemEDI(rootItem, rootItems, discountForAutomaticVoucher));
		}
	}

	/**
	 * Fills the two maps passed in and returns the summed tax-free amount, or null when there is
	 * none. Only the first tax on each item is considered.
	 */
	private Money getNetAmounts(IncomeTransaction incomeTransaction,
			DataMap<String, Money> foodNetAmountsByTax, DataMap<String, Money> taxFreeAmounts) {

		Money taxFreeSum = null;
		for (IncomeItem curItem : incomeTransaction.getItems()) {
			PDORef<Tax> findTaxDetailsForItem = curItem.getTaxes().getFirstValue();
			// items without a tax, or with this tax reference, count as tax-free
			String foodTaxRef = findTaxDetailsForItem != null ? findTaxDetailsForItem.getID() : "5e25d7ab2804fd027b4689ae";

			if ("5e25d7ab2804fd027b4689ae".equals(foodTaxRef)) {
				taxFreeSum = Money.addTo(curItem.getAmount(), taxFreeSum );
			} else {
				VoucherRelatedIncomeItemAmounts remaining = curItem.getVoucherRelatedAmounts();
				if (remaining != null) {
					// The part of an item paid by voucher is counted as tax-free. The remaining
					// net amount is added to its tax bucket only when both the remaining net and
					// the remaining gross amounts are present.
					if (remaining.getPaidByVoucherGrossAmount() != null) {
						taxFreeSum = Money.addTo(remaining.getPaidByVoucherGrossAmount(), taxFreeSum);
					}
					if (remaining.getRemainingNetAmount() != null && remaining.getRemainingGrossAmount() != null) {
						foodNetAmountsByTax.set(foodTaxRef, Money.addTo(remaining.getRemainingNetAmount(), foodNetAmountsByTax.get(foodTaxRef)));
					}
				} else {
					foodNetAmountsByTax.set(foodTaxRef, Money.addTo(curItem.getAmount(), foodNetAmountsByTax.get(foodTaxRef)));
				}
			}

			// Item and order discounts are summed per tax reference into taxFreeAmounts. Gross is
			// used for tax-inclusive items and net otherwise.
			MergedIncomeItemData mergeData = curItem.getMergedItemData();
			if (mergeData != null) {
				for (DiscountApplicationSnapshot curApplication : mergeData.getItemDiscounts()) {
					boolean isIncluding = curItem.getIncludingTax();
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					taxFreeAmounts.set(foodTaxRef, Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), taxFreeAmounts.get(foodTaxRef)));
				}

				for (DiscountApplicationSnapshot curApplication : mergeData.getOrderDiscounts()) {
					boolean isIncluding = curItem.getIncludingTax();
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					taxFreeAmounts.set(foodTaxRef, Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), taxFreeAmounts.get(foodTaxRef)));
				}
			}
		}
		return taxFreeSum;
	}

	private OrderEDIFormat generateOrderEDI(IncomeTransaction incomeTransaction, String invoiceNumber, OrderAddress invoiceAcceptor, DateTime invoiceDate) {
		m_annotations.clear();
		OrderEDIFormat result = new OrderEDIFormat();

		result.setRegisterSerialNumber(N4Instance.getInstance().getRuntimeConfig().getDeviceSerialID());
		// A missing invoice date falls back to the current time.
		result.setInvoiceDate(invoiceDate==null ? new DateTime() : invoiceDate);

		if (UnknownCustomerSupplierSupport.isRealCustomer(incomeTransaction.getEntity())) {
			EntityEDIFormat entityEDI = getEntityEDI(incomeTransaction.getEntity());
			if(invoiceAcceptor!= null && invoiceAcceptor.getSnapshot()!= null) {
				entityEDI.setAddress(invoiceAcceptor.getSnapshot());
			}

			result.setAcceptor(entityEDI);
		}
		result.setInvoiceNumber( invoiceNumber);

		result.setOriginator(getOriginator(m_orgContact,
				m_orgFile.getTaxRegistrationNumber(),
				m_orgFile.getSupplierGlobalLocationNumber()));
		fillByOrgContact( result);

		PDORef<SalesChannel> channel = incomeTransaction.getSalesChannel();
		if(channel != null) {
			fillBySalesChannel(result, channel.getObject());
			result.setSalesChannel(N4CoreHelper.nameFromDataObject(channel));
		}

		setRelatedResource((resourceName, type) -> result.setRelatedResource(resourceName),
				incomeTransaction.getRecordedFor(), false);

		if(incomeTransaction.getStaffAccount() != null) {
			result.setWaiterName( N4CoreHelper.nameFromDataObject(incomeTransaction.getStaffAccount()));
		}

		result.setNetAmount(incomeTransaction.getTotalNetAmount());
		result.setTotalAmount(incomeTransaction.getTotalGrossAmount());

		// Order and item discounts over all items are added into one receipt-level discount. Each
		// uses gross or net according to the item's tax-inclusion flag, and the result stays null
		// if there are none.
		Money totalDiscounts = null;

		for (IncomeItem curItem : incomeTransaction.getItems()) {
			MergedIncomeItemData mergeData = curItem.getMergedItemData();
			if (mergeData != null) {
				boolean isIncluding = curItem.getIncludingTax();
				for (DiscountApplicationSnapshot curApplication : mergeData.getOrderDiscounts()) {
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					totalDiscounts = Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), totalDiscounts);
				}

				for (DiscountApplicationSnapshot curApplication : mergeData.getItemDiscounts()) {
					PriceAdjustmentAmount curAmount = curApplication.getAmount();
					totalDiscounts = Money.addTo( isIncluding ? curAmount.getGrossAmount(): curAmount.getNetAmount(), totalDiscounts);
				}
			}
		}

		result.setDiscount(totalDiscounts);

		DataMap<String, Money> foodNetAmountsByTax = new DataMap<>();
		DataMap<String, Money> taxFreeAmounts = new DataMap<>();
		// This always runs, because taxFreeSum and taxFreeAmounts come only from here. The
		// computed per-tax net map is used only when the transaction has no taxed net amounts of
		// its own.
		Money taxFreeSum = getNetAmounts(incomeTransaction, foodNetAmountsByTax, taxFreeAmounts);

		DataList<SalesVoucherAdjustment> appliedVouchers;
		if (incomeTransaction.getPricingEvaluationData() != null) {
			appliedVouchers = incomeTransaction.getPricingEvaluationData().getAppliedSalesVouchers();
		}
		else {
			// With no pricing evaluation data, an empty voucher list is passed so that fillTaxes
			// gets no null.
			appliedVouchers = new DataList<>();
		}

		fillTaxes( result.getTaxes(),
					incomeTransaction.getTaxAmounts(),
					incomeTransaction.getTaxedNetAmounts().size() > 0 ? incomeTransaction.getTaxedNetAmounts(): foodNetAmountsByTax,
					taxFreeAmounts,
					appliedVouchers);

		if(Money.isNotZero(taxFreeSum)) {
			result.setTaxFreeAmount(taxFreeSum);
		}

		// Order number and date come from m_orderOfIncomeTransaction, which has to be set before
		// this call; otherwise they stay empty.
		if (m_orderOfIncomeTransaction!= null) {
			result.setOrderNumber(m_orderOfIncomeTransaction.getNumber());
			result.setOrderDate(m_orderOfIncomeTransaction.getOrderDate());
		}

		if(incomeTransaction.getAlternativePayer()!= null){
			result.setAlternativePayer(getEntityEDI(incomeTransaction.getAlternativePayer()));
		}

		return result;
	}
}
