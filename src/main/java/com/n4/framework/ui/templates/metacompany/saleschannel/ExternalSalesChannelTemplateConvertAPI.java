/*
 * Converts ExternalSalesChannel objects for the "SalesChannel" and "SalesChannelHeader" templates
 * and hands every other template name to the SalesChannelTemplateConvertAPI superclass. Both
 * builders produce the same shape: an online-presence image, the channel name, a translated
 * channel-type line, and the sales types joined into the additional info. They differ only in the
 * translation key used for the channel-type line.
 */
package com.n4.framework.ui.templates.metacompany.saleschannel;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ExternalSalesChannelTemplateConvertAPI extends SalesChannelTemplateConvertAPI
{
    /**
     * Builds the list-row variant, whose channel-type text comes from the
     * SalesChannelTemplateValue key.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannel(ExternalSalesChannel element)
    {
        TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();

        value.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelOnlinePresence.png");
        value.setPrimaryInfo(element.getName());
        value.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelTemplateValue.channelType.opr"));

        DataEnumSet<SalesType> salesTypes = element.getSalesTypes();
        // The additional info stays unset when the channel has no sales types, whether the set is
        // null or empty.
        if (salesTypes != null && salesTypes.size() > 0)
        {
            value.setAdditionalInfo(
                    N4TemplateConversionHelper.joinedStringFor(salesTypes.iterator()));
        }

        return new N4TemplateValueWithTemplateID(value, null);
    }

    /**
     * Builds the header variant. It matches the list-row builder except that the channel-type text
     * comes from the SalesChannelHeaderTemplateValue key.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannelHeader(ExternalSalesChannel element)
    {
        TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();

        value.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelOnlinePresence.png");
        value.setPrimaryInfo(element.getName());
        value.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelHeaderTemplateValue.channelType.opr"));

        DataEnumSet<SalesType> salesTypes = element.getSalesTypes();
        if (salesTypes != null && salesTypes.size() > 0)
        {
            value.setAdditionalInfo(
                    N4TemplateConversionHelper.joinedStringFor(salesTypes.iterator()));
        }

        return new N4TemplateValueWithTemplateID(value, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // SalesChannel
        if ("SalesChannel".equals(templateName))
        {
            // The cast is unchecked, so this converter must be given only ExternalSalesChannel
            // instances for these two templates.
            return convertInstanceForTemplateSalesChannel((ExternalSalesChannel) instance);
        }
        if ("SalesChannelHeader".equals(templateName))
        {
            return convertInstanceForTemplateSalesChannelHeader((ExternalSalesChannel) instance);
        }

        // Template names not handled here are resolved by the superclass.
        return super.convertInstanceForTemplate(templateName, instance);
    }
}
