/*
 * Declares a customer workflow entry that provides only a resource prefix and title, using the
 * four-argument declaration constructor and the "incomingdeliveries" identifier; everything else
 * comes from N4EnforePOSAction.
 */
package n4.applications.enforePOS.action.customer;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4TicketsAction extends N4EnforePOSAction
{
	public final static String RESOURCE_ACTION_NAME = "customer.tickets";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT =
			new N4WorkflowDeclaration(	"workflow_customer_tickets", "incomingdeliveries",
										RESOURCE_PREFIX, N4TicketsAction.class);
	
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
}
