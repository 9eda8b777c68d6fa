/*
 * Attaches validation rules to a reward promotion's data object and builds the two display strings
 * that describe its condition and its reward. getConfigurationForType maps each pairing of
 * promotion type and target type to a bit mask of enabled features. checkFeature tests that mask
 * against one or more flag bits. addConstraints wraps every field check in that test, so a field
 * is required only when its feature is switched on for the current pairing.
 * updateConditionAndValueDescription reads the target, the first condition expression and the
 * reward value, fills localized templates, and passes both results to a caller-supplied setter.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.RewardPromotionCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionType;
import com.n4.framework.metacompany.promotion.RewardTarget;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

public
class RewardPromotionCDOUIHelper
  implements N4PromotionConfig
{
  /**
   * Target types this helper lists as supported. Arrays.asList gives a fixed-size list, so add and
   * remove throw and only set works. getConfigurationForType also handles VISIT, REVENUE and
   * SPECIAL_DATE, which are not in this list.
   */
  static final List<RewardTargetType> supportedTargets = Arrays.asList(new RewardTargetType[] { RewardTargetType.SALES_ITEM, RewardTargetType.SALES_CATEGORY, RewardTargetType.BASKET });

  // Returns the bit set of features enabled for the given promotion and target type combination.
  static
  long getConfigurationForType(RewardPromotionType promotionType, RewardTargetType targetType)
  {
    // Either null yields 0, a mask with no bits. Every checkFeature call for an incomplete
    // promotion then reports the feature off, and each constraint passes.
    if ((null == targetType) || (null == promotionType))
    {
      return 0L;
    }
    // Each inner switch names only the promotion types that have a mask for that target. Any other
    // pairing breaks out to the final return of 0. For example, SALES_ITEM with AMOUNT_SPENT has
    // no inner case and gets 0.
    switch (targetType)
    {
      case SALES_ITEM:
        switch (promotionType)
        {
          case NUMBER_OF_ITEMS:
            return 17196647248L;
        }
        break;

      case SALES_CATEGORY:
        switch (promotionType)
        {
          case NUMBER_OF_ITEMS:
            return 34376516432L;

          case AMOUNT_SPENT:
            return 34380710720L;
        }
        break;

      case BASKET:
        switch (promotionType)
        {
          case NUMBER_OF_ITEMS:
            return 16778056L;


          case AMOUNT_SPENT:
            return 16778052L;
        }
        break;

      case VISIT:
        switch (promotionType)
        {
          case NUMBER_OF_VISITS:
            return 50332480L;

          case LAST_VISIT:
            return 83886912L;

          case NEXT_VISIT:
            return 150995776L;
        }
        break;

      case REVENUE:
        switch (promotionType)
        {
          case REVENUE:
            return 285213504L;

          case REVENUE_WITHIN_TIME_SPAN:
            return 822084416L;
        }
        break;

      case SPECIAL_DATE:
        switch (promotionType)
        {
          case SPECIAL_DATE:
            return 2432697152L;

          case CUSTOM_DATE:
            return 4580180800L;
        }
        break;
    }
    // Reached by unmatched pairings and by any target type without a case above.
    return 0L;
  }

  /**
   * Registers ten custom constraints on the data object. Each lambda receives args in the order of
   * its field-path array, as its casts show, and returns a Promise of Boolean in which true means
   * valid. The pattern is the same each time: if checkFeature says the feature is off for the
   * current promotion type and target type, the constraint passes whatever the field holds;
   * otherwise the field must be filled in. Each constraint carries the message key given as its
   * first argument.
   */
  static
  void addConstraints(RewardPromotionCDO cdo)
  {
    // Flag for the target-resource feature. The lambda below captures it, so it must stay
    // effectively final.
    long targetResourceFilterFlags = 1L;


    // Passes when the target variant list is non-empty or a target resource is set, so either one
    // meets the requirement. The ternary chain checks the variants before the resource.
    CustomConstraint constraint1 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceRequired.text", new String[] { "targetResource", "targetVariants", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[2]), ((RewardTargetType)args[3]),
        targetResourceFilterFlags) ? Boolean.valueOf(true) : (
        ((DataList)args[1]).size() > 0) ? Boolean.valueOf(true) : (
        null != args[0]) ? Boolean.valueOf(true) : Boolean.valueOf(false)));








    cdo.addCustomConstraint(constraint1);

    // Flag for the target-category feature, captured by the next lambda.
    long targetResourceCategoryFilterFlags = 2L;



    // Needs a non-null target category only when this flag is set in the pairing's mask.
    CustomConstraint constraint2 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceCategoryRequired.text", new String[] { "targetCategory", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        targetResourceCategoryFilterFlags) ? Boolean.valueOf(true) : (
        null != args[0]) ? Boolean.valueOf(true) : Boolean.valueOf(false)));







    cdo.addCustomConstraint(constraint2);

    // Flag for the target-tags feature.
    long targetResourceTagsFilterFlags = 549755813888L;



    // Tags are held in a DataList, and an empty list fails, so at least one tag is needed when the
    // feature is on.
    CustomConstraint constraint3 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.resourceTagsRequired.text", new String[] { "targetTags", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        targetResourceTagsFilterFlags) ? Boolean.valueOf(true) : (
        ((DataList)args[0]).size() > 0) ? Boolean.valueOf(true) : Boolean.valueOf(false)));







    cdo.addCustomConstraint(constraint3);

    // Two flags are ORed into one mask. checkFeature succeeds if the configuration has either bit,
    // so a required amount is demanded when either feature is on.
    long targetAmountFilterFlags = 268435460L | 4194304L;



    CustomConstraint constraint4 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetAmountRequired.text", new String[] { "requiredAmount", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        targetAmountFilterFlags) ? Boolean.valueOf(true) : (
        null != args[0]) ? Boolean.valueOf(true) : Boolean.valueOf(false)));







    cdo.addCustomConstraint(constraint4);

    // Quantity mask, used only by the next constraint.
    long targetQuantityFilterFlags = 56L;



    // A null quantity fails, and so does a quantity whose value converts to a long of zero or
    // below. For example, a required quantity of 0 is rejected just like a missing one.
    CustomConstraint constraint5 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.requiredTargetQuantityRequired.text", new String[] { "requiredQuantity", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        targetQuantityFilterFlags) ? Boolean.valueOf(true) : (
        (null != args[0]) && (0L < ((Quantity)args[0]).getValue().toLong())) ? Boolean.valueOf(true) : Boolean.valueOf(false)));









    cdo.addCustomConstraint(constraint5);

    // Flag for the percentage feature.
    long percentageFilterFlags = 131072L;

    // Only presence is checked; the size of the discount is not checked.
    CustomConstraint constraint6 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.percentageRequired.text", new String[] { "discount", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        percentageFilterFlags) ? Boolean.valueOf(true) : (
        null != args[0]) ? Boolean.valueOf(true) : Boolean.valueOf(false)));







    cdo.addCustomConstraint(constraint6);

    long amountFilterFlags = 78848L;

    // The amount only has to be non-null under this flag; its value is not checked.
    CustomConstraint constraint7 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.amountRequired.text", new String[] { "amount", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        amountFilterFlags) ? Boolean.valueOf(true) : (
        null != args[0]) ? Boolean.valueOf(true) : Boolean.valueOf(false)));







    cdo.addCustomConstraint(constraint7);

    long rewardQuantityFilterFlags = 32768L;

    // Same positivity rule as the required quantity: the reward quantity must convert to a long
    // greater than 0.
    CustomConstraint constraint8 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.quantityRequired.text", new String[] { "quantity", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        rewardQuantityFilterFlags) ? Boolean.valueOf(true) : (
        (null != args[0]) && (0L < ((Quantity)args[0]).getValue().toLong())) ? Boolean.valueOf(true) : Boolean.valueOf(false)));









    cdo.addCustomConstraint(constraint8);

    // Flag for the free-item feature. It is reused as a literal in constraint10.
    long freebieFilterFlags = 16384L;

    // Needs a free resource to be chosen whenever the freebie feature is on.
    CustomConstraint constraint9 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieRequired.text", new String[] { "freeResource", "pdo.rewardPromotionType", "pdo.rewardTarget.type" }, args ->

      Promise.when(
        !checkFeature(
          ((RewardPromotionType)args[1]), ((RewardTargetType)args[2]),
        freebieFilterFlags) ? Boolean.valueOf(true) : (
        null != args[0]) ? Boolean.valueOf(true) : Boolean.valueOf(false)));







    cdo.addCustomConstraint(constraint9);


    // Unlike the other constraints, this one can be asynchronous. It runs its real check only when
    // the freebie feature is on and both the free resource and the target category are set. A
    // missing value passes here and is left to the required-field constraints.
    CustomConstraint constraint10 = new CustomConstraint("n4.applications.enforePOS.promotions.constraints.freebieMustBeInDifferentCategory.text", new String[] { "freeResource", "pdo.rewardPromotionType", "pdo.rewardTarget.type", "targetCategory" }, args -> {


          Boolean result;

          // The same flag value as freebieFilterFlags, written inline.
          if (!checkFeature((RewardPromotionType) args[1],
                  (RewardTargetType) args[2], 16384L)) {
            result = Boolean.TRUE;
          }
          else if ((null == args[0]) || (null == args[3])) {
            result = Boolean.TRUE;
          }
          else {
            // Unchecked cast: args[0] is assumed to hold a resource reference, as the freeResource
            // path supplies.
            final PDORef<Resource> freebieRef = (PDORef<Resource>) args[0];
            final DORef categoryRef = (DORef) args[3];

            // The free item must not belong to the targeted category.
            return freebieRef.getOrFetchObject().then((resource) -> {
              // getOrFetchObject yields a promise of the resource. The resource's browse
              // categories are then looked up by the target category's ID, and any hit makes the
              // constraint fail.
              Object cat = resource.getBrowseCategories().getByID(categoryRef.getID());

              if (null != cat) {
                return Promise.when(Boolean.FALSE);
              }

              return Promise.when(Boolean.TRUE);

            }, Promise.emptyFailureHandler());
          }


          // The synchronous outcomes are wrapped with Promise.when, so every branch of the lambda
          // returns a Promise.
          return Promise.when(result);
        }
    );

    cdo.addCustomConstraint(constraint10);
  }

  /**
   * True only when both types are present and the mask for their pairing shares at least one bit
   * with featureFlag. If featureFlag holds several bits, any one of them is enough.
   */
  private static boolean checkFeature(RewardPromotionType promotionType, RewardTargetType targetType, long featureFlag)
  {
    return (
      (null != targetType) &&
      (null != promotionType) &&
      (0L != (
      getConfigurationForType(promotionType, targetType) & featureFlag)));
  }

  /**
   * Computes the condition text and the value text and calls setter exactly once with both. Either
   * one may be null when no case matches. The condition depends on the reward target's type and
   * the promotion type; the value depends on the reward type and, for coupons, on the value
   * target.
   */
  public static
  void updateConditionAndValueDescription(RewardPromotion cdo, BiConsumer<String, String> setter)
  {
    // These scratch locals are shared by both switches. Each branch resets its local to null
    // before parsing, so a quantity or amount found in the condition phase never leaks into the
    // value text.
    String condition = null;
    Quantity quantity = null;
    Money amount = null;
    RewardTarget targetResource = cdo.getRewardTarget();

    // A missing reward target leaves targetType null and skips the condition switch, so condition
    // stays null.
    RewardTargetType targetType = (null != targetResource) ? targetResource.getType() : null;
    if (null != targetType) {


      RewardPromotionType promotionType = cdo.getRewardPromotionType();
      switch (targetType) {


        case SALES_ITEM:
          quantity = null;
          // Only the first condition expression is parsed for the required quantity; any further
          // conditions are ignored here.
          if (cdo.getConditions().size() > 0) {
            RuleExpression expression = (RuleExpression) cdo.getConditions().get(0);
            quantity = PromotionCDOUIHelper.parseRequiredQuantityFromCondition(expression);
          }
          // A quantity in any unit other than PIECES is shown formatted with its unit. Pieces, or
          // no parsed quantity, fall to the count template. For example, 3 pieces gives count 3,
          // and no parsed quantity gives count 1.
          if ((null != quantity) && (UnitOfQuantity.PIECES != quantity.getUnit())) {
            condition = I18N.translateWithParams(
              "n4.applications.enforePOS.promotions.templates.target.forResourceWithQuantity.label",
              I18N.asParameterMap(
              "quantity", FormatHelper.formatQuantity(quantity), "resource", PromotionCDOUIHelper.getNameFromTarget(targetResource, t -> t.getRef(), t -> t.getReferences())));


          }
          else {
            condition = I18N.translateWithParams(
              "n4.applications.enforePOS.promotions.templates.target.forResource.label",
              I18N.asParameterMap(
              "count", Long.valueOf(
                (null != quantity) ? quantity.getValue().toLong() : 1L), "resource",
              PromotionCDOUIHelper.getNameFromTarget(targetResource, t -> t.getRef(), t -> t.getReferences())));


          }
          break;


        case SALES_CATEGORY:
          // Only NUMBER_OF_ITEMS and AMOUNT_SPENT produce text here; other promotion types leave
          // condition null.
          if (RewardPromotionType.NUMBER_OF_ITEMS == promotionType) {
            quantity = null;
            if (cdo.getConditions().size() > 0) {
              RuleExpression expression = (RuleExpression) cdo.getConditions().get(0);
              quantity = PromotionCDOUIHelper.parseRequiredQuantityFromCondition(expression);
            }
            // A missing quantity is shown as an empty string rather than a default count, unlike
            // the sales-item case.
            condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.forSalesCategory.items.label", I18N.asParameterMap(

              "count", (null != quantity) ? Long.valueOf(quantity.getValue().toLong()) : "", "category",
              PromotionCDOUIHelper.getNameFromTarget(targetResource, t -> t.getRef(), t -> t.getReferences())));

          }
          else if (RewardPromotionType.AMOUNT_SPENT == promotionType) {
            amount = null;
            if (cdo.getConditions().size() > 0) {
              RuleExpression expression = (RuleExpression) cdo.getConditions().get(0);
              amount = PromotionCDOUIHelper.parseRequiredAmountFromCondition(expression);
            }

            // A missing amount is shown as an empty string, and the category name is resolved from
            // the reward target.
            condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.forSalesCategory.amount.label", I18N.asParameterMap(


              "amount", (null != amount) ? FormatHelper.formatMoney(amount) : "", "category",
              PromotionCDOUIHelper.getNameFromTarget(targetResource, t -> t.getRef(), t -> t.getReferences())));

          }
          break;



        case BASKET:
          // As with categories, only NUMBER_OF_ITEMS and AMOUNT_SPENT produce basket text.
          if (RewardPromotionType.NUMBER_OF_ITEMS == promotionType) {
            quantity = null;
            if (cdo.getConditions().size() > 0) {
              RuleExpression expression = (RuleExpression) cdo.getConditions().get(0);
              // Basket counts use parseRquiredNumberOfItemsFromCondition, not the
              // required-quantity parser used for items and categories.
              quantity = PromotionCDOUIHelper.parseRquiredNumberOfItemsFromCondition(expression);
            }

            // The basket templates take no target name, only the count or the amount.
            condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.forBasket.items.label", I18N.asParameterMap(

              "count", (null != quantity) ? Long.valueOf(quantity.getValue().toLong()) : ""));

          }
          else if (RewardPromotionType.AMOUNT_SPENT == promotionType) {
            amount = null;
            if (cdo.getConditions().size() > 0) {
              RuleExpression expression = (RuleExpression) cdo.getConditions().get(0);
              amount = PromotionCDOUIHelper.parseRequiredAmountFromCondition(expression);
            }

            condition = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.target.forBasket.amount.label", I18N.asParameterMap(


              "amount", (null != amount) ? FormatHelper.formatMoney(amount) : ""));

          }
          // VISIT, REVENUE and SPECIAL_DATE targets have no case here, so their condition stays
          // null.
          break;
      }

    }

    String value = null;
    FixedPoint6 percent = null;
    // With no reward type, value stays null.
    if (null != cdo.getRewardType()) {
      // The value target names what the reward applies to. It is separate from the reward target
      // used for the condition.
      PriceRuleTarget target = cdo.getValueTarget();
      switch (cdo.getRewardType()) {

        case CATEGORY_VOUCHER:
          quantity = null;
          // The voucher count comes from the value's quantity and defaults to 1 when there is no
          // value or no quantity.
          if (null != cdo.getValue()) {
            quantity = cdo.getValue().getQuantityAmount();
          }
          value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.results.categoryVoucher.label", I18N.asParameterMap(

            "count", (null != quantity) ? Long.valueOf(quantity.getValue().toLong()) : Long.valueOf(1L), "category",
            PromotionCDOUIHelper.getNameFromTarget(target, t -> t.getRef(), t -> t.getReferences())));

          break;


        case PRODUCT_VOUCHER:
          // Same defaulting as the category voucher, but the template names a resource instead of
          // a category.
          quantity = null;
          if (null != cdo.getValue()) {
            quantity = cdo.getValue().getQuantityAmount();
          }
          value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.results.productVoucher.label", I18N.asParameterMap(

            "count", (null != quantity) ? Long.valueOf(quantity.getValue().toLong()) : Long.valueOf(1L), "resource",
            PromotionCDOUIHelper.getNameFromTarget(target, t -> t.getRef(), t -> t.getReferences())));

          break;


        case SPECIAL_COUPON:
          // Special coupons need a value target with a type; without one, value stays null.
          if ((null != target) && (null != target.getType())) {
            CouponPromotionType couponType = cdo.getSpecialCouponType();
            switch (target.getType()) {

              case ANY_ORDER:
                // Only the cash-discount and percentage-discount coupon types produce text; any
                // other coupon type leaves value null.
                if (CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE == couponType) {
                  amount = null;
                  if (null != cdo.getValue()) {
                    amount = cdo.getValue().getAmount();
                  }
                  value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.basket.cashDiscount.text", I18N.asParameterMap(


                    "discount", (null != amount) ? FormatHelper.formatMoney(amount) : ""));


                }
                else if (CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE == couponType) {
                  percent = null;
                  if (null != cdo.getValue()) {
                    percent = cdo.getValue().getPercent();
                  }
                  // The percentage is passed as a long from percent.toLong() and defaults to 0
                  // when absent. Cash amounts instead fall back to an empty string.
                  value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.basket.percentageDiscount.text", I18N.asParameterMap(

                    "discount", (null != percent) ? percent.toLong() : 0L));

                }
                break;



              // Same two coupon types as above, with the category name added from the value
              // target.
              case RESOURCE_CATEGORY:
                if (CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE == couponType) {
                  amount = null;
                  if (null != cdo.getValue()) {
                    amount = cdo.getValue().getAmount();
                  }
                  value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesCategory.cashDiscount.text", I18N.asParameterMap(


                    "discount", (null != amount) ? FormatHelper.formatMoney(amount) : "", "category",
                    PromotionCDOUIHelper.getNameFromTarget(target, t -> t.getRef(), t -> t.getReferences())));

                }
                else if (CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE == couponType) {
                  percent = null;
                  if (null != cdo.getValue()) {
                    percent = cdo.getValue().getPercent();
                  }
                  value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesCategory.percentageDiscount.text", I18N.asParameterMap(

                    "discount", (null != percent) ? percent.toLong() : 0L, "category",
                    PromotionCDOUIHelper.getNameFromTarget(target, t -> t.getRef(), t -> t.getReferences())));

                }
                break;


              // Same two coupon types again, with the resource name taken from the value target.
              case RESOURCE:
                if (CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE == couponType) {
                  amount = null;
                  if (null != cdo.getValue()) {
                    amount = cdo.getValue().getAmount();
                  }
                  value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesItem.cashDiscount.text", I18N.asParameterMap(

                    "discount", (null != amount) ? FormatHelper.formatMoney(amount) : "", "resource",
                    PromotionCDOUIHelper.getNameFromTarget(target, t -> t.getRef(), t -> t.getReferences())));

                }
                else if (CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE == couponType) {
                  percent = null;
                  if (null != cdo.getValue()) {
                    percent = cdo.getValue().getPercent();
                  }
                  value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.specialCoupon.salesItem.percentageDiscount.text", I18N.asParameterMap(

                    "discount", (null != percent) ? percent.toLong() : 0L, "resource",
                    PromotionCDOUIHelper.getNameFromTarget(target, t -> t.getRef(), t -> t.getReferences())));

                }
                break;
            }

          }
          break;


        // A cash voucher shows its formatted amount, or an empty string when the value or the
        // amount is missing.
        case CASH_VOUCHER:
          amount = null;
          if (null != cdo.getValue()) {
            amount = cdo.getValue().getAmount();
          }
          value = I18N.translateWithParams("n4.applications.enforePOS.promotions.templates.results.cashVoucher.label", I18N.asParameterMap(

            "amount", (null != amount) ? FormatHelper.formatMoney(amount) : ""));

          break;
      }
    }

    // Both strings are handed over together, so the caller receives the condition and the value in
    // a single call.
    setter.accept(condition, value);
  }
}
