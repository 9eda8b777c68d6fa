package n4.applications.enforePOS.action.inventory;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.inventory.controller.transfers.N4InventoryTransfersCollectionViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * Workflow action for inventory transfers. It opens the transfers collection view.
 */
public class N4TransfersAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.transfers";

	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;

	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_transfers",
																									"inventorytransfers",
																									RESOURCE_PREFIX,
																									N4TransfersAction.class,
																									false);
	/**
	 * Default Constructor
	 */
	public N4TransfersAction() {}

	// Implemented Methods

	/*
	 * Asked for the title of this action.
	 */
	@Override
	public String getTitle( ) {
		// The title comes from the workflow declaration, so it stays in step with the workflow
		// item's title.
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController( ) {
		// A new transfers collection controller is built on every call, so no state carries over
		// between invocations.
		return new N4InventoryTransfersCollectionViewController( );
	}

	@Override
	public String getOperationDescription( ) {
		// This action gives no operation description and returns null.
		return null;
	}
}
