/*
 * Opens a categories explorer for the RESOURCE_BROWSE_TYPE category type. Unlike the other sales
 * actions it takes no application or register data, so the explorer is built from the type alone.
 * The title comes from the workflow declaration below, and the operation description is null.
 */
package n4.applications.enforePOS.action.sales;

import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.register.controller.resource.N4ResourceCategoriesExplorerViewController;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4SalesCategoriesAction extends N4EnforePOSAction
{
	public static final String RESOURCE_ACTION_NAME = "sales.categories";
	public static final String RESOURCE_PREFIX = "n4.applications.enforePOS.actions.sales.categories";

	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_sales_salesCategories",
		"salescategories", "n4.applications.enforePOS.actions.sales.categories", N4SalesCategoriesAction.class, false);

	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public UIController createDefaultController()
	{
		// A fresh explorer is created on each call.
		return new N4ResourceCategoriesExplorerViewController(CategoryType.RESOURCE_BROWSE_TYPE);
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}
}
