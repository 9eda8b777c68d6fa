/*
 * Opens the active-deliveries view: the action holds the application and register data given to
 * its constructor and, on setup, pushes a kanban view controller built from both onto the top
 * navigation layer. Unlike the customer actions, setup does no asynchronous loading first.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ActiveDeliveriesAction extends N4EnforePOSAction
{	
	public final static String RESOURCE_ACTION_NAME = "deliveries.active";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = 
			new N4WorkflowDeclaration(	"workflow_deliveries_deliveries", "activedeliveries",  
										RESOURCE_PREFIX, N4ActiveDeliveriesAction.class, false);
	
	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	
	public N4ActiveDeliveriesAction(N4ApplicationData appData, N4RegisterData data)
	{
		m_appData = appData;
		m_data = data;
	}
	
	@Override
	public String getOperationDescription()
	{
		return null;
	}
	
	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public Promise<ActionBase, ?> setup()
	{
		// A fresh kanban controller is created on each setup call, receiving the same two objects
		// passed to the constructor.
		getNavigation().getTopLayer().push(new N4ActiveDeliveriesKanbanViewController(m_appData, m_data));

		// The promise is already resolved with this action, since the push above happens
		// synchronously.
		return Promise.when(this);
	}
}
