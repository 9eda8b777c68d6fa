/*
 * Registers a customer workflow that, on setup, ensures the customer/supplier category data is
 * present and then pushes a customer view controller onto the top navigation layer. Its title is
 * read from the static workflow declaration built with the resource prefix.
 */
package n4.applications.enforePOS.action.customer;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.N4CustomerViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.Collections;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4InactiveAction extends N4EnforePOSAction
{
	public final static String RESOURCE_ACTION_NAME = "customer.inactive";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT =
			new N4WorkflowDeclaration("workflow_customer_inactive", "inactivecustomer",
									  RESOURCE_PREFIX, N4InactiveAction.class, false);
	
	@Override
	public String getOperationDescription()
	{
		return null;
	}
	
	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	
	@Override
	public UIController createDefaultController()
	{
		// The controller class matches the sibling customer actions; only this integer argument
		// sets this action apart.
		return new N4CustomerViewController(5);
	}
	
	@Override
	public Promise<ActionBase, ?> setup()
	{
		// Nothing is pushed until ensureCategories succeeds; a failure goes to the empty failure
		// handler, so the view stays closed and the returned promise does not resolve with this
		// action.
		return GlobalCategoryCache
				.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
				.then(new N4UIActionPromiseSuccessHandler<>(this, (data) ->
				{
					super.getNavigation().getTopLayer().push(createDefaultController());
					return this;
				}), Promise.emptyFailureHandler());
	}
}
