/*
 * A dialog editor for a customer's bank account. Four text fields are bound both ways to the
 * owner, IBAN, BIC and bank name of the given BankAccountInfo, and that same object is the
 * editor's value, so typing edits it in place. On confirm, the delegate validates the IBAN, which
 * also yields a two-letter country code. It then either fails with the validation message or sets
 * the matching Country and resolves with the account. Cancel does nothing, and confirm is always
 * allowed.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.Country;
import com.n4.framework.ui.businessaccount.bankaccount.controller.N4BankAccountEditor;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;

/**
 * Bank account editor
 *
 */
public class N4CustomerBankAccountEditor extends ComplexValueEditor<BankAccountInfo, BankAccountInfo> {

    private static final long serialVersionUID = -5406752760309553457L;

    /**
     * The account that the fields edit directly and that confirm returns.
     */
    private BankAccountInfo m_bankAccount;

    public N4CustomerBankAccountEditor(BankAccountInfo bankAccountInfo) {
        m_bankAccount = bankAccountInfo;
        title = I18N.translate("n4.applications.enforePOS.customer.bankAccount.editor.title");
        dynamicHeight = true;

        TextInputField ownerField = new TextInputField();
        ownerField.label = I18N.translate("n4.applications.enforePOS.customer.bankAccount.editor.owner.label");
        ownerField.binding = Bindings.bidiBind(m_bankAccount, "ownerName");

        TextInputField ibanField = new TextInputField();
        ibanField.label = I18N.translate("n4.applications.enforePOS.customer.bankAccount.editor.iban.label");
        ibanField.binding = Bindings.bidiBind(m_bankAccount, "iban");

        TextInputField bicField = new TextInputField();
        bicField.label = I18N.translate("n4.applications.enforePOS.customer.bankAccount.editor.bic.label");
        bicField.binding = Bindings.bidiBind(m_bankAccount, "bic");

        TextInputField bankField = new TextInputField();
        bankField.label = I18N.translate("n4.applications.enforePOS.customer.bankAccount.editor.bankname.label");
        bankField.binding = Bindings.bidiBind(m_bankAccount, "bankName");

        // Setting the bound object as the value means getValue() in confirm returns the same
        // instance the fields wrote into.
        setValue(m_bankAccount);

        fields = new InputField[] {
                ownerField,
                ibanField,
                bicField,
                bankField
        };

        delegate = new EditorDelegate<ComplexValueEditor<BankAccountInfo, BankAccountInfo>, BankAccountInfo>() {
            @Override
            public Promise<BankAccountInfo, ?> confirm(ComplexValueEditor<BankAccountInfo, BankAccountInfo> complexValueEditor) {
                BankAccountInfo bankAccount = complexValueEditor.getValue();

                // Validate IBAN and extract country Code
                char[] countryCode = new char[2];
                // countryCode is an output buffer that validateIBAN fills with the IBAN's leading
                // country letters.
                String validationError = N4BankAccountEditor.validateIBAN(bankAccount.getIban(), countryCode);

                if (null != validationError) {
                    // Return Error
                    return Promise.failure(new AsyncFailureInfo(validationError));
                } else {
                    // Get Country enum for country code
                    String countryIso = String.valueOf(countryCode);

                    // Set Country
                    for (Country country : Country.values()) {
                        // Countries are matched by enum constant name against the code; when none
                        // matches, the country is left unchanged and confirm still succeeds.
                        if (country.name().equals(countryIso)) {
                            bankAccount.setCountry(country);
                            break;
                        }
                    }

                    return Promise.when(bankAccount);
                }
            }

            @Override
            public Promise<Void, ?> cancel(ComplexValueEditor<BankAccountInfo, BankAccountInfo> complexValueEditor) {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(ComplexValueEditor<BankAccountInfo, BankAccountInfo> complexValueEditor) {
                // Confirm is always enabled, so the IBAN check runs only when the user confirms.
                return true;
            }
        };
    }
}
