/*
 * Declares the business info entry, first in the module's second group ahead of the public
 * profile; each call to createDefaultController returns a new N4BusinessAccountInfoViewController.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businessaccount.controller.N4BusinessAccountInfoViewController;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4BusinessAccountInfoAction extends N4BusinessAccountAction
{
    /**
     * The key order differs from the other actions: businessInfo comes before action, giving
     * n4.applications.businessAccount.businessInfo.action.menu.
     */
    private static final String RESOURCE_NAME = RESOURCE_PREFIX + "businessInfo.action.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_info", "info", RESOURCE_NAME, N4BusinessAccountInfoAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        return new N4BusinessAccountInfoViewController();

    }

    @Override
    public String getOperationDescription()
    {
        // No operation description; callers get null.
        return null;
    }

}
