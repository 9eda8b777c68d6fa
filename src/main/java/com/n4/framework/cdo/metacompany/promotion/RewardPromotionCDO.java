/*
 * Keeps an editable reward promotion in step with its underlying RewardPromotion data object, in
 * both directions. Before saving or validating, the editable fields are written into the data
 * object's reward target, value target, value, limitations and conditions. After loading,
 * updateFromPDO reads those structures back into the fields, partly by scanning the text of the
 * condition expressions. A new promotion is saved as one create command, run alone or together
 * with its secondary commands. Edits to a draft also add commands for changed price-rule data,
 * audience, invitation delivery channel and reward expiration period.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.metacompany.pricerules.PriceRulesHelper;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardInvitationRuleExpression;
import com.n4.framework.metacompany.promotion.RewardInvitationRuleExpressionType;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionType;
import com.n4.framework.metacompany.promotion.RewardTarget;
import com.n4.framework.metacompany.promotion.RewardType;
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
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringScanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;

public class RewardPromotionCDO extends RewardPromotionCDO_gen {

    private static final long serialVersionUID = -4456732841647454882L;
    
    /**
     * Tag passed to N4Log when a condition expression cannot be parsed back into fields.
     */
    private static final String LOG_TAG = RewardPromotionCDO.class.getSimpleName();
    
    /**
     * Edit-set prefixes checked on draft promotions. If any one of them has changes, the price
     * rule, the invitation rule and the descriptions are rebuilt, and an update-price-rule-data
     * command is added. The prefixes cover both the benefit side (free resource, amount, discount)
     * and the requirement side (required amount or quantity, applicable customer, tags, channel).
     */
    private static String[] BENEFIT_CDO_CHANGE_SELECTORS = new String[] {
        "targetResource",
        "targetVariants",
        "targetCategory",
        "freeResource",
        "freeCategory",
        "quantity",
        "amount",
        "amountIncludesTaxes",
        "requiredAmount",
        "requiredQuantity",
        "applicableCustomer",
        "applicableTags",
        "applicableSalesChannel",
        "discount"
    };

    public RewardPromotionCDO() {
        super();
    }
    
    public RewardPromotionCDO(RewardPromotion pdo) {
        super(pdo);
    }
    
    
    /**
     * Copy constructor used by _createClone; cloneMode is passed through to the generated base
     * class unchanged.
     */
    protected RewardPromotionCDO(RewardPromotionCDO cdo, int cloneMode) {
        super(cdo, cloneMode);
    }
    

    @Override
    protected void fromPDO() {
        // Loads the generated fields from the current data object; the reward-specific fields are
        // read back separately in updateFromPDO.
        super.fromPdo(getPdo());
    }
    
    
    @Override
    protected Promise<Promotion, ?> persistTransient() {
        
        // For a first save, every derived structure is rebuilt from the editable fields before the
        // create command is built, so the command carries the current values.
        RewardPromotion promo = getPdo();
        
        /* make sure the targets are updated just before we save */
        updateTarget();
        
        // The price rule is rebuilt first, then the invitation conditions, and the descriptions
        // are updated only after both rules are in place.
        updatePriceRule();
        updateRewardInvitationRule();
        
        updateDescriptions();
        
        List<Command<?, ?>> commands = new ArrayList<>();
        
        // The create command is the primary command, and the Promotion returned to the caller is
        // its primaryResult.
        PrimaryQueueCommand<RewardPromotion, Void> cmd = promo.getCreateCommand(null);
        // Any extra commands the create needs are appended to the list; an empty list means the
        // create command is run on its own.
        getSecondaryCommandsForCreateCommand(cmd, commands);

        Promise<Promotion, ?> cmdPromise = null;
        
        // With no secondary commands, the single command's primaryResult is cast to Promotion and
        // failures go through the empty failure handler.
        if (commands.isEmpty()) {
            cmdPromise =  CommandExecutor.executeCommand(cmd) //
                .then(result -> (Promotion)result.primaryResult, 
                      Promise.emptyFailureHandler());
            
        } else {
            
            // The create command is put at index 0 because the success handler reads result.get(0)
            // as the primary CommandResult; the other commands run alongside it through
            // Promise.all.
            commands.add(0, cmd);
            cmdPromise = Promise.all(commands.stream() //
                .map(iCommand -> CommandExecutor.executeCommand(iCommand)) //
                .collect(Collectors.toList())) //
                .then(result -> (Promotion)((CommandResult)result.get(0)).primaryResult, //
                      Promise.emptyAllAnyFailureHandler());
            
        }
        
        return cmdPromise;
    }
    
    
    /**
     * Only the targets are refreshed here; rebuilding the price and invitation rules happens in
     * getCommandsForChanges, and only for drafts.
     */
    @Override
    protected Promise<?, ?> persistChanges() {
        
        /* make sure the targets are updated */
        updateTarget();
        
        return super.persistChanges();
    }
    

    @Override
    protected CommandBatch getCommandsForChanges() {
        
        // immutablePdo holds getPdo(), the edited data, while pdo holds getImmutablePDO(). The
        // added commands are created on pdo using values read from immutablePdo.
        RewardPromotion immutablePdo = getPdo();
        RewardPromotion pdo = (RewardPromotion)getImmutablePDO();
        
        // The status decides the path: only a DRAFT promotion gets its rules rebuilt and the extra
        // reward-specific commands.
        PromotionStatusType status = StatusHelper.toStatusType(immutablePdo.getStatus());
        
        CommandBatch commands;
        
        if (PromotionStatusType.DRAFT == status) {
            
            boolean targetChanges = false;
            
            // The first selector with changes triggers one rebuild and stops the loop, so several
            // changed benefit fields still cause just one rebuild and one price-rule-data command.
            for (String selector : BENEFIT_CDO_CHANGE_SELECTORS) {
                if (m_editSet.hasChangesForPrefix(this, selector)) {
                    updatePriceRule();
                    updateRewardInvitationRule();
                    updateDescriptions();
                    targetChanges = true;
                    break;
                }
            }

            // The base batch is built after the rebuild, so rebuilt values already sit in the
            // edited data when it runs.
            commands = super.getCommandsForChanges();
            
            if (targetChanges) {
                // The reward target, conditions, value target and value are sent together in a
                // single price-rule-data command, not as separate field updates.
                commands.addCommand(pdo.getUpdatePriceRuleDataCommand(immutablePdo.getRewardTarget(), 
                                                  immutablePdo.getConditions(), 
                                                  immutablePdo.getValueTarget(), 
                                                  immutablePdo.getValue()));
            }
            
            // Audience, delivery channel and expiration period are each checked on their own, so
            // only the ones that changed add a command.
            if (m_editSet.hasChangesForPrefix(immutablePdo, "audience")) {
                commands.addCommand(pdo.getSetAudienceCommand(immutablePdo.getAudience()));
            }
            
            if (m_editSet.hasChangesForPrefix(immutablePdo, "invitationDeliveryChannel")) {
                commands.addCommand(pdo.getSetInvitationDeliveryChannelCommand(immutablePdo.getInvitationDeliveryChannel()));
            }
            
            if (m_editSet.hasChangesForPrefix(immutablePdo, "rewardExpirationPeriod")) {
                commands.addCommand(pdo.getSetRewardExpirationPeriodCommand(immutablePdo.getRewardExpirationPeriod()));
            }
            
        } else {
            // For any non-draft status only the base commands are produced, and the reward and
            // price rules are left untouched.
            commands = super.getCommandsForChanges();
        }
        
        return commands;
    }
    
    
    /**
     * Copies the editable target fields into the references of the reward target and the value
     * target. Each target's type picks which field is used. A null type, or a type not listed,
     * clears the reference.
     */
    private void updateTarget() {
        
        RewardPromotion promo = getPdo();
        
        RewardTarget rewardTarget = promo.getRewardTarget();
        if (rewardTarget != null) {
            if (rewardTarget.getType() != null) {
                
                switch (rewardTarget.getType()) {
                    
                case SALES_ITEM :
                    // A sales-item reward target has no single primary resource, so null is
                    // passed. The list of reward target resources becomes its references, and the
                    // lambda lets the helper store the main reference.
                    updateTargetReferences((PDORef)null, 
                                           getRewardTargetResources(), 
                                           rewardTarget.getRef(),
                                           (value) -> { rewardTarget.setRef(value); },
                                           rewardTarget.getReferences());
                    break;
                    
                case SALES_CATEGORY :
                    // looseEqualsDOOrRef compares a loaded object with a reference, so the
                    // reference is only reassigned when it points somewhere else.
                    if (!CompareHelper.looseEqualsDOOrRef(getRewardTargetCategory(), rewardTarget.getRef())) {
                        rewardTarget.setRef(getRewardTargetCategory());
                    }
                    break;
                    
                default :
                    rewardTarget.setRef(null);
                }
                
            } else {
                rewardTarget.setRef(null);
            }
        }
        
        PriceRuleTarget valueTarget = promo.getValueTarget();
        if (valueTarget != null) {
            if (valueTarget.getType() != null) {
                
                switch (valueTarget.getType()) {
                    
                case RESOURCE :

                    // A special coupon targets a resource with optional variants, handled like the
                    // sales-item case. Every other reward type points a RESOURCE value target at
                    // the single free resource.
                    if (RewardType.SPECIAL_COUPON == promo.getRewardType()) {
                        
                        updateTargetReferences(getTargetResource(),
                                               getTargetVariants(), 
                                               valueTarget.getRef(),
                                               (value) -> { valueTarget.setRef(value); }, 
                                               valueTarget.getReferences());
                        
                    } else {
                        
                        PDORef freeResource = getFreeResource();
                        if (!CompareHelper.looseEqualsDOOrRef(freeResource, valueTarget.getRef())) {
                            valueTarget.setRef(freeResource);
                        }
                    }
                    break;
                    
                case RESOURCE_CATEGORY :
                    if (!CompareHelper.looseEqualsDOOrRef(getTargetCategory(), valueTarget.getRef())) {
                        valueTarget.setRef(getTargetCategory());
                    }
                    break;
                    
                default :
                    valueTarget.setRef(null);
                }
                
            } else {
                valueTarget.setRef(null);
            }
        }
    }
    
    
    /**
     * Rebuilds the limitations, then the value and value target, from the reward type and the
     * editable fields. For example, a PRODUCT_VOUCHER with free resource R and quantity 2 gives a
     * RESOURCE target on R with a value of quantity 2.
     */
    private void updatePriceRule() {
    
        RewardPromotion promo = getPdo();
        
        // The limitations are rebuilt from the applicable customer, tag and sales-channel lists
        // whatever the reward type is, even when the type is null.
        setRewardLimitations(promo.getLimitations());
        
        PriceRuleTarget target = null;
        PriceRuleValue value = null;
        
        RewardType type = promo.getRewardType();
        if (type != null) {
            
            switch (type) {
                
                case PRODUCT_VOUCHER:
                    target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getFreeResource());
                    value = PriceRulesHelper.createPriceRuleValue(getQuantity());
                    break;
                    
                case CATEGORY_VOUCHER:
                    target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getFreeCategory());
                    value = PriceRulesHelper.createPriceRuleValue(getQuantity());
                    break;
                    
                case CASH_VOUCHER:
                    // A cash voucher applies to the whole order, so its target carries no
                    // reference.
                    target = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                    
                    /* make sure this always returns an amount including taxes */
                    value = PriceRulesHelper.createPriceRuleValue(getAmount(), Boolean.TRUE);
                    break;
                    
                // The coupon helper needs a coupon target type, taken from the existing value
                // target. RESOURCE maps to SALES_ITEM, RESOURCE_CATEGORY to SALES_CATEGORY and
                // ANY_ORDER to BASKET; any other or missing type passes null.
                case SPECIAL_COUPON:

                    CouponTargetType couponTargetType = null;
                    PriceRuleTarget todoTarget = promo.getValueTarget();
                    if (todoTarget != null && todoTarget.getType() != null) {

                        switch (todoTarget.getType()) {
                            
                            case RESOURCE:
                                couponTargetType = CouponTargetType.SALES_ITEM;
                                break;
                                
                            case RESOURCE_CATEGORY:
                                couponTargetType = CouponTargetType.SALES_CATEGORY;
                                break;
                                
                            case ANY_ORDER:
                                couponTargetType = CouponTargetType.BASKET;
                                break;
                            
                            default:
                                break;
                        }
                    }
                    
                    // One-element arrays act as out-parameters that the static coupon helper
                    // fills. The expression it produces is not read here; only the target and
                    // value are kept.
                    final PriceRuleTarget[] targetHolder = new PriceRuleTarget[1];
                    final PriceRuleValue[] valueHolder = new PriceRuleValue[1];
                    final PriceRuleExpression[] expressionHolder = new PriceRuleExpression[1];

                    CouponPromotionCDO.configureCouponBenfitRule(this, promo.getSpecialCouponType(), couponTargetType, null,
                            targetHolder, expressionHolder, valueHolder);
                    target = targetHolder[0];
                    value = valueHolder[0];
                    break;
                    
                default :
                    break;
            };
        }
        
        // Both are written even when null, so a null or unlisted reward type clears any earlier
        // value and value target.
        promo.setValue(value);
        promo.setValueTarget(target);
    }
    

    @Override
    public Promise<Void, List<ConstraintFailure>> validateConstraints() {
        // Targets are refreshed first so the base validation checks the references that a save
        // would write.
        updateTarget();
        return super.validateConstraints();
        
    }
    
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {

        // The type tag is written before the fields so a reader can tell which class to rebuild.
        s.serializeValue("@type", "n4.cdo.metacompany.promotion.RewardPromotionCDO");
        serializeToNFON(s);
    }
    
    
    /**
     * @exclude 
     */
    @Override
    public Promotion getPromotionPDO() {
        return getPdo();
    }
    
    
    /**
     * @exclude 
     */
    @Override
    public Promotion getImmutablePDO() {
        return getImmutablePdo();
    }

    
    @Override
    protected N4Object _createClone(int cloneMode) {
        // Uses the copy constructor, so a clone keeps this class rather than a base type.
        return new RewardPromotionCDO(this, cloneMode);
    }
    
    
    @Override
    public PromotionCDO newFromThis() {
        RewardPromotionCDO promo = new RewardPromotionCDO();
        // Observation is off while copying, and the edit set is then cleared. The new promotion
        // starts with no pending changes and is observed again only after copying is done.
        promo.observe(false);
        promo._newFrom(this);
        promo.m_editSet.clearChanges();
        promo.observe(true);
        return promo;
    }
    
    
    /**
     * Copies the reward-specific settings of another promotion into this newly created one, after
     * the base class has copied the common fields.
     */
    protected void _newFrom(RewardPromotionCDO offer) {
        
        super._newFrom(offer);
        
        RewardPromotion source = offer.getPdo();
        RewardPromotion promo = getPdo();
        
        // The source audience is appended to this promotion's audience, not put in its place.
        if (source.getAudience().size() > 0) {
            promo.getAudience().pushAll(source.getAudience());
        }

        promo.setInvitationDeliveryChannel(source.getInvitationDeliveryChannel());
        promo.setRewardExpirationPeriod(source.getRewardExpirationPeriod());
        promo.setRewardPromotionType(source.getRewardPromotionType());
        
        RewardTarget rewardTarget = source.getRewardTarget();
        if (rewardTarget != null) {
            // Targets are only set when the source has them; a null source target leaves the new
            // promotion without one.
            promo.setRewardTarget((RewardTarget)rewardTarget.copyObject());
        }
        
        PriceRuleTarget valueTarget = source.getValueTarget();
        if (valueTarget != null) {
            promo.setValueTarget((PriceRuleTarget)valueTarget.copyObject());
        }
        
        promo.setRewardType(source.getRewardType());
        promo.setSpecialCouponType(source.getSpecialCouponType());
        promo.setTimeConstraints(source.getTimeConstraints());
        
        // The editable target fields are copied along with the data, so the next updateTarget
        // writes the same references again.
        setRewardTargetCategory(offer.getRewardTargetCategory());
        getRewardTargetResources().pushAll(offer.getRewardTargetResources());
        
        // When the source has variants, the first one becomes the target resource and the rest are
        // dropped. For example, variants [A, B] give target resource A; with no variants, the
        // source's own target resource is used.
        DataList<PDORef<? extends Resource>> variants = offer.getTargetVariants();
        if (variants.size() > 0) {
            setTargetResource(variants.get(0));
        } else {
            setTargetResource(offer.getTargetResource());
        }
    }
    
    
    @Override
    protected void updateFromPDO() {
        
        // Does the reverse of updateTarget and the rule builders. It reads target references, then
        // limitations, then the benefit rule, then the conditions back into the editable fields.
        RewardPromotion promo = getPdo();
        RewardTarget rewardTarget = promo.getRewardTarget();
        
        if (rewardTarget != null && rewardTarget.getType() != null) {
            
            switch (rewardTarget.getType()) {
                
            case SALES_ITEM :
                // The resource list is cleared before refilling, so it ends up holding exactly the
                // reward target's references, each turned into a resource reference.
                getRewardTargetResources().clear();
                getRewardTargetResources().pushAll(rewardTarget.getReferences().stream()
                        .map(pdo -> { return toResourceRef(pdo); }).collect(Collectors.toList()));
                break;

            case SALES_CATEGORY:
                setRewardTargetCategory(toCategoryRef(rewardTarget.getRef()));
                break;

            default :
            }
        }
        
        PriceRuleTarget valueTarget = promo.getValueTarget();
        if (valueTarget != null && valueTarget.getType() != null) {
            
            switch (valueTarget.getType()) {
                
            case RESOURCE :

                // For a special coupon, the target resource is taken from the first stored
                // reference, or from the main reference when the list is empty. The variant list
                // is left cleared.
                if (RewardType.SPECIAL_COUPON == promo.getRewardType()) {
                    
                    getTargetVariants().clear();
                    if (valueTarget.getReferences().size() > 0) {
                        setTargetResource(toResourceRef(valueTarget.getReferences().get(0)));
                    } else {
                        setTargetResource(toResourceRef(valueTarget.getRef()));
                    }
                    
                } else {
                    setFreeResource(toResourceRef(valueTarget.getRef()));
                }
                break;
                
            case RESOURCE_CATEGORY :
                setTargetCategory(toCategoryRef(valueTarget.getRef()));
                break;
                
            default :
            }
        }
        
        // Limitations are read before the benefit rule, so the applicable lists and any target set
        // from a limitation are in place before the coupon or voucher fields are filled.
        updateRewardFromLimitations(promo.getLimitations());
        
        updateFromBenefitRule();
        updateFromRewardInvitationRule();
    }
    
    
    private void updateFromBenefitRule() {
        
        // The generic conditions are read first. The value is then read in whatever form the
        // reward type stores it: a quantity, an amount, or a coupon rule.
        RewardPromotion promo = getPdo();
        
        updateFromConditions(promo.getConditions());
        
        RewardType type = promo.getRewardType();
        if (type != null) {
            
            switch (type) {
                
                case PRODUCT_VOUCHER:
                    // A missing value or value target sets the field to null, not leaving the
                    // previous value in place.
                    setQuantity(promo.getValue() != null ? promo.getValue().getQuantityAmount() : null);
                    setFreeResource(promo.getValueTarget() != null ? toResourceRef(promo.getValueTarget().getRef()) : null);
                    break;
                    
                case CATEGORY_VOUCHER:
                    setQuantity(promo.getValue() != null ? promo.getValue().getQuantityAmount() : null);
                    setFreeCategory(promo.getValueTarget() != null ? toCategoryRef(promo.getValueTarget().getRef()) : null);
                    break;
                    
                case CASH_VOUCHER:
                    setAmount(promo.getValue() != null ? promo.getValue().getAmount() : null);
                    // Always TRUE, matching the Boolean.TRUE that updatePriceRule passes when it
                    // builds the cash voucher value.
                    setAmountIncludesTaxes(Boolean.TRUE);
                    break;
                    
                case SPECIAL_COUPON:
                    
                    // Uses the same value-target-to-coupon-type mapping as updatePriceRule, so
                    // saving and loading treat a special coupon alike.
                    CouponTargetType couponTargetType = null;
                    PriceRuleTarget todoTarget = promo.getValueTarget();
                    if (todoTarget != null && todoTarget.getType() != null) {

                        switch (todoTarget.getType()) {
                            
                            case RESOURCE:
                                couponTargetType = CouponTargetType.SALES_ITEM;
                                break;
                                
                            case RESOURCE_CATEGORY:
                                couponTargetType = CouponTargetType.SALES_CATEGORY;
                                break;
                                
                            case ANY_ORDER:
                                couponTargetType = CouponTargetType.BASKET;
                                break;
                            
                            default:
                                break;
                        }
                    }
                    
                    CouponPromotionCDO.updateFromCouponBenefitRule(this, promo.getSpecialCouponType(), couponTargetType);
                    break;
                    
                default :
                    break;
            };
        }
    }
    

    private void updateRewardInvitationRule() {
        
        // Builds at most one invitation condition from the promotion type and the reward target
        // type. It then replaces all existing conditions with it, or leaves none.
        RewardPromotion promo = getPdo();
        
        RewardPromotionType type = promo.getRewardPromotionType();

        RewardInvitationRuleExpression condition = null;
        
        if (type != null) {

            switch (promo.getRewardPromotionType()) {
                
                case NUMBER_OF_ITEMS:
                    
                    RewardTarget targetRef = promo.getRewardTarget();
                    if (targetRef != null && targetRef.getType() != null) {
                        
                        switch (targetRef.getType()) {
                            
                            case SALES_ITEM:
                                
                                StringBuilder condExpression = new StringBuilder(40);
                                
                                // The helper writes the quantity term for the listed resources,
                                // and the required quantity is compared against it with >=.
                                String dataConditionExpression = PriceRulesHelper.createResourceQuantityCondition(null, getRewardTargetResources());
                                condExpression.append(dataConditionExpression).append(" >= ").append(getRequiredQuantityAsString());
                                condition = new RewardInvitationRuleExpression(condExpression.toString());
                                condition.setType(RewardInvitationRuleExpressionType.RESOURCE);
                                break;
                                
                            case SALES_CATEGORY:
                                
                                StringBuilder couponExpression = new StringBuilder(40);
                                // Needs a reward target category and a required quantity with a
                                // unit. For example, category ID C, a unit symbol S and required
                                // quantity text 5 produce categoryQty("C", "S") >= 5.
                                couponExpression.append("categoryQty(\"")
                                                .append(getRewardTargetCategory().getID())
                                                .append("\", \"")
                                                .append(getRequiredQuantity().getUnit().getSymbol())
                                                .append("\") >= ")
                                                .append(getRequiredQuantityAsString());
                                
                                condition = new RewardInvitationRuleExpression(couponExpression.toString());
                                condition.setType(RewardInvitationRuleExpressionType.RESOURCE_CATEGORY);
                                break;
                                
                            case BASKET:
                                
                                StringBuilder basketExpression = new StringBuilder(30);
                                // A basket count is compared against the required quantity's value
                                // written as a whole number through toLong, with no unit.
                                basketExpression.append("numberOfItems() >= ").append(getRequiredQuantity().getValue().toLong());
                                condition = new RewardInvitationRuleExpression(basketExpression.toString());
                                condition.setType(RewardInvitationRuleExpressionType.ANY_ORDER);
                                break;
                                
                            default :
                                break;
                        }
                    }
                    break;
                    
                    
                case AMOUNT_SPENT:
                    
                    targetRef = promo.getRewardTarget();
                    if (targetRef != null && targetRef.getType() != null) {
                        
                        switch (targetRef.getType()) {
                            
                        case SALES_CATEGORY:

                            // An amount-spent category condition is only built when both the
                            // category and the required amount are set; otherwise no condition is
                            // added. It is also given no type, unlike the quantity conditions.
                            if (getRewardTargetCategory() != null && getRequiredAmount() != null) {
                                StringBuilder couponExpression = new StringBuilder(40);
                                couponExpression.append("categoryTotalAmount(\"") //
                                                .append(getRewardTargetCategory().getID()) //
                                                .append("\") >= ") //
                                                .append(getRequiredAmountAsString());

                                condition = new RewardInvitationRuleExpression(couponExpression.toString());
                            }
                            break;
                            
                        case BASKET:
                            
                            StringBuilder couponExpression = new StringBuilder(40);
                            // A TRUE amountIncludesTaxes compares the gross total, while FALSE or
                            // null compares the net amount. For example, TRUE gives
                            // order.totalAmount >= followed by the required amount text.
                            couponExpression.append("order.") //
                                            .append(Boolean.TRUE.equals(getAmountIncludesTaxes()) ? "totalAmount" : "netAmount") //
                                            .append(" >= ") //
                                            .append(getRequiredAmountAsString());
                            
                            condition = new RewardInvitationRuleExpression(couponExpression.toString());
                            break;
                            
                            default :
                                break;
                        }
                    }
                    break;
                    
                default :
                    break;
            }
        }

        // The conditions are cleared even when no condition was built, so an unset promotion type
        // or unhandled target type leaves the promotion with no conditions.
        promo.getConditions().clear();
        if (condition != null) {
            promo.getConditions().push(condition);
        }
    }
    

    private void updateFromRewardInvitationRule() {
        
        // Walks the conditions and matches each by its leading keyword to refill the required
        // quantity or amount. A parsed condition moves on to the next one. The first one that
        // cannot be parsed is logged and ends the loop.
        RewardPromotion promo = getPdo();
        
        for (RuleExpression ruleExpression : promo.getConditions()) {
            
            boolean validCondition = false;
            StringScanner scanner = new StringScanner(ruleExpression.getExpression());
            
            if (scanner.scanString("resourceQty(", null)) {
              
                // For quantity conditions, the argument list is skipped as a whole up to >=, and
                // only the quantity after it is read.
                validCondition = scanner.scanUpToString(">=", null)
                        && scanner.scanString(">=", null);
                
                if (validCondition) {
                    
                    // scanQuantity returns null when no quantity can be read; the code then falls
                    // through to the log and break below.
                    Quantity quantity = scanQuantity(scanner);
                    if (quantity != null) {
                        setRequiredQuantity(quantity);
                        continue;
                    } 
                }
                
            } else if (scanner.scanString("categoryQty(", null)) {
                
                validCondition = scanner.scanUpToString(">=", null)
                        && scanner.scanString(">=", null);
                
                if (validCondition) {
                    
                    Quantity quantity = scanQuantity(scanner);
                    if (quantity != null) {
                        setRequiredQuantity(quantity);
                        continue;
                    } 
                }
                
            } else if (scanner.scanString("categoryTotalAmount(", null)) {
                
                validCondition = scanner.scanUpToString(">=", null)
                        && scanner.scanString(">=", null);
                
                if (validCondition) {
                    
                    Money money = scanMoney(scanner);
                    if (money != null) {
                        setRequiredAmount(money);
                        continue;
                    } 
                }
                
            } else if (scanner.scanString("order.", null)) {
                
                // amountIncludesTaxes is set before the rest is checked, so it becomes FALSE
                // whenever totalAmount is absent, even if netAmount is not found either.
                boolean isTotalAmount = scanner.scanString("totalAmount", null);
                setAmountIncludesTaxes(isTotalAmount ? Boolean.TRUE : Boolean.FALSE);
                validCondition = isTotalAmount || scanner.scanString("netAmount", null);
                validCondition = validCondition && scanner.scanString(">=", null);
                
                if (validCondition) {
                    
                    Money money = scanMoney(scanner);
                    if (money != null) {
                        setRequiredAmount(money);
                        continue;
                    } 
                }
                
            } else if (scanner.scanString("numberOfItems()", null)) {
                
                StringBuilder quantity = new StringBuilder();
                // The count must be a long, and it becomes a PIECES quantity. For example,
                // numberOfItems() >= 3 gives a required quantity of 3 pieces.
                validCondition = scanner.scanString(">=", null)
                        && scanner.scanLong(quantity);
                
                if (validCondition) {
                    setRequiredQuantity(new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, 
                                                                     FixedPoint6.fromString(quantity.toString())));
                    continue;
                }
                
            } else if ("true".equals(ruleExpression.getExpression())) {
                // A literal "true" condition is accepted and leaves every field unchanged.
                continue;
            }
            
            // break stops the loop, so conditions after the first one that cannot be parsed are
            // not read at all.
            N4Log.i(LOG_TAG, "Failed to parse condition %@", ruleExpression.getExpression());
            break;
        }
    }
    
    
    private void setRewardLimitations(DataList<RewardInvitationRuleExpression> limitations) {
        
        // Rebuilds the list from scratch: one entry per non-empty applicable list, each with the
        // expression "false", a type and the list's references. For example, two customers and no
        // tags or channels give one CUSTOMER_COLLECTION entry holding 2 references.
        limitations.clear();
        
        if (getApplicableCustomer().size() > 0) {
            RewardInvitationRuleExpression customers = new RewardInvitationRuleExpression("false");
            customers.setType(RewardInvitationRuleExpressionType.CUSTOMER_COLLECTION);
            customers.getReferences().pushAll(getApplicableCustomer());
            limitations.push(customers);
        }
        
        if (getApplicableTags().size() > 0) {
            RewardInvitationRuleExpression tag = new RewardInvitationRuleExpression("false");
            tag.setType(RewardInvitationRuleExpressionType.TAG);
            // Tags and sales channels are copied one reference at a time; customers are added with
            // a single pushAll.
            getApplicableTags().forEach( (o) -> { tag.getReferences().push(o); });
            limitations.push(tag);
        }
        
        if (getApplicableSalesChannel().size() > 0) {
            RewardInvitationRuleExpression channels = new RewardInvitationRuleExpression("false");
            channels.setType(RewardInvitationRuleExpressionType.SALES_CHANNEL);
            getApplicableSalesChannel().forEach( (o) -> { channels.getReferences().push(o); });
            limitations.push(channels);
        }
    }
    
    
    /**
     * The reverse of setRewardLimitations. The applicable lists are cleared first, then filled from
     * the limitations. For RESOURCE and RESOURCE_CATEGORY, only the first reference is used.
     * Limitations with a null type are skipped.
     */
    private void updateRewardFromLimitations(DataList<RewardInvitationRuleExpression> limitations) {
        
        // The lists are cleared first, so limitations missing from the data leave them empty and
        // are not left over from an earlier load.
        getApplicableCustomer().clear();
        getApplicableTags().clear();
        getApplicableSalesChannel().clear();
        for (RewardInvitationRuleExpression limitation : limitations) {
            
            RewardInvitationRuleExpressionType type = limitation.getType();
            if (type != null) {
                
                switch (type) {
                    
                    case RESOURCE :
                        if (limitation.getReferences().size() > 0) {
                            setTargetResource(toResourceRef(limitation.getReferences().get(0)));
                        }
                        break;
                        
                    case RESOURCE_CATEGORY :
                        if (limitation.getReferences().size() > 0) {
                            setTargetCategory(toCategoryRef(limitation.getReferences().get(0)));
                        }
                        break;
                        
                    case CUSTOMER_COLLECTION :
                        getApplicableCustomer().pushAll(limitation.getReferences());
                        break;
                        
                    case TAG :
                        // Tag references are converted with toCategoryRef, the same conversion
                        // used for categories.
                        limitation.getReferences().forEach(ref -> {
                            getApplicableTags().push(toCategoryRef(ref));
                        });
                        break;
                        
                    case SALES_CHANNEL :
                        limitation.getReferences().forEach(ref -> {
                            // Each sales-channel reference is cast to PDORef<SalesChannel> with no
                            // check on the object it points to.
                            getApplicableSalesChannel().push((PDORef<SalesChannel>) ref);
                        });
                        break;
                        
                        default :
                            break;
                }
            }
        }
    }
    
}
