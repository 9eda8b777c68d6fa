/*
 * Base for an application module whose workflows come in nested groups. initWorkflows flattens
 * them into the array that listWorkflows returns and makes the first one the default. The menu
 * methods turn each inner group into a StaticMenuItemGroup of TextMenuItems that point back at
 * this module. initWorkflows must run before listWorkflows or createMenuFromWorkflows, since both
 * read what it stores.
 */
package com.n4.framework.ui.businesscomponents.shared.actions;

import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.WorkflowDeclaration;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.util.I18N;

import java.util.ArrayList;

public abstract class N4InternalModule extends ApplicationModule {
    public static final String MODULE_RESOURCE_NAME = "modules.";


    private WorkflowDeclaration[] m_allWorkflowDeclarations;
    private Iterable<Iterable<N4InternalWorkflowDeclaration>> m_workflowDeclarations;

    public N4InternalModule(String title, String icon) {
        super();
        // Uses the same "internal.n4.ui." plus runtime class name scheme as N4InternalAction.
        this.identifier = "internal.n4.ui." + this.getClass().getName();
        this.title = I18N.translate(title);
        this.icon = icon;
    }

    public void initWorkflows(Iterable<Iterable<N4InternalWorkflowDeclaration>> workflows) {
        ArrayList<WorkflowDeclaration> allDeclarations = null;

        // The nested iterable is iterated again by createMenuFromWorkflows, so it must be
        // re-iterable, such as a list of lists.
        m_workflowDeclarations = workflows;

        // extract all WorkflowDeclarations from all N4InternalWorkflowDeclarations
        allDeclarations = new ArrayList<>(16);
        for (Iterable<N4InternalWorkflowDeclaration> n4WorkflowDeclarations : m_workflowDeclarations) {
            for (N4InternalWorkflowDeclaration n4WorkflowDeclaration : n4WorkflowDeclarations) {
                allDeclarations.add(n4WorkflowDeclaration.workflow);
            }
        }

        // Keeps iteration order: groups [[a, b], [c]] give [a, b, c].
        m_allWorkflowDeclarations = new WorkflowDeclaration[allDeclarations.size()];

        allDeclarations.toArray(m_allWorkflowDeclarations);

        // set default entry point
        this.defaultWorkflow = new Workflow(m_allWorkflowDeclarations[0].identifier);
    }

    protected MenuItemBase createMenuItemFromWorkflowDeclaration(N4InternalWorkflowDeclaration n4WorkflowDeclaration) {
        TextMenuItem tmi = new TextMenuItem();
        tmi.icon = n4WorkflowDeclaration.icon;
        tmi.label = n4WorkflowDeclaration.title;
        // Points at this module's identifier and the declaration's workflow identifier, tying the
        // menu entry to this module.
        tmi.targetModule = this.identifier;
        tmi.targetWorkflow = new Workflow(n4WorkflowDeclaration.workflow.identifier);
        return tmi;
    }

    public MenuSectionBase createMenuSectionFromWorkflows(Iterable<Iterable<N4InternalWorkflowDeclaration>> n4WorkflowDeclarations) {
        ArrayList allMenuItemGroups = new ArrayList<>(8);
        StaticMenuItemGroup currentItemGroup = null;

        MenuSection menuSection = new MenuSection();

        for (Iterable<N4InternalWorkflowDeclaration> n4DeclarationList : n4WorkflowDeclarations) {
            // A new group per inner iterable keeps the grouping in the menu; an empty inner
            // iterable yields an empty group.
            currentItemGroup = new StaticMenuItemGroup();

            ArrayList<MenuItemBase> menuItemsToAdd = new ArrayList<>(8);
            for (N4InternalWorkflowDeclaration n4WorkflowDeclaration : n4DeclarationList) {
                MenuItemBase itemToAdd = createMenuItemFromWorkflowDeclaration(n4WorkflowDeclaration);
                menuItemsToAdd.add(itemToAdd);
            }
            currentItemGroup.items = menuItemsToAdd;
            allMenuItemGroups.add(currentItemGroup);
        }

        menuSection.itemGroups = allMenuItemGroups;
        return menuSection;
    }

    public MenuSectionBase[] createMenuFromWorkflows() {
        // Always builds exactly one section, from the groups stored by initWorkflows.
        MenuSectionBase[] $menu = new MenuSectionBase[] { createMenuSectionFromWorkflows(m_workflowDeclarations) };
        return $menu;
    }

    @Override
    public WorkflowDeclaration[] listWorkflows() {
        return m_allWorkflowDeclarations;
    }

    public boolean showAllItems() {
        return false;
    }
}
