/*
 * Turns promotion offers into display values for UI templates, and supplies the icon path and the
 * translated label for each pair of offer type and target type. getTemplateValue, and the Header
 * and Collection template variants, all start from convertInstanceToTemplateValue. That method
 * fills a PromotionTemplateValue from the offer's image, status, dates and KPIs. The two variants
 * then copy one slot into the context and overwrite it, so in each of them the copy must come
 * before the overwrite. The PromotionOffer variant builds a separate PromotionOfferTemplateValue
 * with its own variant ID, sorted limitation summary, description fallback and formatted dates.
 * The icon and label lookups are static and depend only on their arguments; no state is shared
 * between calls.
 */
package com.n4.framework.ui.templates.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferKPIs;
import com.n4.framework.metacompany.promotion.OfferTarget;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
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
import com.n4.framework.ui.promotions.OfferCDOUIHelper;
import com.n4.framework.ui.promotions.PromotionCDOUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.promotion.PromotionTemplateValue;
import com.n4.framework.ui.templates.sales.promotions.PromotionOfferTemplateValue;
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
 * An API which offers N4TemplateConvertAPIs for {@link Offer} instances.
 *
 */
public class OfferTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue,
                                                                N4TemplateConvertAPIConvertInstanceForTemplate {

  /**
   * gets image for offer type
   *
   * @param offerType the offer type
   * @param targetType the offer target type
   * @return image path for given offer type and target type, or {@code null} if there is none
   */
  public static String getImagePath(OfferType offerType, OfferTargetType targetType) {
    // A missing offer type or target type means there is no folder or file to pick. Returning null
    // here also keeps the switches below from receiving null, because switching on a null enum
    // throws a NullPointerException.
    if (offerType == null || targetType == null) {
      return null;
    }

    // Both parts start as null. Any branch that leaves one of them unset ends in a null result at
    // the final check, so unmapped combinations need no handling of their own.
    String imageName = null;
    String maybeSubfolder = null;
    // The target type picks the subfolder and the offer type picks the file inside it. The same
    // offer type can map to different files for different targets. For example, BUY_X_GET_Y_FREE
    // gives BuyXGetYForFree.png for SALES_ITEM but BuyAnyXGetYForFree.png for TAG or
    // SALES_CATEGORY.
    switch (targetType) {
      case SALES_ITEM:
        maybeSubfolder = "SalesItem";
        switch (offerType) {
          case BUNDLE_PRICE:
            imageName = "BundlePrice.png";
            break;
          case SPECIAL_PRICE:
            imageName = "SpecialPrice.png";
            break;
          case NEW_PRICE_VS_OLD_PRICE:
            imageName = "OldPriceNewPrice.png";
            break;
          case BUY_X_GET_Y_FREE:
            imageName = "BuyXGetYForFree.png";
            break;
          case BUY_X_PAY_Y:
            imageName = "BuyXPayY.png";
            break;
          case DEFINED_CASH_DISCOUNT_ON_PRICE:
            imageName = "DefinedDiscountOnPrice_amount.png";
            break;
          case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
            imageName = "DefinedDiscountOnPrice_percentage.png";
            break;
          case QUANTITY_BASED_CASH_DISCOUNT:
            imageName = "QuantityBasedDiscount_amount.png";
            break;
          case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
            imageName = "QuantityBasedDiscount_percentage.png";
            break;
            // ignore all remaining
          case AMOUNT_BASED_CASH_DISCOUNT:
          case AMOUNT_BASED_FREE_PRODUCT:
          case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
          case QUANITY_BASED_FREE_PRODUCT:
            break;
        }
        break;

      case SALES_CATEGORY:
      case TAG:
        // Tag and sales category share one mapping table and differ only in the folder name. TAG
        // with SPECIAL_PRICE resolves to the Tag folder and SALES_CATEGORY with SPECIAL_PRICE to
        // the SalesCategory folder, both with SpecialPrice.png.
        maybeSubfolder = targetType == OfferTargetType.TAG ? "Tag" : "SalesCategory";

        switch (offerType) {
          case BUNDLE_PRICE:
            imageName = "BundlePrice.png";
            break;
          case NEW_PRICE_VS_OLD_PRICE:
            imageName = "OldPriceNewPrice.png";
            break;
          case BUY_X_GET_Y_FREE:
            imageName = "BuyAnyXGetYForFree.png";
            break;
          case BUY_X_PAY_Y:
            imageName = "BuyAnyXPayY.png";
            break;
          case SPECIAL_PRICE:
            imageName = "SpecialPrice.png";
            break;
          case DEFINED_CASH_DISCOUNT_ON_PRICE:
            imageName = "DefinedDiscountOnPrice_amount.png";
            break;
          case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
            imageName = "DefinedDiscountOnPrice_percentage.png";
            break;
          case QUANTITY_BASED_CASH_DISCOUNT:
            imageName = "QuantityBasedDiscount_amount.png";
            break;
          case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
            imageName = "QuantityBasedDiscount_percentage.png";
            break;
          // As for sales items, the amount-based and free-product types end with no image for
          // category and tag targets.
          case AMOUNT_BASED_CASH_DISCOUNT:
            break;
          case AMOUNT_BASED_FREE_PRODUCT:
            break;
          case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
            break;
          case QUANITY_BASED_FREE_PRODUCT:
            break;
        }
        break;

      // Basket offers use their own file names, and only the discount and free-product types are
      // mapped. For example, BASKET with AMOUNT_BASED_CASH_DISCOUNT yields
      // BasketAmountBasedDiscount_amount.png in the Basket folder.
      case BASKET:
        maybeSubfolder = "Basket";

        switch (offerType) {
          case DEFINED_CASH_DISCOUNT_ON_PRICE:
            imageName = "BasketDiscount_amount.png";
            break;
          case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
            imageName = "BasketDiscount_percentage.png";
            break;
          case QUANTITY_BASED_CASH_DISCOUNT:
            imageName = "BasketQuantityBasedDiscount_amount.png";
            break;
          case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
            imageName = "BasketQuantityBasedDiscount_percentage.png";
            break;
          case AMOUNT_BASED_CASH_DISCOUNT:
            imageName = "BasketAmountBasedDiscount_amount.png";
            break;
          case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
            imageName = "BasketAmountBasedDiscount_percentage.png";
            break;
          case QUANITY_BASED_FREE_PRODUCT:
            imageName = "BasketQuantityBasedFreeProduct.png";
            break;
          case AMOUNT_BASED_FREE_PRODUCT:
            imageName = "BasketAmountBasedFreeProduct.png";
            break;
            // ignore all remaining
          case BUNDLE_PRICE:
          case BUY_X_PAY_Y:
          case BUY_X_GET_Y_FREE:
          case NEW_PRICE_VS_OLD_PRICE:
          case SPECIAL_PRICE:
            break;
        }
        break;
    }

    // Besides unmapped pairs, this also covers a target type outside the handled groups, because
    // such a type leaves the subfolder null.
    if (imageName == null || maybeSubfolder == null) {
      return null;
    }

    return "res://cliparts/n4ui/" + "Promotion/OfferType/" + maybeSubfolder + "/" + imageName;
  }

  /**
   * gets label for the given offer type
   * 
   * @return label for the given offer type, never {@code null}
   */
  public static ComplexLabel getLabelForType(OfferType type, OfferTargetType targetType, Currency currency) {
    // A label object is returned on every path. Missing inputs give the "???" placeholder as
    // primary text and no additional text, so callers can read primaryInfo without a null check.
    if (type == null || targetType == null) {
      ComplexLabel label = new ComplexLabel();
      label.primaryInfo = "???";
      return label;
    }

    // name becomes the label's primary text and description its additional text. Both stay null
    // for pairs that the switches below do not translate.
    String description = null;
    String name = null;
    // The target type selects a group of translation keys and the offer type selects the entry
    // within it. Which pairs have text matches the image table in getImagePath.
    switch (targetType) {
      case SALES_ITEM: {
        switch (type) {
          case BUNDLE_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.bundlePrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.bundlePrice.description");
            break;
          case SPECIAL_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.specialPrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.specialPrice.description");
            break;
          case NEW_PRICE_VS_OLD_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.newPriceVsOldPrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.newPriceVsOldPrice.description");
            break;
          case BUY_X_GET_Y_FREE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.buyXGetYFree.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.buyXGetYFree.description");
            break;
          case BUY_X_PAY_Y:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.buyXPayY.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.buyXPayY.description");
            break;
          case DEFINED_CASH_DISCOUNT_ON_PRICE:
            // Cash-based cases pass the currency symbol as the "currency" parameter so the
            // translated text can show it. They call getSymbol on currency, so a non-null currency
            // is needed whenever such a case is reached. Percentage and price cases never read it.
            Map<String, Object> defCDOP = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.definedCashDiscountOnPrice.label",
                                            defCDOP);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.definedCashDiscountOnPrice.description",
                                                   defCDOP);
            break;
          case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.defindedPercentageDiscountOnPrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.defindedPercentageDiscountOnPrice.description");
            break;
          case QUANTITY_BASED_CASH_DISCOUNT:
            Map<String, Object> qBCD = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.quantityBasedCashDiscount.label",
                                            qBCD);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.quantityBasedCashDiscount.description",
                                                   qBCD);
            break;
          case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.quantityBasedPercentageDiscount.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.quantityBasedPercentageDiscount.description");
            break;
          // These four types have no sales-item label, so name stays null and the placeholder is
          // used below.
          case AMOUNT_BASED_CASH_DISCOUNT:
            break;
          case AMOUNT_BASED_FREE_PRODUCT:
            break;
          case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
            break;
          case QUANITY_BASED_FREE_PRODUCT:
            break;
        }

        break;
      }

      // TAG reads the salesCategory translation keys, so a tag offer and a category offer of the
      // same type get identical texts.
      case SALES_CATEGORY:
      case TAG: {
        switch (type) {
          case BUNDLE_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.bundlePrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.bundlePrice.description");
            break;
          case SPECIAL_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.specialPrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.specialPrice.description");
            break;
          case NEW_PRICE_VS_OLD_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.newPriceVsOldPrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.newPriceVsOldPrice.description");
            break;
          case BUY_X_GET_Y_FREE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.buyXGetYFree.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.buyXGetYFree.description");
            break;
          case BUY_X_PAY_Y:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.buyXPayY.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.buyXPayY.description");
            break;
          case DEFINED_CASH_DISCOUNT_ON_PRICE:
            Map<String, Object> dCDOP = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.definedCashDiscountOnPrice.label",
                                            dCDOP);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.definedCashDiscountOnPrice.description",
                                                   dCDOP);
            break;
          case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.defindedPercentageDiscountOnPrice.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.defindedPercentageDiscountOnPrice.description");
            break;
          case QUANTITY_BASED_CASH_DISCOUNT:
            Map<String, Object> qBCDD = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.quantityBasedCashDiscount.label",
                                            qBCDD);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.quantityBasedCashDiscount.description",
                                                   qBCDD);
            break;
          case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.quantityBasedPercentageDiscount.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesCategory.quantityBasedPercentageDiscount.description");
            break;
          case AMOUNT_BASED_CASH_DISCOUNT:
            break;
          case AMOUNT_BASED_FREE_PRODUCT:
            break;
          case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
            break;
          case QUANITY_BASED_FREE_PRODUCT:
            break;
        }
        break;
      }

      // Basket keys cover only the discount and free-product types. Here
      // AMOUNT_BASED_PERCENTAGE_DISCOUNT and AMOUNT_BASED_FREE_PRODUCT also receive the currency
      // parameter, like the cash cases, so they also need a non-null currency.
      case BASKET: {
        switch (type) {
          case DEFINED_CASH_DISCOUNT_ON_PRICE:
            Map<String, Object> basketDCDOP = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.cashDiscount.label", basketDCDOP);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.cashDiscount.description",
                                                   basketDCDOP);
            break;
          case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.percentageDiscount.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.percentageDiscount.description");
            break;
          case QUANTITY_BASED_CASH_DISCOUNT:
            Map<String, Object> basketQBCDD = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.quantityBasedCashDiscount.label",
                                            basketQBCDD);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.quantityBasedCashDiscount.description",
                                                   basketQBCDD);
            break;
          case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.quantityBasedPercentageDiscount.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.quantityBasedPercentageDiscount.description");
            break;
          case AMOUNT_BASED_CASH_DISCOUNT:
            Map<String, Object> basketADCDD = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.amountBasedCashDiscount.label",
                                            basketADCDD);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.amountBasedCashDiscount.description",
                                                   basketADCDD);
            break;
          case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
            Map<String, Object> basketABPD = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.amountBasedPercentageDiscount.label",
                                            basketABPD);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.amountBasedPercentageDiscount.description",
                                                   basketABPD);
            break;
          case QUANITY_BASED_FREE_PRODUCT:
            name = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.quantityBasedFreeProduct.label");
            description = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.quantityBasedFreeProduct.description");
            break;
          case AMOUNT_BASED_FREE_PRODUCT:
            Map<String, Object> basketAFP = I18N.asParameterMap("currency", currency.getSymbol());
            name = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.amountBasedFreeProduct.label", basketAFP);
            description = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.amountBasedFreeProduct.description",
                                                   basketAFP);
            break;
          // Per-item price types have no basket label and end in the placeholder.
          case BUNDLE_PRICE:
          case BUY_X_GET_Y_FREE:
          case BUY_X_PAY_Y:
          case NEW_PRICE_VS_OLD_PRICE:
          case SPECIAL_PRICE:
            break;
        }
        break;
      }
    }

    // Pairs left untranslated, for example BASKET with BUNDLE_PRICE, produce "???" as primary text
    // and a null additional text.
    ComplexLabel label = new ComplexLabel();
    label.primaryInfo = name != null ? name : "???";
    label.additionalInfo = description;
    return label;
  }

  /**
   * Compares the argument by identity against both the offer target and the coupon target
   * constants, so both enum families share one set of texts. Any other value, including null,
   * yields the literal fallback ":-(".
   */
  public static String getLabelForTarget(N4EnumObject target) {
    if (OfferTargetType.SALES_ITEM == target || CouponTargetType.SALES_ITEM == target) {
      return I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesItem.label");
    } else if (OfferTargetType.SALES_CATEGORY == target || CouponTargetType.SALES_CATEGORY == target) {
      return I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesCategory.label");
    } else if (OfferTargetType.TAG == target || CouponTargetType.TAG == target) {
      return I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.tag.label");
    } else if (OfferTargetType.BASKET == target || CouponTargetType.BASKET == target) {
      return I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.basket.label");
    } else {
      return ":-(";
    }
  }

  // N4TemplateConvertAPIGetTemplateValue
  @Override
  public TemplateValue getTemplateValue(Object instance) {
    // The default conversion runs outside edit mode. The cast requires an Offer instance,
    // otherwise a ClassCastException is thrown.
    return convertInstanceToTemplateValue((Offer) instance, false);
  }

  /**
   * converts an offer instance to a template value
   * 
   * @param instance the {@link Offer}
   * @param inEdit flag to indicate if it is about editing the offer
   * @return a template value for the {@link Offer}
   */
  public static PromotionTemplateValue convertInstanceToTemplateValue(Offer instance, boolean inEdit) {
    PromotionTemplateValue tpl = new PromotionTemplateValue();

    // An attached identity image wins, and only the first one is used. Otherwise the icon for the
    // offer and target type is tried, and the offer's own reference is the last resort.
    // getIdentityImages is read without a null check, so the offer must return a list here.
    if (instance.getIdentityImages().size() > 0) {
      tpl.setIdentityImage(instance.getIdentityImages().get(0));
    } else {
      OfferTarget offerTarget = instance.getOfferTarget();
      // A missing target passes null as the target type, which makes getImagePath return null and
      // leads to the reference fallback.
      String resPath = getImagePath(instance.getOfferType(), (offerTarget != null ? offerTarget.getType() : null));
      if (resPath != null) {
        tpl.setIdentityImage(new N4IdentityImageDORef(resPath));
      } else {
        tpl.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getDOReference(false)));
      }
    }

    // The name becomes the primary info and the short description the context. The Header and
    // Collection variants later replace the context.
    tpl.setPrimaryInfo(instance.getName());
    tpl.setContext(instance.getShortDescription());

    // The level stays NONE for draft and scheduled offers, and becomes GREY only in the active and
    // archived branch.
    StatusLevel statusLevel = StatusLevel.NONE;
    PromotionStatusType statusType = StatusHelper.toStatusType(instance.getStatus());
    // An offer whose status maps to no status type is shown and reported as a draft, which also
    // keeps the switch below from receiving null.
    if (statusType == null) {
      statusType = PromotionStatusType.DRAFT;
    }
    switch (statusType) {
      // A draft shows when it was last saved: the update time, or the creation time if it was
      // never updated. With neither time present, the label is set but the primary value is left
      // empty.
      case DRAFT: {
        tpl.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.lastSaved.label"));
        DateTime saved = instance.getUpdatedOn();
        if (saved == null) {
          saved = instance.getCreatedOn();
        }
        if (saved != null) {
          tpl.setPrimaryValue(N4TemplateConversionHelper.toSmartShort(saved));
        }
        break;
      }

      // A scheduled offer shows its start as the primary value and its end as the secondary value.
      // Each is replaced by the not-set text when missing.
      case SCHEDULED: {
        DateTime startOn = instance.getStartDate();
        tpl.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.startDate.label"));
        tpl.setPrimaryValue(startOn != null ? N4TemplateConversionHelper.toSmartShort(startOn)
                                                    : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));

        tpl.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.end.label"));
        DateTime endOn = instance.getEndDate();
        tpl.setSecondaryValue(endOn != null ? N4TemplateConversionHelper.toSmartShort(endOn)
                                                      : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"));
        break;
      }

      // Active and archived offers share one branch. In edit mode only the additional info is
      // filled, with the validity span. Outside edit mode, usage, revenue, cost and a span text
      // are shown instead.
      case ARCHIVED:
      case ACTIVE: {
        if (inEdit) {
          DateTime validFrom = instance.getStartDate();
          DateTime validTo = instance.getEndDate();

          // There are two message keys, so an open-ended offer gets no end part. A missing start
          // becomes an empty string here, unlike the not-set text used outside edit mode.
          if (validTo != null) {
            tpl.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit_withEnds.text",
                                                           I18N.asParameterMap("from",
                                                                          validFrom != null ? N4TemplateConversionHelper.toSmartShort(validFrom)
                                                                                                        : "",
                                                                          "end",
                                                                          N4TemplateConversionHelper.toSmartShort(validTo))));
          } else {
            tpl.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.offer.additionalInfo.active_edit.text",
                                                           I18N.asParameterMap("from",
                                                                          validFrom != null ? N4TemplateConversionHelper.toSmartShort(validFrom)
                                                                                                        : "")));
          }
        } else {
          // Outside edit mode the OfferKPIs and PromotionKPIs objects are read without a null
          // check, so the offer must supply both here. Missing money values inside them are shown
          // as formatted zero.
          tpl.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.used.label"));
          Long numberOfUsage = instance.getOfferKPIs().getNumberOfUsage();
          tpl.setPrimaryValue(Long.toString(N4UIUtilities.toLong(numberOfUsage)));

          tpl.setSecondaryValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.revenue.label"));
          Money revenueOfPromotion = instance.getPromotionKPIs().getRevenueOfPromotion();
          tpl.setSecondaryValue(FormatHelper.formatMoney(revenueOfPromotion == null ? Money.zero() : revenueOfPromotion));

          tpl.setAdditionalValueLabel(I18N.translate("n4.applications.enforePOS.promotions.templates.cost.label"));
          Money costOfPromotion = instance.getPromotionKPIs().getCostOfPromotion();
          tpl.setAdditionalValue(FormatHelper.formatMoney(costOfPromotion == null ? Money.zero() : costOfPromotion));

          DateTime validFrom = instance.getStartDate();
          DateTime validTo = instance.getEndDate();
          // The key differs for active and archived offers, so the span text can read differently.
          // Either date that is missing is replaced by the not-set text.
          tpl.setContextValue(I18N.translateWithParams(PromotionStatusType.ACTIVE == statusType
                                                                                                 ? "n4.applications.enforePOS.promotions.templates.activeTimeSpan.text"
                                                                                                 : "n4.applications.enforePOS.promotions.templates.inactiveTimeSpan.text",
                                                         I18N.asParameterMap("start",
                                                                        validFrom != null ? N4TemplateConversionHelper.toSmartShort(validFrom)
                                                                                                      : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"),
                                                                        "end",
                                                                        validTo != null ? N4TemplateConversionHelper.toSmartShort(validTo)
                                                                                                    : I18N.translate("n4.applications.enforePOS.promotions.templates.dateNotSet.text"))));
        }

        // GREY is set after both sub-branches, so active and archived offers get it in and outside
        // edit mode alike.
        statusLevel = StatusLevel.GREY;
        break;
      }
    }

    // The status carries the resolved type, so an offer with an unmapped status is reported as
    // DRAFT, together with the level chosen above.
    @SuppressWarnings({"rawtypes", "unchecked"})
    Status<PromotionStatusType> typedStatus = new Status<PromotionStatusType>(statusType);
    typedStatus.setLevel(statusLevel);
    tpl.setStatus(typedStatus);

    return tpl;
  }

  private static N4TemplateValueWithTemplateID convertInstanceForTemplateHeader(Offer instance) {
    // The general conversion runs outside edit mode; the header then reuses its slots for a
    // different layout.
    PromotionTemplateValue tpl = convertInstanceToTemplateValue(instance, false);
    // recycled vertical property
    tpl.setContext(tpl.getAdditionalInfo());

    // do not show status
    tpl.setStatus(null);

    // The context copy above must run before additionalInfo is replaced below, or the context
    // would receive the new target-and-type text instead of the original value.
    OfferTarget offerTarget = instance.getOfferTarget();
    OfferTargetType otType = offerTarget != null ? offerTarget.getType() : null;
    // A missing target gives ":-(" as the target text and "???" as the type text. ensureString
    // still guards both parameters because sType is declared nullable.
    String sTarget = getLabelForTarget(otType);
    // The environment's accounting currency supplies the symbol that cash-based type labels
    // insert.
    ComplexLabel typeLabel = getLabelForType(instance.getOfferType(), otType, N4Environment.getAccountingCurrency());
    String sType = typeLabel != null ? typeLabel.primaryInfo : null;
    tpl.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.header.additional",
                                                   I18N.asParameterMap("target",
                                                                  StringHelper.ensureString(sTarget),
                                                                  "type",
                                                                  StringHelper.ensureString(sType))));
    // No explicit template ID is given here or in the Collection variant; only the PromotionOffer
    // variant names one.
    return new N4TemplateValueWithTemplateID(tpl, null);
  }

  private static N4TemplateValueWithTemplateID convertInstanceForTemplateCollection(Offer instance) {
    // Like the header, this starts from the general conversion and then reassigns slots, moving
    // the secondary info into the context before it is replaced.
    PromotionTemplateValue tpl = convertInstanceToTemplateValue(instance, false);
    // recycled vertical property
    tpl.setContext(tpl.getSecondaryInfo());

    // do not show status
    tpl.setStatus(null);

    // Either description may be null here. Both are regenerated when at least one of them is
    // null.
    Map<String, Object> params = I18N.asParameterMap("target",
                                               instance.getConditionDescription(),
                                               "value",
                                               instance.getValueDescription());

    // When regeneration is needed, the callback receives the new condition and value texts and
    // writes them into params over the initial entries. That is why params must be a mutable map.
    if (instance.getConditionDescription() == null || instance.getValueDescription() == null) {
      OfferCDOUIHelper.updateConditionAndValueDescription(instance, (target, value) -> {
        params.put("target", target);
        params.put("value", value);
      });
    }

    // secondaryInfo is overwritten only after its previous value was copied into the context
    // above.
    tpl.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.targetAndValue", params));
    // The limitation summary also receives a flag that tells whether the offer has time
    // constraints at all.
    tpl.setAdditionalInfo(PromotionCDOUIHelper.valueForLimitations(instance.getLimitations(), instance.getTimeConstraints() != null));
    return new N4TemplateValueWithTemplateID(tpl, null);
  }

  private static N4TemplateValueWithTemplateID convertInstanceForTemplatePromotionOffer(Offer instance) {
    // Unlike the other variants, this builds a dedicated template value from scratch rather than
    // reusing convertInstanceToTemplateValue.
    PromotionOfferTemplateValue pot = new PromotionOfferTemplateValue();
    // general information
    PromotionStatusType statusType = instance.getStatus().getType();
    pot.setName(instance.getName());

    // variant id depends on the status
    pot.setVariantID("Draft");
    // Draft is set before the switch as the default, so a status type outside these four cases
    // still gets the Draft variant. Each of the four cases maps a status to the variant name of
    // the same word.
    switch (statusType) {
      case DRAFT:
        pot.setVariantID("Draft");
        break;

      case SCHEDULED:
        pot.setVariantID("Scheduled");
        break;

      case ACTIVE:
        pot.setVariantID("Active");
        break;

      case ARCHIVED:
        pot.setVariantID("Archived");
        break;
    }

    // Images are chosen in the same order as in the general conversion but without the reference
    // fallback, so when no icon exists the identity image stays unset.
    DataList<PDORef<Document>> identityImages = instance.getIdentityImages();
    if (identityImages != null && identityImages.size() > 0) {
      PDORef<Document> image = identityImages.get(0);
      pot.setIdentityImage(image);
    } else {
      String resPath = getImagePath(instance.getOfferType(), instance.getOfferTarget().getType());
      if (resPath != null) {
        pot.setIdentityImage(new N4IdentityImageDORef(resPath));
      }
    }

    // target and result information
    String conditionDescription = instance.getConditionDescription();
    String valueDescription = instance.getValueDescription();
    // Stored descriptions are used only when both are present. Otherwise both are regenerated, and
    // the callback sets target and result from the newly created texts.
    if (conditionDescription != null && valueDescription != null) {
      pot.setTarget(PromotionTemplateHelper.getOfferTargetInfo(instance.getOfferTarget()
                                                                                                .getType(),
                                                               conditionDescription));
      pot.setResult(PromotionTemplateHelper.getOfferResultInfo(valueDescription));
    } else {
      // may need to create description on demand
      OfferCDOUIHelper.updateConditionAndValueDescription(instance,
                                         (conditionDescriptionCreated,
                                          valueDescriptionCreated) -> {
                                           pot.setTarget(PromotionTemplateHelper.getOfferTargetInfo(instance.getOfferTarget()
                                                                                                                     .getType(),
                                                                                                    conditionDescriptionCreated));
                                           pot.setResult(PromotionTemplateHelper.getOfferResultInfo(valueDescriptionCreated));
                                         });
    }

    // limitation information
    DataList<PriceRuleExpression> limitations = instance.getLimitations();
    TimeConstraints timeConstraints = instance.getTimeConstraints();
    // The TreeSet sorts the display names and drops duplicates. For example, three RESOURCE
    // limitations contribute a single sales-item entry.
    Set<String> limitationNames = new TreeSet<>();

    // Limitations without a display name collapse into one "other" entry through this flag, rather
    // than one entry each.
    boolean noNameFound = false;
    if (limitations != null) {
      for (PriceRuleExpression limitation : limitations) {
        String name = getLimitationNameForPromotionOfferTemplateValue(limitation);
        if (name != null) {
          limitationNames.add(name);
        } else {
          noNameFound = true;
        }
      }
    }

    // Time constraints are stored apart from the limitations list but are listed as one more
    // limitation name.
    if (timeConstraints != null) {
      limitationNames.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.time"));
    }

    if (noNameFound) {
      limitationNames.add(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.other"));
    }

    // For example, one customer limitation plus time constraints gives a set of two names. They
    // are joined into one text and inserted into the format message as "text". An empty set gives
    // the no-limitations text instead.
    if (limitationNames.size() > 0) {
      pot.setLimitationInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.format",
                                                     I18N.asParameterMap("text",
                                                            N4TemplateConversionHelper.joinedStringFor(limitationNames.iterator()))));
    } else {
      pot.setLimitationInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.noLimitations"));
    }

    // description has a fallback
    if (instance.getShortDescription() != null) {
      // The short description comes first, then the full description, then a translated
      // no-description text, so the field is always filled.
      pot.setDescription(instance.getShortDescription());
    } else if (instance.getDescription() != null) {
      pot.setDescription(instance.getDescription());
    } else {
      pot.setDescription(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.description.noDescription"));
    }
    // achievement information
    PromotionKPIs promotionKPIs = instance.getPromotionKPIs();
    OfferKPIs offerKPIs = instance.getOfferKPIs();

    // KPIs are read null-safely here. A missing PromotionKPIs object hands null to money2string,
    // and a missing usage count is shown as 0.
    Money revenue = promotionKPIs == null ? null : promotionKPIs.getRevenueOfPromotion();
    Money cost = promotionKPIs == null ? null : promotionKPIs.getCostOfPromotion();
    Long usedCount = offerKPIs == null ? null : offerKPIs.getNumberOfUsage();

    pot.setRevenueAmount(N4TemplateConversionHelper.money2string(revenue));
    pot.setCostAmount(N4TemplateConversionHelper.money2string(cost));
    pot.setUsedCount(usedCount == null ? Long.valueOf(0L) : usedCount);

    // backend information
    DateTime createdOn = instance.getCreatedOn();
    DateTime lastUpdatedOn = instance.getUpdatedOn();
    DateTime startDate = instance.getStartDate();
    DateTime endDate = instance.getEndDate();
    // Last saved prefers the update time over the creation time, as in the draft branch of the
    // general conversion. Here it is formatted as a short date-time instead of the smart short
    // form, with a "never" text when both times are missing.
    if (lastUpdatedOn != null) {
      pot.setLastSavedDate(FormatHelper.formatShortDateTime(lastUpdatedOn));
    } else if (createdOn != null) {
      pot.setLastSavedDate(FormatHelper.formatShortDateTime(createdOn));
    } else {
      pot.setLastSavedDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.lastSavedDate.never"));
    }

    // The start and end dates each fall back to their own not-set text, so the template never
    // receives an empty date field.
    if (startDate != null) {
      pot.setStartDate(FormatHelper.formatShortDateTime(startDate));
    } else {
      pot.setStartDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.startDate.notSet"));
    }

    if (endDate != null) {
      pot.setEndDate(FormatHelper.formatShortDateTime(endDate));
    } else {
      pot.setEndDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.endDate.notSet"));
    }

    // This is the only variant here that returns an explicit template ID alongside its value.
    return new N4TemplateValueWithTemplateID(pot, "n4.ui.templates.sales.promotions.PromotionOfferTemplateValue.PromotionOffer");
  }

  /**
   * Translates the six limitation types that have a display name. Every other type returns null,
   * which the caller counts toward the shared "other" entry.
   */
  private static String getLimitationNameForPromotionOfferTemplateValue(PriceRuleExpression limitation) {
    switch (limitation.getType()) {
      case CUSTOMER:
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.customer");

      case CUSTOMER_COLLECTION:
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.customerList");

      case RESOURCE:
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.salesItem");

      case RESOURCE_CATEGORY:
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.salesItemCategory");

      case TAG:
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.tag");

      case SALES_CHANNEL:
        return I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.limitations.type.salesChannel");

      default:
        return null;
    }
  }

  // N4TemplateConvertAPIConvertInstanceForTemplate
  @Override
  public N4TemplateValueWithTemplateID convertInstanceForTemplate(String template, Object instance) {
    // Dispatches on the exact, case-sensitive template name. A null or unknown name falls through
    // to null without an exception, because the literal is the receiver of equals. Each branch
    // casts the instance to Offer.
    if ("PromotionOffer".equals(template)) {
      return convertInstanceForTemplatePromotionOffer((Offer) instance);
    } else if ("Header".equals(template)) {
      return convertInstanceForTemplateHeader((Offer) instance);
    } else if ("Collection".equals(template)) {
      return convertInstanceForTemplateCollection((Offer) instance);
    } else {
      return null;
    }
  }
}
