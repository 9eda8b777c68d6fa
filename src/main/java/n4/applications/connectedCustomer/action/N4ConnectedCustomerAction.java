/*
 * Base class for the Connected Customer application's actions, deriving a shared prefix,
 * "n4.applications.ConnectedCustomer.actions.", from the application's own resource prefix.
 */
package n4.applications.connectedCustomer.action;

import n4.applications.connectedCustomer.app.N4ConnectedCustomerApplication;
import n4.applications.shared.action.N4Action;

public abstract class N4ConnectedCustomerAction extends N4Action {

	/**
	 * Application resource prefix for actions:
	 */
	public final static String RESOURCE_PREFIX = N4ConnectedCustomerApplication.RESOURCE_PREFIX + "actions.";

}
