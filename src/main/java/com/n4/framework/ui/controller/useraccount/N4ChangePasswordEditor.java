/*
 * Builds a dialog editor with three password fields bound two-way to a fresh change-password
 * object, and acts as its own delegate. Confirming runs that object's persist chain and resolves
 * with the object once the password change completes. Cancelling only resolves immediately.
 */
package com.n4.framework.ui.controller.useraccount;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.util.I18N;

public class N4ChangePasswordEditor extends ComplexValueEditor<N4ChangePasswordCDO, N4ChangePasswordCDO>
   implements EditorDelegate<ComplexValueEditor<N4ChangePasswordCDO, N4ChangePasswordCDO>, N4ChangePasswordCDO> {
   public N4ChangePasswordEditor() {
      this.title = I18N.translate("n4.ui.auth.userAccount.changePasswordEditor.title");

      // The editor's value and the object the fields bind to are one instance, so confirm persists
      // exactly what the user typed.
      N4ChangePasswordCDO cdo = new N4ChangePasswordCDO();
      setValue(cdo);

      PasswordInputField currentPasswordField = new PasswordInputField();
      currentPasswordField.label = I18N.translate("n4.ui.auth.userAccount.changePasswordEditor.currentPasswordField.label");
      currentPasswordField.callToAction = I18N.translate("n4.ui.auth.userAccount.changePasswordEditor.currentPasswordField.callToAction");
      // Each binding names a property of the object; the name must match its getter/setter pair
      // and the names its constraints use.
      currentPasswordField.binding = Bindings.<N4ChangePasswordCDO, String>bidiBind(cdo, "currentPassword");

      PasswordInputField newPasswordField = new PasswordInputField();
      newPasswordField.label = I18N.translate("n4.ui.auth.userAccount.changePasswordEditor.newPasswordField.label");
      newPasswordField.callToAction = I18N.translate("n4.ui.auth.userAccount.changePasswordEditor.newPasswordField.callToAction");
      newPasswordField.binding = Bindings.<N4ChangePasswordCDO, String>bidiBind(cdo, "password");

      PasswordInputField retypePasswordField = new PasswordInputField();
      retypePasswordField.label = I18N.translate("n4.ui.auth.userAccount.changePasswordEditor.retypePasswordField.label");
      retypePasswordField.callToAction = I18N.translate("n4.ui.auth.userAccount.changePasswordEditor.retypePasswordField.callToAction");
      retypePasswordField.binding = Bindings.<N4ChangePasswordCDO, String>bidiBind(cdo, "retypePassword");

      this.fields = new InputField[]{currentPasswordField, newPasswordField, retypePasswordField};

      // Registering itself as delegate routes the confirm, cancel and canConfirm overrides below
      // to this instance.
      this.delegate = this;
      this.dynamicHeight = true;
   }

   @Override
   public Promise<N4ChangePasswordCDO, ?> confirm(ComplexValueEditor<N4ChangePasswordCDO, N4ChangePasswordCDO> editor) {
      N4ChangePasswordCDO cdo = editor.getValue();

      // The editor's result is the edited object itself, delivered only after persist succeeds.
      return cdo.persist().then(v -> cdo, Promise.emptyFailureHandler());
   }

   @Override
   public Promise<Void, ?> cancel(ComplexValueEditor<N4ChangePasswordCDO, N4ChangePasswordCDO> editor) {
      // Nothing is written before confirm, so cancelling needs no rollback.
      return Promise.when((Void) null);
   }

   @Override
   public boolean canConfirm(ComplexValueEditor<N4ChangePasswordCDO, N4ChangePasswordCDO> editor) {
      // Confirmation may always start; invalid input is caught by the object's constraints inside
      // persist rather than here.
      return true;
   }

   private static final long serialVersionUID = 4187640985406329426L;
}
