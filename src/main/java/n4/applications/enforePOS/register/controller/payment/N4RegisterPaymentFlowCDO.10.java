package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.common.CouponEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.LoyaltyProgramEDIFormat;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.SalesVoucherEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.ledger.AssemblySlipData;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDORef;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionDORef;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.common.EdibleApplicationError;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHandler;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.N4Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4ResourceCache;

/**
 * Holds the state of one register payment flow: the transactions it produced, the contact data for
 * sending documents, and the printouts that still have to be made.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {
    private static final String LOG_TAG = N4RegisterPaymentFlowCDO.class.getSimpleName();
    
    public N4RegisterData registerData;
    public OrderCDO orderCDO;
    public boolean deliveryNoteInvoice;
    public Phone phone;
    public Email email;

    public IncomeTransaction incomeTransaction;
    public PDORef<? extends Transaction> paymentTransaction;
    public PDORef<? extends Transaction> paymentRefundTransaction;
    public PaymentTransaction paymentRequest;
    DataList<PDORef<IncomeTransaction>> additionalIncomeTransactions;
    public int paymentFlowType;
    public boolean merchantReceiptReqired;

    private List<N4PrintingHelperPrinterEntries> m_independentlyPrintOuts;

    /**
     * Appends EDI data to allEDIFormats: one sales voucher per manufacturer id for voucher and
     * untracked gift card items, then one reward document per promotion and loyalty reward.
     */
    private static void addIncomeTransactionRewards(ReceiptEDIConverter converter, DataList<IncomeItem> items, final DataList<RewardIdentifier> rewardIdentifiers, final DataList<PromotionReward> promotionRewards, final DataList<LoyaltyReward> loyaltyRewards, ServiceLocation serviceLocation, N4ResourceCache resourceCache, List<EDIFormat> allEDIFormats) {
        PDORef resourceRef;
        QuantityBasedResourceType resourceType;

        QuantityBasedResource quantityBasedResource;
        boolean isTrackedGiftCard;
        int rewardsIndex;
        DataList<String> manufacturerIds;
        List<String> manufacturerIdsToProcess;
        int numItems;

        rewardsIndex = 0;
        for(IncomeItem incomeItem : items) {

            MergedIncomeItemData mergedIncomeItemData = incomeItem.getMergedItemData();
            
            if(mergedIncomeItemData != null) {

                if (mergedIncomeItemData.getDependsOn() != null)
                    // skip coupled income items
                    continue;

                resourceRef = mergedIncomeItemData.getResource();
                // Only quantity-based resources are considered, since the display info is cast to
                // their type. Resource types other than the three voucher types produce nothing.
                if(resourceRef != null && QuantityBasedResource.class.isAssignableFrom(resourceRef.getTargetURI().getPdoClass())) {
                    resourceType = ((QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo()).getType();
                    
                    switch(resourceType) {
                        case PRODUCT_VOUCHER:
                        case CATEGORY_VOUCHER:
                        case GIFT_CARD:
                            // The loaded object is preferred, and the resource cache is the
                            // fallback. The gift card check below reads from the result.
                            if(resourceRef.getObject() != null) {
                                quantityBasedResource = (QuantityBasedResource) resourceRef.getObject();
                            } else  {
                                quantityBasedResource = (QuantityBasedResource) resourceCache.findResource(resourceRef);
                            }
                            // gift cards tracking unique items get no sales voucher
                            isTrackedGiftCard = QuantityBasedResourceType.GIFT_CARD == resourceType && Boolean.TRUE.equals(quantityBasedResource.getCanTrackUniqueItems());
                            if(! isTrackedGiftCard) {
                                manufacturerIds = incomeItem.getManufacturerIds();
                                manufacturerIdsToProcess = new ArrayList<>();
                                // Each voucher needs a manufacturer id, so the count is the
                                // quantity capped by the ids available. Quantity 3 with 2 ids
                                // gives 2 vouchers. Quantity 1 with 3 ids uses only the first id.
                                numItems = (int) mergedIncomeItemData.getQuantity().getValue().toInt();
                                if(numItems > manufacturerIds.size())
                                    numItems = manufacturerIds.size();
                                for(int i = 0; i < numItems; i++) {
                                    manufacturerIdsToProcess.add(manufacturerIds.get(i));
                                }

                                for(String mid : manufacturerIdsToProcess) {
                                    allEDIFormats.add(converter.generateSalesVoucherEDI(incomeItem, quantityBasedResource, mid, serviceLocation));
                                }
                            }
                            break;
                    }
                }
            }
        }

        // Without any reward identifiers, no reward EDI is produced at all, even when rewards
        // exist.
        if(rewardIdentifiers.size() > 0) {
            for(PromotionReward promotionReward : promotionRewards) {
                // Identifiers are consumed by position. Promotion rewards take the first ones and
                // loyalty rewards the ones after them, so the list must hold at least one per
                // reward in that order.
                RewardIdentifier rewardIdentifier = rewardIdentifiers.get(rewardsIndex);

                PDORef promotionRef = promotionReward.getPromotion();
                allEDIFormats.add(converter.generateRewardEDI(promotionReward, rewardIdentifier.getRewardID(), promotionRef));
                ++rewardsIndex;
            }

            for(LoyaltyReward loyaltyReward : loyaltyRewards) {
                RewardIdentifier rewardIdentifier = rewardIdentifiers.get(rewardsIndex);

                PDORef promotionRef = loyaltyReward.getPromotion();
                allEDIFormats.add(converter.generateRewardEDI(loyaltyReward, rewardIdentifier.getRewardID(), promotionRef));
                ++rewardsIndex;
            }
        }
    }

    private static Promise<List<N4PrintingHelperPrinterEntries>, ?> mapToPrintEntries(final List<EDIFormat> data, final IDORef<Device2, PrintingService> printerRef, final boolean isCreditTransaction) {
        if (data == null) {
            // Null data resolves to null, not to an empty list.
            return Promise.success(null);
        }

        final List<IDORef<Device2, PrintingService>> printerRefs = Collections.singletonList(printerRef);
        final List<N4PrintingHelperPrinterEntries> printerEntries = new ArrayList<>(data.size());

        // Settles with the shared printerEntries list once every document has been handled. A
        // document whose generation fails only loses its placeholder.
        return Promise.all(data.stream().map(d -> {
            N4BusinessDocumentClassType type = null;

            // The order of these checks decides the type. N4MerchantPayment is tested before
            // PaymentDataEDIFormat, so data matching both becomes a merchant payment receipt.
            if(d instanceof OrderEDIFormat)
                type = isCreditTransaction ? N4BusinessDocumentClassType.SALES_CREDIT_MEMO : N4BusinessDocumentClassType.RECEIPT;
            else if(d instanceof ReceiptEDIConverter.N4MerchantPayment)
                type = N4BusinessDocumentClassType.PAYMENT_RECEIPT_FOR_MERCHANT;
            else if(d instanceof PaymentDataEDIFormat)
                type = N4BusinessDocumentClassType.PAYMENT_RECEIPT;
            else if(d instanceof SalesVoucherEDIFormat)
                type = N4BusinessDocumentClassType.SALES_VOUCHER;
            else if(d instanceof RewardEDIFormat)
                type = N4BusinessDocumentClassType.VOUCHER;
            else if(d instanceof CouponEDIFormat)
                type = N4BusinessDocumentClassType.COUPON;
            else if(d instanceof LoyaltyProgramEDIFormat)
                type = N4BusinessDocumentClassType.PUNCH_CARD;

            if(type == null) {
                // Data of an unmapped type is logged and skipped, and it gets no placeholder.
                N4Log.d(LOG_TAG, "unknown EDIFormat: %s", d.getClass().getName());
                return Promise.success(null);
            }

            // By putting a placeholder first we guarantee that printer entry order
            // is the same as in the data list.
            final N4PrintingHelperPrinterEntries placeholderEntries = new N4PrintingHelperPrinterEntries(null, null);
            // The list is shared by every generation callback, so all changes to it are made under
            // its lock.
            synchronized(printerEntries) {
                printerEntries.add(placeholderEntries);
            }
            
            return N4PrintingHelper.generateEDIPrintEntries(printerRefs, d, type, true).then(entries -> {
                // replace placeholder with actual data entries
                synchronized(printerEntries) {
                    // Callbacks can finish in any order, so each one looks up its own placeholder
                    // and splices its entries into that slot. For data [A, B], if B finishes first
                    // with two entries the list becomes [placeholder A, b1, b2], and once A
                    // finishes with one it becomes [a1, b1, b2]. A document that yields no entries
                    // leaves no slot.
                    int idx = printerEntries.indexOf(placeholderEntries);
                    printerEntries.remove(idx);

                    if (entries != null && !entries.isEmpty()) {
                        printerEntries.addAll(idx, entries);
                    }
                }

                return null;
            }, error -> {
                synchronized(printerEntries) {
                    printerEntries.remove(placeholderEntries);
                }
                return error;
            });
        }).collect(Collectors.toList())).then(all -> printerEntries, Promise.emptyAllAnyFailureHandler());
    }
    
    private Promise<?, ?> handleSuccessForGeneratedPrinterEntries(List<N4PrintingHelperPrinterEntries> printerEntries) {
        List<N4PrintingHelperPrinterEntries> entries = null;
        
        if (printerEntries == null) {
            entries = new ArrayList<>();
        } else {
            // Copied so that adding the independent printouts never changes the caller's list.
            entries = new ArrayList<>(printerEntries);
        }

        if (m_independentlyPrintOuts != null && !m_independentlyPrintOuts.isEmpty()) {
            entries.addAll(m_independentlyPrintOuts);
        }

        // With nothing to print, the call succeeds at once.
        if (! entries.isEmpty()) {
            return N4PrintingHelper.printPrinterEntries(entries).then((v) -> {
                N4Log.d("CHECKOUT", "after printout");
                // The independent printouts are dropped only after a successful print. On failure
                // they stay for a later attempt.
                m_independentlyPrintOuts = null;
                return null;
            }, err -> {
                // Only the generated entries are cleaned up on failure, never the independent
                // printouts.
                handleFailueForGeneratedPrinterEntries(printerEntries);

                return err;
            });
        } else {
            N4Log.d("CHECKOUT", "after printout");
           return Promise.success(null);
        }
    }

    // Cleans up the generated printer entries after a failed printout
    private static Object handleFailueForGeneratedPrinterEntries(List<N4PrintingHelperPrinterEntries> printerEntries) {
        // Null or empty input is a no-op.
        if (printerEntries != null && ! printerEntries.isEmpty()) {
            printerEntries.forEach(entry -> entry.cleanUp());
        }
        
        return null;
    }
    
    private static List<ISecondaryCommand> getCommandsToPersistLocalGeneratedAssemblySlipData(List<AssemblySlipData> assemblySlipData) {
        // Null or empty input produces no commands.
        if (assemblySlipData == null || assemblySlipData.isEmpty()) {
            return Collections.emptyList();
        }
        
        List<ISecondaryCommand> commands = new ArrayList<>();
        DataList<OrderAssemblySlipEDIFormat> data = new DataList<>();
        
        PDORef<Order> currentOrder = null;
        // Consecutive entries of the same order are collected into one command. The input must be
        // grouped by order: for orders A, A, B, A this yields three commands, and A gets two
        // separate ones.
        for (int index = 0, end = assemblySlipData.size(); index != end; index++) {
            AssemblySlipData entry = assemblySlipData.get(index);
            PDORef<Order> order = entry.getOrder();
            
            if (currentOrder != null && ! order.getRef().equals(currentOrder.getRef())) {
                commands.add(((OrderDORef) currentOrder).getAddAssemblySlipsCommand(data));
                
                data = new DataList<>();
            }

            data.push(entry.getEdiData());
            currentOrder = order;
        }
        
        // Flushes the last group, which the loop never closes. The list is non-empty here, so
        // currentOrder is set.
        commands.add(((OrderDORef) currentOrder).getAddAssemblySlipsCommand(data));
        
        return commands;    
    }

    private Object handleRecordDueDatePaymentImpl2Result(OrderCDO.RecordOrderPaymentResults result) {
        // A null result leaves the success flag and all stored results unchanged.
        if(result != null) {

            setPaymentOrRefundWasSuccess(true);
            // register anticipated creation of income transaction with orderCDO
            orderCDO.anticipateIncomeTransaction(result.incomeTransaction);
            // Assign the results to the cdo properties for later retrieval.
            paymentTransaction = result.paymentTransaction;
            incomeTransaction = result.incomeTransaction;

            return null;
        } else {
            return null;
        }
    }

    private Object handleRecordOrderPaymentImpl2Result(OrderCDO.RecordOrderPaymentResults result) {
        // The success flag is set before the merchant receipt is printed. The results are stored
        // only in the success callback that follows it.
        setPaymentOrRefundWasSuccess(true);
        Promise<?,?> printingOfMerchant = merchantReceiptReqired ? handleMerchantReceipt() : Promise.when(null);

        return printingOfMerchant.then(v -> {
            // register anticipated creation of income transaction with orderCDO
            orderCDO.anticipateIncomeTransaction(result.incomeTransaction);
            // Assign the results to the cdo properties for later retrieval.
            paymentTransaction = result.paymentTransaction;
            incomeTransaction = result.incomeTransaction;

            // paymentRequest is cleared only after the merchant receipt step, because
            // handleMerchantReceipt reads it.
            paymentRequest = null;
            return null;
        }, Promise.emptyFailureHandler());
    }

    private Promise<?,?> handleMerchantReceipt() {
        IDORef<Device2, PrintingService> receiptPrinterRef = registerData.cashRegisterService;
        N4SendOrPrintHelper.PrintingFlags printingFlags = new N4SendOrPrintHelper.PrintingFlags(receiptPrinterRef, false);
        // The receipt is issued on the cash register printer. Returned direct print jobs are
        // printed right away. Otherwise the merchant receipt documents are fetched and printed
        // only when printDocumentBySystem is set, and if neither applies nothing is printed.
        return CommandExecutor.executeCommand(paymentRequest.getIssuePaymentReceiptCommand(
                printingFlags.printerRef, null, null, Boolean.TRUE, null)).then(
                commandExecutionResult ->
                {
                    DirectPrintJobResultHandler directPrintResultHandler = new DirectPrintJobResultHandler();
                    directPrintResultHandler.handleResult((DataList) commandExecutionResult.secondaryResult);
                    if(!directPrintResultHandler.getDirectPrintJobs().isEmpty()) {
                        return N4PrintingHelper.printDirectPrintJobs(directPrintResultHandler.getDirectPrintJobs());
                    } else {
                        if(printingFlags.printDocumentBySystem) {
                            return CommandExecutor.executeCommand(paymentRequest.getGetDocumentsToPrintCommand(N4BusinessDocumentClassType.PAYMENT_RECEIPT_FOR_MERCHANT)).then(
                                    r -> {
                                        DataList<DocumentPrintInfo> docList = r.primaryResult;
                                        List<Promise<Void, EdibleApplicationError>> printPages = docList.stream().
                                                map(docInfo -> N4PrintingHelper.printPageDocumentPrintInfo(docInfo, null)).
                                                collect(Collectors.toList());
                                        return Promise.all(printPages).then(Promise.emptySuccessHandler(), Promise.emptyAllAnyFailureHandler());
                                    },
                                    Promise.emptyFailureHandler()
                            );
                        } else {
                            return null;
                        }
                    }
                }, Promise.emptyFailureHandler()).
                then(Promise.emptySuccessHandler(),
                        error ->  {
                            return error;
                        });
    }

    private Promise<Void, ?> startReceiptPrintingForListOfIncomeTransaction(ActionBase actionBase, int attemptsNumber, PDORef<IncomeTransaction> incomeRef, N4SendOrPrintHelper.PrintingFlags printingFlags) {
        // INCOME_DEBIT transactions print a credit memo. Others print a delivery note invoice when
        // deliveryNoteInvoice is set, and a sales invoice when it is not.
        return incomeRef.getOrFetchObject().then(incomeData -> CommandExecutor.executeCommand(incomeData.getGetDocumentsToPrintCommand(
                incomeData.getType() == IncomeTransactionType.INCOME_DEBIT ?
                        N4BusinessDocumentClassType.SALES_CREDIT_MEMO : deliveryNoteInvoice ?
                        N4BusinessDocumentClassType.SALES_DELIVERY_NOTE_INVOICE : N4BusinessDocumentClassType.SALES_INVOICE)).then(
                commandExecutionResult -> {
                    return N4SendOrPrintHelper.printDocuments(actionBase,
                            commandExecutionResult.primaryResult, // docList
                            printingFlags);
                }, err -> {
                    // retry once if the object is locked
                    if (ErrorCode.OBJECT_LOCKED == err.getCode() && attemptsNumber == 0) {
                        return startReceiptPrintingForListOfIncomeTransaction(actionBase, attemptsNumber + 1, incomeRef, printingFlags);
                    }
                    return err;
                }), Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Prints the income transactions one after another, starting at index. Each starts only after
     * the previous one settles, and an index past the end resolves at once.
     */
    private Promise<Void, ?> startReceiptPrintingForListOfIncomeTransactions(ActionBase actionBase, int index, DataList<PDORef<IncomeTransaction>> transactions, N4SendOrPrintHelper.PrintingFlags printingFlags) {
        int nextIndex = index + 1;
        if(index >= transactions.size()) {
            return Promise.when(null);
        } else {
            return startReceiptPrintingForListOfIncomeTransaction(actionBase, 0, transactions.get(index), printingFlags).then(
                    r -> {
                        if(nextIndex < transactions.size()) {
                            return startReceiptPrintingForListOfIncomeTransactions(actionBase, nextIndex, transactions, printingFlags);
                        } else {
                            return null;
                        }
                    },
                    Promise.emptyFailureHandler());
        }
    }

    private static Promise<?, ?> handleIssuePaymentReceipt(PaymentTransactionDORef paymentRef) {
        return paymentRef.getOrFetchObject().then(paymentTransaction -> {
            boolean canBePrinted = false;
            // Any PAYMENT_RECEIPT_IN or PAYMENT_RECEIPT_OUT reference counts, whatever its
            // position in the list.
            for(Reference reference : paymentTransaction.getReferences()) {
                if(reference.getKey() == ReferenceKey.PAYMENT_RECEIPT_IN || reference.getKey() == ReferenceKey.PAYMENT_RECEIPT_OUT) {
                    canBePrinted = true;
                }
            }

            // issue a payment receipt only if none is referenced yet
            if(!canBePrinted) {
                return CommandExecutor.executeCommand(paymentTransaction.getIssuePaymentReceiptCommand(
                        null, null, null, Boolean.FALSE, null));
            } else {
                // Resolves with null when a receipt is already referenced, so nothing is issued
                // twice.
                return null;
            }
        }, Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> handleReceiptPrinting(ActionBase actionBase, int incomeTransactionIndex, N4SendOrPrintHelper.PrintingFlags printingFlags) {
        Promise<?, ?> paymentReceiptResult = null;
        N4PaymentSendOrPrintStandardHandler printOrSendHandler = null;
        N4PaymentSendOrPrintStandardHandler printOrSendHandler1 = null;
        List<N4BusinessDocumentClassType> firstHandlerClassTypes = null;

        // In flow type 3 with at least two additional income transactions, only those transactions
        // are printed, and only when printDocumentBySystem is set. The standard handlers below are
        // never used in that case.
        if(3 == paymentFlowType) {
            if(additionalIncomeTransactions != null && additionalIncomeTransactions.size() >= 2) {
                if(printingFlags != null) {
                    if(printingFlags.printDocumentBySystem) {
                        return startReceiptPrintingForListOfIncomeTransactions(actionBase, 0, additionalIncomeTransactions, printingFlags);
                    }
                }
                return Promise.when(null);
            }
        }

        List<N4BusinessDocumentClassType> businessClassTypes = getBusinessClassTypes();


        if(incomeTransaction != null) {

            // getBusinessClassTypes must return at least one element whenever incomeTransaction is
            // set. When its first type is PAYMENT_RECEIPT, the refund receipt goes to the first
            // handler and the payment to the second.
            if(businessClassTypes.get(0) == N4BusinessDocumentClassType.PAYMENT_RECEIPT) {

                if(paymentRefundTransaction != null && paymentRefundTransaction instanceof PaymentTransactionDORef) {
                    PaymentTransactionDORef refundPaymentRef = (PaymentTransactionDORef) paymentRefundTransaction;
                    printOrSendHandler = new N4PaymentSendOrPrintStandardHandler(refundPaymentRef, null, refundPaymentRef, null, email, phone);
                    firstHandlerClassTypes = new ArrayList<>();
                    firstHandlerClassTypes.add(N4BusinessDocumentClassType.PAYMENT_RECEIPT);

                    // The refund's payment receipt is issued before anything is sent, so it can be
                    // fetched when documents are collected.
                    paymentReceiptResult = handleIssuePaymentReceipt(refundPaymentRef);
                }

                if(paymentTransaction != null && paymentTransaction instanceof PaymentTransactionDORef) {
                    PaymentTransactionDORef paymentRef = (PaymentTransactionDORef) paymentTransaction;
                    printOrSendHandler1 = new N4PaymentSendOrPrintStandardHandler(paymentRef, null, paymentRef, null, email, phone);
                }
            } else {

                // With related invoices, the first handler sends the payment receipt of the
                // payment itself. Without them, it sends the receipt of the refund. In both cases
                // the second handler covers the income transaction's documents.
                if(incomeTransaction.getRelatedInvoices().size() > 0) {
                    if (paymentTransaction != null && paymentTransaction instanceof PaymentTransactionDORef) {
                        PaymentTransactionDORef paymentRef = (PaymentTransactionDORef) paymentTransaction;
                        printOrSendHandler = new N4PaymentSendOrPrintStandardHandler(paymentRef, null, paymentRef, null, email, phone);
                        firstHandlerClassTypes = new ArrayList<>();
                        firstHandlerClassTypes.add(N4BusinessDocumentClassType.PAYMENT_RECEIPT);
                    }
                } else {
                    if(paymentRefundTransaction != null && paymentRefundTransaction instanceof PaymentTransactionDORef) {
                        PaymentTransactionDORef refundPaymentRef = (PaymentTransactionDORef) paymentRefundTransaction;
                        printOrSendHandler = new N4PaymentSendOrPrintStandardHandler(refundPaymentRef, null, refundPaymentRef, null, email, phone);
                        firstHandlerClassTypes = new ArrayList<>();
                        firstHandlerClassTypes.add(N4BusinessDocumentClassType.PAYMENT_RECEIPT);

                        paymentReceiptResult = handleIssuePaymentReceipt(refundPaymentRef);
                    }
                }

                printOrSendHandler1 = new N4PaymentSendOrPrintStandardHandler(incomeTransaction, incomeTransaction, null, null, email, phone);
            }
        } else if(orderCDO != null && orderCDO.getPdo() != null && orderCDO.getPdo().getSalesOrderType() == SalesOrderType.MOTO) {
           Order pdo = (Order) orderCDO.getImmutablePdo();

            printOrSendHandler1 = new N4PaymentSendOrPrintStandardHandler(pdo, pdo, null, null, email, phone);
        }
        // Effectively final copies so the callbacks below can capture them.
        N4PaymentSendOrPrintStandardHandler firstHandler = printOrSendHandler;
        N4PaymentSendOrPrintStandardHandler secondHandler = printOrSendHandler1;
        List<N4BusinessDocumentClassType> refundBusinessClassTypes = firstHandlerClassTypes;
        List<Promise<?,?>> allResults = new ArrayList<>();

        // All sending waits for the refund receipt to be issued when one was requested.
        Promise<?, ?> promise = paymentReceiptResult != null ? paymentReceiptResult : Promise.when(null);
        return promise.then(
                r -> {
                    // Destinations are read once here, so clearing phone and email after the
                    // second handler does not affect the additional sends.
                    String destinationPhone =  phone != null ? phone.getPhoneNumber() : null;
                    String destinationEmail =  email != null ? email.getAddress() : null;

                    if(firstHandler != null) {
                        // The first handler always uses its own list holding only PAYMENT_RECEIPT,
                        // not businessClassTypes.
                        allResults.add(N4SendOrPrintHelper.sendOrPrintBusinessDocuments(actionBase, firstHandler, refundBusinessClassTypes, destinationPhone, destinationEmail,
                                printingFlags, 0).then(
                                v -> v,
                                Promise.emptyFailureHandler()));
                    }

                    if(secondHandler != null) {
                        allResults.add(N4SendOrPrintHelper.sendOrPrintBusinessDocuments(actionBase, secondHandler, businessClassTypes, destinationPhone, destinationEmail,
                                printingFlags, 0).then(
                                v -> {
                                    // clear phone and email once the documents were handled
                                    email = null;
                                    phone = null;
                                    return v;
                                },
                                Promise.emptyFailureHandler()));


                        // Additional income transactions are handled only when a second handler
                        // exists. Each one uses the same document types as the second handler.
                        if(additionalIncomeTransactions != null) {
                            additionalIncomeTransactions.forEach(ref -> {
                                IncomeTransactionDORef incomeTransactionDORef = (IncomeTransactionDORef) ref;
                                // handler for the documents of an additional income transaction
                                N4SendOrPrintHandler printOrSendHandler2 = new N4SendOrPrintHandler() {
                                    @Override
                                    public Promise<DataList<DocumentPrintInfo>, ?> getDocumentsToPrintOrSend(List<N4BusinessDocumentClassType> types) {
                                        // Each type is tried in list order until one returns a
                                        // non-null document list. Later types are queried only
                                        // while the result is still null, so an empty but non-null
                                        // list stops the search. For [INVOICE, RECEIPT], RECEIPT
                                        // is fetched only if INVOICE yields null.
                                        Promise<DataList<DocumentPrintInfo>, ?> promise = Promise.when(null);
                                        for(N4BusinessDocumentClassType type : types) {
                                            promise = promise.then(documentsToPrint -> {
                                                if(documentsToPrint != null) {
                                                    return Promise.
                                                            success(documentsToPrint);
                                                } else {
                                                    return incomeTransactionDORef.getOrFetchObject().then(
                                                            incomeData ->
                                                                    CommandExecutor.executeCommand(incomeData.getGetDocumentsToPrintCommand(type)).
                                                                            then(commandExecutionResult -> commandExecutionResult.primaryResult, Promise.emptyFailureHandler()),
                                                            Promise.emptyFailureHandler());
                                                }
                                            }, Promise.emptyFailureHandler());

                                        }

                                        return promise;
                                    }

                                    @Override
                                    public Promise<?, ?> handleIndividualSendSuccess(DocumentPrintInfo documentPrintInfo, String s) {
                                       return Promise.when(null);
                                    }

                                    @Override
                                    public Promise<?, ?> handleIndividualSendFailure(DocumentPrintInfo documentPrintInfo, EdibleApplicationError edibleApplicationError) {
                                        return Promise.when(null);
                                    }

                                    @Override
                                    public Promise<?, ?> handleIndividualPrintSuccess(DocumentPrintInfo documentPrintInfo) {
                                        return Promise.when(null);
                                    }

                                    @Override
                                    public Promise<?, ?> handleIndividualPrintFailure(DocumentPrintInfo documentPrintInfo, EdibleApplicationError edibleApplicationError) {
                                        return Promise.when(null);
                                    }
                                };

                                allResults.add(N4SendOrPrintHelper.sendOrPrintBusinessDocuments(actionBase, printOrSendHandler2, businessClassTypes, destinationPhone, destinationEmail,
                                        printingFlags, 0));

                            });
                        }
                    }

                    // The sends are all started without waiting on each other, and the overall
                    // result waits for every one of them.
                    return Promise.all(allResults).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
                },
                Promise.emptyFailureHandler());

    }
}
