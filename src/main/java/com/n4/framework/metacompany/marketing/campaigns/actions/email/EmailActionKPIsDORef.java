/*
 * Typed reference to an EmailActionKPIs record, made from the record, its display info and target
 * URI, or cloned from another reference. Display info comes back as EmailActionKPIsDisplayInfo,
 * and cloning builds another EmailActionKPIsDORef, which keeps the concrete type.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.email;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class EmailActionKPIsDORef extends PDORef<EmailActionKPIs> {
   private static final long serialVersionUID = 20200615181027226L;


   public EmailActionKPIsDORef() {
   }

   public EmailActionKPIsDORef(EmailActionKPIs d_original, DisplayInfo d_info, N4URI d_targetURI) {
      super(d_original, d_info, d_targetURI);
   }

   protected EmailActionKPIsDORef(EmailActionKPIsDORef d_original, int d_level) {
      super(d_original, d_level);
   }

   public EmailActionKPIsDisplayInfo getDisplayInfo() {
      // The cast throws ClassCastException if the stored display info is of another class.
      return (EmailActionKPIsDisplayInfo)super.getDisplayInfo();
   }

   protected DORef<EmailActionKPIs> _createClone(int d_level) {
      return new EmailActionKPIsDORef(this, d_level);
   }
}
