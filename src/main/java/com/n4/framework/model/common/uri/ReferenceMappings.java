package com.n4.framework.model.common.uri;

import com.n4.framework.model.common.SpaceType;
import java.util.HashMap;
import java.util.Map;
import java.util.Collections;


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

  /**
   * Constants are sorted by constant name in plain character order, not by value. That is why this
   * entry comes before the mailproxy subpackage below: 'O' sorts ahead of '_'. Sorting by value
   * would reverse the two, so new entries should follow the constant-name order.
   */
  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_MAILPROXYORGANIZATIONSETTINGSDOREF = "com.n4.framework.metacompany.organizationfiles.MailProxyOrganizationSettingsDORef";

  /**
   * The subpackage becomes its own underscore-separated segment, so MAILPROXY appears twice: once
   * for the package and once inside the class name.
   */
  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_MAILPROXY_MAILPROXYSETTINGS = "com.n4.framework.metacompany.organizationfiles.mailproxy.MailProxySettings";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_MAILPROXY_MAILPROXYSETTINGSDOREF = "com.n4.framework.metacompany.organizationfiles.mailproxy.MailProxySettingsDORef";

  /**
   * Most classes are paired with a matching DORef class in the same package, listed straight after
   * it. Adding a class usually means adding both constants.
   */
  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_ORGANIZATIONFILE = "com.n4.framework.metacompany.organizationfiles.OrganizationFile";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_ORGANIZATIONFILEDOREF = "com.n4.framework.metacompany.organizationfiles.OrganizationFileDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_ORGANIZATIONFILEENTITY = "com.n4.framework.metacompany.organizationfiles.OrganizationFileEntity";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_ORGANIZATIONFILEENTITYDOREF = "com.n4.framework.metacompany.organizationfiles.OrganizationFileEntityDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_USERACCESSLEVEL = "com.n4.framework.metacompany.organizationfiles.UserAccessLevel";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONFILES_USERACCESSLEVELDOREF = "com.n4.framework.metacompany.organizationfiles.UserAccessLevelDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_BUSINESSFEATURES = "com.n4.framework.metacompany.organizationprofiles.BusinessFeatures";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_BUSINESSFEATURESDOREF = "com.n4.framework.metacompany.organizationprofiles.BusinessFeaturesDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_DEPARTMENTPROFILE = "com.n4.framework.metacompany.organizationprofiles.DepartmentProfile";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_DEPARTMENTPROFILEDOREF = "com.n4.framework.metacompany.organizationprofiles.DepartmentProfileDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_LOCATIONPROFILE = "com.n4.framework.metacompany.organizationprofiles.LocationProfile";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_LOCATIONPROFILEDOREF = "com.n4.framework.metacompany.organizationprofiles.LocationProfileDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_ORGANIZATIONMILESTONE = "com.n4.framework.metacompany.organizationprofiles.OrganizationMilestone";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_ORGANIZATIONMILESTONEDOREF = "com.n4.framework.metacompany.organizationprofiles.OrganizationMilestoneDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_ORGANIZATIONPROFILE = "com.n4.framework.metacompany.organizationprofiles.OrganizationProfile";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_ORGANIZATIONPROFILEDOREF = "com.n4.framework.metacompany.organizationprofiles.OrganizationProfileDORef";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_TEAMPROFILE = "com.n4.framework.metacompany.organizationprofiles.TeamProfile";

  private final static String STRING_CLS_METACOMPANY_ORGANIZATIONPROFILES_TEAMPROFILEDOREF = "com.n4.framework.metacompany.organizationprofiles.TeamProfileDORef";

  private final static String STRING_CLS_METACOMPANY_PASSBOOK_PASS = "com.n4.framework.metacompany.passbook.Pass";

  private final static String STRING_CLS_METACOMPANY_PASSBOOK_PASSDOREF = "com.n4.framework.metacompany.passbook.PassDORef";

  private final static String STRING_CLS_METACOMPANY_PRICERULES_PRICERULE = "com.n4.framework.metacompany.pricerules.PriceRule";

  private final static String STRING_CLS_METACOMPANY_PRICERULES_PRICERULEDOREF = "com.n4.framework.metacompany.pricerules.PriceRuleDORef";

  private final static String STRING_CLS_METACOMPANY_PRICERULES_PRICERULEEXPRESSION = "com.n4.framework.metacompany.pricerules.PriceRuleExpression";

  private final static String STRING_CLS_METACOMPANY_PRICERULES_PRICERULEEXPRESSIONDOREF = "com.n4.framework.metacompany.pricerules.PriceRuleExpressionDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_COUPON = "com.n4.framework.metacompany.promotion.Coupon";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_COUPONDOREF = "com.n4.framework.metacompany.promotion.CouponDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_COUPONPROMOTION = "com.n4.framework.metacompany.promotion.CouponPromotion";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_COUPONPROMOTIONDOREF = "com.n4.framework.metacompany.promotion.CouponPromotionDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_LOYALTYPROGRAMPROMOTION = "com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_LOYALTYPROGRAMPROMOTIONDOREF = "com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_OFFER = "com.n4.framework.metacompany.promotion.Offer";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_OFFERDOREF = "com.n4.framework.metacompany.promotion.OfferDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PREISSUEDBENEFIT = "com.n4.framework.metacompany.promotion.PreIssuedBenefit";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PREISSUEDBENEFITDOREF = "com.n4.framework.metacompany.promotion.PreIssuedBenefitDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PREISSUEDCOUPON = "com.n4.framework.metacompany.promotion.PreIssuedCoupon";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PREISSUEDCOUPONDOREF = "com.n4.framework.metacompany.promotion.PreIssuedCouponDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PREISSUEDREWARD = "com.n4.framework.metacompany.promotion.PreIssuedReward";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PREISSUEDREWARDDOREF = "com.n4.framework.metacompany.promotion.PreIssuedRewardDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PROMOTION = "com.n4.framework.metacompany.promotion.Promotion";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PROMOTIONDOREF = "com.n4.framework.metacompany.promotion.PromotionDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PROMOTIONREWARD = "com.n4.framework.metacompany.promotion.PromotionReward";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_PROMOTIONREWARDDOREF = "com.n4.framework.metacompany.promotion.PromotionRewardDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARD = "com.n4.framework.metacompany.promotion.Reward";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARDDOREF = "com.n4.framework.metacompany.promotion.RewardDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARDINVITATIONRULE = "com.n4.framework.metacompany.promotion.RewardInvitationRule";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARDINVITATIONRULEDOREF = "com.n4.framework.metacompany.promotion.RewardInvitationRuleDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARDINVITATIONRULEEXPRESSION = "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARDINVITATIONRULEEXPRESSIONDOREF = "com.n4.framework.metacompany.promotion.RewardInvitationRuleExpressionDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARDPROMOTION = "com.n4.framework.metacompany.promotion.RewardPromotion";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_REWARDPROMOTIONDOREF = "com.n4.framework.metacompany.promotion.RewardPromotionDORef";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_USEDOFFER = "com.n4.framework.metacompany.promotion.UsedOffer";

  private final static String STRING_CLS_METACOMPANY_PROMOTION_USEDOFFERDOREF = "com.n4.framework.metacompany.promotion.UsedOfferDORef";

  private final static String STRING_CLS_METACOMPANY_QUOTES_QUOTE = "com.n4.framework.metacompany.quotes.Quote";

  private final static String STRING_CLS_METACOMPANY_QUOTES_QUOTEDOREF = "com.n4.framework.metacompany.quotes.QuoteDORef";

  private final static String STRING_CLS_METACOMPANY_RECURRENCES_OCCURRENCEINFO = "com.n4.framework.metacompany.recurrences.OccurrenceInfo";

  private final static String STRING_CLS_METACOMPANY_RECURRENCES_OCCURRENCEINFODOREF = "com.n4.framework.metacompany.recurrences.OccurrenceInfoDORef";

  private final static String STRING_CLS_METACOMPANY_RECURRENCES_OCCURRENCETEMPLATEVERSION = "com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion";

  private final static String STRING_CLS_METACOMPANY_RECURRENCES_OCCURRENCETEMPLATEVERSIONDOREF = "com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersionDORef";

  private final static String STRING_CLS_METACOMPANY_RECURRENCES_RECURRINGOBJECT = "com.n4.framework.metacompany.recurrences.RecurringObject";

  private final static String STRING_CLS_METACOMPANY_RECURRENCES_RECURRINGOBJECTDOREF = "com.n4.framework.metacompany.recurrences.RecurringObjectDORef";

  /**
   * This class has no DORef entry, unlike the other region classes. The pairing rule is not
   * universal, so look for each partner by name rather than assuming it exists.
   */
  private final static String STRING_CLS_METACOMPANY_REGIONS_ABSTRACTREGION = "com.n4.framework.metacompany.regions.AbstractRegion";

  private final static String STRING_CLS_METACOMPANY_REGIONS_COUNTRYREGION = "com.n4.framework.metacompany.regions.CountryRegion";

  private final static String STRING_CLS_METACOMPANY_REGIONS_COUNTRYREGIONDOREF = "com.n4.framework.metacompany.regions.CountryRegionDORef";

  private final static String STRING_CLS_METACOMPANY_REGIONS_RADIUSREGION = "com.n4.framework.metacompany.regions.RadiusRegion";

  private final static String STRING_CLS_METACOMPANY_REGIONS_RADIUSREGIONDOREF = "com.n4.framework.metacompany.regions.RadiusRegionDORef";

  private final static String STRING_CLS_METACOMPANY_REGIONS_UNIONREGION = "com.n4.framework.metacompany.regions.UnionRegion";

  private final static String STRING_CLS_METACOMPANY_REGIONS_UNIONREGIONDOREF = "com.n4.framework.metacompany.regions.UnionRegionDORef";

  private final static String STRING_CLS_METACOMPANY_REGIONS_ZIPCODEREGION = "com.n4.framework.metacompany.regions.ZipCodeRegion";

  private final static String STRING_CLS_METACOMPANY_REGIONS_ZIPCODEREGIONDOREF = "com.n4.framework.metacompany.regions.ZipCodeRegionDORef";

  /**
   * SALESREPORT sorts ahead of the SALES_QUERY subpackage entries because 'R' comes before '_'.
   * The plain class and its DORef therefore stay next to each other, above the deeper package.
   */
  private final static String STRING_CLS_METACOMPANY_REPORTS_SALESREPORT = "com.n4.framework.metacompany.reports.SalesReport";

  private final static String STRING_CLS_METACOMPANY_REPORTS_SALESREPORTDOREF = "com.n4.framework.metacompany.reports.SalesReportDORef";

  /**
   * A class in a deeper package still keeps every package segment in its constant name, which
   * makes these names the longest in the list.
   */
  private final static String STRING_CLS_METACOMPANY_REPORTS_SALES_QUERY_BOOKINGPERIODSALESCATEGORYSALESREPORTPREVIEW = "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreview";

  private final static String STRING_CLS_METACOMPANY_REPORTS_SALES_QUERY_BOOKINGPERIODSALESCATEGORYSALESREPORTPREVIEWDOREF = "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreviewDORef";

  private final static String STRING_CLS_METACOMPANY_REPORTS_SALES_QUERY_BOOKINGPERIODSALESITEMSALESREPORTPREVIEW = "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview";

  private final static String STRING_CLS_METACOMPANY_REPORTS_SALES_QUERY_BOOKINGPERIODSALESITEMSALESREPORTPREVIEWDOREF = "com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewDORef";

  private final static String STRING_CLS_METACOMPANY_REPORTS_SALES_QUERY_SALESREPORTPREVIEW = "com.n4.framework.metacompany.reports.sales.query.SalesReportPreview";

  private final static String STRING_CLS_METACOMPANY_REPORTS_SALES_QUERY_SALESREPORTPREVIEWDOREF = "com.n4.framework.metacompany.reports.sales.query.SalesReportPreviewDORef";

  /**
   * Here both abstract classes do have DORef partners, unlike AbstractRegion and
   * AbstractConversionRule. Whether an abstract class has a DORef cannot be told from the
   * "Abstract" prefix.
   */
  private final static String STRING_CLS_METACOMPANY_RESOURCES_ABSTRACTRESOURCEREF = "com.n4.framework.metacompany.resources.AbstractResourceRef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_ABSTRACTRESOURCEREFDOREF = "com.n4.framework.metacompany.resources.AbstractResourceRefDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_ABSTRACTTIMEBASEDRESOURCE = "com.n4.framework.metacompany.resources.AbstractTimeBasedResource";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_ABSTRACTTIMEBASEDRESOURCEDOREF = "com.n4.framework.metacompany.resources.AbstractTimeBasedResourceDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_ASSEMBLYAREA = "com.n4.framework.metacompany.resources.AssemblyArea";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_ASSEMBLYAREADOREF = "com.n4.framework.metacompany.resources.AssemblyAreaDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_ASSEMBLYLOCATION = "com.n4.framework.metacompany.resources.AssemblyLocation";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_ASSEMBLYLOCATIONDOREF = "com.n4.framework.metacompany.resources.AssemblyLocationDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_CATEGORYRESOURCEREF = "com.n4.framework.metacompany.resources.CategoryResourceRef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_CATEGORYRESOURCEREFDOREF = "com.n4.framework.metacompany.resources.CategoryResourceRefDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_COMPONENT = "com.n4.framework.metacompany.resources.Component";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_COMPONENTDOREF = "com.n4.framework.metacompany.resources.ComponentDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_COMPOSITERESOURCE = "com.n4.framework.metacompany.resources.CompositeResource";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_COMPOSITERESOURCEDOREF = "com.n4.framework.metacompany.resources.CompositeResourceDORef";

  /**
   * No DORef partner is listed for this conversion rule, while both concrete conversion rules
   * below have one.
   */
  private final static String STRING_CLS_METACOMPANY_RESOURCES_CONVERSIONS_ABSTRACTCONVERSIONRULE = "com.n4.framework.metacompany.resources.conversions.AbstractConversionRule";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_CONVERSIONS_MULTITARGETCONVERSIONRULE = "com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_CONVERSIONS_MULTITARGETCONVERSIONRULEDOREF = "com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRuleDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_CONVERSIONS_SINGLETARGETCONVERSIONRULE = "com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_CONVERSIONS_SINGLETARGETCONVERSIONRULEDOREF = "com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRuleDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_EXTRACHARGECONFIGURATION = "com.n4.framework.metacompany.resources.ExtraChargeConfiguration";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_EXTRACHARGECONFIGURATIONDOREF = "com.n4.framework.metacompany.resources.ExtraChargeConfigurationDORef";

  /**
   * FEATUREREQUIRINGVALUE entries sort ahead of the FEATURES_ subpackage because 'R' comes before
   * 'S'. The single-class entries in the resources package and the features subpackage are
   * therefore interleaved only at this point.
   */
  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATUREREQUIRINGVALUE = "com.n4.framework.metacompany.resources.FeatureRequiringValue";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATUREREQUIRINGVALUEDOREF = "com.n4.framework.metacompany.resources.FeatureRequiringValueDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATUREREQUIRINGVALUEWITHCONSTRAINTS = "com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATUREREQUIRINGVALUEWITHCONSTRAINTSDOREF = "com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraintsDORef";

  /**
   * The Feature/FeatureDORef pair is split by sorting. FEATURECOMPANION and
   * FEATUREDEFINITIONTEMPLATE fall between them, because "FEATUREC" and "FEATUREDE" sort before
   * "FEATUREDO". Any search for a class's DORef partner has to look by name, not by position.
   */
  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATURE = "com.n4.framework.metacompany.resources.features.Feature";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATURECOMPANION = "com.n4.framework.metacompany.resources.features.FeatureCompanion";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATURECOMPANIONDOREF = "com.n4.framework.metacompany.resources.features.FeatureCompanionDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATUREDEFINITIONTEMPLATE = "com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATUREDEFINITIONTEMPLATEDOREF = "com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplateDORef";

  /**
   * This partner belongs to the Feature constant further up, not to the FeatureDefinitionTemplate
   * entries directly above it.
   */
  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATUREDOREF = "com.n4.framework.metacompany.resources.features.FeatureDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATUREVALUETEMPLATE = "com.n4.framework.metacompany.resources.features.FeatureValueTemplate";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_FEATUREVALUETEMPLATEDOREF = "com.n4.framework.metacompany.resources.features.FeatureValueTemplateDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_VARIANTDEFININGFEATUREDEFINITION = "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_FEATURES_VARIANTDEFININGFEATUREDEFINITIONDOREF = "com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinitionDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_HUMANRESOURCE = "com.n4.framework.metacompany.resources.HumanResource";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_HUMANRESOURCEDOREF = "com.n4.framework.metacompany.resources.HumanResourceDORef";

  /**
   * LOGENTRYINFO sorts ahead of the LOG_ subpackage entries because 'E' comes before '_'. The log
   * subpackage classes therefore follow it rather than coming first.
   */
  private final static String STRING_CLS_METACOMPANY_RESOURCES_LOGENTRYINFO = "com.n4.framework.metacompany.resources.LogEntryInfo";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_LOGENTRYINFODOREF = "com.n4.framework.metacompany.resources.LogEntryInfoDORef";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_LOG_GOODSLOGENTRY = "com.n4.framework.metacompany.resources.log.GoodsLogEntry";

  private final static String STRING_CLS_METACOMPANY_RESOURCES_LOG_GOODSLOGENTRYDOREF = "com.n4.framework.metacompany.resources.log.GoodsLogEntryDORef";
    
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
  
  /**
   * Register a given class under a short name, without IDO selectors. Only classes from the test packages are registered.
   * 
   * @param cls the class to register
   * @param referenceClassName the reference class name
   * @param type the space type
   * @param shortName the short name
   * @param idoShortNames2ClassNames IDO class names stored for the short name, ignored if null or empty
   */
  public static void _registerAdditionalClass(Class<?> cls, String referenceClassName, SpaceType type, String shortName, String[] idoShortNames2ClassNames) {
    // Without selectors, getSelectors returns null for every IDO short name.
    _registerAdditionalClass(cls, referenceClassName, type, shortName, idoShortNames2ClassNames, null);
  }
  
  /**
   * Register a given class under a short name. Only classes from the test packages are registered.
   * 
   * @param cls the class to register
   * @param referenceClassName the reference class name
   * @param type the space type
   * @param shortName the short name
   * @param idoShortNames2ClassNames IDO class names stored for the short name, ignored if null or empty
   * @param pdo2IdoSelectors alternating IDO short names and selector name arrays
   */
  public static void _registerAdditionalClass(Class<?> cls, String referenceClassName, SpaceType type, String shortName, 
    String[] idoShortNames2ClassNames, Object[] pdo2IdoSelectors) {
    // only classes from the test packages are registered
    if (cls.getName().startsWith("com.n4.framework.tests")) { 
      // A second registration with the same canonical name replaces the earlier entry.
      m_classNameToShortNameAndSpaceType.put(cls.getCanonicalName(), new ClassShortNameAndSpaceType(shortName, type));
      // The class is passed directly, so getCls never needs Class.forName for these entries.
      m_shortName2ClassNameAndClass.put(shortName, new ClassNameAndClass(cls.getCanonicalName(), referenceClassName, shortName, cls, pdo2IdoSelectors));
      
      // Null or empty arrays leave any earlier entry for this short name in place.
      if ((idoShortNames2ClassNames != null) && (idoShortNames2ClassNames.length > 0)) {
        m_pdoShortNameToIDOClassNames.put(shortName, idoShortNames2ClassNames);
      }
    }
  }
  
  /**
   * Register an additional class name and reference class name for an IDO short name. Only classes from the test
   * packages are registered.
   * 
   * @param cls the class to register
   * @param idoShortName the IDO short name
   * @param referenceClassName the reference class name
   */
  public static void _registerAdditionalShortName(Class<?> cls, String idoShortName, String referenceClassName) {
    if (cls.getName().startsWith("com.n4.framework.tests")) { 
      String[] idoShortNames = m_idoShortNamesToClassNames.get(idoShortName);
      String[] idoShortNamesNew;

      if (idoShortNames == null) {
        // The array always starts with the IDO short name, followed by pairs, so its length is
        // always odd.
        idoShortNamesNew = new String[] {idoShortName, cls.getCanonicalName(), referenceClassName};
      } else {
        int length = idoShortNames.length;
        // Room for one more pair, so a length of 3 becomes 5.
        idoShortNamesNew = new String[length + 2];
        
        // The old array is copied rather than changed, and the map entry is then replaced.
        System.arraycopy(idoShortNames, 0, idoShortNamesNew, 0, length);
        
        idoShortNamesNew[length] = cls.getCanonicalName();
        idoShortNamesNew[length + 1] = referenceClassName;
      }

      // store the extended array, with the new class name and reference class name appended as a pair
      m_idoShortNamesToClassNames.put(idoShortName, idoShortNamesNew);
    }
  }

  public static class ClassNameAndClass {
    public final String className;
    public final String referenceClassName;
    public final String shortName;

    // alternating entries: an IDO short name followed by its array of selector names
    // if the member is 'null', there are no IDO selector relations
    private Object[] m_idoShortNamesToPdo2IdoSelectors;
    
    // the class. resolved with Class.forName on demand. 
    private Class<?> m_cls;
    
    /**
     * Has no class and no selectors, so getCls resolves the class by name on first use.
     */
    public ClassNameAndClass(String className, String referenceClassName, String shortName) {
      this.className = className;
      this.referenceClassName = referenceClassName;
      this.shortName = shortName;
      m_idoShortNamesToPdo2IdoSelectors = null;
    }
    
    public ClassNameAndClass(String className, String referenceClassName, String shortName, Object[] idoShortNamesToPdo2IdoSelectors) {
      this.className = className;
      this.referenceClassName = referenceClassName;
      this.shortName = shortName;
      m_idoShortNamesToPdo2IdoSelectors = idoShortNamesToPdo2IdoSelectors;
    }
    
    /**
     * A resolved class is cached. A failed lookup leaves m_cls null, so every later call retries
     * and throws again.
     */
    public Class<?> getCls() {
      if (m_cls == null) {
        // resolve the class lazily under a lock so that concurrent callers don't race
        synchronized (this) {
          if (m_cls == null) {
            Class cls = null;
            try {
              cls = Class.forName(className);
            } catch (ClassNotFoundException e) {
              // reported below as an IllegalArgumentException
            }
            m_cls = cls;
            
            if (m_cls == null) {
              throw new IllegalArgumentException("Can't map class name '" + className + "' to a real class");
            }
          }
        }
      }
      
      return m_cls;
    }
    
    /**
     * Stores the class up front, so getCls returns it without a lookup.
     */
    public ClassNameAndClass(String className, String referenceClassName, String shortName, Class<?> cls, Object[] idoShortNamesToPdo2IdoSelectors) {
      this.className = className;
      this.referenceClassName = referenceClassName;
      this.shortName = shortName;
      m_cls = cls;
      m_idoShortNamesToPdo2IdoSelectors = idoShortNamesToPdo2IdoSelectors;
    }
  
    /**
     * return all selector names that are associated with the given IDO short name
     * 
     * @param selectorShortName the IDO short name
     * @return the selector names, or null if there are none
     */
    public String[] getSelectors(String selectorShortName) {
      Object[] idoShortNamesToPdo2IdoSelectors = m_idoShortNamesToPdo2IdoSelectors;
      
      if (idoShortNamesToPdo2IdoSelectors != null) {
        int length = idoShortNamesToPdo2IdoSelectors.length;
        
        // Keys sit at even indexes and their selector arrays at the following odd index. For
        // length 4 the keys at 0 and 2 are checked, and for length 5 the trailing key at 4 is
        // never checked.
        for(int i = 1; i < length; i+=2) {
          // selectorShortName must not be null, since equals is called on it.
          if (selectorShortName.equals(m_idoShortNamesToPdo2IdoSelectors[i - 1])) {
            // The value after a matching key must be a String[], or the cast throws
            // ClassCastException.
            return (String[]) m_idoShortNamesToPdo2IdoSelectors[i];
          }
        }
      }
      
      return null;
    }
  }
}
