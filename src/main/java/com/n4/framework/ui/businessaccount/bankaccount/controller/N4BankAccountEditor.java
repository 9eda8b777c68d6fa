/*
 * Builds a dialog editor for one bank account and checks its IBAN when the user confirms. The
 * constructor makes sure an account and its info object exist, binds six input fields to the
 * account's properties, and installs a delegate whose confirm step calls the static validateIBAN.
 * Only when validateIBAN returns null is a country looked up from the IBAN's first two characters
 * and the account resolved. validateIBAN strips and upper-cases the text, checks a per-prefix
 * length table, then runs the modulo 97 checksum, returning either a translated error message or
 * null.
 */
package com.n4.framework.ui.businessaccount.bankaccount.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.Country;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;

public class N4BankAccountEditor extends ComplexValueEditor<BankAccount, BankAccount> {
    /**
     * Flat table read in steps of three bytes: two characters matched against the start of the
     * stripped IBAN, then the exact stripped length required for that prefix. Entries are compared
     * as numbers against a char and an int, so the letters must stay uppercase ASCII and each
     * length must fit in a byte.
     */
    private static final byte[] IBAN_LANG_LENGTH_CHECK = {
            'A', 'L', 28, 'A', 'D', 24, 'A', 'T', 20, 'B', 'H', 22, 'B', 'Y', 28
            , 'B', 'E', 16, 'B', 'A', 20, 'B', 'R', 29, 'B', 'G', 22, 'C', 'R', 22
            , 'H', 'R', 21, 'C', 'Y', 28, 'C', 'Z', 24, 'D', 'K', 18, 'D', 'O', 28
            , 'T', 'L', 23, 'E', 'E', 20, 'F', 'O', 18, 'F', 'I', 18, 'F', 'R', 28
            , 'G', 'E', 22, 'D', 'E', 22, 'G', 'I', 23, 'G', 'R', 27, 'G', 'L', 18
            , 'G', 'T', 28, 'H', 'U', 28, 'I', 'S', 26, 'I', 'E', 22, 'I', 'L', 23
            , 'I', 'T', 27, 'J', 'O', 30, 'K', 'Z', 20, 'X', 'K', 20, 'K', 'W', 30
            , 'L', 'V', 21, 'L', 'B', 28, 'L', 'I', 21, 'L', 'T', 20, 'L', 'U', 20
            , 'M', 'K', 19, 'M', 'T', 31, 'M', 'R', 27, 'M', 'U', 30, 'M', 'C', 27
            , 'M', 'D', 24, 'M', 'E', 22, 'N', 'L', 18, 'N', 'O', 15, 'P', 'K', 24
            , 'P', 'S', 29, 'P', 'L', 28, 'P', 'T', 25, 'Q', 'A', 29, 'R', 'O', 24
            , 'S', 'M', 27, 'S', 'A', 24, 'R', 'S', 22, 'S', 'K', 24, 'S', 'I', 19
            , 'E', 'S', 24, 'S', 'E', 24, 'C', 'H', 21, 'T', 'N', 24, 'T', 'R', 26
            , 'A', 'E', 23, 'G', 'B', 22, 'V', 'G', 24, 'D', 'Z', 24, 'A', 'O', 25
            , 'B', 'J', 28, 'B', 'F', 27, 'B', 'I', 16, 'C', 'M', 27, 'C', 'V', 25
            , 'I', 'R', 26, 'C', 'I', 28, 'M', 'G', 27, 'M', 'L', 28, 'M', 'Z', 25
            , 'S', 'N', 28, 'U', 'A', 29, 'K', 'M', 27, 'T', 'D', 27, 'C', 'G', 27
            , 'E', 'G', 27, 'G', 'A', 27, 'H', 'N', 28, 'M', 'A', 28, 'N', 'I', 32
            , 'N', 'E', 28, 'T', 'G', 28};

    private static final long serialVersionUID = -2263167263977060368L;
    /**
     * The bank account to use and which to edit.
     */
    private BankAccount m_bankAccount;

    /**
     * Constructor
     *
     * @param bankAccount The account
     * @param isEditMode  Flag to determine the dialog mode (edit/add)
     */
    public N4BankAccountEditor(BankAccount bankAccount, boolean isEditMode) {
        super();
        m_bankAccount = bankAccount;

        // With no account given, a fresh BANK-purpose account is built so the fields below always
        // have an object to bind to.
        if (m_bankAccount == null) {            // for ADD mode we create new account object
            m_bankAccount = new BankAccount(null, MoneyAccountPurpose.BANK, null, null, null);
        }
        // The info.* bindings below resolve through the account's info object, so a missing one is
        // replaced here before any binding is made.
        if (m_bankAccount.getInfo() == null) {      // set BankAccountInfo object just in case it was null
            m_bankAccount.setInfo(new BankAccountInfo());
        }
        // Only in add mode is showOnInvoice given a default of TRUE; in edit mode it is left
        // untouched here.
        if (!isEditMode) {
            m_bankAccount.setDefaultFor("showOnInvoice", Boolean.TRUE, false);
        }
        this.title = I18N.translate(isEditMode ? "n4.applications.businessAccount.bankaccount.editor.title.edit" :
                "n4.applications.businessAccount.bankaccount.editor.title.add");
        this.dynamicHeight = true;

        TextInputField accountNameField = new TextInputField();
        accountNameField.label = I18N.translate("n4.applications.businessAccount.bankaccount.editor.accountname.label");
        // Each binding is two-way, so typing writes into the bound property path of m_bankAccount.
        accountNameField.binding = Bindings.bidiBind(m_bankAccount, "name");

        TextInputField ownerNameField = new TextInputField();
        ownerNameField.label = I18N.translate("n4.applications.businessAccount.bankaccount.editor.owner.label");
        ownerNameField.binding = Bindings.bidiBind(m_bankAccount, "info.ownerName");

        TextInputField ibanField = new TextInputField();
        ibanField.label = I18N.translate("n4.applications.businessAccount.bankaccount.editor.iban.label");
        ibanField.binding = Bindings.bidiBind(m_bankAccount, "info.iban");

        TextInputField bicField = new TextInputField();
        bicField.label = I18N.translate("n4.applications.businessAccount.bankaccount.editor.bic.label");
        bicField.binding = Bindings.bidiBind(m_bankAccount, "info.bic");

        TextInputField bankNameField = new TextInputField();
        bankNameField.label = I18N.translate("n4.applications.businessAccount.bankaccount.editor.bankname.label");
        bankNameField.binding = Bindings.bidiBind(m_bankAccount, "info.bankName");

        BooleanInputField showOnInvoiceField = new BooleanInputField();
        showOnInvoiceField.label = I18N.translate("n4.applications.businessAccount.bankaccount.editor.showOnInvoice.label");
        showOnInvoiceField.binding = Bindings.bidiBind(m_bankAccount, "showOnInvoice");
        showOnInvoiceField.displayMode = BooleanValueDisplayMode.CHECKMARK;

        // The editor's value is set to the account the fields are bound to; confirm reads it back
        // through getValue().
        this.setValue(m_bankAccount);
        // No field carries its own IBAN check; that is left entirely to confirm.
        this.fields = new InputField[]{accountNameField, ownerNameField, ibanField, bicField, bankNameField,
                showOnInvoiceField};

        this.delegate = new EditorDelegate<ComplexValueEditor<BankAccount, BankAccount>, BankAccount>() {

            // Confirm is never blocked up front, so every check happens in confirm, where a bad
            // IBAN becomes a failed promise.
            public boolean canConfirm(ComplexValueEditor<BankAccount, BankAccount> editor) {
                return true;
            }

            @Override
            public Promise<BankAccount, ?> confirm(final ComplexValueEditor<BankAccount, BankAccount> editor) {
                BankAccount value = editor.getValue();

                String iban = value.getInfo().getIban();
                // validateIBAN writes the first two stripped characters into this two-element
                // array, and only after the IBAN has at least 14 usable characters.
                char[] countryCode = new char[2];
                // run IBAN validation and for success path obtain country code from it
                final String result = validateIBAN(iban, countryCode);

                if (result != null) { // validation failed
                    // The failure carries the translated message, so the user sees which check
                    // failed: required, length or checksum.
                    return Promise.failure(new AsyncFailureInfo(result));

                } else { // success we find country by code
                    final String countryCodeSTR = new String(countryCode);
                    // Linear search over Country constants by enum name; if no name equals the two
                    // characters, the info's country is left as it was and the account still
                    // resolves.
                    for (Country otherCountry : Country.values()) {
                        if (otherCountry.name().equals(countryCodeSTR)) {
                            value.getInfo().setCountry(otherCountry);
                            break;
                        }
                    }
                    return Promise.when(value);
                }
            }

            @Override
            public Promise<Void, ?> cancel(ComplexValueEditor<BankAccount, BankAccount> editor) {
                return Promise.when(null);
            }

        };
    }


    /**
     * This method validates IBAN
     *
     * @param iban                  iban string for validation
     * @param firstTwoAlphaReturned receives the first two characters of the IBAN (the country code)
     * @return if valid Null otherwise error message as String.
     */
    public static final String validateIBAN(String iban, char[] firstTwoAlphaReturned) {
        // Empty input is rejected before anything is written into firstTwoAlphaReturned.
        if (StringHelper.isEmpty(iban)) { // empty no need to validate.
            return I18N.translate("n4.applications.businessAccount.bankaccount.editor.error.ibanRequired");
        }
        boolean isInvalidLength = false;
        int i = 0;
        // Capacity 36 only presizes the builder; longer input still grows it.
        StringBuilder sb = new StringBuilder(36);
        final int origLength = iban.length();
        // Keeps only ASCII digits and letters, upper-casing a-z by adding 'A' - 'a' (-32); spaces,
        // dashes and other characters are dropped, so "de12 3456-78" becomes "DE12345678".
        for (int currentLength = 0; currentLength < origLength; ) {
            char aChar = iban.charAt(currentLength++);
            if ((aChar >= '0' && aChar <= '9') || (aChar >= 'A' && aChar <= 'Z')) {
                sb.append(aChar);
            } else if (aChar >= 'a' && aChar <= 'z') {
                sb.append((char) (aChar + ('A' - 'a')));
            }
        }
        final int strippedIbanLength = sb.length();
        // Fewer than 14 kept characters fails at once; this also keeps charAt(1) and substring(0,
        // 4) below in range.
        if (strippedIbanLength < 14) {
            return I18N.translate("n4.applications.businessAccount.bankaccount.editor.error.ibanInvalidLength");
        }
        final char boundaryCharA = sb.charAt(0);
        final char boundaryCharB = sb.charAt(1);
        // The prefix is handed back before the length and checksum checks, so callers must only
        // use it when the return value is null.
        firstTwoAlphaReturned[0] = boundaryCharA;
        firstTwoAlphaReturned[1] = boundaryCharB;
        // countries missing from the table are not length checked
        while (!(i >= IBAN_LANG_LENGTH_CHECK.length)) {
            // Scans triples from i = 0; when both prefix bytes match, the third byte is compared
            // with the stripped length and the scan stops, otherwise i moves on by 3. A prefix
            // absent from the table leaves isInvalidLength false. Example: if the matched entry
            // holds 22 and 21 characters were kept, the length error is returned.
            if (boundaryCharA == IBAN_LANG_LENGTH_CHECK[i]) {
                if (boundaryCharB == IBAN_LANG_LENGTH_CHECK[i + 1]) {
                    if (IBAN_LANG_LENGTH_CHECK[i + 2] != strippedIbanLength) {
                        isInvalidLength = true;
                    }
                    break;
                }
                i = i + 3;
                continue;
            }
            i = i + 3;
        }
        if (isInvalidLength) {
            return I18N.translate("n4.applications.businessAccount.bankaccount.editor.error.ibanInvalidLength");
        }

        // Moves the first four characters to the end: "AB12CDEF" becomes "CDEFAB12".
        String sbStartStr = sb.substring(0, 4);// copy first four
        sb.delete(0, 4);                    // remove first four
        sb.append(sbStartStr);              // push the first 4 to the back
        int charValue;
        // Each letter is replaced by its offset from 'A' plus 10, so 'A' (65) becomes "10" and 'Z'
        // (90) becomes "35"; since one char turns into two digits, the extra i++ skips the digit
        // just inserted. Digits are below 65 and stay as they are.
        for (i = 0; i < sb.length(); i++) { // transform special chars.
            charValue = (sb.charAt(i));
            if (charValue >= 65) {
                charValue -= 65;
                sb.replace(i, i + 1, String.valueOf(charValue + 10));
                i++;
            }
        }

        // The string is now all digits and can be far longer than a long, hence BigDecimal; a
        // remainder of 1 modulo 97 returns null for valid, anything else returns the checksum
        // error.
        return (new BigDecimal(sb.toString()).remainder(BigDecimal.valueOf(97)).intValue() == 1) ? null :
                I18N.translate("n4.applications.businessAccount.bankaccount.editor.error.ibanInvalid");
    }
}
