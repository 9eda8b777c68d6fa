/*
 * Opens the register reports screen as a split view controller built from the shared application
 * and register data. The title comes from the workflow declaration below, and the operation
 * description is null. The action keeps both data objects only to hand them to the controller when
 * the framework asks for its default controller.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.registerReports.N4RegisterReportsSplitViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4RegisterReportsAction extends N4EnforePOSAction
{
	public static final String RESOURCE_ACTION_NAME = "sales.registerReports";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.sales.registerReports";

	/**
	 * getTitle() returns the title of this declaration.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_register_reports",
		"registerreports", "n4.applications.enforePOS.actions.sales.registerReports", N4RegisterReportsAction.class, false);

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	public N4RegisterReportsAction(N4ApplicationData appData, N4RegisterData data)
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
		return new N4RegisterReportsSplitViewController(m_appData, m_data);
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}
}
