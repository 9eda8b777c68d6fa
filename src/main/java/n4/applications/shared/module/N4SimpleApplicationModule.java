/*
 * Builds a module whose identifier, title, default workflow and single workflow declaration all
 * reuse one name, and can wrap such a module in a one-group list.
 */
package n4.applications.shared.module;

import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.WorkflowDeclaration;

import java.util.Collections;

/**
 * N4SimpleApplicationModule is a simple implementation of the ApplicationModule
 * with a single workflow named like the module.
 *
 */
public class N4SimpleApplicationModule
	extends ApplicationModule {
	
	private WorkflowDeclaration m_workflowDeclaration;
	private WorkflowDeclaration[] m_workflowDeclarations;
		
	public N4SimpleApplicationModule(String name) {
		this.identifier = this.title = name;
		this.defaultWorkflow = new Workflow(this.identifier);
		// The same declaration constructor takes visible as its third argument in
		// N4WorkflowDeclaration, so this one workflow is declared not visible.
		this.m_workflowDeclaration = new WorkflowDeclaration(this.identifier, this.identifier, false);
		this.m_workflowDeclarations = new WorkflowDeclaration[] {m_workflowDeclaration};
	}
	
	@Override
	public WorkflowDeclaration[] listWorkflows() {
		return m_workflowDeclarations;
	}

	/**
	 * The cast widens the inner singleton list to Iterable so the outer singletonList infers the
	 * nested type.
	 */
	public static final Iterable<Iterable<ApplicationModule>> createSimpleModuleList(String name) {
		 return Collections.singletonList((Iterable<ApplicationModule>)
				 Collections.<ApplicationModule>singletonList(new N4SimpleApplicationModule(name)));
	}
}
