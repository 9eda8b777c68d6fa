package com.n4.framework.metacompany.jobs;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory methods that package one change to this order as a queueable command rather than
 * applying it directly. Each one fills a fresh parameter map and names the target command class
 * and method as plain strings. If either name changes on the command side, it must also change
 * here, because the compiler does not check these strings.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

    /**
     * Each entry has the form "commandClass#method", the same class and method strings the
     * factories below pass to their command constructors. This entry names the command built by
     * getSetCurrentProcessingSlotCommand. Renaming that class or its "setCurrentProcessingSlot"
     * method string means editing this entry as well.
     */
    protected static final String[] s_allowedSecondaryCommands_setProcessingSlotStatus = new String[] {"n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand#setCurrentProcessingSlot"};
    /**
     * Allowed-secondary list for the processing-slot status-set primary command. Its entry names a
     * line-item command, not one built in this class.
     */
    protected static final String[] s_allowedSecondaryCommands_updateProcessingSlotStatusSet = new String[] {"n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand#setSalesType"};
    /**
     * Allowed-secondary list for the checkout-status command. Its entry names the command-queue
     * processing command.
     */
    protected static final String[] s_allowedSecondaryCommands_setCheckoutStatus = new String[] {"n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process"};
    /**
     * The payment-data primary command lists two allowed secondaries: recording a new payment
     * transaction and planning one.
     */
    protected static final String[] s_allowedSecondaryCommands_setPaymentData = new String[] {"n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction","n4.metacompany.ledger.commands.PlanPaymentTransactionCommand#planPaymentTransaction"};

    /**
     * The key "accountOwner" is the name the command reads this value by. Keys in the other
     * factories follow the same rule, so renaming a Java parameter is harmless but changing a key
     * string is not.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetAccountOwnerCommand(final IDORef<IndividualContact, ProfessionalIdentity> accountOwner) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("accountOwner", accountOwner);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetAccountOwnerCommand", PersistenceOperation.OTHER, "setAccountOwner", true, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetAccountRepresentativeCommand(final AccountRepresentative representative) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("representative", representative);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetAccountRepresentativeCommand", PersistenceOperation.OTHER, "setAccountRepresentative", true, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetRelatedPartyCommand(final PDORef<? extends PersistableDataObject> relatedParty) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("relatedParty", relatedParty);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetRelatedPartyCommand", PersistenceOperation.OTHER, "setRelatedParty", true, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetAssignedAreaCommand(final PDORef<Category> area) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("area", area);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetAssignedAreaCommand", PersistenceOperation.OTHER, "setAssignedArea", true, parameters);
    }

    /**
     * The key differs from the parameter name. The value goes in as "currentProcessingSlot", so a
     * rename of newProcessingSlot needs no change here.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetCurrentProcessingSlotCommand(final PDORef<Category> newProcessingSlot) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("currentProcessingSlot", newProcessingSlot);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand", PersistenceOperation.OTHER, "setCurrentProcessingSlot", true, parameters);
    }

    /**
     * Built as a primary command and paired with
     * s_allowedSecondaryCommands_setProcessingSlotStatus. That list ties it to the slot-assignment
     * command from getSetCurrentProcessingSlotCommand.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetProcessingSlotStatusCommand(final PDORef<Category> processingSlot, final ProcessingSlotStatus status) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("processingSlot", processingSlot);
        parameters.put("status", status);
        final PrimaryBatchQueueCommand<Void, Void> result = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetProcessingSlotStatusCommand", PersistenceOperation.OTHER, "setProcessingSlotStatus", true, parameters, s_allowedSecondaryCommands_setProcessingSlotStatus);
        // The slot and the status go both into the named map and into the apply parameters, listed
        // in the same order as the method arguments. Keep both places in step when a parameter is
        // added or reordered.
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, processingSlot),
            new ApplyCommandParameter(128, null, status)
        });
        return result;
    }

    /**
     * Built as a plain batchable command with no allowed-secondary list, yet it still attaches
     * apply parameters for the slot and the pickup.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateProcessingSlotGoodsPickupCommand(final PDORef<Category> processingSlot, final GoodsPickup goodsPickup) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("processingSlot", processingSlot);
        parameters.put("goodsPickup", goodsPickup);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UpdateProcessingSlotGoodsPickupCommand", PersistenceOperation.OTHER, "updateProcessingSlotGoodsPickup", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, processingSlot),
            new ApplyCommandParameter(128, null, goodsPickup)
        });
        return result;
    }

    /**
     * Takes a list of set operations rather than a single value, so one command can carry several
     * status changes for processing slots. The whole list is one apply parameter.
     */
    public PrimaryBatchQueueCommand<Void, Void> getUpdateProcessingSlotStatusSetCommand(final DataList<SetOperation<ProcessingSlotStatusInformation>> operations) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        final PrimaryBatchQueueCommand<Void, Void> result = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UpdateProcessingSlotStatusSetCommand", PersistenceOperation.OTHER, "updateProcessingSlotStatusSet", true, parameters, s_allowedSecondaryCommands_updateProcessingSlotStatusSet);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, operations)
        });
        return result;
    }

    public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeFulfillmentStatusCommand(final Status<FulfillmentStatusType> status) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", status);
        return new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ChangeFulfillmentStatusCommand", PersistenceOperation.OTHER, "changeFulfillmentStatus", true, parameters, s_allowedSecondaryCommands_changeFulfillmentStatus);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetDueDateCommand(final DateTime dueDate) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dueDate", dueDate);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDueDateCommand", PersistenceOperation.OTHER, "setDueDate", true, parameters);
    }

    /**
     * The key is "defaultInvoice", not the parameter name. The class string has an "Internal"
     * prefix that the method string "setDefaultInvoice" lacks. Both must match the command exactly
     * as named.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetDefaultInvoiceCommand(final PDORef<IncomeTransaction> invoice) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("defaultInvoice", invoice);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand", PersistenceOperation.OTHER, "setDefaultInvoice", true, parameters);
    }

    /**
     * The billing status and the list of invoices travel in one command, so they are set together
     * in a single step. No apply parameters are attached.
     */
    public BatchableQueueableCommand<Void, Void> getSetBillingStatusCommand(final OrderBillingStatus billingStatus, final DataList<PDORef<IncomeTransaction>> invoices) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("billingStatus", billingStatus);
        parameters.put("invoices", invoices);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetBillingStatusCommand", PersistenceOperation.OTHER, "setBillingStatus", true, parameters);
    }

    /**
     * The key is "checkoutStatus", not the parameter name. Like getChangeFulfillmentStatusCommand,
     * this builds the primary-secondary variant, paired with
     * s_allowedSecondaryCommands_setCheckoutStatus.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getSetCheckoutStatusCommand(final CheckoutStatus status) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("checkoutStatus", status);
        final PrimarySecondaryBatchQueueCommand<Void, Void> result = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand", PersistenceOperation.OTHER, "setCheckoutStatus", true, parameters, s_allowedSecondaryCommands_setCheckoutStatus);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, status)
        });
        return result;
    }

    /**
     * One of the few factories whose second type argument is a list of persistable objects instead
     * of Void, so callers get a typed command they can read that list from.
     */
    public SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getSetEntityCommand(final EntityRef entity) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("entity", entity);
        return new SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.SetEntityCommand", PersistenceOperation.OTHER, "setEntity", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetPickupCommand(final GoodsPickup pickup) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("pickup", pickup);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPickupCommand", PersistenceOperation.OTHER, "setPickup", true, parameters);
    }

    /**
     * HashMap accepts null values. A null argument here and in the other single-value factories is
     * stored as an explicit null under its key, not left out of the map.
     */
    public BatchableQueueableCommand<Void, Void> getSetExternalIDCommand(final String externalID) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("externalID", externalID);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetExternalIDCommand", PersistenceOperation.OTHER, "setExternalID", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetSalesChannelCommand(final PDORef<SalesChannel> salesChannel) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("salesChannel", salesChannel);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetSalesChannelCommand", PersistenceOperation.OTHER, "setSalesChannel", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetDeliveryTypeCommand(final DeliveryType deliveryType) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("deliveryType", deliveryType);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryTypeCommand", PersistenceOperation.OTHER, "setDeliveryType", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetShippingLabelCommand(final String shippingLabel) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("shippingLabel", shippingLabel);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetShippingLabelCommand", PersistenceOperation.OTHER, "setShippingLabel", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetPackingSlipCommand(final String packingSlip) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("packingSlip", packingSlip);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPackingSlipCommand", PersistenceOperation.OTHER, "setPackingSlip", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetPackingListCommand(final PDORef<Document> packingList) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("packingList", packingList);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPackingListCommand", PersistenceOperation.OTHER, "setPackingList", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetEstimatedArrivalDateCommand(final DateTime estimatedArrivalDate) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("estimatedArrivalDate", estimatedArrivalDate);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetEstimatedArrivalDateCommand", PersistenceOperation.OTHER, "setEstimatedArrivalDate", true, parameters);
    }

    /**
     * Takes a list of set operations on fulfillment units, passed whole as one apply parameter, so
     * several units can change in one command.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateFulfillmentUnitsCommand(final DataList<SetOperation<FulfillmentUnit>> operations) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UpdateFulfillmentUnitsCommand", PersistenceOperation.OTHER, "updateFulfillmentUnits", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, operations)
        });
        return result;
    }

    /**
     * The amount and the percentage are both stored, so a caller may supply either or both. Any
     * rule between them lives in the command, not here.
     */
    public BatchableQueueableCommand<Void, Void> getSetGuaranteePaymentAmountCommand(final Money guaranteePaymentAmount, final FixedPoint6 guaranteePaymentPercentage) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("guaranteePaymentAmount", guaranteePaymentAmount);
        parameters.put("guaranteePaymentPercentage", guaranteePaymentPercentage);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetGuaranteePaymentAmountCommand", PersistenceOperation.OTHER, "setGuaranteePaymentAmount", true, parameters);
    }

    /**
     * The provider and its service level are set by one command, so they cannot be applied
     * separately through this factory.
     */
    public BatchableQueueableCommand<Void, Void> getSetFulfillmentProviderCommand(final FulfillmentProvider fulfillmentProvider, final FulfillmentServiceLevel fulfillmentServiceLevel) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("fulfillmentProvider", fulfillmentProvider);
        parameters.put("fulfillmentServiceLevel", fulfillmentServiceLevel);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetFulfillmentProviderCommand", PersistenceOperation.OTHER, "setFulfillmentProvider", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetStorageLocationCommand(final PDORef<StorageLocation> storageLocation) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetStorageLocationCommand", PersistenceOperation.OTHER, "setStorageLocation", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetDestinationStorageLocationCommand(final PDORef<StorageLocation> destinationStorageLocation) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("destinationStorageLocation", destinationStorageLocation);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDestinationStorageLocationCommand", PersistenceOperation.OTHER, "setDestinationStorageLocation", true, parameters);
    }

    /**
     * Delivery terms are passed as a whole list, not as set operations, and the list is also the
     * single apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetDeliveryTermsCommand(final DataList<DeliveryTerms> deliveryTerms) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("deliveryTerms", deliveryTerms);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryTermsCommand", PersistenceOperation.OTHER, "setDeliveryTerms", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, deliveryTerms)
        });
        return result;
    }

    /**
     * Same shape as getSetDeliveryTermsCommand: the full list of payment options goes both into
     * the map and into the apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getSetPaymentOptionsCommand(final DataList<PaymentOption> paymentOptions) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("paymentOptions", paymentOptions);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPaymentOptionsCommand", PersistenceOperation.OTHER, "setPaymentOptions", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, paymentOptions)
        });
        return result;
    }

    public BatchableQueueableCommand<Void, Void> getSetDeviceAccountCommand(final PDORef<DeviceAccount> deviceAccount) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("deviceAccount", deviceAccount);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeviceAccountCommand", PersistenceOperation.OTHER, "setDeviceAccount", true, parameters);
    }

    /**
     * Boxed Boolean, so null is a possible third value next to true and false, stored as an
     * explicit null entry.
     */
    public BatchableQueueableCommand<Void, Void> getSetLimitDiscountsToItemsOnInvoiceCommand(final Boolean limitDiscountsToItemsOnInvoice) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("limitDiscountsToItemsOnInvoice", limitDiscountsToItemsOnInvoice);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetLimitDiscountsToItemsOnInvoiceCommand", PersistenceOperation.OTHER, "setLimitDiscountsToItemsOnInvoice", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetUseClientSidePrintingCommand(final Boolean useClientSidePrinting) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("useClientSidePrinting", useClientSidePrinting);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetUseClientSidePrintingCommand", PersistenceOperation.OTHER, "setUseClientSidePrinting", true, parameters);
    }

    /**
     * Paired with s_allowedSecondaryCommands_setPaymentData, which names the two payment
     * transaction commands.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetPaymentDataCommand(final PaymentData paymentData) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("paymentData", paymentData);
        final PrimaryBatchQueueCommand<Void, Void> result = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPaymentDataCommand", PersistenceOperation.OTHER, "setPaymentData", true, parameters, s_allowedSecondaryCommands_setPaymentData);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, paymentData)
        });
        return result;
    }

    public BatchableQueueableCommand<Void, Void> getSetTipCommand(final Tip tip) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tip", tip);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetTipCommand", PersistenceOperation.OTHER, "setTip", true, parameters);
    }

    /**
     * Unlike most single-value setters in this class, this one and getSetTaxExemptCommand also
     * attach their flag as an apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetReverseChargeCommand(final Boolean reverseCharge) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("reverseCharge", reverseCharge);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetReverseChargeCommand", PersistenceOperation.OTHER, "setReverseCharge", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, reverseCharge)
        });
        return result;
    }

    public BatchableQueueableCommand<Void, Void> getSetTaxExemptCommand(final Boolean taxExempt) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("taxExempt", taxExempt);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetTaxExemptCommand", PersistenceOperation.OTHER, "setTaxExempt", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, taxExempt)
        });
        return result;
    }

    /**
     * Both overloads use the same command class and method string and differ only in the map. Here
     * "value" is stored, but the apply parameters carry only the markup type.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(final MarkupType type, final ManualPriceAdjustment value) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("type", type);
        parameters.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.SetManualMarkupCommand", PersistenceOperation.OTHER, "setManualMarkup", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, type)
        });
        return result;
    }

    /**
     * This overload puts no "value" key in the map at all, so a lookup of "value" on this map
     * yields null. The type is still passed as the sole apply parameter, matching the two-argument
     * form.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(final MarkupType type) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("type", type);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.SetManualMarkupCommand", PersistenceOperation.OTHER, "setManualMarkup", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, type)
        });
        return result;
    }

}
