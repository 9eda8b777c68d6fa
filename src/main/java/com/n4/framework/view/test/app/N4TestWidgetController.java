/*
 * Shows one section per test widget. The constructor creates a single N4TestWidgetHelper, and each
 * getContent call asks it for widgets and wraps each one in its own WidgetSection, in list order,
 * inside a new DetailContent. The view shows no appling.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;

import java.util.ArrayList;

public class N4TestWidgetController extends ContentViewController
{
	public N4TestWidgetController()
	{
		title = "Widget";
		
		m_widgetHelper = new N4TestWidgetHelper();
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		DetailContent detailContent = new DetailContent();

		// The helper is asked for the widget list on every getContent call; nothing here keeps the
		// list between calls.
		ArrayList<WidgetBase> widgets = m_widgetHelper.createTestWidgets();

		for (int i = 0; i < widgets.size(); ++ i)
		{
			WidgetSection section = new WidgetSection();
			section.widget = widgets.get(i);

			 detailContent.addSection(section);
		}

		return detailContent;
	}
	
	@Override
	public ApplingController getApplingController()
	{
		// A null appling controller, together with shouldShowAppling returning false.
		return null;
	}
	
	@Override
	public boolean shouldShowAppling()
	{
		return false;
	}

	private N4TestWidgetHelper m_widgetHelper;

	private static final long serialVersionUID = 273236696711316568L;
}
