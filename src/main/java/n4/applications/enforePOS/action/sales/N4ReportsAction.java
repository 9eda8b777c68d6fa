/*
 * Opens the sales report split view controller with the shared application and register data. The
 * title comes from the workflow declaration, and the operation description is null. Both data
 * objects are stored by the constructor and used only when the default controller is created, so
 * the same instances reach the report screens.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.reports.N4SalesReportSplitViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ReportsAction extends N4EnforePOSAction
{
	public static final String RESOURCE_ACTION_NAME = "sales.reports";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.sales.reports";

	/**
	 * getTitle() returns the title of this declaration.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_sales_reports",
		"reports", "n4.applications.enforePOS.actions.sales.reports", N4ReportsAction.class, false);

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	public N4ReportsAction(N4ApplicationData appData, N4RegisterData data)
	{
		m_appData = appData;
		m_data = data;
	}

	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController()
	{
		return new N4SalesReportSplitViewController(m_appData, m_data);
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}
}
