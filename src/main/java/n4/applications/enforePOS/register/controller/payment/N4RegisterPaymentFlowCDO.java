/*
 * Keeps the state of one register payment or refund flow and drives it through chained promises to
 * recorded commands and printed documents. preSetupPaymentFlow must run first: it stores register
 * data and flow type, loads the default customer, staff member and cash account, selects the
 * invoice and starts persisting the order into persistPromise. updateDueAmounts and the
 * init...PaymentValues methods then derive due, charge and change amounts, and
 * handlePaymentOrRefund branches into payment or refund recording. Receipt EDIs, identifiers
 * filled into small String arrays, optional signing, checkout command queues or the register
 * quarantine, and printing all depend on shared fields such as m_useCommandQueue and
 * m_isCheckoutPossible.
 */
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
import com.n4.framework.metacompany.resources.Resource;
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
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.customerprofile.N4CustomerAccountContent;
import com.n4.framework.ui.customerprofile.address.N4AddressSelectionEditor;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.StringHelper;
import java.util.stream.Collectors;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.metacompany.ledger.AccountPaymentProcessingData;
import com.n4.framework.metacompany.ledger.CashPaymentProcessingData;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentRequestDeviceState;
import com.n4.framework.metacompany.ledger.PaymentRequestResultType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.view.N4GlobalConfig;
import java.util.Calendar;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.PickupSlipEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.ledger.IncomeTransactionHelper;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4OrderPrinting;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import n4.applications.enforePOS.register.controller.N4RegisterHelper;
import com.n4.framework.cdo.metacompany.jobs.AbstractSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.OrderBillingInfo;
import com.n4.framework.util.CompareHelper;
import java.util.function.Function;
import com.n4.framework.cdo.metacompany.jobs.N4CommandQueueCommandsCollector;
import com.n4.framework.model.common.Status;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4MessageDispatcherQueue;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityAPI;
import com.n4.framework.cashRegisterSecurity.rksv.RKSVConverter;
import com.n4.framework.cashRegisterSecurity.rksv.RKSVResponseData;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.rksv.RKSVCashRegisterSecurityEDIFormat;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.SalesVoucherPaymentAccountInfo;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeType;
import com.n4.framework.util.BarcodeUtility;
import n4.applications.enforePOS.register.data.N4ResourceCache;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.datainterchangeformat.common.CouponEDIFormat;
import com.n4.framework.datainterchangeformat.common.LoyaltyProgramEDIFormat;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.SalesVoucherEDIFormat;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.ledger.IncomeTransactionDORef;
import com.n4.framework.metacompany.ledger.PaymentTransactionDORef;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.common.EdibleApplicationError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHandler;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfoWithRetry;
import com.n4.framework.util.I18N;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.cdo.metacompany.jobs.N4ClientAssemblySlipEDIs;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.ledger.LocalPrintData;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import java.util.function.Consumer;
import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.ledger.MoneyTransferDORef;
import com.n4.framework.metacompany.ledger.PaymentRequestCreationOptions;
import com.n4.framework.metacompany.ledger.PaymentRequestTransactionType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.organization.devices.AbstractPaymentTransactionService;
import com.n4.framework.text.DateFormat;


/**
 * Payment-flow state object. As a NotificationCenterDelegate it receives change notifications for
 * the payment request registered in registerForChanges and forwards them to the step controller.
 * Cloning is refused by _createClone, which throws for every clone mode.
 */
public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate {
    private static final long serialVersionUID = -5190531050884531564L;
    /**
     * Tag for the log line mapToPrintEntries writes when an EDI format maps to no known document
     * class.
     */
    private static final String LOG_TAG = N4RegisterPaymentFlowCDO.class.getSimpleName();

    /**
     * Selects the branch taken in most methods; set by preSetupPaymentFlow and compared against
     * the values 1 to 8. For example 6 and 7 switch updateDueAmounts and the init...PaymentValues
     * methods away from the invoice amounts, and 4 and 5 skip most of the setup.
     */
    public int paymentFlowType;
    public N4DonnerTipController donnerTipController;
    public N4AddressCDO entityAddressCDO;
    public OrderCDO orderCDO;
    public N4PaymentInfo paymentInfo;
    public IncomeTransaction incomeTransaction;
    /**
     * Step controller told about payment request changes in handleNotification; set by
     * registerForChanges or registerNotificationController and cleared by
     * unregisterPaymentNotification.
     */
    private N4RegisterOrderPaymentFlowStepController m_paymentNotificationController;
    public PromiseHolder<Void, Object> donnerTipControllerConfirm;
    /**
     * When true, registerForChanges and unregisterForChanges leave the notification center's
     * critical section untouched. The flag is read again at each call, so it needs the same value
     * at both for start and end of the section to pair up.
     */
    public boolean isMyDonner;
    /**
     * Amount used as both total due and due amount when paymentFlowType is 6; updateDueAmounts
     * also clears refund in that case.
     */
    public Money amountForChangePayment;
    /**
     * Chooses persistRefund over persistPayment in handlePaymentOrRefund. updateDueAmounts sets it
     * from the invoice type or the sign of the due amount, and createPaymentTransaction marks the
     * terminal request as a refund from it.
     */
    public boolean refund;
    /**
     * True when the refund is booked against an income transaction: isFinalPayment then returns
     * false, refundProcess records the refund directly instead of through persistPromise, and
     * getBusinessClassTypes picks credit-memo documents.
     */
    public boolean refundIncomeTransaction;
    public boolean refreshIncomeTransaction;
    public boolean entityEditorConfirmed;
    private BankAccount m_bankAccount;
    private EntityRef m_entity;
    /**
     * Entity of the order or invoice last passed to updateEntity, stored even when its contact was
     * rejected. It is the fallback in getPaymentEntity, decides requiresFormalInvoice, and is the
     * source for fetching the alternative payer.
     */
    private EntityRef m_orderOrInvoiceEntity;
    private ContactBase m_customer;
    /**
     * Loaded in preSetupPaymentFlow. Contacts with the same target URI count as no customer in
     * updateCustomerContact and isDefaultCustomer, and it supplies the payment entity when none
     * was chosen.
     */
    public ContactBase defaultCustomer;
    /**
     * Current staff contact loaded by checkCashAccount; its reference is written into every income
     * transaction and recorded payment built here, and its staff role can supply the cash account.
     */
    public IndividualContact staffMember;
    /**
     * Receipt destinations. handlePaymentChanges sets or clears them from the terminal's result,
     * and they are reset to null after a payment or refund completes or after the documents were
     * sent.
     */
    public Email email;
    public Phone phone;
    private OrderAddress m_invoiceAddress;
    /**
     * Loaded in preSetupPaymentFlow; its mergeItemsOnInvoice flag decides whether line items are
     * merged when an income transaction and its receipt are built.
     */
    private OrderSingleton m_orderSingleton;
    private Money m_requestedChange;

    private N4RegisterInvoice m_selectedInvoice;
    private Money m_totalInvoiceAmount;
    /**
     * Amount to be paid in this step. After updateDueAmounts it equals m_totalDueAmount, and
     * isPartialPayment reports a partial payment as soon as the two differ.
     */
    private Money m_dueAmount;
    private Money m_totalDueAmount;
    private Money m_vouchersAmount;
    /**
     * Tip added on top of the due amount in persistPayment. The init...PaymentValues methods clear
     * it outside flow types 6 and 7, and updatePaymentAmounts overwrites it from the terminal for
     * the PAYPAD and DONNER methods.
     */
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
    /**
     * Null until a payment or refund is recorded, then TRUE; set by the record callbacks, the
     * result handlers and persistRefund.
     */
    private Boolean m_paymentOrRefundWasSuccess;
    private PaymentAccountInfo m_paymentAccountInfo;

    /**
     * Both receipt option lists are final and handed out live by their getters; observingChanged
     * registers them under their property names.
     */
    private final DataList<N4ReceiptType> m_availableReceiptOptions = new DataList<N4ReceiptType>();
    private final DataList<N4ReceiptType> m_selectedReceiptOptions = new DataList<N4ReceiptType>();
    /**
     * Assembly and pickup slip print entries prepared ahead of the checkout by
     * prepareIndependentlyPrintOutsPromise. handleSuccessForGeneratedPrinterEntries prints them
     * together with the receipt entries and clears the list only after a successful printout;
     * dispose cleans up entries still held.
     */
    private List<N4PrintingHelperPrinterEntries> m_independentlyPrintOuts;
    /**
     * Print jobs returned by the record commands for direct printing;
     * startDirectPrintingWithErrorHandling prints them when the list is non-empty.
     */
    public List<PrintJob> directPrintablePrintJobs;
    /**
     * Whether a receipt should be printed. Here only handlePaymentChanges assigns it, and only
     * true; it feeds every PrintingFlags built in this class together with the formal-receipt and
     * delivery-note flags.
     */
    public boolean print;
    /**
     * When true one merchant copy of the payment receipt is added. The receipt builders reset it
     * to false once they have handled the copy, so only the first receipt built in a flow gets it.
     */
    public boolean merchantReceiptReqired;
    public boolean payDonnerPaymentSuccessful;
    /**
     * Set by handlePaymentChanges once the terminal reports an authorized or referral result;
     * cancelPaymentRequest uses it to decide whether a cancellation receipt is printed and resets
     * it after a successful cancel.
     */
    public boolean payTerminalPaymentSuccessful;
    public boolean payTerminalRefundSuccessful;
    public boolean paypadRefundSuccessful;
    public boolean cashDrawerWasOpen;
    public boolean cashGuardPaymentSuccessful;

    public Device2 device;
    public ServiceLocation serviceLocation;
    public N4RegisterData registerData;
    /**
     * Cash account for cash payments and refunds, resolved by checkCashAccount from the staff
     * role, the cash register service or the service location default, in that order.
     */
    public PDORef<CashAccount> cashAccountRef;
    /**
     * Device account written into orders, income transactions and refund commands;
     * preSetupPaymentFlow takes it from the application data.
     */
    public PDORef<DeviceAccount> deviceAccountRef;

    /**
     * Terminal payment request in progress. It is dropped when cancelled, deleted, refunded or
     * once a payment is recorded, and its number, when present, is reused as the payment receipt
     * identifier.
     */
    public PaymentTransaction paymentRequest;
    /**
     * Read only by cancelPaymentRequest: dontDeletePaymentRequest is tested first and just drops
     * the reference, deletePaymentRequest deletes the request object, and with neither flag the
     * request is cancelled through a command.
     */
    public boolean deletePaymentRequest;
    public boolean dontDeletePaymentRequest;
    /**
     * References to the recorded payment and refund transactions; handleReceiptPrinting sends
     * their payment receipts when they are PaymentTransactionDORef instances.
     */
    public PDORef<? extends Transaction> paymentTransaction;
    public PDORef<? extends Transaction> paymentRefundTransaction;
    /**
     * Earlier payment that handlePersistZVTRefund builds its refund command from.
     */
    public PaymentTransaction paymentTransactionToRefund;
    /**
     * Refund command kept for later when handlePersistZVTRefund runs with waitForSuccess false.
     * createPaymentTransaction executes it before creating the next request, and
     * recordPaymentOrDueDate clears it after recording.
     */
    public PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand;
    /**
     * Income transactions filled by the escrow supplier split; handleReceiptPrinting prints or
     * sends each one separately.
     */
    DataList<PDORef<IncomeTransaction>> additionalIncomeTransactions;

    /**
     * Whether checkout runs through a server command queue. preSetupPaymentFlow starts it as the
     * inverse of the reservation flag; flow types 2, 6 and 7, partial or continuous payments,
     * disabled interaction validation, custom assembly workflows and impossible checkouts switch
     * it off.
     */
    private boolean m_useCommandQueue;
    /**
     * When true, paths that would otherwise defer the payment into the register quarantine record
     * it directly in the chain instead.
     */
    private boolean m_dontUseQuarantine;
    /**
     * Registration identifiers of the not-fully-paid command queue watch and the payment request
     * watch; the registrationIdentifierChanged callbacks keep them current when the notification
     * center renames a registration.
     */
    private String m_commandQueueChangeNotificationIdentifier;
    private String m_paymentChangeNotificationIdentifier;
    /**
     * Delegate created by registerForNotFullyPaidChanges and kept until
     * deregisterForNotFullyPaidChanges; its presence tells deregistration that a critical section
     * has to be ended.
     */
    private NotificationCenterDelegate m_notFullyPaidNotificationDelegte;

    /**
     * Gift card resource and identifier used when a refund is paid out onto a gift card;
     * getRefundGiftCard is dereferenced on those paths.
     */
    private QuantityBasedResource m_refundGiftCard;
    private String m_refundGiftCardID;

    /**
     * Derives charge amount and requested change from the cash handed over. With 50.00 given and
     * 20.00 due the charge is 20.00 and the change 30.00; in flow type 7 the tip, or amount when
     * no tip is set, is charged instead. A null given amount is stored and nothing else changes.
     */
    public void initCashPaymentValues(Money givenAmount, Money amount) {
        setGivenAmount(givenAmount);
        if (givenAmount != null) {
            // A tip from earlier steps is dropped unless the flow is type 6 or 7, where the tip is
            // part of what is being paid.
            if (this.paymentFlowType != 7 && this.paymentFlowType != 6) {
                setTip(null);
            }
            // Falls back to the passed amount while updateDueAmounts has produced no due amount.
            Money dueAmount = getDueAmount();

            if (dueAmount == null) {
                dueAmount = amount;
            }

            if (this.paymentFlowType == 7) {
                Money tip = getTip();
                if (tip == null) {
                    tip = amount;
                }
                setChargeAmount(tip);


                // The change is not clamped: 15.00 given against 20.00 charged yields -5.00 as
                // requested change.
                Money change = givenAmount.subtract(tip);
                setRequestedChange(change);
            } else {
                setChargeAmount(dueAmount);

                Money change = givenAmount.subtract(dueAmount);
                setRequestedChange(change);
            }
        }
    }

    /**
     * Sets the charge for non-cash methods to the due amount, or the passed amount when none is
     * known, after the same tip reset as initCashPaymentValues.
     */
    public void initOtherPaymentValues(Money amount) {
        if (this.paymentFlowType != 7 && this.paymentFlowType != 6) {
            setTip(null);
        }

        Money dueAmount = getDueAmount();
        setChargeAmount(dueAmount != null ? dueAmount : amount);
    }

    /**
     * Distinct sales voucher references behind the applicable voucher adjustments; rebuilt under
     * its own monitor by calculateSalesVoucherAmountsAndUpdateSalesVouchers and passed to the
     * income transaction commands.
     */
    private DataList<PDORef<SalesVoucher>> m_salesVouchers = new DataList<>();
    /**
     * Adjustments matching m_salesVouchers, handed to generateIncomeTransactionReceipt as the gift
     * card references of the receipt.
     */
    private DataList<SalesVoucherAdjustment> m_salesVoucherAdjustments = new DataList<>();
    /**
     * Voucher adjustments already loaded for the selected invoice; reused by
     * updateVouchersAndPrices when reevaluate is false.
     */
    public DataList<SalesVoucherAdjustment> applicableSalesVouchers;
    /**
     * Rewards earned by the last invoice reevaluation; their count and order must match the REWARD
     * identifiers requested in createIdentifierList4IncomeTransaction, since both lists are walked
     * with the same index.
     */
    public DataList<PromotionReward> earnedRewards;
    public DataList<LoyaltyProgramAdjustment> lpadjustments;
    public boolean reevaluate;
    private Boolean m_showNewInvoiceRecipient;
    private boolean m_isReservationCheckout;
    public boolean isPayPadRefundPossible;
    public boolean isPaymantGatewayRefundPossible;
    public boolean isZVTRefundPossible;
    /**
     * Set from the sales channel's issueFormalInvoicesOnly setting in preSetupPaymentFlow; when
     * true, requiresFormalInvoice answers true for flow types outside 3 to 7.
     */
    private boolean m_salesChannelRequiresFormalReceipt;
    /**
     * Taken from the cash register service or, when that holds no value, from the order
     * singleton's register configuration; flow type 3 leaves it untouched.
     */
    public boolean receiptIsRequired;
    public Bitmap qrCodeForCustomerDisplay;
    public boolean payCashDone;
    public boolean hasCashTipStep;

    public DataList<PaymentItem> m_selectedPaymentItemOptions = new DataList<>();

    /**
     * Change-payment inputs; invoicesUsedForChangePayment is passed into both income transaction
     * record commands of recordPaymentOrDueDate.
     */
    public DataList<PaymentItem> multiPaymentsForChangePayments = new DataList<>();
    public DataList<PDORef<IncomeTransaction>> invoicesUsedForChangePayment = new DataList<>();

    public void setIsReservationCheckout(boolean v) {
        this.m_isReservationCheckout = v;
    }

    /**
     * Resolves with client-built assembly slip data, sorted by order reference, or null when there
     * are none. The field itself stays null when prepareIndependentlyPrintOutsPromise did not run,
     * which callers treat as no slips.
     */
    private Promise<List<AssemblySlipData>, ?> m_clientGeneratedAssemblySlipsPromise;

    /**
     * Completes once the independent slip print entries are prepared; the checkout steps wait for
     * it before printing so those entries are in m_independentlyPrintOuts by then.
     */
    private Promise<Void, ?> m_prepareIndependentlyPrintOutsPromise;
    /**
     * Completes once the order has been persisted, or at once for income transaction flows;
     * payment and refund recording chain on it.
     */
    public Promise<OrderCDO, ?> persistPromise;

    /**
     * Starts true in preSetupPaymentFlow. checkOnCheckoutPossible and onOrderPreparedForPayment
     * turn it false on a gastro register when a line item is not ready; it then steers quarantine,
     * due-date identifiers and partial receipts.
     */
    private boolean m_isCheckoutPossible;
    /**
     * Set in onOrderPreparedForPayment; when true no checkout queue is created, the order is not
     * persisted and the checkout status is only set locally.
     */
    private boolean m_isInOfflineState;
    private SalesVoucher m_salesVoucher;

    public N4PaymentInfo refundPaymentInfoForChangePayment;
    public Money refundTipAmountForChangePayment;
    public Money refundAmountForChangePayment;
    /**
     * True when the income transaction references a delivery-note invoice; receipts, document
     * classes and print flags then use delivery-note documents.
     */
    public boolean deliveryNoteInvoice;
    public Payment paymentToRefund;

    private BankAccountInfo m_customerBankAccount;

    private Date m_valueDate;

    private DataList<BankAccountInfo> m_availableCustomerBankAccounts = new DataList<>();

    /**
     * Orders known to the flow keyed by ID; a later order with the same ID replaces the earlier
     * entry.
     */
    public Map<String, Order> loadedOrders = new HashMap<>(8);

    /**
     * Makes the order the flow's order and registers its persistable object under its ID.
     */
    public void initWithOrder(OrderCDO other) {
        this.orderCDO = other;
        Order order = other.getPdo();
        this.loadedOrders.put(order.getID(), order);
    }

    /**
     * Null is accepted and adds nothing.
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
     * Recomputes the vouchers amount, only for flow type 1; any other flow resolves with null and
     * so stores a null vouchers amount. An invoice with an income transaction takes vouchers from
     * a reevaluation or the cached list; otherwise the invoice's order, or the flow's order
     * without an invoice, is used, and only when the customer selected vouchers on it.
     */
    public Promise<Void, ?> updateVouchersAndPrices() {
        Promise promise = Promise.when(null);

        OrderCDO orderCDO = null;

        if (this.paymentFlowType == 1) {
            if (m_selectedInvoice != null) {
                IncomeTransaction it = m_selectedInvoice.getIncomeTransaction();
                if (it != null) {

                    if (this.reevaluate) {
                        // A reevaluation also refreshes earnedRewards, which the income
                        // transaction receipt later pairs with generated reward identifiers.
                        promise = CommandExecutor.executeCommand(it.getReevaluateCommand()).then((data) -> {
                            InvoiceEvaluationResult result = data.primaryResult;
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

            // orderCDO is still null on the income transaction path, so this check only overrides
            // the result for order-based invoices.
            if (orderCDO != null && orderCDO.getPdo().getUserSelectedSalesVouchers().size() > 0) {
                promise = Promise.when(calculateSalesVoucherAmountsAndUpdateSalesVouchers(orderCDO.getPdo().getApplicableSalesVouchers()));
            }
        }
        // Whatever value the chosen branch produced, including null, becomes the vouchers amount.
        return promise.then((Promise.SuccessHandler<Money>) value -> {
            setVouchersAmount(value);
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Rebuilds m_salesVouchers and m_salesVoucherAdjustments from the adjustments and returns the
     * sum of their used amounts, or null when there are none. Adjustments using 5.00 and 7.50 give
     * 12.50, and addUnique keeps a single reference when two adjustments use the same voucher.
     */
    private Money calculateSalesVoucherAmountsAndUpdateSalesVouchers(DataList<SalesVoucherAdjustment> applicableSalesVouchers) {
        DataList<PDORef<SalesVoucher>> salesVouchers = this.getSalesVouchers();

        // Clearing and refilling happen in one block on the list's monitor, so code that locks the
        // same list never sees it half built.
        synchronized (salesVouchers) {
            salesVouchers.clear();
            m_salesVoucherAdjustments.clear();

            Money totalVoucherMoney = null;

            if (applicableSalesVouchers != null) {
                m_salesVoucherAdjustments.pushAll(applicableSalesVouchers);

                for (SalesVoucherAdjustment adjustment : applicableSalesVouchers) {
                    salesVouchers.addUnique(adjustment.getSalesVoucher());
                    Money usedAmount = adjustment.getUsedAmount();
                    totalVoucherMoney = Money.addTo(usedAmount, totalVoucherMoney);
                }
            }

            return totalVoucherMoney;
        }
    }

    /**
     * Derives total and current due amounts and the refund flag. An invoice due 30.00 with 12.50
     * of vouchers gives 17.50, vouchers of 40.00 clamp it to zero, and a due amount of -15.00
     * becomes a refund of 15.00 with vouchers ignored.
     */
    public void updateDueAmounts() {
        if (this.paymentFlowType == 6) {
            Money amountForChangePayment = this.amountForChangePayment;
            setTotalDueAmount(amountForChangePayment);
            setDueAmount(amountForChangePayment);
            this.refund = false;
        } else if (this.paymentFlowType == 7) {
            // Flow type 7 has nothing due beyond the tip, so both amounts are zero in the tip's
            // currency.
            setTotalDueAmount(Money.zero(getTip()));
            setDueAmount(Money.zero(getTip()));
        } else {
            // Without a selected invoice the amounts from an earlier call stay in place.
            if (m_selectedInvoice == null) {
                return;
            }

            // A debit income transaction or a negative due amount makes this a refund
            Money invoiceAmount = m_selectedInvoice.getTotalAmount();
            Money dueAmount = m_selectedInvoice.getDueAmount();
            boolean refund = false;
            IncomeTransaction incomeTransaction = m_selectedInvoice.getIncomeTransaction();
            // A debit income transaction is a refund even with a positive due amount, and that
            // amount is kept as it is.
            if (incomeTransaction != null && incomeTransaction.getType() == IncomeTransactionType.INCOME_DEBIT) {
                refund = true;
                this.refundIncomeTransaction = true;
            }

            if (!refund && dueAmount.isNegative()) {
                refund = true;
                dueAmount = dueAmount.negate();
                // refundIncomeTransaction is only assigned in these refund branches; a non-refund
                // invoice leaves its earlier value.
                this.refundIncomeTransaction = incomeTransaction != null;
            }
            setTotalInvoiceAmount(invoiceAmount);

            // If this is not a refund and something is left to pay,
            // the vouchers fully or partially cover the outstanding amount
            if (!refund && !dueAmount.isZero()) {
                Money fullVoucherMoney = this.getVouchersAmount();
                if (fullVoucherMoney != null) {
                    // Vouchers worth more than the due amount never make it negative; the surplus
                    // is simply not used.
                    if (dueAmount.lessThan(fullVoucherMoney)) {
                        dueAmount = Money.zero(dueAmount);
                    } else {
                        dueAmount = Money.subtractFrom(fullVoucherMoney, dueAmount);
                    }
                }
            }

            // Both amounts are set equal, so right after this call isPartialPayment is false.
            setTotalDueAmount(dueAmount);
            setDueAmount(dueAmount);
            this.refund = refund;
        }
    }

    /**
     * True when the selected invoice's income transaction still has a non-zero due amount across
     * its related invoices; order-only invoices answer false.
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
     * A refund booked against an income transaction is never final; otherwise final means not
     * partial.
     */
    public boolean isFinalPayment() {

        if (this.refund && this.refundIncomeTransaction) {
            return false;
        }

        boolean isFinalPayment = !isPartialPayment();

        return isFinalPayment;
    }

    /**
     * Partial when the due amount was changed away from the total due, for example a due amount of
     * 10.00 against a total of 25.00.
     */
    public boolean isPartialPayment() {
        Money dueAmount = getDueAmount();
        Money totalDueAmount = getTotalDueAmount();
        return !dueAmount.equals(totalDueAmount);
    }

    // Partial payments go without the command queue and without quarantine
    void useContinousPartialPayment() {
        // Both flags are read later by paymentProcess and buildCheckoutPromise when choosing
        // between checkout queue, quarantine and direct recording.
        m_useCommandQueue = false;
        m_dontUseQuarantine = true;
    }

    /**
     * Stores the value through the inherited checkAndSetChangedValue with the property name, old
     * and new value and a lambda that assigns the field; every setter below follows this pattern
     * under its own property name.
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

    /**
     * A due amount set below the total due makes this step a partial payment; persistPayment adds
     * the tip to this value.
     */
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

    /**
     * Charge amount for the chosen method; filled by the init...PaymentValues methods.
     */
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

    /**
     * Only stores the invoice; updateSelectedInvoice does the entity and voucher follow-up work.
     */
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
     * Returns the live list, which also serves as the lock while it is rebuilt.
     */
    public DataList<PDORef<SalesVoucher>> getSalesVouchers() {
        return m_salesVouchers;
    }

    /**
     * For the VOUCHER method with a scanned voucher, returns a new list starting with that
     * voucher: with selectedFirst true only [V1], otherwise [V1] followed by the applicable
     * vouchers, e.g. [V1, V2, V3]. Every other case returns the live applicable list.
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

    /**
     * Formal receipt choice; it decides print flags, the income transaction's formal invoice flag
     * and, with the feature preview, the fiscal mode in paymentProcessCallback.
     */
    private Boolean m_formalReceipt;

    public void setFormalReceipt(Boolean formalReceipt) {
        checkAndSetChangedValue("formalReceipt", m_formalReceipt, formalReceipt, value -> {
            m_formalReceipt = value;
        });
    }

    public Boolean getFormalReceipt() {
        return m_formalReceipt;
    }

    /**
     * Entertainment expense receipt choice, copied into income transactions and receipt EDIs.
     */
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

	public Boolean getShowNewInvoiceRecipient() { return m_showNewInvoiceRecipient; }

	/**
	 * Value date of a bank transfer; persistPayment only reads it while the property has no
	 * default state.
	 */
	public void setValueDate(final Date valueDate)
	{
		checkAndSetChangedValue("valueDate",
		                        this.m_valueDate,
		                        valueDate,
		                        (v) -> this.m_valueDate = v);
	} // setValueDate

	public Date getValueDate() { return this.m_valueDate; }

	/**
	 * Target account for bank transfers; persistPayment dereferences it for the BANK_TRANSFER
	 * method.
	 */
	public void setBankAccount(final BankAccount bankAccount)
	{

		checkAndSetChangedValue("bankAccount",
		                        this.m_bankAccount,
		                        bankAccount,
		                        (v) -> this.m_bankAccount = v);
	} // setBankAccount

	public BankAccount getBankAccount() { return this.m_bankAccount; }

	public void setCustomerBankAccount(final BankAccountInfo customerBankAccount)
	{
		checkAndSetChangedValue("customerBankAccount",
		                        this.m_customerBankAccount,
		                        customerBankAccount,
		                        (v) -> this.m_customerBankAccount = v);

	} // setCustomerBankAccount

	public BankAccountInfo getCustomerBankAccount() { return this.m_customerBankAccount; }

	public DataList<BankAccountInfo> getAvailableCustomerBankAccounts() { return this.m_availableCustomerBankAccounts; }

	/**
	 * Voucher scanned for the VOUCHER method; used by getPaymentSalesVouchers and passed into the
	 * payment commands.
	 */
	public void setSalesVoucher(final SalesVoucher salesVoucher)
	{
		checkAndSetChangedValue("salesVoucher",
		                        this.m_salesVoucher,
		                        salesVoucher,
		                        (v) -> this.m_salesVoucher = v);

	} // void setSalesVoucher(final SalesVoucher salesVoucher)

	public SalesVoucher getSalesVoucher() { return this.m_salesVoucher; }

	/**
	 * Normally set through updateCustomerContact, which filters out internal, default and
	 * placeholder contacts first.
	 */
	public void setCustomer(final ContactBase c)
	{
		checkAndSetChangedValue("customer",
		                        this.m_customer,
		                        c,
		                        (v) -> this.m_customer = v);

	} // setCustomer

	public ContactBase getCustomer() { return this.m_customer; }

	/**
	 * Entity chosen for the payment; updateEntity keeps it only when its contact passed
	 * updateCustomerContact.
	 */
	public void setEntity(final EntityRef e)
	{
		checkAndSetChangedValue("entity",
		                        this.m_entity,
		                        e,
		                        (v) -> this.m_entity = v);

	} // setEntity

	public EntityRef getEntity() { return this.m_entity; }

	/**
	 * Invoice address written into income transactions and receipt EDIs; initInvoiceAddressCDO and
	 * updateSelectedInvoice can fill it.
	 */
	public void setInvoiceAddress(final OrderAddress a)
	{
		checkAndSetChangedValue("invoiceAddress",
		                        this.m_invoiceAddress,
		                        a,
		                        (v) -> this.m_invoiceAddress = v);

	} // setInvoiceAddress

	public OrderAddress getInvoiceAddress() { return this.m_invoiceAddress; }

	/**
	 * Gift card resource refunds are paid onto; its canTrackUniqueItems flag decides whether a
	 * voucher number has to be generated.
	 */
	public void setRefundGiftCard(final QuantityBasedResource qbr)
	{
		checkAndSetChangedValue("refundGiftCard",
		                        this.m_refundGiftCard,
		                        qbr,
		                        (v) -> this.m_refundGiftCard = v);
	} // setRefundGiftCard

	public QuantityBasedResource getRefundGiftCard() { return this.m_refundGiftCard; }

	public void setRefundGiftCardID(final String giftCardID)
	{
		checkAndSetChangedValue("refundGiftCardID",
		                        this.m_refundGiftCardID,
		                        giftCardID,
		                        (v) -> this.m_refundGiftCardID = v);
	} // setRefundGiftCardID

	public String getRefundGiftCardID() { return this.m_refundGiftCardID; }

	public OrderSingleton getOrderSingleton() { return this.m_orderSingleton; }

	/**
	 * A missing entity counts as the default customer; otherwise its contact reference is
	 * compared.
	 */
	public boolean isDefaultCustomer(final EntityRef entityRef)
	{
		if (entityRef == null) { return true; }

		return this.isDefaultCustomer(ContactsHelper.getContactRef(entityRef));
	} // isDefaultCustomer

	/**
	 * Compares target URI strings, so separately loaded references to the same contact still
	 * match.
	 */
	public boolean isDefaultCustomer(final PDORef<? extends ContactBase> contactRef)
	{
		if (contactRef == null) { return true; }

		if (StringHelper.equals(contactRef.getTargetURI()
		                                  .toString(),
		                        this.defaultCustomer.getTargetURI()
		                                            .toString())) { return true; }

		return false;
	} // isDefaultCustomer

	/**
	 * Same reference or both null gives true, exactly one null gives false. When either side
	 * yields no contact reference the entities count as the same customer; otherwise the contacts'
	 * target URIs are compared.
	 */
	public static boolean isSameCustomer(final EntityRef leftEntity,
	                                     final EntityRef rightEntity)
	{
		if (leftEntity == rightEntity) { return true; }
		if (leftEntity == null) { return false; }
		if (rightEntity == null) { return false; }

		final PDORef<? extends ContactBase> leftContactRef = ContactsHelper.getContactRef(leftEntity);
		if (leftContactRef == null) return true;
		final PDORef<? extends ContactBase> rightContactRef = ContactsHelper.getContactRef(rightEntity);
		if (rightContactRef == null) return true;
		if (StringHelper.equals(leftContactRef.getTargetURI()
		                                      .toString(),
		                        rightContactRef.getTargetURI()
		                                       .toString())) { return true; }

		return false;
	} // isSameCustomer

	/**
	 * Entity to record the payment for: the explicitly chosen entity, else a clone of the order or
	 * invoice entity, else one built from the default customer.
	 */
	private EntityRef getPaymentEntity()
	{
		final EntityRef entity = this.getEntity();
		if (entity != null) { return entity; }

		// Cloned, so the caller gets its own object instead of the stored one.
		if (this.m_orderOrInvoiceEntity != null) { return (EntityRef) this.m_orderOrInvoiceEntity.cloneObject(); }

		return ContactsHelper.getEntityRefFromContactBase(this.defaultCustomer, null, null, false);
	} // getPaymentEntity

	/**
	 * Stores the contact as customer and returns true, unless it is null, internal, the default
	 * customer, or an active customer whose role names a placeholder customer; those clear the
	 * customer and return false.
	 */
	public boolean updateCustomerContact(final ContactBase contact)
	{
		if (contact == null || Boolean.TRUE.equals(contact.getIsInternal()) ||
		    this.defaultCustomer.getTargetURI().toString().equals(contact.getTargetURI().toString()) ||
		    (contact.getCustomerRole() != null && contact.getCustomerRole().getPlaceholderCustomer() != null &&
		     Boolean.TRUE.equals(contact.getCustomerRole().getIsActiveCustomer())))
		{
			this.setCustomer(null);
			return false;
		} else
		{
			this.setCustomer(contact);
			return true;
		}

	} // updateCustomerContact

	/**
	 * Customer deposit balance, or null without customer or customer role.
	 */
	public Money getCustomerAccountBalance()
	{
		final ContactBase customer = this.getCustomer();
		if (customer == null) { return null; }

		final CustomerRole role = customer.getCustomerRole();
		if (role == null) { return null; }

		return role.getCustomerDepositBalance();
	} // getCustomerAccountBalance

	public Money getCustomerCreditLimit()
	{
		return N4CustomerAccountContent.getCustomerCreditLimit(this.getCustomer(),
		                                                       this.getDefaultCreditLimit(),
		                                                       this.getCustomersAreEligibleForPayLater());
	} // getCustomerCreditLimit

	/**
	 * Amount the customer already owes; when nothing is recorded but a credit limit exists it
	 * returns zero in the limit's currency, and null otherwise.
	 */
	public Money getCustomerUsedCreditLimit()
	{
		final ContactBase customer = this.getCustomer();
		if (customer == null) { return null; }

		final CustomerRole role = customer.getCustomerRole();
		if (role == null) { return null; }

		Money result            = role.getAmountDue();
		if (result == null)
		{
			final Money creditLimit = role.getCreditLimit();
			if (creditLimit != null) { result = Money.zero(creditLimit); }
		}

		return result;
	} // getCustomerUsedCreditLimit

	/**
	 * Credit limit minus amount due: a 500.00 limit with 120.00 due leaves 380.00. With no or zero
	 * amount due the full limit comes back; null without customer, role or limit.
	 */
	public Money getCustomerAvailableCreditLimit()
	{
		final ContactBase customer = this.getCustomer();
		if (customer == null) { return null; }

		final CustomerRole role = customer.getCustomerRole();
		if (role == null) { return null; }

		final Money creditLimit = this.getCustomerCreditLimit();
		if (creditLimit == null) { return null; }

		final Money amountDue   = role.getAmountDue();
		if (Money.isNotZero(amountDue)) { return Money.subtractFrom(amountDue, creditLimit); }

		return creditLimit;
	} // getCustomerAvailableCreditLimit

	public StatusLevel getCustomerCreditLimitStatusLevel()
	{
		return N4CustomerAccountContent.getCreditLimitStatusLevel(this.getCustomerAvailableCreditLimit(),
		                                                          this.getCustomerCreditLimit()
		                                                         );
	} // getCustomerCreditLimitStatusLevel

	/**
	 * Adopts an order or invoice entity. Null clears customer and entity at once. Otherwise the
	 * address data is fetched, the entity is remembered as order or invoice entity in any case,
	 * the organization contact is preferred over the individual one, and entity and address object
	 * are kept only when that contact passes updateCustomerContact.
	 */
	private Promise<Void, ?> updateEntity(final EntityRef entity)
	{
		if (entity == null)
		{
			this.updateCustomerContact(null);
			this.setEntity(null);
			return Promise.when(null);
		}

		return N4AddressCDO.fetchFromEntityRef(entity).then(addressCDO ->
				{
					this.m_orderOrInvoiceEntity = entity;
					final ContactBase organizationContact = addressCDO.getOrganizationContact();
					final ContactBase cb        = organizationContact == null ?
					                              addressCDO.getContact() : organizationContact;
					if (this.updateCustomerContact(cb))
					{
						this.entityAddressCDO = addressCDO;
						this.setEntity(entity);
					} else { this.setEntity(null); }

					return null;
				},
				            Promise.emptyFailureHandler()
				           );
	} // updateEntity

	boolean requiresFormalInvoice()
	{
		// flow types 3 to 7 never require a formal invoice
		if (this.paymentFlowType == 3 ||
		    this.paymentFlowType == 4 ||
		    this.paymentFlowType == 5 ||
		    this.paymentFlowType == 6 ||
		    this.paymentFlowType == 7)
		{
			return false;
		} // if

		// A sales channel that issues formal invoices only answers before the customer setting is
		// looked at.
		if (m_salesChannelRequiresFormalReceipt) { return true; }

		// The contact comes from whichever entity reference type is stored; any other type leaves
		// it null and the answer false.
		final ContactBase contact = this.m_orderOrInvoiceEntity instanceof IndividualEntityRef ?
		                            (ContactBase) ((IndividualEntityRef) this.m_orderOrInvoiceEntity).getIndividualContact().getObject()
				: this.m_orderOrInvoiceEntity instanceof OrganizationalEntityRef ?
				  (ContactBase) ((OrganizationalEntityRef) this.m_orderOrInvoiceEntity).getOrganizationContact().getObject()
				: null;

		final CustomerRole role    = contact == null ? null : contact.getCustomerRole();

		return role != null && Boolean.TRUE.equals(role.getIsActiveCustomer()) &&
		       Boolean.TRUE.equals(role.getRequiresFormalInvoice());
	} // requiresFormalInvoice

	/**
	 * Returns an address editor object: a new one with an invoice-use address when no entity
	 * address is known, otherwise a clone of the stored one after refreshing the entity data. For
	 * PAY_LATER without an invoice address the contact's default invoice address is stored first.
	 */
	public N4AddressCDO initInvoiceAddressCDO()
	{
		if (this.entityAddressCDO == null)
		{
			final Address a = new Address();
			a.setUseTypes(new DataEnumSet<>(AddressUseFor.INVOICES));
			return new N4AddressCDO(null, null, a);
		} else
		{
			ContactsHelper.updateEntityRefDataFromContact(this.getEntity(),
			                                              this.entityAddressCDO.getIndividualContact(),
			                                              this.entityAddressCDO.getOrganizationContact(),
			                                              false);

			if (this.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER && this.getInvoiceAddress() == null)
			{
				final OrderAddress defaultAddress = N4AddressSelectionEditor.getDefaultAddress(this.entityAddressCDO.getIndividualContact(),
				                                                                               this.entityAddressCDO.getProfessionalIdentity(),
				                                                                               this.entityAddressCDO.getOrganizationContact(),
				                                                                               AddressUseFor.INVOICES,
				                                                                               this.m_customer,
				                                                                               false
				                                                                              );
				if (defaultAddress != null) { this.setInvoiceAddress(defaultAddress); }
			} // if

			// A clone is returned, so edits made on it leave entityAddressCDO unchanged.
			return (N4AddressCDO) this.entityAddressCDO.cloneObject();
		} // else
	} // initInvoiceAddressCDO

	/**
	 * For an invoice with an income transaction, builds an entity from its entity and
	 * representative, adopts its invoice address and updates the entity; otherwise uses the
	 * order's entity. Vouchers and prices are recomputed afterwards, but due amounts are not, so
	 * updateDueAmounts still has to run.
	 */
	private Promise<Void, ?> updateSelectedInvoice(final N4RegisterInvoice invoice)
	{
		final IncomeTransaction invoiceIncomeTransaction = invoice.getIncomeTransaction();

		return (invoiceIncomeTransaction != null ? ContactsHelper.createEntityRef(invoiceIncomeTransaction.getEntity(),
		                                                                          invoiceIncomeTransaction.getRepresentative(),
		                                                                          false
		                                                                         ).then((EntityRef entity) ->
				                                                                                {
					                                                                                final OrderAddress oldInvoiceAddress = invoiceIncomeTransaction.getInvoiceAddress();
					                                                                                if (oldInvoiceAddress != null) { this.setInvoiceAddress(oldInvoiceAddress); }
					                                                                                return this.updateEntity(entity);
				                                                                                },
				                                                                                Promise.emptyFailureHandler()
			)
		                                            : this.updateEntity(invoice.getOrderCDO().getPdo().getEntity()))

				.then(ignore -> this.updateVouchersAndPrices(),
					 Promise.emptyFailureHandler()
				);
	} // updateSelectedInvoice

	/**
	 * Gets rid of the pending payment request. Deleted or cancelled requests and
	 * dontDeletePaymentRequest just drop the reference, deletePaymentRequest deletes the object,
	 * and otherwise the request is cancelled by command, with a cancellation receipt printed first
	 * when the terminal had already reported success.
	 */
	public Promise<Void, ?> cancelPaymentRequest(final ActionBase action)
	{
		// Copied to a local because the field is cleared inside the callbacks.
		final PaymentTransaction pr = this.paymentRequest;
		if (pr == null) { return Promise.when(null); }

		// Notifications are stopped before any command runs, so the cancellation itself does not
		// reach the step controller.
		return this.unregisterPaymentNotification().then((Void v) ->
				{
					if (pr.getObjectState() == ObjectState.DELETED)
					{
						this.paymentRequest = null;
						return null;
					} else if (StatusHelper.toStatusType(pr.getStatus()) == TransactionProcessingStatusType.CANCELLED)
					{
						this.paymentRequest = null;
						return null;
					} else if (this.dontDeletePaymentRequest)
					{
						this.paymentRequest = null;
						return null;
					} else if (this.deletePaymentRequest)
					{
						// A failed delete is turned into success, in which case paymentRequest
						// stays set.
						return CommandExecutor.executeCommand(pr.getDeleteObjectCommand()).then((v2) ->
								{
									this.paymentRequest = null;
									return null;
								},
								                      (v2) -> Promise.when(null)
								                     );
					} else
					{
						// Print flags, and with them a printer, exist only after a successful
						// terminal payment; otherwise the request is cancelled without any receipt
						// handling.
						final N4SendOrPrintHelper.PrintingFlags printingFlags = this.payTerminalPaymentSuccessful ? new N4SendOrPrintHelper.PrintingFlags(this.registerData.cashRegisterService, false) : null;
						final IDORef<Device2, PrintingService> assignedPrinter = printingFlags != null ? printingFlags.printerRef : null;
						final Promise printPromise;
						// The client prints the cancellation receipt itself only on a dedicated
						// receipt printer; page printers and system printing are left to the
						// cancel command.
						if (assignedPrinter != null &&
						    !printingFlags.printOnPagePrinter &&
						    !printingFlags.printDocumentBySystem)
						{
							// The converter is built from the flow's order when there is one, else
							// from its income transaction.
							final Promise converterPromise = this.orderCDO != null ? ReceiptEDIConverter.createConverter(this.orderCDO,
							                                                                                             null
							                                                                                            )
									: ReceiptEDIConverter.createConverter(this.incomeTransaction);
							printPromise = converterPromise
								.then((Promise.SuccessHandler<ReceiptEDIConverter>) receiptEDIConverter ->
										{
											// The cancellation receipt shows a positive amount: a
											// request of -12.00 prints 12.00.
											Money amount = pr.getAmount();
											if (amount.getAmount() != null && amount.getAmount().isNegative())
											{
												amount = amount.negate();
											} // if
											final Money tip = pr.getTip();

											final PaymentInfo paymentInfo = pr.getPaymentInfo();

											final DateTime paymentTime = pr.getTransactionDate();

											// The request's number serves as audit reference on
											// the receipt.
											final String paymentAuditRef = pr.getNr().toString();

											return triggerSinglePrintOfClientCreatedEDI(receiptEDIConverter.edi4RecordOrderPayment(amount,
											                                                                                       tip,
											                                                                                       paymentInfo,
											                                                                                       paymentTime,
											                                                                                       paymentAuditRef,
											                                                                                       null,
											                                                                                       this.orderCDO != null ?
											                                                                                       this.orderCDO.getPdo()
													                                                                                       .getSalesChannel()
												                                                                                       :
											                                                                                       this.incomeTransaction
													                                                                                       .getSalesChannel()
											                                                                                      ),
											                                            assignedPrinter,
											                                            N4BusinessDocumentClassType.PAYMENT_CANCELATION_RECEIPT,
											                                            action
											                                           ).then((v2) -> Boolean.TRUE,
											                                                  Promise.emptyFailureHandler()
											                                                 );
										},
										                      Promise.emptyFailureHandler()
										                     );
						} else
						{
							printPromise = Promise.success(null);
						}

						// printSucessFull is TRUE only after the client printed; the cancel
						// command then gets no printer so the receipt is not printed twice.
						// Without a client printout the assigned printer, possibly null, is passed
						// on.
						return printPromise.then((Promise.SuccessHandler<Boolean>) printSucessFull ->
								{
									// A cancel failure is passed on only when a terminal payment
									// had succeeded; otherwise it is replaced by a failure the UI
									// does not display.
									return CommandExecutor.executeCommand(pr.getCancelPaymentCommand(Boolean.TRUE.equals(printSucessFull) ? null :
											                                                                 assignedPrinter
											                                                                )
									                                     ).then(c ->
											{
												this.paymentRequest             = null;
												this.payTerminalPaymentSuccessful = false;
												// Without print flags nothing was to be printed, so
												// the cancel is complete here.
												if (printingFlags == null) { return null; }

												final DirectPrintJobResultHandler directPrint = new DirectPrintJobResultHandler();
												directPrint.handleResult((DataList) c.secondaryResult);

												// Direct print jobs returned by the command are
												// printed first; only without them are the system
												// documents fetched and printed page by page.
												if (!directPrint.getDirectPrintJobs()
												                .isEmpty()) { return N4PrintingHelper.printDirectPrintJobs(directPrint.getDirectPrintJobs()); } else if (printingFlags.printDocumentBySystem)
												{
													return CommandExecutor.executeCommand(pr.getGetDocumentsToPrintCommand(N4BusinessDocumentClassType.PAYMENT_CANCELATION_RECEIPT))
													                      .then(c2 -> Promise.all((List) ((DataList) c2.primaryResult)
													                                                                .stream()
													                                                                .map(pdpi -> N4PrintingHelper.printPageDocumentPrintInfo((DocumentPrintInfo) pdpi,
													                                                                                                                      null
													                                                                                                                     )
													                                                                     )
													                                                                .collect(Collectors.toList())
													                                                               )
															                            .then(Promise.emptySuccessHandler(),
															                                  Promise.emptyAllAnyFailureHandler()
															                                 ),
															 Promise.emptyFailureHandler()
															);
												}

												return null;
											},
											                   (r) -> this.payTerminalPaymentSuccessful ? r : new NoDisplayAsyncFailureInfo()
											                  );
								}, Promise.emptyFailureHandler());
					}
				},
				            Promise.emptyFailureHandler()
				           );
	} // cancelPaymentRequest

	/**
	 * Forwards observation switches to the five lists owned here so changes inside them are
	 * reported under these property names, then lets the base class handle its own properties.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		this.checkForObserving(observing,
		                       "salesVouchers",
		                       this.m_salesVouchers
		                      );
		this.checkForObserving(observing,
		                       "selectedPaymentItemOptions",
		                       this.m_selectedPaymentItemOptions
		                      );
		this.checkForObserving(observing,
		                       "availableReceiptOptions",
		                       this.m_availableReceiptOptions
		                      );
		this.checkForObserving(observing,
		                       "selectedReceiptOptions",
		                       this.m_selectedReceiptOptions
		                      );
		this.checkForObserving(observing,
		                       "availableCustomerBankAccounts",
		                       this.m_availableCustomerBankAccounts
		                      );

		super.observingChanged(observing);
	} // observingChanged

	@Override
	protected N4Object _createClone(int cloneMode) { throw new IllegalCloneCopyCallException(this.getClass(), cloneMode); }

	/**
	 * Follows a renamed registration only when it is the one stored for the payment request.
	 */
	@Override
	public void registrationIdentifierChanged(final String oldRegistrationIdentifier,
	                                          final String newRegistrationIdentifier)
	{
		if (StringHelper.equals(this.m_paymentChangeNotificationIdentifier, oldRegistrationIdentifier))
		{
			this.m_paymentChangeNotificationIdentifier = newRegistrationIdentifier;
		}
	} // registrationIdentifierChanged

	/**
	 * Registers this object for changes of the payment request and, once registered, remembers the
	 * step controller and registration id. Unless isMyDonner is set a critical section is started,
	 * which unregisterForChanges ends.
	 */
	public Promise<Void, ?> registerForChanges(final N4RegisterOrderPaymentFlowStepController controller,
	                                           final PDORef<PaymentTransaction> pdoRef)
	{
		final NotificationCenter notificationCenter = NotificationCenter.getInstance();

		return notificationCenter.registerDelegate(this, pdoRef, false)
		                         .then((String id) ->
				                               {
					                               this.m_paymentNotificationController = controller;
					                               this.m_paymentChangeNotificationIdentifier = id;

					                               if (!this.isMyDonner) { notificationCenter.startCriticalSection(); }
					                               return null;
				                               },
				                               Promise.emptyFailureHandler()
				                              );
	} // registerForChanges

	/**
	 * Without a stored id there is nothing to undo. The critical section is ended before the
	 * asynchronous unregistration, and a failed unregistration still resolves.
	 */
	public Promise<Void, ?> unregisterForChanges(final PDORef<PaymentTransaction> pdoRef)
	{
		final String id = this.m_paymentChangeNotificationIdentifier;

		if (id != null)
		{
			final NotificationCenter notificationCenter = NotificationCenter.getInstance();

			if (!this.isMyDonner) { notificationCenter.endCriticalSection(); }

			return notificationCenter.unregisterDelegate(this, id)
			                         .then(resultId ->
					                               {
						                               // Reference comparison: a different id stored
						                               // meanwhile belongs to a newer registration and is
						                               // kept.
						                               if (this.m_paymentChangeNotificationIdentifier == id)
						                               {
							                               this.m_paymentChangeNotificationIdentifier = null;
						                               }

						                               return null;
					                               },
					                               (r) -> Promise.when(null)
					                              );
		} // if

		return Promise.when(null);
	} // unregisterForChanges

    /**
     * Every notification for the payment request is forwarded as a change to the step controller,
     * if one is attached, and marked as handled.
     */
    @Override
    public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState applicationState) {
        if (m_paymentNotificationController != null) {
            m_paymentNotificationController.notifyPaymentTransactionChanged();
        }
        notification.setNotified(true);
    }

    public void registerNotificationController(N4RegisterOrderPaymentFlowStepController paymentNotificationController) {
        m_paymentNotificationController = paymentNotificationController;
    }

    /**
     * Clears the controller only when it is the registered one, so an old controller cannot detach
     * its successor.
     */
    public void unregisterNotificationController(N4RegisterOrderPaymentFlowStepController paymentNotificationController) {
        if (m_paymentNotificationController == paymentNotificationController) {
            m_paymentNotificationController = null;
        }
    }

    /**
     * Detaches the controller, removes the request from the persistence coordinator and ends the
     * change watch; resolves at once without a request.
     */
    public Promise<Void, ?> unregisterPaymentNotification() {
        m_paymentNotificationController = null;
        PaymentTransaction paymentTransaction = paymentRequest;
        if (paymentTransaction != null) {
            PersistenceCoordinator.deregisterPDO(paymentTransaction);
            return unregisterForChanges(paymentTransaction.getDOReference(true));
        }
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

        // Watches the checkout command queue: the holder resolves true when its status changes to
        // COMPLETED and false for FAILED or PARTIALLY_FAILED. Other statuses and notifications are
        // ignored, so the holder stays pending until one of these arrives.
        m_notFullyPaidNotificationDelegte = new NotificationCenterDelegate() {


            private Boolean m_incomeTransactionDone;

            @Override
            public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState applicationState) {
                // Marked as handled before any check, also for notifications that are ignored
                // below.
                notification.setNotified(true);
                DORef notifiedForObject = notification.getNotifiedForObject();

                if (notifiedForObject == null) {
                    return;
                }

                NotificationType notificationType = notification.getType();
                if (NotificationType.OBJECT_CHANGE == notificationType) {
                    if (CommandQueue.class.isAssignableFrom(notifiedForObject.getTargetURI().getPdoClass())) {
                        // Only a change of the status property counts; the first one found is
                        // used, and a value of another type counts as none.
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
                if (StringHelper.equals(m_commandQueueChangeNotificationIdentifier, previousRegistrationIdentifier)) {
                    m_commandQueueChangeNotificationIdentifier = newRegistrationIdentifier;
                }
            }
        };
        NotificationCenter notificationCenter = NotificationCenter.getInstance();
        // The critical section started on success is ended by deregisterForNotFullyPaidChanges,
        // which the checkout steps call after success and after failure.
        return notificationCenter
                .registerDelegate(m_notFullyPaidNotificationDelegte, commandQueue.getDOReference(false), true, true)
                .then(registrationIdentifier -> {
                    m_commandQueueChangeNotificationIdentifier = registrationIdentifier;
                    notificationCenter.startCriticalSection();
                    return null;
                }, Promise.emptyFailureHandler());
    }

    /**
     * Ends the critical section and unregisters the watch; the delegate is cleared, so a second
     * call does nothing.
     */
    private void deregisterForNotFullyPaidChanges() {
        if (m_notFullyPaidNotificationDelegte != null) {
            NotificationCenter notificationCenter = NotificationCenter.getInstance();
            notificationCenter.endCriticalSection();

            m_commandQueueChangeNotificationIdentifier = null;
            notificationCenter.unregisterDelegate(m_notFullyPaidNotificationDelegte, null);
            m_notFullyPaidNotificationDelegte = null;
        }
    }

    /**
     * Takes tip and cashback as reported by the terminal.
     */
    public void updatePaymentAmounts(PaymentRequestData paymentRequestData) {
        setTip(paymentRequestData.getTipAmount());
        setCashback(paymentRequestData.getCashbackAmount());
    }


    /**
     * Reads the payment request after a change notification. Returns null while there is no
     * request data or the device state is not FINAL, TRUE for AUTHORIZED or REFERRAL, and FALSE
     * for any other final result. On success the print wish, email and phone come from the
     * terminal and payTerminalPaymentSuccessful is set.
     */
    public Boolean handlePaymentChanges() {
        PaymentTransaction paymentTransaction = paymentRequest;
        if (paymentTransaction != null) {
            PaymentRequestData paymentRequestData = paymentTransaction.getPaymentRequestData();
            if (paymentRequestData != null) {
                // Only these two methods report tip and cashback back into the flow.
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
                            if (Boolean.TRUE.equals(paymentRequestData.getPrintReceipt())) {
                                print = true;
                            }
                            // An empty email or phone from the terminal clears the stored one, so
                            // the receipt is not sent to an address from an earlier step.
                            String receiptEmail = paymentRequestData.getReceiptEmail();
                            if (!StringHelper.isEmpty(receiptEmail)) {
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

    /**
     * Stops observing the order in flow type 1 when the order is active and the due amount reaches
     * its unreconciled amount, then records a refund or a payment depending on the refund flag.
     */
    public Promise<Boolean, ?> handlePaymentOrRefund(UIController uiController, ActionBase actionBase, N4RegisterData registerData) {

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

    /**
     * Records a payment with the selected method. An order without line items counts as paid at
     * once. The amount is due plus tip: 20.00 due with 2.00 tip records 22.00, with the tip also
     * passed separately. Without a method, or for one not listed, only the receipt completion
     * runs.
     */
    private Promise<Boolean, ?> persistPayment(UIController uiController, ActionBase actionBase, N4RegisterData registerData) {
        OrderCDO orderCDO = getSelectedInvoice().getOrderCDO();
        if (orderCDO != null) {
            // Nothing to pay for an order without line items
            if (orderCDO.getLineItems().size() == 0) {
                return Promise.when(true);
            }
        }
        Money amountToPay;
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
                    // Missing given or change amounts are recorded as zero in the register's
                    // currency.
                    Money cashAmntGiven = (amountGiven == null) ? registerData.zeroMoney : amountGiven;
                    Money amountReturned = getRequestedChange();
                    Money cashAmntReturned = (amountReturned == null) ? registerData.zeroMoney : amountReturned;
                    cashData.setAmountGiven(cashAmntGiven);
                    cashData.setChangeReturned(cashAmntReturned);
                    paymentInfo.setPaymentProcessingData(cashData);
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentInfo, cashAccountRef, null);
                case MANUAL_CREDITCARD:
                case MANUAL_DEBITCARD:
                    // Manual card payments are recorded on the stored-value recorded card payments
                    // account fetched from the register data.
                    PaymentInfo cardPaymentInfo = new PaymentInfo(m_selectedPaymentMethod == N4PaymentMethodType.MANUAL_DEBITCARD ? PaymentMethod.DEBIT_CARD : PaymentMethod.CREDIT_CARD);
                    return registerData.getStoredValueRecordedCardPaymentsAccount().then(cardAMAWP -> {
                        return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, cardPaymentInfo, cardAMAWP.getDOReference(false), null);
                    }, Promise.emptyFailureHandler());

                case ZVT:
                    return registerData.getStoredValueRecordedCardPaymentsAccount().then(zvtAMAWP -> {
                        // ZVT takes its payment info from the terminal's payment request, which
                        // has to exist at this point.
                        return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentRequest.getPaymentInfo(), zvtAMAWP.getDOReference(false), null);
                    }, Promise.emptyFailureHandler());

                case PAYPAD:
                case DONNER:
                    paymentInfo = paymentRequest.getPaymentInfo();
                    // Terminal flows record only the due amount without tip; tip and requested
                    // amount are taken from the request data when the receipt is built.
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, m_dueAmount, null, paymentInfo, null, null);

                case ACCOUNT:
                    paymentInfo = new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT);
                    paymentInfo.setPaymentAccountInfo(getPaymentAccountInfo());
                    AccountPaymentProcessingData accountData = new AccountPaymentProcessingData();
                    // Available balance after payment is balance minus amount: 100.00 on the
                    // account and 22.00 to pay leave 78.00.
                    accountData.setAvailableBalance(Money.subtractFrom(amountToPay, getCustomerAccountBalance()));
                    paymentInfo.setPaymentProcessingData(accountData);
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, paymentInfo, null, null);

                // Pay later passes no payment info, which paymentProcess and
                // recordPaymentOrDueDate treat as a due-date invoice instead of a payment.
                case PAY_LATER:
                    return paymentProcess(uiController, actionBase, registerData, m_selectedPaymentMethod, amountToPay, m_tip, null, null, null);

                case BANK_TRANSFER:
                    paymentInfo = new PaymentInfo(PaymentMethod.BANK_TRANSFER);
                    // Builds a date-time at 12:00:00.000 on the value date; Calendar months count
                    // from 0, so month M is set as M - 1.
                    if (getDefaultStateFor("valueDate") == PropertyDefaultState.NO_DEFAULT) {
                        Date valueDateForPT = getValueDate();
                        if (valueDateForPT != null) {
                            Calendar valueDateCal = Calendar.getInstance();
                            valueDateCal.set(Calendar.YEAR, valueDateForPT.getYear().intValue());
                            valueDateCal.set(Calendar.MONTH, valueDateForPT.getMonth().intValue() - 1);
                            valueDateCal.set(Calendar.DAY_OF_MONTH, valueDateForPT.getDay().intValue());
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
        return completePaymentFlow(uiController, actionBase, false, null);
    }

    /**
     * Handles the refund of a ZVT payment.
     */
    public Promise<Boolean, ?> handlePersistZVTRefund(boolean waitForSuccess) {
        // Deletes the ZVT request and refunds the earlier payment: flow type 6 uses the stored
        // change-payment refund amount and tip, every other flow the due amount without tip. With
        // waitForSuccess false the refund command is only kept in secondaryRefundCommand and the
        // promise resolves true at once.
        final PaymentTransaction paymentToRefund = this.paymentRequest;
        if (paymentToRefund == null) {
            return Promise.when(true);
        } else {
            return unregisterPaymentNotification().then(ignore -> {

                PaymentInfo paymentInfo = paymentToRefund.getPaymentInfo();

                return CommandExecutor.executeCommand(paymentToRefund.getDeleteObjectCommand()).then(result -> {
                    paymentRequest = null;

                    Money dueAmount;
                    Money tipAmountForChangePayment;

                    if (paymentFlowType == 6) {
                        dueAmount = refundAmountForChangePayment;
                        tipAmountForChangePayment = refundTipAmountForChangePayment;
                    } else {
                        dueAmount = getDueAmount();
                        tipAmountForChangePayment = null;
                    }

                    // The refund is linked to the flow's income transaction field, which has to be
                    // set at this point.
                    DataList<PDORef<IncomeTransaction>> involvedTransactionReferences = new DataList<>(incomeTransaction.getDOReference(false));
                    PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> commands = paymentTransactionToRefund.getRecordPaymentRefundCommand(dueAmount, paymentInfo, involvedTransactionReferences, deviceAccountRef, tipAmountForChangePayment, null, null);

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

    /**
     * Records a refund with the selected method. Cash and manual card refunds go through
     * refundProcess, ZVT through handlePersistZVTRefund, and gift card refunds through
     * paymentProcess with the amount negated, so 15.00 to refund becomes -15.00. Any other method
     * falls through to the completion below without recording anything.
     */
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
                    promise = handlePersistZVTRefund(true);
                    break;

                case REFUND_NEW_GIFTCARD:
                case REFUND_EXISTING_GIFTCARD:

                    PaymentInfo giftCardPaymentInfo = new PaymentInfo(PaymentMethod.SALES_VOUCHER);

                    giftCardPaymentInfo.setPaymentAccountInfo(getPaymentAccountInfo());


                    return paymentProcess(uiController, actionBase, registerData, selectedPaymentMethod, amountToRefund.negate(), null, giftCardPaymentInfo, null, null).then(x -> {
                        setPaymentOrRefundWasSuccess(Boolean.TRUE);
                        return x;
                    }, Promise.emptyFailureHandler());
            }
        }
        return (promise == null ? Promise.when(null) : promise).then(x -> {

            setPaymentOrRefundWasSuccess(Boolean.TRUE);

            // The print flags ask for a document only when printing is wanted and the receipt is
            // formal or a delivery-note invoice; with a printer available the document is queued.
            N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(this.registerData.cashRegisterService, (print && (Boolean.TRUE.equals(getFormalReceipt()) || deliveryNoteInvoice)));
            if (flags.printerRef != null) {
                flags.sendToPrintQueue = true;
            }
            return completePaymentFlow(uiController, actionBase, print, flags);
        }, Promise.emptyFailureHandler());
    }

    private Promise<Boolean, ?> refundProcess(UIController uiController, ActionBase actionBase, N4RegisterData registerData, IncomeTransaction incomeTransaction, Money amount, PaymentInfo paymentInfo, PDORef<? extends MoneyAccount> destinationAccountRef) {

        // Contact data is read up front because the fields are cleared when the refund completes.
        String toPhoneNumber = (phone != null) ? phone.getPhoneNumber() : null;
        String toEmailAddress = (email != null) ? email.getAddress() : null;
        SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler = new SplitLineItemsSecondaryResultHandler();
        N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(this.registerData.cashRegisterService, (print && (Boolean.TRUE.equals(getFormalReceipt()) || deliveryNoteInvoice)));

        final DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler = new DirectPrintJobSecondaryResultHandler();

        Promise<Boolean, ?> refundPromise = null;
        // Without refundIncomeTransaction, the refund runs through the persistPromise chain and
        // RefundProcessHandler. With it, the refund is recorded directly against the order or the
        // income transaction.
        if (!refundIncomeTransaction) {
            // System types 2 and 3 print the payment receipt themselves
            boolean isPOSSystem = (2 == N4GlobalConfig.SYSTEM_TYPE
                    || 3 == N4GlobalConfig.SYSTEM_TYPE);


            // Only when this is true is the payment receipt left to the system by
            // RefundProcessHandler.
            boolean printPaymentReceiptBySystem = isPOSSystem &&
                    print == true &&
                    flags.printDocumentBySystem;

            PDORef<PaymentTransaction> paymentTransaction = null;
            if(this.paymentRequest != null) {
                paymentTransaction = this.paymentRequest.getDOReference(false);
            }

            // RefundProcessHandler receives this object and every prepared handler and runs once
            // persistPromise resolves.
            RefundProcessHandler persistPaymentAction = new RefundProcessHandler(this, printPaymentReceiptBySystem, flags, amount, paymentInfo,
                    paymentTransaction, destinationAccountRef, toEmailAddress, toPhoneNumber, uiController, directPrintJobSecondaryResultHandler, splitLineItemsSecondaryResultHandler);

            refundPromise = persistPromise.then(persistPaymentAction, Promise.emptyFailureHandler()).then(x -> {
                this.phone = null;
                this.email = null;
                return completePaymentFlow(uiController, actionBase, print, flags);
            }, Promise.emptyFailureHandler());

        } else {
            // A local promise shadowing the field: this path does not wait for an order persist.
            Promise<Void, ?> persistPromise = null;
            if(orderCDO != null) {
                // With an order the refund is recorded through the order, else directly on the
                // income transaction; either way the resulting transaction becomes
                // paymentRefundTransaction.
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

    /**
     * Continues the refund after the order was persisted: determines the due date duration,
     * prepares the checkout command queue and fetches the alternative payer.
     */
    Object refundAfterPersist(final boolean skipCheckoutQueue,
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
        // Derives the due date duration from the order's payment data: no data or target gives 0
        // days, a target of another type than ON_DUEDATE gives null, otherwise its duration or 0
        // days. A null duration later sends receipt generation into its invoice-only branch.
        N4Log.d("REFUND", "after persist");
        final PaymentData paymentData = this.orderCDO.getPdo().getPaymentData();

        final Quantity<UnitOfTime> paymentDueDateDuration;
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

        // The order comes from the selected invoice, while the payment data above came from the
        // flow's orderCDO.
        final OrderCDO newOrderCDO = this.getSelectedInvoice().getOrderCDO();
        final Order order = newOrderCDO.getPdo();
        // In offline state createCheckoutCommandQueue yields null even when the queue is not
        // skipped.
        final Promise<CommandQueue, ?> checkoutCommandQueuePromise = skipCheckoutQueue ? Promise.success(null)
                : createCheckoutCommandQueue(registerData.applicationData.getDeviceRef(), order, this.m_isInOfflineState);

        Promise<EntityRef, ?> alternativePayerEntityRefPromise = ContactsHelper.fetchAlternativePayerEntityRef(m_orderOrInvoiceEntity);
        // The list order is fixed: refundAfterCommandQueues reads the queue at index 0 and the
        // alternative payer at index 1.
        return Promise
                .all(Arrays.asList(
                        checkoutCommandQueuePromise
                        , alternativePayerEntityRefPromise))
                .then(list -> this.refundAfterCommandQueues(order, newOrderCDO, printingFlags, paymentDueDateDuration, gst, paymentInfo, paymentOption, paymentOptionMethod, paymentMethodCode, paymentLabel, uiController, directPrintOrderResultHandler, listener, skipCheckoutQueue, (List) list)
                , fail -> {
                    // the refund failed, so the prepared checkout queue is discarded
                    if (!skipCheckoutQueue) {
                        // The queue is discarded only once it was created; a failure to create it
                        // is ignored here.
                        checkoutCommandQueuePromise.then((Promise.SuccessHandler<CommandQueue>) input -> CommandExecutor.executeCommand(input.getDiscardCommand()), Promise.emptyFailureHandler());
                    }
                    return fail;
                });
    }

    /**
     * Creates the receipt and the income transaction of the refund and sets the order to checked out.
     * The list holds the checkout command queue and the alternative payer.
     */
    Object refundAfterCommandQueues(final Order order,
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
        // Positions match the list built in refundAfterPersist; the queue is null when skipped or
        // offline.
        final CommandQueue commandQueue = (CommandQueue) list.get(0);
        final EntityRef alternativePayerEntityRef = (EntityRef) list.get(1);

        final boolean isSalesChannelOrder = order.getSalesChannel() != null;
        final boolean isClientSidePrinting = Boolean.TRUE.equals(order.getUseClientSidePrinting());

        final boolean isLandgardFeaturePreviewActiveAndReceiptWithItemsIsFormalInvoice =
            N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(this.getFormalReceipt());
        final boolean mergeItemsOnInvoice = this.m_orderSingleton != null &&
            Boolean.TRUE.equals(this.m_orderSingleton.getMergeItemsOnInvoice());

        // Identifier slots filled in place by receipt generation and read by
        // refundCreateTransaction: slot 1 holds a numeric transaction number and slot 2 the
        // invoice number.
        final String[] receipt = new String[4];

        final DateTime timeStamp = new DateTime();

        // promiseToAwait and orderEDIFormatHolder are resolved by receipt generation, secrRef by
        // refundCreateTransaction; print entries wait for secrRef, so they are built only once
        // transaction creation starts.
        final PromiseHolder promiseToAwait = new PromiseHolder<>();
        final PromiseHolder orderEDIFormatHolder = new PromiseHolder<>();
        final PromiseHolder secrRef = new PromiseHolder<>();

        // Merged only when the order singleton asks for merged items on invoices.
        final List<N4MergedLineItem> items = N4MergedLineItem.getMergedLineItems(newOrderCDO.getRootLineItems(),
            mergeItemsOnInvoice);

        final boolean isClientSidePrintingOrder;
        final DataList clientSidePrintJobs;
        // Client-side printing of the sales channel receipt needs a sales channel order, client
        // printing on the order, a print request and a dedicated receipt printer; its print jobs
        // are then collected in clientSidePrintJobs.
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
                clientSidePrintJobs, alternativePayerEntityRef, converter),
                Promise.emptyFailureHandler());

        final IncomeTransaction incomeTransaction =
            IncomeTransactionHelper.createFromOrderCDO(newOrderCDO, this.deviceAccountRef,
                this.staffMember.getDOReference(false),
                this.getPaymentEntity(),
                receipt[2], null, mergeItemsOnInvoice, items);
        final OrganizationFile currentCachedOrganizationFile = N4Factory.getInstance().getUserConfig()
            .getCurrentCachedOrganizationFile();
        // The issuer is set only when the cached organization file holds a loaded organization
        // contact.
        if (currentCachedOrganizationFile != null && currentCachedOrganizationFile.getOrganizationContact() != null
            && currentCachedOrganizationFile.getOrganizationContact().getObject() != null) {
            incomeTransaction.setIssuer(ContactsHelper.getOrganizationEntityRef(
                currentCachedOrganizationFile.getOrganizationContact().getObject(), null, null, false));
        }
        incomeTransaction.setSourceDocumentDate(timeStamp);
        incomeTransaction.setInvoiceAddress(this.getInvoiceAddress());
        incomeTransaction.setEntertainmentExpenseReceipt(this.getGastroReceipt());
        incomeTransaction.setFormalInvoice(this.getFormalReceipt());
        incomeTransaction.setDeviceAccount(this.deviceAccountRef);
        incomeTransaction.setStaffMember(this.staffMember.getDOReference(false));
        // With an alternative payer the transaction also gets the payer's debtor account.
        if (alternativePayerEntityRef != null) {
            incomeTransaction.setAlternativePayer(alternativePayerEntityRef);
            ContactBase alternativePayer = (ContactBase) ContactsHelper.getContactRef(alternativePayerEntityRef).getObject();
            incomeTransaction.setDebtorAccount(alternativePayer.getAlternativePayerRole().getDebtorAccount());
        }

        // The income transaction is created only after receipt generation released promiseToAwait.
        final Promise transactionPromise = promiseToAwait.promise.then(
            v -> this.refundAwaitHolder(orderEDIFormatHolder, secrRef, incomeTransaction, newOrderCDO, gst,
                paymentOptionMethod, paymentInfo, paymentMethodCode, paymentLabel, isClientSidePrintingOrder,
                printingFlags, receipt, clientSidePrintJobs, timeStamp, commandQueue, uiController,
                directPrintOrderResultHandler, listener, (Void) v),
            Promise.emptyFailureHandler());

        // Print entries are mapped from the receipt EDIs as a credit document is not requested
        // here: the last argument is false.
        final Promise printEntriesPromise = receiptPromise.then(
            (Promise.SuccessHandler<List>) ediFormats -> secrRef.promise.then(
                (Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) n4CashRegisterSecurityResponseData -> mapToPrintEntries(
                    ediFormats, printingFlags.printerRef, false),
                Promise.emptyFailureHandler()),
            Promise.emptyFailureHandler());

        // After the transaction the order is set to checked out; a command queue, when used, is
        // processed as secondary command of that checkout, and printing runs alongside.
        return transactionPromise.then(o -> {
            final PrimarySecondaryBatchQueueCommand checkoutCommandToExecute = newOrderCDO.getImmutablePdo()
                .getSetCheckoutStatusCommand(CheckoutStatus.CHECKED_OUT);
            if (!skipCheckoutQueue) {
                checkoutCommandToExecute.addSecondaryCommand(commandQueue.getProcessCommand());
            }
            return Promise.all(Arrays.asList(CommandExecutor.executeCommand(checkoutCommandToExecute), printEntriesPromise))
                .then(results -> {
                    N4Log.d("REFUND", "before printout");
                    return handleSuccessForGeneratedPrinterEntries(
                        (List<N4PrintingHelperPrinterEntries>) ((List) results).get(1));
                }, Promise.emptyFailureHandler());
        }, o -> {
            // On failure the generated print entries are cleaned up once they exist, and the
            // failure is passed on unchanged.
            printEntriesPromise.then((Promise.SuccessHandler<List>) entries -> handleFailueForGeneratedPrinterEntries(entries),
                Promise.emptyFailureHandler());
            return o;
        });
    }

    /**
     * Generates the receipt of the refund with the negated amount.
     */
    Object refundCreateReceipt(final PromiseHolder promiseToAwait,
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
        // Arguments go to generateOrderCDOReceipt by position: the due date duration becomes
        // printCount, the negated gst becomes amountPaid (15.00 becomes -15.00), paymentOption
        // becomes paymentTransactionRef and clientSidePrintJobs becomes receiptRewardIdentifiers;
        // refund is passed as false.
        return this.generateOrderCDOReceipt(converter, promiseToAwait,
            isClientSidePrintingOrder, lineItems, timeStamp,
            orderEDIFormatHolder, paymentDueDateDuration, null, gst.negate(), null,
            paymentInfo, this.getInvoiceAddress(), printingFlags.printerRef,
            paymentOption, null, null, receipt, clientSidePrintJobs, false, alternativePayerEntityRef);
    }

    /**
     * Receives the result of promiseToAwait, which it does not use, and hands everything on to
     * refundCreateTransaction.
     */
    Object refundAwaitHolder(final PromiseHolder orderEDIFormatHolder,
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

    Object refundCreateTransaction(final PromiseHolder secrRef,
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
        // Resolving secrRef first releases the print entries waiting in refundAfterCommandQueues.
        secrRef.resolve(null);
        // The refund amount is passed as negated gst. The printer is given only when printing is
        // wanted and neither client-side nor system printing takes the receipt, and receipt[1],
        // when present, has to be numeric for Long.parseLong.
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
                // When the command was only added to a queue, none of the results below is stored
                // here.
                if (commandQueue == null) {
                    this.setPaymentOrRefundWasSuccess(Boolean.TRUE);
                    newOrderCDO.anticipateIncomeTransaction(incomeTransaction);
                    this.incomeTransaction = incomeTransaction;

                    final DataList<Payment> payments = incomeTransaction.getPayments();

                    // The last payment is taken as the one just created: with three payments,
                    // index 2.
                    final int payLastIndex = payments.size();

                    if (payLastIndex > 0) {
                        // reference of the most recently created payment transaction
                        this.paymentTransaction = payments.get(payLastIndex - 1)
                            .getTransaction().getBaseReference();
                    }

                    this.directPrintablePrintJobs = directPrintOrderResultHandler != null
                        ? directPrintOrderResultHandler.getDirectPrintJobs() : null;

                    // Line items split by the server are passed on to the register data.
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
        // Without a formal receipt no options are looked up: a single ON_DUEDATE option with 0
        // days and no methods is added and 0 days returned.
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
        // The flow's own order is consulted here, not the orderCDO argument.
        final OrderCDO currentOrderCDO = this.orderCDO;
        if (currentOrderCDO != null) {
            cachedPaymentOptions = currentOrderCDO.getPdo().getPaymentOptions();
        }

        final Promise paymentOptionsPromise;
        if (cachedPaymentOptions != null && cachedPaymentOptions.size() > 0) {
            paymentOptionsPromise = Promise.when(cachedPaymentOptions);
        } else {
            // fetch the defaults of the order singleton
            final DataMap<String, String> subtypes = new DataMap<>();
            subtypes.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_POS.toString());
            // Without cached options the POS sales order defaults are fetched and adjusted by
            // N4RegisterHelper.
            paymentOptionsPromise = JobsHelper.getOrFetchOrderSingletonSettings(5, subtypes)
                .then(orderSingleton -> N4RegisterHelper.adjustPaymentOptions(null, orderSingleton),
                    Promise.emptyFailureHandler());
        }

        return paymentOptionsPromise.then((Promise.SuccessHandler<DataList>) paymentOptionsList -> {
            // loop through all and catch the max due date
            Quantity<UnitOfTime> maxDueDate = null;
            // The longest duration wins: options with 14 and 30 days give 30 days. Options without
            // target or duration are skipped, and every option is appended to the caller's list.
            if (paymentOptionsList != null) {
                for (int i = paymentOptionsList.size() - 1; i >= 0; i--) {
                    final PaymentTarget paymentTarget = ((PaymentOption) paymentOptionsList.get(i)).getTarget();
                    if (paymentTarget != null) {
                        final Quantity<UnitOfTime> dueDate = paymentTarget.getDuration();

                        if (dueDate != null && (maxDueDate == null || dueDate.greaterThan(maxDueDate))) {
                            maxDueDate = dueDate;
                        }
                    }
                }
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
                                                                         final ActionBase action) {
        // Turns the EDI into a root value first; any exception becomes a failed promise carrying
        // its message.
        N4Log.d("CHECKOUT", "trigger single print");

        final HashMap<String, Object> ediRootValue;
        try {
            ediRootValue = N4OrderPrinting.createRootValue(data);
        } catch (final Exception e) {
            return Promise.failure("Can't create RECEIPT EDIData, " + e.getMessage());
        }

        // A locally reachable printer prints at once; otherwise a print job is created on the
        // server for that printer.
        if (NFDeviceManagerService.isLocalReachable(targetPrinterIDO)) {
            //print directly
            return N4PrintingHelper.startReceiptPrinting(action, targetPrinterIDO, "directPrinting", ediRootValue, documentClassType);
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
        // Returns every given printer reference when the sales channel's pickup slip distribution
        // has print set to TRUE; an empty or null printer set, a missing channel or a missing
        // configuration yields an empty list.
        if (clientPrinterRefs == null || clientPrinterRefs.size() == 0) {
            return Collections.emptyList();
        }

        final DocumentDistribution pickupConfiguration = salesChannel != null && salesChannel.getPickupConfiguration() != null
            ? salesChannel.getPickupConfiguration().getPickupSlip() : null;

        if (pickupConfiguration == null || !Boolean.TRUE.equals(pickupConfiguration.getPrint())) {
            return Collections.emptyList();
        }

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
        // Nothing is built without pickup slips or without slip printers; for an internal sales
        // channel its location is passed on so the slips can carry it.
        if (pickupSlips == null || pickupSlips.isEmpty()) {
            return Promise.success(Collections.emptyList());
        }

        final PDORef<SalesChannel> salesChannel = orderCDO.getPdo().getSalesChannel();
        final List<IDORef<Device2, PrintingService>> printerRefs =
            getLocalReachableSlipPrinters(salesChannel != null ? salesChannel.getObject() : null, clientPrinterRefs);

        if (printerRefs.isEmpty()) {
            return Promise.success(Collections.emptyList());
        }

        ServiceLocation location = null;
        if (salesChannel != null) {
            final SalesChannel salesChannelObject = salesChannel.getObject();
            if (salesChannelObject instanceof InternalSalesChannel) {
                final InternalSalesChannel internalSalesChannel = (InternalSalesChannel) salesChannelObject;
                if (internalSalesChannel.getLocation() != null) {
                    location = internalSalesChannel.getLocation().getObject();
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
        // Same printer selection as the converter overload, for pickup slips already in EDI form.
        final List<IDORef<Device2, PrintingService>> printerRefs = getLocalReachableSlipPrinters(salesChannelRef != null ? salesChannelRef.getObject() : null, clientPrinterRefs);
        if (printerRefs.isEmpty()) {
            return Promise.success(Collections.emptyList());
        }

        return generatePickupSlipPrintEntries(pickupSlips, printerRefs);
    }

    private static Promise<List<N4PrintingHelperPrinterEntries>, ?> generatePickupSlipPrintEntries(
        final List<PickupSlipEDIFormat> pickupSlips,
        final List<IDORef<Device2, PrintingService>> printerRefs) {
        // Each slip's entries are appended when its promise succeeds, under the list's lock, so
        // their order follows completion rather than slip order; the list is returned when every
        // slip is done.
        final List<N4PrintingHelperPrinterEntries> printerEntriesList = new ArrayList<>(pickupSlips.size() * printerRefs.size());

        final List<Promise> generateEDIPrintEntriesPromises = pickupSlips.stream().map((ediData) -> {
            final Promise promise = N4PrintingHelper.generateEDIPrintEntries(printerRefs,
                ediData, N4BusinessDocumentClassType.PICKUP_SLIP, false);
            promise.then((Promise.SuccessHandler<List<N4PrintingHelperPrinterEntries>>) (printerEntries) -> {
                synchronized (printerEntriesList) {
                    printerEntriesList.addAll(printerEntries);
                }
                return null;
            }, Promise.emptyFailureHandler());

            return promise;
        }).collect(Collectors.toList());

        return Promise.all(generateEDIPrintEntriesPromises).then((list) -> printerEntriesList, Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Records the payment or refund along one of two paths. For an income transaction a chain
     * decides on checkout queue, quarantine and not-fully-paid watching and continues in
     * _lambda$paymentProcess$104$N4RegisterPaymentFlowCDO; for an order,
     * PaymentProcessOrderHandler runs after persistPromise. Both end in completePaymentFlow.
     */
    private Promise<Boolean, ?> paymentProcess(UIController uiController, ActionBase actionBase, N4RegisterData targetRegisterData,
                                        N4PaymentMethodType type, Money enteredMoney, Money enteredChange, PaymentInfo paymentInfo,
                                        PDORef<? extends MoneyAccount> moneyAccountRef, DateTime cashPickupDate) {
        N4Log.d("CHECKOUT", "start paymentProcess");
        EntityRef customerRef = getEntity();
        String phoneNumber = phone != null ? phone.getPhoneNumber() : null;
        String emailAddress = email != null ? email.getAddress() : null;
        // contactOption is null only when there is neither phone, email nor printing, and TRUE
        // otherwise.
        Boolean contactOption = StringHelper.isEmpty(phoneNumber) && StringHelper.isEmpty(emailAddress) && !print ? null : Boolean.TRUE;

        SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler = new SplitLineItemsSecondaryResultHandler();
        SplitLineItemsResultHandler splitLineItemsResultHandler = new SplitLineItemsResultHandler();
        N4SendOrPrintHelper.PrintingFlags printingFlags =
                new N4SendOrPrintHelper.PrintingFlags(registerData.cashRegisterService, print && (Boolean.TRUE.equals(getFormalReceipt()) || deliveryNoteInvoice));
        DirectPrintJobResultHandler directPrintJobResultHandler = new DirectPrintJobResultHandler();
        DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler = new DirectPrintJobSecondaryResultHandler();
        // These combined handlers are used only on the order path.
        List<AbstractSecondaryResultHandler> itemHandlers = Arrays.asList(directPrintJobSecondaryResultHandler, splitLineItemsSecondaryResultHandler);

        long start = System.nanoTime();

        PDORef<PaymentTransaction> paymentTransactionReference = paymentRequest != null ? paymentRequest.getDOReference(false) : null;
        Promise findInvoicePromise;

        // A selected invoice without income transaction means the order path below.
        IncomeTransaction invoice = getSelectedInvoice().getIncomeTransaction();

        DataList<PDORef<SalesVoucher>> salesVouchers;
        Money paymentVoucherAmount;

        // A non-final payment with payment info uses only the scanned voucher and no voucher
        // amount; otherwise all applicable vouchers and the full vouchers amount are recorded.
        if (!isFinalPayment() && (paymentInfo != null)) {
            salesVouchers = getPaymentSalesVouchers(true);
            paymentVoucherAmount = null;
        } else {
            salesVouchers = getPaymentSalesVouchers(false);
            paymentVoucherAmount = getVouchersAmount();
        }

        SalesVoucher salesVoucher = N4PaymentMethodType.VOUCHER == type ? getSalesVoucher() : null;

        // Server-side printing needs system type 2 or 3, a print request and printing by system;
        // it rules out the command queue below.
        boolean serverSidePrinting =
                ((N4GlobalConfig.SYSTEM_TYPE == 2 || N4GlobalConfig.SYSTEM_TYPE == 3) &&
                        print && printingFlags.printDocumentBySystem);
        // Local printing needs a print request and a page printer that is reachable from this
        // device.
        boolean attemptLocalPrinting =
                print && printingFlags.printerRef != null && printingFlags.printOnPagePrinter && NFDeviceManagerService.isLocalReachable(printingFlags.printerRef);
        boolean isRefundGiftcard =
                (N4PaymentMethodType.REFUND_EXISTING_GIFTCARD == type || N4PaymentMethodType.REFUND_NEW_GIFTCARD == type);

        // Single-element array so the handlers can switch off split line item handling from inside
        // their callbacks.
        boolean[] handleSplittedLineItems = new boolean[] {true};

        if (invoice != null) {
            // invoiceDueAmount sums the related invoices' due and the reflected due amount. hold
            // means the payment leaves part of it open: 10.00 vouchers plus 42.00 entered minus
            // 2.00 tip is 50.00, so with 60.00 due hold is true.
            Money invoiceDueAmount = Money.addTo(invoice.getDueAmountOfRelatedInvoices(), invoice.getDue().getReflectedAmount());
            boolean hold = Money.addTo(paymentVoucherAmount, Money.subtractFrom(enteredChange, enteredMoney))
                    .lessThan(invoiceDueAmount);
            DataList paymentOptions = new DataList<>();

            Promise invoiceDueDateDurationAndPaymentOptionPromise;
            // Due date data is needed only without payment info, in flow types 1 or 2 with
            // something due, or in flow type 6.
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
            // With an order, a full payment uses a checkout queue, or quarantine when printing
            // locally; a payment leaving something open uses a queue plus the not-fully-paid watch
            // unless printing locally; impossible checkouts go to quarantine unless
            // m_dontUseQuarantine is set. Without the queue or with server printing none of this
            // applies.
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
                    // Without an order of its own the flow looks at the register's current order
                    // and its billing entry in the income transaction.
                    OrderCDO ediOrder = registerData.data != null ? registerData.data.getOrder() : null;
                    Order order = ediOrder != null ? ediOrder.getPdo() : null;
                    OrderBillingInfo orderBillingInfo =
                            order != null ? incomeTransaction.getOrderBillingInfo().stream()
                                    .filter(billingInfo -> billingInfo.getOrder() != null &&
                                            CompareHelper.looseEqualsDOOrRef(billingInfo.getOrder(), order))
                                    .findAny().orElse(null) : null;
                    if (orderBillingInfo != null) {
                        // A held payment on the register order goes to quarantine unless that is
                        // switched off, and is not watched.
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
                        // Invoices unrelated to the register order use a queue, watched when held,
                        // unless printing locally, which goes to quarantine instead.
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

            // The queue is created only when requested, and in offline state it is null.
            Promise checkoutQueuePromise = acquireCheckoutQueue ? createCheckoutCommandQueue(registerData.applicationData.getDeviceRef(), invoice, m_isInOfflineState) : Promise.success(null);
            // Results arrive as due date duration and checkout queue, the order in which the
            // continuation reads them.
            findInvoicePromise = Promise.all(Arrays.asList(invoiceDueDateDurationAndPaymentOptionPromise, checkoutQueuePromise))
                    .then((Promise.SuccessHandler<List<Object>>) results -> _lambda$paymentProcess$104$N4RegisterPaymentFlowCDO(
                            printingFlags, enteredChange, enteredMoney, paymentVoucherAmount, paymentInfo,
                            paymentTransactionReference, paymentOptions, invoice, cashPickupDate, salesVoucher,
                            isRefundGiftcard, moneyAccountRef, salesVouchers, contactOption, customerRef, emailAddress,
                            phoneNumber, directPrintJobResultHandler, splitLineItemsResultHandler, useQuarantine, hold,
                            registerNotFullyPaid, orderCheckoutCommand, acquireCheckoutQueue, handleSplittedLineItems,
                            uiController, attemptLocalPrinting, directPrintJobSecondaryResultHandler, targetRegisterData,
                            splitLineItemsSecondaryResultHandler, checkoutQueuePromise, results), errors -> {
                        // discard the checkout queue again if one was created
                        checkoutQueuePromise.then((Promise.SuccessHandler<CommandQueue>) queue -> {
                            if (queue == null) {
                                return null;
                            }
                            return CommandExecutor.executeCommand(queue.getDiscardCommand());
                        }, Promise.emptyFailureHandler());
                        return Promise.emptyAllAnyFailureHandler().failure(errors);
                    });
        } else {
            // The order path waits for the order to be persisted before recording.
            findInvoicePromise = persistPromise.then(new PaymentProcessOrderHandler(this,
                    paymentInfo, paymentVoucherAmount, enteredChange, enteredMoney, attemptLocalPrinting, serverSidePrinting,
                    printingFlags, paymentTransactionReference, salesVoucher, isRefundGiftcard, contactOption, customerRef,
                    moneyAccountRef, emailAddress, phoneNumber, salesVouchers, itemHandlers, handleSplittedLineItems,
                    uiController, directPrintJobSecondaryResultHandler, directPrintJobResultHandler, targetRegisterData,
                    splitLineItemsSecondaryResultHandler, splitLineItemsResultHandler), Promise.emptyFailureHandler());
        }

        return findInvoicePromise.then(
                new N4UIControllerPromiseSuccessHandler<>(uiController, resultOfFindInvoiceStep -> {
                    // Logs the time since the start of paymentProcess in milliseconds.
                    N4Log.t("PPR: processPaymentCommand: " + String.valueOf((System.nanoTime() - start) / 1000000L));

                    // Direct print jobs and split line items are taken here unless a handler
                    // already switched this off.
                    if (handleSplittedLineItems[0]) {
                        directPrintablePrintJobs = getDirectPrintJobs(directPrintJobSecondaryResultHandler, directPrintJobResultHandler);
                        targetRegisterData.handleSplittedLineItems(splitLineItemsSecondaryResultHandler.getSplitLineItems());
                        targetRegisterData.handleSplittedLineItems(splitLineItemsResultHandler.getSplittedLineItems());
                    }
                    // Contact fields are reset before completion; completePaymentFlow still sees
                    // the print flag.
                    phone = null;
                    email = null;
                    return completePaymentFlow(uiController, actionBase, print, printingFlags);
                }), Promise.emptyFailureHandler());
    }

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
        // Indices follow the Promise.all list in paymentProcess: due date duration, then checkout
        // queue.
        Quantity dueDateDuration = (Quantity) results.get(0);
        CommandQueue checkoutQueue = (CommandQueue) results.get(1);
        PaymentTarget paymentTarget;
        // A due date duration turns the invoice into an ON_DUEDATE target; without one there is no
        // payment target.
        if (dueDateDuration != null) {
            paymentTarget = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
            paymentTarget.setDuration(dueDateDuration);
        } else {
            paymentTarget = null;
        }
        PromiseHolder notFullyPaidPromiseHolder = new PromiseHolder<>();
        // Identifier slots filled in place by receipt generation: 0 payment receipt, 1 transaction
        // number, 2 invoice number, 3 change payment receipt, 4 sales voucher id.
        String[] invoiceNumbers = new String[5];
        // Built from the flow's income transaction field; client printing counts as on when there
        // is no order.
        boolean createReceiptEDI = incomeTransaction.getSalesChannel() != null;
        boolean clientSidePrinting = orderCDO == null || Boolean.TRUE.equals(orderCDO.getPdo().getUseClientSidePrinting());
        DateTime recordTime = new DateTime();

        N4CashRegisterSecurityResponseData[] response = new N4CashRegisterSecurityResponseData[1];

        PromiseHolder receiptConverterPromiseHolder = new PromiseHolder<>();
        PromiseHolder orderFormatPromiseHolder = new PromiseHolder<>();
        PromiseHolder signPromise = new PromiseHolder<>();

        DataList externalPrintJobs;
        boolean externallyGenerateReceipt;
        // The receipt is generated on the client only with a sales channel, client printing, a
        // print request and a dedicated receipt printer; its print jobs then go into
        // externalPrintJobs.
        if (createReceiptEDI && clientSidePrinting &&
                print && printingFlags.printerRef != null && !printingFlags.printOnPagePrinter &&
                !printingFlags.printDocumentBySystem) {
            externalPrintJobs = new DataList<>();
            externallyGenerateReceipt = true;
        } else {
            externallyGenerateReceipt = false;
            externalPrintJobs = null;
        }
        // Receipt generation resolves orderFormatPromiseHolder with the invoice EDI format or
        // null, which the signing step below waits for.
        Promise receiptConverterPromise =
                ReceiptEDIConverter.createConverter(incomeTransaction).then(
                        (Promise.SuccessHandler<ReceiptEDIConverter>) receiptEDIConverter -> _lambda$null$80$N4RegisterPaymentFlowCDO(
                                receiptConverterPromiseHolder, externallyGenerateReceipt, recordTime, orderFormatPromiseHolder,
                                paymentTarget, enteredChange, enteredMoney, paymentVoucherAmount, paymentInfo, printingFlags,
                                paymentTransactionReference, dueDateDuration, paymentOptions, invoice, cashPickupDate,
                                salesVoucher, invoiceNumbers, externalPrintJobs, isRefundGiftcard, receiptEDIConverter),
                        Promise.emptyFailureHandler());

        // Recording is wrapped in a function so SecurityResponseHandler can run it later when the
        // payment goes through quarantine.
        Function<List, Promise> receiptExecutionFunction = clientGeneratedSlips -> _lambda$null$84$N4RegisterPaymentFlowCDO(
                orderFormatPromiseHolder, checkoutQueue, paymentInfo, enteredMoney, invoice, enteredChange, moneyAccountRef,
                paymentTransactionReference, paymentSalesVouchers, paymentVoucherAmount, cashPickupDate, contactOption,
                customerRef, emailAddress, phoneNumber, externallyGenerateReceipt, printingFlags,
                directPrintJobResultHandler, splitLineItemsResultHandler, invoiceNumbers, externalPrintJobs, recordTime,
                isRefundGiftcard, dueDateDuration, paymentOptions, clientGeneratedSlips);

        Promise[] promises = new Promise[2];
        promises[0] = orderFormatPromiseHolder.promise;
        // Client-built assembly slips are awaited only when recording happens in this chain.
        promises[1] = useQuarantine || m_clientGeneratedAssemblySlipsPromise == null
                ? Promise.success(null) : m_clientGeneratedAssemblySlipsPromise;
        Promise signedPromise = Promise.all(Arrays.asList(promises)).then((Promise.SuccessHandler<List<Object>>) formatAndSlips -> {
            OrderEDIFormat format = (OrderEDIFormat) formatAndSlips.get(0);
            List clientGeneratedSlips = (List) formatAndSlips.get(1);
            // The invoice number from receipt generation is set on the invoice before it is
            // signed.
            if (invoiceNumbers[2] != null) {
                invoice.setNumber(invoiceNumbers[2]);
            }
            // Signing needs a security API, a payment that is not on hold and no due-date target;
            // in every other case signPromise resolves with null.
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

        Promise executionPromise = signedPromise.then(assemblySlipData -> {
            List clientGeneratedSlips = (List) assemblySlipData;
            // In quarantine nothing is recorded here; the function runs later.
            return !useQuarantine ? receiptExecutionFunction.apply(clientGeneratedSlips) : null;
        }, Promise.emptyFailureHandler());

        Promise notFullyPaidPromise = executionPromise.then(param -> {
            // A held payment watches its checkout queue so notFullyPaidPromiseHolder resolves with
            // the queue outcome; otherwise it resolves with null at once.
            if (registerNotFullyPaid) {
                return registerForNotFullyPaidChanges(checkoutQueue, notFullyPaidPromiseHolder);
            }
            notFullyPaidPromiseHolder.resolve(null);
            return null;
        }, Promise.emptyFailureHandler());

        // Print entries are built from the receipt EDIs only after signing, since the RKSV branch
        // of signTransaction adds a QR code to the order EDI.
        Promise printCommandPromise =
                receiptConverterPromise.then((Promise.SuccessHandler<List>) edis ->
                        signPromise.promise.then((Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) responseData ->
                                mapToPrintEntries(edis, printingFlags.printerRef, isRefundGiftcard), Promise.emptyFailureHandler()),
                        Promise.emptyFailureHandler());

        // On failure the checkout queue, if one exists, is discarded and the not-fully-paid watch
        // removed before the failure is passed on.
        return notFullyPaidPromise.then(new SecurityResponseHandler(this,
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

    public Object _lambda$null$80$N4RegisterPaymentFlowCDO(PromiseHolder receiptConverterPromiseHolder,
            boolean externallyGenerateReceipt, DateTime recordTime, PromiseHolder orderFormatPromiseHolder,
            PaymentTarget paymentTarget, Money enteredChange, Money enteredMoney, Money paymentVoucherAmount,
            PaymentInfo paymentInfo, N4SendOrPrintHelper.PrintingFlags printingFlags, PDORef paymentTransactionReference,
            Quantity dueDateDuration, DataList paymentOptions, IncomeTransaction invoice, DateTime cashPickupDate,
            SalesVoucher salesVoucher, String[] invoiceNumbers, DataList externalPrintJobs, boolean isRefundGiftcard,
            ReceiptEDIConverter receiptEDIConverter) {
        N4Log.d("CHECKOUT", "created converter");
        // Arguments map by position onto generateIncomeTransactionReceipt: enteredChange becomes
        // tenderedAmount, enteredMoney tipableAmount, the vouchers amount changeAmount, the due
        // date duration attitude and the external print jobs virtualrewardIDs.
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
        // The pending refund command is captured now, before the order format arrives, and handed
        // to the recording step.
        PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand = this.secondaryRefundCommand;
        return orderFormatPromiseHolder.promise.then(new _$$Lambda$N4RegisterPaymentFlowCDO$I1ehiDMsvmvT0OFsT3DVZubDzCA(this,
                checkoutQueue, paymentInfo, enteredMoney, invoice, enteredChange, moneyAccountRef,
                paymentTransactionReference, paymentSalesVouchers, paymentVoucherAmount, cashPickupDate, contactOption,
                customerRef, emailAddress, phoneNumber, externallyGenerateReceipt, printingFlags,
                directPrintJobResultHandler, splitLineItemsResultHandler, invoiceNumbers, externalPrintJobs,
                secondaryRefundCommand, recordTime, isRefundGiftcard, clientGeneratedAssemblySlips, dueDateDuration,
                paymentOptions), Promise.emptyFailureHandler());
    }

	/**
	 * Records either a due-date invoice, when there is no payment info or the amount is zero, or a
	 * payment on the income transaction; with a command queue the commands are collected into it.
	 * Numbering slots 2, 3 and 4 supply invoice number, change payment number and gift card id.
	 */
	public Object recordPaymentOrDueDate(CommandQueue commandQueue, PaymentInfo paymentInfo,
			Money paymentAmount, IncomeTransaction incomeTransaction, Money becomeInvoicedFromSettlement,
			PDORef recurringAccountRef, PDORef alternativePayerRef,
			DataList dueItems, Money maximumRemainingPaymentAmount, DateTime actualDate,
			Boolean moneyTaken, EntityRef payerContact, String documentNumber, String invoicePrintingLayoutName,
			boolean printProformaInvoice, N4SendOrPrintHelper.PrintingFlags printFlags, DirectPrintJobResultHandler directPrintResultHandler,
			SplitLineItemsResultHandler splittedLineItemsHandler, String[] numberingRanges, DataList fulfillmentNotes,
			PrimarySecondaryBatchQueueCommand parentCommand, DateTime paymentListCreationDate, boolean refundToGiftCard,
			List<AssemblySlipData> clientGeneratedAssemblySlips, Quantity dueDateDuration,
			DataList paymentOptions, OrderEDIFormat editedEdiVersion) {
		N4CommandQueueCommandsCollector commandsCollector = null;
		if (commandQueue != null) {
			commandsCollector = new N4CommandQueueCommandsCollector(commandQueue);
		}
		if ((paymentInfo == null) || (!Money.isNotZero(paymentAmount))) {
			return N4RegisterOrderPaymentHelper.recordDueDatePaymentForIncomeTransaction(
					commandsCollector, incomeTransaction, dueDateDuration, paymentOptions,
					this.deviceAccountRef, this.staffMember.getDOReference(false), dueItems, payerContact,
					this.getInvoiceAddress(), this.getGastroReceipt(), this.getFormalReceipt(), documentNumber,
					invoicePrintingLayoutName,
					(this.print && !printProformaInvoice && !printFlags.printDocumentBySystem)
							? printFlags.printerRef : null, directPrintResultHandler, splittedLineItemsHandler,
					numberingRanges[2], fulfillmentNotes, parentCommand, this.invoicesUsedForChangePayment,
					numberingRanges[3], paymentListCreationDate, editedEdiVersion,
					getCommandsToPersistLocalGeneratedAssemblySlipData(clientGeneratedAssemblySlips)).then(result -> {
						this.setPaymentOrRefundWasSuccess(true);
						this.incomeTransaction = incomeTransaction;
						this.secondaryRefundCommand = null;
						return null;
					}, Promise.emptyFailureHandler());
		}
		// The checkout-impossible state is passed as the inverse of m_isCheckoutPossible, and a
		// printer only when printing is wanted, no proforma invoice is printed and the system does
		// not print.
		return ((Promise<N4RegisterOrderPaymentHelper.PaymentResult, ?>) N4RegisterOrderPaymentHelper.recordPaymentForIncomeTransaction(
				commandsCollector, incomeTransaction, paymentAmount,
				becomeInvoicedFromSettlement, this.deviceAccountRef, this.staffMember.getDOReference(false),
				recurringAccountRef, paymentInfo, alternativePayerRef, dueItems, maximumRemainingPaymentAmount,
				actualDate, this.m_isCheckoutPossible == false, moneyTaken, payerContact, this.getInvoiceAddress(),
				this.getGastroReceipt(), this.getFormalReceipt(), documentNumber, invoicePrintingLayoutName,
				(this.print && !printProformaInvoice && !printFlags.printDocumentBySystem)
						? printFlags.printerRef : null, directPrintResultHandler, splittedLineItemsHandler, null,
				numberingRanges[2], fulfillmentNotes, parentCommand, this.invoicesUsedForChangePayment,
				numberingRanges[3], paymentListCreationDate, editedEdiVersion,
				refundToGiftCard ? this.getRefundGiftCard().getDOReference(false) : null,
				refundToGiftCard ? this.getRefundGiftCardID() : null,
				numberingRanges[4], getCommandsToPersistLocalGeneratedAssemblySlipData(clientGeneratedAssemblySlips))).then(
						result -> {
							// Only this payment branch also stores the payment and refund
							// transactions and drops paymentRequest.
							this.setPaymentOrRefundWasSuccess(true);
							if (result != null) {
								this.paymentTransaction = result.paymentTransaction;
								if(result.paymentRefundTransaction != null){
									this.paymentRefundTransaction = result.paymentRefundTransaction;
								}
							}
							this.incomeTransaction = incomeTransaction;
							this.paymentRequest = null;
							this.secondaryRefundCommand = null;
							return null;
						}, Promise.emptyFailureHandler());
	}

	/**
	 * Finishes a checkout once the payment was recorded: runs the six steps below in parallel,
	 * then prints, and removes the not-fully-paid watch whatever the outcome.
	 */
	public Object finishCheckoutAfterPrinting(
			PrimarySecondaryBatchQueueCommand secondaryCommand,
			CommandQueue commandQueue,
			boolean skipIncomingUpdate,
			boolean showCheckoutStatus,
			IncomeTransaction incomeTransaction,
			Promise printerEntriesPromise,
			boolean useClientGeneratedAssemblySlips,
			N4CashRegisterSecurityResponseData[] responseDataHolder,
			boolean[] disableCompletePromiseEvents,
			Function processClientGeneratedAssemblySlips,
			Money returnMoney,
			Money roundingAmount,
			Money changeTakeBackAmount,
			UIController controller,
			boolean directPrint,
			DirectPrintJobSecondaryResultHandler directPrintResultHandler,
			DirectPrintJobResultHandler directPrintResultHandler2,
			N4RegisterData registerData,
			SplitLineItemsSecondaryResultHandler splittedLineItemsHandler,
			SplitLineItemsResultHandler splittedLineItemsHandler2,
			PromiseHolder checkoutPromiseHolder,
			Object object) {
		// With both present, queue processing becomes a secondary command, which is why index 1
		// below processes the queue directly only without a secondary command.
		if (secondaryCommand != null && commandQueue != null) {
			secondaryCommand.addSecondaryCommand(commandQueue.getProcessCommand());
		}
		// index 2 holds the printer entries, index 5 the client generated assembly slips
		List<Promise<?, ?>> checkInParallelPromises = Arrays.asList(
				!skipIncomingUpdate && showCheckoutStatus && secondaryCommand == null ?
						CommandExecutor.executeCommand(
								Order.getCheckCheckoutStatusCommand(incomeTransaction.getDOReference(false))) :
						Promise.success(null),
				commandQueue != null && secondaryCommand == null ? CommandExecutor.executeCommand(commandQueue.getProcessCommand()) : Promise.success(null),
				printerEntriesPromise,
				this.m_prepareIndependentlyPrintOutsPromise != null ? this.m_prepareIndependentlyPrintOutsPromise : Promise.success(null),
				secondaryCommand != null ? CommandExecutor.executeCommand(secondaryCommand) : Promise.success(null),
				useClientGeneratedAssemblySlips && m_clientGeneratedAssemblySlipsPromise != null ? m_clientGeneratedAssemblySlipsPromise : Promise.success(null));

		// A failure cleans up the printer entries once they exist and is passed on unchanged.
		return Promise.all(checkInParallelPromises)
				.then(results -> onCheckoutPromisesDone(responseDataHolder, useClientGeneratedAssemblySlips,
						disableCompletePromiseEvents, processClientGeneratedAssemblySlips, returnMoney, roundingAmount,
						changeTakeBackAmount, controller, directPrint, directPrintResultHandler,
						directPrintResultHandler2, registerData, splittedLineItemsHandler, splittedLineItemsHandler2,
						skipIncomingUpdate, checkoutPromiseHolder, incomeTransaction, (List) results),
						error -> {
					printerEntriesPromise.then(
							(Promise.SuccessHandler<List>) printerEntries -> handleFailueForGeneratedPrinterEntries(printerEntries),
							Promise.emptyFailureHandler());
					return error;
				})
				.then(o -> {
					this.deregisterForNotFullyPaidChanges();
					return o;
				}, error -> {
					this.deregisterForNotFullyPaidChanges();
					return error;
				});
	}

	/**
	 * Completes a checkout: stores the security response, runs quarantined slip processing, marks
	 * a standalone income transaction as pending locally and prints. When the checkout queue
	 * reported FALSE, the order's checkout status is checked again.
	 */
	public Object onCheckoutPromisesDone(
			N4CashRegisterSecurityResponseData[] responseDataHolder,
			boolean useClientGeneratedAssemblySlips,
			boolean[] disableCompletePromiseEvents,
			Function processClientGeneratedAssemblySlips,
			Money returnMoney,
			Money roundingAmount,
			Money changeTakeBackAmount,
			UIController controller,
			boolean directPrint,
			DirectPrintJobSecondaryResultHandler directPrintResultHandler,
			DirectPrintJobResultHandler directPrintResultHandler2,
			N4RegisterData registerData,
			SplitLineItemsSecondaryResultHandler splittedLineItemsHandler,
			SplitLineItemsResultHandler splittedLineItemsHandler2,
			boolean skipIncomingUpdate,
			PromiseHolder checkoutPromiseHolder,
			IncomeTransaction incomeTransaction,
			List results) {
		N4Log.d("CHECKOUT", "before printout");
		if (responseDataHolder[0] != null) {
			N4RegisterData.getCashRegisterSecurityAPI().storeResponseData(
					responseDataHolder[0]);
		}
		List printerEntries = (List) results.get(2);
		List clientGeneratedAssemblySlips = (List) results.get(5);
		if(useClientGeneratedAssemblySlips) {
			disableCompletePromiseEvents[0] = false;
			Promise resultPromise = (Promise) processClientGeneratedAssemblySlips.apply(clientGeneratedAssemblySlips);
			// Amount anticipated on the order: returnMoney plus changeTakeBackAmount minus
			// roundingAmount, for example 10.00 + 0.00 - 0.02 = 9.98.
			Money negativePayedOutChange = Money.addTo(returnMoney,
					Money.subtractFrom(roundingAmount, changeTakeBackAmount));
			final OrderCDO anticipatedOrder = this.orderCDO;
			List changes = this.anticipateCheckoutServerChanges(anticipatedOrder, negativePayedOutChange);
			// The quarantined promise keeps the anticipated order changes on success and undoes
			// them from the recorded Change list on failure.
			this.registerData.addToQuarantine(
					resultPromise.then(
							new N4UIControllerPromiseSuccessHandler<>(controller, o1 -> {
								if (directPrint) {
									this.directPrintablePrintJobs = getDirectPrintJobs(directPrintResultHandler,
											directPrintResultHandler2);
									startDirectPrintingWithErrorHandling();
								}
								registerData.handleSplittedLineItems(
										splittedLineItemsHandler.getSplitLineItems());
								registerData.handleSplittedLineItems(
										splittedLineItemsHandler2.getSplittedLineItems());
								return o1;
							}),
							new N4UIControllerPromiseFailureHandler<>(controller, o1 -> {
								undoAnticipateCheckoutServerChanges(anticipatedOrder, changes);
								return o1;
							}) ),
					true);
		}

		// Without an order the income transaction is set to pending locally with its due amount
		// cleared, and a modification notification for it is queued.
		if (!skipIncomingUpdate && this.orderCDO == null) {
			TransactionProcessingStatusType transactionProcessingStatusType = StatusHelper
					.toStatusType(this.incomeTransaction.getStatus());
			if (transactionProcessingStatusType == null
					|| TransactionProcessingStatusType.PLANNED == transactionProcessingStatusType) {
				this.incomeTransaction.setPropertyValue("status",
						new Status<TransactionProcessingStatusType>(TransactionProcessingStatusType.PENDING));
			}
			this.incomeTransaction.getDue().setPropertyValue("amount", null);
			N4MessageDispatcherQueue.getInstance().enqueue(new N4DispatcherMessage(
					"PersistableDataObjectModifiedNotification", this.incomeTransaction));
		}
		// Printing comes first; only then is the checkout queue outcome awaited.
		return handleSuccessForGeneratedPrinterEntries(printerEntries).then(o1 -> checkoutPromiseHolder.promise.then((Promise.SuccessHandler<Boolean>) result -> {
			if(Boolean.FALSE.equals(result)) {
				N4Log.w("CHEKOUT", "CommandQueue commands execute fails");
				return CommandExecutor.executeCommand(
						Order.getCheckCheckoutStatusCommand(incomeTransaction.getDOReference(false)));
			}
			return null;
		}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	/**
	 * Starts the order checkout after persisting: builds fulfilment items, fetches due date data
	 * only without payment info, creates a checkout queue unless switched off, then continues in
	 * buildCheckoutPromise. A failure discards the queue.
	 */
	public Object paymentProcessCallback(PaymentInfo paymentInfo, Money returnMoney, Money roundingAmount,
	                                     Money changeTakeBackAmount, boolean disableInteractionValidation, boolean recordPaymentOnly,
	                                     N4SendOrPrintHelper.PrintingFlags printFlags, PDORef recurringAccountRef,
	                                     SalesVoucher salesVoucher, boolean keepOpenAfterPrint, Boolean moneyTaken,
	                                     EntityRef payerContact, PDORef alternativePayer, String documentNumber,
	                                     String printLayout, DataList dueItems,
	                                     List dueDatePrinterEntries, boolean[] disableCompletePromiseEvents,
	                                     UIController controller, DirectPrintJobSecondaryResultHandler directPrintResultHandler,
	                                     DirectPrintJobResultHandler directPrintResultHandler2, N4RegisterData registerData,
	                                     SplitLineItemsSecondaryResultHandler splittedLineItemsHandler,
	                                     SplitLineItemsResultHandler splittedLineItemsHandler2, OrderCDO orderClone) {

		N4Log.d("CHECKOUT", "after persist");
		Order order = this.orderCDO.getPdo();
		Promise<CommandQueue, ?> commandQueuePromise;
		// allItems stays null unless FEATUREPREVIEW_LANDGARD is set; buildCheckoutPromise treats a
		// null or empty list as no escrow split.
		ArrayList allItems = N4Config.FEATUREPREVIEW_LANDGARD ? new ArrayList<>() : null;
		boolean fiscalMode = (N4Config.FEATUREPREVIEW_LANDGARD && Boolean.TRUE.equals(this.getFormalReceipt()));
		boolean mergeItemsOnInvoice = (m_orderSingleton != null && Boolean.TRUE.equals(m_orderSingleton.getMergeItemsOnInvoice()));
		DataList fulFillmentItems = N4RegisterInvoiceHelper
				.createFulfillmentUnitItemListForRemaining(this.orderCDO, null, allItems);
		OrderAddress invoiceAddress = this.getInvoiceAddress();
		DataList paymentOptions = new DataList<>();
		Promise requestDueDateDataPromise = (paymentInfo == null) ?
				getInvoiceDueDateDurationAndPaymentOption(orderCDO, paymentOptions) : Promise.when(null);
		// Partial when returnMoney plus changeTakeBackAmount minus roundingAmount is below total
		// minus invoiced: 60.00 on a 100.00 order with nothing invoiced is partial. This, like
		// disabled interaction validation, switches m_useCommandQueue off for the rest of the
		// flow.
		boolean isPayOnlyAPartOfOrder = Money.addTo(returnMoney, Money.subtractFrom(roundingAmount, changeTakeBackAmount))
				.lessThan(Money.subtractFrom(order.getInvoicedAmount(), order.getTotalAmount()));
		if (isPayOnlyAPartOfOrder) {
			this.m_useCommandQueue = false;
		}
		if (disableInteractionValidation) {
			this.m_useCommandQueue = false;
		}
		if (recordPaymentOnly || this.m_useCommandQueue == false) {
			commandQueuePromise = Promise.<CommandQueue, Object>success(null);
		}else {
			commandQueuePromise = createCheckoutCommandQueue(this.registerData.applicationData.getDeviceRef(), order, m_isInOfflineState);
		}
		// buildCheckoutPromise receives these three results in this order.
		Promise finalCheckoutPromise = Promise.all(Arrays.asList(new Promise[]{
				requestDueDateDataPromise, commandQueuePromise,
				ContactsHelper.fetchAlternativePayerEntityRef(m_orderOrInvoiceEntity)}));

		// Arguments go to buildCheckoutPromise by position: mergeItemsOnInvoice arrives as
		// toBePaid, roundingAmount as paidAmountMoney, changeTakeBackAmount as cashBack,
		// returnMoney as tipAmount, isPayOnlyAPartOfOrder as isReversal,
		// disableInteractionValidation as useCountersMutation and recordPaymentOnly as
		// useSplitTransaction.
		return finalCheckoutPromise
				.then((Promise.SuccessHandler<List>) value -> buildCheckoutPromise(allItems, order,
						mergeItemsOnInvoice, printFlags, roundingAmount, changeTakeBackAmount, returnMoney,
						paymentInfo, invoiceAddress, recurringAccountRef, paymentOptions, salesVoucher,
						keepOpenAfterPrint, moneyTaken, payerContact, alternativePayer, fulFillmentItems,
						documentNumber, printLayout, dueItems, dueDatePrinterEntries, fiscalMode,
						isPayOnlyAPartOfOrder, disableInteractionValidation, recordPaymentOnly,
						disableCompletePromiseEvents, controller, directPrintResultHandler, directPrintResultHandler2,
						registerData, splittedLineItemsHandler, splittedLineItemsHandler2, commandQueuePromise, value),
						(Promise.FailureHandler<List>) list -> {
					// discard the checkout command queue that was created for this attempt
					commandQueuePromise.then((Promise.SuccessHandler<CommandQueue>) commandQueue -> {
						// A null queue means none was created, so there is nothing to discard.
						if(commandQueue == null){
							return null;
						}
						return CommandExecutor.executeCommand(commandQueue.getDiscardCommand());
					}, Promise.emptyFailureHandler());
					return Promise.emptyAllAnyFailureHandler().failure(list);
				});
	}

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

        // Indices follow paymentProcessCallback's list: due date duration, checkout queue,
        // alternative payer.
        Quantity cashRegisterSecurityData = (Quantity) commandQueueResult.get(0);

        CommandQueue primarySecondaryQueueBuilder = (CommandQueue) commandQueueResult.get(1);

        EntityRef resolvedAlternativePayer = (EntityRef) commandQueueResult.get(2);

        // the payment is split by escrow supplier, so no single income transaction or receipt is created here
        boolean splitByEscrowSupplier = escrowSplitItems != null && !escrowSplitItems.isEmpty();

        // 1 when the order has a sales channel, else 0.
        int salesChannel = order.getSalesChannel() != null ? 1 : 0;
        boolean useClientSidePrinting = Boolean.TRUE.equals(order.getUseClientSidePrinting());

        // Identifier slots filled in place by receipt generation; slot 1 has to be numeric when
        // set, slot 2 is the invoice number and slot 4 the gift card id.
        String[] cashRegisterSecurityEntries = new String[5];

        DateTime timeOfPayment = new DateTime();

        N4CashRegisterSecurityResponseData[] cashRegisterSecurityResponse = new N4CashRegisterSecurityResponseData[1];

        PromiseHolder receiptHolder = new PromiseHolder<>();
        PromiseHolder orderEDIFormatHolder = new PromiseHolder<>();
        PromiseHolder signatureHolder = new PromiseHolder<>();

        final List<N4MergedLineItem> splittedMergedLineItems;

        final DataList clientPrintJobs;

        final boolean useSalesChannelPrinting;
        Promise receiptEDIFormatListPromise;
        // For an escrow split the holders are resolved at once, so the steps waiting on them are
        // not blocked.
        if (splitByEscrowSupplier) {
            receiptEDIFormatListPromise = Promise.success(null);
            receiptHolder.resolve(null);
            orderEDIFormatHolder.resolve(null);
            splittedMergedLineItems = null;
            clientPrintJobs = null;
            useSalesChannelPrinting = false;
        } else {
            // Line items are merged by the toBePaid flag, which paymentProcessCallback fills with
            // mergeItemsOnInvoice.
            splittedMergedLineItems = N4MergedLineItem.getMergedLineItems(orderCDO.getRootLineItems(),
                    toBePaid);

            // Client-side sales channel printing needs a sales channel, client printing on the
            // order, a print request and a dedicated receipt printer.
            useSalesChannelPrinting = salesChannel != 0 && useClientSidePrinting && this.print
                    && printingFlags.printerRef != null && !printingFlags.printOnPagePrinter && !printingFlags.printDocumentBySystem;

            if (useSalesChannelPrinting) {
                clientPrintJobs = new DataList<>();
            } else {
                clientPrintJobs = null;
            }

            receiptEDIFormatListPromise = ReceiptEDIConverter.createConverter(orderCDO,
                    registerData.cashRegisterService.getAssemblySlipConfiguration())
                    .then(converter -> this.createReceiptFromConverter(receiptHolder, useSalesChannelPrinting, splittedMergedLineItems, timeOfPayment, orderEDIFormatHolder, cashRegisterSecurityData, paidAmountMoney, cashBack, tipAmount, paymentInfo, invoiceAddress, printingFlags, alternativePaymentReference, minSecondaryTaxRate, salesVoucher, cashRegisterSecurityEntries, clientPrintJobs, refundToGiftCard, resolvedAlternativePayer, converter), Promise.emptyFailureHandler());
        }


        final IncomeTransaction incomeTransaction;
        if (splitByEscrowSupplier) {
            incomeTransaction = null;
        } else {
            // Built from the flow's order with the payment entity and merged items, then filled
            // with issuer, address, receipt flags, device account, staff member and alternative
            // payer.
            incomeTransaction = IncomeTransactionHelper.createFromOrderCDO(this.orderCDO,
                    this.deviceAccountRef, this.staffMember.getDOReference(false), this.getPaymentEntity(), null, null,
                    toBePaid, splittedMergedLineItems);

            OrganizationFile currentCachedOrganizationFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
            if (currentCachedOrganizationFile != null && currentCachedOrganizationFile.getOrganizationContact() !=null && currentCachedOrganizationFile.getOrganizationContact().getObject() != null) {
                incomeTransaction.setIssuer(ContactsHelper.getOrganizationEntityRef(currentCachedOrganizationFile.getOrganizationContact().getObject(), null, null, false));
            }

            incomeTransaction.setSourceDocumentDate(timeOfPayment);
            incomeTransaction.setInvoiceAddress(invoiceAddress);
            incomeTransaction.setEntertainmentExpenseReceipt(this.getGastroReceipt());
            incomeTransaction.setFormalInvoice(this.getFormalReceipt());
            incomeTransaction.setDeviceAccount(this.deviceAccountRef);
            incomeTransaction.setStaffMember(this.staffMember.getDOReference(false));
            if (resolvedAlternativePayer != null) {
                incomeTransaction.setAlternativePayer(resolvedAlternativePayer);
                ContactBase contact = (ContactBase) ContactsHelper.getContactRef(resolvedAlternativePayer).getObject();
                incomeTransaction.setDebtorAccount(contact.getAlternativePayerRole().getDebtorAccount());
            }

        }

        // the order is not fully paid when checkout is impossible or the paid amount stays below the open amount
        boolean notFullyPaid = !this.m_isCheckoutPossible ||
                Money.addTo(tipAmount, Money.subtractFrom(paidAmountMoney, cashBack)).lessThan(
                        Money.subtractFrom(order.getInvoicedAmount(), order.getTotalAmount()));

        // notFullyPaid is tipAmount plus cashBack minus paidAmountMoney below total minus
        // invoiced: 50.00 against an open 80.00 is not fully paid. The function records the
        // payment, or splits it by escrow supplier, with the assembly slips it receives.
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

        // Client-built assembly slips are awaited only when the payment runs in this chain rather
        // than in quarantine.
        Promise[] promises = new Promise[2];
        promises[0] = orderEDIFormatHolder.promise;
        Promise<List<AssemblySlipData>, ?> clientGeneratedAssemblySlipsPromise = this.m_clientGeneratedAssemblySlipsPromise;
        promises[1] = runPaymentInQuarantine || clientGeneratedAssemblySlipsPromise == null ? Promise.success(null)
                : clientGeneratedAssemblySlipsPromise;

        Promise signedAssemblySlipsPromise = Promise.all(Arrays.asList(promises)).then(results -> {
            List formatAndSlips = (List) results;
            OrderEDIFormat format = (OrderEDIFormat) formatAndSlips.get(0);
            List assemblySlips = (List) formatAndSlips.get(1);
            // Numbers from receipt generation are copied onto the transaction before signing; slot
            // 1 is parsed as a long.
            if (incomeTransaction != null) {
                incomeTransaction.setNumber(cashRegisterSecurityEntries[2]);
                if (cashRegisterSecurityEntries[1] != null) {
                    incomeTransaction.setNr(Long.parseLong(cashRegisterSecurityEntries[1]));
                }
            }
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
            return signatureHolder.promise.then((Promise.SuccessHandler<N4CashRegisterSecurityResponseData>) responseData -> {
                cashRegisterSecurityResponse[0] = responseData;
                return assemblySlips;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());

        Promise paymentPromise = signedAssemblySlipsPromise.then(
                assemblySlips -> !runPaymentInQuarantine ? executeOrderCheckout.apply((List) assemblySlips) : null,
                Promise.emptyFailureHandler());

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
                        if (discardQueue == null) {
                            return null;
                        }
                        return CommandExecutor.executeCommand(discardQueue.getDiscardCommand());
                    }, Promise.emptyFailureHandler());
                    deregisterForNotFullyPaidChanges();
                    return error;
                });
    }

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

        if (this.m_isInOfflineState) {
            return Promise.success(null);
        }

        Boolean payedWithSecRegister = notFullyPaid && Boolean.TRUE.equals(payedWithSecondaryCashRegister)
                ? Boolean.valueOf(Money.isNotZero(cashBack)) : Boolean.FALSE;

        if (splitByEscrowSupplier) {
            this.additionalIncomeTransactions = new DataList<>();

            OrderCDO invoicePreviewOrderCDO = this.orderCDO;
            Boolean gastroReceipt = this.getGastroReceipt();
            Boolean formalReceipt = this.getFormalReceipt();
            boolean paidWithPaypad = N4PaymentMethodType.PAYPAD == this.m_selectedPaymentMethod;
            IDORef<Device2, PrintingService> printerRef = this.print && !useSalesChannelPrinting && !printingFlags.printDocumentBySystem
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
                    .then(results -> this.handleRecordOrderPaymentImpl2Result((OrderCDO.RecordOrderPaymentResults) results), Promise.emptyFailureHandler());
        }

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
            return CommandExecutor.addCommand(primarySecondaryQueueBuilder, recordPaymentOrdinaryCommand).then((query) -> this.handleRecordDueDatePaymentImpl2Result(null), Promise.emptyFailureHandler());
        } else {
            return CommandExecutor.executeCommand(recordPaymentOrdinaryCommand)
                    .then(object -> {
                        OrderCDO.RecordOrderPaymentResults recordOrderPaymentResults = new OrderCDO.RecordOrderPaymentResults();
                        recordOrderPaymentResults.incomeTransaction = incomeTransaction;
                        DataList<Payment> payments = incomeTransaction.getPayments();
                        int size = payments.size();
                        if (size > 0) {
                            size--;
                            recordOrderPaymentResults.paymentTransaction = payments.get(size).getTransaction().getBaseReference();
                        }
                        return this.handleRecordDueDatePaymentImpl2Result(recordOrderPaymentResults);
                    }, Promise.emptyFailureHandler());
        }
    }

    public Object printAndFinishCheckout(boolean skipPaymentExecution, CommandQueue primarySecondaryQueueBuilder, Promise generatedPrintEntriesPromise,
                                         boolean paymentInQuarantine, N4CashRegisterSecurityResponseData[] cashRegisterSecurityResponse, boolean[] processWasRun,
                                         Function<List, Promise> executeOrderCheckout, Money tipAmount,
                                         Money paidAmountMoney, Money cashBack, UIController uiController,
                                         boolean directPrintOnLocalPrinter, DirectPrintJobSecondaryResultHandler secondaryPrintJobs, DirectPrintJobResultHandler mainPrintJobs, N4RegisterData register,
                                         SplitLineItemsSecondaryResultHandler secondarySplittedLineItems, SplitLineItemsResultHandler mainSplittedLineItems, Object paymentResult) {
        Promise[] allPromise = new Promise[4];
        allPromise[0] = !skipPaymentExecution ? exceuteOrderCheckout(m_isInOfflineState, this.orderCDO, primarySecondaryQueueBuilder) : Promise.success(null);
        allPromise[1] = generatedPrintEntriesPromise;
        Promise<Void, ?> prepareIndependentlyPrintOutsPromise = this.m_prepareIndependentlyPrintOutsPromise;
        allPromise[2] = prepareIndependentlyPrintOutsPromise == null ? Promise.success(null)
                : prepareIndependentlyPrintOutsPromise;
        Promise<List<AssemblySlipData>, ?> clientGeneratedAssemblySlipsPromise = this.m_clientGeneratedAssemblySlipsPromise;
        allPromise[3] = !paymentInQuarantine || clientGeneratedAssemblySlipsPromise == null ? Promise.success(null)
                : clientGeneratedAssemblySlipsPromise;

        return Promise.all(Arrays.asList(allPromise)).then(results -> this.handlePrintoutResults(
                cashRegisterSecurityResponse, paymentInQuarantine, processWasRun, executeOrderCheckout,
                tipAmount, paidAmountMoney, cashBack, uiController, directPrintOnLocalPrinter,
                secondaryPrintJobs, mainPrintJobs, register, secondarySplittedLineItems, mainSplittedLineItems,
                (List) results), error -> {
            generatedPrintEntriesPromise.then((Promise.SuccessHandler<List>) entries -> handleFailueForGeneratedPrinterEntries(entries),
                    Promise.emptyFailureHandler());
            return error;
        }).then(results -> {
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
            N4RegisterData.getCashRegisterSecurityAPI().storeResponseData(cashRegisterSecurityResponse[0]);
        }

        List latestPreparedPrintDocumentFiles = (List) results.get(1);
        List clientGeneratedAssemblySlips = (List) results.get(3);

        if (paymentInQuarantine) {
            processWasRun[0] = false;
            Promise paymentPromise = executeOrderCheckout.apply(clientGeneratedAssemblySlips);

            Money roundedAmount = Money.addTo(tipAmount, Money.subtractFrom(paidAmountMoney, cashBack));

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
        register.handleSplittedLineItems(secondarySplittedLineItems.getSplitLineItems());
        register.handleSplittedLineItems(mainSplittedLineItems.getSplittedLineItems());
        return object;
    }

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


    private OrderCDO getReferencedRegisterDataOrderCDO() {
        if (registerData.data == null || registerData.data.getOrder() == null) {
            return null;
        }

        Order immutablePdo = registerData.data.getOrder().getImmutablePdo();
        boolean referenced = incomeTransaction.getReferences().stream()
                .anyMatch(reference -> reference.getRef() != null && CompareHelper.looseEqualsDOOrRef(reference.getRef(), immutablePdo));
        return referenced ? registerData.data.getOrder() : null;
    }

	private List<Change> anticipateCheckoutServerChanges(OrderCDO targetOrder, com.n4.framework.model.common.Money amount) {
		OrderBillingInfo orderBillingInfo = null;
		Map<String, EarnedLineItemAmount> lineItemRefs;
		if (targetOrder == null) {
			targetOrder = getReferencedRegisterDataOrderCDO();
			if (targetOrder == null)
				return Collections.emptyList();
			String orderID = targetOrder.getPdo().getID();
			orderBillingInfo = incomeTransaction.getOrderBillingInfo().stream()
				.filter((info) -> orderID.equals(info.getOrder().getID()))
				.findAny().orElse(null);
			if (orderBillingInfo == null)
				return Collections.emptyList();
			lineItemRefs = new HashMap<>();
			incomeTransaction.getLineItemReferences().forEach((ref) -> {
				lineItemRefs.put(ref.getLineItem().getID(), ref);
			});
		} else
			lineItemRefs = null;
		final com.n4.framework.model.common.Money orderPaidAmount = orderBillingInfo != null ? orderBillingInfo.getAmount() : amount;
		final List<Change> changes = new ArrayList<>();
		final OrderCDO order = targetOrder;
		order.executeWithoutChanges(l -> {
			Order pdo = order.getPdo();
			com.n4.framework.model.common.Money handledAmount = pdo.getHandledAmount();
			com.n4.framework.model.common.Money newHandledAmount = com.n4.framework.model.common.Money.addTo(orderPaidAmount, handledAmount);
			pdo.setPropertyValue("handledAmount", newHandledAmount);
			changes.add(new Change(handledAmount == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.handledAmount", handledAmount, newHandledAmount));

			com.n4.framework.model.common.Money invoicedAmount = pdo.getInvoicedAmount();
			com.n4.framework.model.common.Money newInvoicedAmount = pdo.getTotalAmount();
			pdo.setPropertyValue("invoicedAmount", newInvoicedAmount);
			changes.add(new Change(invoicedAmount == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.invoicedAmount", invoicedAmount, newInvoicedAmount));

			Status<FulfillmentStatusType> status = pdo.getFulfillmentStatus();
			if (status == null || status.getType() == null || FulfillmentStatusType.ACKNOWLEDGED == status.getType()) {
				Status<FulfillmentStatusType> newStatus = new Status<>(FulfillmentStatusType.CONFIRMED);
				pdo.setPropertyValue("fulfillmentStatus", newStatus);
				changes.add(new Change(status == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.fulfillmentStatus", status, newStatus));
			}
			Status<JobStatusType> jobStatus = pdo.getStatus();
			if (jobStatus == null || jobStatus.getType() == null || JobStatusType.PLANNED == jobStatus.getType()) {
				Status<JobStatusType> newJobStatus = new Status<>(JobStatusType.PENDING);
				pdo.setPropertyValue("status", newJobStatus);
				changes.add(new Change(jobStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, "pdo.status", jobStatus, newJobStatus));
			}
			DataList<LineItemCDO> rootItems = order.getRootLineItems();
			int count = rootItems.size();
			for (int i = 0; i < count; i++) {
				LineItemCDO itemCDO = rootItems.get(i);
				LineItem item = itemCDO.getPdo();
				StringBuilder selectorBase = new StringBuilder(60).append("rootLineItems[").append(i).append("].pdo.");
				itemCDO.executeWithoutChanges(ignored -> {
					Status<FulfillmentStatusType> itemStatus = item.getFulfillmentStatus();
					if (itemStatus == null || itemStatus.getType() == null || FulfillmentStatusType.ACKNOWLEDGED == itemStatus.getType()) {
						Status<FulfillmentStatusType> newItemStatus = new Status<>(FulfillmentStatusType.CONFIRMED);
						item.setPropertyValue("fulfillmentStatus", newItemStatus);
						changes.add(new Change(itemStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, selectorBase.toString() + "fulfillmentStatus", itemStatus, newItemStatus));
					}
					Status<JobStatusType> itemJobStatus = item.getStatus();
					if (itemJobStatus == null || itemJobStatus.getType() == null || JobStatusType.PLANNED == itemJobStatus.getType()) {
						Status<JobStatusType> newItemJobStatus = new Status<>(JobStatusType.PENDING);
						item.setPropertyValue("status", newItemJobStatus);
						changes.add(new Change(itemJobStatus == null ? ChangeType.CREATED : ChangeType.MODIFIED, selectorBase.toString() + "status", itemJobStatus, newItemJobStatus));
					}
					if (lineItemRefs != null) {
						EarnedLineItemAmount ref = lineItemRefs.get(item.getID());
						if (ref != null) {
							com.n4.framework.model.common.Money itemPaidAmount = item.getPaidAmount();
							com.n4.framework.model.common.Money newPaidAmount = com.n4.framework.model.common.Money.addTo(ref.getGrossAmount(), itemPaidAmount);
							item.setPropertyValue("paidAmount", newPaidAmount);
							changes.add(new Change(itemPaidAmount == null ? ChangeType.CREATED : ChangeType.MODIFIED, selectorBase.toString() + "paidAmount", itemPaidAmount, newPaidAmount));
						}
					}
				});
			}
		});
		return changes;
	}

	private void undoAnticipateCheckoutServerChanges(OrderCDO targetOrder, List<Change> changes) {
		if (changes == null || changes.isEmpty())
			return;
		if (targetOrder == null) {
			targetOrder = getReferencedRegisterDataOrderCDO();
			if (targetOrder == null)
				return;
		}
		final OrderCDO order = targetOrder;
		DataList<LineItemCDO> rootItems = order.getRootLineItems();
		order.executeWithoutChanges(ignored -> {
			// undo in reverse order; line item selectors look like "rootLineItems[<index>].pdo.<property>"
			int i = changes.size();
			while (i > 0) {
				Change change = changes.get(--i);
				String selector = change.getSelector();
				if (selector.startsWith("rootLineItems[")) {
					String selector2 = selector.substring(14);
					selector2 = selector2.substring(0, selector2.indexOf("]"));
					LineItemCDO itemCDO = rootItems.get(Integer.parseInt(selector2));
					itemCDO.executeWithoutChanges(l -> change.applyAsUndoTo(order));
				} else
					change.applyAsUndoTo(order);
			}
		});
	}

	private static Promise<CommandQueue, ?> createCheckoutCommandQueue(PDORef<Device2> deviceRef, PersistableDataObject contextObject, boolean isPlannedCheckout) {
		if (isPlannedCheckout)
			return Promise.success(null);
		CommandQueue commandQueue = new CommandQueue(CommandQueueStatus.INITIAL);
		commandQueue.setCreatedFromDevice(deviceRef);
		commandQueue.setContextObject(contextObject.getDOReference(false));
		commandQueue.setUsageIdentifier("n4.enforePOS#sales_checkout");
		commandQueue.setDisplayObject(contextObject.createDisplayObject());
		return CommandExecutor.executeCommand(commandQueue.getCreateCommand())
			.then((response) -> ((CommandQueue) response.primaryResult), Promise.emptyFailureHandler());
	}

	private static Promise<N4CashRegisterSecurityResponseData, ?> signTransaction(IncomeTransaction incomeTransaction, OrderEDIFormat ediEntity, boolean outOfOperation) {
		N4CashRegisterSecurityAPI securityAPI = N4RegisterData.getCashRegisterSecurityAPI();
		if (securityAPI == null)
			return Promise.success(null);
		return securityAPI.signTransactionCashRegister(incomeTransaction, outOfOperation).then((response) -> {
			switch (securityAPI.getType()) {
				case RKSV: {
					RKSVResponseData responseData = (RKSVResponseData) response;
					RKSVCashRegisterSecurityEDIFormat signatureDataEDI = new RKSVCashRegisterSecurityEDIFormat();
					String encodedDEP = ((RKSVConverter) securityAPI).getQRCodeContnentFromDEPEntry(responseData.depEntry);
					EDIImage qrCode = new EDIImage();
					qrCode.setImageURI(BarcodeUtility.getQRCodeAsURIDataImage(encodedDEP, 150, 150));
					signatureDataEDI.setQrCode(qrCode);
					if (responseData.replacementUsedSignature) {
						signatureDataEDI.setUsesReplacementSignature(Boolean.valueOf(true));
					}
					ediEntity.setSecurityData(signatureDataEDI);
					break;
				}
				default:
					break;
			}
			return response;
		}, Promise.emptyFailureHandler());
	}


	private static DataList<IdentifierType> createIdentifierList4IncomeTransaction(boolean isPrintReceipt, DataList<PromotionReward> promotionRewards, DataList<LoyaltyReward> loyaltyRewards, DataList<IncomeItem> salesTransactions, DataList<PDORef<IncomeTransaction>> relatedInvoices, PaymentTransaction paymentRequest, boolean merchantReceiptReqired) {
		DataList<IdentifierType> idTypes = new DataList<>();
		if (salesTransactions.size() > 0)
			idTypes.push(IdentifierType.INVOICE_NUMBER);
		if ((paymentRequest == null || paymentRequest.getNr() == null) && (relatedInvoices.size() > 0 || merchantReceiptReqired))
			idTypes.push(IdentifierType.TRANSACTION);
		if (isPrintReceipt) {
			if (promotionRewards != null) {
				int count = promotionRewards.size();
				for (int i = 0; i < count; i++) {
					idTypes.push(IdentifierType.REWARD);
				}
			}
			int count = loyaltyRewards.size();
			for (int i = 0; i < count; i++) {
				idTypes.push(IdentifierType.REWARD);
			}
		}
		return idTypes;
	}

	private static Promise<?, ?> fetchResourcesFromResourceCacheForIncomeItems(DataList<IncomeItem> items, N4ResourceCache resourceCache) {
		List<String> ids = null;
		DataList<MultiFetchObjectInfo> objectInfos = null;
		for (IncomeItem item : items) {
			MergedIncomeItemData mergedItemData = item.getMergedItemData();
			if (mergedItemData != null && mergedItemData.getDependsOn() == null) {
				PDORef resourceRef = mergedItemData.getResource();
				if (resourceRef != null && resourceRef.getObject() == null) {
					if (ids == null) {
						ids = new ArrayList<>();
						objectInfos = new DataList<>();
					}
					resourceCache.addMultiFetchInfo(resourceRef, ids, objectInfos, false);
				}
			}
		}
		if (ids == null || ids.isEmpty())
			return Promise.success(null);
		return resourceCache.loadResourcesWithMultiFetchInfo(ids, objectInfos);
	}

	private static Promise<?, ?> fetchResourcesFromResourceCacheForLineItemCDOs(DataList<LineItemCDO> items, N4ResourceCache resourceCache) {
		List<String> ids = null;
		DataList<MultiFetchObjectInfo> objectInfos = null;
		for (LineItemCDO lineItem : items) {
			PDORef resourceRef = lineItem.getPdo().getResource();
			if (resourceRef != null && resourceRef.getObject() == null) {
				if (ids == null) {
					ids = new ArrayList<>();
					objectInfos = new DataList<>();
				}
				resourceCache.addMultiFetchInfo(resourceRef, ids, objectInfos, false);
			}
		}
		if (ids == null || ids.isEmpty())
			return Promise.success(null);
		return resourceCache.loadResourcesWithMultiFetchInfo(ids, objectInfos);
	}

	private static DataList<LoyaltyReward> getLoyaltyRewards(DataList<LoyaltyProgramAdjustment> loyaltyProgramAdjustments) {
		DataList<LoyaltyReward> loyaltyRewards = new DataList<>();
		loyaltyProgramAdjustments.forEach((lpa) -> {
			if (lpa.getIntendedFor() != null) {
				lpa.getLoyaltyRewards().getApplications().forEach((a) -> {
					LoyaltyReward loyaltyReward = a.getReward();
					if (loyaltyReward != null && loyaltyReward.getRewardCertificate() == null && loyaltyReward.getPointsAchieved() == loyaltyReward.getPointsNeeded()) {
						loyaltyRewards.push(loyaltyReward);
					}
				});
			}
		});
		return loyaltyRewards;
	}

	private static DataList<IdentifierType> createIdentifierList4OrderCDO(ReceiptEDIConverter ediConverter, boolean isPrintReceipt, DataList<PromotionReward> promotionRewards, DataList<LoyaltyReward> loyaltyRewards, DataSet<ProcessingSlotStatusInformation> slotInformation, PaymentTransaction paymentRequest) {
		DataList<IdentifierType> idTypes = new DataList<>();
		idTypes.push(IdentifierType.TRANSACTION);
		if (paymentRequest == null || paymentRequest.getNr() == null) {
			idTypes.push(IdentifierType.TRANSACTION);
		}
		idTypes.push(IdentifierType.INVOICE_NUMBER);
		if (isPrintReceipt) {
			int promotionRewardCount = promotionRewards.size();
			for (int i = 0; i < promotionRewardCount; i++) {
				idTypes.push(IdentifierType.REWARD);
			}
			int loyaltyRewardCount = loyaltyRewards.size();
			for (int i = 0; i < loyaltyRewardCount; i++) {
				idTypes.push(IdentifierType.REWARD);
			}
		}
		return idTypes;
	}

	/**
	 * Either the needIds path resolves or rejects both holders through the ID callback, or IDs
	 * and item resources are loaded together for IncomeTransactionReceiptHandler. ids is written in place at
	 * index 0, so it needs at least one slot.
	 */
	private Promise<List<EDIFormat>, ?> generateIncomeTransactionReceipt(ReceiptEDIConverter ediConverter, PromiseHolder<Void, Object> resultPromise, boolean isPrintReceipt, DateTime deliverDateTime, PromiseHolder<OrderEDIFormat, Object> orderEDIPromiseHolder, PaymentTarget targetObj, com.n4.framework.model.common.Money tenderedAmount, com.n4.framework.model.common.Money tipableAmount, com.n4.framework.model.common.Money changeAmount, PaymentInfo paymentInfo, IDORef<Device2, PrintingService> printingService, DataList<SalesVoucherAdjustment> giftCardReferences, PDORef<PaymentTransaction> paymentRequestRef, Quantity<UnitOfTime> attitude, DataList<PaymentOption> myOwnPaymentOptions, IncomeTransaction transaction, DateTime incomeDateTime, SalesVoucher salesVoucher, String[] ids, DataList<RewardIdentifier> virtualrewardIDs, boolean virtualRefundFlag) {
		com.n4.framework.model.common.Money paidAmount = com.n4.framework.model.common.Money.subtractFrom(tenderedAmount, tipableAmount);
		com.n4.framework.model.common.Money relatedInvoicesDueAmount = com.n4.framework.model.common.Money.addTo(transaction.getDueAmountOfRelatedInvoices(), transaction.getDue().getReflectedAmount());
		boolean paidBelowInvoicesDue = com.n4.framework.model.common.Money.addTo(changeAmount, paidAmount).lessThan(relatedInvoicesDueAmount);
		boolean isVirtualRefundOrOfflineReceipt = 2 == this.paymentFlowType;
		boolean isChangePaymentFlow = false;
		boolean needIds = (virtualRefundFlag == false) && (paidBelowInvoicesDue ||
			isVirtualRefundOrOfflineReceipt || ((m_isCheckoutPossible == false) && (transaction.getIsDefaultInvoice().booleanValue() == true)) || (6 == this.paymentFlowType));

		com.n4.framework.model.common.Money tipAmount = null;
		com.n4.framework.model.common.Money grossAmount = null;

		if ((N4PaymentMethodType.PAYPAD == m_selectedPaymentMethod || (N4PaymentMethodType.DONNER == m_selectedPaymentMethod)) && (paymentRequestRef != null) && (paymentRequestRef.getObject() != null)) {

			PaymentRequestData requestData = paymentRequestRef.getObject().getPaymentRequestData();
			if (requestData != null) {
				tipAmount = requestData.getTipAmount();
				grossAmount = com.n4.framework.model.common.Money.addTo(tipAmount, requestData.getRequestedAmount());
			} else {
				tipAmount = tenderedAmount;
				grossAmount = tipableAmount;
			}
		} else {
			tipAmount = tenderedAmount;
			grossAmount = tipableAmount;
		}

		SalesVoucher alreadyPurchasedSV = null;
		if (needIds) {
			if (!isPrintReceipt) {
				resultPromise.resolve(null);
				orderEDIPromiseHolder.resolve(null);
				return Promise.success(null);
			}
			isChangePaymentFlow = (6 == this.paymentFlowType) && (refundPaymentInfoForChangePayment != null);
			DataList<IdentifierType> indetifierTypes = new DataList<>();
			if (paymentRequest != null && paymentRequest.getNr() != null) {
				ids[0] = paymentRequest.getNr().toString();
			} else {
				indetifierTypes.push(IdentifierType.TRANSACTION);
			}
			if ((paidBelowInvoicesDue || isChangePaymentFlow) && (incomeTransaction.getNr() == null)) {
				indetifierTypes.push(IdentifierType.TRANSACTION);
			}
			if (isChangePaymentFlow) {
				indetifierTypes.push(IdentifierType.TRANSACTION);
			}
			return IDGenerator.createIDs(indetifierTypes).then(new _$$Lambda$N4RegisterPaymentFlowCDO$Gx0_kKc5vk07n3TWNOgdx_9VY1E(this, paidBelowInvoicesDue, isChangePaymentFlow, ids, isVirtualRefundOrOfflineReceipt, resultPromise, orderEDIPromiseHolder, ediConverter, grossAmount, tipAmount, paymentInfo, deliverDateTime), (e) -> {
				resultPromise.reject(e);
				orderEDIPromiseHolder.reject(e);
				return e;
			});
		}
		PDORef salesChannelRef = incomeTransaction.getSalesChannel();
		Order newOrder = (orderCDO != null) ? orderCDO.getPdo() : null;

		DataList<IncomeItem> incomeItems = incomeTransaction.getItems();

		DataList<LoyaltyReward> loyaltyRewards;
		if (newOrder != null) {
			loyaltyRewards = getLoyaltyRewards(newOrder.getLoyaltyProgramsAdjustments());
		} else {
			if (incomeTransaction.getPricingEvaluationData() != null) {
				loyaltyRewards = getLoyaltyRewards(incomeTransaction.getPricingEvaluationData().getLoyaltyProgramAdjustments());
			} else {
				loyaltyRewards = new DataList<>();
			}
		}

		DataList<IdentifierType> identifierTypes = null;
		if (newOrder != null) {
			identifierTypes = createIdentifierList4OrderCDO(ediConverter, isPrintReceipt, newOrder.getRewardInvitations(), loyaltyRewards, newOrder.getProcessingSlotStatus(), paymentRequest);
		} else {
			identifierTypes = createIdentifierList4IncomeTransaction(isPrintReceipt, earnedRewards, loyaltyRewards, incomeItems, incomeTransaction.getRelatedInvoices(), paymentRequest, merchantReceiptReqired);
		}
		boolean createGiftCardNr = (virtualRefundFlag == true) ? !Boolean.TRUE.equals(this.getRefundGiftCard().getCanTrackUniqueItems()) : false;
		if (createGiftCardNr) {
			SalesVoucherPaymentAccountInfo paymentAccountInfo = (this.getPaymentAccountInfo() instanceof SalesVoucherPaymentAccountInfo) ? (SalesVoucherPaymentAccountInfo) this.getPaymentAccountInfo() : null;
			if (paymentAccountInfo != null && paymentAccountInfo.getSalesVoucher() != null) {
				alreadyPurchasedSV = (SalesVoucher) paymentAccountInfo.getSalesVoucher().getObject();
			}
			if (alreadyPurchasedSV == null) {
				identifierTypes.push(IdentifierType.SALES_VOUCHER);
			}
		}

		if ((paymentRequest != null) && (paymentRequest.getNr() != null)) {
			ids[0] = paymentRequest.getNr().toString();
		}
		return Promise.all(Arrays.asList(new Promise[]{IDGenerator.createIDs(identifierTypes), fetchResourcesFromResourceCacheForIncomeItems(incomeItems, registerData.resourceCache)})).then(new IncomeTransactionReceiptHandler(this, ids, virtualrewardIDs, loyaltyRewards, resultPromise, salesChannelRef, ediConverter, grossAmount, tipAmount, targetObj, paymentInfo, myOwnPaymentOptions, deliverDateTime, giftCardReferences, changeAmount, salesVoucher, orderEDIPromiseHolder, isPrintReceipt, incomeItems, createGiftCardNr, alreadyPurchasedSV), (e) -> {
			Object e2 = Promise.emptyAllAnyFailureHandler().failure(e);
			resultPromise.reject(e2);
			orderEDIPromiseHolder.reject(e2);
			return e;
		});
	}

	Object createIncomeTransactionPaymentEdis(
		final boolean sendTransactionID,
		final boolean changePayment,
		String[] ids,
		boolean orderCDOAndIncomeTransactionPaymentReceiptEqual,
		final PromiseHolder<OrderEDIFormat, Object> orderFutureHolder,
		PromiseHolder<OrderEDIFormat, Object> invoiceFutureHolder,
		ReceiptEDIConverter ediConverter,
		Money amountPaid,
		Money changeAmount,
		PaymentInfo paymentInfo,
		DateTime paymentEffectiveTime,
		CommandResult idResult)
	{
		final DataList<TypedIdentifier> generatedIDs = (DataList<TypedIdentifier>) idResult.primaryResult;
		if ( ( sendTransactionID || changePayment ) && ( incomeTransaction.getNr() != null ) )
		{
			// Received transaction ID yet -> use it
			ids[1] = incomeTransaction.getNr().toString();
		}
		else if ( orderCDOAndIncomeTransactionPaymentReceiptEqual )
		{
			ids[1] = incomeTransaction.getNumber();
		}
		for (TypedIdentifier typedIdentifier : generatedIDs)
		{
			switch (typedIdentifier.getType())
			{
				case TRANSACTION:
					if ( changePayment && ids[3] == null )
					{
						ids[3] = typedIdentifier.getIdentifier();
						break;
					}
					if ( ids[1] == null )
					{
						ids[1] = typedIdentifier.getIdentifier();
						break;
					}
					if ( ids[0] == null )
					{
						ids[0] = typedIdentifier.getIdentifier();
					}
					break;
			}
		}

		orderFutureHolder.resolve(null);
		invoiceFutureHolder.resolve(null);

		List<EDIFormat> receiptEDIs = new ArrayList<>(2);
		if ( changePayment )
		{
			PaymentTransaction changePaymentTransaction = refundPaymentInfoForChangePayment.getPaymentTransaction();
			EDIFormat changePaymentDataEDI = ediConverter.edi4RecordOrderChangePayment(refundAmountForChangePayment, refundTipAmountForChangePayment, refundPaymentInfoForChangePayment.getPaymentInfo(),
				null, ids[3], changePaymentTransaction.getReferencedTransactions(), true);
			receiptEDIs.add(changePaymentDataEDI);
			EDIFormat plainRefundDataEDI = ediConverter.edi4RecordOrderChangePayment(amountPaid, changeAmount, paymentInfo,
				null, ids[0], changePaymentTransaction.getReferencedTransactions(), false);
			receiptEDIs.add(plainRefundDataEDI);
		}
		else
		{
			final PaymentDataEDIFormat paymentDataEDI = ediConverter.edi4RecordOrderPayment(amountPaid, changeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[1], incomeTransaction.getSalesChannel());
			receiptEDIs.add(paymentDataEDI);
			if ( merchantReceiptReqired )
			{
				merchantReceiptReqired = false;
				Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
				if ( ! Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
				{
					PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(amountPaid, changeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[1], incomeTransaction.getSalesChannel());
					receiptEDIs.add(merchantEDI);
				}
			}
		}
		return receiptEDIs;
	}

	Object createIncomeTransactionInvoiceEdis(
		String[] ids,
		DataList<RewardIdentifier> receiptRewardIdentifiers,
		DataList<LoyaltyReward> loyaltyRewards,
		PromiseHolder<Void, Object> orderFutureHolder,
		PDORef<SalesChannel> salesChannelRef,
		ReceiptEDIConverter ediConverter,
		Money amountPaid,
		Money changeAmount,
		PaymentTarget paymentTarget,
		PaymentInfo paymentInfo,
		final DataList<PaymentOption> paymentOptions,
		DateTime paymentEffectiveTime,
		final DataList<SalesVoucherAdjustment> paymentTransactions,
		final Money previousPaidAmount,
		final SalesVoucher salesVoucher,
		PromiseHolder<OrderEDIFormat, Object> invoiceFutureHolder,
		boolean sendReceiptPrinterEDI,
		DataList<IncomeItem> lineItemCDOsForReceipt,
		boolean refund,
		SalesVoucher refundVoucherForPayment,
		List<CommandResult> paymentEDIIDs)
	{
		CommandResult paymentEDIIDResult = paymentEDIIDs.get(0);
		for (TypedIdentifier typedIdentifier : (DataList<TypedIdentifier>) paymentEDIIDResult.primaryResult)
		{
			switch (typedIdentifier.getType())
			{
				case REWARD:
					RewardIdentifier rewardIdentifier = new RewardIdentifier();
					rewardIdentifier.setRewardID(typedIdentifier.getIdentifier());
					receiptRewardIdentifiers.push(rewardIdentifier);
					break;
				case TRANSACTION:
					if ( ids[0] == null )
					{
						ids[0] = typedIdentifier.getIdentifier();
					}
					break;
				case INVOICE_NUMBER:
					ids[2] = typedIdentifier.getIdentifier();
					break;
				case SALES_VOUCHER:
					if ( ids[4] == null )
					{
						ids[4] = typedIdentifier.getIdentifier();
					}
					break;
			}
		}
		if ( this.orderCDO != null )
		{
			// add discount rules to orderCDO rewards
			addDiscountRulesToOrderCDORewardIDs(orderCDO, receiptRewardIdentifiers, loyaltyRewards);
		}
		else
		{
			if ( receiptRewardIdentifiers != null && receiptRewardIdentifiers.size() > 0 )
			{
				int i = 0;
				if ( earnedRewards != null ) for (PromotionReward earnedReward : earnedRewards)
				{
					receiptRewardIdentifiers.get(i).setDiscountRule(earnedReward.getDiscountRule());
					i++;
				}
				for (LoyaltyReward loyaltyReward : loyaltyRewards)
				{
					receiptRewardIdentifiers.get(i).setDiscountRule(loyaltyReward.getDiscountRule());
					i++;
				}
			}
		}
		orderFutureHolder.resolve(null);
		final SalesChannel salesChannelPDO = salesChannelRef != null ? salesChannelRef.getObject() : null;
		final InternalSalesChannel salesChannel = salesChannelPDO instanceof InternalSalesChannel ? (InternalSalesChannel) salesChannelPDO : null;
		final ServiceLocation customerLocation = salesChannel != null && salesChannel.getLocation() != null ? salesChannel.getLocation().getObject() : null;
		List<EDIFormat> receiptEDIs = new ArrayList<>();
		if ( incomeTransaction.getItems().size() > 0 )
		{
			final OrderEDIFormat invoice = ediConverter.edi4RecordPaymentIncomeTransaction(incomeTransaction,
				amountPaid,
				changeAmount,
				getInvoiceAddress(),
				paymentTarget,
				paymentInfo,
				paymentOptions,
				paymentEffectiveTime,
				getGastroReceipt(),
				getFormalReceipt(),
				paymentTransactions,
				previousPaidAmount,
				ids[2],
				false, salesVoucher);
			receiptEDIs.add(invoice);
			invoiceFutureHolder.resolve(invoice);
		}
		else
		{
			invoiceFutureHolder.resolve(null);
		}

		if ( ! sendReceiptPrinterEDI )
		{
			return null;
		}

		if ( orderCDO != null )
		{
			addOrderCDORewards(ediConverter, orderCDO, receiptRewardIdentifiers, loyaltyRewards, customerLocation, receiptEDIs);
		}
		else
		{
			addIncomeTransactionRewards(ediConverter, lineItemCDOsForReceipt, receiptRewardIdentifiers, earnedRewards, loyaltyRewards, customerLocation, registerData.resourceCache, receiptEDIs);
		}

		if ( incomeTransaction.getRelatedInvoices().size() > 0 )
		{
			EDIFormat paidRelatedOrderEDI = ediConverter.edi4RelatedInvoices(incomeTransaction,
				amountPaid,
				changeAmount,
				paymentInfo,
				null,
				ids[0],
				ids[2]);
			receiptEDIs.add(paidRelatedOrderEDI);
		}
		if ( merchantReceiptReqired )
		{
			Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
			if ( ! Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
			{
				PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(amountPaid, changeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[2], salesChannelRef);
				receiptEDIs.add(merchantEDI);
			}
			merchantReceiptReqired = false;
		}
		if ( refund )
		{
			String voucherId;
			Money balance;
			if ( refundVoucherForPayment != null )
			{
				voucherId = refundVoucherForPayment.getVoucherID();
				balance = Money.addTo(amountPaid.negate(), refundVoucherForPayment.getValueBalance());
			}
			else
			{
				voucherId = ids[4];
				Money refundAmount = amountPaid.negate();
				balance = refundAmount;
			}
			EDIFormat salesVoucherEDI = ediConverter.generateRefundGiftCardSalesVoucherEDI(getRefundGiftCard(), balance, voucherId, customerLocation);
			receiptEDIs.add(salesVoucherEDI);
		}

		return receiptEDIs;
	}

	private Promise<List<EDIFormat>, ?> generateOrderCDOReceipt(
		ReceiptEDIConverter ediConverter,
		final PromiseHolder<Void, Object> orderFutureHolder,
		boolean sendReceiptPrinterEDI,
		List<N4MergedLineItem> mergedLineItemsToDisplay,
		DateTime paymentEffectiveTime,
		PromiseHolder<OrderEDIFormat, Object> invoiceFutureHolder,
		Quantity<UnitOfTime> printCount,
		Money changeAmount,
		Money amountPaid,
		Money previousPaidAmount,
		PaymentInfo paymentInfo,
		OrderAddress invoiceAddress,
		IDORef<Device2, PrintingService> printingServiceRef,
		final PDORef<PaymentTransaction> paymentTransactionRef,
		final DataList<PaymentOption> paymentOptions,
		final SalesVoucher salesVoucher,
		String[] ids,
		DataList<RewardIdentifier> receiptRewardIdentifiers,
		boolean refund,
		EntityRef myNotificationId)
	{
		Order orderPdo = orderCDO.getPdo();
		boolean invoiceOnly = printCount == null;
		boolean partiallyInvoice = false;
		if ( invoiceOnly )
		{
			Money subtract = Money.subtractFrom(changeAmount, amountPaid);
			Money outstandingAmount = Money.subtractFrom(orderPdo.getInvoicedAmount(), orderPdo.getTotalAmount());
			if ( outstandingAmount != null && Money.addTo(previousPaidAmount, subtract).lessThan(outstandingAmount) )
			{
				partiallyInvoice = true;
			}
		}
		Promise<List<EDIFormat>, ?> toPromise;
		Money reportedPaidAmount;
		Money reportedChangeAmount;
		if ( ( N4PaymentMethodType.PAYPAD == m_selectedPaymentMethod ) && ( paymentTransactionRef != null ) && ( paymentTransactionRef.getObject() != null ) )
		{
			final PaymentRequestData paypadPaymentData = paymentTransactionRef.getObject().getPaymentRequestData();
			if ( paypadPaymentData != null )
			{
				final Money tipAmount = paypadPaymentData.getTipAmount();
				reportedPaidAmount = Money.addTo(tipAmount, paypadPaymentData.getRequestedAmount());
				reportedChangeAmount = tipAmount;
			}
			else
			{
				reportedPaidAmount = amountPaid;
				reportedChangeAmount = changeAmount;
			}
		}
		else
		{
			reportedPaidAmount = amountPaid;
			reportedChangeAmount = changeAmount;
		}
		if ( partiallyInvoice || ! m_isCheckoutPossible )
		{
			if ( ! sendReceiptPrinterEDI )
			{
				orderFutureHolder.resolve(null);
				invoiceFutureHolder.resolve(null);
				return Promise.success(null);
			}
			DataList<IdentifierType> requestedIdentifiers = new DataList<>();
			requestedIdentifiers.push(IdentifierType.TRANSACTION);
			if ( paymentRequest != null && paymentRequest.getNr() != null )
			{
				ids[0] = paymentRequest.getNr().toString();
			}
			else
			{
				requestedIdentifiers.push(IdentifierType.TRANSACTION);
			}
			final Money paymentEDIInitialPaidAmount = reportedPaidAmount;
			final Money paymentEDIInitialChangeAmount = reportedChangeAmount;
			Promise<List<EDIFormat>, ?> paymentReceiptFuture = IDGenerator.createIDs(requestedIdentifiers).then(
				idResult ->
				{
					for (TypedIdentifier typedIdentifier : idResult.primaryResult)
					{
						if ( typedIdentifier.getType() == IdentifierType.TRANSACTION )
						{
							if ( ids[1] == null )
							{
								ids[1] = typedIdentifier.getIdentifier();
							}
							else if ( ids[0] == null )
							{
								ids[0] = typedIdentifier.getIdentifier();
							}
						}
					}

					orderFutureHolder.resolve(null);
					invoiceFutureHolder.resolve(null);

					final PaymentDataEDIFormat receipt = ediConverter.edi4RecordOrderPayment(paymentEDIInitialPaidAmount,
						paymentEDIInitialChangeAmount,
						paymentInfo,
						paymentEffectiveTime,
						ids[0],
						ids[1],
						orderPdo.getSalesChannel());
					if ( ! merchantReceiptReqired )
					{
						return Collections.singletonList(receipt);
					}
					merchantReceiptReqired = false;
					Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
					if ( Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
					{
						return Collections.singletonList(receipt);
					}
					final PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(paymentEDIInitialPaidAmount, paymentEDIInitialChangeAmount, paymentInfo, paymentEffectiveTime, ids[0], ids[1],
						orderPdo.getSalesChannel());
					return Arrays.asList(receipt, merchantEDI);
				},
				throwable ->
				{
					orderFutureHolder.reject(throwable);
					invoiceFutureHolder.reject(throwable);
					return throwable;
				}
			);

			toPromise = paymentReceiptFuture;
		}
		else
		{
			final PDORef<? extends SalesChannel> salesChannelRef = orderPdo.getSalesChannel();
			DataList<LoyaltyReward> loyaltyRewards = getLoyaltyRewards(orderPdo.getLoyaltyProgramsAdjustments());
			DataList<IdentifierType> requestedRewardIdentifiers = createIdentifierList4OrderCDO(ediConverter,
				sendReceiptPrinterEDI,
				orderPdo.getRewardInvitations(),
				loyaltyRewards,
				orderPdo.getProcessingSlotStatus(),
				paymentRequest);

			if ( paymentRequest != null && paymentRequest.getNr() != null )
			{
				ids[1] = paymentRequest.getNr().toString();
			}

			SalesVoucher refundVoucher = null;
			// refund onto a gift card that does not track unique items
			final boolean refundGiftCardVoucher = refund && ! Boolean.TRUE.equals(getRefundGiftCard().getCanTrackUniqueItems());
			if ( refundGiftCardVoucher )
			{
				SalesVoucherPaymentAccountInfo salesVoucherPaymentAccountInfo = getPaymentAccountInfo() instanceof SalesVoucherPaymentAccountInfo ? (SalesVoucherPaymentAccountInfo) getPaymentAccountInfo() : null;
				if ( salesVoucherPaymentAccountInfo != null && salesVoucherPaymentAccountInfo.getSalesVoucher() != null )
				{
					refundVoucher = salesVoucherPaymentAccountInfo.getSalesVoucher().getObject();
				}
				if ( refundVoucher == null )
				{
					requestedRewardIdentifiers.push(IdentifierType.SALES_VOUCHER);
				}
			}
			final SalesVoucher finalRefundVoucherForPayment = refundVoucher;
			final Promise<List<EDIFormat>, ?> checkoutReceiptFutures = Promise.all(Arrays.asList(
				IDGenerator.createIDs(requestedRewardIdentifiers),
				fetchResourcesFromResourceCacheForLineItemCDOs(orderCDO.getRootLineItems(), registerData.resourceCache)
			)).then(
				new OrderCDOReceiptHandler(this, ids, receiptRewardIdentifiers, loyaltyRewards, orderFutureHolder, salesChannelRef, ediConverter,
					mergedLineItemsToDisplay, reportedPaidAmount, reportedChangeAmount, invoiceAddress, printCount, paymentInfo, paymentOptions,
					paymentEffectiveTime, previousPaidAmount, salesVoucher, myNotificationId, invoiceFutureHolder, sendReceiptPrinterEDI, orderPdo,
					refundGiftCardVoucher, finalRefundVoucherForPayment),
				throwable ->
				{
					orderFutureHolder.reject(throwable);
					invoiceFutureHolder.reject(throwable);
					return throwable;
				}
			);
			toPromise = checkoutReceiptFutures;
		}
		return toPromise;
	}

	/**
	 * Builds the order receipt EDIs once the IDs and the line item resources are loaded (listResults
	 * holds the ID result at index 0). It fills ids in place and returns null when
	 * sendReceiptPrinterEDI is false.
	 */
	Object continueGenerateOrderCDOReceipt(
		String[] ids,
		DataList<RewardIdentifier> receiptRewardIdentifiers,
		DataList<LoyaltyReward> loyaltyRewards,
		PromiseHolder<Void, Object> orderFutureHolder,
		PDORef<? extends SalesChannel> salesChannelRef,
		ReceiptEDIConverter ediConverter,
		List<N4MergedLineItem> mergedLineItemsToDisplay,
		Money reportedPaidAmount,
		Money reportedChangeAmount,
		OrderAddress invoiceAddress,
		Quantity<UnitOfTime> printCount,
		PaymentInfo paymentInfo,
		DataList<PaymentOption> paymentOptions,
		DateTime paymentEffectiveTime,
		Money previousPaidAmount,
		SalesVoucher salesVoucher,
		EntityRef myNotificationId,
		PromiseHolder<OrderEDIFormat, Object> invoiceFutureHolder,
		boolean sendReceiptPrinterEDI,
		Order orderPdo,
		boolean refundGiftCardVoucher,
		SalesVoucher finalRefundVoucherForPayment,
		List<Object> listResults)
	{
		CommandResult idResult = (CommandResult) listResults.get(0);
		for (TypedIdentifier typedIdentifier : (DataList<TypedIdentifier>) idResult.primaryResult)
		{
			switch (typedIdentifier.getType())
			{
				case REWARD:
					RewardIdentifier rewardIdentifier = new RewardIdentifier();
					rewardIdentifier.setRewardID(typedIdentifier.getIdentifier());
					receiptRewardIdentifiers.push(rewardIdentifier);
					break;
				case TRANSACTION:
					if ( ids[1] == null )
					{
						ids[1] = typedIdentifier.getIdentifier();
					}
					else if ( ids[0] == null )
					{
						ids[0] = typedIdentifier.getIdentifier();
					}
					break;
				case INVOICE_NUMBER:
					ids[2] = typedIdentifier.getIdentifier();
					break;
				case SALES_VOUCHER:
					if ( ids[4] == null )
					{
						ids[4] = typedIdentifier.getIdentifier();
					}
					break;
			}
		}
		addDiscountRulesToOrderCDORewardIDs(orderCDO, receiptRewardIdentifiers, loyaltyRewards);
		orderFutureHolder.resolve(null);
		final SalesChannel salesChannelPDO = salesChannelRef != null ? salesChannelRef.getObject() : null;
		final InternalSalesChannel salesChannel = salesChannelPDO instanceof InternalSalesChannel ? (InternalSalesChannel) salesChannelPDO : null;
		final ServiceLocation customerLocation = salesChannel != null && salesChannel.getLocation() != null ? salesChannel.getLocation().getObject() : null;
		List<EDIFormat> receiptQueue = new ArrayList<>();
		// Print receipt
		final DataList<PriceAdjustmentApplication> appliedPriceAdjustments = orderCDO.getAppliedPriceAdjustments();
		final OrderEDIFormat receipt = ediConverter.edi4RecordOrderInvoice(orderCDO,
			mergedLineItemsToDisplay,
			reportedPaidAmount,
			reportedChangeAmount,
			invoiceAddress,
			printCount,
			paymentInfo,
			paymentOptions,
			paymentEffectiveTime,
			appliedPriceAdjustments,
			getGastroReceipt(),
			getFormalReceipt(),
			previousPaidAmount,
			ids[2],
			false,
			salesVoucher,
			null,
			myNotificationId);
		receiptQueue.add(receipt);
		invoiceFutureHolder.resolve(receipt);

		if ( ! sendReceiptPrinterEDI )
		{
			return null;
		}

		// Sales vouchers and rewards
		addOrderCDORewards(ediConverter, orderCDO, receiptRewardIdentifiers, loyaltyRewards, customerLocation, receiptQueue);

		if ( merchantReceiptReqired )
		{
			// receipt is printing also a merchant's copy
			Boolean hasMerchantReceiptPrintData = ReceiptEDIConverter.hasZVTMerchantReceiptPrintData(paymentInfo);
			if ( ! Boolean.FALSE.equals(hasMerchantReceiptPrintData) )
			{
				final PaymentDataEDIFormat merchantEDI = ediConverter.edi4MerchantPayment(reportedPaidAmount,
					reportedChangeAmount,
					paymentInfo,
					paymentEffectiveTime,
					ids[1],
					ids[2],
					orderPdo.getSalesChannel());
				receiptQueue.add(merchantEDI);
			}
			merchantReceiptReqired = false;
		}

		if ( refundGiftCardVoucher )
		{
			String voucherId;
			Money balance;
			if ( finalRefundVoucherForPayment != null )
			{
				voucherId = finalRefundVoucherForPayment.getVoucherID();
				balance = Money.addTo(reportedPaidAmount.negate(), finalRefundVoucherForPayment.getValueBalance());
			}
			else
			{
				voucherId = ids[4];
				Money refundAmount = reportedPaidAmount.negate();
				balance = refundAmount;
			}
			EDIFormat salesVoucherEDI = ediConverter.generateRefundGiftCardSalesVoucherEDI(getRefundGiftCard(), balance, voucherId, customerLocation);
			receiptQueue.add(salesVoucherEDI);
		}
		N4Log.d("CHECKOUT", "created Receipt EDI");
		return receiptQueue;
	}

	private static void addDiscountRulesToOrderCDORewardIDs(
		OrderCDO orderCDO, DataList<RewardIdentifier> receiptRewardIdentifiers, DataList<LoyaltyReward> loyaltyRewardList)
	{
		if ( receiptRewardIdentifiers != null && receiptRewardIdentifiers.size() > 0 )
		{
			int i = 0;
			for (final PromotionReward rewardInvitation : orderCDO.getPdo().getRewardInvitations())
			{
				final RewardIdentifier rewardIdentifier = receiptRewardIdentifiers.get(i);
				rewardIdentifier.setDiscountRule(rewardInvitation.getDiscountRule());
				i++;
			}
			for (LoyaltyReward lr : loyaltyRewardList)
			{
				final RewardIdentifier rewardIdentifier = receiptRewardIdentifiers.get(i);
				rewardIdentifier.setDiscountRule(lr.getDiscountRule());
				i++;
			}
		}
	}

	private static void addOrderCDORewards(
		ReceiptEDIConverter ediConverter,
		OrderCDO orderCDO,
		DataList<RewardIdentifier> receiptRewardIdentifiers,
		DataList<LoyaltyReward> loyaltyRewardList,
		ServiceLocation customerLocation,
		List<EDIFormat> receiptQueue)
	{
		// Sales vouchers and rewards
		int i = 0;
		for (final LineItemCDO lineItemCDO : orderCDO.getRootLineItems())
		{
			final LineItem lineItemPDO = lineItemCDO.getPdo();
			JobStatusType status = StatusHelper.toStatusType(lineItemPDO.getStatus());
			if ( JobStatusType.CANCELLED == status )
			{
				continue;
			}
			if ( LineItemType.REFUND != lineItemPDO.getType() && QuantityBasedResource.class.isAssignableFrom(lineItemPDO.getResource().getTargetURI().getPdoClass()) )
			{
				QuantityBasedResourceType resourceType = ((QuantityBasedResourceDisplayInfo) lineItemPDO.getResource().getDisplayInfo()).getType();
				switch (resourceType)
				{
					case PRODUCT_VOUCHER:
					case CATEGORY_VOUCHER:
					case GIFT_CARD:
						break;
					default:
						continue;
				}
				final QuantityBasedResource saleResource = (QuantityBasedResource) ( lineItemCDO.getResource() != null ? lineItemCDO.getResource() : lineItemPDO.getResource().getObject() );
				if ( QuantityBasedResourceType.GIFT_CARD == resourceType && Boolean.TRUE.equals(saleResource.getCanTrackUniqueItems()) )
				{
					continue;
				}
				final int salesVoucherIdCount = lineItemPDO.getQuantity().getValue().toInt();
				for (int j = 0; j < salesVoucherIdCount; j++)
				{
					final EDIFormat salesVoucherEDI = ediConverter.generateSalesVoucherEDI(lineItemCDO, saleResource, lineItemPDO.getManufacturerIds().get(j), customerLocation);
					receiptQueue.add(salesVoucherEDI);
				}
			}
		}
		if ( receiptRewardIdentifiers.size() > 0 )
		{
			for (final PromotionReward rewardInvitation : orderCDO.getPdo().getRewardInvitations())
			{
				RewardIdentifier receiptRewardIdentifier = receiptRewardIdentifiers.get(i);
				PDORef issuedPromotionPDORef = rewardInvitation.getPromotion();
				EDIFormat rewardEDIFormat = ediConverter.generateRewardEDI(rewardInvitation, receiptRewardIdentifier.getRewardID(), issuedPromotionPDORef);
				receiptQueue.add(rewardEDIFormat);
				i++;
			}
			for (final LoyaltyReward loyaltyReward : loyaltyRewardList)
			{
				RewardIdentifier receiptRewardIdentifier = receiptRewardIdentifiers.get(i);
				PDORef issuedPromotionPDORef = loyaltyReward.getPromotion();
				EDIFormat rewardEDIFormat = ediConverter.generateRewardEDI(loyaltyReward, receiptRewardIdentifier.getRewardID(), issuedPromotionPDORef);
				receiptQueue.add(rewardEDIFormat);
				i++;
			}
		}
	}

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
                if(resourceRef != null && QuantityBasedResource.class.isAssignableFrom(resourceRef.getTargetURI().getPdoClass())) {
                    resourceType = ((QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo()).getType();
                    
                    switch(resourceType) {
                        case PRODUCT_VOUCHER:
                        case CATEGORY_VOUCHER:
                        case GIFT_CARD:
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
                                numItems = mergedIncomeItemData.getQuantity().getValue().toInt();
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

        if(rewardIdentifiers.size() > 0) {
            if(promotionRewards != null) for(PromotionReward promotionReward : promotionRewards) {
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
            return Promise.success(null);
        }

        final List<IDORef<Device2, PrintingService>> printerRefs = Collections.singletonList(printerRef);
        final List<N4PrintingHelperPrinterEntries> printerEntries = new ArrayList<>(data.size());

        return Promise.all(data.stream().map(d -> {
            N4BusinessDocumentClassType type = null;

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
                N4Log.d(LOG_TAG, "unknown EDIFormat: %s", d.getClass().getName());
                return Promise.success(null);
            }

            // By putting a placeholder first we guarantee that printer entry order
            // is the same as in the data list.
            final N4PrintingHelperPrinterEntries placeholderEntries = new N4PrintingHelperPrinterEntries(null, null);
            synchronized(printerEntries) {
                printerEntries.add(placeholderEntries);
            }
            
            return N4PrintingHelper.generateEDIPrintEntries(printerRefs, d, type, true).then(entries -> {
                // replace placeholder with actual data entries
                synchronized(printerEntries) {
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
            entries = new ArrayList<>(printerEntries);
        }

        if (m_independentlyPrintOuts != null && !m_independentlyPrintOuts.isEmpty()) {
            entries.addAll(m_independentlyPrintOuts);
        }

        if (! entries.isEmpty()) {
            return N4PrintingHelper.printPrinterEntries(entries).then((v) -> {
                N4Log.d("CHECKOUT", "after printout");
                m_independentlyPrintOuts = null;
                return null;
            }, err -> {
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
        if (printerEntries != null && ! printerEntries.isEmpty()) {
            printerEntries.forEach(entry -> entry.cleanUp());
        }
        
        return null;
    }
    
    private static List<ISecondaryCommand> getCommandsToPersistLocalGeneratedAssemblySlipData(List<AssemblySlipData> assemblySlipData) {
        if (assemblySlipData == null || assemblySlipData.isEmpty()) {
            return Collections.emptyList();
        }
        
        List<ISecondaryCommand> commands = new ArrayList<>();
        DataList<OrderAssemblySlipEDIFormat> data = new DataList<>();
        
        PDORef<Order> currentOrder = null;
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
        
        commands.add(((OrderDORef) currentOrder).getAddAssemblySlipsCommand(data));
        
        return commands;    
    }

    private Object handleRecordDueDatePaymentImpl2Result(OrderCDO.RecordOrderPaymentResults result) {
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
        setPaymentOrRefundWasSuccess(true);
        Promise<?,?> printingOfMerchant = merchantReceiptReqired ? handleMerchantReceipt() : Promise.when(null);

        return printingOfMerchant.then(v -> {
            // register anticipated creation of income transaction with orderCDO
            orderCDO.anticipateIncomeTransaction(result.incomeTransaction);
            // Assign the results to the cdo properties for later retrieval.
            paymentTransaction = result.paymentTransaction;
            incomeTransaction = result.incomeTransaction;

            paymentRequest = null;
            return null;
        }, Promise.emptyFailureHandler());
    }

    private Promise<?,?> handleMerchantReceipt() {
        CashRegisterService receiptPrinterRef = registerData.cashRegisterService;
        N4SendOrPrintHelper.PrintingFlags printingFlags = new N4SendOrPrintHelper.PrintingFlags(receiptPrinterRef, false);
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
                                        List<Promise<?, ?>> printPages = docList.stream().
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
                return null;
            }
        }, Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> handleReceiptPrinting(ActionBase actionBase, int incomeTransactionIndex, N4SendOrPrintHelper.PrintingFlags printingFlags) {
        Promise<?, ?> paymentReceiptResult = null;
        N4PaymentSendOrPrintStandardHandler printOrSendHandler = null;
        N4PaymentSendOrPrintStandardHandler printOrSendHandler1 = null;
        List<N4BusinessDocumentClassType> firstHandlerClassTypes = null;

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

            if(businessClassTypes.get(0) == N4BusinessDocumentClassType.PAYMENT_RECEIPT) {

                if(paymentRefundTransaction != null && paymentRefundTransaction instanceof PaymentTransactionDORef) {
                    PaymentTransactionDORef refundPaymentRef = (PaymentTransactionDORef) paymentRefundTransaction;
                    printOrSendHandler = new N4PaymentSendOrPrintStandardHandler(refundPaymentRef, null, refundPaymentRef, null, email, phone);
                    firstHandlerClassTypes = new ArrayList<>();
                    firstHandlerClassTypes.add(N4BusinessDocumentClassType.PAYMENT_RECEIPT);

                    paymentReceiptResult = handleIssuePaymentReceipt(refundPaymentRef);
                }

                if(paymentTransaction != null && paymentTransaction instanceof PaymentTransactionDORef) {
                    PaymentTransactionDORef paymentRef = (PaymentTransactionDORef) paymentTransaction;
                    printOrSendHandler1 = new N4PaymentSendOrPrintStandardHandler(paymentRef, null, paymentRef, null, email, phone);
                }
            } else {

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
           Order pdo = orderCDO.getImmutablePdo();

            printOrSendHandler1 = new N4PaymentSendOrPrintStandardHandler(pdo, pdo, null, null, email, phone);
        }
        N4PaymentSendOrPrintStandardHandler firstHandler = printOrSendHandler;
        N4PaymentSendOrPrintStandardHandler secondHandler = printOrSendHandler1;
        List<N4BusinessDocumentClassType> refundBusinessClassTypes = firstHandlerClassTypes;
        List<Promise<?,?>> allResults = new ArrayList<>();

        Promise<?, ?> promise = paymentReceiptResult != null ? paymentReceiptResult : Promise.when(null);
        return promise.then(
                r -> {
                    String destinationPhone =  phone != null ? phone.getPhoneNumber() : null;
                    String destinationEmail =  email != null ? email.getAddress() : null;

                    if(firstHandler != null) {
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


                        if(additionalIncomeTransactions != null) {
                            additionalIncomeTransactions.forEach(ref -> {
                                IncomeTransactionDORef incomeTransactionDORef = (IncomeTransactionDORef) ref;
                                // handler for the documents of an additional income transaction
                                N4SendOrPrintHandler printOrSendHandler2 = new N4RegisterPaymentFlowCDOSendOrPrintHandler(this, incomeTransactionDORef, phone, email);

                                allResults.add(N4SendOrPrintHelper.sendOrPrintBusinessDocuments(actionBase, printOrSendHandler2, businessClassTypes, destinationPhone, destinationEmail,
                                        printingFlags, 0));

                            });
                        }
                    }

                    return Promise.all(allResults).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
                },
                Promise.emptyFailureHandler());

    }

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
        m_useCommandQueue = !m_isReservationCheckout;

        List<Promise<?,?>> allPromises = new ArrayList<>();

        allPromises.add(
                registerData.applicationData.getDefaultCustomer()
                        .then(defaultCustomer -> {
                            this.defaultCustomer = defaultCustomer;
                            return defaultCustomer;
                        }, Promise.emptyFailureHandler()));

        this.deviceAccountRef = registerData.applicationData.getDeviceAccountRef();

        if (4 == paymentFlowType || 5 == paymentFlowType || 6 == paymentFlowType || 7 == paymentFlowType
                || 8 == paymentFlowType || 1 == paymentFlowType || 2 == paymentFlowType) {
            allPromises.add(checkCashAccount(registerData));
        }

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

                if (CompareHelper.looseEqualsDOOrRef(salesChannelRef, this.registerData.salesChannel)) {
                    salesChannelPromise = Promise.success(this.registerData.salesChannel);
                } else {
                    salesChannelPromise = salesChannelRef.getOrFetchObject();
                }

                allPromises.add(salesChannelPromise.then(
                        salesChannel -> {
                            if (null != salesChannel && null != salesChannel.getInvoicingConfiguration()) {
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

            PromiseHolder<Void, ?> assemblySlipsPromiseHolder = new PromiseHolder<>();
            List newlyCreatedGoodsPickUps = new ArrayList<>();

            allPromises.add(JobsHelper.getOrFetchOrderSingleton(10)
                    .then(orderSingleton -> {
                        m_orderSingleton = orderSingleton;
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
                this.persistPromise = Promise.success(null);
            } else {
                Order order = orderCDO.getPdo();
                this.initWithOrder(orderCDO);

                PDORef<DeviceAccount> deviceAccountRef = order.getDeviceAccount();
                if (null != deviceAccountRef) {
                    if (!StringHelper.equals(deviceAccountRef.getRef(), this.deviceAccountRef != null ? this.deviceAccountRef.getRef() : null)) {
                        order.setDeviceAccount(this.deviceAccountRef);
                    }
                } else if (null != this.deviceAccountRef) {
                    order.setDeviceAccount(this.deviceAccountRef);
                }

                order.setUseClientSidePrinting(Boolean.TRUE);

                // Once the calculated order is available, it gets its identifiers and is persisted, and the print-outs may be prepared
                allPromises.add(registerData.waitForCalculateOrderUpdate().then(
                        new PreSetupPaymentHandler(this, orderCDO, newlyCreatedGoodsPickUps, order, assemblySlipsPromiseHolder),
                        Promise.emptyFailureHandler()));
            }

            Promise<Void, ?> future = Promise.all(allPromises).then(
                    promises -> {
                        if (null != incomeTransaction) {
                            this.setFormalReceipt(incomeTransaction.getFormalInvoice());
                            this.setGastroReceipt(incomeTransaction.getEntertainmentExpenseReceipt());
                            return updateSelectedInvoice(getSelectedInvoice());
                        } else {
                            if (N4RegisterInvoiceHelper.hasOrderIncomeTransactions(orderCDO, false)) {
                                Order order = orderCDO.getPdo();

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

            if (1 == this.paymentFlowType || 2 == this.paymentFlowType) {
                m_prepareIndependentlyPrintOutsPromise = assemblySlipsPromiseHolder.promise
                    .then((_result -> prepareIndependentlyPrintOutsPromise(newlyCreatedGoodsPickUps)), Promise.emptyFailureHandler());
            }

            return future;
        } else {
            return Promise.all(allPromises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
        }
    }

    private Promise<Boolean, ?> startReceiptPrintingWithErrorHandling(final ActionBase action, N4SendOrPrintHelper.PrintingFlags printingFlags) {
        return this.handleReceiptPrinting(action, 0, printingFlags).then(
                okPromise -> true,
                error -> {

                    String errorMessage = null;
                    if (null != error && !error.equals(false) && N4Config.DEVELOPER_OPTIONS_ENABLED) {
                        errorMessage = N4AsyncUI.getErrorMessage(error);
                    } else {
                        errorMessage = I18N.translate("n4.applications.enforePOS.payment.print.error");
                    }

                    errorMessage += "\n" + I18N.translate("n4.applications.enforePOS.payment.print.retry");

                    AsyncFailureInfoWithRetry<Boolean, N4RegisterPaymentFlowCDO> retry = new AsyncFailureInfoWithRetry<>();
                    retry.retryHandler = new Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>>() {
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
                        AsyncFailureInfoWithRetry<Boolean, N4RegisterPaymentFlowCDO> retry = new AsyncFailureInfoWithRetry<>();
                        retry.retryHandler = new Function<N4RegisterPaymentFlowCDO, Promise<Boolean, ?>>() {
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
            return Promise.when(true);
        }
    }

    private boolean hasEmail() {
        return (null != email && null != email.getAddress() && email.getAddress().length() > 0);
    }

    private boolean hasPhone() {
        return (null != this.phone && null != this.phone.getPhoneNumber() && this.phone.getPhoneNumber().length() > 0);
    }

    public Promise<Boolean, ?> startReceiptPrinting(UIController controller, final ActionBase action, boolean enforceReceiptIsRequired, N4SendOrPrintHelper.PrintingFlags printingFlags) {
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
        return this.startReceiptPrinting(controller, action, enforceReceiptIsRequired, receiptPrintingFlags)
                .then(v -> true, error -> Promise.when(true));
    }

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

        if (null == classType) {
            if (6 == paymentFlowType) {
                classType = N4BusinessDocumentClassType.PAYMENT_RECEIPT;
            } else if (7 == paymentFlowType) {
                classType = N4BusinessDocumentClassType.PAYMENT_RECEIPT;
            } else if (refund && refundIncomeTransaction) {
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
                return Arrays.asList(
                        deliveryNoteInvoice ? N4BusinessDocumentClassType.SALES_DELIVERY_NOTE_INVOICE : N4BusinessDocumentClassType.SALES_INVOICE,
                        N4BusinessDocumentClassType.SALES_VOUCHER,
                        N4BusinessDocumentClassType.COUPON,
                        N4BusinessDocumentClassType.VOUCHER
                );
            }
        }
        return Collections.singletonList(classType);
    }
    
    
    public Object onOrderPreparedForPayment(OrderCDO orderCDO, List<GoodsPickup> allPickups,
                                            Order pdo, PromiseHolder promiseHolder, Void param) {
        
        JobStatusType jobStatusType = StatusHelper.toStatusType(orderCDO.getPdo().getStatus());
        if (jobStatusType != JobStatusType.CANCELLED) {
            long nanoTime = System.nanoTime();
            Money unreconciledAmount = orderCDO.getUnreconciledAmount();
            
            List<LineItemCDO> voucherLineItems = new ArrayList<>();
            DataList<IdentifierType> identifierTypes = new DataList<>();
            List<List<GoodsPickup>> pickupSlipsPickups = new ArrayList<>();
            for (LineItemCDO lineItemCDO : orderCDO.getRootLineItems()) {
                LineItem lineItem = lineItemCDO.getPdo();
                
                JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
                if (JobStatusType.CANCELLED == status || LineItemType.REFUND == lineItem.getType()) {
                    continue;
                }
                
                PDORef resourceRef = lineItem.getResource();
                if (QuantityBasedResource.class.isAssignableFrom(resourceRef.getTargetURI().getPdoClass())) {
                    QuantityBasedResourceDisplayInfo resourceDisplayInfo = (QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo();
                    QuantityBasedResourceType resourceType = resourceDisplayInfo.getType();
                    
                    if (resourceType != null) {
                        switch (resourceType) {
                            case PRODUCT_VOUCHER:
                            case CATEGORY_VOUCHER:
                            case GIFT_CARD:
                                DataList<String> manufacturerIds = lineItem.getManufacturerIds();
                                int quantity = lineItem.getQuantity().getValue().toInt();
                                while (manufacturerIds.size() > quantity) {
                                    manufacturerIds.delete(quantity);
                                }
                                
                                if (manufacturerIds.size() < quantity) {
                                    voucherLineItems.add(lineItemCDO);
                                    for (int i = manufacturerIds.size(); i < quantity; i++) {
                                        identifierTypes.push(IdentifierType.SALES_VOUCHER);
                                    }
                                }
                        }
                    }
                }
                
                GoodsPickup pickup = lineItem.getPickup();
                if (pickup != null && pickup.getPickupCode() == null) {
                    int length = allPickups.size();
                    boolean found = false;
                    for (int i = 0; i < length; i++) {
                        GoodsPickup comparePickup = allPickups.get(i);
                        if (OrderCDO.equalsPickup(comparePickup, pickup)) {
                            pickupSlipsPickups.get(i).add(pickup);
                            found = true;
                            break;
                        }
                    }
                    
                    if (!found) {
                        allPickups.add(pickup);
                        pickupSlipsPickups.add(new ArrayList<>());
                        identifierTypes.push(IdentifierType.PICKUP_SLIP);
                    }
                }
                
                if (CashRegisterType.GASTRO == this.registerData.currentCashRegisterType) {
                    if (this.m_isCheckoutPossible) {
                        this.m_isCheckoutPossible = checkLineItemOnCheckoutPossible(lineItem);
                    }
                }
                
                if (m_useCommandQueue) {
                    if (N4LineItemCUWOHelper.needToHandle(
                            CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, lineItem, null)) {
                        m_useCommandQueue = false;
                    }
                }
            }
            
            if (ObjectState.TRANSIENT == pdo.getObjectState() && pdo.getNumber() == null) {
                identifierTypes.push(IdentifierType.ORDER_NUMBER);
            }
            
            m_isInOfflineState = m_useCommandQueue && m_isCheckoutPossible
                    && N4Config.FEATUREPREVIEW_OFFLINE_STATE && N4Config.DEVELOPER_OPTIONS_ENABLED
                    && N4Factory.getInstance().getRuntimeConfig().isInOfflineState();
            
            final Promise promise = identifierTypes.size() > 0
                    ? IDGenerator.createIDs(identifierTypes)
                    .then(multiResult -> {
                        final DataList<TypedIdentifier> primaryResult = multiResult.primaryResult;
                        List<String> salesVoucherIds = new ArrayList<>(primaryResult.size());
                        int salesVoucherIndex = 0;
                        int pickupSlipIndex = 0;
                        for (TypedIdentifier typedIdentifier : primaryResult) {
                            String identifier = typedIdentifier.getIdentifier();
                            switch (typedIdentifier.getType()) {
                                
                                case ORDER_NUMBER:
                                    pdo.setPropertyValueWithoutChangeEvent("number", identifier);
                                    break;
                                case SALES_VOUCHER:
                                    salesVoucherIds.add(identifier);
                                    break;
                                case PICKUP_SLIP:
                                    allPickups.get(pickupSlipIndex).setPickupCode(identifier);
                                    pickupSlipsPickups.get(pickupSlipIndex)
                                            .forEach(pickup -> pickup.setPickupCode(identifier));
                                    pickupSlipIndex++;
                                    break;
                            }
                        }
                        
                        for (LineItemCDO lineItem : voucherLineItems) {
                            LineItem pdo2 = lineItem.getPdo();
                            int voucherQuantity = pdo2.getQuantity().getValue().toInt();
                            DataList<String> ids = pdo2.getManufacturerIds();
                            int currentSize = ids.size();
                            
                            while (currentSize < voucherQuantity) {
                                ids.push(salesVoucherIds.get(salesVoucherIndex));
                                currentSize++;
                                salesVoucherIndex++;
                            }
                        }
                        
                        return null;
                    }, Promise.emptyFailureHandler())
                    : Promise.success(null);
            
            if (m_useCommandQueue) {
                m_useCommandQueue = m_isCheckoutPossible;
            }
            this.persistPromise =
                    promise.then(result -> {
                                promiseHolder.resolve(null);
                                
                                if (m_isInOfflineState) {
                                    N4Log.t("PPR: (OFFLINE) persist: " + ((System.nanoTime() - nanoTime) / 1000000));
                                    return orderCDO;
                                } else {
                                    return orderCDO.cmdPersist()
                                            .then(pdo2 -> {
                                                        N4Log.t("PPR: persist: " + ((System.nanoTime() - nanoTime) / 1000000));
                                                        Money newUnreconciledAmount = orderCDO.getUnreconciledAmount();
                                                        if (!CompareHelper.strictOrLooseEquals(unreconciledAmount, newUnreconciledAmount, true)) {
                                                            N4Log.wtf("ERROR", "Order amount changed in persist: orderNumer=%s; previousAmount=%s, newAmount=%s", orderCDO.getPdo().getNumber(), FormatHelper.formatMoney(unreconciledAmount), FormatHelper.formatMoney(newUnreconciledAmount));
                                                        }
                                                        return null;
                                                    }
                                                    , Promise.emptyFailureHandler());
                                }
                            }
                            , error -> {
                                promiseHolder.reject(error);
                                return error;
                            });
        } else {
            if (m_useCommandQueue) {
                m_useCommandQueue = m_isCheckoutPossible;
            }
            this.persistPromise = Promise.when(orderCDO);
            promiseHolder.resolve(null);
        }
        
        return null;
    }
    
    private Promise<Void, ?> prepareIndependentlyPrintOutsPromise(List<GoodsPickup> allPickups) {
        boolean channelAvailable = (this.incomeTransaction != null
                                    ? this.incomeTransaction.getSalesChannel() != null
                                    : this.orderCDO.getPdo().getSalesChannel() != null);
        boolean clientSidePrintingEnabled = (this.orderCDO != null
                                             ? Boolean.TRUE.equals(this.orderCDO.getPdo().getUseClientSidePrinting())
                                             : true);
        if (channelAvailable && clientSidePrintingEnabled) {
            PromiseHolder promiseHolder = new PromiseHolder<>();
            this.m_clientGeneratedAssemblySlipsPromise = promiseHolder.promise;
            this.m_independentlyPrintOuts = new ArrayList<>();
            
            if (this.incomeTransaction != null && this.orderCDO == null) {
                IncomeTransaction paidTransaction = getSelectedInvoice().getIncomeTransaction();
                final Promise relatedInvoicesPromise;
                
                if (paidTransaction.getRelatedInvoices().size() > 0) {
                    N4MultiFetchHelper helper = new N4MultiFetchHelper();
                    paidTransaction.getRelatedInvoices().forEach(ref -> helper.getReference(ref, null));
                    relatedInvoicesPromise = helper.fetch();
                } else {
                    relatedInvoicesPromise = Promise.success(null);
                }
                return Promise.all(Arrays.asList(new Promise[]{
                        CommandExecutor.executeCommand(paidTransaction.getGetLocalPrintDataCommand()),
                        relatedInvoicesPromise})).then(multiResult -> {
                    LocalPrintData localPrintData = (LocalPrintData)((CommandResult)multiResult.get(0)).primaryResult;
                    List promises = new ArrayList<>();
                    
                    if (localPrintData.getAssemblySlips().size() > 0) {
                        promiseHolder.resolve(
                                localPrintData.getAssemblySlips()
                                        .stream()
                                        .sorted((o1, o2) -> 
                                                o1.getOrder().getRef().compareTo(o2.getOrder().getRef()))
                                        .collect(Collectors.toList()));
                        localPrintData.getAssemblySlips()
                                .forEach((Consumer<? super AssemblySlipData>)assemblySlipData ->
                                {
                                    promises.add(
                                            N4PrintingHelper.generateAssemblySlipPrintEntries(
                                                    new N4ClientAssemblySlipEDIs(
                                                            assemblySlipData.getOrder(),
                                                            assemblySlipData.getAssemblyLocation(),
                                                            Collections.singletonList(assemblySlipData.getEdiData()),
                                                            false))
                                                    .then(printerEntries -> {
                                                                if (printerEntries != null) {
                                                                    if (!printerEntries.isEmpty()) {
                                                                        synchronized (this.m_independentlyPrintOuts) {
                                                                            this.m_independentlyPrintOuts
                                                                                    .addAll(printerEntries);
                                                                        }
                                                                    }
                                                                }
                                                                return null;
                                                            }
                                                            , Promise.emptyFailureHandler()));
                                });
                    }
                    else {
                        promiseHolder.resolve(null);
                    }
                    
                    if (localPrintData.getPickupSlips().size() > 0) {
                        promises.add(
                                generatePickupSlipPrintEntries(this.incomeTransaction.getSalesChannel()
                                        , localPrintData.getPickupSlips().stream().collect(Collectors.toList())
                                        , this.registerData.cashRegisterService.getPickupSlipPrinters())
                                        .then(printerEntries -> {
                                            if (printerEntries != null) {
                                                if (!printerEntries.isEmpty()) {
                                                    synchronized (this.m_independentlyPrintOuts) {
                                                        this.m_independentlyPrintOuts
                                                                .addAll(printerEntries);
                                                    }
                                                }
                                            }
                                            return null;
                                        }
                                        , Promise.emptyFailureHandler()));
                    }
                    
                    return Promise.all(promises)
                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
                }, o -> {
                    promiseHolder.reject(o);
                    return o;
                });
            } else {
                final CashRegisterService cashRegisterService = this.registerData.cashRegisterService;
                
                return ReceiptEDIConverter.createConverter(this.orderCDO, cashRegisterService.getAssemblySlipConfiguration())
                        .then(converter -> {
                                    List promises = new ArrayList<>();
                                    
                                    List<N4ClientAssemblySlipEDIs> assemblySlips;
                                    
                                    final boolean hasInhouseConsumptionAndTakeaway = Boolean.TRUE.equals(cashRegisterService.getHasInhouseConsumption()) && Boolean.TRUE.equals(cashRegisterService.getAllowTakeAway());
                                    
                                    if (hasInhouseConsumptionAndTakeaway || converter.hasTakeAwayAndInhouseItems(this.orderCDO, null)) {
                                        assemblySlips = converter.assemblyEDIFromOrder(this.orderCDO,
                                                I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.inhouse"), I18N.translate("n4.applications.enforePOS.register.print.assemblyslips.toGo"));
                                    } else {
                                        assemblySlips = converter.assemblyEDIFromOrder(this.orderCDO, null, null);
                                    }
                                    
                                    if (!assemblySlips.isEmpty()) {
                                        
                                        List<AssemblySlipData> assemblySlipDatas = new ArrayList<>();
                                        
                                        PDORef orderRef = this.orderCDO.getPdo().getDOReference(false);
                                        assemblySlips.forEach(assemblySlip -> {
                                            assemblySlip.assemblySlipEDIs.forEach(assemblySlipFormat -> {
                                                assemblySlipDatas.add(new AssemblySlipData(null, assemblySlipFormat, orderRef));
                                            });
                                        });
                                        promiseHolder.resolve(assemblySlipDatas);
                                        
                                        // Generating Print Entries on client Side
                                        assemblySlips.forEach((Consumer<? super N4ClientAssemblySlipEDIs>)assemblySlip ->
                                        {
                                            promises.add(
                                                    N4PrintingHelper.generateAssemblySlipPrintEntries(assemblySlip)
                                                            .then(printerEntries -> {
                                                                        if (printerEntries != null) {
                                                                            if (!printerEntries.isEmpty()) {
                                                                                synchronized (this.m_independentlyPrintOuts) {
                                                                                    this.m_independentlyPrintOuts
                                                                                            .addAll(printerEntries);
                                                                                }
                                                                            }
                                                                        }
                                                                        return null;
                                                                    }
                                                                    , Promise.emptyFailureHandler()));
                                        });
                                    }
                                    else {
                                        promiseHolder.resolve(null);
                                    }
                                    
                                    promises.add(generatePickupSlipPrintEntries(converter, this.orderCDO, allPickups, this.registerData.cashRegisterService.getPickupSlipPrinters())
                                            .then(printerEntries -> {
                                                        if (printerEntries != null) {
                                                            if (!printerEntries.isEmpty()) {
                                                                synchronized (this.m_independentlyPrintOuts) {
                                                                    this.m_independentlyPrintOuts
                                                                            .addAll(printerEntries);
                                                                }
                                                            }
                                                        }
                                                        return null;
                                                    }
                                                    , Promise.emptyFailureHandler()));
                                    
                                    return Promise.all(promises)
                                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
                                }
                                , o -> {
                                    promiseHolder.reject(o);
                                    return o;
                                });
            }
        }
        
        return Promise.success(null);
    }
    
    private static boolean checkLineItemOnCheckoutPossible(LineItem lineItem) {
        if (lineItem.getDelivery() != null || lineItem.getPickup() != null) {
            return true;
        } else {
            FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(lineItem.getFulfillmentStatus());
            return FulfillmentStatusType.RECEIVED == fulfillmentStatusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType;
        }
    }
    
    private void checkOnCheckoutPossible() {
        if (!this.m_isCheckoutPossible) {
            return;
        }
        
        if (this.orderCDO != null) {
            if (CashRegisterType.GASTRO == this.registerData.currentCashRegisterType) {
                this.m_isCheckoutPossible = isCheckoutPossible(this.orderCDO.getRootLineItems());
            }
        }
    }
    
    public static boolean isCheckoutPossible(DataList<LineItemCDO> allLineItems) {
        for (LineItemCDO lineItemCDO : allLineItems) {
            LineItem lineItem = lineItemCDO.getPdo();
            JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
            if (JobStatusType.CANCELLED == status) {
                continue;
            }
            if (checkLineItemOnCheckoutPossible(lineItem)) {
                continue;
            }
            return false;
        }
        
        return true;
    }
    
    private Promise<Void, ?> checkCashAccount(final N4RegisterData registerData) {
        List initPromises = new ArrayList<>(2);
        initPromises.add(N4Factory.getInstance()
                .getUserConfig()
                .getCurrentAccessInfoIndividualContact()
                .then(staffMember -> {
                    this.staffMember = staffMember;
                    return null;
                }
                , Promise.emptyFailureHandler()));
        initPromises.add(registerData.applicationData.setup()
                .then(v2 -> {
                    this.device = registerData.applicationData.getDevice();
                    this.serviceLocation = registerData.applicationData.getServiceLocation();
                    return null;
                }
                , Promise.emptyFailureHandler()));
        
        return Promise.all(initPromises)
                .then(multiResult -> {
                            StaffRole staffRole = this.staffMember.getStaffRole();
                            
                            if (staffRole != null && Boolean.TRUE.equals(staffRole.getHasManagedCashContainer())) {
                                this.cashAccountRef = staffRole.getOwnedCashAccount();
                            }
                            
                            if (this.cashAccountRef == null) {
                                CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(device);
                                
                                if (cashRegisterService != null && Boolean.TRUE.equals(cashRegisterService.getHasManagedCashContainer())) {
                                    this.cashAccountRef = cashRegisterService.getCashAccount();
                                }
                                
                                if (this.cashAccountRef == null && !Boolean.TRUE.equals(this.serviceLocation.getManageCashLedger())) {
                                    this.cashAccountRef = this.serviceLocation.getDefaultCashAccount();
                                }
                            }
                            
                            return N4RegisterAction.checkPaymentPossible(registerData);
                        }
                        , Promise.emptyAllAnyFailureHandler());
    }
    
    void dispose() {
        this.m_clientGeneratedAssemblySlipsPromise = null;
        List<N4PrintingHelperPrinterEntries> independentlyPrintOuts = this.m_independentlyPrintOuts;
        this.m_independentlyPrintOuts = null;
        if (independentlyPrintOuts != null) {
            if (!independentlyPrintOuts.isEmpty()) {
                independentlyPrintOuts.forEach(printerEntries -> printerEntries.cleanUp());
            }
        }
    }

  // ----------------------------------------------------------------------------------------------
  // Public methods
  // ----------------------------------------------------------------------------------------------

  public Promise<Void, ?> createAccountOrder()
  {
    return cancelAccountOrder().then(n -> JobsHelper.getOrFetchResourceSingleton(30).then(resourceSingleton -> {
      Order order = new Order();
      DateTime now = new DateTime();
      order.setName("Charge Account: " + DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.SHORT, null).format(now));
      order.setResponsibleContact(registerData.applicationData.getCurrentStaffMemberContactRef());
      order.setDeviceAccount(deviceAccountRef);
      order.setOrderDate(now);
      order.setSalesOrderType(SalesOrderType.POS);
      order.setSalesChannel((PDORef) registerData.cashRegisterService.getSalesChannel());
      order.setClassType(OrderClassType.SALES);
      order.setLimitDiscountsToItemsOnInvoice(Boolean.TRUE);
      order.setDeliveryType(DeliveryType.DIRECT_SALE);

      ContactBase customer = getCustomer();
      if (customer instanceof IndividualContact) {
        order.setEntity(ContactsHelper.createEntityRef((IndividualContact) customer, null, false));
      } else if (customer instanceof OrganizationContact) {
        order.setEntity(ContactsHelper.createEntityRef(null, (OrganizationContact) customer, false));
      }

      PaymentInfo paymentInfo = new PaymentInfo();
      PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_DELIVERY);
      PaymentData paymentData = new PaymentData(paymentTarget);
      paymentInfo.setMethod(PaymentMethod.CASH);
      paymentData.setPaymentInfo(paymentInfo);
      order.setPaymentData(paymentData);
      order.setUseClientSidePrinting(Boolean.TRUE);
      OrderCDO orderCDO = new OrderCDO(order);
      orderCDO.getSalesOrderSettings().setTrackConfirmation(Boolean.FALSE);
      orderCDO.getSalesOrderSettings().setInvoiceOnDemand(Boolean.TRUE);

      initWithOrder(orderCDO);
      PDORef accountResourceRef = resourceSingleton.getCustomerAccountResource();
      return (accountResourceRef == null ?
              CommandExecutor.executeCommand(resourceSingleton.getGetCustomerAccountResourceCommand()).then(r -> r.primaryResult, Promise.emptyFailureHandler()) :
              Promise.when(accountResourceRef))
              .then(accountRef -> registerData.resourceCache.getResource((PDORef<? extends Resource>) accountRef).then(accountResource -> {
                Money price = getAccountAmount();
                LineItemCDO lineItemCDO = LineItemCDO.orderLineItemFromResource(accountResource, null, Boolean.FALSE);

                lineItemCDO.setPriceIsGross(Boolean.TRUE);
                lineItemCDO.setPricePerUnit(price);
                lineItemCDO.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                int flowType = paymentFlowType;

                if (flowType == 4) {
                  lineItemCDO.getPdo().setType(LineItemType.ACCOUNT_INCOMING);
                } else if (flowType == 5) {
                  lineItemCDO.getPdo().setType(LineItemType.ACCOUNT_OUTGOING);
                }
                lineItemCDO.getPdo().setSalesType(SalesType.OTC);

                this.orderCDO.addLineItem(lineItemCDO);
                persistPromise = orderCDO.cmdPersist();

                return persistPromise.then(n2 -> {
                  N4RegisterInvoice invoice = new N4RegisterInvoice(N4RegisterPaymentFlowCDO.this.orderCDO);

                  setSelectedInvoice(invoice);
                  return updateSelectedInvoice(invoice);
                }, Promise.emptyFailureHandler());
              }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
  }

  public Promise<Void, ?> cancelAccountOrder()
  {
    if (orderCDO != null) {
      if (orderCDO.getPdo().getObjectState() == ObjectState.ACTIVE && StatusHelper.toStatusType(orderCDO.getPdo().getStatus()) != JobStatusType.CANCELLED && StatusHelper.toStatusType(orderCDO.getPdo().getStatus()) != JobStatusType.COMPLETED) {
        return CommandExecutor.executeCommand(orderCDO.getImmutablePdo().getCancelCommand(null)).then(o -> {
          orderCDO = null;
          return null;
        }, Promise.emptyFailureHandler());
      }
      orderCDO = null;
    }
    return Promise.when(null);
  }
  public Promise<PDORef<PaymentTransaction>, ?> createPaymentTransaction()
  {
    PaymentRequestCreationOptions options = new PaymentRequestCreationOptions();

    if (refund) {
      options.setTransactionType(PaymentRequestTransactionType.REFUND);
    }
    options.setTipAmount(getTip());

    if (N4GlobalConfig.SYSTEM_IS_DONNER) {
      options.setEnableNFC(Boolean.TRUE);
    }

    PDORef<Device2> deviceRef = registerData.applicationData.getDeviceRef();
    IDORef<Device2, ? extends AbstractPaymentTransactionService> paymentDeviceRef = registerData.cashRegisterService.getPaymentDevice();
    Money dueAmount = getDueAmount();
    IncomeTransaction incomeTransaction = getSelectedInvoice().getIncomeTransaction();
    BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> primaryCommand =
            incomeTransaction != null ? incomeTransaction.getCreatePaymentRequestCommand(dueAmount, getPaymentEntity(), deviceRef, paymentDeviceRef.getBaseReference(), options) :
            orderCDO.getImmutablePdo().getCreatePaymentRequestCommand(dueAmount, getPaymentEntity(), deviceRef, paymentDeviceRef.getBaseReference(), options);
    Promise executeInitialCommand = (secondaryRefundCommand != null ? CommandExecutor.executeCommand(secondaryRefundCommand).then(r -> {
      paymentRefundTransaction = (PDORef) r.primaryResult;
      secondaryRefundCommand = null;
      return Boolean.TRUE;
    }, Promise.emptyFailureHandler()) : Promise.when(null));

    return executeInitialCommand.then(o -> CommandExecutor.executeCommand(primaryCommand)
            .then(results -> (PDORef) results.primaryResult, Promise.emptyFailureHandler()),
            Promise.emptyFailureHandler());
  }


  // ----------------------------------------------------------------------------------------------
  // Private methods
  // ----------------------------------------------------------------------------------------------

  // With localOnly the status is only set on the object; otherwise a checkout command is executed.
  private static Promise<?, ?> exceuteOrderCheckout(boolean localOnly, OrderCDO orderCDO, CommandQueue commandQueue)
  {
    if (localOnly) {
      orderCDO.getPdo().setPropertyValueWithoutChangeEvent("checkoutStatus", CheckoutStatus.CHECKED_OUT);
      return Promise.success(null);
    } else {
      PrimarySecondaryBatchQueueCommand<Void, Void> checkoutCommand = orderCDO.getImmutablePdo().getSetCheckoutStatusCommand(CheckoutStatus.CHECKED_OUT);

      if (commandQueue != null) {
        checkoutCommand.addSecondaryCommand(commandQueue.getProcessCommand());
      }
      return CommandExecutor.executeCommand(checkoutCommand);
    }
  }

  private static class N4PaymentSendOrPrintStandardHandler implements N4SendOrPrintHandler
  {
    private final CommandReceiver m_commandReceiver;
    private final HasBusinessDocuments m_hasBusinessDocuments;
    private final PaymentTransactionDORef m_paymentTransactionRef;
    private final MoneyTransferDORef m_moneyTransferRef;
    private final Email m_email;
    private final Phone m_phone;

    private N4PaymentSendOrPrintStandardHandler(CommandReceiver commandReceiver, HasBusinessDocuments hasBusinessDocuments, PaymentTransactionDORef paymentTransactionRef, MoneyTransferDORef moneyTransferRef, Email email, Phone phone)
    {
      m_commandReceiver = commandReceiver;
      m_hasBusinessDocuments = hasBusinessDocuments;
      m_paymentTransactionRef = paymentTransactionRef;
      m_moneyTransferRef = moneyTransferRef;
      m_email = email;
      m_phone = phone;
    }

    @Override
    public CommandReceiver getCommandReceiver()
    {
      return m_commandReceiver;
    }

    @Override
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(String subscription, N4BusinessDocumentClassType documentClassType)
    {
      if (m_paymentTransactionRef != null)
        return m_paymentTransactionRef.getSmsDocumentsCommand(m_phone, documentClassType);
      else if (m_moneyTransferRef != null)
        return m_moneyTransferRef.getSmsDocumentsCommand(m_phone, documentClassType);
      else
        return m_hasBusinessDocuments.getSmsDocumentsCommand(m_phone, documentClassType);
    }

    @Override
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(String subscription, N4BusinessDocumentClassType documentClassType)
    {
      if (m_paymentTransactionRef != null)
        return m_paymentTransactionRef.getEmailDocumentsCommand(m_email, documentClassType);
      else if (m_moneyTransferRef != null)
        return m_moneyTransferRef.getEmailDocumentsCommand(m_email, documentClassType);
      else
        return m_hasBusinessDocuments.getEmailDocumentsCommand(m_email, documentClassType);
    }

    @Override
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType documentClassType)
    {
      if (m_paymentTransactionRef != null)
        return m_paymentTransactionRef.getGetDocumentsToPrintCommand(documentClassType);
      else if (m_moneyTransferRef != null)
        return m_moneyTransferRef.getGetDocumentsToPrintCommand(documentClassType);
      else
        return m_hasBusinessDocuments.getGetDocumentsToPrintCommand(documentClassType);
    }
  }
}
