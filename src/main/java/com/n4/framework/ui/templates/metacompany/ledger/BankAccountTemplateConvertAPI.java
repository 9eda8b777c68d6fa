/*
 * Renders a bank account as a three-line template value with the bank account icon. It picks a
 * display name through a fallback chain and shows the IBAN and bank name from the attached account
 * info.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
import com.n4.framework.util.StringHelper;

public class BankAccountTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object instance) {
        BankAccount bankAccount = (BankAccount) instance;
        BankAccountInfo bankAccountInfo = bankAccount.getInfo();

        TripleLineTemplateValueWithIcon templateValue = new TripleLineTemplateValueWithIcon();
        templateValue.setIconIdentifier("bankaccount");
        String primaryInfo = bankAccount.getName();
        // The fallback runs only when account info exists: an empty name falls back to the owner
        // name, then to the description. Without info the name is used as it is, and IBAN and bank
        // name stay unset.
        if (bankAccountInfo != null) {
            if (StringHelper.isEmpty(primaryInfo)) {
                primaryInfo = bankAccountInfo.getOwnerName();
                if (StringHelper.isEmpty(primaryInfo)) {
                    primaryInfo = bankAccount.getDescription();
                }
            }
            templateValue.setSecondaryInfo(bankAccountInfo.getIban());
            templateValue.setContext(bankAccountInfo.getBankName());
        }
        templateValue.setPrimaryInfo(primaryInfo);

        return templateValue;
    }

}
