/*
 * Turns report data into sections on a detail screen. Each addReportData call wraps the entries in
 * a summary component, puts that component in a titled single-component widget, wraps the widget
 * in a widget section and adds the section to the content given to the constructor.
 */
package n4.applications.enforePOS.register.controller.reports.helpers;

import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.StaticSummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;

public final class DetailContentReportDataHandler implements ReportDataHandler {
	
	/**
	 * Content supplied by the caller. Each addReportData call adds exactly one section to it.
	 */
	private final LightDetailContent m_content;
	
	public DetailContentReportDataHandler(LightDetailContent content) {
		
		m_content = content;
		
	}

	/* (non-Javadoc)
	 * @see n4.applications.enforePOS.register.controller.reports.helpers.ReportDataHandler#addReportData(java.lang.String, com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry[])
	 */
	@Override
	public void addReportData(String title, SummaryComponentEntry[] entries) {

		// /////////////////////////
		// Create Component
		// /////////////////////////
		SummaryComponent entryComponent = new SummaryComponent();
		// The static delegate serves the given entries array as the component's rows.
		entryComponent.delegate = new StaticSummaryComponentDelegate(entries);

		// /////////////////////////
		// Create Widget
		// /////////////////////////
		SingleComponentWidget widget = new SingleComponentWidget();
		// The title belongs to the widget, not the section, so it heads this one block of entries.
		widget.title = title;
		
		widget.component = entryComponent;

		// /////////////////////////
		// Create Section
		// /////////////////////////
		WidgetSection section = new WidgetSection();
		// The nesting is component in widget in widget section, because the content accepts
		// sections.
		section.widget = widget;
		
		// ////////////////////////////
		// Add Section to Content
		// ////////////////////////////
		m_content.addSection(section);
		
	}
	
}
