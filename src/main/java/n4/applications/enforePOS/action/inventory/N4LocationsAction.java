package n4.applications.enforePOS.action.inventory;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.inventory.controller.locations.N4InventoryLocationsSplitViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * Workflow action for inventory locations. It opens a split view controller.
 */
public class N4LocationsAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.locations";

	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;
	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_locations",
																									"inventorylocations",
																									RESOURCE_PREFIX,
																									N4LocationsAction.class,
																									false);

	/**
	 * Default constructor
	 */
	public N4LocationsAction() {}

	/*
	 * Asked for the title of this action.
	 */
	@Override
	public String getTitle( ) {
		// The title is read from the workflow declaration, so it stays in step with the workflow
		// item's title.
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController( ) {
		// A new split view controller is built on every call. No instance is kept.
		return new N4InventoryLocationsSplitViewController();
	}

	@Override
	public String getOperationDescription( ) {
		// This action gives no operation description and returns null.
		return null;
	}
}
