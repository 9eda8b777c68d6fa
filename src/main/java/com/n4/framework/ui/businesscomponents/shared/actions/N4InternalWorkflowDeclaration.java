/*
 * Pairs a WorkflowDeclaration built from an N4Action class with the translated title and icon that
 * N4InternalModule shows in its menu.
 */
package com.n4.framework.ui.businesscomponents.shared.actions;

import com.n4.framework.ui_api.app.WorkflowDeclaration;
import com.n4.framework.util.I18N;

import n4.applications.shared.action.N4Action;

public class N4InternalWorkflowDeclaration {
  public WorkflowDeclaration workflow;
  public String title;
  public String icon;

  public N4InternalWorkflowDeclaration(String identifier, String icon, String title, Class<? extends N4Action> clazz) {
    this(identifier, icon, title, clazz, true);
  }

  public N4InternalWorkflowDeclaration(String identifier, String icon, String title, Class<? extends N4Action> clazz,
      boolean userReferencesAllowed) {
    this.icon = icon;
    this.title = I18N.translate(title);
    String className = clazz.getName();
    // A null identifier defaults to the class name, which is also passed as the declaration's
    // second argument; the shorter constructor passes true for userReferencesAllowed.
    if (null == identifier)
      identifier = className;
    this.workflow = new WorkflowDeclaration(identifier, className, userReferencesAllowed);
  }

}
