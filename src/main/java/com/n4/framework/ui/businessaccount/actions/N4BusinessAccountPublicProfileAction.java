/*
 * Declares the public profile entry, second in the module's second group. Its default controller
 * depends on two static N4Config flags: if either is set it returns the public profile view
 * controller, and otherwise it returns an N4NotImplementedController with the entry's title.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businessaccount.controller.N4BusinessAccountPublicProfileViewController;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui.businesscomponents.shared.controller.N4NotImplementedController;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.N4Config;

public class N4BusinessAccountPublicProfileAction extends N4BusinessAccountAction
{
    private static final String RESOURCE_NAME = RESOURCE_PREFIX + "action.publicProfile.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_publicProfile", "companyprofile", RESOURCE_NAME, N4BusinessAccountPublicProfileAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }


    public UIController createDefaultController() {
        // Either flag is enough: with DEVELOPER_OPTIONS_ENABLED false and FEATUREPREVIEW_OPR true,
        // the view controller is still returned. Only when both are false is the placeholder
        // returned.
        if (N4Config.DEVELOPER_OPTIONS_ENABLED || N4Config.FEATUREPREVIEW_OPR){

            UIController controller  = new N4BusinessAccountPublicProfileViewController();

        return controller;
        }
        else {
            return new N4NotImplementedController(getTitle());
        }
    }

    @Override
    public String getOperationDescription()
    {
        // No operation description; callers get null.
        return null;
    }
}
