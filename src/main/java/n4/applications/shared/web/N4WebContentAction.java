/*
 * Opens a web page in its own content view. The address is parsed once, when the action is built,
 * so bad syntax fails at once and not when the view opens.
 */
package n4.applications.shared.web;

import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;

import java.net.URI;
import java.net.URISyntaxException;

import n4.applications.shared.action.N4Action;

public class N4WebContentAction extends N4Action {

	private final URI m_initialUrl;
	private final String m_initialTitle;

	/**
	 * Bad URI syntax becomes an IllegalArgumentException, with the parse error kept as its cause.
	 */
	public N4WebContentAction(String initialUrl, String initialTitle) {
		try {
			m_initialUrl = new URI(initialUrl);
		}
		catch (URISyntaxException e) {
			throw new IllegalArgumentException("Invalid initial URL provided", e);
		}
		m_initialTitle = initialTitle;
	}

	@Override
	public String getTitle() {
		return m_initialTitle;
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public ContentViewController createDefaultController() {
		return new N4WebContentController(m_initialUrl, m_initialTitle);
	}
}
