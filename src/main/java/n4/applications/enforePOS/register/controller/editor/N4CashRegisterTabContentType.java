/*
 * Lists the five kinds of content a new cash register tab can be created with.
 */
package n4.applications.enforePOS.register.controller.editor;

public enum N4CashRegisterTabContentType {

	MANUAL_GRID,
	DYNAMIC_CONTENT,
	MANUAL_CONTENT,
	PRODUCT_LIST,
	IMPORT

}
