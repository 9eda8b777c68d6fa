/*
 * Stages of a payment, passed to showPaymentInfo and stored in the display's payment data.
 */
package n4.applications.enforePOS.customerdisplay.controller;

public enum CustomerDisplayPaymentMode {
	INTRO,
	PAYMENT,
	RECEIPT,
}
