/*
 * Keeps a coupon promotion's editable fields in step with its underlying PDO and maps them to one
 * price rule made of a rule type, a target, a value and at most one condition. On first save,
 * persistTransient writes the target, benefit rule and descriptions into the PDO, picks the price
 * rule type from the coupon promotion type, and runs the create command alone or together with
 * secondary commands. On later saves, getCommandsForChanges adds price rule, limitation, time
 * constraint and expiration commands only while the status is DRAFT. updateFromPDO reads the
 * target, limitations, conditions and benefit value back into the fields. The static
 * configureCouponBenfitRule and updateFromCouponBenefitRule are the two directions of the benefit
 * mapping and accept any PromotionCDO.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.pricerules.PriceRuleType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.metacompany.pricerules.PriceRuleValueType;
import com.n4.framework.metacompany.pricerules.PriceRulesHelper;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTarget;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Corresponds to a n4:CouponPromotion PDO.
 */
@SuppressWarnings({ "StaticInitializerReferencesSubClass" })
public class CouponPromotionCDO extends CouponPromotionCDO_gen {

   // ---------- SERIAL VERSION UID ------------------------------

   /**
    * For serialization.
    */
   private static final long serialVersionUID = -7496909292001208723L;

   // CDO fields whose change requires the benefit rule to be rebuilt
   private static String[] BENEFIT_CDO_CHANGE_SELECTORS = new String[] { "amount",
                                                                         "amountIncludesTaxes",
                                                                         "applicableCustomer",
                                                                         "applicableSalesChannel",
                                                                         "applicableTags",
                                                                         "discount",
                                                                         "freeResource",
                                                                         "oldPrice",
                                                                         "quantity",
                                                                         "requiredAmount",
                                                                         "requiredQuantity",
                                                                         "targetCategory",
                                                                         "targetTags",
                                                                         "targetResource",
                                                                         "targetVariants" };

   // ---------- CONSTRUCTORS ------------------------------------

   /**
    * Constructs and initializes a new CouponPromotionCDO instance.
    */
   public CouponPromotionCDO() {
   }

   /**
    * Constructs and initializes a new CouponPromotionCDO instance.
    *
    * @param java The PDO that this CDO represents.
    */
   public CouponPromotionCDO(CouponPromotion java) {
      // Wraps an existing PDO; the generated superclass holds it, and getPdo and getImmutablePdo
      // read it from there.
      super(java);
   }

   /**
    * For internal use only.<br/>
    * Creates a clone of the given CDO.
    *
    * @param original the CDO to clone.
    * @param cloneMode the clone mode.
    */
   protected CouponPromotionCDO(CouponPromotionCDO original, int cloneMode) {
      // Reached only through _createClone, which passes its clone mode through unchanged.
      super(original, cloneMode);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void fromPDO() {
      // Refreshes this object's state from the PDO it currently wraps by handing that PDO to the
      // inherited fromPdo.
      super.fromPdo(getPdo());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Promise<Promotion, ?> persistTransient() {

      // The PDO is read after the three update calls below have written into it, so the create
      // command sees the current target, value, value target, conditions and descriptions.
      final CouponPromotion pdo = getPdo();
      PriceRuleType priceRuleType = null;
      // Starts as true, and only NEW_PRICE_VS_OLD_PRICE leaves it that way; every other type, and
      // a missing type, sets it to false before the create command is built.
      boolean primaryOnly = true;

      // Target first, then benefit rule, then descriptions; the create command built further down
      // reads all three from the PDO, so these must run before it.
      updateTarget();
      updateBenefitRule();
      updateDescriptions();

      final CouponPromotionType couponPromotionType = pdo.getCouponPromotionType();

      // A null coupon promotion type takes the same DISCOUNT_PRIMARY, primaryOnly false path as
      // the listed discount types and the default branch.
      if (couponPromotionType != null) {
         switch (couponPromotionType) {
            // SPECIAL_PRICE and NEW_PRICE_VS_OLD_PRICE both produce a PRICE rule and differ only
            // in primaryOnly; the rule type chosen here is independent of the types array filled
            // by configureCouponBenfitRule, which updateBenefitRule does not use.
            case SPECIAL_PRICE :
               priceRuleType = PriceRuleType.PRICE;
               primaryOnly = false;
               break;
            case NEW_PRICE_VS_OLD_PRICE :
               priceRuleType = PriceRuleType.PRICE;
               break;
            case DEFINED_CASH_DISCOUNT_ON_PRICE :
            case QUANTITY_BASED_CASH_DISCOUNT :
            case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE :
            case QUANITY_BASED_FREE_PRODUCT :
            case AMOUNT_BASED_CASH_DISCOUNT :
            case AMOUNT_BASED_PERCENTAGE_DISCOUNT :
            case AMOUNT_BASED_FREE_PRODUCT :
               priceRuleType = PriceRuleType.DISCOUNT_PRIMARY;
               primaryOnly = false;
               break;
            // Types not named above, such as BUNDLE_PRICE or BUY_X_PAY_Y, get the same result as
            // the explicit discount list: DISCOUNT_PRIMARY with primaryOnly false.
            default :
               priceRuleType = PriceRuleType.DISCOUNT_PRIMARY;
               primaryOnly = false;
               break;
         }
      } else {
         priceRuleType = PriceRuleType.DISCOUNT_PRIMARY;
         primaryOnly = false;
      }

      // Filled by getSecondaryCommandsForCreateCommand with commands that accompany the primary
      // create command.
      final List<Command<?, ?>> secondaryCommands = new ArrayList<>();
      final PrimaryQueueCommand<CouponPromotion, Void> primaryCommand = pdo.getCreateCommand(priceRuleType,
                                                                      primaryOnly);

      getSecondaryCommandsForCreateCommand(primaryCommand, secondaryCommands);
      // With no secondary commands the primary command runs alone, and the promise resolves to its
      // primaryResult.
      if (secondaryCommands.isEmpty()) {
         return CommandExecutor.executeCommand(primaryCommand)
                               .then(cr -> cr.primaryResult, Promise.emptyFailureHandler());
      }
      // primary command goes first so that its result is at index 0
      secondaryCommands.add(0, primaryCommand);
      // All commands run together through Promise.all. Only the result at index 0, the primary
      // command's, is returned, and any failure goes to the all/any failure handler.
      return Promise.all(secondaryCommands.stream()
                                                 .map(CommandExecutor::executeCommand)
                                                 .collect(Collectors.toList()))
                    .then(results -> ((CommandResult) results.get(0)).primaryResult, Promise.emptyAllAnyFailureHandler());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Promise<?, ?> persistChanges() {
      // Copies the current target fields into the PDO's coupon target before the inherited
      // persistence runs; unlike persistTransient, the benefit rule is rebuilt only in
      // getCommandsForChanges, and only when a benefit field changed.
      updateTarget();

      return super.persistChanges();
   }

   /**
    * {@inheritDoc} <br/>
    * In draft status, commands for changed benefit rule data, limitations, time constraints and
    * coupon expiration period are added as well.
    * @return CommandBatch an ordered list of Commands to send to server.
    */
   @Override
   protected CommandBatch getCommandsForChanges() {
      // The mutable PDO supplies the new values, while each command below is requested from the
      // immutable PDO.
      final CouponPromotion pdo = getPdo();
      final CouponPromotion immutablePdo = getImmutablePdo();
      // Only DRAFT status lets benefit, limitation, time constraint and expiration changes be
      // sent; any other status falls through to the inherited commands alone.
      PromotionStatusType statusType = StatusHelper.toStatusType(pdo.getStatus());

      if (PromotionStatusType.DRAFT == statusType) {
         // if any of the price rule deciding fields changed, update the price rule, target, value, and condition of the CouponPromotion as well
         boolean benefitCDOChanged = false;
         // Stops at the first selector that has edits, so the benefit rule and descriptions are
         // rebuilt at most once however many benefit fields changed.
         for (final String aBENEFIT_CDO_CHANGE_SELECTOR : BENEFIT_CDO_CHANGE_SELECTORS) {
            // Benefit fields are checked for edits on this object, while time constraints and the
            // expiration period further down are checked on the PDO.
            if (m_editSet.hasChangesForPrefix(this, aBENEFIT_CDO_CHANGE_SELECTOR)) {
               updateBenefitRule();
               updateDescriptions();
               benefitCDOChanged = true;
               break;
            }
         }

         // Built after updateBenefitRule and updateDescriptions have changed the PDO, so the
         // inherited commands come first in the batch and the commands added below follow in this
         // order: price rule data, limitations, time constraints, expiration period.
         CommandBatch commandBatch = super.getCommandsForChanges();
         if (benefitCDOChanged) {
            // Sends the whole rebuilt rule together, namely coupon target, conditions, value
            // target and value, rather than one command for each changed field.
            commandBatch.addCommand(immutablePdo.getUpdatePriceRuleDataCommand(pdo.getCouponTarget(),
                                                                               pdo.getConditions(),
                                                                               pdo.getValueTarget(),
                                                                               pdo.getValue()));
            // Limitations travel with the rule because updateBenefitRule calls setLimitations with
            // the PDO's limitations.
            commandBatch.addCommand(immutablePdo.getSetLimitationsCommand(pdo.getLimitations()));
         }

         final boolean changesForTimeConstraints = m_editSet.hasChangesForPrefix(pdo, "timeConstraints");
         if (changesForTimeConstraints) {
            commandBatch.addCommand(immutablePdo.getSetTimeConstraintsCommand(pdo.getTimeConstraints()));
         }

         final boolean changesForCouponExpirationPeriod = m_editSet.hasChangesForPrefix(pdo, "couponExpirationPeriod");
         if (changesForCouponExpirationPeriod) {
            commandBatch.addCommand(immutablePdo.getSetCouponExpirationPeriodCommand(pdo.getCouponExpirationPeriod()));
         }
         return commandBatch;
      } else {
         // Outside DRAFT, edits to benefit fields, time constraints and the expiration period
         // produce no commands of their own.
         return super.getCommandsForChanges();
      }
   }

   /**
    * updates the target information in the PDO from the CDO
    */
   private void updateTarget() {
      // Only the existing target is changed; a coupon target is never created here.
      final CouponTarget target = getPdo().getCouponTarget();

      // Applies only if target has already been set. See if specific target info has changed.
      if (target != null) {
         final CouponTargetType type = target.getType();

         // A target with no type keeps no reference.
         if (type != null) {
            switch (type) {
               case SALES_ITEM :
                  // For a sales item, the resource, its variants, the current ref, the ref setter
                  // and the references list all go to updateTargetReferences, which decides how
                  // the target's ref and references change.
                  updateTargetReferences(getTargetResource(),
                                         getTargetVariants(),
                                         target.getRef(),
                                         target::setRef,
                                         target.getReferences());
                  break;
               case SALES_CATEGORY :
                  // The ref is replaced only when it does not already point to the same category,
                  // compared loosely so that the object form and the reference form of one
                  // category count as equal.
                  if (!CompareHelper.looseEqualsDOOrRef(getTargetCategory(), target.getRef())) {
                     target.setRef(getTargetCategory());
                  }
                  break;
               case BASKET :
                  // A basket target covers the whole order and so keeps no reference.
                  target.setRef(null);
                  break;
               case TAG :
                  // Tag targets keep their tags in the references list; the single ref is left as
                  // it is.
                  updateTargetReferences(getTargetTags(), target.getReferences());
                  break;
               default :
                  // Any other target type loses its reference.
                  target.setRef(null);
                  break;
            }
         }
         else {
            target.setRef(null);
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
      // Writes the type marker before the fields so that the output names this class ahead of its
      // data.
      api.serializeValue("@type", "n4.cdo.metacompany.promotion.CouponPromotionCDO");
      serializeToNFON(api);
   }

   /**
    * Access to the PDO as {@code Promotion}.
    * <br/>Prefer using the generated accessor.
    * @return the {@code Promotion} PDO that this CDO is mapped to.
    */
   @Override
   public Promotion getPromotionPDO() {
      // Returns the same PDO as getPdo, typed as the general Promotion.
      return getPdo();
   }

   /**
    * Returns an immutable version of the promotion PDO as {@link Promotion}.
    * @return The immutable PDO that this CDO is mapped to
    */
   @Override
   public Promotion getImmutablePDO() {
      // Returns the immutable PDO, the source of the update commands in getCommandsForChanges,
      // typed as Promotion.
      return getImmutablePdo();
   }

   // Cloning goes through the protected copy constructor, which passes the clone mode to the
   // superclass.
   @Override
   protected N4Object _createClone(int cloneMode) {
      return new CouponPromotionCDO(this, cloneMode);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public PromotionCDO newFromThis() {
      // The new object starts from the default constructor and gets its data only through
      // _newFrom.
      final CouponPromotionCDO answer = new CouponPromotionCDO();

      // Observation is off while the copy is made and turns back on only after the edit set has
      // been cleared, so the new object starts with no pending edits.
      answer.observe(false);
      answer._newFrom(this);

      // clear the edit set in case _newFrom logged some changes,
      // which would cause the CDO to be persisted on its first
      // synchronize despite having no CDO property changes.
      answer.m_editSet.clearChanges();

      answer.observe(true);

      return answer;
   }

   /**
    * Copies the coupon specific data of the given CDO into this one.
    *
    * @param from the CDO to copy from.
    */
   protected void _newFrom(CouponPromotionCDO from) {
      // The inherited copy of the common promotion data runs first; the coupon specific PDO data
      // and target fields follow.
      super._newFrom(from);

      final CouponPromotion fromPdo = from.getPdo();
      final CouponPromotion toPdo = this.getPdo();

      // The expiration period, promotion type and time constraints are set straight on the new PDO
      // from the source PDO's getters.
      toPdo.setCouponExpirationPeriod(fromPdo.getCouponExpirationPeriod());

      final CouponTarget couponTarget = from.getPdo().getCouponTarget();

      if (couponTarget != null) {
         // The target is set from the source target's copyObject() rather than from the source
         // target itself; a null source target leaves this PDO's target as it was.
         getPdo().setCouponTarget((CouponTarget) couponTarget.copyObject());
      }

      toPdo.setCouponPromotionType(fromPdo.getCouponPromotionType());

      toPdo.setTimeConstraints(fromPdo.getTimeConstraints());

      final DataList from_targetVariants = from.getTargetVariants();

      // Variants win over the single target resource; when the source has no variants but has a
      // resource R, the copy's variants list becomes [R], so the copy always expresses its sales
      // item as variants.
      if (from_targetVariants.size() > 0) {
         getTargetVariants().pushAll(from_targetVariants);
      }
      else if (from.getTargetResource() != null) {
         getTargetVariants().push(from.getTargetResource());
      }
   }

   // Rebuilds the PDO's value, value target and conditions from the current fields by calling
   // configureCouponBenfitRule with one-element arrays as out parameters. The types array is
   // filled in but not read here, because persistTransient chooses the price rule type on its own.
   // When the promotion type is null, configureCouponBenfitRule returns early, the target,
   // condition and value slots stay null, and the PDO's value and value target are set to null and
   // its conditions emptied.
   private void updateBenefitRule() {
      final CouponPromotion pdo = getPdo();

      // Copies the PDO's limitations into this object, so getCommandsForChanges can send them next
      // to the rebuilt rule.
      setLimitations(pdo.getLimitations());

      final PriceRuleType[] types = new PriceRuleType[] { PriceRuleType.DISCOUNT_PRIMARY };
      final PriceRuleTarget[] targets = new PriceRuleTarget[1];
      final PriceRuleExpression[] conditions = new PriceRuleExpression[1];
      final PriceRuleValue[] values = new PriceRuleValue[1];

      // Without a coupon target the target type is null, and configureCouponBenfitRule then leaves
      // the target empty for most promotion types.
      configureCouponBenfitRule(this, pdo.getCouponPromotionType(), pdo.getCouponTarget() != null ? pdo.getCouponTarget().getType() : null, types, targets, conditions, values);

      // Both are overwritten every time, including with null, so an old value or value target
      // never survives a rebuild.
      pdo.setValue(values[0]);
      pdo.setValueTarget(targets[0]);

      // After this step the PDO holds either no condition or exactly one, the condition just
      // computed.
      pdo.getConditions().clear();

      if (conditions[0] != null) {
         pdo.getConditions().push(conditions[0]);
      }
   }

   // Moves data in the opposite direction to updateTarget and updateBenefitRule: coupon target
   // first, then limitations, then conditions, and last the benefit fields taken from the PDO's
   // value and value target.
   @Override
   protected void updateFromPDO() {

      final CouponPromotion pdo = getPdo();

      // Update Coupon Target from PDO
      CouponTarget couponTarget = pdo.getCouponTarget();
      // Applies only if target has already been set.
      if (couponTarget != null && couponTarget.getType() != null) {
         final CouponTargetType type = couponTarget.getType();

         switch (type) {
            case SALES_ITEM :
               // References take precedence over the single ref; each one is turned into a
               // resource ref before it is added, and when neither exists the variants list stays
               // empty.
               getTargetVariants().clear();
               if (couponTarget.getReferences().size() > 0) {
                  List resourceRefs = couponTarget.getReferences().stream()
                                                  .map(PromotionCDO::toResourceRef)
                                                  .collect(Collectors.toList());
                  getTargetVariants().pushAll(resourceRefs);
               }
               else if (couponTarget.getRef() != null) {
                  getTargetVariants().push(PromotionCDO.toResourceRef(couponTarget.getRef()));
               }
               break;
            case SALES_CATEGORY :
               // The category is read straight from the target's ref with a cast to PDORef.
               setTargetCategory((PDORef) couponTarget.getRef());
               break;
            // A basket target carries no reference, so no target field changes.
            case BASKET :
               // null ref
               break;
            case TAG :
               // The tag list is rebuilt from scratch, with each reference turned into a category
               // ref.
               getTargetTags().clear();
               couponTarget.getReferences().forEach(pdoRef -> getTargetTags().push(PromotionCDO.toCategoryRef(pdoRef)));
               break;
         }
      }
      updateFromLimitations(pdo.getLimitations());
      updateFromConditions(pdo.getConditions());
      // The benefit fields are read last, using the same promotion type and target type that
      // updateBenefitRule hands to configureCouponBenfitRule.
      updateFromCouponBenefitRule(this, pdo.getCouponPromotionType(), pdo.getCouponTarget() != null ? pdo.getCouponTarget().getType() : null);
   }

   /**
    * Configures the price rule evaluation data based on the type of coupon benefit.
    * @param cdo the coupon promotion to update
    * @param promotionType the type of promotion determines how the values are set
    * @param targetType the targetType used to determine the target of the coupon
    * @param types will have its first entry set to the price rule type
    * @param targets will have its first entry set to the target
    * @param conditions will have its first entry set to the condition1
    * @param values will have its first entry set to the value
    */
   @SuppressWarnings({ "deprecation", "TypeMayBeWeakened" })
   static void configureCouponBenfitRule(final PromotionCDO cdo,
                                         final CouponPromotionType promotionType,
                                         final CouponTargetType targetType,
                                         final PriceRuleType[] types,
                                         final PriceRuleTarget[] targets,
                                         final PriceRuleExpression[] conditions,
                                         final PriceRuleValue[] values) {
      // With no promotion type none of the arrays is written, so callers see whatever they held
      // before.
      if (promotionType == null) {
         return;
      }

      // These defaults are what gets written when a branch sets nothing: DISCOUNT_PRIMARY, with no
      // target, condition or value.
      PriceRuleType type = PriceRuleType.DISCOUNT_PRIMARY;
      PriceRuleExpression condition1 = null;
      PriceRuleTarget target = null;
      PriceRuleValue value = null;

      switch (promotionType) {
         case SPECIAL_PRICE :
         case NEW_PRICE_VS_OLD_PRICE : {
            // For both price types, a sales item targets the resource and its variants, a tag
            // target targets the tags, and every other target type, null included, targets the
            // category, which may itself be null.
            type = PriceRuleType.PRICE;
            if (CouponTargetType.SALES_ITEM == targetType) {
               target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                               cdo.getTargetResource(),
                                                               PriceRulesHelper.variantsRefsToPDORefLst(cdo.getTargetVariants()));
            }
            else if (CouponTargetType.TAG == targetType) {
               target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                               null,
                                                               PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
            }
            else {
               target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                               cdo.getTargetCategory());
            }

            // set even if the amount is null
            value = PriceRulesHelper.createPriceRuleValue(cdo.getAmount(),
                                                          cdo.getAmountIncludesTaxes());
            break;
         }
         // A basket target gets an ANY_ORDER target plus an ANY_ORDER condition whose expression
         // is "true", so every order qualifies; a null target type leaves only the value.
         case DEFINED_CASH_DISCOUNT_ON_PRICE : {
            // set even if the amount is null
            value = PriceRulesHelper.createPriceRuleValue(cdo.getAmount(),
                                                          cdo.getAmountIncludesTaxes());

            if (targetType != null) {
               switch (targetType) {
                  case SALES_ITEM :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                                     cdo.getTargetResource(),
                                                                     PriceRulesHelper.variantsRefsToPDORefLst(cdo.getTargetVariants()));
                     break;
                  case SALES_CATEGORY :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                     cdo.getTargetCategory());
                     break;
                  case BASKET :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                             "true");
                     break;
                  case TAG :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                     null,
                                                                     PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
                     break;
               }
            }
            break;
         }
         // The bundle price always counts as including taxes, whatever the amountIncludesTaxes
         // field holds, and the required quantity becomes the quantity amount each bundle needs.
         case BUNDLE_PRICE : {
            value = PriceRulesHelper.createPriceRuleValue(cdo.getAmount(),
                                                          Boolean.TRUE);

            value.setQuantityAmountForEach(cdo.getRequiredQuantity());
            value.setType(PriceRuleValueType.BUNDLE_PRICE);

            if (targetType != null) {
               switch (targetType) {
                  case SALES_ITEM :
                     DataList targetVariants = cdo.getTargetVariants();
                     // Condition and target are built only when variants or a resource exist; the
                     // condition uses the variants when there are any, otherwise a one-element set
                     // holding the resource.
                     if (targetVariants.size() > 0 || cdo.getTargetResource() != null) {
                        condition1 =
                                   PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE,
                                                                              targetVariants.size() > 0 ? PriceRulesHelper.variantsRefsToPDORefLst(targetVariants)
                                                                                                        : Collections.singleton(cdo.getTargetResource()));

                        target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                                        cdo.getTargetResource(),
                                                                        PriceRulesHelper.variantsRefsToPDORefLst(targetVariants));
                     }
                     break;
                  case SALES_CATEGORY :
                     // With no category, or with no tags in the TAG branch below, both condition
                     // and target stay null; a basket or null target type also leaves them null
                     // for bundles.
                     if (cdo.getTargetCategory() != null) {
                        condition1 =
                                   PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY,
                                                                              Collections.singleton(cdo.getTargetCategory()));

                        target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                        cdo.getTargetCategory());
                     }
                     break;
                  case TAG :
                     if (cdo.getTargetTags().size() > 0) {
                        condition1 =
                                   PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG,
                                                                              PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));

                        target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                        null,
                                                                        PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
                     }
                     break;
               }
            }

            break;
         }
         // The per-item quantity goes into the value for item, tag and category targets, while a
         // basket puts the count into a condition instead.
         case QUANTITY_BASED_CASH_DISCOUNT : {
            // set even if the amount is null
            value = PriceRulesHelper.createPriceRuleValue(cdo.getAmount(),
                                                          cdo.getAmountIncludesTaxes());

            if (targetType != null) {
               switch (targetType) {
                  case SALES_ITEM :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                                     cdo.getTargetResource(),
                                                                     PriceRulesHelper.variantsRefsToPDORefLst(cdo.getTargetVariants()));
                     value.setQuantityAmountForEach(cdo.getRequiredQuantity());
                     break;
                  case TAG :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                     null,
                                                                     PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
                     value.setQuantityAmountForEach(cdo.getRequiredQuantity());
                     break;
                  case SALES_CATEGORY :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                     cdo.getTargetCategory());
                     value.setQuantityAmountForEach(cdo.getRequiredQuantity());
                     break;
                  case BASKET :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                     // The count is the required quantity's value as a long, so a required
                     // quantity of 3 gives "numberOfItems() >= 3"; this line needs a non-null
                     // required quantity.
                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                             "numberOfItems() >= " + Long.toString(cdo.getRequiredQuantity().getValue().toLong()));
                     break;
               }
            }
            break;
         }
         // The value holds the discount percentage instead of an amount; targets follow the same
         // pattern as the cash discount on price, including the "true" condition for a basket.
         case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE : {
            value = PriceRulesHelper.createPriceRuleValue(cdo.getDiscount());

            if (targetType != null) {
               switch (targetType) {
                  case SALES_ITEM :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                                     cdo.getTargetResource(),
                                                                     PriceRulesHelper.variantsRefsToPDORefLst(cdo.getTargetVariants()));
                     break;
                  case SALES_CATEGORY :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                     cdo.getTargetCategory());
                     break;
                  case BASKET :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                             "true");
                     break;
                  case TAG :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                     null,
                                                                     PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
                     break;
               }
            }
            break;
         }
         case QUANTITY_BASED_PERCENTAGE_DISCOUNT : {
            value = PriceRulesHelper.createPriceRuleValue(cdo.getDiscount());

            if (targetType != null) {
               // One builder per call, shared by whichever target branch runs; each branch appends
               // one full expression to it.
               final StringBuilder builder = new StringBuilder(30);
               switch (targetType) {
                  case SALES_ITEM :
                     // A sales item yields an ANY_LINE_ITEM target, not RESOURCE; which items
                     // qualify is decided by the resource quantity condition below.
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_LINE_ITEM, null);

                     builder.append(PriceRulesHelper.createResourceQuantityCondition(cdo.getTargetResource(),
                                                                                     cdo.getTargetVariants()))
                            .append(" >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE,
                                                                             builder.toString());
                     break;
                  case TAG :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                     null,
                                                                     PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));

                     builder.append(PriceRulesHelper.createTagQuantityCondition(cdo.getTargetTags())).append(" >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG,
                                                                             builder.toString());
                     break;
                  case SALES_CATEGORY :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                     cdo.getTargetCategory());

                     // The condition has the form categoryQty("<category id>", "<unit symbol>") >=
                     // <required quantity text>, so the target category and the required
                     // quantity's unit must both be non-null.
                     builder.append("categoryQty(\"").append(cdo.getTargetCategory().getID()).append("\", \"")
                            .append(cdo.getRequiredQuantity().getUnit().getSymbol()).append("\") >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY,
                                                                             builder.toString());
                     break;
                  // As with the cash discount, a basket compares the order's item count with the
                  // required quantity taken as a long.
                  case BASKET :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                             "numberOfItems() >= " + Long.toString(cdo.getRequiredQuantity().getValue().toLong()));
                     break;
               }
            }
            break;
         }
         case BUY_X_GET_Y_FREE : {
            // The target is always the free resource whatever the target type; the coupon target
            // only shapes the condition.
            target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                            cdo.getFreeResource());

            // A QUANTITY value whose amount is the free quantity and whose per-each amount is the
            // required quantity.
            value = new PriceRuleValue(PriceRuleValueType.QUANTITY);
            value.setQuantityAmount(cdo.getQuantity());
            value.setQuantityAmountForEach(cdo.getRequiredQuantity());

            // A basket or null target type gets no condition here.
            if (targetType != null) {
               final StringBuilder builder = new StringBuilder(30);
               switch (targetType) {
                  case SALES_ITEM :
                     builder.append(PriceRulesHelper.createResourceQuantityCondition(cdo.getTargetResource(),
                                                                                     cdo.getTargetVariants()))
                            .append(" >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE,
                                                                             builder.toString());
                     break;
                  case SALES_CATEGORY :
                     builder.append("categoryQty(\"").append(cdo.getTargetCategory().getID()).append("\", \"")
                            .append(cdo.getRequiredQuantity().getUnit().getSymbol()).append("\") >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY,
                                                                             builder.toString());
                     break;
                  case TAG :
                     builder.append(PriceRulesHelper.createTagQuantityCondition(cdo.getTargetTags())).append(" >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG,
                                                                             builder.toString());
                     break;
               }
            }
            break;
         }
         case BUY_X_PAY_Y : {
            // The value's quantity amount is derived from the quantity and required quantity
            // fields through Quantity.subtractFrom, and updateFromCouponBenefitRule applies
            // subtractFrom to the stored amount and the required quantity to recover the quantity
            // field.
            value = new PriceRuleValue(PriceRuleValueType.QUANTITY);
            final Quantity quantity = cdo.getRequiredQuantity();
            value.setQuantityAmount(Quantity.subtractFrom(cdo.getQuantity(), quantity));
            value.setQuantityAmountForEach(cdo.getRequiredQuantity());
            if (targetType != null) {
               final StringBuilder builder = new StringBuilder(30);
               switch (targetType) {
                  case SALES_ITEM :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                                     cdo.getTargetResource(),
                                                                     PriceRulesHelper.variantsRefsToPDORefLst(cdo.getTargetVariants()));
                     builder.append(PriceRulesHelper.createResourceQuantityCondition(cdo.getTargetResource(),
                                                                                     cdo.getTargetVariants()))
                            .append(" >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE,
                                                                             builder.toString());
                     break;
                  case SALES_CATEGORY :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                     cdo.getTargetCategory());
                     builder.append("categoryQty(\"").append(cdo.getTargetCategory().getID()).append("\", \"")
                            .append(cdo.getRequiredQuantity().getUnit().getSymbol()).append("\") >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY,
                                                                             builder.toString());
                     break;
                  case TAG :
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                     null,
                                                                     PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
                     builder.append(PriceRulesHelper.createTagQuantityCondition(cdo.getTargetTags())).append(" >= ").append(cdo.getRequiredQuantityAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG,
                                                                             builder.toString());
                     break;
               }
            }
            break;
         }
         // Sales item targets get no target or condition here; category and tag targets need a
         // category or at least one tag, while basket targets are always built.
         case AMOUNT_BASED_CASH_DISCOUNT : {
            // set even if the amount is null
            value = PriceRulesHelper.createPriceRuleValue(cdo.getAmount(),
                                                          cdo.getAmountIncludesTaxes());

            if (targetType != null) {
               switch (targetType) {
                  case SALES_CATEGORY : {
                     if (cdo.getTargetCategory() != null) {
                        target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                        cdo.getTargetCategory());

                        final StringBuilder builder = new StringBuilder(40);
                        // The condition has the form categoryTotalAmount("<category id>") >=
                        // <required amount text> and is typed ANY_ORDER although it targets a
                        // category.
                        builder.append("categoryTotalAmount(\"").append(cdo.getTargetCategory().getID()).append("\") >= ").append(cdo.getRequiredAmountAsString());

                        condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                                builder.toString());
                     }
                     break;
                  }
                  case TAG : {
                     if (cdo.getTargetTags().size() > 0) {
                        target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                        null,
                                                                        PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
                        final StringBuilder buffer = new StringBuilder(40);
                        buffer.append(PriceRulesHelper.createTagAmountCondition(cdo.getTargetTags())).append(" >= ").append(cdo.getRequiredAmountAsString());

                        condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                                buffer.toString());
                     }
                     break;
                  }
                  case BASKET : {
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);

                     final StringBuilder buffer = new StringBuilder(40);

                     // A true tax flag compares order.totalAmount; false and null both compare
                     // order.netAmount.
                     buffer.append("order.").append(!Boolean.TRUE.equals(cdo.getAmountIncludesTaxes()) ? "netAmount" : "totalAmount").append(" >= ").append(cdo.getRequiredAmountAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                             buffer.toString());
                     break;
                  }
               }
            }

            break;
         }
         case AMOUNT_BASED_PERCENTAGE_DISCOUNT : {
            // Same targets and conditions as the amount based cash discount, but the value holds
            // the discount percentage.
            value = PriceRulesHelper.createPriceRuleValue(cdo.getDiscount());

            if (targetType != null) {
               switch (targetType) {
                  case SALES_CATEGORY : {
                     if (cdo.getTargetCategory() != null) {
                        target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY,
                                                                        cdo.getTargetCategory());

                        final StringBuilder builder = new StringBuilder(40);
                        builder.append("categoryTotalAmount(\"").append(cdo.getTargetCategory().getID()).append("\") >= ").append(cdo.getRequiredAmountAsString());

                        condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                                builder.toString());
                     }
                     break;
                  }

                  case TAG : {
                     if (cdo.getTargetTags().size() > 0) {
                        target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG,
                                                                        null,
                                                                        PriceRulesHelper.tagsRefsToPDORefLst(cdo.getTargetTags()));
                        final StringBuilder buffer = new StringBuilder(40);
                        buffer.append(PriceRulesHelper.createTagAmountCondition(cdo.getTargetTags())).append(" >= ").append(cdo.getRequiredAmountAsString());

                        condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                                buffer.toString());
                     }
                     break;
                  }
                  case BASKET : {
                     target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);

                     final StringBuilder buffer = new StringBuilder(40);

                     buffer.append("order.").append(!Boolean.TRUE.equals(cdo.getAmountIncludesTaxes()) ? "netAmount" : "totalAmount").append(" >= ").append(cdo.getRequiredAmountAsString());

                     condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                             buffer.toString());
                     break;
                  }
               }
            }
            break;
         }
         case AMOUNT_BASED_FREE_PRODUCT : {
            // The target type is ignored: the target is always the free resource and the condition
            // always the order amount, net or total by the tax flag.
            target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                            cdo.getFreeResource());

            value = PriceRulesHelper.createPriceRuleValue(cdo.getQuantity());

            final StringBuilder buffer = new StringBuilder(40);

            buffer.append("order.").append(!Boolean.TRUE.equals(cdo.getAmountIncludesTaxes()) ? "netAmount" : "totalAmount").append(" >= ").append(cdo.getRequiredAmountAsString());

            condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                    buffer.toString());

            break;
         }
         // Any target type other than BASKET leaves everything unset except the default rule type.
         case QUANITY_BASED_FREE_PRODUCT :
            // only configured for a basket target
            if (CouponTargetType.BASKET == targetType) {
               target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE,
                                                               cdo.getFreeResource());
               value = PriceRulesHelper.createPriceRuleValue(cdo.getQuantity());

               // The threshold is the free quantity plus the required quantity; with quantity 1
               // and required quantity 3 the condition is "numberOfItems() >= 4".
               final Quantity q = Quantity.addTo(cdo.getQuantity(),
                                                 cdo.getRequiredQuantity());

               final StringBuilder buffer = new StringBuilder(30);
               buffer.append("numberOfItems() >= ").append(q.getValue().toLong());

               condition1 = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER,
                                                                       buffer.toString());
            }
            break;
         // $CASES-OMITTED$
         default :
            // nothing to configure
      }

      // Each array is written only when it was passed, so callers can pass null for outputs they
      // do not need.
      if (types != null) {
         types[0] = type;
      }

      if (targets != null) {
         targets[0] = target;
      }

      if (values != null) {
         values[0] = value;
      }

      if (conditions != null) {
         conditions[0] = condition1;
      }
   }

   /**
    * Updates the coupon promotion's benefit fields based on the given promotion type and the value and value target of the promotion PDO.
    * @param cdo the couponPromotionCDO to update
    * @param promotionType the promotion type determines which fields are updated
    * @param targetType the type of target to the coupon
    */
   @SuppressWarnings("deprecation")
   static void updateFromCouponBenefitRule(final PromotionCDO cdo, final CouponPromotionType promotionType, final CouponTargetType targetType) {
      // A null promotion type leaves every field of the object unchanged.
      if (promotionType == null) {
         return;
      }

      final Promotion pdo = cdo.getPromotionPDO();
      // Never reassigned, so a missing value clears the tax flag to null.
      Boolean amountIncludeTaxes = null;

      // the value target and value of the PDO hold the benefit data
      final PriceRuleTarget target = pdo.getValueTarget();
      final PriceRuleValue value = pdo.getValue();

      switch (promotionType) {
         case SPECIAL_PRICE :
         case NEW_PRICE_VS_OLD_PRICE :
         case DEFINED_CASH_DISCOUNT_ON_PRICE :
         case AMOUNT_BASED_CASH_DISCOUNT :
            cdo.setAmount(value != null ? value.getAmount() : null);
            cdo.setAmountIncludesTaxes(value != null ? value.getAmountIncludesTax() : amountIncludeTaxes);
            break;
         case QUANTITY_BASED_CASH_DISCOUNT : {
            cdo.setAmount(value != null ? value.getAmount() : null);
            cdo.setAmountIncludesTaxes(value != null ? value.getAmountIncludesTax() : amountIncludeTaxes);

            // A basket target stores its count in the condition text and not in the value, so the
            // required quantity is restored only for targets other than ANY_ORDER.
            if (value != null && target != null && PriceRuleTargetType.ANY_ORDER != target.getType()) {
               cdo.setRequiredQuantity(value.getQuantityAmountForEach());
            }
            break;
         }
         // For percentage types only the discount is restored; the required quantity and required
         // amount are not read back here.
         case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE :
         case QUANTITY_BASED_PERCENTAGE_DISCOUNT :
         case AMOUNT_BASED_PERCENTAGE_DISCOUNT :
            cdo.setDiscount(value != null ? value.getPercent() : null);

            break;
         case BUNDLE_PRICE : {
            final Money bundlePrice = null;
            // A missing value clears both the required quantity and the amount.
            cdo.setRequiredQuantity(value != null ? value.getQuantityAmountForEach() : null);
            cdo.setAmount(value != null ? value.getAmount() : bundlePrice);
            break;
         }
         case AMOUNT_BASED_FREE_PRODUCT :
         case QUANITY_BASED_FREE_PRODUCT :
            cdo.setQuantity(value != null ? value.getQuantityAmount() : null);

            // The free resource is restored only from a RESOURCE target that has a ref; any other
            // value target clears it.
            if (target != null && PriceRuleTargetType.RESOURCE == target.getType() && target.getRef() != null) {
               cdo.setFreeResource(PromotionCDO.toResourceRef(target.getRef()));
            }
            else {
               cdo.setFreeResource(null);
            }
            break;
         case BUY_X_GET_Y_FREE :
            cdo.setQuantity(value != null ? value.getQuantityAmount() : null);
            cdo.setRequiredQuantity(value != null ? value.getQuantityAmountForEach() : null);
            if (target != null && PriceRuleTargetType.RESOURCE == target.getType() && target.getRef() != null) {
               cdo.setFreeResource(PromotionCDO.toResourceRef(target.getRef()));
            }
            else {
               cdo.setFreeResource(null);
            }
            break;
         case BUY_X_PAY_Y : {
            // The required quantity is set first because the next line reads it back to derive the
            // quantity from the stored quantity amount.
            cdo.setRequiredQuantity(value != null ? value.getQuantityAmountForEach() : null);
            final Quantity quantity = cdo.getRequiredQuantity();
            cdo.setQuantity(Quantity.subtractFrom(value != null ? value.getQuantityAmount() : null,
                                                  quantity));
            break;
         }
      }
   }

   // Reverse mapping from price rule target types to coupon target types; ANY_LINE_ITEM, which
   // configureCouponBenfitRule uses for quantity based percentage discounts on a sales item, has
   // no coupon counterpart and gives null. A null argument throws NullPointerException, because
   // Java throws that when switching on a null enum.
   public static CouponTargetType convertPriceRuleTargetTypeToCouponTargetType(final PriceRuleTargetType type) {
      switch (type) {
         case RESOURCE :
            return CouponTargetType.SALES_ITEM;
         case RESOURCE_CATEGORY :
            return CouponTargetType.SALES_CATEGORY;
         case TAG :
            return CouponTargetType.TAG;
         case ANY_ORDER :
            return CouponTargetType.BASKET;
         case ANY_LINE_ITEM :
            return null;
      }

      // Reached for any constant not listed in the switch, and returns null just as the
      // ANY_LINE_ITEM case does.
      return null;
   }
}
