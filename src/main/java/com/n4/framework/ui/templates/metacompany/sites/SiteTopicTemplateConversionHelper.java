/*
 * Derives display pieces for a site topic. It picks a clipart resource by topic type, builds a web
 * location from the site's domain plus the topic's own domain name, and looks up a translated
 * short description by a key formed from the type name. The converter classes combine these pieces
 * into template values, and every method is static with no shared state.
 */
package com.n4.framework.ui.templates.metacompany.sites;

import java.util.Locale;

import com.n4.framework.N4Environment;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.model.IContentAware;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class SiteTopicTemplateConversionHelper {

    /**
     * Maps each listed topic type to a fixed clipart resource; any type not listed returns null,
     * which leaves the caller's image identifier null.
     */
    public static String getClipartForTopic(SiteTopic siteTopic) {
        switch (siteTopic.getType()) {
        case ABOUTUS:
            return "res://cliparts/n4ui/OPR/TopicAboutUs.png";
        case HOME:
            return "res://cliparts/n4ui/OPR/TopicHomepage.png";
        case HOTEL_RESERVATION:
            return "res://cliparts/n4ui/OPR/TopicRoomReservation.png";
        case MYACCOUNT:
            return "res://cliparts/n4ui/OPR/TopicMyAccount.png";
        case RESTAURANT_RESERVATION:
            return "res://cliparts/n4ui/OPR/TopicTableReservation.png";
        case SERVICE_RESERVATION:
            return "res://cliparts/n4ui/OPR/TopicServiceReservation.png";
        case SHOP:
            return "res://cliparts/n4ui/OPR/TopicShop.png";
        default:
            return null;
        }
    }

    /**
     * With no site given, the topic's container is used when it is a Site. A domain without a dot
     * is resolved through the OPR host; a domain with a dot is used as is. Example: domain
     * "shop.example.org" and topic domain "menu" give "shop.example.org/menu". With no site domain
     * the result is only "/menu", and with neither domain it is an empty string.
     */
    public static String getWebLocationForTopic(SiteTopic siteTopic, Site site) {
        IContentAware c = siteTopic.getContainer();
        if (site == null && c instanceof Site) {
            site = (Site) c;
        }
        String domainName = (site != null) ? site.getDomainName() : null;
        String topicDomainName = siteTopic.getDomainName();
        StringBuilder result = new StringBuilder();

        if (!StringHelper.isEmpty(domainName)) {
            if (domainName.indexOf(".") == -1) {
                // internal domain name, resolved to the OPR host
                result.append(N4Environment.getOPRHost(domainName));
            } else { // custom domain name
                result.append(domainName);
            }

        }

        if (!StringHelper.isEmpty(topicDomainName)) {
            result.append("/");
            result.append(topicDomainName);
        }
        return result.toString();
    }

    public static String getShortInfoForTopic(SiteTopic siteTopic) {
        // Lower-casing with Locale.ROOT keeps the key the same under any default locale; for
        // example, type HOME gives the key ending in "topic.home.info.short".
        return I18N.translate(String.format("n4.ui.templates.helpers.n4_metacompany_sites_Site.topic.%s.info.short", siteTopic.getType().name().toLowerCase(Locale.ROOT)), "");
    }

}
