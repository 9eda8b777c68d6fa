/*
 * Renders a cash account as the reduced cash vault row: a two-line template value with the vault
 * icon, the account name as primary info and the name of its service location as secondary info.
 * It is returned with a null template ID.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CashAccountTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static final String TEMPLATE_NAME_CASH_VAULT_REDUCED = "CashVaultReduced";

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String name, Object instance) {
        // Only CashVaultReduced is handled. The instance is cast without a check, so another type
        // throws ClassCastException, and any other name returns null.
        if (TEMPLATE_NAME_CASH_VAULT_REDUCED.equals(name)) {
            return convertInstanceForTemplateCashVaultReduced((CashAccount) instance);
        }
        return null;
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateCashVaultReduced(CashAccount instance) {
        DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
        templateValue.setIdentityIcon("cashcontainervault");
        templateValue.setPrimaryInfo(instance.getName());
        templateValue.setSecondaryInfo(N4CoreHelper.nameFromDataObject(instance.getServiceLocation()));
        return new N4TemplateValueWithTemplateID(templateValue, null);
    }

}
