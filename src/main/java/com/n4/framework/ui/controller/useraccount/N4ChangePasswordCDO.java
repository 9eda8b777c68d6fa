/*
 * Holds the three strings entered when changing a user's password and carries out the change. The
 * constructor registers three constraints: the current password is required, the new password is
 * required, and the new password must equal its retyped copy. persist runs those constraints first
 * and then re-checks the current password. It then obtains a secure access token for the current
 * organization context if none is stored, calls the sign-up service's password change, and finally
 * authorizes with the new password. Each step starts only after the previous promise succeeds.
 */
package com.n4.framework.ui.controller.useraccount;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.auth.SignUp;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.util.StringHelper;

public class N4ChangePasswordCDO extends N4Object {
   private String m_currentPassword;
   private String m_password;
   private String m_retypePassword;


   public N4ChangePasswordCDO() {
      super();

      // Constraints address values by property name, so these strings must match the names passed
      // to checkAndSetChangedValue and the names the editor binds to.
      addCustomConstraint(new CustomConstraint("n4.ui.auth.userAccount.changePasswordEditor.constraints.currentPasswordRequired", "currentPassword",
                                                 values -> CustomConstraint.stringRequired(values)));
      addCustomConstraint(new CustomConstraint("n4.ui.auth.userAccount.changePasswordEditor.constraints.passwordRequired", "password",
                                                 values -> CustomConstraint.stringRequired(values)));
      // The values array follows the order of the names array, so values[0] is the new password
      // and values[1] the retyped one.
      addCustomConstraint(new CustomConstraint("n4.ui.auth.userAccount.changePasswordEditor.constraints.passwordsDontMatch",
                                                 new String[]{"password", "retypePassword"},
                                                 values -> Promise.when(StringHelper.equals((String) values[0], (String) values[1]))));
   }

   public void setCurrentPassword(String currentPassword) {
      checkAndSetChangedValue("currentPassword", this.m_currentPassword, currentPassword, v -> this.m_currentPassword = v);
   }

   public String getCurrentPassword() {
      return m_currentPassword;
   }

   public void setPassword(String password) {
      checkAndSetChangedValue("password", this.m_password, password, v -> this.m_password = v);
   }

   public String getPassword() {
      return m_password;
   }

   public void setRetypePassword(String retypePassword) {
      checkAndSetChangedValue("retypePassword", this.m_retypePassword, retypePassword, v -> this.m_retypePassword = v);
   }

   public String getRetypePassword() {
      return m_retypePassword;
   }

   /**
    * userConfig is read once and reused for both authorize calls; the returned promise resolves
    * with null after the final authorization.
    */
   public Promise<Void, ?> persist() {
      N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();

      return validateConstraints().then(validate -> {
         return userConfig.authorize(m_currentPassword).then(authorized -> {
            String currentOrganizationContext = N4Environment.getCurrentOrganizationContext();

            // A token is refreshed only when none is stored for the current organization context;
            // otherwise an already resolved promise lets the chain go straight on to the password
            // change.
            return (StringHelper.isEmpty(N4Environment.getSecureAccessToken(currentOrganizationContext)) ?
                                                                                                         N4Factory.getInstance()
                                                                                                            .getUserConfig()
                                                                                                            .refreshSecureAccessToken(currentOrganizationContext) : Promise.when((Void) null)).then(
               refreshToken -> {
                  // Right after the change succeeds, the user is authorized again with the new
                  // password; that result is discarded by mapping it to null.
                  return SignUp.changePassword2(m_password, Boolean.TRUE).then(
                     changePasswordResult -> userConfig.authorize(m_password).then(auth -> null, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
               }, Promise.emptyFailureHandler());
         }, Promise.emptyFailureHandler());
      }, Promise.emptyFailureHandler());
   }

   @Override
   protected N4Object _createClone(int cloneDegree) {
      // Copies of this object are refused for every clone degree.
      throw new IllegalCloneCopyCallException(getClass(), cloneDegree);
   }

   private static final long serialVersionUID = 2369321458873814353L;
}
