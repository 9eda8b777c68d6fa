package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.PickupSlipEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionHelper;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4OrderPrinting;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import n4.applications.enforePOS.register.controller.N4RegisterHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Register payment flow state: holds the order and the device account, plus the results of a
 * refund. After a directly executed refund, it keeps the income transaction, its last payment
 * transaction and the direct print jobs.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {

    public PDORef<DeviceAccount> deviceAccountRef;
    public List<PrintJob> directPrintablePrintJobs;
    public IncomeTransaction incomeTransaction;
    private boolean m_isInOfflineState;
    private EntityRef m_orderOrInvoiceEntity;
    private OrderSingleton m_orderSingleton;
    public OrderCDO orderCDO;
    public PDORef<? extends Transaction> paymentTransaction;
    public boolean print;
    public N4RegisterData registerData;
    public IndividualContact staffMember;

    /**
     * Continues the refund after the order was persisted: determines the due date duration,
     * prepares the checkout command queue and fetches the alternative payer.
     */
    private Object refundAfterPersist(final boolean skipCheckoutQueue,
                                      final N4SendOrPrintHelper.PrintingFlags printingFlags,
                                      final Money gst,
                                      final PaymentInfo paymentInfo,
                                      final PDORef paymentOption,
                                      final PDORef paymentOptionMethod,
                                      final String paymentMethodCode,
                                      final String paymentLabel,
                                      final UIController uiController,
                                      final DirectPrintJobSecondaryResultHandler directPrintOrderResultHandler,
                                      final SplitLineItemsSecondaryResultHandler listener,
                                      final OrderCDO persistedOrderCDO) {
        N4Log.d("REFUND", "after persist");
        final PaymentData paymentData = this.orderCDO.getPdo().getPaymentData();

        final Quantity<UnitOfTime> paymentDueDateDuration;
        // With no payment data or no target the due date is zero days. A target of another type
        // than ON_DUEDATE gives null. An ON_DUEDATE target, or one without a type, uses its own
        // duration, or zero days when it has none.
        if (paymentData == null || paymentData.getTarget() == null) {
            paymentDueDateDuration = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(0));
        } else if (paymentData.getTarget().getType() != null
                && PaymentTargetType.ON_DUEDATE != paymentData.getTarget().getType()) {
            paymentDueDateDuration = null;
        } else if (paymentData.getTarget().getDuration() != null) {
            paymentDueDateDuration = paymentData.getTarget().getDuration();
        } else {
            paymentDueDateDuration = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(0));
        }

        final OrderCDO newOrderCDO = this.getSelectedInvoice().getOrderCDO();
        final Order order = newOrderCDO.getPdo();
        // When the checkout queue is skipped this resolves to null, so the first list entry later
        // is null and the transaction command runs directly instead of being queued.
        final Promise<CommandQueue, ?> checkoutCommandQueuePromise = skipCheckoutQueue ? Promise.success(null)
                : createCheckoutCommandQueue(registerData.applicationData.getDeviceRef(), order, this.m_isInOfflineState);

        Promise<EntityRef, ?> alternativePayerEntityRefPromise = ContactsHelper.fetchAlternativePayerEntityRef(m_orderOrInvoiceEntity);
        // The list given to refundAfterCommandQueues keeps this order: index 0 is the command
        // queue, index 1 is the alternative payer.
        return Promise
                .all(Arrays.asList(
                        checkoutCommandQueuePromise
                        , alternativePayerEntityRefPromise))
                .then(list -> this.refundAfterCommandQueues(order, newOrderCDO, printingFlags, paymentDueDateDuration, gst, paymentInfo, paymentOption, paymentOptionMethod, paymentMethodCode, paymentLabel, uiController, directPrintOrderResultHandler, listener, skipCheckoutQueue, (List) list)
                , fail -> {
                    // the refund failed, so the prepared checkout queue is discarded
                    if (!skipCheckoutQueue) {
                        // A queue that was created but not used is discarded. A failure of the
                        // queue promise itself is ignored here, and the original failure is still
                        // passed on.
                        checkoutCommandQueuePromise.then((Promise.SuccessHandler<CommandQueue>) input -> CommandExecutor.executeCommand(input.getDiscardCommand()), Promise.emptyFailureHandler());
                    }
                    return fail;
                });
    }

    /**
     * Creates the receipt and the income transaction of the refund and sets the order to checked out.
     * The list holds the checkout command queue and the alternative payer.
     */
    private Object refundAfterCommandQueues(final Order order,
                                            final OrderCDO newOrderCDO,
                                            final N4SendOrPrintHelper.PrintingFlags printingFlags,
                                            final Quantity<UnitOfTime> paymentDueDateDuration,
                                            final Money gst,
                                            final PaymentInfo paymentInfo,
                                            final PDORef paymentOption,
                                            final PDORef paymentOptionMethod,
                                            final String paymentMethodCode,
                                            final String paymentLabel,
                                            final UIController uiController,
                                            final DirectPrintJobSecondaryResultHandler directPrintOrderResultHandler,
                                            final SplitLineItemsSecondaryResultHandler listener,
                                            final boolean skipCheckoutQueue,
                                            final List list) {
        // Both casts rely on the order of the list built in refundAfterPersist; commandQueue is
        // null when the checkout queue was skipped.
        final CommandQueue commandQueue = (CommandQueue) list.get(0);
        final EntityRef alternativePayerEntityRef = (EntityRef) list.get(1);

        final boolean isSalesChannelOrder = order.getSalesChannel() != null;
        final boolean isClientSidePrinting = Boolean.TRUE.equals(order.getUseClientSidePrinting());

        final boolean isLandgardFeaturePreviewActiveAndReceiptWithItemsIsFormalInvoice =
            N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(this.getFormalReceipt());
        final boolean mergeItemsOnInvoice = this.m_orderSingleton != null &&
            Boolean.TRUE.equals(this.m_orderSingleton.getMergeItemsOnInvoice());

        // Filled by generateOrderCDOReceipt. Slot 1 must hold a decimal number whenever it is set,
        // because refundCreateTransaction parses it with Long.parseLong. Slot 2 is passed on as a
        // string.
        final String[] receipt = new String[4];

        final DateTime timeStamp = new DateTime();

        // promiseToAwait gates the transaction stage and orderEDIFormatHolder delivers the order
        // EDI format to it. secrRef is resolved in refundCreateTransaction, and the print entries
        // are mapped only after that.
        final PromiseHolder promiseToAwait = new PromiseHolder<>();
        final PromiseHolder orderEDIFormatHolder = new PromiseHolder<>();
        final PromiseHolder secrRef = new PromiseHolder<>();

        final List<N4MergedLineItem> items = N4MergedLineItem.getMergedLineItems(newOrderCDO.getRootLineItems(),
            mergeItemsOnInvoice);

        final boolean isClientSidePrintingOrder;
        final DataList clientSidePrintJobs;
        // Client side printing needs all of these: a sales channel order flagged for it, printing
        // on, a printer set, and neither page printer nor system printing. Only then is
        // clientSidePrintJobs a list; otherwise it is null.
        if (isSalesChannelOrder && isClientSidePrinting && this.print && printingFlags.printerRef != null &&
            !printingFlags.printOnPagePrinter && !printingFlags.printDocumentBySystem) {
            isClientSidePrintingOrder = true;
            clientSidePrintJobs = new DataList<>();
        } else {
            isClientSidePrintingOrder = false;
            clientSidePrintJobs = null;
        }

        final Promise receiptPromise = ReceiptEDIConverter.createConverter(newOrderCDO,
            this.registerData.cashRegisterService.getAssemblySlipConfiguration())
            .then(converter -> this.refundCreateReceipt(promiseToAwait, isClientSidePrintingOrder, items, timeStamp,
                orderEDIFormatHolder, paymentDueDateDuration, gst, paymentInfo, printingFlags, paymentOption, receipt,
                clientSidePrintJobs, alternativePayerEntityRef, (ReceiptEDIConverter) converter),
                Promise.emptyFailureHandler());

        // receipt[2] is read at this point, when the income transaction is built from the order.
        final IncomeTransaction incomeTransaction =
            IncomeTransactionHelper.createFromOrderCDO(newOrderCDO, this.deviceAccountRef,
                this.staffMember.getDOReference(false),
                this.getPaymentEntity(),
                receipt[2], null, mergeItemsOnInvoice, items);
        final OrganizationFile currentCachedOrganizationFile = N4Factory.getInstance().getUserConfig()
            .getCurrentCachedOrganizationFile();
        // The issuer is set only when the cached organization file and its contact object are both
        // present; otherwise it is left as created.
        if (currentCachedOrganizationFile != null && currentCachedOrganizationFile.getOrganizationContact() != null
            && currentCachedOrganizationFile.getOrganizationContact().getObject() != null) {
            incomeTransaction.setIssuer(ContactsHelper.getOrganizationEntityRef(
                (OrganizationContact) currentCachedOrganizationFile.getOrganizationContact().getObject(), null, null, false));
        }
        incomeTransaction.setSourceDocumentDate(timeStamp);
        incomeTransaction.setInvoiceAddress(this.getInvoiceAddress());
        incomeTransaction.setEntertainmentExpenseReceipt(this.getGastroReceipt());
        incomeTransaction.setFormalInvoice(this.getFormalReceipt());
        incomeTransaction.setDeviceAccount(this.deviceAccountRef);
        incomeTransaction.setStaffMember(this.staffMember.getDOReference(false));
        // The debtor account is taken from the alternative payer role, so the resolved contact and
        // its role must be present whenever a payer ref is returned.
        if (alternativePayerEntityRef != null) {
            incomeTransaction.setAlternativePayer(alternativePayerEntityRef);
            ContactBase alternativePayer = (ContactBase) ContactsHelper.getContactRef(alternativePayerEntityRef).getObject();
            incomeTransaction.setDebtorAccount(alternativePayer.getAlternativePayerRole().getDebtorAccount());
        }

        // The transaction is created only after promiseToAwait resolves, and then only after the
        // order EDI format arrives.
        final Promise transactionPromise = promiseToAwait.promise.then(
            v -> this.refundAwaitHolder(orderEDIFormatHolder, secrRef, incomeTransaction, newOrderCDO, gst,
                paymentOptionMethod, paymentInfo, paymentMethodCode, paymentLabel, isClientSidePrintingOrder,
                printingFlags, receipt, clientSidePrintJobs, timeStamp, commandQueue, uiController,
                directPrintOrderResultHandler, listener, (Void) v),
            Promise.emptyFailureHandler());

        // The print entries wait for the receipt formats and also for secrRef, so they are not
        // mapped before the transaction command is built.
        final Promise printEntriesPromise = receiptPromise.then(
            (Promise.SuccessHandler<List>) ediFormats -> secrRef.promise.then(
                (Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) n4CashRegisterSecurityResponseData -> mapToPrintEntries(
                    ediFormats, printingFlags.printerRef, false),
                Promise.emptyFailureHandler()),
            Promise.emptyFailureHandler());

        return transactionPromise.then(o -> {
            // The order is set to CHECKED_OUT only after the transaction stage succeeded. When a
            // queue exists, its process command runs as a secondary of this command, so queued
            // work is processed together with the checkout.
            final PrimarySecondaryBatchQueueCommand checkoutCommandToExecute = newOrderCDO.getImmutablePdo()
                .getSetCheckoutStatusCommand(CheckoutStatus.CHECKED_OUT);
            if (!skipCheckoutQueue) {
                checkoutCommandToExecute.addSecondaryCommand(commandQueue.getProcessCommand());
            }
            return Promise.all(Arrays.asList(CommandExecutor.executeCommand(checkoutCommandToExecute), printEntriesPromise))
                .then(results -> {
                    N4Log.d("REFUND", "before printout");
                    // Index 1 of the results is the print entries list, matching the order of the
                    // list passed to Promise.all.
                    return handleSuccessForGeneratedPrinterEntries(
                        (List<N4PrintingHelperPrinterEntries>) ((List) results).get(1));
                }, Promise.emptyFailureHandler());
        }, o -> {
            // On failure the print entries that were already generated are handed to the failure
            // handler, and the original failure is still returned.
            printEntriesPromise.then((Promise.SuccessHandler<List>) entries -> handleFailueForGeneratedPrinterEntries(entries),
                Promise.emptyFailureHandler());
            return o;
        });
    }

    /**
     * Generates the receipt of the refund with the negated amount.
     */
    private Object refundCreateReceipt(final PromiseHolder promiseToAwait,
                                       final boolean isClientSidePrintingOrder,
                                       final List<N4MergedLineItem> lineItems,
                                       final DateTime timeStamp,
                                       final PromiseHolder orderEDIFormatHolder,
                                       final Quantity<UnitOfTime> paymentDueDateDuration,
                                       final Money gst,
                                       final PaymentInfo paymentInfo,
                                       final N4SendOrPrintHelper.PrintingFlags printingFlags,
                                       final PDORef paymentOption,
                                       final String[] receipt,
                                       final DataList clientSidePrintJobs,
                                       final EntityRef alternativePayerEntityRef,
                                       final ReceiptEDIConverter converter) {
        N4Log.d("REFUND", "created converter");
        // The GST is negated because this is a refund. The null arguments leave the remaining
        // receipt options unset.
        return this.generateOrderCDOReceipt(converter, promiseToAwait,
            isClientSidePrintingOrder, lineItems, timeStamp,
            orderEDIFormatHolder, paymentDueDateDuration, null, gst.negate(), null,
            paymentInfo, this.getInvoiceAddress(), printingFlags.printerRef,
            paymentOption, null, null, receipt, clientSidePrintJobs, false, alternativePayerEntityRef);
    }

    /**
     * Passes the order EDI format from orderEDIFormatHolder on to refundCreateTransaction; the
     * Void argument only chains this stage after promiseToAwait.
     */
    private Object refundAwaitHolder(final PromiseHolder orderEDIFormatHolder,
                                     final PromiseHolder secrRef,
                                     final IncomeTransaction incomeTransaction,
                                     final OrderCDO newOrderCDO,
                                     final Money gst,
                                     final PDORef paymentOptionMethod,
                                     final PaymentInfo paymentInfo,
                                     final String paymentMethodCode,
                                     final String paymentLabel,
                                     final boolean isClientSidePrintingOrder,
                                     final N4SendOrPrintHelper.PrintingFlags printingFlags,
                                     final String[] receipt,
                                     final DataList clientSidePrintJobs,
                                     final DateTime timeStamp,
                                     final CommandQueue commandQueue,
                                     final UIController uiController,
                                     final DirectPrintJobSecondaryResultHandler directPrintOrderResultHandler,
                                     final SplitLineItemsSecondaryResultHandler listener,
                                     final Void o) {
        // waits for the order EDI format before the transaction is created
        return orderEDIFormatHolder.promise.then(
            format -> this.refundCreateTransaction(secrRef, incomeTransaction, newOrderCDO, gst,
                paymentOptionMethod, paymentInfo, paymentMethodCode, paymentLabel, isClientSidePrintingOrder,
                printingFlags, receipt, clientSidePrintJobs, timeStamp, commandQueue, uiController,
                directPrintOrderResultHandler, listener, (OrderEDIFormat) format),
            Promise.emptyFailureHandler());
    }

    /**
     * Builds the command that creates, processes and pays the refund income transaction with the
     * negated GST. It queues the command when a queue exists and otherwise runs it at once.
     */
    private Object refundCreateTransaction(final PromiseHolder secrRef,
                                           final IncomeTransaction incomeTransaction,
                                           final OrderCDO newOrderCDO,
                                           final Money gst,
                                           final PDORef paymentOptionMethod,
                                           final PaymentInfo paymentInfo,
                                           final String paymentMethodCode,
                                           final String paymentLabel,
                                           final boolean isClientSidePrintingOrder,
                                           final N4SendOrPrintHelper.PrintingFlags printingFlags,
                                           final String[] receipt,
                                           final DataList clientSidePrintJobs,
                                           final DateTime timeStamp,
                                           final CommandQueue commandQueue,
                                           final UIController uiController,
                                           final DirectPrintJobSecondaryResultHandler directPrintOrderResultHandler,
                                           final SplitLineItemsSecondaryResultHandler listener,
                                           final OrderEDIFormat orderEDIFormat) {
        // Resolving with null releases the print entry mapping; the value itself is not used
        // there.
        secrRef.resolve(null);
        final PrimarySecondaryQueueCommand createTransactionCommand = IncomeTransactionHelper.getCreateWithProcessAndPayCommand(
            incomeTransaction,
            newOrderCDO.getImmutablePdo(),
            gst.negate(),
            null,
            paymentOptionMethod,
            paymentInfo,
            paymentMethodCode,
            paymentLabel,
            this.print && !isClientSidePrintingOrder && !printingFlags.printDocumentBySystem
                ? printingFlags.printerRef : null,
            Boolean.FALSE,
            this.getSalesVouchers(),
            null,
            null,
            null,
            receipt[1] != null ? Long.valueOf(Long.parseLong(receipt[1])) : null,
            receipt[2],
            clientSidePrintJobs,
            false,
            null,
            null,
            null,
            timeStamp,
            orderEDIFormat,
            this.deviceAccountRef,
            true,
            null);

        // the command is added to an existing queue, otherwise it is executed directly
        return (commandQueue != null ? CommandExecutor.addCommand(commandQueue, createTransactionCommand)
            : CommandExecutor.executeCommand(createTransactionCommand))
            .then(new N4UIControllerPromiseSuccessHandler<>(uiController, result -> {
                // State is updated only when the command ran directly. A queued command has not
                // run yet when this handler fires.
                if (commandQueue == null) {
                    this.setPaymentOrRefundWasSuccess(Boolean.TRUE);
                    newOrderCDO.anticipateIncomeTransaction(incomeTransaction);
                    this.incomeTransaction = incomeTransaction;

                    final DataList<Payment> payments = incomeTransaction.getPayments();

                    // This is the size, not the last index. With 3 payments the last one is at
                    // index 2.
                    final int payLastIndex = payments.size();

                    if (payLastIndex > 0) {
                        // reference of the most recently created payment transaction
                        this.paymentTransaction = payments.get(payLastIndex - 1)
                            .getTransaction().getBaseReference();
                    }

                    this.directPrintablePrintJobs = directPrintOrderResultHandler != null
                        ? directPrintOrderResultHandler.getDirectPrintJobs() : null;

                    // listener is dereferenced without a null check, so it must be set whenever no
                    // command queue is used.
                    this.registerData.handleSplittedLineItems(listener.getSplitLineItems());
                }

                return null;
            }), Promise.emptyFailureHandler());
    }

    /**
     * Returns the due date duration for this order and adds the payment options to the given list.
     * Without a formal receipt an on due date option with zero days is used.
     *
     * @param orderCDO the order cdo
     * @param paymentOptions the list the payment options are added to
     * @return the longest due date duration of the payment options, 30 days if there is none
     */
    private Promise<Quantity<UnitOfTime>, ?> getInvoiceDueDateDurationAndPaymentOption(final OrderCDO orderCDO,
                                                                                       final DataList<PaymentOption> paymentOptions) {
        // Without a formal receipt, one ON_DUEDATE option with zero days and no methods is added,
        // and zero days is returned.
        if (!Boolean.TRUE.equals(this.getFormalReceipt())) {
            final PaymentOption onDuePaymentOption = new PaymentOption();
            final PaymentTarget onDuePaymentTarget =
                new PaymentTarget(PaymentTargetType.ON_DUEDATE);
            final Quantity<UnitOfTime> zeroQuantityInDays = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(0));
            onDuePaymentTarget.setDuration(zeroQuantityInDays);
            onDuePaymentOption.setTarget(onDuePaymentTarget);
            onDuePaymentOption.setMethods(new DataEnumSet<>());

            paymentOptions.push(onDuePaymentOption);
            return Promise.when(zeroQuantityInDays);
        }

        // check what is already cached in the current order cdo
        DataList<PaymentOption> cachedPaymentOptions = null;
        final OrderCDO currentOrderCDO = this.orderCDO;
        if (currentOrderCDO != null) {
            cachedPaymentOptions = currentOrderCDO.getPdo().getPaymentOptions();
        }

        final Promise paymentOptionsPromise;
        // The cached options are used only when non-empty; an empty list falls back to the order
        // singleton defaults.
        if (cachedPaymentOptions != null && cachedPaymentOptions.size() > 0) {
            paymentOptionsPromise = Promise.when(cachedPaymentOptions);
        } else {
            // fetch the defaults of the order singleton
            final DataMap subtypes = new DataMap<>();
            subtypes.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_POS.toString());
            paymentOptionsPromise = JobsHelper.getOrFetchOrderSingletonSettings(5, subtypes)
                .then(orderSingleton -> N4RegisterHelper.adjustPaymentOptions(null, orderSingleton),
                    Promise.emptyFailureHandler());
        }

        return paymentOptionsPromise.then((Promise.SuccessHandler<DataList>) paymentOptionsList -> {
            // loop through all and catch the max due date
            Quantity<UnitOfTime> maxDueDate = null;
            if (paymentOptionsList != null) {
                // Only options with a target and a duration count. For 14, 30 and 10 days the
                // result is 30. The loop runs backwards, but the maximum is the same in either
                // order.
                for (int i = paymentOptionsList.size() - 1; i >= 0; i--) {
                    final PaymentTarget paymentTarget = ((PaymentOption) paymentOptionsList.get(i)).getTarget();
                    if (paymentTarget != null) {
                        final Quantity<UnitOfTime> dueDate = paymentTarget.getDuration();

                        if (dueDate != null && (maxDueDate == null || dueDate.greaterThan(maxDueDate))) {
                            maxDueDate = dueDate;
                        }
                    }
                }
                // Every option is added, including those without a target or duration.
                paymentOptions.pushAll(paymentOptionsList);
            }

            // without a due date the default payment duration is 30 days
            return maxDueDate != null ? maxDueDate : new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(30));
        }, Promise.emptyFailureHandler());
    }

    /**
     * Prints the client created EDI directly if the printer is locally reachable, otherwise a print job
     * is added for it.
     *
     * @param data - the RECEIPT EDIData (EDI)
     */
    private static Promise<Void, ?> triggerSinglePrintOfClientCreatedEDI(final EDIFormat data,
                                                                         final IDORef<Device2, PrintingService> targetPrinterIDO,
                                                                         final N4BusinessDocumentClassType documentClassType,
                                                                         final ActionBase atu) {
        N4Log.d("CHECKOUT", "trigger single print");

        final HashMap<String, Object> ediRootValue;
        try {
            ediRootValue = N4OrderPrinting.createRootValue(data);
        } catch (final Exception e) {
            // A conversion error becomes a failed promise carrying the exception message, so
            // nothing is printed.
            return Promise.failure("Can't create RECEIPT EDIData, " + e.getMessage());
        }

        // A locally reachable printer prints at once; any other printer gets a print job created
        // from the EDI data.
        if (NFDeviceManagerService.isLocalReachable(targetPrinterIDO)) {
            //print directly
            return N4PrintingHelper.startReceiptPrinting(atu, targetPrinterIDO, "directPrinting", ediRootValue, documentClassType);
        }
        //add a print job for the printer
        return CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(documentClassType, data, new DataList<>(targetPrinterIDO)))
            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    /**
     * Returns the given printers if the pickup slip of the sales channel is configured to be printed.
     *
     * @param salesChannel the sales channel
     * @param clientPrinterRefs the references to the client printers on which printing is possible
     * @return the printer refs
     */
    private static List<IDORef<Device2, PrintingService>> getLocalReachableSlipPrinters(final SalesChannel salesChannel,
                                                                                        final DataSet<IDORef<Device2, PrintingService>> clientPrinterRefs) {
        // No printers, or an empty set, gives an empty list before the sales channel is looked at.
        if (clientPrinterRefs == null || clientPrinterRefs.size() == 0) {
            return Collections.emptyList();
        }

        final DocumentDistribution pickupConfiguration = salesChannel != null && salesChannel.getPickupConfiguration() != null
            ? salesChannel.getPickupConfiguration().getPickupSlip() : null;

        // Printing happens only when the pickup slip distribution explicitly has print set to
        // true; null counts as false.
        if (pickupConfiguration == null || !Boolean.TRUE.equals(pickupConfiguration.getPrint())) {
            return Collections.emptyList();
        }

        // Every given printer is returned; none is filtered further here.
        return clientPrinterRefs.stream().collect(Collectors.toList());
    }

    /**
     * Creates the print entries of the calculated pickup slips which will be printed.
     *
     * @param converter the converter
     * @param orderCDO the order cdo for which the print entries are to create
     * @param pickupSlips the pickup slips which are already calculated
     * @param clientPrinterRefs the references of the client printers
     * @return a promise containing the calculated print entries
     */
    private static Promise<List<N4PrintingHelperPrinterEntries>, ?> generatePickupSlipPrintEntries(
        final ReceiptEDIConverter converter,
        final OrderCDO orderCDO,
        final List<GoodsPickup> pickupSlips,
        final DataSet<IDORef<Device2, PrintingService>> clientPrinterRefs) {
        // No pickup slips gives an empty result without resolving the sales channel or converting
        // anything.
        if (pickupSlips == null || pickupSlips.isEmpty()) {
            return Promise.success(Collections.emptyList());
        }

        final PDORef<SalesChannel> salesChannel = orderCDO.getPdo().getSalesChannel();
        final List<IDORef<Device2, PrintingService>> printerRefs =
            getLocalReachableSlipPrinters(salesChannel != null ? salesChannel.getObject() : null, clientPrinterRefs);

        // Stopping here when no printer qualifies skips the pickup slip conversion.
        if (printerRefs.isEmpty()) {
            return Promise.success(Collections.emptyList());
        }

        ServiceLocation location = null;
        if (salesChannel != null) {
            final SalesChannel salesChannelObject = salesChannel.getObject();
            // A location is passed only for an internal sales channel with a location set;
            // otherwise the converter gets null.
            if (salesChannelObject instanceof InternalSalesChannel) {
                final InternalSalesChannel internalSalesChannel = (InternalSalesChannel) salesChannelObject;
                if (internalSalesChannel.getLocation() != null) {
                    location = (ServiceLocation) internalSalesChannel.getLocation().getObject();
                }
            }
        }

        return generatePickupSlipPrintEntries(converter.pickupSlipsFromRootLineItems(orderCDO, pickupSlips, location), printerRefs);
    }

    /**
     * Creates the print entries for every pickup slip and reachable slip printer of the sales channel.
     *
     * @return the print entries
     */
    private static Promise<List<N4PrintingHelperPrinterEntries>, ?> generatePickupSlipPrintEntries(final PDORef<SalesChannel> salesChannelRef,
        final List<PickupSlipEDIFormat> pickupSlips,
        final DataSet<IDORef<Device2, PrintingService>> clientPrinterRefs) {
        // A null sales channel ref makes the printer list empty, so nothing is generated.
        final List<IDORef<Device2, PrintingService>> printerRefs = getLocalReachableSlipPrinters(salesChannelRef != null ? salesChannelRef.getObject() : null, clientPrinterRefs);
        if (printerRefs.isEmpty()) {
            return Promise.success(Collections.emptyList());
        }

        return generatePickupSlipPrintEntries(pickupSlips, printerRefs);
    }

    /**
     * Generates the print entries for each pickup slip on all of the given printers and collects
     * them in one list.
     */
    private static Promise<List<N4PrintingHelperPrinterEntries>, ?> generatePickupSlipPrintEntries(
        final List<PickupSlipEDIFormat> pickupSlips,
        final List<IDORef<Device2, PrintingService>> printerRefs) {
        // The capacity is slips times printers, for example 3 slips and 2 printers give 6.
        final List<N4PrintingHelperPrinterEntries> printerEntriesList = new ArrayList<>(pickupSlips.size() * printerRefs.size());

        final List<Promise> generateEDIPrintEntriesPromises = pickupSlips.stream().map((ediData) -> {
            final Promise promise = N4PrintingHelper.generateEDIPrintEntries(printerRefs,
                ediData, N4BusinessDocumentClassType.PICKUP_SLIP, false);
            promise.then((Promise.SuccessHandler<List<N4PrintingHelperPrinterEntries>>) (printerEntries) -> {
                // The handlers can complete in any order, so the shared list is locked while
                // adding. Entries follow completion order, not slip order.
                synchronized (printerEntriesList) {
                    printerEntriesList.addAll(printerEntries);
                }
                return null;
            }, Promise.emptyFailureHandler());

            return promise;
        }).collect(Collectors.toList());

        // The collected list is returned only after every generation promise has completed.
        return Promise.all(generateEDIPrintEntriesPromises).then((list) -> printerEntriesList, Promise.emptyAllAnyFailureHandler());
    }
}
