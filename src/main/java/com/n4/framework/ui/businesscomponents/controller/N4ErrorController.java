/*
 * Shows a single error message as a full page. The constructor fixes a translated title and falls
 * back to a translated default text when the given message is empty. getContent turns the message
 * into a page through the static createErrorContent, which other code can also call to build the
 * same page without this controller.
 */
package com.n4.framework.ui.businesscomponents.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * Controller that displays an error message.
 *
 */
public class N4ErrorController extends ContentViewController {

	private static final long serialVersionUID = -3765797040807649392L;

	private String m_errorMessage;

	public N4ErrorController(String errorMessage) {
		title = I18N.translate("n4.ui.generic.error.controller.title");
		m_errorMessage = errorMessage;

		if (StringHelper.isEmpty(m_errorMessage)) {
			m_errorMessage = I18N.translate("n4.ui.generic.asyncui.default.errormessage");
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		// No data has to load, so setup completes at once.
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {
		return createErrorContent(m_errorMessage, getAction(), true);
	}

	/**
	 * Builds a page holding one message section with one large red message, with the problem image
	 * placed above the text.
	 */
	public static final PageContent createErrorContent(String errorMessage, ActionBase action, boolean addDefaultAction) {
		final Message message = new Message();
		message.layout = MessageLayout.IMAGE_ABOVE;
		message.size = ItemSize5.XL;
		message.statusLevel = StatusLevel.RED;
		message.message = new StructuredText(errorMessage);
		message.imageIdentifier = "res://cliparts/n4ui/Problem.png";

		
		final MessageSection messageSection = new MessageSection();

		messageSection.messages = new Message[] { message };

		final PageContent pageContent = new PageContent();
		// Centering places the lone message in the middle of the page rather than at its top.
		pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
		pageContent.addElement(messageSection);

		return pageContent;
	}
}
