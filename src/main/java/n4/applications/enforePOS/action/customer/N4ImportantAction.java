/*
 * Registers a customer workflow whose setup first ensures the customer/supplier categories are
 * cached, then pushes a customer view controller onto the top navigation layer and resolves with
 * this action. The title comes from the static workflow declaration.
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

public class N4ImportantAction extends N4EnforePOSAction
{
	public final static String RESOURCE_ACTION_NAME = "customer.important";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT =
			new N4WorkflowDeclaration("workflow_customer_important", "importantcustomer",
									  RESOURCE_PREFIX, N4ImportantAction.class, false);
	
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
		// Same controller class as the other customer actions, built with a different integer
		// argument here.
		return new N4CustomerViewController(2);
	}
	
	@Override
	public Promise<ActionBase, ?> setup()
	{
		// Order matters: the controller is created and pushed only in the success handler, after
		// ensureCategories completes, and the lambda returns this so the promise yields the action
		// itself.
		return GlobalCategoryCache
			.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
			.then(new N4UIActionPromiseSuccessHandler<>(this, (data) ->
			{
				super.getNavigation().getTopLayer().push(createDefaultController());
				return this;
			}), Promise.emptyFailureHandler());
	}
}
