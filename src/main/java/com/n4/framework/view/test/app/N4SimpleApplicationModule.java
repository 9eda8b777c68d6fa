/*
 * Builds an application module with one workflow, used both as its declared workflow and as its
 * default, with the given identifier as every name. It also wraps such a module in a list holding
 * one group with one module.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.WorkflowDeclaration;

import java.util.Collections;

public class N4SimpleApplicationModule extends ApplicationModule {

	private WorkflowDeclaration m_workflowDeclaration;
	private WorkflowDeclaration[] m_workflowDeclarations;

	public N4SimpleApplicationModule(String identifier) {
		super();
		this.identifier = identifier;
		this.title = identifier;
		this.defaultWorkflow = new Workflow(identifier);
		this.m_workflowDeclaration = new WorkflowDeclaration(identifier, identifier, false);
		// The array is built once, so listWorkflows returns the same array on every call.
		this.m_workflowDeclarations = new WorkflowDeclaration[] { m_workflowDeclaration };
	}

	@Override
	public WorkflowDeclaration[] listWorkflows() {
	        return m_workflowDeclarations;
	}

	/**
	 * The given string becomes the module's identifier, title and workflow name.
	 */
	public static final Iterable<Iterable<ApplicationModule>> createSimpleModuleList(String idPrefix) {
		return Collections.singletonList(Collections.<ApplicationModule>singletonList(new N4SimpleApplicationModule(idPrefix)));
	}

}
