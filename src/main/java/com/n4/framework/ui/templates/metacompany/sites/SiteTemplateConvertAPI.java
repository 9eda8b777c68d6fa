/*
 * Turns a Site into a platform template value for the SalesChannelHeader template.
 * convertInstanceForTemplate dispatches on the template name, and the private builder sets the
 * site title as primary info and the domain name as secondary info. The identity image comes from
 * the site, or from a bundled fallback image when the site has none. Any other template name
 * yields null.
 */
package com.n4.framework.ui.templates.metacompany.sites;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

@SuppressWarnings("WeakerAccess")
public class SiteTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Fallback image resource, used only when the site has no identity image of its own.
     */
    private static final String IMAGE_PATH = "res://images/Suggestion.png";

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesChannelHeader(final Site site) {
        PDORef<Document> identitiyImage = N4TemplateConversionHelper.getIdentitiyImage(site);
        PlatformTemplateValue platformTemplateValue = new PlatformTemplateValue();
        platformTemplateValue.setPrimaryInfo(site.getTitle());
        // A null identity image selects the bundled fallback below, so both branches leave the
        // header with an identity image set.
        if (identitiyImage != null) {
            platformTemplateValue.setIdentityImage(identitiyImage);
        } else {
            N4IdentityImageDORef idf = new N4IdentityImageDORef(IMAGE_PATH);
            platformTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(idf));
        }
        platformTemplateValue.setSecondaryInfo(site.getDomainName());
        return new N4TemplateValueWithTemplateID(platformTemplateValue, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance) {
        if ("SalesChannelHeader".equals(templateName)) {
            // The instance is cast without a check, so callers must pass a Site for this template
            // name; any other type throws ClassCastException.
            return convertInstanceForTemplateSalesChannelHeader((Site) instance);
        }
        return null;
    }
}
