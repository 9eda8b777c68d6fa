/*
 * Declares the external services entry, listed in the module's third group after devices, and
 * builds its controller from the declaration's title.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businessaccount.controller.N4BusinessAccountExternalServicesController;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4BusinessAccountExternalServicesAction extends N4BusinessAccountAction
{
    /**
     * Becomes n4.applications.businessAccount.action.externalServices.menu.
     */
    private static final String RESOURCE_NAME = RESOURCE_PREFIX + "action.externalServices.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_externalServices", "externalaccounts", RESOURCE_NAME,
            N4BusinessAccountExternalServicesAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        // The controller receives getTitle(), which is the title held by the shared declaration,
        // rather than a separately resolved string.
        return new N4BusinessAccountExternalServicesController(getTitle());
    }

    @Override
    public String getOperationDescription()
    {
        // Returns null because there is no operation description.
        return null;
    }

}
