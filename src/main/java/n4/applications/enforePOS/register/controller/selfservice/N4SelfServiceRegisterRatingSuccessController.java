/*
 * Shows the thank-you page after a rating, with a fixed image, a title and one button for going
 * back to products. Both the button and the idle timer call popController, so leaving by hand or
 * by timeout behaves the same way.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;

public class N4SelfServiceRegisterRatingSuccessController extends N4AbstractSelfServicePageContentController {
	private static final long serialVersionUID = -1547903154087423146L;

	N4SelfServiceRegisterRatingSuccessController() {
		m_idleScreenHandler = new N4SelfServiceIdleHandler();
		m_idleScreenHandler.setIdleRunHandler(handler -> { backToProducts(); }, true);
	}

	private void backToProducts() {
		popController();
	}

	@Override
	protected String getTitleString() {
		return I18N.translate("n4.applications.enforePOS.register.selfservice.ratingSuccessController.title");
	}

	@Override
	protected ActionSection getActionSection() {
		TextButtonAction action = new TextButtonAction();
		// Reuses the products-button label key from the rating page, so both pages show the same
		// text.
		action.label = I18N.translate("n4.applications.enforePOS.register.selfservice.ratingController.productsAction");
		action.onTriggered.add(actionItem -> backToProducts());

		ActionSection result = new ActionSection();
		result.actions = new TextButtonAction[] { action };
		return result;
	}

	@Override
	protected String getImageURI() {
		return "res://cliparts/n4applications/enforePOS/Payment/ThankYou.png";
	}

}
