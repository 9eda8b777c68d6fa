/*
 * Declares the about entry of the business account module: a static workflow declaration that the
 * module lists in its fourth and last group, a title read back from that declaration, and a new
 * N4AboutController for each call to createDefaultController.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businessaccount.controller.N4AboutController;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4BusinessAccountAboutAction extends N4BusinessAccountAction
{
    private static final String RESOURCE_NAME = RESOURCE_PREFIX + "action.about.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_about", "apptitleenfore", RESOURCE_NAME, N4BusinessAccountAboutAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    public UIController createDefaultController()
    {
        return new N4AboutController();
    }

    public String getOperationDescription()
    {
        // No operation description is given, so callers get null.
        return null;
    }
}
