package n4.applications.enforePOS.inventory.controller.supplier.catalog;

/**
 * Defines the intent of an instance of {@link N4SupplierCatalogBrowseAction}.
 * 
 */
public enum N4SupplierCatalogBrowseIntent {
	/**
	 * In this intent, the view makes a quantity able to be entered when an entity has been selected.
	 */
	ADD_TO_PURCHASE_LIST,
	/**
	 * This intent displays details for an entity from the catalog and returns the selected entry, but exclusively, 
	 * when a quantity has been explicitly entered by the user and is confirmed.
	 */
	RETURN_ITEM_AND_QUANTITY;
}
