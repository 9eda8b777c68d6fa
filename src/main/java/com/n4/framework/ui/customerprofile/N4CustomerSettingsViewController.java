/*
 * Edits the default customer credit limit stored on the contact singleton. Setup registers the
 * controller as its own change listener, loads the singleton, and copies its limit into a local
 * field. It then loads the current organization to get the account currency for the money field.
 * The field is bound both ways to that local property. Each change event marks a batch updater as
 * needing an update and resets the cached contact singleton, and the updater's callback runs
 * onPersist. Suspend and dispose also persist before calling the superclass.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.ContactSingleton;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

public class N4CustomerSettingsViewController extends ContentViewController {

    private static final long serialVersionUID = 2683069028574066727L;

    private ContactSingleton m_contactSingleton;

    private Currency m_defaultCurrency;

    /**
     * The callback discards the promise onPersist returns.
     */
    private N4BatchUpdater m_persistUpdater = new N4BatchUpdater(this, () -> {
        onPersist();
    });

    //DefaultCustomerCreditLimit
    private Money m_defaultCustomerCreditLimit;

    public N4CustomerSettingsViewController() {

    }

    public void setDefaultCustomerCreditLimit(Money limit) {

        // The property name must match the binding path used in getContent. The old value, the new
        // value and a setter lambda are all handed over, so the field is assigned through that
        // lambda.
        checkAndSetChangedValue("defaultCustomerCreditLimit",
                this.m_defaultCustomerCreditLimit,
                limit,
                v -> this.m_defaultCustomerCreditLimit = v);

    }

    public Money getDefaultCustomerCreditLimit() {

        return m_defaultCustomerCreditLimit;
    }

    @Override
    public Promise<Void, ?> setup() {

        addChangeListener(this);

        // Setup's promise resolves only after both the singleton and the organization file have
        // loaded, in that order.
        return ContactSingleton.getSingleton().then(
                result -> {
                    m_contactSingleton = (ContactSingleton) result.primaryResult;

                    m_defaultCustomerCreditLimit = m_contactSingleton.getDefaultCustomerCreditLimit();

                    // first : get company
                    return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then(company -> {
                        m_defaultCurrency = company.getAccountCurrency();

                        return null;
                    }, Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> suspend() {

        // Pending changes are written first; only then is the superclass suspend chained.
        return onPersist()
                .then(v -> super.suspend(), Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose() {

        // The listener is removed before the final persist, so edits made after this point no
        // longer schedule updates.
        removeChangeListener(this);

        return onPersist()
                .then(v -> super.dispose(), Promise.emptyFailureHandler());
    }

    @Override
    public void onChanged(Event event) {
        if (event instanceof ChangeEvent) {
            m_persistUpdater.setNeedsUpdate();
            ContactsHelper.resetContactSingleton();
        }
    }

    private Promise<Void, ?> persistContactSingletonChanges() {
        CommandBatch batch = new CommandBatch(m_contactSingleton);

        // Only a changed limit produces a command. If it equals the singleton's current value, the
        // batch stays empty and an already resolved promise is returned without executing
        // anything.
        if (!CompareHelper.strictOrLooseEquals(m_defaultCustomerCreditLimit,
                m_contactSingleton.getDefaultCustomerCreditLimit(), true)) {
            batch.addCommand(m_contactSingleton.getSetDefaultCustomerCreditLimitCommand(m_defaultCustomerCreditLimit));
        }

        if (batch.isEmpty()) {
            return Promise.when(null);
        }

        // The command result is reduced to a Void promise.
        return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    public Promise<Void, ?> onPersist() {

        return persistContactSingletonChanges();
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab sourceTabHint) {

        DetailContent content = new DetailContent();

        InputSection section = new InputSection();

        section.title = I18N.translate("n4.applications.enforePOS.customer.controller.settings.section.payLater.title");

        InputFieldSet fieldSet = new InputFieldSet();

        MoneyInputField creditLimitField = new MoneyInputField();

        creditLimitField.label = I18N.translate("n4.applications.enforePOS.customer.controller.settings.section.payLater.defaultCreditLimit.label");
        creditLimitField.contextualPrompt = new StructuredText(I18N.translate("n4.applications.enforePOS.customer.controller.settings.section.payLater.defaultCreditLimit.contextualPrompt"));
        // Two-way binding through the public getter and setter of defaultCustomerCreditLimit.
        creditLimitField.binding = Bindings.bidiBind(this, "defaultCustomerCreditLimit");
        // Uses the organization account currency loaded in setup as the field's default currency.
        creditLimitField.defaultCurrency = m_defaultCurrency;
        creditLimitField.numericInputMode = NumericInputMode.ACCOUNTING;
        fieldSet.addField(creditLimitField);
        section.addFieldSet(fieldSet);
        content.addSection(section);

        return content;
    }
}
