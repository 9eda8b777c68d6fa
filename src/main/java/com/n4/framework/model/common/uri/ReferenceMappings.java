package com.n4.framework.model.common.uri;

/**
 * Declares a set of constant strings that name entities, licenses, and class
 * references used in the reference mappings.
 */
public class ReferenceMappings {

  /**
   * Every constant is private, so renaming a constant affects only this class, while editing a
   * value yields a different string. Case and separators are part of each value, so "addressSet"
   * and "addressset" would be two distinct strings.
   */
  static private final String STRING_ACTIVITIES_ACTIVITY = "activities_activity";

  static private final String STRING_ACTIVITIES_ACTIVITYLIKE = "activities_activitylike";

  static private final String STRING_ACTIVITIES_EXTERNALACTIVITY = "activities_externalactivity";

  /**
   * The singular prefix "activity_" keeps this apart from the "activities_" group. It still sorts
   * after that group because 'Y' follows 'I' in "ACTIVITIE" versus "ACTIVITY_".
   */
  static private final String STRING_ACTIVITY_SNAPSHOT = "activity_snapshot";

  static private final String STRING_ADDRESS = "address";

  static private final String STRING_ADDRESSEXTENSION = "addressextension";

  /**
   * Unlike "address" and "addressextension", this value is camelCase. The capital S has to stay
   * for the string to remain the same.
   */
  static private final String STRING_ADDRESSSET = "addressSet";

  static private final String STRING_ALARMS = "alarms";

  static private final String STRING_ALERTS_ALERT = "alerts_alert";

  static private final String STRING_APPLICATION = "application";

  /**
   * This value and the next differ in both case and plural: "applicationsubscription" versus
   * "applicationSubscriptions". They are separate strings and cannot be merged.
   */
  static private final String STRING_APPLICATIONSUBSCRIPTION = "applicationsubscription";

  static private final String STRING_APPLICATIONSUBSCRIPTIONS = "applicationSubscriptions";

  static private final String STRING_APPVAR = "appvar";

  static private final String STRING_AREAS = "areas";

  static private final String STRING_ARMS = "arms";

  static private final String STRING_ASSEMBLYAREAS = "assemblyAreas";

  static private final String STRING_AUTHAPP = "authapp";

  static private final String STRING_AVAILABILITY_AVAILABILITYSLOT = "availability_availabilityslot";

  static private final String STRING_AVAILABLEOPTIONALRESOURCES = "availableOptionalResources";

  static private final String STRING_AVAILABLEOPTIONGROUPS = "availableOptionGroups";

  /**
   * This value is STRING_AVAILABLEOPTIONGROUPS followed by "[*].options", written out by hand. If
   * the value above changes, this prefix has to change with it, because nothing here derives one
   * from the other. The brackets, star and dot are literal characters of the value.
   */
  static private final String STRING_AVAILABLEOPTIONGROUPS_ALL_OPTIONS = "availableOptionGroups[*].options";

  static private final String STRING_AVAILABLEOPTIONS = "availableOptions";

  static private final String STRING_BANKACCOUNTINFO = "bankaccountinfo";

  static private final String STRING_BUSINESSFUNCTIONS_DEVICELICENSE = "businessfunctions_devicelicense";

  static private final String STRING_BUSINESSFUNCTIONS_ENTERPRISELICENSE = "businessfunctions_enterpriselicense";

  static private final String STRING_BUSINESSFUNCTIONS_LICENSABLEBUSINESSFUNCTION = "businessfunctions_licensablebusinessfunction";

  static private final String STRING_BUSINESSFUNCTIONS_LICENSE = "businessfunctions_license";

  static private final String STRING_BUSINESSFUNCTIONS_LICENSEDBUSINESSFUNCTION = "businessfunctions_licensedbusinessfunction";

  static private final String STRING_BUSINESSFUNCTIONS_ORGANIZATIONLICENSE = "businessfunctions_organizationlicense";

  static private final String STRING_BUSINESSFUNCTIONS_SALESCHANNELLICENSE = "businessfunctions_saleschannellicense";

  static private final String STRING_BUSINESSFUNCTIONS_STAFFMEMBERLICENSE = "businessfunctions_staffmemberlicense";

  /**
   * Together with the entry above, this is one of only two values that contain a dot. Both dots
   * sit inside the string and are not package separators.
   */
  static private final String STRING_CASHDISCOUNT_APPLICATIONS = "cashDiscount.applications";

  static private final String STRING_CATEGORIES_CATEGORY = "categories_category";

  static private final String STRING_CATEGORIES_GLOBALCATEGORY = "categories_globalcategory";

  static private final String STRING_CATEGORIES_MOUNTPOINTSUBTYPECATEGORY = "categories_mountpointsubtypecategory";

  /**
   * Each STRING_CLS_ value is a fully qualified class name held as plain text, so the compiler
   * does not check it. Moving or renaming the named class leaves this string out of step until it
   * is edited by hand. Every value starts with "com.n4.framework.". The constant name is
   * STRING_CLS_ followed by the remaining segments in upper case, joined by underscores. For
   * example, "coreservices.graph.User" becomes STRING_CLS_CORESERVICES_GRAPH_USER.
   */
  static private final String STRING_CLS_AUTH_AUTHAPP = "com.n4.framework.auth.AuthApp";

  /**
   * A DORef partner appends "DORef" to the class name value and "DOREF" to the constant name. Here
   * "com.n4.framework.auth.AuthApp" becomes "com.n4.framework.auth.AuthAppDORef". Keep both halves
   * of a pair in step when either one is edited.
   */
  static private final String STRING_CLS_AUTH_AUTHAPPDOREF = "com.n4.framework.auth.AuthAppDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSABLEBUSINESSFUNCTION = "com.n4.framework.businessfunctions.LicensableBusinessFunction";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSABLEBUSINESSFUNCTIONDOREF = "com.n4.framework.businessfunctions.LicensableBusinessFunctionDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSEDBUSINESSFUNCTION = "com.n4.framework.businessfunctions.LicensedBusinessFunction";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSEDBUSINESSFUNCTIONDOREF = "com.n4.framework.businessfunctions.LicensedBusinessFunctionDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_DEVICELICENSE = "com.n4.framework.businessfunctions.licenses.DeviceLicense";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_DEVICELICENSEDOREF = "com.n4.framework.businessfunctions.licenses.DeviceLicenseDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_ENTERPRISELICENSE = "com.n4.framework.businessfunctions.licenses.EnterpriseLicense";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_ENTERPRISELICENSEDOREF = "com.n4.framework.businessfunctions.licenses.EnterpriseLicenseDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_LICENSE = "com.n4.framework.businessfunctions.licenses.License";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_LICENSEDOREF = "com.n4.framework.businessfunctions.licenses.LicenseDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_ORGANIZATIONLICENSE = "com.n4.framework.businessfunctions.licenses.OrganizationLicense";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_ORGANIZATIONLICENSEDOREF = "com.n4.framework.businessfunctions.licenses.OrganizationLicenseDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_SALESCHANNELLICENSE = "com.n4.framework.businessfunctions.licenses.SalesChannelLicense";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_SALESCHANNELLICENSEDOREF = "com.n4.framework.businessfunctions.licenses.SalesChannelLicenseDORef";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_STAFFMEMBERLICENSE = "com.n4.framework.businessfunctions.licenses.StaffMemberLicense";

  static private final String STRING_CLS_BUSINESSFUNCTIONS_LICENSES_STAFFMEMBERLICENSEDOREF = "com.n4.framework.businessfunctions.licenses.StaffMemberLicenseDORef";

  static private final String STRING_CLS_CORESERVICES_AUTH_SIGNUPDEPARTMENT = "com.n4.framework.coreservices.auth.SignUpDepartment";

  static private final String STRING_CLS_CORESERVICES_AUTH_SIGNUPDEPARTMENTDOREF = "com.n4.framework.coreservices.auth.SignUpDepartmentDORef";

  static private final String STRING_CLS_CORESERVICES_AUTH_SIGNUPSTAFF = "com.n4.framework.coreservices.auth.SignUpStaff";

  static private final String STRING_CLS_CORESERVICES_AUTH_SIGNUPSTAFFDOREF = "com.n4.framework.coreservices.auth.SignUpStaffDORef";

  static private final String STRING_CLS_CORESERVICES_EVENTS_USEREVENT = "com.n4.framework.coreservices.events.UserEvent";

  static private final String STRING_CLS_CORESERVICES_EVENTS_USEREVENTDOREF = "com.n4.framework.coreservices.events.UserEventDORef";

  static private final String STRING_CLS_CORESERVICES_GRAPH_DEPLOYMENT_APPLICATION = "com.n4.framework.coreservices.graph.deployment.Application";

  static private final String STRING_CLS_CORESERVICES_GRAPH_DEPLOYMENT_APPLICATIONDOREF = "com.n4.framework.coreservices.graph.deployment.ApplicationDORef";

  static private final String STRING_CLS_CORESERVICES_GRAPH_DEPLOYMENT_APPLICATIONVARIANCE = "com.n4.framework.coreservices.graph.deployment.ApplicationVariance";

  static private final String STRING_CLS_CORESERVICES_GRAPH_DEPLOYMENT_APPLICATIONVARIANCEDOREF = "com.n4.framework.coreservices.graph.deployment.ApplicationVarianceDORef";

  static private final String STRING_CLS_CORESERVICES_GRAPH_ORGANIZATION = "com.n4.framework.coreservices.graph.Organization";

  static private final String STRING_CLS_CORESERVICES_GRAPH_ORGANIZATIONDOREF = "com.n4.framework.coreservices.graph.OrganizationDORef";

  static private final String STRING_CLS_CORESERVICES_GRAPH_ORGANIZATIONIDENTITY = "com.n4.framework.coreservices.graph.OrganizationIdentity";

  static private final String STRING_CLS_CORESERVICES_GRAPH_ORGANIZATIONIDENTITYDOREF = "com.n4.framework.coreservices.graph.OrganizationIdentityDORef";

  static private final String STRING_CLS_CORESERVICES_GRAPH_USER = "com.n4.framework.coreservices.graph.User";

  static private final String STRING_CLS_CORESERVICES_GRAPH_USERDOREF = "com.n4.framework.coreservices.graph.UserDORef";

  static private final String STRING_CLS_CORESERVICES_INBOX_MESSAGE = "com.n4.framework.coreservices.inbox.Message";

  static private final String STRING_CLS_CORESERVICES_INBOX_MESSAGEDOREF = "com.n4.framework.coreservices.inbox.MessageDORef";

  static private final String STRING_CLS_CORESERVICES_INBOX_SENTITEM = "com.n4.framework.coreservices.inbox.SentItem";

  static private final String STRING_CLS_CORESERVICES_INBOX_SENTITEMDOREF = "com.n4.framework.coreservices.inbox.SentItemDORef";

  static private final String STRING_CLS_CORESERVICES_NODEPEER_PROCESSOR = "com.n4.framework.coreservices.nodepeer.Processor";

  static private final String STRING_CLS_CORESERVICES_NODEPEER_PROCESSORDOREF = "com.n4.framework.coreservices.nodepeer.ProcessorDORef";

  static private final String STRING_CLS_CORESERVICES_NOTIFICATIONS_NOTIFICATION = "com.n4.framework.coreservices.notifications.Notification";

  static private final String STRING_CLS_CORESERVICES_NOTIFICATIONS_NOTIFICATIONDOREF = "com.n4.framework.coreservices.notifications.NotificationDORef";

  static private final String STRING_CLS_CORESERVICES_NOTIFICATIONS_NOTIFICATIONUSERPOINT = "com.n4.framework.coreservices.notifications.NotificationUserPoint";

  static private final String STRING_CLS_CORESERVICES_NOTIFICATIONS_NOTIFICATIONUSERPOINTDOREF = "com.n4.framework.coreservices.notifications.NotificationUserPointDORef";

  static private final String STRING_CLS_CORESERVICES_REGISTRY_REGISTRYENTRY = "com.n4.framework.coreservices.registry.RegistryEntry";

  static private final String STRING_CLS_CORESERVICES_REGISTRY_REGISTRYENTRYDOREF = "com.n4.framework.coreservices.registry.RegistryEntryDORef";

  static private final String STRING_CLS_CORESERVICES_USERENRICHMENTS_USERENRICHMENTS = "com.n4.framework.coreservices.userenrichments.UserEnrichments";

  static private final String STRING_CLS_CORESERVICES_USERENRICHMENTS_USERENRICHMENTSDOREF = "com.n4.framework.coreservices.userenrichments.UserEnrichmentsDORef";

  static private final String STRING_CLS_CORESERVICES_USERFILES_USERFILE = "com.n4.framework.coreservices.userfiles.UserFile";

  static private final String STRING_CLS_CORESERVICES_USERFILES_USERFILEDOREF = "com.n4.framework.coreservices.userfiles.UserFileDORef";

  static private final String STRING_CLS_CORESERVICES_USERFILES_USERPARTICIPATIONINFO = "com.n4.framework.coreservices.userfiles.UserParticipationInfo";

  static private final String STRING_CLS_CORESERVICES_USERFILES_USERPARTICIPATIONINFODOREF = "com.n4.framework.coreservices.userfiles.UserParticipationInfoDORef";

  static private final String STRING_CLS_CORESERVICES_USERSETTINGS_USEROBJECTDEFAULTS = "com.n4.framework.coreservices.usersettings.UserObjectDefaults";

  static private final String STRING_CLS_CORESERVICES_USERSETTINGS_USEROBJECTDEFAULTSDOREF = "com.n4.framework.coreservices.usersettings.UserObjectDefaultsDORef";

  static private final String STRING_CLS_CORESERVICES_USERSETTINGS_USEROBJECTSETTINGS = "com.n4.framework.coreservices.usersettings.UserObjectSettings";

  static private final String STRING_CLS_CORESERVICES_USERSETTINGS_USEROBJECTSETTINGSDOREF = "com.n4.framework.coreservices.usersettings.UserObjectSettingsDORef";

  static private final String STRING_CLS_CUSTOM_KLIER_KLIERCOLORCARD = "com.n4.framework.custom.klier.KlierColorCard";

  static private final String STRING_CLS_CUSTOM_KLIER_KLIERCOLORCARDDOREF = "com.n4.framework.custom.klier.KlierColorCardDORef";

  static private final String STRING_CLS_CUSTOM_KLIER_KLIERWAVECARD = "com.n4.framework.custom.klier.KlierWaveCard";

  static private final String STRING_CLS_CUSTOM_KLIER_KLIERWAVECARDDOREF = "com.n4.framework.custom.klier.KlierWaveCardDORef";

  static private final String STRING_CLS_DATAINTERCHANGEFORMAT_JOBS_REGISTERINTERFACE = "com.n4.framework.datainterchangeformat.jobs.RegisterInterface";

  static private final String STRING_CLS_DATAINTERCHANGEFORMAT_JOBS_REGISTERINTERFACEDOREF = "com.n4.framework.datainterchangeformat.jobs.RegisterInterfaceDORef";

  static private final String STRING_CLS_DEVICES_BARCODESCANNER = "com.n4.framework.devices.BarcodeScanner";

  static private final String STRING_CLS_DEVICES_BARCODESCANNERDOREF = "com.n4.framework.devices.BarcodeScannerDORef";

  static private final String STRING_CLS_DEVICES_DEVICE = "com.n4.framework.devices.Device";

  static private final String STRING_CLS_DEVICES_DEVICEDOREF = "com.n4.framework.devices.DeviceDORef";

  static private final String STRING_CLS_DEVICES_EMAILDRIVE = "com.n4.framework.devices.EmailDrive";

  static private final String STRING_CLS_DEVICES_EMAILDRIVEDOREF = "com.n4.framework.devices.EmailDriveDORef";

  static private final String STRING_CLS_DEVICES_FAX = "com.n4.framework.devices.Fax";

  static private final String STRING_CLS_DEVICES_FAXDOREF = "com.n4.framework.devices.FaxDORef";

  static private final String STRING_CLS_DEVICES_PRINTER = "com.n4.framework.devices.Printer";

  static private final String STRING_CLS_DEVICES_PRINTERDOREF = "com.n4.framework.devices.PrinterDORef";

  static private final String STRING_CLS_DEVICES_SCALE = "com.n4.framework.devices.Scale";

  static private final String STRING_CLS_DEVICES_SCALEDOREF = "com.n4.framework.devices.ScaleDORef";

  static private final String STRING_CLS_DEVICES_SCANNER = "com.n4.framework.devices.Scanner";

  static private final String STRING_CLS_DEVICES_SCANNERDOREF = "com.n4.framework.devices.ScannerDORef";

  /**
   * This abstract name has no DORef partner. The same holds for AbstractCategory, AbstractFeature,
   * the two abstract feature templates and Representation.
   */
  static private final String STRING_CLS_GRAPH_ABSTRACTPROFESSIONALREPRESENTATION = "com.n4.framework.graph.AbstractProfessionalRepresentation";

  static private final String STRING_CLS_GRAPH_APPLICATIONS_APPLICATIONSUBSCRIPTION = "com.n4.framework.graph.applications.ApplicationSubscription";

  static private final String STRING_CLS_GRAPH_APPLICATIONS_APPLICATIONSUBSCRIPTIONDOREF = "com.n4.framework.graph.applications.ApplicationSubscriptionDORef";

  static private final String STRING_CLS_GRAPH_APPLICATIONS_ENFOREAPPLICATION = "com.n4.framework.graph.applications.EnforeApplication";

  static private final String STRING_CLS_GRAPH_APPLICATIONS_ENFOREAPPLICATIONDOREF = "com.n4.framework.graph.applications.EnforeApplicationDORef";

  /**
   * This is the abstract category name, with no DORef entry after it. Only GlobalCategory carries
   * a pair in this package.
   */
  static private final String STRING_CLS_GRAPH_CATEGORIES_ABSTRACTCATEGORY = "com.n4.framework.graph.categories.AbstractCategory";

  static private final String STRING_CLS_GRAPH_CATEGORIES_GLOBALCATEGORY = "com.n4.framework.graph.categories.GlobalCategory";

  static private final String STRING_CLS_GRAPH_CATEGORIES_GLOBALCATEGORYDOREF = "com.n4.framework.graph.categories.GlobalCategoryDORef";

  /**
   * These three abstract names sit together with no DORef between them.
   */
  static private final String STRING_CLS_GRAPH_FEATURES_ABSTRACTFEATURE = "com.n4.framework.graph.features.AbstractFeature";

  static private final String STRING_CLS_GRAPH_FEATURES_ABSTRACTFEATUREDEFINITIONTEMPLATE = "com.n4.framework.graph.features.AbstractFeatureDefinitionTemplate";

  static private final String STRING_CLS_GRAPH_FEATURES_ABSTRACTFEATUREVALUETEMPLATE = "com.n4.framework.graph.features.AbstractFeatureValueTemplate";

  /**
   * Unlike the other abstract names in this package, AbstractScale does have a DORef partner
   * directly after it.
   */
  static private final String STRING_CLS_GRAPH_FEATURES_ABSTRACTSCALE = "com.n4.framework.graph.features.AbstractScale";

  static private final String STRING_CLS_GRAPH_FEATURES_ABSTRACTSCALEDOREF = "com.n4.framework.graph.features.AbstractScaleDORef";

  static private final String STRING_CLS_GRAPH_FEATURES_GENERICSCALE = "com.n4.framework.graph.features.GenericScale";

  static private final String STRING_CLS_GRAPH_FEATURES_GENERICSCALEDOREF = "com.n4.framework.graph.features.GenericScaleDORef";

  /**
   * The DORef partner of this class name does not follow directly. GLOBALFEATUREDEFINITIONTEMPLATE
   * sorts between them because "DE" comes before "DO".
   */
  static private final String STRING_CLS_GRAPH_FEATURES_GLOBALFEATURE = "com.n4.framework.graph.features.GlobalFeature";

  /**
   * This pair sits between GLOBALFEATURE and GLOBALFEATUREDOREF, placed there purely by
   * constant-name order.
   */
  static private final String STRING_CLS_GRAPH_FEATURES_GLOBALFEATUREDEFINITIONTEMPLATE = "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate";

  static private final String STRING_CLS_GRAPH_FEATURES_GLOBALFEATUREDEFINITIONTEMPLATEDOREF = "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplateDORef";

  /**
   * This is the DORef partner of GLOBALFEATURE, several lines above, and it sorts before
   * GLOBALFEATUREVALUETEMPLATE because 'D' precedes 'V'.
   */
  static private final String STRING_CLS_GRAPH_FEATURES_GLOBALFEATUREDOREF = "com.n4.framework.graph.features.GlobalFeatureDORef";

  static private final String STRING_CLS_GRAPH_FEATURES_GLOBALFEATUREVALUETEMPLATE = "com.n4.framework.graph.features.GlobalFeatureValueTemplate";

  static private final String STRING_CLS_GRAPH_FEATURES_GLOBALFEATUREVALUETEMPLATEDOREF = "com.n4.framework.graph.features.GlobalFeatureValueTemplateDORef";

  static private final String STRING_CLS_GRAPH_FEATURES_UNITSCALE = "com.n4.framework.graph.features.UnitScale";

  static private final String STRING_CLS_GRAPH_FEATURES_UNITSCALEDOREF = "com.n4.framework.graph.features.UnitScaleDORef";

  static private final String STRING_CLS_GRAPH_FEATURES_VALUESCALE = "com.n4.framework.graph.features.ValueScale";

  static private final String STRING_CLS_GRAPH_FEATURES_VALUESCALEDOREF = "com.n4.framework.graph.features.ValueScaleDORef";

  static private final String STRING_CLS_GRAPH_INTEREST_DEFAULTRATE = "com.n4.framework.graph.interest.DefaultRate";

  static private final String STRING_CLS_GRAPH_INTEREST_DEFAULTRATEDOREF = "com.n4.framework.graph.interest.DefaultRateDORef";

  static private final String STRING_CLS_GRAPH_PERSONALREPRESENTATION = "com.n4.framework.graph.PersonalRepresentation";

  static private final String STRING_CLS_GRAPH_PERSONALREPRESENTATIONDOREF = "com.n4.framework.graph.PersonalRepresentationDORef";

  static private final String STRING_CLS_GRAPH_PROFESSIONALREPRESENTATION = "com.n4.framework.graph.ProfessionalRepresentation";

  static private final String STRING_CLS_GRAPH_PROFESSIONALREPRESENTATIONDOREF = "com.n4.framework.graph.ProfessionalRepresentationDORef";

  /**
   * "OTHERORG" sorts after "DOREF", so this pair follows the complete ProfessionalRepresentation
   * pair instead of splitting it.
   */
  static private final String STRING_CLS_GRAPH_PROFESSIONALREPRESENTATIONOTHERORG = "com.n4.framework.graph.ProfessionalRepresentationOtherOrg";

  static private final String STRING_CLS_GRAPH_PROFESSIONALREPRESENTATIONOTHERORGDOREF = "com.n4.framework.graph.ProfessionalRepresentationOtherOrgDORef";

  /**
   * This value has no DORef partner.
   */
  static private final String STRING_CLS_GRAPH_REPRESENTATION = "com.n4.framework.graph.Representation";

  static private final String STRING_CLS_GRAPH_TAXES_SALESTAXDATA = "com.n4.framework.graph.taxes.SalesTaxData";

  static private final String STRING_CLS_GRAPH_TAXES_SALESTAXDATADOREF = "com.n4.framework.graph.taxes.SalesTaxDataDORef";

  static private final String STRING_CLS_GRAPH_TAXES_TAX = "com.n4.framework.graph.taxes.Tax";

  static private final String STRING_CLS_GRAPH_TAXES_TAXDOREF = "com.n4.framework.graph.taxes.TaxDORef";

  static private final String STRING_CLS_GRAPH_TAXRULES_TAXRULE = "com.n4.framework.graph.taxrules.TaxRule";

  static private final String STRING_CLS_GRAPH_TAXRULES_TAXRULEDOREF = "com.n4.framework.graph.taxrules.TaxRuleDORef";

  /**
   * The constant name mirrors every package segment after "com.n4.framework", which makes this the
   * longest name in the class. The DORef rule still applies unchanged.
   */
  static private final String STRING_CLS_MARKETPLACE_CATALOG_INTERNAL_BROWSE_FEATURES_PRODUCTFEATUREINFO = "com.n4.framework.marketplace.catalog.internal.browse.features.ProductFeatureInfo";

  static private final String STRING_CLS_MARKETPLACE_CATALOG_INTERNAL_BROWSE_FEATURES_PRODUCTFEATUREINFODOREF = "com.n4.framework.marketplace.catalog.internal.browse.features.ProductFeatureInfoDORef";

}
