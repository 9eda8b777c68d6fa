/*
 * Pairs an icon and a translated title with a framework WorkflowDeclaration for one workflow,
 * whose action id is the fully qualified class name of the given action.
 */
package n4.applications.shared.module;

import com.n4.framework.ui_api.app.WorkflowDeclaration;
import com.n4.framework.util.I18N;

import n4.applications.shared.action.N4Action;

/**
 * Used as a declaration for workflows within the N4 application.
 */
public class N4WorkflowDeclaration {
	
	public String icon;
	public String title;
	public WorkflowDeclaration workflow;
	
	public N4WorkflowDeclaration(String identifier, String icon, String labelI18NKey,
			Class<? extends N4Action> n4Action) {
		// The four-argument form declares the workflow visible.
		this(identifier, icon, labelI18NKey, n4Action, true);
	}
	
	public N4WorkflowDeclaration(String identifier, String icon, String labelI18NKey,
			Class<? extends N4Action> n4Action, boolean visible) {
		this.icon = icon;
		title = I18N.translate(labelI18NKey);
		
		String actionId = n4Action.getName();
		
		workflow = new WorkflowDeclaration(identifier, actionId, visible);
	}
}
