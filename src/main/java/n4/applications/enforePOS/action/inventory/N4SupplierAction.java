package n4.applications.enforePOS.action.inventory;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.inventory.controller.supplier.N4SupplierViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * Workflow action for inventory suppliers. It opens the supplier view.
 */
public class N4SupplierAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.supplier";

	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;
	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_supplier",
																									"inventorysupplier",
																									RESOURCE_PREFIX,
																									N4SupplierAction.class,
																									false);
	/**
	 * Default constructor
	 */
	public N4SupplierAction() {}

	/*
	 * Asked for the title of this action.
	 */
	@Override
	public String getTitle( ) {
		// The title is read from the workflow declaration, so the action and the workflow item
		// show the same title.
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController( ) {
		// A new supplier view controller is built on every call. No instance is kept.
		return new N4SupplierViewController( );
	}

	@Override
	public String getOperationDescription( ) {
		// This action gives no operation description and returns null.
		return null;
	}
}
