/*
 * An action whose default controller opens a one-click report for the report type fixed at
 * construction. Its title and operation description are both null.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.shared.action.N4Action;

public class N4EnforePOSOneClickReportAction extends N4Action {

    public N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType reportType) {
        m_reportType = reportType;
    }

    @Override
    public String getOperationDescription() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public UIController createDefaultController() {
        // Each call creates a new controller for the same report type.
        return new N4EnforePOSOneClickReportController(m_reportType);
    }

    private final N4EnforePOSOneClickReportType m_reportType;
}
