package com.n4.framework.metacompany.jobs;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentRequestCreationOptions;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import java.util.HashMap;
import java.util.Map;

/**
 * An order is a job that builds commands for invoicing, payment requests, returns, voids and goods
 * tracking. Each method fills a fresh parameter map and returns the command without submitting it.
 * The command class and method are named by string literals, so the compiler does not check that
 * they exist, and it does not check the map keys either.
 */
public class Order
    extends Job
    implements HasAttachments,
               HasOrgDefaults,
               HasBusinessDocuments,
               SupportsNFON
{
    /**
     * Passed as the last constructor argument of every issueAndPayInvoice command. Entries use the
     * "class#method" form, so renaming a command class means editing this string by hand.
     */
    protected static final String[] s_allowedSecondaryCommands_issueInvoiceAndPayFromAccount =
    {
        "n4.metacompany.common.commands.DeleteCommand#delete",
    };

    /**
     * Same role as the issue-and-pay list, but for the returnDirectly command. The two lists are
     * separate, so changing one does not affect the other.
     */
    protected static final String[] s_allowedSecondaryCommands_returnDirectly =
    {
        "n4.metacompany.jobs.orders.commands.CancelOrderCommand#cancel",
    };

    /**
     * Full form of the issue-and-pay command. The payment method is fixed to the prepaid account
     * whatever paymentOptions holds. Null lists become empty lists and the two null flags become
     * false before anything is stored, so the command never sees null for those eight values.
     */
    public PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueInvoiceAndPayFromAccountCommand(DataList<FulfillmentUnitItem> unitItems, DataList<InvoiceAmountItem> amountItems, Money amount, Money tip, DataList<Money> fees, EntityRef address, String receiptEmail, String receiptPhone, OrderAddress invoiceAddress, String description, Boolean preliminary, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, Boolean createPaymentReceipt, DataList<PDORef<SalesVoucher>> salesVouchers, PDORef<PaymentTransaction> paymentRequest, IDORef<Device2, PrintingService> printer, Boolean splitItems, Boolean setDefault, DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData, DataList<PaymentOption> paymentOptions, Long incomeNr, Long paymentNr, String invoiceNumber, DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI)
    {
        Map<String, Object> params = null;
        // The defaulted object, not the raw argument, goes into both the map and the apply
        // parameters, so both hold the same instance.
        DataList<FulfillmentUnitItem> dataList_fulfillmentUnitItem = unitItems;
        if(dataList_fulfillmentUnitItem == null)
        {
            dataList_fulfillmentUnitItem = new DataList<>();
        }
        DataList<InvoiceAmountItem> dataList_invoiceAmountItem = amountItems;
        if(dataList_invoiceAmountItem == null)
        {
            dataList_invoiceAmountItem = new DataList<>();
        }
        DataList<Money> dataList_money = fees;
        if(dataList_money == null)
        {
            dataList_money = new DataList<>();
        }
        // Only preliminary and createPaymentReceipt are defaulted. The other Boolean arguments go
        // into the map as given, null included.
        Boolean preliminaryParam = preliminary;
        if(preliminaryParam == null)
        {
            preliminaryParam = Boolean.valueOf(false);
        }
        Boolean createPaymentReceiptParam = createPaymentReceipt;
        if(createPaymentReceiptParam == null)
        {
            createPaymentReceiptParam = Boolean.valueOf(false);
        }
        DataList<PDORef<SalesVoucher>> dataList_pDORef;
        dataList_pDORef = salesVouchers;
        if(dataList_pDORef == null)
        {
            dataList_pDORef = new DataList<>();
        }
        DataList<PDORef<IncomeTransaction>> dataList_pDORef0;
        dataList_pDORef0 = relatedInvoices;
        if(dataList_pDORef0 == null)
        {
            dataList_pDORef0 = new DataList<>();
        }
        // Every key is put even when its value is null. This differs from the short overload,
        // which leaves most keys out: get returns null either way, but containsKey does not.
        params = new HashMap<>();
        params.put("unitItems", dataList_fulfillmentUnitItem);
        params.put("amountItems", dataList_invoiceAmountItem);
        // A new PaymentInfo per call, so commands built from the same order never share it.
        params.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
        params.put("amount", amount);
        params.put("tip", tip);
        params.put("fees", dataList_money);
        params.put("address", address);
        params.put("receiptEmail", receiptEmail);
        params.put("receiptPhone", receiptPhone);
        params.put("invoiceAddress", invoiceAddress);
        params.put("description", description);
        params.put("preliminary", preliminaryParam);
        params.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
        params.put("formalInvoice", formalInvoice);
        params.put("createPaymentReceipt", createPaymentReceiptParam);
        params.put("salesVouchers", dataList_pDORef);
        params.put("paymentRequest", paymentRequest);
        params.put("printer", printer);
        params.put("splitItems", splitItems);
        params.put("setDefault", setDefault);
        params.put("relatedInvoices", dataList_pDORef0);
        params.put("pricingEvaluationData", pricingEvaluationData);
        params.put("paymentOptions", paymentOptions);
        params.put("incomeNr", incomeNr);
        params.put("paymentNr", paymentNr);
        params.put("invoiceNumber", invoiceNumber);
        params.put("rewardIdentifiers", rewardIdentifiers);
        params.put("sourceDocumentDate", sourceDocumentDate);
        params.put("invoiceEDI", invoiceEDI);
        
        
        // The same command class, method name and allowed-secondary list as the short overload, so
        // the two differ only in what the map and apply parameters carry.
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand",
                                                                                                        PersistenceOperation.OTHER, "issueAndPayInvoice",
                                                                                                        true, params, s_allowedSecondaryCommands_issueInvoiceAndPayFromAccount);
        // The eight registered values are the ones the short overload also fills, apart from
        // paymentInfo. Arguments such as tip, address or invoiceNumber are sent in the map only.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, dataList_fulfillmentUnitItem),
                                                                    new ApplyCommandParameter(128, null, dataList_invoiceAmountItem),
                                                                    new ApplyCommandParameter(128, null, amount),
                                                                    new ApplyCommandParameter(128, null, dataList_money),
                                                                    new ApplyCommandParameter(128, null, preliminaryParam),
                                                                    new ApplyCommandParameter(128, null, createPaymentReceiptParam),
                                                                    new ApplyCommandParameter(128, null, dataList_pDORef),
                                                                    new ApplyCommandParameter(128, null, dataList_pDORef0) });
        return cmd;
    }

    /**
     * Short form: only the amount comes from the caller. Every other key the full form defaults is
     * filled here with a new empty list or false, and the rest are left out of the map.
     */
    public PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueInvoiceAndPayFromAccountCommand(Money amount)
    {
        Map<String, Object> params = null;
        
        DataList<FulfillmentUnitItem> dataList_fulfillmentUnitItem = new DataList<>();
        DataList<InvoiceAmountItem> dataList_invoiceAmountItem = new DataList<>();
        // Same fixed payment method as the full overload.
        PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT);
        DataList<Money> dataList_money = new DataList<>();
        Boolean preliminaryParam = Boolean.valueOf(false);
        Boolean createPaymentReceiptParam = Boolean.valueOf(false);
        DataList<PDORef<SalesVoucher>> dataList_pDORef = new DataList<>();
        DataList<PDORef<IncomeTransaction>> dataList_pDORef0 = new DataList<>();
        // Nine keys only. Tip, address, receipt contacts and the remaining optional arguments are
        // absent rather than null.
        params = new HashMap<>();
        params.put("unitItems", dataList_fulfillmentUnitItem);
        params.put("amountItems", dataList_invoiceAmountItem);
        params.put("paymentInfo", paymentInfo);
        params.put("amount", amount);
        params.put("fees", dataList_money);
        params.put("preliminary", preliminaryParam);
        params.put("createPaymentReceipt", createPaymentReceiptParam);
        params.put("salesVouchers", dataList_pDORef);
        params.put("relatedInvoices", dataList_pDORef0);
        
        
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand",
                                                                                                        PersistenceOperation.OTHER, "issueAndPayInvoice",
                                                                                                        true, params, s_allowedSecondaryCommands_issueInvoiceAndPayFromAccount);
        // Only the caller's amount is registered. The locally created defaults go into the map but
        // not into the apply parameters.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount) });
        return cmd;
    }

    /**
     * Payment request with creation options. The options reach the command only through the map.
     */
    public BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> getCreatePaymentRequestCommand(Money amount, EntityRef entity, PDORef<Device2> registerDevice, PDORef<Device2> paypadDevice, PaymentRequestCreationOptions options)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("amount", amount);
        params.put("entity", entity);
        params.put("registerDevice", registerDevice);
        params.put("paypadDevice", paypadDevice);
        params.put("options", options);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<PDORef<PaymentTransaction>, Void>(this, "n4.metacompany.jobs.orders.commands.CreatePaymentRequestCommand",
                                                                                                        PersistenceOperation.OTHER, "createPaymentRequest",
                                                                                                        true, params);
        // The four registered values match the overload without options, so adding options does
        // not change what is registered.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
                                                                    new ApplyCommandParameter(128, null, entity),
                                                                    new ApplyCommandParameter(128, null, registerDevice),
                                                                    new ApplyCommandParameter(128, null, paypadDevice) });
        return cmd;
    }

    /**
     * Without options the "options" key is absent from the map, not mapped to null.
     */
    public BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> getCreatePaymentRequestCommand(Money amount, EntityRef entity, PDORef<Device2> registerDevice, PDORef<Device2> paypadDevice)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("amount", amount);
        params.put("entity", entity);
        params.put("registerDevice", registerDevice);
        params.put("paypadDevice", paypadDevice);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<PDORef<PaymentTransaction>, Void>(this, "n4.metacompany.jobs.orders.commands.CreatePaymentRequestCommand",
                                                                                                        PersistenceOperation.OTHER, "createPaymentRequest",
                                                                                                        true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
                                                                    new ApplyCommandParameter(128, null, entity),
                                                                    new ApplyCommandParameter(128, null, registerDevice),
                                                                    new ApplyCommandParameter(128, null, paypadDevice) });
        return cmd;
    }

    /**
     * Takes no input: the map is empty and no apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getUnlockPaymentRequestCommand()
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UnlockPaymentRequestCommand",
                                                         PersistenceOperation.OTHER, "unlockPaymentRequest",
                                                         true, params);
    }

    /**
     * Only cancelItems is defaulted (null becomes false). A null unitItems is stored and
     * registered as null, unlike the issue-and-pay command, which replaces it with an empty list.
     */
    public PrimaryBatchQueueCommand<Void, Void> getReturnDirectlyCommand(DataList<FulfillmentUnitItem> unitItems, Boolean cancelItems, LineItemCancelationReason cancelationReason)
    {
        Map<String, Object> params = null;
        if(cancelItems == null)
        {
            // Reassigns the parameter, so the map and the apply parameter both get the defaulted
            // value.
            cancelItems = Boolean.valueOf(false);
        }
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("cancelItems", cancelItems);
        params.put("cancelationReason", cancelationReason);
        
        
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReturnDirectlyCommand",
                                                                                PersistenceOperation.OTHER, "returnDirectly",
                                                                                true, params, s_allowedSecondaryCommands_returnDirectly);
        // cancelationReason is in the map but not registered.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems),
                                                                    new ApplyCommandParameter(128, null, cancelItems) });
        return cmd;
    }

    /**
     * Short form: cancelItems is always false and cancelationReason is left out of the map
     * entirely.
     */
    public PrimaryBatchQueueCommand<Void, Void> getReturnDirectlyCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        Boolean cancelItems = Boolean.valueOf(false);
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("cancelItems", cancelItems);
        
        
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReturnDirectlyCommand",
                                                                                PersistenceOperation.OTHER, "returnDirectly",
                                                                                true, params, s_allowedSecondaryCommands_returnDirectly);
        // Only unitItems is registered. The fixed false for cancelItems reaches the command only
        // through the map.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Income, reason and splitItems are stored without defaulting, so null values reach the map as
     * null. Only unitItems is registered.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getVoidItemsCommand(DataList<FulfillmentUnitItem> unitItems, PDORef<IncomeTransaction> income, LineItemCancelationReason reason, Boolean splitItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("income", income);
        params.put("reason", reason);
        params.put("splitItems", splitItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.VoidItemsCommand",
                                                                                                                      PersistenceOperation.OTHER, "voidItems",
                                                                                                                      true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Short form: only "unitItems" is put. The income, reason and splitItems keys are absent.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getVoidItemsCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.VoidItemsCommand",
                                                                                                                      PersistenceOperation.OTHER, "voidItems",
                                                                                                                      true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Only the reason is passed, and only through the map. No apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getVoidOrderCommand(LineItemCancelationReason reason)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("reason", reason);
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.VoidOrderCommand",
                                                         PersistenceOperation.OTHER, "voidOrder",
                                                         true, params);
    }

    /**
     * All five arguments go into the map only, and each may be null. No apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getVoidOrderAndInvoicesCommand(LineItemCancelationReason reason, String receiptEmail, String receiptPhone, IDORef<Device2, PrintingService> printer, PDORef<DeviceAccount> deviceAccount)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("reason", reason);
        params.put("receiptEmail", receiptEmail);
        params.put("receiptPhone", receiptPhone);
        params.put("printer", printer);
        params.put("deviceAccount", deviceAccount);
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.VoidOrderAndInvoicesCommand",
                                                         PersistenceOperation.OTHER, "voidOrderAndInvoices",
                                                         true, params);
    }

    /**
     * Confirm and unconfirm take the same line-item list and register it the same way. They differ
     * only in the command class and method name.
     */
    public BatchableQueueableCommand<Void, Void> getConfirmGoodsOutCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmGoodsOutCommand",
                                                                                  PersistenceOperation.OTHER, "confirmGoodsOut",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return cmd;
    }

    public BatchableQueueableCommand<Void, Void> getUnconfirmGoodsOutCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UnconfirmGoodsOutCommand",
                                                                                  PersistenceOperation.OTHER, "unconfirmGoodsOut",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return cmd;
    }

    /**
     * Dispatch-ready and fulfillment-order confirmation have the same shape: one unit list, stored
     * and registered unchanged.
     */
    public BatchableQueueableCommand<Void, Void> getSetDispatchReadyCommand(DataList<FulfillmentUnit> fulfillmentUnits)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("fulfillmentUnits", fulfillmentUnits);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDispatchReadyCommand",
                                                                                  PersistenceOperation.OTHER, "setDispatchReady",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, fulfillmentUnits) });
        return cmd;
    }

    public BatchableQueueableCommand<Void, Void> getTrackFulfillmentOrderConfirmationCommand(DataList<FulfillmentUnit> fulfillmentUnits)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("fulfillmentUnits", fulfillmentUnits);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackFulfillmentOrderConfirmationCommand",
                                                                                  PersistenceOperation.OTHER, "trackFulfillmentOrderConfirmation",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, fulfillmentUnits) });
        return cmd;
    }

    /**
     * The pickup goes into the map only. No apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getRequestPickupCommand(GoodsPickup pickup)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("pickup", pickup);
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RequestPickupCommand",
                                                         PersistenceOperation.OTHER, "requestPickup",
                                                         true, params);
    }

    /**
     * Takes no input: empty map and no apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getTrackPickupConfirmationCommand()
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackPickupConfirmationCommand",
                                                         PersistenceOperation.OTHER, "trackPickupConfirmation",
                                                         true, params);
    }

    /**
     * The only method here that builds a SecondaryBatchQueueCommand. Its constructor takes no
     * allowed-secondary list.
     */
    public SecondaryBatchQueueCommand<Void, Void> getTrackGoodsDeliveryCommand(DataList<FulfillmentUnitItem> unitItems, Boolean referenceBoundTo)
    {
        Map<String, Object> params = null;
        // A null referenceBoundTo becomes false. unitItems is not defaulted.
        if(referenceBoundTo == null)
        {
            referenceBoundTo = Boolean.valueOf(false);
        }
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsDeliveryCommand",
                                                                                    PersistenceOperation.OTHER, "trackGoodsDelivery",
                                                                                    true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems),
                                                                    new ApplyCommandParameter(128, null, referenceBoundTo) });
        return cmd;
    }

    /**
     * Short form: referenceBoundTo is fixed to false and put in the map but not registered.
     */
    public SecondaryBatchQueueCommand<Void, Void> getTrackGoodsDeliveryCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        Boolean referenceBoundTo = Boolean.valueOf(false);
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsDeliveryCommand",
                                                                                    PersistenceOperation.OTHER, "trackGoodsDelivery",
                                                                                    true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Same parameters and defaulting as the goods-delivery command, but built as a
     * BatchableQueueableCommand.
     */
    public BatchableQueueableCommand<Void, Void> getTrackGoodsReceiptCommand(DataList<FulfillmentUnitItem> unitItems, Boolean referenceBoundTo)
    {
        Map<String, Object> params = null;
        if(referenceBoundTo == null)
        {
            referenceBoundTo = Boolean.valueOf(false);
        }
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsReceiptCommand",
                                                                                  PersistenceOperation.OTHER, "trackGoodsReceipt",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems),
                                                                    new ApplyCommandParameter(128, null, referenceBoundTo) });
        return cmd;
    }

    /**
     * Short form: the false default is in the map only, as with goods delivery.
     */
    public BatchableQueueableCommand<Void, Void> getTrackGoodsReceiptCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        Boolean referenceBoundTo = Boolean.valueOf(false);
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsReceiptCommand",
                                                                                  PersistenceOperation.OTHER, "trackGoodsReceipt",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * unitItems is defaulted to an empty list, while lineItems is stored and registered as given,
     * null included.
     */
    public BatchableQueueableCommand<Void, Void> getStopDeliveryCommand(DataList<PDORef<LineItem>> lineItems, DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        // The empty list is put in the map and also registered, so the command never receives a
        // null unit list from this overload.
        DataList<FulfillmentUnitItem> dataList_fulfillmentUnitItem = unitItems;
        if(dataList_fulfillmentUnitItem == null)
        {
            dataList_fulfillmentUnitItem = new DataList<>();
        }
        
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        params.put("unitItems", dataList_fulfillmentUnitItem);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StopDeliveryCommand",
                                                                                  PersistenceOperation.OTHER, "stopDelivery",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems),
                                                                    new ApplyCommandParameter(128, null, dataList_fulfillmentUnitItem) });
        return cmd;
    }

    /**
     * Short form: the map still gets an empty unit list, but only lineItems is registered.
     */
    public BatchableQueueableCommand<Void, Void> getStopDeliveryCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String, Object> params = null;
        
        DataList<FulfillmentUnitItem> dataList_fulfillmentUnitItem = new DataList<>();
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        params.put("unitItems", dataList_fulfillmentUnitItem);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StopDeliveryCommand",
                                                                                  PersistenceOperation.OTHER, "stopDelivery",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return cmd;
    }

    /**
     * The mapping list is stored and registered unchanged, null included.
     */
    public BatchableQueueableCommand<Void, Void> getReconcileGoodsCommand(DataList<GoodsItemMapping> mapping)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("mapping", mapping);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReconcileGoodsCommand",
                                                                                  PersistenceOperation.OTHER, "reconcileGoods",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, mapping) });
        return cmd;
    }

    /**
     * Takes no input: empty map and no apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getConfirmReturnCommand()
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmReturnCommand",
                                                         PersistenceOperation.OTHER, "confirmReturn",
                                                         true, params);
    }

}
