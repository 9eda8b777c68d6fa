/*
 * Error page reached after the self-service payment fails or is canceled. The abort button pops
 * this controller off the UI stack, while the retry button builds a fresh payment controller, runs
 * its preSetup with the triggering action and only swaps it in once that promise succeeds. An idle
 * handler set up in the constructor trashes the order and pops this page when the kiosk sits idle.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Error controller
 * 
 * Shown when the payment in {@link N4SelfServiceRegisterPaymentController} failed or was canceled. Offers going
 * back to the basket or retrying the payment.
 * 
 */
public class N4SelfServiceRegisterPaymentErrorController extends N4AbstractSelfServicePageContentController {
	private static final long serialVersionUID = -419110369526291802L;

	/**
	 * Register data.
	 */
	private N4RegisterData m_data;

	/**
	 * Create
	 * 
	 * @param data {@link N4RegisterData}
	 */
	N4SelfServiceRegisterPaymentErrorController(final N4RegisterData data) {
		m_data = data;

		// On idle the order is trashed through the main order view controller before popping; the
		// cast assumes that controller is the self-service order view controller.
		m_idleScreenHandler = new N4SelfServiceIdleHandler();
		m_idleScreenHandler.setIdleRunHandler(screenHandler -> {
			final N4SelfServiceRegisterOrderViewController controller
					= (N4SelfServiceRegisterOrderViewController)m_data.mainOrderViewController;
			controller.idleTrashOrder();
			popController();
		}, true);
	}

	/**
	 * Back to basket
	 */
	private void backToBasket() {
		popController();
	}

	/**
	 * Start payment again.
	 */
	private void retryPaymentStep() {
		// The action is captured here so the promise success handler and preSetup both use the
		// button that started the retry.
		final ActionBase action = getAction();
		final N4SelfServiceRegisterPaymentController controller = new N4SelfServiceRegisterPaymentController(m_data);
		// preSetup prepares the payment flow and checks the payment terminal; the new controller
		// is only shown if both succeed.
		asyncUI.execute(() -> controller.preSetup(action), null)
				.then(new N4UIActionPromiseSuccessHandler<>(action, v -> {
					// If preSetup fails, no replacement happens and this error page stays on
					// screen.
					getUIStack().replaceTo(identifier, controller);
					return v;
				}), Promise.emptyFailureHandler());
	}

	@Override
	protected String getTitleString() {
		return (I18N.translate("n4.applications.enforePOS.register.selfservice.paymentErrorController.title"));
	}

	@Override
	protected String getSubTitleString() {
		return (I18N.translate("n4.applications.enforePOS.register.selfservice.paymentErrorController.subTitle"));
	}

	@Override
	protected ActionSection getActionSection() {
		TextButtonAction stepAction = new TextButtonAction();
		stepAction.label = I18N.translate("n4.applications.enforePOS.register.selfservice.paymentErrorController.abortAction.label");
		stepAction.onTriggered.add(base -> backToBasket());

		TextButtonAction retryAction = new TextButtonAction();
		retryAction.label = I18N.translate("n4.applications.enforePOS.register.selfservice.paymentErrorController.retryAction.label");
		retryAction.type = ActionType.PRIMARY;
		retryAction.onTriggered.add(base -> retryPaymentStep());

		ActionSection section = new ActionSection();
		section.actionSize = ItemSize3.S;
		// Array order sets the on-screen order: abort first, then the primary retry button.
		section.actions = new TextButtonAction[]{stepAction, retryAction};
		return section;
	}

	@Override
	protected String getImageURI() {
		return ("res://cliparts/n4applications/enforePOS/Payment/PaymentUnsuccessful.png");
	}
}
