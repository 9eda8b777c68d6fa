package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.ui.customerprofile.N4CustomerProfileContactDetailsSection;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.content.DetailContent;

/**
 * Beinhaltet die Settings der Staff Contact Details
 */
public class N4StaffContactDetailsContent extends DetailContent {

   private ActionBase m_action;
   private N4StaffMemberCDO m_staffMemberCDO;
   private N4CustomerProfileContactDetailsSection m_detailsSection;

   /**
    * Constructor of the N4StaffContactDetailsContent class
    * @param action the ActionBase object
    * @param staffMemberCDO the N4StaffMemberCDO object
    */
   public N4StaffContactDetailsContent(ActionBase action, N4StaffMemberCDO staffMemberCDO) {
      m_action = action;
      m_staffMemberCDO = staffMemberCDO;
      // The section shows the staff member's contact from getImmutableStaffContact and receives
      // the action.
      m_detailsSection = new N4CustomerProfileContactDetailsSection(m_staffMemberCDO.getImmutableStaffContact(), null, null, action);
      addSection(m_detailsSection);
   }

   /**
    * Disposes the section once. Clearing the reference makes a repeated dispose call do nothing.
    */
   public void dispose() {
      if (m_detailsSection != null) {
         m_detailsSection.dispose();
         m_detailsSection = null;
      }
   }
}
