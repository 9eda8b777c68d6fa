package com.n4.framework.model.common.uri;

/**
 * Holds fully qualified class names as string constants, one per class, under the package root
 * com.n4.framework. Each constant is named STRING_CLS_ followed by the package path after that
 * root, then the class name, all upper-cased, with dots turned into underscores. For example,
 * "com.n4.framework.metacompany.quotes.QuoteDORef" becomes
 * STRING_CLS_METACOMPANY_QUOTES_QUOTEDOREF. Because the values are plain strings rather than class
 * literals, the compiler never checks that the named classes exist. Renaming or moving one of
 * those classes leaves its entry here unchanged, so each value has to be edited by hand to keep it
 * in step. Upper-casing drops the camel case, so two classes whose paths differ only in letter
 * case would produce the same constant name, and the class would not compile.
 */
public class ReferenceMappings
{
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

}
