package com.n4.framework.metacompany.jobs;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.LoyaltyRewardApplication;
import com.n4.framework.metacompany.jobs.orders.ManualLoyaltyPoints;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.OrderSplitStatus;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplication;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.WeighingService;
import java.util.HashMap;
import java.util.Map;

/**
 * An order job whose methods only build commands bound to this order. None of them reads or
 * changes the order's own state. Each call creates a fresh parameter map and command, so nothing
 * is shared between calls.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

    /**
     * Both overloads build the same command name and the same apply parameters. They differ only
     * in whether the map holds a "value" key. Passing a null value here stores "value" mapped to
     * null, which is not the same map as the one-argument overload builds.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(final DiscountType type, final ManualPriceAdjustment value) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("type", type);
        parameterMap.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualDiscountCommand",
                PersistenceOperation.OTHER, "setManualDiscount", true, parameterMap);

        // Only the discount type goes into the apply parameters. The value travels in the
        // parameter map alone.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, type),
        });

        return command;
    }

    /**
     * Variant of the manual discount command that passes only the discount type, without a value.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(final DiscountType type) {

        // No "value" key is put, so this map has exactly one entry.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("type", type);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualDiscountCommand",
                PersistenceOperation.OTHER, "setManualDiscount", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, type),
        });

        return command;
    }

    /**
     * Sets the manual loyalty points of this {@link Order} for the given {@link LoyaltyProgram}.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualLoyaltyPointsCommand(final PDORef<LoyaltyProgram> program, final ManualLoyaltyPoints value) {
        // As with the discount overloads, a null value here is still put under "value", while the
        // one-argument overload leaves the key out.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("program", program);
        parameterMap.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualLoyaltyPointsCommand",
                PersistenceOperation.OTHER, "setManualLoyaltyPoints", true, parameterMap);

        // Only the program goes into the apply parameters, in both overloads.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, program),
        });

        return command;
    }

    /**
     * Variant of the manual loyalty points command that passes only the program, without a value.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualLoyaltyPointsCommand(final PDORef<LoyaltyProgram> program) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("program", program);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualLoyaltyPointsCommand",
                PersistenceOperation.OTHER, "setManualLoyaltyPoints", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, program),
        });

        return command;
    }

    /**
     * Sets a manual service surcharge of the given type on this order. Like the discount and
     * loyalty overloads, the type is the only apply parameter, and the value is carried in the
     * map.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(final IncomeKeywordType surchargeType, final ManualServiceSurcharge value) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("surchargeType", surchargeType);
        parameterMap.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualServiceSurchargeCommand",
                PersistenceOperation.OTHER, "setManualServiceSurcharge", true, parameterMap);

        // The value is left out of the apply parameters on purpose, matching the one-argument
        // overload below.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, surchargeType),
        });

        return command;
    }

    /**
     * Variant of the manual service surcharge command that passes only the surcharge type, without a value.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(final IncomeKeywordType surchargeType) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("surchargeType", surchargeType);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualServiceSurchargeCommand",
                PersistenceOperation.OTHER, "setManualServiceSurcharge", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, surchargeType),
        });

        return command;
    }

    /**
     * Sets the loyalty points of the given program used for payment on this {@link Order}.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetPointsUsedForPaymentCommand(
            final PDORef<LoyaltyProgram> program, final Long pointsToUse) {
        // pointsToUse is a boxed Long, so null is accepted. It is stored as a null map value and a
        // null apply parameter instead of failing here.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("program", program);
        parameterMap.put("pointsToUse", pointsToUse);

        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetPointsUsedForPaymentCommand",
                PersistenceOperation.OTHER, "setPointsUsedForPayment", true, parameterMap);

        // Unlike the manual-value commands, both the program and the amount go into the apply
        // parameters, program first. The array is ordered, so keep this order.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, program),
                new ApplyCommandParameter(128, null, pointsToUse),
        });

        return command;
    }

    /**
     * Selects and deselects price adjustment applications of this {@link Order}.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedPriceAdjustmentsCommand(final DataSet<IDORef<Order, PriceAdjustmentApplication>> select,
                                                                                                                               final DataSet<IDORef<Order, PriceAdjustmentApplication>> deselect) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("select", select);
        parameterMap.put("deselect", deselect);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.ChangeSelectedPriceAdjustmentsCommand",
                PersistenceOperation.OTHER, "changeSelectedPriceAdjustments", true, parameterMap);
        // select comes before deselect in the array. Keep this order when editing, since both
        // elements have the same form.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, select),
                new ApplyCommandParameter(128, null, deselect),});
        return command;
    }

    public BatchableQueueableCommand<Void, Void> getChangeUserSelectedPriceRulesCommand(final DataList<PDORef<PriceRule>> selected, final DataList<PDORef<PriceRule>> deslected) {
        Map<String, Object> parameterMap = new HashMap<>();
        // The map keys are "userSelectedPriceRules" and "userDeselectedPriceRules", not the Java
        // parameter names. Rename the parameters freely, but not the keys.
        parameterMap.put("userSelectedPriceRules", selected);
        parameterMap.put("userDeselectedPriceRules", deslected);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.ChangeUserSelectedPriceRulesCommand", PersistenceOperation.OTHER,
                "changeUserSelectedPriceRules", true, parameterMap);

        // The selected list comes first and the deselected list second, as in the other
        // select/deselect commands.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selected),
                new ApplyCommandParameter(128, null, deslected)});

        return command;
    }

    /**
     * Same shape as the price-adjustment selection command: two sets keyed "select" and
     * "deselect", passed in that order as apply parameters.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedLoyaltyRewardsCommand(
            final DataSet<IDORef<Order, LoyaltyRewardApplication>> select,
            final DataSet<IDORef<Order, LoyaltyRewardApplication>> deselect) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("select", select);
        parameterMap.put("deselect", deselect);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.ChangeSelectedLoyaltyRewardsCommand",
                PersistenceOperation.OTHER, "changeSelectedLoyaltyRewards", true, parameterMap);
        // select first, then deselect. Both sets are also put into the map under the same names.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, select),
                new ApplyCommandParameter(128, null, deselect),});
        return command;
    }

    /**
     * Same shape as the price-adjustment and loyalty-reward selection commands, for
     * service-surcharge applications.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedServiceSurchargesCommand(
            final DataSet<IDORef<Order, ServiceSurchargeApplication>> select,
            final DataSet<IDORef<Order, ServiceSurchargeApplication>> deselect) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("select", select);
        parameterMap.put("deselect", deselect);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.ChangeSelectedServiceSurchargesCommand",
                PersistenceOperation.OTHER, "changeSelectedServiceSurcharges", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, select),
                new ApplyCommandParameter(128, null, deselect),});
        return command;
    }


    /**
     * The whole coupon list is one map entry and one apply parameter. An empty list is still put
     * and sent.
     */
    public BatchableQueueableCommand<Void, Void> getSetUserSelectedCouponsCommand(final DataList<DORef<? extends ReferenceableDataObject>> selectedCoupons) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("userSelectedCoupons", selectedCoupons);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetUserSelectedCouponsCommand", PersistenceOperation.OTHER,
                "setUserSelectedCoupons", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedCoupons)});

        return command;
    }

    /**
     * Same shape as the coupon command: a single list under "userSelectedRewards", also passed as
     * the only apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetUserSelectedRewardsCommand(final DataList<DORef<? extends ReferenceableDataObject>> selectedRewards) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("userSelectedRewards", selectedRewards);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetUserSelectedRewardsCommand", PersistenceOperation.OTHER,
                "setUserSelectedRewards", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedRewards)});
        return command;
    }

    /**
     * Same shape as the coupon and reward commands, keyed "userSelectedSalesVouchers".
     */
    public BatchableQueueableCommand<Void, Void> getSetUserSelectedSalesVouchersCommand(final DataList<PDORef<SalesVoucher>> selectedSalesVouchers) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("userSelectedSalesVouchers", selectedSalesVouchers);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetUserSelectedSalesVouchesCommand",
                PersistenceOperation.OTHER, "setUserSelectedSalesVouchers", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedSalesVouchers)});
        return command;
    }

    public BatchableQueueableCommand<Void, Void> getUpdateDevicesCommand(final IDORef<Device2, PrintingService> documentPrinter,
                                                                         final IDORef<Device2, PrintingService> receiptPrinter,
                                                                         final IDORef<Device2, PrintingService> labelPrinter,
                                                                         final IDORef<Device2, BarcodeScanningService> barcodeScanner,
                                                                         final IDORef<Device2, WeighingService> checkoutScale,
                                                                         final IDORef<Device2, WeighingService> packageScale) {
        // Each of the six references may be null, and every key is still put, so the map always
        // has six entries. No apply-command parameters are set for this command.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("documentPrinter", documentPrinter);
        parameterMap.put("receiptPrinter", receiptPrinter);
        parameterMap.put("labelPrinter", labelPrinter);
        parameterMap.put("barcodeScanner", barcodeScanner);
        parameterMap.put("checkoutScale", checkoutScale);
        parameterMap.put("packageScale", packageScale);
        return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
                PersistenceOperation.OTHER, "updateDevices", true, parameterMap);
    }

    /**
     * All 28 arguments are Boolean and passed by position, so swapping two of them still compiles.
     * Check call sites against the map keys below.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateProcessingSettingsCommand(final Boolean allowPartialDelivery,
            final Boolean trackDelivery,
            final Boolean trackReceipt,
            final Boolean trackReturnDelivery,
            final Boolean trackReturnReceipt,
            final Boolean waitForReturn,
            final Boolean emailNotifications,
            final Boolean printNotifications,
            final Boolean putTransactionsOnHold,
            final Boolean putPaymentsOnHold,
            final Boolean sendAcknowledgement,
            final Boolean sendConfirmation,
            final Boolean sendReturnConfirmation,
            final Boolean availabilityTracking,
            final Boolean trackDispatchReadiness,
            final Boolean combineGoodsOut,
            final Boolean separateDeliveryNote,
            final Boolean invoiceAfterReceipt,
            final Boolean invoiceAfterReturnReceipt,
            final Boolean trackConfirmation,
            final Boolean trackClaimConfirmation,
            final Boolean explicitGoodsOutCreation,
            final Boolean invoiceOnDemand,
            final Boolean invoiceNetAmounts,
            final Boolean trackCompletion,
            final Boolean trackAssembly,
            final Boolean sendDeliveryAdvice,
            final Boolean revenueToAccountRep
    ) {
        // All 28 keys are put whether or not the value is null. A null Boolean is stored as a null
        // value, a third state beside true and false. No apply-command parameters are set.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("allowPartialDelivery", allowPartialDelivery);
        parameterMap.put("trackDelivery", trackDelivery);
        parameterMap.put("trackReceipt", trackReceipt);
        parameterMap.put("trackReturnDelivery", trackReturnDelivery);
        parameterMap.put("trackReturnReceipt", trackReturnReceipt);
        parameterMap.put("waitForReturn", waitForReturn);
        parameterMap.put("emailNotifications", emailNotifications);
        parameterMap.put("printNotifications", printNotifications);
        parameterMap.put("putTransactionsOnHold", putTransactionsOnHold);
        parameterMap.put("putPaymentsOnHold", putPaymentsOnHold);
        parameterMap.put("sendAcknowledgement", sendAcknowledgement);
        parameterMap.put("sendConfirmation", sendConfirmation);
        parameterMap.put("sendReturnConfirmation", sendReturnConfirmation);
        parameterMap.put("availabilityTracking", availabilityTracking);
        parameterMap.put("trackDispatchReadiness", trackDispatchReadiness);
        parameterMap.put("combineGoodsOut", combineGoodsOut);
        parameterMap.put("separateDeliveryNote", separateDeliveryNote);
        parameterMap.put("invoiceAfterReceipt", invoiceAfterReceipt);
        parameterMap.put("invoiceAfterReturnReceipt", invoiceAfterReturnReceipt);
        parameterMap.put("trackConfirmation", trackConfirmation);
        parameterMap.put("trackClaimConfirmation", trackClaimConfirmation);
        parameterMap.put("explicitGoodsOutCreation", explicitGoodsOutCreation);
        parameterMap.put("invoiceOnDemand", invoiceOnDemand);
        parameterMap.put("invoiceNetAmounts", invoiceNetAmounts);
        parameterMap.put("trackCompletion", trackCompletion);
        parameterMap.put("trackAssembly", trackAssembly);
        parameterMap.put("sendDeliveryAdvice", sendDeliveryAdvice);
        parameterMap.put("revenueToAccountRep", revenueToAccountRep);
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand", PersistenceOperation.OTHER,
                "updateProcessingSettings", true, parameterMap);
    }


    public BatchableQueueableCommand<Void, Void> getUpdateRevenueToAccountRepCommand(final Boolean revenueToAccountRep) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("revenueToAccountRep", revenueToAccountRep);
        // This reuses the command class and name of the full processing-settings command, but the
        // map holds only this one key. Every other setting is absent from the map rather than
        // present with a null value, so adding the other keys with nulls would give a different
        // map from the one sent now.
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand", PersistenceOperation.OTHER,
                "updateProcessingSettings", true, parameterMap);
    }

    /**
     * Reservation counterpart of the processing-settings command. Its seven keys share the names
     * sendAcknowledgement, sendConfirmation, printNotifications and emailNotifications with the
     * general settings command.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReservationProcessingSettingsCommand(final Boolean sendAcknowledgement,
                                                                                               final Boolean sendConfirmation, final Boolean printNotifications, final Boolean emailNotifications,
                                                                                               final Boolean trackReservationStart, final Boolean trackReservationEnd, final Boolean createPassOnConfirmation) {
        // All seven keys are always put, null values included.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("sendAcknowledgement", sendAcknowledgement);
        parameterMap.put("sendConfirmation", sendConfirmation);
        parameterMap.put("printNotifications", printNotifications);
        parameterMap.put("emailNotifications", emailNotifications);
        parameterMap.put("trackReservationStart", trackReservationStart);
        parameterMap.put("trackReservationEnd", trackReservationEnd);
        parameterMap.put("createPassOnConfirmation", createPassOnConfirmation);
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
                PersistenceOperation.OTHER, "updateReservationProcessingSettings", true, parameterMap);
    }

    /**
     * Purchase-order counterpart of the processing-settings command. emailNotifications,
     * printNotifications and trackClaimConfirmation use the same key names as the general settings
     * command.
     */
    public BatchableQueueableCommand<Void, Void> getUpdatePurchaseOrderProcessingSettingsCommand(final Boolean trackPurchaseConfirmation,
                                                                                                 final Boolean trackPurchaseDelivery, final Boolean trackPurchaseReceipt, final Boolean trackPurchaseReturnDelivery,
                                                                                                 final Boolean trackPurchaseReturnReceipt, final Boolean emailNotifications, final Boolean printNotifications,
                                                                                                 final Boolean trackClaimConfirmation, final Boolean trackPurchasePayments) {
        // All nine keys are always put, null values included. No apply-command parameters are set.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("trackPurchaseConfirmation", trackPurchaseConfirmation);
        parameterMap.put("trackPurchaseDelivery", trackPurchaseDelivery);
        parameterMap.put("trackPurchaseReceipt", trackPurchaseReceipt);
        parameterMap.put("trackPurchaseReturnDelivery", trackPurchaseReturnDelivery);
        parameterMap.put("trackPurchaseReturnReceipt", trackPurchaseReturnReceipt);
        parameterMap.put("emailNotifications", emailNotifications);
        parameterMap.put("printNotifications", printNotifications);
        parameterMap.put("trackClaimConfirmation", trackClaimConfirmation);
        parameterMap.put("trackPurchasePayments", trackPurchasePayments);
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
                PersistenceOperation.OTHER, "updatePurchaseOrderProcessingSettings", true, parameterMap);
    }

    /**
     * Unlike the processing-settings commands, this single flag is also passed as an apply
     * parameter, so a null here reaches both the map and the array.
     */
    public BatchableQueueableCommand<Void, Void> getSetTrackOTCDeliveryCommand(final Boolean trackOTCDelivery) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("trackOTCDelivery", trackOTCDelivery);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetTrackOTCDeliveryCommand", PersistenceOperation.OTHER,
                        "setTrackOTCDelivery", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, trackOTCDelivery)});
        return command;
    }

    /**
     * The whole list of set operations is one map entry and one apply parameter. Its elements are
     * passed on in list order.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateEscrowSuppliersCommand(
            final DataList<SetOperation<PDORef<? extends ContactBase>>> operations) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("operations", operations);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.orders.commands.UpdateEscrowSuppliersCommand",
                        PersistenceOperation.OTHER, "updateEscrowSuppliers", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
        return command;
    }

    /**
     * The pricing information object is both the only map entry and the only apply parameter. A
     * null is passed through as a null in both places.
     */
    public BatchableQueueableCommand<Void, Void> getSetLastExternalPricingInformationCommand(final ExternalPricingInformation lastExternalPricingInformation) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("lastExternalPricingInformation", lastExternalPricingInformation);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<>(this,
                        "n4.metacompany.jobs.orders.commands.OrderSetLastExternalPricingInformationCommand",
                        PersistenceOperation.OTHER, "setLastExternalPricingInformation", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, lastExternalPricingInformation)});
        return command;
    }

    /**
     * The map key is "additionalInvoiceInformation", not the Java parameter name.
     */
    public BatchableQueueableCommand<Void, Void> getSetAdditionalInvoiceInformationCommand(final DataList<AdditionalInvoiceInformation> orderAdditionalInvoiceInformation) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("additionalInvoiceInformation", orderAdditionalInvoiceInformation);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<>(this,
                        "n4.metacompany.jobs.orders.commands.OrderSetAdditionalInvoiceInformationCommand",
                        PersistenceOperation.OTHER, "setAdditionalInvoiceInformation", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, orderAdditionalInvoiceInformation)});
        return command;
    }

    /**
     * Builds the command that sets the settlement of this order. Secondary commands allowed for it
     * come from s_allowedSecondaryCommands_setSettlement.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getSetSettlementCommand(final PDORef<Settlement> settlement) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("settlement", settlement);

        // This is the only factory that passes false for the boolean argument. It is also the only
        // one that builds a PrimarySecondaryBatchQueueCommand, taking the allowed secondary
        // commands for setSettlement. Keep both if the command type is changed.
        return new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand",
                PersistenceOperation.OTHER, "setSettlement", false, parameterMap, s_allowedSecondaryCommands_setSettlement);
    }

    /**
     * Builds the command carrying the given split status in the map under "orderSplitStatus". A
     * null status is stored as a null value.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetOrderSplitStatusCommand(
            final OrderSplitStatus orderSplitStatus
    ) {
        Map<String, Object> parameterMap = new HashMap<>();

        parameterMap.put("orderSplitStatus", orderSplitStatus);

        // Returned as a SecondaryBatchQueueCommand rather than a BatchableQueueableCommand. No
        // apply-command parameters are set on it.
        SecondaryBatchQueueCommand<Void, Void> command =
                new SecondaryBatchQueueCommand<>(this,
                        "n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand",
                        PersistenceOperation.OTHER, "setOrderSplitStatus", true, parameterMap);
        return command;
    }

}
