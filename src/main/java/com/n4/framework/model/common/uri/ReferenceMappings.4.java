package com.n4.framework.model.common.uri;

import com.n4.framework.model.common.SpaceType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds five lookup tables keyed by short name or full class name. All are filled in static
 * initializers when the class is first initialized and are exposed only through unmodifiable
 * views. The class has no methods: callers use Map.get, which returns null for a name that is not
 * registered. Keys compare with String.equals, so case and spelling must match exactly.
 */
public class ReferenceMappings {

    /**
     * The value type of the class-name table: a short name paired with a SpaceType. Both fields
     * are public and final, so a pair cannot be changed after construction.
     */
    public static class ClassShortNameAndSpaceType {

        public final String shortName;
        public final SpaceType spaceType;

        /**
         * Both arguments are stored as given. Null is not rejected, although every call in this
         * class passes a non-null name and a SpaceType constant.
         */
        public ClassShortNameAndSpaceType(String shortName, SpaceType spaceType) {
            this.shortName = shortName;
            this.spaceType = spaceType;
        }
    }

    /**
     * Maps a short name to its ClassNameAndClass. The static block below fills it. It must stay
     * declared above that block, because static initializers run in source order. Only the
     * unmodifiable view s_shortName2ClassNameAndClass is public.
     */
    private static Map<String, ClassNameAndClass> m_shortName2ClassNameAndClass = new HashMap<String, ClassNameAndClass>();

    static {
        // Each entry gives the short name twice, as the key and as the third constructor argument.
        // The second argument is the first with "DORef" appended. Nothing here checks that the key
        // and the third argument match. A key put twice is not reported either: HashMap.put keeps
        // the later value.
        m_shortName2ClassNameAndClass.put(
            "authapp",

            new ClassNameAndClass(
                "com.n4.framework.auth.AuthApp",
                "com.n4.framework.auth.AuthAppDORef",
                "authapp"));

        m_shortName2ClassNameAndClass.put(
            "businessfunctions_licensedbusinessfunction",

            new ClassNameAndClass(
                "com.n4.framework.businessfunctions.LicensedBusinessFunction",
                "com.n4.framework.businessfunctions.LicensedBusinessFunctionDORef",
                "businessfunctions_licensedbusinessfunction"));

        m_shortName2ClassNameAndClass.put(
            "businessfunctions_devicelicense",

            new ClassNameAndClass(
                "com.n4.framework.businessfunctions.licenses.DeviceLicense",
                "com.n4.framework.businessfunctions.licenses.DeviceLicenseDORef",
                "businessfunctions_devicelicense"));

        m_shortName2ClassNameAndClass.put(
            "businessfunctions_enterpriselicense",

            new ClassNameAndClass(
                "com.n4.framework.businessfunctions.licenses.EnterpriseLicense",
                "com.n4.framework.businessfunctions.licenses.EnterpriseLicenseDORef",
                "businessfunctions_enterpriselicense"));

        m_shortName2ClassNameAndClass.put(
            "businessfunctions_license",

            new ClassNameAndClass(
                "com.n4.framework.businessfunctions.licenses.License",
                "com.n4.framework.businessfunctions.licenses.LicenseDORef",
                "businessfunctions_license"));

        m_shortName2ClassNameAndClass.put(
            "businessfunctions_organizationlicense",

            new ClassNameAndClass(
                "com.n4.framework.businessfunctions.licenses.OrganizationLicense",
                "com.n4.framework.businessfunctions.licenses.OrganizationLicenseDORef",
                "businessfunctions_organizationlicense"));

        m_shortName2ClassNameAndClass.put(
            "businessfunctions_saleschannellicense",

            new ClassNameAndClass(
                "com.n4.framework.businessfunctions.licenses.SalesChannelLicense",
                "com.n4.framework.businessfunctions.licenses.SalesChannelLicenseDORef",
                "businessfunctions_saleschannellicense"));

        m_shortName2ClassNameAndClass.put(
            "businessfunctions_staffmemberlicense",

            new ClassNameAndClass(
                "com.n4.framework.businessfunctions.licenses.StaffMemberLicense",
                "com.n4.framework.businessfunctions.licenses.StaffMemberLicenseDORef",
                "businessfunctions_staffmemberlicense"));

        m_shortName2ClassNameAndClass.put(
            "events_userevent",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.events.UserEvent",
                "com.n4.framework.coreservices.events.UserEventDORef",
                "events_userevent"));

        // Several GRAPH-space classes have unprefixed short names such as "organization" and
        // "user". A lookup must use these plain words exactly.
        m_shortName2ClassNameAndClass.put(
            "organization",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.graph.Organization",
                "com.n4.framework.coreservices.graph.OrganizationDORef",
                "organization"));

        m_shortName2ClassNameAndClass.put(
            "organizationidentity",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.graph.OrganizationIdentity",
                "com.n4.framework.coreservices.graph.OrganizationIdentityDORef",
                "organizationidentity"));

        m_shortName2ClassNameAndClass.put(
            "user",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.graph.User",
                "com.n4.framework.coreservices.graph.UserDORef",
                "user"));

        m_shortName2ClassNameAndClass.put(
            "application",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.graph.deployment.Application",
                "com.n4.framework.coreservices.graph.deployment.ApplicationDORef",
                "application"));

        // The short name "appvar" is not formed from ApplicationVariance, so it cannot be computed
        // from the class name.
        m_shortName2ClassNameAndClass.put(
            "appvar",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.graph.deployment.ApplicationVariance",
                "com.n4.framework.coreservices.graph.deployment.ApplicationVarianceDORef",
                "appvar"));

        // This is the first entry with a fourth argument. The Object[] holds pairs: a String short
        // name at each even index, followed by a String[] of paths at the next odd index. Here
        // "participant" is paired with the single path "participants". The length and element
        // types are not checked here. The same short name is a key of m_idoShortNamesToClassNames,
        // and its class, Participant, is listed under "inbox_message" in
        // m_pdoShortNameToIDOClassNames. Adding a pair means keeping all three places in step.
        m_shortName2ClassNameAndClass.put(
            "inbox_message",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.inbox.Message",
                "com.n4.framework.coreservices.inbox.MessageDORef",
                "inbox_message",
                new Object[] {
                    "participant", new String[] { "participants" }
                }));

        m_shortName2ClassNameAndClass.put(
            "inbox_sentitem",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.inbox.SentItem",
                "com.n4.framework.coreservices.inbox.SentItemDORef",
                "inbox_sentitem"));

        m_shortName2ClassNameAndClass.put(
            "nodepeer_processor",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.nodepeer.Processor",
                "com.n4.framework.coreservices.nodepeer.ProcessorDORef",
                "nodepeer_processor"));

        // Both this class and metacompany.notifications.Notification
        // ("notifications_orgnotification") have the simple name Notification. Only the full class
        // name or the short name tells them apart. They also differ in space: USER here,
        // ORGANIZATION there.
        m_shortName2ClassNameAndClass.put(
            "notifications_notification",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.notifications.Notification",
                "com.n4.framework.coreservices.notifications.NotificationDORef",
                "notifications_notification"));

        m_shortName2ClassNameAndClass.put(
            "notifications_notificationuserpoint",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.notifications.NotificationUserPoint",
                "com.n4.framework.coreservices.notifications.NotificationUserPointDORef",
                "notifications_notificationuserpoint"));

        m_shortName2ClassNameAndClass.put(
            "registryentry",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.registry.RegistryEntry",
                "com.n4.framework.coreservices.registry.RegistryEntryDORef",
                "registryentry"));

        m_shortName2ClassNameAndClass.put(
            "userenrichments",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.userenrichments.UserEnrichments",
                "com.n4.framework.coreservices.userenrichments.UserEnrichmentsDORef",
                "userenrichments"));

        // "userparticipationinfo" has two paths, "myGroups" and "mySites", so one name can map to
        // several paths. UserParticipationInfo is the only class listed for this owner in
        // m_pdoShortNameToIDOClassNames.
        m_shortName2ClassNameAndClass.put(
            "userfiles_userfile",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.userfiles.UserFile",
                "com.n4.framework.coreservices.userfiles.UserFileDORef",
                "userfiles_userfile",
                new Object[] {
                    "userparticipationinfo", new String[] { "myGroups",
                            "mySites" }
                }));

        m_shortName2ClassNameAndClass.put(
            "settings_userdefaults",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.usersettings.UserObjectDefaults",
                "com.n4.framework.coreservices.usersettings.UserObjectDefaultsDORef",
                "settings_userdefaults"));

        m_shortName2ClassNameAndClass.put(
            "settings_usersettings",

            new ClassNameAndClass(
                "com.n4.framework.coreservices.usersettings.UserObjectSettings",
                "com.n4.framework.coreservices.usersettings.UserObjectSettingsDORef",
                "settings_usersettings"));

        m_shortName2ClassNameAndClass.put(
            "personal_representation",

            new ClassNameAndClass(
                "com.n4.framework.graph.PersonalRepresentation",
                "com.n4.framework.graph.PersonalRepresentationDORef",
                "personal_representation"));

        m_shortName2ClassNameAndClass.put(
            "prof_representation",

            new ClassNameAndClass(
                "com.n4.framework.graph.ProfessionalRepresentation",
                "com.n4.framework.graph.ProfessionalRepresentationDORef",
                "prof_representation"));

        m_shortName2ClassNameAndClass.put(
            "prof_representation_oo",

            new ClassNameAndClass(
                "com.n4.framework.graph.ProfessionalRepresentationOtherOrg",
                "com.n4.framework.graph.ProfessionalRepresentationOtherOrgDORef",
                "prof_representation_oo"));

        m_shortName2ClassNameAndClass.put(
            "applicationsubscription",

            new ClassNameAndClass(
                "com.n4.framework.graph.applications.ApplicationSubscription",
                "com.n4.framework.graph.applications.ApplicationSubscriptionDORef",
                "applicationsubscription"));

        m_shortName2ClassNameAndClass.put(
            "enforeapplication",

            new ClassNameAndClass(
                "com.n4.framework.graph.applications.EnforeApplication",
                "com.n4.framework.graph.applications.EnforeApplicationDORef",
                "enforeapplication"));

        m_shortName2ClassNameAndClass.put(
            "categories_globalcategory",

            new ClassNameAndClass(
                "com.n4.framework.graph.categories.GlobalCategory",
                "com.n4.framework.graph.categories.GlobalCategoryDORef",
                "categories_globalcategory"));

        m_shortName2ClassNameAndClass.put(
            "features_abstractscale",

            new ClassNameAndClass(
                "com.n4.framework.graph.features.AbstractScale",
                "com.n4.framework.graph.features.AbstractScaleDORef",
                "features_abstractscale"));

        m_shortName2ClassNameAndClass.put(
            "features_genericscale",

            new ClassNameAndClass(
                "com.n4.framework.graph.features.GenericScale",
                "com.n4.framework.graph.features.GenericScaleDORef",
                "features_genericscale"));

        m_shortName2ClassNameAndClass.put(
            "features_globalfeature",

            new ClassNameAndClass(
                "com.n4.framework.graph.features.GlobalFeature",
                "com.n4.framework.graph.features.GlobalFeatureDORef",
                "features_globalfeature"));

        // The graph-package template is "features_globaltemplate". The metacompany
        // FeatureDefinitionTemplate is "features_template". Both descend from
        // AbstractFeatureDefinitionTemplate.
        m_shortName2ClassNameAndClass.put(
            "features_globaltemplate",

            new ClassNameAndClass(
                "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate",
                "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplateDORef",
                "features_globaltemplate"));

        m_shortName2ClassNameAndClass.put(
            "features_globalvaluetemplate",

            new ClassNameAndClass(
                "com.n4.framework.graph.features.GlobalFeatureValueTemplate",
                "com.n4.framework.graph.features.GlobalFeatureValueTemplateDORef",
                "features_globalvaluetemplate"));

        m_shortName2ClassNameAndClass.put(
            "features_unitscale",

            new ClassNameAndClass(
                "com.n4.framework.graph.features.UnitScale",
                "com.n4.framework.graph.features.UnitScaleDORef",
                "features_unitscale"));

        m_shortName2ClassNameAndClass.put(
            "features_valuescale",

            new ClassNameAndClass(
                "com.n4.framework.graph.features.ValueScale",
                "com.n4.framework.graph.features.ValueScaleDORef",
                "features_valuescale"));

        m_shortName2ClassNameAndClass.put(
            "interest_default",

            new ClassNameAndClass(
                "com.n4.framework.graph.interest.DefaultRate",
                "com.n4.framework.graph.interest.DefaultRateDORef",
                "interest_default"));

        m_shortName2ClassNameAndClass.put(
            "salestaxdata",

            new ClassNameAndClass(
                "com.n4.framework.graph.taxes.SalesTaxData",
                "com.n4.framework.graph.taxes.SalesTaxDataDORef",
                "salestaxdata"));

        m_shortName2ClassNameAndClass.put(
            "taxes_tax",

            new ClassNameAndClass(
                "com.n4.framework.graph.taxes.Tax",
                "com.n4.framework.graph.taxes.TaxDORef",
                "taxes_tax"));

        // The five expression short names each map to the same two paths, "conditions" and
        // "limits", so one path serves several types. LoyaltyRewardRule and PaymentTerm carry the
        // identical ten-element array. PriceRule and the other single-rule entries list only their
        // own expression type.
        m_shortName2ClassNameAndClass.put(
            "taxrules_taxrule",

            new ClassNameAndClass(
                "com.n4.framework.graph.taxrules.TaxRule",
                "com.n4.framework.graph.taxrules.TaxRuleDORef",
                "taxrules_taxrule",
                new Object[] {
                    "earningrules_expression", new String[] { "conditions",
                            "limits" }, "pricerules_expression",
                    new String[] { "conditions", "limits" },
                    "rewardinvitationrules_expression", new String[] {
                            "conditions", "limits" }, "rules_expression",
                    new String[] { "conditions", "limits" },
                    "servicesurcharges_expression", new String[] {
                            "conditions", "limits" }
                }));

        m_shortName2ClassNameAndClass.put(
            "activities_activity",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.activitylog.Activity",
                "com.n4.framework.metacompany.activitylog.ActivityDORef",
                "activities_activity"));

        m_shortName2ClassNameAndClass.put(
            "activities_activitylike",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.activitylog.ActivityLike",
                "com.n4.framework.metacompany.activitylog.ActivityLikeDORef",
                "activities_activitylike"));

        m_shortName2ClassNameAndClass.put(
            "activities_externalactivity",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.activitylog.ExternalActivity",
                "com.n4.framework.metacompany.activitylog.ExternalActivityDORef",
                "activities_externalactivity"));

        m_shortName2ClassNameAndClass.put(
            "alerts_alert",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.alerts.Alert",
                "com.n4.framework.metacompany.alerts.AlertDORef",
                "alerts_alert"));

        m_shortName2ClassNameAndClass.put(
            "availability_availabilityslot",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.availability.AvailabilitySlot",
                "com.n4.framework.metacompany.availability.AvailabilitySlotDORef",
                "availability_availabilityslot"));

        // The metacompany Category is "categories_category" in ORGANIZATION space. The graph
        // GlobalCategory is "categories_globalcategory" in GRAPH space. Both share the ancestor
        // AbstractCategory.
        m_shortName2ClassNameAndClass.put(
            "categories_category",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.categories.Category",
                "com.n4.framework.metacompany.categories.CategoryDORef",
                "categories_category"));

        m_shortName2ClassNameAndClass.put(
            "categories_mountpointsubtypecategory",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.categories.MountpointSubtypeCategory",
                "com.n4.framework.metacompany.categories.MountpointSubtypeCategoryDORef",
                "categories_mountpointsubtypecategory"));

        m_shortName2ClassNameAndClass.put(
            "commandqueues_queue",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.commandqueues.CommandQueue",
                "com.n4.framework.metacompany.commandqueues.CommandQueueDORef",
                "commandqueues_queue"));

        m_shortName2ClassNameAndClass.put(
            "commandqueues_entry",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.commandqueues.CommandQueueEntry",
                "com.n4.framework.metacompany.commandqueues.CommandQueueEntryDORef",
                "commandqueues_entry"));

        // ContactBase's five pairs are repeated word for word in IndividualContact and
        // OrganizationContact below. Those entries do not refer back to this one, so a change to
        // one of these paths has to be made in all three.
        m_shortName2ClassNameAndClass.put(
            "contacts_contactbase",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.contacts.ContactBase",
                "com.n4.framework.metacompany.contacts.ContactBaseDORef",
                "contacts_contactbase",
                new Object[] {
                    "loyaltyprogram_reward", new String[] {
                            "customerRole.loyaltyProgramSubscriptions[*].selectedRewards",
                            "customerRole.loyaltyProgramSubscriptions[*].redeemedRewards",
                            "customerRole.loyaltyProgramSubscriptions[*].expiredRewards" },
                    "loyaltyprogram_subscription",
                    new String[] { "customerRole.loyaltyProgramSubscriptions" },
                    "promotion_coupon", new String[] {
                            "customerRole.grantedPromotions.issuedCoupons",
                            "customerRole.grantedPromotions.redeemedCoupons",
                            "customerRole.grantedPromotions.expiredCoupons" },
                    "promotion_reward", new String[] {
                            "customerRole.grantedPromotions.invitedRewards",
                            "customerRole.grantedPromotions.issuedRewards",
                            "customerRole.grantedPromotions.redeemedRewards",
                            "customerRole.grantedPromotions.expiredRewards" },
                    "promotion_usedoffer",
                    new String[] { "customerRole.grantedPromotions.usedOffers" }
                }));

        m_shortName2ClassNameAndClass.put(
            "contacts_contactsingleton",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.contacts.ContactSingleton",
                "com.n4.framework.metacompany.contacts.ContactSingletonDORef",
                "contacts_contactsingleton"));

        // IndividualContact has 14 pairs, 28 elements. Address, email, phone and web address each
        // have two paths: one on the contact, and one under each element of
        // "professionalIdentitySet" via "[*]". Its entry in m_pdoShortNameToIDOClassNames has 15
        // classes: the 14 named types' classes plus Reward.
        m_shortName2ClassNameAndClass.put(
            "contacts_individualcontact",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.contacts.IndividualContact",
                "com.n4.framework.metacompany.contacts.IndividualContactDORef",
                "contacts_individualcontact",
                new Object[] {
                    "address", new String[] { "addressSet",
                            "professionalIdentitySet[*].addressSet" },
                    "contactentity", new String[] { "contactEntities" },
                    "contacts_personalrelationship",
                    new String[] { "personalRelationshipSet" },
                    "contacts_professionalidentity",
                    new String[] { "professionalIdentitySet" },
                    "contacts_professionalrelationship",
                    new String[] { "professionalIdentitySet[*].professionalRelationshipSet" },
                    "differentrepresentingorg",
                    new String[] { "professionalIdentitySet[*].differentRepresentingOrganizationSet" },
                    "email", new String[] { "emailSet",
                            "professionalIdentitySet[*].emailSet" },
                    "loyaltyprogram_reward", new String[] {
                            "customerRole.loyaltyProgramSubscriptions[*].selectedRewards",
                            "customerRole.loyaltyProgramSubscriptions[*].redeemedRewards",
                            "customerRole.loyaltyProgramSubscriptions[*].expiredRewards" },
                    "loyaltyprogram_subscription",
                    new String[] { "customerRole.loyaltyProgramSubscriptions" },
                    "phone", new String[] { "phoneSet",
                            "professionalIdentitySet[*].phoneSet" },
                    "promotion_coupon", new String[] {
                            "customerRole.grantedPromotions.issuedCoupons",
                            "customerRole.grantedPromotions.redeemedCoupons",
                            "customerRole.grantedPromotions.expiredCoupons" },
                    "promotion_reward", new String[] {
                            "customerRole.grantedPromotions.invitedRewards",
                            "customerRole.grantedPromotions.issuedRewards",
                            "customerRole.grantedPromotions.redeemedRewards",
                            "customerRole.grantedPromotions.expiredRewards" },
                    "promotion_usedoffer",
                    new String[] { "customerRole.grantedPromotions.usedOffers" },
                    "webaddress", new String[] { "webAddressSet",
                            "professionalIdentitySet[*].webAddressSet" }
                }));

        // "common_timeconstraints" at "locations[*].openingHours" lies inside "locations", the
        // path listed for "orglocation". Both pairs must change together if that attribute is
        // renamed.
        m_shortName2ClassNameAndClass.put(
            "contacts_organizationcontact",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.contacts.OrganizationContact",
                "com.n4.framework.metacompany.contacts.OrganizationContactDORef",
                "contacts_organizationcontact",
                new Object[] {
                    "address", new String[] { "addressSet" },
                    "common_timeconstraints",
                    new String[] { "locations[*].openingHours" },
                    "contactentity", new String[] { "contactEntities" },
                    "contacts_membership", new String[] { "membershipSet" },
                    "email", new String[] { "emailSet" },
                    "loyaltyprogram_reward", new String[] {
                            "customerRole.loyaltyProgramSubscriptions[*].selectedRewards",
                            "customerRole.loyaltyProgramSubscriptions[*].redeemedRewards",
                            "customerRole.loyaltyProgramSubscriptions[*].expiredRewards" },
                    "loyaltyprogram_subscription",
                    new String[] { "customerRole.loyaltyProgramSubscriptions" },
                    "orgdepartment", new String[] { "departmentSet" },
                    "orglocation", new String[] { "locations" }, "phone",
                    new String[] { "phoneSet" }, "promotion_coupon",
                    new String[] {
                            "customerRole.grantedPromotions.issuedCoupons",
                            "customerRole.grantedPromotions.redeemedCoupons",
                            "customerRole.grantedPromotions.expiredCoupons" },
                    "promotion_reward", new String[] {
                            "customerRole.grantedPromotions.invitedRewards",
                            "customerRole.grantedPromotions.issuedRewards",
                            "customerRole.grantedPromotions.redeemedRewards",
                            "customerRole.grantedPromotions.expiredRewards" },
                    "promotion_usedoffer",
                    new String[] { "customerRole.grantedPromotions.usedOffers" },
                    "webaddress", new String[] { "webAddressSet" }
                }));

        m_shortName2ClassNameAndClass.put(
            "conversations_contactconversation",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.conversations.ContactConversation",
                "com.n4.framework.metacompany.conversations.ContactConversationDORef",
                "conversations_contactconversation"));

        // "[*]" appears only in the middle of a path in these tables, never at its end.
        // "poll.pollOptions" steps through "poll" with no marker at all.
        m_shortName2ClassNameAndClass.put(
            "conversations_item",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.conversations.ConversationItem",
                "com.n4.framework.metacompany.conversations.ConversationItemDORef",
                "conversations_item",
                new Object[] {
                    "conversations_polloption",
                    new String[] { "poll.pollOptions" }, "participant",
                    new String[] { "participants" }, "reference",
                    new String[] { "references" }
                }));

        // Device2 has 22 pairs. Fourteen service types all map to "services", and five tab types
        // share one long path, so a path alone does not identify a type. The
        // "{isa:n4.organization.devices.CashRegisterService}" segment is not written as the full
        // class name com.n4.framework.organization.devices.CashRegisterService. That text is not a
        // key of any table here and cannot be looked up verbatim.
        m_shortName2ClassNameAndClass.put(
            "devices_device2",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.devices.Device2",
                "com.n4.framework.metacompany.devices.Device2DORef",
                "devices_device2",
                new Object[] {
                    "devices_abstractpaymenttransactionservice",
                    new String[] { "services" }, "devices_barcodescanningservice",
                    new String[] { "services" }, "devices_cashdeviceservice",
                    new String[] { "services" }, "devices_cashdrawerservice",
                    new String[] { "services" }, "devices_cashguardservice",
                    new String[] { "services" },
                    "devices_cashregisterabstracttab",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions[*].tabs" },
                    "devices_cashregistercollectiontab",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions[*].tabs" },
                    "devices_cashregistercustomgridtab",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions[*].tabs" },
                    "devices_cashregisterdefinition",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions" },
                    "devices_cashregisterproductlisttab",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions[*].tabs" },
                    "devices_cashregisterquantitybasedresourcestab",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions[*].tabs" },
                    "devices_cashregisterservice", new String[] { "services" },
                    "devices_customerdisplayservice",
                    new String[] { "services" }, "devices_deviceservice",
                    new String[] { "services" },
                    "devices_documentscanningservice",
                    new String[] { "services" },
                    "devices_floorplandefinition",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.floorPlanDefinitions" },
                    "devices_floorplantab",
                    new String[] { "services[*].{isa:n4.organization.devices.CashRegisterService}.floorPlanDefinitions[*].tabs" },
                    "devices_pagingdeviceservice", new String[] { "services" },
                    "devices_paymenttransactionservice",
                    new String[] { "services" }, "devices_printingservice",
                    new String[] { "services" }, "devices_weighingservice",
                    new String[] { "services" },
                    "devices_zvtpaymenttransactionservice",
                    new String[] { "services" }
                }));

        m_shortName2ClassNameAndClass.put(
            "devices_printjob",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.devices.printing.PrintJob",
                "com.n4.framework.metacompany.devices.printing.PrintJobDORef",
                "devices_printjob"));

        m_shortName2ClassNameAndClass.put(
            "devices_printqueue",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.devices.printing.PrintQueue",
                "com.n4.framework.metacompany.devices.printing.PrintQueueDORef",
                "devices_printqueue"));

        // Document has four pairs. It shares "participant" and "reference" with DocumentFolder,
        // while DocumentLike and DocumentLink list only "reference".
        m_shortName2ClassNameAndClass.put(
            "documents_document",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.documents.Document",
                "com.n4.framework.metacompany.documents.DocumentDORef",
                "documents_document",
                new Object[] {
                    "documents_documentversioninfo",
                    new String[] { "versionLog" }, "documents_revision",
                    new String[] { "documentRevisionLog" }, "participant",
                    new String[] { "participants" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "documents_documentfolder",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.documents.DocumentFolder",
                "com.n4.framework.metacompany.documents.DocumentFolderDORef",
                "documents_documentfolder",
                new Object[] {
                    "participant", new String[] { "participants" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "documents_documentlike",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.documents.DocumentLike",
                "com.n4.framework.metacompany.documents.DocumentLikeDORef",
                "documents_documentlike",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "documents_documentlink",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.documents.DocumentLink",
                "com.n4.framework.metacompany.documents.DocumentLinkDORef",
                "documents_documentlink",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "drafts_draftobject",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.drafts.DraftObject",
                "com.n4.framework.metacompany.drafts.DraftObjectDORef",
                "drafts_draftobject",
                new Object[] {
                    "drafts_draftversion",
                    new String[] { "draftVersionLog" }
                }));

        m_shortName2ClassNameAndClass.put(
            "enrichmentsof",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.enrichments.UserEnrichmentsOf",
                "com.n4.framework.metacompany.enrichments.UserEnrichmentsOfDORef",
                "enrichmentsof"));

        m_shortName2ClassNameAndClass.put(
            "events_event",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.events.Event",
                "com.n4.framework.metacompany.events.EventDORef",
                "events_event",
                new Object[] {
                    "events_alarm", new String[] { "alarms" }, "events_topic",
                    new String[] { "topics" }, "participant",
                    new String[] { "participants" }
                }));

        // This key contains uppercase letters. HashMap compares keys with String.equals, so a
        // lower-cased lookup returns null. "test_compAttr" and "test_compAttr2" behave the same
        // way.
        m_shortName2ClassNameAndClass.put(
            "rksv_fiscalMemoryEntry",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry",
                "com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntryDORef",
                "rksv_fiscalMemoryEntry"));

        m_shortName2ClassNameAndClass.put(
            "groups_group",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.groups.Group",
                "com.n4.framework.metacompany.groups.GroupDORef",
                "groups_group",
                new Object[] {
                    "participant", new String[] { "participants" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_durationbasedjob",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.DurationBasedJob",
                "com.n4.framework.metacompany.jobs.DurationBasedJobDORef",
                "jobs_durationbasedjob",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        // "jobs_dependency" maps to two paths, "dependencyFor" and "dependsOn". ProcessingJobItem,
        // Task and TicketWorkItem, listed as descendants of DurationBasedJobItem in
        // s_classNameToSuperClassNames, repeat these three pairs unchanged.
        m_shortName2ClassNameAndClass.put(
            "jobs_durationbasedjobitem",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.DurationBasedJobItem",
                "com.n4.framework.metacompany.jobs.DurationBasedJobItemDORef",
                "jobs_durationbasedjobitem",
                new Object[] {
                    "jobs_dependency", new String[] { "dependencyFor",
                            "dependsOn" }, "reference",
                    new String[] { "references" },
                    "resources_resourcedependency",
                    new String[] { "resourceDependencies" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_job",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.Job",
                "com.n4.framework.metacompany.jobs.JobDORef",
                "jobs_job",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_item",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.JobItem",
                "com.n4.framework.metacompany.jobs.JobItemDORef",
                "jobs_item",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        // For "priceadjustment_application", the line item lists 14 paths: an "applications" and
        // an "applicationsFromOrder" for each of seven adjustments. jobs_order lists 8 paths: one
        // "applications" per adjustment, including cashDiscount, and no "FromOrder" paths. The two
        // arrays are kept separately.
        m_shortName2ClassNameAndClass.put(
            "jobs_lineitem",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.LineItem",
                "com.n4.framework.metacompany.jobs.LineItemDORef",
                "jobs_lineitem",
                new Object[] {
                    "priceadjustment_application", new String[] {
                            "primaryDiscount.applications",
                            "primaryDiscount.applicationsFromOrder",
                            "secondaryDiscount.applications",
                            "secondaryDiscount.applicationsFromOrder",
                            "loyaltyDiscount.applications",
                            "loyaltyDiscount.applicationsFromOrder",
                            "primaryDiscountableMarkup.applications",
                            "primaryDiscountableMarkup.applicationsFromOrder",
                            "secondaryDiscountableMarkup.applications",
                            "secondaryDiscountableMarkup.applicationsFromOrder",
                            "primaryNonDiscountableMarkup.applications",
                            "primaryNonDiscountableMarkup.applicationsFromOrder",
                            "secondaryNonDiscountableMarkup.applications",
                            "secondaryNonDiscountableMarkup.applicationsFromOrder" }, "reference",
                    new String[] { "references" },
                    "servicesurcharge_application", new String[] {
                            "serviceSurcharges[*].applications",
                            "serviceSurcharges[*].applicationsFromOrder" }
                }));

        // "loyaltyreward_application" lives at
        // "loyaltyProgramsAdjustments[*].loyaltyRewards.applications", which passes through two
        // attributes after the "[*]" step.
        m_shortName2ClassNameAndClass.put(
            "jobs_order",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.Order",
                "com.n4.framework.metacompany.jobs.OrderDORef",
                "jobs_order",
                new Object[] {
                    "jobs_fulfillmentunit",
                    new String[] { "fulfillmentUnits" },
                    "loyaltyreward_application",
                    new String[] { "loyaltyProgramsAdjustments[*].loyaltyRewards.applications" },
                    "orders_processingslotstatusinfo",
                    new String[] { "processingSlotStatus" },
                    "priceadjustment_application", new String[] {
                            "primaryDiscount.applications",
                            "secondaryDiscount.applications",
                            "loyaltyDiscount.applications",
                            "primaryDiscountableMarkup.applications",
                            "secondaryDiscountableMarkup.applications",
                            "primaryNonDiscountableMarkup.applications",
                            "secondaryNonDiscountableMarkup.applications",
                            "cashDiscount.applications" }, "reference",
                    new String[] { "references" },
                    "servicesurcharge_application",
                    new String[] { "serviceSurcharges[*].applications" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_ordersingleton",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.OrderSingleton",
                "com.n4.framework.metacompany.jobs.OrderSingletonDORef",
                "jobs_ordersingleton"));

        // All four module types map to the single path "modules". The owner's class list in
        // m_pdoShortNameToIDOClassNames has the same four classes.
        m_shortName2ClassNameAndClass.put(
            "jobs_possettings",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.POSSettings",
                "com.n4.framework.metacompany.jobs.POSSettingsDORef",
                "jobs_possettings",
                new Object[] {
                    "jobs_gastroregistermodule", new String[] { "modules" },
                    "jobs_possettingsmodule", new String[] { "modules" },
                    "jobs_registermodule", new String[] { "modules" },
                    "jobs_tablereservationmodule", new String[] { "modules" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_processingjob",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.ProcessingJob",
                "com.n4.framework.metacompany.jobs.ProcessingJobDORef",
                "jobs_processingjob",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_processingjobitem",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.ProcessingJobItem",
                "com.n4.framework.metacompany.jobs.ProcessingJobItemDORef",
                "jobs_processingjobitem",
                new Object[] {
                    "jobs_dependency", new String[] { "dependencyFor",
                            "dependsOn" }, "reference",
                    new String[] { "references" },
                    "resources_resourcedependency",
                    new String[] { "resourceDependencies" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_project",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.Project",
                "com.n4.framework.metacompany.jobs.ProjectDORef",
                "jobs_project",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        // The prefix "shift_" does not match the jobs package these classes live in. Short-name
        // prefixes do not track packages.
        m_shortName2ClassNameAndClass.put(
            "shift_instance",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.ShiftInstance",
                "com.n4.framework.metacompany.jobs.ShiftInstanceDORef",
                "shift_instance"));

        m_shortName2ClassNameAndClass.put(
            "shift_template",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.ShiftTemplate",
                "com.n4.framework.metacompany.jobs.ShiftTemplateDORef",
                "shift_template"));

        m_shortName2ClassNameAndClass.put(
            "jobs_task",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.Task",
                "com.n4.framework.metacompany.jobs.TaskDORef",
                "jobs_task",
                new Object[] {
                    "jobs_dependency", new String[] { "dependencyFor",
                            "dependsOn" }, "reference",
                    new String[] { "references" },
                    "resources_resourcedependency",
                    new String[] { "resourceDependencies" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_ticket",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.Ticket",
                "com.n4.framework.metacompany.jobs.TicketDORef",
                "jobs_ticket",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_ticketsingleton",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.TicketSingleton",
                "com.n4.framework.metacompany.jobs.TicketSingletonDORef",
                "jobs_ticketsingleton"));

        m_shortName2ClassNameAndClass.put(
            "jobs_ticketworkitem",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.TicketWorkItem",
                "com.n4.framework.metacompany.jobs.TicketWorkItemDORef",
                "jobs_ticketworkitem",
                new Object[] {
                    "jobs_dependency", new String[] { "dependencyFor",
                            "dependsOn" }, "reference",
                    new String[] { "references" },
                    "resources_resourcedependency",
                    new String[] { "resourceDependencies" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_timesheet",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.TimeSheet",
                "com.n4.framework.metacompany.jobs.TimeSheetDORef",
                "jobs_timesheet",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_timeslip",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.TimeSlip",
                "com.n4.framework.metacompany.jobs.TimeSlipDORef",
                "jobs_timeslip",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "jobs_ordersplit",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.orders.OrderSplit",
                "com.n4.framework.metacompany.jobs.orders.OrderSplitDORef",
                "jobs_ordersplit"));

        m_shortName2ClassNameAndClass.put(
            "jobs_settlement",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.jobs.orders.Settlement",
                "com.n4.framework.metacompany.jobs.orders.SettlementDORef",
                "jobs_settlement"));

        m_shortName2ClassNameAndClass.put(
            "ledger_account",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.Account",
                "com.n4.framework.metacompany.ledger.AccountDORef",
                "ledger_account"));

        m_shortName2ClassNameAndClass.put(
            "ledger_accountmapping",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.AccountMapping",
                "com.n4.framework.metacompany.ledger.AccountMappingDORef",
                "ledger_accountmapping"));

        // In every ledger transaction, the four entry types ("ledger_entry",
        // "ledger_expenseentry", "ledger_incomeentry", "ledger_taxentry") all map to "entries".
        // Each transaction type repeats these four pairs plus "reference" instead of sharing them
        // with Transaction.
        m_shortName2ClassNameAndClass.put(
            "ledger_assetvaluationtransaction",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.AssetValuationTransaction",
                "com.n4.framework.metacompany.ledger.AssetValuationTransactionDORef",
                "ledger_assetvaluationtransaction",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_balancesheetaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.BalanceSheetAccount",
                "com.n4.framework.metacompany.ledger.BalanceSheetAccountDORef",
                "ledger_balancesheetaccount"));

        // BalanceSheetTransaction adds "ledger_linkedreferencedtransaction" at
        // "referencedTransactions". PaymentTransaction uses that same path for
        // "ledger_paymentitem". A path therefore only has meaning together with its owner's short
        // name.
        m_shortName2ClassNameAndClass.put(
            "ledger_balancesheettransaction",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.BalanceSheetTransaction",
                "com.n4.framework.metacompany.ledger.BalanceSheetTransactionDORef",
                "ledger_balancesheettransaction",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_linkedreferencedtransaction",
                    new String[] { "referencedTransactions" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_balancesheettransfer",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.BalanceSheetTransfer",
                "com.n4.framework.metacompany.ledger.BalanceSheetTransferDORef",
                "ledger_balancesheettransfer",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_bankaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.BankAccount",
                "com.n4.framework.metacompany.ledger.BankAccountDORef",
                "ledger_bankaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_bookingperiod",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.BookingPeriod",
                "com.n4.framework.metacompany.ledger.BookingPeriodDORef",
                "ledger_bookingperiod",
                new Object[] {
                    "ledger_latecashdrawing",
                    new String[] { "lateCashDrawings" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_cashaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CashAccount",
                "com.n4.framework.metacompany.ledger.CashAccountDORef",
                "ledger_cashaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_cashledgerentry",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CashLedgerEntry",
                "com.n4.framework.metacompany.ledger.CashLedgerEntryDORef",
                "ledger_cashledgerentry"));

        m_shortName2ClassNameAndClass.put(
            "ledger_cashledgerperiod",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CashLedgerPeriod",
                "com.n4.framework.metacompany.ledger.CashLedgerPeriodDORef",
                "ledger_cashledgerperiod"));

        m_shortName2ClassNameAndClass.put(
            "ledger_cost_center",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CostCenter",
                "com.n4.framework.metacompany.ledger.CostCenterDORef",
                "ledger_cost_center"));

        m_shortName2ClassNameAndClass.put(
            "ledger_cost_element",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CostElement",
                "com.n4.framework.metacompany.ledger.CostElementDORef",
                "ledger_cost_element"));

        m_shortName2ClassNameAndClass.put(
            "ledger_cost_object",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CostObject",
                "com.n4.framework.metacompany.ledger.CostObjectDORef",
                "ledger_cost_object"));

        m_shortName2ClassNameAndClass.put(
            "ledger_cost_type",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CostType",
                "com.n4.framework.metacompany.ledger.CostTypeDORef",
                "ledger_cost_type"));

        m_shortName2ClassNameAndClass.put(
            "ledger_creditcard",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CreditCardAccount",
                "com.n4.framework.metacompany.ledger.CreditCardAccountDORef",
                "ledger_creditcard"));

        m_shortName2ClassNameAndClass.put(
            "ledger_creditoraccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.CreditorAccount",
                "com.n4.framework.metacompany.ledger.CreditorAccountDORef",
                "ledger_creditoraccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_debtoraccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.DebtorAccount",
                "com.n4.framework.metacompany.ledger.DebtorAccountDORef",
                "ledger_debtoraccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_debtoraccountmapping",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.DebtorAccountMapping",
                "com.n4.framework.metacompany.ledger.DebtorAccountMappingDORef",
                "ledger_debtoraccountmapping"));

        m_shortName2ClassNameAndClass.put(
            "ledger_deviceaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.DeviceAccount",
                "com.n4.framework.metacompany.ledger.DeviceAccountDORef",
                "ledger_deviceaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_expenseaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ExpenseAccount",
                "com.n4.framework.metacompany.ledger.ExpenseAccountDORef",
                "ledger_expenseaccount"));

        // ExpenseKeyword has the short name "ledger_keyword", while IncomeKeyword below has
        // "ledger_inkeyword".
        m_shortName2ClassNameAndClass.put(
            "ledger_keyword",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ExpenseKeyword",
                "com.n4.framework.metacompany.ledger.ExpenseKeywordDORef",
                "ledger_keyword"));

        // ExpenseTransaction adds "ledger_expenseitem" at "items". IncomeTransaction uses "items"
        // for "ledger_incomeitem". Its m_pdoShortNameToIDOClassNames entry has seven classes
        // against six names here, the extra being TransactionItem.
        m_shortName2ClassNameAndClass.put(
            "ledger_expense",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ExpenseTransaction",
                "com.n4.framework.metacompany.ledger.ExpenseTransactionDORef",
                "ledger_expense",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_expenseitem", new String[] { "items" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_expensesingleton",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ExpenseTransactionSingleton",
                "com.n4.framework.metacompany.ledger.ExpenseTransactionSingletonDORef",
                "ledger_expensesingleton"));

        m_shortName2ClassNameAndClass.put(
            "ledger_incomeaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.IncomeAccount",
                "com.n4.framework.metacompany.ledger.IncomeAccountDORef",
                "ledger_incomeaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_inkeyword",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.IncomeKeyword",
                "com.n4.framework.metacompany.ledger.IncomeKeywordDORef",
                "ledger_inkeyword"));

        m_shortName2ClassNameAndClass.put(
            "ledger_income",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.IncomeTransaction",
                "com.n4.framework.metacompany.ledger.IncomeTransactionDORef",
                "ledger_income",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_incomeitem", new String[] { "items" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_incomesingleton",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.IncomeTransactionSingleton",
                "com.n4.framework.metacompany.ledger.IncomeTransactionSingletonDORef",
                "ledger_incomesingleton"));

        m_shortName2ClassNameAndClass.put(
            "ledger_moneytransfer",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.MoneyTransfer",
                "com.n4.framework.metacompany.ledger.MoneyTransferDORef",
                "ledger_moneytransfer",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_onlinebankaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.OnlineBankAccount",
                "com.n4.framework.metacompany.ledger.OnlineBankAccountDORef",
                "ledger_onlinebankaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_paypalaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.PayPalAccount",
                "com.n4.framework.metacompany.ledger.PayPalAccountDORef",
                "ledger_paypalaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_payment",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.PaymentTransaction",
                "com.n4.framework.metacompany.ledger.PaymentTransactionDORef",
                "ledger_payment",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_paymentitem",
                    new String[] { "referencedTransactions" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "ledger_profit_center",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ProfitCenter",
                "com.n4.framework.metacompany.ledger.ProfitCenterDORef",
                "ledger_profit_center"));

        m_shortName2ClassNameAndClass.put(
            "ledger_profit_element",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ProfitElement",
                "com.n4.framework.metacompany.ledger.ProfitElementDORef",
                "ledger_profit_element"));

        m_shortName2ClassNameAndClass.put(
            "ledger_profit_object",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ProfitObject",
                "com.n4.framework.metacompany.ledger.ProfitObjectDORef",
                "ledger_profit_object"));

        m_shortName2ClassNameAndClass.put(
            "ledger_profit_type",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.ProfitType",
                "com.n4.framework.metacompany.ledger.ProfitTypeDORef",
                "ledger_profit_type"));

        m_shortName2ClassNameAndClass.put(
            "ledger_salesvoucher",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.SalesVoucher",
                "com.n4.framework.metacompany.ledger.SalesVoucherDORef",
                "ledger_salesvoucher"));

        m_shortName2ClassNameAndClass.put(
            "ledger_storedvalueaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.StoredValueAccount",
                "com.n4.framework.metacompany.ledger.StoredValueAccountDORef",
                "ledger_storedvalueaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_trackingaccount",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.TrackingAccount",
                "com.n4.framework.metacompany.ledger.TrackingAccountDORef",
                "ledger_trackingaccount"));

        m_shortName2ClassNameAndClass.put(
            "ledger_transaction",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.ledger.Transaction",
                "com.n4.framework.metacompany.ledger.TransactionDORef",
                "ledger_transaction",
                new Object[] {
                    "ledger_entry", new String[] { "entries" },
                    "ledger_expenseentry", new String[] { "entries" },
                    "ledger_incomeentry", new String[] { "entries" },
                    "ledger_taxentry", new String[] { "entries" }, "reference",
                    new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "loyaltyprogram_earningrule",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleDORef",
                "loyaltyprogram_earningrule",
                new Object[] {
                    "earningrules_expression", new String[] { "conditions",
                            "limits" }
                }));

        m_shortName2ClassNameAndClass.put(
            "loyaltyprogram_program",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramDORef",
                "loyaltyprogram_program",
                new Object[] {
                    "loyaltyprogram_kpi", new String[] { "kpis" }
                }));

        m_shortName2ClassNameAndClass.put(
            "loyaltyprogram_rewardrule",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRuleDORef",
                "loyaltyprogram_rewardrule",
                new Object[] {
                    "earningrules_expression", new String[] { "conditions",
                            "limits" }, "pricerules_expression",
                    new String[] { "conditions", "limits" },
                    "rewardinvitationrules_expression", new String[] {
                            "conditions", "limits" }, "rules_expression",
                    new String[] { "conditions", "limits" },
                    "servicesurcharges_expression", new String[] {
                            "conditions", "limits" }
                }));

        m_shortName2ClassNameAndClass.put(
            "marketing_brand",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.brands.Brand",
                "com.n4.framework.metacompany.marketing.brands.BrandDORef",
                "marketing_brand"));

        m_shortName2ClassNameAndClass.put(
            "marketing_campaign",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign",
                "com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignDORef",
                "marketing_campaign"));

        m_shortName2ClassNameAndClass.put(
            "marketing_campaignkpis",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs",
                "com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIsDORef",
                "marketing_campaignkpis"));

        m_shortName2ClassNameAndClass.put(
            "marketing_action",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction",
                "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignActionDORef",
                "marketing_action"));

        m_shortName2ClassNameAndClass.put(
            "marketing_customerdisplayaction",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayAction",
                "com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionDORef",
                "marketing_customerdisplayaction"));

        m_shortName2ClassNameAndClass.put(
            "marketing_customerdisplayactionkpis",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionKPIs",
                "com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionKPIsDORef",
                "marketing_customerdisplayactionkpis"));

        m_shortName2ClassNameAndClass.put(
            "marketing_emailaction",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailAction",
                "com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailActionDORef",
                "marketing_emailaction"));

        m_shortName2ClassNameAndClass.put(
            "marketing_emailactionkpis",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailActionKPIs",
                "com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailActionKPIsDORef",
                "marketing_emailactionkpis"));

        m_shortName2ClassNameAndClass.put(
            "marketing_oprbanneraction",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerAction",
                "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionDORef",
                "marketing_oprbanneraction"));

        m_shortName2ClassNameAndClass.put(
            "marketing_oprbanneractionkpis",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionKPIs",
                "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionKPIsDORef",
                "marketing_oprbanneractionkpis"));

        m_shortName2ClassNameAndClass.put(
            "marketing_receiptaction",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptAction",
                "com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptActionDORef",
                "marketing_receiptaction"));

        m_shortName2ClassNameAndClass.put(
            "marketing_receiptactionkpis",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptActionKPIs",
                "com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptActionKPIsDORef",
                "marketing_receiptactionkpis"));

        m_shortName2ClassNameAndClass.put(
            "nodepeer_sandbox",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.nodepeer.NodeJsSandbox",
                "com.n4.framework.metacompany.nodepeer.NodeJsSandboxDORef",
                "nodepeer_sandbox"));

        m_shortName2ClassNameAndClass.put(
            "nodepeer_subscription",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.nodepeer.Subscription",
                "com.n4.framework.metacompany.nodepeer.SubscriptionDORef",
                "nodepeer_subscription"));

        m_shortName2ClassNameAndClass.put(
            "notifications_orgnotification",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.notifications.Notification",
                "com.n4.framework.metacompany.notifications.NotificationDORef",
                "notifications_orgnotification"));

        m_shortName2ClassNameAndClass.put(
            "objectof",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.objectof.ObjectOf",
                "com.n4.framework.metacompany.objectof.ObjectOfDORef",
                "objectof"));

        // ApplicationData has the short name "organizationfiles_applicationsettings"; the key does
        // not follow the class name.
        m_shortName2ClassNameAndClass.put(
            "organizationfiles_applicationsettings",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.organizationfiles.ApplicationData",
                "com.n4.framework.metacompany.organizationfiles.ApplicationDataDORef",
                "organizationfiles_applicationsettings"));

        m_shortName2ClassNameAndClass.put(
            "organizationfiles_custommenushortcuts",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.organizationfiles.CustomMenuShortcuts",
                "com.n4.framework.metacompany.organizationfiles.CustomMenuShortcutsDORef",
                "organizationfiles_custommenushortcuts",
                new Object[] {
                    "organizationfiles_custommenushortcut",
                    new String[] { "shortcuts" }
                }));

        m_shortName2ClassNameAndClass.put(
            "organizationfiles_organizationfile",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.organizationfiles.OrganizationFile",
                "com.n4.framework.metacompany.organizationfiles.OrganizationFileDORef",
                "organizationfiles_organizationfile",
                new Object[] {
                    "devices_emaildrive", new String[] { "emailDrives" },
                    "devices_fax", new String[] { "faxes" },
                    "devices_printer", new String[] { "printers" },
                    "devices_scanner", new String[] { "scanners" },
                    "organizationfiles_applicationsubscription",
                    new String[] { "applicationSubscriptions" },
                    "organizationfiles_useraccesslevel",
                    new String[] { "userAccessLevels" }
                }));

        // "organizationprofiles_businessfeature" lives under "locations[*].features", inside the
        // "locations" path of "organizationprofiles_locationprofile".
        m_shortName2ClassNameAndClass.put(
            "organizationprofiles_organizationprofile",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.organizationprofiles.OrganizationProfile",
                "com.n4.framework.metacompany.organizationprofiles.OrganizationProfileDORef",
                "organizationprofiles_organizationprofile",
                new Object[] {
                    "organizationprofiles_businessfeature", new String[] {
                            "locations[*].features" },
                    "organizationprofiles_departmentprofile",
                    new String[] { "departments" },
                    "organizationprofiles_locationprofile",
                    new String[] { "locations" },
                    "organizationprofiles_organizationmilestone",
                    new String[] { "milestones" },
                    "organizationprofiles_teamprofile",
                    new String[] { "team" }
                }));

        m_shortName2ClassNameAndClass.put(
            "passbook_pass",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.passbook.Pass",
                "com.n4.framework.metacompany.passbook.PassDORef",
                "passbook_pass"));

        m_shortName2ClassNameAndClass.put(
            "pricerules_pricerule",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.pricerules.PriceRule",
                "com.n4.framework.metacompany.pricerules.PriceRuleDORef",
                "pricerules_pricerule",
                new Object[] {
                    "pricerules_expression", new String[] { "conditions",
                            "limits" }
                }));

        m_shortName2ClassNameAndClass.put(
            "promotion_couponpromotion",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.CouponPromotion",
                "com.n4.framework.metacompany.promotion.CouponPromotionDORef",
                "promotion_couponpromotion",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "promotion_loyaltyprogrampromotion",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion",
                "com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDORef",
                "promotion_loyaltyprogrampromotion",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "promotion_offer",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.Offer",
                "com.n4.framework.metacompany.promotion.OfferDORef",
                "promotion_offer",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "promotion_preissued",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.PreIssuedBenefit",
                "com.n4.framework.metacompany.promotion.PreIssuedBenefitDORef",
                "promotion_preissued"));

        m_shortName2ClassNameAndClass.put(
            "promotion_preissued_coupon",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.PreIssuedCoupon",
                "com.n4.framework.metacompany.promotion.PreIssuedCouponDORef",
                "promotion_preissued_coupon"));

        m_shortName2ClassNameAndClass.put(
            "promotion_preissued_reward",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.PreIssuedReward",
                "com.n4.framework.metacompany.promotion.PreIssuedRewardDORef",
                "promotion_preissued_reward"));

        m_shortName2ClassNameAndClass.put(
            "promotion_promotion",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.Promotion",
                "com.n4.framework.metacompany.promotion.PromotionDORef",
                "promotion_promotion",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "promotion_rewardinvitationrule",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.RewardInvitationRule",
                "com.n4.framework.metacompany.promotion.RewardInvitationRuleDORef",
                "promotion_rewardinvitationrule",
                new Object[] {
                    "rewardinvitationrules_expression", new String[] {
                            "conditions", "limits" }
                }));

        m_shortName2ClassNameAndClass.put(
            "promotion_rewardpromotion",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.promotion.RewardPromotion",
                "com.n4.framework.metacompany.promotion.RewardPromotionDORef",
                "promotion_rewardpromotion",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "quotes_quote",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.quotes.Quote",
                "com.n4.framework.metacompany.quotes.QuoteDORef",
                "quotes_quote"));

        m_shortName2ClassNameAndClass.put(
            "recurrences_recurringobject",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.recurrences.RecurringObject",
                "com.n4.framework.metacompany.recurrences.RecurringObjectDORef",
                "recurrences_recurringobject",
                new Object[] {
                    "recurrences_occurrenceinfo",
                    new String[] { "occurrences" },
                    "recurrences_occurrencetemplateversion",
                    new String[] { "occurrenceTemplateVersionLog" }
                }));

        m_shortName2ClassNameAndClass.put(
            "regions_country",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.regions.CountryRegion",
                "com.n4.framework.metacompany.regions.CountryRegionDORef",
                "regions_country"));

        m_shortName2ClassNameAndClass.put(
            "regions_radius",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.regions.RadiusRegion",
                "com.n4.framework.metacompany.regions.RadiusRegionDORef",
                "regions_radius"));

        m_shortName2ClassNameAndClass.put(
            "regions_union",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.regions.UnionRegion",
                "com.n4.framework.metacompany.regions.UnionRegionDORef",
                "regions_union"));

        m_shortName2ClassNameAndClass.put(
            "regions_zipcodes",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.regions.ZipCodeRegion",
                "com.n4.framework.metacompany.regions.ZipCodeRegionDORef",
                "regions_zipcodes"));

        m_shortName2ClassNameAndClass.put(
            "reports_salesreport",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.reports.SalesReport",
                "com.n4.framework.metacompany.reports.SalesReportDORef",
                "reports_salesreport"));

        // AbstractTimeBasedResource, Resource and CompositeResource have short names that do not
        // follow from their class names. Short names have to be looked up in these tables, never
        // built from a class name.
        m_shortName2ClassNameAndClass.put(
            "resources_invalid2",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.AbstractTimeBasedResource",
                "com.n4.framework.metacompany.resources.AbstractTimeBasedResourceDORef",
                "resources_invalid2",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_feature", new String[] { "features",
                            "optionalFeatures" }, "resources_optiongroup",
                    new String[] { "availableOptionGroups" },
                    "resources_resourceoption", new String[] {
                            "availableOptions", "availableOptionalResources",
                            "availableOptionGroups[*].options" },
                    "variantfeaturedefinition",
                    new String[] { "variantDefiningFeatureDefinitions" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_assemblylocation",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.AssemblyLocation",
                "com.n4.framework.metacompany.resources.AssemblyLocationDORef",
                "resources_assemblylocation"));

        m_shortName2ClassNameAndClass.put(
            "resources_invalidcomposite",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.CompositeResource",
                "com.n4.framework.metacompany.resources.CompositeResourceDORef",
                "resources_invalidcomposite",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_feature", new String[] { "features",
                            "optionalFeatures" }, "resources_optiongroup",
                    new String[] { "availableOptionGroups" },
                    "resources_peopleandequipment",
                    new String[] { "peopleAndEquipment" },
                    "resources_resourceoption", new String[] {
                            "availableOptions", "availableOptionalResources",
                            "availableOptionGroups[*].options" },
                    "resources_sourcematerial",
                    new String[] { "sourceMaterials" },
                    "variantfeaturedefinition",
                    new String[] { "variantDefiningFeatureDefinitions" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_human",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.HumanResource",
                "com.n4.framework.metacompany.resources.HumanResourceDORef",
                "resources_human",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_feature", new String[] { "features",
                            "optionalFeatures" }, "resources_optiongroup",
                    new String[] { "availableOptionGroups" },
                    "resources_resourceoption", new String[] {
                            "availableOptions", "availableOptionalResources",
                            "availableOptionGroups[*].options" },
                    "variantfeaturedefinition",
                    new String[] { "variantDefiningFeatureDefinitions" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_managedasset",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.ManagedAsset",
                "com.n4.framework.metacompany.resources.ManagedAssetDORef",
                "resources_managedasset"));

        // QuantityBasedResource has the short name "resources_commodity" and 12 pairs, matched by
        // 12 classes in m_pdoShortNameToIDOClassNames. "resource_treeconfig" and
        // "resource_treesimple" begin with "resource_", without an s. The tree-simple path
        // "modelTree.configNodes[*].simpleNodes" continues below the tree-config path
        // "modelTree.configNodes".
        m_shortName2ClassNameAndClass.put(
            "resources_commodity",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.QuantityBasedResource",
                "com.n4.framework.metacompany.resources.QuantityBasedResourceDORef",
                "resources_commodity",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_component", new String[] { "components" },
                    "resources_feature", new String[] { "features",
                            "optionalFeatures" }, "resources_optiongroup",
                    new String[] { "availableOptionGroups" },
                    "resources_peopleandequipment",
                    new String[] { "peopleAndEquipment" },
                    "resources_resourceassemblyarea",
                    new String[] { "assemblyAreas" },
                    "resources_resourceoption", new String[] {
                            "availableOptions", "availableOptionalResources",
                            "availableOptionGroups[*].options" },
                    "resources_resourcestoragelocation",
                    new String[] { "storageLocations" },
                    "resources_sourcematerial",
                    new String[] { "sourceMaterials" },
                    "resource_treeconfig",
                    new String[] { "modelTree.configNodes" },
                    "resource_treesimple",
                    new String[] { "modelTree.configNodes[*].simpleNodes" },
                    "variantfeaturedefinition",
                    new String[] { "variantDefiningFeatureDefinitions" }
                }));

        // Resource has 5 pairs, and each resource subclass entry repeats them.
        // "resources_resourceoption" has three paths. The last,
        // "availableOptionGroups[*].options", reaches into the elements of the
        // "resources_optiongroup" path.
        m_shortName2ClassNameAndClass.put(
            "resources_invalid",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.Resource",
                "com.n4.framework.metacompany.resources.ResourceDORef",
                "resources_invalid",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_feature", new String[] { "features",
                            "optionalFeatures" }, "resources_optiongroup",
                    new String[] { "availableOptionGroups" },
                    "resources_resourceoption", new String[] {
                            "availableOptions", "availableOptionalResources",
                            "availableOptionGroups[*].options" },
                    "variantfeaturedefinition",
                    new String[] { "variantDefiningFeatureDefinitions" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_resourcesingleton",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.ResourceSingleton",
                "com.n4.framework.metacompany.resources.ResourceSingletonDORef",
                "resources_resourcesingleton"));

        m_shortName2ClassNameAndClass.put(
            "resources_resourcetype",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.ResourceType",
                "com.n4.framework.metacompany.resources.ResourceTypeDORef",
                "resources_resourcetype",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        // Service has 9 pairs. "resources_featurerequiringvalueswithconstraints" maps to
        // "dependingFeatures". Its m_pdoShortNameToIDOClassNames list also holds
        // FeatureRequiringValue, which no path names, giving ten classes.
        m_shortName2ClassNameAndClass.put(
            "resources_service",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.Service",
                "com.n4.framework.metacompany.resources.ServiceDORef",
                "resources_service",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_feature", new String[] { "features",
                            "optionalFeatures" },
                    "resources_featurerequiringvalueswithconstraints",
                    new String[] { "dependingFeatures" },
                    "resources_locationandarea",
                    new String[] { "serviceLocations" },
                    "resources_optiongroup",
                    new String[] { "availableOptionGroups" },
                    "resources_peopleandequipment",
                    new String[] { "peopleAndEquipment" },
                    "resources_resourceoption", new String[] {
                            "availableOptions", "availableOptionalResources",
                            "availableOptionGroups[*].options" },
                    "resources_sourcematerial",
                    new String[] { "sourceMaterials" },
                    "variantfeaturedefinition",
                    new String[] { "variantDefiningFeatureDefinitions" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_servicelocation",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.ServiceLocation",
                "com.n4.framework.metacompany.resources.ServiceLocationDORef",
                "resources_servicelocation",
                new Object[] {
                    "resources_servicearea", new String[] { "areas" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_stockcountcompanion",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.StockCountingCompanion",
                "com.n4.framework.metacompany.resources.StockCountingCompanionDORef",
                "resources_stockcountcompanion"));

        m_shortName2ClassNameAndClass.put(
            "resources_stocktaking",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.StockTaking",
                "com.n4.framework.metacompany.resources.StockTakingDORef",
                "resources_stocktaking"));

        m_shortName2ClassNameAndClass.put(
            "resources_storagelocation",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.StorageLocation",
                "com.n4.framework.metacompany.resources.StorageLocationDORef",
                "resources_storagelocation",
                new Object[] {
                    "resources_assemblyarea", new String[] { "assemblyAreas" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_temporal",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.TimeBasedResource",
                "com.n4.framework.metacompany.resources.TimeBasedResourceDORef",
                "resources_temporal",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_feature", new String[] { "features",
                            "optionalFeatures" }, "resources_optiongroup",
                    new String[] { "availableOptionGroups" },
                    "resources_resourceoption", new String[] {
                            "availableOptions", "availableOptionalResources",
                            "availableOptionGroups[*].options" },
                    "variantfeaturedefinition",
                    new String[] { "variantDefiningFeatureDefinitions" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_uniqueinventoryitem",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.UniqueInventoryItem",
                "com.n4.framework.metacompany.resources.UniqueInventoryItemDORef",
                "resources_uniqueinventoryitem",
                new Object[] {
                    "reference", new String[] { "references" },
                    "resources_logentryinfo", new String[] { "logEntries" }
                }));

        // The prefix "conversionrules_" is used for classes in metacompany.resources.conversions.
        m_shortName2ClassNameAndClass.put(
            "conversionrules_multitarget",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule",
                "com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRuleDORef",
                "conversionrules_multitarget"));

        m_shortName2ClassNameAndClass.put(
            "conversionrules_singletarget",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule",
                "com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRuleDORef",
                "conversionrules_singletarget"));

        m_shortName2ClassNameAndClass.put(
            "features_feature",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.features.Feature",
                "com.n4.framework.metacompany.resources.features.FeatureDORef",
                "features_feature"));

        m_shortName2ClassNameAndClass.put(
            "features_featurecompanion",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.features.FeatureCompanion",
                "com.n4.framework.metacompany.resources.features.FeatureCompanionDORef",
                "features_featurecompanion"));

        m_shortName2ClassNameAndClass.put(
            "features_template",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate",
                "com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplateDORef",
                "features_template"));

        m_shortName2ClassNameAndClass.put(
            "features_valuetemplate",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.features.FeatureValueTemplate",
                "com.n4.framework.metacompany.resources.features.FeatureValueTemplateDORef",
                "features_valuetemplate"));

        m_shortName2ClassNameAndClass.put(
            "resources_logentry_inventory",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.log.GoodsLogEntry",
                "com.n4.framework.metacompany.resources.log.GoodsLogEntryDORef",
                "resources_logentry_inventory",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_logentry",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.log.LogEntry",
                "com.n4.framework.metacompany.resources.log.LogEntryDORef",
                "resources_logentry",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_logentry_time",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.log.TimeLogEntry",
                "com.n4.framework.metacompany.resources.log.TimeLogEntryDORef",
                "resources_logentry_time",
                new Object[] {
                    "reference", new String[] { "references" }
                }));

        m_shortName2ClassNameAndClass.put(
            "resources_lots",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.resources.lots.Lot",
                "com.n4.framework.metacompany.resources.lots.LotDORef",
                "resources_lots"));

        // The routing classes use unprefixed short names: "nodejspeer", "orgpeer",
        // "orgstoreforward" and "orgrouting".
        m_shortName2ClassNameAndClass.put(
            "nodejspeer",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.routing.NodeJsCommandPeer",
                "com.n4.framework.metacompany.routing.NodeJsCommandPeerDORef",
                "nodejspeer"));

        m_shortName2ClassNameAndClass.put(
            "orgpeer",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.routing.OrgCommandPeer",
                "com.n4.framework.metacompany.routing.OrgCommandPeerDORef",
                "orgpeer"));

        m_shortName2ClassNameAndClass.put(
            "orgstoreforward",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.routing.OrgCommandStoreForward",
                "com.n4.framework.metacompany.routing.OrgCommandStoreForwardDORef",
                "orgstoreforward"));

        m_shortName2ClassNameAndClass.put(
            "orgrouting",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.routing.OrgRoutingTable",
                "com.n4.framework.metacompany.routing.OrgRoutingTableDORef",
                "orgrouting"));

        // The "participant" path "pending[*].additionalParticipants" lies inside "pending", the
        // path listed for "rsvp_pending". A path may reach into another listed type.
        m_shortName2ClassNameAndClass.put(
            "rsvp_rsvp",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.rsvp.RSVP",
                "com.n4.framework.metacompany.rsvp.RSVPDORef",
                "rsvp_rsvp",
                new Object[] {
                    "participant", new String[] { "participants",
                            "pending[*].additionalParticipants" },
                    "rsvp_pending", new String[] { "pending" }
                }));

        m_shortName2ClassNameAndClass.put(
            "saleschannel_externalsaleschannel",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.saleschannel.ExternalSalesChannel",
                "com.n4.framework.metacompany.saleschannel.ExternalSalesChannelDORef",
                "saleschannel_externalsaleschannel"));

        m_shortName2ClassNameAndClass.put(
            "saleschannel_internalsaleschannel",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.saleschannel.InternalSalesChannel",
                "com.n4.framework.metacompany.saleschannel.InternalSalesChannelDORef",
                "saleschannel_internalsaleschannel"));

        m_shortName2ClassNameAndClass.put(
            "saleschannel_pricelist",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.saleschannel.PriceList",
                "com.n4.framework.metacompany.saleschannel.PriceListDORef",
                "saleschannel_pricelist"));

        m_shortName2ClassNameAndClass.put(
            "saleschannel_saleschannel",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.saleschannel.SalesChannel",
                "com.n4.framework.metacompany.saleschannel.SalesChannelDORef",
                "saleschannel_saleschannel"));

        m_shortName2ClassNameAndClass.put(
            "servicesurcharges_servicesurchargerule",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule",
                "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleDORef",
                "servicesurcharges_servicesurchargerule",
                new Object[] {
                    "servicesurcharges_expression", new String[] {
                            "conditions", "limits" }
                }));

        m_shortName2ClassNameAndClass.put(
            "settings_orgdefaults",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.settings.OrgObjectDefaults",
                "com.n4.framework.metacompany.settings.OrgObjectDefaultsDORef",
                "settings_orgdefaults"));

        m_shortName2ClassNameAndClass.put(
            "settings_orgsettings",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.settings.OrgObjectSettings",
                "com.n4.framework.metacompany.settings.OrgObjectSettingsDORef",
                "settings_orgsettings"));

        m_shortName2ClassNameAndClass.put(
            "sharing_orgshareobject",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.sharing.OrgShareObject",
                "com.n4.framework.metacompany.sharing.OrgShareObjectDORef",
                "sharing_orgshareobject"));

        m_shortName2ClassNameAndClass.put(
            "sharing_sharedobjectcompanion",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.sharing.SharedObjectCompanion",
                "com.n4.framework.metacompany.sharing.SharedObjectCompanionDORef",
                "sharing_sharedobjectcompanion"));

        m_shortName2ClassNameAndClass.put(
            "shipping_managedcarrier",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.ManagedShippingCarrier",
                "com.n4.framework.metacompany.shipping.ManagedShippingCarrierDORef",
                "shipping_managedcarrier"));

        m_shortName2ClassNameAndClass.put(
            "shipping_managedservice",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.ManagedShippingService",
                "com.n4.framework.metacompany.shipping.ManagedShippingServiceDORef",
                "shipping_managedservice"));

        // The shipping-time configs use whole-word short names such as
        // "computed_duration_shipping_config" rather than a package prefix.
        m_shortName2ClassNameAndClass.put(
            "computed_duration_shipping_config",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.times.ComputedDurationBasedShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.ComputedDurationBasedShippingTimeConfigDORef",
                "computed_duration_shipping_config"));

        m_shortName2ClassNameAndClass.put(
            "computed_shipping_config",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.times.ComputedSlotBasedShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.ComputedSlotBasedShippingTimeConfigDORef",
                "computed_shipping_config"));

        m_shortName2ClassNameAndClass.put(
            "corresponding_shipping_config",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.times.CorrespondingSlotBasedShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.CorrespondingSlotBasedShippingTimeConfigDORef",
                "corresponding_shipping_config"));

        m_shortName2ClassNameAndClass.put(
            "distance_shipping_config",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.times.DistanceBasedShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.DistanceBasedShippingTimeConfigDORef",
                "distance_shipping_config"));

        m_shortName2ClassNameAndClass.put(
            "no_shipping_time_config",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.times.NoShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.NoShippingTimeConfigDORef",
                "no_shipping_time_config"));

        m_shortName2ClassNameAndClass.put(
            "point_to_point_shipping_config",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.shipping.times.PointToPointShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.PointToPointShippingTimeConfigDORef",
                "point_to_point_shipping_config"));

        m_shortName2ClassNameAndClass.put(
            "sites_site",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.sites.Site",
                "com.n4.framework.metacompany.sites.SiteDORef",
                "sites_site",
                new Object[] {
                    "participant", new String[] { "participants" },
                    "sites_topic", new String[] { "siteTopics" }
                }));

        m_shortName2ClassNameAndClass.put(
            "smartlists_smartlist",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.smartlists.SmartList",
                "com.n4.framework.metacompany.smartlists.SmartListDORef",
                "smartlists_smartlist",
                new Object[] {
                    "smartlists_element", new String[] { "elements" }
                }));

        m_shortName2ClassNameAndClass.put(
            "statusupdates_statusupdate",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.statusupdates.StatusUpdate",
                "com.n4.framework.metacompany.statusupdates.StatusUpdateDORef",
                "statusupdates_statusupdate"));

        m_shortName2ClassNameAndClass.put(
            "templates_templateobject",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.templates.TemplateObject",
                "com.n4.framework.metacompany.templates.TemplateObjectDORef",
                "templates_templateobject",
                new Object[] {
                    "templates_templateversion",
                    new String[] { "templateVersionLog" }
                }));

        m_shortName2ClassNameAndClass.put(
            "terms_paymentterm",

            new ClassNameAndClass(
                "com.n4.framework.metacompany.terms.PaymentTerm",
                "com.n4.framework.metacompany.terms.PaymentTermDORef",
                "terms_paymentterm",
                new Object[] {
                    "earningrules_expression", new String[] { "conditions",
                            "limits" }, "pricerules_expression",
                    new String[] { "conditions", "limits" },
                    "rewardinvitationrules_expression", new String[] {
                            "conditions", "limits" }, "rules_expression",
                    new String[] { "conditions", "limits" },
                    "servicesurcharges_expression", new String[] {
                            "conditions", "limits" }
                }));

        m_shortName2ClassNameAndClass.put(
            "notificationpoint",

            new ClassNameAndClass(
                "com.n4.framework.notification.NotificationPoint",
                "com.n4.framework.notification.NotificationPointDORef",
                "notificationpoint"));

        // Test classes are registered in the same tables as the others and resolve the same way.
        m_shortName2ClassNameAndClass.put(
            "test_abstractanimal",

            new ClassNameAndClass(
                "com.n4.framework.test.AbstractAnimal",
                "com.n4.framework.test.AbstractAnimalDORef",
                "test_abstractanimal"));

        // The arm, leg and peg-leg types each list the same three paths, "legs", "arms" and
        // "favoriteArms". test_mammal below repeats this array exactly.
        m_shortName2ClassNameAndClass.put(
            "test_animal",

            new ClassNameAndClass(
                "com.n4.framework.test.Animal",
                "com.n4.framework.test.AnimalDORef",
                "test_animal",
                new Object[] {
                    "reference", new String[] { "references" },
                    "test_animal_arm",
                    new String[] { "legs", "arms", "favoriteArms" },
                    "test_animal_leg",
                    new String[] { "legs", "arms", "favoriteArms" },
                    "test_animal_peg_leg",
                    new String[] { "legs", "arms", "favoriteArms" }
                }));

        m_shortName2ClassNameAndClass.put(
            "test_compAttr",

            new ClassNameAndClass(
                "com.n4.framework.test.CompAttr",
                "com.n4.framework.test.CompAttrDORef",
                "test_compAttr"));

        m_shortName2ClassNameAndClass.put(
            "test_compAttr2",

            new ClassNameAndClass(
                "com.n4.framework.test.CompAttr2",
                "com.n4.framework.test.CompAttr2DORef",
                "test_compAttr2"));

        m_shortName2ClassNameAndClass.put(
            "test_mammal",

            new ClassNameAndClass(
                "com.n4.framework.test.Mammal",
                "com.n4.framework.test.MammalDORef",
                "test_mammal",
                new Object[] {
                    "reference", new String[] { "references" },
                    "test_animal_arm",
                    new String[] { "legs", "arms", "favoriteArms" },
                    "test_animal_leg",
                    new String[] { "legs", "arms", "favoriteArms" },
                    "test_animal_peg_leg",
                    new String[] { "legs", "arms", "favoriteArms" }
                }));

        m_shortName2ClassNameAndClass.put(
            "userpeer",

            new ClassNameAndClass(
                "com.n4.framework.user.routing.UserCommandPeer",
                "com.n4.framework.user.routing.UserCommandPeerDORef",
                "userpeer"));

        m_shortName2ClassNameAndClass.put(
            "userrouting",

            new ClassNameAndClass(
                "com.n4.framework.user.routing.UserRoutingTable",
                "com.n4.framework.user.routing.UserRoutingTableDORef",
                "userrouting"));

        m_shortName2ClassNameAndClass.put(
            "sharing_usershareobject",

            new ClassNameAndClass(
                "com.n4.framework.user.sharing.UserShareObject",
                "com.n4.framework.user.sharing.UserShareObjectDORef",
                "sharing_usershareobject"));

        // This entry does not follow the package order of the entries above. The order of puts has
        // no effect on a HashMap, and its iteration order does not follow it.
        m_shortName2ClassNameAndClass.put(
            "datainterchangeformat_registerinterface",

            new ClassNameAndClass(
                "com.n4.framework.datainterchangeformat.jobs.RegisterInterface",
                "com.n4.framework.datainterchangeformat.jobs.RegisterInterfaceDORef",
                "datainterchangeformat_registerinterface"));
    }

    /**
     * This view is created after the block above has filled the map. An unknown short name gives
     * null from get, and put or remove on the view throws UnsupportedOperationException. The view
     * reflects the private map, so it shows the full contents only because nothing writes to that
     * map after class initialization.
     */
    public static final Map<String, ClassNameAndClass> s_shortName2ClassNameAndClass = Collections.unmodifiableMap(m_shortName2ClassNameAndClass);

    /**
     * Maps a full class name to its short name and SpaceType. This is the inverse of the first
     * table: every class there appears here under the same short name. The map must stay declared
     * above its static block for the same source-order reason.
     */
    private static Map<String, ClassShortNameAndSpaceType> m_classNameToShortNameAndSpaceType = new HashMap<String, ClassShortNameAndSpaceType>();

    static {
        // SpaceType is set per class and does not follow the package. coreservices contains GRAPH
        // entries (Organization, User), USER entries (inbox, notifications) and an ORGANIZATION
        // entry (nodepeer.Processor).
        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.auth.AuthApp",

            new ClassShortNameAndSpaceType("authapp", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.businessfunctions.LicensedBusinessFunction",

            new ClassShortNameAndSpaceType("businessfunctions_licensedbusinessfunction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.businessfunctions.licenses.DeviceLicense",

            new ClassShortNameAndSpaceType("businessfunctions_devicelicense", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.businessfunctions.licenses.EnterpriseLicense",

            new ClassShortNameAndSpaceType("businessfunctions_enterpriselicense", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.businessfunctions.licenses.License",

            new ClassShortNameAndSpaceType("businessfunctions_license", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.businessfunctions.licenses.OrganizationLicense",

            new ClassShortNameAndSpaceType("businessfunctions_organizationlicense", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.businessfunctions.licenses.SalesChannelLicense",

            new ClassShortNameAndSpaceType("businessfunctions_saleschannellicense", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.businessfunctions.licenses.StaffMemberLicense",

            new ClassShortNameAndSpaceType("businessfunctions_staffmemberlicense", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.events.UserEvent",

            new ClassShortNameAndSpaceType("events_userevent", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.graph.Organization",

            new ClassShortNameAndSpaceType("organization", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.graph.OrganizationIdentity",

            new ClassShortNameAndSpaceType("organizationidentity", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.graph.User",

            new ClassShortNameAndSpaceType("user", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.graph.deployment.Application",

            new ClassShortNameAndSpaceType("application", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.graph.deployment.ApplicationVariance",

            new ClassShortNameAndSpaceType("appvar", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.inbox.Message",

            new ClassShortNameAndSpaceType("inbox_message", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.inbox.SentItem",

            new ClassShortNameAndSpaceType("inbox_sentitem", SpaceType.USER));

        // Processor is ORGANIZATION, although its neighbours in coreservices are GRAPH or USER.
        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.nodepeer.Processor",

            new ClassShortNameAndSpaceType("nodepeer_processor", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.notifications.Notification",

            new ClassShortNameAndSpaceType("notifications_notification", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.notifications.NotificationUserPoint",

            new ClassShortNameAndSpaceType("notifications_notificationuserpoint", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.registry.RegistryEntry",

            new ClassShortNameAndSpaceType("registryentry", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.userenrichments.UserEnrichments",

            new ClassShortNameAndSpaceType("userenrichments", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.userfiles.UserFile",

            new ClassShortNameAndSpaceType("userfiles_userfile", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.usersettings.UserObjectDefaults",

            new ClassShortNameAndSpaceType("settings_userdefaults", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.coreservices.usersettings.UserObjectSettings",

            new ClassShortNameAndSpaceType("settings_usersettings", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.PersonalRepresentation",

            new ClassShortNameAndSpaceType("personal_representation", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.ProfessionalRepresentation",

            new ClassShortNameAndSpaceType("prof_representation", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.ProfessionalRepresentationOtherOrg",

            new ClassShortNameAndSpaceType("prof_representation_oo", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.applications.ApplicationSubscription",

            new ClassShortNameAndSpaceType("applicationsubscription", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.applications.EnforeApplication",

            new ClassShortNameAndSpaceType("enforeapplication", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.categories.GlobalCategory",

            new ClassShortNameAndSpaceType("categories_globalcategory", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.features.AbstractScale",

            new ClassShortNameAndSpaceType("features_abstractscale", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.features.GenericScale",

            new ClassShortNameAndSpaceType("features_genericscale", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.features.GlobalFeature",

            new ClassShortNameAndSpaceType("features_globalfeature", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate",

            new ClassShortNameAndSpaceType("features_globaltemplate", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.features.GlobalFeatureValueTemplate",

            new ClassShortNameAndSpaceType("features_globalvaluetemplate", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.features.UnitScale",

            new ClassShortNameAndSpaceType("features_unitscale", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.features.ValueScale",

            new ClassShortNameAndSpaceType("features_valuescale", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.interest.DefaultRate",

            new ClassShortNameAndSpaceType("interest_default", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.taxes.SalesTaxData",

            new ClassShortNameAndSpaceType("salestaxdata", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.taxes.Tax",

            new ClassShortNameAndSpaceType("taxes_tax", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.graph.taxrules.TaxRule",

            new ClassShortNameAndSpaceType("taxrules_taxrule", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.activitylog.Activity",

            new ClassShortNameAndSpaceType("activities_activity", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.activitylog.ActivityLike",

            new ClassShortNameAndSpaceType("activities_activitylike", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.activitylog.ExternalActivity",

            new ClassShortNameAndSpaceType("activities_externalactivity", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.alerts.Alert",

            new ClassShortNameAndSpaceType("alerts_alert", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.availability.AvailabilitySlot",

            new ClassShortNameAndSpaceType("availability_availabilityslot", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.categories.Category",

            new ClassShortNameAndSpaceType("categories_category", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.categories.MountpointSubtypeCategory",

            new ClassShortNameAndSpaceType("categories_mountpointsubtypecategory", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.commandqueues.CommandQueue",

            new ClassShortNameAndSpaceType("commandqueues_queue", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.commandqueues.CommandQueueEntry",

            new ClassShortNameAndSpaceType("commandqueues_entry", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.contacts.ContactBase",

            new ClassShortNameAndSpaceType("contacts_contactbase", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.contacts.ContactSingleton",

            new ClassShortNameAndSpaceType("contacts_contactsingleton", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.contacts.IndividualContact",

            new ClassShortNameAndSpaceType("contacts_individualcontact", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.contacts.OrganizationContact",

            new ClassShortNameAndSpaceType("contacts_organizationcontact", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.conversations.ContactConversation",

            new ClassShortNameAndSpaceType("conversations_contactconversation", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.conversations.ConversationItem",

            new ClassShortNameAndSpaceType("conversations_item", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.devices.Device2",

            new ClassShortNameAndSpaceType("devices_device2", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.devices.printing.PrintJob",

            new ClassShortNameAndSpaceType("devices_printjob", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.devices.printing.PrintQueue",

            new ClassShortNameAndSpaceType("devices_printqueue", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.documents.Document",

            new ClassShortNameAndSpaceType("documents_document", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.documents.DocumentFolder",

            new ClassShortNameAndSpaceType("documents_documentfolder", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.documents.DocumentLike",

            new ClassShortNameAndSpaceType("documents_documentlike", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.documents.DocumentLink",

            new ClassShortNameAndSpaceType("documents_documentlink", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.drafts.DraftObject",

            new ClassShortNameAndSpaceType("drafts_draftobject", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.enrichments.UserEnrichmentsOf",

            new ClassShortNameAndSpaceType("enrichmentsof", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.events.Event",

            new ClassShortNameAndSpaceType("events_event", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry",

            new ClassShortNameAndSpaceType("rksv_fiscalMemoryEntry", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.groups.Group",

            new ClassShortNameAndSpaceType("groups_group", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.DurationBasedJob",

            new ClassShortNameAndSpaceType("jobs_durationbasedjob", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.DurationBasedJobItem",

            new ClassShortNameAndSpaceType("jobs_durationbasedjobitem", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.Job",

            new ClassShortNameAndSpaceType("jobs_job", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.JobItem",

            new ClassShortNameAndSpaceType("jobs_item", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.LineItem",

            new ClassShortNameAndSpaceType("jobs_lineitem", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.Order",

            new ClassShortNameAndSpaceType("jobs_order", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.OrderSingleton",

            new ClassShortNameAndSpaceType("jobs_ordersingleton", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.POSSettings",

            new ClassShortNameAndSpaceType("jobs_possettings", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.ProcessingJob",

            new ClassShortNameAndSpaceType("jobs_processingjob", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.ProcessingJobItem",

            new ClassShortNameAndSpaceType("jobs_processingjobitem", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.Project",

            new ClassShortNameAndSpaceType("jobs_project", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.ShiftInstance",

            new ClassShortNameAndSpaceType("shift_instance", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.ShiftTemplate",

            new ClassShortNameAndSpaceType("shift_template", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.Task",

            new ClassShortNameAndSpaceType("jobs_task", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.Ticket",

            new ClassShortNameAndSpaceType("jobs_ticket", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.TicketSingleton",

            new ClassShortNameAndSpaceType("jobs_ticketsingleton", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.TicketWorkItem",

            new ClassShortNameAndSpaceType("jobs_ticketworkitem", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.TimeSheet",

            new ClassShortNameAndSpaceType("jobs_timesheet", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.TimeSlip",

            new ClassShortNameAndSpaceType("jobs_timeslip", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.orders.OrderSplit",

            new ClassShortNameAndSpaceType("jobs_ordersplit", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.jobs.orders.Settlement",

            new ClassShortNameAndSpaceType("jobs_settlement", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.Account",

            new ClassShortNameAndSpaceType("ledger_account", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.AccountMapping",

            new ClassShortNameAndSpaceType("ledger_accountmapping", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.AssetValuationTransaction",

            new ClassShortNameAndSpaceType("ledger_assetvaluationtransaction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.BalanceSheetAccount",

            new ClassShortNameAndSpaceType("ledger_balancesheetaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.BalanceSheetTransaction",

            new ClassShortNameAndSpaceType("ledger_balancesheettransaction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.BalanceSheetTransfer",

            new ClassShortNameAndSpaceType("ledger_balancesheettransfer", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.BankAccount",

            new ClassShortNameAndSpaceType("ledger_bankaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.BookingPeriod",

            new ClassShortNameAndSpaceType("ledger_bookingperiod", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CashAccount",

            new ClassShortNameAndSpaceType("ledger_cashaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CashLedgerEntry",

            new ClassShortNameAndSpaceType("ledger_cashledgerentry", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CashLedgerPeriod",

            new ClassShortNameAndSpaceType("ledger_cashledgerperiod", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CostCenter",

            new ClassShortNameAndSpaceType("ledger_cost_center", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CostElement",

            new ClassShortNameAndSpaceType("ledger_cost_element", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CostObject",

            new ClassShortNameAndSpaceType("ledger_cost_object", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CostType",

            new ClassShortNameAndSpaceType("ledger_cost_type", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CreditCardAccount",

            new ClassShortNameAndSpaceType("ledger_creditcard", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.CreditorAccount",

            new ClassShortNameAndSpaceType("ledger_creditoraccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.DebtorAccount",

            new ClassShortNameAndSpaceType("ledger_debtoraccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.DebtorAccountMapping",

            new ClassShortNameAndSpaceType("ledger_debtoraccountmapping", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.DeviceAccount",

            new ClassShortNameAndSpaceType("ledger_deviceaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ExpenseAccount",

            new ClassShortNameAndSpaceType("ledger_expenseaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ExpenseKeyword",

            new ClassShortNameAndSpaceType("ledger_keyword", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ExpenseTransaction",

            new ClassShortNameAndSpaceType("ledger_expense", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ExpenseTransactionSingleton",

            new ClassShortNameAndSpaceType("ledger_expensesingleton", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.IncomeAccount",

            new ClassShortNameAndSpaceType("ledger_incomeaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.IncomeKeyword",

            new ClassShortNameAndSpaceType("ledger_inkeyword", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.IncomeTransaction",

            new ClassShortNameAndSpaceType("ledger_income", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.IncomeTransactionSingleton",

            new ClassShortNameAndSpaceType("ledger_incomesingleton", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.MoneyTransfer",

            new ClassShortNameAndSpaceType("ledger_moneytransfer", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.OnlineBankAccount",

            new ClassShortNameAndSpaceType("ledger_onlinebankaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.PayPalAccount",

            new ClassShortNameAndSpaceType("ledger_paypalaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.PaymentTransaction",

            new ClassShortNameAndSpaceType("ledger_payment", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ProfitCenter",

            new ClassShortNameAndSpaceType("ledger_profit_center", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ProfitElement",

            new ClassShortNameAndSpaceType("ledger_profit_element", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ProfitObject",

            new ClassShortNameAndSpaceType("ledger_profit_object", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.ProfitType",

            new ClassShortNameAndSpaceType("ledger_profit_type", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.SalesVoucher",

            new ClassShortNameAndSpaceType("ledger_salesvoucher", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.StoredValueAccount",

            new ClassShortNameAndSpaceType("ledger_storedvalueaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.TrackingAccount",

            new ClassShortNameAndSpaceType("ledger_trackingaccount", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.ledger.Transaction",

            new ClassShortNameAndSpaceType("ledger_transaction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule",

            new ClassShortNameAndSpaceType("loyaltyprogram_earningrule", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram",

            new ClassShortNameAndSpaceType("loyaltyprogram_program", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule",

            new ClassShortNameAndSpaceType("loyaltyprogram_rewardrule", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.brands.Brand",

            new ClassShortNameAndSpaceType("marketing_brand", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign",

            new ClassShortNameAndSpaceType("marketing_campaign", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs",

            new ClassShortNameAndSpaceType("marketing_campaignkpis", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction",

            new ClassShortNameAndSpaceType("marketing_action", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayAction",

            new ClassShortNameAndSpaceType("marketing_customerdisplayaction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayActionKPIs",

            new ClassShortNameAndSpaceType("marketing_customerdisplayactionkpis", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailAction",

            new ClassShortNameAndSpaceType("marketing_emailaction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailActionKPIs",

            new ClassShortNameAndSpaceType("marketing_emailactionkpis", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerAction",

            new ClassShortNameAndSpaceType("marketing_oprbanneraction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionKPIs",

            new ClassShortNameAndSpaceType("marketing_oprbanneractionkpis", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptAction",

            new ClassShortNameAndSpaceType("marketing_receiptaction", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptActionKPIs",

            new ClassShortNameAndSpaceType("marketing_receiptactionkpis", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.nodepeer.NodeJsSandbox",

            new ClassShortNameAndSpaceType("nodepeer_sandbox", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.nodepeer.Subscription",

            new ClassShortNameAndSpaceType("nodepeer_subscription", SpaceType.ORGANIZATION));

        // This Notification is ORGANIZATION, while coreservices.notifications.Notification is
        // USER. The same simple name maps to different spaces.
        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.notifications.Notification",

            new ClassShortNameAndSpaceType("notifications_orgnotification", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.objectof.ObjectOf",

            new ClassShortNameAndSpaceType("objectof", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.organizationfiles.ApplicationData",

            new ClassShortNameAndSpaceType("organizationfiles_applicationsettings", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.organizationfiles.CustomMenuShortcuts",

            new ClassShortNameAndSpaceType("organizationfiles_custommenushortcuts", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.organizationfiles.OrganizationFile",

            new ClassShortNameAndSpaceType("organizationfiles_organizationfile", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.organizationprofiles.OrganizationProfile",

            new ClassShortNameAndSpaceType("organizationprofiles_organizationprofile", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.passbook.Pass",

            new ClassShortNameAndSpaceType("passbook_pass", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.pricerules.PriceRule",

            new ClassShortNameAndSpaceType("pricerules_pricerule", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.CouponPromotion",

            new ClassShortNameAndSpaceType("promotion_couponpromotion", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion",

            new ClassShortNameAndSpaceType("promotion_loyaltyprogrampromotion", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.Offer",

            new ClassShortNameAndSpaceType("promotion_offer", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.PreIssuedBenefit",

            new ClassShortNameAndSpaceType("promotion_preissued", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.PreIssuedCoupon",

            new ClassShortNameAndSpaceType("promotion_preissued_coupon", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.PreIssuedReward",

            new ClassShortNameAndSpaceType("promotion_preissued_reward", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.Promotion",

            new ClassShortNameAndSpaceType("promotion_promotion", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.RewardInvitationRule",

            new ClassShortNameAndSpaceType("promotion_rewardinvitationrule", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.promotion.RewardPromotion",

            new ClassShortNameAndSpaceType("promotion_rewardpromotion", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.quotes.Quote",

            new ClassShortNameAndSpaceType("quotes_quote", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.recurrences.RecurringObject",

            new ClassShortNameAndSpaceType("recurrences_recurringobject", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.regions.CountryRegion",

            new ClassShortNameAndSpaceType("regions_country", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.regions.RadiusRegion",

            new ClassShortNameAndSpaceType("regions_radius", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.regions.UnionRegion",

            new ClassShortNameAndSpaceType("regions_union", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.regions.ZipCodeRegion",

            new ClassShortNameAndSpaceType("regions_zipcodes", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.reports.SalesReport",

            new ClassShortNameAndSpaceType("reports_salesreport", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.AbstractTimeBasedResource",

            new ClassShortNameAndSpaceType("resources_invalid2", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.AssemblyLocation",

            new ClassShortNameAndSpaceType("resources_assemblylocation", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.CompositeResource",

            new ClassShortNameAndSpaceType("resources_invalidcomposite", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.HumanResource",

            new ClassShortNameAndSpaceType("resources_human", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.ManagedAsset",

            new ClassShortNameAndSpaceType("resources_managedasset", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.QuantityBasedResource",

            new ClassShortNameAndSpaceType("resources_commodity", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.Resource",

            new ClassShortNameAndSpaceType("resources_invalid", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.ResourceSingleton",

            new ClassShortNameAndSpaceType("resources_resourcesingleton", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.ResourceType",

            new ClassShortNameAndSpaceType("resources_resourcetype", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.Service",

            new ClassShortNameAndSpaceType("resources_service", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.ServiceLocation",

            new ClassShortNameAndSpaceType("resources_servicelocation", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.StockCountingCompanion",

            new ClassShortNameAndSpaceType("resources_stockcountcompanion", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.StockTaking",

            new ClassShortNameAndSpaceType("resources_stocktaking", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.StorageLocation",

            new ClassShortNameAndSpaceType("resources_storagelocation", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.TimeBasedResource",

            new ClassShortNameAndSpaceType("resources_temporal", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.UniqueInventoryItem",

            new ClassShortNameAndSpaceType("resources_uniqueinventoryitem", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule",

            new ClassShortNameAndSpaceType("conversionrules_multitarget", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule",

            new ClassShortNameAndSpaceType("conversionrules_singletarget", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.features.Feature",

            new ClassShortNameAndSpaceType("features_feature", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.features.FeatureCompanion",

            new ClassShortNameAndSpaceType("features_featurecompanion", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate",

            new ClassShortNameAndSpaceType("features_template", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.features.FeatureValueTemplate",

            new ClassShortNameAndSpaceType("features_valuetemplate", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.log.GoodsLogEntry",

            new ClassShortNameAndSpaceType("resources_logentry_inventory", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.log.LogEntry",

            new ClassShortNameAndSpaceType("resources_logentry", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.log.TimeLogEntry",

            new ClassShortNameAndSpaceType("resources_logentry_time", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.resources.lots.Lot",

            new ClassShortNameAndSpaceType("resources_lots", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.routing.NodeJsCommandPeer",

            new ClassShortNameAndSpaceType("nodejspeer", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.routing.OrgCommandPeer",

            new ClassShortNameAndSpaceType("orgpeer", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.routing.OrgCommandStoreForward",

            new ClassShortNameAndSpaceType("orgstoreforward", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.routing.OrgRoutingTable",

            new ClassShortNameAndSpaceType("orgrouting", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.rsvp.RSVP",

            new ClassShortNameAndSpaceType("rsvp_rsvp", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.saleschannel.ExternalSalesChannel",

            new ClassShortNameAndSpaceType("saleschannel_externalsaleschannel", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.saleschannel.InternalSalesChannel",

            new ClassShortNameAndSpaceType("saleschannel_internalsaleschannel", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.saleschannel.PriceList",

            new ClassShortNameAndSpaceType("saleschannel_pricelist", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.saleschannel.SalesChannel",

            new ClassShortNameAndSpaceType("saleschannel_saleschannel", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule",

            new ClassShortNameAndSpaceType("servicesurcharges_servicesurchargerule", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.settings.OrgObjectDefaults",

            new ClassShortNameAndSpaceType("settings_orgdefaults", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.settings.OrgObjectSettings",

            new ClassShortNameAndSpaceType("settings_orgsettings", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.sharing.OrgShareObject",

            new ClassShortNameAndSpaceType("sharing_orgshareobject", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.sharing.SharedObjectCompanion",

            new ClassShortNameAndSpaceType("sharing_sharedobjectcompanion", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.ManagedShippingCarrier",

            new ClassShortNameAndSpaceType("shipping_managedcarrier", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.ManagedShippingService",

            new ClassShortNameAndSpaceType("shipping_managedservice", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.times.ComputedDurationBasedShippingTimeConfig",

            new ClassShortNameAndSpaceType("computed_duration_shipping_config", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.times.ComputedSlotBasedShippingTimeConfig",

            new ClassShortNameAndSpaceType("computed_shipping_config", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.times.CorrespondingSlotBasedShippingTimeConfig",

            new ClassShortNameAndSpaceType("corresponding_shipping_config", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.times.DistanceBasedShippingTimeConfig",

            new ClassShortNameAndSpaceType("distance_shipping_config", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.times.NoShippingTimeConfig",

            new ClassShortNameAndSpaceType("no_shipping_time_config", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.shipping.times.PointToPointShippingTimeConfig",

            new ClassShortNameAndSpaceType("point_to_point_shipping_config", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.sites.Site",

            new ClassShortNameAndSpaceType("sites_site", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.smartlists.SmartList",

            new ClassShortNameAndSpaceType("smartlists_smartlist", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.statusupdates.StatusUpdate",

            new ClassShortNameAndSpaceType("statusupdates_statusupdate", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.templates.TemplateObject",

            new ClassShortNameAndSpaceType("templates_templateobject", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.metacompany.terms.PaymentTerm",

            new ClassShortNameAndSpaceType("terms_paymentterm", SpaceType.ORGANIZATION));

        // NotificationPoint is GRAPH. It is the only GRAPH entry outside the auth, coreservices
        // and graph packages.
        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.notification.NotificationPoint",

            new ClassShortNameAndSpaceType("notificationpoint", SpaceType.GRAPH));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.test.AbstractAnimal",

            new ClassShortNameAndSpaceType("test_abstractanimal", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.test.Animal",

            new ClassShortNameAndSpaceType("test_animal", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.test.CompAttr",

            new ClassShortNameAndSpaceType("test_compAttr", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.test.CompAttr2",

            new ClassShortNameAndSpaceType("test_compAttr2", SpaceType.ORGANIZATION));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.test.Mammal",

            new ClassShortNameAndSpaceType("test_mammal", SpaceType.ORGANIZATION));

        // The user routing peer, routing table and share object are USER. Their organization
        // counterparts are ORGANIZATION, although each pair shares an ancestor in
        // s_classNameToSuperClassNames.
        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.user.routing.UserCommandPeer",

            new ClassShortNameAndSpaceType("userpeer", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.user.routing.UserRoutingTable",

            new ClassShortNameAndSpaceType("userrouting", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.user.sharing.UserShareObject",

            new ClassShortNameAndSpaceType("sharing_usershareobject", SpaceType.USER));

        m_classNameToShortNameAndSpaceType.put(
            "com.n4.framework.datainterchangeformat.jobs.RegisterInterface",

            new ClassShortNameAndSpaceType("datainterchangeformat_registerinterface", SpaceType.ORGANIZATION));
    }

    /**
     * This view is created after the block above has run. An unknown class name gives null.
     */
    public static final Map<String, ClassShortNameAndSpaceType> s_classNameToShortNameAndSpaceType = Collections.unmodifiableMap(m_classNameToShortNameAndSpaceType);

    /**
     * This table lists every ancestor class for a class name, nearest first, not only the direct
     * parent. Mammal maps to Animal, AbstractAnimal, AnimalSwitchSpace, which is Animal's own
     * two-name entry with Animal put in front, so a caller never has to follow the chain through
     * further lookups. A class with no entry, such as Job or Account, gets null from get rather
     * than an empty array.
     */
    public static final Map<String, String[]> s_classNameToSuperClassNames;

    static {
        // The table is built in a local and assigned to the final field once, at the end of this
        // block, because a static final field must be assigned exactly once in a static
        // initializer. Unlike the other four tables, no private mutable reference to this map is
        // kept in a field.
        Map<String, String[]> tmp = new HashMap<String, String[]>();

        // The license classes each name only License. License is itself a key of the short-name
        // table, as "businessfunctions_license", so a caller walking ancestors can resolve it
        // there.
        tmp.put(
            "com.n4.framework.businessfunctions.licenses.DeviceLicense",

            new String[] {
                "com.n4.framework.businessfunctions.licenses.License",
            });

        tmp.put(
            "com.n4.framework.businessfunctions.licenses.EnterpriseLicense",

            new String[] {
                "com.n4.framework.businessfunctions.licenses.License",
            });

        tmp.put(
            "com.n4.framework.businessfunctions.licenses.OrganizationLicense",

            new String[] {
                "com.n4.framework.businessfunctions.licenses.License",
            });

        tmp.put(
            "com.n4.framework.businessfunctions.licenses.SalesChannelLicense",

            new String[] {
                "com.n4.framework.businessfunctions.licenses.License",
            });

        tmp.put(
            "com.n4.framework.businessfunctions.licenses.StaffMemberLicense",

            new String[] {
                "com.n4.framework.businessfunctions.licenses.License",
            });

        // UserFile's listed ancestor AbstractCommandPeer is not a key of any other table here. An
        // ancestor name need not have a short name or space type, so looking it up elsewhere can
        // return null.
        tmp.put(
            "com.n4.framework.coreservices.userfiles.UserFile",

            new String[] {
                "com.n4.framework.routing.AbstractCommandPeer",
            });

        tmp.put(
            "com.n4.framework.graph.PersonalRepresentation",

            new String[] {
                "com.n4.framework.graph.Representation",
            });

        tmp.put(
            "com.n4.framework.graph.ProfessionalRepresentation",

            new String[] {
                "com.n4.framework.graph.AbstractProfessionalRepresentation",
                "com.n4.framework.graph.Representation",
            });

        tmp.put(
            "com.n4.framework.graph.ProfessionalRepresentationOtherOrg",

            new String[] {
                "com.n4.framework.graph.AbstractProfessionalRepresentation",
                "com.n4.framework.graph.Representation",
            });

        tmp.put(
            "com.n4.framework.graph.categories.GlobalCategory",

            new String[] {
                "com.n4.framework.graph.categories.AbstractCategory",
            });

        // GenericScale, UnitScale and ValueScale name AbstractScale, which also has its own short
        // name, "features_abstractscale". Nothing here marks a class as abstract.
        tmp.put(
            "com.n4.framework.graph.features.GenericScale",

            new String[] {
                "com.n4.framework.graph.features.AbstractScale",
            });

        tmp.put(
            "com.n4.framework.graph.features.GlobalFeature",

            new String[] {
                "com.n4.framework.graph.features.AbstractFeature",
            });

        tmp.put(
            "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate",

            new String[] {
                "com.n4.framework.graph.features.AbstractFeatureDefinitionTemplate",
            });

        tmp.put(
            "com.n4.framework.graph.features.GlobalFeatureValueTemplate",

            new String[] {
                "com.n4.framework.graph.features.AbstractFeatureValueTemplate",
            });

        tmp.put(
            "com.n4.framework.graph.features.UnitScale",

            new String[] {
                "com.n4.framework.graph.features.AbstractScale",
            });

        tmp.put(
            "com.n4.framework.graph.features.ValueScale",

            new String[] {
                "com.n4.framework.graph.features.AbstractScale",
            });

        // TaxRule, PriceRule, LoyaltyPointsEarningRule, LoyaltyRewardRule, RewardInvitationRule,
        // ServiceSurchargeRule and PaymentTerm all name com.n4.framework.rules.Rule. Rule itself
        // is not a key of any table in this class.
        tmp.put(
            "com.n4.framework.graph.taxrules.TaxRule",

            new String[] {
                "com.n4.framework.rules.Rule",
            });

        tmp.put(
            "com.n4.framework.metacompany.activitylog.Activity",

            new String[] {
                "com.n4.framework.metacompany.activitylog.ActivityLike",
            });

        tmp.put(
            "com.n4.framework.metacompany.activitylog.ExternalActivity",

            new String[] {
                "com.n4.framework.metacompany.activitylog.ActivityLike",
            });

        // Category and MountpointSubtypeCategory share the ancestor
        // graph.categories.AbstractCategory with GlobalCategory. An ancestor can therefore sit in
        // another package, and its relatives in another space.
        tmp.put(
            "com.n4.framework.metacompany.categories.Category",

            new String[] {
                "com.n4.framework.graph.categories.AbstractCategory",
            });

        tmp.put(
            "com.n4.framework.metacompany.categories.MountpointSubtypeCategory",

            new String[] {
                "com.n4.framework.graph.categories.AbstractCategory",
            });

        tmp.put(
            "com.n4.framework.metacompany.contacts.IndividualContact",

            new String[] {
                "com.n4.framework.metacompany.contacts.ContactBase",
            });

        tmp.put(
            "com.n4.framework.metacompany.contacts.OrganizationContact",

            new String[] {
                "com.n4.framework.metacompany.contacts.ContactBase",
            });

        tmp.put(
            "com.n4.framework.metacompany.documents.Document",

            new String[] {
                "com.n4.framework.metacompany.documents.DocumentLike",
            });

        tmp.put(
            "com.n4.framework.metacompany.documents.DocumentFolder",

            new String[] {
                "com.n4.framework.metacompany.documents.DocumentLike",
            });

        tmp.put(
            "com.n4.framework.metacompany.documents.DocumentLink",

            new String[] {
                "com.n4.framework.metacompany.documents.DocumentLike",
            });

        tmp.put(
            "com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry",

            new String[] {
                "com.n4.framework.metacompany.fiscalmemory.FiscalMemoryEntry",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.DurationBasedJob",

            new String[] {
                "com.n4.framework.metacompany.jobs.Job",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.DurationBasedJobItem",

            new String[] {
                "com.n4.framework.metacompany.jobs.JobItem",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.LineItem",

            new String[] {
                "com.n4.framework.metacompany.jobs.JobItem",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.Order",

            new String[] {
                "com.n4.framework.metacompany.jobs.Job",
            });

        // ProcessingJob lists DurationBasedJob before Job because DurationBasedJob's own entry
        // names Job. If a level is inserted into a chain, every descendant's array has to gain it
        // at the same position.
        tmp.put(
            "com.n4.framework.metacompany.jobs.ProcessingJob",

            new String[] {
                "com.n4.framework.metacompany.jobs.DurationBasedJob",
                "com.n4.framework.metacompany.jobs.Job",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.ProcessingJobItem",

            new String[] {
                "com.n4.framework.metacompany.jobs.DurationBasedJobItem",
                "com.n4.framework.metacompany.jobs.JobItem",
            });

        // Project repeats ProcessingJob's two-name chain, and Ticket does the same below.
        tmp.put(
            "com.n4.framework.metacompany.jobs.Project",

            new String[] {
                "com.n4.framework.metacompany.jobs.DurationBasedJob",
                "com.n4.framework.metacompany.jobs.Job",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.Task",

            new String[] {
                "com.n4.framework.metacompany.jobs.DurationBasedJobItem",
                "com.n4.framework.metacompany.jobs.JobItem",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.Ticket",

            new String[] {
                "com.n4.framework.metacompany.jobs.DurationBasedJob",
                "com.n4.framework.metacompany.jobs.Job",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.TicketWorkItem",

            new String[] {
                "com.n4.framework.metacompany.jobs.DurationBasedJobItem",
                "com.n4.framework.metacompany.jobs.JobItem",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.TimeSheet",

            new String[] {
                "com.n4.framework.metacompany.jobs.Job",
            });

        tmp.put(
            "com.n4.framework.metacompany.jobs.TimeSlip",

            new String[] {
                "com.n4.framework.metacompany.jobs.JobItem",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.AssetValuationTransaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Transaction",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.BalanceSheetAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.BalanceSheetTransaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Transaction",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.BalanceSheetTransfer",

            new String[] {
                "com.n4.framework.metacompany.ledger.Transaction",
            });

        // BankAccount has a three-name chain: AbstractBankAccount, then MoneyAccount, then
        // Account. OnlineBankAccount repeats it exactly. CashAccount and the other money accounts
        // start one level lower, at MoneyAccount.
        tmp.put(
            "com.n4.framework.metacompany.ledger.BankAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.AbstractBankAccount",
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.CashAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.CostCenter",

            new String[] {
                "com.n4.framework.metacompany.ledger.CostType",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.CostElement",

            new String[] {
                "com.n4.framework.metacompany.ledger.CostType",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.CostObject",

            new String[] {
                "com.n4.framework.metacompany.ledger.CostType",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.CreditCardAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.CreditorAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.DebtorAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.DeviceAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.ExpenseAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.ExpenseTransaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Transaction",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.IncomeAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.IncomeTransaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Transaction",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.MoneyTransfer",

            new String[] {
                "com.n4.framework.metacompany.ledger.Transaction",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.OnlineBankAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.AbstractBankAccount",
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.PayPalAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.PaymentTransaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Transaction",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.ProfitCenter",

            new String[] {
                "com.n4.framework.metacompany.ledger.ProfitType",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.ProfitElement",

            new String[] {
                "com.n4.framework.metacompany.ledger.ProfitType",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.ProfitObject",

            new String[] {
                "com.n4.framework.metacompany.ledger.ProfitType",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.StoredValueAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.ledger.TrackingAccount",

            new String[] {
                "com.n4.framework.metacompany.ledger.MoneyAccount",
                "com.n4.framework.metacompany.ledger.Account",
            });

        tmp.put(
            "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule",

            new String[] {
                "com.n4.framework.rules.Rule",
            });

        tmp.put(
            "com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule",

            new String[] {
                "com.n4.framework.rules.Rule",
            });

        tmp.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayAction",

            new String[] {
                "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction",
            });

        tmp.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailAction",

            new String[] {
                "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction",
            });

        tmp.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerAction",

            new String[] {
                "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction",
            });

        tmp.put(
            "com.n4.framework.metacompany.marketing.campaigns.actions.receipt.ReceiptAction",

            new String[] {
                "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction",
            });

        tmp.put(
            "com.n4.framework.metacompany.organizationfiles.OrganizationFile",

            new String[] {
                "com.n4.framework.routing.AbstractCommandPeer",
            });

        tmp.put(
            "com.n4.framework.metacompany.pricerules.PriceRule",

            new String[] {
                "com.n4.framework.rules.Rule",
            });

        tmp.put(
            "com.n4.framework.metacompany.promotion.CouponPromotion",

            new String[] {
                "com.n4.framework.metacompany.promotion.Promotion",
            });

        tmp.put(
            "com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion",

            new String[] {
                "com.n4.framework.metacompany.promotion.Promotion",
            });

        tmp.put(
            "com.n4.framework.metacompany.promotion.Offer",

            new String[] {
                "com.n4.framework.metacompany.promotion.Promotion",
            });

        tmp.put(
            "com.n4.framework.metacompany.promotion.PreIssuedCoupon",

            new String[] {
                "com.n4.framework.metacompany.promotion.PreIssuedBenefit",
            });

        tmp.put(
            "com.n4.framework.metacompany.promotion.PreIssuedReward",

            new String[] {
                "com.n4.framework.metacompany.promotion.PreIssuedBenefit",
            });

        tmp.put(
            "com.n4.framework.metacompany.promotion.RewardInvitationRule",

            new String[] {
                "com.n4.framework.rules.Rule",
            });

        tmp.put(
            "com.n4.framework.metacompany.promotion.RewardPromotion",

            new String[] {
                "com.n4.framework.metacompany.promotion.Promotion",
            });

        tmp.put(
            "com.n4.framework.metacompany.regions.CountryRegion",

            new String[] {
                "com.n4.framework.metacompany.regions.AbstractRegion",
            });

        tmp.put(
            "com.n4.framework.metacompany.regions.RadiusRegion",

            new String[] {
                "com.n4.framework.metacompany.regions.AbstractRegion",
            });

        tmp.put(
            "com.n4.framework.metacompany.regions.UnionRegion",

            new String[] {
                "com.n4.framework.metacompany.regions.AbstractRegion",
            });

        tmp.put(
            "com.n4.framework.metacompany.regions.ZipCodeRegion",

            new String[] {
                "com.n4.framework.metacompany.regions.AbstractRegion",
            });

        // Every resource chain ends at Resource. HumanResource and TimeBasedResource pass through
        // AbstractTimeBasedResource, while QuantityBasedResource and Service pass through
        // CompositeResource.
        tmp.put(
            "com.n4.framework.metacompany.resources.AbstractTimeBasedResource",

            new String[] {
                "com.n4.framework.metacompany.resources.Resource",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.CompositeResource",

            new String[] {
                "com.n4.framework.metacompany.resources.Resource",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.HumanResource",

            new String[] {
                "com.n4.framework.metacompany.resources.AbstractTimeBasedResource",
                "com.n4.framework.metacompany.resources.Resource",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.QuantityBasedResource",

            new String[] {
                "com.n4.framework.metacompany.resources.CompositeResource",
                "com.n4.framework.metacompany.resources.Resource",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.Service",

            new String[] {
                "com.n4.framework.metacompany.resources.CompositeResource",
                "com.n4.framework.metacompany.resources.Resource",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.TimeBasedResource",

            new String[] {
                "com.n4.framework.metacompany.resources.AbstractTimeBasedResource",
                "com.n4.framework.metacompany.resources.Resource",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule",

            new String[] {
                "com.n4.framework.metacompany.resources.conversions.AbstractConversionRule",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule",

            new String[] {
                "com.n4.framework.metacompany.resources.conversions.AbstractConversionRule",
            });

        // The metacompany Feature and its templates name ancestors from the graph.features
        // package, the same ones the global variants use.
        tmp.put(
            "com.n4.framework.metacompany.resources.features.Feature",

            new String[] {
                "com.n4.framework.graph.features.AbstractFeature",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate",

            new String[] {
                "com.n4.framework.graph.features.AbstractFeatureDefinitionTemplate",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.features.FeatureValueTemplate",

            new String[] {
                "com.n4.framework.graph.features.AbstractFeatureValueTemplate",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.log.GoodsLogEntry",

            new String[] {
                "com.n4.framework.metacompany.resources.log.LogEntry",
            });

        tmp.put(
            "com.n4.framework.metacompany.resources.log.TimeLogEntry",

            new String[] {
                "com.n4.framework.metacompany.resources.log.LogEntry",
            });

        // The command peers, store-forward and routing tables name their abstract bases in
        // com.n4.framework.routing. None of those bases has a short name here.
        tmp.put(
            "com.n4.framework.metacompany.routing.NodeJsCommandPeer",

            new String[] {
                "com.n4.framework.routing.AbstractCommandPeer",
            });

        tmp.put(
            "com.n4.framework.metacompany.routing.OrgCommandPeer",

            new String[] {
                "com.n4.framework.routing.AbstractCommandPeer",
            });

        tmp.put(
            "com.n4.framework.metacompany.routing.OrgCommandStoreForward",

            new String[] {
                "com.n4.framework.routing.AbstractCommandStoreForward",
            });

        tmp.put(
            "com.n4.framework.metacompany.routing.OrgRoutingTable",

            new String[] {
                "com.n4.framework.routing.AbstractRoutingTable",
            });

        tmp.put(
            "com.n4.framework.metacompany.saleschannel.ExternalSalesChannel",

            new String[] {
                "com.n4.framework.metacompany.saleschannel.SalesChannel",
            });

        tmp.put(
            "com.n4.framework.metacompany.saleschannel.InternalSalesChannel",

            new String[] {
                "com.n4.framework.metacompany.saleschannel.SalesChannel",
            });

        tmp.put(
            "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRule",

            new String[] {
                "com.n4.framework.rules.Rule",
            });

        // OrgShareObject and UserShareObject both name AbstractShareObject, although one is
        // ORGANIZATION and the other USER.
        tmp.put(
            "com.n4.framework.metacompany.sharing.OrgShareObject",

            new String[] {
                "com.n4.framework.sharing.AbstractShareObject",
            });

        tmp.put(
            "com.n4.framework.metacompany.shipping.ManagedShippingCarrier",

            new String[] {
                "com.n4.framework.metacompany.shipping.AbstractShippingCarrier",
            });

        tmp.put(
            "com.n4.framework.metacompany.shipping.ManagedShippingService",

            new String[] {
                "com.n4.framework.metacompany.shipping.AbstractShippingService",
            });

        // This config names only AbstractShippingTimeConfig. The slot-based and point-to-point
        // configs below list an intermediate abstract class first.
        tmp.put(
            "com.n4.framework.metacompany.shipping.times.ComputedDurationBasedShippingTimeConfig",

            new String[] {
                "com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig",
            });

        tmp.put(
            "com.n4.framework.metacompany.shipping.times.ComputedSlotBasedShippingTimeConfig",

            new String[] {
                "com.n4.framework.metacompany.shipping.times.AbstractSlotBasedShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig",
            });

        tmp.put(
            "com.n4.framework.metacompany.shipping.times.CorrespondingSlotBasedShippingTimeConfig",

            new String[] {
                "com.n4.framework.metacompany.shipping.times.AbstractSlotBasedShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig",
            });

        tmp.put(
            "com.n4.framework.metacompany.shipping.times.DistanceBasedShippingTimeConfig",

            new String[] {
                "com.n4.framework.metacompany.shipping.times.AbstractPointToPointShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig",
            });

        tmp.put(
            "com.n4.framework.metacompany.shipping.times.NoShippingTimeConfig",

            new String[] {
                "com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig",
            });

        tmp.put(
            "com.n4.framework.metacompany.shipping.times.PointToPointShippingTimeConfig",

            new String[] {
                "com.n4.framework.metacompany.shipping.times.AbstractPointToPointShippingTimeConfig",
                "com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig",
            });

        tmp.put(
            "com.n4.framework.metacompany.terms.PaymentTerm",

            new String[] {
                "com.n4.framework.rules.Rule",
            });

        // AnimalSwitchSpace has no short name or space type in this class. Only its name appears,
        // as an ancestor.
        tmp.put(
            "com.n4.framework.test.AbstractAnimal",

            new String[] {
                "com.n4.framework.test.AnimalSwitchSpace",
            });

        tmp.put(
            "com.n4.framework.test.Animal",

            new String[] {
                "com.n4.framework.test.AbstractAnimal",
                "com.n4.framework.test.AnimalSwitchSpace",
            });

        // CompAttr2's single ancestor is CompAttr. Both are keyed in the other tables with
        // mixed-case short names.
        tmp.put(
            "com.n4.framework.test.CompAttr2",

            new String[] {
                "com.n4.framework.test.CompAttr",
            });

        // Mammal's three names must equal "com.n4.framework.test.Animal" followed by Animal's own
        // two entries.
        tmp.put(
            "com.n4.framework.test.Mammal",

            new String[] {
                "com.n4.framework.test.Animal",
                "com.n4.framework.test.AbstractAnimal",
                "com.n4.framework.test.AnimalSwitchSpace",
            });

        tmp.put(
            "com.n4.framework.user.routing.UserCommandPeer",

            new String[] {
                "com.n4.framework.routing.AbstractCommandPeer",
            });

        tmp.put(
            "com.n4.framework.user.routing.UserRoutingTable",

            new String[] {
                "com.n4.framework.routing.AbstractRoutingTable",
            });

        tmp.put(
            "com.n4.framework.user.sharing.UserShareObject",

            new String[] {
                "com.n4.framework.sharing.AbstractShareObject",
            });

        // The unmodifiable wrapper blocks put and remove, but it does not copy the String[]
        // values. The arrays handed out are the ones stored above, so a caller that writes into
        // one changes it for every later lookup.
        s_classNameToSuperClassNames = Collections.unmodifiableMap(tmp);
    }

    /**
     * Keys are owner short names from the first table. Each value lists the classes of the nested
     * types that the owner's Object[] names, sometimes with one more class that no path names:
     * Reward, TransactionItem, ReferencedTransaction, Device or FeatureRequiringValue. Every owner
     * with an Object[] has an entry here. Owners without one have none, so get returns null rather
     * than an empty array. Each list is ordered by full class name, ignoring case.
     */
    private static Map<String, String[]> m_pdoShortNameToIDOClassNames = new HashMap<String, String[]>();

    static {
        // Participant is the one class here because the owner's Object[] names only "participant".
        m_pdoShortNameToIDOClassNames.put(
            "inbox_message",

            new String[] {
                "com.n4.framework.model.common.Participant",
            });

        m_pdoShortNameToIDOClassNames.put(
            "userfiles_userfile",

            new String[] {
                "com.n4.framework.coreservices.userfiles.UserParticipationInfo",
            });

        // These five expression classes correspond one to one to the five expression names in the
        // owner's Object[].
        m_pdoShortNameToIDOClassNames.put(
            "taxrules_taxrule",

            new String[] {
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression",
                "com.n4.framework.metacompany.pricerules.PriceRuleExpression",
                "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression",
                "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleExpression",
                "com.n4.framework.rules.RuleExpression",
            });

        // ContactBase names five types, and six classes are listed here. Reward is the one that no
        // path names.
        m_pdoShortNameToIDOClassNames.put(
            "contacts_contactbase",

            new String[] {
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward",
                "com.n4.framework.metacompany.promotion.Coupon",
                "com.n4.framework.metacompany.promotion.PromotionReward",
                "com.n4.framework.metacompany.promotion.Reward",
                "com.n4.framework.metacompany.promotion.UsedOffer",
            });

        m_pdoShortNameToIDOClassNames.put(
            "contacts_individualcontact",

            new String[] {
                "com.n4.framework.metacompany.contacts.ContactEntity",
                "com.n4.framework.metacompany.contacts.PersonalRelationship",
                "com.n4.framework.metacompany.contacts.ProfessionalIdentity",
                "com.n4.framework.metacompany.contacts.ProfessionalRelationship",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward",
                "com.n4.framework.metacompany.promotion.Coupon",
                "com.n4.framework.metacompany.promotion.PromotionReward",
                "com.n4.framework.metacompany.promotion.Reward",
                "com.n4.framework.metacompany.promotion.UsedOffer",
                "com.n4.framework.model.common.Address",
                "com.n4.framework.model.common.DifferentRepresentingOrganization",
                "com.n4.framework.model.common.Email",
                "com.n4.framework.model.common.Phone",
                "com.n4.framework.model.common.WebAddress",
            });

        m_pdoShortNameToIDOClassNames.put(
            "contacts_organizationcontact",

            new String[] {
                "com.n4.framework.metacompany.contacts.ContactEntity",
                "com.n4.framework.metacompany.contacts.OrganizationContactMembership",
                "com.n4.framework.metacompany.contacts.OrganizationDepartment",
                "com.n4.framework.metacompany.contacts.OrganizationLocation",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription",
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward",
                "com.n4.framework.metacompany.promotion.Coupon",
                "com.n4.framework.metacompany.promotion.PromotionReward",
                "com.n4.framework.metacompany.promotion.Reward",
                "com.n4.framework.metacompany.promotion.UsedOffer",
                "com.n4.framework.model.common.Address",
                "com.n4.framework.model.common.Email",
                "com.n4.framework.model.common.Phone",
                "com.n4.framework.model.common.TimeConstraints",
                "com.n4.framework.model.common.WebAddress",
            });

        m_pdoShortNameToIDOClassNames.put(
            "conversations_item",

            new String[] {
                "com.n4.framework.metacompany.conversations.PollOption",
                "com.n4.framework.model.common.Participant",
                "com.n4.framework.model.common.Reference",
            });

        // There are 22 classes for the 22 names in the owner's Object[]. Tab and definition
        // classes come from metacompany.devices.cashregister, services from organization.devices.
        m_pdoShortNameToIDOClassNames.put(
            "devices_device2",

            new String[] {
                "com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab",
                "com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab",
                "com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab",
                "com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition",
                "com.n4.framework.metacompany.devices.cashregister.CashRegisterProductListTab",
                "com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab",
                "com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition",
                "com.n4.framework.metacompany.devices.cashregister.FloorPlanTab",
                "com.n4.framework.organization.devices.AbstractPaymentTransactionService",
                "com.n4.framework.organization.devices.BarcodeScanningService",
                "com.n4.framework.organization.devices.CashDeviceService",
                "com.n4.framework.organization.devices.CashDrawerService",
                "com.n4.framework.organization.devices.CashGuardService",
                "com.n4.framework.organization.devices.CashRegisterService",
                "com.n4.framework.organization.devices.CustomerDisplayService",
                "com.n4.framework.organization.devices.DeviceService",
                "com.n4.framework.organization.devices.DocumentScanningService",
                "com.n4.framework.organization.devices.PagingDeviceService",
                "com.n4.framework.organization.devices.PaymentTransactionService",
                "com.n4.framework.organization.devices.PrintingService",
                "com.n4.framework.organization.devices.WeighingService",
                "com.n4.framework.organization.devices.ZVTPaymentTransactionService",
            });

        m_pdoShortNameToIDOClassNames.put(
            "documents_document",

            new String[] {
                "com.n4.framework.metacompany.documents.DocumentVersionInfo",
                "com.n4.framework.metacompany.documents.Revision",
                "com.n4.framework.model.common.Participant",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "documents_documentfolder",

            new String[] {
                "com.n4.framework.model.common.Participant",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "documents_documentlike",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "documents_documentlink",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "drafts_draftobject",

            new String[] {
                "com.n4.framework.metacompany.drafts.DraftVersion",
            });

        m_pdoShortNameToIDOClassNames.put(
            "events_event",

            new String[] {
                "com.n4.framework.metacompany.events.EventAlarm",
                "com.n4.framework.metacompany.events.EventTopic",
                "com.n4.framework.model.common.Participant",
            });

        m_pdoShortNameToIDOClassNames.put(
            "groups_group",

            new String[] {
                "com.n4.framework.model.common.Participant",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_durationbasedjob",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_durationbasedjobitem",

            new String[] {
                "com.n4.framework.metacompany.jobs.Dependency",
                "com.n4.framework.metacompany.resources.ResourceDependency",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_job",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_item",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_lineitem",

            new String[] {
                "com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication",
                "com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplication",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_order",

            new String[] {
                "com.n4.framework.metacompany.jobs.FulfillmentUnit",
                "com.n4.framework.metacompany.jobs.orders.LoyaltyRewardApplication",
                "com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication",
                "com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation",
                "com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplication",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_possettings",

            new String[] {
                "com.n4.framework.metacompany.jobs.GastroRegisterModule",
                "com.n4.framework.metacompany.jobs.POSSettingsModule",
                "com.n4.framework.metacompany.jobs.RegisterModule",
                "com.n4.framework.metacompany.jobs.TableReservationModule",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_processingjob",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_processingjobitem",

            new String[] {
                "com.n4.framework.metacompany.jobs.Dependency",
                "com.n4.framework.metacompany.resources.ResourceDependency",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_project",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_task",

            new String[] {
                "com.n4.framework.metacompany.jobs.Dependency",
                "com.n4.framework.metacompany.resources.ResourceDependency",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_ticket",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_ticketworkitem",

            new String[] {
                "com.n4.framework.metacompany.jobs.Dependency",
                "com.n4.framework.metacompany.resources.ResourceDependency",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_timesheet",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "jobs_timeslip",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "ledger_assetvaluationtransaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.model.common.Reference",
            });

        // The owner names six types and seven classes are listed here. ReferencedTransaction is
        // the extra one; only LinkedReferencedTransaction has a path.
        m_pdoShortNameToIDOClassNames.put(
            "ledger_balancesheettransaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.LinkedReferencedTransaction",
                "com.n4.framework.metacompany.ledger.ReferencedTransaction",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "ledger_balancesheettransfer",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "ledger_bookingperiod",

            new String[] {
                "com.n4.framework.metacompany.ledger.LateCashDrawingInformation",
            });

        // The owner names six types and seven classes are listed here. TransactionItem is the
        // extra one.
        m_pdoShortNameToIDOClassNames.put(
            "ledger_expense",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.ExpenseItem",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.metacompany.ledger.TransactionItem",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "ledger_income",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.IncomeItem",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.metacompany.ledger.TransactionItem",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "ledger_moneytransfer",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "ledger_payment",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.PaymentItem",
                "com.n4.framework.metacompany.ledger.ReferencedTransaction",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "ledger_transaction",

            new String[] {
                "com.n4.framework.metacompany.ledger.Entry",
                "com.n4.framework.metacompany.ledger.ExpenseEntry",
                "com.n4.framework.metacompany.ledger.IncomeEntry",
                "com.n4.framework.metacompany.ledger.TaxEntry",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "loyaltyprogram_earningrule",

            new String[] {
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression",
                "com.n4.framework.rules.RuleExpression",
            });

        m_pdoShortNameToIDOClassNames.put(
            "loyaltyprogram_program",

            new String[] {
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramKPI",
            });

        m_pdoShortNameToIDOClassNames.put(
            "loyaltyprogram_rewardrule",

            new String[] {
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression",
                "com.n4.framework.metacompany.pricerules.PriceRuleExpression",
                "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression",
                "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleExpression",
                "com.n4.framework.rules.RuleExpression",
            });

        m_pdoShortNameToIDOClassNames.put(
            "organizationfiles_custommenushortcuts",

            new String[] {
                "com.n4.framework.metacompany.organizationfiles.CustomMenuShortcut",
            });

        // Device is listed alongside the four device types the owner names, but no path names it.
        m_pdoShortNameToIDOClassNames.put(
            "organizationfiles_organizationfile",

            new String[] {
                "com.n4.framework.devices.Device",
                "com.n4.framework.devices.EmailDrive",
                "com.n4.framework.devices.Fax",
                "com.n4.framework.devices.Printer",
                "com.n4.framework.devices.Scanner",
                "com.n4.framework.metacompany.organizationfiles.ApplicationSubscription",
                "com.n4.framework.metacompany.organizationfiles.UserAccessLevel",
            });

        m_pdoShortNameToIDOClassNames.put(
            "organizationprofiles_organizationprofile",

            new String[] {
                "com.n4.framework.metacompany.organizationprofiles.BusinessFeatures",
                "com.n4.framework.metacompany.organizationprofiles.DepartmentProfile",
                "com.n4.framework.metacompany.organizationprofiles.LocationProfile",
                "com.n4.framework.metacompany.organizationprofiles.OrganizationMilestone",
                "com.n4.framework.metacompany.organizationprofiles.TeamProfile",
            });

        m_pdoShortNameToIDOClassNames.put(
            "pricerules_pricerule",

            new String[] {
                "com.n4.framework.metacompany.pricerules.PriceRuleExpression",
                "com.n4.framework.rules.RuleExpression",
            });

        m_pdoShortNameToIDOClassNames.put(
            "promotion_couponpromotion",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "promotion_loyaltyprogrampromotion",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "promotion_offer",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "promotion_promotion",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "promotion_rewardinvitationrule",

            new String[] {
                "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression",
                "com.n4.framework.rules.RuleExpression",
            });

        m_pdoShortNameToIDOClassNames.put(
            "promotion_rewardpromotion",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "recurrences_recurringobject",

            new String[] {
                "com.n4.framework.metacompany.recurrences.OccurrenceInfo",
                "com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_invalid2",

            new String[] {
                "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
                "com.n4.framework.metacompany.resources.ResourceFeature",
                "com.n4.framework.metacompany.resources.ResourceOption",
                "com.n4.framework.metacompany.resources.ResourceOptionGroup",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_invalidcomposite",

            new String[] {
                "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
                "com.n4.framework.metacompany.resources.PeopleAndEquipment",
                "com.n4.framework.metacompany.resources.ResourceFeature",
                "com.n4.framework.metacompany.resources.ResourceOption",
                "com.n4.framework.metacompany.resources.ResourceOptionGroup",
                "com.n4.framework.metacompany.resources.SourceMaterial",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_human",

            new String[] {
                "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
                "com.n4.framework.metacompany.resources.ResourceFeature",
                "com.n4.framework.metacompany.resources.ResourceOption",
                "com.n4.framework.metacompany.resources.ResourceOptionGroup",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_commodity",

            new String[] {
                "com.n4.framework.metacompany.resources.Component",
                "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
                "com.n4.framework.metacompany.resources.PeopleAndEquipment",
                "com.n4.framework.metacompany.resources.ResourceAssemblyArea",
                "com.n4.framework.metacompany.resources.ResourceFeature",
                "com.n4.framework.metacompany.resources.ResourceOption",
                "com.n4.framework.metacompany.resources.ResourceOptionGroup",
                "com.n4.framework.metacompany.resources.ResourceStorageLocation",
                "com.n4.framework.metacompany.resources.SourceMaterial",
                "com.n4.framework.metacompany.resources.TreeConfig",
                "com.n4.framework.metacompany.resources.TreeSimple",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_invalid",

            new String[] {
                "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
                "com.n4.framework.metacompany.resources.ResourceFeature",
                "com.n4.framework.metacompany.resources.ResourceOption",
                "com.n4.framework.metacompany.resources.ResourceOptionGroup",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_resourcetype",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        // FeatureRequiringValue is listed in addition to FeatureRequiringValueWithConstraints,
        // which has the path "dependingFeatures". That makes ten classes for nine names.
        m_pdoShortNameToIDOClassNames.put(
            "resources_service",

            new String[] {
                "com.n4.framework.metacompany.resources.FeatureRequiringValue",
                "com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints",
                "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
                "com.n4.framework.metacompany.resources.PeopleAndEquipment",
                "com.n4.framework.metacompany.resources.ResourceFeature",
                "com.n4.framework.metacompany.resources.ResourceOption",
                "com.n4.framework.metacompany.resources.ResourceOptionGroup",
                "com.n4.framework.metacompany.resources.ServiceLocationAndArea",
                "com.n4.framework.metacompany.resources.SourceMaterial",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_servicelocation",

            new String[] {
                "com.n4.framework.metacompany.resources.ServiceArea",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_storagelocation",

            new String[] {
                "com.n4.framework.metacompany.resources.AssemblyArea",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_temporal",

            new String[] {
                "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
                "com.n4.framework.metacompany.resources.ResourceFeature",
                "com.n4.framework.metacompany.resources.ResourceOption",
                "com.n4.framework.metacompany.resources.ResourceOptionGroup",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_uniqueinventoryitem",

            new String[] {
                "com.n4.framework.metacompany.resources.LogEntryInfo",
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_logentry_inventory",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_logentry",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "resources_logentry_time",

            new String[] {
                "com.n4.framework.model.common.Reference",
            });

        m_pdoShortNameToIDOClassNames.put(
            "rsvp_rsvp",

            new String[] {
                "com.n4.framework.metacompany.rsvp.PendingRSVPExecution",
                "com.n4.framework.model.common.Participant",
            });

        m_pdoShortNameToIDOClassNames.put(
            "servicesurcharges_servicesurchargerule",

            new String[] {
                "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleExpression",
                "com.n4.framework.rules.RuleExpression",
            });

        m_pdoShortNameToIDOClassNames.put(
            "sites_site",

            new String[] {
                "com.n4.framework.metacompany.sites.SiteTopic",
                "com.n4.framework.model.common.Participant",
            });

        m_pdoShortNameToIDOClassNames.put(
            "smartlists_smartlist",

            new String[] {
                "com.n4.framework.metacompany.smartlists.SmartListElement",
            });

        m_pdoShortNameToIDOClassNames.put(
            "templates_templateobject",

            new String[] {
                "com.n4.framework.metacompany.templates.TemplateVersion",
            });

        m_pdoShortNameToIDOClassNames.put(
            "terms_paymentterm",

            new String[] {
                "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression",
                "com.n4.framework.metacompany.pricerules.PriceRuleExpression",
                "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression",
                "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleExpression",
                "com.n4.framework.rules.RuleExpression",
            });

        m_pdoShortNameToIDOClassNames.put(
            "test_animal",

            new String[] {
                "com.n4.framework.model.common.Reference",
                "com.n4.framework.test.AnimalArm",
                "com.n4.framework.test.AnimalLeg",
                "com.n4.framework.test.AnimalPegLeg",
            });

        m_pdoShortNameToIDOClassNames.put(
            "test_mammal",

            new String[] {
                "com.n4.framework.model.common.Reference",
                "com.n4.framework.test.AnimalArm",
                "com.n4.framework.test.AnimalLeg",
                "com.n4.framework.test.AnimalPegLeg",
            });
    }

    /**
     * Unknown owners, and owners with no nested types, give null from get.
     */
    public static final Map<String, String[]> s_pdoShortNameToIDOClassNames = Collections.unmodifiableMap(m_pdoShortNameToIDOClassNames);

    /**
     * Maps a short name to a three-element array. Index 0 repeats the key, index 1 is the class
     * name, and index 2 is the class name with "DORef" appended. For example, "address" gives
     * {"address", "com.n4.framework.model.common.Address",
     * "com.n4.framework.model.common.AddressDORef"}. The map must stay declared above the block
     * that fills it.
     */
    private static Map<String, String[]> m_idoShortNamesToClassNames = new HashMap<String, String[]>();

    static {
        // Some short names here, such as "activity_snapshot", are not named by any owner's
        // Object[]. An entry here does not imply that a path to the type exists.
        m_idoShortNamesToClassNames.put(
           "activity_snapshot",

           new String[] {
               "activity_snapshot",
               "com.n4.framework.metacompany.activitylog.ActivitySnapshot",
               "com.n4.framework.metacompany.activitylog.ActivitySnapshotDORef"
           });

        m_idoShortNamesToClassNames.put(
           "address",

           new String[] {
               "address",
               "com.n4.framework.model.common.Address",
               "com.n4.framework.model.common.AddressDORef"
           });

        m_idoShortNamesToClassNames.put(
           "addressextension",

           new String[] {
               "addressextension",
               "com.n4.framework.metacompany.contacts.AddressExtension",
               "com.n4.framework.metacompany.contacts.AddressExtensionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "bankaccountinfo",

           new String[] {
               "bankaccountinfo",
               "com.n4.framework.model.common.BankAccountInfo",
               "com.n4.framework.model.common.BankAccountInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "businessfunctions_licensablebusinessfunction",

           new String[] {
               "businessfunctions_licensablebusinessfunction",
               "com.n4.framework.businessfunctions.LicensableBusinessFunction",
               "com.n4.framework.businessfunctions.LicensableBusinessFunctionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "common_timeconstraints",

           new String[] {
               "common_timeconstraints",
               "com.n4.framework.model.common.TimeConstraints",
               "com.n4.framework.model.common.TimeConstraintsDORef"
           });

        m_idoShortNamesToClassNames.put(
           "contactentity",

           new String[] {
               "contactentity",
               "com.n4.framework.metacompany.contacts.ContactEntity",
               "com.n4.framework.metacompany.contacts.ContactEntityDORef"
           });

        m_idoShortNamesToClassNames.put(
           "contacts_alternativepayerkpi",

           new String[] {
               "contacts_alternativepayerkpi",
               "com.n4.framework.metacompany.contacts.AlternativePayerRoleKPI",
               "com.n4.framework.metacompany.contacts.AlternativePayerRoleKPIDORef"
           });

        m_idoShortNamesToClassNames.put(
           "contacts_customerkpi",

           new String[] {
               "contacts_customerkpi",
               "com.n4.framework.metacompany.contacts.CustomerRoleKPI",
               "com.n4.framework.metacompany.contacts.CustomerRoleKPIDORef"
           });

        m_idoShortNamesToClassNames.put(
           "contacts_membership",

           new String[] {
               "contacts_membership",
               "com.n4.framework.metacompany.contacts.OrganizationContactMembership",
               "com.n4.framework.metacompany.contacts.OrganizationContactMembershipDORef"
           });

        m_idoShortNamesToClassNames.put(
           "contacts_personalrelationship",

           new String[] {
               "contacts_personalrelationship",
               "com.n4.framework.metacompany.contacts.PersonalRelationship",
               "com.n4.framework.metacompany.contacts.PersonalRelationshipDORef"
           });

        m_idoShortNamesToClassNames.put(
           "contacts_professionalidentity",

           new String[] {
               "contacts_professionalidentity",
               "com.n4.framework.metacompany.contacts.ProfessionalIdentity",
               "com.n4.framework.metacompany.contacts.ProfessionalIdentityDORef"
           });

        m_idoShortNamesToClassNames.put(
           "contacts_professionalrelationship",

           new String[] {
               "contacts_professionalrelationship",
               "com.n4.framework.metacompany.contacts.ProfessionalRelationship",
               "com.n4.framework.metacompany.contacts.ProfessionalRelationshipDORef"
           });

        m_idoShortNamesToClassNames.put(
           "conversations_contactconversationchannel",

           new String[] {
               "conversations_contactconversationchannel",
               "com.n4.framework.metacompany.conversations.ContactConversationChannel",
               "com.n4.framework.metacompany.conversations.ContactConversationChannelDORef"
           });

        m_idoShortNamesToClassNames.put(
           "conversations_polloption",

           new String[] {
               "conversations_polloption",
               "com.n4.framework.metacompany.conversations.PollOption",
               "com.n4.framework.metacompany.conversations.PollOptionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "creditcardaccountinfo",

           new String[] {
               "creditcardaccountinfo",
               "com.n4.framework.model.common.CreditCardAccountInfo",
               "com.n4.framework.model.common.CreditCardAccountInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "custom_klier_colorcard",

           new String[] {
               "custom_klier_colorcard",
               "com.n4.framework.custom.klier.KlierColorCard",
               "com.n4.framework.custom.klier.KlierColorCardDORef"
           });

        m_idoShortNamesToClassNames.put(
           "custom_klier_wavecard",

           new String[] {
               "custom_klier_wavecard",
               "com.n4.framework.custom.klier.KlierWaveCard",
               "com.n4.framework.custom.klier.KlierWaveCardDORef"
           });

        m_idoShortNamesToClassNames.put(
           "debitcardaccountinfo",

           new String[] {
               "debitcardaccountinfo",
               "com.n4.framework.model.common.DebitCardAccountInfo",
               "com.n4.framework.model.common.DebitCardAccountInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "department",

           new String[] {
               "department",
               "com.n4.framework.model.common.Department",
               "com.n4.framework.model.common.DepartmentDORef"
           });

        // The "devices_" prefix spans three packages: organization.devices services,
        // com.n4.framework.devices hardware, and metacompany.devices.cashregister tabs. The prefix
        // does not tell the package.
        m_idoShortNamesToClassNames.put(
           "devices_abstractpaymenttransactionservice",

           new String[] {
               "devices_abstractpaymenttransactionservice",
               "com.n4.framework.organization.devices.AbstractPaymentTransactionService",
               "com.n4.framework.organization.devices.AbstractPaymentTransactionServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_barcodescanner",

           new String[] {
               "devices_barcodescanner",
               "com.n4.framework.devices.BarcodeScanner",
               "com.n4.framework.devices.BarcodeScannerDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_barcodescanningservice",

           new String[] {
               "devices_barcodescanningservice",
               "com.n4.framework.organization.devices.BarcodeScanningService",
               "com.n4.framework.organization.devices.BarcodeScanningServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashdeviceservice",

           new String[] {
               "devices_cashdeviceservice",
               "com.n4.framework.organization.devices.CashDeviceService",
               "com.n4.framework.organization.devices.CashDeviceServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashdrawerservice",

           new String[] {
               "devices_cashdrawerservice",
               "com.n4.framework.organization.devices.CashDrawerService",
               "com.n4.framework.organization.devices.CashDrawerServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashguardservice",

           new String[] {
               "devices_cashguardservice",
               "com.n4.framework.organization.devices.CashGuardService",
               "com.n4.framework.organization.devices.CashGuardServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashregisterabstracttab",

           new String[] {
               "devices_cashregisterabstracttab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTabDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashregistercollectiontab",

           new String[] {
               "devices_cashregistercollectiontab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTabDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashregistercustomgridtab",

           new String[] {
               "devices_cashregistercustomgridtab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTabDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashregisterdefinition",

           new String[] {
               "devices_cashregisterdefinition",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinitionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashregisterproductlisttab",

           new String[] {
               "devices_cashregisterproductlisttab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterProductListTab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterProductListTabDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashregisterquantitybasedresourcestab",

           new String[] {
               "devices_cashregisterquantitybasedresourcestab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab",
               "com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTabDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_cashregisterservice",

           new String[] {
               "devices_cashregisterservice",
               "com.n4.framework.organization.devices.CashRegisterService",
               "com.n4.framework.organization.devices.CashRegisterServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_customerdisplayservice",

           new String[] {
               "devices_customerdisplayservice",
               "com.n4.framework.organization.devices.CustomerDisplayService",
               "com.n4.framework.organization.devices.CustomerDisplayServiceDORef"
           });

        // "devices_device" is com.n4.framework.devices.Device, the extra class in the
        // organization-file list. It is unrelated to "devices_device2" in the first table.
        m_idoShortNamesToClassNames.put(
           "devices_device",

           new String[] {
               "devices_device",
               "com.n4.framework.devices.Device",
               "com.n4.framework.devices.DeviceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_deviceservice",

           new String[] {
               "devices_deviceservice",
               "com.n4.framework.organization.devices.DeviceService",
               "com.n4.framework.organization.devices.DeviceServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_documentscanningservice",

           new String[] {
               "devices_documentscanningservice",
               "com.n4.framework.organization.devices.DocumentScanningService",
               "com.n4.framework.organization.devices.DocumentScanningServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_emaildrive",

           new String[] {
               "devices_emaildrive",
               "com.n4.framework.devices.EmailDrive",
               "com.n4.framework.devices.EmailDriveDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_fax",

           new String[] {
               "devices_fax",
               "com.n4.framework.devices.Fax",
               "com.n4.framework.devices.FaxDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_floorplandefinition",

           new String[] {
               "devices_floorplandefinition",
               "com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition",
               "com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinitionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_floorplantab",

           new String[] {
               "devices_floorplantab",
               "com.n4.framework.metacompany.devices.cashregister.FloorPlanTab",
               "com.n4.framework.metacompany.devices.cashregister.FloorPlanTabDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_onboardedappinfo",

           new String[] {
               "devices_onboardedappinfo",
               "com.n4.framework.organization.devices.OnboardedApplicationInfo",
               "com.n4.framework.organization.devices.OnboardedApplicationInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_pagermessage",

           new String[] {
               "devices_pagermessage",
               "com.n4.framework.metacompany.devices.PagerMessage",
               "com.n4.framework.metacompany.devices.PagerMessageDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_pagingdeviceservice",

           new String[] {
               "devices_pagingdeviceservice",
               "com.n4.framework.organization.devices.PagingDeviceService",
               "com.n4.framework.organization.devices.PagingDeviceServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_paymenttransactionservice",

           new String[] {
               "devices_paymenttransactionservice",
               "com.n4.framework.organization.devices.PaymentTransactionService",
               "com.n4.framework.organization.devices.PaymentTransactionServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_printer",

           new String[] {
               "devices_printer",
               "com.n4.framework.devices.Printer",
               "com.n4.framework.devices.PrinterDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_printingservice",

           new String[] {
               "devices_printingservice",
               "com.n4.framework.organization.devices.PrintingService",
               "com.n4.framework.organization.devices.PrintingServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_scale",

           new String[] {
               "devices_scale",
               "com.n4.framework.devices.Scale",
               "com.n4.framework.devices.ScaleDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_scanner",

           new String[] {
               "devices_scanner",
               "com.n4.framework.devices.Scanner",
               "com.n4.framework.devices.ScannerDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_weighingservice",

           new String[] {
               "devices_weighingservice",
               "com.n4.framework.organization.devices.WeighingService",
               "com.n4.framework.organization.devices.WeighingServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "devices_zvtpaymenttransactionservice",

           new String[] {
               "devices_zvtpaymenttransactionservice",
               "com.n4.framework.organization.devices.ZVTPaymentTransactionService",
               "com.n4.framework.organization.devices.ZVTPaymentTransactionServiceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "differentrepresentingorg",

           new String[] {
               "differentrepresentingorg",
               "com.n4.framework.model.common.DifferentRepresentingOrganization",
               "com.n4.framework.model.common.DifferentRepresentingOrganizationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "documents_crossfileinfo",

           new String[] {
               "documents_crossfileinfo",
               "com.n4.framework.metacompany.documents.DocumentCrossFileInfo",
               "com.n4.framework.metacompany.documents.DocumentCrossFileInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "documents_documentversioninfo",

           new String[] {
               "documents_documentversioninfo",
               "com.n4.framework.metacompany.documents.DocumentVersionInfo",
               "com.n4.framework.metacompany.documents.DocumentVersionInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "documents_revision",

           new String[] {
               "documents_revision",
               "com.n4.framework.metacompany.documents.Revision",
               "com.n4.framework.metacompany.documents.RevisionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "drafts_draftversion",

           new String[] {
               "drafts_draftversion",
               "com.n4.framework.metacompany.drafts.DraftVersion",
               "com.n4.framework.metacompany.drafts.DraftVersionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "earningrules_expression",

           new String[] {
               "earningrules_expression",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpressionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "email",

           new String[] {
               "email",
               "com.n4.framework.model.common.Email",
               "com.n4.framework.model.common.EmailDORef"
           });

        m_idoShortNamesToClassNames.put(
           "enrichmentsofentry",

           new String[] {
               "enrichmentsofentry",
               "com.n4.framework.metacompany.enrichments.UserEnrichmentsOfEntry",
               "com.n4.framework.metacompany.enrichments.UserEnrichmentsOfEntryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "events_alarm",

           new String[] {
               "events_alarm",
               "com.n4.framework.metacompany.events.EventAlarm",
               "com.n4.framework.metacompany.events.EventAlarmDORef"
           });

        m_idoShortNamesToClassNames.put(
           "events_topic",

           new String[] {
               "events_topic",
               "com.n4.framework.metacompany.events.EventTopic",
               "com.n4.framework.metacompany.events.EventTopicDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_dependency",

           new String[] {
               "jobs_dependency",
               "com.n4.framework.metacompany.jobs.Dependency",
               "com.n4.framework.metacompany.jobs.DependencyDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_fulfillmentunit",

           new String[] {
               "jobs_fulfillmentunit",
               "com.n4.framework.metacompany.jobs.FulfillmentUnit",
               "com.n4.framework.metacompany.jobs.FulfillmentUnitDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_fulfillmentunititem",

           new String[] {
               "jobs_fulfillmentunititem",
               "com.n4.framework.metacompany.jobs.FulfillmentUnitItem",
               "com.n4.framework.metacompany.jobs.FulfillmentUnitItemDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_gastroregistermodule",

           new String[] {
               "jobs_gastroregistermodule",
               "com.n4.framework.metacompany.jobs.GastroRegisterModule",
               "com.n4.framework.metacompany.jobs.GastroRegisterModuleDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_invoiceamountitem",

           new String[] {
               "jobs_invoiceamountitem",
               "com.n4.framework.metacompany.jobs.InvoiceAmountItem",
               "com.n4.framework.metacompany.jobs.InvoiceAmountItemDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_lineitempart",

           new String[] {
               "jobs_lineitempart",
               "com.n4.framework.metacompany.jobs.LineItemPart",
               "com.n4.framework.metacompany.jobs.LineItemPartDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_mailproxyticketsettings",

           new String[] {
               "jobs_mailproxyticketsettings",
               "com.n4.framework.metacompany.jobs.MailProxyTicketSettings",
               "com.n4.framework.metacompany.jobs.MailProxyTicketSettingsDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_possettingsmodule",

           new String[] {
               "jobs_possettingsmodule",
               "com.n4.framework.metacompany.jobs.POSSettingsModule",
               "com.n4.framework.metacompany.jobs.POSSettingsModuleDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_registermodule",

           new String[] {
               "jobs_registermodule",
               "com.n4.framework.metacompany.jobs.RegisterModule",
               "com.n4.framework.metacompany.jobs.RegisterModuleDORef"
           });

        m_idoShortNamesToClassNames.put(
           "jobs_tablereservationmodule",

           new String[] {
               "jobs_tablereservationmodule",
               "com.n4.framework.metacompany.jobs.TableReservationModule",
               "com.n4.framework.metacompany.jobs.TableReservationModuleDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_applicationsnapshot",

           new String[] {
               "ledger_applicationsnapshot",
               "com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot",
               "com.n4.framework.metacompany.ledger.DiscountApplicationSnapshotDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_charging",

           new String[] {
               "ledger_charging",
               "com.n4.framework.metacompany.ledger.SalesVoucherCharging",
               "com.n4.framework.metacompany.ledger.SalesVoucherChargingDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_earnedlineitemamount",

           new String[] {
               "ledger_earnedlineitemamount",
               "com.n4.framework.metacompany.ledger.EarnedLineItemAmount",
               "com.n4.framework.metacompany.ledger.EarnedLineItemAmountDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_entry",

           new String[] {
               "ledger_entry",
               "com.n4.framework.metacompany.ledger.Entry",
               "com.n4.framework.metacompany.ledger.EntryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_expensedlineitemamount",

           new String[] {
               "ledger_expensedlineitemamount",
               "com.n4.framework.metacompany.ledger.ExpensedLineItemAmount",
               "com.n4.framework.metacompany.ledger.ExpensedLineItemAmountDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_expenseentry",

           new String[] {
               "ledger_expenseentry",
               "com.n4.framework.metacompany.ledger.ExpenseEntry",
               "com.n4.framework.metacompany.ledger.ExpenseEntryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_expenseitem",

           new String[] {
               "ledger_expenseitem",
               "com.n4.framework.metacompany.ledger.ExpenseItem",
               "com.n4.framework.metacompany.ledger.ExpenseItemDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_incomeentry",

           new String[] {
               "ledger_incomeentry",
               "com.n4.framework.metacompany.ledger.IncomeEntry",
               "com.n4.framework.metacompany.ledger.IncomeEntryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_incomeitem",

           new String[] {
               "ledger_incomeitem",
               "com.n4.framework.metacompany.ledger.IncomeItem",
               "com.n4.framework.metacompany.ledger.IncomeItemDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_latecashdrawing",

           new String[] {
               "ledger_latecashdrawing",
               "com.n4.framework.metacompany.ledger.LateCashDrawingInformation",
               "com.n4.framework.metacompany.ledger.LateCashDrawingInformationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_linkedreferencedtransaction",

           new String[] {
               "ledger_linkedreferencedtransaction",
               "com.n4.framework.metacompany.ledger.LinkedReferencedTransaction",
               "com.n4.framework.metacompany.ledger.LinkedReferencedTransactionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_markupapplicationsnapshot",

           new String[] {
               "ledger_markupapplicationsnapshot",
               "com.n4.framework.metacompany.ledger.MarkupApplicationSnapshot",
               "com.n4.framework.metacompany.ledger.MarkupApplicationSnapshotDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_orderbillinginfo",

           new String[] {
               "ledger_orderbillinginfo",
               "com.n4.framework.metacompany.ledger.OrderBillingInfo",
               "com.n4.framework.metacompany.ledger.OrderBillingInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_paymentitem",

           new String[] {
               "ledger_paymentitem",
               "com.n4.framework.metacompany.ledger.PaymentItem",
               "com.n4.framework.metacompany.ledger.PaymentItemDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_priceadjustmentapplicationsnapshot",

           new String[] {
               "ledger_priceadjustmentapplicationsnapshot",
               "com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshot",
               "com.n4.framework.metacompany.ledger.PriceAdjustmentApplicationSnapshotDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_referencedtransaction",

           new String[] {
               "ledger_referencedtransaction",
               "com.n4.framework.metacompany.ledger.ReferencedTransaction",
               "com.n4.framework.metacompany.ledger.ReferencedTransactionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_taxentry",

           new String[] {
               "ledger_taxentry",
               "com.n4.framework.metacompany.ledger.TaxEntry",
               "com.n4.framework.metacompany.ledger.TaxEntryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "ledger_transactionitem",

           new String[] {
               "ledger_transactionitem",
               "com.n4.framework.metacompany.ledger.TransactionItem",
               "com.n4.framework.metacompany.ledger.TransactionItemDORef"
           });

        m_idoShortNamesToClassNames.put(
           "loyaltypoints_application",

           new String[] {
               "loyaltypoints_application",
               "com.n4.framework.metacompany.jobs.orders.LoyaltyPointsApplication",
               "com.n4.framework.metacompany.jobs.orders.LoyaltyPointsApplicationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "loyaltyprogram_kpi",

           new String[] {
               "loyaltyprogram_kpi",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramKPI",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramKPIDORef"
           });

        m_idoShortNamesToClassNames.put(
           "loyaltyprogram_reward",

           new String[] {
               "loyaltyprogram_reward",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardDORef"
           });

        m_idoShortNamesToClassNames.put(
           "loyaltyprogram_subscription",

           new String[] {
               "loyaltyprogram_subscription",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription",
               "com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscriptionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "loyaltyreward_application",

           new String[] {
               "loyaltyreward_application",
               "com.n4.framework.metacompany.jobs.orders.LoyaltyRewardApplication",
               "com.n4.framework.metacompany.jobs.orders.LoyaltyRewardApplicationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "marketplace_productfeatureinfo",

           new String[] {
               "marketplace_productfeatureinfo",
               "com.n4.framework.marketplace.catalog.internal.browse.features.ProductFeatureInfo",
               "com.n4.framework.marketplace.catalog.internal.browse.features.ProductFeatureInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "marketplace_singlesuppliercatalogcategory",

           new String[] {
               "marketplace_singlesuppliercatalogcategory",
               "com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogCategory",
               "com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogCategoryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "marketplace_singlesuppliercatalogentry",

           new String[] {
               "marketplace_singlesuppliercatalogentry",
               "com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry",
               "com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "orders_processingslotconfiguration",

           new String[] {
               "orders_processingslotconfiguration",
               "com.n4.framework.metacompany.jobs.orders.ProcessingSlotConfiguration",
               "com.n4.framework.metacompany.jobs.orders.ProcessingSlotConfigurationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "orders_processingslotdefinition",

           new String[] {
               "orders_processingslotdefinition",
               "com.n4.framework.metacompany.jobs.orders.ProcessingSlotDefinition",
               "com.n4.framework.metacompany.jobs.orders.ProcessingSlotDefinitionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "orders_processingslotstatusinfo",

           new String[] {
               "orders_processingslotstatusinfo",
               "com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation",
               "com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationfiles_applicationsubscription",

           new String[] {
               "organizationfiles_applicationsubscription",
               "com.n4.framework.metacompany.organizationfiles.ApplicationSubscription",
               "com.n4.framework.metacompany.organizationfiles.ApplicationSubscriptionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationfiles_custommenushortcut",

           new String[] {
               "organizationfiles_custommenushortcut",
               "com.n4.framework.metacompany.organizationfiles.CustomMenuShortcut",
               "com.n4.framework.metacompany.organizationfiles.CustomMenuShortcutDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationfiles_entity",

           new String[] {
               "organizationfiles_entity",
               "com.n4.framework.metacompany.organizationfiles.OrganizationFileEntity",
               "com.n4.framework.metacompany.organizationfiles.OrganizationFileEntityDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationfiles_mailproxyorganizationsettings",

           new String[] {
               "organizationfiles_mailproxyorganizationsettings",
               "com.n4.framework.metacompany.organizationfiles.MailProxyOrganizationSettings",
               "com.n4.framework.metacompany.organizationfiles.MailProxyOrganizationSettingsDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationfiles_mailproxysettings",

           new String[] {
               "organizationfiles_mailproxysettings",
               "com.n4.framework.metacompany.organizationfiles.mailproxy.MailProxySettings",
               "com.n4.framework.metacompany.organizationfiles.mailproxy.MailProxySettingsDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationfiles_useraccesslevel",

           new String[] {
               "organizationfiles_useraccesslevel",
               "com.n4.framework.metacompany.organizationfiles.UserAccessLevel",
               "com.n4.framework.metacompany.organizationfiles.UserAccessLevelDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationprofiles_businessfeature",

           new String[] {
               "organizationprofiles_businessfeature",
               "com.n4.framework.metacompany.organizationprofiles.BusinessFeatures",
               "com.n4.framework.metacompany.organizationprofiles.BusinessFeaturesDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationprofiles_departmentprofile",

           new String[] {
               "organizationprofiles_departmentprofile",
               "com.n4.framework.metacompany.organizationprofiles.DepartmentProfile",
               "com.n4.framework.metacompany.organizationprofiles.DepartmentProfileDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationprofiles_locationprofile",

           new String[] {
               "organizationprofiles_locationprofile",
               "com.n4.framework.metacompany.organizationprofiles.LocationProfile",
               "com.n4.framework.metacompany.organizationprofiles.LocationProfileDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationprofiles_organizationmilestone",

           new String[] {
               "organizationprofiles_organizationmilestone",
               "com.n4.framework.metacompany.organizationprofiles.OrganizationMilestone",
               "com.n4.framework.metacompany.organizationprofiles.OrganizationMilestoneDORef"
           });

        m_idoShortNamesToClassNames.put(
           "organizationprofiles_teamprofile",

           new String[] {
               "organizationprofiles_teamprofile",
               "com.n4.framework.metacompany.organizationprofiles.TeamProfile",
               "com.n4.framework.metacompany.organizationprofiles.TeamProfileDORef"
           });

        m_idoShortNamesToClassNames.put(
           "orgdepartment",

           new String[] {
               "orgdepartment",
               "com.n4.framework.metacompany.contacts.OrganizationDepartment",
               "com.n4.framework.metacompany.contacts.OrganizationDepartmentDORef"
           });

        m_idoShortNamesToClassNames.put(
           "orglocation",

           new String[] {
               "orglocation",
               "com.n4.framework.metacompany.contacts.OrganizationLocation",
               "com.n4.framework.metacompany.contacts.OrganizationLocationDORef"
           });

        // "participant" is named by eight owners: inbox_message, conversations_item,
        // documents_document, documents_documentfolder, events_event, groups_group, rsvp_rsvp and
        // sites_site.
        m_idoShortNamesToClassNames.put(
           "participant",

           new String[] {
               "participant",
               "com.n4.framework.model.common.Participant",
               "com.n4.framework.model.common.ParticipantDORef"
           });

        m_idoShortNamesToClassNames.put(
           "paymentaccountinfo",

           new String[] {
               "paymentaccountinfo",
               "com.n4.framework.model.common.PaymentAccountInfo",
               "com.n4.framework.model.common.PaymentAccountInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "paypalaccountinfo",

           new String[] {
               "paypalaccountinfo",
               "com.n4.framework.model.common.PayPalAccountInfo",
               "com.n4.framework.model.common.PayPalAccountInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "pendingchange",

           new String[] {
               "pendingchange",
               "com.n4.framework.model.persistence.PendingChange",
               "com.n4.framework.model.persistence.PendingChangeDORef"
           });

        m_idoShortNamesToClassNames.put(
           "phone",

           new String[] {
               "phone",
               "com.n4.framework.model.common.Phone",
               "com.n4.framework.model.common.PhoneDORef"
           });

        m_idoShortNamesToClassNames.put(
           "priceadjustment_application",

           new String[] {
               "priceadjustment_application",
               "com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication",
               "com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplicationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "pricerules_expression",

           new String[] {
               "pricerules_expression",
               "com.n4.framework.metacompany.pricerules.PriceRuleExpression",
               "com.n4.framework.metacompany.pricerules.PriceRuleExpressionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "promotion_coupon",

           new String[] {
               "promotion_coupon",
               "com.n4.framework.metacompany.promotion.Coupon",
               "com.n4.framework.metacompany.promotion.CouponDORef"
           });

        m_idoShortNamesToClassNames.put(
           "promotion_reward",

           new String[] {
               "promotion_reward",
               "com.n4.framework.metacompany.promotion.PromotionReward",
               "com.n4.framework.metacompany.promotion.PromotionRewardDORef"
           });

        m_idoShortNamesToClassNames.put(
           "promotion_usedoffer",

           new String[] {
               "promotion_usedoffer",
               "com.n4.framework.metacompany.promotion.UsedOffer",
               "com.n4.framework.metacompany.promotion.UsedOfferDORef"
           });

        m_idoShortNamesToClassNames.put(
           "recurrences_occurrenceinfo",

           new String[] {
               "recurrences_occurrenceinfo",
               "com.n4.framework.metacompany.recurrences.OccurrenceInfo",
               "com.n4.framework.metacompany.recurrences.OccurrenceInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "recurrences_occurrencetemplateversion",

           new String[] {
               "recurrences_occurrencetemplateversion",
               "com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion",
               "com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersionDORef"
           });

        // "reference" is the most widely shared nested type. It is listed in the Object[] of every
        // job, ledger transaction, promotion, resource and log-entry owner.
        m_idoShortNamesToClassNames.put(
           "reference",

           new String[] {
               "reference",
               "com.n4.framework.model.common.Reference",
               "com.n4.framework.model.common.ReferenceDORef"
           });

        m_idoShortNamesToClassNames.put(
           "referenceresponse",

           new String[] {
               "referenceresponse",
               "com.n4.framework.model.common.ReferenceResponse",
               "com.n4.framework.model.common.ReferenceResponseDORef"
           });

        // "resource_treeconfig" and "resource_treesimple" lack the s of "resources_" and must be
        // looked up exactly as written.
        m_idoShortNamesToClassNames.put(
           "resource_treeconfig",

           new String[] {
               "resource_treeconfig",
               "com.n4.framework.metacompany.resources.TreeConfig",
               "com.n4.framework.metacompany.resources.TreeConfigDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resource_treesimple",

           new String[] {
               "resource_treesimple",
               "com.n4.framework.metacompany.resources.TreeSimple",
               "com.n4.framework.metacompany.resources.TreeSimpleDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_abstractresourceref",

           new String[] {
               "resources_abstractresourceref",
               "com.n4.framework.metacompany.resources.AbstractResourceRef",
               "com.n4.framework.metacompany.resources.AbstractResourceRefDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_assemblyarea",

           new String[] {
               "resources_assemblyarea",
               "com.n4.framework.metacompany.resources.AssemblyArea",
               "com.n4.framework.metacompany.resources.AssemblyAreaDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_categoryref",

           new String[] {
               "resources_categoryref",
               "com.n4.framework.metacompany.resources.CategoryResourceRef",
               "com.n4.framework.metacompany.resources.CategoryResourceRefDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_component",

           new String[] {
               "resources_component",
               "com.n4.framework.metacompany.resources.Component",
               "com.n4.framework.metacompany.resources.ComponentDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_extrachargeconfiguration",

           new String[] {
               "resources_extrachargeconfiguration",
               "com.n4.framework.metacompany.resources.ExtraChargeConfiguration",
               "com.n4.framework.metacompany.resources.ExtraChargeConfigurationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_feature",

           new String[] {
               "resources_feature",
               "com.n4.framework.metacompany.resources.ResourceFeature",
               "com.n4.framework.metacompany.resources.ResourceFeatureDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_featurerequiringvalue",

           new String[] {
               "resources_featurerequiringvalue",
               "com.n4.framework.metacompany.resources.FeatureRequiringValue",
               "com.n4.framework.metacompany.resources.FeatureRequiringValueDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_featurerequiringvalueswithconstraints",

           new String[] {
               "resources_featurerequiringvalueswithconstraints",
               "com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints",
               "com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraintsDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_locationandarea",

           new String[] {
               "resources_locationandarea",
               "com.n4.framework.metacompany.resources.ServiceLocationAndArea",
               "com.n4.framework.metacompany.resources.ServiceLocationAndAreaDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_logentry_inventory_summary",

           new String[] {
               "resources_logentry_inventory_summary",
               "com.n4.framework.metacompany.resources.log.GoodsLogEntrySummary",
               "com.n4.framework.metacompany.resources.log.GoodsLogEntrySummaryDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_logentryinfo",

           new String[] {
               "resources_logentryinfo",
               "com.n4.framework.metacompany.resources.LogEntryInfo",
               "com.n4.framework.metacompany.resources.LogEntryInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_optiongroup",

           new String[] {
               "resources_optiongroup",
               "com.n4.framework.metacompany.resources.ResourceOptionGroup",
               "com.n4.framework.metacompany.resources.ResourceOptionGroupDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_peopleandequipment",

           new String[] {
               "resources_peopleandequipment",
               "com.n4.framework.metacompany.resources.PeopleAndEquipment",
               "com.n4.framework.metacompany.resources.PeopleAndEquipmentDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_ref",

           new String[] {
               "resources_ref",
               "com.n4.framework.metacompany.resources.ResourceRef",
               "com.n4.framework.metacompany.resources.ResourceRefDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_resourceassemblyarea",

           new String[] {
               "resources_resourceassemblyarea",
               "com.n4.framework.metacompany.resources.ResourceAssemblyArea",
               "com.n4.framework.metacompany.resources.ResourceAssemblyAreaDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_resourcedependency",

           new String[] {
               "resources_resourcedependency",
               "com.n4.framework.metacompany.resources.ResourceDependency",
               "com.n4.framework.metacompany.resources.ResourceDependencyDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_resourceoption",

           new String[] {
               "resources_resourceoption",
               "com.n4.framework.metacompany.resources.ResourceOption",
               "com.n4.framework.metacompany.resources.ResourceOptionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_resourcesaleschannelinfo",

           new String[] {
               "resources_resourcesaleschannelinfo",
               "com.n4.framework.metacompany.resources.ResourceSalesChannelInformation",
               "com.n4.framework.metacompany.resources.ResourceSalesChannelInformationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_resourcesingletonlocation",

           new String[] {
               "resources_resourcesingletonlocation",
               "com.n4.framework.metacompany.resources.ResourceSingletonLocation",
               "com.n4.framework.metacompany.resources.ResourceSingletonLocationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_resourcestoragelocation",

           new String[] {
               "resources_resourcestoragelocation",
               "com.n4.framework.metacompany.resources.ResourceStorageLocation",
               "com.n4.framework.metacompany.resources.ResourceStorageLocationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_servicearea",

           new String[] {
               "resources_servicearea",
               "com.n4.framework.metacompany.resources.ServiceArea",
               "com.n4.framework.metacompany.resources.ServiceAreaDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_sourcematerial",

           new String[] {
               "resources_sourcematerial",
               "com.n4.framework.metacompany.resources.SourceMaterial",
               "com.n4.framework.metacompany.resources.SourceMaterialDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_supplier",

           new String[] {
               "resources_supplier",
               "com.n4.framework.metacompany.resources.Supplier",
               "com.n4.framework.metacompany.resources.SupplierDORef"
           });

        m_idoShortNamesToClassNames.put(
           "resources_typeref",

           new String[] {
               "resources_typeref",
               "com.n4.framework.metacompany.resources.ResourceTypeRef",
               "com.n4.framework.metacompany.resources.ResourceTypeRefDORef"
           });

        m_idoShortNamesToClassNames.put(
           "result_item",

           new String[] {
               "result_item",
               "com.n4.framework.test.scopes.ResultItem",
               "com.n4.framework.test.scopes.ResultItemDORef"
           });

        // "reward" maps to promotion.Reward, while "promotion_reward" maps to PromotionReward. The
        // contact entries list both classes, but only "promotion_reward" has paths.
        m_idoShortNamesToClassNames.put(
           "reward",

           new String[] {
               "reward",
               "com.n4.framework.metacompany.promotion.Reward",
               "com.n4.framework.metacompany.promotion.RewardDORef"
           });

        m_idoShortNamesToClassNames.put(
           "rewardinvitationrules_expression",

           new String[] {
               "rewardinvitationrules_expression",
               "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression",
               "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpressionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "routingpeerconnectivity",

           new String[] {
               "routingpeerconnectivity",
               "com.n4.framework.routing.CommandPeerConnectivity",
               "com.n4.framework.routing.CommandPeerConnectivityDORef"
           });

        m_idoShortNamesToClassNames.put(
           "routings",

           new String[] {
               "routings",
               "com.n4.framework.routing.Routings",
               "com.n4.framework.routing.RoutingsDORef"
           });

        m_idoShortNamesToClassNames.put(
           "rsvp_approval",

           new String[] {
               "rsvp_approval",
               "com.n4.framework.metacompany.rsvp.RSVPApproval",
               "com.n4.framework.metacompany.rsvp.RSVPApprovalDORef"
           });

        m_idoShortNamesToClassNames.put(
           "rsvp_pending",

           new String[] {
               "rsvp_pending",
               "com.n4.framework.metacompany.rsvp.PendingRSVPExecution",
               "com.n4.framework.metacompany.rsvp.PendingRSVPExecutionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "rules_expression",

           new String[] {
               "rules_expression",
               "com.n4.framework.rules.RuleExpression",
               "com.n4.framework.rules.RuleExpressionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "salesreports_bookingperiodsalescategorypreview",

           new String[] {
               "salesreports_bookingperiodsalescategorypreview",
               "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreview",
               "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreviewDORef"
           });

        m_idoShortNamesToClassNames.put(
           "salesreports_bookingperiodsalesitempreview",

           new String[] {
               "salesreports_bookingperiodsalesitempreview",
               "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview",
               "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewDORef"
           });

        m_idoShortNamesToClassNames.put(
           "salesreports_preview",

           new String[] {
               "salesreports_preview",
               "com.n4.framework.metacompany.reports.sales.query.SalesReportPreview",
               "com.n4.framework.metacompany.reports.sales.query.SalesReportPreviewDORef"
           });

        m_idoShortNamesToClassNames.put(
           "search_resultobject",

           new String[] {
               "search_resultobject",
               "com.n4.framework.search.SearchResultObject",
               "com.n4.framework.search.SearchResultObjectDORef"
           });

        m_idoShortNamesToClassNames.put(
           "servicesurcharge_application",

           new String[] {
               "servicesurcharge_application",
               "com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplication",
               "com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplicationDORef"
           });

        m_idoShortNamesToClassNames.put(
           "servicesurcharges_expression",

           new String[] {
               "servicesurcharges_expression",
               "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleExpression",
               "com.n4.framework.metacompany.servicesurcharges.ServiceSurchargeRuleExpressionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "sharinginfo",

           new String[] {
               "sharinginfo",
               "com.n4.framework.metacompany.sharing.SharingInfo",
               "com.n4.framework.metacompany.sharing.SharingInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "shipping_correspondingtimeconstraints",

           new String[] {
               "shipping_correspondingtimeconstraints",
               "com.n4.framework.metacompany.shipping.times.CorrespondingTimeConstraints",
               "com.n4.framework.metacompany.shipping.times.CorrespondingTimeConstraintsDORef"
           });

        m_idoShortNamesToClassNames.put(
           "signupdepartment",

           new String[] {
               "signupdepartment",
               "com.n4.framework.coreservices.auth.SignUpDepartment",
               "com.n4.framework.coreservices.auth.SignUpDepartmentDORef"
           });

        m_idoShortNamesToClassNames.put(
           "signupstaff",

           new String[] {
               "signupstaff",
               "com.n4.framework.coreservices.auth.SignUpStaff",
               "com.n4.framework.coreservices.auth.SignUpStaffDORef"
           });

        m_idoShortNamesToClassNames.put(
           "sites_topic",

           new String[] {
               "sites_topic",
               "com.n4.framework.metacompany.sites.SiteTopic",
               "com.n4.framework.metacompany.sites.SiteTopicDORef"
           });

        m_idoShortNamesToClassNames.put(
           "smartlists_element",

           new String[] {
               "smartlists_element",
               "com.n4.framework.metacompany.smartlists.SmartListElement",
               "com.n4.framework.metacompany.smartlists.SmartListElementDORef"
           });

        m_idoShortNamesToClassNames.put(
           "storedvalueaccountinfo",

           new String[] {
               "storedvalueaccountinfo",
               "com.n4.framework.model.common.StoredValueAccountInfo",
               "com.n4.framework.model.common.StoredValueAccountInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "templates_templateversion",

           new String[] {
               "templates_templateversion",
               "com.n4.framework.metacompany.templates.TemplateVersion",
               "com.n4.framework.metacompany.templates.TemplateVersionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "test_animal_arm",

           new String[] {
               "test_animal_arm",
               "com.n4.framework.test.AnimalArm",
               "com.n4.framework.test.AnimalArmDORef"
           });

        m_idoShortNamesToClassNames.put(
           "test_animal_leg",

           new String[] {
               "test_animal_leg",
               "com.n4.framework.test.AnimalLeg",
               "com.n4.framework.test.AnimalLegDORef"
           });

        m_idoShortNamesToClassNames.put(
           "test_animal_peg_leg",

           new String[] {
               "test_animal_peg_leg",
               "com.n4.framework.test.AnimalPegLeg",
               "com.n4.framework.test.AnimalPegLegDORef"
           });

        m_idoShortNamesToClassNames.put(
           "userparticipationinfo",

           new String[] {
               "userparticipationinfo",
               "com.n4.framework.coreservices.userfiles.UserParticipationInfo",
               "com.n4.framework.coreservices.userfiles.UserParticipationInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "variantfeaturedefinition",

           new String[] {
               "variantfeaturedefinition",
               "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition",
               "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinitionDORef"
           });

        m_idoShortNamesToClassNames.put(
           "voucherpaymentaccountinfo",

           new String[] {
               "voucherpaymentaccountinfo",
               "com.n4.framework.model.common.SalesVoucherPaymentAccountInfo",
               "com.n4.framework.model.common.SalesVoucherPaymentAccountInfoDORef"
           });

        m_idoShortNamesToClassNames.put(
           "webaddress",

           new String[] {
               "webaddress",
               "com.n4.framework.model.common.WebAddress",
               "com.n4.framework.model.common.WebAddressDORef"
           });

    }

    /**
     * An unknown short name gives null. The three-element arrays are shared with the map above.
     */
    public static final Map<String, String[]> s_idoShortNamesToClassNames = Collections.unmodifiableMap(m_idoShortNamesToClassNames);
}
