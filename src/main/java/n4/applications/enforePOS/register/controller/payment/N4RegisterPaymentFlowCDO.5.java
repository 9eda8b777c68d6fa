package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.AbstractSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.AssemblySlipData;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.OrderBillingInfo;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {

    public N4RegisterData registerData;

    private Promise<List<AssemblySlipData>, ?> m_clientGeneratedAssemblySlipsPromise;

    public Promise<OrderCDO, ?> persistPromise;

    public Phone phone;

    public Email email;

    private boolean m_dontUseQuarantine;

    public boolean deliveryNoteInvoice;

    private DataList<SalesVoucherAdjustment> m_salesVoucherAdjustments = new DataList<>();

    public boolean print;

    public PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand;

    public int paymentFlowType;

    public IncomeTransaction incomeTransaction;

    public OrderCDO orderCDO;

    public PaymentTransaction paymentRequest;

    public List<PrintJob> directPrintablePrintJobs;

    private boolean m_isInOfflineState;

    private boolean m_isCheckoutPossible;

    private boolean m_useCommandQueue;

    /**
     * Runs one payment. With an invoice it decides on checkout queue, quarantine and not fully
     * paid watching, then waits for due date options and the queue. Otherwise it waits for
     * persistPromise. It resolves with the result of completePaymentFlow.
     */
    private Promise<Boolean, ?> paymentProcess(UIController uiController, ActionBase actionBase, N4RegisterData targetRegisterData,
                                        N4PaymentMethodType type, Money enteredMoney, Money enteredChange, PaymentInfo paymentInfo,
                                        PDORef<? extends MoneyAccount> moneyAccountRef, DateTime cashPickupDate) {
        N4Log.d("CHECKOUT", "start paymentProcess");
        EntityRef customerRef = getEntity();
        String phoneNumber = phone != null ? phone.getPhoneNumber() : null;
        String emailAddress = email != null ? email.getAddress() : null;
        // contactOption is null only with no phone number, no email address and no printing;
        // otherwise it is TRUE and never FALSE.
        Boolean contactOption = StringHelper.isEmpty(phoneNumber) && StringHelper.isEmpty(emailAddress) && !print ? null : Boolean.TRUE;

        SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler = new SplitLineItemsSecondaryResultHandler();
        SplitLineItemsResultHandler splitLineItemsResultHandler = new SplitLineItemsResultHandler();
        // Formal printing is requested only when printing is on and a formal receipt or
        // deliveryNoteInvoice applies.
        N4SendOrPrintHelper.PrintingFlags printingFlags =
                new N4SendOrPrintHelper.PrintingFlags(registerData.cashRegisterService, print && (Boolean.TRUE.equals(getFormalReceipt()) || deliveryNoteInvoice));
        DirectPrintJobResultHandler directPrintJobResultHandler = new DirectPrintJobResultHandler();
        DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler = new DirectPrintJobSecondaryResultHandler();
        List<AbstractSecondaryResultHandler> itemHandlers = Arrays.asList(directPrintJobSecondaryResultHandler, splitLineItemsSecondaryResultHandler);

        // Start time for the elapsed milliseconds logged after the invoice step.
        long start = System.nanoTime();

        PDORef<PaymentTransaction> paymentTransactionReference = paymentRequest != null ? paymentRequest.getDOReference(false) : null;
        Promise findInvoicePromise;

        // A null selected invoice would throw here. A null income transaction instead sends the
        // flow down the persistPromise branch.
        IncomeTransaction invoice = getSelectedInvoice().getIncomeTransaction();

        DataList<PDORef<SalesVoucher>> salesVouchers;
        Money paymentVoucherAmount;

        // A non-final payment that carries paymentInfo counts no voucher amount. Every other
        // payment subtracts the vouchers' amount from what is still due.
        if (!isFinalPayment() && (paymentInfo != null)) {
            salesVouchers = getPaymentSalesVouchers(true);
            paymentVoucherAmount = null;
        } else {
            salesVouchers = getPaymentSalesVouchers(false);
            paymentVoucherAmount = getVouchersAmount();
        }

        SalesVoucher salesVoucher = N4PaymentMethodType.VOUCHER == type ? getSalesVoucher() : null;

        // Server-side printing switches off all queue, quarantine and not fully paid handling
        // below.
        boolean serverSidePrinting =
                ((N4GlobalConfig.SYSTEM_TYPE == 2 || N4GlobalConfig.SYSTEM_TYPE == 3) &&
                        print && printingFlags.printDocumentBySystem);
        // Local printing needs a page printer that is locally reachable. When true, most branches
        // below use quarantine instead of a checkout queue.
        boolean attemptLocalPrinting =
                print && printingFlags.printerRef != null && printingFlags.printOnPagePrinter && NFDeviceManagerService.isLocalReachable(printingFlags.printerRef);
        boolean isRefundGiftcard =
                (N4PaymentMethodType.REFUND_EXISTING_GIFTCARD == type || N4PaymentMethodType.REFUND_NEW_GIFTCARD == type);

        // A one-element array lets later steps clear the flag. The final step reads it to decide
        // whether print jobs and split line items are collected.
        boolean[] handleSplittedLineItems = new boolean[] {true};

        if (invoice != null) {
            // Due amount of the related invoices plus the reflected due amount of this invoice.
            Money invoiceDueAmount = Money.addTo(invoice.getDueAmountOfRelatedInvoices(), invoice.getDue().getReflectedAmount());
            // hold is true when the voucher amount plus entered money minus change stays below
            // invoiceDueAmount. Example: due 50, vouchers 10, entered 50, change 20 gives 10 + 30
            // = 40, which is below 50, so hold is true.
            boolean hold = Money.addTo(paymentVoucherAmount, Money.subtractFrom(enteredChange, enteredMoney))
                    .lessThan(invoiceDueAmount);
            DataList paymentOptions = new DataList<>();

            Promise invoiceDueDateDurationAndPaymentOptionPromise;
            // Due date options are loaded only when paymentInfo is null, and only for flow type 1
            // or 2 with a non-zero due amount, or for type 6. Otherwise this resolves null and no
            // payment target is built later.
            if (((1 == paymentFlowType || 2 == paymentFlowType) && Money.isNotZero(invoiceDueAmount)
                    || 6 == paymentFlowType) && paymentInfo == null) {
                invoiceDueDateDurationAndPaymentOptionPromise = getInvoiceDueDateDurationAndPaymentOption(null, paymentOptions);
            } else {
                invoiceDueDateDurationAndPaymentOptionPromise = Promise.success(null);
            }

            // acquireCheckoutQueue: a checkout command queue is created before paying
            // registerNotFullyPaid: changes of a not fully paid invoice are watched afterwards
            // useQuarantine: the payment commands are not executed in this flow
            boolean acquireCheckoutQueue, registerNotFullyPaid, useQuarantine;
            PrimarySecondaryBatchQueueCommand orderCheckoutCommand;
            // Queue handling applies only without server-side printing and with m_useCommandQueue
            // set. With an orderCDO: a full payment with checkout possible acquires a queue, or
            // uses quarantine instead when printing locally. A full payment with checkout not
            // possible uses quarantine unless m_dontUseQuarantine is set. A payment on hold
            // acquires a queue and watches the not fully paid invoice, unless printing locally.
            if (!serverSidePrinting && m_useCommandQueue) {
                if (orderCDO != null) {
                    if (!hold) {
                        if (m_isCheckoutPossible) {
                            acquireCheckoutQueue = !attemptLocalPrinting;
                            useQuarantine = attemptLocalPrinting;
                        } else {
                            useQuarantine = !m_dontUseQuarantine;
                            acquireCheckoutQueue = false;
                        }
                        registerNotFullyPaid = false;
                    } else {
                        registerNotFullyPaid = acquireCheckoutQueue = !attemptLocalPrinting;
                        useQuarantine = false;
                    }
                    orderCheckoutCommand = null;
                } else {
                    // Without an orderCDO, the register's order is matched against the billing
                    // infos of incomeTransaction. That field is dereferenced whenever an order is
                    // present.
                    OrderCDO ediOrder = registerData.data != null ? registerData.data.getOrder() : null;
                    Order order = ediOrder != null ? ediOrder.getPdo() : null;
                    OrderBillingInfo orderBillingInfo =
                            order != null ? incomeTransaction.getOrderBillingInfo().stream()
                                    .filter(billingInfo -> billingInfo.getOrder() != null &&
                                            CompareHelper.looseEqualsDOOrRef(billingInfo.getOrder(), order))
                                    .findAny().orElse(null) : null;
                    if (orderBillingInfo != null) {
                        if (hold) {
                            useQuarantine = !m_dontUseQuarantine;
                            acquireCheckoutQueue = false;
                            registerNotFullyPaid = false;
                            orderCheckoutCommand = null;
                        } else if ((orderBillingInfo.getAmount().greaterThanOrEqual(ediOrder.getOpenAmount())) &&
                                (CashRegisterType.GASTRO != registerData.currentCashRegisterType ||
                                        isCheckoutPossible(ediOrder.getRootLineItems()))) {
                            orderCheckoutCommand = BillingType.MERGED != incomeTransaction.getBillingType()
                                    ? ediOrder.getImmutablePdo().getSetCheckoutStatusCommand(CheckoutStatus.CHECKED_OUT)
                                    : null;
                            acquireCheckoutQueue = !attemptLocalPrinting;
                            useQuarantine = attemptLocalPrinting;
                            registerNotFullyPaid = false;
                        } else {
                            useQuarantine = !m_dontUseQuarantine;
                            acquireCheckoutQueue = false;
                            registerNotFullyPaid = false;
                            orderCheckoutCommand = null;
                        }
                    } else {
                        // With no billing info for this order, local printing means quarantine
                        // unless m_dontUseQuarantine is set. Otherwise a queue is always acquired
                        // and not fully paid watching follows hold.
                        if (attemptLocalPrinting) {
                            useQuarantine = !m_dontUseQuarantine;
                            acquireCheckoutQueue = false;
                            registerNotFullyPaid = false;
                        } else {
                            acquireCheckoutQueue = true;
                            registerNotFullyPaid = hold;
                            useQuarantine = false;
                        }
                        orderCheckoutCommand = null;
                    }
                }
            } else {
                acquireCheckoutQueue = false;
                useQuarantine = false;
                registerNotFullyPaid = false;
                orderCheckoutCommand = null;
            }

            // A queue is created only when acquireCheckoutQueue is set; otherwise the promise
            // resolves null.
            Promise checkoutQueuePromise = acquireCheckoutQueue ? createCheckoutCommandQueue(registerData.applicationData.getDeviceRef(), invoice, m_isInOfflineState) : Promise.success(null);
            // Promise.all keeps input order. Index 0 is the due date duration and index 1 is the
            // checkout queue, or null when none was acquired. The next step reads both by these
            // positions.
            findInvoicePromise = Promise.all(Arrays.asList(invoiceDueDateDurationAndPaymentOptionPromise, checkoutQueuePromise))
                    .then((Promise.SuccessHandler<List>) results -> _lambda$paymentProcess$104$N4RegisterPaymentFlowCDO(
                            printingFlags, enteredChange, enteredMoney, paymentVoucherAmount, paymentInfo,
                            paymentTransactionReference, paymentOptions, invoice, cashPickupDate, salesVoucher,
                            isRefundGiftcard, moneyAccountRef, salesVouchers, contactOption, customerRef, emailAddress,
                            phoneNumber, directPrintJobResultHandler, splitLineItemsResultHandler, useQuarantine, hold,
                            registerNotFullyPaid, orderCheckoutCommand, acquireCheckoutQueue, handleSplittedLineItems,
                            uiController, attemptLocalPrinting, directPrintJobSecondaryResultHandler, targetRegisterData,
                            splitLineItemsSecondaryResultHandler, checkoutQueuePromise, results), errors -> {
                        // discard the checkout queue again if one was created
                        checkoutQueuePromise.then((Promise.SuccessHandler<CommandQueue>) queue -> {
                            // A null queue means none was created, so there is nothing to discard.
                            if (queue == null) {
                                return null;
                            }
                            return CommandExecutor.executeCommand(queue.getDiscardCommand());
                        }, Promise.emptyFailureHandler());
                        // The failure is passed on right after the discard starts, without waiting
                        // for the discard to finish.
                        return Promise.emptyAllAnyFailureHandler().failure(errors);
                    });
        } else {
            // Without an income transaction, the payment continues only after the order is
            // persisted, so persistPromise must be set here.
            findInvoicePromise = persistPromise.then(new _$$Lambda$N4RegisterPaymentFlowCDO$LBPORnbmsarRjFb5FowqinRz28s(this,
                    paymentInfo, paymentVoucherAmount, enteredChange, enteredMoney, attemptLocalPrinting, serverSidePrinting,
                    printingFlags, paymentTransactionReference, salesVoucher, isRefundGiftcard, contactOption, customerRef,
                    moneyAccountRef, emailAddress, phoneNumber, salesVouchers, itemHandlers, handleSplittedLineItems,
                    uiController, directPrintJobSecondaryResultHandler, directPrintJobResultHandler, targetRegisterData,
                    splitLineItemsSecondaryResultHandler, splitLineItemsResultHandler), Promise.emptyFailureHandler());
        }

        return findInvoicePromise.then(
                new N4UIControllerPromiseSuccessHandler<>(uiController, resultOfFindInvoiceStep -> {
                    N4Log.t("PPR: processPaymentCommand: " + String.valueOf((System.nanoTime() - start) / 1000000L));

                    // Print jobs and split line items are collected only while the shared flag is
                    // still set.
                    if (handleSplittedLineItems[0]) {
                        directPrintablePrintJobs = getDirectPrintJobs(directPrintJobSecondaryResultHandler, directPrintJobResultHandler);
                        targetRegisterData.handleSplittedLineItems(splitLineItemsSecondaryResultHandler.getSplitLineItems());
                        targetRegisterData.handleSplittedLineItems(splitLineItemsResultHandler.getSplittedLineItems());
                    }
                    // Contact data is cleared only on success; a failed payment keeps it.
                    phone = null;
                    email = null;
                    return completePaymentFlow(uiController, actionBase, print, printingFlags);
                }), Promise.emptyFailureHandler());
    }

    /**
     * Builds the payment target from the due date duration, then chains receipt conversion,
     * signing, receipt execution and not fully paid registration. results holds the due date
     * duration at index 0 and the checkout queue at index 1.
     */
    public Object _lambda$paymentProcess$104$N4RegisterPaymentFlowCDO(N4SendOrPrintHelper.PrintingFlags printingFlags,
            Money enteredChange, Money enteredMoney, Money paymentVoucherAmount, PaymentInfo paymentInfo,
            PDORef paymentTransactionReference, DataList paymentOptions, IncomeTransaction invoice,
            DateTime cashPickupDate, SalesVoucher salesVoucher, boolean isRefundGiftcard, PDORef moneyAccountRef,
            DataList paymentSalesVouchers, Boolean contactOption, EntityRef customerRef, String emailAddress,
            String phoneNumber, DirectPrintJobResultHandler directPrintJobResultHandler,
            SplitLineItemsResultHandler splitLineItemsResultHandler, boolean useQuarantine, boolean hold,
            boolean registerNotFullyPaid, PrimarySecondaryBatchQueueCommand orderCheckoutCommand,
            boolean acquireCheckoutQueue, boolean[] handleSplittedLineItems, UIController uiController,
            boolean attemptLocalPrinting, DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler,
            N4RegisterData targetRegisterData, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler,
            Promise checkoutQueuePromise, List results) {
        Quantity dueDateDuration = (Quantity) results.get(0);
        CommandQueue checkoutQueue = (CommandQueue) results.get(1);
        PaymentTarget paymentTarget;
        // A due date duration becomes an ON_DUEDATE payment target. That target also skips signing
        // further down.
        if (dueDateDuration != null) {
            paymentTarget = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
            paymentTarget.setDuration(dueDateDuration);
        } else {
            paymentTarget = null;
        }
        PromiseHolder notFullyPaidPromiseHolder = new PromiseHolder<>();
        // Filled by the receipt steps that run later.
        String[] invoiceNumbers = new String[5];
        boolean createReceiptEDI = incomeTransaction.getSalesChannel() != null;
        // Client-side printing applies when there is no orderCDO or when its order requests it.
        boolean clientSidePrinting = orderCDO == null || Boolean.TRUE.equals(orderCDO.getPdo().getUseClientSidePrinting());
        DateTime recordTime = new DateTime();

        N4CashRegisterSecurityResponseData[] response = new N4CashRegisterSecurityResponseData[1];

        PromiseHolder receiptConverterPromiseHolder = new PromiseHolder<>();
        PromiseHolder orderFormatPromiseHolder = new PromiseHolder<>();
        PromiseHolder signPromise = new PromiseHolder<>();

        DataList externalPrintJobs;
        boolean externallyGenerateReceipt;
        // The receipt is generated externally only with a sales channel, client-side printing,
        // printing on, and a printer that is neither a page printer nor printed by the system.
        if (createReceiptEDI && clientSidePrinting &&
                print && printingFlags.printerRef != null && !printingFlags.printOnPagePrinter &&
                !printingFlags.printDocumentBySystem) {
            externalPrintJobs = new DataList<>();
            externallyGenerateReceipt = true;
        } else {
            externallyGenerateReceipt = false;
            externalPrintJobs = null;
        }
        Promise receiptConverterPromise =
                ReceiptEDIConverter.createConverter(incomeTransaction).then(
                        (Promise.SuccessHandler<ReceiptEDIConverter>) receiptEDIConverter -> _lambda$null$80$N4RegisterPaymentFlowCDO(
                                receiptConverterPromiseHolder, externallyGenerateReceipt, recordTime, orderFormatPromiseHolder,
                                paymentTarget, enteredChange, enteredMoney, paymentVoucherAmount, paymentInfo, printingFlags,
                                paymentTransactionReference, dueDateDuration, paymentOptions, invoice, cashPickupDate,
                                salesVoucher, invoiceNumbers, externalPrintJobs, isRefundGiftcard, receiptEDIConverter),
                        Promise.emptyFailureHandler());

        Function<List, Promise> receiptExecutionFunction = clientGeneratedSlips -> _lambda$null$84$N4RegisterPaymentFlowCDO(
                orderFormatPromiseHolder, checkoutQueue, paymentInfo, enteredMoney, invoice, enteredChange, moneyAccountRef,
                paymentTransactionReference, paymentSalesVouchers, paymentVoucherAmount, cashPickupDate, contactOption,
                customerRef, emailAddress, phoneNumber, externallyGenerateReceipt, printingFlags,
                directPrintJobResultHandler, splitLineItemsResultHandler, invoiceNumbers, externalPrintJobs, recordTime,
                isRefundGiftcard, dueDateDuration, paymentOptions, clientGeneratedSlips);

        // Index 0 is the order format and index 1 the client generated slips. With quarantine, or
        // with no slips promise, the slips resolve null.
        Promise[] promises = new Promise[2];
        promises[0] = orderFormatPromiseHolder.promise;
        promises[1] = useQuarantine || m_clientGeneratedAssemblySlipsPromise == null
                ? Promise.success(null) : m_clientGeneratedAssemblySlipsPromise;
        Promise signedPromise = Promise.all(Arrays.asList(promises)).then((Promise.SuccessHandler<List>) formatAndSlips -> {
            OrderEDIFormat format = (OrderEDIFormat) formatAndSlips.get(0);
            List clientGeneratedSlips = (List) formatAndSlips.get(1);
            // The number is set on the invoice before signTransaction receives it. Index 2 stays
            // null unless a receipt step filled it.
            if (invoiceNumbers[2] != null) {
                invoice.setNumber(invoiceNumbers[2]);
            }
            // Signing runs only when not on hold, a cash register security API exists, and the
            // payment is not on a due date. In every other case signPromise resolves null and
            // response[0] stays null.
            if (!hold && N4RegisterData.getCashRegisterSecurityAPI() != null &&
                    (paymentTarget == null || PaymentTargetType.ON_DUEDATE != paymentTarget.getType())) {
                signTransaction(invoice, format, false).then(responseData -> {
                    signPromise.resolve(responseData);
                    return null;
                }, error -> {
                    signPromise.reject(error);
                    return null;
                });
            } else {
                signPromise.resolve(null);
            }
            return signPromise.promise.then((Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) responseData -> {
                response[0] = responseData;
                return clientGeneratedSlips;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());

        // Under quarantine the receipt execution never runs and this step resolves null.
        Promise executionPromise = signedPromise.then(assemblySlipData -> {
            List clientGeneratedSlips = (List) assemblySlipData;
            return !useQuarantine ? receiptExecutionFunction.apply(clientGeneratedSlips) : null;
        }, Promise.emptyFailureHandler());

        // Registration for not fully paid changes waits for execution. Without it the holder is
        // resolved null at once, so anything waiting on its promise can proceed.
        Promise notFullyPaidPromise = executionPromise.then(param -> {
            if (registerNotFullyPaid) {
                return registerForNotFullyPaidChanges(checkoutQueue, notFullyPaidPromiseHolder);
            }
            notFullyPaidPromiseHolder.resolve(null);
            return null;
        }, Promise.emptyFailureHandler());

        // Print entries are mapped only after both the receipt conversion and the signing step
        // succeed. A failed signing therefore also stops the print entries.
        Promise printCommandPromise =
                receiptConverterPromise.then((Promise.SuccessHandler<List>) edis ->
                        signPromise.promise.then((Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) responseData ->
                                mapToPrintEntries(edis, printingFlags.printerRef, isRefundGiftcard), Promise.emptyFailureHandler()),
                        Promise.emptyFailureHandler());

        // On any failure the checkout queue is discarded if one was created, watching is dropped
        // and the error is passed on.
        return notFullyPaidPromise.then(new _$$Lambda$N4RegisterPaymentFlowCDO$SllZhfB8XWPnW1KhLfnPhEGYDp0(this,
                orderCheckoutCommand, checkoutQueue, hold, acquireCheckoutQueue, invoice, printCommandPromise,
                useQuarantine, response, handleSplittedLineItems, receiptExecutionFunction, paymentVoucherAmount,
                enteredChange, enteredMoney, uiController, attemptLocalPrinting, directPrintJobSecondaryResultHandler,
                directPrintJobResultHandler, targetRegisterData, splitLineItemsSecondaryResultHandler,
                splitLineItemsResultHandler, notFullyPaidPromiseHolder), error -> {
            // discard the checkout queue again if one was created
            checkoutQueuePromise.then((Promise.SuccessHandler<CommandQueue>) queue -> {
                if (queue == null) {
                    return null;
                }
                return CommandExecutor.executeCommand(queue.getDiscardCommand());
            }, Promise.emptyFailureHandler());
            deregisterForNotFullyPaidChanges();
            return error;
        });
    }

    /**
     * Forwards the converter, the printer reference and m_salesVoucherAdjustments to receipt
     * generation.
     */
    public Object _lambda$null$80$N4RegisterPaymentFlowCDO(PromiseHolder receiptConverterPromiseHolder,
            boolean externallyGenerateReceipt, DateTime recordTime, PromiseHolder orderFormatPromiseHolder,
            PaymentTarget paymentTarget, Money enteredChange, Money enteredMoney, Money paymentVoucherAmount,
            PaymentInfo paymentInfo, N4SendOrPrintHelper.PrintingFlags printingFlags, PDORef paymentTransactionReference,
            Quantity dueDateDuration, DataList paymentOptions, IncomeTransaction invoice, DateTime cashPickupDate,
            SalesVoucher salesVoucher, String[] invoiceNumbers, DataList externalPrintJobs, boolean isRefundGiftcard,
            ReceiptEDIConverter receiptEDIConverter) {
        N4Log.d("CHECKOUT", "created converter");
        return generateIncomeTransactionReceipt(receiptEDIConverter, receiptConverterPromiseHolder, externallyGenerateReceipt,
                recordTime, orderFormatPromiseHolder, paymentTarget, enteredChange, enteredMoney, paymentVoucherAmount,
                paymentInfo, printingFlags.printerRef, m_salesVoucherAdjustments, paymentTransactionReference,
                dueDateDuration, paymentOptions, invoice, cashPickupDate, salesVoucher, invoiceNumbers, externalPrintJobs,
                isRefundGiftcard);
    }

    public Promise _lambda$null$84$N4RegisterPaymentFlowCDO(PromiseHolder orderFormatPromiseHolder,
            CommandQueue checkoutQueue, PaymentInfo paymentInfo, Money enteredMoney, IncomeTransaction invoice,
            Money enteredChange, PDORef moneyAccountRef, PDORef paymentTransactionReference,
            DataList paymentSalesVouchers, Money paymentVoucherAmount, DateTime cashPickupDate, Boolean contactOption,
            EntityRef customerRef, String emailAddress, String phoneNumber, boolean externallyGenerateReceipt,
            N4SendOrPrintHelper.PrintingFlags printingFlags, DirectPrintJobResultHandler directPrintJobResultHandler,
            SplitLineItemsResultHandler splitLineItemsResultHandler, String[] invoiceNumbers, DataList externalPrintJobs,
            DateTime recordTime, boolean isRefundGiftcard, Quantity dueDateDuration, DataList paymentOptions,
            List clientGeneratedAssemblySlips) {
        // Read into a local now, so the later step uses this value even if the field is reassigned
        // in between.
        PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand = this.secondaryRefundCommand;
        return orderFormatPromiseHolder.promise.then(new _$$Lambda$N4RegisterPaymentFlowCDO$I1ehiDMsvmvT0OFsT3DVZubDzCA(this,
                checkoutQueue, paymentInfo, enteredMoney, invoice, enteredChange, moneyAccountRef,
                paymentTransactionReference, paymentSalesVouchers, paymentVoucherAmount, cashPickupDate, contactOption,
                customerRef, emailAddress, phoneNumber, externallyGenerateReceipt, printingFlags,
                directPrintJobResultHandler, splitLineItemsResultHandler, invoiceNumbers, externalPrintJobs,
                secondaryRefundCommand, recordTime, isRefundGiftcard, clientGeneratedAssemblySlips, dueDateDuration,
                paymentOptions), Promise.emptyFailureHandler());
    }
}
