/*
 * Declares the staff members entry, first in the module's third group; each call to
 * createDefaultController returns a new N4StaffMembersViewController.
 */
package com.n4.framework.ui.businessaccount.actions;

import com.n4.framework.ui.businessaccount.controller.staff.N4StaffMembersViewController;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalWorkflowDeclaration;
import com.n4.framework.ui_api.app.controllers.UIController;

public class N4BusinessAccountStaffMembersAction extends N4BusinessAccountAction
{
  /**
   * Like the shift planning key, this is a literal with a capital B rather than RESOURCE_PREFIX
   * plus a suffix.
   */
  private static final String RESOURCE_NAME = "n4.applications.BusinessAccount.staffMembers.menu";

  public static final N4InternalWorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4InternalWorkflowDeclaration(
      "workflow_businessAccount_istaff", "staff", RESOURCE_NAME, N4BusinessAccountStaffMembersAction.class, false);

  public String getTitle()
  {
    return ACTION_WORKFLOW_DEFAULT.title;
  }

  @Override
  public UIController createDefaultController()
  {
    return new N4StaffMembersViewController();
  }

  @Override
  public String getOperationDescription()
  {
    // Returns null because there is no operation description.
    return null;
  }

}
