/*
 * Declares the devices entry of the business account module, listed in its third group; the static
 * declaration supplies the title, and each call to createDefaultController returns a new
 * N4DevicesViewController.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businessaccount.controller.N4DevicesViewController;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4BusinessAccountDevicesAction extends N4BusinessAccountAction
{
    /**
     * Resolves to n4.applications.businessAccount.action.devices.menu, because RESOURCE_PREFIX is
     * inherited from the base action.
     */
    private static final String RESOURCE_NAME = RESOURCE_PREFIX + "action.devices.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_devices", "devices", RESOURCE_NAME, N4BusinessAccountDevicesAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        return new N4DevicesViewController();
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

}
