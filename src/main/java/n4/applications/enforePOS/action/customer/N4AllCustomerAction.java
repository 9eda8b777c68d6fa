/*
 * Action that opens the customer view with a different argument from the active-customers action.
 * Setup caches the customer/supplier categories and then pushes the default controller onto the
 * top navigation layer. The title is taken from the workflow declaration.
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

public class N4AllCustomerAction extends N4EnforePOSAction
{
	/**
	 * Evaluates to "n4.applications.enforePOS.actions.customer.all", because the name constant
	 * below is inlined.
	 */
	public static final String RESOURCE_PREFIX = N4EnforePOSAction.RESOURCE_PREFIX + N4AllCustomerAction.RESOURCE_ACTION_NAME;
	public static final String RESOURCE_ACTION_NAME = "customer.all";
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_customer_allCustomers", "allcustomers", RESOURCE_PREFIX, N4AllCustomerAction.class, false);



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
		// Same controller class as the active-customers action, differing only in this argument.
		return new N4CustomerViewController(1);
	}

	@Override
	public Promise<ActionBase, ?> setup()
	{
		// The controller is pushed only after the categories are ensured, and failures are handed
		// to the empty failure handler.
		return GlobalCategoryCache.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
			.then(new N4UIActionPromiseSuccessHandler<>(this, (x) -> {
				super.getNavigation().getTopLayer().push(createDefaultController());
				return this;
			}), Promise.emptyFailureHandler());
	}

}
