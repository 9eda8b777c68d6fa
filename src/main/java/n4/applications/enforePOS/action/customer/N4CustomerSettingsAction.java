/*
 * Declares the customer settings workflow and opens the customer settings view controller. Unlike
 * the other customer actions shown, it overrides no setup, and its declaration uses the
 * four-argument constructor without the trailing flag.
 */
package n4.applications.enforePOS.action.customer;

import com.n4.framework.ui.customerprofile.N4CustomerSettingsViewController;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4CustomerSettingsAction extends N4EnforePOSAction
{
	/**
	 * Evaluates to "n4.applications.enforePOS.actions.customer.settings" through the inlined name
	 * constant.
	 */
	public static final String RESOURCE_PREFIX = N4EnforePOSAction.RESOURCE_PREFIX + N4CustomerSettingsAction.RESOURCE_ACTION_NAME;
	public static final String RESOURCE_ACTION_NAME = "customer.settings";
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_customer_settings", "settings", RESOURCE_PREFIX, N4CustomerSettingsAction.class);
	
	public N4CustomerSettingsAction()
	{
		
	}
	
	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}

	@Override
	public UIController createDefaultController()
	{
		// A new settings controller is created on each call.
		return new N4CustomerSettingsViewController();
	}
}
