/*
 * Runs a card payment on a ZVT payment terminal as a step of the register's guided payment flow.
 * setup resets the outcome flags, fetches the register's payment device, prepares a ZVT
 * transaction for the default currency and shows a connecting status. Once the payment transaction
 * exists, setupPaymentDeviceTransaction starts it with amounts from the flow CDO. The terminal
 * answers through callbacks that are moved onto the UI thread: confirmation, a final result
 * recorded by handleFinished, or an error that retries device setup once, asks the operator or
 * steps back. A confirmed payment blocks going back and makes abort resolve TRUE without aborting.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestFinalData;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.organization.devices.AbstractPaymentTransactionService;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowZVTStep extends N4RegisterOrderPaymentFlowAbstractPayPadZVTStep {

    private static final long serialVersionUID = -1536800430278970664L;

    /**
     * Set from isDeviceConfigured during setup. It allows one re-setup after DEVICE_NOT_FOUND and
     * is cleared before that retry, so the retry happens at most once per setup.
     */
    private boolean m_wasConfigured;
    /**
     * Set by the terminal's confirmation callback and reset in setup. While true, back is
     * disabled, abort resolves TRUE without aborting, and a later error asks the operator whether
     * the payment went through.
     */
    private boolean m_paymentConfirmed;

    /**
     * Created anew in each setup from the fetched device service; while it is still null,
     * abortPayment just defers to the base class.
     */
    private N4ZVTDevicePaymentTransaction m_zvtPaymentTransaction;

    public N4RegisterOrderPaymentFlowZVTStep(N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO) {
        super(13, data, flowCDO);
        this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT"));
    }

    @Override
    protected String getOutfieldLabel() {
        return I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentStatus");
    }

    @Override
    protected Promise<Boolean, ?> abortPayment() {
        // The terminal transaction is cancelled before the base abort runs. If cancelling fails,
        // an alert is shown, the base abort still runs and the result is FALSE.
        if (m_zvtPaymentTransaction != null) {
            return m_zvtPaymentTransaction.cancelTransaction().then(res -> {
                return super.abortPayment();
            }, new N4UIControllerPromiseFailureHandler<>(this, error -> {
                PopupAlert alert = PopupAlert.createWithTitleAndMessage(
                        I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentFailureButConfirmed.title"),
                        I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentAbortFailure.message"),
                        PopupAlertActions.getActionsConfirm());
                return alert.present(getAction()).then(closeStatus -> {
                    return super.abortPayment().then(res -> {
                        return Boolean.FALSE;
                    }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
            }));
        } else {
            return super.abortPayment();
        }
    }

    @Override
    public Promise<Boolean, ?> abort() {
        if (m_paymentConfirmed) {
            return Promise.when(Boolean.TRUE);
        } else {
            return super.abort();
        }
    }

    @Override
    protected Promise<Void, ?> paymentTransactionCreated() {
        // Signature handling is flagged before the terminal run is started.
        m_needSignatureHandling = true;
        return setupPaymentDeviceTransaction();
    }

    @Override
    public boolean backEnabled() {
        return !m_paymentConfirmed;
    }

    @Override
    public Promise<Void, ?> setup() {
        IDORef<Device2, ? extends AbstractPaymentTransactionService> paymentDevice = m_data.cashRegisterService.getPaymentDevice();
        // Outcome flags are reset so that a revisited step starts neither confirmed nor
        // successful.
        m_flowCDO.payTerminalPaymentSuccessful = false;
        m_paymentConfirmed = false;
        return paymentDevice.getOrFetchObject().then(p -> {
            // The device's service is cast to ZVTPaymentTransactionService, so a payment device
            // with any other service type fails here with a ClassCastException.
            m_zvtPaymentTransaction = new N4ZVTDevicePaymentTransaction((ZVTPaymentTransactionService) p);
            m_wasConfigured = m_zvtPaymentTransaction.isDeviceConfigured();
            return m_zvtPaymentTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, getAction()).then(f -> {
                setMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.status.connecting"));
                return super.setup();
            }, error -> {
                // ZVT errors become user-facing failures: DEVICE_NOT_FOUND and
                // CLIENT_NOT_AVAILABLE get the can't-connect message and every other ZVT status
                // gets the generic one. Other errors pass through unchanged.
                if (error instanceof N4ZVTDevicePaymentTransaction.Error) {
                    switch (error.status) {
                        case DEVICE_NOT_FOUND:
                        case CLIENT_NOT_AVAILABLE:
                            return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT.failureCantConnect"));
                        default:
                            return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT.failure"));
                    }
                } else {
                    return error;
                }
            });
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected boolean registerForPaymentTransactionChanges() {
        // Returns false; this step follows the payment through the PaymentCallback given to
        // executeTransaction instead.
        return false;
    }

    private Promise<Void, ?> setupPaymentDeviceTransaction() {
        Money dueAmount;
        Money tip;
        Money cashback;

        boolean tipZero = false;

        // For flow type 7 only the CDO tip is sent, with no cashback and tipZero false. Otherwise
        // the tip slot carries the due amount plus any tip: a due of 20.00 with a tip of 2.00
        // sends 22.00 and tipZero false, while a zero tip sends 20.00 with tipZero true.
        if (m_flowCDO.paymentFlowType == 7) {
            tip = m_flowCDO.getTip();
            cashback = null;
            tipZero = false;
        } else {
            dueAmount = m_flowCDO.getDueAmount();

            tip = m_flowCDO.getTip();
            cashback = m_flowCDO.getCashback();

            tipZero = !Money.isNotZero(tip);
            if (!tipZero) {
                tip = Money.addTo(tip, dueAmount);
            } else {
                tip = dueAmount;
            }
        }
        // executeTransaction only reports whether the run could start, and the outcome arrives
        // later through the callbacks. The returned promise therefore resolves right away, or
        // fails when the start was refused.
        boolean executionStarted = m_zvtPaymentTransaction.executeTransaction(new N4ZVTDevicePaymentTransaction.PaymentCallback() {

            @Override
            public void showStatus(String status) {
                setMessage(status);
            }

            @Override
            public void paymentFinishedWithError(N4ZVTDevicePaymentTransaction.Error error) {
                N4UISyncWithUIThread.syncWithUIThread(N4RegisterOrderPaymentFlowZVTStep.this, () -> {
                    // After the terminal has confirmed, an error leaves the outcome uncertain, so
                    // the operator decides. Yes records a credit-card payment and moves on; no
                    // aborts the payment through asyncUI and returns to the previous step. The
                    // step is marked inactive in both cases.
                    if (m_paymentConfirmed) {
                        PopupAlertTextAction actionPaySuccessful = new PopupAlertTextAction();
                        actionPaySuccessful.identifier = "yes";
                        actionPaySuccessful.title = I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentFailureButConfirmed.success");

                        PopupAlertTextAction actionPayFailed = new PopupAlertTextAction();
                        actionPayFailed.identifier = "no";
                        actionPayFailed.title = I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentFailureButConfirmed.failure");

                        PopupAlertActions actions = new PopupAlertActions();
                        actions.primaryAction = actionPaySuccessful;
                        actions.otherActions = new PopupAlertAction[] { actionPayFailed };

                        PopupAlert alert = PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentFailureButConfirmed.title"),
                                I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentFailureButConfirmed.message"), actions);
                        alert.present(getAction()).then(r -> {
                            m_active = false;
                            if ("yes".equals(r)) {
                                PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.CREDIT_CARD);
                                m_flowCDO.paymentRequest.setPaymentInfo(paymentInfo);
                                m_flowCDO.payTerminalPaymentSuccessful = true;
                                getGuidedFlowController().nextStep();
                            } else {
                                // if something is wrong with payment transaction better back and try again
                                return asyncUI.execute(() -> {
                                    return abortPayment();
                                }, null).then(res -> {
                                    getGuidedFlowController().previousStep();
                                    return res;
                                }, Promise.emptyFailureHandler());
                            }
                            return null;
                        }, Promise.emptyFailureHandler());
                    } else {
                        // A device that was configured but is now not found gets one re-setup and
                        // a fresh run, and the step goes back if that setup fails. Any other error
                        // goes back, telling stepCanceledOrFailedAndGoBack whether the terminal
                        // reported a cancel.
                        if (N4ZVTDevicePaymentTransaction.Status.DEVICE_NOT_FOUND == error.status && m_wasConfigured) {
                            m_wasConfigured = false;
                            m_zvtPaymentTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, getAction()).then(v -> {
                                return setupPaymentDeviceTransaction();
                            }, e -> {
                                stepCanceledOrFailedAndGoBack(false);
                                return null;
                            });
                        } else {
                            stepCanceledOrFailedAndGoBack(N4ZVTDevicePaymentTransaction.Status.CANCELED == error.status);
                        }
                    }
                });
            }

            @Override
            public void paymentFinished(ZVTPaymentRequestFinalData result) {
                N4UISyncWithUIThread.syncWithUIThread(N4RegisterOrderPaymentFlowZVTStep.this, () -> {
                    handleFinished(result);
                });
            }

            @Override
            public void paymentConfirmed() {
                // The flag is set straight away on the callback's thread, while refreshing the
                // actions, which disables back, is done on the UI thread.
                m_paymentConfirmed = true;
                N4UISyncWithUIThread.syncWithUIThread(N4RegisterOrderPaymentFlowZVTStep.this, () -> {
                    getGuidedFlowController().invalidateActions();
                });
            }
        }, tip, cashback, tipZero, m_flowCDO.paymentRequest.getID());

        if (!executionStarted) {
            return Promise.failure("Can't executeTransaction on client");
        } else {
            return Promise.when(null);
        }

    }

    private void handleFinished(ZVTPaymentRequestFinalData result) {
        // Payment info is rebuilt from the terminal result. The tip is overwritten only when the
        // result carries one, but cashback is always replaced and becomes null when the result has
        // none; both come from base amounts in the result's currency.
        m_flowCDO.paymentRequest.setPaymentInfo(N4ZVTDevicePaymentTransaction.createPaymentInfo(result));
        PaymentRequestData paymentRequestData = m_flowCDO.paymentRequest.getPaymentRequestData();
        if (result.isSetTipAmount()) {
            paymentRequestData.setTipAmount(Money.fromBaseAmount(result.getTipAmount(), result.getCurrency()));
        }
        paymentRequestData.setCashbackAmount(result.isSetCashbackAmount() ? Money.fromBaseAmount(result.getCashbackAmount(), result.getCurrency()) : null);

        // Whether a merchant receipt is needed is taken from the result. The step then marks
        // itself inactive and successful before advancing.
        m_flowCDO.merchantReceiptReqired = N4ZVTDevicePaymentTransaction.checkOnMerchantReceiptReqired(result, true);
        m_active = false;
        m_flowCDO.payTerminalPaymentSuccessful = true;
        getGuidedFlowController().nextStep();
    }
}
