/*
 * Shared base giving Enfore actions their common resource root.
 */
package n4.applications.enfore.action;

import n4.applications.shared.action.N4Action;

public abstract class N4EnforeAction extends N4Action {

	public static final String RESOURCE_PREFIX = "n4.applications.Enfore.actions.";
	
}
