/*
 * Declares the outgoing-deliveries workflow and the action that opens it, returning the
 * declaration's title and a new outgoing-deliveries list controller as its default view.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4OutgoingDeliveriesAction extends N4EnforePOSAction {
	public static final String RESOURCE_ACTION_NAME = "deliveries.outgoing";

	/**
	 * Resolves to n4.applications.enforePOS.actions.deliveries.outgoing and is passed to the
	 * workflow declaration below.
	 */
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;

	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(	"workflow_deliveries_outgoingDeliveries",
	                                                                                               "outgoingdeliveries",
	                                                                                               RESOURCE_PREFIX,
	                                                                                               N4OutgoingDeliveriesAction.class);

	@Override
	public String getTitle() {
	    
	    return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController() {
	    
	    return new N4OutgoingDeliveriesViewController();
	}

	@Override
	public String getOperationDescription() {
	    
	    // This action gives no operation description.
	    return null;
	}

}
