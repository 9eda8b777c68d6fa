package n4.applications.enforePOS.action.inventory;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.inventory.controller.stocktaking.N4StockTakingCollectionViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

/**
 * Action showing the stock taking collection.
 */
public class N4StockTakingAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.stockTaking";
	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;
	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_stockTrading",
																									"inventorystocktaking",
																									RESOURCE_PREFIX,
																									N4StockTakingAction.class,
																									false);

	/**
	 * Default constructor
	 */
	public N4StockTakingAction() {}

	/*
	 * Asked for the title of this action.
	 */
	@Override
	public String getTitle( ) {
		// The title comes from the workflow declaration, so it matches the workflow item's title.
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController( ) {
		// A new collection view controller is created on every call, so no list state carries over
		// between invocations.
		return new N4StockTakingCollectionViewController( );
	}

	@Override
	public String getOperationDescription( ) {
		// This action gives no operation description and returns null.
		return null;
	}
}
