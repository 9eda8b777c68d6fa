/*
 * Builds popup text editors for a phone number and an email address, each seeded from the given
 * model object. A TextInputField is two-way bound to the editor's "value" property, so typing
 * changes only the editor's value. On confirm, the delegate copies that value back into the Phone
 * or Email and resolves with the same object; cancel leaves the object untouched.
 */
package com.n4.framework.ui.businesscomponents.shared.actions;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.util.I18N;

public class N4ContactDetailsPopupFieldEditor {

    public static <RESULT> PopupFieldEditor<String, RESULT> getPhoneNumberEditor(final Phone phone) {
        final PopupFieldEditor<String, RESULT> editor = new PopupFieldEditor<>();
        editor.setValue(phone.getPhoneNumber());
        final TextInputField inputField = new TextInputField();
        inputField.label = I18N.translate(
            "n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.template.mobilePhone.label");
        // Binds to the editor rather than to the phone, so an abandoned popup leaves the Phone
        // unchanged.
        inputField.binding = Bindings.bidiBind(editor, "value");
        TextInputConfiguration inputConfiguration = new TextInputConfiguration();
        // Auto-correction is off so the typed number is kept exactly as entered.
        inputConfiguration.autoCorrectionEnabled = false;
        inputConfiguration.keyboardMode = KeyboardMode.PHONE_NUMBER;
        inputField.inputConfiguration = inputConfiguration;
        editor.field = inputField;
        editor.delegate = new EditorDelegate<PopupFieldEditor<String, RESULT>, RESULT>() {

            @Override
            public boolean canConfirm(PopupFieldEditor<String, RESULT> editor) {
                // There is no validation, so any text, including an empty one, can be confirmed.
                return true;
            }

            @Override
            public Promise<RESULT, ?> confirm(PopupFieldEditor<String, RESULT> editor) {
                // Mutates the caller's Phone in place, so every holder of that object sees the new
                // number.
                phone.setPhoneNumber(editor.getValue());
                return Promise.when(phone);
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<String, RESULT> editor) {
                // Resolves immediately with null and writes nothing back.
                return Promise.when(null);
            }
        };
        return editor;
    }

    public static <RESULT> PopupFieldEditor<String, RESULT> getEmailEditor(final Email email) {
        final PopupFieldEditor<String, RESULT> editor = new PopupFieldEditor<>();
        // Follows the same flow as the phone editor: the current address seeds the editor, and
        // only confirm writes it back.
        editor.setValue(email.getAddress());
        final TextInputField inputField = new TextInputField();
        inputField.label = I18N.translate(
            "n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.template.email.label");
        inputField.binding = Bindings.bidiBind(editor, "value");
        TextInputConfiguration inputConfiguration = new TextInputConfiguration();
        inputConfiguration.autoCorrectionEnabled = false;
        // EMAIL mode only selects the keyboard layout; the address format is not checked here or
        // in canConfirm.
        inputConfiguration.keyboardMode = KeyboardMode.EMAIL;
        inputField.inputConfiguration = inputConfiguration;
        editor.field = inputField;
        editor.delegate = new EditorDelegate<PopupFieldEditor<String, RESULT>, RESULT>() {

            @Override
            public boolean canConfirm(PopupFieldEditor<String, RESULT> editor) {
                return true;
            }

            @Override
            public Promise<RESULT, ?> confirm(PopupFieldEditor<String, RESULT> editor) {
                // Writes the edited text into the caller's Email in place before resolving with
                // that object.
                email.setAddress(editor.getValue());
                return Promise.when(email);
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<String, RESULT> editor) {
                return Promise.when(null);
            }
        };
        return editor;
    }
}
