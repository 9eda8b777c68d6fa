/*
 * Lists the identifiers a Singleton can return from getSingletonID, one constant per singleton
 * kind, usable wherever an N4EnumObject is expected.
 */
package com.n4.framework.model;

import com.n4.framework.lang.N4EnumObject;

public enum SingletonID implements N4EnumObject {
	ROUTING_TABLE,
	ORGANIZATION_FILE, 
	ORGANIZATION_PROFILE, 
	USER_FILE, 
	NODE_JS, 
	ACCOUNT_MAPPING, 
	DELAYED_TRIGGER,
	SALES_TAX_DATA,
	ORDER_SINGLETON,
	TICKET_SINGLETON,
	EXPENSE_SINGLETON,
	INCOME_SINGLETON,
	RESOURCE_SINGLETON,
	POS_SETTINGS,
	CONTACT_SINGLETON,
	CUSTOM_MENU_SHORTCUTS,
	DEBTORACCOUNT_MAPPING
}
