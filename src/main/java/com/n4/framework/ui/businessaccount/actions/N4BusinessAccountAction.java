/*
 * Base of the business account actions; holds the resource key prefix.
 */
package com.n4.framework.ui.businessaccount.actions;

import n4.applications.shared.action.N4Action;

public abstract class N4BusinessAccountAction extends N4Action
{

  public static final String RESOURCE_PREFIX = "n4.applications.businessAccount.";

}
