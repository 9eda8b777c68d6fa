package n4.applications.enforePOS.action.inventory;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.inventory.controller.list.N4InventoryListViewSwitcherController;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * Workflow action for the inventory list. Each call to createDefaultController builds a new list
 * view switcher.
 */
public class N4ListAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.list";

	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;

	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_list",
																									"inventorylist",
																									RESOURCE_PREFIX,
																									N4ListAction.class,
																									false);

	/**
	 * Default constructor
	 */
	public N4ListAction() {}

	/*
	 * Asked for the title of this action.
	 */
	@Override
	public String getTitle( ) {
		// The title comes from the shared workflow declaration, so the action and its workflow
		// item show the same title.
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController( ) {
		return new N4InventoryListViewSwitcherController();
	}

	@Override
	public String getOperationDescription( ) {
		// This action gives no operation description and returns null.
		return null;
	}
}
