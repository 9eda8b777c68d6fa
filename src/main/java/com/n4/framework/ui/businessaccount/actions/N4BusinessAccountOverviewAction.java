/*
 * Declares the overview entry, the sole member of the module's first group; it opens no dedicated
 * view, because createDefaultController returns an N4NotImplementedController built with the
 * declaration's title.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui.businesscomponents.shared.controller.N4NotImplementedController;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4BusinessAccountOverviewAction extends N4BusinessAccountAction
{
    private static final String RESOURCE_NAME = RESOURCE_PREFIX + "action.overview.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_overview", "overview", RESOURCE_NAME, N4BusinessAccountOverviewAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        // getTitle() reads ACTION_WORKFLOW_DEFAULT.title, so the placeholder gets the same title
        // string the declaration holds.
        return new N4NotImplementedController(getTitle());
    }

    @Override
    public String getOperationDescription()
    {
        // No operation description; returns null.
        return null;
    }

}
