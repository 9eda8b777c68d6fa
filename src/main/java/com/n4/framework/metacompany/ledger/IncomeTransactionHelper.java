/*
 * Builds income transactions from sales orders and creates full or partial refund transactions
 * from existing income transactions. When building, the header is filled first; then two passes
 * over the merged line item tree run, and they share a map from line item ID to income item
 * reference. The first pass creates income items and fills that map, and the second creates one
 * earned line item record per line item, taking its income item reference from the map. Each
 * refund first fetches an invoice number, a transaction number and an EDI converter together. It
 * then clones the original's header, rebuilds items, earned records and entries under fresh IDs,
 * and remaps the links between them. Last, it runs a create command that carries a secondary
 * command recording the refund on the original. getRefundStatus classifies a transaction by the
 * refunded quantities on its earned records, and getCreateWithProcessAndPayCommand chains the
 * create, pay or process, and order commands.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.LineItemDisplayInfo;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.ItemSalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.organization.devices.PrintingService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
* Helper Methods for IncomeTransaction
*/
public class IncomeTransactionHelper {

    /**
     * Result of getRefundStatus: no earned line item refunded, a mix or a partial refund, or every
     * earned line item refunded to at least its quantity.
     */
    public static enum IncomeTransactionRefundStatus {
        NONE,
        PARTLY,
        FULLY
    }

    /**
     * Walks the earned line item records and remembers the status seen so far. It returns PARTLY
     * at the first line refunded below its quantity, or as soon as refunded and unrefunded lines
     * are mixed. Example: quantities 2 and 3 with refunded 2 and 0; the first line sets FULLY, and
     * the second, unrefunded while FULLY is held, returns PARTLY. With no records the status stays
     * null and NONE is returned.
     */
    public static final IncomeTransactionRefundStatus getRefundStatus(IncomeTransaction incomeTransaction) {
        IncomeTransactionRefundStatus refundStatus = null;
        for (EarnedLineItemAmount lia : incomeTransaction.getLineItemReferences()) {
            Quantity refundedQuantity = lia.getRefundedQuantity();
            // A missing refunded quantity and a zero refunded quantity are both treated as not
            // refunded.
            if (refundedQuantity == null || refundedQuantity.getValue().isZero()) {
                // An earlier line was fully refunded and this one is not, so the transaction is
                // only partly refunded.
                if (refundStatus == IncomeTransactionRefundStatus.FULLY) {
                    return IncomeTransactionRefundStatus.PARTLY;
                }
                if (refundStatus == null) {
                    refundStatus = IncomeTransactionRefundStatus.NONE;
                }
            } else {
                // Refunded below the line quantity ends the walk at once; a refunded quantity
                // equal to or above the line quantity counts as full for this line.
                if (refundedQuantity.compareTo(lia.getQuantity()) < 0) {
                    return IncomeTransactionRefundStatus.PARTLY;
                }
                if (refundStatus == null) {
                    refundStatus = IncomeTransactionRefundStatus.FULLY;
                } else if (refundStatus != IncomeTransactionRefundStatus.FULLY) {
                    return IncomeTransactionRefundStatus.PARTLY;
                }
            }
        }
        // Null here means the list had no records at all.
        if (refundStatus == null || IncomeTransactionRefundStatus.NONE == refundStatus) {
            return IncomeTransactionRefundStatus.NONE;
        }
        return IncomeTransactionRefundStatus.FULLY;
    }

    /**
     * Takes every header value from the order's PDO and delegates to createFromPartialOrder. The
     * given entity wins over the order's entity when it is not null, and a null invoiceNetAmounts
     * flag counts as false. The order's own number becomes the basis of the income items' sort
     * keys. cancelationOnly is passed as false, so pricing evaluation data is always kept on this
     * path.
     */
    public static IncomeTransaction createFromOrderCDO(final OrderCDO order, final PDORef<DeviceAccount> deviceAccount, final PDORef<IndividualContact> cashier, final EntityRef entity, final String number, final Long nr, final boolean useMergedPayoutItems, final List<N4MergedLineItem> mergedLineItems) {
        Order o = order.getPdo();
        return createFromPartialOrder(o.getDOReference(Boolean.FALSE), false, order.getRootLineItems(), deviceAccount, o.getTotalAmount(), o.getNetAmount(), o.getInvoiceNetAmounts() != null ? o.getInvoiceNetAmounts() : false, o.getTaxAmounts(), o.getNetAmounts(), entity != null ? entity : o.getEntity(), cashier, o.getNumber(), number, nr, useMergedPayoutItems, mergedLineItems, o.getRecordedFor(), o.getSalesChannel(), o.getSalesOrderType(), o.getLastExternalPricingInformation(), o.getAdditionalInvoiceInformation(), getPricingEvaluationData(o));
    }

    /**
     * Creates an INCOME_CREDIT transaction. totalAmount fills both amount and totalGrossAmount,
     * tax and taxed net maps and recordedFor are copied in, and the items are built last through
     * setIncomeTransactionItems.
     */
    public static IncomeTransaction createFromPartialOrder(final PDORef<Order> orderRef, final boolean cancelationOnly, final DataList<LineItemCDO> rootLineItems, final PDORef<DeviceAccount> deviceAccount, final Money totalAmount, final Money netAmount, final boolean invoiceNetAmounts, final DataMap<String, Money> taxAmounts, final DataMap<String, Money> taxedNetAmounts, final EntityRef entity, final PDORef<IndividualContact> cashier, final String orderReceiptEntriesBasisKey, final String number, final Long nr, final boolean usesMergedPayoutItems, final List<N4MergedLineItem> mergedLineItems, final DataList<PDORef<? extends PersistableDataObject>> recordedFor, final PDORef<SalesChannel> salesChannel, final SalesOrderType salesOrderType, final ExternalPricingInformation externalPricingInformation, final DataList<AdditionalInvoiceInformation> additionalInvoiceInformation, final PricingEvaluationData pricingEvaluationData) {
        IncomeTransaction incomeTransaction = new IncomeTransaction();
        incomeTransaction.setNumber(number);
        incomeTransaction.setNr(nr);
        incomeTransaction.setAmount(totalAmount);
        incomeTransaction.setTotalGrossAmount(totalAmount);
        incomeTransaction.setTotalNetAmount(netAmount);
        incomeTransaction.getTaxAmounts().setAll(taxAmounts);
        incomeTransaction.getTaxedNetAmounts().setAll(taxedNetAmounts);
        incomeTransaction.getRecordedFor().pushAll(recordedFor);
        // An individual entity stores its contact. An organizational one stores the organization
        // contact plus only the first listed representative. Any other EntityRef, or null, leaves
        // entity and representative unset.
        if (entity instanceof IndividualEntityRef) {
            incomeTransaction.setEntity(((IndividualEntityRef)entity).getIndividualContact());
        } else if (entity instanceof OrganizationalEntityRef) {
            OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)entity;
            incomeTransaction.setEntity(organizationalEntityRef.getOrganizationContact());
            if (organizationalEntityRef.getOrganizationRepresentatives().size() > 0) {
                incomeTransaction.setRepresentative(organizationalEntityRef.getOrganizationRepresentatives().get(0).getRepresentative());
            }
        }
        incomeTransaction.setDeviceAccount(deviceAccount);
        incomeTransaction.setStaffMember(cashier);
        incomeTransaction.setType(IncomeTransactionType.INCOME_CREDIT);
        incomeTransaction.setSalesChannel(salesChannel);
        // MOTO and ONLINE map to the same ordering type; any other sales order type, null
        // included, becomes POS.
        incomeTransaction.setOrderingType(SalesOrderType.MOTO == salesOrderType ? OrderingType.MOTO : SalesOrderType.ONLINE == salesOrderType ? OrderingType.ONLINE : OrderingType.POS);
        incomeTransaction.setBillingType(BillingType.STANDARD);
        incomeTransaction.setExternalPricingInformation(externalPricingInformation);
        incomeTransaction.getAdditionalInvoiceInformation().pushAll(additionalInvoiceInformation);
        incomeTransaction.setUsesMergedItems(Boolean.valueOf(usesMergedPayoutItems));
        // Pure cancellations carry no pricing evaluation data.
        if (!cancelationOnly) {
            incomeTransaction.setPricingEvaluationData(pricingEvaluationData);
        }
        // Without an order reference the transaction gets no SALES_ORDER reference.
        if (orderRef != null) {
            Reference reference = new Reference(ReferenceKey.SALES_ORDER);
            reference.setPropertyValueWithoutChangeEvent("ref", orderRef);
            incomeTransaction.getReferences().push(reference);
        }
        // When the caller passes merged line items they are used as given and rootLineItems is
        // ignored; otherwise the merge is computed from the root line items with the same merge
        // flag.
        setIncomeTransactionItems(incomeTransaction, mergedLineItems == null ? N4MergedLineItem.getMergedLineItems(rootLineItems, usesMergedPayoutItems) : mergedLineItems, orderReceiptEntriesBasisKey, usesMergedPayoutItems, invoiceNetAmounts);
        return incomeTransaction;
    }

    /**
     * Snapshots the order's user price rule, coupon, reward and sales voucher selections, its
     * primary discount, markup and loyalty settings, and its applied adjustments into a new
     * object. The order's applicable sales vouchers land in appliedSalesVouchers.
     */
    public static PricingEvaluationData getPricingEvaluationData(Order order) {
        PricingEvaluationData pricingEvaluationData = new PricingEvaluationData();
        pricingEvaluationData.getUserSelectedPriceRules().pushAll(order.getUserSelectedPriceRules());
        pricingEvaluationData.getUserDeselectedPriceRules().pushAll(order.getUserDeselectedPriceRules());
        pricingEvaluationData.getUserSelectedCoupons().pushAll(order.getUserSelectedCoupons());
        pricingEvaluationData.getUserSelectedRewards().pushAll(order.getUserSelectedRewards());
        pricingEvaluationData.getUserSelectedSalesVouchers().pushAll(order.getUserSelectedSalesVouchers());
        pricingEvaluationData.setPrimaryDiscount(order.getPrimaryDiscount());
        pricingEvaluationData.setPrimaryNonDiscountableMarkup(order.getPrimaryNonDiscountableMarkup());
        pricingEvaluationData.setLoyaltyDiscount(order.getLoyaltyDiscount());
        pricingEvaluationData.getLoyaltyProgramAdjustments().pushAll(order.getLoyaltyProgramsAdjustments());
        pricingEvaluationData.getAppliedCoupons().pushAll(order.getAppliedCoupons());
        pricingEvaluationData.getAppliedRewards().pushAll(order.getAppliedRewards());
        pricingEvaluationData.getAppliedSalesVouchers().pushAll(order.getApplicableSalesVouchers());
        return pricingEvaluationData;
    }

    /**
     * Two passes are required: addIncomeItems fills refMap with line item ID to income item
     * reference, and addEarnedLineItems reads it. Each earned record can therefore point at the
     * income item built for its line item. Merged line items are never keys in refMap; their
     * records reuse the reference of the item that represents them.
     */
    private static void setIncomeTransactionItems(IncomeTransaction incomeTransaction, List<N4MergedLineItem> rootLineItems, String orderReceiptEntriesBasisKey, boolean useMergedPayoutItems, boolean invoiceNetAmounts) {
        // Shared by both passes; keyed by the representative's line item ID, or an option's.
        HashMap<String, IDORef<IncomeTransaction, IncomeItem>> refMap = new HashMap<>();
        for (N4MergedLineItem lineItem : rootLineItems) {
            addIncomeItems(incomeTransaction, lineItem, refMap, orderReceiptEntriesBasisKey, useMergedPayoutItems, invoiceNetAmounts);
        }
        for (N4MergedLineItem lineItem : rootLineItems) {
            addEarnedLineItems(incomeTransaction, lineItem, refMap);
        }
    }

    /**
     * Creates one income item for a representative line item, together with the items merged into
     * it. The item's merged data records whether merging was on. The item is pushed into the
     * transaction before its reference is taken and stored in refMap, and only then filled. Only
     * the representative's ID becomes a map key.
     */
    private static IncomeItem createIncomeAndMergedData(LineItemCDO lineItemCDO, List<LineItemCDO> mergedLineItems, IncomeTransaction incomeTransaction, String orderReceiptEntriesBasisKey, boolean useMergedPayoutItems, boolean invoiceNetAmounts, Map<String, IDORef<IncomeTransaction, IncomeItem>> refMap) {
        LineItem lineItem = lineItemCDO.getPdo();
        IncomeItem incomeItem = new IncomeItem();
        MergedIncomeItemData mergedIncomeItem = new MergedIncomeItemData();
        mergedIncomeItem.setMerged(useMergedPayoutItems);
        incomeItem.setMergedItemData(mergedIncomeItem);
        incomeTransaction.getItems().push(incomeItem);
        IDORef<IncomeTransaction, IncomeItem> incomeItemRef = (IDORef<IncomeTransaction, IncomeItem>) incomeItem.getDOReference(false);
        refMap.put(lineItem.getID(), incomeItemRef);
        fillIncomeItem(lineItemCDO, mergedLineItems, incomeItem, orderReceiptEntriesBasisKey, invoiceNetAmounts);
        return incomeItem;
    }

    /**
     * Recursively adds the item for a line item and its options, linking parent and option both
     * ways by income item ID. The parent's dependingItems lists the option, and the option's
     * dependsOn names the parent. With merged options each option is handled recursively, so
     * nested options are reached. Without them, only the direct options of the CDO get items, each
     * unmerged (null merge list), and their own options are not visited here.
     */
    private static void addIncomeItems(IncomeTransaction incomeTransaction, N4MergedLineItem lineItem, Map<String, IDORef<IncomeTransaction, IncomeItem>> refMap, String orderReceiptEntriesBasisKey, boolean useMergedPayoutItems, boolean invoiceNetAmounts) {
        LineItemCDO lineItemCDO = lineItem.getLineItem();
        IncomeItem incomeItem = createIncomeAndMergedData(lineItemCDO, lineItem.getMergedLineItems(), incomeTransaction, orderReceiptEntriesBasisKey, useMergedPayoutItems, invoiceNetAmounts, refMap);
        if (lineItem.getMergedOptions() != null) {
            for (N4MergedLineItem option : lineItem.getMergedOptions()) {
                addIncomeItems(incomeTransaction, option, refMap, orderReceiptEntriesBasisKey, useMergedPayoutItems, invoiceNetAmounts);
                // The recursive call above has just registered the option under its line item ID,
                // so this lookup finds it.
                IDORef<IncomeTransaction, IncomeItem> optionIncomeItemRef = refMap.get(option.getLineItem().getPdo().getID());
                IncomeItem optionIncomeItem = optionIncomeItemRef.getObject();
                incomeItem.getMergedItemData().getDependingItems().push(optionIncomeItem.getID());
                optionIncomeItem.getMergedItemData().setDependsOn(incomeItem.getID());
            }
        } else {
            // This branch runs only when no merged options exist; each raw option becomes its own
            // income item.
            for (LineItemCDO optionCDO : lineItemCDO.getOptions()) {
                IncomeItem optionIncomeItem = createIncomeAndMergedData(optionCDO, null, incomeTransaction, orderReceiptEntriesBasisKey, useMergedPayoutItems, invoiceNetAmounts, refMap);
                incomeItem.getMergedItemData().getDependingItems().push(optionIncomeItem.getID());
                optionIncomeItem.getMergedItemData().setDependsOn(incomeItem.getID());
            }
        }
    }

    /**
     * Mirrors the traversal of addIncomeItems so each line item gets exactly the earned record
     * that matches the item built for it. The representative and all line items merged into it
     * share one income item reference. Options take their own reference from refMap.
     */
    private static void addEarnedLineItems(IncomeTransaction incomeTransaction, N4MergedLineItem lineItem, Map<String, IDORef<IncomeTransaction, IncomeItem>> refMap) {
        LineItemCDO lineItemCDO = lineItem.getLineItem();
        IDORef<IncomeTransaction, IncomeItem> ref = refMap.get(lineItemCDO.getPdo().getID());
        addEarnedLineItem(incomeTransaction, lineItemCDO, ref);
        // Merged line items get their own earned records, with their own quantity and gross, all
        // pointing to the representative's income item.
        if (lineItem.getMergedLineItems() != null) {
            for (LineItemCDO mergedLineItemCDO : lineItem.getMergedLineItems()) {
                addEarnedLineItem(incomeTransaction, mergedLineItemCDO, ref);
            }
        }
        if (lineItem.getMergedOptions() != null) {
            for (N4MergedLineItem option : lineItem.getMergedOptions()) {
                addEarnedLineItems(incomeTransaction, option, refMap);
            }
        } else {
            for (LineItemCDO optionCDO : lineItemCDO.getOptions()) {
                addEarnedLineItem(incomeTransaction, optionCDO, refMap.get(optionCDO.getPdo().getID()));
            }
        }
    }

    /**
     * One earned record per line item, carrying that line item's own gross amount and quantity,
     * not the merged sums held on the income item.
     */
    private static void addEarnedLineItem(IncomeTransaction incomeTransaction, LineItemCDO lineItemCDO, IDORef<IncomeTransaction, IncomeItem> ref) {
        LineItem lineItem = lineItemCDO.getPdo();
        EarnedLineItemAmount earnedAmount = new EarnedLineItemAmount();
        earnedAmount.setLineItem(lineItem.getDOReference(false));
        earnedAmount.setIncomeItem(ref);
        earnedAmount.setGrossAmount(lineItem.getGrossAmount());
        earnedAmount.setQuantity(lineItem.getQuantity());
        incomeTransaction.getLineItemReferences().push(earnedAmount);
    }

    /**
     * Copies descriptive data (taxes, name, tax category, manufacturer, unit, price per unit) from
     * the representative line item only. Quantity, gross and net are summed over the
     * representative and its merged line items. The item amount is the net sum when invoicing net
     * amounts and the gross sum otherwise. Discount and markup snapshots of all members are
     * appended to the merged data.
     */
    private static void fillIncomeItem(LineItemCDO lineItemOVerCodeCDO, List<LineItemCDO> mergedLineItems, IncomeItem incomeItem, String orderReceiptEntriesBasisKey, boolean invoiceNetAmounts) {
        LineItem lineItem = lineItemOVerCodeCDO.getPdo();
        MergedIncomeItemData mergedIncomeItem = incomeItem.getMergedItemData();
        // includingTax is the inverse of invoiceNetAmounts: true means the item amount below is
        // the gross sum.
        incomeItem.setIncludingTax(Boolean.valueOf(!invoiceNetAmounts));
        incomeItem.getTaxes().addAll(lineItem.getTaxes());
        incomeItem.setName(lineItem.getName());
        Resource resource = lineItemOVerCodeCDO.getResource();
        // Without a resource the tax category stays unset.
        if (resource != null) {
            incomeItem.setTaxCategory(resource.getTaxCategory());
        }
        incomeItem.getManufacturerIds().pushAll(lineItem.getManufacturerIds());
        incomeItem.setResourceOptionSnapshot(lineItem.getResourceOptionSnapshot());
        Money grossAmount = lineItem.getGrossAmount();
        Money netAmount = lineItem.getNetAmount();
        String lastPkey = lineItem.getPkey();
        Quantity quantity = lineItem.getQuantity();
        // Running sums start from the representative's values; each merged member is added on,
        // e.g. quantity 1 and gross 5.00 plus two members of 1 and 5.00 each gives 3 and 15.00.
        if (mergedLineItems != null) {
            for (LineItemCDO mergedLineItemCDO : mergedLineItems) {
                LineItem mergedLineItem = mergedLineItemCDO.getPdo();
                String pkey = mergedLineItem.getPkey();
                // Keeps the lexicographically smallest pkey among all members, e.g. "b2" then
                // member "a7" leaves "a7", so the merged item sorts at its smallest member's
                // position.
                if (lastPkey.compareTo(pkey) > 0) {
                    lastPkey = pkey;
                }
                quantity = Quantity.addTo(mergedLineItem.getQuantity(), quantity);
                grossAmount = Money.addTo(mergedLineItem.getGrossAmount(), grossAmount);
                netAmount = Money.addTo(mergedLineItem.getNetAmount(), netAmount);
            }
        }
        // The amount matches includingTax: net sum for net invoicing, gross sum otherwise.
        incomeItem.setAmount(invoiceNetAmounts ? netAmount : grossAmount);
        // Sort key is the basis key, a dot and the smallest pkey, e.g. basis "B" with pkey "a7"
        // gives "B.a7".
        incomeItem.setSortKey(orderReceiptEntriesBasisKey.concat(".").concat(lastPkey));
        // Null when no sales voucher adjustment with a tax applies to any member.
        incomeItem.setVoucherRelatedAmounts(getVoucherRelatedAmounts(lineItemOVerCodeCDO, mergedLineItems));
        mergedIncomeItem.setResource(lineItem.getResource());
        mergedIncomeItem.setLot(lineItem.getLot());
        mergedIncomeItem.setUnit(lineItem.getSourceUnit());
        // Price per unit is taken from the representative alone and is not recalculated for the
        // merged quantity.
        mergedIncomeItem.setPricePerUnit(invoiceNetAmounts ? lineItem.getNetPricePerUnit() : lineItem.getGrossPricePerUnit());
        mergedIncomeItem.setSpecialInstructions(lineItem.getSpecialInstructions());
        mergedIncomeItem.setQuantity(quantity);
        mergedIncomeItem.setNetAmount(netAmount);
        mergedIncomeItem.setGrossAmount(grossAmount);
        mergedIncomeItem.setExtraChargeType(lineItem.getExtraChargeType());
        mergedIncomeItem.setManufacturer(lineItem.getManufacturer());
        mergedIncomeItem.setDependencyType(lineItem.getDependencyType());
        // Representative snapshots come first, then each merged member's in list order, all in the
        // same four lists.
        addDiscounts(lineItem, mergedIncomeItem.getOrderDiscounts(), mergedIncomeItem.getItemDiscounts());
        addMarkups(lineItem, mergedIncomeItem.getOrderMarkups(), mergedIncomeItem.getItemMarkups());
        if (mergedLineItems != null) {
            for (LineItemCDO mergedLineItemCDO : mergedLineItems) {
                addDiscounts(mergedLineItemCDO.getPdo(), mergedIncomeItem.getOrderDiscounts(), mergedIncomeItem.getItemDiscounts());
                addMarkups(mergedLineItemCDO.getPdo(), mergedIncomeItem.getOrderMarkups(), mergedIncomeItem.getItemMarkups());
            }
        }
        mergedIncomeItem.setExternalPricingInformation(lineItem.getLastExternalPricingInformation());
        mergedIncomeItem.getAdditionalInvoiceInformation().pushAll(lineItem.getAdditionalInvoiceInformation());
    }

    /**
     * For each of the three discount kinds present on the line item, item-level applications go to
     * itemDiscounts and applications coming from the order go to orderDiscounts. Each snapshot is
     * tagged with its kind, and a missing discount kind adds nothing.
     */
    private static void addDiscounts(LineItem lineItem, DataList<DiscountApplicationSnapshot> orderDiscounts, DataList<DiscountApplicationSnapshot> itemDiscounts) {
        ItemDiscount primaryDiscount = lineItem.getPrimaryDiscount();
        if (primaryDiscount != null) {
            addDicountSnapshot(itemDiscounts, DiscountType.PRIMARY, primaryDiscount.getApplications());
            addDicountSnapshot(orderDiscounts, DiscountType.PRIMARY, primaryDiscount.getApplicationsFromOrder());
        }
        ItemDiscount secondaryDiscount = lineItem.getSecondaryDiscount();
        if (secondaryDiscount != null) {
            addDicountSnapshot(itemDiscounts, DiscountType.SECONDARY, secondaryDiscount.getApplications());
            addDicountSnapshot(orderDiscounts, DiscountType.SECONDARY, secondaryDiscount.getApplicationsFromOrder());
        }
        ItemDiscount loyaltyDiscount = lineItem.getLoyaltyDiscount();
        if (loyaltyDiscount != null) {
            addDicountSnapshot(itemDiscounts, DiscountType.LOYALTY, loyaltyDiscount.getApplications());
            addDicountSnapshot(orderDiscounts, DiscountType.LOYALTY, loyaltyDiscount.getApplicationsFromOrder());
        }
    }

    /**
     * Same split as addDiscounts for the four markup kinds: primary and secondary, each
     * discountable or not.
     */
    private static void addMarkups(LineItem lineItem, DataList<MarkupApplicationSnapshot> orderMarkups, DataList<MarkupApplicationSnapshot> itemMarkups) {
        ItemMarkup primaryNonDiscountableMarkup = lineItem.getPrimaryNonDiscountableMarkup();
        if (primaryNonDiscountableMarkup != null) {
            addMarkupSnapshot(itemMarkups, MarkupType.PRIMARY_NON_DISCOUNTABLE, primaryNonDiscountableMarkup.getApplications());
            addMarkupSnapshot(orderMarkups, MarkupType.PRIMARY_NON_DISCOUNTABLE, primaryNonDiscountableMarkup.getApplicationsFromOrder());
        }
        ItemMarkup primaryDiscountableMarkup = lineItem.getPrimaryDiscountableMarkup();
        if (primaryDiscountableMarkup != null) {
            addMarkupSnapshot(itemMarkups, MarkupType.PRIMARY_DISCOUNTABLE, primaryDiscountableMarkup.getApplications());
            addMarkupSnapshot(orderMarkups, MarkupType.PRIMARY_DISCOUNTABLE, primaryDiscountableMarkup.getApplicationsFromOrder());
        }
        ItemMarkup secondaryNonDiscountableMarkup = lineItem.getSecondaryNonDiscountableMarkup();
        if (secondaryNonDiscountableMarkup != null) {
            addMarkupSnapshot(itemMarkups, MarkupType.SECONDARY_NON_DISCOUNTABLE, secondaryNonDiscountableMarkup.getApplications());
            addMarkupSnapshot(orderMarkups, MarkupType.SECONDARY_NON_DISCOUNTABLE, secondaryNonDiscountableMarkup.getApplicationsFromOrder());
        }
        ItemMarkup secondaryDiscountableMarkup = lineItem.getSecondaryDiscountableMarkup();
        if (secondaryDiscountableMarkup != null) {
            addMarkupSnapshot(itemMarkups, MarkupType.SECONDARY_DISCOUNTABLE, secondaryDiscountableMarkup.getApplications());
            addMarkupSnapshot(orderMarkups, MarkupType.SECONDARY_DISCOUNTABLE, secondaryDiscountableMarkup.getApplicationsFromOrder());
        }
    }

    /**
     * Only applications whose applied flag is exactly TRUE become snapshots; null and FALSE are
     * skipped. Rule, external flags and data, description and amount are copied one to one.
     */
    private static void addDicountSnapshot(DataList<DiscountApplicationSnapshot> target, DiscountType type, DataSet<PriceAdjustmentApplication> applications) {
        for (PriceAdjustmentApplication application : applications) {
            if (Boolean.TRUE.equals(application.getApplied())) {
                DiscountApplicationSnapshot snapshot = new DiscountApplicationSnapshot();
                snapshot.setType(type);
                snapshot.setRule(application.getRule());
                snapshot.setCalculatedExternally(application.getCalculatedExternally());
                snapshot.setExternalReference(application.getExternalReference());
                snapshot.setExternalData(application.getExternalData());
                snapshot.setDescription(application.getDescription());
                snapshot.setAmount(application.getAmount());
                target.push(snapshot);
            }
        }
    }

    /**
     * Markup twin of addDicountSnapshot with the same TRUE-only filter and field copy.
     */
    private static void addMarkupSnapshot(DataList<MarkupApplicationSnapshot> target, MarkupType type, DataSet<PriceAdjustmentApplication> applications) {
        for (PriceAdjustmentApplication application : applications) {
            if (Boolean.TRUE.equals(application.getApplied())) {
                MarkupApplicationSnapshot snapshot = new MarkupApplicationSnapshot();
                snapshot.setType(type);
                snapshot.setRule(application.getRule());
                snapshot.setCalculatedExternally(application.getCalculatedExternally());
                snapshot.setExternalReference(application.getExternalReference());
                snapshot.setExternalData(application.getExternalData());
                snapshot.setDescription(application.getDescription());
                snapshot.setAmount(application.getAmount());
                target.push(snapshot);
            }
        }
    }

    /**
     * Accumulates voucher-paid and total amounts over the representative and its merged line items
     * into the four slots. Returns null when neither voucher slot received anything. Otherwise the
     * remaining gross and net are derived with Money.subtractFrom from the voucher slot and the
     * matching total slot.
     */
    private static VoucherRelatedIncomeItemAmounts getVoucherRelatedAmounts(LineItemCDO lineItemCDO, List<LineItemCDO> mergedLineItems) {
        // indices:
        // 0: paid by voucher, gross amount
        // 1: paid by voucher, net amount
        // 2: gross amount
        // 3: net amount
        Money[] amounts = new Money[4];
        // Representative first, then every merged member, all adding into the same array.
        addSalesVoucherAdjustmentsFromCDO(lineItemCDO, amounts);
        if (mergedLineItems != null) {
            for (LineItemCDO mergedLineItemCDO : mergedLineItems) {
                addSalesVoucherAdjustmentsFromCDO(mergedLineItemCDO, amounts);
            }
        }
        // Slots 2 and 3 get the line totals on every call, so only the voucher slots can tell
        // whether a voucher applied.
        if ((amounts[0] == null) && (amounts[1] == null)) {
            return null;
        }
        VoucherRelatedIncomeItemAmounts result = new VoucherRelatedIncomeItemAmounts();
        result.setPaidByVoucherGrossAmount(amounts[0]);
        result.setPaidByVoucherNetAmount(amounts[1]);
        result.setRemainingGrossAmount(Money.subtractFrom(amounts[0], amounts[2]));
        result.setRemainingNetAmount(Money.subtractFrom(amounts[1], amounts[3]));
        return result;
    }

    /**
     * Unwraps the CDO to its line item PDO.
     */
    private static void addSalesVoucherAdjustmentsFromCDO(LineItemCDO lineItemCDO, Money[] amounts) {
        addSalesVoucherAdjustments(lineItemCDO.getPdo(), amounts);
    }

    /**
     * Only adjustments that carry a tax add their used gross and net amounts to slots 0 and 1. The
     * line item's gross and net are always added to slots 2 and 3, whether or not any voucher
     * applied.
     */
    private static void addSalesVoucherAdjustments(LineItem lineItem, Money[] amounts) {
        for (ItemSalesVoucherAdjustment adjustment : lineItem.getApplicableSalesVouchers()) {
            if (adjustment.getTax() != null) {
                amounts[0] = Money.addTo(adjustment.getUsedAmount(), amounts[0]);
                amounts[1] = Money.addTo(adjustment.getUsedNetAmount(), amounts[1]);
            }
        }
        amounts[2] = Money.addTo(lineItem.getGrossAmount(), amounts[2]);
        amounts[3] = Money.addTo(lineItem.getNetAmount(), amounts[3]);
    }

    /**
    * Returns a {@code PrimarySecondaryQueueCommand} that creates the given
    * {@code IncomeTransaction} and adds an income reference to the given {@code Order}.
    * If no due duration is given and the amount is not zero, a payment is recorded
    * for the {@code IncomeTransaction}, otherwise it is processed.
    * If requested, the {@code Order} is processed afterwards.
    * Due date and payment options will only be set when a due duration is given.
    */
    public static PrimarySecondaryQueueCommand<IncomeTransaction, Void> getCreateWithProcessAndPayCommand(final IncomeTransaction transaction, final Order order, final Money amount, final Money amountInOtherCurrency, final PDORef<? extends MoneyAccount> payOutAccount, final PaymentInfo paymentInfo, final String name, final String summary, final IDORef<Device2, PrintingService> receiptPrintingService, final Boolean accept, final DataList<PDORef<SalesVoucher>> acceptedSalesVouchers, final PDORef<PaymentTransaction> refundingPaymentTransaction, final Quantity<UnitOfTime> dueDuration, final DataList<PaymentOption> paymentOptions, final Long nr, final String formalInvoiceId, final DataList<RewardIdentifier> usedRewards, final boolean ignorePneumaInvoicing, final PDORef<QuantityBasedResource> resourceForCleaning, final String controlCode, final String controlRid, final DateTime paymentDate, final OrderEDIFormat orderEDIFormat, final PDORef<DeviceAccount> deviceAccount, final boolean processOrder, final List<ISecondaryCommand> cmds) {
        // The create command is the root. The order's reference update, the pay or process command
        // and, with a due duration, the due date and payment option commands all hang directly
        // below it. Order processing hangs below the pay or process command, and any extra cmds
        // hang below order processing.
        PrimarySecondaryQueueCommand<IncomeTransaction, Void> next = transaction.getCreateWithOrderUpdatesCommand();
        // Income reference pointing back to the new transaction, added to the order so the order
        // links to its income.
        Reference reference = new Reference(ReferenceKey.INCOME);
        reference.setPropertyValueWithoutChangeEvent("ref", transaction.getDOReference(Boolean.FALSE));
        next.addSecondaryCommand(order.getAddReferencesCommand(new DataList<>(reference)));
        PrimarySecondaryBatchQueueCommand transactionCmd = null;
        // A zero or missing amount with no due duration goes to the process branch instead of
        // recording a payment.
        if (dueDuration == null && Money.isNotZero(amount)) {
            // With ignorePneumaInvoicing set, the formal invoice id, used rewards and EDI format
            // are passed as null; the process branch below does not look at this flag.
            transactionCmd = transaction.getRecordPaymentCommand(amount, paymentInfo, payOutAccount, amountInOtherCurrency, null, refundingPaymentTransaction, acceptedSalesVouchers, null, ignorePneumaInvoicing, accept, name, summary, receiptPrintingService, deviceAccount, nr, ignorePneumaInvoicing ? null : formalInvoiceId, ignorePneumaInvoicing ? null : usedRewards, paymentDate, ignorePneumaInvoicing ? null : orderEDIFormat, resourceForCleaning, controlCode, controlRid, null);
        } else {
            transactionCmd = transaction.getProcessCommand(acceptedSalesVouchers, name, summary, receiptPrintingService, deviceAccount, formalInvoiceId, usedRewards, paymentDate, orderEDIFormat);
        }
        // When the chosen command is null, neither order processing nor the extra cmds are
        // attached.
        if (transactionCmd != null) {
            next.addSecondaryCommand(transactionCmd);
            if (processOrder) {
                PrimarySecondaryBatchQueueCommand processOrderCmd = order.getProcessOrderCommand(null);
                transactionCmd.addSecondaryCommand(processOrderCmd);
                // Extra cmds are attached only when processOrder is set, and each becomes a
                // secondary of the order processing command.
                if (cmds != null && !cmds.isEmpty()) {
                    for (ISecondaryCommand cmd : cmds) {
                        processOrderCmd.addSecondaryCommand(cmd);
                    }
                }
            }
        }
        if (dueDuration != null) {
            // Due date is the date part of the current time plus the due duration.
            next.addSecondaryCommand(transaction.getSetDueDateCommand(new DateTime().addDuration(dueDuration).getDate()));
            next.addSecondaryCommand(transaction.getSetPaymentOptionsCommand(paymentOptions));
        }
        return next;
    }

    /**
     * Builds the INCOME_DEBIT header of a refund from the original: parties, accounts, channel,
     * ordering and billing type, formal invoice and merge flag. The source document date is set to
     * now. Items, entries and amounts are not copied here; each refund method fills them. Of the
     * original's references only SALES_ORDER and SALES_ORDER_SPLIT are kept, and an INCOME
     * reference to the original is added.
     */
    private static IncomeTransaction cloneForRefund(IncomeTransaction original, PDORef<DeviceAccount> deviceAccount, PDORef<IndividualContact> cashier, PDORef<CreditorAccount> cashierAccount, String number, Long nr) {
        IncomeTransaction refund = new IncomeTransaction();
        refund.setType(IncomeTransactionType.INCOME_DEBIT);
        refund.setNumber(number);
        refund.setNr(nr);
        refund.setDeviceAccount(deviceAccount);
        refund.setStaffMember(cashier);
        refund.setStaffAccount(cashierAccount);
        refund.setDescription(original.getDescription());
        refund.setPropertyValue("reconciled", original.getReconciled());
        refund.setPropertyValue("valueDate", original.getValueDate());
        refund.setSourceDocumentDate(new DateTime());
        refund.setRecordedAt(original.getRecordedAt());
        refund.getRecordedFor().pushAll(original.getRecordedFor());
        refund.setEntity(original.getEntity());
        refund.setRepresentative(original.getRepresentative());
        refund.setDebtorAccount(original.getDebtorAccount());
        refund.setInvoiceAddress(N4Object.copyObject(original.getInvoiceAddress()));
        refund.setSalesChannel(original.getSalesChannel());
        refund.setOrderingType(original.getOrderingType());
        refund.setFormalInvoice(original.getFormalInvoice());
        refund.setRecordedForDescription(original.getRecordedForDescription());
        refund.setBillingType(original.getBillingType());
        refund.setUsesMergedItems(original.getUsesMergedItems());
        refund.setAlternativePayer(N4Object.cloneObject(original.getAlternativePayer()));
        // References with any other key are dropped from the refund.
        for (Reference reference : original.getReferences()) {
            switch(reference.getKey()) {
             case SALES_ORDER:
             case SALES_ORDER_SPLIT:
                refund.getReferences().push(reference);
                break;
            default:
                break;
            }
        }
        // Links the refund back to the transaction it refunds.
        Reference reference = new Reference(ReferenceKey.INCOME);
        reference.setRef(original.getDOReference(Boolean.FALSE));
        refund.getReferences().push(reference);
        return refund;
    }

    /**
     * Once the identifiers and the EDI converter are both available, this builds a refund
     * mirroring the whole original. Every entry is copied with its amount negated, and every item
     * and earned record is copied. All internal links are remapped to the copies, the totals are
     * taken over or, when vouchers paid part, recomputed. The refund is then created together with
     * a refund record on the original. The promise resolves to the command's primary result.
     */
    public static Promise<IncomeTransaction, ?> refundFullIncomeTransaction(IncomeTransaction original, LineItemCancelationReason refundReason, PDORef<DeviceAccount> deviceAccount, IndividualContact cashier) {
        // Both requests run together; responses come back in list order, identifiers first and the
        // converter second.
        return Promise.all(Arrays.asList(IDGenerator.createIDs(new DataList<>(Arrays.asList(IdentifierType.INVOICE_NUMBER, IdentifierType.TRANSACTION))), ReceiptEDIConverter.createConverter(original))).then(responses -> {
            DataList<TypedIdentifier> identifiers = ((CommandResult<DataList<TypedIdentifier>, ?>)responses.get(0)).primaryResult;
            ReceiptEDIConverter conv = (ReceiptEDIConverter) responses.get(1);
            Money amount = null;
            String number = null;
            Long nr = null;
            // Picks the invoice number and the transaction number by type; Long.parseLong throws
            // on a non-numeric transaction identifier.
            for (TypedIdentifier ti : identifiers) {
                switch(ti.getType()) {
                 case INVOICE_NUMBER:
                    number = ti.getIdentifier();
                    break;
                 case TRANSACTION:
                    nr = Long.parseLong(ti.getIdentifier());
                    break;
                default:
                    break;
                }
            }
            // The cashier must have a staff role; its staff account becomes the refund's staff
            // account.
            PDORef<CreditorAccount> cashierAccount = cashier.getStaffRole().getStaffAccount();
            final IncomeTransaction refund = cloneForRefund(original, deviceAccount, cashier.getDOReference(Boolean.FALSE), cashierAccount, number, nr);
            refund.setPropertyValue("unreconciledAmount", original.getUnreconciledAmount());
            refund.setExternalPricingInformation(N4Object.cloneObject(original.getExternalPricingInformation()));
            refund.getAdditionalInvoiceInformation().pushAll(original.getAdditionalInvoiceInformation().cloneObject());
            Map<String, IDORef<IncomeTransaction, ? extends Entry>> entryRefMap = new HashMap<>();
            DataList<Entry> entries = refund.getEntries();
            // Each entry is copied and its amount negated, e.g. 19.00 becomes -19.00; a null
            // amount stays null. Non-tax entries are keyed by their original ID so the tax entries
            // can be relinked afterwards.
            for (Entry entry : original.getEntries()) {
                Entry clone = entry.copyObject();
                entries.push(clone);
                Money entryAmount = entry.getAmount();
                if (entryAmount != null) {
                    clone.setAmount(entryAmount.negate());
                }
                if (!(entry instanceof TaxEntry)) {
                    IDORef ref = clone.getDOReference(Boolean.FALSE);
                    entryRefMap.put(entry.getID(), ref);
                }
            }
            // Copied tax entries still point at original entry IDs; each is relinked to the copy
            // of its target, and a target that is not in the map yields null.
            for (Entry entry : entries) {
                if (entry instanceof TaxEntry) {
                    TaxEntry taxEntry = (TaxEntry)entry;
                    IDORef<IncomeTransaction, ? extends Entry> ref = entryRefMap.get(taxEntry.getAppliesTo().getID());
                    taxEntry.setAppliesTo((IDORef) ref);
                }
            }
            Map<String, IDORef<IncomeTransaction, IncomeItem>> incomeItemRefMap = new HashMap<>();
            DataList<IncomeItem> incomeItems = refund.getItems();
            boolean someItemsPaidByVoucher = false;
            // Items are copied without their voucher amounts; the flag notes whether any original
            // item had a nonzero voucher-paid gross amount.
            for (IncomeItem item : original.getItems()) {
                IncomeItem clone = item.copyObject();
                if (clone.getVoucherRelatedAmounts() != null) {
                    if (Money.isNotZero(clone.getVoucherRelatedAmounts().getPaidByVoucherGrossAmount())) {
                        someItemsPaidByVoucher = true;
                    }
                    clone.setVoucherRelatedAmounts(null);
                }
                incomeItems.push(clone);
                IDORef<IncomeTransaction, IncomeItem> ref = (IDORef<IncomeTransaction, IncomeItem>) clone.getDOReference(Boolean.FALSE);
                incomeItemRefMap.put(item.getID(), ref);
            }
            // Dependency links still hold original item IDs and are rewritten to the copies' IDs.
            // Every ID in these links must belong to an item of the original transaction,
            // otherwise the lookup returns null and getID fails.
            incomeItems.forEach(item -> {
                MergedIncomeItemData mergedItemData = item.getMergedItemData();
                if (mergedItemData.getDependsOn() != null) {
                    mergedItemData.setDependsOn(incomeItemRefMap.get(mergedItemData.getDependsOn()).getID());
                }
                DataList<String> dependingItems = mergedItemData.getDependingItems();
                int s = dependingItems.size();
                for (int i = 0; i < s; i++) {
                    String dependingItemId = dependingItems.get(i);
                    dependingItems.set(i, incomeItemRefMap.get(dependingItemId).getID());
                }
            });
            DataList<EarnedLineItemAmount> earnedLineItems = refund.getLineItemReferences();
            // Earned records point at the copied items and start with no refunded quantity.
            for (EarnedLineItemAmount liAmount : original.getLineItemReferences()) {
                EarnedLineItemAmount clone = liAmount.copyObject();
                clone.setIncomeItem(incomeItemRefMap.get(liAmount.getIncomeItem().getID()));
                clone.setRefundedQuantity(null);
                earnedLineItems.push(clone);
            }
            // The refund's amount and gross total equal the original gross total, not negated like
            // the entries.
            refund.setAmount(original.getTotalGrossAmount());
            refund.setTotalGrossAmount(original.getTotalGrossAmount());
            // When vouchers paid part of any item, totals are recomputed from item data instead of
            // copied. Each item's net is added to the total net, and for each of its taxes, net
            // and gross minus net are added under that tax ID. Example: net 10.00, gross 11.90,
            // one tax T gives taxed net T = 10.00 and tax T = 1.90. An item with two taxes adds
            // its full figures under both.
            if (someItemsPaidByVoucher) {
                DataMap<String, Money> taxAmounts = new DataMap<>();
                DataMap<String, Money> taxedNetAmounts = new DataMap<>();
                for (IncomeItem item : incomeItems) {
                    MergedIncomeItemData itemData = item.getMergedItemData();
                    amount = Money.addTo(itemData.getNetAmount(), amount);
                    for (PDORef<Tax> taxRef : item.getTaxes()) {
                        String taxRefId = taxRef.getID();
                        Money netAmount = itemData.getNetAmount();
                        Money taxAmount = itemData.getGrossAmount().subtract(netAmount);
                        taxedNetAmounts.set(taxRefId, Money.addTo(netAmount, taxedNetAmounts.get(taxRefId)));
                        taxAmounts.set(taxRefId, Money.addTo(taxAmount, taxAmounts.get(taxRefId)));
                    }
                }
                refund.setTotalNetAmount(amount);
                refund.getTaxedNetAmounts().setAll(taxedNetAmounts);
                refund.getTaxAmounts().setAll(taxAmounts);
            } else {
                refund.setTotalNetAmount(original.getTotalNetAmount());
                refund.getTaxedNetAmounts().setAll(original.getTaxedNetAmounts());
                refund.getTaxAmounts().setAll(original.getTaxAmounts());
            }
            // EDI data is built from the finished refund and then marked with the number of the
            // invoice it refers to.
            OrderEDIFormat orderEdi = conv.edi4RecordPaymentIncomeTransaction(refund, refund.getTotalGrossAmount(), null, refund.getInvoiceAddress(), null, null, null, refund.getSourceDocumentDate(), Boolean.FALSE, refund.getFormalInvoice(), null, null, number, false, null);
            orderEdi.setNumberOfReferencedInvoice(original.getNumber());
            // The refund's create command carries the original's refund record command as a
            // secondary.
            PrimarySecondaryQueueCommand<IncomeTransaction, Void> cmd = refund.getCreateCommand(true);
            cmd.addSecondaryCommand(original.getRecordInvoiceRefundCommand(refund.getDOReference(Boolean.FALSE), orderEdi, refundReason));
            return CommandExecutor.executeCommand(cmd).then(o -> o.primaryResult, Promise.emptyFailureHandler());
        }, Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Pro-rata share of an amount for part of a quantity: amount divided by the full quantity,
     * times the part, rounded to currency only at the end. With unfulfilled set, the amount minus
     * that share is returned, so the rounding remainder lands in the result. Example: 10.00, full
     * 3, part 1 gives 3.33, or 6.67 when unfulfilled. A null amount is returned as null.
     */
    private static Money calcPartialAmount(Money amount, BigDecimal lineItemFullQty, BigDecimal fulfilledQty, boolean unfulfilled) {
        if (amount != null) {
            Money partialAmount = amount.div(lineItemFullQty).multiply(fulfilledQty).roundToCurrency();
            amount = unfulfilled ? amount.subtract(partialAmount) : partialAmount;
        }
        return amount;
    }

    /**
     * Fills in the missing half of the net/gross split for each item by using the rate of its
     * first tax. It then spreads the rounding difference against the known total one smallest
     * currency unit at a time. totalIsNet true means the item amounts are net and totalAmount is
     * the gross total to reach. Map values are replaced by clones, so the original transaction's
     * items stay unchanged.
     */
    private static void calculateMissingAmounts(Map<String, IncomeItem> incomeItemMap, DataList<EarnedLineItemAmount> lineQuantities, Money totalAmount, boolean totalIsNet) {
        // Holds only taxed items, ordered by amount descending then ID ascending; these are the
        // only items that absorb rounding.
        List<IncomeItem> sortedBySomethingToAdjustRoundingWith = new ArrayList<>(incomeItemMap.size());
        Money sumOfItemAmounts = null;
        for (Map.Entry<String, IncomeItem> ie : incomeItemMap.entrySet()) {
            IncomeItem item = ie.getValue().cloneObject();
            MergedIncomeItemData itemData = item.getMergedItemData();
            // Items without merged data get fresh, unmerged data with quantity and resource taken
            // from the first earned record pointing at them.
            if (itemData == null) {
                itemData = new MergedIncomeItemData();
                itemData.setMerged(Boolean.FALSE);
                for (EarnedLineItemAmount quantity : lineQuantities) {
                    if (item.getID().equals(quantity.getIncomeItem().getID())) {
                        itemData.setQuantity(quantity.getQuantity());
                        itemData.setResource(((LineItemDisplayInfo)quantity.getLineItem().getDisplayInfo()).getResource());
                        break;
                    }
                }
                item.setMergedItemData(itemData);
            }
            // Only the first tax of an item is used; an item with no tax or a zero rate keeps net
            // equal to gross.
            PDORef<Tax> taxRef = item.getTaxes().getFirstValue();
            TaxDisplayInfo taxInfo = taxRef != null ? (TaxDisplayInfo)taxRef.getDisplayInfo() : null;
            Money itemAmount = item.getAmount();
            if (taxInfo != null && !taxInfo.getRate().isZero()) {
                // The rate is scaled to two places and shifted into a fraction, e.g. 19 becomes
                // 0.1900, so the multiplier is 1.19.
                BigDecimal taxRate = taxInfo.getRate().toBigDecimal().setScale(2, RoundingMode.HALF_DOWN).movePointLeft(2);
                BigDecimal multiplier = BigDecimal.ONE.add(taxRate);
                // Net items get gross = net times multiplier, e.g. 10.00 becomes 11.90. Gross
                // items get net = gross divided by multiplier. itemAmount then holds the derived
                // side, and that side is summed.
                if (totalIsNet) {
                    itemData.setNetAmount(itemAmount);
                    itemAmount = itemAmount.multiply(multiplier).roundToCurrency();
                    itemData.setGrossAmount(itemAmount);
                } else {
                    itemData.setGrossAmount(itemAmount);
                    itemAmount = itemAmount.div(multiplier).roundToCurrency();
                    itemData.setNetAmount(itemAmount);
                }
                // Sorted insertion: the comparator orders by the item's own amount descending and
                // ties by ID. An exact match (same amount and ID) is found and not inserted twice.
                int insertionPoint = Collections.binarySearch(sortedBySomethingToAdjustRoundingWith, item, (a,b) -> {
                    int sign = b.getAmount().compareTo(a.getAmount());
                    if (sign == 0) {
                        sign = a.getID().compareTo(b.getID());
                    }
                    return sign;
                });
                if (insertionPoint < 0) {
                    insertionPoint = -(insertionPoint + 1);
                    sortedBySomethingToAdjustRoundingWith.add(insertionPoint, item);
                }
            } else {
                itemData.setNetAmount(itemAmount);
                itemData.setGrossAmount(itemAmount);
            }
            sumOfItemAmounts = Money.addTo(itemAmount, sumOfItemAmounts);
            ie.setValue(item);
        }
        // Difference in the smallest currency unit, e.g. total 23.81 against a sum of 23.80 gives
        // 1, so one item's derived side gets +0.01. Each item takes at most one unit, so a
        // difference larger than the number of taxed items is only partly absorbed.
        long roundingMiss = totalAmount.subtract(sumOfItemAmounts).toBaseAmount();
        if (0 < roundingMiss) {
            // One smallest unit of the total's currency.
            Money roundingStep = Money.fromBaseAmount(1L, ((Currency)totalAmount.getUnit()).numCode.intValue());
            for (IncomeItem item : sortedBySomethingToAdjustRoundingWith) {
                MergedIncomeItemData itemData = item.getMergedItemData();
                // Only the derived side is adjusted: gross for net items, net for gross items.
                if (totalIsNet) {
                    itemData.setGrossAmount(itemData.getGrossAmount().add(roundingStep));
                } else {
                    itemData.setNetAmount(itemData.getNetAmount().add(roundingStep));
                }
                if (0 == --roundingMiss) {
                    break;
                }
            }
        } else if (0 > roundingMiss) {
            // Mirror of the branch above for a sum that exceeds the total, taking one unit off per
            // item.
            Money roundingStep = Money.fromBaseAmount(1L, ((Currency)totalAmount.getUnit()).numCode.intValue());
            for (IncomeItem item : sortedBySomethingToAdjustRoundingWith) {
                MergedIncomeItemData itemData = item.getMergedItemData();
                if (totalIsNet) {
                    itemData.setGrossAmount(itemData.getGrossAmount().subtract(roundingStep));
                } else {
                    itemData.setNetAmount(itemData.getNetAmount().subtract(roundingStep));
                }
                if (0 == ++roundingMiss) {
                    break;
                }
            }
        }
    }

    /**
     * Once the identifiers and converter are available, this builds a refund covering only the
     * requested line items and quantities. Earned records and income items are copied for the
     * requested lines and stripped of pricing snapshots. Item amounts are scaled to the refunded
     * quantity, and fresh entries and totals are built. The refund is created with a refund record
     * on the original, as in the full refund.
     */
    public static Promise<IncomeTransaction, ?> refundPartialIncomeTransaction(IncomeTransaction original, LineItemCancelationReason refundReason, DataList<FulfillmentUnitItem> lineQuantities, PDORef<DeviceAccount> deviceAccount, IndividualContact cashier) {
        return Promise.all(Arrays.asList(IDGenerator.createIDs(new DataList<>(Arrays.asList(IdentifierType.INVOICE_NUMBER, IdentifierType.TRANSACTION))), ReceiptEDIConverter.createConverter(original))).then(responses -> {
            DataList<TypedIdentifier> identifiers = ((CommandResult<DataList<TypedIdentifier>, ?>)responses.get(0)).primaryResult;
            ReceiptEDIConverter conv = (ReceiptEDIConverter) responses.get(1);
            String number = null;
            Long nr = null;
            for (TypedIdentifier ti : identifiers) {
                switch(ti.getType()) {
                 case INVOICE_NUMBER:
                    number = ti.getIdentifier();
                    break;
                 case TRANSACTION:
                    nr = Long.parseLong(ti.getIdentifier());
                    break;
                default:
                    break;
                }
            }
            PDORef<CreditorAccount> cashierAccount = cashier.getStaffRole().getStaffAccount();
            IncomeTransaction refund = cloneForRefund(original, deviceAccount, cashier.getDOReference(Boolean.FALSE), cashierAccount, number, nr);
            DataList<IncomeItem> incomeItems = refund.getItems();
            DataList<EarnedLineItemAmount> earnedItems = refund.getLineItemReferences();
            // Each requested line item may appear only once; a duplicate ID makes Collectors.toMap
            // throw IllegalStateException.
            Map<String, FulfillmentUnitItem> lineItemQuantityMap = lineQuantities.stream().collect(Collectors.toMap(i -> i.getLineItem().getID(), i -> i));
            Map<String, IncomeItem> incomeItemMap = original.getItems().stream().collect(Collectors.toMap(i -> i.getID(), i -> i));
            // The first item decides for all items: the original must have at least one item. If
            // its merged data lacks both amounts, every item gets its split derived by
            // calculateMissingAmounts.
            IncomeItem origItem = original.getItems().get(0);
            MergedIncomeItemData itemData = origItem.getMergedItemData();
            if (itemData == null || (itemData.getNetAmount() == null && itemData.getGrossAmount() == null)) {
                if (Boolean.TRUE.equals(origItem.getIncludingTax())) {
                    // Gross items are matched against the net total; net items are matched against
                    // the gross total.
                    calculateMissingAmounts(incomeItemMap, original.getLineItemReferences(), original.getTotalNetAmount(), false);
                } else {
                    calculateMissingAmounts(incomeItemMap, original.getLineItemReferences(), original.getTotalGrossAmount(), true);
                }
            }
            Map<String, IncomeItem> refundIncomeItemMap = new HashMap<>();
            Map<String, Quantity> refundQuantityMap = new HashMap<>();
            // Earned records whose line item was not requested are skipped. Each matching record
            // is copied with its discounts cleared and its quantity set to the requested quantity.
            // An original income item is copied once, stripped of voucher, pricing, invoice,
            // discount and markup data, however many line items point at it.
            for (EarnedLineItemAmount liAmount : original.getLineItemReferences()) {
                FulfillmentUnitItem quantity = lineItemQuantityMap.get(liAmount.getLineItem().getID());
                if (quantity != null) {
                    Quantity currentQuantity = quantity.getFulfilledQuantity();
                    EarnedLineItemAmount refundLiAmount = liAmount.copyObject();
                    refundLiAmount.getItemDiscounts().clear();
                    refundLiAmount.getOrderDiscounts().clear();
                    refundLiAmount.setQuantity(currentQuantity);
                    refundLiAmount.setRefundedQuantity(null);
                    String id = refundLiAmount.getIncomeItem().getID();
                    IncomeItem refundIncomeItem = refundIncomeItemMap.get(id);
                    if (refundIncomeItem == null) {
                        refundIncomeItem = incomeItemMap.get(id).copyObject();
                        refundIncomeItem.setVoucherRelatedAmounts(null);
                        MergedIncomeItemData itemData1 = refundIncomeItem.getMergedItemData();
                        itemData1.setExternalPricingInformation(null);
                        itemData1.getAdditionalInvoiceInformation().clear();
                        itemData1.getItemDiscounts().clear();
                        itemData1.getOrderDiscounts().clear();
                        itemData1.getItemMarkups().clear();
                        itemData1.getOrderMarkups().clear();
                        refundIncomeItemMap.put(id, refundIncomeItem);
                        // refundIncomeItemMap is keyed by original item ID, refundQuantityMap by
                        // copy ID.
                        refundQuantityMap.put(refundIncomeItem.getID(), currentQuantity);
                        incomeItems.push(refundIncomeItem);
                    } else {
                        id = refundIncomeItem.getID();
                        // Line items merged into one income item add up, e.g. two members
                        // refunding 1 each give 2.
                        refundQuantityMap.put(id, currentQuantity.add(refundQuantityMap.get(id)));
                    }
                    refundLiAmount.setIncomeItem((IDORef<IncomeTransaction, IncomeItem>) refundIncomeItem.getDOReference(Boolean.FALSE));
                    earnedItems.push(refundLiAmount);
                }
            }
            // Rewrites dependency links from original item IDs to the IDs of the refund clones.
            // Links to items that are not refunded themselves are dropped.
            incomeItems.forEach(item -> {
                MergedIncomeItemData itemData1 = item.getMergedItemData();
                if (itemData1.getDependsOn() != null) {
                    IncomeItem dep = refundIncomeItemMap.get(itemData1.getDependsOn());
                    itemData1.setDependsOn(dep != null ? dep.getID() : null);
                }
                DataList<String> dependingItems = itemData1.getDependingItems();
                DataList<String> remapped = new DataList<>();
                int s = dependingItems.size();
                for (int i = 0; i < s; i++) {
                    String dependingItemId = dependingItems.get(i);
                    IncomeItem dep = refundIncomeItemMap.get(dependingItemId);
                    if (dep != null) {
                        remapped.push(dep.getID());
                    }
                }
                dependingItems.clear();
                dependingItems.pushAll(remapped);
            });
            Money totalNetAmount = null;
            DataMap<String, Money> taxAmounts = new DataMap<>();
            DataMap<String, Money> taxedNetAmounts = new DataMap<>();
            Money totalGrossAmount = null;
            Boolean includingTax = null;
            // Scales each refund item's amounts to the refunded quantity. If its data records a
            // refunded quantity, a request equal to the rest takes the amount minus the refunded
            // share; any other request takes its own pro-rata share. Without a recorded refunded
            // quantity, a request below or above the original quantity takes its share. A request
            // equal to the original keeps the amounts.
            for (IncomeItem item : incomeItems) {
                Quantity fulfilledQuantity = refundQuantityMap.get(item.getID());
                MergedIncomeItemData itemData1 = item.getMergedItemData();
                Quantity origQuantity = itemData1.getQuantity();
                Quantity unfulfilledQuantity = itemData1.getRefundedQuantity();
                if (unfulfilledQuantity != null) {
                    BigDecimal uom = origQuantity.getUnit().getMultiplier().toBigDecimal();
                    // Quantities are turned from base units into the quantity's unit by dividing
                    // by the unit multiplier, with 6 decimals and rounding mode 6, which is
                    // HALF_EVEN.
                    BigDecimal fullQty = origQuantity.getAsBase().divide(uom, 6, 6);
                    Quantity calcUnfulfilled = origQuantity.subtract(unfulfilledQuantity);
                    // Example: original 5, refunded 2, request 3 equals 5 - 2; gross 10.00 minus
                    // the share of 2 (4.00) leaves 6.00, so the rounding remainder stays with this
                    // refund.
                    if (calcUnfulfilled.compareTo(fulfilledQuantity) == 0) {
                        BigDecimal unfulfilledQty = unfulfilledQuantity.getAsBase().divide(uom, 6, 6);
                        itemData1.setGrossAmount(calcPartialAmount(itemData1.getGrossAmount(), fullQty, unfulfilledQty, true));
                        itemData1.setNetAmount(calcPartialAmount(itemData1.getNetAmount(), fullQty, unfulfilledQty, true));
                    } else {
                        BigDecimal qty = fulfilledQuantity.getAsBase().divide(uom, 6, 6);
                        itemData1.setGrossAmount(calcPartialAmount(itemData1.getGrossAmount(), fullQty, qty, false));
                        itemData1.setNetAmount(calcPartialAmount(itemData1.getNetAmount(), fullQty, qty, false));
                    }
                } else if (fulfilledQuantity.compareTo(origQuantity) != 0) {
                    BigDecimal uom = origQuantity.getUnit().getMultiplier().toBigDecimal();
                    BigDecimal fullQty = origQuantity.getAsBase().divide(uom, 6, 6);
                    BigDecimal qty = fulfilledQuantity.getAsBase().divide(uom, 6, 6);
                    itemData1.setGrossAmount(calcPartialAmount(itemData1.getGrossAmount(), fullQty, qty, false));
                    itemData1.setNetAmount(calcPartialAmount(itemData1.getNetAmount(), fullQty, qty, false));
                }
                // The first refund item's flag, null read as false, decides gross or net for all
                // items.
                if (includingTax == null) {
                    includingTax = item.getIncludingTax() != null ? item.getIncludingTax() : Boolean.FALSE;
                }
                item.setAmount(includingTax ? itemData1.getGrossAmount() : itemData1.getNetAmount());
                itemData1.setQuantity(fulfilledQuantity);
                itemData1.setRefundedQuantity(null);
                Money itemGrossAmount = itemData1.getGrossAmount();
                // Spreads the item's gross over its earned records by quantity. Each record gets
                // its pro-rata share of the full item gross, and the record that matches the
                // quantity still left gets the remainder. Example: gross 10.00 over quantities 1
                // and 2 gives 3.33, then 6.67.
                Quantity leftToDistribute = fulfilledQuantity;
                for (EarnedLineItemAmount liAmount : earnedItems) {
                    if (liAmount.getIncomeItem().getID().equals(item.getID())) {
                        Quantity q = liAmount.getQuantity();
                        if (leftToDistribute.compareTo(q) == 0) {
                            liAmount.setGrossAmount(itemGrossAmount);
                            break;
                        }
                        BigDecimal uom = fulfilledQuantity.getUnit().getMultiplier().toBigDecimal();
                        BigDecimal fulfilledQty = fulfilledQuantity.getAsBase().divide(uom, 6, 6);
                        BigDecimal qty = q.getAsBase().divide(uom, 6, 6);
                        Money liGrossAmount = calcPartialAmount(itemData1.getGrossAmount(), fulfilledQty, qty, false);
                        liAmount.setGrossAmount(liGrossAmount);
                        itemGrossAmount = itemGrossAmount.subtract(liGrossAmount);
                        leftToDistribute = leftToDistribute.subtract(q);
                    }
                }
                // Totals and per-tax figures use the same scheme as the voucher case of the full
                // refund: every tax of an item gets its full net and gross minus net.
                totalNetAmount = Money.addTo(itemData1.getNetAmount(), totalNetAmount);
                totalGrossAmount = Money.addTo(itemData1.getGrossAmount(), totalGrossAmount);
                for (PDORef<Tax> taxRef : item.getTaxes()) {
                    String taxRefId = taxRef.getID();
                    Money netAmount = itemData1.getNetAmount();
                    Money taxAmount = itemData1.getGrossAmount().subtract(netAmount);
                    taxedNetAmounts.set(taxRefId, Money.addTo(netAmount, taxedNetAmounts.get(taxRefId)));
                    taxAmounts.set(taxRefId, Money.addTo(taxAmount, taxAmounts.get(taxRefId)));
                }
            }
            // Entries are built fresh rather than copied: one negated gross entry on the cashier's
            // staff account, then per item an income entry for its net, plus one tax entry per
            // tax. The request must match at least one earned record, or the gross total stays
            // null here.
            DataList<Entry> entries = refund.getEntries();
            Entry entry = new Entry(totalGrossAmount.negate());
            entry.setAccount(cashierAccount);
            entry.setType(EntryType.NORMAL);
            entries.push(entry);
            for (IncomeItem item : incomeItems) {
                MergedIncomeItemData itemData1 = item.getMergedItemData();
                // Unlike the cashier entry, the income and tax entry amounts are not negated.
                IncomeEntry incomeEntry = new IncomeEntry(itemData1.getNetAmount());
                incomeEntry.setType(EntryType.NORMAL);
                incomeEntry.setAccount(item.getAccount());
                incomeEntry.setName(item.getName());
                incomeEntry.setKeyword(item.getKeyword());
                incomeEntry.setProfitElement(item.getProfitElement());
                incomeEntry.getProfitCenters().pushAll(item.getProfitCenters());
                incomeEntry.getProfitObjects().pushAll(item.getProfitObjects());
                entries.push(incomeEntry);
                IDORef<IncomeTransaction, IncomeEntry> entryRef = (IDORef<IncomeTransaction, IncomeEntry>) incomeEntry.getDOReference(Boolean.FALSE);
                for (PDORef<Tax> taxRef : item.getTaxes()) {
                    // Each tax entry carries the item's whole gross minus net and points at that
                    // item's income entry.
                    TaxEntry taxEntry = new TaxEntry(taxRef, itemData1.getGrossAmount().subtract(itemData1.getNetAmount()));
                    taxEntry.setType(EntryType.NORMAL);
                    taxEntry.setAppliesTo((IDORef) entryRef);
                    entries.push(taxEntry);
                }
            }
            // Amount and gross total are the summed gross of the refunded items, not the
            // original's totals.
            refund.setAmount(totalGrossAmount);
            refund.setTotalGrossAmount(totalGrossAmount);
            refund.setTotalNetAmount(totalNetAmount);
            refund.getTaxAmounts().setAll(taxAmounts);
            refund.getTaxedNetAmounts().setAll(taxedNetAmounts);
            // EDI data, referenced invoice number and command chain are built exactly as in the
            // full refund.
            OrderEDIFormat orderEdi = conv.edi4RecordPaymentIncomeTransaction(refund, refund.getTotalGrossAmount(), null, refund.getInvoiceAddress(), null, null, null, refund.getSourceDocumentDate(), Boolean.FALSE, refund.getFormalInvoice(), null, null, number, false, null);
            orderEdi.setNumberOfReferencedInvoice(original.getNumber());
            PrimarySecondaryQueueCommand<IncomeTransaction, Void> cmd = refund.getCreateCommand(true);
            cmd.addSecondaryCommand(original.getRecordInvoiceRefundCommand(refund.getDOReference(Boolean.FALSE), orderEdi, refundReason));
            return CommandExecutor.executeCommand(cmd).then(o -> o.primaryResult, Promise.emptyFailureHandler());
        }, Promise.emptyAllAnyFailureHandler());
    }
}
