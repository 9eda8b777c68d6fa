/*
 * Holds the current password and a new PIN, entered twice, for one individual contact, and stores
 * the PIN through a command. Its constraints require the current password, require both PIN
 * entries to match, and reject a PIN shorter than four characters. persist validates,
 * re-authorizes with the current password, and only then executes the contact's set-staff-role-PIN
 * command. It turns a rejected authorization into a user-facing failure message.
 */
package com.n4.framework.ui.controller.useraccount;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4ChangePinCDO extends N4Object {
    private String m_currentPassword;
    private String m_pin;
    private String m_retypePin;
    /**
     * The contact whose staff role PIN is changed; it is fixed at construction.
     */
    private IndividualContact m_contact;


    public N4ChangePinCDO(IndividualContact contact) {
        m_contact = contact;

        addCustomConstraint(new CustomConstraint("n4.ui.auth.userAccount.changePasswordEditor.constraints.currentPasswordRequired", "currentPassword",
                values -> CustomConstraint.stringRequired(values)));
        addCustomConstraint(new CustomConstraint("n4.ui.auth.userAccount.changePinEditor.constraints.pinsDontMatch",
                new String[]{"pin", "retypePin"},
                values -> Promise.when(StringHelper.equals((String) values[0], (String) values[1]))));
        // A null PIN passes this check, so it only fails non-null input shorter than four
        // characters: "" and "12" fail, while "1234" and null pass.
        addCustomConstraint(new CustomConstraint("n4.ui.generic.sidebar.settings.account.pin.error.tooShort", "pin", values -> {
            String pin = (String) values[0];

            return Promise.when(!(pin != null && pin.length() < 4));
        }));
    }

    public void setCurrentPassword(String currentPassword) {
        this.checkAndSetChangedValue("currentPassword", this.m_currentPassword, currentPassword, v -> this.m_currentPassword = v);
    }

    public String getCurrentPassword() {
        return m_currentPassword;
    }

    public void setPin(String pin) {
        checkAndSetChangedValue("pin", m_pin, pin, v -> m_pin = v);
    }

    public String getPin() {
        return m_pin;
    }

    public void setRetypePin(String retypePin) {
        checkAndSetChangedValue("retypePin", m_retypePin, retypePin, v -> m_retypePin = v);
    }

    public String getRetypePin() {
        return m_retypePin;
    }

    public Promise<Void, ?> persist() {
        // The PIN is read before validation starts, so edits made while the chain is pending do
        // not change the value sent.
        String pinVal = m_pin == null ? null : m_pin;

        return validateConstraints().then(validate -> {
            return N4Factory.getInstance().getUserConfig().authorize(m_currentPassword).then(authorized -> {
                // The command's result is ignored; success resolves the whole chain with null.
                return CommandExecutor.executeCommand(m_contact.getSetStaffRolePinCommand(pinVal)).then(result -> {
                    return null;
                }, Promise.emptyFailureHandler());
            }, rejection -> {
                // status 2: the current password was rejected
                if(rejection.intValue() == 2) {
                    return new AsyncFailureInfo(I18N.translate("n4.ui.auth.userAccount.changePinEditor.authorizationFailed.text"));
                } else {
                    // Any other rejection status is reported as a connection error; failures in
                    // validation or in the command itself do not pass through this handler.
                    return new AsyncFailureInfo(I18N.translate("n4.ui.error.connection"));
                }
            });
        }, Promise.emptyFailureHandler());
    }

    @Override
    protected N4Object _createClone(int cloneDegree) {
        throw new IllegalCloneCopyCallException(getClass(), cloneDegree);
    }

    private static final long serialVersionUID = -6401749778844276872L;
}
