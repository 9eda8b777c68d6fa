/*
 * Declares the shift planning entry, second in the module's third group, and opens
 * N4ShiftPlanningViewSwitcherController from the n4.applications.enforePOS service package.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.enforePOS.service.controller.shiftplanning.N4ShiftPlanningViewSwitcherController;

public class N4BusinessAccountShiftPlanningAction extends N4BusinessAccountAction
{
    /**
     * Built as a literal rather than from RESOURCE_PREFIX, and written with a capital B in
     * BusinessAccount, so changing the prefix leaves this key unchanged.
     */
    private static final String RESOURCE_NAME = "n4.applications.BusinessAccount.shiftPlanning.menu";
    public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
            "workflow_businessAccount_staffplanning", "staffplanning", RESOURCE_NAME, N4BusinessAccountShiftPlanningAction.class, false);

    public String getTitle()
    {
        return ACTION_WORKFLOW_DEFAULT.title;
    }

    @Override
    public UIController createDefaultController()
    {
        return new N4ShiftPlanningViewSwitcherController();
    }

    @Override
    public String getOperationDescription()
    {
        // No description, so this returns null.
        return null;
    }

}
