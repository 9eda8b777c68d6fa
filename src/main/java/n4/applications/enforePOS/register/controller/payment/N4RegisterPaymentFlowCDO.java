package n4.applications.enforePOS.register.controller.payment;

import android.graphics.Bitmap;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.AssemblySlipData;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.pricerules.InvoiceEvaluationResult;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.Phone;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.printing.N4PrintingHelperPrinterEntries;
import com.n4.framework.ui.customerprofile.address.N4AddressCDO;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.controller.payment.donner.N4DonnerTipController;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {
    private static final long serialVersionUID = -5190531050884531564L;
    private static final String LOG_TAG = N4RegisterPaymentFlowCDO.class.getSimpleName();

    public int paymentFlowType;
    public N4DonnerTipController donnerTipController;
    public N4AddressCDO entityAddressCDO;
    public OrderCDO orderCDO;
    public N4PaymentInfo paymentInfo;
    public IncomeTransaction incomeTransaction;
    private N4RegisterOrderPaymentFlowStepController m_paymentNotificationController;
    public PromiseHolder<Void, Object> donnerTipControllerConfirm;
    public boolean isMyDonner;
    public Money amountForChangePayment;
    public boolean refund;
    public boolean refundIncomeTransaction;
    public boolean refreshIncomeTransaction;
    public boolean entityEditorConfirmed;
    private BankAccount m_bankAccount;
    private EntityRef m_entity;
    private EntityRef m_orderOrInvoiceEntity;
    private ContactBase m_customer;
    public ContactBase defaultCustomer;
    public IndividualContact staffMember;
    public Email email;
    public Phone phone;
    private OrderAddress m_invoiceAddress;
    private OrderSingleton m_orderSingleton;
    private Money m_requestedChange;

    private N4RegisterInvoice m_selectedInvoice;
    private Money m_totalInvoiceAmount;
    private Money m_dueAmount;
    private Money m_totalDueAmount;
    private Money m_vouchersAmount;
    private Money m_tip;
    private Money m_cashback;
    private Money m_accountAmount;
    private Money m_chargeAmount;
    private Money m_givenAmount;
    private Money m_partialAmount;
    private Money m_defaultCreditLimit;
    private Boolean m_customersAreEligibleForPayLater;
    private Money m_transactionLimit;
    private N4PaymentMethodType m_selectedPaymentMethod;
    private Boolean m_paymentOrRefundWasSuccess;
    private PaymentAccountInfo m_paymentAccountInfo;

    private final DataList<N4ReceiptType> m_availableReceiptOptions = new DataList<N4ReceiptType>();
    private final DataList<N4ReceiptType> m_selectedReceiptOptions = new DataList<N4ReceiptType>();
    private List<N4PrintingHelperPrinterEntries> m_independentlyPrintOuts;
    public List<PrintJob> directPrintablePrintJobs;
    public boolean print;
    public boolean merchantReceiptReqired;
    public boolean payDonnerPaymentSuccessful;
    public boolean payTerminalPaymentSuccessful;
    public boolean payTerminalRefundSuccessful;
    public boolean paypadRefundSuccessful;
    public boolean cashDrawerWasOpen;
    public boolean cashGuardPaymentSuccessful;

    public Device2 device;
    public ServiceLocation serviceLocation;
    public N4RegisterData registerData;
    public PDORef<CashAccount> cashAccountRef;
    public PDORef<DeviceAccount> deviceAccountRef;

    public PaymentTransaction paymentRequest;
    public boolean deletePaymentRequest;
    public boolean dontDeletePaymentRequest;
    public PDORef<? extends Transaction> paymentTransaction;
    public PDORef<? extends Transaction> paymentRefundTransaction;
    public PaymentTransaction paymentTransactionToRefund;
    public PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand;
    DataList<PDORef<IncomeTransaction>> additionalIncomeTransactions;

    private boolean m_useCommandQueue;
    private boolean m_dontUseQuarantine;
    private String m_commandQueueChangeNotificationIdentifier;
    private String m_paymentChangeNotificationIdentifier;
    private NotificationCenterDelegate m_notFullyPaidNotificationDelegte;

    private QuantityBasedResource m_refundGiftCard;
    private String m_refundGiftCardID;

    /**
     * A null given amount only clears the stored given amount; no charge or change is computed.
     * Flow types 6 and 7 keep the current tip, and every other flow clears it.
     */
    public void initCashPaymentValues(Money givenAmount, Money amount) {
        setGivenAmount(givenAmount);
        if (givenAmount != null) {
            if (this.paymentFlowType != 7 && this.paymentFlowType != 6) {
                setTip(null);
            }
            Money dueAmount = getDueAmount();

            if (dueAmount == null) {
                dueAmount = amount;
            }

            // In flow type 7 the tip is charged, falling back to amount, and change is measured
            // against it. Example: given 20.00 with tip 5.00 charges 5.00 and gives 15.00 change.
            if (this.paymentFlowType == 7) {
                Money tip = getTip();
                if (tip == null) {
                    tip = amount;
                }
                setChargeAmount(tip);


                Money change = givenAmount.subtract(tip);
                setRequestedChange(change);
            } else {
                // Change is given minus due and goes negative when too little is handed over.
                // Example: given 50.00 against due 42.30 gives 7.70.
                setChargeAmount(dueAmount);

                Money change = givenAmount.subtract(dueAmount);
                setRequestedChange(change);
            }
        }
    }

    /**
     * Charges the current due amount, or amount when no due amount is set yet. The tip rule
     * matches initCashPaymentValues.
     */
    public void initOtherPaymentValues(Money amount) {
        if (this.paymentFlowType != 7 && this.paymentFlowType != 6) {
            setTip(null);
        }

        Money dueAmount = getDueAmount();
        setChargeAmount(dueAmount != null ? dueAmount : amount);
    }

    private DataList<PDORef<SalesVoucher>> m_salesVouchers = new DataList<>();
    private DataList<SalesVoucherAdjustment> m_salesVoucherAdjustments = new DataList<>();
    public DataList<SalesVoucherAdjustment> applicableSalesVouchers;
    public DataList<PromotionReward> earnedRewards;
    public DataList<LoyaltyProgramAdjustment> lpadjustments;
    public boolean reevaluate;
    private Boolean m_showNewInvoiceRecipient;
    private boolean m_isReservationCheckout;
    public boolean isPayPadRefundPossible;
    public boolean isPaymantGatewayRefundPossible;
    public boolean isZVTRefundPossible;
    private boolean m_salesChannelRequiresFormalReceipt;
    public boolean receiptIsRequired;
    public Bitmap qrCodeForCustomerDisplay;
    public boolean payCashDone;
    public boolean hasCashTipStep;

    public DataList<PaymentItem> m_selectedPaymentItemOptions = new DataList<>();

    public DataList<PaymentItem> multiPaymentsForChangePayments = new DataList<>();
    public DataList<PDORef<IncomeTransaction>> invoicesUsedForChangePayment = new DataList<>();

    public void setIsReservationCheckout(boolean v) {
        this.m_isReservationCheckout = v;
    }

    private Promise<List<AssemblySlipData>, ?> m_clientGeneratedAssemblySlipsPromise;

    private Promise<Void, ?> m_prepareIndependentlyPrintOutsPromise;
    public Promise<OrderCDO, ?> persistPromise;

    private boolean m_isCheckoutPossible;
    private boolean m_isInOfflineState;
    private SalesVoucher m_salesVoucher;

    public N4PaymentInfo refundPaymentInfoForChangePayment;
    public Money refundTipAmountForChangePayment;
    public Money refundAmountForChangePayment;
    public boolean deliveryNoteInvoice;
    public Payment paymentToRefund;

    private BankAccountInfo m_customerBankAccount;

    private Date m_valueDate;

    private DataList<BankAccountInfo> m_availableCustomerBankAccounts = new DataList<>();

    public Map<String, Order> loadedOrders = new HashMap<>(8);

    /**
     * Orders are cached by ID, so a later order with the same ID replaces the earlier one. The
     * given CDO must hold an order.
     */
    public void initWithOrder(OrderCDO other) {
        this.orderCDO = other;
        Order order = other.getPdo();
        this.loadedOrders.put(order.getID(), order);
    }

    /**
     * A null argument leaves the cache unchanged.
     */
    public void initPreloadedOrders(Iterable<Order> prepaidOrders) {
        if (prepaidOrders != null) {
            for (Order order : prepaidOrders) {
                this.loadedOrders.put(order.getID(), order);
            }
        }
    }

    public boolean isCheckoutPossible() {
        return m_isCheckoutPossible;
    }

    /**
     * Only flow type 1 computes vouchers. Every other flow resolves with null, which resets the
     * vouchers amount to null.
     */
    public Promise<Void, ?> updateVouchersAndPrices() {
        Promise promise = Promise.when(null);

        OrderCDO orderCDO = null;

        // If the invoice has an income transaction, its vouchers are either reevaluated or taken
        // from the loaded list. Otherwise the vouchers come from the invoice's order, or from this
        // flow's order when no invoice is selected.
        if (this.paymentFlowType == 1) {
            if (m_selectedInvoice != null) {
                IncomeTransaction it = m_selectedInvoice.getIncomeTransaction();
                if (it != null) {

                    if (this.reevaluate) {
                        // Reevaluation also replaces earnedRewards before the voucher amounts are
                        // recalculated.
                        promise = CommandExecutor.executeCommand(it.getReevaluateCommand()).then((data) -> {
                            InvoiceEvaluationResult result = (InvoiceEvaluationResult) data.primaryResult;
                            earnedRewards = result.getEarnedRewards();
                            return calculateSalesVoucherAmountsAndUpdateSalesVouchers(result.getApplicableSalesVouchers());
                        }, Promise.emptyFailureHandler());
                    } else {
                        promise = Promise.when(calculateSalesVoucherAmountsAndUpdateSalesVouchers(this.applicableSalesVouchers)); // use already loaded ApplicableSalesVouchers
                    }

                } else {
                    orderCDO = m_selectedInvoice.getOrderCDO();
                }
            } else {
                orderCDO = this.orderCDO;
            }

            // When orderCDO stays null, the income transaction branch above has already set the
            // promise. An order with no user-selected vouchers keeps the null promise, so the
            // vouchers amount becomes null.
            if (orderCDO != null && orderCDO.getPdo().getUserSelectedSalesVouchers().size() > 0) {
                promise = Promise.when(calculateSalesVoucherAmountsAndUpdateSalesVouchers(orderCDO.getPdo().getApplicableSalesVouchers()));
            }
        }
        // Failures are passed to an empty handler, so the vouchers amount is only set on success.
        return promise.then((Promise.SuccessHandler<Money>) value -> {
            setVouchersAmount(value);
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Rebuilds both voucher lists from the given adjustments and returns the sum of their used
     * amounts. Both lists are cleared first, so each call replaces the previous result instead of
     * adding to it. A null argument leaves both lists empty and returns null. Example: adjustments
     * using 10.00 and 5.50 give 15.50.
     */
    private Money calculateSalesVoucherAmountsAndUpdateSalesVouchers(DataList<SalesVoucherAdjustment> applicableSalesVouchers) {
        DataList<PDORef<SalesVoucher>> salesVouchers = this.getSalesVouchers();

        // The lock is the same list object that getSalesVouchers and getPaymentSalesVouchers hand
        // out, so code reading that list can lock on it to avoid seeing it half rebuilt.
        synchronized (salesVouchers) {
            salesVouchers.clear();
            m_salesVoucherAdjustments.clear();

            Money totalVoucherMoney = null;

            if (applicableSalesVouchers != null) {
                m_salesVoucherAdjustments.pushAll(applicableSalesVouchers);

                for (SalesVoucherAdjustment adjustment : applicableSalesVouchers) {
                    // The same voucher may appear in several adjustments. It is listed once, but
                    // the used amount of every adjustment is still added to the total.
                    salesVouchers.addUnique(adjustment.getSalesVoucher());
                    Money usedAmount = adjustment.getUsedAmount();
                    totalVoucherMoney = Money.addTo(usedAmount, totalVoucherMoney);
                }
            }

            return totalVoucherMoney;
        }
    }

    /**
     * Call after updateVouchersAndPrices so the voucher deduction uses the current vouchers
     * amount. Both the due amount and the total due amount get the same value, so right after this
     * call isPartialPayment is false.
     */
    public void updateDueAmounts() {
        if (this.paymentFlowType == 6) {
            Money amountForChangePayment = this.amountForChangePayment;
            setTotalDueAmount(amountForChangePayment);
            setDueAmount(amountForChangePayment);
            this.refund = false;
        } else if (this.paymentFlowType == 7) {
            setDueAmount(Money.zero(getTip()));
        } else {
            // With no selected invoice, all amounts and the refund flag keep their previous
            // values.
            if (m_selectedInvoice == null) {
                return;
            }

            // A debit income transaction or a negative due amount makes this a refund
            Money invoiceAmount = m_selectedInvoice.getTotalAmount();
            Money dueAmount = m_selectedInvoice.getDueAmount();
            boolean refund = false;
            IncomeTransaction incomeTransaction = m_selectedInvoice.getIncomeTransaction();
            // A debit income transaction counts as a refund without negating the due amount.
            if (incomeTransaction != null && incomeTransaction.getType() == IncomeTransactionType.INCOME_DEBIT) {
                refund = true;
                this.refundIncomeTransaction = true;
            }

            // A negative due amount is turned positive for refunds. Example: -12.00 becomes a
            // refund of 12.00.
            if (!refund && dueAmount.isNegative()) {
                refund = true;
                dueAmount = dueAmount.negate();
                this.refundIncomeTransaction = incomeTransaction != null;
            }
            setTotalInvoiceAmount(invoiceAmount);

            // If this is not a refund and something is left to pay,
            // the vouchers fully or partially cover the outstanding amount
            if (!refund && !dueAmount.isZero()) {
                Money fullVoucherMoney = this.getVouchersAmount();
                if (fullVoucherMoney != null) {
                    // The vouchers never push the due amount below zero. Example: due 30.00 with
                    // vouchers 50.00 gives 0.00, and with vouchers 12.00 gives 18.00.
                    if (dueAmount.lessThan(fullVoucherMoney)) {
                        dueAmount = Money.zero(dueAmount);
                    } else {
                        dueAmount = Money.subtractFrom(fullVoucherMoney, dueAmount);
                    }
                }
            }

            setTotalDueAmount(dueAmount);
            setDueAmount(dueAmount);
            this.refund = refund;
        }
    }

    /**
     * Only the due amounts of invoices related to the selected invoice's income transaction are
     * checked, and only when that transaction exists.
     */
    public boolean hasUnpaidInvoicesInSettlement() {
        if (m_selectedInvoice == null) {
            return false;
        }

        IncomeTransaction incomeTransaction = m_selectedInvoice.getIncomeTransaction();
        if (incomeTransaction == null) {
            return false;
        }

        Money dueAmount = incomeTransaction.getDueAmountOfRelatedInvoices();
        return Money.isNotZero(dueAmount);
    }

    /**
     * A refund of an income transaction never counts as a final payment, whatever the amounts are.
     */
    public boolean isFinalPayment() {

        if (this.refund && this.refundIncomeTransaction) {
            return false;
        }

        boolean isFinalPayment = !isPartialPayment();

        return isFinalPayment;
    }

    /**
     * Requires a non-null due amount. A payment is partial once the due amount has been set apart
     * from the total due amount that updateDueAmounts set.
     */
    public boolean isPartialPayment() {
        Money dueAmount = getDueAmount();
        Money totalDueAmount = getTotalDueAmount();
        return !dueAmount.equals(totalDueAmount);
    }

    // Partial payments go without the command queue and without quarantine
    void useContinousPartialPayment() {
        m_useCommandQueue = false;
        m_dontUseQuarantine = true;
    }

    /**
     * Every setter writes its field only through checkAndSetChangedValue, passing the property
     * name with the old and new value. Keep each name string matching its property.
     */
    public void setSelectedPaymentMethod(N4PaymentMethodType paymentMethod) {
        checkAndSetChangedValue("selectedPaymentMethod", m_selectedPaymentMethod, paymentMethod, value -> {
            m_selectedPaymentMethod = value;
        });
    }

    public N4PaymentMethodType getSelectedPaymentMethod() {
        return m_selectedPaymentMethod;
    }

    public void setAccountAmount(Money accountAmount) {
        checkAndSetChangedValue("accountAmount", m_accountAmount, accountAmount, value -> {
            m_accountAmount = value;
        });
    }

    public Money getAccountAmount() {
        return m_accountAmount;
    }

    public void setTotalInvoiceAmount(Money totalInvoiceAmount) {
        checkAndSetChangedValue("totalInvoiceAmount", m_totalInvoiceAmount, totalInvoiceAmount, value -> {
            m_totalInvoiceAmount = value;
        });
    }

    public Money getTotalInvoiceAmount() {
        return m_totalInvoiceAmount;
    }

    public void setTotalDueAmount(Money totalDueAmount) {
        checkAndSetChangedValue("totalDueAmount", m_totalDueAmount, totalDueAmount, value -> {
            m_totalDueAmount = value;
        });
    }

    public Money getTotalDueAmount() {
        return m_totalDueAmount;
    }

    public void setDueAmount(Money dueAmount) {
        checkAndSetChangedValue("dueAmount", m_dueAmount, dueAmount, value -> {
            m_dueAmount = value;
        });
    }

    public Money getDueAmount() {
        return m_dueAmount;
    }

    public void setVouchersAmount(Money vouchersAmount) {
        checkAndSetChangedValue("vouchersAmount", m_vouchersAmount, vouchersAmount, value -> {
            m_vouchersAmount = value;
        });
    }

    public Money getVouchersAmount() {
        return m_vouchersAmount;
    }

    public void setPartialAmount(Money partialAmount) {
        checkAndSetChangedValue("partialAmount", m_partialAmount, partialAmount, value -> {
            m_partialAmount = value;
        });
    }

    public Money getPartialAmount() {
        return m_partialAmount;
    }

    public void setTip(Money tip) {
        checkAndSetChangedValue("tip", m_tip, tip, value -> {
            m_tip = value;
        });
    }

    public Money getTip() {
        return m_tip;
    }

    public void setRequestedChange(Money requestedChange) {
        checkAndSetChangedValue("requestedChange", m_requestedChange, requestedChange, value -> {
            m_requestedChange = value;
        });
    }

    public Money getRequestedChange() {
        return m_requestedChange;
    }

    public void setCashback(Money cashback) {
        checkAndSetChangedValue("cashback", m_cashback, cashback, value -> {
            m_cashback = value;
        });
    }

    public Money getCashback() {
        return m_cashback;
    }

    public void setChargeAmount(Money chargeAmount) {
        checkAndSetChangedValue("chargeAmount", m_chargeAmount, chargeAmount, value -> {
            m_chargeAmount = value;
        });
    }

    public Money getChargeAmount() {
        return m_chargeAmount;
    }

    public void setGivenAmount(Money givenAmount) {
        checkAndSetChangedValue("givenAmount", m_givenAmount, givenAmount, value -> {
            m_givenAmount = value;
        });
    }

    public Money getGivenAmount() {
        return m_givenAmount;
    }

    public void setDefaultCreditLimit(Money defaultCreditLimit) {
        checkAndSetChangedValue("defaultCreditLimit", m_defaultCreditLimit, defaultCreditLimit, value -> {
            m_defaultCreditLimit = value;
        });
    }

    public Money getDefaultCreditLimit() {
        return m_defaultCreditLimit;
    }

    public void setCustomersAreEligibleForPayLater(Boolean customersAreEligibleForPayLater) {
        checkAndSetChangedValue("customersAreEligibleForPayLater", m_customersAreEligibleForPayLater, customersAreEligibleForPayLater, value -> {
            m_customersAreEligibleForPayLater = value;
        });
    }

    public Boolean getCustomersAreEligibleForPayLater() {
        return m_customersAreEligibleForPayLater;
    }

    public void setTransactionLimit(Money transactionLimit) {
        checkAndSetChangedValue("transactionLimit", m_transactionLimit, transactionLimit, value -> {
            m_transactionLimit = value;
        });
    }

    public Money getTransactionLimit() {
        return m_transactionLimit;
    }

    public void setPaymentOrRefundWasSuccess(Boolean paymentOrRefundWasSuccess) {
        checkAndSetChangedValue("paymentOrRefundWasSuccess", m_paymentOrRefundWasSuccess, paymentOrRefundWasSuccess, value -> {
            m_paymentOrRefundWasSuccess = value;
        });
    }

    public Boolean getPaymentOrRefundWasSuccess() {
        return m_paymentOrRefundWasSuccess;
    }

    public void setSelectedInvoice(N4RegisterInvoice selectedInvoice) {
        checkAndSetChangedValue("selectedInvoice", m_selectedInvoice, selectedInvoice, value ->
        {
            m_selectedInvoice = value;
        });
    }

    public N4RegisterInvoice getSelectedInvoice() {
        return m_selectedInvoice;
    }

    /**
     * Returns the stored list, not a copy. It is cleared and refilled by each voucher
     * recalculation.
     */
    public DataList<PDORef<SalesVoucher>> getSalesVouchers() {
        return m_salesVouchers;
    }

    /**
     * With the voucher method and a selected voucher, a new list is returned with that voucher
     * first. When selectedFirst is true it holds only that voucher; otherwise all stored vouchers
     * follow, which may list the selected one again. In every other case the stored list itself is
     * returned, so changes to it change this flow.
     */
    public DataList<PDORef<SalesVoucher>> getPaymentSalesVouchers(boolean selectedFirst) {
        if (getSelectedPaymentMethod() == N4PaymentMethodType.VOUCHER) {
            SalesVoucher salesVoucher = this.getSalesVoucher();
            if (salesVoucher != null) {
                DataList<PDORef<SalesVoucher>> ret = new DataList<>();
                ret.push(salesVoucher.getDOReference(false));
                if (!selectedFirst) {
                    ret.pushAll(m_salesVouchers);
                }
                return ret;
            }
        }

        return m_salesVouchers;
    }

    public void setPaymentAccountInfo(PaymentAccountInfo paymentAccountInfo) {
        checkAndSetChangedValue("paymentAccountInfo", m_paymentAccountInfo, paymentAccountInfo, value -> {
            m_paymentAccountInfo = value;
        });
    }

    public PaymentAccountInfo getPaymentAccountInfo() {
        return m_paymentAccountInfo;
    }

    public DataList<PaymentItem> getSelectedPaymentItemOptions() {
        return m_selectedPaymentItemOptions;
    }

    public DataList<N4ReceiptType> getAvailableReceiptOptions() {
        return m_availableReceiptOptions;
    }

    public DataList<N4ReceiptType> getSelectedReceiptOptions() {
        return m_selectedReceiptOptions;
    }

    private Boolean m_formalReceipt;

    public void setFormalReceipt(Boolean formalReceipt) {
        checkAndSetChangedValue("formalReceipt", m_formalReceipt, formalReceipt, value -> {
            m_formalReceipt = value;
        });
    }

    public Boolean getFormalReceipt() {
        return m_formalReceipt;
    }

    private Boolean m_gastroReceipt;

    public void setGastroReceipt(Boolean gastroReceipt) {
        checkAndSetChangedValue("gastroReceipt", m_gastroReceipt, gastroReceipt, value -> {
            m_gastroReceipt = value;
        });
    }

    public Boolean getGastroReceipt() {
        return m_gastroReceipt;
    }

    public void setShowNewInvoiceRecipient(Boolean showNewInvoiceRecipient) {
        checkAndSetChangedValue("showNewInvoiceRecipient", m_showNewInvoiceRecipient, showNewInvoiceRecipient, value -> {
            m_showNewInvoiceRecipient = value;
        });
    }

}
