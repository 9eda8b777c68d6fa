package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.AssemblySlipLineItemSubGroupEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.BaseAssemblySlipLineItemGroupEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.LineItemEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.orderassemblyslip.LineItemGroupEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaidTransactionEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaidTransactionTypeEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.datainterchangeformat.resources.TimeBasedResourceEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsDispatch;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds EDI format objects for payments, assembly slips and order invoices.
 */
public class ReceiptEDIConverter {
	private Money m_lineItemAmounts;
	private Money m_lineItemDiscounts;
	private Map<String, List<LineItemCDO>> m_assemblyItemsList;
	private PaymentDataEDIFormat generatePaymentDataEDI() {
		PaymentDataEDIFormat paymentData = new PaymentDataEDIFormat();
		fillByOrgContact(paymentData);
		return paymentData;
	}
	/**
	 * The order date is the time the slip is built, not a date taken from the order.
	 */
	private static OrderAssemblySlipEDIFormat generateAssemblySlipEDI(Order order, String resourceSuffix) {
		OrderAssemblySlipEDIFormat orderAssemblySlip = new OrderAssemblySlipEDIFormat();
		orderAssemblySlip.setOrderDate(new DateTime());
		orderAssemblySlip.setOrderNumber(order.getNumber());
		if (order.getResponsibleContact() != null)
			orderAssemblySlip.setInfo(N4CoreHelper.nameFromDataObject(order.getResponsibleContact()));
		setRelatedResource((name, classType) -> {
			TimeBasedResourceEDIFormat resource = new TimeBasedResourceEDIFormat();
			// Example: a resource "Bar" with suffix "2" becomes "Bar - 2".
			resource.setName(resourceSuffix != null ? name + " - " + resourceSuffix : name);
			resource.setClassType(classType);
			orderAssemblySlip.setRelatedResource(resource);
		}, order.getRecordedFor(), true);
		// without a recorded resource the suffix alone names the resource
		if (orderAssemblySlip.getRelatedResource() == null && resourceSuffix != null) {
			TimeBasedResourceEDIFormat resource = new TimeBasedResourceEDIFormat();
			resource.setName(resourceSuffix);
			resource.setClassType(ResourceClassType.RESOURCE);
			orderAssemblySlip.setRelatedResource(resource);
		}
		// Placeholder customers leave the customer name empty.
		if (UnknownCustomerSupplierSupport.isRealCustomer(order.getEntity()))
			orderAssemblySlip.setCustomerName(N4CoreHelper.nameFromDataObject(order.getEntity()));
		return orderAssemblySlip;
	}
	/**
	 * Only the header fields are carried over. Place, groups, sales type and dispatch details are
	 * left for each slip to set.
	 */
	private static OrderAssemblySlipEDIFormat copyAssemblySlipEDI(OrderAssemblySlipEDIFormat orderAssemblySlip) {
		OrderAssemblySlipEDIFormat copy = new OrderAssemblySlipEDIFormat();
		copy.setOrderDate(orderAssemblySlip.getOrderDate());
		copy.setOrderNumber(orderAssemblySlip.getOrderNumber());
		copy.setInfo(orderAssemblySlip.getInfo());
		copy.setRelatedResource(orderAssemblySlip.getRelatedResource());
		copy.setCustomerName(orderAssemblySlip.getCustomerName());
		return copy;
	}
	/**
	 * The depends-on ID is set only when the item depends on another.
	 */
	private static LineItemEDIFormat generateAssemblyLineItem(LineItem lineItem) {
		LineItemEDIFormat orderAssemblyLineItem = new LineItemEDIFormat();
		orderAssemblyLineItem.setName(lineItem.getName());
		orderAssemblyLineItem.setOrderItemID(lineItem.getID());
		orderAssemblyLineItem.setQuantity(lineItem.getQuantity());
		orderAssemblyLineItem.setSpecialInstructions(lineItem.getSpecialInstructions());
		if (lineItem.getDependsOn() != null)
			orderAssemblyLineItem.setDependsOnID(lineItem.getDependsOn().getID());
		orderAssemblyLineItem.setLot(getLotEDI(lineItem.getLot()));
		return orderAssemblyLineItem;
	}
	/**
	 * Each item is followed by its options, in order.
	 */
	private static LineItemGroupEDIFormat generateAssemblySlipGroup(List<LineItemCDO> items) {
		LineItemGroupEDIFormat group = new LineItemGroupEDIFormat();
		DataList<LineItemEDIFormat> lineItems = group.getLineItems();
		items.forEach(item -> {
			lineItems.push(generateAssemblyLineItem(item.getPdo()));
			item.getOptions().forEach(option -> {
				// Options without a default quantity are always printed.
				Quantity defaultOptionQuantity = option.getDefaultOptionQuantity();
				if (defaultOptionQuantity != null) {
					Quantity parentQuantity = item.getQuantity();
					// for several pieces of the parent item the default option quantity is scaled accordingly
					Quantity expectedQuantity = parentQuantity != null
							&& parentQuantity.getUnit() instanceof UnitOfQuantity
							&& parentQuantity.getValue().greaterThan(FixedPoint6.fromInt(1))
							? new Quantity<>(UnitOfQuantity.PIECES,
									defaultOptionQuantity.getValue().multiply(parentQuantity.getValue()))
							: defaultOptionQuantity;
					// options left at their default quantity are not printed
					if (expectedQuantity.compareTo(option.getQuantity()) == 0)
						return;
				}
				lineItems.push(generateAssemblyLineItem(option.getPdo()));
			});
		});
		return group;
	}
	/**
	 * Output order is the slots in the given order, skipping empty ones. Within a slot, the line
	 * item groups follow in the given order, then the slot's items that have no listed group. Last
	 * comes one unnamed group of the items whose slot is unset or not listed. With no slots, line
	 * item groups play that role. With neither, all items form one unnamed group. Empty items push
	 * nothing.
	 */
	private static void fillGroup(DataList<BaseAssemblySlipLineItemGroupEDIFormat> groups, List<LineItemCDO> items,
			DataList<PDORef<Category>> slots, DataList<PDORef<Category>> lineItemGroups) {
		List<LineItemCDO> ungrouped;
		if (slots.size() > 0) {
			ungrouped = new ArrayList<>();
			Map<Object, List<LineItemCDO>> itemsBySlot = new HashMap<>();
			for (int i = 0; i < slots.size(); i++)
				itemsBySlot.put(slots.get(i).getRef(), new ArrayList<>());
			Map<Object, List<LineItemCDO>> itemsByGroup;
			if (lineItemGroups.size() > 0) {
				itemsByGroup = new HashMap<>();
				for (int i = 0; i < lineItemGroups.size(); i++)
					itemsByGroup.put(lineItemGroups.get(i).getRef(), new ArrayList<>());
			} else
				itemsByGroup = null;
			items.forEach(item -> {
				PDORef<?> slot = item.getProcessingSlot();
				List<LineItemCDO> target = slot != null ? itemsBySlot.get(slot.getRef()) : null;
				(target != null ? target : ungrouped).add(item);
			});
			for (int i = 0; i < slots.size(); i++) {
				PDORef<Category> slot = slots.get(i);
				List<LineItemCDO> slotItems = itemsBySlot.get(slot.getRef());
				if (slotItems.isEmpty())
					continue;
				// Slot and group names are upper-cased with ASCII rules.
				String slotName = StringHelper.toUpperCaseAscii(N4CoreHelper.nameFromDataObject(slot));
				if (itemsByGroup == null) {
					LineItemGroupEDIFormat group = generateAssemblySlipGroup(slotItems);
					group.setName(slotName);
					groups.push(group);
					continue;
				}
				// The maps are reused for every slot, so the previous slot's items are cleared
				// first. Clearing is harmless because generateAssemblySlipGroup has already turned
				// those lists into EDI line items.
				itemsByGroup.values().forEach(List::clear);
				List<LineItemCDO> withoutGroup = null;
				for (LineItemCDO item : slotItems) {
					PDORef<?> lineItemGroup = item.getPdo().getLineItemGroup();
					List<LineItemCDO> target = lineItemGroup != null ? itemsByGroup.get(lineItemGroup.getRef()) : null;
					if (target == null) {
						if (withoutGroup == null)
							withoutGroup = new ArrayList<>();
						target = withoutGroup;
					}
					target.add(item);
				}
				if (withoutGroup != null && withoutGroup.size() == slotItems.size()) {
					// no item of this slot belongs to a line item group
					LineItemGroupEDIFormat group = generateAssemblySlipGroup(withoutGroup);
					group.setName(slotName);
					groups.push(group);
				} else {
					// At least one item has a listed group, so the slot becomes a wrapper with one
					// named sub group per non-empty line item group.
					AssemblySlipLineItemSubGroupEDIFormat slotGroup = new AssemblySlipLineItemSubGroupEDIFormat();
					slotGroup.setName(slotName);
					groups.push(slotGroup);
					for (PDORef<Category> lineItemGroup : lineItemGroups) {
						List<LineItemCDO> groupItems = itemsByGroup.get(lineItemGroup.getRef());
						if (!groupItems.isEmpty()) {
							LineItemGroupEDIFormat subGroup = generateAssemblySlipGroup(groupItems);
							subGroup.setName(StringHelper.toUpperCaseAscii(N4CoreHelper.nameFromDataObject(lineItemGroup)));
							slotGroup.getSubGroups().push(subGroup);
						}
					}
					// Items of this slot whose group is unset or not listed go last, as an unnamed
					// sub group.
					if (withoutGroup != null)
						slotGroup.getSubGroups().push(generateAssemblySlipGroup(withoutGroup));
				}
			}
		} else if (lineItemGroups.size() > 0) {
			ungrouped = new ArrayList<>();
			Map<Object, List<LineItemCDO>> itemsByGroup = new HashMap<>();
			for (int i = 0; i < lineItemGroups.size(); i++)
				itemsByGroup.put(lineItemGroups.get(i).getRef(), new ArrayList<>());
			items.forEach(item -> {
				PDORef<?> lineItemGroup = item.getPdo().getLineItemGroup();
				List<LineItemCDO> target = lineItemGroup != null ? itemsByGroup.get(lineItemGroup.getRef()) : null;
				(target != null ? target : ungrouped).add(item);
			});
			for (int i = 0; i < lineItemGroups.size(); i++) {
				PDORef<Category> lineItemGroup = lineItemGroups.get(i);
				List<LineItemCDO> groupItems = itemsByGroup.get(lineItemGroup.getRef());
				if (!groupItems.isEmpty()) {
					LineItemGroupEDIFormat group = generateAssemblySlipGroup(groupItems);
					group.setName(StringHelper.toUpperCaseAscii(N4CoreHelper.nameFromDataObject(lineItemGroup)));
					groups.push(group);
				}
			}
		} else
			ungrouped = new ArrayList<>(items);
		if (!ungrouped.isEmpty())
			groups.push(generateAssemblySlipGroup(ungrouped));
	}
	/**
	 * of must not be empty, since the first item's assembly location names the place for every
	 * slip built here. All slips share the one place object.
	 */
	private static void fillAssemblies(List<OrderAssemblySlipEDIFormat> assemblies,
			List<LineItemCDO> of, OrderAssemblySlipEDIFormat orderAssemblySlip,
			DataList<PDORef<Category>> categories, DataList<PDORef<Category>> lineItemGroupCategories) {
		PDORef<AssemblyLocation> assemblyLocation = of.get(0).getPdo().getAssemblyLocation();
		PlaceEDIFormat place = new PlaceEDIFormat();
		place.setName(N4CoreHelper.nameFromDataObject(assemblyLocation));
		// Keys are pickups and deliveries. A key that compares equal to one already registered
		// (comparePickup or compareDelivery returns 0) gets that key's list, not a new one. Line
		// items for the same pickup or delivery therefore land on one slip even when the objects
		// differ.
		Map<GoodsDispatch, List<LineItemCDO>> items = new HashMap<>();
		of.stream().filter(mLineItem -> mLineItem.getPdo().getPickup() != null)
				.map(mLineItem -> mLineItem.getPdo().getPickup()).distinct().forEach(key -> {
					items.put(key,
							items.entrySet().stream().filter(
									isK -> isK.getKey() instanceof GoodsPickup
											&& OrderCDO.comparePickup(key, (GoodsPickup) isK.getKey()) == 0)
									.map(isM -> isM.getValue()).findAny()
									.orElse(new ArrayList<>()));
				});
		of.stream().filter(mLineItem -> mLineItem.getPdo().getDelivery() != null)
				.map(mLineItem -> mLineItem.getPdo().getDelivery()).distinct().forEach(key -> {
					items.put(key,
							items.entrySet().stream().filter(
									isK -> isK.getKey() instanceof GoodsDelivery
											&& OrderCDO.compareDelivery(key, (GoodsDelivery) isK.getKey()) == 0)
									.map(isM -> isM.getValue()).findAny()
									.orElse(new ArrayList<>()));
				});
		List<LineItemCDO> withoutDeliveryAndPickup = new ArrayList<>();
		of.forEach(entry -> {
			LineItem fromPDO = entry.getPdo();
			// When an item has both, the delivery wins over the pickup.
			GoodsDispatch dispatch = fromPDO.getDelivery();
			if (dispatch == null)
				dispatch = fromPDO.getPickup();
			if (dispatch == null)
				withoutDeliveryAndPickup.add(entry);
			else
				items.get(dispatch).add(entry);
		});
		// Items with neither delivery nor pickup get their slip first, with no sales type, time
		// range or customer info.
		if (!withoutDeliveryAndPickup.isEmpty()) {
			OrderAssemblySlipEDIFormat tempOrderAssemblySlip = copyAssemblySlipEDI(
					orderAssemblySlip);
			tempOrderAssemblySlip.setPlace(place);
			assemblies.add(tempOrderAssemblySlip);
			fillGroup((DataList<BaseAssemblySlipLineItemGroupEDIFormat>) tempOrderAssemblySlip
					.getGroups(), withoutDeliveryAndPickup, categories,
					lineItemGroupCategories);
		}
		// Equal dispatches share one list, so each shared list is seen once per key. The clear at
		// the end of this body empties it after its slip is built, and the later keys sharing it
		// are skipped here. This yields one slip per group of equal dispatches. HashMap order
		// decides the order of these slips.
		items.entrySet().forEach(entry -> {
			List<LineItemCDO> items1 = entry.getValue();
			if (items1.isEmpty())
				return;
			OrderAssemblySlipEDIFormat tempOrderAssemblySlip = copyAssemblySlipEDI(
					orderAssemblySlip);
			tempOrderAssemblySlip.setPlace(place);
			assemblies.add(tempOrderAssemblySlip);
			if (entry.getKey() instanceof GoodsPickup) {
				GoodsPickup pickup = (GoodsPickup) entry.getKey();
				tempOrderAssemblySlip.setPickupCode(pickup.getPickupCode());
				IndividualEntityRef individual = pickup.getCollector();
				if (individual != null) {
					if (individual.getPager() != null)
						tempOrderAssemblySlip.setPagerID(individual.getPager().getPhoneNumber());
					// Gives "VIP", the phone number alone, or both joined as "VIP' " plus the
					// number. Boolean.TRUE.equals treats a null VIP answer as false.
					StringBuilder info = null;
					if(Boolean.TRUE.equals(ContactsHelper.hasVIPCategory(individual)))
						(info = new StringBuilder()).append("VIP");
					if (individual.getPhone() != null) {
						if (info == null)
							info = new StringBuilder();
						else
							info.append("' ");
						info.append(individual.getPhone().getPhoneNumber());
					}
					if (info != null)
						tempOrderAssemblySlip.setAdditionalCustomerInfo(info.toString());
				}
				// The pickup sales type is set only when a time range exists. Deliveries always
				// get their sales type.
				if (pickup.getPickupTimeRange() != null) {
					tempOrderAssemblySlip.setSalesType(SalesType.PICKUP);
					tempOrderAssemblySlip.setTimeRange(pickup.getPickupTimeRange());
				}
			} else if (entry.getKey() instanceof GoodsDelivery) {
				GoodsDelivery delivery = (GoodsDelivery) entry.getKey();
				tempOrderAssemblySlip.setSalesType(SalesType.DELIVERY);
				if (delivery.getDeliveryTimeRange() != null)
					tempOrderAssemblySlip.setTimeRange(delivery.getDeliveryTimeRange());
				if (delivery.getDeliveryAddress() != null) {
					tempOrderAssemblySlip.setDeliveryAddress(getAddressEDI(delivery
							.getDeliveryAddress()));
				}
				ContactRef contact = delivery.getDeliveryContact();
				StringBuilder info = null;
				if (contact != null) {
					if(Boolean.TRUE.equals(ContactsHelper.hasVIPCategory(contact)))
						(info = new StringBuilder()).append("VIP");
					if (contact.getPhone() != null) {
						if (info == null)
							info = new StringBuilder();
						else
							info.append("' ");
						info.append(contact.getPhone().getPhoneNumber());
					}
					if (info != null)
						tempOrderAssemblySlip.setAdditionalCustomerInfo(info.toString());
				}
			}
			fillGroup((DataList<BaseAssemblySlipLineItemGroupEDIFormat>) tempOrderAssemblySlip.getGroups(),
					items1, categories, lineItemGroupCategories);
			items1.clear();
		});
	}
	/**
	 * Records a payment against one outgoing invoice. The per-call fields are reset first, so one
	 * instance carries only the state of its latest call.
	 */
	public PaymentDataEDIFormat edi4RecordOrderPayment(Money price, Money payment,
			PaymentInfo plaTax, DateTime at, String transactionId, String number,
			PDORef<SalesChannel> chan) {
		m_lineItemAmounts = null;
		m_lineItemDiscounts = null;
		m_assemblyItemsList = new HashMap<>();
		Money paidAmount = Money.subtractFrom(payment, price);
		PaymentDataEDIFormat paymentDataTr = generatePaymentDataEDI();
		if (chan != null)
			fillBySalesChannel(paymentDataTr, chan.getObject());
		paymentDataTr.setPaidAmount(paidAmount);
		paymentDataTr.setTip(payment);
		paymentDataTr.setTotalAmount(price);
		paymentDataTr.setIsDebitTransaction(Boolean.FALSE);
		// Must be filled before the paid transaction copies the payment date below.
		if (at == null) {
			at = new DateTime();
		}
		paymentDataTr.setPaymentDate(at);
		paymentDataTr.setPaymentInfo(truncateApplicationID(plaTax));
		paymentDataTr.setPaymentTransactionID(transactionId);
		PaidTransactionEDIFormat paidTransactioEDI = new PaidTransactionEDIFormat();
		paidTransactioEDI.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
		paidTransactioEDI.setTransactionNumber(number);
		paidTransactioEDI.setTransactionDate(paymentDataTr.getPaymentDate());
		paidTransactioEDI.setPaidAmount(paidAmount);
		paymentDataTr.getPaidTransactions().push(paidTransactioEDI);
		return paymentDataTr;
	}
	/**
	 * Same as the order payment, but as a debit against an outgoing credit memo and without sales
	 * channel data.
	 */
	public PaymentDataEDIFormat edi4RecordOrderRefundPayment(Money price, Money payment,
			PaymentInfo plaTax, DateTime at, String transactionId, String number) {
		m_lineItemAmounts = null;
		m_lineItemDiscounts = null;
		m_assemblyItemsList = new HashMap<String, List<LineItemCDO>>();
		Money paidAmount = Money.subtractFrom(payment, price);
		PaymentDataEDIFormat paymentDataTr = generatePaymentDataEDI();
		paymentDataTr.setPaidAmount(paidAmount);
		paymentDataTr.setTip(payment);
		paymentDataTr.setTotalAmount(price);
		paymentDataTr.setIsDebitTransaction(Boolean.TRUE);
		if (at == null) {
			at = new DateTime();
		}
		paymentDataTr.setPaymentDate(at);
		paymentDataTr.setPaymentInfo(truncateApplicationID(plaTax));
		paymentDataTr.setPaymentTransactionID(transactionId);
		PaidTransactionEDIFormat paidTransactioEDI = new PaidTransactionEDIFormat();
		paidTransactioEDI.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_CREDIT_MEMO);
		paidTransactioEDI.setTransactionNumber(number);
		paidTransactioEDI.setTransactionDate(paymentDataTr.getPaymentDate());
		paidTransactioEDI.setPaidAmount(paidAmount);
		paymentDataTr.getPaidTransactions().push(paidTransactioEDI);
		return paymentDataTr;
	}
	/**
	 * Each payment item becomes its own paid transaction with the item's amount. Items whose paid
	 * transaction lacks display info or is not an income transaction are left out.
	 */
	public PaymentDataEDIFormat edi4RecordOrderChangePayment(Money price,
			Money payment, PaymentInfo plaTax, DateTime at, String transactionId,
			DataList<PaymentItem> paymentItems, boolean isDebit) {
		m_lineItemAmounts = null;
		m_lineItemDiscounts = null;
		m_assemblyItemsList = new HashMap<String, List<LineItemCDO>>();
		Money paidAmount = Money.subtractFrom(payment, price);
		PaymentDataEDIFormat paymentDataTr = generatePaymentDataEDI();
		paymentDataTr.setPaidAmount(paidAmount);
		paymentDataTr.setTip(payment);
		paymentDataTr.setTotalAmount(price);
		paymentDataTr.setIsDebitTransaction(isDebit);
		if (at == null) {
			at = new DateTime();
		}
		paymentDataTr.setPaymentDate(at);
		paymentDataTr.setPaymentInfo(truncateApplicationID(plaTax));
		paymentDataTr.setPaymentTransactionID(transactionId);
		paymentItems.forEach(paymentItem -> {
			PDORef<?> paidTransaction = paymentItem.getPaidTransaction();
			if (paidTransaction != null && paidTransaction.getDisplayInfo() != null
					&& IncomeTransaction.class.isAssignableFrom(paidTransaction.getTargetURI()
							.getPdoClass())) {
				// The class check above is what allows this cast.
				IncomeTransactionDisplayInfo displayInfo = (IncomeTransactionDisplayInfo) paidTransaction
						.getDisplayInfo();
				PaidTransactionEDIFormat paidTransactioEDI = new PaidTransactionEDIFormat();
				paidTransactioEDI
						.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
				paidTransactioEDI.setTransactionNumber(displayInfo.getNumber());
				paidTransactioEDI.setTransactionDate(displayInfo
						.getTransactionDate());
				paidTransactioEDI.setPaidAmount(paymentItem.getAmount());
				paymentDataTr.getPaidTransactions().push(paidTransactioEDI);
			}
		});
		return paymentDataTr;
	}
	/**
	 * Amounts, tax breakdowns, vouchers and additional invoice information are read from the
	 * order. Only root line items are passed on.
	 */
	public OrderEDIFormat edi4RecordOrderInvoice(OrderCDO mOrder, List<N4MergedLineItem> mergedLineItems, Money totalChange,
			Money tip, OrderAddress address, Quantity<UnitOfTime> pickupTime, PaymentInfo plaTax,
			DataList<PaymentOption> list, DateTime date, DataList<PriceAdjustmentApplication> priceAdjApps,
			Boolean requireCustomerInfo, Boolean totalBalance, Money customerBalance, String legalComment,
			boolean abrechnung, SalesVoucher salesVoucher, ContactBase customerForStatistics, EntityRef givenStatisticProduct) {
		Order order = mOrder.getPdo();
		return edi4RecordOrderInvoice(order, mOrder.getRootLineItems(),
				mergedLineItems, order.getTotalAmount(), order.getNetAmount(),
				order.getTaxFreeAmount(), order.getHandledAmount(), order.getTaxAmounts(),
				order.getNetAmounts(), totalChange, tip, address, pickupTime, plaTax, list, date,
				priceAdjApps, order.getApplicableSalesVouchers(), requireCustomerInfo, totalBalance, customerBalance, legalComment,
				abrechnung, salesVoucher, customerForStatistics, order.getAdditionalInvoiceInformation(), givenStatisticProduct);
	}
}
