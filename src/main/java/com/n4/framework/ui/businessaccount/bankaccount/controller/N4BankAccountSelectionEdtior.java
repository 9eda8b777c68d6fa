/*
 * Base class for a dialog that lets the user pick one bank account from a list and turns the
 * choice into a result defined by a subclass. The constructor sets up a single-selection section
 * over an account scope limited to active accounts of type BANK, and each chosen account passes
 * through unchanged. It then installs a delegate whose confirm reads the section's selected value
 * and hands it to the abstract convertTo, while cancel resolves with null.
 */
package com.n4.framework.ui.businessaccount.bankaccount.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.ledger.query.AccountsScopeType;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public abstract class N4BankAccountSelectionEdtior<T> extends SelectionEditor<BankAccount, T> {

    /**
     * UID.
     */
    private static final long serialVersionUID = -9006481097229776029L;

    /**
     * Constructor.
     *
     */
    public N4BankAccountSelectionEdtior() {
        super();

        title = I18N.translate("n4.applications.businessAccount.bankaccount.selectionEditor.title");

        final AccountAllAccountsScope scope = new AccountAllAccountsScope();
        // Limits the listed options to accounts that are active and of type BANK; both conditions
        // are set on the scope, not filtered here.
        scope.conditionsIsActive = Boolean.TRUE;
        scope.type = Arrays.asList(AccountsScopeType.BANK);

        final SectionSingleSelection<BankAccount, BankAccount> selectionSection = new SectionSingleSelection<>();
        selectionSection.options = scope;
        selectionSection.displayMode = new SelectionDisplayModeList();
        // Selection yields the account itself, so the value read in confirm is the chosen
        // BankAccount with no further lookup.
        selectionSection.delegate = new SectionSelectionDelegate<BankAccount, BankAccount>() {

            @Override
            public Promise<BankAccount, ?> convertToValue(
                    SectionSelection<BankAccount, BankAccount> selection, BankAccount account) {
                return Promise.when(account);
            }
        };
        selection = selectionSection;
        dynamicHeight = true;

        // canConfirm is always true, so confirm runs without a prior check; whatever
        // getSelectedValue returns goes to convertTo, which decides the outcome.
        delegate = new EditorDelegate<SelectionEditor<BankAccount,T>, T>() {

            @Override
            public boolean canConfirm(SelectionEditor<BankAccount,T> editor) {
                return true;
            }

            @Override
            public Promise<T, ?> confirm(SelectionEditor<BankAccount, T> editor) {
                // The delegate captures the local selectionSection, so confirm reads the section
                // built here rather than going through the editor parameter.
                final BankAccount destination = selectionSection.getSelectedValue();
                return convertTo(destination);
            }

            @Override
            public Promise<Void, ?> cancel(SelectionEditor<BankAccount, T> editor) {
                return Promise.when((Void) null);
            }
        };
    }

    /**
     * Converts the given bank account in some other type specified by sub-classes.
     *
     * @param bankAccount
     *            The bank account.
     *
     * @return A promise.
     */
    protected abstract Promise<T, ?> convertTo(BankAccount bankAccount);
}
