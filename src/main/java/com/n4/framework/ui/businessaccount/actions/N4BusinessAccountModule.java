/*
 * Builds the business account module's menu from four ordered groups of workflow declarations,
 * each taken from the static ACTION_WORKFLOW_DEFAULT of an action class, and keeps a pair of back
 * IDs. The constructor hands the groups to initWorkflows and only then assigns menu from
 * createMenuFromWorkflows. The back IDs are set and cleared together and stay null until
 * setBackIDs is called.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalModule;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;

import java.util.ArrayList;
import java.util.List;

public class N4BusinessAccountModule extends N4InternalModule
{
    private static final String ICON_NAME = "businessaccount";
    /**
     * Same value as N4BusinessAccountAction.RESOURCE_PREFIX; the module extends N4InternalModule
     * rather than that class, so it holds its own copy.
     */
    public static final String RESOURCE_PREFIX = "n4.applications.businessAccount.";

    private String m_backWorkflowID;
    private String m_backModuleID;
    public N4BusinessAccountModule()
    {
        super("n4.applications.businessAccount.module", ICON_NAME);

        // Groups are added in this order: overview; info and public profile; staff, shift
        // planning, devices and external services; settings, user rights and about.
        List<Iterable<N4InternalWorkflowDeclaration>> workflows = new ArrayList<Iterable<N4InternalWorkflowDeclaration>>();
        List<N4InternalWorkflowDeclaration> workflow = new ArrayList<N4InternalWorkflowDeclaration>();
        workflow.add(N4BusinessAccountOverviewAction.ACTION_WORKFLOW_DEFAULT);
        workflows.add(workflow);

        workflow = new ArrayList<N4InternalWorkflowDeclaration>();
        workflow.add(N4BusinessAccountInfoAction.ACTION_WORKFLOW_DEFAULT);
        workflow.add(N4BusinessAccountPublicProfileAction.ACTION_WORKFLOW_DEFAULT);
        workflows.add(workflow);

        workflow = new ArrayList<N4InternalWorkflowDeclaration>();
        workflow.add(N4BusinessAccountStaffMembersAction.ACTION_WORKFLOW_DEFAULT);
        workflow.add(N4BusinessAccountShiftPlanningAction.ACTION_WORKFLOW_DEFAULT);
        workflow.add(N4BusinessAccountDevicesAction.ACTION_WORKFLOW_DEFAULT);
        workflow.add(N4BusinessAccountExternalServicesAction.ACTION_WORKFLOW_DEFAULT);
        workflows.add(workflow);

        workflow = new ArrayList<N4InternalWorkflowDeclaration>();
        workflow.add(N4BusinessAccountSettingsAction.ACTION_WORKFLOW_DEFAULT);
        workflow.add(N4BusinessAccountUserRightsAction.ACTION_WORKFLOW_DEFAULT);
        workflow.add(N4BusinessAccountAboutAction.ACTION_WORKFLOW_DEFAULT);
        workflows.add(workflow);

        initWorkflows(workflows);
        menu = createMenuFromWorkflows();
    }

    public String getBackModuleID()
    {
        return (m_backModuleID);
    }

    public String getBackWorkflowID()
    {
        return (m_backWorkflowID);
    }

    public void clearBackIDs()
    {
        m_backWorkflowID = null;
        m_backModuleID = null;
    }


    /**
     * The parameter order is module ID first, then workflow ID, which is the reverse of the field
     * declarations.
     */
    public void setBackIDs(String backModuleID, String backWorkflowID)
    {
        m_backModuleID = backModuleID;
        m_backWorkflowID = backWorkflowID;
    }

}
