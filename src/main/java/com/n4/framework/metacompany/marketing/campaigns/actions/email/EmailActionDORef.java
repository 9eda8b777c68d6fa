/*
 * Typed reference to an EmailAction, made from the object, its display info and target URI, or
 * cloned from another reference. Display info comes back as EmailActionDisplayInfo, and cloning
 * builds another EmailActionDORef, so the concrete type survives a copy.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.email;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class EmailActionDORef extends PDORef<EmailAction> {
   private static final long serialVersionUID = 20200615181027220L;


   public EmailActionDORef() {
   }

   public EmailActionDORef(EmailAction d_original, DisplayInfo d_info, N4URI d_targetURI) {
      super(d_original, d_info, d_targetURI);
   }

   protected EmailActionDORef(EmailActionDORef d_original, int d_level) {
      super(d_original, d_level);
   }

   /**
    * The cast throws ClassCastException if the stored display info is of any other class.
    */
   public EmailActionDisplayInfo getDisplayInfo() {
      return (EmailActionDisplayInfo)super.getDisplayInfo();
   }

   protected DORef<EmailAction> _createClone(int d_level) {
      return new EmailActionDORef(this, d_level);
   }
}
