/*
 * Shows a fixed HTML string as web content: the constructor keeps the HTML, setup wraps it in a
 * WebContent, and getContent returns that same instance on every call.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.web.WebContent;

public class N4TestWebContentController extends ContentViewController
{
	public N4TestWebContentController(String htmlData)
	{
		m_htmlData = htmlData;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		m_content = new WebContent();
		m_content.setContentHTML(m_htmlData);
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		// Returns null if called before setup, since m_content is only created there.
		return m_content;
	}

	private WebContent m_content;

	private String m_htmlData;
}
