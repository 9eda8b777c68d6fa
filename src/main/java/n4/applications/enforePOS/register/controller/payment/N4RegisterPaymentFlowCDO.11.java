package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.metacompany.jobs.SalesChannel;
import com.n4.framework.metacompany.ledger.AssemblySlipData;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Holds the state of one register payment. preSetupPaymentFlow reinitialises it before each run,
 * and the printing methods read the fields it sets.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {

    public ContactBase defaultCustomer;
    public boolean deliveryNoteInvoice;
    public PDORef<DeviceAccount> deviceAccountRef;
    public List<PrintJob> directPrintablePrintJobs;
    public Email email;
    public IncomeTransaction incomeTransaction;
    private Promise<List<AssemblySlipData>, ?> m_clientGeneratedAssemblySlipsPromise;
    private List<N4PrintingHelperPrinterEntries> m_independentlyPrintOuts;
    private boolean m_isCheckoutPossible;
    private boolean m_isReservationCheckout;
    private OrderSingleton m_orderSingleton;
    private Promise<Void, ?> m_prepareIndependentlyPrintOutsPromise;
    private boolean m_salesChannelRequiresFormalReceipt;
    private N4PaymentMethodType m_selectedPaymentMethod;
    private boolean m_useCommandQueue;
    public OrderCDO orderCDO;
    public int paymentFlowType;
    public Promise<OrderCDO, ?> persistPromise;
    public Phone phone;
    public boolean receiptIsRequired;
    public boolean refund;
    public boolean refundIncomeTransaction;
    public N4RegisterData registerData;

    /**
     * Prepares the flow for one payment. For flows other than 4 and 5, either incomeTransaction or
     * orderCDO must be non-null, because orderCDO is dereferenced whenever incomeTransaction is
     * null.
     */
    public Promise<Void, ?> preSetupPaymentFlow(N4RegisterData registerData,
                                                int paymentFlowType,
                                                IncomeTransaction incomeTransaction,
                                                OrderCDO orderCDO) {
        this.registerData = registerData;
        this.paymentFlowType = paymentFlowType;

        m_prepareIndependentlyPrintOutsPromise = null;
        m_independentlyPrintOuts = null;
        m_clientGeneratedAssemblySlipsPromise = null;
        m_isCheckoutPossible = true;
        // Per-run state is reset here. Flows 7, 6 and 2 later force the command queue off, but
        // only when the flow is not 4 or 5.
        m_useCommandQueue = !m_isReservationCheckout;

        List<Promise<?,?>> allPromises = new ArrayList<>();

        allPromises.add(
                registerData.applicationData.getDefaultCustomer()
                        .then(defaultCustomer -> {
                            this.defaultCustomer = defaultCustomer;
                            return defaultCustomer;
                        }, Promise.emptyFailureHandler()));

        this.deviceAccountRef = registerData.applicationData.getDeviceAccountRef();

        // Only these flows need the cash account check. Flow 3 and any other value skip it.
        if (4 == paymentFlowType || 5 == paymentFlowType || 6 == paymentFlowType || 7 == paymentFlowType
                || 8 == paymentFlowType || 1 == paymentFlowType || 2 == paymentFlowType) {
            allPromises.add(checkCashAccount(registerData));
        }

        // Flows 4 and 5 skip the sales channel, order singleton and invoice selection entirely and
        // only wait for the default customer and the cash account check.
        if (4 != paymentFlowType && 5 != paymentFlowType) {
            PDORef<SalesChannel> salesChannelRef = null;
            if (null != incomeTransaction) {
                salesChannelRef = incomeTransaction.getSalesChannel();
            } else {
                Order order = orderCDO.getPdo();
                salesChannelRef = order.getSalesChannel();
            }

            if (null != salesChannelRef) {
                Promise<SalesChannel, ?> salesChannelPromise;

                // Reuses the register's own sales channel instead of fetching it again when the
                // refs match.
                if (CompareHelper.looseEqualsDOOrRef(salesChannelRef, this.registerData.salesChannel)) {
                    salesChannelPromise = Promise.success(this.registerData.salesChannel);
                } else {
                    salesChannelPromise = salesChannelRef.getOrFetchObject();
                }

                allPromises.add(salesChannelPromise.then(
                        salesChannel -> {
                            if (null != salesChannel && null != salesChannel.getInvoicingConfiguration()) {
                                // A missing issue-formal-invoices-only value counts as false.
                                m_salesChannelRequiresFormalReceipt = Boolean.TRUE.equals(salesChannel.getInvoicingConfiguration().getIssueFormalInvoicesOnly());
                            }
                            return null;
                        },
                        Promise.emptyFailureHandler()
                ));
            }

            if (7 == this.paymentFlowType) {
                m_useCommandQueue = false;
            } else if (6 == this.paymentFlowType) {
                m_useCommandQueue = false;
            } else if (2 == this.paymentFlowType) {
                m_useCommandQueue = false;
            }

            // Resolved right away on the income-transaction path, or only after the calculated
            // order arrives on the order path. It gates the print-out preparation for flows 1 and
            // 2.
            PromiseHolder<Void, ?> assemblySlipsPromiseHolder = new PromiseHolder<>();
            List newlyCreatedGoodsPickUps = new ArrayList<>();

            allPromises.add(JobsHelper.getOrFetchOrderSingleton(10)
                    .then(orderSingleton -> {
                        m_orderSingleton = orderSingleton;
                // Flow 3 never touches receiptIsRequired. The cash register service's value takes
                // precedence over the register configuration. If both are null, the previous value
                // is kept.
                if (3 != paymentFlowType) {
                    final Boolean cashRegisterReceiptIsRequired = this.registerData.cashRegisterService.getReceiptIsRequired();
                    if(cashRegisterReceiptIsRequired != null) {
                        this.receiptIsRequired = cashRegisterReceiptIsRequired;
                    } else {
                        RegisterConfiguration config = orderSingleton.getRegisterConfiguration();
                        if (null != config) {
                            Boolean isRequired = config.getReceiptIsRequired();
                            if (null != isRequired) {
                                this.receiptIsRequired = isRequired;
                            }
                        }
                    }
                }

                return null;
            },
                            Promise.emptyFailureHandler()));

            if (null != incomeTransaction) {
                for (Reference ref : incomeTransaction.getReferences()) {
                    // Stops at the first delivery-note reference. The flag is only ever set to
                    // true here, never back to false.
                    if (ref.getKey() == ReferenceKey.DELIVERY_NOTE_INVOICE_OUT) {
                        this.deliveryNoteInvoice = true;
                        break;
                    }
                }
                N4RegisterInvoice invoice = new N4RegisterInvoice(incomeTransaction);
                this.incomeTransaction = incomeTransaction;
                this.setSelectedInvoice(invoice);
                assemblySlipsPromiseHolder.resolve(null);
                checkOnCheckoutPossible();
                // On this path persistPromise resolves with null. Only the order path resolves it
                // with orderCDO.
                this.persistPromise = Promise.success(null);
            } else {
                Order order = orderCDO.getPdo();
                this.initWithOrder(orderCDO);

                // The order ends up with the register's device account whenever either side has
                // one. If the order has ref "A" and the register has none, the refs differ and the
                // order's account is cleared to null.
                PDORef<DeviceAccount> deviceAccountRef = order.getDeviceAccount();
                if (null != deviceAccountRef) {
                    if (!StringHelper.equals(deviceAccountRef.getRef(), this.deviceAccountRef != null ? this.deviceAccountRef.getRef() : null)) {
                        order.setDeviceAccount(this.deviceAccountRef);
                    }
                } else if (null != this.deviceAccountRef) {
                    order.setDeviceAccount(this.deviceAccountRef);
                }

                // The order is marked for client-side printing on every order-based checkout.
                order.setUseClientSidePrinting(Boolean.TRUE);

                // Once the calculated order is available, it becomes the persisted state and the print-outs may be prepared
                allPromises.add(registerData.waitForCalculateOrderUpdate().then(
                        updatedOrder -> {
                            this.persistPromise = Promise.success(orderCDO);
                            assemblySlipsPromiseHolder.resolve(null);
                            return null;
                        },
                        Promise.emptyFailureHandler()));
            }

            // Invoice selection waits until every collected promise has finished, so
            // defaultCustomer, receiptIsRequired and the formal receipt flag are set before it
            // runs.
            Promise<Void, ?> future = Promise.all(allPromises).then(
                    promises -> {
                        if (null != incomeTransaction) {
                            this.setFormalReceipt(incomeTransaction.getFormalInvoice());
                            this.setGastroReceipt(incomeTransaction.getEntertainmentExpenseReceipt());
                            return updateSelectedInvoice(getSelectedInvoice());
                        } else {
                            if (N4RegisterInvoiceHelper.hasOrderIncomeTransactions(orderCDO, false)) {
                                Order order = orderCDO.getPdo();

                                // The calculate-order callback is part of allPromises, so by this
                                // point it has already replaced persistPromise with the resolved
                                // orderCDO.
                                return this.persistPromise.then(
                                        finalOrderCDO -> N4RegisterInvoiceHelper.handleOrderWithIncomeTransactions(orderCDO, true, false).then(
                                                incomeTransactions -> {
                                                    IncomeTransaction toBeSelected = null;

                                                    // Use the order's default invoice, otherwise the first income transaction
                                                    for (IncomeTransaction invoice : incomeTransactions) {
                                                        if (CompareHelper.looseEqualsDOOrRef(order.getDefaultInvoice(), invoice)) {
                                                            toBeSelected = invoice;
                                                            break;
                                                        } else if (null == toBeSelected) {
                                                            toBeSelected = invoice;
                                                        }
                                                    }

                                                    // An empty income transaction list falls back to an
                                                    // invoice built from the order itself, and
                                                    // incomeTransaction stays unchanged.
                                                    if (null == toBeSelected) {
                                                        final N4RegisterInvoice invoice = new N4RegisterInvoice(orderCDO);
                                                        this.setSelectedInvoice(invoice);
                                                        return updateSelectedInvoice(invoice);
                                                    } else {
                                                        final N4RegisterInvoice invoice = new N4RegisterInvoice(toBeSelected);
                                                        this.setSelectedInvoice(invoice);
                                                        this.incomeTransaction = invoice.getIncomeTransaction();
                                                        return updateSelectedInvoice(invoice);
                                                    }
                                                }, Promise.emptyFailureHandler()
                                        ),
                                        Promise.emptyFailureHandler()
                                );
                            } else {
                                final N4RegisterInvoice invoice = new N4RegisterInvoice(orderCDO);
                                this.setSelectedInvoice(invoice);
                                return updateSelectedInvoice(invoice);
                            }
                        }
                    },
                    Promise.emptyAllAnyFailureHandler()
            );

            // Only flows 1 and 2 prepare independent print-outs. For every other flow the promise
            // stays null from the reset above.
            if (1 == this.paymentFlowType || 2 == this.paymentFlowType) {
                m_prepareIndependentlyPrintOutsPromise = assemblySlipsPromiseHolder.promise
                    .then((_result -> prepareIndependentlyPrintOutsPromise(newlyCreatedGoodsPickUps)), Promise.emptyFailureHandler());
            }

            return future;
        } else {
            // Resolves with no value once the default customer and the cash account check are
            // done.
            return Promise.all(allPromises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
        }
    }

    private Promise<Boolean, ?> startReceiptPrintingWithErrorHandling(final ActionBase action, N4SendOrPrintHelper.PrintingFlags printingFlags) {
        return this.handleReceiptPrinting(action, 0, printingFlags).then(
                okPromise -> true,
                error -> {

                    String errorMessage = null;
                    // Raw error text is shown only with developer options enabled. A null error or
                    // a plain false gets the generic message.
                    if (null != error && !error.equals(false) && N4Config.DEVELOPER_OPTIONS_ENABLED) {
                        errorMessage = N4AsyncUI.getErrorMessage(error);
                    } else {
                        errorMessage = I18N.translate("n4.applications.enforePOS.payment.print.error");
                    }

                    // The retry hint is appended to whichever message was chosen.
                    errorMessage += "\n" + I18N.translate("n4.applications.enforePOS.payment.print.retry");

                    AsyncFailureInfoWithRetry<Boolean> retry = new AsyncFailureInfoWithRetry<>();
                    // Retrying starts the same receipt printing again with the same action and
                    // flags. The handler receives retry.data, which is this flow.
                    retry.retryHandler = new Function<N4RegisterPaymentFlowCDO, Promise>() {
                        @Override
                        public Promise<Boolean, ?> apply(N4RegisterPaymentFlowCDO paymentFlowCDO) {
                            return paymentFlowCDO.startReceiptPrintingWithErrorHandling(action, printingFlags);
                        }
                    };
                    retry.data = this;
                    retry.message = errorMessage;
                    return retry;

                });
    }

    private Promise<Boolean, ?> startDirectPrintingWithErrorHandling() {
        if (this.directPrintablePrintJobs != null && !this.directPrintablePrintJobs.isEmpty()) {
            return N4PrintingHelper.printDirectPrintJobs(this.directPrintablePrintJobs).then(
                    okPromise -> true,
                    error -> {
                        AsyncFailureInfoWithRetry<Boolean> retry = new AsyncFailureInfoWithRetry<>();
                        // Retrying resends the whole direct print job list, not just the failed
                        // jobs.
                        retry.retryHandler = new Function<N4RegisterPaymentFlowCDO, Promise>() {
                            @Override
                            public Promise<Boolean, ?> apply(N4RegisterPaymentFlowCDO paymentFlowCDO) {
                                return paymentFlowCDO.startDirectPrintingWithErrorHandling();
                            }
                        };
                        retry.data = this;
                        retry.message = N4AsyncUI.getErrorMessage(error);
                        return retry;
                    });
        } else {
            // With no direct print jobs this resolves to true immediately.
            return Promise.when(true);
        }
    }

    private boolean hasEmail() {
        // An empty address counts as no email.
        return (null != email && null != email.getAddress() && email.getAddress().length() > 0);
    }

    private boolean hasPhone() {
        // An empty number counts as no phone.
        return (null != this.phone && null != this.phone.getPhoneNumber() && this.phone.getPhoneNumber().length() > 0);
    }

    public Promise<Boolean, ?> startReceiptPrinting(UIController controller, final ActionBase action, boolean enforceReceiptIsRequired, N4SendOrPrintHelper.PrintingFlags printingFlags) {
        // Receipt printing runs only when enforced or when an email or phone is given. Direct
        // print jobs always run.
        boolean doPrinting = enforceReceiptIsRequired || hasEmail() || hasPhone();

        return controller.asyncUI.execute(() -> {
            Promise<Boolean, ?> printingPromise = doPrinting ?
                    startReceiptPrintingWithErrorHandling(action, printingFlags) :
                    Promise.when(null);

            Promise<Boolean, ?> directPrintingPromise = startDirectPrintingWithErrorHandling();

            return Promise.all(Arrays.asList(printingPromise, directPrintingPromise)).then(
                    r -> true,
                    Promise.emptyAllAnyFailureHandler()
            );
        }, null);
    }

    private Promise<Boolean, ?> completePaymentFlow(UIController controller,
                                                    final ActionBase action,
                                                    boolean enforceReceiptIsRequired,
                                                    N4SendOrPrintHelper.PrintingFlags receiptPrintingFlags) {
        // Printing failures are turned into success, so completing the payment never fails because
        // of a printer.
        return this.startReceiptPrinting(controller, action, enforceReceiptIsRequired, receiptPrintingFlags)
                .then(v -> true, error -> Promise.when(true));
    }

    /**
     * Document types to print. The order type mapping takes precedence, and only unmapped order
     * types fall through to the flow-based rules below.
     */
    private List<N4BusinessDocumentClassType> getBusinessClassTypes() {
        N4BusinessDocumentClassType classType = null;
        if (null != orderCDO) {
            switch (orderCDO.getPdo().getType()) {
                case SALES_CREDIT_MEMO:
                    classType = N4BusinessDocumentClassType.SALES_CREDIT_MEMO;
                    break;
                case PURCHASE_CREDIT_MEMO:
                    classType = N4BusinessDocumentClassType.PURCHASE_ORDER_CLAIM;
                    break;
                case PURCHASE_ORDER:
                    classType = N4BusinessDocumentClassType.PURCHASE_ORDER;
                    break;
                case PURCHASE_ESTIMATE:
                    classType = N4BusinessDocumentClassType.PURCHASE_RFP;
                    break;
                case SALES_ESTIMATE:
                    classType = N4BusinessDocumentClassType.SALES_OFFER;
                    break;
                default:
                    break;
            }
        }

        // The order of these checks matters. Flows 6 and 7 win over refunds, and refunds win over
        // flow 2 and planned transactions.
        if (null == classType) {
            if (6 == paymentFlowType) {
                classType = N4BusinessDocumentClassType.PAYMENT_RECEIPT;
            } else if (7 == paymentFlowType) {
                classType = N4BusinessDocumentClassType.PAYMENT_RECEIPT;
            } else if (refund && refundIncomeTransaction) {
                // Refunding an INCOME_CREDIT transaction prints a sales invoice rather than a
                // credit memo.
                if (null != incomeTransaction && incomeTransaction.getType() == IncomeTransactionType.INCOME_CREDIT) {
                    classType = N4BusinessDocumentClassType.SALES_INVOICE;
                } else if (N4PaymentMethodType.REFUND_EXISTING_GIFTCARD == m_selectedPaymentMethod
                        || N4PaymentMethodType.REFUND_NEW_GIFTCARD == m_selectedPaymentMethod) {
                    // Print voucher and credit memo document
                    return Arrays.asList(
                            N4BusinessDocumentClassType.SALES_CREDIT_MEMO,
                            N4BusinessDocumentClassType.SALES_VOUCHER
                    );
                } else {
                    classType = N4BusinessDocumentClassType.SALES_CREDIT_MEMO;
                }
            } else if (2 == paymentFlowType) {
                classType = N4BusinessDocumentClassType.PAYMENT_RECEIPT;
            } else if (null != incomeTransaction && StatusHelper.toStatusType(incomeTransaction.getStatus()) == TransactionProcessingStatusType.PLANNED) {
                classType = N4BusinessDocumentClassType.PAYMENT_RECEIPT;
            } else {
                // A normal sale prints four types: the invoice (or delivery note invoice), sales
                // voucher, coupon and voucher.
                return Arrays.asList(
                        deliveryNoteInvoice ? N4BusinessDocumentClassType.SALES_DELIVERY_NOTE_INVOICE : N4BusinessDocumentClassType.SALES_INVOICE,
                        N4BusinessDocumentClassType.SALES_VOUCHER,
                        N4BusinessDocumentClassType.COUPON,
                        N4BusinessDocumentClassType.VOUCHER
                );
            }
        }
        // Every other path yields exactly one type, in an immutable list.
        return Collections.singletonList(classType);
    }
}
