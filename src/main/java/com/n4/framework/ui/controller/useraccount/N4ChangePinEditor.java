/*
 * Builds a dialog editor for changing a contact's PIN, with one password field and two PIN fields.
 * The fields are bound two-way to a change-PIN object created for the given contact. The editor is
 * its own delegate: confirming runs that object's persist chain and resolves with the object,
 * while cancelling resolves at once.
 */
package com.n4.framework.ui.controller.useraccount;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.PinInputField;
import com.n4.framework.util.I18N;

public class N4ChangePinEditor extends ComplexValueEditor<N4ChangePinCDO, N4ChangePinCDO>
    implements EditorDelegate<ComplexValueEditor<N4ChangePinCDO, N4ChangePinCDO>, N4ChangePinCDO> {
    public N4ChangePinEditor(IndividualContact contact) {
        this.title = I18N.translate("n4.ui.auth.userAccount.changePinEditor.title");

        // The editor's value and the fields' binding target are one instance, so confirm persists
        // exactly what was typed.
        N4ChangePinCDO cdo = new N4ChangePinCDO(contact);
        setValue(cdo);

        PasswordInputField currentPasswordField = new PasswordInputField();
        currentPasswordField.label = I18N.translate("n4.ui.auth.userAccount.changePinEditor.currentPasswordField.label");
        currentPasswordField.callToAction = I18N.translate("n4.ui.auth.userAccount.changePinEditor.currentPasswordField.callToAction");
        currentPasswordField.binding = Bindings.bidiBind(cdo, "currentPassword");

        PinInputField newPinField = new PinInputField();
        newPinField.label = I18N.translate("n4.ui.auth.userAccount.changePinEditor.newPinField.label");
        newPinField.callToAction = I18N.translate("n4.ui.auth.userAccount.changePinEditor.newPinField.callToAction");
        // The bound names "pin" and, below, "retypePin" must match the object's setters and the
        // names used by its match and length constraints.
        newPinField.binding = Bindings.bidiBind(cdo, "pin");

        PinInputField retypeNewPinField = new PinInputField();
        retypeNewPinField.label = I18N.translate("n4.ui.auth.userAccount.changePinEditor.retypeNewPinField.label");
        retypeNewPinField.callToAction = I18N.translate("n4.ui.auth.userAccount.changePinEditor.retypeNewPinField.callToAction");
        retypeNewPinField.binding = Bindings.bidiBind(cdo, "retypePin");

        this.fields = new InputField[]{currentPasswordField, newPinField, retypeNewPinField};

        // This makes the confirm, cancel and canConfirm overrides below the editor's delegate.
        this.delegate = this;
        this.dynamicHeight = true;
    }

    @Override
    public Promise<N4ChangePinCDO, ?> confirm(ComplexValueEditor<N4ChangePinCDO, N4ChangePinCDO> editor) {
        N4ChangePinCDO cdo = editor.getValue();

        // Resolves with the edited object only after the PIN command succeeds.
        return cdo.persist().then(v -> cdo, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> cancel(ComplexValueEditor<N4ChangePinCDO, N4ChangePinCDO> editor) {
        return Promise.when((Void) null);
    }

    @Override
    public boolean canConfirm(ComplexValueEditor<N4ChangePinCDO, N4ChangePinCDO> editor) {
        // There is no up-front check; the object's constraints reject bad input when persist runs.
        return true;
    }

    private static final long serialVersionUID = 2816113489407025058L;
}
