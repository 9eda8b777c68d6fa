/*
 * Opens the stock-taking reconciliations. With no reference it shows the collection; with a
 * StockTaking reference it opens that entry's details. The reference is fixed at construction and
 * read only by createDefaultController.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.inventory.controller.reconciliations.N4ReconciliationsCollectionViewController;
import n4.applications.enforePOS.inventory.controller.reconciliations.N4ReconciliationsDetailsViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4ReconciliationsAction extends N4EnforePOSAction {
	// Constants
	/**
	 * A dotted string identifying this action (and workflow item).
	 */
	public static final String							RESOURCE_ACTION_NAME				= "inventory.reconciliations";

	/**
	 * A dotted string used as a prefix in looking up resources.
	 */
	public static final String							RESOURCE_PREFIX						= "n4.applications.enforePOS.actions."
																									+ RESOURCE_ACTION_NAME;

	/** The workflow declaration of this action. */
	public static final N4WorkflowDeclaration			ACTION_WORKFLOW_DEFAULT				= new N4WorkflowDeclaration(
																									"workflow_inventory_reconciliations",
																									"inventoryreconciliations",
																									RESOURCE_PREFIX,
																									N4ReconciliationsAction.class,
																									false);

	/**
	 * Null when the action is built with the default constructor.
	 */
	private PDORef<StockTaking>							m_ref;

	/**
	 * Default constructor
	 */
	public N4ReconciliationsAction() {}

	/**
	 * Constructor
	 */
	public N4ReconciliationsAction( PDORef<StockTaking> ref ) {
		m_ref = ref;
	}

	/*
	 * Asked for the title of this action.
	 */
	@Override
	public String getTitle( ) {
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController( ) {
		// A null reference shows the collection view, whether it comes from the default
		// constructor or was passed in explicitly. Otherwise the details controller is given the
		// reference.
		if ( m_ref == null ) {
			return new N4ReconciliationsCollectionViewController( );
		}

		return new N4ReconciliationsDetailsViewController( m_ref );
	}

	@Override
	public String getOperationDescription( ) {
		return null;
	}
}
