/*
 * Shows a credit card account as two lines, with the card number on the primary line and the owner
 * name on the secondary line.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.ui.templates.N4TemplateConvertAPIJTLToTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;

public class CreditCardAccountInfoTemplateConvertAPI
    implements N4TemplateConvertAPIJTLToTemplateValue
{
    @Override
    public TemplateValue getTemplateValueFromJTL(Object object)
    {
        CreditCardAccountInfo boundvalue = (CreditCardAccountInfo) object;
        PlatformTemplateValue value = new PlatformTemplateValue();

        // Both values are passed through unchanged, so the card number is displayed in whatever
        // form the account holds it.
        value.setPrimaryInfo(boundvalue.getCardNumber());
        value.setSecondaryInfo(boundvalue.getOwnerName());

        return value;
    }
}
