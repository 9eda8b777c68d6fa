package n4.applications.enforePOS.action.inventory;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * Workflow action for inventory reports. It has no createDefaultController override, so the
 * inherited one applies.
 */
public class N4ReportsAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.reports";

	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;

	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_reports",
																									"report",
																									RESOURCE_PREFIX,
																									N4ReportsAction.class,
																									false);

	/**
	 * Default constructor
	 */
	public N4ReportsAction() {}

	/*
	 * Asked for the title of this action.
	 */
	@Override
	public String getTitle( ) {
		// The title is taken from the workflow declaration for this action.
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public String getOperationDescription( ) {
		// This action gives no operation description and returns null.
		return null;
	}
}
