package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

/**
 * Pushes the supplier catalog view onto the top navigation layer. The action's result comes only
 * from doResolve, which the catalog view calls once a product and quantity are returned in the
 * RETURN_ITEM_AND_QUANTITY intent.
 */
public class N4SupplierCatalogBrowseAction extends Action {
	public static final String ACTION_IDENTIFIER = "n4.applications.enforePOS.purchasing.marketplace.catalog.browse.action";
	private final N4SupplierCatalogBrowseIntent m_intent;
	private final PDORef<? extends ContactBase> m_supplierRef;
	
	/**
	 * Do the setup of an action for browsing the catalog of a supplier. The behaviour differs depending on the intent.
	 * 
	 * @param intent The intent of this action. Used to adapt the behaviour on completion.
	 * @param supplierRef Reference to the supplier whose catalog is shown.
	 */
	public N4SupplierCatalogBrowseAction(N4SupplierCatalogBrowseIntent intent, PDORef<? extends ContactBase> supplierRef) {
		m_intent = intent;
		m_supplierRef = supplierRef;
	}
	
	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getIdentifier() {
		return ACTION_IDENTIFIER;
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		
		// The view gets the same intent and supplier, so the detail popups it opens adapt to the
		// intent.
		N4SupplierCatalogCollectionViewController controller = new N4SupplierCatalogCollectionViewController(m_intent, m_supplierRef);
		getNavigation().getTopLayer().push(controller);
		return Promise.success(this);
	}

	@Override
	public Promise<Void, ?> dispose() {
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend() {
		
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult result) {
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		// No state is saved, and restore returns this unchanged.
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {
		return Promise.when(this);
	}
	
	/**
	 * Resolves this action with the given {@link ProductAndQuantity}.
	 * @param value the selected product and its quantity
	 */
	void doResolve(ProductAndQuantity value){
		// Package-private, because only the catalog view resolves this action.
		resolveOk(value);
	}

}
