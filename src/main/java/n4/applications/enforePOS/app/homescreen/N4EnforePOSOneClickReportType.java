/*
 * Lists the one-click report kinds. N4EnforePOSOneClickReportAction hands one of these to the
 * controller it creates.
 */
package n4.applications.enforePOS.app.homescreen;

public enum N4EnforePOSOneClickReportType {
    TOTAL_REVENUE,
    TOP_SALES_CATEGORIES,
    TOP_STAFF,
    TOP_ITEMS,
    FLOP_ITEMS,
    REVENUE_BY_TIME_OF_DAY,
    REVENUE_BY_WEEKDAY,
    ORDER_AVERAGE,
    INHOUSE_VS_TAKE_AWAY,
    REVENUE_BY_SALES_CHANNEL,
    REFUNDS,
    ESCROW,
    GRANTED_DISCOUNTS,
    MOST_RETURNED,
    REVENUE_BY_TAX_RATE,
    TOP_PROMOTIONS,
    TOP_PAYMENT_METHODS,
    TOP_OPTIONS,
    TIP,
    PAYMENT_METHODS,
    INVOICES,
    SALES_VOUCHERS,
    AVERAGE_REVENUE_PER_GUEST;
}
