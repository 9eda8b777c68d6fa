/*
 * Gathers report data into a printable widget-based document rather than a screen. Each
 * addReportData call converts the title and entries into a summary widget and pushes it onto the
 * document's widget list, so the widgets build up in call order. The document is created once per
 * handler. Callers read it through getDocumentData after all data has been added.
 */
package n4.applications.enforePOS.register.controller.reports.helpers;

import com.n4.framework.coreservices.printing.generic.WidgetBasedDocumentData;
import com.n4.framework.coreservices.printing.generic.widgets.SummaryWidgetData;
import com.n4.framework.coreservices.printing.generic.widgets.SummaryWidgetItemData;
import com.n4.framework.coreservices.printing.generic.widgets.SummaryWidgetItemStrength;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;

public final class DocumentDataReportDataHandler implements ReportDataHandler {
	
	/**
	 * Created in the constructor and never replaced, so every call adds to the same document that
	 * getDocumentData returns.
	 */
	private final WidgetBasedDocumentData m_documentData;
	
	public DocumentDataReportDataHandler() {
		
		m_documentData = new WidgetBasedDocumentData();
		
	}

	/* (non-Javadoc)
	 * @see n4.applications.enforePOS.register.controller.reports.helpers.ReportDataHandler#addReportData(java.lang.String, com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry[])
	 */
	@Override
	public void addReportData(String title, SummaryComponentEntry[] entries) {

		@SuppressWarnings("boxing")
		SummaryWidgetData widget = createSummaryWidgetData(title, entries);
		
		// The widget list is cast to DataList so the new widget can be pushed onto it.
		DataList allWidgets = (DataList) m_documentData.getWidgets();
		allWidgets.push(widget);
		
	}
	
	public WidgetBasedDocumentData getDocumentData() {
		
		return m_documentData;
		
	}
	
	private static SummaryWidgetData createSummaryWidgetData(String title, SummaryComponentEntry[] entries) {
		
		SummaryWidgetData data = new SummaryWidgetData();
		data.setTitle(title);
		
		// An empty array gives a widget with a title and no items. A null array throws
		// NullPointerException in this loop.
		for (SummaryComponentEntry entry : entries) {
			
			SummaryWidgetItemData item = new SummaryWidgetItemData();
			item.setLabel(entry.label);
			item.setValue(entry.value);
			// The UI strength is mapped to the print strength, because the two enums are different
			// types.
			item.setStrength(convertStrength(entry.strength));
			
			data.getItems().push(item);
			
		}
		
		return data;
		
	}
	
	/**
	 * Anything other than EMPHASISED or DEEMPHASISED becomes REGULAR, and that includes null. For
	 * example, a null strength falls through both checks and returns REGULAR.
	 */
	private static SummaryWidgetItemStrength convertStrength(com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength strength) {
		
		if (strength == SummaryEntryStrength.EMPHASISED) {
			
			return SummaryWidgetItemStrength.EMPHASISED;
			
		}
		else if (strength == SummaryEntryStrength.DEEMPHASISED) {
			
			return SummaryWidgetItemStrength.DEEMPHASISED;
			
		}
		else {
			
			return SummaryWidgetItemStrength.REGULAR;
			
		}
		
	}
	
}
