/*
 * Declares the settings entry, first in the module's last group; its default controller is
 * N4AccountSettingsController from the general ui.controller package, not one from the business
 * account controllers.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui.controller.N4AccountSettingsController;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4BusinessAccountSettingsAction extends N4BusinessAccountAction
{
    private static final String RESOURCE_NAME = RESOURCE_PREFIX + "action.settings.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_settings", "settings", RESOURCE_NAME, N4BusinessAccountSettingsAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        // Each call returns a new instance, built with false as its only argument.
        return new N4AccountSettingsController(false);
    }


    @Override
    public String getOperationDescription()
    {
        // Returns null because there is no operation description.
        return null;
    }
}
