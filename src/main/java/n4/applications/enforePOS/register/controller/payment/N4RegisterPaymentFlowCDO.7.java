package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.AssemblySlipData;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionHelper;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Drives one register checkout: builds the income transaction and receipt, signs it when a cash
 * register security API is present, records the payment directly or through the quarantine, then
 * prints. Splits by escrow supplier skip the single transaction and receipt.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {

    public N4RegisterData registerData;

    /**
     * A null promise counts as already done; printAndFinishCheckout substitutes a resolved promise
     * for it.
     */
    private Promise<Void, ?> m_prepareIndependentlyPrintOutsPromise;
    private boolean m_isCheckoutPossible;
    public boolean print;
    public PDORef<DeviceAccount> deviceAccountRef;
    public IndividualContact staffMember;
    public OrderCDO orderCDO;
    private boolean m_isInOfflineState;
    private boolean m_dontUseQuarantine;
    public List<PrintJob> directPrintablePrintJobs;
    /**
     * Null when no assembly slips are generated on the client. Its result reaches the payment
     * once: in the signing chain normally, or in printAndFinishCheckout when the payment runs in
     * quarantine.
     */
    private Promise<List<AssemblySlipData>, ?> m_clientGeneratedAssemblySlipsPromise;
    public IncomeTransaction incomeTransaction;
    DataList<PDORef<IncomeTransaction>> additionalIncomeTransactions;
    private N4PaymentMethodType m_selectedPaymentMethod;

    public Object buildCheckoutPromise(List escrowSplitItems, Order order,
                                       boolean toBePaid, N4SendOrPrintHelper.PrintingFlags printingFlags, Money paidAmountMoney,
                                       Money cashBack, Money tipAmount, PaymentInfo paymentInfo, OrderAddress invoiceAddress,
                                       PDORef alternativePaymentReference, DataList minSecondaryTaxRate, SalesVoucher salesVoucher,
                                       boolean refundToGiftCard, Boolean payedWithSecondaryCashRegister,
                                       EntityRef alternativePayer, PDORef originTransactionReference, DataList gscMap,
                                       String cbMemo, String employeeNo, DataList orderPaymentTransfer, List commandQueues, boolean isPartialOrderPayment,
                                       boolean isReversal, boolean useCountersMutation, boolean useSplitTransaction, boolean[] printedReceipt, UIController uiController,
                                       DirectPrintJobSecondaryResultHandler secondaryPrintJobs, DirectPrintJobResultHandler mainPrintJobs, N4RegisterData register,
                                       SplitLineItemsSecondaryResultHandler secondarySplittedLineItems, SplitLineItemsResultHandler mainSplittedLineItems, Promise primaryQueuePromise,
                                       List commandQueueResult) {

        // The caller must pass at least three entries in this order: security data, queue builder,
        // resolved alternative payer.
        Quantity cashRegisterSecurityData = (Quantity) commandQueueResult.get(0);

        CommandQueue primarySecondaryQueueBuilder = (CommandQueue) commandQueueResult.get(1);

        EntityRef resolvedAlternativePayer = (EntityRef) commandQueueResult.get(2);

        // the payment is split by escrow supplier, so no single income transaction or receipt is created here
        boolean splitByEscrowSupplier = escrowSplitItems != null && !escrowSplitItems.isEmpty();

        int salesChannel = order.getSalesChannel() != null ? 1 : 0;
        boolean useClientSidePrinting = Boolean.TRUE.equals(order.getUseClientSidePrinting());

        // Written into from inside the receipt chain and read later by reference. Index 1 must
        // hold digits because it is parsed as a long; indices 2 and 4 are passed on as strings.
        String[] cashRegisterSecurityEntries = new String[5];

        DateTime timeOfPayment = new DateTime();

        // A one-element array so the signing lambda can hand its response to
        // printAndFinishCheckout, which cannot happen through a captured local.
        N4CashRegisterSecurityResponseData[] cashRegisterSecurityResponse = new N4CashRegisterSecurityResponseData[1];

        PromiseHolder receiptHolder = new PromiseHolder<>();
        PromiseHolder orderEDIFormatHolder = new PromiseHolder<>();
        PromiseHolder signatureHolder = new PromiseHolder<>();

        final List<N4MergedLineItem> splittedMergedLineItems;

        final DataList clientPrintJobs;

        final boolean useSalesChannelPrinting;
        Promise receiptEDIFormatListPromise;
        if (splitByEscrowSupplier) {
            // Resolving both holders with null stops the signing and payment chains from waiting
            // on a receipt that is never built.
            receiptEDIFormatListPromise = Promise.success(null);
            receiptHolder.resolve(null);
            orderEDIFormatHolder.resolve(null);
            splittedMergedLineItems = null;
            clientPrintJobs = null;
            useSalesChannelPrinting = false;
        } else {
            splittedMergedLineItems = N4MergedLineItem.getMergedLineItems(orderCDO.getRootLineItems(),
                    toBePaid);

            // Client print jobs are collected only when every condition holds. Otherwise
            // clientPrintJobs stays null and the printer reference goes into the payment command
            // instead.
            useSalesChannelPrinting = salesChannel != 0 && useClientSidePrinting && this.print
                    && printingFlags.printerRef != null && !printingFlags.printOnPagePrinter && !printingFlags.printDocumentBySystem;

            if (useSalesChannelPrinting) {
                clientPrintJobs = new DataList<>();
            } else {
                clientPrintJobs = null;
            }

            receiptEDIFormatListPromise = ReceiptEDIConverter.createConverter(orderCDO,
                    registerData.cashRegisterService.getAssemblySlipConfiguration())
                    .then(converter -> this.createReceiptFromConverter(receiptHolder, useSalesChannelPrinting, splittedMergedLineItems, timeOfPayment, orderEDIFormatHolder, cashRegisterSecurityData, paidAmountMoney, cashBack, tipAmount, paymentInfo, invoiceAddress, printingFlags, alternativePaymentReference, minSecondaryTaxRate, salesVoucher, cashRegisterSecurityEntries, clientPrintJobs, refundToGiftCard, resolvedAlternativePayer, (ReceiptEDIConverter) converter), Promise.emptyFailureHandler());
        }


        // This local shadows the field of the same name; getReferencedRegisterDataOrderCDO reads
        // the field, not this value.
        final IncomeTransaction incomeTransaction;
        if (splitByEscrowSupplier) {
            incomeTransaction = null;
        } else {
            incomeTransaction = IncomeTransactionHelper.createFromOrderCDO(this.orderCDO,
                    this.deviceAccountRef, this.staffMember.getDOReference(false), this.getPaymentEntity(), null, null,
                    toBePaid, splittedMergedLineItems);

            OrganizationFile currentCachedOrganizationFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
            // The issuer is set only when the cached organization contact is fully loaded;
            // otherwise it is left unset.
            if (currentCachedOrganizationFile != null && currentCachedOrganizationFile.getOrganizationContact() !=null && currentCachedOrganizationFile.getOrganizationContact().getObject() != null) {
                incomeTransaction.setIssuer(ContactsHelper.getOrganizationEntityRef(((OrganizationContact) currentCachedOrganizationFile.getOrganizationContact().getObject()), null, null, false));
            }

            incomeTransaction.setSourceDocumentDate(timeOfPayment);
            incomeTransaction.setInvoiceAddress(invoiceAddress);
            incomeTransaction.setEntertainmentExpenseReceipt(this.getGastroReceipt());
            incomeTransaction.setFormalInvoice(this.getFormalReceipt());
            incomeTransaction.setDeviceAccount(this.deviceAccountRef);
            incomeTransaction.setStaffMember(this.staffMember.getDOReference(false));
            if (resolvedAlternativePayer != null) {
                incomeTransaction.setAlternativePayer(resolvedAlternativePayer);
                // The resolved payer's contact must exist and have an alternative payer role, or
                // this dereference throws.
                ContactBase contact = (ContactBase) ContactsHelper.getContactRef(resolvedAlternativePayer).getObject();
                incomeTransaction.setDebtorAccount(contact.getAlternativePayerRole().getDebtorAccount());
            }

        }

        // the order is not fully paid when checkout is impossible or the paid amount stays below the open amount
        boolean notFullyPaid = !this.m_isCheckoutPossible ||
                Money.addTo(tipAmount, Money.subtractFrom(paidAmountMoney, cashBack)).lessThan(
                        Money.subtractFrom(order.getInvoicedAmount(), order.getTotalAmount()));

        // Deferred so the same recording can run either inside this chain or later from
        // handlePrintoutResults when the payment is quarantined.
        Function<List, Promise> executeOrderCheckout = assemblySlips -> this.recordPaymentOrSeparate(notFullyPaid,
                payedWithSecondaryCashRegister, cashBack, splitByEscrowSupplier, primarySecondaryQueueBuilder,
                paidAmountMoney, alternativePayer, invoiceAddress, originTransactionReference, paymentInfo,
                cashRegisterSecurityData, minSecondaryTaxRate, gscMap, escrowSplitItems, cbMemo, employeeNo,
                orderPaymentTransfer, tipAmount, alternativePaymentReference, commandQueues, useSalesChannelPrinting,
                printingFlags, timeOfPayment, salesVoucher, toBePaid, isPartialOrderPayment, orderEDIFormatHolder,
                incomeTransaction, cashRegisterSecurityEntries, clientPrintJobs, refundToGiftCard, assemblySlips);

        // the payment is recorded later through the quarantine instead of directly in this chain
        boolean runPaymentInQuarantine = !m_dontUseQuarantine
                && (!m_isCheckoutPossible || isReversal || useCountersMutation)
                && !useSplitTransaction;

        Promise[] promises = new Promise[2];
        promises[0] = orderEDIFormatHolder.promise;
        Promise<List<AssemblySlipData>, ?> clientGeneratedAssemblySlipsPromise = this.m_clientGeneratedAssemblySlipsPromise;
        // In quarantine the slips are not awaited here. printAndFinishCheckout awaits them and
        // passes them to executeOrderCheckout, so they are consumed only once.
        promises[1] = runPaymentInQuarantine || clientGeneratedAssemblySlipsPromise == null ? Promise.success(null)
                : clientGeneratedAssemblySlipsPromise;

        Promise signedAssemblySlipsPromise = Promise.all(Arrays.asList(promises)).then(results -> {
            List formatAndSlips = (List) results;
            OrderEDIFormat format = (OrderEDIFormat) formatAndSlips.get(0);
            List assemblySlips = (List) formatAndSlips.get(1);
            // The number fields are copied only after the order EDI format resolves, and before
            // signing, so the signed transaction carries them.
            if (incomeTransaction != null) {
                incomeTransaction.setNumber(cashRegisterSecurityEntries[2]);
                if (cashRegisterSecurityEntries[1] != null) {
                    incomeTransaction.setNr(Long.parseLong(cashRegisterSecurityEntries[1]));
                }
            }
            // Signing happens only for a single, fully paid transaction with a security API
            // available and no security data supplied. Every other path resolves the holder with
            // null so dependent chains still continue.
            if (!splitByEscrowSupplier && !notFullyPaid && N4RegisterData.getCashRegisterSecurityAPI() != null
                    && cashRegisterSecurityData == null) {
                signTransaction(incomeTransaction, format, false).then(responseData -> {
                    signatureHolder.resolve(responseData);
                    return null;
                }, error -> {
                    signatureHolder.reject(error);
                    return null;
                });
            } else {
                signatureHolder.resolve(null);
            }
            // The slips pass through unchanged; only the signature response is captured on the
            // way.
            return signatureHolder.promise.then((Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) responseData -> {
                cashRegisterSecurityResponse[0] = responseData;
                return assemblySlips;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());

        // A quarantined payment resolves to null here without being recorded;
        // handlePrintoutResults records it later.
        Promise paymentPromise = signedAssemblySlipsPromise.then(
                assemblySlips -> !runPaymentInQuarantine ? executeOrderCheckout.apply((List) assemblySlips) : null,
                Promise.emptyFailureHandler());

        // Print entries are mapped only after the signature settles; a rejected signature also
        // rejects the print entries.
        Promise printEntriesPromise = receiptEDIFormatListPromise.then((Promise.SuccessHandler<List>) receiptEDIFormats -> signatureHolder.promise
                .then((Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) responseData -> mapToPrintEntries(receiptEDIFormats,
                        printingFlags.printerRef, refundToGiftCard), Promise.emptyFailureHandler()), Promise.emptyFailureHandler());

        return paymentPromise.then(result -> this.printAndFinishCheckout(isReversal, primarySecondaryQueueBuilder,
                printEntriesPromise, runPaymentInQuarantine, cashRegisterSecurityResponse, printedReceipt,
                executeOrderCheckout, tipAmount, paidAmountMoney, cashBack, uiController, useCountersMutation,
                secondaryPrintJobs, mainPrintJobs, register, secondarySplittedLineItems, mainSplittedLineItems, result),
                error -> {
                    // discard the prepared command queue when the checkout failed
                    primaryQueuePromise.then((Promise.SuccessHandler<CommandQueue>) discardQueue -> {
                        // Nothing is discarded when no queue was prepared.
                        if (discardQueue == null) {
                            return null;
                        }
                        return CommandExecutor.executeCommand(discardQueue.getDiscardCommand());
                    }, Promise.emptyFailureHandler());
                    deregisterForNotFullyPaidChanges();
                    // Returning the error keeps the failure propagating to the caller.
                    return error;
                });
    }

    /**
     * Adapts the converter callback to generateOrderCDOReceipt, passing on only the printer
     * reference from the flags.
     */
    public Object createReceiptFromConverter(PromiseHolder receiptHolder, boolean useSalesChannelPrinting, List splittedMergedLineItems, DateTime timeOfPayment, PromiseHolder orderEDIFormatHolder, Quantity cashRegisterSecurityData, Money paidAmountMoney, Money cashBack, Money tipAmount, PaymentInfo paymentInfo, OrderAddress invoiceAddress, N4SendOrPrintHelper.PrintingFlags printingFlags, PDORef alternativePaymentReference, DataList minSecondaryTaxRate, SalesVoucher salesVoucher, String[] cashRegisterSecurityEntries, DataList clientPrintJobs, boolean refundToGiftCard, EntityRef alternativePayer, ReceiptEDIConverter converter) {
        N4Log.d("CHECKOUT", "created converter");
        return this.generateOrderCDOReceipt(converter, receiptHolder,
                useSalesChannelPrinting, splittedMergedLineItems, timeOfPayment,
                orderEDIFormatHolder, cashRegisterSecurityData, paidAmountMoney, cashBack,
                tipAmount, paymentInfo, invoiceAddress, printingFlags.printerRef,
                alternativePaymentReference, minSecondaryTaxRate, salesVoucher, cashRegisterSecurityEntries,
                clientPrintJobs, refundToGiftCard, alternativePayer);
    }

    public Promise recordPaymentOrSeparate(boolean notFullyPaid, Boolean payedWithSecondaryCashRegister, Money cashBack, boolean splitByEscrowSupplier,
                                           CommandQueue primarySecondaryQueueBuilder, Money paidAmountMoney, EntityRef alternativePayer, OrderAddress invoiceAddress,
                                           PDORef originTransactionReference, PaymentInfo paymentInfo, Quantity cashRegisterSecurityData,
                                           DataList minSecondaryTaxRate, DataList gscMap, List escrowSplitItems, String cbMemo, String employeeNo,
                                           DataList orderPaymentTransfer, Money tipAmount, PDORef alternativePaymentReference, List commandQueues,
                                           boolean useSalesChannelPrinting, N4SendOrPrintHelper.PrintingFlags printingFlags, DateTime timeOfPayment,
                                           SalesVoucher salesVoucher, boolean toBePaid, boolean isPartialOrderPayment, PromiseHolder orderEDIFormatHolder,
                                           IncomeTransaction incomeTransaction, String[] cashRegisterSecurityEntries, DataList clientPrintJobs,
                                           boolean refundToGiftCard, List assemblySlips) {

        // Offline, nothing is recorded and the chain continues with a null result.
        if (this.m_isInOfflineState) {
            return Promise.success(null);
        }

        // Set only for a partial payment flagged as paid on a secondary register, and then only
        // true when cash back is non-zero. Every other case is false.
        Boolean payedWithSecRegister = notFullyPaid && Boolean.TRUE.equals(payedWithSecondaryCashRegister)
                ? Boolean.valueOf(Money.isNotZero(cashBack)) : Boolean.FALSE;

        if (splitByEscrowSupplier) {
            // Replaced on each split so the helper fills a fresh list for this checkout.
            this.additionalIncomeTransactions = new DataList<>();

            OrderCDO invoicePreviewOrderCDO = this.orderCDO;
            Boolean gastroReceipt = this.getGastroReceipt();
            Boolean formalReceipt = this.getFormalReceipt();
            boolean paidWithPaypad = N4PaymentMethodType.PAYPAD == this.m_selectedPaymentMethod;
            // The same printer rule as in executePaymentCommand: only when printing is on and
            // neither sales-channel nor system printing applies.
            IDORef printerRef = this.print && !useSalesChannelPrinting && !printingFlags.printDocumentBySystem
                    ? printingFlags.printerRef : null;

            return N4EscrowSupplierInvoiceSplitHelper.separateByEscrowSupplier(primarySecondaryQueueBuilder,
                    invoicePreviewOrderCDO, cashBack, paidAmountMoney,
                    alternativePayer, invoiceAddress, originTransactionReference, paymentInfo,
                    cashRegisterSecurityData, minSecondaryTaxRate, gscMap, escrowSplitItems,
                    cbMemo, employeeNo, gastroReceipt, formalReceipt, payedWithSecRegister,
                    orderPaymentTransfer, tipAmount, alternativePaymentReference, paidWithPaypad, commandQueues,
                    printerRef, notFullyPaid, timeOfPayment,
                    this.deviceAccountRef, this.staffMember.getDOReference(false), salesVoucher, this.additionalIncomeTransactions,
                    getCommandsToPersistLocalGeneratedAssemblySlipData(assemblySlips), toBePaid, isPartialOrderPayment)
                    .then(results -> this.handleRecordOrderPaymentImpl2Result(results), Promise.emptyFailureHandler());
        }

        // Recording waits for the order EDI format, which is null when the receipt was skipped.
        return orderEDIFormatHolder.promise.then(format -> this.executePaymentCommand(incomeTransaction, cashBack,
                paidAmountMoney, originTransactionReference, paymentInfo, cbMemo, employeeNo, useSalesChannelPrinting,
                printingFlags, payedWithSecRegister, orderPaymentTransfer, alternativePaymentReference,
                cashRegisterSecurityData, minSecondaryTaxRate, cashRegisterSecurityEntries, clientPrintJobs,
                notFullyPaid, refundToGiftCard, timeOfPayment, assemblySlips, primarySecondaryQueueBuilder,
                (OrderEDIFormat) format), Promise.emptyFailureHandler());
    }

    public Object executePaymentCommand(IncomeTransaction incomeTransaction, Money cashBack, Money paidAmountMoney, PDORef originTransactionReference, PaymentInfo paymentInfo, String cbMemo, String employeeNo, boolean useSalesChannelPrinting, N4SendOrPrintHelper.PrintingFlags printingFlags,
                                        Boolean payedWithSecondaryCashRegister, DataList orderPaymentTransfer, PDORef alternativePaymentReference, Quantity cashRegisterSecurityData,
                                        DataList minSecondaryTaxRate, String[] cashRegisterSecurityEntries, DataList clientPrintJobs, boolean notFullyPaid,
                                        boolean refundToGiftCard, DateTime timeOfPayment, List assemblySlips, CommandQueue primarySecondaryQueueBuilder, OrderEDIFormat format) {
        PrimarySecondaryQueueCommand recordPaymentOrdinaryCommand = IncomeTransactionHelper.getCreateWithProcessAndPayCommand(
                incomeTransaction,
                this.orderCDO.getImmutablePdo(),
                cashBack, paidAmountMoney, originTransactionReference, paymentInfo, cbMemo, employeeNo,
                this.print && !useSalesChannelPrinting && !printingFlags.printDocumentBySystem ? printingFlags.printerRef : null,
                payedWithSecondaryCashRegister, orderPaymentTransfer, alternativePaymentReference, cashRegisterSecurityData, minSecondaryTaxRate,
                cashRegisterSecurityEntries[1] != null ? Long.valueOf(Long.parseLong(cashRegisterSecurityEntries[1])) : null,
                cashRegisterSecurityEntries[2], clientPrintJobs, notFullyPaid,
                refundToGiftCard ? this.getRefundGiftCard().getDOReference(false) : null,
                refundToGiftCard ? this.getRefundGiftCardID() : null, cashRegisterSecurityEntries[4],
                timeOfPayment, format, this.deviceAccountRef, true, getCommandsToPersistLocalGeneratedAssemblySlipData(assemblySlips));


        if (primarySecondaryQueueBuilder != null) {
            // With a queue builder the command is only queued, not executed, so the result handler
            // gets null.
            return CommandExecutor.addCommand(primarySecondaryQueueBuilder, recordPaymentOrdinaryCommand).then((query) -> this.handleRecordDueDatePaymentImpl2Result(null), Promise.emptyFailureHandler());
        } else {
            return CommandExecutor.executeCommand(recordPaymentOrdinaryCommand)
                    .then(object -> {
                        OrderCDO.RecordOrderPaymentResults recordOrderPaymentResults = new OrderCDO.RecordOrderPaymentResults();
                        recordOrderPaymentResults.incomeTransaction = incomeTransaction;
                        DataList<Payment> payments = incomeTransaction.getPayments();
                        int size = payments.size();
                        // The last payment is reported. With no payments, paymentTransaction stays
                        // unset.
                        if (size > 0) {
                            size--;
                            recordOrderPaymentResults.paymentTransaction = payments.get(size).getTransaction().getBaseReference();
                        }
                        return this.handleRecordDueDatePaymentImpl2Result(recordOrderPaymentResults);
                    }, Promise.emptyFailureHandler());
        }
    }

    /**
     * Callers pass isReversal as skipPaymentExecution and useCountersMutation as
     * directPrintOnLocalPrinter.
     */
    public Object printAndFinishCheckout(boolean skipPaymentExecution, CommandQueue primarySecondaryQueueBuilder, Promise generatedPrintEntriesPromise,
                                         boolean paymentInQuarantine, N4CashRegisterSecurityResponseData[] cashRegisterSecurityResponse, boolean[] processWasRun,
                                         Function<List, Promise> executeOrderCheckout, Money tipAmount,
                                         Money paidAmountMoney, Money cashBack, UIController uiController,
                                         boolean directPrintOnLocalPrinter, DirectPrintJobSecondaryResultHandler secondaryPrintJobs, DirectPrintJobResultHandler mainPrintJobs, N4RegisterData register,
                                         SplitLineItemsSecondaryResultHandler secondarySplittedLineItems, SplitLineItemsResultHandler mainSplittedLineItems, Object paymentResult) {
        // Slot order matters: handlePrintoutResults reads print entries from index 1 and assembly
        // slips from index 3.
        Promise[] allPromise = new Promise[4];
        allPromise[0] = !skipPaymentExecution ? exceuteOrderCheckout(m_isInOfflineState, this.orderCDO, primarySecondaryQueueBuilder) : Promise.success(null);
        allPromise[1] = generatedPrintEntriesPromise;
        Promise<Void, ?> prepareIndependentlyPrintOutsPromise = this.m_prepareIndependentlyPrintOutsPromise;
        allPromise[2] = prepareIndependentlyPrintOutsPromise == null ? Promise.success(null)
                : prepareIndependentlyPrintOutsPromise;
        Promise<List<AssemblySlipData>, ?> clientGeneratedAssemblySlipsPromise = this.m_clientGeneratedAssemblySlipsPromise;
        // The slips are awaited here only in quarantine, the mirror of the condition in
        // buildCheckoutPromise.
        allPromise[3] = !paymentInQuarantine || clientGeneratedAssemblySlipsPromise == null ? Promise.success(null)
                : clientGeneratedAssemblySlipsPromise;

        return Promise.all(Arrays.asList(allPromise)).then(results -> this.handlePrintoutResults(
                cashRegisterSecurityResponse, paymentInQuarantine, processWasRun, executeOrderCheckout,
                tipAmount, paidAmountMoney, cashBack, uiController, directPrintOnLocalPrinter,
                secondaryPrintJobs, mainPrintJobs, register, secondarySplittedLineItems, mainSplittedLineItems,
                (List) results), error -> {
            // If any step fails, entries that were still generated get the failure handling; the
            // error keeps propagating.
            generatedPrintEntriesPromise.then((Promise.SuccessHandler<List>) entries -> handleFailueForGeneratedPrinterEntries(entries),
                    Promise.emptyFailureHandler());
            return error;
        }).then(results -> {
            // Deregistration runs on both success and failure, so it is never left registered.
            this.deregisterForNotFullyPaidChanges();
            return results;
        }, error -> {
            this.deregisterForNotFullyPaidChanges();
            return error;
        });
    }

    public Object handlePrintoutResults(N4CashRegisterSecurityResponseData[] cashRegisterSecurityResponse, boolean paymentInQuarantine, boolean[] processWasRun, Function<List, Promise> executeOrderCheckout, Money tipAmount, Money paidAmountMoney, Money cashBack, UIController uiController, boolean directPrintOnLocalPrinter, DirectPrintJobSecondaryResultHandler secondaryPrintJobs, DirectPrintJobResultHandler mainPrintJobs, N4RegisterData register, SplitLineItemsSecondaryResultHandler secondarySplittedLineItems, SplitLineItemsResultHandler mainSplittedLineItems, List results) {
        N4Log.d("CHECKOUT", "before printout");
        if (cashRegisterSecurityResponse[0] != null) {
            // The response is stored before any printing; it stays null when no signing took
            // place.
            N4RegisterData.getCashRegisterSecurityAPI().storeResponseData(cashRegisterSecurityResponse[0]);
        }

        List latestPreparedPrintDocumentFiles = (List) results.get(1);
        List clientGeneratedAssemblySlips = (List) results.get(3);

        if (paymentInQuarantine) {
            processWasRun[0] = false;
            // Cleared before the deferred recording starts.
            Promise paymentPromise = executeOrderCheckout.apply(clientGeneratedAssemblySlips);

            // The same amount as in the not-fully-paid check, for example paid 50, cash back 5 and
            // tip 2 give 47.
            Money roundedAmount = Money.addTo(tipAmount, Money.subtractFrom(paidAmountMoney, cashBack));

            // Server changes are applied locally ahead of the quarantined payment, and the failure
            // handler below reverts them.
            List quarantineChanges = this.anticipateCheckoutServerChanges(this.orderCDO, roundedAmount);
            this.registerData.addToQuarantine(paymentPromise.then(
                    new N4UIControllerPromiseSuccessHandler<>(uiController, object -> this.handleDirectPrintingAndSplits(directPrintOnLocalPrinter, secondaryPrintJobs, mainPrintJobs, register, secondarySplittedLineItems, mainSplittedLineItems, object)),
                    new N4UIControllerPromiseFailureHandler<>(uiController, object -> {
                        undoAnticipateCheckoutServerChanges(this.orderCDO, quarantineChanges);
                        return object;
                    })), true);
        }

        return handleSuccessForGeneratedPrinterEntries(latestPreparedPrintDocumentFiles);
    }

    public Object handleDirectPrintingAndSplits(boolean directPrintOnLocalPrinter, DirectPrintJobSecondaryResultHandler secondaryPrintJobs, DirectPrintJobResultHandler mainPrintJobs, N4RegisterData register, SplitLineItemsSecondaryResultHandler secondarySplittedLineItems, SplitLineItemsResultHandler mainSplittedLineItems, Object object) {
        if (directPrintOnLocalPrinter) {
            this.directPrintablePrintJobs = getDirectPrintJobs(secondaryPrintJobs, mainPrintJobs);

            startDirectPrintingWithErrorHandling();
        }
        // Both split handlers must be non-null; they are used without a check.
        register.handleSplittedLineItems(secondarySplittedLineItems.getSplitLineItems());
        register.handleSplittedLineItems(mainSplittedLineItems.getSplittedLineItems());
        return object;
    }

    /**
     * The main jobs win when non-empty, otherwise the secondary jobs are used; the result is null
     * when neither handler is given.
     */
    private static List<PrintJob> getDirectPrintJobs(DirectPrintJobSecondaryResultHandler secondaryPrintJobs, DirectPrintJobResultHandler mainPrintJobs) {
        List<PrintJob> directPrintablePrintJobs = null;
        if (secondaryPrintJobs!=null){
            directPrintablePrintJobs = secondaryPrintJobs.getDirectPrintJobs();
        }
        if (mainPrintJobs!=null) {
            List<PrintJob> mainDirectPrintablePrintJobs = mainPrintJobs.getDirectPrintJobs();
            // prefer the main printJobs over secondary
            directPrintablePrintJobs = mainDirectPrintablePrintJobs!=null && mainDirectPrintablePrintJobs.size()>0?
                    mainDirectPrintablePrintJobs
                    :directPrintablePrintJobs;
        }
        return directPrintablePrintJobs;
    }


    /**
     * Returns the register's order only when the income transaction field references it. The field
     * must be non-null here.
     */
    private OrderCDO getReferencedRegisterDataOrderCDO() {
        if (registerData.data == null || registerData.data.getOrder() == null) {
            return null;
        }

        Order immutablePdo = registerData.data.getOrder().getImmutablePdo();
        boolean referenced = incomeTransaction.getReferences().stream()
                .anyMatch(reference -> reference.getRef() != null && CompareHelper.looseEqualsDOOrRef(reference.getRef(), immutablePdo));
        return referenced ? registerData.data.getOrder() : null;
    }

}
