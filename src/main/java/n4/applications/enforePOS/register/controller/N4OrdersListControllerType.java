/*
 * Lists the kinds of order list: sales and purchase offers, orders, returns and claims plus
 * reservations, each split by state such as draft, planned, active or history, and each with a
 * translated label.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.util.I18N;

public enum N4OrdersListControllerType {

	PlannedSalesOffers,
	ActiveSalesOffers,
	ExpiredSalesOffers,
	AcceptedSalesOffers,
	SalesOfferHistory,

	PlannedSalesOrders,
	ActiveSalesOrders,
	HistorySalesOrders,

	PlannedSalesReturns,
	ActiveSalesReturns,
	ClosedSalesReturns,

	DraftSalesOrders,
	DraftSalesReturns,
	DraftSalesOffers,

	DraftPurchaseOrders,
	DraftPurchaseClaims,
	DraftPurchaseOffers,

	PlannedPurchaseOffers,
	ActivePurchaseOffers,
	ExpiredPurchaseOffers,
	AcceptedPurchaseOffers,
	PurchaseOfferHistory,

	PlannedPurchaseOrders,
	ActivePurchaseOrders,
	HistoryPurchaseOrders,

	PlannedPurchaseClaims,
	ActivePurchaseClaims,
	ClosedPurchaseClaims,

	UnconfirmedReservations,
	ConfirmedReservations,
	ActiveReservations,
	HistoryReservations,
	;

	/**
	 * Appends the constant name to the key prefix and lowercases its first letter, so
	 * ActiveSalesOrders becomes the key ending in orderlisttype.activeSalesOrders. It then
	 * translates that key.
	 */
	public String getLocalizedString() {
		StringBuilder builder = new StringBuilder(128);
		builder.append("n4.applications.enforePOS.register.controller.orders.orderlisttype.");
		int length = builder.length();
		builder.append(name());
		builder.setCharAt(length, Character.toLowerCase(builder.charAt(length)));
		return I18N.translate(builder.toString());
	}
}
