package com.n4.framework.model.common.uri;

import com.n4.framework.model.common.SpaceType;
import java.util.HashMap;
import java.util.Map;

/**
 * Runtime maps between class names and their short names.
 *
 */
public class ReferenceMappings 
{
    /**
     * Immutable pair used as the value type of the class-name map below. Being a static nested
     * class, an instance holds no reference to any ReferenceMappings object. It does not override
     * equals or hashCode, so two pairs with the same fields are equal only if they are the same
     * object. Compare the fields instead, and avoid using a pair as a map key.
     */
    public static class ClassShortNameAndSpaceType
    {
        public final String shortName;                  // short name identifying the specific class type
        /**
         * Stored exactly as passed in. Nothing here rejects null, so readers of the map values
         * must allow either field to be null.
         */
        public final SpaceType spaceType;
        
        /**
         * The constructor does no validation, and both fields are final. A pair can't be changed
         * after construction, only replaced in its map by a new instance.
         */
        public ClassShortNameAndSpaceType( final String shortName , final SpaceType spaceType )
        {
            this.shortName             = shortName;
            this.spaceType             = spaceType;
        }
    }
    
    /**
     * All of these are private compile-time String constants. Their declaration order has no
     * runtime effect, and they are already set before any static initializer in this class runs.
     * They are kept sorted by constant name, so a new entry should be inserted in that order.
     */
    private static final String STRING_ORGANIZATION                                             = "organization";
    private static final String STRING_ORGANIZATIONFILES_APPLICATIONSETTINGS                    = "organizationfiles_applicationsettings";
    private static final String STRING_ORGANIZATIONFILES_APPLICATIONSUBSCRIPTION                = "organizationfiles_applicationsubscription";
    private static final String STRING_ORGANIZATIONFILES_CUSTOMMENUSHORTCUT                     = "organizationfiles_custommenushortcut";
    private static final String STRING_ORGANIZATIONFILES_CUSTOMMENUSHORTCUTS                    = "organizationfiles_custommenushortcuts";
    private static final String STRING_ORGANIZATIONFILES_ENTITY                                 = "organizationfiles_entity";
    private static final String STRING_ORGANIZATIONFILES_MAILPROXYORGANIZATIONSETTINGS          = "organizationfiles_mailproxyorganizationsettings";
    private static final String STRING_ORGANIZATIONFILES_MAILPROXYSETTINGS                      = "organizationfiles_mailproxysettings";
    private static final String STRING_ORGANIZATIONFILES_ORGANIZATIONFILE                       = "organizationfiles_organizationfile";
    private static final String STRING_ORGANIZATIONFILES_USERACCESSLEVEL                        = "organizationfiles_useraccesslevel";
    private static final String STRING_ORGANIZATIONIDENTITY                                     = "organizationidentity";
    private static final String STRING_ORGANIZATIONPROFILES_BUSINESSFEATURE                     = "organizationprofiles_businessfeature";
    private static final String STRING_ORGANIZATIONPROFILES_DEPARTMENTPROFILE                   = "organizationprofiles_departmentprofile";
    private static final String STRING_ORGANIZATIONPROFILES_LOCATIONPROFILE                     = "organizationprofiles_locationprofile";
    private static final String STRING_ORGANIZATIONPROFILES_ORGANIZATIONMILESTONE               = "organizationprofiles_organizationmilestone";
    private static final String STRING_ORGANIZATIONPROFILES_ORGANIZATIONPROFILE                 = "organizationprofiles_organizationprofile";
    private static final String STRING_ORGANIZATIONPROFILES_TEAMPROFILE                         = "organizationprofiles_teamprofile";
    private static final String STRING_ORGDEPARTMENT                                            = "orgdepartment";
    private static final String STRING_ORGLOCATION                                              = "orglocation";
    private static final String STRING_ORGPEER                                                  = "orgpeer";
    private static final String STRING_ORGROUTING                                               = "orgrouting";
    private static final String STRING_ORGSTOREFORWARD                                          = "orgstoreforward";
    private static final String STRING_PARTICIPANT                                              = "participant";
    private static final String STRING_PARTICIPANTS                                             = "participants";
    private static final String STRING_PASSBOOK_PASS                                            = "passbook_pass";
    private static final String STRING_PAYMENTACCOUNTINFO                                       = "paymentaccountinfo";
    private static final String STRING_PAYPALACCOUNTINFO                                        = "paypalaccountinfo";
    private static final String STRING_PENDING                                                  = "pending";
    private static final String STRING_PENDINGCHANGE                                            = "pendingchange";
    /**
     * Unlike the plain underscore-joined names, this and similar values are path expressions with
     * "." separators and "[*]" segments. Each one is held as a single whole string.
     */
    private static final String STRING_PENDING_ALL_ADDITIONALPARTICIPANTS                       = "pending[*].additionalParticipants";
    private static final String STRING_PEOPLEANDEQUIPMENT                                       = "peopleAndEquipment";
    private static final String STRING_PERSONALRELATIONSHIPSET                                  = "personalRelationshipSet";
    private static final String STRING_PERSONAL_REPRESENTATION                                  = "personal_representation";
    private static final String STRING_PHONE                                                    = "phone";
    private static final String STRING_PHONESET                                                 = "phoneSet";
    private static final String STRING_POINT_TO_POINT_SHIPPING_CONFIG                           = "point_to_point_shipping_config";
    private static final String STRING_POLL_POLLOPTIONS                                         = "poll.pollOptions";
    private static final String STRING_PRICEADJUSTMENT_APPLICATION                              = "priceadjustment_application";
    private static final String STRING_PRICERULES_EXPRESSION                                    = "pricerules_expression";
    private static final String STRING_PRICERULES_PRICERULE                                     = "pricerules_pricerule";
    private static final String STRING_PRIMARYDISCOUNTABLEMARKUP_APPLICATIONS                   = "primaryDiscountableMarkup.applications";
    private static final String STRING_PRIMARYDISCOUNTABLEMARKUP_APPLICATIONSFROMORDER          = "primaryDiscountableMarkup.applicationsFromOrder";
    private static final String STRING_PRIMARYDISCOUNT_APPLICATIONS                             = "primaryDiscount.applications";
    private static final String STRING_PRIMARYDISCOUNT_APPLICATIONSFROMORDER                    = "primaryDiscount.applicationsFromOrder";
    private static final String STRING_PRIMARYNONDISCOUNTABLEMARKUP_APPLICATIONS                = "primaryNonDiscountableMarkup.applications";
    private static final String STRING_PRIMARYNONDISCOUNTABLEMARKUP_APPLICATIONSFROMORDER       = "primaryNonDiscountableMarkup.applicationsFromOrder";
    private static final String STRING_PRINTERS                                                 = "printers";
    private static final String STRING_PROCESSINGSLOTSTATUS                                     = "processingSlotStatus";
    private static final String STRING_PROFESSIONALIDENTITYSET                                  = "professionalIdentitySet";
    private static final String STRING_PROFESSIONALIDENTITYSET_ALL_ADDRESSSET                   = "professionalIdentitySet[*].addressSet";
    private static final String STRING_PROFESSIONALIDENTITYSET_ALL_DIFFERENTREPRESENTINGORGANIZATIONSET = "professionalIdentitySet[*].differentRepresentingOrganizationSet";
    private static final String STRING_PROFESSIONALIDENTITYSET_ALL_EMAILSET                     = "professionalIdentitySet[*].emailSet";
    private static final String STRING_PROFESSIONALIDENTITYSET_ALL_PHONESET                     = "professionalIdentitySet[*].phoneSet";
    private static final String STRING_PROFESSIONALIDENTITYSET_ALL_PROFESSIONALRELATIONSHIPSET  = "professionalIdentitySet[*].professionalRelationshipSet";
    private static final String STRING_PROFESSIONALIDENTITYSET_ALL_WEBADDRESSSET                = "professionalIdentitySet[*].webAddressSet";
    private static final String STRING_PROF_REPRESENTATION                                      = "prof_representation";
    private static final String STRING_PROF_REPRESENTATION_OO                                   = "prof_representation_oo";
    private static final String STRING_PROMOTION_COUPON                                         = "promotion_coupon";
    private static final String STRING_PROMOTION_COUPONPROMOTION                                = "promotion_couponpromotion";
    private static final String STRING_PROMOTION_LOYALTYPROGRAMPROMOTION                        = "promotion_loyaltyprogrampromotion";
    private static final String STRING_PROMOTION_OFFER                                          = "promotion_offer";
    private static final String STRING_PROMOTION_PREISSUED                                      = "promotion_preissued";
    private static final String STRING_PROMOTION_PREISSUED_COUPON                               = "promotion_preissued_coupon";
    private static final String STRING_PROMOTION_PREISSUED_REWARD                               = "promotion_preissued_reward";
    private static final String STRING_PROMOTION_PROMOTION                                      = "promotion_promotion";
    private static final String STRING_PROMOTION_REWARD                                         = "promotion_reward";
    private static final String STRING_PROMOTION_REWARDINVITATIONRULE                            = "promotion_rewardinvitationrule";
    private static final String STRING_PROMOTION_REWARDPROMOTION                                = "promotion_rewardpromotion";
    private static final String STRING_PROMOTION_USEDOFFER                                      = "promotion_usedoffer";
    private static final String STRING_QUOTES_QUOTE                                             = "quotes_quote";
    private static final String STRING_RECURRENCES_OCCURRENCEINFO                               = "recurrences_occurrenceinfo";
    private static final String STRING_RECURRENCES_OCCURRENCETEMPLATEVERSION                    = "recurrences_occurrencetemplateversion";
    private static final String STRING_RECURRENCES_RECURRINGOBJECT                              = "recurrences_recurringobject";
    private static final String STRING_REFERENCE                                                = "reference";
    private static final String STRING_REFERENCEDTRANSACTIONS                                   = "referencedTransactions";
    private static final String STRING_REFERENCERESPONSE                                        = "referenceresponse";
    private static final String STRING_REFERENCES                                               = "references";
    private static final String STRING_REGIONS_COUNTRY                                          = "regions_country";
    private static final String STRING_REGIONS_RADIUS                                           = "regions_radius";
    private static final String STRING_REGIONS_UNION                                            = "regions_union";
    private static final String STRING_REGIONS_ZIPCODES                                         = "regions_zipcodes";
    private static final String STRING_REGISTRYENTRY                                            = "registryentry";
    private static final String STRING_REPORTS_SALESREPORT                                      = "reports_salesreport";
    private static final String STRING_RESOURCEDEPENDENCIES                                     = "resourceDependencies";
    private static final String STRING_RESOURCES_ABSTRACTRESOURCEREF                            = "resources_abstractresourceref";
    private static final String STRING_RESOURCES_ASSEMBLYAREA                                   = "resources_assemblyarea";
    private static final String STRING_RESOURCES_ASSEMBLYLOCATION                               = "resources_assemblylocation";
    private static final String STRING_RESOURCES_CATEGORYREF                                    = "resources_categoryref";
    private static final String STRING_RESOURCES_COMMODITY                                      = "resources_commodity";
    private static final String STRING_RESOURCES_COMPONENT                                      = "resources_component";
    private static final String STRING_RESOURCES_EXTRACHARGECONFIGURATION                       = "resources_extrachargeconfiguration";
    private static final String STRING_RESOURCES_FEATURE                                        = "resources_feature";
    private static final String STRING_RESOURCES_FEATUREREQUIRINGVALUE                          = "resources_featurerequiringvalue";
    private static final String STRING_RESOURCES_FEATUREREQUIRINGVALUESWITHCONSTRAINTS          = "resources_featurerequiringvalueswithconstraints";
    private static final String STRING_RESOURCES_HUMAN                                          = "resources_human";
    private static final String STRING_RESOURCES_INVALID                                        = "resources_invalid";
    private static final String STRING_RESOURCES_INVALID2                                       = "resources_invalid2";
    private static final String STRING_RESOURCES_INVALIDCOMPOSITE                               = "resources_invalidcomposite";
    private static final String STRING_RESOURCES_LOCATIONANDAREA                                = "resources_locationandarea";
    private static final String STRING_RESOURCES_LOGENTRY                                       = "resources_logentry";
    private static final String STRING_RESOURCES_LOGENTRYINFO                                   = "resources_logentryinfo";
    private static final String STRING_RESOURCES_LOGENTRY_INVENTORY                             = "resources_logentry_inventory";
    private static final String STRING_RESOURCES_LOGENTRY_INVENTORY_SUMMARY                     = "resources_logentry_inventory_summary";
    private static final String STRING_RESOURCES_LOGENTRY_TIME                                  = "resources_logentry_time";
    private static final String STRING_RESOURCES_LOTS                                           = "resources_lots";
    private static final String STRING_RESOURCES_MANAGEDASSET                                   = "resources_managedasset";
    private static final String STRING_RESOURCES_OPTIONGROUP                                    = "resources_optiongroup";
    private static final String STRING_RESOURCES_PEOPLEANDEQUIPMENT                             = "resources_peopleandequipment";
    private static final String STRING_RESOURCES_REF                                            = "resources_ref";
    private static final String STRING_RESOURCES_RESOURCEASSEMBLYAREA                           = "resources_resourceassemblyarea";
    private static final String STRING_RESOURCES_RESOURCEDEPENDENCY                             = "resources_resourcedependency";
    private static final String STRING_RESOURCES_RESOURCEOPTION                                 = "resources_resourceoption";
    private static final String STRING_RESOURCES_RESOURCESALESCHANNELINFO                       = "resources_resourcesaleschannelinfo";
    private static final String STRING_RESOURCES_RESOURCESINGLETON                              = "resources_resourcesingleton";
    private static final String STRING_RESOURCES_RESOURCESINGLETONLOCATION                      = "resources_resourcesingletonlocation";
    private static final String STRING_RESOURCES_RESOURCESTORAGELOCATION                        = "resources_resourcestoragelocation";
    private static final String STRING_RESOURCES_RESOURCETYPE                                   = "resources_resourcetype";
    private static final String STRING_RESOURCES_SERVICE                                        = "resources_service";
    private static final String STRING_RESOURCES_SERVICEAREA                                    = "resources_servicearea";
    private static final String STRING_RESOURCES_SERVICELOCATION                                = "resources_servicelocation";
    private static final String STRING_RESOURCES_SOURCEMATERIAL                                 = "resources_sourcematerial";
    private static final String STRING_RESOURCES_STOCKCOUNTCOMPANION                            = "resources_stockcountcompanion";
    private static final String STRING_RESOURCES_STOCKTAKING                                    = "resources_stocktaking";
    private static final String STRING_RESOURCES_STORAGELOCATION                                = "resources_storagelocation";
    private static final String STRING_RESOURCES_SUPPLIER                                       = "resources_supplier";
    private static final String STRING_RESOURCES_TEMPORAL                                       = "resources_temporal";
    private static final String STRING_RESOURCES_TYPEREF                                        = "resources_typeref";
    private static final String STRING_RESOURCES_UNIQUEINVENTORYITEM                            = "resources_uniqueinventoryitem";
    private static final String STRING_RESOURCE_TREECONFIG                                      = "resource_treeconfig";
    private static final String STRING_RESOURCE_TREESIMPLE                                      = "resource_treesimple";
    private static final String STRING_RESULT_ITEM                                              = "result_item";
    private static final String STRING_REWARD                                                   = "reward";
    private static final String STRING_REWARDINVITATIONRULES_EXPRESSION                         = "rewardinvitationrules_expression";
    /**
     * This value keeps upper-case letters, unlike most underscore-joined names here. String
     * comparison is case-sensitive, so the case must stay exactly as written.
     */
    private static final String STRING_RKSV_FISCALMEMORYENTRY                                   = "rksv_fiscalMemoryEntry";
    private static final String STRING_ROUTINGPEERCONNECTIVITY                                  = "routingpeerconnectivity";
    private static final String STRING_ROUTINGS                                                 = "routings";
    private static final String STRING_RSVP_APPROVAL                                            = "rsvp_approval";
    private static final String STRING_RSVP_PENDING                                             = "rsvp_pending";
    private static final String STRING_RSVP_RSVP                                                = "rsvp_rsvp";
    private static final String STRING_RULES_EXPRESSION                                         = "rules_expression";
    private static final String STRING_SALESCHANNEL_EXTERNALSALESCHANNEL                        = "saleschannel_externalsaleschannel";
    private static final String STRING_SALESCHANNEL_INTERNALSALESCHANNEL                        = "saleschannel_internalsaleschannel";
    private static final String STRING_SALESCHANNEL_PRICELIST                                   = "saleschannel_pricelist";
    private static final String STRING_SALESCHANNEL_SALESCHANNEL                                = "saleschannel_saleschannel";
    private static final String STRING_SALESREPORTS_BOOKINGPERIODSALESCATEGORYPREVIEW           = "salesreports_bookingperiodsalescategorypreview";
    private static final String STRING_SALESREPORTS_BOOKINGPERIODSALESITEMPREVIEW               = "salesreports_bookingperiodsalesitempreview";
    private static final String STRING_SALESREPORTS_PREVIEW                                     = "salesreports_preview";
    private static final String STRING_SALESTAXDATA                                             = "salestaxdata";
    private static final String STRING_SCANNERS                                                 = "scanners";
    private static final String STRING_SEARCH_RESULTOBJECT                                      = "search_resultobject";
    private static final String STRING_SECONDARYDISCOUNTABLEMARKUP_APPLICATIONS                 = "secondaryDiscountableMarkup.applications";
    private static final String STRING_SECONDARYDISCOUNTABLEMARKUP_APPLICATIONSFROMORDER        = "secondaryDiscountableMarkup.applicationsFromOrder";
    private static final String STRING_SECONDARYDISCOUNT_APPLICATIONS                           = "secondaryDiscount.applications";
    private static final String STRING_SECONDARYDISCOUNT_APPLICATIONSFROMORDER                  = "secondaryDiscount.applicationsFromOrder";
    private static final String STRING_SECONDARYNONDISCOUNTABLEMARKUP_APPLICATIONS              = "secondaryNonDiscountableMarkup.applications";
    private static final String STRING_SECONDARYNONDISCOUNTABLEMARKUP_APPLICATIONSFROMORDER     = "secondaryNonDiscountableMarkup.applicationsFromOrder";
    private static final String STRING_SERVICELOCATIONS                                         = "serviceLocations";
    private static final String STRING_SERVICES                                                 = "services";
    private static final String STRING_SERVICESURCHARGES_ALL_APPLICATIONS                       = "serviceSurcharges[*].applications";
    private static final String STRING_SERVICESURCHARGES_ALL_APPLICATIONSFROMORDER              = "serviceSurcharges[*].applicationsFromOrder";
    private static final String STRING_SERVICESURCHARGES_EXPRESSION                             = "servicesurcharges_expression";
    private static final String STRING_SERVICESURCHARGES_SERVICESURCHARGERULE                   = "servicesurcharges_servicesurchargerule";
    private static final String STRING_SERVICESURCHARGE_APPLICATION                             = "servicesurcharge_application";
    /**
     * These values also carry a "{isa:...}" segment containing ":" and "." inside the braces. A
     * value is one constant string, and nothing in this class splits it into parts.
     */
    private static final String STRING_SERVICES_ALL__ISA_N4_ORGANIZATION_DEVICES_CASHREGISTERSERVICE__FLOORPLANDEFINITIONS = "services[*].{isa:n4.organization.devices.CashRegisterService}.floorPlanDefinitions";
    private static final String STRING_SERVICES_ALL__ISA_N4_ORGANIZATION_DEVICES_CASHREGISTERSERVICE__FLOORPLANDEFINITIONS_ALL_TABS = "services[*].{isa:n4.organization.devices.CashRegisterService}.floorPlanDefinitions[*].tabs";
    private static final String STRING_SERVICES_ALL__ISA_N4_ORGANIZATION_DEVICES_CASHREGISTERSERVICE__REGISTERDEFINITIONS = "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions";
    private static final String STRING_SERVICES_ALL__ISA_N4_ORGANIZATION_DEVICES_CASHREGISTERSERVICE__REGISTERDEFINITIONS_ALL_TABS = "services[*].{isa:n4.organization.devices.CashRegisterService}.registerDefinitions[*].tabs";
    private static final String STRING_SETTINGS_ORGDEFAULTS                                     = "settings_orgdefaults";
    private static final String STRING_SETTINGS_ORGSETTINGS                                     = "settings_orgsettings";
    private static final String STRING_SETTINGS_USERDEFAULTS                                    = "settings_userdefaults";
    private static final String STRING_SETTINGS_USERSETTINGS                                    = "settings_usersettings";
    private static final String STRING_SHARINGINFO                                              = "sharinginfo";
    private static final String STRING_SHARING_ORGSHAREOBJECT                                   = "sharing_orgshareobject";
    private static final String STRING_SHARING_SHAREDOBJECTCOMPANION                            = "sharing_sharedobjectcompanion";
    private static final String STRING_SHARING_USERSHAREOBJECT                                   = "sharing_usershareobject";
    private static final String STRING_SHIFT_INSTANCE                                           = "shift_instance";
    private static final String STRING_SHIFT_TEMPLATE                                           = "shift_template";
    private static final String STRING_SHIPPING_CORRESPONDINGTIMECONSTRAINTS                    = "shipping_correspondingtimeconstraints";
    private static final String STRING_SHIPPING_MANAGEDCARRIER                                  = "shipping_managedcarrier";
    private static final String STRING_SHIPPING_MANAGEDSERVICE                                  = "shipping_managedservice";
    private static final String STRING_SHORTCUTS                                                = "shortcuts";
    private static final String STRING_SIGNUPDEPARTMENT                                         = "signupdepartment";
    private static final String STRING_SIGNUPSTAFF                                              = "signupstaff";
    private static final String STRING_SITES_SITE                                               = "sites_site";
    private static final String STRING_SITES_TOPIC                                              = "sites_topic";
    private static final String STRING_SITETOPICS                                               = "siteTopics";
    private static final String STRING_SMARTLISTS_ELEMENT                                       = "smartlists_element";
    private static final String STRING_SMARTLISTS_SMARTLIST                                     = "smartlists_smartlist";
    private static final String STRING_SOURCEMATERIALS                                          = "sourceMaterials";
    private static final String STRING_STATUSUPDATES_STATUSUPDATE                               = "statusupdates_statusupdate";
    private static final String STRING_STORAGELOCATIONS                                         = "storageLocations";
    private static final String STRING_STOREDVALUEACCOUNTINFO                                   = "storedvalueaccountinfo";
    private static final String STRING_TAXES_TAX                                                = "taxes_tax";
    private static final String STRING_TAXRULES_TAXRULE                                         = "taxrules_taxrule";
    private static final String STRING_TEAM                                                     = "team";
    private static final String STRING_TEMPLATES_TEMPLATEOBJECT                                 = "templates_templateobject";
    private static final String STRING_TEMPLATES_TEMPLATEVERSION                                = "templates_templateversion";
    private static final String STRING_TEMPLATEVERSIONLOG                                       = "templateVersionLog";
    private static final String STRING_TERMS_PAYMENTTERM                                        = "terms_paymentterm";
    private static final String STRING_TEST_ABSTRACTANIMAL                                      = "test_abstractanimal";
    private static final String STRING_TEST_ANIMAL                                              = "test_animal";
    private static final String STRING_TEST_ANIMAL_ARM                                          = "test_animal_arm";
    private static final String STRING_TEST_ANIMAL_LEG                                          = "test_animal_leg";
    private static final String STRING_TEST_ANIMAL_PEG_LEG                                      = "test_animal_peg_leg";
    /**
     * Mixed case is part of the value, so "test_compAttr" and "test_compattr" would be different
     * strings.
     */
    private static final String STRING_TEST_COMPATTR                                            = "test_compAttr";
    private static final String STRING_TEST_COMPATTR2                                           = "test_compAttr2";
    private static final String STRING_TEST_MAMMAL                                              = "test_mammal";
    private static final String STRING_TOPICS                                                   = "topics";
    private static final String STRING_USER                                                     = "user";
    private static final String STRING_USERACCESSLEVELS                                         = "userAccessLevels";
    private static final String STRING_USERENRICHMENTS                                          = "userenrichments";
    private static final String STRING_USERFILES_USERFILE                                       = "userfiles_userfile";
    private static final String STRING_USERPARTICIPATIONINFO                                    = "userparticipationinfo";
    private static final String STRING_USERPEER                                                 = "userpeer";
    private static final String STRING_USERROUTING                                              = "userrouting";
    private static final String STRING_VARIANTDEFININGFEATUREDEFINITIONS                        = "variantDefiningFeatureDefinitions";
    private static final String STRING_VARIANTFEATUREDEFINITION                                 = "variantfeaturedefinition";
    private static final String STRING_VERSIONLOG                                               = "versionLog";
    private static final String STRING_VOUCHERPAYMENTACCOUNTINFO                                = "voucherpaymentaccountinfo";
    private static final String STRING_WEBADDRESS                                               = "webaddress";
    private static final String STRING_WEBADDRESSSET                                            = "webAddressSet";
    
    /**
     * Create a map for converting from the class's short name to its class and class name.
     */
    private static Map<String , ClassNameAndClass> m_shortName2ClassNameAndClass = new HashMap<String , ClassNameAndClass>();
    /**
     * Public counterpart of the private map above. Being static final, it must be assigned exactly
     * once during class initialization and can never be reassigned. Final fixes only the
     * reference: whether the map's contents can change depends on the map object assigned.
     */
    public static final Map<String , ClassNameAndClass> s_shortName2ClassNameAndClass;
    
    // class name -> short name and space type
    private static Map<String , ClassShortNameAndSpaceType> m_classNameToShortNameAndSpaceType;
    /**
     * Keyed by class name, and each value pairs a short name with a space type. The field is
     * final, so it is set once during class initialization. The private field above it is not
     * final and has no initializer, so it stays null until something assigns it.
     */
    public static final Map<String , ClassShortNameAndSpaceType> s_classNameToShortNameAndSpaceType;
    
    /**
     * Each value is a String array. Arrays are always mutable, so any caller that gets an array
     * from this map can change its elements, even if the map itself cannot be modified. There is
     * no private counterpart for this map in this class.
     */
    public static final Map<String , String[]> s_classNameToSuperClassNames;
    
    /**
     * Not final and not initialized at its declaration. Reading it before it is assigned yields
     * null, and calling a method on it then throws NullPointerException.
     */
    private static Map<String , String[]> m_pdoShortNameToIDOClassNames;
    /**
     * Public final counterpart of the PDO map, keyed by short name with String array values. The
     * same rule about shared, mutable arrays applies as for the super-class map.
     */
    public static final Map<String , String[]> s_pdoShortNameToIDOClassNames;
    
    /**
     * Like the other unassigned private maps, this is null until set during class initialization.
     * Code that runs earlier in class initialization must not read it.
     */
    private static Map<String , String[]> m_idoShortNamesToClassNames;
    /**
     * Public final counterpart keyed by IDO short name. Each value is an array of class names, so
     * one short name can map to several class names, and the array order is whatever order was
     * stored.
     */
    public static final Map<String , String[]> s_idoShortNamesToClassNames;

}
