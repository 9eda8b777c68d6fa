/*
 * Registers a customer workflow whose setup ensures the customer/supplier categories are loaded
 * and then pushes a customer view controller onto the top navigation layer, resolving with this
 * action. The title is taken from the static workflow declaration.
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

public class N4ReturningAction extends N4EnforePOSAction
{
	public final static String RESOURCE_ACTION_NAME = "customer.returning";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT =
			new N4WorkflowDeclaration("workflow_customer_returning", "returningcustomer",
									  RESOURCE_PREFIX, N4ReturningAction.class, false);
	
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
		// Same controller as the other customer actions; the integer argument is what differs for
		// this one.
		return new N4CustomerViewController(4);
	}
	
	@Override
	public Promise<ActionBase, ?> setup()
	{
		// The controller is created only in the success handler, after category loading resolves;
		// if loading fails the empty failure handler runs and no view is pushed.
		return GlobalCategoryCache
			.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
			.then(new N4UIActionPromiseSuccessHandler<>(this, (data) ->
			{
				super.getNavigation().getTopLayer().push(createDefaultController());
				return this;
			}), Promise.emptyFailureHandler());
	}
}
