/*
 * Action that opens a customer view. Setup first makes sure the customer/supplier categories are
 * cached, then pushes a new controller from createDefaultController onto the top navigation layer
 * and resolves with the action itself. The title comes from the workflow declaration.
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

public class N4ActiveAction extends N4EnforePOSAction
{
	/**
	 * The name constant below is inlined as a compile-time constant, so this evaluates to
	 * "n4.applications.enforePOS.actions.customer.active", and the declaration on the next lines
	 * can use it.
	 */
	public static final String RESOURCE_PREFIX = N4EnforePOSAction.RESOURCE_PREFIX + N4ActiveAction.RESOURCE_ACTION_NAME;
	public static final String RESOURCE_ACTION_NAME = "customer.active";
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_customer_active", "activecustomer", RESOURCE_PREFIX, N4ActiveAction.class, false);
	
	public N4ActiveAction()
	{
		
	}

	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}
	

	@Override
	public String getOperationDescription()
	{
		return null;
	}

	@Override
	public UIController createDefaultController()
	{
		// This argument is the only difference from the controller the all-customers action
		// creates.
		return new N4CustomerViewController(3);
	}

	@Override
	public Promise<ActionBase, ?> setup()
	{
		// The push runs only inside the success handler, so a failed category load goes to the
		// empty failure handler and no controller is pushed.
		return GlobalCategoryCache.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
			.then(new N4UIActionPromiseSuccessHandler<>(this, (x) -> {
				super.getNavigation().getTopLayer().push(createDefaultController());
				return this;
			}), Promise.emptyFailureHandler());
	}
}
