/*
 * Defines string constants that identify the application's workflows, grouped by area. Most values
 * read workflow_, then an area segment such as myAccount, businessAccount, sales, customer,
 * orderManagement, inventory, deliveries, service or settings, then a camelCase name. As with any
 * String compile-time constant, each literal is copied into referencing classes, so editing a
 * value requires rebuilding those classes. The values are all distinct, so a comparison on the
 * string identifies exactly one constant.
 */
package n4.applications.enforePOS.app;

/**
 * The complete list of workflows for ENFORE POS.
 */
public interface N4EnforePOSWorkflowIDs {
	/**
	 * The account actions of the current user share workflow_myAccount_ and differ only in the
	 * final camelCase part.
	 */
	public static final String WORKFLOW_MYACCOUNT_SWITCH_USER = "workflow_myAccount_switchUser";
	public static final String WORKFLOW_MYACCOUNT_LOCK_SCREEN = "workflow_myAccount_lockScreen";
	public static final String WORKFLOW_MYACCOUNT_USER_ACCOUNT = "workflow_myAccount_userAccount";
	public static final String WORKFLOW_MYACCOUNT_BUSINESS_ACCOUNT = "workflow_myAccount_businessAccount";
	public static final String WORKFLOW_MYACCOUNT_EXIT = "workflow_myAccount_exit";
	public static final String WORKFLOW_MYACCOUNT_LOGOUT = "workflow_myAccount_logout";
	
	/**
	 * The business account settings workflow appears on its own, separated from the other
	 * workflow_businessAccount_ entries below it.
	 */
	public static final String WORKFLOW_BUSINESS_ACCOUNT_SETTINGS = "workflow_businessAccount_settings";

	public static final String WORKFLOW_BUSINESS_ACCOUNT_ABOUT = "workflow_businessAccount_about";
	public static final String WORKFLOW_BUSINESS_ACCOUNT_OVERVIEW = "workflow_businessAccount_overview";
	public static final String WORKFLOW_BUSINESS_ACCOUNT_PUBLIC_PROFILE = "workflow_businessAccount_publicProfile";
	/**
	 * The stored value ends in istaff, so the ID must be taken from this constant and not retyped
	 * from the constant's name.
	 */
	public static final String WORKFLOW_BUSINESS_ACCOUNT_STAFF = "workflow_businessAccount_istaff";
	/**
	 * The constant name spells STAFFPLANING, while the value is staffplanning, all lowercase after
	 * the area segment.
	 */
	public static final String WORKFLOW_BUSINESS_ACCOUNT_STAFFPLANING = "workflow_businessAccount_staffplanning";
	public static final String WORKFLOW_BUSINESS_ACCOUNT_EXTERNAL_SERVICES = "workflow_businessAccount_externalServices";
	public static final String WORKFLOW_BUSINESS_ACCOUNT_DEVICES = "workflow_businessAccount_devices";
	
	/**
	 * The info workflow also sits under workflow_businessAccount_, placed just before the sales
	 * group.
	 */
	public static final String WORKFLOW_BUSINESS_ACCOUNT_INFO = "workflow_businessAccount_info";
	/**
	 * The value ends in the singular salesChannel, although the constant name uses the plural
	 * SALES_CHANNELS.
	 */
	public static final String WORKFLOW_SALES_SALES_CHANNELS = "workflow_sales_salesChannel";
	public static final String WORKFLOW_SALES_REGISTER = "workflow_sales_register";
	/**
	 * This value puts register directly after workflow_, with no sales segment. Matching on the
	 * workflow_sales_ prefix therefore would not catch it, unlike workflow_sales_register just
	 * above.
	 */
	public static final String WORKFLOW_SALES_REGISTER_REPORTS = "workflow_register_reports";
	public static final String WORKFLOW_SALES_SALES_ITEMS = "workflow_sales_salesItems";
	public static final String WORKFLOW_SALES_RAW_MATERIAL = "workflow_sales_rawMaterial";
	public static final String WORKFLOW_SALES_SALES_CATEGORIES = "workflow_sales_salesCategories";
	public static final String WORKFLOW_SALES_PROMOTIONS = "workflow_sales_promotions";
	public static final String WORKFLOW_SALES_INVOICING = "workflow_sales_invoicing";
	public static final String WORKFLOW_SALES_SALES_HISTORY = "workflow_sales_salesHistory";
	public static final String WORKFLOW_SALES_SALES_SETTINGS = "workflow_sales_salesSettings";
	public static final String WORKFLOW_SALES_REPORTS = "workflow_sales_reports";
	
	/**
	 * The customer workflows share workflow_customer_. They mix whole areas such as inbox and
	 * tickets with list filters such as important, returning, active and inactive.
	 */
	public static final String WORKFLOW_CUSTOMER_ALL_CUSTOMERS = "workflow_customer_allCustomers";
	public static final String WORKFLOW_CUSTOMER_INBOX = "workflow_customer_inbox";
	public static final String WORKFLOW_CUSTOMER_TICKETS = "workflow_customer_tickets";
	public static final String WORKFLOW_CUSTOMER_SETTINGS = "workflow_customer_settings";
	public static final String WORKFLOW_CUSTOMER_IMPORTANT = "workflow_customer_important";
	public static final String WORKFLOW_CUSTOMER_RETURNING = "workflow_customer_returning";
	public static final String WORKFLOW_CUSTOMER_ACTIVE = "workflow_customer_active";
	public static final String WORKFLOW_CUSTOMER_INACTIVE = "workflow_customer_inactive";
	public static final String WORKFLOW_CUSTOMER_PROMOTIONS = "workflow_customer_promotions";
	public static final String WORKFLOW_CUSTOMER_CUSTOM_LIST = "workflow_customer_customList";
	public static final String WORKFLOW_CUSTOMER_FOLLOWERS_AND_LIKERS = "workflow_customer_followersAndLikers";
	
	/**
	 * The order management workflows use the camelCase area segment orderManagement after the
	 * workflow_ prefix.
	 */
	public static final String WORKFLOW_ORDERMANAGEMENT_ORDER_ASSEMBLY = "workflow_orderManagement_orderAssembly";
	public static final String WORKFLOW_ORDERMANAGEMENT_ACTIVE_ORDERS = "workflow_orderManagement_activeOrders";
	public static final String WORKFLOW_ORDERMANAGEMENT_ORDER_HISTORY = "workflow_orderManagement_orderHistory";
	public static final String WORKFLOW_ORDERMANAGEMENT_REPORTS = "workflow_orderManagement_reports";
	public static final String WORKFLOW_ORDERMANAGEMENT_SETTINGS = "workflow_orderManagement_settings";
	
	/**
	 * Each inventory workflow adds one lowercase or camelCase part after workflow_inventory_.
	 */
	public static final String WORKFLOW_INVENTORY_LIST = "workflow_inventory_list";
	public static final String WORKFLOW_INVENTORY_RECONCILIATIONS = "workflow_inventory_reconciliations";
	public static final String WORKFLOW_INVENTORY_PURCHASING = "workflow_inventory_purchasing";
	public static final String WORKFLOW_INVENTORY_TRANSFERS = "workflow_inventory_transfers";
	public static final String WORKFLOW_INVENTORY_STOCK_TRADING = "workflow_inventory_stockTrading";
	public static final String WORKFLOW_INVENTORY_LOCATIONS = "workflow_inventory_locations";
	public static final String WORKFLOW_INVENTORY_SUPPLIER = "workflow_inventory_supplier";
	public static final String WORKFLOW_INVENTORY_REPORTS = "workflow_inventory_reports";
	public static final String WORKFLOW_INVENTORY_SETTINGS = "workflow_inventory_settings";
	
	public static final String WORKFLOW_DELIVERIES_DELIVERIES = "workflow_deliveries_deliveries";
	/**
	 * The value is spelled incommingDeliveries, so a hand-typed literal built from usual spelling
	 * would not equal it.
	 */
	public static final String WORKFLOW_DELIVERIES_INCOMMING_DELIVERIES = "workflow_deliveries_incommingDeliveries";
	public static final String WORKFLOW_DELIVERIES_OUTGOING_DELIVERIES = "workflow_deliveries_outgoingDeliveries";
	public static final String WORKFLOW_DELIVERIES_TRANSFER_ORDERS = "workflow_deliveries_transferOrders";	
	public static final String WORKFLOW_DELIVERIES_SETTINGS = "workflow_deliveries_settings";
	
	/**
	 * The service workflows share workflow_service_ and cover planning, reservations, assignments,
	 * resources, reports and settings.
	 */
	public static final String WORKFLOW_SERVICE_SHIFT_PLANNING = "workflow_service_shiftPlanning";
	public static final String WORKFLOW_SERVICE_ACTIVE_RESERVATION = "workflow_service_activeReservation";
	public static final String WORKFLOW_SERVICE_RESERVATION_MANAGER = "workflow_service_reservationManager";
	public static final String WORKFLOW_SERVICE_RESERVATION_HISTORY = "workflow_service_reservationHistory";
	public static final String WORKFLOW_SERVICE_ASSIGNMENTS = "workflow_service_assignments";
	public static final String WORKFLOW_SERVICE_SERVICES = "workflow_service_services";
	public static final String WORKFLOW_SERVICE_PEOPLE_AND_EQUIPMENT = "workflow_service_peopleAndEquipment";
	public static final String WORKFLOW_SERVICE_REPORTS = "workflow_service_reports";
	public static final String WORKFLOW_SERVICE_SETTINGS = "workflow_service_settings";
	
	
	/**
	 * The user rights workflow is the only entry under the settings area segment.
	 */
	public static final String WORKFLOW_SETTINGS_USER_RIGHTS = "workflow_settings_userRights";
	
}
