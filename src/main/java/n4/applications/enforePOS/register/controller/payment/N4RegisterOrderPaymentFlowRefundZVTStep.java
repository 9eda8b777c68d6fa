/*
 * Runs the refund step of the register payment flow on a ZVT card terminal. setup fetches the
 * register's payment device, wraps it in N4ZVTDevicePaymentTransaction and configures the
 * terminal. paymentTransactionCreated then starts either a reversal or a refund on that terminal.
 * A successful terminal result goes to handleFinished, which stores payment info on
 * m_flowCDO.paymentRequest and advances the guided flow. Failures lead to popups, a single
 * reconfiguration retry, a fallback from reversal to refund, or a return to the previous step. The
 * m_paymentConfirmed flag records that the terminal has confirmed; it blocks back navigation and
 * changes how later failures are handled.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestFinalData;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentProcessingData;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.ZVTPaymentReceiptString;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowRefundZVTStep extends N4RegisterOrderPaymentFlowAbstractPayPadZVTStep {

	private static final long serialVersionUID = -275003219544765285L;
	
	/**
	 * Created in setup once the payment device is fetched; abortPayment checks it for null because
	 * abort can happen before that.
	 */
	private N4ZVTDevicePaymentTransaction m_zvtPaymentTransaction;

	/**
	 * Set by the terminal's confirmation callback, by handleFinished and by the already-reversed
	 * path. Once true, a terminal failure becomes a question to the user instead of a cancel.
	 */
	private boolean m_paymentConfirmed;
    /**
     * Configured state seen at setup. It is cleared before a reconfiguration retry, so
     * DEVICE_NOT_FOUND triggers at most one retry and the next such failure goes back.
     */
    private boolean m_wasConfigured;

	public N4RegisterOrderPaymentFlowRefundZVTStep(N4RegisterData data, N4RegisterPaymentFlowCDO flowCDO) {
		super(14, data, flowCDO);
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT"));

	}

	/**
	 * Starts the terminal operation and returns a resolved promise without waiting for it;
	 * outcomes are handled in the attached handlers. The only failed result is returned when
	 * refunds are disabled on the non-reversal path.
	 */
	private Promise<Void, ?> setupPaymentDeviceTransaction() {

		Money dueAmount = m_flowCDO.getDueAmount();

		PaymentTransaction paymentTransactionToRefund = m_flowCDO.paymentTransactionToRefund;
		// Device ID taken from the PAYMENT_DEVICE reference of the original transaction; null if
		// there is none, and then no reversal is tried.
		String paymentDeviceIdOfTransactionToRefund = paymentTransactionToRefund.getReferences().stream()
							                               .filter(r -> ReferenceKey.PAYMENT_DEVICE == r.getKey())
							                               .map(r -> r.getRef().getID()).findAny().orElse(null);

		// Null when the original transaction has no payment info, which also rules out a reversal.
		PaymentProcessingData ppd = paymentTransactionToRefund.getPaymentInfo() != null ? paymentTransactionToRefund.getPaymentInfo().getPaymentProcessingData(): null;

		// If our ZVT device matches the payment device of the transaction to be refunded and the full amount is refunded, we can try to reverse:
		boolean shouldTryToReverse = StringHelper.equals(paymentDeviceIdOfTransactionToRefund, m_zvtPaymentTransaction.getDevice().getID()) &&
												ppd instanceof ZVTCardTransactionProcessingData &&
												dueAmount.compareTo(m_flowCDO.paymentToRefund.getAmount()) == 0;

		final ActionBase action = this.getAction();
		// Example: a payment of 20.00 made on this terminal with 20.00 due takes the reversal
		// path. With 15.00 due, or a payment made on another device, it takes the refund path
		// instead.
		if (shouldTryToReverse) {
			m_zvtPaymentTransaction.reverseTransaction(this::setMessage, ((ZVTCardTransactionProcessingData)ppd).getRetrievalID(), m_flowCDO.getDueAmount(), paymentTransactionToRefund.getID(), action).then(new N4UIControllerPromiseSuccessHandler<>(this, d -> {
				handleFinished(d);
				return null;
			}), new N4UIControllerPromiseFailureHandler<>(this, e -> {

				final N4ZVTDevicePaymentTransaction.Status status = e.status;
				// The terminal refused the reversal, so the user is asked whether to refund
				// instead.
				if (N4ZVTDevicePaymentTransaction.Status.REVERSAL_NOT_POSSIBLE == status ) {
						handleRefundAfterReversal();
				} else if (N4ZVTDevicePaymentTransaction.Status.ALREADY_REVERSED == status) {
					handleAlreadReversed();
				} else if (N4ZVTDevicePaymentTransaction.Status.DEVICE_NOT_FOUND == status && m_wasConfigured) {
					m_wasConfigured = false;
					m_zvtPaymentTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, getAction()).then(r -> setupPaymentDeviceTransaction(), f -> {
						stepCanceledOrFailedAndGoBack(false);
						return null;
					});
				} else {
					// Passes true only when the terminal reports CANCELED, and false for every
					// other status.
					stepCanceledOrFailedAndGoBack(N4ZVTDevicePaymentTransaction.Status.CANCELED == e.status);
				}

				// Returning the error keeps the chained promise failed after the UI handling.
				return e;
			}));
		} else {
			// Refunds go ahead only when getDisableRefunds is exactly FALSE; a null value blocks
			// them just like TRUE.
			if (!Boolean.FALSE.equals(m_zvtPaymentTransaction.getZVTPaymentService().getDisableRefunds())) {
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.zvt.reversal.refundNotAllowed.message")));
			}
			// The refund is tied to the ID of the current payment request. The callback marks
			// confirmation as soon as the terminal reports it, before the final result.
			m_zvtPaymentTransaction.refundTransaction(this::setMessage, m_flowCDO.getDueAmount(), m_flowCDO.paymentRequest.getID(), v -> handleRefundConfirmed(v), action).then(new N4UIControllerPromiseSuccessHandler<>(this, d -> {
				handleFinished(d);
				return null;
			}), new N4UIControllerPromiseFailureHandler<>(this, e -> {
				// After confirmation the refund can no longer be cancelled, so the user decides
				// what happened.
				if (m_paymentConfirmed) { // on our side we have confirmed and we can't cancel anymore
					handleRefundErrorOnConfirmed();
				} else if (N4ZVTDevicePaymentTransaction.Status.DEVICE_NOT_FOUND == e.status && m_wasConfigured) {
					m_wasConfigured = false;
					m_zvtPaymentTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, getAction()).then(r -> setupPaymentDeviceTransaction(), f -> {
						stepCanceledOrFailedAndGoBack(false);
						return null;
					});
				} else {
					stepCanceledOrFailedAndGoBack(N4ZVTDevicePaymentTransaction.Status.CANCELED == e.status);
				}
				return e;
			}));
		}

		return Promise.when(null);
	}

	/**
	 * When refunds are disabled, shows a popup that leads back to the previous step once
	 * confirmed. It returns true so the caller stops.
	 */
	public boolean checkRefundDisabled() {
		if (!Boolean.FALSE.equals(m_zvtPaymentTransaction.getZVTPaymentService().getDisableRefunds())) {
			PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.reversal.title"), I18N.translate("n4.applications.enforePOS.register.payment.zvt.reversal.refundNotAllowed.message"), PopupAlertActions.getActionsConfirm()).present(getAction()).then(r -> handleAbortAndGoBack(), Promise.emptyFailureHandler());
			return true;
		}
		return false;
	}

	private void handleRefundAfterReversal() {
		// refunds may be disabled for the payment service
		if (checkRefundDisabled()) return;

		// Only the "yes" answer starts the refund; any other answer aborts the payment and goes
		// back a step.
		PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.reversal.title"), I18N.translate("n4.applications.enforePOS.register.payment.zvt.reversal.askForRefund.message"), PopupAlertActions.getActionsYesNo()).present(getAction()).then(r -> {
			if ("yes".equals(r)) {
				m_zvtPaymentTransaction.refundTransaction(this::setMessage, m_flowCDO.getDueAmount(), m_flowCDO.paymentRequest.getID(), v -> handleRefundConfirmed(v), this.getAction()).then(new N4UIControllerPromiseSuccessHandler<>(this, d -> {
					handleFinished(d);
					return null;
				}), new N4UIControllerPromiseFailureHandler<>(this, e -> {
					if (m_paymentConfirmed) { // on our side we have confirmed and we can't cancel anymore
						handleRefundErrorOnConfirmed();
					} else {
						stepCanceledOrFailedAndGoBack(N4ZVTDevicePaymentTransaction.Status.CANCELED == e.status);
					}
					return e;
				}));
			} else {
				return handleAbortAndGoBack();
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	private void handleAlreadReversed() {
		// After the popup is confirmed, aborts the payment through asyncUI. It then marks the step
		// confirmed and inactive and aborts the whole flow, not just this step.
		PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.reversal.title"), I18N.translate("n4.applications.enforePOS.register.payment.zvt.reversal.alreadReversed.message"), PopupAlertActions.getActionsConfirm()).present(getAction()).then(r -> asyncUI.execute(() -> abortPayment(), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {

				m_active = false;

				m_paymentConfirmed = true;

				getGuidedFlowController().abortFlow();

			return null;
		}), Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	private void handleFinished(ZVTPaymentRequestFinalData ppd) {

		// Stores the terminal's final data as payment info before the merchant receipt data is
		// read back from it.
		m_flowCDO.paymentRequest.setPaymentInfo(N4ZVTDevicePaymentTransaction.createPaymentInfo(ppd));
		m_flowCDO.merchantReceiptReqired = N4ZVTDevicePaymentTransaction.checkOnMerchantReceiptReqired(ppd, true);
		final DataList<ZVTPaymentReceiptString> receiptPrintData = ((ZVTCardTransactionProcessingData) m_flowCDO.paymentRequest.getPaymentInfo().getPaymentProcessingData()).getMerchantReceiptPrintData();
		// Example: four receipt lines, or none at all, clear the merchant receipt requirement even
		// if the terminal data asked for one.
		if (receiptPrintData == null || receiptPrintData.size() < 5) { // welche zeilen sind wichtige, keine Ahnung...
			m_flowCDO.merchantReceiptReqired = false;
		}

		m_paymentConfirmed = true; // success means its confirmed
		m_active = false;

		m_flowCDO.payTerminalRefundSuccessful = true;

		// change payment is handled differntly, otherwise current step handling
		if (m_flowCDO.paymentFlowType == 6) {
			// For flow type 6 the ZVT refund is persisted through asyncUI before moving on; a
			// failed persist leaves the step where it is.
			asyncUI.execute(() -> m_flowCDO.handlePersistZVTRefund(false), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
				getGuidedFlowController().nextStep();
				return null;
			}), Promise.emptyFailureHandler());
		} else {
			getGuidedFlowController().nextStep();
		}
	}

	/**
	 * Aborts the payment, clears the selected payment method and the ZVT refund possibility, then
	 * returns to the previous step.
	 */
	private Promise<Void, ?> handleAbortAndGoBack() {
		return asyncUI.execute(() -> abortPayment(), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			m_active = false;
			m_flowCDO.setSelectedPaymentMethod(null);
			m_flowCDO.isZVTRefundPossible = false;

			getGuidedFlowController().previousStep();

			return null;
		}), Promise.emptyFailureHandler());
	}

	private void handleRefundConfirmed(Void v) {

		m_paymentConfirmed = true;

		// Called from the terminal callback, so the action update is synced onto the UI thread;
		// the refreshed actions then reflect the confirmed state, such as backEnabled.
		N4UISyncWithUIThread.syncWithUIThread(this, () -> getGuidedFlowController().invalidateActions());
	}

	/**
	 * Asks whether the refund went through despite the error. "yes" records a plain credit-card
	 * payment info, marks success and advances; "no" aborts the payment and goes back.
	 */
	private void handleRefundErrorOnConfirmed() {
		final PopupAlertTextAction successAction = new PopupAlertTextAction();
		successAction.identifier = "yes";
		successAction.title = I18N.translate("n4.applications.enforePOS.register.payment.zvt.refundFailureButConfirmed.success");

		PopupAlertTextAction failureAction = new PopupAlertTextAction();
		failureAction.identifier = "no";
		failureAction.title = I18N.translate("n4.applications.enforePOS.register.payment.zvt.refundFailureButConfirmed.failure");

		PopupAlertActions actions = new PopupAlertActions();
		actions.primaryAction = successAction;
		actions.otherActions = new PopupAlertAction[] { failureAction };

		PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.refundFailureButConfirmed.title"), I18N.translate("n4.applications.enforePOS.register.payment.zvt.refundFailureButConfirmed.message"), actions).present(getAction()).then(r -> {
			m_active = false;
			if ("yes".equals(r)) {
				final PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.CREDIT_CARD);
				m_flowCDO.paymentRequest.setPaymentInfo(paymentInfo);
				m_flowCDO.payTerminalRefundSuccessful = true;
				getGuidedFlowController().nextStep();
			} else {
				return asyncUI.execute(() -> abortPayment(), null).then(b -> {
					getGuidedFlowController().previousStep();
					return b;
				}, Promise.emptyFailureHandler());
			}
			return null;

		}, Promise.emptyFailureHandler());
	}

	@Override
	protected String getOutfieldLabel() {
		return I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentStatus");
	}

	@Override
	protected Promise<Boolean, ?> abortPayment() {
		// Cancels the terminal transaction before the base abort. If cancelling fails, a popup is
		// shown, the base abort still runs, and the result resolves to false.
		if (m_zvtPaymentTransaction != null) {
			return m_zvtPaymentTransaction.cancelTransaction().then(v -> super.abortPayment(), new N4UIControllerPromiseFailureHandler<>(this, o -> {

				return PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentFailureButConfirmed.title"), I18N.translate("n4.applications.enforePOS.register.payment.zvt.paymentAbortFailure.message"), PopupAlertActions.getActionsConfirm()).present(getAction()).then(v -> {
					return super.abortPayment().then(b -> {
						return false;
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
			}));
		}
		return super.abortPayment();
	}

	@Override
	public Promise<Boolean, ?> abort() {
		// Passes abortPayment's result through unchanged.
		return abortPayment().then(b -> b, Promise.emptyFailureHandler());
	}

	@Override
	protected Promise<Void, ?> paymentTransactionCreated() {
		
		// Both flags are set before the terminal operation starts.
		m_needSignatureHandling = true;
		
		m_flowCDO.deletePaymentRequest = true;

		return setupPaymentDeviceTransaction();
	}

	@Override
	public boolean backEnabled() {
		// not allowed to go back after refund was confirmed
		return !m_paymentConfirmed;
	}

	@Override
	public Promise<Void, ?> setup() {
		final IDORef paymentDevice = m_data.cashRegisterService.getPaymentDevice();

		// Reset so that success from an earlier pass through this step is not carried over.
		m_flowCDO.payTerminalRefundSuccessful = false;

		return paymentDevice.getOrFetchObject().then(pdo -> {
			m_zvtPaymentTransaction = new N4ZVTDevicePaymentTransaction((ZVTPaymentTransactionService) pdo);
            // Records the configured state before setup, since it decides whether a later
            // DEVICE_NOT_FOUND may trigger a retry.
            m_wasConfigured = m_zvtPaymentTransaction.isDeviceConfigured();
            return m_zvtPaymentTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, getAction()).then((r) -> {
				// The connecting message is set before the base setup runs.
				setMessage(I18N.translate("n4.applications.enforePOS.register.payment.zvt.status.connecting"));
				return super.setup();
			}, (e) -> {
				if (e instanceof N4ZVTDevicePaymentTransaction.Error) {
					final N4ZVTDevicePaymentTransaction.Status status = e.status;
					switch (status) {
					// CLIENT_NOT_AVAILABLE and DEVICE_NOT_FOUND map to the can't-connect text and
					// any other terminal status to the generic failure. Failures that are not
					// N4ZVTDevicePaymentTransaction.Error pass through unchanged.
					case CLIENT_NOT_AVAILABLE:
					case DEVICE_NOT_FOUND:
						return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT.failureCantConnect"));
					default:
						return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT.failure"));
					}
				}
				return e;
			});
		}, Promise.emptyFailureHandler());
	}

	@Override
	protected boolean registerForPaymentTransactionChanges() {
		// Off for this step; the terminal promises and the confirmation callback drive the outcome
		// instead.
		return false;
	}
}
