/*
 * Converts an InternalSalesChannel for the "SalesChannel" and "SalesChannelHeader" templates and
 * passes every other template name to the superclass. Both variants start from the shared base
 * builder, which fills the POS image, the name, the channel-type line (with the channel ID
 * appended when one is set) and the sales types. The header variant also adds the service
 * location's logo when that location can be resolved.
 */
package com.n4.framework.ui.templates.metacompany.saleschannel;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.documents.CustomerDocumentInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Arrays;

public class InternalSalesChannelTemplateConvertAPI extends SalesChannelTemplateConvertAPI
{
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannel(InternalSalesChannel element)
    {
        // The list-row variant is exactly the shared base value.
        TripleLineWithIdentityImageTemplateValue value = fillTripleLineTemplateValueBase(element);

        return new N4TemplateValueWithTemplateID(value, null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannelHeader(InternalSalesChannel element)
    {
        // Starts from the shared base, then adds the location logo on top.
        TripleLineWithIdentityImageTemplateValue value = fillTripleLineTemplateValueBase(element);

        // use the location logo as image, if the location has one
        PDORef<ServiceLocation> locationRef = element.getLocation();
        // The logo reference is set only when the location reference resolves to an object and
        // that object has customer document information. Otherwise only the clipart identifier
        // from the base is present.
        if ((locationRef != null) && (locationRef.getObject() != null))
        {
            CustomerDocumentInformation custDocInfo = locationRef.getObject().getCustomerDocumentInformation();
            if (custDocInfo != null)
            {
                value.setIdentityImageReference(custDocInfo.getLocationLogo());
            }
        }

        return new N4TemplateValueWithTemplateID(value, null);
    }

    /**
     * Fills the fields shared by both templates; the caller may add more before wrapping the
     * value.
     */
    private static TripleLineWithIdentityImageTemplateValue fillTripleLineTemplateValueBase(InternalSalesChannel element)
    {
        TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();

        value.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png");
        value.setPrimaryInfo(element.getName());

        final String salesChannelID = element.getSalesChannelID();
        // With an empty channel ID the secondary line is only the POS type text. Otherwise the
        // type text and the ID are joined with the translated dot separator, so an ID of "42"
        // gives the type text, then the separator, then "42".
        value.setSecondaryInfo(StringHelper.isEmpty(salesChannelID)
                               ? I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelHeaderTemplateValue.channelType.pos")
                               : N4TemplateConversionHelper.joinedStringFor(Arrays.asList( I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelHeaderTemplateValue.channelType.pos"),
                                                                                           salesChannelID).iterator(),
                                                                            I18N.translate("n4.ui.templates.content.join.dotSeparator"),
                                                                            null));

        DataEnumSet<SalesType> salesTypes = element.getSalesTypes();
        // The additional info stays unset when the sales types are null or empty.
        if (salesTypes != null && salesTypes.size() > 0)
        {
            value.setAdditionalInfo(
                    N4TemplateConversionHelper.joinedStringFor(salesTypes.iterator()));
        }

        return value;
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // SalesChannel
        if ("SalesChannel".equals(templateName))
        {
            // The cast is unchecked, so the instance must be an InternalSalesChannel.
            return convertInstanceForTemplateSalesChannel((InternalSalesChannel) instance);
        }

        // SalesChannelHeader
        if ("SalesChannelHeader".equals(templateName))
        {
            return convertInstanceForTemplateSalesChannelHeader((InternalSalesChannel) instance);
        }

        // Template names not handled here are resolved by the superclass.
        return super.convertInstanceForTemplate(templateName, instance);
    }
}
