package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.ServiceMessage.ZVT.ZVTPaymentRequestFinalData;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

import n4.applications.enforePOS.register.controller.payment.N4PaymentMethodType;
import n4.applications.enforePOS.register.controller.payment.N4RegisterPaymentFlowCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Self Service payment controller.
 * 
 * Payment methods are ZVT device.
 * 
 */
public class N4SelfServiceRegisterPaymentController extends N4AbstractSelfServicePageContentController {
	private static final long serialVersionUID = -3179620335091047582L;

	/**
	 * Flow CDO
	 */
	private N4RegisterPaymentFlowCDO m_flowCDO;

	/**
	 * Register data.
	 */
	private N4RegisterData m_data;

	/**
	 * Flow type.
	 */
	private final static int s_flowType = 1;

	/**
	 * Payment transaction reference
	 */
	private PDORef<PaymentTransaction> m_paymentTransactionRef;

	/**
	 * ZVT device payment helper.
	 */
	private N4ZVTDevicePaymentTransaction m_zvtPaymentTransaction;

	/**
	 * Indicates if the ZVT device was configured when the transaction was set up.
	 */
	private boolean m_wasConfigured;

	/**
	 * Flag to indicate the first status message, which sets the title to the execute payment title.
	 */
	private boolean m_firstStatusMessage = true;

	/**
	 * Title text (bound to the title section)
	 */
	private StructuredText m_titleText;

	/**
	 * "Subtitle"
	 */
	private StructuredText m_subTitleText;

	/**
	 * Indicates if the payment was confirmed by the device.
	 */
	private boolean m_paymentConfirmed;

	/**
	 * Create
	 * 
	 * @param data {@link N4RegisterData}
	 */
	N4SelfServiceRegisterPaymentController(final N4RegisterData data) {
		m_data = data;
	}

	@Override
	protected TitleSection<?> getTitleSection() {
		TitleSection section = new TitleSection<>();

		section.title = Bindings.bind(this, "titleText");
		section.subtitle = Bindings.bind(this, "subTitleText");

		return section;
	}

	/**
	 * Prepare the flow. Setup a {@link N4RegisterPaymentFlowCDO} and check the ZVT device is available.
	 * 
	 * @param action {@link ActionBase}
	 * @return {@link Promise}
	 * 
	 */
	Promise<Void, ?> preSetup(final ActionBase action) {
		// A new flow CDO is built on every call, so a retry from the error page never reuses due
		// amounts or the payment request from an earlier attempt.
		m_flowCDO = new N4RegisterPaymentFlowCDO();
		return m_flowCDO.preSetupPaymentFlow(m_data, s_flowType, null, m_data.data.getOrder())
				.then(v -> {
					m_flowCDO.updateDueAmounts();
					return Promise.all(Arrays.asList(new Promise[]{checkOnPaymentTerminal(action)}))
							.then(list -> {
								// The SMF notification handler enters its critical section only
								// after the terminal check succeeded. If the check fails, nothing
								// is entered and nothing has to be left.
								setSMFNotificationInCriticalSection(true);
								return null;
							}, Promise.emptyAllAnyFailureHandler());
				}, Promise.emptyFailureHandler()
				);
	}

	/**
	 * Set the SMF notification handler in or out of its critical section.
	 * 
	 * @param enabled <code>true</code> to enter the critical section
	 */
	private void setSMFNotificationInCriticalSection(final boolean enabled) {
		N4SelfServiceRegisterMainViewController controller = (N4SelfServiceRegisterMainViewController)m_data.mainViewController;
		N4SelfServiceRegisterNotificationHandler handler = controller.getSMFNotificaitonHandler();
		if (handler != null) {
			handler.setInCriticalSection(enabled);
		}
	}

	/**
	 * Check if the ZVT device is available and set up the ZVT transaction. The device is taken from the cash
	 * register service.
	 * 
	 * @param action {@link ActionBase}
	 * @return {@link Promise}
	 */
	private Promise<?, ?> checkOnPaymentTerminal(final ActionBase action) {
		// This runs before the flow CDO is touched, so an unsupported client leaves the selected
		// payment method unchanged.
		if (!N4ZVTDevicePaymentTransaction.isSupported()) {
			return Promise.failure("ZTV device is not supported");
		}
		
		IDORef paymentDeviceRef = m_data.cashRegisterService.getPaymentDevice();
		// ZVT is selected and the success flag reset before the device lookup. A failed lookup
		// still leaves the flag false; only handleFinished sets it true.
		m_flowCDO.setSelectedPaymentMethod(N4PaymentMethodType.ZVT);
		m_flowCDO.payTerminalPaymentSuccessful = false;
		// The reference must exist and point to a ZVTPaymentTransactionService, because the
		// fetched object is cast to that type below.
		if (paymentDeviceRef == null || !ZVTPaymentTransactionService.class.isAssignableFrom(paymentDeviceRef.getTargetURI().getIdoClass())) {
			return Promise.failure("No ZTV device configured");
		}
		return paymentDeviceRef.getOrFetchObject().then(
				service -> {
					m_zvtPaymentTransaction = new N4ZVTDevicePaymentTransaction((ZVTPaymentTransactionService)service);
					// Recorded before setup. A later DEVICE_NOT_FOUND while executing allows one
					// re-setup only if the device was configured here.
					m_wasConfigured = m_zvtPaymentTransaction.isDeviceConfigured();
					return m_zvtPaymentTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, action)
							.then(
									status -> null,
									exception -> {
										// Exceptions other than the ZVT Error pass through
										// unchanged. CLIENT_NOT_AVAILABLE and DEVICE_NOT_FOUND
										// become the cant-connect message; every other status
										// becomes the generic failure message.
										Object info = exception;
										if (exception instanceof N4ZVTDevicePaymentTransaction.Error) {
											N4ZVTDevicePaymentTransaction.Error error = exception;
											switch (error.status) {
												case CLIENT_NOT_AVAILABLE:
												case DEVICE_NOT_FOUND:
													info = new AsyncFailureInfo(
															I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT.failureCantConnect"));
													break;
												default:
													return new AsyncFailureInfo(
															I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentZVT.failure"));
											}
										}
										return info;
									}
							);
				}, Promise.emptyFailureHandler()
		);
	}

	/**
	 * Execute the transaction on the ZVT device with a callback handling status messages, errors and the result
	 * (NOTE: The {@link N4ZVTDevicePaymentTransaction} is created and set up in checkOnPaymentTerminal).
	 * 
	 * @return {@link Promise}
	 */
	private Promise<Void, ?> setupPaymentDeviceTransaction() {
		// Needs checkOnPaymentTerminal (device transaction) and createPaymentTransaction
		// (reference id) to have run first. activate keeps that order.
		boolean result = m_zvtPaymentTransaction.executeTransaction(new N4ZVTDevicePaymentTransaction.PaymentCallback() {
			@Override
			public void showStatus(final String message) {
				// Empty status messages are ignored, so the subtitle keeps the last non-empty
				// text. The title switches from the amount to the execute-payment title on the
				// first non-empty message only.
				if (!StringHelper.isEmpty(message)) {
					setSubTitleText(new StructuredText(message));
					if (m_firstStatusMessage) {
						m_firstStatusMessage = false;
						setTitleText(new StructuredText(I18N.translate("n4.applications.enforePOS.register.selfservice.paymentController.executePaymentTitle")));
					}
				}
			}

			@Override
			public void paymentFinishedWithError(final N4ZVTDevicePaymentTransaction.Error error) {
				N4UISyncWithUIThread.syncWithUIThread(N4SelfServiceRegisterPaymentController.this,
						() -> {
							// Once the device confirmed the payment, any later error is reported
							// as failed-but-confirmed. The abort still runs, but its outcome is
							// replaced by that message either way.
							if (m_paymentConfirmed) {
								AsyncFailureInfo errorInfo = new AsyncFailureInfo(I18N.translate(
										"n4.applications.enforePOS.register.selfservice.paymentController.error.paymentFailureButConfirmed"));
								N4SelfServiceRegisterPaymentController.this.asyncUI.execute(
										() -> abortPayment().then(b -> Promise.failure(errorInfo), e -> errorInfo), null);
							} else if (N4ZVTDevicePaymentTransaction.Status.DEVICE_NOT_FOUND == error.status && m_wasConfigured) {
								// Cleared before the retry, so a second DEVICE_NOT_FOUND falls
								// through to the error page instead of looping. This allows at
								// most one re-setup per controller.
								m_wasConfigured = false;
								m_zvtPaymentTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, getAction())
										.then(status -> setupPaymentDeviceTransaction(), exception -> {
							// The re-setup failed, so go to the error page with the retry path
							// used up.
							stepCanceledOrFailedAndGoBack(false);
							return null;
						});
					} else {
						boolean hide = N4ZVTDevicePaymentTransaction.Status.CANCELED == error.status;
						stepCanceledOrFailedAndGoBack(hide);
					}
				});
			}

			@Override
			public void paymentFinished(final ZVTPaymentRequestFinalData data) {
				N4UISyncWithUIThread.syncWithUIThread(N4SelfServiceRegisterPaymentController.this,
						() -> N4SelfServiceRegisterPaymentController.this.handleFinished(data));
			}

			@Override
			public void paymentConfirmed() {
				m_paymentConfirmed = true;
			}
		}, m_flowCDO.getDueAmount(), m_flowCDO.getCashback(), true, m_paymentTransactionRef.getID());
		// A false result rejects the promise returned to activate.
		if (!result) {
			//Can't execute the transaction on the client
			return Promise.failure("Can't executeTransaction on client");
		}
		return Promise.when(null);
	}

	/**
	 * Aborts the payment, leaves the critical section and replaces this page with the error page.
	 * The last two happen only when the abort succeeds; an abort failure is passed on.
	 */
	public Promise<Void, ?> stepCanceledOrFailedAndGoBack(boolean goBack) {
		return this.asyncUI.execute(() -> abortPayment(), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
			setSMFNotificationInCriticalSection(false);
			final N4SelfServiceRegisterPaymentErrorController controller = new N4SelfServiceRegisterPaymentErrorController(m_data);
			getUIStack().replaceTo(identifier, controller);
			return null;
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Abort the payment. The ZVT transaction (device) will be canceled if available and the open payment request
	 * will be canceled.
	 * 
	 * @return {@link Promise} with <code>true</code>.
	 * 
	 */
	private Promise<Boolean, ?> abortPayment() {
		// The device transaction is canceled before the payment request. If the device cancel
		// fails, the request is still canceled, but the result is always the
		// unknown-transaction-status failure.
		if (m_zvtPaymentTransaction != null) {
			return m_zvtPaymentTransaction.cancelTransaction().then(
					v -> cancelPaymentRequest(), e -> {
						AsyncFailureInfo errorInfo = new AsyncFailureInfo(
								I18N.translate("n4.applications.enforePOS.register.selfservice.paymentController.error.unknownTransactionStatus"));
						return cancelPaymentRequest().then(b -> Promise.failure(errorInfo), finalE -> errorInfo);
			});
		}
		// Without a device transaction only the payment request is canceled.
		return cancelPaymentRequest().then(b -> Boolean.TRUE, Promise.emptyFailureHandler());
	}

	/**
	 * Cancel the payment request.
	 * 
	 * @return {@link Promise} with result <code>true</code> without error.
	 * 
	 */
	private Promise<Boolean, ?> cancelPaymentRequest() {
		return fetchPaymentTransaction().then(v -> m_flowCDO.cancelPaymentRequest(getAction()), Promise.emptyFailureHandler())
				.then(v -> Boolean.TRUE, Promise.emptyFailureHandler());
	}

	/**
	 * Fetch the payment transaction created in createPaymentTransaction ... ensure that the payment request is
	 * available.
	 * 
	 * @return {@link Promise}
	 * 
	 */
	private Promise<?, ?> fetchPaymentTransaction() {
		// Reuses the request already on the flow CDO. Otherwise it is fetched through
		// m_paymentTransactionRef, which createPaymentTransaction must have set.
		if (m_flowCDO.paymentRequest != null) {
			return Promise.when(null);
		}
		return m_paymentTransactionRef.getOrFetchObject().then(paymentRequest -> {
			m_flowCDO.paymentRequest = paymentRequest;
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Payment handler from callback. Update the payment transaction with provided <code>data</code>, handle the
	 * payment and show the success page.
	 * 
	 * @param data {@link ZVTPaymentRequestFinalData}
	 */
	private void handleFinished(final ZVTPaymentRequestFinalData data) {

		/**
		 * Update flow CDO
		 */
		if (data.isSetTipAmount()) {
			m_flowCDO.setTip(Money.fromBaseAmount(data.getTipAmount(), data.getCurrency()));
		}
		// Always overwritten. It becomes null when the device reports no cashback, replacing the
		// cashback passed to executeTransaction.
		m_flowCDO.setCashback(
				data.isSetCashbackAmount() ? Money.fromBaseAmount(data.getCashbackAmount(), data.getCurrency()) : null
		);

		m_flowCDO.merchantReceiptReqired = N4ZVTDevicePaymentTransaction.checkOnMerchantReceiptReqired(data, true);
		m_flowCDO.payTerminalPaymentSuccessful = true;
		m_flowCDO.print = true;

		final N4SelfServiceRegisterPaymentController controller = this;
		this.asyncUI.execute(() -> fetchPaymentTransaction()
				.then(v -> {
					// Device data is put on the payment request before handlePaymentOrRefund, so
					// the handling sees it.
					m_flowCDO.paymentRequest.setPaymentInfo(N4ZVTDevicePaymentTransaction.createPaymentInfo(data));
					return m_flowCDO.handlePaymentOrRefund(controller, getAction(), m_data)
							.then(new N4UIControllerPromiseSuccessHandler<>(controller, b -> {
								final N4SelfServiceRegisterPaymentSuccessController currentController =
										new N4SelfServiceRegisterPaymentSuccessController(m_data, m_flowCDO.orderCDO, m_flowCDO.incomeTransaction);
								getUIStack().replaceTo(identifier, currentController);
								return null;
							}), Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler()), null);
	}

	/**
	 * Create a payment transaction PDO.
	 * 
	 * @return {@link Promise}
	 * 
	 */
	private Promise<Void, ?> createPaymentTransaction() {
		return m_flowCDO.createPaymentTransaction()
				.then(reference -> {
					m_paymentTransactionRef = reference;
					// This fetch is not chained, so the returned promise can resolve before
					// paymentRequest is set. fetchPaymentTransaction covers that case by fetching
					// on its own.
					m_paymentTransactionRef.fetch().then(paymentRequest -> {
						PersistenceCoordinator.registerPDO(paymentRequest);
						m_flowCDO.paymentRequest = paymentRequest;
						return paymentRequest;
					}, Promise.emptyFailureHandler());
					return null;
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Prepare the UI and start
	 * 
	 * @return {@link Promise}
	 * 
	 */
	private Promise<Void, ?> activate() {
		final N4SelfServiceRegisterPaymentController controller = N4SelfServiceRegisterPaymentController.this;
		// Order: the flow CDO persist, then the payment transaction, then execution on the device.
		// If the persist fails, the payment request is canceled if a payment transaction exists,
		// and the original exception is kept.
		return this.m_flowCDO.persistPromise.then(cdo -> createPaymentTransaction().then(
				new N4UIControllerPromiseSuccessHandler<>(controller, v -> setupPaymentDeviceTransaction()),
				Promise.emptyFailureHandler()), exception -> {
					if (m_paymentTransactionRef == null) {
						return exception;
					}
					return cancelPaymentRequest().then(b -> Promise.failure(exception), error -> exception);
				}
		);
	}

	@Override
	public Promise<Void, ?> setup() {
		Money money = m_flowCDO.getDueAmount();
		// A null due amount shows as zero money in the title until the first status message.
		if (money == null) {
			money = m_data.zeroMoney;
		}
		setTitleText(new StructuredText(FormatHelper.formatMoney(money)));
		setSubTitleText(new StructuredText(I18N.translate("n4.applications.enforePOS.register.selfservice.paymentController.subTitle")));

		return activate();
	}

	public void setTitleText(StructuredText value) {
		// The property names here must match the bindings in getTitleSection, or the title section
		// stops updating.
		checkAndSetChangedValue("titleText", m_titleText, value, titleText -> m_titleText = titleText);
	}

	public StructuredText getTitleText() {
		return m_titleText;
	}

	public void setSubTitleText(StructuredText value) {
		checkAndSetChangedValue("subTitleText", m_subTitleText, value, subTitleText -> m_subTitleText = subTitleText);
	}

	public StructuredText getSubTitleText() {
		return m_subTitleText;
	}

	@Override
	protected String getImageURI() {
		return ("res://cliparts/n4applications/enforePOS/Payment/ChipPayment.png");
	}

	@Override
	protected String getTitleString() {
		return null;
	}
}
