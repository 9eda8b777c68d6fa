/*
 * Converts a SiteTopic into a three-line template value with an identity image, for the
 * SalesChannel and SalesChannelHeader templates. The two builders produce the same value: clipart
 * chosen by topic type, the display name as primary line, the web location as secondary line and
 * the translated short description as additional info. All of these pieces come from
 * SiteTopicTemplateConversionHelper. Other template names yield null.
 */
package com.n4.framework.ui.templates.metacompany.sites;

import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

@SuppressWarnings("WeakerAccess")
public class SiteTopicTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannel(final SiteTopic siteTopic) {
        TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
        // For topic types without clipart, the helper returns null and the image identifier is set
        // to null.
        value.setIdentityImageIdentifier(SiteTopicTemplateConversionHelper.getClipartForTopic(siteTopic));
        value.setPrimaryInfo(siteTopic.getDisplayName());
        // Passing null as the site makes the helper fall back to the topic's container when that
        // container is a Site.
        value.setSecondaryInfo(SiteTopicTemplateConversionHelper.getWebLocationForTopic(siteTopic, null));
        value.setAdditionalInfo(SiteTopicTemplateConversionHelper.getShortInfoForTopic(siteTopic));
        return new N4TemplateValueWithTemplateID(value, null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannelHeader(final SiteTopic siteTopic) {
        TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
        value.setIdentityImageIdentifier(SiteTopicTemplateConversionHelper.getClipartForTopic(siteTopic));
        value.setPrimaryInfo(siteTopic.getDisplayName());
        // Same content as the SalesChannel value; a change meant for both templates must be made
        // in both builders.
        value.setSecondaryInfo(SiteTopicTemplateConversionHelper.getWebLocationForTopic(siteTopic, null));
        value.setAdditionalInfo(SiteTopicTemplateConversionHelper.getShortInfoForTopic(siteTopic));
        return new N4TemplateValueWithTemplateID(value, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance) {
        // The instance is cast to SiteTopic without a check; any other type throws
        // ClassCastException.
        if ("SalesChannel".equals(templateName)) {
            return convertInstanceForTemplateSalesChannel((SiteTopic) instance);
        } else if ("SalesChannelHeader".equals(templateName)) {
            return convertInstanceForTemplateSalesChannelHeader((SiteTopic) instance);
        }
        return null;
    }
}
