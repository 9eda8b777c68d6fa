/*
 * String identifiers for seven modules: sales, settings, service, customer, order management,
 * inventory and deliveries. The interface holds constants only and has no logic.
 */
package n4.applications.enforePOS.app;

public interface N4EnforePOSModuleIDs
{
	public static final String MODULE_SALES = "module_sales";
	public static final String MODULE_SETTINGS = "module_settings";
	public static final String MODULE_SERVICE = "module_service";
	public static final String MODULE_CUSTOMER = "module_customer";
	public static final String MODULE_ORDERMANAGEMENT = "module_orderManagement";
	public static final String MODULE_INVENTORY = "module_inventory";
	public static final String MODULE_DELIVERIES = "module_deliveries";
}
