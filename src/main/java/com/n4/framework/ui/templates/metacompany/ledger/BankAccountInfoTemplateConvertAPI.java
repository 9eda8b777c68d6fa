/*
 * Renders bank account info as a three-line template value with the bank account icon: bank name
 * as primary info, IBAN as secondary info and BIC as context.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;

public class BankAccountInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object instance) {
        // Unchecked cast, and no null checks follow, so a null instance fails at the first getter.
        BankAccountInfo bankAccountInfo = (BankAccountInfo) instance;

        TripleLineTemplateValueWithIcon templateValue = new TripleLineTemplateValueWithIcon();
        templateValue.setIconIdentifier("bankaccount");
        String primaryInfo = bankAccountInfo.getBankName();
        templateValue.setPrimaryInfo(primaryInfo);
        templateValue.setSecondaryInfo(bankAccountInfo.getIban());
        templateValue.setContext(bankAccountInfo.getBic());

        return templateValue;
    }

}
