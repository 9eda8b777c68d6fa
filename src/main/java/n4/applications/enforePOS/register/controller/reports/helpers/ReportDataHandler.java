/*
 * The contract shared by the screen and print report handlers: one title and its summary entries
 * make up one report block.
 */
package n4.applications.enforePOS.register.controller.reports.helpers;

import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;

public interface ReportDataHandler {

	void addReportData(String title, SummaryComponentEntry[] entries);

}
