/*
 * Defines string constants that name permission functions a user's rights can grant. Every value
 * starts with functions_, then an area segment (sales, customer, inventory or service), then one
 * or more parts joined by underscores. The constant names follow the area and action, but they do
 * not always match the string word for word, so the string value is what counts. Java inlines
 * static final String constants into the classes that use them, so changing a value means
 * recompiling every class that references it. The interface holds only data and computes nothing.
 */
package n4.applications.enforePOS.app;

/**
 * Standard user right function IDs for ENFORE POS. All permission names of ENFORE POS that can be used by right permissions resides here.
 * <p>
 * The prefix {@code functions} signalizes an action based function right (e.g. the action of a draw).
 * <p>
 * A valid function ID should consequence the following structure:
 * <p>
 * {@code [prefix]_[identifier1]_[identifier2]}
 * <p>
 * The prefix of every function right ID is {@code functions}.
 * <p>
 * If an ID contains another id as name/identifier, this id will be put, after "_", directly after the prefix "functions".
 * <p>
 * The second identifier is an optional postfix after an other "_".
 */
public interface N4EnforePOSUserRightFunctionIDs {
	/**
	 * A standalone sales right with a single camelCase part after functions_sales_, with no
	 * further identifier.
	 */
	public static final String SALES_FUNCTIONS_VIEW_PRODUCT_DETAILS = "functions_sales_viewProductDetails";

	/**
	 * These five sales report rights share the prefix functions_sales_salesReports_ and differ
	 * only in the last segment: total, byStaffMember, bySalesItem, bySalesCategory or
	 * bySalesChannel.
	 */
	public static final String SALES_FUNCTIONS_SALES_REPORTS_TOTAL = "functions_sales_salesReports_total";
	public static final String SALES_FUNCTIONS_SALES_REPORTS_BY_STAFF_MEMBER = "functions_sales_salesReports_byStaffMember";
	public static final String SALES_FUNCTIONS_SALES_REPORTS_BY_SALES_ITEM = "functions_sales_salesReports_bySalesItem";
	public static final String SALES_FUNCTIONS_SALES_REPORTS_BY_SALES_CATEGORY = "functions_sales_salesReports_bySalesCategory";
	public static final String SALES_FUNCTIONS_SALES_REPORTS_BY_SALES_CHANNEL = "functions_sales_salesReports_bySalesChannel";

	/**
	 * This value uses the segment register_history, not the registerReports_ segment shared by the
	 * constants below it. A check built on the functions_sales_registerReports_ prefix would
	 * therefore not include this right.
	 */
	public static final String SALES_FUNCTIONS_REGISTER_SALES_HISTORY = "functions_sales_register_history";
	/**
	 * Management, organisation and fiscalmemory each form the last part directly under
	 * functions_sales_registerReports_, giving four segments in total.
	 */
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_MANAGEMENT = "functions_sales_registerReports_management";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_ORGANISATION = "functions_sales_registerReports_organisation";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_FISCALMEMORY = "functions_sales_registerReports_fiscalmemory";
	/**
	 * Location reports add a further level. After functions_sales_registerReports_location_ come
	 * report_current, report_history, cashVaults, cashLedger_current or cashLedger_history. A
	 * value such as the cashLedger_current one therefore splits into six underscore-separated
	 * segments.
	 */
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_LOCATION_REPORT_CURRENT = "functions_sales_registerReports_location_report_current";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_LOCATION_REPORT_HISTORY = "functions_sales_registerReports_location_report_history";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_LOCATION_CASH_VAULTS = "functions_sales_registerReports_location_cashVaults";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_LOCATION_CASH_LEDGER_CURRENT = "functions_sales_registerReports_location_cashLedger_current";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_LOCATION_CASH_LEDGER_HISTORY = "functions_sales_registerReports_location_cashLedger_history";
	/**
	 * Device and staff member reports come in current and history pairs, using the same final
	 * segments as the location report and cash ledger entries above.
	 */
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_DEVICE_CURRENT = "functions_sales_registerReports_device_current";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_DEVICE_HISTORY = "functions_sales_registerReports_device_history";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_STAFF_MEMBER_CURRENT = "functions_sales_registerReports_staffMember_current";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_STAFF_MEMBER_HISTORY = "functions_sales_registerReports_staffMember_history";
	/**
	 * The complete_ group names its targets drawer, location and staff_member. The last is written
	 * with underscores, unlike the camelCase staffMember in the current and history entries, so
	 * the two spellings are different strings.
	 */
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_COMPLETE_DRAWER = "functions_sales_registerReports_complete_drawer";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_COMPLETE_LOCATION = "functions_sales_registerReports_complete_location";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_COMPLETE_STAFF_MEMBER = "functions_sales_registerReports_complete_staff_member";
	/**
	 * The start_ group covers only drawer and location, with no staff member variant.
	 */
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_START_DRAWER = "functions_sales_registerReports_start_drawer";
	public static final String SALES_FUNCTIONS_REGISTER_REPORTS_START_LOCATION = "functions_sales_registerReports_start_location";

	/**
	 * Payment and booking rights each add one camelCase part after functions_sales_, like the
	 * product details right at the top.
	 */
	public static final String SALES_FUNCTIONS_USERDEFINED_PRICE_DISCOUNT = "functions_sales_userDefinedPriceDiscount";
	public static final String SALES_FUNCTIONS_ACCOUNT_PAYMENT = "functions_sales_accountPayment";
	public static final String SALES_FUNCTIONS_MANUAL_CARD_PAYMENT = "functions_sales_manualCardPayment";
	public static final String SALES_FUNCTIONS_UNPAID_INVOICE_PAYMENT = "functions_sales_unpaidInvoicePayment";
	public static final String SALES_FUNCTIONS_NEGATIVE_BOOKING = "functions_sales_negativeBooking";
	public static final String SALES_FUNCTIONS_ASSIGNMENTS = "functions_sales_assignments";
	public static final String SALES_FUNCTIONS_PAY_LATER = "functions_sales_payLater";

	/**
	 * These rights also use one camelCase part after functions_sales_. The sales channel one
	 * writes SalesChannel in camelCase, while the constant name writes SALESCHANNEL as a single
	 * word.
	 */
	public static final String SALES_FUNCTIONS_CHANGE_INVOICE_PAYMENTS = "functions_sales_changeInvoicePayments";
	public static final String SALES_FUNCTIONS_VOID_PAYMENT = "functions_sales_voidPayment";
	public static final String SALES_FUNCTIONS_CHANGE_SALESCHANNEL_PRICE = "functions_sales_changeSalesChannelPrice";
	public static final String SALES_FUNCTIONS_ACCEPT_EXPIRED_SALES_VOUCHERS = "functions_sales_acceptExpiredSalesVouchers";

	/**
	 * Cash movement rights follow functions_sales_cash_ with a kind (transaction, drawing or
	 * deposit) and then a target. The bank_account target adds one more underscore, so its value
	 * has six segments instead of five.
	 */
	public static final String SALES_FUNCTIONS_CASH_TRANSACTION_STAFF = "functions_sales_cash_transaction_staff";
	public static final String SALES_FUNCTIONS_CASH_TRANSACTION_DEVICE = "functions_sales_cash_transaction_device";
	public static final String SALES_FUNCTIONS_CASH_DRAWING_STAFF = "functions_sales_cash_drawing_staff";
	public static final String SALES_FUNCTIONS_CASH_DEPOSIT_STAFF = "functions_sales_cash_deposit_staff";
	public static final String SALES_FUNCTIONS_CASH_DRAWING_EXPENSE = "functions_sales_cash_drawing_expense";
	public static final String SALES_FUNCTIONS_CASH_DRAWING_LATE = "functions_sales_cash_drawing_late";
	public static final String SALES_FUNCTIONS_CASH_DRAWING_VAULT = "functions_sales_cash_drawing_vault";
	public static final String SALES_FUNCTIONS_CASH_DEPOSIT_VAULT = "functions_sales_cash_deposit_vault";
	public static final String SALES_FUNCTIONS_CASH_DRAWING_BANK_ACCOUNT = "functions_sales_cash_drawing_bank_account";
	public static final String SALES_FUNCTIONS_CASH_DEPOSIT_BANK_ACCOUNT = "functions_sales_cash_deposit_bank_account";

	/**
	 * Customer Account Permissions
	 */
	public static final String CUSTOMER_FUNCTIONS_CHANGE_CREDITLIMIT = "functions_customer_changeCreditLimit";
	/**
	 * The customer account rights use a single camelCase part after functions_customer_.
	 */
	public static final String CUSTOMER_FUNCTIONS_LOCK_ACCOUNT_CREDIT = "functions_customer_lockAccountCredit";
	public static final String CUSTOMER_FUNCTIONS_CHARGE_ACCOUNT = "functions_customer_chargeAccount";
	public static final String CUSTOMER_FUNCTIONS_PAYOUT_ACCOUNT = "functions_customer_payoutAccount";

	/**
	 * Inventory Permissions
	 */
	public static final String INVENTORY_FUNCTIONS_MANAGE_INVENTORY = "functions_inventory_manageInventory";

	/**
	 * Service Permissions
	 */
	public static final String SERVICE_FUNCTIONS_VIEW_ACTIVERESERVATIONS_OCCUPANCY = "functions_service_activeReservations_occupancy";
	/**
	 * Service reservation rights use two prefixes, functions_service_activeReservations_ and
	 * functions_service_reservationManager_, each followed by occupancy or reservations. The word
	 * VIEW in the constant names has no counterpart in these strings.
	 */
	public static final String SERVICE_FUNCTIONS_VIEW_ACTIVERESERVATIONS_RESERVATIONS = "functions_service_activeReservations_reservations";
	public static final String SERVICE_FUNCTIONS_VIEW_RESERVATIONMANAGER_OCCUPANCY = "functions_service_reservationManager_occupancy";
	public static final String SERVICE_FUNCTIONS_VIEW_RESERVATIONMANAGER_RESERVATIONS = "functions_service_reservationManager_reservations";
	/**
	 * The force checkout right sits under functions_service_reservations_, a segment distinct from
	 * activeReservations and reservationManager, and ends its value in the underscore-split
	 * force_checkout.
	 */
	public static final String SERVICE_FUNCTIONS_VIEW_RESERVATION_FORCE_CHECKOUT = "functions_service_reservations_force_checkout";
}
