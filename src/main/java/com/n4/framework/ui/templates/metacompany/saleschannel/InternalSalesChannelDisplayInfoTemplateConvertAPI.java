/*
 * Converts an InternalSalesChannelDisplayInfo for the "SalesChannel" template into a three-line
 * value with the POS-location image, the channel name and the translated POS channel-type text.
 * Any other template name returns null and is not delegated to the superclass.
 */
package com.n4.framework.ui.templates.metacompany.saleschannel;

import com.n4.framework.metacompany.saleschannel.InternalSalesChannelDisplayInfo;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class InternalSalesChannelDisplayInfoTemplateConvertAPI extends SalesChannelTemplateConvertAPI
{
    /**
     * No sales types or additional info are set, so the value has only the image, primary and
     * secondary lines.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannel(InternalSalesChannelDisplayInfo element)
    {
        TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();

        value.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png");
        value.setPrimaryInfo(element.getName());
        value.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelTemplateValue.channelType.pos"));

        return new N4TemplateValueWithTemplateID(value, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // SalesChannel
        if ("SalesChannel".equals(templateName))
        {
            // The cast is unchecked, so a wrong instance type throws ClassCastException.
            return convertInstanceForTemplateSalesChannel((InternalSalesChannelDisplayInfo) instance);
        }

        // Returns null instead of calling the superclass for other names.
        return null;
    }
}
