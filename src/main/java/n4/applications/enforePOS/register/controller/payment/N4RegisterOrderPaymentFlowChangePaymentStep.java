/*
 * Implements the step of a register payment flow that replaces the method of a payment that was
 * already made. setup() works out how much must be paid again and which income transactions it
 * covered, stores the refund amounts in the shared flow CDO, builds the header, and notes facts
 * about the original payment, such as card, ZVT or paypad, before the base setup runs.
 * getContent() rebuilds the option list through updateOptions() and binds the user's choice to
 * selectedPaymentOption. Options that need more input are completed in the cash amount editor or
 * the card device editor. onCustomAction() checks constraints and then hands off to the manual
 * card, account or pay-later handlers, or moves straight to the next step.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.ledger.AbstractBankAccount;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentProcessingData;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucherPaymentProcessingData;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DebitCardAccountInfo;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.sales.register.PaymentMethodTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.footer.FooterSize;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewController;
import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Payment guided flow step for changing a payment.
 */

public class N4RegisterOrderPaymentFlowChangePaymentStep extends N4RegisterOrderPaymentBasePaymentFlowStepController {

    private static final long serialVersionUID = 3597912491100415225L;

    /**
     * Created anew by each getContent() call that has options. onCustomAction() and the handlers
     * read the choice from it and clear it when a payment method is refused, so it must exist
     * before any of them run.
     */
    private SectionSingleSelection<N4ChangePaymentOption, N4ChangePaymentOption> m_paymentSectionSelection;

    /**
     * Built in setup(); it shows the payment being changed, using the invoicing view's payment
     * template.
     */
    private Header<N4PaymentInfo> m_header;
    /**
     * Created lazily by getFooter() and reused after that; its template provider reads the CDO
     * amounts each time it renders.
     */
    private Footer<N4RegisterOrderPaymentFlowChangePaymentStep> m_footer;

    /**
     * The payment being changed, copied from the flow CDO in setup(). updateOptions(),
     * getAmountEditor() and the header read from it, so setup() must run before them.
     */
    private N4PaymentInfo m_paymentInfo;

    /**
     * The same DataList instance is cleared and refilled by updateOptions() and handed to the
     * selection as its options, so a rebuild reuses the object the UI already holds.
     */
    private DataList<N4ChangePaymentOption> m_paymentOptions = new DataList<>();

    /**
     * Option objects are created once and kept across calls to updateOptions(), so an option keeps
     * its confirmed flag, entered amount and chosen card device when the content is rebuilt.
     */
    private N4ChangePaymentOption m_paymentOptionAccount;
    private N4ChangePaymentOption m_paymentOptionPayLater;
    private N4ChangePaymentOption m_paymentOptionCash;
    private N4ChangePaymentOption m_paymentOptionBankTransfer;
    private N4ChangePaymentOption m_paymentOptionCard;
    private N4ChangePaymentOption m_paymentOptionVoucher;

    /**
     * Created only when the cash register service allows manual card payments; after that it is
     * offered on every rebuild.
     */
    private N4ChangePaymentOption m_paymentOptionManualCardDebit;

    private N4ChangePaymentOption m_paymentOptionManualCardCredit;

    /**
     * Device-backed card options, filled only while the list is empty, so repeated updateOptions()
     * calls add no duplicates. The card editor offers these as the concrete choices behind the
     * generic card option.
     */
    private DataList<N4ChangePaymentOption> m_cardPaymentOptions = new DataList<>();

    /**
     * Written through the bidirectional binding on "selectedPaymentOption" whenever the user picks
     * a row.
     */
    private N4ChangePaymentOption m_selectedPaymentOption;
    /**
     * The option that matches the method of the payment being changed. It is recomputed by
     * updateOptions(), preselected in getContent(), and compared with the selection by
     * isPaymentChanged().
     */
    private N4ChangePaymentOption m_previousPaymentOption;

    /**
     * Set by updateOptions() when the payment being changed was a cash payment.
     */
    private boolean m_cashPayment;

    /**
     * Computed once, when the cash option is first created: true when its type is CASH_GUARD
     * because a cash guard client is present.
     */
    private boolean m_cashGuardUsed;

    /**
     * Set during setup() when any paid invoice belongs to an entity other than the flow's
     * customer; updateOptions() then leaves out the account and pay-later options.
     */
    private boolean m_differentCustomers;

    /**
     * Set by updateOptions() when the register's payment device is a ZVT service and ZVT
     * transactions are supported.
     */
    private boolean m_zvtTerminalAvailable;

    /**
     * Set asynchronously by checkForPaymentPayment() when the original card payment went through a
     * PAYPAD or DONNER device.
     */
    private boolean m_paypadPayment;

    /**
     * Set in setup() when the original payment carries ZVT card processing data;
     * checkConstraintsInternal() then requires a ZVT terminal to be available.
     */
    private boolean m_zvtTerminalRequired;

    private final CashRegisterService m_cashRegisterService;

    /**
     * Text describing the old payment, which is an IBAN, a card type and number, or a voucher ID
     * depending on the method. It is shown on the generic card option when that option stands in
     * for the old card payment.
     */
    private String m_addtionalPaymentInfo;

    /**
     * m_data is read after the super call, so the base constructor must already have stored the
     * register data.
     */
    public N4RegisterOrderPaymentFlowChangePaymentStep(N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO) {
        super(7, data, flowCDO);
        this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.changePayment"));
        m_cashRegisterService = m_data.cashRegisterService;
    }

    /**
     * Goes through checkAndSetChangedValue, so binding observers are told of the change; the
     * property name must stay "selectedPaymentOption" to match the bidiBind in getContent().
     */
    public void setSelectedPaymentOption(N4ChangePaymentOption selectedPaymentOption) {
        checkAndSetChangedValue("selectedPaymentOption", m_selectedPaymentOption, selectedPaymentOption, newValue -> { m_selectedPaymentOption = newValue; });
    }

    public N4ChangePaymentOption getSelectedPaymentOption() {
        return m_selectedPaymentOption;
    }

    /**
     * True when the user picked an option other than the preselected previous one, or confirmed an
     * option in its editor. For example, with cash preselected, choosing cash again changes
     * nothing until an amount is confirmed, which sets confirmed to true. When this is false, Next
     * is disabled and no footer is shown.
     */
    public boolean isPaymentChanged() {
        return m_selectedPaymentOption != null && (m_selectedPaymentOption != m_previousPaymentOption || m_selectedPaymentOption.confirmed);
    }

    public N4PaymentInfo getPaymentInfo() {
        return m_paymentInfo;
    }

    /**
     * Returns the amount confirmed in the cash editor; it needs a selected option and stays null
     * until an amount is confirmed.
     */
    public Money getCashReceived() {
        return m_selectedPaymentOption.getAmount();
    }

    public boolean isCashPayment() {
        return m_cashPayment;
    }

    public boolean isCashGuardUsed() {
        return m_cashGuardUsed;
    }

    public boolean isPayPadPayment() {
        return m_paypadPayment;
    }

    /**
     * Reports whether the original payment was a ZVT card payment, not whether the new one is.
     */
    public boolean isZVTPayment() {
        return m_zvtTerminalRequired;
    }

    @Override
    public boolean nextEnabled() {
        return isPaymentChanged();
    }

    public Header<?> getHeader() {
        return m_header;
    }

    /**
     * Returns null while nothing has changed, so the footer disappears. The selection change
     * listener calls updateFooter(), which brings it back once isPaymentChanged() turns true.
     */
    public Footer<?> getFooter() {

        if (!isPaymentChanged()) {
            return null;
        }

        if (m_footer == null) {
            m_footer = new Footer<>();
            m_footer.value = Bindings.bindConstant(this);
            m_footer.size = FooterSize.FLEXIBLE;
            m_footer.templateSize = TemplateSize.MEDIUM;
            // Builds a fresh template every time it renders, so the amounts shown are those in the
            // CDO at that moment, not at creation.
            m_footer.templateConfigProvider = (step) -> {
                DoubleLineTemplateValueWithValueColumn tv = new DoubleLineTemplateValueWithValueColumn();

                tv.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.changePayment.footer.refundPayment"));
                // refundAmountForChangePayment was set in setup() as the amount to pay again plus
                // the tip.
                tv.setPrimaryValue(FormatHelper.formatMoney(m_flowCDO.refundAmountForChangePayment));

                tv.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.changePayment.footer.newPayment"));
                tv.setSecondaryValue(FormatHelper.formatMoney(m_flowCDO.amountForChangePayment));

                TemplateConfig config = new TemplateConfig<>();
                config.templateValue = tv;

                return config;
            };
        }

        return m_footer;
    }

    /**
     * Scans the transaction's references for a payment device and a payment-service-provider
     * payment ID. Only when both are present does it fetch the device and set m_paypadPayment for
     * PAYPAD or DONNER types. In every other case, including a null transaction, it resolves at
     * once with no value.
     */
    private Promise<Void, ?> checkForPaymentPayment(PaymentTransaction transaction) {

        if (transaction != null) {
            PDORef<Device2> deviceRef = null;
            boolean providerFound = false;
            // If several PAYMENT_DEVICE references exist, the last one wins.
            for (Reference r : transaction.getReferences()) {
                if (r.getKey() == ReferenceKey.PAYMENT_DEVICE) {
                    deviceRef = (PDORef<Device2>)r.getRef();
                } else if (r.getKey() == ReferenceKey.PAYMENT_SERVICE_PROVIDER_PAYMENT_ID) {
                    providerFound = true;
                }
            }

            if (deviceRef != null && providerFound) {
                // Failures of the device fetch pass through the empty failure handler, so they
                // reach setup()'s chain instead of being handled here.
                return deviceRef.getOrFetchObject().then(d -> {

                    if (d.getDeviceType() == DeviceType.PAYPAD || d.getDeviceType() == DeviceType.DONNER) {
                        m_paypadPayment = true;
                    }

                    return null;
                }, Promise.emptyFailureHandler());
            }
        }

        return Promise.when((Void)null);
    }

    /**
     * Records the item's paid transaction as an invoice used for this change when its target class
     * is an IncomeTransaction. If the flow has a customer, it also fetches the invoice and flags
     * m_differentCustomers when the invoice's entity does not match. Items without a paid
     * transaction resolve at once.
     */
    private Promise<Void, ?> addIncomeTransaction(PaymentItem item) {
        PDORef<Transaction> itemRef = item.getPaidTransaction();

        // The class is checked on the reference's target URI, so transactions that are not income
        // are skipped without being fetched.
        if (itemRef != null && IncomeTransaction.class.isAssignableFrom(itemRef.getTargetURI().getPdoClass())) {
            // Cast through the raw PDORef type, because Java does not allow a direct cast between
            // differently parameterised PDORef types.
            m_flowCDO.invoicesUsedForChangePayment.push((PDORef<IncomeTransaction>) (PDORef) itemRef);

            ContactBase customer = m_flowCDO.getCustomer();

            if (customer != null) {
                return itemRef.getOrFetchObject().then(t -> {
                    // A loose comparison, so the customer object matches the invoice entity
                    // whether that entity is held as an object or as a reference.
                    if (!CompareHelper.looseEqualsDOOrRef(customer, t.getEntity())) {
                        m_differentCustomers = true;
                    }

                    return null;
                }, Promise.emptyFailureHandler());
            }
        }

        return Promise.when((Void)null);
    }

    @Override
    public Promise<Void, ?> setup() {

        this.activate();

        m_paymentInfo = m_flowCDO.paymentInfo;

        // Cleared first so that running setup() again does not collect the same invoices twice.
        m_flowCDO.invoicesUsedForChangePayment.clear();

        List<Promise<Void,?>> promises = new ArrayList<>();
        Promise<Void,?> promise = null;

        DataList<PaymentItem> itemOptions = m_flowCDO.getSelectedPaymentItemOptions();

        Money amountForChangePayment = null;
        boolean fallback = true;

        // Items the user selected are used only when the first one carries an amount; otherwise
        // the whole original payment transaction is the basis.
        if (itemOptions.size() > 0 && itemOptions.get(0).getAmount() != null) {
            fallback = false;

            for (PaymentItem item: itemOptions) {
                // The running total starts as null and each item amount is added on; items of
                // 10.00 and 5.50 give 15.50 to be paid again.
                amountForChangePayment = Money.addTo(item.getAmount(), amountForChangePayment);
                promises.add(addIncomeTransaction(item));
            }

            m_flowCDO.amountForChangePayment = amountForChangePayment;
        }

        // Fallback for an empty item selection, or when the first item has no amount. Only a
        // PaymentTransaction gives a value here; for any other transaction the CDO keeps its
        // earlier amountForChangePayment.
        if (fallback) {

            Transaction t = m_paymentInfo.getTransaction();
            if (t instanceof PaymentTransaction) {
                PaymentTransaction pt = (PaymentTransaction)t;

                for (PaymentItem item: pt.getReferencedTransactions()) {
                    promises.add(addIncomeTransaction(item));
                }

                // Payment amount minus what was already refunded minus the tip: a 50.00 payment
                // with 10.00 refunded and a 5.00 tip leaves 35.00 to be paid again.
                Money amount = Money.addTo(pt.getAmount(), null);
                Money refundAmount = Money.subtractFrom(pt.getRefundedAmount(), amount);
                Money tipAmount = Money.subtractFrom(m_paymentInfo.getTipAmount(), refundAmount);
                amountForChangePayment = tipAmount;

                m_flowCDO.amountForChangePayment = amountForChangePayment;
            }
        }

        // The tip is stored apart from the amount and added back into the refund total, so 35.00
        // plus a 5.00 tip gives a refund of 40.00.
        Money tipAmount = m_flowCDO.getTip();
        m_flowCDO.refundTipAmountForChangePayment = tipAmount;

        Money totalAmountToRefund = Money.addTo(m_flowCDO.amountForChangePayment, tipAmount);
        m_flowCDO.refundAmountForChangePayment = totalAmountToRefund;

        m_header = new Header<>();
        m_header.size = HeaderSize.FLEXIBLE;
        m_header.value = Bindings.bindConstant(m_paymentInfo);
        m_header.delegate = new HeaderDelegate<Header<N4PaymentInfo>, N4PaymentInfo>() {
            @Override
            public TemplateConfig<N4PaymentInfo> getTemplateConfigForValue(Header<N4PaymentInfo> header, N4PaymentInfo value) {
                return N4InvoicingIncomeTransactionViewController.getTemplateConfigForPayment(value.getPayment());
            }
        };

        PaymentInfo info = m_paymentInfo.getPaymentInfo();

        // Bank transfers are described by the IBAN of the bank account the money went to, when
        // that account is a bank account with info.
        if (m_paymentInfo.getPayment().getPaymentMethod() == PaymentMethod.BANK_TRANSFER) {
            MoneyAccount acc = m_paymentInfo.getMoneyAccount();

            if (acc != null && acc instanceof AbstractBankAccount) {
                BankAccountInfo bankAccountInfo = ((AbstractBankAccount)acc).getInfo();

                if (bankAccountInfo != null) {
                    String iban = bankAccountInfo.getIban();
                    m_addtionalPaymentInfo = iban;
                }
            }
        } else if (info != null) {
            PaymentProcessingData processingData = info.getPaymentProcessingData();
            PaymentAccountInfo c = info.getPaymentAccountInfo();
            
            // Card payments are described by card type and card number joined with the template
            // separator, and they are the only case that starts the device check.
            if (processingData instanceof CardTransactionProcessingData) {
                if (c instanceof CreditCardAccountInfo) {
                    m_addtionalPaymentInfo = ((CreditCardAccountInfo)c).getCardType().getLocalizedString() + N4TemplateConversionHelper.separator() + ((CreditCardAccountInfo)c).getCardNumber();
                } else if (c instanceof DebitCardAccountInfo) {
                    m_addtionalPaymentInfo = ((DebitCardAccountInfo)c).getCardType().getLocalizedString() + N4TemplateConversionHelper.separator() + ((DebitCardAccountInfo)c).getCardNumber();
                }

                promise = checkForPaymentPayment(m_paymentInfo.getPaymentTransaction());
            }

            // Checked apart from the card branch above, so processing data that matches both types
            // gets both the card description and the ZVT flag.
            if (processingData instanceof ZVTCardTransactionProcessingData) {
                m_zvtTerminalRequired = true;
            } else if (processingData instanceof SalesVoucherPaymentProcessingData) {
                m_addtionalPaymentInfo = ((SalesVoucherPaymentProcessingData)processingData).getObfuscatedVoucherID();
            }
        }

        // An effectively final copy, which Java requires before the promise can be used inside the
        // lambdas below.
        Promise<Void,?> finalPromise = promise;

        N4ApplicationData appData = N4ApplicationData.getInstance();

        // After the app data is ready, the credit limit per invoice from the device's cash
        // register service becomes the flow's transaction limit, which doPayLater() and the
        // pay-later template use.
        return appData.setup().then(a -> {

            CashRegisterService service = DeviceHelper.getCashRegisterService(appData.getDevice());

            m_flowCDO.setTransactionLimit(service.getCreditLimitPerInvoice());

            return ContactsHelper.getOrFetchContactSingleton(5).then(o -> {

                // The default customer credit limit comes from the contact singleton fetched just
                // above.
                m_flowCDO.setDefaultCreditLimit(o.getDefaultCustomerCreditLimit());

                m_flowCDO.setCustomersAreEligibleForPayLater(Boolean.FALSE);

                // The setup chain finishes only after the paypad device check started for card
                // payments has settled.
                return finalPromise;
            }, Promise.emptyFailureHandler());

        }, Promise.emptyFailureHandler()).then(new N4UIControllerPromiseSuccessHandler<>(this, x -> {
            return super.setup();
        }), Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> resume() {
        this.activate();
        return super.resume();
    }

    @Override
    public Promise<Void, ?> suspend() {
        this.deactivate();
        return super.suspend();
    }

    @Override
    public Promise<Void, ?> dispose() {
        this.deactivate();
        return super.dispose();
    }

    /**
     * Rebuilds the option list in a fixed order: cash, card devices or the single card option,
     * manual debit, manual credit, account and pay later, then bank transfer. It also works out
     * the previous option from the payment's current method; a later match overrides an earlier
     * one.
     */
    private void updateOptions() {
        ContactBase customer = m_flowCDO.getCustomer();

        m_paymentOptions.clear();

        // Reset first so that a method with no matching option leaves nothing preselected.
        m_previousPaymentOption = null;

        boolean activeRegister = m_data.isActiveRegister();

        PaymentMethod currentMethod = m_paymentInfo.getPayment().getPaymentMethod();

        N4PaymentMethodType type = null;
        String labelForOption = null;
        
        // Cash is offered only on the active register, and only when a cash account is set in the
        // flow.
        if (activeRegister && (m_flowCDO.cashAccountRef != null)) {
 
            if (m_paymentOptionCash == null) {
 
                N4PaymentMethodType cashType = (m_data.cashGuardServiceClient != null)? N4PaymentMethodType.CASH_GUARD : N4PaymentMethodType.CASH;
 
                m_paymentOptionCash = new N4ChangePaymentOption(cashType, I18N.translate("n4.applications.enforePOS.register.changePayment.options.cash"), null);

                m_cashGuardUsed = (m_paymentOptionCash.type == N4PaymentMethodType.CASH_GUARD);
            }
            
            m_paymentOptions.push(m_paymentOptionCash);

            // When the old payment was cash, picking cash keeps the previous option. For any other
            // old method the cash option is marked as needing customization, so the user must
            // enter the amount received before it counts.
            if (currentMethod == PaymentMethod.CASH) {
                m_previousPaymentOption = m_paymentOptionCash;
                m_cashPayment = true;
            } else {
                m_paymentOptionCash.needCustomization = true;
            }
        }

        // Only the active register offers device card payments.
        IDORef deviceRef = activeRegister? m_data.cashRegisterService.getPaymentDevice() : null;

        // Runs once, while the device option list is empty. On later calls type and labelForOption
        // stay null, so the generic card option below is not recreated.
        if ((deviceRef != null) && (m_cardPaymentOptions.size() == 0)) {
            // A PaymentTransactionService device gives a PAYPAD option. A ZVT service gives a ZVT
            // option only when ZVT transactions are supported, and it also records that a ZVT
            // terminal is available.
            if (PaymentTransactionService.class.isAssignableFrom(deviceRef.getTargetURI().getIdoClass())) {
                type = N4PaymentMethodType.PAYPAD;
                labelForOption = m_data.paymentCardTypePayPad;
            } else if (ZVTPaymentTransactionService.class.isAssignableFrom(deviceRef.getTargetURI().getIdoClass()) && N4ZVTDevicePaymentTransaction.isSupported()) {
                type = N4PaymentMethodType.ZVT;
                labelForOption = m_data.paymentCardTypeZVT;
                m_zvtTerminalAvailable = true;
            }

            N4ChangePaymentOption deviceOption = new N4ChangePaymentOption(type, labelForOption, null);

            // use the part in square brackets of the device name, if any
            String deviceName = null;
            DisplayInfo baseDisplayInfo = deviceRef.getBaseDisplayInfo();
            if (baseDisplayInfo != null) {
                deviceName = baseDisplayInfo.getName();

                if (deviceName != null) {
                    // For example, "Terminal [Counter 1]" becomes "Counter 1". The closing bracket
                    // is searched from the start of the name, so in "a]b[c]" the end (1) is before
                    // the start (3) and the whole name is kept.
                    int start = deviceName.indexOf('[');
                    if (start >= 0) {

                        int end = deviceName.indexOf(']');

                        if (end > start) {
                            deviceName = deviceName.substring(start + 1, end);
                        }
                    }
                }
            }
            deviceOption.setSecondaryInfo(deviceName);

            m_cardPaymentOptions.push(deviceOption);
        }

        // The generic card option takes the device's type, so its customization editor can list
        // the device options.
        if ((type != null) && (m_paymentOptionCard == null)) {
            m_paymentOptionCard = new N4ChangePaymentOption(type, I18N.translate("n4.applications.enforePOS.register.changePayment.options.card"), null);
        }

        // Boolean.TRUE.equals treats a null setting as not allowed.
        if (Boolean.TRUE.equals(m_cashRegisterService.getAllowManualCardPayments())) {
            if (m_paymentOptionManualCardDebit == null) {
                m_paymentOptionManualCardDebit = new N4ChangePaymentOption(N4PaymentMethodType.MANUAL_DEBITCARD, m_data.paymentCardTypeManualDebit, null);
            }
            if (m_paymentOptionManualCardCredit == null) {
                m_paymentOptionManualCardCredit = new N4ChangePaymentOption(N4PaymentMethodType.MANUAL_CREDITCARD, m_data.paymentCardTypeManualCredit, null);
            }
        }

        boolean isCredit = (currentMethod == PaymentMethod.CREDIT_CARD);
        boolean isDebit = (currentMethod == PaymentMethod.DEBIT_CARD);
        boolean isCardPayment = isCredit || isDebit;

        boolean display = true;

        // For an old card payment, the manual option of the matching kind is the default previous
        // option. It is replaced by the generic card option below when the old payment was
        // processed by a card terminal.
        if (isCardPayment) {
            if (isDebit) {
                m_previousPaymentOption = m_paymentOptionManualCardDebit;
            } else if (isCredit) {
                m_previousPaymentOption = m_paymentOptionManualCardCredit;
            }

            // When the generic card option already exists it is made customizable, so the user
            // must pick a concrete device for the refund. It is created here only when no device
            // gave a type, and then it stays non-customizable.
            boolean forceCustomizable = false;
            if (m_paymentOptionCard == null) {
                m_paymentOptionCard = new N4ChangePaymentOption(type, I18N.translate("n4.applications.enforePOS.register.changePayment.options.card"), null);
            } else {
                forceCustomizable = true;
            }

            // For card payments the payment info is used without a null check, so a card payment
            // is expected to carry one.
            PaymentInfo paymentInfo = m_paymentInfo.getPaymentInfo();
            PaymentProcessingData processingData = paymentInfo.getPaymentProcessingData();
            PaymentAccountInfo accountInfo = paymentInfo.getPaymentAccountInfo();
            
            if (processingData instanceof CardTransactionProcessingData) {
                if (accountInfo instanceof CreditCardAccountInfo) {
                    display = false;
                    m_previousPaymentOption = m_paymentOptionCard;
                    m_previousPaymentOption.needCustomization = forceCustomizable;
                } else if (accountInfo instanceof DebitCardAccountInfo) {
                    display = false;
                    m_previousPaymentOption = m_paymentOptionCard;
                    m_previousPaymentOption.needCustomization = forceCustomizable;
                } 
            }
        }

        // When the old payment was a terminal card payment, only the generic card option is shown,
        // labelled with the old card details. Otherwise each device option is listed on its own.
        if (display) {
            for (N4ChangePaymentOption o: m_cardPaymentOptions) {
                m_paymentOptions.push(o);
            }
        } else if (m_paymentOptionCard != null) {
            m_paymentOptionCard.setOldPaymentInfo(m_addtionalPaymentInfo);
            m_paymentOptions.push(m_paymentOptionCard);
        }

        if (m_paymentOptionManualCardDebit != null) {
            m_paymentOptions.push(m_paymentOptionManualCardDebit);
        }
        if (m_paymentOptionManualCardCredit != null) {
            m_paymentOptions.push(m_paymentOptionManualCardCredit);
        }

        // Account and pay later need a customer and invoices that all belong to that customer;
        // m_differentCustomers is filled during setup().
        if ((customer != null) && !m_differentCustomers) {
 
            if (m_paymentOptionAccount == null) {
 
                m_paymentOptionAccount = new N4ChangePaymentOption(N4PaymentMethodType.ACCOUNT, m_data.paymentAccountOption, null, m_flowCDO);
            }
            
            m_paymentOptions.push(m_paymentOptionAccount);

            // Both prepaid-account and account payments map to the one account option.
            if ((currentMethod == PaymentMethod.PREPAID_ACCOUNT) || (currentMethod == PaymentMethod.ACCOUNT)) {
                m_previousPaymentOption = m_paymentOptionAccount;
            }

            if (m_paymentOptionPayLater == null) {
                m_paymentOptionPayLater = new N4ChangePaymentOption(N4PaymentMethodType.PAY_LATER, m_data.paymentPayLaterOption, null, m_flowCDO);
            }
            m_paymentOptions.push(m_paymentOptionPayLater);
        }

        // Bank transfer is offered on every call and always comes last.
        if (m_paymentOptionBankTransfer == null) {
            m_paymentOptionBankTransfer = new N4ChangePaymentOption(N4PaymentMethodType.BANK_TRANSFER, I18N.translate("n4.applications.enforePOS.register.payment.options.bankaccount"), null);
        }
        
        m_paymentOptions.push(m_paymentOptionBankTransfer);
        if (currentMethod == PaymentMethod.BANK_TRANSFER) {
            m_previousPaymentOption = m_paymentOptionBankTransfer;
        }
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

        updateOptions();

        DetailContent content = new DetailContent();

        SelectionSection section = new SelectionSection();
        section.title = I18N.translate("n4.applications.enforePOS.register.changePayment.changePaymentMethod.title");

        if (m_paymentOptions.size() > 0) {
            SectionSingleSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection = new SectionSingleSelection<>();
            m_paymentSectionSelection = selection;

            SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
            displayMode.itemSize = ItemSize3.M;
            selection.displayMode = displayMode;
            selection.options = m_paymentOptions;
            // The binding writes each choice through setSelectedPaymentOption().
            selection.binding = Bindings.bidiBind(this, "selectedPaymentOption");

            // Preselecting the previous option means isPaymentChanged() stays false until the user
            // picks something else or confirms an option.
            selection.setSelectedValue(m_previousPaymentOption);

            // The footer's presence and the Next action both depend on isPaymentChanged(), so both
            // are refreshed on every selection change.
            selection.onSelectionChanged.add((s,  o, ec) -> {
                N4RegisterOrderPaymentFlow deco = getOrderPaymewntGuidedFlowController();
                deco.updateFooter();
                deco.invalidateActions();
            });

            selection.delegate = new SectionSelectionDelegate<N4ChangePaymentOption, N4ChangePaymentOption>() {

                @Override
                public TemplateConfig<N4ChangePaymentOption> getTemplateConfigForOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {
                    return option.getTemplateConfig();
                }

                @Override
                public String getIconForOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {
                    return null;
                }

                @Override
                public Promise<N4ChangePaymentOption, ?> convertToValue(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {
                    return Promise.when(option);
                }

                @Override
                public ActionItem[] getContextMenu(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {

                    if (option.type == N4PaymentMethodType.ACCOUNT) {

                        if (m_flowCDO.getCustomer() != null) {

                            ActionItem viewCustomerAction = new ActionItem();
                            viewCustomerAction.icon = "customer";
                            viewCustomerAction.title = I18N.translate("n4.applications.enforePOS.register.payment.action.customer");
                            viewCustomerAction.onTriggered.add(p -> showCustomerAccount());

                            return new ActionItem[] { viewCustomerAction };
                        }
                    } else if (option.type == N4PaymentMethodType.PAY_LATER) {
                        ActionItem viewCustomerAction = new ActionItem();
                        viewCustomerAction.icon = "customer";
                        viewCustomerAction.title = I18N.translate("n4.applications.enforePOS.register.payment.action.customer");
                        viewCustomerAction.onTriggered.add(p -> showCustomerAccount());

                        return new ActionItem[] { viewCustomerAction };
                    }

                    return null;
                }
            };

            selection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption>, N4ChangePaymentOption>() {
                // Options that need customization show as customizable until their editor confirms
                // them, and as customized after that.
                @Override
                public OptionCustomizationState getCustomizationStateForOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {

                    if (option.needCustomization) {
                        if (!option.confirmed) {
                            return OptionCustomizationState.CUSTOMIZABLE;
                        } else {
                            return OptionCustomizationState.CUSTOMIZED;
                        }
                    }

                    return OptionCustomizationState.NOT_CUSTOMIZABLE;
                }

                @Override
                public ValueEditor<?, N4ChangePaymentOption> getCustomizationEditorForOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {

                    if (option.type == N4PaymentMethodType.CASH) {
                        return getAmountEditor(option);
                    } else if ((option.type == N4PaymentMethodType.PAYPAD) || (option.type == N4PaymentMethodType.DONNER) || (option.type == N4PaymentMethodType.ZVT)) {
                        return getCardPaymentEditor(option);
                    }

                    return null;
                }
            };

            section.addSelection(selection);
        }

        content.addSection(section);

        return content;
    }

    private Promise<Void, ?> checkConstraints() {
        return asyncUI.execute(this::checkConstraintsInternal, null);
    }

    /**
     * Refuses when cash is involved, as the new or the old method, but the flow has no cash
     * account. For example, changing an old cash payment to a bank transfer still needs a cash
     * account. It also refuses when the original payment was ZVT and no ZVT terminal is available
     * for the refund.
     */
    private Promise<Void, ?> checkConstraintsInternal() {
        N4PaymentMethodType type = m_flowCDO.getSelectedPaymentMethod();
        N4PaymentMethodType previous = (m_previousPaymentOption != null)? m_previousPaymentOption.type : null;

        if ((m_flowCDO.cashAccountRef == null)
            && ((type == N4PaymentMethodType.CASH) || (type == N4PaymentMethodType.CASH_GUARD) || (previous == N4PaymentMethodType.CASH) || (previous == N4PaymentMethodType.CASH_GUARD))) {

            return Promise.failure(I18N.translate("n4.applications.enforePOS.register.payment.message.needManageCashAccount"));
        }

        if (m_zvtTerminalRequired && !m_zvtTerminalAvailable) {
            return Promise.failure(I18N.translate("n4.applications.enforePOS.register.payment.error.refundWithoutZVTDeviceNotPossible"));
        }

        return Promise.when((Void)null);
    }

    @Override
    public void onCustomAction(GuidedFlowNavigationAction action) {

        // Relies on getContent() having built the selection; bank transfer is always added, so
        // getContent() always creates one.
        N4ChangePaymentOption option = m_paymentSectionSelection.getSelectedValue();

        // When nothing is selected, the CDO keeps whatever method it held before.
        if (option != null) {
            m_flowCDO.setSelectedPaymentMethod(option.type);
        }

        this.checkConstraints().then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, x -> {

            if ((N4PaymentMethodType.VOUCHER == m_flowCDO.getSelectedPaymentMethod()) && (m_flowCDO.getSalesVoucher() == null)) {
                return null;
            }

            if ((N4PaymentMethodType.MANUAL_CREDITCARD == m_flowCDO.getSelectedPaymentMethod()) || (N4PaymentMethodType.MANUAL_DEBITCARD == m_flowCDO.getSelectedPaymentMethod())) {

                this.handleManualCardPayment();

                return null;
            }

            if (N4PaymentMethodType.ACCOUNT == m_flowCDO.getSelectedPaymentMethod()) {
                this.handleAccountPayment();

                return null;
            }

            if (N4PaymentMethodType.PAY_LATER == m_flowCDO.getSelectedPaymentMethod()) {

                this.handlePayLater();

                return null;
            }

            // Cash methods keep their values, such as the amount received; every other method
            // resets them to zero money first.
            if ((N4PaymentMethodType.CASH != m_flowCDO.getSelectedPaymentMethod()) && (N4PaymentMethodType.CASH_GUARD != m_flowCDO.getSelectedPaymentMethod())) {
                m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
            }

            getGuidedFlowController().nextStep();

            return null;
        }), Promise.emptyFailureHandler());
    }

    private void handleManualCardPayment() {
        this.asyncUI.execute(this::doManualCardPayment, null);
    }

    /**
     * Asks for the manual card payment access right. If granted, it resets the other payment
     * values and advances. If refused, or if the check fails, it clears both the on-screen
     * selection and the CDO method, so the user must choose again. The failure handler passes the
     * failure on.
     */
    private Promise<Void, ?> doManualCardPayment() {
        return N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_manualCardPayment").then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(this, x -> {

            if (Boolean.TRUE.equals(x)) {
                m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
                getGuidedFlowController().nextStep();

            } else {
                m_paymentSectionSelection.setSelectedValue(null);
                m_flowCDO.setSelectedPaymentMethod(null);
            }

            return null;
        }), new N4UIControllerPromiseFailureHandler<>(this, x -> {
            m_paymentSectionSelection.setSelectedValue(null);
            m_flowCDO.setSelectedPaymentMethod(null);
            return x;
        }));
    }

    private void handleAccountPayment() {
        this.asyncUI.execute(this::doAccountPayment, null);
    }

    /**
     * The customer is read before the async rights check. Account is offered only when a customer
     * exists, so it is used here without a null check.
     */
    private Promise<Void, ?> doAccountPayment() {
        ContactBase customer = m_flowCDO.getCustomer();

        return N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_accountPayment").then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(this, x -> {

            if (Boolean.TRUE.equals(x)) {
                Money balance = m_flowCDO.getCustomerAccountBalance();
                Money toPay = m_flowCDO.amountForChangePayment;
                CustomerRole role = customer.getCustomerRole();
                // A role that marks the customer not eligible blocks the payment only when the
                // balance is not zero; a zero or missing balance is reported as an empty account
                // instead.
                boolean ineligible = false;
                if (role != null) {
                    Boolean flag = role.getEligibleForAccountPayments();
                    if (Boolean.FALSE.equals(flag) && Money.isNotZero(balance)) {
                        ineligible = true;
                    }
                }

                // For example, a balance of 20.00 with 35.00 to pay shows the balance-too-small
                // message. The payment goes ahead only with an eligible, non-zero balance of at
                // least the amount to pay.
                if (ineligible || !Money.isNotZero(balance) || toPay.greaterThan(balance)) {
                    String message;

                    if (ineligible) {
                        message = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.account.locked");
                    } else if (!Money.isNotZero(balance)) {
                        message = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.account.empty");
                    } else {
                        message = I18N.translate("n4.applications.enforePOS.register.payment.error.accountBalanceTooSmall");
                    }

                    String actionLabel = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.action.profile");
                    PopupAlertActions actions = PopupAlertActions.impl_getActions(null, actionLabel, "customerAccount", CancelActionLabel.CANCEL, null, null);

                    // "customerAccount" is the action key given to impl_getActions above. Any
                    // other answer, including cancel, clears the selection. In both cases the flow
                    // stays on this step.
                    return PopupAlert.createWithMessage(I18N.translate(message), actions).present(getAction()).then(y -> {

                        if ("customerAccount".equals(y)) {
                            showCustomerAccount();
                        } else {
                            m_paymentSectionSelection.setSelectedValue(null);
                            m_flowCDO.setSelectedPaymentMethod(null);
                        }

                        return null;
                    }, Promise.emptyFailureHandler());
                }

                m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
                getGuidedFlowController().nextStep();

            } else {
                m_paymentSectionSelection.setSelectedValue(null);
                m_flowCDO.setSelectedPaymentMethod(null);
            }

            return null;
        }), new N4UIControllerPromiseFailureHandler<>(this, x -> {
            m_paymentSectionSelection.setSelectedValue(null);
            m_flowCDO.setSelectedPaymentMethod(null);
            return x;
        }));
    }

    private void handlePayLater() {
        this.asyncUI.execute(this::doPayLater, null);
    }

    private Promise<Void, ?> doPayLater() {
        ContactBase customer = m_flowCDO.getCustomer();

        // Without a customer, pay later fails at once unless the register allows it without a
        // contact.
        if ((customer == null) && !m_data.allowPayLaterWithoutContact) {
            return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.payLater.customerRequired")));
        }

        return N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_payLater").then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(this, x -> {

            if (Boolean.TRUE.equals(x)) {

                Money toPay = m_flowCDO.amountForChangePayment;
                Money available = null;

                EntityRef customerRef = m_flowCDO.getEntity();

                // A customer's available credit counts only for a real, non-default customer that
                // is present in the flow.
                if ((customerRef != null) && !m_flowCDO.isDefaultCustomer(customerRef) && (customer != null)) {
                    available = m_flowCDO.getCustomerAvailableCreditLimit();
                }

                boolean transactionAvailable = false;
                // When no customer credit applies and pay later without a contact is allowed, the
                // per-invoice transaction limit from setup() is the ceiling instead.
                if ((available == null) && m_data.allowPayLaterWithoutContact) {
                    available = m_flowCDO.getTransactionLimit();
                    transactionAvailable = true;
                }

                // A null limit counts as zero in the message: with 35.00 due and 30.00 available,
                // the alert shows both amounts and the step does not advance.
                if ((available == null) || available.lessThan(toPay)) {

                    if (available == null) {
                        available = m_data.zeroMoney;
                    }

                    // Transaction-limit failures show a confirm-only alert, with no profile
                    // action, since there may be no customer to open.
                    if (transactionAvailable) {
                        return PopupAlert.createWithMessage(
                            I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.payLater.transactionLimitTooSmall",
                                I18N.asParameterMap("due", FormatHelper.formatMoney(toPay), "transactionLimit", FormatHelper.formatMoney(available))),
                            PopupAlertActions.getActionsConfirm()).present(getAction()).then(
                                Promise.emptyVoidSuccessHandler(),
                                Promise.emptyFailureHandler());
                    }

                    String message = I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.payLater.creditlimitTooSmall",
                        I18N.asParameterMap("due", FormatHelper.formatMoney(toPay), "creditline", FormatHelper.formatMoney(available)));

                    String actionLabel = I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions.message.action.profile");
                    PopupAlertActions actions = PopupAlertActions.impl_getActions(null, actionLabel, "customerAccount", CancelActionLabel.CANCEL, null, null);

                    return PopupAlert.createWithMessage(I18N.translate(message), actions).present(getAction()).then(y -> {

                        if ("customerAccount".equals(y)) {
                            showCustomerAccount();
                        } else {
                            m_paymentSectionSelection.setSelectedValue(null);
                            m_flowCDO.setSelectedPaymentMethod(null);
                        }

                        return null;
                    }, Promise.emptyFailureHandler());
                }

                m_flowCDO.initOtherPaymentValues(m_data.zeroMoney);
                getGuidedFlowController().nextStep();

            } else {
                m_paymentSectionSelection.setSelectedValue(null);
                m_flowCDO.setSelectedPaymentMethod(null);
            }

            return null;
        }), new N4UIControllerPromiseFailureHandler<>(this, x -> {
            m_paymentSectionSelection.setSelectedValue(null);
            m_flowCDO.setSelectedPaymentMethod(null);
            return x;
        }));
    }

    /**
     * Builds the cash amount editor. The field uses the currency of the income transaction's gross
     * total, falling back to zero money when that is null. The field is prefilled with the
     * payment's amount until the option is confirmed, and with the confirmed amount after that.
     */
    public PopupFieldEditor<Money, N4ChangePaymentOption> getAmountEditor(N4ChangePaymentOption option) {

        PopupFieldEditor<Money, N4ChangePaymentOption> editor = new PopupFieldEditor<>();

        MoneyInputField field = new MoneyInputField();
        field.label = I18N.translate("n4.applications.enforePOS.register.payment.options.cash.editor.title");
        field.prompt = I18N.translate("n4.applications.enforePOS.register.payment.options.cash.editor.prompt");
        field.callToAction = I18N.translate("n4.applications.enforePOS.register.payment.options.cash.editor.enter");
        field.callToActionIcon = "incomes";
        field.binding = Bindings.bidiBind(editor, "value");

        Money cashIn = m_flowCDO.incomeTransaction.getTotalGrossAmount();
        if (cashIn == null) {
            cashIn = m_data.zeroMoney;
        }

        // The default currency is set only when the money unit really is a Currency.
        if (cashIn.getUnit() instanceof Currency) {
            field.defaultCurrency = (Currency)cashIn.getUnit();
        }

        field.numericInputMode = NumericInputMode.ACCOUNTING;

        editor.field = field;

        final Money requiredAmount = m_paymentInfo.getPayment().getAmount();

        if (!option.confirmed) {
            editor.setValue(requiredAmount);
        } else {
            editor.setValue(option.getAmount());
        }

        editor.delegate = new EditorDelegate<PopupFieldEditor<Money, N4ChangePaymentOption>, N4ChangePaymentOption>() {

            @Override
            public Promise<N4ChangePaymentOption, ?> confirm(PopupFieldEditor<Money, N4ChangePaymentOption> editor) {

                Money value = editor.getValue();

                // Rejects an empty or zero value, and anything below the payment amount: with
                // 40.00 required, 50.00 is accepted and 30.00 is refused with an error.
                if (((!Money.isNotZero(value)) || value.lessThan(requiredAmount))) {
                    return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.error.identifier.selectedPaymentValueToSmall")));
                }

                // Storing the amount and setting confirmed makes isPaymentChanged() true and shows
                // "given" with this amount on the option.
                option.setAmount(value);
                option.confirmed = true;

                return Promise.when(option);
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<Money, N4ChangePaymentOption> editor) {
                // nothing to do
                return Promise.when((Void)null);
            }

            @Override
            public boolean canConfirm(PopupFieldEditor<Money, N4ChangePaymentOption> editor) {
                return true;
            }

        };

        return editor;
    }

    /**
     * Builds the card device editor over m_cardPaymentOptions, preselecting the device chosen
     * before. The generic card option serves as the "none" entry, so picking none means no
     * concrete device.
     */
    public SelectionEditor<N4ChangePaymentOption, N4ChangePaymentOption> getCardPaymentEditor(N4ChangePaymentOption option) {

        SelectionEditor<N4ChangePaymentOption, N4ChangePaymentOption> editor = new SelectionEditor<>();
        editor.title = I18N.translate("n4.applications.enforePOS.register.changePayment.options.card.editor.title");

        SectionSingleSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection = new SectionSingleSelection<>();

        selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.register.changePayment.options.card.editor.description"));

        SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
        displayMode.itemSize = ItemSize3.M;
        selection.displayMode = displayMode;

        selection.options = m_cardPaymentOptions;
        selection.binding = Bindings.bidiBind(editor, "value");

        // Starts from the option's real card option; this is null until a device has been
        // confirmed, which leaves the none entry selected.
        selection.setSelectedValue(option.getRealCardPaymentOption());

        selection.delegate = new SectionSelectionDelegate<N4ChangePaymentOption, N4ChangePaymentOption>() {

            @Override
            public TemplateConfig<N4ChangePaymentOption> getTemplateConfigForOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {
                return option.getTemplateConfig();
            }

            @Override
            public String getIconForOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {
                return null;
            }

            @Override
            public Promise<N4ChangePaymentOption, ?> convertToValue(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption option) {
                return Promise.when(option);
            }
        };

        selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
        selection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption>, N4ChangePaymentOption>() {

            @Override
            public N4ChangePaymentOption getNoneOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection) {
                return m_paymentOptionCard;
            }

            @Override
            public String getLabelForNoneOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption none) {
                return I18N.translate("n4.applications.enforePOS.register.changePayment.options.card.editor.none");
            }

            @Override
            public String getIconForNoneOption(SectionSelection<N4ChangePaymentOption, N4ChangePaymentOption> selection, N4ChangePaymentOption none) {
                return null;
            }
        };

        editor.selection = selection;

        editor.delegate = new EditorDelegate<SelectionEditor<N4ChangePaymentOption, N4ChangePaymentOption>, N4ChangePaymentOption>() {

            @Override
            public Promise<N4ChangePaymentOption, ?> confirm(SelectionEditor<N4ChangePaymentOption, N4ChangePaymentOption> editor) {

                // A concrete device confirms the step's selected option. Choosing none, or the
                // generic card option itself, clears the device and leaves the selection
                // unconfirmed. The footer and actions are then refreshed, because
                // isPaymentChanged() may have changed.
                N4ChangePaymentOption realOption = editor.getValue();

                if ((realOption != null) && (realOption != m_paymentOptionCard)) {
                    option.setRealCardPaymentOption(realOption);
                    m_selectedPaymentOption.confirmed = true;
                } else {
                    option.setRealCardPaymentOption(null);
                    m_selectedPaymentOption.confirmed = false;
                }

                N4RegisterOrderPaymentFlow deco = getOrderPaymewntGuidedFlowController();
                deco.updateFooter();
                deco.invalidateActions();

                return Promise.when(option);
            }

            @Override
            public Promise<Void, ?> cancel(SelectionEditor<N4ChangePaymentOption, N4ChangePaymentOption> editor) {
                // nothing to do
                return Promise.when((Void)null);
            }

            @Override
            public boolean canConfirm(SelectionEditor<N4ChangePaymentOption,  N4ChangePaymentOption> editor) {
                return true;
            }
        };

        return editor;
    }

    private void activate() {

    }

    private void deactivate() {

    }

    /**
     * One entry in the change-payment list. It holds the method type, display name and secondary
     * info, plus the cash amount or device entered in the editors. Only the account and pay-later
     * options hold the flow CDO, which they use to show customer status.
     */
    private static final class N4ChangePaymentOption extends N4Object {

        private static final long serialVersionUID = 7627827549298818226L;
        private String m_name;
        private String m_secondaryInfo;
        private Money m_amount;
        private N4ChangePaymentOption m_realCardPaymentOption;
        private N4RegisterPaymentFlowCDO m_flowCDO;

        private String m_oldPaymentInfo;

        public N4PaymentMethodType type;
        /**
         * Set by an editor's confirm; together with needCustomization it decides the option's
         * customization state and counts as a change in isPaymentChanged().
         */
        public boolean confirmed;
        /**
         * Set by updateOptions() on options whose editor must complete them, such as cash when the
         * old payment was not cash, or the generic card option.
         */
        public boolean needCustomization;

        public N4ChangePaymentOption(N4PaymentMethodType type, String name, String secondaryInfo) {
            this(type, name, secondaryInfo, null);
        }

        /**
         * Observation is switched on only for options given a flow CDO, which are the account and
         * pay-later options.
         */
        public N4ChangePaymentOption(N4PaymentMethodType type, String name, String secondaryInfo, N4RegisterPaymentFlowCDO flowCDO) {
            this.type = type;
            m_name = name;
            m_secondaryInfo = secondaryInfo;

            setFlowCDO(flowCDO);

            if (flowCDO != null) {
                observe(true);
            }
        }

        public String getName() {
            return m_name;
        }

        public void setAmount(Money amount) {
            checkAndSetChangedValue("amount", m_amount, amount, newValue -> { m_amount = newValue; });
        }

        public Money getAmount() {
            return m_amount;
        }

        public void setRealCardPaymentOption(N4ChangePaymentOption realCardPaymentOption) {
            checkAndSetChangedValue("realCardPaymentOption", m_realCardPaymentOption, realCardPaymentOption, newValue -> { m_realCardPaymentOption = newValue; });
        }

        public N4ChangePaymentOption getRealCardPaymentOption() {
            return m_realCardPaymentOption;
        }

        public void setOldPaymentInfo(String oldPaymentInfo) {
            m_oldPaymentInfo = oldPaymentInfo;
        }

        public void setSecondaryInfo(String secondaryInfo) {
            m_secondaryInfo = secondaryInfo;
        }

        public void setFlowCDO(N4RegisterPaymentFlowCDO flowCDO) {
            checkAndSetChangedValue("flowCDO", m_flowCDO, flowCDO, newValue -> { m_flowCDO = newValue; });
        }

        public N4RegisterPaymentFlowCDO getFlowCDO() {
            return m_flowCDO;
        }

        /**
         * The secondary line is the given amount if set, otherwise the old card details once a
         * device is chosen, otherwise the secondary info. An option with a flow CDO and a real
         * non-default customer replaces it with the customer's name and adds a balance or credit
         * status.
         */
        public TemplateConfig<N4ChangePaymentOption> getTemplateConfig() {

            PaymentMethodTemplateValue id = new PaymentMethodTemplateValue();
            id.setPaymentMethod(m_name);

            if (m_amount != null) {
                id.setCustomerOrGiftCardNumberOrDeviceName(I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.header.subtitle.given", I18N.asParameterMap("given", FormatHelper.formatMoney(m_amount))));
            } else if (m_realCardPaymentOption != null) {
                String oldPayment = m_oldPaymentInfo;

                id.setCustomerOrGiftCardNumberOrDeviceName(I18N.translateWithParams("n4.applications.enforePOS.register.changePayment.options.card.info.new", I18N.asParameterMap("paymentinfo", (oldPayment == null)? "" : oldPayment)));
            } else {
                id.setCustomerOrGiftCardNumberOrDeviceName(m_secondaryInfo);
            }

            N4RegisterPaymentFlowCDO flowCDO = getFlowCDO();

            // determine payment status
            if (flowCDO != null) {
                EntityRef customer = flowCDO.getEntity();
                boolean isPayLater = (type == N4PaymentMethodType.PAY_LATER);

                if ((customer != null) && !flowCDO.isDefaultCustomer(customer)) {
                    ContactBase customerContact = flowCDO.getCustomer();
                    if (customerContact != null) {
                        id.setCustomerOrGiftCardNumberOrDeviceName(N4CoreHelper.nameFromDataObject(customer));

                        if (type == N4PaymentMethodType.ACCOUNT) {

                            Money balance = flowCDO.getCustomerAccountBalance();

                            CustomerRole role = customerContact.getCustomerRole();
                            Boolean eligibleForPayments = (role != null)? role.getEligibleForAccountPayments() : null;

                            // A zero or missing balance is GREY, as is a customer not eligible for
                            // account payments. Otherwise a negative balance is RED and a positive
                            // one GREEN; for example, an eligible customer at -12.00 shows RED.
                            StatusLevel level = Money.isNotZero(balance)? (Boolean.FALSE.equals(eligibleForPayments)? StatusLevel.GREY : balance.isNegative()? StatusLevel.RED : StatusLevel.GREEN) : StatusLevel.GREY;

                            id.setBalanceOrRemainingCredit(FormatHelper.formatMoney((balance == null)? flowCDO.registerData.zeroMoney : balance));
                            id.setBalanceOrRemainingCreditStatusLevel(level);
                        } else if (type == N4PaymentMethodType.PAY_LATER) {

                            Money remaining = flowCDO.getCustomerAvailableCreditLimit();
                            // Customer credit is shown when it is known, or when pay later always
                            // needs a contact. Clearing isPayLater then stops the
                            // transaction-limit line below from overwriting it.
                            if ((remaining != null) || !m_flowCDO.registerData.allowPayLaterWithoutContact) {

                                Money credit = flowCDO.getCustomerCreditLimit();

                                String remainingStr;
                                // When both the credit limit and the available credit are zero or
                                // missing, a not-available text is shown instead of the amounts.
                                if (Money.isNotZero(credit) || Money.isNotZero(remaining)) {
                                    remainingStr = I18N.translateWithParams("n4.applications.enforePOS.register.payment.payLater.status.available", 
                                        I18N.asParameterMap("available", FormatHelper.formatMoney(remaining), "limit", FormatHelper.formatMoney(credit)));
                                } else {
                                    remainingStr = I18N.translate("n4.applications.enforePOS.register.payment.payLater.status.not.available");
                                }

                                StatusLevel level = flowCDO.getCustomerCreditLimitStatusLevel();

                                id.setBalanceOrRemainingCredit(remainingStr);
                                id.setBalanceOrRemainingCreditStatusLevel(level);

                                isPayLater = false;
                            }
                        }
                    }
                }

                // Used when no customer credit was shown and pay later without a contact is
                // allowed; a missing limit shows as zero and GREY, and a non-zero limit shows as
                // GREEN.
                if (isPayLater && m_flowCDO.registerData.allowPayLaterWithoutContact) {
                    Money available = m_flowCDO.getTransactionLimit();
                    if (available == null) {
                        available = m_flowCDO.registerData.zeroMoney;
                    }

                    String availableStr = I18N.translateWithParams("n4.applications.enforePOS.register.payment.payLater.status.availableTransactionLimit", I18N.asParameterMap("available", FormatHelper.formatMoney(available)));

                    id.setBalanceOrRemainingCredit(availableStr);
                    id.setBalanceOrRemainingCreditStatusLevel(Money.isNotZero(available)? StatusLevel.GREEN : StatusLevel.GREY);
                }
            }

            TemplateConfig<N4ChangePaymentOption> config = new TemplateConfig<>();

            config.templateValue = id;

            return config;
        }

        @Override
        protected N4Object _createClone(int deepth) {
            throw new IllegalCloneCopyCallException(getClass(), deepth);
        }
    }
}
