package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplication;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AssemblyArea;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

/**
 * Every get...Command method only builds a command object aimed at this line item and returns it.
 * None of them changes the item itself. Each packs its arguments into a fresh map keyed by plain
 * strings. The command class and method are also named by strings, so the compiler does not check
 * renames of keys, classes or methods.
 */
public class LineItem extends JobItem implements SupportsNFON
{

    /**
     * Both getUpdateCustomWorkflowStatusCommand overloads pass this one array, so changing it
     * changes which secondary commands either of them allows. Each entry has the form "command
     * class#method". The second entry names an orders command, not a line item command.
     */
    protected static final String[] s_allowedSecondaryCommands_updateCustomWorkflowStatus = new String[]{
        "n4.metacompany.jobs.lineItems.commands.UpdateCustomWorkflowStatus#updateCustomWorkflowStatus",
        "n4.metacompany.jobs.orders.commands.OrderProcessCommand#processOrder"};

    public BatchableQueueableCommand<Void, Void> getSetDeliveryAddressCommand(OrderAddress deliveryAddress)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("deliveryAddress", deliveryAddress);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetDeliveryAddressCommand", PersistenceOperation.OTHER,
                "setDeliveryAddress", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetOnPremiseTargetCommand(PDORef<? extends AbstractTimeBasedResource> onPremiseTarget)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("onPremiseTarget", onPremiseTarget);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetOnPremiseTargetCommand", PersistenceOperation.OTHER,
                "setOnPremiseTarget", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetPickupCommand(GoodsPickup pickup)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("pickup", pickup);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemPickupCommand", PersistenceOperation.OTHER,
                "setPickup", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetDeliveryCommand(GoodsDelivery delivery)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("delivery", delivery);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemDeliveryCommand", PersistenceOperation.OTHER,
                "setDelivery", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetStorageLocationCommand(PDORef<StorageLocation> storageLocation)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("storageLocation", storageLocation);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemLocationCommand", PersistenceOperation.OTHER,
                "setStorageLocation", true, args);
    }

    /**
     * Both references go into the map as given. A null serviceArea is stored under "serviceArea"
     * rather than being left out.
     */
    public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(PDORef<ServiceLocation> serviceLocation, IDORef<ServiceLocation, ServiceArea> serviceArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("serviceLocation", serviceLocation);
        args.put("serviceArea", serviceArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemServiceLocationCommand", PersistenceOperation.OTHER,
                "setServiceLocation", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetAssemblyAreaCommand(IDORef<StorageLocation, AssemblyArea> assemblyArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("assemblyArea", assemblyArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemAssemblyAreaCommand", PersistenceOperation.OTHER,
                "setAssemblyArea", true, args);
    }

    /**
     * The reference is stored under the key "assemblyLocation", whatever the parameter is named.
     */
    public BatchableQueueableCommand<Void, Void> getSetAssemblyLocationCommand(PDORef<AssemblyLocation> assemblyArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("assemblyLocation", assemblyArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemAssemblyLocationCommand", PersistenceOperation.OTHER,
                "setAssemblyLocation", true, args);
    }

    /**
     * The reference is stored under "secondAssemblyLocation". It goes to a separate command from
     * getSetAssemblyLocationCommand.
     */
    public BatchableQueueableCommand<Void, Void> getSetSecondAssemblyLocationCommand(PDORef<AssemblyLocation> assemblyArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("secondAssemblyLocation", assemblyArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemSecondAssemblyLocationCommand", PersistenceOperation.OTHER,
                "setSecondAssemblyLocation", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetStartPriceCommand(Money startPrice)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("startPrice", startPrice);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetStartPriceCommand", PersistenceOperation.OTHER,
                "setStartPrice", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetMinimumPriceCommand(Money minimumPrice)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("minimumPrice", minimumPrice);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetMinimumPriceCommand", PersistenceOperation.OTHER,
                "setMinimumPrice", true, args);
    }

    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(
            MarkupType type, ManualPriceAdjustment value)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("value", value);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualMarkupCommand", PersistenceOperation.OTHER,
                "setManualMarkup", true, args);
        // Only the markup type is listed as an apply parameter, never the value. Both overloads
        // therefore build the same apply parameter list and differ only in the args map.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * This overload leaves the "value" key out of the map entirely. That is not the same as
     * calling the two-argument form with a null value: with a HashMap, containsKey("value") is
     * false here but true there.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(
            MarkupType type)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualMarkupCommand", PersistenceOperation.OTHER,
                "setManualMarkup", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * The manual discount pair follows the same rules as the markup pair. The two-argument form
     * puts "type" and "value" into the map, and only the type goes into the apply parameters.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(
            DiscountType type, ManualPriceAdjustment value)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("value", value);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualDiscountCommand", PersistenceOperation.OTHER,
                "setManualDiscount", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * Without a value, the map has no "value" key at all, which is not the same as a "value" key
     * mapped to null.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(
            DiscountType type)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualDiscountCommand", PersistenceOperation.OTHER,
                "setManualDiscount", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * The surcharge is stored under "value", not "surcharge". Only surchargeType becomes an apply
     * parameter.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(
            IncomeKeywordType surchargeType, ManualServiceSurcharge surcharge)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("surchargeType", surchargeType);
        args.put("value", surcharge);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualServiceSurchargeCommand", PersistenceOperation.OTHER,
                "setManualServiceSurcharge", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, surchargeType)});
        return queueableCommand;
    }

    /**
     * Without a surcharge, the "value" key is absent, not null.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(
            IncomeKeywordType surchargeType)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("surchargeType", surchargeType);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualServiceSurchargeCommand", PersistenceOperation.OTHER,
                "setManualServiceSurcharge", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, surchargeType)});
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedPriceAdjustmentsCommand(
            DataSet<IDORef<LineItem, PriceAdjustmentApplication>> adjustmentsToSelect,
            DataSet<IDORef<LineItem, PriceAdjustmentApplication>> adjustmentsToDeselect)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("select", adjustmentsToSelect);
        args.put("deselect", adjustmentsToDeselect);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.ChangeSelectedPriceAdjustmentsCommand", PersistenceOperation.OTHER,
                "changeSelectedPriceAdjustments", true, args);
        // There are two apply parameters, select first and deselect second, matching the order of
        // the args. Keep the two lists in step if either one is reordered.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, adjustmentsToSelect),
                        new ApplyCommandParameter(128, null, adjustmentsToDeselect)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getChangeUserSelectedPriceRulesCommand(
            DataList<PDORef<PriceRule>> userSelectedPriceRules,
            DataList<PDORef<PriceRule>> userDeselectedPriceRules)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("userSelectedPriceRules", userSelectedPriceRules);
        args.put("userDeselectedPriceRules", userDeselectedPriceRules);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.ChangeUserSelectedPriceRulesCommand",
                PersistenceOperation.OTHER,
                "changeUserSelectedPriceRules", true, args);
        // The apply parameters are the selected rules first, then the deselected rules, in the
        // same order as the map entries.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, userSelectedPriceRules),
                        new ApplyCommandParameter(128, null, userDeselectedPriceRules)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedServiceSurchargesCommand(
            DataSet<IDORef<LineItem, ServiceSurchargeApplication>> surchargesToSelect,
            DataSet<IDORef<LineItem, ServiceSurchargeApplication>> surchargesToDeselect)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("select", surchargesToSelect);
        args.put("deselect", surchargesToDeselect);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.ChangeSelectedServiceSurchargesCommand",
                PersistenceOperation.OTHER,
                "changeSelectedServiceSurcharges", true, args);
        // The apply parameters are the surcharges to select first, then those to deselect,
        // mirroring the "select" and "deselect" args.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, surchargesToSelect),
                        new ApplyCommandParameter(128, null, surchargesToDeselect)
                });
        return queueableCommand;
    }

    /**
     * Unlike most builders here, this one returns a SecondaryBatchQueueCommand rather than a
     * BatchableQueueableCommand.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetDurationCommand(TimeSpan duration)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("duration", duration);
        SecondaryBatchQueueCommand<Void, Void> queueableCommand = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetDurationCommand", PersistenceOperation.OTHER,
                "setDuration", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, duration)});
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getSetProcessingSlotCommand(PDORef<Category> processingSlot)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("processingSlot", processingSlot);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetProcessingSlotCommand", PersistenceOperation.OTHER,
                "setProcessingSlot", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetLineItemGroupCommand(PDORef<Category> lineItemGroup)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("lineItemGroup", lineItemGroup);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetLineItemGroupCommand", PersistenceOperation.OTHER,
                "setLineItemGroup", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetSpecialInstructionsCommand(String specialInstructions)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("specialInstructions", specialInstructions);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetSpecialInstructionsCommand", PersistenceOperation.OTHER,
                "setSpecialInstructions", true, args);
    }

    /**
     * This builds a PrimarySecondaryBatchQueueCommand, and only the commands listed in
     * s_allowedSecondaryCommands_updateCustomWorkflowStatus are passed as its allowed secondaries.
     * explicitlyRequested is a boxed Boolean, so null is stored in the map as null. Only the
     * workflow is listed as an apply parameter; status, flag and external data travel only in the
     * args.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateCustomWorkflowStatusCommand(
            CustomWorkflowTypeForLineItem customWorkflow,
            CustomWorkflowStatus toStatus,
            Boolean explicitlyRequested, String externalData)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("workflow", customWorkflow);
        args.put("status", toStatus);
        args.put("explicitlyRequested", explicitlyRequested);
        args.put("externalData", externalData);
        PrimarySecondaryBatchQueueCommand<Void, Void> queueableCommand = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.UpdateCustomWorkflowStatus", PersistenceOperation.OTHER,
                "updateCustomWorkflowStatus", true, args, s_allowedSecondaryCommands_updateCustomWorkflowStatus);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, customWorkflow)
                });
        return queueableCommand;
    }

    /**
     * This overload puts only "workflow" in the map, with no "status", "explicitlyRequested" or
     * "externalData" keys. The apply parameters are the same as in the four-argument form.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateCustomWorkflowStatusCommand(
            CustomWorkflowTypeForLineItem customWorkflow)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("workflow", customWorkflow);
        PrimarySecondaryBatchQueueCommand<Void, Void> queueableCommand = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.UpdateCustomWorkflowStatus", PersistenceOperation.OTHER,
                "updateCustomWorkflowStatus", true, args, s_allowedSecondaryCommands_updateCustomWorkflowStatus);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, customWorkflow)
                });
        return queueableCommand;
    }

    /**
     * This builder and the two that follow name command classes in the orders.commands package,
     * not lineItems.commands.
     */
    public BatchableQueueableCommand<Void, Void> getSetIsTakeAwayCommand(Boolean isTakeAway)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("isTakeAway", isTakeAway);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetIsTakeAwayCommand", PersistenceOperation.OTHER,
                "setIsTakeAway", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, isTakeAway)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getSetLastExternalPricingInformationCommand(
            ExternalPricingInformation lastExternalPricingInformation)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("lastExternalPricingInformation", lastExternalPricingInformation);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemSetLastExternalPricingInformationCommand",
                PersistenceOperation.OTHER,
                "setLastExternalPricingInformation", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null,
                                lastExternalPricingInformation)
                });
        return queueableCommand;
    }

    /**
     * This is the only builder in the class that passes false as the boolean before args. Every
     * other builder passes true.
     */
    public BatchableQueueableCommand<Void, Void> getSetLotCommand(PDORef<Lot> lot)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("lot", lot);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetLotCommand", PersistenceOperation.OTHER,
                "setLot", false, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, lot)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getSetAdditionalInvoiceInformationCommand(
            DataList<AdditionalInvoiceInformation> additionalInvoiceInformation)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("additionalInvoiceInformation", additionalInvoiceInformation);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemSetAdditionalInvoiceInformationCommand",
                PersistenceOperation.OTHER,
                "setAdditionalInvoiceInformation", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, additionalInvoiceInformation)
                });
        return queueableCommand;
    }

    /**
     * Adding participants builds a SecondaryBatchQueueCommand, while removing them builds a
     * BatchableQueueableCommand. Only the participants list is an apply parameter; presentFlag is
     * carried in the args alone.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReservationParticipantsCommand(
            DataList<PDORef<IndividualContact>> participants, Boolean presentFlag)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("participants", participants);
        args.put("presentFlag", presentFlag);
        SecondaryBatchQueueCommand<Void, Void> queueableCommand = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand",
                PersistenceOperation.OTHER,
                "addReservationParticipants", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, participants)
                });
        return queueableCommand;
    }

    /**
     * This overload omits the "presentFlag" key rather than storing null under it.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReservationParticipantsCommand(
            DataList<PDORef<IndividualContact>> participants)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("participants", participants);
        SecondaryBatchQueueCommand<Void, Void> queueableCommand = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand",
                PersistenceOperation.OTHER,
                "addReservationParticipants", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, participants)
                });
        return queueableCommand;
    }

    /**
     * Only the participants list is given as an apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReservationParticipantsCommand(
            DataList<PDORef<IndividualContact>> participants)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("participants", participants);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemRemoveReservationParticipantsCommand",
                PersistenceOperation.OTHER,
                "removeReservationParticipants", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, participants)
                });
        return queueableCommand;
    }

    /**
     * This passes LineItemDORef.class as the reference type, so callers get the line item specific
     * reference behind the PDORef type.
     */
    @Override
    public PDORef<LineItem> getDOReference(final boolean forUpdate)
    {
        return _getDOReference(LineItemDORef.class, forUpdate);
    }

    /**
     * The cast throws ClassCastException if _getDOReference returns anything other than a
     * LineItemDORef for this class token.
     */
    public LineItemDORef getLineItemDOReference(final boolean forUpdate)
    {
        return (LineItemDORef) _getDOReference(LineItemDORef.class, forUpdate);
    }

    /**
     * This URI is built from this object's own space org and ID. getN4URI, by contrast, uses the
     * current organization context.
     */
    @Override
    public N4URI getTargetURI()
    {
        return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "jobs_lineitem", this.getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_lineitem";
    }

    /**
     * This loads through getN4URI, so the lookup uses the current organization context. It returns
     * a Promise instead of blocking.
     */
    public static Promise<LineItem, ?> loadByID(String id)
    {
        return _loadByID(getN4URI(), id);
    }
}
