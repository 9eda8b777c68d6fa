/*
 * Registers a customer workflow whose setup waits until the customer/supplier category data is
 * ensured and then pushes a customer view controller onto the top navigation layer. The static
 * workflow declaration supplies the title, and the resource prefix is built from the action name.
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

public class N4FollowersAndLikersAction extends N4EnforePOSAction
{
	public final static String RESOURCE_ACTION_NAME = "customer.followersAndLikers";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions." + RESOURCE_ACTION_NAME;
	
	/**
	 * The last argument is false here, while the inbox, promotions and tickets actions use the
	 * four-argument constructor.
	 */
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT =
			new N4WorkflowDeclaration("workflow_customer_followersAndLikers", "goodsinoutoverview",
									  RESOURCE_PREFIX, N4FollowersAndLikersAction.class, false);
	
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
		// Only this integer differs from the controllers built by the other customer actions; its
		// meaning lies in N4CustomerViewController.
		return new N4CustomerViewController(6);
	}
	
	@Override
	public Promise<ActionBase, ?> setup()
	{
		// The push runs inside the success handler, so the view opens only after the category
		// cache resolves; on failure the empty failure handler runs and no controller is pushed.
		return GlobalCategoryCache
			.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
			.then(new N4UIActionPromiseSuccessHandler<>(this, (data) ->
			{
				super.getNavigation().getTopLayer().push(createDefaultController());
				return this;
			}), Promise.emptyFailureHandler());
	}
}
