/*
 * Menu action that opens the inventory transfers collection screen for the deliveries transfer
 * workflow. Its title comes from a static workflow declaration keyed by the action's resource
 * prefix, and it reports no operation description.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.inventory.controller.transfers.N4InventoryTransfersCollectionViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4TransferOrdersAction extends N4EnforePOSAction
{
	public static final String RESOURCE_ACTION_NAME = "deliveries.transfer";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	/**
	 * Holds the workflow id, short name, resource prefix and action class. getTitle reads the
	 * declaration's title from here.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration(
			"workflow_deliveries_transferOrders", "transferorders", RESOURCE_PREFIX, N4TransferOrdersAction.class);

	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	/**
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#createDefaultController()
	 */
	@Override
	public UIController createDefaultController()
	{
		// Each call makes a fresh transfers controller.
		return new N4InventoryTransfersCollectionViewController();
	}
	
	@Override
	public String getOperationDescription()
	{
		return null;
	}
}
