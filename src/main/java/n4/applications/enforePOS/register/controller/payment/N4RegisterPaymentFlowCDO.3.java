package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.metacompany.ledger.AccountPaymentProcessingData;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashPaymentProcessingData;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentRequestDeviceState;
import com.n4.framework.metacompany.ledger.PaymentRequestResultType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import java.util.Calendar;
import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Holds the state of one register payment or refund flow, and forwards payment transaction changes
 * to the registered step controller.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {

    private N4RegisterOrderPaymentFlowStepController m_paymentNotificationController;

    private String m_commandQueueChangeNotificationIdentifier;
    private NotificationCenterDelegate m_notFullyPaidNotificationDelegte;

    public PDORef<CashAccount> cashAccountRef;
    public PDORef<DeviceAccount> deviceAccountRef;

    public IncomeTransaction incomeTransaction;
    public PaymentTransaction paymentRequest;
    public Phone phone;
    public Email email;

    public N4RegisterData registerData;
    public OrderCDO orderCDO;
    public N4PaymentInfo paymentInfo;
    public boolean deliveryNoteInvoice;

    public PaymentTransaction paymentTransactionToRefund;
    public Promise<OrderCDO, ?> persistPromise;
    public boolean print;
    public boolean refund;

    //This flag shows whether we need to refund the IncomeTransaction
    public boolean refundIncomeTransaction;


    public Money refundAmountForChangePayment;
    public Money refundTipAmountForChangePayment;



    // Used to store any PaymentTransaction or RefundTransaction persisted
    public PDORef<? extends Transaction> paymentRefundTransaction;

    // Used to store a secondary operation execution in case of ZVT refund
    // to allow the secondary operation to be executed later
    public PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand;

    private N4PaymentMethodType m_selectedPaymentMethod;
    private Money m_tip;
    private Money m_dueAmount;

    public int paymentFlowType;
    public boolean payTerminalPaymentSuccessful;

    @Override
    public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState applicationState) {
        // Every notification is forwarded to the registered controller. It is marked as notified
        // even when no controller is registered.
        if (m_paymentNotificationController != null) {
            m_paymentNotificationController.notifyPaymentTransactionChanged();
        }
        notification.setNotified(true);
    }

    public void registerNotificationController(N4RegisterOrderPaymentFlowStepController paymentNotificationController) {
        m_paymentNotificationController = paymentNotificationController;
    }

    public void unregisterNotificationController(N4RegisterOrderPaymentFlowStepController paymentNotificationController) {
        // Cleared only for the same controller, so a late unregister from an older controller does
        // not drop a newer one.
        if (m_paymentNotificationController == paymentNotificationController) {
            m_paymentNotificationController = null;
        }
    }

    public Promise<Void, ?> unregisterPaymentNotification() {
        m_paymentNotificationController = null;
        PaymentTransaction paymentTransaction = paymentRequest;
        if (paymentTransaction != null) {
            // The transaction is deregistered from persistence before its change registration is
            // removed.
            PersistenceCoordinator.deregisterPDO(paymentTransaction);
            return unregisterForChanges(paymentTransaction.getDOReference(true));
        }
        // With no payment request there is nothing to unregister, so the promise resolves at once.
        return Promise.when(null);
    }
    /**
     * Registers for changes of the given command queue and resolves the promise holder
     * once the command queue has completed or failed.
     *
     * @param commandQueue:           The commandQueue to monitor
     * @param isSuccessfullyComplete: The promise holder to resolve
     */
    private Promise<Void, ?> registerForNotFullyPaidChanges(CommandQueue commandQueue, PromiseHolder<Boolean, ?> isSuccessfullyComplete) {

        // Resolves the holder from a status change on the monitored queue. COMPLETED gives true,
        // and FAILED or PARTIALLY_FAILED give false. Any other status leaves the holder
        // unresolved, so waiting continues.
        m_notFullyPaidNotificationDelegte = new NotificationCenterDelegate() {


            private Boolean m_incomeTransactionDone;

            @Override
            public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState applicationState) {
                // Marked as notified before any filtering, so notifications with no object or of
                // another type are consumed as well.
                notification.setNotified(true);
                DORef notifiedForObject = notification.getNotifiedForObject();

                if (notifiedForObject == null) {
                    return;
                }

                NotificationType notificationType = notification.getType();
                if (NotificationType.OBJECT_CHANGE == notificationType) {
                    if (CommandQueue.class.isAssignableFrom(notifiedForObject.getTargetURI().getPdoClass())) {
                        // Takes any "status" change whose value is a CommandQueueStatus. If there
                        // is none the result is null, which resolves nothing.
                        CommandQueueStatus commandQueueStatus = notification.getChanges().stream()
                                .filter(c -> "status".equals(c.getSelector()))
                                .map(sc -> {
                                    Object o = sc.valueAsValue();
                                    return o instanceof CommandQueueStatus
                                            ? (CommandQueueStatus) o
                                            : null;
                                }).findAny().orElse(null);
                        if (CommandQueueStatus.COMPLETED == commandQueueStatus) {
                            isSuccessfullyComplete.resolve(true);
                        } else if (CommandQueueStatus.FAILED == commandQueueStatus ||
                                CommandQueueStatus.PARTIALLY_FAILED == commandQueueStatus) {
                            isSuccessfullyComplete.resolve(false);
                        }
                    }
                }
            }

            @Override
            public void registrationIdentifierChanged(String previousRegistrationIdentifier, String newRegistrationIdentifier) {
                // The registration identifier can change while registered. The field follows it
                // only if it still holds the previous identifier, so another registration stored
                // there is not overwritten.
                if (StringHelper.equals(m_commandQueueChangeNotificationIdentifier, previousRegistrationIdentifier)) {
                    m_commandQueueChangeNotificationIdentifier = newRegistrationIdentifier;
                }
            }
        };
        NotificationCenter notificationCenter = NotificationCenter.getInstance();
        return notificationCenter
                .registerDelegate(m_notFullyPaidNotificationDelegte, commandQueue.getDOReference(false), true, true)
                .then(registrationIdentifier -> {
                    m_commandQueueChangeNotificationIdentifier = registrationIdentifier;
                    // The critical section starts only after registration succeeds. It is paired
                    // with endCriticalSection in deregisterForNotFullyPaidChanges.
                    notificationCenter.startCriticalSection();
                    return null;
                }, Promise.emptyFailureHandler());
    }

    private void deregisterForNotFullyPaidChanges() {
        if (m_notFullyPaidNotificationDelegte != null) {
            NotificationCenter notificationCenter = NotificationCenter.getInstance();
            // Ends the critical section before dropping the delegate. The null check makes a
            // second call do nothing.
            notificationCenter.endCriticalSection();

            m_commandQueueChangeNotificationIdentifier = null;
            notificationCenter.unregisterDelegate(m_notFullyPaidNotificationDelegte, null);
            m_notFullyPaidNotificationDelegte = null;
        }
    }

    public void updatePaymentAmounts(PaymentRequestData paymentRequestData) {
        setTip(paymentRequestData.getTipAmount());
        setCashback(paymentRequestData.getCashbackAmount());
    }


    /**
     * Returns three states. It returns null while there is no request, no request data, or the
     * device state is not FINAL. It returns TRUE for AUTHORIZED or REFERRAL and FALSE for any
     * other final result.
     */
    public Boolean handlePaymentChanges() {
        PaymentTransaction paymentTransaction = paymentRequest;
        if (paymentTransaction != null) {
            PaymentRequestData paymentRequestData = paymentTransaction.getPaymentRequestData();
            if (paymentRequestData != null) {
                // Only PAYPAD and DONNER take tip and cashback from the device data.
                if (m_selectedPaymentMethod == N4PaymentMethodType.PAYPAD
                        || m_selectedPaymentMethod == N4PaymentMethodType.DONNER) {
                    updatePaymentAmounts(paymentRequestData);
                }
                PaymentRequestDeviceState deviceState = paymentRequestData.getDeviceState();
                if (deviceState != null && deviceState == PaymentRequestDeviceState.FINAL) {
                    PaymentRequestResultType result = paymentRequestData.getResult();
                    switch (result) {
                        case AUTHORIZED:
                        case REFERRAL:
                            // print is only ever set to true here, so an earlier choice to print
                            // survives a device that did not ask for a receipt.
                            if (Boolean.TRUE.equals(paymentRequestData.getPrintReceipt())) {
                                print = true;
                            }
                            String receiptEmail = paymentRequestData.getReceiptEmail();
                            if (!StringHelper.isEmpty(receiptEmail)) {
                                // Email and phone are replaced or cleared on each final result, so
                                // a contact from an earlier attempt is not reused.
                                email = new Email(receiptEmail);
                            } else {
                                email = null;
                            }
                            String receiptPhone = paymentRequestData.getReceiptPhone();
                            if (!StringHelper.isEmpty(receiptPhone)) {
                                phone = new Phone(receiptPhone, PhoneType.MOBILE);
                            } else {
                                phone = null;
                            }
                            payTerminalPaymentSuccessful = true;
                            return Boolean.TRUE;
                        default:
                            return Boolean.FALSE;
                    }
                }
            }
        }
        return null;
    }

    public Promise<Boolean, ?> handlePaymentOrRefund(UIController uiController, ActionBase actionBase, N4RegisterData registerData) {

        // When the order is active, the due amount is not less than its unreconciled amount and
        // the flow type is 1, observe(false) is called on the order before persisting. For
        // example, due 20.00 against unreconciled 20.00 calls it, while due 15.00 does not.
        if(this.orderCDO != null && this.orderCDO.isActiveOrder() && !this.m_dueAmount.lessThan(this.orderCDO.getUnreconciledAmount())) {
            if (paymentFlowType == 1) {
                this.orderCDO.observe(false);
            }
        }
        if (refund) {
            return persistRefund(uiController, actionBase, registerData);
        } else {
            return persistPayment(uiController, actionBase, registerData);
        }
    }

    private Promise<Boolean, ?> persistPayment(UIController uiController, ActionBase actionBase, N4RegisterData registerData) {
        OrderCDO orderCDO = getSelectedInvoice().getOrderCDO();
        if (orderCDO != null) {
            // Nothing to pay for an order without line items
            if (orderCDO.getLineItems().size() == 0) {
                return Promise.when(true);
            }
        }
        Money amountToPay;
        // The tip is added on top of the due amount, so 20.00 due plus a 2.00 tip gives 22.00.
        // With a null tip the due amount is used alone.
        if (m_tip != null) {
            amountToPay = m_dueAmount.add(m_tip);
        } else {
            amountToPay = m_dueAmount;
        }
        if(m_selectedPaymentMethod != null) {
            DateTime valueDate = null;
            PaymentInfo paymentInfo;
            switch (m_selectedPaymentMethod) {
                case CASH:
                case CASH_GUARD:
                    paymentInfo = new PaymentInfo(PaymentMethod.CASH);
                    CashPaymentProcessingData cashData = new CashPaymentProcessingData();
                    Money amountGiven = getGivenAmount();
                    // A null given or change amount becomes the register's zero money, so the cash
                    // data always holds both values.
                    Money cashAmntGiven = (amountGiven == null) ? registerData.zeroMoney : amountGiven;
                    Money amountReturned = getRequestedChange();
                    Money cashAmntReturned = (amountReturned == null) ? registerData.zeroMoney : amountReturned;
                    cashData.setAmountGiven(cashAmntGiven);
                    cashData.setChangeReturned(cashAmntReturned);
                    paymentInfo.setPaymentProcessingData(cashData);
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentInfo, cashAccountRef, null);
                case MANUAL_CREDITCARD:
                case MANUAL_DEBITCARD:
                    PaymentInfo cardPaymentInfo = new PaymentInfo(m_selectedPaymentMethod == N4PaymentMethodType.MANUAL_DEBITCARD ? PaymentMethod.DEBIT_CARD : PaymentMethod.CREDIT_CARD);
                    return registerData.getStoredValueRecordedCardPaymentsAccount().then(cardAMAWP -> {
                        return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, cardPaymentInfo, cardAMAWP.getDOReference(false), null);
                    }, Promise.emptyFailureHandler());

                case ZVT:
                    return registerData.getStoredValueRecordedCardPaymentsAccount().then(zvtAMAWP -> {
                        // ZVT reuses the payment info from the terminal's request, so
                        // paymentRequest must be set here.
                        return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentRequest.getPaymentInfo(), zvtAMAWP.getDOReference(false), null);
                    }, Promise.emptyFailureHandler());

                case PAYPAD:
                case DONNER:
                    paymentInfo = paymentRequest.getPaymentInfo();
                    // PAYPAD and DONNER pass the due amount without the tip and with no
                    // destination account. Their tip and cashback come from the device through
                    // updatePaymentAmounts.
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, m_dueAmount, null, paymentInfo, null, null);

                case ACCOUNT:
                    paymentInfo = new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT);
                    paymentInfo.setPaymentAccountInfo(getPaymentAccountInfo());
                    AccountPaymentProcessingData accountData = new AccountPaymentProcessingData();
                    accountData.setAvailableBalance(Money.subtractFrom(amountToPay, getCustomerAccountBalance()));
                    paymentInfo.setPaymentProcessingData(accountData);
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentInfo, null, null);

                case PAY_LATER:
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, null, null, null);

                case BANK_TRANSFER:
                    paymentInfo = new PaymentInfo(PaymentMethod.BANK_TRANSFER);
                    // A value date is passed only when the property's default state is NO_DEFAULT
                    // and a date is present; otherwise null is passed.
                    if (getDefaultStateFor("valueDate") == PropertyDefaultState.NO_DEFAULT) {
                        Date valueDateForPT = getValueDate();
                        if (valueDateForPT != null) {
                            Calendar valueDateCal = Calendar.getInstance();
                            valueDateCal.set(Calendar.YEAR, valueDateForPT.getYear());
                            // Calendar months are zero-based, so month 3 becomes 2.
                            // Calendar.getInstance() carries the current time, so every field
                            // below the day is overwritten to fix the time at 12:00:00.000.
                            valueDateCal.set(Calendar.MONTH, valueDateForPT.getMonth() - 1);
                            valueDateCal.set(Calendar.DAY_OF_MONTH, valueDateForPT.getDay());
                            valueDateCal.set(Calendar.HOUR_OF_DAY, 12);
                            valueDateCal.set(Calendar.MINUTE, 0);
                            valueDateCal.set(Calendar.SECOND, 0);
                            valueDateCal.set(Calendar.MILLISECOND, 0);
                            valueDate = DateTime.fromCalendar(valueDateCal);
                        }
                    }
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentInfo, getBankAccount().getDOReference(false), valueDate);

                case VOUCHER:
                    paymentInfo = new PaymentInfo(PaymentMethod.SALES_VOUCHER);
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentInfo, null, null);
            }
        }
        // Reached when no payment method is selected or the method has no case above. It completes
        // the flow without printing.
        return completePaymentFlow(uiController, actionBase, false, null);
    }

    /**
     * Handles the refund of a ZVT payment.
     */
    public Promise<Boolean, ?> handlePersistZVTRefund(boolean waitForSuccess) {
        // With no payment request there is nothing to refund, and the call resolves to true.
        final PaymentTransaction paymentToRefund = this.paymentRequest;
        if (paymentToRefund == null) {
            return Promise.when(true);
        } else {
            // Listening stops before the request is deleted, so the delete below no longer reaches
            // the step controller through handleNotification.
            return unregisterPaymentNotification().then(ignore -> {

                // Read before the delete, because the refund command below still needs the payment
                // info.
                PaymentInfo paymentInfo = paymentToRefund.getPaymentInfo();

                return CommandExecutor.executeCommand(paymentToRefund.getDeleteObjectCommand()).then(result -> {
                    paymentRequest = null;

                    Money dueAmount;
                    Money tipAmountForChangePayment;

                    // Flow type 6 refunds the stored change-payment amount and tip. Every other
                    // type refunds the current due amount with no tip.
                    if (paymentFlowType == 6) {
                        dueAmount = refundAmountForChangePayment;
                        tipAmountForChangePayment = refundTipAmountForChangePayment;
                    } else {
                        dueAmount = getDueAmount();
                        tipAmountForChangePayment = null;
                    }

                    DataList<PDORef<IncomeTransaction>> involvedTransactionReferences = new DataList<>(incomeTransaction.getDOReference(false));
                    PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> commands = paymentTransactionToRefund.getRecordPaymentRefundCommand(dueAmount, paymentInfo, involvedTransactionReferences, deviceAccountRef, tipAmountForChangePayment, null, null);

                    // Without waiting, the refund command is stored and TRUE is returned without
                    // executing it. The caller must run secondaryRefundCommand later, and
                    // paymentRefundTransaction stays unset until then.
                    if(!waitForSuccess) {
                        // The secondary operation should be executed later.
                        secondaryRefundCommand = commands;
                        return Boolean.TRUE;
                    }

                    return CommandExecutor.executeCommand(commands).then(zvtPaymentRefundResult -> {
                        // Record the successful refund operation.
                        paymentRefundTransaction = zvtPaymentRefundResult.primaryResult;
                        return Boolean.TRUE;
                    }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
    }

    private Promise<Boolean, ?> persistRefund(UIController uiController, ActionBase actionBase, N4RegisterData registerData) {
        Money amountToRefund = getDueAmount();
        IncomeTransaction transaction = null;
        N4RegisterInvoice invoice = getSelectedInvoice();
        if (invoice != null) {
            transaction = invoice.getIncomeTransaction();
        }
        PaymentInfo paymentInfo;
        Promise promise = null;
        N4PaymentMethodType selectedPaymentMethod = getSelectedPaymentMethod();
        if(selectedPaymentMethod != null) {
            IncomeTransaction finalTransaction = transaction;
            switch (selectedPaymentMethod) {

                case CASH:
                case CASH_GUARD:

                    paymentInfo = new PaymentInfo(PaymentMethod.CASH);
                    return refundProcess(uiController, actionBase, registerData, finalTransaction, amountToRefund, paymentInfo, cashAccountRef);

                case MANUAL_CREDITCARD:
                case MANUAL_DEBITCARD:
                    return registerData.getStoredValueRecordedCardPaymentsAccount().then(cardAMAWP -> {
                        PaymentInfo paymentInfoForCard = new PaymentInfo(selectedPaymentMethod == N4PaymentMethodType.MANUAL_CREDITCARD ? PaymentMethod.CREDIT_CARD : PaymentMethod.DEBIT_CARD);
                        return refundProcess(uiController, actionBase, registerData, finalTransaction, amountToRefund, paymentInfoForCard, cardAMAWP.getDOReference(false));

                    }, Promise.emptyFailureHandler());
                case ZVT:
                    // The ZVT refund waits for the command to execute. It then continues into the
                    // common tail below, which marks success, sets printing and completes the
                    // flow.
                    promise = handlePersistZVTRefund(true);
                    break;

                case REFUND_NEW_GIFTCARD:
                case REFUND_EXISTING_GIFTCARD:

                    PaymentInfo giftCardPaymentInfo = new PaymentInfo(PaymentMethod.SALES_VOUCHER);

                    giftCardPaymentInfo.setPaymentAccountInfo(getPaymentAccountInfo());


                    // Gift card refunds go through paymentProcess with the amount negated, so a
                    // refund of 25.00 is recorded as a payment of -25.00.
                    return paymentProcess(uiController, actionBase, registerData, selectedPaymentMethod, amountToRefund.negate(), null, giftCardPaymentInfo, null, null).then(x -> {
                        setPaymentOrRefundWasSuccess(Boolean.TRUE);
                        return x;
                    }, Promise.emptyFailureHandler());
            }
        }
        // Reached by ZVT, by a null method, and by methods without a case. With no promise it
        // proceeds at once.
        return (promise == null ? Promise.when(null) : promise).then(x -> {

            setPaymentOrRefundWasSuccess(Boolean.TRUE);

            // A printed document is requested only when print is set and either a formal receipt
            // or a delivery-note invoice applies.
            N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(this.registerData.cashRegisterService, (print && (Boolean.TRUE.equals(getFormalReceipt()) || deliveryNoteInvoice)));
            // Queued for printing only when a printer was resolved.
            if (flags.printerRef != null) {
                flags.sendToPrintQueue = true;
            }
            return completePaymentFlow(uiController, actionBase, print, flags);
        }, Promise.emptyFailureHandler());
    }

    private Promise<Boolean, ?> refundProcess(UIController uiController, ActionBase actionBase, N4RegisterData registerData, IncomeTransaction incomeTransaction, Money amount, PaymentInfo paymentInfo, PDORef<? extends MoneyAccount> destinationAccountRef) {

        String toPhoneNumber = (phone != null) ? phone.getPhoneNumber() : null;
        String toEmailAddress = (email != null) ? email.getAddress() : null;
        SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler = new SplitLineItemsSecondaryResultHandler();
        N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(this.registerData.cashRegisterService, (print && (Boolean.TRUE.equals(getFormalReceipt()) || deliveryNoteInvoice)));

        final DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler = new DirectPrintJobSecondaryResultHandler();

        Promise<Boolean, ?> refundPromise = null;
        // Without refundIncomeTransaction, the refund runs through the persistPromise chain and
        // PersistPaymentAction. With it, the refund is recorded directly against the order or the
        // income transaction.
        if (!refundIncomeTransaction) {
            // System types 2 and 3 print the payment receipt themselves
            boolean isPOSSystem = (2 == N4GlobalConfig.SYSTEM_TYPE
                    || 3 == N4GlobalConfig.SYSTEM_TYPE);


            // The system prints the receipt only on these system types, when printing was
            // requested and the flags allow it.
            boolean printPaymentReceiptBySystem = isPOSSystem &&
                    print == true &&
                    flags.printDocumentBySystem;

            PDORef<PaymentTransaction> paymentTransaction = null;
            if(this.paymentRequest != null) {
                paymentTransaction = this.paymentRequest.getDOReference(false);
            }

            PersistPaymentAction persistPaymentAction = new PersistPaymentAction(this, printPaymentReceiptBySystem, flags, amount, paymentInfo,
                    paymentTransaction, destinationAccountRef, toEmailAddress, toPhoneNumber, uiController, directPrintJobSecondaryResultHandler, splitLineItemsSecondaryResultHandler);

            // persistPromise must already be set. Phone and email are cleared afterwards, so the
            // next flow starts without them.
            refundPromise = persistPromise.then(persistPaymentAction, Promise.emptyFailureHandler()).then(x -> {
                this.phone = null;
                this.email = null;
                return completePaymentFlow(uiController, actionBase, print, flags);
            }, Promise.emptyFailureHandler());

        } else {
            // This local shadows the persistPromise field, which this branch does not use.
            Promise<Void, ?> persistPromise = null;
            if(orderCDO != null) {
                // Records the refund against the order when one is present, otherwise against the
                // income transaction alone.
                persistPromise = N4RegisterOrderPaymentHelper.recordRefundForOrderCDO(orderCDO, incomeTransaction, amount, destinationAccountRef, paymentInfo).then(paymentRefundTransaction -> {
                    this.paymentRefundTransaction = paymentRefundTransaction;
                    return null;
                }, Promise.emptyFailureHandler());
            } else {
                persistPromise = N4RegisterOrderPaymentHelper.recordRefundForIncomeTransaction(incomeTransaction, amount, destinationAccountRef, paymentInfo).then(paymentRefundTransaction -> {
                    this.paymentRefundTransaction = paymentRefundTransaction;
                    return null;
                }, Promise.emptyFailureHandler());
            }

            refundPromise = persistPromise.then(x -> {

                setPaymentOrRefundWasSuccess(Boolean.TRUE);
                if (flags != null && flags.printerRef != null) {
                    flags.sendToPrintQueue = true;
                }
                return completePaymentFlow(uiController, actionBase, print, flags);
            }, Promise.emptyFailureHandler());
        }
        return refundPromise;
    }



}
