/*
 * Keeps an offer-style promotion's editable fields (targets, quantities, amounts, discount, free
 * resource) in step with its Offer PDO, which stores the benefit as a price-rule value, a value
 * target and a list of conditions. Before saving, updateTarget copies the edited target references
 * onto the offer target, and updateBenefitRule rebuilds the price rule from the fields according
 * to the offer type. updateFromPDO and updateFromBenefitRule do the reverse when loading. A new
 * offer is saved through persistTransient, which runs a create command plus any secondary
 * commands. An existing offer is saved through getCommandsForChanges, which adds price-rule and
 * time-constraint commands only while the promotion is a draft.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.pricerules.PriceRuleType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.metacompany.pricerules.PriceRuleValueType;
import com.n4.framework.metacompany.pricerules.PriceRulesHelper;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferTarget;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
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
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class OfferCDO
        extends OfferCDO_gen {
    private static final long serialVersionUID = -2911403690509833066L;
    /**
     * Edit-set prefixes whose change means the benefit rule must be rebuilt. getCommandsForChanges
     * stops at the first prefix that has changes. A new field read by updateBenefitRule has to be
     * listed here, or editing it on a draft produces no price-rule update command.
     */
    private static String[] BENEFIT_CDO_CHANGE_SELECTORS = {"amount", "amountIncludesTaxes", "applicableCustomer", "applicableSalesChannel", "applicableTags", "discount", "freeResource", "oldPrice", "quantity", "requiredAmount", "requiredQuantity", "targetCategory", "targetTags", "targetResource", "targetVariants"};
    /**
     * Held apart from the PDO and written onto it only in persistTransient. It is set by the
     * boolean constructor, fromPDO and _newFrom. requiresRedemption unboxes it, so one of these
     * must have run before that call.
     */
    private Boolean m_requiresRedemption;

    /**
     * Builds a new, unsaved offer. The flag stays on the CDO until persistTransient copies it to
     * the PDO.
     */
    public OfferCDO(boolean requiresRedemption) {
        this.m_requiresRedemption = Boolean.valueOf(requiresRedemption);
    }

    /**
     * Wraps an existing Offer. This constructor does not set the redemption flag itself; fromPDO
     * reads it from the PDO.
     */
    public OfferCDO(Offer offer) {
        super(offer);
    }

    /**
     * Copy constructor used by _createClone; the flags are passed straight to the generated base
     * class.
     */
    protected OfferCDO(OfferCDO source, int flags) {
        super(source, flags);
    }

    public boolean requiresRedemption() {
        return this.m_requiresRedemption.booleanValue();
    }

    /**
     * The flag is read before the base class loads the remaining fields, so it is already set
     * while the base load runs.
     */
    protected void fromPDO() {
        this.m_requiresRedemption = Boolean.valueOf(getPdo().getRequiresRedemption());
        super.fromPdo(getPdo());
    }

    /**
     * The flag, target, benefit rule and descriptions are written onto the PDO first, because
     * getCreateCommand reads the PDO. The offer type then selects the price-rule kind.
     * SPECIAL_PRICE gives PRICE, not primary. NEW_PRICE_VS_OLD_PRICE gives PRICE, primary. Any
     * other type, or a null type, keeps DISCOUNT_PRIMARY with isPrimary false; for example
     * BUY_X_PAY_Y gives DISCOUNT_PRIMARY, not primary.
     */
    protected Promise<Promotion, ?> persistTransient() {
        Offer pdo = getPdo();
        pdo.setRequiresRedemption(this.m_requiresRedemption);
        updateTarget();
        updateBenefitRule();
        updateDescriptions();
        PriceRuleType priceRuleType = PriceRuleType.DISCOUNT_PRIMARY;
        boolean isPrimary = true;
        OfferType offerType = pdo.getOfferType();
        if (offerType != null) {
            switch (offerType) {
                case SPECIAL_PRICE:
                    priceRuleType = PriceRuleType.PRICE;
                    isPrimary = false;
                    break;
                case NEW_PRICE_VS_OLD_PRICE:
                    priceRuleType = PriceRuleType.PRICE;
                    break;
                default:
                    isPrimary = false;
                    break;
            }
        } else {
            isPrimary = false;
        }
        List<Command<?, ?>> commands = new ArrayList<>();
        PrimaryQueueCommand<Offer, Void> createCommand = pdo.getCreateCommand(priceRuleType, isPrimary);
        // Fills the list with any commands that must accompany the create command; an empty list
        // means the create command runs alone.
        getSecondaryCommandsForCreateCommand(createCommand, commands);
        if (commands.isEmpty()) {
            // With no secondary commands, the promise resolves to the create command's primary
            // result, which is the saved promotion.
            return CommandExecutor.executeCommand(createCommand).then(result -> result.primaryResult, Promise.emptyFailureHandler());
        }
        // The create command goes to index 0 so that results.get(0) below is its result. All
        // commands are started together and awaited through Promise.all. The promise resolves to
        // the create command's primary result, and a failure in any of them goes to the all/any
        // failure handler.
        commands.add(0, createCommand);
        return Promise.all(commands.stream()
                .map(c -> CommandExecutor.executeCommand(c))
                .collect(Collectors.toList())).then(results -> ((CommandResult) results.get(0)).primaryResult, Promise.emptyAllAnyFailureHandler());
    }

    protected Promise<?, ?> persistChanges() {
        // Target references are pushed onto the offer target before the base class collects
        // changes, so edited items, categories or tags are part of this save.
        updateTarget();
        return super.persistChanges();
    }

    /**
     * Only a DRAFT promotion turns benefit and time-constraint edits into commands; in any other
     * status only the base class commands are returned. Update commands are built on the immutable
     * PDO, while the new values come from the working PDO.
     */
    protected CommandBatch getCommandsForChanges() {
        CommandBatch commands;
        Offer pdo = getPdo();
        Offer immutablePdo = getImmutablePdo();
        boolean benefitChange = false;
        PromotionStatusType currentStatus = StatusHelper.toStatusType(pdo.getStatus());
        if (PromotionStatusType.DRAFT == currentStatus) {
            for (String benefitSelector : BENEFIT_CDO_CHANGE_SELECTORS) {
                // The rule and descriptions are rebuilt before super.getCommandsForChanges runs,
                // so the base batch sees the regenerated PDO fields.
                if (this.m_editSet.hasChangesForPrefix(this, benefitSelector)) {
                    updateBenefitRule();
                    updateDescriptions();
                    benefitChange = true;
                    break;
                }
            }
            commands = super.getCommandsForChanges();
            if (benefitChange) {
                // A single command carries the offer target, the conditions, the value target and
                // the value together, all as updateBenefitRule just left them.
                commands.addCommand(immutablePdo.getUpdatePriceRuleDataCommand(pdo.getOfferTarget(), pdo.getConditions(), pdo.getValueTarget(), pdo.getValue()));
            }
            if (this.m_editSet.hasChangesForPrefix(pdo, "timeConstraints")) {
                commands.addCommand(immutablePdo.getSetTimeConstraintsCommand(pdo.getTimeConstraints()));
            }
        } else {
            commands = super.getCommandsForChanges();
        }
        // The DRAFT clause adds no case beyond the ARCHIVED check, so this command is added in
        // every status except ARCHIVED whenever applyAutomatically changed.
        if ((PromotionStatusType.ARCHIVED != currentStatus || PromotionStatusType.DRAFT == currentStatus) && this.m_editSet.hasChangesForPrefix(pdo, "applyAutomatically")) {
            commands.addCommand(immutablePdo.getSetApplyAutomaticallyCommand(pdo.getApplyAutomatically()));
        }
        return commands;
    }

    /**
     * Copies the edited target selection onto the PDO's offer target according to its type. A null
     * offer target is left alone. SALES_ITEM passes the resource, the variants, the current ref
     * and a setter for the ref to updateTargetReferences, which also receives the reference list.
     * Any other type, including BASKET, and a null type clear the ref.
     */
    private void updateTarget() {
        OfferTarget target = getPdo().getOfferTarget();
        if (target != null) {
            OfferTargetType targetType = target.getType();
            if (targetType != null) {
                switch (targetType) {
                    case SALES_ITEM:
                        updateTargetReferences(getTargetResource(), getTargetVariants(), target.getRef(), ref -> target.setRef(ref), target.getReferences());
                        break;
                    case SALES_CATEGORY:
                        // The ref is replaced only when the category differs under
                        // looseEqualsDOOrRef, so an unchanged category does not become a new edit.
                        if (!CompareHelper.looseEqualsDOOrRef(getTargetCategory(), target.getRef())) {
                            target.setRef(getTargetCategory());
                        }
                        break;
                    case TAG:
                        updateTargetReferences(getTargetTags(), target.getReferences());
                        break;
                    default:
                        target.setRef(null);
                        break;
                }
            } else {
                target.setRef(null);
            }
        }
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before the fields so a reader can choose the class before it
        // reads the body.
        serializer.serializeValue("@type", "n4.cdo.metacompany.promotion.OfferCDO");
        serializeToNFON(serializer);
    }

    public Promotion getPromotionPDO() {
        // Returns the working PDO, which carries unsaved edits.
        return getPdo();
    }

    public Promotion getImmutablePDO() {
        // Returns the immutable PDO; getCommandsForChanges builds its update commands on this one.
        return getImmutablePdo();
    }

    /**
     * Used by the cloning machinery; the flags pass through the copy constructor.
     */
    protected N4Object _createClone(int flags) {
        return new OfferCDO(this, flags);
    }

    /**
     * Builds a new, unsaved offer from this one and keeps the same redemption flag. Observation is
     * turned off while fields are copied and turned back on before the clone is returned.
     */
    public PromotionCDO newFromThis() {
        OfferCDO cdoClone = new OfferCDO(this.m_requiresRedemption.booleanValue());
        cdoClone.observe(false);
        cdoClone._newFrom(this);
        // This clears the clone's edit set in case _newFrom logged changes; the source CDO keeps
        // its pending edits.
        cdoClone.m_editSet.clearChanges();
        cdoClone.observe(true);
        return cdoClone;
    }

    /**
     * Copies the offer-specific parts after the base copy: target, type, applyAutomatically, time
     * constraints and the redemption flag. The flag is then re-read from the PDO into the field.
     */
    protected void _newFrom(OfferCDO sourceCDO) {
        super._newFrom(sourceCDO);
        Offer sourcePdo = sourceCDO.getPdo();
        Offer pdo = getPdo();
        OfferTarget target = sourcePdo.getOfferTarget();
        if (target != null) {
            // The clone gets its target through copyObject and does not take the source's target
            // object itself.
            pdo.setOfferTarget((OfferTarget) target.copyObject());
        }
        pdo.setOfferType(sourcePdo.getOfferType());
        pdo.setApplyAutomatically(sourcePdo.getApplyAutomatically());
        pdo.setTimeConstraints(sourcePdo.getTimeConstraints());
        pdo.setRequiresRedemption(sourcePdo.getRequiresRedemption());
        this.m_requiresRedemption = pdo.getRequiresRedemption();
        // Variants win over the bare resource. For example, a source with resource R and no
        // variants gives a clone with variants [R]; a source with variants [V1, V2] gives [V1,
        // V2], and R is not added.
        DataList targetVariants = sourceCDO.getTargetVariants();
        if (targetVariants.size() > 0) {
            getTargetVariants().pushAll(targetVariants);
        } else if (sourceCDO.getTargetResource() != null) {
            getTargetVariants().push(sourceCDO.getTargetResource());
        }
    }

    /**
     * Rebuilds the PDO's value, value target and condition from the edited fields according to the
     * offer type. A null offer type returns before anything is touched. A branch that cannot build
     * a rule leaves all three null, and the tail then writes those nulls over the PDO's rule.
     * Every branch leaves at most one condition.
     */
    private void updateBenefitRule() {
        PriceRuleTarget valueTarget;
        PriceRuleExpression condition;
        PriceRuleValue value;
        Offer pdo = getPdo();
        OfferType offerType = pdo.getOfferType();
        if (offerType == null) {
            return;
        }
        // Limitations are re-applied for every non-null offer type before the rule is rebuilt.
        setLimitations(pdo.getLimitations());
        OfferTarget target = pdo.getOfferTarget();
        switch (offerType) {
            // Buy X pay Y is a QUANTITY value. quantityAmount is derived with
            // Quantity.subtractFrom from the quantity and the required quantity.
            // quantityAmountForEach is the required quantity. updateFromBenefitRule applies
            // subtractFrom again with the required quantity to get the quantity back, so both
            // sides must keep using that same helper.
            case BUY_X_PAY_Y: {
                Quantity requiredQuantity;
                value = new PriceRuleValue(PriceRuleValueType.QUANTITY);
                valueTarget = null;
                requiredQuantity = getRequiredQuantity();
                value.setQuantityAmount(Quantity.subtractFrom(getQuantity(), requiredQuantity));
                value.setQuantityAmountForEach(getRequiredQuantity());
                // Without a typed offer target the value is still written, but with no value
                // target and no condition.
                if (target == null || target.getType() == null) {
                    condition = null;
                    break;
                }
                switch (target.getType()) {
                    case SALES_ITEM:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getTargetResource(), PriceRulesHelper.variantsRefsToPDORefLst(getTargetVariants()));
                        // The condition string is the helper's resource-quantity expression, then
                        // " >= ", then the required-quantity string; for example "<resource
                        // condition> >= 3".
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE, new StringBuilder(30).append(PriceRulesHelper.createResourceQuantityCondition(getTargetResource(), getTargetVariants())).append(" >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    case SALES_CATEGORY:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getTargetCategory());
                        // Gives categoryQty("<category id>", "<unit symbol>") >= <required
                        // quantity>. The category and the required quantity's unit are
                        // dereferenced here, so both must be set for a category target.
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY, new StringBuilder(30).append("categoryQty(\"").append(getTargetCategory().getID()).append("\", \"").append(getRequiredQuantity().getUnit().getSymbol()).append("\") >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    case TAG:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG, null, PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG, new StringBuilder(30).append(PriceRulesHelper.createTagQuantityCondition(getTargetTags())).append(" >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    default:
                        condition = null;
                        break;
                }
                break;
            }
            case NEW_PRICE_VS_OLD_PRICE:
            case SPECIAL_PRICE:
                // Price offers take their value target from the edited fields, not from the offer
                // target type. A resource or any variant gives RESOURCE, otherwise any tag gives
                // TAG, otherwise the category is used, even when it is null. No condition is
                // added.
                value = PriceRulesHelper.createPriceRuleValue(getAmount(), getAmountIncludesTaxes());
                if (getTargetResource() != null || getTargetVariants().size() > 0) {
                    valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getTargetResource(), PriceRulesHelper.variantsRefsToPDORefLst(getTargetVariants()));
                } else if (getTargetTags().size() > 0) {
                    valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG, null, PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                } else {
                    valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getTargetCategory());
                }
                condition = null;
                break;
            case BUNDLE_PRICE:
                // A bundle needs both the price and the item count; without either, the rule is
                // cleared.
                if (getAmount() == null || getRequiredQuantity() == null) {
                    value = null;
                    valueTarget = null;
                    condition = null;
                    break;
                }
                // The bundle price is always treated as tax-inclusive, whatever
                // getAmountIncludesTaxes says. The value is retyped to BUNDLE_PRICE, and the
                // required quantity is the number of items per bundle.
                value = PriceRulesHelper.createPriceRuleValue(getAmount(), Boolean.TRUE);
                value.setQuantityAmountForEach(getRequiredQuantity());
                value.setType(PriceRuleValueType.BUNDLE_PRICE);
                valueTarget = null;
                condition = null;
                if (target == null || target.getType() == null) {
                    break;
                }
                switch (target.getType()) {
                    case SALES_ITEM:
                        // Bundle conditions are reference-based expressions, not strings. A target
                        // branch whose references are empty leaves both the condition and the
                        // value target null.
                        if (getTargetVariants().size() <= 0 && getTargetResource() == null)
                            break;
                        // The condition lists the variants when any exist; otherwise it lists only
                        // the resource.
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE, (getTargetVariants().size() > 0) ? PriceRulesHelper.variantsRefsToPDORefLst(getTargetVariants()) : Collections.singleton(getTargetResource()));
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getTargetResource(), PriceRulesHelper.variantsRefsToPDORefLst(getTargetVariants()));
                        break;
                    case SALES_CATEGORY:
                        if (getTargetCategory() == null)
                            break;
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY, Collections.singleton(getTargetCategory()));
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getTargetCategory());
                        break;
                    case TAG:
                        if (getTargetTags().size() <= 0)
                            break;
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG, PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                        condition.getReferences().pushAll(PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG, null, PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                        break;
                }
                break;
            case BUY_X_GET_Y_FREE:
                // Buy X get Y free always gives away getFreeResource, whatever the offer target
                // type. quantityAmount is the free count and quantityAmountForEach is the required
                // count. The offer target only decides the qualifying condition, which is built
                // the same way as in buy X pay Y.
                value = new PriceRuleValue(PriceRuleValueType.QUANTITY);
                condition = null;
                valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getFreeResource());
                value.setQuantityAmount(getQuantity());
                value.setQuantityAmountForEach(getRequiredQuantity());
                if (target == null || target.getType() == null) {
                    condition = null;
                    break;
                }
                switch (target.getType()) {
                    case SALES_ITEM:
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE, new StringBuilder(30).append(PriceRulesHelper.createResourceQuantityCondition(getTargetResource(), getTargetVariants())).append(" >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    case SALES_CATEGORY:
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY, new StringBuilder(30).append("categoryQty(\"").append(getTargetCategory().getID()).append("\", \"").append(getRequiredQuantity().getUnit().getSymbol()).append("\") >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    case TAG:
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG, new StringBuilder(30).append(PriceRulesHelper.createTagQuantityCondition(getTargetTags())).append(" >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    default:
                        condition = null;
                        break;
                }
                break;
            // A fixed cash discount on item, category or tag targets is set per single piece, so
            // the amount comes off each unit. A BASKET target uses an ANY_ORDER rule with a
            // condition that is always "true" and no per-piece quantity.
            case DEFINED_CASH_DISCOUNT_ON_PRICE:
                value = PriceRulesHelper.createPriceRuleValue(getAmount(), getAmountIncludesTaxes());
                condition = null;
                valueTarget = null;
                if (target == null || target.getType() == null)
                    break;
                switch (target.getType()) {
                    case SALES_ITEM:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getTargetResource(), PriceRulesHelper.variantsRefsToPDORefLst(getTargetVariants()));
                        value.setQuantityAmountForEach(new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                        break;
                    case SALES_CATEGORY:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getTargetCategory());
                        value.setQuantityAmountForEach(new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                        break;
                    case TAG:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG, null, PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                        value.setQuantityAmountForEach(new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                        break;
                    case BASKET:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, "true");
                        break;
                }
                break;
            // Item, category and tag targets put the required quantity into quantityAmountForEach
            // and add an always-true ANY_LINE_ITEM condition. BASKET keeps the required quantity
            // in the condition string instead. For example, a required quantity of 5 gives
            // "numberOfItems() >= 5". updateFromBenefitRule relies on this split when it reads the
            // value back.
            case QUANTITY_BASED_CASH_DISCOUNT:
                condition = null;
                value = PriceRulesHelper.createPriceRuleValue(getAmount(), getAmountIncludesTaxes());
                valueTarget = null;
                if (target == null || target.getType() == null)
                    break;
                switch (target.getType()) {
                    case SALES_ITEM:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getTargetResource(), PriceRulesHelper.variantsRefsToPDORefLst(getTargetVariants()));
                        value.setQuantityAmountForEach(getRequiredQuantity());
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_LINE_ITEM, "true");
                        break;
                    case SALES_CATEGORY:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getTargetCategory());
                        value.setQuantityAmountForEach(getRequiredQuantity());
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_LINE_ITEM, "true");
                        break;
                    case TAG:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG, null, PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                        value.setQuantityAmountForEach(getRequiredQuantity());
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_LINE_ITEM, "true");
                        break;
                    case BASKET:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, new StringBuilder().append("numberOfItems() >= ").append(Long.toString(getRequiredQuantity().getValue().toLong())).toString());
                        break;
                }
                break;
            // A fixed percentage discount uses getDiscount only. A SALES_ITEM target names the
            // resource and variants. Category and tag targets map to ANY_LINE_ITEM without a
            // condition, as written. BASKET applies to the whole order.
            case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
                condition = null;
                value = PriceRulesHelper.createPriceRuleValue(getDiscount());
                valueTarget = null;
                if (target == null || target.getType() == null)
                    break;
                switch (target.getType()) {
                    case SALES_ITEM:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getTargetResource(), PriceRulesHelper.variantsRefsToPDORefLst(getTargetVariants()));
                        break;
                    case SALES_CATEGORY:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_LINE_ITEM, null);
                        break;
                    case TAG:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_LINE_ITEM, null);
                        break;
                    case BASKET:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, "true");
                        break;
                }
                break;
            // The percentage applies once the quantity condition holds. For SALES_ITEM the value
            // target is ANY_LINE_ITEM while the condition names the resource. Category and tag
            // targets use both their own value target and a quantity condition.
            case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
                condition = null;
                value = PriceRulesHelper.createPriceRuleValue(getDiscount());
                valueTarget = null;
                if (target == null || target.getType() == null)
                    break;
                switch (target.getType()) {
                    case SALES_ITEM:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_LINE_ITEM, null);
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE, new StringBuilder(30).append(PriceRulesHelper.createResourceQuantityCondition(getTargetResource(), getTargetVariants())).append(" >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    case SALES_CATEGORY:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, getTargetCategory());
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.RESOURCE_CATEGORY, new StringBuilder(30).append("categoryQty(\"").append(getTargetCategory().getID()).append("\", \"").append(getRequiredQuantity().getUnit().getSymbol()).append("\") >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    case TAG:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.TAG, null, PriceRulesHelper.tagsRefsToPDORefLst(getTargetTags()));
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.TAG, new StringBuilder(30).append(PriceRulesHelper.createTagQuantityCondition(getTargetTags())).append(" >= ").append(getRequiredQuantityAsString()).toString());
                        break;
                    case BASKET:
                        valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                        condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, new StringBuilder().append("numberOfItems() >= ").append(Long.toString(getRequiredQuantity().getValue().toLong())).toString());
                        break;
                }
                break;
            // Amount-based offers exist only for a BASKET target; any other target clears the
            // rule. The threshold reads order.totalAmount only when amountIncludesTaxes is
            // Boolean.TRUE. Both false and null give order.netAmount. For example, the TRUE case
            // gives "order.totalAmount >= <required amount>".
            case AMOUNT_BASED_CASH_DISCOUNT:
                if (target != null && OfferTargetType.BASKET == target.getType()) {
                    String amountField = "totalAmount";
                    value = PriceRulesHelper.createPriceRuleValue(getAmount(), getAmountIncludesTaxes());
                    valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                    condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, new StringBuilder(40).append("order.").append(!Boolean.TRUE.equals(getAmountIncludesTaxes()) ? "netAmount" : amountField).append(" >= ").append(getRequiredAmountAsString()).toString());
                    break;
                }
                condition = null;
                value = null;
                valueTarget = null;
                break;
            // Only a BASKET target builds a rule. The item threshold is the paid quantity plus the
            // free quantity. For example, required 3 and free quantity 1 give "numberOfItems() >=
            // 4".
            case QUANITY_BASED_FREE_PRODUCT:
                if (target != null && OfferTargetType.BASKET == target.getType()) {
                    valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getFreeResource());
                    value = PriceRulesHelper.createPriceRuleValue(getQuantity());
                    Quantity requiredQuantity = getRequiredQuantity();
                    Quantity sumQuantity = Quantity.addTo(getQuantity(), requiredQuantity);
                    condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, new StringBuilder(30).append("numberOfItems() >= ").append(sumQuantity.getValue().toLong()).toString());
                    break;
                }
                condition = null;
                value = null;
                valueTarget = null;
                break;
            case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
                if (target != null && OfferTargetType.BASKET == target.getType()) {
                    String amountField = "totalAmount";
                    value = PriceRulesHelper.createPriceRuleValue(getDiscount());
                    valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.ANY_ORDER, null);
                    condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, new StringBuilder(40).append("order.").append(!Boolean.TRUE.equals(getAmountIncludesTaxes()) ? "netAmount" : amountField).append(" >= ").append(getRequiredAmountAsString()).toString());
                    break;
                }
                condition = null;
                value = null;
                valueTarget = null;
                break;
            // Built whatever the offer target is. It gives getQuantity units of the free resource
            // once the order amount reaches the required amount; net or gross is chosen the same
            // way as in the amount-based discounts.
            case AMOUNT_BASED_FREE_PRODUCT:
                valueTarget = PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE, getFreeResource());
                value = PriceRulesHelper.createPriceRuleValue(getQuantity());
                condition = PriceRulesHelper.createPriceRuleExpression(PriceRuleExpressionType.ANY_ORDER, new StringBuilder(40).append("order.").append(!Boolean.TRUE.equals(getAmountIncludesTaxes()) ? "netAmount" : "totalAmount").append(" >= ").append(getRequiredAmountAsString()).toString());
                break;
            default:
                condition = null;
                value = null;
                valueTarget = null;
                break;
        }
        // Value and value target are written even when null. Conditions are cleared first, so the
        // PDO never keeps a condition from an earlier rule.
        pdo.setValue(value);
        pdo.setValueTarget(valueTarget);
        pdo.getConditions().clear();
        if (condition != null) {
            pdo.getConditions().push(condition);
        }
    }

    /**
     * Loads the target selection from the offer target into the editable fields, then loads the
     * benefit fields. BASKET has no references to load. A category target's ref is cast to PDORef.
     */
    protected void updateFromPDO() {
        OfferTarget target = getPdo().getOfferTarget();
        if (target != null && target.getType() != null) {
            switch (target.getType()) {
                case BASKET:
                    break;
                case SALES_ITEM:
                    // The variants are cleared before reloading. A reference list takes priority.
                    // If there is none, a bare ref becomes a one-entry variant list, matching what
                    // _newFrom does with a resource.
                    getTargetVariants().clear();
                    if (target.getReferences().size() > 0) {
                        getTargetVariants().pushAll(target.getReferences().stream().map(ref -> toResourceRef(ref)).collect(Collectors.toList()));
                    } else if (target.getRef() != null) {
                        getTargetVariants().push(toResourceRef(target.getRef()));
                    }
                    break;
                case SALES_CATEGORY:
                    setTargetCategory((PDORef) target.getRef());
                    break;
                case TAG:
                    // The tag list is cleared first so reloading does not add duplicates.
                    getTargetTags().clear();
                    target.getReferences().forEach(r -> getTargetTags().push(toCategoryRef(r)));
                    break;
            }
        }
        updateFromBenefitRule();
    }

    /**
     * Reverses updateBenefitRule for each offer type. Limitations and conditions are loaded before
     * the null-type check, so they load even when the offer has no type. When the PDO has no
     * value, the matching fields are set to null.
     */
    private void updateFromBenefitRule() {
        FixedPoint6 discount;
        Quantity quantity;
        Money money;
        Boolean bool;
        Offer pdo = getPdo();
        updateFromLimitations(pdo.getLimitations());
        updateFromConditions(pdo.getConditions());
        OfferType offerType = pdo.getOfferType();
        if (offerType == null) {
            return;
        }
        PriceRuleTarget valueTarget = pdo.getValueTarget();
        PriceRuleValue value = pdo.getValue();
        switch (offerType) {
            case SPECIAL_PRICE:
            case NEW_PRICE_VS_OLD_PRICE:
                bool = null;
                money = null;
                setAmount((value != null) ? value.getAmount() : money);
                setAmountIncludesTaxes((value != null) ? value.getAmountIncludesTax() : bool);
                return;
            case DEFINED_CASH_DISCOUNT_ON_PRICE:
                bool = null;
                money = null;
                setAmount((value != null) ? value.getAmount() : money);
                setAmountIncludesTaxes((value != null) ? value.getAmountIncludesTax() : bool);
                return;
            // A bundle restores only the per-bundle count and the price; the tax flag is not read
            // because updateBenefitRule always forces it to TRUE.
            case BUNDLE_PRICE:
                money = null;
                setRequiredQuantity((value != null) ? value.getQuantityAmountForEach() : null);
                setAmount((value != null) ? value.getAmount() : money);
                return;
            case QUANTITY_BASED_CASH_DISCOUNT:
                bool = null;
                money = null;
                setAmount((value != null) ? value.getAmount() : money);
                setAmountIncludesTaxes((value != null) ? value.getAmountIncludesTax() : bool);
                // The required quantity is read back only for non-ANY_ORDER targets. For a BASKET
                // offer it lives in the condition string, not in the value, so this branch leaves
                // it unchanged.
                if (value != null && valueTarget != null && PriceRuleTargetType.ANY_ORDER != valueTarget.getType()) {
                    setRequiredQuantity(value.getQuantityAmountForEach());
                }
                return;
            case DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE:
            case QUANTITY_BASED_PERCENTAGE_DISCOUNT:
                discount = null;
                setDiscount((value != null) ? value.getPercent() : discount);
                return;
            case BUY_X_GET_Y_FREE:
                setQuantity((value != null) ? value.getQuantityAmount() : null);
                setRequiredQuantity((value != null) ? value.getQuantityAmountForEach() : null);
                // The free resource is restored only from a RESOURCE target with a ref; in every
                // other case it is cleared.
                if (valueTarget != null && PriceRuleTargetType.RESOURCE == valueTarget.getType() && valueTarget.getRef() != null) {
                    setFreeResource((PDORef) valueTarget.getRef());
                    return;
                }
                setFreeResource(null);
                return;
            case BUY_X_PAY_Y:
                quantity = null;
                // The required quantity must be set first, because the next line reads it back
                // through getRequiredQuantity to recover the quantity from the stored
                // quantityAmount.
                setRequiredQuantity((value != null) ? value.getQuantityAmountForEach() : null);
                setQuantity(Quantity.subtractFrom((value != null) ? value.getQuantityAmount() : quantity, getRequiredQuantity()));
                return;
            case AMOUNT_BASED_CASH_DISCOUNT:
                bool = null;
                setAmount((value != null) ? value.getAmount() : null);
                setAmountIncludesTaxes((value != null) ? value.getAmountIncludesTax() : bool);
                return;
            case AMOUNT_BASED_PERCENTAGE_DISCOUNT:
                discount = null;
                setDiscount((value != null) ? value.getPercent() : discount);
                return;
            case AMOUNT_BASED_FREE_PRODUCT:
            case QUANITY_BASED_FREE_PRODUCT:
                // Both free-product types restore the free quantity the same way. The per-item
                // required quantity is read only from a value whose target is not ANY_ORDER, since
                // the basket variants keep their thresholds in the condition.
                setQuantity((value != null) ? value.getQuantityAmount() : null);
                if (value != null && valueTarget != null && PriceRuleTargetType.ANY_ORDER != valueTarget.getType()) {
                    setRequiredQuantity(value.getQuantityAmountForEach());
                }
                if (valueTarget != null && PriceRuleTargetType.RESOURCE == valueTarget.getType() && valueTarget.getRef() != null) {
                    setFreeResource((PDORef) valueTarget.getRef());
                    return;
                }
                setFreeResource(null);
                return;
        }
    }
}
