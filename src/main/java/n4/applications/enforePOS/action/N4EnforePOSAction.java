/*
 * Abstract base for the POS actions, holding the resource key prefix that each action appends its
 * own name to.
 */
package n4.applications.enforePOS.action;

import n4.applications.shared.action.N4Action;

public abstract class N4EnforePOSAction extends N4Action
{
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.";
}
