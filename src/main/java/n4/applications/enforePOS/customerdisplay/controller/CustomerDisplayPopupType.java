/*
 * Kinds of popup the API controller opens on the customer display's main screen.
 */
package n4.applications.enforePOS.customerdisplay.controller;

public enum CustomerDisplayPopupType {

	OPTIONS,

	VARIANTS,

	FEATURES,

	QUANTITY_PRICE_DISCOUNT,

	PAYMENT,

	MESSAGE
}
