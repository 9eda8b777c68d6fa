/*
 * Drives a card-terminal payment screen from the state of the flow's PaymentTransaction. Each new
 * device state is mapped to a status message, an optional NFC switch section, a referral-code
 * editor or a signature check, and possibly a screen lock. A FINAL result completes the flow or
 * sends it back. Going back or aborting first refreshes the transaction and, if the payment
 * already went through, asks whether to cancel or continue to the receipt. The step shares
 * m_flowCDO (paymentRequest, payTerminalPaymentSuccessful, the tip controllers) with other steps.
 * doNext and doCompleteFlow wait out setup and clear m_active, so each leaves the step at most
 * once.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentRequestDeviceState;
import com.n4.framework.metacompany.ledger.PaymentRequestOptions;
import com.n4.framework.metacompany.ledger.PaymentRequestResultType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Collections;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowPayPadStep
        extends N4RegisterOrderPaymentFlowAbstractPayPadZVTStep {

    private static final long serialVersionUID = -6799103677680763843L;
    /**
     * Value behind the NFC switch; the switch binds to it through the "paymentNFC" property.
     */
    private Boolean m_paymentNFC;
    /**
     * When set, setPaymentNFC only stores the value and does not send it to the terminal;
     * updateNFCState uses this for values that came from the terminal.
     */
    private boolean m_ignoreChanges;
    private boolean m_screenLocked;
    /**
     * Keeps more than one delayed lock from being queued while the 250 ms callback is pending.
     */
    private boolean m_lockScreenScheduled;
    /**
     * True while the referral-code editor is open, so a repeated NEED_REFERRAL_CODE state does not
     * present a second editor.
     */
    private boolean m_inHandleReferralCode;

    public N4RegisterOrderPaymentFlowPayPadStep(N4RegisterData n4RegisterData, N4RegisterPaymentFlowCDO flowCDO) {
        super(11, n4RegisterData, flowCDO);

        this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentPayPad"));
    }

    @Override
    protected Promise<Void, ?> paymentTransactionCreated() {
        N4Log.d("Payment", "paymentTransactionCreated");
        // Marks signature handling as needed for the new transaction, then evaluates its current
        // state once right away instead of waiting for a change notification.
        m_needSignatureHandling = true;
        handlePaymentTransactionChanged();
        // Only for the own-device case does the system integration start the payment; its callback
        // re-fetches the transaction.
        if (m_flowCDO.isMyDonner) {
            N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
            if (systemIntegration != null) {
                PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
                if (paymentTransaction != null) {
                    systemIntegration.startPayment(paymentTransaction, b -> {
                        handleUpdateData(b);
                    });
                }
            }
        }

        // Resolves at once; the payment start through the system integration is not awaited.
        return Promise.when(null);
    }

    /**
     * The callback's flag is not used. While the step is active the transaction is re-fetched and
     * its state evaluated again; otherwise the update is dropped.
     */
    private void handleUpdateData(Boolean b) {
        PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;

        if (m_active && paymentTransaction != null) {
            new N4MultiFetchHelper().refresh(paymentTransaction, (pr)-> {
                handlePaymentTransactionChanged();
                return Promise.when(null);
            });
        }
    }

    /**
     * Resolves TRUE when cancelling may go ahead and FALSE when the terminal already took the
     * payment and the user chose to continue. The transaction is refreshed first so
     * checkForPayment sees the terminal's latest state. With no transaction there is nothing to
     * check, and the result is TRUE.
     */
    protected Promise<Boolean, ?> handlePaymentCancelation() {
        PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
        if (paymentTransaction != null) {
            return paymentTransaction.refresh().then(new N4UIControllerPromiseSuccessHandler<>(this, object -> {
                if (checkForPayment()) {
                    PopupAlertTextAction cancelAction = new PopupAlertTextAction();
                    cancelAction.identifier = "cancel";
                    cancelAction.title = I18N.translate("n4.applications.enforePOS.register.payment.paypad.message.alreadyPaid.action.cancel");
                    PopupAlertTextAction receiptAction = new PopupAlertTextAction();
                    receiptAction.identifier = "receipt";
                    receiptAction.title = I18N.translate("n4.applications.enforePOS.register.payment.paypad.message.alreadyPaid.action.forward");

                    PopupAlertActions actions = new PopupAlertActions();
                    actions.primaryAction = receiptAction;
                    actions.otherActions = new PopupAlertAction[] { cancelAction };

                    return PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.payment.paypad.message.alreadyPaid"),
                            actions).present(this.getAction()).then(s -> {
                        // Any choice other than "cancel" counts as continuing. For example, state
                        // WAITING_FOR_RECEIPT shows the popup, and picking "receipt" resolves
                        // FALSE.
                        if (s.equals("cancel")) {
                            return Boolean.TRUE;
                        } else {
                            return Boolean.FALSE;
                        }
                    }, Promise.emptyFailureHandler());
                } else {
                    return Boolean.TRUE;
                }
            }), Promise.emptyFailureHandler());
        }
        return Promise.when(Boolean.TRUE);
    }

    @Override
    protected Promise<Boolean, ?> abortPaymentWithNotification() {
        return handlePaymentCancelation().then(b -> {
            if (Boolean.TRUE.equals(b)) {
                return N4RegisterOrderPaymentFlowPayPadStep.super.abortPaymentWithNotification();
            } else {
                // The move to the next step is posted rather than run inline, so it happens after
                // this abort chain has returned FALSE.
                impl_postCallback(() -> {
                    handleNextStep();
                });
                return Boolean.FALSE;
            }
        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> cancelStepAndGoBack() {
        return handlePaymentCancelation().then(b -> {
            if (Boolean.TRUE.equals(b)) {
                return N4RegisterOrderPaymentFlowPayPadStep.super.cancelStepAndGoBack();
            } else {
                // Here the next step runs directly, and the back navigation is skipped by
                // resolving null.
                handleNextStep();
                return null;
            }
        }, Promise.emptyFailureHandler());
    }

    public void handleNextStep() {
        // The caller has already established that the terminal took the payment, so success is
        // recorded before leaving the step.
        m_flowCDO.payTerminalPaymentSuccessful = true;
        doNext();
    }

    /**
     * Reports whether the terminal has already taken the payment. It also refreshes the flow's
     * amounts and sets payTerminalPaymentSuccessful on success, but does not touch
     * m_lastDeviceState. It is true for WAITING_FOR_RECEIPT and for FINAL with AUTHORIZED or
     * REFERRAL; FINAL with any other or no result, and every other state, give false.
     */
    private boolean checkForPayment() {
        PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
        if (paymentTransaction != null) {
            PaymentRequestData paymentRequest = paymentTransaction.getPaymentRequestData();
            if (paymentRequest != null) {
                m_flowCDO.updatePaymentAmounts(paymentRequest);
                PaymentRequestDeviceState deviceState = paymentRequest.getDeviceState();
                if (deviceState != null) {
                    switch (deviceState) {
                        case WAITING_FOR_RECEIPT:
                            m_flowCDO.payTerminalPaymentSuccessful = true;

                            return true;
                        case FINAL:
                            // FINAL always closes the signature flow, whatever the result.
                            closeSignatureFlow();
                            PaymentRequestResultType result = paymentRequest.getResult();
                            if (result != null) {
                                switch (result) {
                                    case AUTHORIZED:
                                    case REFERRAL:
                                        m_flowCDO.payTerminalPaymentSuccessful = true;
                                        return true;
                                }
                            }
                            break;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onFlowDataChanged(ChangeEvent changeEvent) {
        handleFlowDataChanged(changeEvent);
    }

    @Override
    protected void handlePaymentTransactionChanged() {
        // State is processed only while the step is active or still in setup; once doNext or
        // doCompleteFlow has cleared m_active, later notifications are ignored.
        if (!m_active && !m_inSetup) {
            return;
        }
        PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
        if (paymentTransaction != null) {
            PaymentRequestData paymentRequest = paymentTransaction.getPaymentRequestData();
            if (paymentRequest != null) {
                m_flowCDO.updatePaymentAmounts(paymentRequest);
                PaymentRequestDeviceState deviceState = paymentRequest.getDeviceState();
                // Actions run only when the device state changes, so repeated notifications with
                // the same state cannot re-trigger doNext, dialogs or locks.
                if (m_lastDeviceState != deviceState) {
                    // lock: lock the screen right away; tryLock: the screen may be locked (delayed unless lock is set)
                    boolean lock = false;
                    boolean tryLock = false;

                    // Recorded before the switch, including a null state, so the next notification
                    // is compared against this one.
                    m_lastDeviceState = deviceState;
                    if (deviceState != null) {
                        String statusText = null;
                        switch (deviceState) {
                            case WAITING_FOR_PRESENTATION_OF_PAYMENT_METHOD_CONTACTLESS_ENABLED:
                                statusText = I18N.translate("n4." +
                                        "applications.enforePOS.register.payment.paypad.status.waitingForPresentationOfPaymentMethod");
                                updateNFCState(true);
                                showNFCBooleanSection(true);
                                tryLock = true;
                                break;
                            case WAITING_FOR_PRESENTATION_OF_PAYMENT_METHOD_CONTACTLESS_DISABLED:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForPresentationOfPaymentMethod");
                                updateNFCState(false);
                                showNFCBooleanSection(true);
                                tryLock = true;
                                break;
                            case WAITING_FOR_SELECTION_OF_PAYMENT_METHOD:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForSelectionOfPaymentMethod");
                                // For method selection the switch follows the terminal's own NFC
                                // flag, treating an unset flag as off.
                                updateNFCState(paymentRequest.getEnableNFC() != null ? paymentRequest.getEnableNFC() : false);
                                showNFCBooleanSection(true);
                                tryLock = true;
                                break;
                            case WAITING_FOR_CASHBACK_SELECTION:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForCashbackSelection");
                                tryLock = true;
                                break;
                            case WAITING_FOR_VOUCHER_SELECTION:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForVoucher");
                                tryLock = true;
                                break;
                            case WAITING_FOR_TIP_SELECTION:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForTipSelection");
                                tryLock = true;
                                break;
                            case WAITING_FOR_PAYMENT_AMOUNT_CONFIRMATION:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForPaymentAmountConfirmation");
                                tryLock = true;
                                break;
                            case WAITING_FOR_SIGNATURE:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForSignature");
                                m_needSignatureHandling = true;
                                showNFCBooleanSection(false);
                                tryLock = true;
                                break;
                            case WAITING_FOR_PIN_ENTRY:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.requirePIN");
                                showNFCBooleanSection(false);
                                tryLock = true;
                                break;
                            case WAITING_FOR_RECEIPT:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.waitingForReceipt");
                                showNFCBooleanSection(false);
                                m_flowCDO.payTerminalPaymentSuccessful = true;
                                // The receipt stage already means success, so the flow moves on
                                // here without waiting for FINAL.
                                doNext();
                                tryLock = true;
                                break;
                            case FINAL:
                                lock = true;
                                tryLock = true;
                                closeSignatureFlow();
                                PaymentRequestResultType result = paymentRequest.getResult();
                                if (result != null) {
                                    switch (result) {
                                        case AUTHORIZED:
                                        case REFERRAL:
                                            // Amounts are updated in the flow data before
                                            // completion so later steps see the final payment.
                                            m_flowCDO.handlePaymentChanges();
                                            doCompleteFlow();
                                            break;
                                        case CANCELED:
                                            m_flowCDO.payTerminalPaymentSuccessful = false;
                                            // Cancel and decline both clear the success flag and
                                            // go back, with true only for a cancel. Other or
                                            // missing results go back without changing the flag.
                                            stepCanceledOrFailedAndGoBack(true);
                                            break;
                                        case NOT_AUTHORIZED:
                                            m_flowCDO.payTerminalPaymentSuccessful = false;
                                            stepCanceledOrFailedAndGoBack(false);
                                            break;
                                        default:
                                            stepCanceledOrFailedAndGoBack(false);
                                            break;
                                    }
                                } else {
                                    stepCanceledOrFailedAndGoBack(false);
                                }
                                showNFCBooleanSection(false);
                                break;
                            case PROCESSING:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.processing");
                                tryLock = true;
                                break;
                            case TIMEDOUT:
                                // A timeout asks for an immediate lock, but tryLock is set only
                                // when a tip controller is open. With none, no lock happens at
                                // all.
                                lock = true;
                                tryLock = m_flowCDO.donnerTipController != null;
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.timedout");
                                break;
                            case UNREACHABLE:
                                tryLock = m_flowCDO.donnerTipController != null;
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.unreachable");
                                break;
                            case UNSUPPORTED_CARD_PRESENT:
                                statusText = I18N.translate("n4.applications.enforePOS.register.payment.paypad.status.unsupportedCard");
                                tryLock = true;
                                break;
                            case NEED_REFERRAL_CODE:
                                showNFCBooleanSection(false);
                                handlePaymentReferralCodeRequired();
                                tryLock = true;
                                break;
                            case NEED_SIGNATURE_VERIFICATION:
                                showNFCBooleanSection(false);
                                handleVerifySignature(paymentRequest.getSignatureData(), paymentRequest.getSignatureMediaType());
                                tryLock = true;
                                break;
                        }

                        // Locking also requires the lock-enabled system flag, the own-device case
                        // and an unlocked screen. FINAL locks at once. Other states queue one lock
                        // 250 ms later, and further states in that window do not queue another.
                        if (N4GlobalConfig.SYSTEM_IS_DONNER && tryLock && !m_screenLocked && m_flowCDO.isMyDonner) {
                            if (lock) {
                                handleLockScreen();
                            } else if (!m_lockScreenScheduled) {
                                m_lockScreenScheduled = true;
                                impl_postCallbackDelayed(()-> {
                                    handleLockScreen();
                                }, 250L);
                            }
                        }


                        // FINAL, NEED_REFERRAL_CODE and NEED_SIGNATURE_VERIFICATION set no text.
                        // For them the current message stays, or the connecting message appears if
                        // none is shown.
                        if (statusText != null) {
                            setMessage(statusText);
                        } else if (getMessage() == null) {
                            showConnectingMessage();
                        }
                    } else {
                        showConnectingMessage();
                    }
                }
            } else {
                showConnectingMessage();
            }
        }
    }

    /**
     * While setup is running it retries every 150 ms until setup ends. It exits if the controller
     * is disposed or the step is already inactive. m_active is cleared before completing, so a
     * second call or a later state change cannot complete the flow twice.
     */
    private void doCompleteFlow() {
        if (m_inSetup) {
            impl_postCallbackDelayed(
            ()-> {
                doCompleteFlow();
            }, 150L);
            return;
        }
        if (getOrderPaymewntGuidedFlowController().isDisposed()) {
            return;
        }
        if (!m_active) {
            return;
        }
        m_active = false;
        getGuidedFlowController().completeFlow();
    }


    /**
     * Same guard sequence as doCompleteFlow, but it advances to the next step instead of
     * completing the flow.
     */
    private void doNext() {
        if (m_inSetup) {
            impl_postCallbackDelayed(
            ()-> {
                doNext();
            }, 150L);
            return;
        }
        if (getOrderPaymewntGuidedFlowController().isDisposed()) {
            return;
        }
        if (!m_active) {
            return;
        }
        m_active = false;
        getGuidedFlowController().nextStep();
    }

    public void setPaymentNFC(Boolean paymentNFC) {

        // Stored through checkAndSetChangedValue under the same property name the switch binding
        // uses.
        checkAndSetChangedValue("paymentNFC", this.m_paymentNFC, paymentNFC, (m_paymentNFC)-> {
            this.m_paymentNFC = m_paymentNFC;
        });

        // Values the user sets are pushed to the terminal. Values mirrored from the terminal are
        // not, because m_ignoreChanges is set around them.
        if (!m_ignoreChanges) {
            updatePaymentNFC(paymentNFC);
        }
    }

    public Boolean getPaymentNFC() {
        return m_paymentNFC;
    }

    /**
     * Shows the terminal's NFC state on the switch without sending it back to the terminal.
     */
    private void updateNFCState(boolean enabled) {
        m_ignoreChanges = true;
        setPaymentNFC(enabled ? Boolean.TRUE : Boolean.FALSE);
        m_ignoreChanges = false;
    }

    /**
     * Section 0 holds the base content. The switch is added only when it is the sole section, so
     * repeated calls add no duplicates. Hiding removes section 1 whenever more than one section
     * exists.
     */
    private void showNFCBooleanSection(boolean show) {
        if (m_content != null) {
            int size = m_content.getSections().size();
            if (show) {
                if (1 == size) {
                    BooleanInputField enableNFC = new BooleanInputField();
                    enableNFC.label = I18N.translate("n4.applications.enforePOS.register.payment.paypad.enableNFCPayment");
                    enableNFC.binding = Bindings.bidiBind(this, "paymentNFC");
                    enableNFC.displayMode = BooleanValueDisplayMode.SWITCHER;

                    m_content.addSection(new InputSection(Collections.singleton(new InputFieldSet(
                            Collections.singleton(
                            enableNFC
                    )))));
                }
            } else {
                if (1 < size) {
                    m_content.removeSection(1);
                }
            }
        }
    }

    /**
     * A null switch value counts as enabled. A command is sent only when the terminal's flag is
     * unknown or differs: a switch at FALSE against a terminal flag of TRUE sends enableNFC=false,
     * while a matching value sends nothing.
     */
    private void updatePaymentNFC(Boolean enableNFCpayment) {
        PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
        if (paymentTransaction != null) {
            PaymentRequestData paymentRequest = paymentTransaction.getPaymentRequestData();
            boolean enable;
            if (enableNFCpayment == null) {
                enable = true;
            } else {
                enable = enableNFCpayment;
            }
            if ((paymentRequest != null ? paymentRequest.getEnableNFC() : null) == null || enable != paymentRequest.getEnableNFC()) {
                PaymentRequestOptions paymentRequestOptions = new PaymentRequestOptions();
                paymentRequestOptions.setEnableNFC(enable);
                CommandExecutor.executeCommand(paymentTransaction.getUpdatePaymentRequestOptionsCommand(paymentRequestOptions));
            }
        }
    }

    public void handlePaymentReferralCodeRequired() {
        // Opens the editor only while the step is active and no referral editor is already open.
        if (!m_inHandleReferralCode && m_active == true) {
            PopupFieldEditor<String, String> referralEditor = new PopupFieldEditor<>();
            TextInputField field = new TextInputField();
            field.label = I18N.translate("n4.applications.enforePOS.register.payment.paypad.referral.label");
            field.prompt = I18N.translate("n4.applications.enforePOS.register.payment.paypad.referral.prompt");
            field.binding = Bindings.bidiBind(referralEditor, "value");
            referralEditor.field = field;
            referralEditor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {
                @Override
                public boolean canConfirm(PopupFieldEditor<String, String> editor) {
                    // Confirm stays disabled until a non-empty code is entered.
                    String value = editor.getValue();
                    if (value == null) {
                        return false;
                    } else {
                        return value.length() > 0;
                    }
                }

                @Override
                public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
                    String value = editor.getValue();
                    PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
                    if (paymentTransaction != null) {
                        // The entered code is sent to the terminal, and the editing flag is
                        // cleared once the command succeeds.
                        return CommandExecutor.executeCommand(paymentTransaction.getUpdatePaymentRequestReferralCodeCommand(value)).
                                then(result->{
                                    m_inHandleReferralCode = false;
                                    return value;
                                }, Promise.emptyFailureHandler());
                    }
                    m_inHandleReferralCode = false;
                    return Promise.when(value);
                }

                @Override
                public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor) {
                    PaymentTransaction paymentTransaction = m_flowCDO.paymentRequest;
                    if (paymentTransaction != null) {
                        // Cancelling sends an empty referral code to the terminal instead of
                        // leaving the request unanswered.
                        return CommandExecutor.executeCommand(paymentTransaction.getUpdatePaymentRequestReferralCodeCommand("")).
                                then(result->{
                                    m_inHandleReferralCode = false;
                                    return null;
                                }, Promise.emptyFailureHandler());
                    }
                    m_inHandleReferralCode = false;
                    return Promise.when(null);
                }
            };
            // Set before presenting so that state notifications arriving while the editor opens
            // cannot open another one.
            m_inHandleReferralCode = true;
            this.getAction().getNavigation().presentValueEditor(referralEditor);
        }
    }

    @Override
    protected String  getOutfieldLabel() {
        return I18N.translate("n4.applications.enforePOS.register.payment.paypad.paymentStatus");
    }

    /**
     * The register service setting wins when it is non-null. Otherwise local storage key
     * "PaymentLockScreen" decides, and only "1" enables locking; a missing key defaults to "0",
     * which gives false.
     */
    public static final boolean checklockScreen(CashRegisterService cashRegisterService) {
        Boolean lockScreenValue = cashRegisterService.getLockScreenAfterUserCardPayment();
        if (lockScreenValue != null) {
            return lockScreenValue;
        }
        return "1".equals(N4Factory.getInstance().getSystemLocalStorageAccess().getStringItem("PaymentLockScreen", "0"));
    }

    /**
     * Whether or not the screen is locked, any pending tip confirmation is resolved with null and
     * the tip controller is closed. Both are then cleared from the flow data.
     */
    private void handleLockScreen() {
        if (checklockScreen(m_flowCDO.registerData.cashRegisterService)) {
            N4ApplicationTask.impl_lock_screen(this);
        }

        if (m_flowCDO.donnerTipControllerConfirm != null) {
            m_flowCDO.donnerTipControllerConfirm.resolve(null);
            m_flowCDO.donnerTipControllerConfirm = null;
        }

        if (m_flowCDO.donnerTipController != null) {
            m_flowCDO.donnerTipController.close();
            m_flowCDO.donnerTipController = null;
        }
    }

    @Override
    protected boolean registerForPaymentTransactionChanges() {
        return true;
    }
}
