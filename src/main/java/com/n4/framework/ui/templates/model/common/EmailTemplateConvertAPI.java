/*
 * Turns an Email into template values. getTemplateValue gives a two-line value with an icon, the
 * address on top and the description below. convertInstanceForTemplate sends the Description and
 * IssueContent template names to private builders, each with a null template ID, and returns null
 * for any other name.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Email;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class EmailTemplateConvertAPI
    implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{
    /**
     * Uses the description alone on a single line, with no fallback to the address.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateDescription(Email email)
    {
        String descriptionText = email.getDescription();
        TemplateValue value = new SingleLineTemplateValue(descriptionText);
        return new N4TemplateValueWithTemplateID(value, null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateIssueContent(Email email)
    {
        // The line always starts with the translated email label. The dot separator and the
        // address follow only when the address is non-empty, so an email with no address shows
        // just the label.
        StringBuilder buff = new StringBuilder(80);
        buff.append(I18N
            .translate("n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.template.email.label"));
        if (!StringHelper.isEmpty(email.getAddress()))
        {
            buff.append(I18N.translate("n4.ui.templates.content.join.dotSeparator"));
            buff.append(email.getAddress());
        }
        // Uses the icon named "email" directly, whereas getTemplateValue asks N4IconHelper for the
        // icon.
        TemplateValue value = new SingleLineTemplateValueWithIcon("email", buff.toString());
        return new N4TemplateValueWithTemplateID(value, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object templateObj)
    {
        if ("Description".equals(templateName))
        {
            return convertInstanceForTemplateDescription((Email) templateObj);
        }
        else if ("IssueContent".equals(templateName))
        {
            return convertInstanceForTemplateIssueContent((Email) templateObj);
        }
        return null;
    }

    @Override
    public TemplateValue getTemplateValue(Object boundvalue)
    {
        Email email = (Email) boundvalue;
        final DoubleLineTemplateValueWithIcon value = new DoubleLineTemplateValueWithIcon();
        value.setIconIdentifier(N4IconHelper.getIconIDForObject(email, true));
        value.setPrimaryInfo(email.getAddress());
        value.setSecondaryInfo(email.getDescription());
        return value;
    }

}
