package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.datainterchangeformat.jobs.DiscountEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.lang.Base62HeadTailIterator;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Converts orders and income transactions into EDI formats.
 */
public class ReceiptEDIConverter {

    private Map<String, List<LineItemCDO>> m_assemblyItemsList;

    /**
     * Enables the temporary print assembly location for items without an assembly location of their own.
     */
    private boolean m_enableAssemblySlipPrinting;

    /**
     * Total amount of all line items, collected while generating the order EDI.
     */
    private Money m_lineItemAmounts;

    /**
     * Total discount of all line items and applied price adjustments, collected while generating the order EDI.
     */
    private Money m_lineItemDiscounts;

    /**
     * Used by {@link #edi4RecordOrderInvoice}. Indicates whether line items are merged on the receipt.
     */
    private boolean m_mergeItemsOnInvoice;

    /**
     * Used by {@link #edi4RecordPaymentIncomeTransaction}. Its processing slot status is used when filling the slots.
     */
    private Order m_orderOfIncomeTransaction;

    /**
     * Restricts the temporary print assembly location to BTO items.
     */
    private boolean m_registerAssemblyConfigOnlyBTO;

    /**
     * Assembly location used for items that have no assembly location of their own.
     */
    private AssemblyLocation m_temporayPrintAssemblyLocation;

    public OrderEDIFormat edi4RecordOrderInvoice(Order zeOrder,
                                                 DataList<LineItemCDO> dlLineItems,
                                                 List<N4MergedLineItem> list_mergedLineItems,
                                                 Money mnyItemTotal,
                                                 Money mnyTax,
                                                 Money mnyServiceCharge,
                                                 Money deposit,
                                                 DataMap<String, Money> taxes,
                                                 DataMap<String, Money> einzelpreise,
                                                 Money sumAmountPayable,
                                                 Money sumPaid,
                                                 OrderAddress orderAddress,
                                                 Quantity<UnitOfTime> dueTerm,
                                                 PaymentInfo paymentInfo,
                                                 DataList<PaymentOption> onDueDateOptions,
                                                 DateTime invoiceDate,
                                                 DataList<PriceAdjustmentApplication> priceAdjustmentApplications,
                                                 DataList<SalesVoucherAdjustment> svas,
                                                 Boolean entertainmentExpenseReceipt,
                                                 Boolean formalInvoice,
                                                 Money mnyTotalAmountValue,
                                                 String invoiceCode,
                                                 boolean omitWhenEmpty,
                                                 SalesVoucher voucherToPayWith,
                                                 ContactBase customer,
                                                 DataList<AdditionalInvoiceInformation> additionalInvoiceInformation,
                                                 EntityRef alternativePayer
    ) {
        // The totals are fields filled while building this record, so they are reset on every
        // call. Otherwise a previous call's totals would carry over. This also makes one instance
        // unusable for concurrent calls.
        m_lineItemAmounts = null;
        m_lineItemDiscounts = null;
        m_assemblyItemsList = new HashMap<>();

        // A null flag counts as false. When true, net values are used for discounts and line item
        // totals below; otherwise gross values are used.
        boolean inclusiveTaxes = zeOrder.getInvoiceNetAmounts() != null ? zeOrder.getInvoiceNetAmounts() : false;

        Money mnyUeberzahlt = Money.subtractFrom(sumPaid, sumAmountPayable);

        OrderEDIFormat retval = generateOrderEDI(
                zeOrder,
                invoiceCode,
                orderAddress,
                invoiceDate,
                mnyItemTotal,
                mnyTax,
                mnyServiceCharge,
                taxes,
                einzelpreise,
                new DataMap<String, Money>(),
                svas,
                customer
        );

        if (additionalInvoiceInformation != null && additionalInvoiceInformation.size() > 0) {
            retval.getAdditionalInvoiceInformation().pushAll(additionalInvoiceInformation);
        }

        retval.setFormalInvoice(formalInvoice);
        retval.setEntertainmentExpenseReceipt(entertainmentExpenseReceipt);

        if (orderAddress != null) {
            retval.setInvoiceAddress(getPlaceEDI(orderAddress));
        }

        if (alternativePayer != null) {
            retval.setAlternativePayer(getEntityEDI(alternativePayer));
        }

        // When no merged items are passed, they are derived from dlLineItems, honouring
        // m_mergeItemsOnInvoice.
        if (list_mergedLineItems == null) {
            list_mergedLineItems = N4MergedLineItem.getMergedLineItems(dlLineItems, m_mergeItemsOnInvoice);
        }
        fillSlotsWithMergedLineItems(retval, list_mergedLineItems);

        // Only when no slot was filled and the invoice address differs from the entity's address
        // by full address text. In that case the entity's address is sent as the delivery address.
        if ((retval.getSlots().size() == 0) && (orderAddress != null) && (zeOrder.getEntity().getAddress() != null)
                && (!orderAddress.getSnapshot().getFullAddress().equals(zeOrder.getEntity().getAddress().getFullAddress()))) {
            OrderAddress specialAddress = new OrderAddress();
            specialAddress.setSnapshot(zeOrder.getEntity().getAddress());
            retval.setDeliveryAddress(getPlaceEDI(specialAddress));
        }

        // Checked after the slots are filled and before discounts and payments are added. Callers
        // passing omitWhenEmpty must handle a null result.
        if (omitWhenEmpty && (retval.getLineItems().size() == 0)) {
            return null;
        }

        if (priceAdjustmentApplications != null) {
            for (PriceAdjustmentApplication zePAA : priceAdjustmentApplications) {
                // Only applied adjustments that have an amount are listed.
                if (Boolean.TRUE.equals(zePAA.getApplied()) && zePAA.getAmount() != null) {
                    DiscountEDIFormat newDiscount = new DiscountEDIFormat();

                    if (inclusiveTaxes) {
                        newDiscount.setNetDiscount(zePAA.getAmount().getNetAmount());
                    } else {
                        newDiscount.setGrossDiscount(zePAA.getAmount().getGrossAmount());
                    }

                    PriceAdjustmentAmount zeAmount = zePAA.getAmount();
                    // Uses the same net or gross choice as the discount entry above, so the total
                    // matches the listed discounts.
                    m_lineItemDiscounts = Money.addTo(inclusiveTaxes ? zeAmount.getNetAmount() : zeAmount.getGrossAmount(), m_lineItemDiscounts);

                    DisplayInfo info = null;
                    // The name comes from the promotion, else from the reward's promotion. Without
                    // either, the discount has no name.
                    if (zePAA.getPromotion() != null) {
                        info = zePAA.getPromotion().getDisplayInfo();
                    } else if ((zePAA.getReward() != null) && (zePAA.getReward().getPromotion() != null)) {
                        info = zePAA.getReward().getPromotion().getDisplayInfo();
                    }
                    if (info != null) {
                        newDiscount.setName(info.getName());
                    }

                    retval.getDiscounts().push(newDiscount);
                }
            }
        }

        // Must follow the slot filling, which collects m_lineItemAmounts.
        if (inclusiveTaxes) {
            retval.setLineItemNetAmount(m_lineItemAmounts);
        } else {
            retval.setLineItemGrossAmount(m_lineItemAmounts);
        }
        // Must follow the discount loop, because applied price adjustments are added to
        // m_lineItemDiscounts there.
        retval.setDiscount(m_lineItemDiscounts);

        // With a due term, the record gets a payable amount, an optional due date and payment
        // options instead of a payment entry.
        if (dueTerm != null) {
            retval.setPayableAmount(Money.addTo(sumPaid, Money.subtractFrom(mnyTotalAmountValue, Money.subtractFrom(deposit, mnyItemTotal))));

            // A zero due term leaves the due date unset.
            if (!dueTerm.getValue().isZero()) {
                retval.setDueDate(retval.getInvoiceDate().addDuration(dueTerm));
            }

            // Due date options are added only if no payment options are present yet.
            if (onDueDateOptions != null && retval.getPaymentOptions().size() == 0)
                retval.getPaymentOptions().pushAll(onDueDateOptions);
        } else {
            PaymentDataEDIFormat payment = new PaymentDataEDIFormat();
            payment.setPaidAmount(mnyUeberzahlt);
            payment.setTip(sumPaid);
            payment.setPaymentInfo(truncateApplicationID(paymentInfo));
            payment.setTotalAmount(sumAmountPayable);

            // The payment date is set to now only when omitWhenEmpty is false.
            if (!omitWhenEmpty) {
                payment.setPaymentDate(new DateTime());
            }

            retval.getPayments().push(payment);
        }

        // Vouchers are added in both branches; the voucher to pay with is applied against
        // sumAmountPayable.
        fillSalesVouchers(retval.getVoucherPayments(), svas, retval.getInvoiceDate());
        if (voucherToPayWith != null) {
            fillSalesVoucherToPayWith(retval.getVoucherPayments(), voucherToPayWith, sumAmountPayable, retval.getInvoiceDate());
        }

        return retval;
    }

    public OrderEDIFormat edi4RecordPaymentIncomeTransaction(final IncomeTransaction incomeTransaction,
                                                             final Money totalPayable,
                                                             final Money totalPaid,
                                                             final OrderAddress deliveryAddressHM,
                                                             final PaymentTarget paymentTarget,
                                                             final PaymentInfo paymentInfo,
                                                             final DataList<PaymentOption> onDueDateOptions,
                                                             final DateTime invoiceDateTimeHM,
                                                             final Boolean entertainmentExpenseReceipt,
                                                             final Boolean formalInvoice,
                                                             final DataList<SalesVoucherAdjustment> svas,
                                                             final Money customCosts,
                                                             final String invoiceCode,
                                                             final boolean overridePaymentDate,
                                                             final SalesVoucher voucherToPayWith) {
        final Map<String, DiscountEDIFormat> allDiscountEDIs;
        final boolean inclusiveTaxes;
        final DataList<IncomeItem> allIncomeItems;

        // Reset per call for the same reason as in edi4RecordOrderInvoice.
        m_lineItemAmounts = null;
        m_lineItemDiscounts = null;
        m_assemblyItemsList = new HashMap<>();

        final OrderEDIFormat retval = generateOrderEDI(
                incomeTransaction,
                invoiceCode,
                deliveryAddressHM,
                invoiceDateTimeHM
        );

        // This also becomes the base of the due date below, and it stops the extra payment from
        // getting the current date.
        if (overridePaymentDate) {
            retval.setInvoiceDate(incomeTransaction.getCreatedOn());
        }

        retval.getAdditionalInvoiceInformation().pushAll(incomeTransaction.getAdditionalInvoiceInformation());

        retval.setFormalInvoice(formalInvoice);
        retval.setEntertainmentExpenseReceipt(entertainmentExpenseReceipt);

        if (deliveryAddressHM != null) {
            retval.setInvoiceAddress(getPlaceEDI(deliveryAddressHM));
        }

        allIncomeItems = new DataList<>(incomeTransaction.getItems());
        // Items are ordered by sort key before the slots are filled, so slots follow that order.
        allIncomeItems.sort(
                (IncomeItem incomeItemA, IncomeItem incomeItemB) ->
                        StringHelper.ensureString(incomeItemA.getSortKey())
                                .compareTo(StringHelper.ensureString(incomeItemB.getSortKey()))
        );

        // TreeMap keeps the discounts ordered by key when they are listed below.
        allDiscountEDIs = new TreeMap<>();
        // Without m_orderOfIncomeTransaction, no processing slot status is passed.
        fillSlotsWithIncomeItems(
                retval,
                m_orderOfIncomeTransaction != null ? m_orderOfIncomeTransaction.getProcessingSlotStatus() : null,
                incomeTransaction.getLineItemReferences(),
                allIncomeItems,
                allDiscountEDIs
        );

        // The tax mode is taken from the first item only, and an empty transaction counts as true.
        // Here true selects the gross line item amount, the opposite mapping from
        // edi4RecordOrderInvoice.
        inclusiveTaxes = allIncomeItems.size() > 0 ? allIncomeItems.get(0).getIncludingTax() : true;
        if (inclusiveTaxes) {
            retval.setLineItemGrossAmount(m_lineItemAmounts);
        } else {
            retval.setLineItemNetAmount(m_lineItemAmounts);
        }
        retval.setDiscount(m_lineItemDiscounts);

        if (!allDiscountEDIs.isEmpty()) {
            DiscountEDIFormat manualOrderDiscount;

            // the manual order discount is always listed last
            manualOrderDiscount = allDiscountEDIs.remove("manualOrderDiscount_2384099342175264676");
            retval.getDiscounts().pushAll(allDiscountEDIs.values());
            if (manualOrderDiscount != null) {
                retval.getDiscounts().push(manualOrderDiscount);
            }
        }

        // Payments are sorted by payment date, with undated payments first. Stream sorting on a
        // list is stable, so equal dates keep the transaction's order.
        retval.getPayments().pushAll(incomeTransaction.getPayments().stream()
                .map(payment -> {
                    final PaymentDataEDIFormat paymentDataEDIFormat;

                    paymentDataEDIFormat = new PaymentDataEDIFormat();
                    paymentDataEDIFormat.setPaymentInfo(new PaymentInfo(payment.getPaymentMethod()));
                    paymentDataEDIFormat.setPaidAmount(payment.getAmount());

                    // Without a transaction, the payment date and tip stay unset.
                    if (payment.getTransaction() != null) {
                        final DisplayInfo displayInfo = payment.getTransaction().getBaseDisplayInfo();

                        paymentDataEDIFormat.setPaymentDate((DateTime) PathSelector.select(displayInfo, "transactionDate"));
                        paymentDataEDIFormat.setTip((Money) PathSelector.select(displayInfo, "tip"));
                    }
                    // Total is tip plus amount; the tip may be null when there is no transaction.
                    paymentDataEDIFormat.setTotalAmount(Money.addTo(paymentDataEDIFormat.getTip(), payment.getAmount()));

                    return paymentDataEDIFormat;
                })
                .sorted((paymentDataEDIFormatA, paymentDataEDIFormatB) -> {
                    DateTime dateTimeA;
                    DateTime dateTimeB;

                    dateTimeA = paymentDataEDIFormatA.getPaymentDate();
                    dateTimeB = paymentDataEDIFormatB.getPaymentDate();
                    if (dateTimeA == null) {
                        return dateTimeB == null ? 0 : -1; // null == null || null < !null
                    }
                    if (dateTimeB == null) {
                        return 1; // !null > null
                    }

                    return dateTimeA.compareTo(dateTimeB);
                })
                .collect(Collectors.toList())
        );

        // Unless the target is ON_DUEDATE, one more payment is appended after the sorted ones, so
        // it always comes last.
        if ((paymentTarget == null) || (!PaymentTargetType.ON_DUEDATE.equals(paymentTarget.getType()))) {
            // no due date -> one payment with totalPaid

            final PaymentDataEDIFormat zePayment;

            zePayment = new PaymentDataEDIFormat();
            zePayment.setTip(totalPaid);
            zePayment.setPaymentInfo(truncateApplicationID(paymentInfo));
            zePayment.setTotalAmount(totalPayable);
            zePayment.setPaidAmount(Money.subtractFrom(totalPaid, totalPayable));

            // The payment date is set to now only when the invoice date was not overridden.
            if (!overridePaymentDate) {
                zePayment.setPaymentDate(new DateTime());
            }

            retval.getPayments().push(zePayment);
        } else {
            // use due date
            if (incomeTransaction.getDue() != null) {
                retval.setPayableAmount(incomeTransaction.getDue().getAmount());
            }

            DateTime invoiceDate = retval.getInvoiceDate();
            // Without a duration, the due date equals the invoice date.
            retval.setDueDate(paymentTarget.getDuration() != null ? invoiceDate.addDuration(paymentTarget.getDuration()) : invoiceDate);

            // Unlike edi4RecordOrderInvoice, options are added even if payment options already
            // exist.
            if (onDueDateOptions != null) {
                retval.getPaymentOptions().pushAll(onDueDateOptions);
            }
        }

        // Vouchers are added in both branches; the voucher to pay with is applied against
        // totalPayable.
        fillSalesVouchers(retval.getVoucherPayments(), svas, retval.getInvoiceDate());
        if (voucherToPayWith != null) {
            fillSalesVoucherToPayWith(retval.getVoucherPayments(), voucherToPayWith, totalPayable, retval.getInvoiceDate());
        }

        return retval;
    }

    /**
     * Generates the assembly slip EDIs for the root line items of the order.
     */
    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrder(final OrderCDO order,
                                                                final String zaaTemplateIdNormal,
                                                                final String zaaTemplateIdTakeAway) {
        return assemblyEDIFromOrder(order, zaaTemplateIdNormal, zaaTemplateIdTakeAway, order.getRootLineItems(), null, null, 0);
    }

    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrder(final OrderCDO order,
                                                                final String zaaTemplateIdNormal,
                                                                final String zaaTemplateIdTakeAway,
                                                                final PDORef<Category> processingSlot) {
        return assemblyEDIFromOrder(order, zaaTemplateIdNormal, zaaTemplateIdTakeAway, order.getRootLineItems(), processingSlot, null, 0);
    }

    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrderForReprint(final OrderCDO order,
                                                                          final String zaaTemplateIdNormal,
                                                                          final String zaaTemplateIdTakeAway,
                                                                          final List<PDORef<AssemblyLocation>> listOfAssemblyLocations) {
        return assemblyEDIFromOrder(order, zaaTemplateIdNormal, zaaTemplateIdTakeAway, order.getRootLineItems(), null, listOfAssemblyLocations, 2);
    }

    public List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrderForVoid(final OrderCDO order,
                                                                       final String zaaTemplateIdNormal,
                                                                       final String zaaTemplateIdTakeAway,
                                                                       final List<LineItemCDO> canceledItems) {
        return assemblyEDIFromOrder(
                order,
                zaaTemplateIdNormal,
                zaaTemplateIdTakeAway,
                canceledItems != null ? new DataList<>(canceledItems) : order.getRootLineItems(),
                null,
                null,
                1
        );
    }

    /**
     * True as soon as the selected root items include both take-away and in-house items. A null
     * take-away flag counts as in-house. Uses the print reason 0 selection.
     */
    public boolean hasTakeAwayAndInhouseItems(final OrderCDO order,
                                              final PDORef<Category> processingSlot) {
        LineItem lineItem;
        Boolean bTakeAway = null;

        for (final LineItemCDO lineItemCDO : order.getRootLineItems()) {
            if (!checkIfUseForAssemblySlip(lineItemCDO, true, processingSlot, null, 0, null)) {
                continue;
            }
            lineItem = lineItemCDO.getPdo();
            boolean bLocalTakeAway = Boolean.TRUE.equals(lineItem.getIsTakeAway());
            if (bTakeAway == null) {
                bTakeAway = bLocalTakeAway ? Boolean.TRUE : Boolean.FALSE;
            } else if (bTakeAway != bLocalTakeAway) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same as hasTakeAwayAndInhouseItems, using the reprint selection limited to the given
     * locations.
     */
    public boolean hasTakeAwayAndInhouseItemsForReprint(final OrderCDO order,
                                                        final List<PDORef<AssemblyLocation>> listOfAssemblyLocations) {
        LineItem lineItem;
        Boolean bTakeAway = null;

        for (final LineItemCDO lineItemCDO : order.getRootLineItems()) {
            if (!checkIfUseForAssemblySlip(lineItemCDO, true, null, listOfAssemblyLocations, 2, null)) {
                continue;
            }
            lineItem = lineItemCDO.getPdo();
            boolean bLocalTakeAway = Boolean.TRUE.equals(lineItem.getIsTakeAway());
            if (bTakeAway == null) {
                bTakeAway = bLocalTakeAway ? Boolean.TRUE : Boolean.FALSE;
            } else if (bTakeAway != bLocalTakeAway) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same check over the canceled items, or over the root items if none are given. Every item is
     * checked as a root item, by status only.
     */
    public boolean hasTakeAwayAndInhouseItemsForVoid(final OrderCDO order,
                                                     final List<LineItemCDO> canceledItems) {
        LineItem lineItem;
        Boolean bTakeAway = null;

        for (final LineItemCDO lineItemCDO : canceledItems != null ? canceledItems : order.getRootLineItems()) {
            if (!checkIfUseForAssemblySlip(lineItemCDO, true, null, null, 1, null)) {
                continue;
            }
            lineItem = lineItemCDO.getPdo();
            boolean bLocalTakeAway = Boolean.TRUE.equals(lineItem.getIsTakeAway());
            if (bTakeAway == null) {
                bTakeAway = bLocalTakeAway ? Boolean.TRUE : Boolean.FALSE;
            } else if (bTakeAway != bLocalTakeAway) {
                return true;
            }
        }

        return false;
    }

    /**
     * Generates assembly slips, grouped by assembly location.
     *
     * @param order                   The order in which the items reside.
     * @param zaaTemplateIdNormal     Template used for normal assembly slips.
     * @param zaaTemplateIdTakeAway   Template used for take away assembly slips.
     * @param allLineItems            The line items to consider.
     * @param processingSlot          The processing slot whose already printed items are used again (print reason 0 only).
     * @param listOfAssemblyLocations The assembly locations to limit a reprint to (print reason 2 only).
     * @param iPrintReason            0 = print, 1 = void, 2 = reprint.
     * @return The EDIs to write assembly slips.
     */
    private List<N4ClientAssemblySlipEDIs> assemblyEDIFromOrder(final OrderCDO order,
                                                                final String zaaTemplateIdNormal,
                                                                final String zaaTemplateIdTakeAway,
                                                                final DataList<LineItemCDO> allLineItems,
                                                                final PDORef<Category> processingSlot,
                                                                final List<PDORef<AssemblyLocation>> listOfAssemblyLocations,
                                                                final int iPrintReason) {
        final Map<String, List<LineItemCDO>> assemblyData;
        final Map<String, String> generatedLineItemKeys;
        final boolean bIsRootLineItems;

        final OrderAssemblySlipEDIFormat edFormatNormal;
        final OrderAssemblySlipEDIFormat edFormatTakeAway;
        final List<N4ClientAssemblySlipEDIs> retval;
        final DataList<LineItemCDO> sortedLineItems;

        assemblyData = new HashMap<>();
        // Identity comparison, not equals: true only when the caller passed the list object that
        // getRootLineItems returns. The void entry point wraps canceled items in a new DataList,
        // so that list counts as non-root even if it holds the same items.
        bIsRootLineItems = (allLineItems == order.getRootLineItems());
        generatedLineItemKeys = new HashMap<>();

        // Only when sorting root items: items with no depends-on and no key get a generated key
        // after the order's upper key. If there is no upper key, "0" is used as the start. Keys
        // follow the order of order.getLineItems().
        if (bIsRootLineItems) {
            Order orderPdo = order.getPdo();
            final Base62HeadTailIterator idIterator = new Base62HeadTailIterator(StringHelper.ensureString(orderPdo.getUpperPkey(), "0"));
            order.getLineItems().forEach((lineItem) -> {
                LineItem lineItemPdo;

                lineItemPdo = lineItem.getPdo();
                if ((lineItemPdo.getDependsOn() == null) && StringHelper.isEmpty(lineItemPdo.getPkey())) {
                    // items without a key get one after the order's upper key for sorting
                    generatedLineItemKeys.put(lineItemPdo.getID(), idIterator.next());
                }
            });
        }

        sortedLineItems = new DataList<>(allLineItems);
        sortedLineItems.sort((LineItemCDO liCDOA, LineItemCDO liCDOB) -> {
            final LineItem liA;
            final LineItem liB;
            String keyA;
            String keyB;

            liA = liCDOA.getPdo();
            liB = liCDOB.getPdo();

            // Items with neither a key nor a generated key compare as empty strings, so they sort
            // before all keyed items.
            keyA = liA.getPkey();
            if (StringHelper.isEmpty(keyA)) {
                keyA = generatedLineItemKeys.get(liA.getID());
                if (keyA == null) {
                    keyA = "";
                }
            }

            keyB = liB.getPkey();
            if (StringHelper.isEmpty(keyB)) {
                keyB = generatedLineItemKeys.get(liB.getID());
                if (keyB == null) {
                    keyB = "";
                }
            }

            return keyA.compareTo(keyB);
        });

        // One builder is shared by all items. checkIfUseForAssemblySlip overwrites its whole
        // content only when it returns true, so it is read only after a true result.
        final StringBuilder sbAssemblyLocationRef = new StringBuilder();
        sortedLineItems.forEach(liCDO -> {
            if (checkIfUseForAssemblySlip(liCDO, bIsRootLineItems, processingSlot, listOfAssemblyLocations, iPrintReason, sbAssemblyLocationRef)) {
                List<LineItemCDO> items;

                final String slip = sbAssemblyLocationRef.toString();

                items = assemblyData.get(slip);
                if (items == null) {
                    assemblyData.put(slip, (items = new ArrayList<>()));
                }
                // For a reprint, each location's list is kept ordered by assembly slip reference,
                // then by key, using binary insertion. The split below relies on this order to
                // find runs of the same slip. An item that compares equal to one already present
                // (same slip and key) is not added again. Example: binarySearch returns -3, so the
                // item goes in at index 2.
                if (iPrintReason == 2) {
                    // keep the items sorted by assembly slip and key, so they can be split per assembly slip below
                    int nInsert = java.util.Collections.binarySearch(items, liCDO, (itemA, itemB) -> {
                        LineItem liA = itemA.getPdo();
                        LineItem liB = itemB.getPdo();
                        // getAssemblySlip is non-null here because print reason 2 only accepts
                        // items that have an assembly slip.
                        int n = liA.getAssemblySlip().getRef().compareTo(liB.getAssemblySlip().getRef());
                        if (n == 0) {
                            n = StringHelper.ensureString(liA.getPkey()).compareTo(StringHelper.ensureString(liB.getPkey()));
                        }
                        return n;
                    });
                    if (nInsert < 0) {
                        nInsert = -(nInsert + 1);
                        items.add(nInsert, liCDO);
                    }
                } else {
                    items.add(liCDO);
                }
            }
        });

        // Nothing to print gives an empty list, and no slip template is generated.
        if (assemblyData.isEmpty()) {
            return java.util.Collections.emptyList();
        }

        // Both templates are generated whenever anything is printed, even if all items are
        // take-away or all are in-house.
        edFormatNormal = generateAssemblySlipEDI(order.getPdo(), zaaTemplateIdNormal);
        edFormatTakeAway = generateAssemblySlipEDI(order.getPdo(), zaaTemplateIdTakeAway);

        final PDORef<Order> orderReference;

        orderReference = order.getPdo().getDOReference(false);
        retval = new ArrayList<>(assemblyData.size());

        if (iPrintReason == 2) {
            // split (see above)
            assemblyData.entrySet().forEach(entry -> {
                List<LineItemCDO> list;
                List<LineItemCDO> entryVal;

                list = new ArrayList<>();

                entryVal = entry.getValue();
                int nLen = entryVal.size();
                String prevAssSlip = null;
                // Each run of consecutive items with the same assembly slip becomes one
                // addClientAssemblySlipEDIs call. The call after the loop emits the last run,
                // which is never empty because every map entry holds at least one item.
                for (int e = 0; e < nLen; ++e) {
                    final LineItemCDO liCDO = entryVal.get(e);
                    String liAssSlip = liCDO.getPdo().getAssemblySlip().getRef();
                    if ((prevAssSlip != null && !prevAssSlip.equals(liAssSlip))) {
                        // print job for prevAssSlip needed!
                        addClientAssemblySlipEDIs(order, orderReference, entry.getKey(), list, edFormatNormal,
                                edFormatTakeAway, retval);
                        list = new ArrayList<>();
                    }
                    prevAssSlip = liAssSlip;
                    list.add(liCDO);
                }
                addClientAssemblySlipEDIs(order, orderReference, entry.getKey(), list, edFormatNormal, edFormatTakeAway, retval);
            });
        } else {
            // One slip call per assembly location. HashMap iteration gives no fixed order among
            // locations.
            assemblyData.entrySet()
                    .forEach(entry -> addClientAssemblySlipEDIs(order, orderReference, entry.getKey(), entry.getValue(),
                            edFormatNormal, edFormatTakeAway, retval));
        }

        return retval;
    }

    /**
     * Checks whether the specified line item is used for assembly slip generation. Cancelled and refund items are
     * never used; the other conditions depend on the print reason. A used item also needs an assembly location,
     * either its own or the temporary print assembly location.
     *
     * @param lineItem                the line item to check.
     * @param rootLineItem            whether the checked items are the root line items of the order.
     * @param processingSlot          processing slot whose already printed items are used again (print reason 0 only).
     * @param listOfAssemblyLocations assembly locations to limit a reprint to (print reason 2 only).
     * @param printReason             0 = print, 1 = void, 2 = reprint.
     * @param assemblyLocationHolder  receives the reference of the assembly location if the item is used; may be null.
     * @return true if the item is used for an assembly slip.
     */
    private boolean checkIfUseForAssemblySlip(final LineItemCDO lineItem,
                                              final boolean rootLineItem,
                                              final PDORef<Category> processingSlot,
                                              final List<PDORef<AssemblyLocation>> listOfAssemblyLocations,
                                              final int printReason,
                                              final StringBuilder assemblyLocationHolder) {
        final LineItem lineItemPdo;

        final JobStatusType status;
        final boolean canceled;
        final PDORef<AssemblyLocation> zaLocationRef;
        String assemblyLocationRef;

        boolean use;

        lineItemPdo = lineItem.getPdo();

        status = StatusHelper.toStatusType(lineItemPdo.getStatus());
        zaLocationRef = lineItemPdo.getAssemblyLocation();

        switch (printReason) {
            // Not cancelled, and either not yet on an assembly slip, or in the given processing
            // slot. With a null processingSlot, only items without an assembly slip are used.
            case 0: {
                // assembly slip printing: already printed items are only used again for the given processing slot
                canceled = JobStatusType.CANCELLED == status;

                use = !canceled
                        && ((processingSlot != null && processingSlot.looseEquals(lineItem.getProcessingSlot()))
                        || lineItemPdo.getAssemblySlip() == null);
            }
            break;
            case 1: {
                // void assembly slip printing
                canceled = JobStatusType.CANCELLED == status;

                // Root items are filtered by status only: cancelled, completed and planned items
                // are skipped. For other items, status is not checked at all; having an assembly
                // slip is enough.
                if (rootLineItem) {
                    // root items are checked by status only, the assembly slip reference is not relevant
                    use = !canceled && JobStatusType.COMPLETED != status && JobStatusType.PLANNED != status;
                } else {
                    use = lineItemPdo.getAssemblySlip() != null;
                }
            }
            break;
            case 2: {
                // re-print assembly slip printing
                canceled = JobStatusType.CANCELLED == status;

                use = !canceled && (lineItemPdo.getAssemblySlip() != null);
                // An empty or null location list means no location filter. An item without its own
                // location matches only if the list holds a transient location object. Otherwise
                // the match is by ID.
                if (use && listOfAssemblyLocations != null && !listOfAssemblyLocations.isEmpty()) {
                    if (zaLocationRef == null) {
                        use = listOfAssemblyLocations.stream().anyMatch(zaLocRef -> (zaLocRef.getObject() != null
                                && ObjectState.TRANSIENT == zaLocRef.getObject().getObjectState()));
                    } else {
                        final String strZaRef = zaLocationRef.getID();
                        use = listOfAssemblyLocations.stream().anyMatch(zaLocRef -> strZaRef.equals(zaLocRef.getID()));
                    }
                }
            }
            break;
            // Unknown print reasons never select an item.
            default: {
                use = false;
            }
        }

        // Refund items are never used, whatever the print reason.
        if (use) {
            use = LineItemType.REFUND != lineItemPdo.getType();
        }
        if (use) {
            assemblyLocationRef = null;
            // An item is used only if it ends up with an assembly location: its own, or the
            // temporary print location. The temporary location requires slip printing to be
            // enabled and the location to be set. If BTO-only is configured, the item must also be
            // a BTO item. Otherwise the item is dropped even though the checks above passed.
            if (zaLocationRef != null) {
                assemblyLocationRef = zaLocationRef.getRef();
            } else if (m_enableAssemblySlipPrinting && m_temporayPrintAssemblyLocation != null
                    && (!m_registerAssemblyConfigOnlyBTO || lineItem.isBTOItem())) {
                // derive from the temporary print assembly location
                assemblyLocationRef = "transientAssemblyLocation";
            }
            if (assemblyLocationRef != null) {
                if (assemblyLocationHolder != null) {
                    assemblyLocationHolder.replace(0, assemblyLocationHolder.length(), assemblyLocationRef);
                }
                return true;
            }
        }

        return false;
    }

}
