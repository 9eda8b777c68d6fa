package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Self Service success controller.
 * 
 * Payment methods are ZVT device.
 * 
 * Show final view if the ZVT device payment finished successfully.
 * 
 * Finish the checkout and show {@link N4SelfServiceRegisterRatingController}.
 * 
 */
public class N4SelfServiceRegisterPaymentSuccessController extends N4AbstractSelfServicePageContentController {
	private static final long serialVersionUID = -646001554133095211L;

	/**
	 * Register data.
	 */
	N4RegisterData m_data;

	/**
	 * Income transaction for payment.
	 */
	private final IncomeTransaction m_transaction;

	/**
	 * Order CDO for rating after payment
	 */
	final OrderCDO m_orderCDO;

	/**
	 * Create
	 * 
	 * @param data {@link N4RegisterData}
	 */
	N4SelfServiceRegisterPaymentSuccessController(final N4RegisterData data, final OrderCDO orderCDO, final IncomeTransaction incomeTransaction) {
		m_data = data;
		m_transaction = incomeTransaction;
		m_orderCDO = orderCDO;
	}

	/**
	 * Take the SMF notification handler out of its critical section.
	 */
	private void setSMFNotificationOutOfCriticalSection() {
		// Leaves the critical section that the payment controller entered in preSetup.
		N4SelfServiceRegisterMainViewController controller = (N4SelfServiceRegisterMainViewController)m_data.mainViewController;
		N4SelfServiceRegisterNotificationHandler handler = controller.getSMFNotificaitonHandler();
		if (handler != null) {
			handler.setInCriticalSection(false);
		}
	}

	/**
	 * Finish the payment: handle the line items, finish the checkout and show the rating page (or the assemble
	 * error page on failure).
	 */
	private void finishPayment() {
		N4SelfServiceRegisterPaymentSuccessController controller = this;
		this.asyncUI.execute(
				() -> N4LineItemCUWOHelper.handlePaymentFinished(controller, m_orderCDO, m_transaction, m_data, false)
						.then(
								b -> {
									// Read after handlePaymentFinished, so it reflects the order
									// state after line-item handling.
									final boolean fullyPaid = !m_orderCDO.isActiveOrder();
									// Bridges onFinishCheckout, which is run on the UI thread,
									// into this chain. Its success resolves TRUE and its failure
									// rejects.
									return new Promise<>(
											new Promise.PromiseExecutor<Object, Object>() {
												@Override
												public void execute(final Promise<Object, Object> p, final Promise.PromiseFunction<Object> s, final Promise.PromiseFunction<Object> f) {
													N4UISyncWithUIThread.syncWithUIThread(controller,
															() -> m_data.mainOrderViewController.onFinishCheckout(m_orderCDO, fullyPaid).then(
																	v -> {
																		s.call(Boolean.TRUE);
																		return null;
																	}, e -> {
																		f.call(e);
																		return null;
																	})
													);
												}
											}
									);
								}, new N4UIControllerPromiseFailureHandler<>(controller, e -> {
									// Only a handlePaymentFinished failure lands here. It shows
									// the assemble error page and resolves FALSE, so no rating
									// page follows.
									getUIStack().replaceTo(identifier, new N4SelfServiceRegisterAssembleErrorController(m_data));
									return Promise.when(Boolean.FALSE);
								}
						)
				), null
		)
				.then(new N4UIControllerPromiseSuccessHandler<>(this, o -> {
					// Reached for both TRUE and FALSE. A failure from onFinishCheckout skips this
					// handler and is handled by the failure handler below.
					setSMFNotificationOutOfCriticalSection();
					if (Boolean.TRUE.equals(o)) {
						PDORef orderRef = m_orderCDO.getOrderReference();
						final N4SelfServiceRegisterRatingController currentController = new N4SelfServiceRegisterRatingController(m_data, orderRef);
						getUIStack().replaceTo(identifier, currentController);
					}
					return null;
				}), new N4UIControllerPromiseFailureHandler<>(this, e -> {
					setSMFNotificationOutOfCriticalSection();
					getUIStack().replaceTo(identifier, new N4SelfServiceRegisterAssembleErrorController(m_data));
					return null;
				}));
	}

	@Override
	protected String getTitleString() {
		return (I18N.translate("n4.applications.enforePOS.register.selfservice.paymentSuccessController.title"));
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tabToActivate) {
		final ContentViewContent content = super.getContent(uiCapabilities, tabToActivate);
		// The checkout is finished from here, 100 ms after the content is built, on the UI thread.
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100L, () -> finishPayment());
		return content;
	}

	@Override
	protected String getImageURI() {
		return ("res://cliparts/n4applications/enforePOS/Payment/PaymentSuccessful.png");
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing to prepare. The work starts from getContent.
		return Promise.when(null);
	}
}
