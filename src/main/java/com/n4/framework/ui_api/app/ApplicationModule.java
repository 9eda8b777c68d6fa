/*
 * A group of workflows together with the title, icon, default workflow and menu that represent it.
 * Subclasses declare workflows through listWorkflows, which impl_findWorkflow searches by
 * identifier. Views attach through an N4ViewBinding, and refreshBadgeForIdentifier sends them a
 * badge-data change for one widget identifier, tagged IMPL_CHANGE_TYPE_BADGE_DATA.
 */
package com.n4.framework.ui_api.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.ui_api.ui.BadgeData;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;

public abstract class ApplicationModule
{
	public abstract WorkflowDeclaration[] listWorkflows();
	
	public String[] listWidgets() { return new String[0]; }
	
	public String identifier;
	public String title;
	public String icon;
	/**
	 * Must name a workflow declared by listWorkflows; Application reports an error otherwise.
	 */
	public Workflow defaultWorkflow;
	public MenuSectionBase[] menu;
	
    public Promise<BadgeData, ?> getBadgeDataForIdentifier(String widgetIdentifier) {
		return Promise.when(null);
	}
    
    public final void refreshBadgeForIdentifier(String widgetIdentifier) {
		this.impl_refreshBadgeForIdentifier(widgetIdentifier);
	}
    
    public ApplicationModule() {
    }
    
    public ApplicationModule(String identifier, String title, String icon, Workflow defaultWorkflow) {
    	this.identifier = identifier;
    	this.title = title;
    	this.icon = icon;
    	this.defaultWorkflow = defaultWorkflow;
    }
    
    private N4ViewBinding m_impl_binding;
    
    /**
     * Keeps the binding returned by attach, so later updates and detaches use it.
     */
    public void impl_attachView(N4ViewBindingChangeListener listener) { m_impl_binding = N4ViewBinding.attach(m_impl_binding, this, listener); }
    public void impl_detachView(N4ViewBindingChangeListener listener) { N4ViewBinding.detach(m_impl_binding, this, listener); } 
    
    private final void impl_refreshBadgeForIdentifier(String widgetIdentifier) {
    	N4ViewBinding.update(m_impl_binding, this, IMPL_CHANGE_TYPE_BADGE_DATA, widgetIdentifier);
    }
    
    public final static int IMPL_CHANGE_TYPE_BADGE_DATA = 1000;
    
    /**
     * Linear search over a fresh listWorkflows() result that returns the first match or null;
     * identifier must be non-null.
     */
    public final WorkflowDeclaration impl_findWorkflow(String identifier) {
    	for(WorkflowDeclaration decl : this.listWorkflows()) {
    		if(identifier.equals(decl.identifier))
    			return decl;
    	}
    	return null;
    }
}
