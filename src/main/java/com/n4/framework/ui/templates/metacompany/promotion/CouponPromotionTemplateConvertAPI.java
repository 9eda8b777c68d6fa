/*
 * Turns a CouponPromotion into the template values the UI renders: a generic
 * PromotionTemplateValue plus specialised values for header, collection, promotion-coupon and
 * coupon templates. convertInstanceForTemplate picks one of four private builders by template
 * name, and getTemplateValue goes straight to convertInstanceToTemplateValue in list mode. The
 * header and collection builders start from that generic value and then overwrite fields, so any
 * change to it reaches them too. Static helpers map a coupon type and target pair to a clipart
 * resource path and to translated labels. When a promotion has no identity image of its own, the
 * builders fall back to that clipart. No state is kept between calls, and each result is a new
 * object built from the promotion passed in.
 */
package com.n4.framework.ui.templates.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponPromotionKPIs;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.PromotionKPIs;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.ui.promotions.CouponPromotionCDOUIHelper;
import com.n4.framework.ui.promotions.PromotionCDOUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.promotion.PromotionTemplateValue;
import com.n4.framework.ui.templates.sales.CouponTemplateValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionCouponTemplateValue;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implements both template conversion interfaces, so one instance can serve plain template-value
 * requests and requests for a named template.
 */
public class CouponPromotionTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

  public static String getImagePath(final CouponPromotionType couponPromotionType,
      final CouponTargetType couponPromotionTarget) {
    String clipartName = null;
    String type = null;
    // This check has to come before the switches, because switching on a null enum throws a
    // NullPointerException.
    if (couponPromotionType == null || couponPromotionTarget == null) {
      return null;
    }
    // Item targets map only the price, buy-X and quantity-based types. Amount-based and
    // free-product types leave clipartName null, so the method returns null for them.
    switch (couponPromotionTarget) {
    case SALES_ITEM: {
      type = "SalesItem";
      switch (couponPromotionType) {
      case BUNDLE_PRICE: {
        clipartName = "BundlePrice.png";
        break;
      }
      case SPECIAL_PRICE: {
        clipartName = "SpecialPrice.png";
        break;
      }
      case NEW_PRICE_VS_OLD_PRICE: {
        clipartName = "OldPriceNewPrice.png";
        break;
      }
      case DEFINED_CASH_DISCOUNT_ON_PRICE: {
        clipartName = "DefinedDiscountOnPrice_amount.png";
        break;
      }
      case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE: {
        clipartName = "DefinedDiscountOnPrice_percentage.png";
        break;
      }
      // Item targets use the "BuyX..." files, while category and tag targets use the "BuyAnyX..."
      // files for the same two types.
      case BUY_X_GET_Y_FREE: {
        clipartName = "BuyXGetYForFree.png";
        break;
      }
      case BUY_X_PAY_Y: {
        clipartName = "BuyXPayY.png";
        break;
      }
      case QUANTITY_BASED_CASH_DISCOUNT: {
        clipartName = "QuantityBasedDiscount_amount.png";
        break;
      }
      case QUANTITY_BASED_PERCENTAGE_DISCOUNT: {
        clipartName = "QuantityBasedDiscount_percentage.png";
        break;
      }
      }
      break;
    }
    // Category and tag targets share every file name. They differ only in the folder, which the
    // ternary below chooses.
    case SALES_CATEGORY:
    case TAG: {
      type = couponPromotionTarget == CouponTargetType.TAG ? "Tag" : "SalesCategory";
      switch (couponPromotionType) {
      case BUNDLE_PRICE: {
        clipartName = "BundlePrice.png";
        break;
      }
      case SPECIAL_PRICE: {
        clipartName = "SpecialPrice.png";
        break;
      }
      case NEW_PRICE_VS_OLD_PRICE: {
        clipartName = "OldPriceNewPrice.png";
        break;
      }
      case DEFINED_CASH_DISCOUNT_ON_PRICE: {
        clipartName = "DefinedDiscountOnPrice_amount.png";
        break;
      }
      case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE: {
        clipartName = "DefinedDiscountOnPrice_percentage.png";
        break;
      }
      case BUY_X_GET_Y_FREE: {
        clipartName = "BuyAnyXGetYForFree.png";
        break;
      }
      case BUY_X_PAY_Y: {
        clipartName = "BuyAnyXPayY.png";
        break;
      }
      case QUANTITY_BASED_CASH_DISCOUNT: {
        clipartName = "QuantityBasedDiscount_amount.png";
        break;
      }
      case QUANTITY_BASED_PERCENTAGE_DISCOUNT: {
        clipartName = "QuantityBasedDiscount_percentage.png";
        break;
      }
      case AMOUNT_BASED_CASH_DISCOUNT: {
        clipartName = "AmountBasedDiscount_amount.png";
        break;
      }
      case AMOUNT_BASED_PERCENTAGE_DISCOUNT: {
        clipartName = "AmountBasedDiscount_percentage.png";
        break;
      }
      }
      break;
    }
    // Basket targets map only the discount and free-product types. The price types (bundle,
    // special, new versus old) get no image here.
    case BASKET: {
      type = "Basket";
      switch (couponPromotionType) {
      case DEFINED_CASH_DISCOUNT_ON_PRICE: {
        clipartName = "BasketDiscount_amount.png";
        break;
      }
      case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE: {
        clipartName = "BasketDiscount_percentage.png";
        break;
      }
      case QUANTITY_BASED_CASH_DISCOUNT: {
        clipartName = "BasketQuantityBasedDiscount_amount.png";
        break;
      }
      case QUANTITY_BASED_PERCENTAGE_DISCOUNT: {
        clipartName = "BasketQuantityBasedDiscount_percentage.png";
        break;
      }
      case AMOUNT_BASED_CASH_DISCOUNT: {
        clipartName = "BasketAmountBasedDiscount_amount.png";
        break;
      }
      case AMOUNT_BASED_PERCENTAGE_DISCOUNT: {
        clipartName = "BasketAmountBasedDiscount_percentage.png";
        break;
      }
      case QUANITY_BASED_FREE_PRODUCT: {
        clipartName = "BasketQuantityBasedFreeProduct.png";
        break;
      }
      case AMOUNT_BASED_FREE_PRODUCT: {
        clipartName = "BasketAmountBasedFreeProduct.png";
        break;
      }
      }
      break;
    }
    }
    // A null clipartName means the type has no image for this target. A null type means the target
    // matched no case above.
    if (clipartName == null || type == null) {
      return null;
    }
    // 120 is only the builder's starting capacity; longer paths still work.
    return new StringBuilder(120).append("res://cliparts/n4ui/Promotion/CouponType/").append(type).append('/').append(clipartName).toString();
  }

  /**
   * Returns a translated label and description for a type and target pair, using the same pairs as
   * getImagePath but with translation keys. Null inputs, or a pair with no case, give "???" as
   * primary info. The currency is dereferenced only in the cash-based cases, so a null currency
   * throws only there; percentage and price cases never touch it.
   */
  public static ComplexLabel getLabelForType(final CouponPromotionType couponPromotionType, final CouponTargetType couponPromotionTarget, final Currency currency) {
    String label = null;
    String description = null;
    if (couponPromotionType == null || couponPromotionTarget == null) {
      ComplexLabel result = new ComplexLabel();
      result.primaryInfo = "???";
      return result;
    }
    switch (couponPromotionTarget) {
    case SALES_ITEM: {
      switch (couponPromotionType) {
      case BUNDLE_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.bundlePrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.bundlePrice.description");
        break;
      }
      case SPECIAL_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.specialPrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.specialPrice.description");
        break;
      }
      case NEW_PRICE_VS_OLD_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.newPriceVsOldPrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.newPriceVsOldPrice.description");
        break;
      }
      case DEFINED_CASH_DISCOUNT_ON_PRICE: {
        // The currency symbol is passed as the "currency" parameter to both the label and the
        // description.
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.definedCashDiscountOnPrice.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.definedCashDiscountOnPrice.description", params);
        break;
      }
      case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.defindedPercentageDiscountOnPrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.defindedPercentageDiscountOnPrice.description");
        break;
      }
      case BUY_X_GET_Y_FREE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.buyXGetYFree.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.buyXGetYFree.description");
        break;
      }
      case BUY_X_PAY_Y: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.buyXPayY.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.buyXPayY.description");
        break;
      }
      case QUANTITY_BASED_CASH_DISCOUNT: {
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.quantityBasedCashDiscount.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.quantityBasedCashDiscount.description", params);
        break;
      }
      case QUANTITY_BASED_PERCENTAGE_DISCOUNT : {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.quantityBasedPercentageDiscount.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesItem.quantityBasedPercentageDiscount.description");
        break;
      }
      }
      break;
    }
    // Tag targets reuse the salesCategory translation keys, whereas getImagePath gives tags their
    // own folder.
    case SALES_CATEGORY:
    case TAG: {
      switch (couponPromotionType) {
      case BUNDLE_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.bundlePrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.bundlePrice.description");
        break;
      }
      case SPECIAL_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.specialPrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.specialPrice.description");
        break;
      }
      case NEW_PRICE_VS_OLD_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.newPriceVsOldPrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.newPriceVsOldPrice.description");
        break;
      }
      case DEFINED_CASH_DISCOUNT_ON_PRICE: {
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.definedCashDiscountOnPrice.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.definedCashDiscountOnPrice.description", params);
        break;
      }
      case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.defindedPercentageDiscountOnPrice.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.defindedPercentageDiscountOnPrice.description");
        break;
      }
      case BUY_X_GET_Y_FREE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.buyXGetYFree.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.buyXGetYFree.description");
        break;
      }
      case BUY_X_PAY_Y: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.buyXPayY.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.buyXPayY.description");
        break;
      }
      case QUANTITY_BASED_CASH_DISCOUNT: {
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.quantityBasedCashDiscount.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.quantityBasedCashDiscount.description", params);
        break;
      }
      case QUANTITY_BASED_PERCENTAGE_DISCOUNT: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.quantityBasedPercentageDiscount.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.quantityBasedPercentageDiscount.description");
        break;
      }
      case AMOUNT_BASED_CASH_DISCOUNT: {
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.amountBasedCashDiscount.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.amountBasedCashDiscount.description", params);
        break;
      }
      case AMOUNT_BASED_PERCENTAGE_DISCOUNT: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.amountBasedPercentageDiscount.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.salesCategory.amountBasedPercentageDiscount.description");
        break;
      }
      }
      break;
    }
    // Basket keys use their own names, for example "basket.cashDiscount" in place of the
    // "definedCashDiscountOnPrice" used for items and categories.
    case BASKET: {
      switch (couponPromotionType) {
      case DEFINED_CASH_DISCOUNT_ON_PRICE: {
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.cashDiscount.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.cashDiscount.description", params);
        break;
      }
      case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.percentageDiscount.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.percentageDiscount.description");
        break;
      }
      case QUANTITY_BASED_CASH_DISCOUNT: {
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.quantityBasedCashDiscount.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.quantityBasedCashDiscount.description", params);
        break;
      }
      case QUANTITY_BASED_PERCENTAGE_DISCOUNT: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.quantityBasedPercentageDiscount.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.quantityBasedPercentageDiscount.description");
        break;
      }
      case AMOUNT_BASED_CASH_DISCOUNT: {
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.amountBasedCashDiscount.label", params);
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.amountBasedCashDiscount.description", params);
        break;
      }
      case AMOUNT_BASED_PERCENTAGE_DISCOUNT: {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.amountBasedPercentageDiscount.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.amountBasedPercentageDiscount.description");
        break;
      }
      case QUANITY_BASED_FREE_PRODUCT : {
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.quantityBasedFreeProduct.label");
        description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.quantityBasedFreeProduct.description");
        break;
      }
      case AMOUNT_BASED_FREE_PRODUCT: {
        // Here only the description is given the currency parameter; the label is translated
        // without parameters.
        final Map<String, Object> params = I18N.asParameterMap("currency", currency.getSymbol());
        label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.amountBasedFreeProduct.label");
        description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.coupon.basket.amountBasedFreeProduct.description", params);
        break;
      }
      }
      break;
    }
    }
    // A pair that matched no case reaches this point with label null, so it gets "???" as primary
    // info and null additional info.
    final ComplexLabel result = new ComplexLabel();
    result.primaryInfo = label == null ? "???" : label;
    result.additionalInfo = description;
    return result;
  }

  /**
   * Accepts a constant of either OfferTargetType or CouponTargetType and compares by identity, so
   * one label serves offers and coupons alike. Null, or any other value, keeps ":-(" as the
   * result.
   */
  public static String getLabelForTarget(final N4EnumObject target) {
    String label = ":-(";
    if (OfferTargetType.SALES_ITEM == target || CouponTargetType.SALES_ITEM == target) {
      label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesItem.label");
    }
    else if (OfferTargetType.SALES_CATEGORY == target || CouponTargetType.SALES_CATEGORY == target) {
      label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesCategory.label");
    }
    else if (OfferTargetType.TAG == target || CouponTargetType.TAG == target) {
      label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.tag.label");
    }
    else if (OfferTargetType.BASKET == target || CouponTargetType.BASKET == target) {
      label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.basket.label");
    }
    return label;
  }

  /**
   * Casts without checking, so an object that is not a CouponPromotion throws ClassCastException.
   * It always uses list mode (isEdit false).
   */
  @Override
  public TemplateValue getTemplateValue(final Object o) {
    return convertInstanceToTemplateValue((CouponPromotion)o, false);
  }

  /**
   * Builds the generic list or edit view in three steps. The identity image comes first, taking
   * the promotion's own first image, then the type clipart, then a reference derived from the
   * promotion. Next come the name and short description. Last, the values that depend on status
   * are filled in. The status level is GREY for active and archived promotions and NONE otherwise.
   */
  public static PromotionTemplateValue convertInstanceToTemplateValue(final CouponPromotion couponPromotion, final boolean isEdit) {
    final PromotionTemplateValue result = new PromotionTemplateValue();

    // The list is used without a null check, so the promotion must return a list, even if it is
    // empty.
    DataList<PDORef<Document>> identityImages = couponPromotion.getIdentityImages();
    if (identityImages.size() > 0) {
      result.setIdentityImage(identityImages.get(0));
    }
    else {
      //If there is no identity image the image for the coupon promotion type will be set
      String imagePath = CouponPromotionTemplateConvertAPI.getImagePath(couponPromotion.getCouponPromotionType(), couponPromotion.getCouponTarget() != null ? couponPromotion.getCouponTarget().getType() : null);
      if (imagePath != null) {
        result.setIdentityImage(new N4IdentityImageDORef(imagePath));
      }
      else {
        // Reached only when the type and target pair has no clipart or either is null. The image
        // is then derived from the promotion's own reference.
        result.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(couponPromotion.getDOReference(false)));
      }
    }
    result.setPrimaryInfo(couponPromotion.getName());
    result.setContext(couponPromotion.getShortDescription());

    StatusLevel level = StatusLevel.NONE;
    // A status that converts to null is treated as DRAFT, so the switch below never sees null and
    // the Status built at the end always has a type.
    PromotionStatusType status = StatusHelper.toStatusType(couponPromotion.getStatus());
    if (status == null) {
      status = PromotionStatusType.DRAFT;
    }
    // Each status fills a different set of value slots. Any constant not handled here leaves only
    // image, name and context set.
    switch (status) {
    case ACTIVE:
    case ARCHIVED: {
      // List mode shows the used count, revenue, cost and a time span. Edit mode shows only a
      // from/end sentence in additionalInfo.
      if (!isEdit) {
        result.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.used.label"));
        // Coupon KPIs are dereferenced without a null check on this path, unlike the
        // promotion-coupon builder, which guards them.
        result.setPrimaryValue(Long.toString(N4UIUtilities.toLong(couponPromotion.getCouponPromotionKPIs().getNumberOfRedeemedCoupons())));
        result.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.revenue.label"));
        Money revenue = couponPromotion.getPromotionKPIs().getRevenueOfPromotion();
        // Missing revenue is shown as formatted zero money rather than left empty. The cost below
        // does the same.
        result.setSecondaryValue(FormatHelper.formatMoney(revenue == null ? Money.zero() : revenue));
        result.setAdditionalValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.cost.label"));
        Money cost = couponPromotion.getPromotionKPIs().getCostOfPromotion();
        result.setAdditionalValue(FormatHelper.formatMoney(cost == null ? Money.zero() : cost));
        DateTime start = couponPromotion.getStartDate();
        DateTime end = couponPromotion.getEndDate();
        // ACTIVE uses the activeTimeSpan text and ARCHIVED the inactiveTimeSpan text. A missing
        // start or end is replaced with the translated dateNotSet text.
        result.setContextValue(I18N.translateWithParams(PromotionStatusType.ACTIVE == status ? "n4.applications.enforePOS.promotions.templates.activeTimeSpan.text" : "n4.applications.enforePOS.promotions.templates.inactiveTimeSpan.text", I18N.asParameterMap("start", start != null ? N4TemplateConversionHelper.toSmartShort(start) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"), "end", end != null ? N4TemplateConversionHelper.toSmartShort(end) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"))));
      }
      else {
        DateTime start = couponPromotion.getStartDate();
        DateTime end = couponPromotion.getEndDate();
        // In edit mode a missing start becomes an empty string, not dateNotSet. The "withEnds" key
        // is chosen only when an end date exists.
        if (end != null) {
          result.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit_withEnds.text", I18N.asParameterMap("from", start != null ? N4TemplateConversionHelper.toSmartShort(start) : "", "end", N4TemplateConversionHelper.toSmartShort(end))));
        }
        else {
          result.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit.text", I18N.asParameterMap("from", start != null ? N4TemplateConversionHelper.toSmartShort(start) : "")));
        }
      }

      //Active and archived promotions are shown in grey
      level = StatusLevel.GREY;
      break;
    }
    case DRAFT: {
      result.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.lastSaved.label"));
      // The last update falls back to the creation date. If both are null, the "last saved" label
      // is still set but the primary value stays empty.
      DateTime lastUpdate = couponPromotion.getUpdatedOn();
      if (lastUpdate == null) {
        lastUpdate = couponPromotion.getCreatedOn();
      }
      if (lastUpdate != null) {
        result.setPrimaryValue(N4TemplateConversionHelper.toSmartShort(lastUpdate));
      }
      break;
    }
    // Shows the start date as primary value and the end date as secondary value, each with the
    // dateNotSet fallback. The level stays NONE.
    case SCHEDULED: {
      DateTime start = couponPromotion.getStartDate();
      result.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.startDate.label"));
      result.setPrimaryValue(start != null ? N4TemplateConversionHelper.toSmartShort(start) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));
      result.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.end.label"));
      DateTime end = couponPromotion.getEndDate();
      result.setSecondaryValue(end != null ? N4TemplateConversionHelper.toSmartShort(end) : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));
      break;
    }
    }
    // The Status is built from the resolved type, so a promotion whose status converted to null is
    // reported as DRAFT here.
    Status s = new Status(status);
    s.setLevel(level);
    result.setStatus(s);
    return result;
  }

  /**
   * Starts from the list-mode generic value, moves its additionalInfo into context, drops the
   * status, and writes a "target / type" sentence into additionalInfo. In list mode
   * convertInstanceToTemplateValue never sets additionalInfo, so context takes whatever the new
   * value holds, which replaces the short description.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateHeader(final CouponPromotion couponPromotion) {
    PromotionTemplateValue couponPromotionTemplateValue = CouponPromotionTemplateConvertAPI.convertInstanceToTemplateValue(couponPromotion, false);
    couponPromotionTemplateValue.setContext(couponPromotionTemplateValue.getAdditionalInfo());
    couponPromotionTemplateValue.setStatus(null);
    // With no coupon target, getLabelForTarget returns ":-(" and getLabelForType gives "???", so
    // the header still gets text.
    String target = CouponPromotionTemplateConvertAPI.getLabelForTarget(couponPromotion.getCouponTarget() != null ? couponPromotion.getCouponTarget().getType() : null);
    // The accounting currency supplies the symbol for the cash-based type labels.
    String type = CouponPromotionTemplateConvertAPI.getLabelForType(couponPromotion.getCouponPromotionType(), couponPromotion.getCouponTarget() != null ? couponPromotion.getCouponTarget().getType() : null, N4Environment.getAccountingCurrency()).primaryInfo;
    couponPromotionTemplateValue.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.header.additional", I18N.asParameterMap("target", StringHelper.ensureString(target), "type", StringHelper.ensureString(type))));
    return new N4TemplateValueWithTemplateID(couponPromotionTemplateValue, null);
  }

  /**
   * Reuses the list-mode generic value without status, then sets secondaryInfo to a
   * target-and-value sentence and additionalInfo to a summary of limitations.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateCollection(final CouponPromotion couponPromotion) {
    PromotionTemplateValue priceRulePromoTemplateValue = CouponPromotionTemplateConvertAPI.convertInstanceToTemplateValue(couponPromotion, false);
    priceRulePromoTemplateValue.setStatus(null);

    // The parameters start from the stored descriptions. The map must stay writable, because the
    // callback below overwrites both entries.
    Map<String, Object> parameters = I18N.asParameterMap("target", couponPromotion.getConditionDescription(), "value", couponPromotion.getValueDescription());
    // The helper is asked for descriptions only when both are null. If just one is missing, it
    // goes into the sentence as null.
    if (couponPromotion.getConditionDescription() == null && couponPromotion.getValueDescription() == null) {
      CouponPromotionCDOUIHelper.updateConditionAndValueDescription(couponPromotion, (conditionDescription, valueDescription) -> {
        parameters.put("target", conditionDescription);
        parameters.put("value", valueDescription);
      });
    }
    priceRulePromoTemplateValue.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.targetAndValue", parameters));
    // The second argument tells the limitation summary whether time constraints exist.
    priceRulePromoTemplateValue.setAdditionalInfo(PromotionCDOUIHelper.valueForLimitations(couponPromotion.getLimitations(), couponPromotion.getTimeConstraints() != null));
    return new N4TemplateValueWithTemplateID(priceRulePromoTemplateValue, null);
  }

  /**
   * Builds the detailed promotion-coupon card: variant by status, image, target and result, sorted
   * limitation names, description, KPIs and formatted dates. It returns them under the
   * PromotionCoupon template ID.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplatePromotionCoupon(final CouponPromotion couponPromotion) {
    PromotionCouponTemplateValue templateValue = new PromotionCouponTemplateValue();
    // The status must be non-null here, and so must its type, or the switch below throws. The
    // generic converter instead treats a null status as DRAFT.
    PromotionStatusType promotionStatus = couponPromotion.getStatus().getType();
    templateValue.setName(couponPromotion.getName());
    // "Draft" is set first so that a status constant not listed in the switch still gets a
    // variant.
    templateValue.setVariantID("Draft");
    switch (promotionStatus) {
      case DRAFT: {
        templateValue.setVariantID("Draft");
        break;
      }
      case SCHEDULED: {
        templateValue.setVariantID("Scheduled");
        break;
      }
      case ACTIVE: {
        templateValue.setVariantID("Active");
        break;
      }
      case ARCHIVED: {
        templateValue.setVariantID("Archived");
        break;
      }
    }
    DataList<PDORef<Document>> identityImages = couponPromotion.getIdentityImages();
    // The list is null-checked here. If there is no image and no clipart, the image stays unset;
    // there is no fallback to the promotion's own reference. The coupon target is dereferenced
    // without a check.
    if (identityImages != null && identityImages.size() > 0) {
      templateValue.setIdentityImage(identityImages.get(0));
    }
    else {
      //If there is no identity image the image for the coupon promotion type will be set
      String imagePath = CouponPromotionTemplateConvertAPI.getImagePath(couponPromotion.getCouponPromotionType(), couponPromotion.getCouponTarget().getType());
      if (imagePath != null) {
        templateValue.setIdentityImage(new N4IdentityImageDORef(imagePath));
      }
    }

    String conditionDescription = couponPromotion.getConditionDescription();
    String valueDescription = couponPromotion.getValueDescription();
    // Stored descriptions are used only when both exist. Otherwise the helper recomputes them, and
    // its callback sets target and result.
    if (conditionDescription != null && valueDescription != null) {
      templateValue.setTarget(PromotionTemplateHelper.getCouponTargetInfo(couponPromotion.getCouponTarget().getType(), conditionDescription));
      templateValue.setResult(PromotionTemplateHelper.getCouponResultInfo(valueDescription));
    }
    else {
      CouponPromotionCDOUIHelper.updateConditionAndValueDescription(couponPromotion, (conditionDescription1, valueDescription1) -> {
        templateValue.setTarget(PromotionTemplateHelper.getCouponTargetInfo(couponPromotion.getCouponTarget().getType(), conditionDescription1));
        templateValue.setResult(PromotionTemplateHelper.getCouponResultInfo(valueDescription1));
      });
    }

    DataList<PriceRuleExpression> expressionDataList = couponPromotion.getLimitations();
    TimeConstraints timeConstraints = couponPromotion.getTimeConstraints();
    boolean hasAnotherLimit = false;
    // A TreeSet sorts the translated names and drops duplicates. Two CUSTOMER expressions
    // therefore produce one "customer" entry, and the order follows the translated text, not the
    // expression order.
    Set<String> limitations = new TreeSet<>();
    if (expressionDataList != null) {
      String limitation;
      for (PriceRuleExpression expression : expressionDataList) {
        // A null name means the helper has no name for that expression type. All such expressions
        // fold into a single "other" entry added after the loop.
        limitation = CouponPromotionTemplateConvertAPI.getLimitationNameForPromotionCouponTemplateValue(expression);
        if (limitation != null) {
          limitations.add(limitation);
        }
        else {
          hasAnotherLimit = true;
        }
      }
    }
    // Time constraints are stored apart from the expressions, so they add their own "time" entry.
    if (timeConstraints != null) {
      limitations.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.time"));
    }
    if (hasAnotherLimit) {
      limitations.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.other"));
    }
    // Example: expressions CUSTOMER, CUSTOMER and one unnamed type, plus time constraints, give
    // the set {customer, other, time}. This is joined and put into the format text. An empty set
    // uses the noLimitations text instead.
    if (limitations.size() > 0) {
      templateValue.setLimitationInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.format", I18N.asParameterMap("text", N4TemplateConversionHelper.joinedStringFor(limitations.iterator()))));
    }
    else {
      templateValue.setLimitationInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.noLimitations"));
    }

    // Prefers the short description, then the full description, then a translated noDescription
    // text.
    if (couponPromotion.getShortDescription() != null) {
      templateValue.setDescription(couponPromotion.getShortDescription());
    }
    else if (couponPromotion.getDescription() != null) {
      templateValue.setDescription(couponPromotion.getDescription());
    }
    else {
      templateValue.setDescription(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.description.noDescription"));
    }

    PromotionKPIs kpis = couponPromotion.getPromotionKPIs();
    CouponPromotionKPIs couponPromoKpis = couponPromotion.getCouponPromotionKPIs();

    // Each KPI object is null-checked, so a promotion without KPIs still renders. Missing counts
    // become 0, while missing money values go to money2string as null.
    Money revenueAmount = kpis == null ? null : kpis.getRevenueOfPromotion();
    Money costAmount = kpis == null ? null : kpis.getCostOfPromotion();
    Long issuedCount = couponPromoKpis == null ? null : couponPromoKpis.getNumberOfIssuedCoupons();
    Long usedCount = couponPromoKpis == null ? null : couponPromoKpis.getNumberOfRedeemedCoupons();

    templateValue.setRevenueAmount(N4TemplateConversionHelper.money2string(revenueAmount));
    templateValue.setCostAmount(N4TemplateConversionHelper.money2string(costAmount));
    templateValue.setIssuedCount(issuedCount == null ? Long.valueOf(0L) : issuedCount);
    templateValue.setUsedCount(usedCount == null ? Long.valueOf(0L) : usedCount);

    // Despite its name, lastSaved holds the creation date. The update date below is preferred over
    // it.
    DateTime lastSaved = couponPromotion.getCreatedOn();
    DateTime lastUpdate = couponPromotion.getUpdatedOn();
    DateTime startDate = couponPromotion.getStartDate();
    DateTime endDate = couponPromotion.getEndDate();

    // These dates use FormatHelper.formatShortDateTime, while the generic converter formats dates
    // with toSmartShort.
    if (lastUpdate != null) {
      templateValue.setLastSavedDate(FormatHelper.formatShortDateTime(lastUpdate));
    }
    else if (lastSaved != null) {
      templateValue.setLastSavedDate(FormatHelper.formatShortDateTime(lastSaved));
    }
    else {
      templateValue.setLastSavedDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.lastSavedDate.never"));
    }

    if (startDate != null) {
      templateValue.setStartDate(FormatHelper.formatShortDateTime(startDate));
    }
    else {
      templateValue.setStartDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.startDate.notSet"));
    }

    if (endDate != null) {
      templateValue.setEndDate(FormatHelper.formatShortDateTime(endDate));
    }
    else {
      templateValue.setEndDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.endDate.notSet"));
    }

    return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.promotions.PromotionCouponTemplateValue.PromotionCoupon");
  }

  /**
   * Maps six expression types to translated limitation names. Every other type returns null, which
   * callers count as "other". A null type throws in the switch.
   */
  private static String getLimitationNameForPromotionCouponTemplateValue(final PriceRuleExpression expression) {
    switch (expression.getType()) {
      case CUSTOMER: {
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.customer");
      }
      case CUSTOMER_COLLECTION: {
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.customerList");
      }
      case SALES_CHANNEL: {
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.salesChannel");
      }
      case TAG: {
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.tag");
      }
      case RESOURCE_CATEGORY: {
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.salesItemCategory");
      }
      case RESOURCE: {
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionCouponTemplateValue.limitations.type.salesItem");
      }
    }
    return null;
  }

  /**
   * Builds the coupon card. The variant is always "Active", whatever the status. The image comes
   * only from clipart, and target and result use the stored descriptions without recomputing them.
   * Limitation names come from CouponTemplateConvertAPI and the CouponTemplateValue keys.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateCoupon(final CouponPromotion couponPromotion) {
    CouponTemplateValue templateValue = new CouponTemplateValue();
    templateValue.setVariantID("Active");
    templateValue.setName(couponPromotion.getName());
    // The coupon expiration period is formatted as a quantity for the validity text.
    templateValue.setValidityDuration(FormatHelper.formatQuantity(couponPromotion.getCouponExpirationPeriod()));

    String imagePath = CouponPromotionTemplateConvertAPI.getImagePath(couponPromotion.getCouponPromotionType(), couponPromotion.getCouponTarget().getType());
    if (imagePath != null) {
      templateValue.setIdentityImage(new N4IdentityImageDORef(imagePath));
    }
    templateValue.setTarget(PromotionTemplateHelper.getCouponTargetInfo(couponPromotion.getCouponTarget().getType(), couponPromotion.getConditionDescription()));
    templateValue.setResult(PromotionTemplateHelper.getCouponResultInfo(couponPromotion.getValueDescription()));

    DataList<PriceRuleExpression> expressionDataList = couponPromotion.getLimitations();
    TimeConstraints timeConstraints = couponPromotion.getTimeConstraints();
    boolean hasTimeConstraint =  timeConstraints != null ;
    Set<String> limitations = new TreeSet<>();
    boolean hasAnotherLimit = false;
    // The loop dereferences the limitations list, so it must be non-null here, unlike the
    // null-checked loop in the promotion-coupon builder.
    for (PriceRuleExpression expression : expressionDataList) {
     String limitation = CouponTemplateConvertAPI.getLimitationNameForCouponTemplateValue(expression.getType());
     if (limitation != null) {
       limitations.add(limitation);
     }
     else {
       hasAnotherLimit = true;
     }
    }
    // The same set logic as the promotion-coupon builder applies: sorted, no duplicates, with one
    // "time" and one "other" entry at most.
    if (hasTimeConstraint) {
     limitations.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.time"));
    }
    if (hasAnotherLimit) {
     limitations.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.type.other"));
    }
    if (limitations.size() > 0) {
     templateValue.setLimitationInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.format", I18N.asParameterMap("text", N4TemplateConversionHelper.joinedStringFor(limitations.iterator()))));
    }
    else {
     templateValue.setLimitationInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_CouponTemplateValue.limitations.noLimitations"));
    }

    return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.CouponTemplateValue.Coupon");
  }

  /**
   * Chooses a builder by exact, case-sensitive template name: "PromotionCoupon", "Coupon",
   * "Header" or "Collection". Any other name, including null, returns null. Header and Collection
   * results carry a null template ID, while the other two name their template.
   */
  @Override
  public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String s, final Object o) {
    if ("PromotionCoupon".equals(s)) {
      return convertInstanceForTemplatePromotionCoupon((CouponPromotion)o);
    }
    if ("Coupon".equals(s)) {
      return convertInstanceForTemplateCoupon((CouponPromotion)o);
    }
    if ("Header".equals(s)) {
      return convertInstanceForTemplateHeader((CouponPromotion)o);
    }
    if ("Collection".equals(s)) {
      return convertInstanceForTemplateCollection((CouponPromotion)o);
    }
    return null;
  }
}
