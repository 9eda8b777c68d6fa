/*
 * Keeps an editable view of a LineItem PDO in step with that PDO: amount, discount, markup,
 * quantity, price defaults and the selectable discount and markup lists. It also computes totals
 * over the item and its option items. fromPDO fills the view; afterwards onChanged hands each
 * change selector to checkEvent, which recalculates amounts, writes rule selections back into
 * price adjustment applications, rescales options and reloads resource data. The
 * m_amountNeedsUpdate flag decides whether calculateAmount reuses the PDO's stored amount.
 * Factories build order, return and delivery items, and persisting runs the edit set's command
 * batches for already persisted items only.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowInfo;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.pricerules.EvaluatedObjectChanges;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.PriceRuleDisplayInfo;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.PriceAndQuantity;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.N4PropertyObserveHandler;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CollectionHelper;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class LineItemCDO extends LineItemCDO_gen {
    private static final long serialVersionUID = 8794988105769894517L;
    private static final String LOG_TAG = LineItemCDO.class.getSimpleName();
    /**
     * When true, calculateAmount ignores the gross or net amount already stored in the PDO and
     * recomputes it from price, quantity and adjustments. invalidateAmount and checkEvent set it.
     * validateAmount clears it, and so does the recompute branch of calculateAmount.
     * applyEvaluatedObjectChanges also clears it when an applied change carried an amount.
     */
    private boolean m_amountNeedsUpdate;
    /**
     * Written only by updateFromResource, from whether the resource's workflow config has a
     * non-empty configure-line-item start URL. It is read back through isCUWOConfigured and is
     * never reset by the shown code.
     */
    private boolean m_isCUWOConfigured;
    /**
     * Held only on this object and not written into the PDO here. updateFromResource and
     * updateSourcePricePerUnit read it to choose the channel-specific quantity and price. They use
     * it only when the order type is null or a sales order, sales estimate or sales credit memo.
     */
    private PDORef<? extends SalesChannel> m_salesChannel;

    public LineItemCDO() {
    }

    public LineItemCDO(LineItem pdo) {
        super(pdo);
    }

    protected LineItemCDO(LineItemCDO other, int cloneMode) {
        super(other, cloneMode);
    }

    @Override
    protected void fromPDO() {
        // An item without an order type is treated as a sales order of purchase class. The later
        // steps, such as updateFromResource and isValidItem, branch on the order type.
        if (getOrderType() == null) {
            setOrderType(OrderType.SALES_ORDER);
            setOrderClassType(OrderClassType.PURCHASE);
        }

        LineItem item = getPdo();

        // Rule lists are rebuilt before price and quantity are copied. Both calls also set the CDO
        // amount via calculateAmount, which reads the PDO directly, so they do not depend on the
        // CDO values filled below.
        this.updateDiscountRules();
        this.updateMarkupRules();

        final Boolean priceIsGross = item.getPriceIsGross();
        if (priceIsGross != null) {
            // Values set with setDefaultFor are kept in default state. The pricePerUnit branch of
            // checkEvent only records a manual price when the state is NO_DEFAULT, so prices
            // loaded here are not mistaken for user entries.
            setDefaultFor("priceIsGross", priceIsGross, false);
        }

        final Money pricePerUnit = item.getPricePerUnit();
        if (pricePerUnit != null) {
            setDefaultFor("pricePerUnit", pricePerUnit, false);
        } else {
            final ManualPrice manualValue = item.getPriceInfo().getManualValue();
            if (manualValue != null) {
                setPricePerUnit(manualValue.getPricePerUnit());
                setPriceIsGross(manualValue.getPriceIsGross());
            }
        }

        final Quantity<? extends UnitOfMeasure> quantity = item.getQuantity();
        if (quantity != null) {
            // The selectable quantity is derived from the quantity and the handled quantity
            // through Quantity.subtractFrom. When nothing has been handled yet, the full quantity
            // is selectable.
            if (item.getHandledQuantity() != null) {
                setSelectableQuantity(Quantity.subtractFrom(item.getHandledQuantity(), quantity));
            } else {
                setSelectableQuantity(quantity);
            }

            // A zero quantity is kept only as a default, while any other quantity becomes a real
            // value. isValidItem rejects a zero quantity in either case.
            if (quantity.getValue().isZero()) {
                setDefaultFor("quantity", quantity, false);
            } else {
                setQuantity(quantity);
            }

        }

        getTaxes().addAll(item.getTaxes());
        setProcessingSlot(item.getProcessingSlot());
        // The paid, reconciled and invoiced totals depend on the options already attached, so they
        // are summed last.
        calculateCombinedAmounts();
    }


    /**
     * create a LineItemCDO from a Resource.
     * The resultant object will not be persisted yet.
     */
    public static LineItemCDO orderLineItemFromResource(Resource resource,
            PDORef<? extends SalesChannel> salesChannelRef, Boolean useNetAmounts) {
        // Passes null for the take-away flag, so the new item's PDO keeps its own take-away
        // setting.
        return orderLineItemFromResource(resource, salesChannelRef, useNetAmounts, null);
    }

    public static LineItemCDO orderLineItemFromResource(Resource resource,
            PDORef<? extends SalesChannel> salesChannelRef, Boolean useNetAmounts, Boolean isTakeAway) {
        // checkEvent runs updateFromResource on a "resource" change, and that method reads the
        // net-amount setting, the sales channel and the take-away flag. These are therefore set on
        // the fresh item before the resource is assigned.
        LineItemCDO lItem = new LineItemCDO();

        if (useNetAmounts != null) {
            lItem.getPdo().setUseNetAmounts(useNetAmounts);
        }

        if (salesChannelRef != null) {
            lItem.setSalesChannel(salesChannelRef);
        }

        if (isTakeAway != null) {
            lItem.getPdo().setIsTakeAway(isTakeAway);
        }

        if (resource != null) {
            lItem.setResource(resource);
        }
        return lItem;
    }

    /**
     * if this item has quantity and amount return a possible quantity for
     * a customer paying the given money for a whole number of pieces.
     *
     * @param paidAmount amount customer paid
     * @return quantity bought for given money, null if given amount cannot buy pieces of resource
     */
    public Quantity<? extends UnitOfMeasure> getQuantity(Money paidAmount) {
        // The price per piece is the CDO amount divided by the whole-number quantity, so it
        // includes discounts, markups and option amounts. Example: 3 pieces for 7.50 gives 2.50
        // each, and a payment of 5.00 yields 2 pieces. A payment of 6.00 returns null, because
        // 2.50 times any whole count from 2.4 is not 6.00.
        Quantity<? extends UnitOfMeasure> quantity = getQuantity();

        if (quantity == null || quantity.getValue().isZero()) {
            return null;
        }
        // A quantity whose integer value from toInt is zero returns null here, before amount.div
        // would divide by it.
        int q = quantity.getValue().toInt();
        if (q == 0) {
            return null;
        }
        Money amount = getAmount();
        if (amount == null) {
            return null;
        }
        Money pricePerPiece = amount.div(q);

        if (pricePerPiece.isZero()) {
            return null;
        }

        int howMany = paidAmount.getAmount().divide(pricePerPiece.getAmount().toBigDecimal()).toInt();

        //money spent does not exactly buy some pieces but leave some "money currency pieces" aka 1 or 2 cent...
        if (!paidAmount.hasEqualAmountRoundedToCurrencyFractionDigits(pricePerPiece.multiply(howMany))) {
            return null;
        }

        return new Quantity<>(quantity.getUnit(), FixedPoint6.fromInt(howMany));
    }

    public void createSnapShot() {
        // A snapshot is taken only for items priced in gross amounts. Net-amount items keep
        // whatever snapshot values they already had.
        if (!getPdo().getUseNetAmounts()) {
            setSnapShotAmount(getAmount());
            setSnapShotDiscount(getDiscount());
            setSnapShotMarkup(getMarkup());
        }
    }

    public void resetSnapShot() {
        setSnapShotAmount(null);
        setSnapShotDiscount(null);
        setSnapShotMarkup(null);
    }

    public Money calculateTotalAmount() {
        return calculateTotalAmount(null, null);
    }

    public Money calculateTotalNetAmount() {
        // The PDO's stored net amount is the starting base, and includeAdjustments is false. The
        // result is therefore that net amount plus each direct option's net amount before primary
        // discounts. It returns null when the PDO has no net amount.
        Money amount = getPdo().getNetAmount();
        if (amount == null) {
            return amount;
        }
        return this.calculateTotalNetOrGrossAmount(true, false, amount, null, null);
    }

    public Money calculateTotalGrossAmount() {
        // Same as calculateTotalNetAmount but in gross terms: the PDO's gross amount plus each
        // direct option's gross amount before primary discounts.
        Money amount = getPdo().getGrossAmount();
        if (amount == null) {
            return amount;
        }
        return this.calculateTotalNetOrGrossAmount(false, false, amount, null, null);
    }


    public Money calculateLineItemDiscount() {
        // A one-slot array receives only the discount. calculateTotalNetOrGrossAmount checks the
        // array length before writing the markup slot.
        Money[] discountMarkup = new Money[1]; //discount
        this.calculateTotalAmount(discountMarkup);
        return discountMarkup[0];
    }

    public Money calculateLineItemMarkup() {
        // Two slots are needed even though only the markup is returned, because the markup is
        // written to index 1.
        Money[] discountMarkup = new Money[2]; //discount, markup
        this.calculateTotalAmount(discountMarkup);
        return discountMarkup[1];
    }

    public Money calculateTotalAmount(Money[] discountMarkup) {
        return calculateTotalAmount(discountMarkup, null);
    }


    /**
     * @param discountMarkup optional output table with 1 or 2 entries (in this order)
     *                       [0] discount of this item and its options
     *                       [1] markup of this item and its options
     * @param autoDep        null = all options, true = only AutomaticDependency items, false = only common options
     */
    public Money calculateTotalAmount(Money[] discountMarkup, Boolean autoDep) {
        final LineItem pdo = getPdo();

        // The PDO's use-net-amounts flag decides whether the base and every adjustment are read as
        // net or as gross figures.
        final boolean priceIsNet = pdo.getUseNetAmounts();
        Money baseAmount = priceIsNet
                ? pdo.getNetAmountBeforePrimaryDiscounts()
                : pdo.getGrossAmountBeforePrimaryDiscounts();

        if (baseAmount == null) {
            // Without a before-discount base, the CDO's amount is used. That amount already
            // includes all direct options, because calculateAmount adds
            // calculateOptionsAmount(null). The CDO's discount and markup totals fill the output
            // slots.
            Money amount = getAmount();
            if (discountMarkup != null) {
                discountMarkup[0] = getDiscount();
                if (discountMarkup.length > 1) {
                    discountMarkup[1] = getMarkup();
                }
            }
            // For a filtered total, the options not asked for are subtracted. Example: autoDep
            // true subtracts calculateOptionsAmount(false), the real options, leaving the item
            // plus its automatic-dependency items.
            return (autoDep == null || amount == null) ? amount
                    : amount.subtract(calculateOptionsAmount(!autoDep));
        }
        return this.calculateTotalNetOrGrossAmount(priceIsNet,
                true, baseAmount, discountMarkup, autoDep);
    }


    /**
     * Sums the base with the before-discount amounts of the chosen options. When
     * includeAdjustments is set, it also adds markups and subtracts discounts of the item and
     * those options. Example: base 100, own discount 10, one option at 20 with markup 2 gives 100
     * + 20 - 10 + 2 = 112. The slots then hold 10 and 2.
     */
    private Money calculateTotalNetOrGrossAmount(boolean priceIsNet, boolean includeAdjustments,
            Money baseAmount, Money[] discountMarkup, Boolean autoDep) {
        Money totalDiscountAmount = getDiscount();
        // The running totals start at zero in the base's currency, so additions have a unit and
        // the output slots can tell zero apart from a real amount.
        Money lineItemDiscountAmount = new Money(FixedPoint6.fromInt(0), baseAmount.getUnit());

        // The item's own discount applications are read only when the CDO's discount total is
        // non-zero, and options are always read. Applications without an amount are skipped, and
        // each one contributes its net or gross part to match the mode.
        if (totalDiscountAmount != null && !totalDiscountAmount.isZero()) {
            final Iterable<PriceAdjustmentApplication> lineItemDiscounts = JobsHelper.getPriceAdjustmentApplications(getPdo(), 9);
            for (PriceAdjustmentApplication application : lineItemDiscounts) {
                Money discountAmount = null;
                if (application.getAmount() != null) {
                    discountAmount = priceIsNet ? application.getAmount().getNetAmount() : application.getAmount().getGrossAmount();
                }

                if (includeAdjustments && discountAmount != null) {
                    lineItemDiscountAmount = Money.addTo(discountAmount, lineItemDiscountAmount);
                }
            }
        }

        Money totalMarkupAmount = getMarkup();
        Money lineItemMarkupAmount = new Money(FixedPoint6.fromInt(0), baseAmount.getUnit());

        if (totalMarkupAmount != null && !totalMarkupAmount.isZero()) {
            final Iterable<PriceAdjustmentApplication> lineItemMarkups = JobsHelper.getMarkupPriceAdjustmentApplications(getPdo(), 9);
            for (PriceAdjustmentApplication application : lineItemMarkups) {
                Money markupAmount = null;
                if (application.getAmount() != null) {
                    markupAmount = priceIsNet ? application.getAmount().getNetAmount() : application.getAmount().getGrossAmount();
                }

                if (includeAdjustments && markupAmount != null) {
                    lineItemMarkupAmount = Money.addTo(markupAmount, lineItemMarkupAmount);
                }
            }
        }


        // Choosing the options: null takes every direct option; true takes the
        // automatic-dependency items found at any depth by getAllAutomaticDependencyItems; false
        // takes direct options not flagged as automatic dependencies.
        for (LineItemCDO o : (autoDep == null 
                ? getOptions() 
                : autoDep ? getAllAutomaticDependencyItems() : getRealOptions())) {
            baseAmount = Money.addTo(priceIsNet
                            ? o.getPdo().getNetAmountBeforePrimaryDiscounts()
                            : o.getPdo().getGrossAmountBeforePrimaryDiscounts(), baseAmount);

            final Iterable<PriceAdjustmentApplication> lineItemDiscounts = JobsHelper.getPriceAdjustmentApplications(o.getPdo(), 9);
            for (PriceAdjustmentApplication application : lineItemDiscounts) {
                Money discountAmount = null;
                if (application.getAmount() != null) {
                    discountAmount = priceIsNet ? application.getAmount().getNetAmount() : application.getAmount().getGrossAmount();
                }

                if (includeAdjustments && discountAmount != null) {
                    lineItemDiscountAmount = Money.addTo(discountAmount, lineItemDiscountAmount);
                }
            }

            final Iterable<PriceAdjustmentApplication> lineItemMarkups = JobsHelper.getMarkupPriceAdjustmentApplications(o.getPdo(), 9);
            for (PriceAdjustmentApplication application : lineItemMarkups) {
                Money markupAmount = null;
                if (application.getAmount() != null) {
                    markupAmount = priceIsNet ? application.getAmount().getNetAmount() : application.getAmount().getGrossAmount();
                }

                if (includeAdjustments && markupAmount != null) {
                    lineItemMarkupAmount = Money.addTo(markupAmount, lineItemMarkupAmount);
                }
            }
        }

        if (includeAdjustments) {
            if (Money.isNotZero(lineItemDiscountAmount)) {
                baseAmount = Money.subtractFrom(lineItemDiscountAmount, baseAmount);
            }

            if (Money.isNotZero(lineItemMarkupAmount)) {
                baseAmount = Money.addTo(lineItemMarkupAmount, baseAmount);
            }
        }

        // A negative discount or markup total is reported as zero, and a zero total as null, so
        // callers can test the slot for null to see whether anything applied.
        if (discountMarkup != null) {
            if (lineItemDiscountAmount != null && lineItemDiscountAmount.isNegative()) {
                discountMarkup[0] = new Money(FixedPoint6.fromInt(0), lineItemDiscountAmount.getUnit());
            } else {
                discountMarkup[0] = (lineItemDiscountAmount == null || lineItemDiscountAmount.isZero())
                        ? null : lineItemDiscountAmount;
            }

            if (discountMarkup.length > 1) {
                if (lineItemMarkupAmount != null && lineItemMarkupAmount.isNegative()) {
                    discountMarkup[1] = new Money(FixedPoint6.fromInt(0), lineItemDiscountAmount.getUnit());
                } else {
                    discountMarkup[1] = (lineItemMarkupAmount == null || lineItemMarkupAmount.isZero())
                            ? null : lineItemMarkupAmount;
                }
            }
        }

        return baseAmount;
    }


    public static PDORef<?> getPromotionRefFromPriceAdjustmentApplication(PriceAdjustmentApplication application) {
        // The application's own promotion wins. Otherwise the promotion is taken from the rule's
        // PriceRuleDisplayInfo belongs-to reference, and the result stays null when neither is
        // available.
        PDORef<?> promotion = application.getPromotion();
        if (promotion == null) {
            final PDORef<PriceRule> rule = application.getRule();
            if (rule != null && rule.getDisplayInfo() instanceof PriceRuleDisplayInfo) {
                final PriceRuleDisplayInfo ruleDisplayInfo = (PriceRuleDisplayInfo) rule.getDisplayInfo();
                if (ruleDisplayInfo != null) {
                    promotion = ruleDisplayInfo.getBelongsTo();
                }
            }
        }
        return promotion;
    }

    public boolean isValidItem() {
        final LineItem item = getPdo();
        Quantity<? extends UnitOfMeasure> quantity = item.getQuantity();

        // Every order type needs a non-null, non-zero quantity. The types listed below need
        // nothing more, while all other types also need a price per unit.
        boolean valid = quantity != null && !item.getQuantity().getValue().isZero();
        switch (getOrderType()) {
            case SALES_CREDIT_MEMO:
            case PURCHASE_CREDIT_MEMO:
            case PURCHASE_ESTIMATE:
            case GOODS_IN:
            case GOODS_OUT:
            case INVENTORY_SHIPMENT:
            case INVENTORY_SHIPMENT_REQUEST:
                break;
            default:
                valid = valid && getPricePerUnit() != null;
        }
        return valid;
    }

    public boolean isDelivered() {
        // Shipped, received and fulfilled all count as delivered. Any other status, or no status
        // at all, does not.
        final FulfillmentStatusType fulfillmentType = StatusHelper.toStatusType(getPdo().getFulfillmentStatus());
        return (FulfillmentStatusType.SHIPPED == fulfillmentType //
                || FulfillmentStatusType.RECEIVED == fulfillmentType //
                || FulfillmentStatusType.FULFILLED == fulfillmentType);
    }

    public boolean isBTOItem() {
        // Decided from the resource reference's display info alone, so the resource object does
        // not have to be loaded.
        final PDORef<?> resourceRef = getPdo().getResource();
        return resourceRef != null
                && resourceRef.getDisplayInfo() instanceof QuantityBasedResourceDisplayInfo
                && QuantityBasedResourceType.BUILD_TO_ORDER == ((QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo()).getType();
    }


    public void updateDiscountForNewAmount(Money newAmount) {
        // The target amount becomes a tax-inclusive manual amount discount. The current CDO amount
        // minus the target is added to any existing manual discount of AMOUNT type. Example:
        // amount 50 after a manual discount of 5, target 40, gives a new manual discount of 15. A
        // target above the current amount gives a negative difference.
        ItemDiscount primaryDiscount = getPdo().getPrimaryDiscount();
        Money newDiscountAmount = Money.subtractFrom(newAmount, getAmount());
        if (primaryDiscount != null) {
            final ManualPriceAdjustment manualValue = primaryDiscount.getManualValue();
            if (manualValue != null && ManualPriceAdjustmentType.AMOUNT == manualValue.getType()) {
                newDiscountAmount = Money.addTo(manualValue.getAmount(), newDiscountAmount);
            }
        }
        setManualDiscount(newDiscountAmount, true, true);
    }


    public void setSalesChannel(PDORef<? extends SalesChannel> salesChannel) {
        // Only stores the reference. Prices and quantities pick it up the next time
        // updateSourcePricePerUnit or updateFromResource runs.
        m_salesChannel = salesChannel;
    }

    public PDORef<? extends SalesChannel> getSalesChannel() {
        return m_salesChannel;
    }

    public void setManualDiscount(Money amount, boolean amountIncludesTax, boolean positiveDiscount) {
        ManualPriceAdjustment primaryDiscount;
        // A null or zero amount removes the manual discount instead of storing a zero adjustment.
        if (amount != null && !amount.isZero()) {
            primaryDiscount = new ManualPriceAdjustment(positiveDiscount, ManualPriceAdjustmentType.AMOUNT);
            primaryDiscount.setAmount(amount);
            primaryDiscount.setAmountIncludesTax(amountIncludesTax);
        } else {
            primaryDiscount = null;
        }

        setManualPriceAdjustment(primaryDiscount);
    }

    public void setManualPriceAdjustment(ManualPriceAdjustment primaryDiscount) {
        final LineItem pdo = getPdo();
        final ItemDiscount pdoPrimaryDiscount = pdo.getPrimaryDiscount();
        // The PDO is written only when the new manual value differs, by strict or loose equality,
        // from the current one, which avoids needless change events. If no primary discount exists
        // yet, a PRIMARY ItemDiscount is created to hold the value.
        if (!CompareHelper.strictOrLooseEquals(pdoPrimaryDiscount != null
                ? pdoPrimaryDiscount.getManualValue() : null, primaryDiscount, true)) {
            if (pdoPrimaryDiscount == null) {
                ItemDiscount d = new ItemDiscount(DiscountType.PRIMARY);
                d.setManualValue(primaryDiscount);
                pdo.setPrimaryDiscount(d);
            } else {
                pdoPrimaryDiscount.setManualValue(primaryDiscount);
            }
        }
    }


    public void setManualPricePerUnit(Money pricePerUnit, boolean pricePerUnitIsGross) {
        // A null price clears the manual price. Otherwise the price is stored with its gross flag.
        getPdo().getPriceInfo().setManualValue(
                pricePerUnit != null ? new ManualPrice(pricePerUnitIsGross, pricePerUnit) : null);
    }

    public void updateFromResource() {
        final LineItem pdo = getPdo();
        // Runs only for items that have never been persisted, so assigning a resource never
        // rewrites the name, unit or price of a stored item.
        if (ObjectState.TRANSIENT != pdo.getObjectState()) {
            // only for new Objects
            return;
        }

        final Resource resource = getResource();
        if (resource == null) {
            return;
        }

        // An existing name is kept. The description and the resource reference are always taken
        // from the resource.
        if (pdo.getName() == null) {
            pdo.setName(resource.getName());
        }
        pdo.setDescription(resource.getDescription());
        pdo.setResource(resource.getDOReference(false));

        // Quantity according to required unit
        Quantity<? extends UnitOfMeasure> quantity = null;

        OrderType orderType = getOrderType();
        // The unit quantity depends on the order type. Purchase orders and estimates use the
        // purchase unit. Goods in/out use the purchase unit for purchase-class items and the
        // resource unit otherwise, and sales orders and estimates use the resource unit. Other
        // order types on a quantity-based resource get no unit. Without an order type, or for
        // other resources, the resource unit is used.
        if (orderType != null && resource instanceof QuantityBasedResource) {
            switch (orderType) {
                case PURCHASE_ORDER:
                case PURCHASE_ESTIMATE:
                    quantity = ((QuantityBasedResource) resource).getPurchaseUnit();
                    break;
                case GOODS_IN:
                case GOODS_OUT:
                    if (getOrderClassType() == OrderClassType.PURCHASE) {
                        quantity = ((QuantityBasedResource) resource).getPurchaseUnit();
                        break;
                    }
                    quantity = resource.getUnit();
                    break;
                case SALES_ORDER:
                case SALES_ESTIMATE:
                    quantity = resource.getUnit();
                    break;
                default:
                    quantity = null;
                    break;
            }
        } else {
            quantity = resource.getUnit();
        }

        // For sales-side items, a quantity given for the item's sales channel replaces the unit
        // chosen above. The loop stops at the first matching channel even when that entry has no
        // quantity.
        if (orderType == null ||
                orderType == OrderType.SALES_ORDER ||
                orderType == OrderType.SALES_ESTIMATE ||
                orderType == OrderType.SALES_CREDIT_MEMO) {
            final PDORef<? extends SalesChannel> salesChannel = getSalesChannel();
            if (salesChannel != null) {
                final DataSet<ResourceSalesChannelInformation> resourceSalesChannelInfo = resource.getSoldOnSalesChannels();
                if (resourceSalesChannelInfo != null) {
                    String salesID = salesChannel.getID();
                    for (ResourceSalesChannelInformation i : resourceSalesChannelInfo) {
                        if (StringHelper.equals(i.getSalesChannel().getID(), salesID)) {
                            PriceAndQuantity paq = i.getSalesPriceAndQuantity();
                            if (paq != null && paq.getQuantity() != null) {
                                quantity = paq.getQuantity();
                            }
                            break;
                        }
                    }
                }
            }
        }

        // The source price is set before the check below. It writes the PDO's pricePerUnit without
        // a change event, so that check already sees the new price and drops the stale manual
        // price and tax values.
        updateSourcePricePerUnit();

        pdo.setSourceUnit(quantity);

        if (pdo.getPricePerUnit() != null) {
            // a price per unit is set, so drop the manual price and tax values
            pdo.getPriceInfo().setManualValue(null);
            pdo.getTaxInfo().setManualValue(null);
        }

        if (quantity != null) {
            final UnitOfMeasure measureUnit = quantity.getUnit();
            // Items sold by mass get a zero default quantity and no amount, so isValidItem keeps
            // them invalid until a weight is entered. Other units default to one unit quantity,
            // and the amount is computed right away.
            if (measureUnit instanceof UnitOfMass) {
                setDefaultFor("quantity", new Quantity<>(measureUnit, FixedPoint6.fromInt(0)), false);
            } else {
                setDefaultFor("quantity", quantity, false);
                this.anticipateAmount();
            }
        }

        if (resource instanceof QuantityBasedResource) {
            // line item type for escrow resources
            QuantityBasedResource qbr = (QuantityBasedResource) resource;
            QuantityBasedResourceType resourceType = qbr.getType();
            if (resourceType == QuantityBasedResourceType.ESCROW) {
                pdo.setType(LineItemType.ESCROW_INCOMING);
            } else if (resourceType == QuantityBasedResourceType.ESCROW_OUT) {
                pdo.setType(LineItemType.ESCROW_OUTGOING);
            }
            // set ExtraChargeType
            if (qbr.getExtraChargeType() != ExtraChargeType.NONE) {
                pdo.setExtraChargeType(qbr.getExtraChargeType());
            }
            // CUWO
            CustomWorkflowConfigForResource cwConfig = qbr.getCustomWorkflowConfig();
            if (cwConfig != null) {
                // A workflow status is created only if at least one start URL is present, and an
                // existing status is reused. The provider ID is set and the status written back
                // only in that case.
                CustomWorkflowStatusForLineItem cwsChildLi = getPdo().getCustomWorkflowStatus();
                if (!StringHelper.isEmpty(cwConfig.getAssembleProductStartURL())) {
                    if (cwsChildLi == null) {
                        cwsChildLi = new CustomWorkflowStatusForLineItem();
                    }
                    cwsChildLi.setAssembleProductWorkflow(new CustomWorkflowInfo(cwConfig.getAssembleProductStartURL(),
                            CustomWorkflowStatus.PENDING));
                }
                if (!StringHelper.isEmpty(cwConfig.getCancelLineItemStartURL())) {
                    if (cwsChildLi == null) {
                        cwsChildLi = new CustomWorkflowStatusForLineItem();
                    }
                    cwsChildLi.setCancelLineItemWorkflow(new CustomWorkflowInfo(cwConfig.getCancelLineItemStartURL(),
                            CustomWorkflowStatus.PENDING));
                }
                if (!StringHelper.isEmpty(cwConfig.getRefundLineItemStartURL())) {
                    if (cwsChildLi == null) {
                        cwsChildLi = new CustomWorkflowStatusForLineItem();
                    }
                    cwsChildLi.setRefundLineItemWorkflow(new CustomWorkflowInfo(cwConfig.getRefundLineItemStartURL(),
                            CustomWorkflowStatus.PENDING));
                }
                if (cwsChildLi != null) {
                    cwsChildLi.setProviderID(cwConfig.getProviderID());
                    getPdo().setCustomWorkflowStatus(cwsChildLi);
                }
                m_isCUWOConfigured = !StringHelper.isEmpty(cwConfig.getConfigureLineItemStartURL());
            }
        }
    }

    public boolean isTakeAwayItem() {
        // A null flag counts as false.
        return Boolean.TRUE.equals(getPdo().getIsTakeAway());
    }

    public void setIsTakeAway(final Boolean isTA) {
        final LineItem pdo = getPdo();
        // Returns early when the value is unchanged. This stops repeated recalculation, and each
        // option repeats the same work for its own options below.
        if (CompareHelper.strictOrLooseEquals(isTA, pdo.getIsTakeAway(), true)) {
            return;
        }

        pdo.setIsTakeAway(isTA);

        // The source price is recomputed first, because updateSourcePricePerUnit picks the
        // take-away price only when isTakeAwayItem reads true from the PDO.
        updateSourcePricePerUnit();
        for (LineItemCDO option : getOptions()) {
            option.setIsTakeAway(isTA);
        }

        // Invalidating forces calculateAmount to recompute from the new price instead of reusing
        // the stored amount.
        invalidateAmount();
        this.anticipateAmount();
    }

    public void updateSourcePricePerUnit() {
        final LineItem pdo = getPdo();
        final Resource resource = getResource();
        if (resource == null) {
            return;
        }

        final OrderType orderType = getOrderType();

        Money price = null;
        Boolean grossPrice = null;
        Money takeAwayPrice = null;
        // For goods in/out no price is taken from the resource, only the gross flag, so the source
        // price stays null unless a sales channel supplies one. Purchase orders and estimates use
        // the purchase price as a net price.
        if (orderType != null && resource instanceof QuantityBasedResource) {
            switch (orderType) {
                case GOODS_IN:
                case GOODS_OUT:
                    grossPrice = getOrderClassType() == OrderClassType.PURCHASE
                            // for Purchase Items - Goods In (via Purchase Order), the price per unit is always net
                            ? Boolean.FALSE : resource.getPriceIsGross();
                    break;
                case SALES_ORDER:
                case SALES_ESTIMATE:
                    price = resource.getPricePerUnit();
                    grossPrice = resource.getPriceIsGross();
                    takeAwayPrice = resource.getTakeAwayPricePerUnit();
                    break;
                case PURCHASE_ORDER:
                case PURCHASE_ESTIMATE:
                    price = ((QuantityBasedResource) resource).getPurchasePrice();
                    grossPrice = Boolean.FALSE;
                    break;
                default:
                    break;
            }
        } else {
            price = resource.getPricePerUnit();
            grossPrice = resource.getPriceIsGross();
            takeAwayPrice = resource.getTakeAwayPricePerUnit();
        }

        // could be a Sales Order...
        if (orderType == null ||
                orderType == OrderType.SALES_ORDER ||
                orderType == OrderType.SALES_ESTIMATE ||
                orderType == OrderType.SALES_CREDIT_MEMO) {

            final PDORef<? extends SalesChannel> salesChannel = getSalesChannel();

            if (salesChannel != null
                    && resource.getSoldOnSalesChannels() != null) {
                String salesID = salesChannel.getID();
                for (ResourceSalesChannelInformation i : resource.getSoldOnSalesChannels()) {
                    // Only the first matching channel entry is used. Its price and gross flag
                    // override the resource's only when present.
                    if (StringHelper.equals(i.getSalesChannel().getID(), salesID)) {
                        PriceAndQuantity paq = i.getSalesPriceAndQuantity();
                        if (paq != null) {
                            if (paq.getPrice() != null) {
                                price = paq.getPrice();
                            }
                            if (paq.getPriceIsGross() != null) {
                                grossPrice = paq.getPriceIsGross();
                            }
                            // the sales channel's take-away price replaces the resource's, even if it has none
                            takeAwayPrice = paq.getTakeAwayPrice();
                        }
                        break;
                    }
                }

            }
        }

        // When neither the resource nor the channel says whether the price is gross, the item's
        // own amount mode decides: gross unless it uses net amounts.
        if (grossPrice == null) {
            grossPrice = !pdo.getUseNetAmounts();
        }

        pdo.setSourcePriceIsGross(grossPrice);
        // Example: a price of 4.00 with a take-away price of 3.50 gives 3.50 for a take-away item.
        // A non-take-away item, or one without a take-away price, keeps 4.00.
        final Money sourcePricePerUnit = isTakeAwayItem() && takeAwayPrice != null ? takeAwayPrice : price;
        pdo.setSourcePricePerUnit(sourcePricePerUnit);

        if (sourcePricePerUnit != null) {
            // The PDO price is written without a change event and marked as a default in the CDO.
            // The pricePerUnit branch of checkEvent therefore does not record it as a manual
            // price.
            pdo.setPropertyValueWithoutChangeEvent("pricePerUnit", sourcePricePerUnit);
            setDefaultFor("pricePerUnit", sourcePricePerUnit, false);
        }
        setDefaultFor("priceIsGross", grossPrice, false);
    }



    public void invalidateAmount() {
        // Marks the stored amount as stale. The recompute happens the next time calculateAmount
        // runs, usually through anticipateAmount.
        m_amountNeedsUpdate = true;
    }

    public void validateAmount() {
        // Lets calculateAmount reuse the amount stored in the PDO again.
        m_amountNeedsUpdate = false;
    }

    public boolean isCUWOConfigured() {
        return m_isCUWOConfigured;
    }

    /**
     * calculates price for given quantity using pricePerUnit and unit.
     *
     * @param quantity      quantity to calculate sales price for
     * @param pricePerUnit  price in given resource unit, if null return value will be null as well
     * @param resourceUnits whatever pricePerUnit refers to
     * @return the given amount of money for given quantity (in given unit)
     */

    public static Money priceForQuantity(Quantity<?> quantity, Money pricePerUnit, Quantity<?> resourceUnits) {
        // The quantity must not be null, since its unit is read first. Example: 12 pieces at 3.00
        // per 6 pieces gives 12 / 6 = 2 and 6.00. A resource unit of value 1 or 0 skips the
        // division, so the price applies per single unit. A resource unit in another unit is
        // converted to the quantity's unit first.
        final UnitOfMeasure unit = quantity.getUnit();

        FixedPoint6 number = quantity.getValue(); // number of pieces

        if (resourceUnits != null) {
            if (resourceUnits.getUnit() != unit) {
                resourceUnits = ((Quantity) resourceUnits).convertTo(unit);
            }

            // division by one is unity operation, but may lead to rounding errors for no need.
            if (BigDecimal.ONE.compareTo(resourceUnits.getValue().toBigDecimal()) != 0
                    && BigDecimal.ZERO.compareTo(resourceUnits.getValue().toBigDecimal()) != 0) {
                number = number.divide(resourceUnits.getValue());
            }
        }

        return pricePerUnit != null ? pricePerUnit.multiply(number.toBigDecimal()) : null;
    }

    /**
     * returns the unit the price per unit refers to, falling back to one piece of the item's quantity unit.
     */
    public Quantity<? extends UnitOfMeasure> getResourceUnit() {
        // Falls back in order: the PDO's source unit; the purchase unit for purchasing items; the
        // resource unit; then one unit of the item's own quantity. It returns null only when all
        // of these are missing.
        Quantity<? extends UnitOfMeasure> resourceUnit = getPdo().getSourceUnit();

        if (resourceUnit != null) {
            return resourceUnit;
        }

        Resource resource = getResource();
        if (resource != null) {
            if (isPurchasingItem() && resource instanceof QuantityBasedResource) {
                resourceUnit = ((QuantityBasedResource) resource).getPurchaseUnit();
            }

            if (resourceUnit == null) {
                resourceUnit = getResource().getUnit();
            }
        }

        if (resourceUnit == null) {
            Quantity<?> quantity = getPdo().getQuantity();
            // A quantity whose value is exactly 1 is reused as it is; any other value yields a new
            // quantity of 1 in the same unit.
            if (quantity != null && BigDecimal.ONE.compareTo(quantity.getValue().toBigDecimal()) == 0) {
                resourceUnit = quantity;
            } else if (quantity != null) {
                resourceUnit = new Quantity<>(quantity.getUnit(), FixedPoint6.fromInt(1));
            }
        }
        return resourceUnit;
    }


    /**
     * @param autoDep null = all options, true = only AutomaticDependency items, false = only common options
     */
    private Money calculateOptionsAmount(Boolean autoDep) {
        // Each option's amount is refreshed with anticipateAmount before it is summed. On a sales
        // credit memo, RETURN and REFUND options are subtracted. Example: options of 5 and a
        // return of 3 give 2 in either order. The result is null when no option has an amount.
        Money optionAggregatedAmount = null;
        for (LineItemCDO o : (autoDep == null ? getOptions() 
                : autoDep ? getAllAutomaticDependencyItems() : getRealOptions())) {
            o.anticipateAmount();
            Money amount = o.getAmount();
            if (amount != null) {
                final LineItemType optionsType = o.getPdo().getType();
                if (getOrderType() == OrderType.SALES_CREDIT_MEMO && (LineItemType.RETURN == optionsType || LineItemType.REFUND == optionsType)) {
                    optionAggregatedAmount = optionAggregatedAmount != null ? optionAggregatedAmount.subtract(amount) : amount.negate();
                } else {
                    optionAggregatedAmount = Money.addTo(amount, optionAggregatedAmount);
                }
            }
        }
        return optionAggregatedAmount;
    }


    public Money calculateAmount() {
        final LineItem pdo = getPdo();
        Money calculatedAmount;
        boolean withoutTaxes = !pdo.getUseNetAmounts();
        // When the PDO already holds a gross or net amount for the item's mode and the amount is
        // not marked stale, that stored value is reused. Otherwise the amount is rebuilt from
        // price and quantity, and without both the method returns null.
        Money priceForQuantity = withoutTaxes ? pdo.getGrossAmount() : pdo.getNetAmount();
        if (priceForQuantity != null && !m_amountNeedsUpdate) {
            calculatedAmount = withoutTaxes ? pdo.getGrossAmount() : pdo.getNetAmount();
        } else if (getPricePerUnit() != null && pdo.getQuantity() != null && pdo.getQuantity().getValue() != null) {
            // The flag is cleared before recomputing, so the stored amount written at the end
            // counts as current.
            m_amountNeedsUpdate = false;
            Quantity<?> quantity = pdo.getQuantity();
            Quantity<?> resourceUnit = getResourceUnit();

            priceForQuantity = priceForQuantity(quantity, getPricePerUnit(), resourceUnit);

            calculatedAmount = priceForQuantity;

            // The rebuild takes the price for the quantity, subtracts the primary discount
            // applications and the manual primary, secondary and loyalty discounts, then adds the
            // markup applications and the four manual markups. Example: 2 at 10.00 with a 3.00
            // manual primary discount and a 1.00 manual secondary markup gives 18.00.
            final Iterable<PriceAdjustmentApplication> primaryDiscounts = JobsHelper.getPriceAdjustmentApplications(pdo, 11);
            for (PriceAdjustmentApplication a : primaryDiscounts) {
                PriceAdjustmentAmount amount = a.getAmount();
                calculatedAmount = Money.subtractFrom(withoutTaxes ? amount.getGrossAmount() : amount.getNetAmount(), calculatedAmount);
            }

            final ItemDiscount primaryDiscount = pdo.getPrimaryDiscount();
            if (primaryDiscount != null && primaryDiscount.getManualValue() != null) {
                calculatedAmount = Money.subtractFrom(primaryDiscount.getManualValue().getAmount(), calculatedAmount);
            }

            final ItemDiscount secondaryDiscount = pdo.getSecondaryDiscount();
            if (secondaryDiscount != null && secondaryDiscount.getManualValue() != null) {
                calculatedAmount = Money.subtractFrom(secondaryDiscount.getManualValue().getAmount(), calculatedAmount);
            }

            final ItemDiscount loyaltyDiscount = pdo.getLoyaltyDiscount();
            if (loyaltyDiscount != null && loyaltyDiscount.getManualValue() != null) {
                calculatedAmount = Money.subtractFrom(loyaltyDiscount.getManualValue().getAmount(), calculatedAmount);
            }


            final Iterable<PriceAdjustmentApplication> primaryMarkups = JobsHelper.getMarkupPriceAdjustmentApplications(pdo, 11);
            for (PriceAdjustmentApplication a : primaryMarkups) {
                PriceAdjustmentAmount amount = a.getAmount();
                calculatedAmount = Money.addTo(withoutTaxes ? amount.getGrossAmount() : amount.getNetAmount(), calculatedAmount);
            }

            final ItemMarkup primaryDiscountableMarkup = pdo.getPrimaryDiscountableMarkup();
            if (primaryDiscountableMarkup != null && primaryDiscountableMarkup.getManualValue() != null) {
                calculatedAmount = Money.addTo(primaryDiscountableMarkup.getManualValue().getAmount(), calculatedAmount);
            }

            final ItemMarkup primaryNonDiscountableMarkup = pdo.getPrimaryNonDiscountableMarkup();
            if (primaryNonDiscountableMarkup != null && primaryNonDiscountableMarkup.getManualValue() != null) {
                calculatedAmount = Money.addTo(primaryNonDiscountableMarkup.getManualValue().getAmount(), calculatedAmount);
            }

            final ItemMarkup secondaryDiscountableMarkup = pdo.getSecondaryDiscountableMarkup();
            if (secondaryDiscountableMarkup != null && secondaryDiscountableMarkup.getManualValue() != null) {
                calculatedAmount = Money.addTo(secondaryDiscountableMarkup.getManualValue().getAmount(), calculatedAmount);
            }

            final ItemMarkup secondaryNonDiscountableMarkup = pdo.getSecondaryNonDiscountableMarkup();
            if (secondaryNonDiscountableMarkup != null && secondaryNonDiscountableMarkup.getManualValue() != null) {
                calculatedAmount = Money.addTo(secondaryNonDiscountableMarkup.getManualValue().getAmount(), calculatedAmount);
            }


            // The total is clamped to zero before the refund sign is applied. Discounts cannot
            // push a normal item below zero, while refund and return items on a sales order still
            // come out negative.
            if (calculatedAmount != null && calculatedAmount.isNegative()) {
                calculatedAmount = new Money(FixedPoint6.fromInt(0), calculatedAmount.getUnit());
            }

            // refunds and returns on a sales order count negative
            if ((pdo.getType() == LineItemType.REFUND || pdo.getType() == LineItemType.RETURN)
                    && getOrderType() == OrderType.SALES_ORDER) {
                calculatedAmount = calculatedAmount.negate();
            }
            // The item's own amount is stored in the PDO without a change event. Options are not
            // included there; they are added only to the returned value.
            pdo.setPropertyValueWithoutChangeEvent(withoutTaxes ? "grossAmount" : "netAmount", calculatedAmount);
        } else {
            return null;
        }

        // The option total is stored separately as optionsAmount. The returned amount is the
        // item's own amount plus that total, which is the value anticipateAmount puts into the CDO
        // amount.
        final Money optionsAmount = calculateOptionsAmount(null);
        setOptionsAmount(optionsAmount);

        Money optionAggregatedAmount = null;
        if (calculatedAmount != null) {
            optionAggregatedAmount = optionsAmount != null ? calculatedAmount.add(optionsAmount) : calculatedAmount;
        }

        return optionAggregatedAmount;
    }

    public void calculateCombinedAmounts() {
        synchronized (this) {
            final LineItem pdo = getPdo();
            // Starts from the item's own PDO figures and adds the PDO figures of each direct
            // option. Deeper options are not added here.
            Money paidAmount = pdo.getPaidAmount();
            Money reconciledAmount = pdo.getReconciledAmount();
            Money invoicedAmount = pdo.getInvoicedAmount();

            for (LineItemCDO o : getOptions()) {
                final LineItem oPDO = o.getPdo();
                paidAmount = Money.addTo(paidAmount, oPDO.getPaidAmount());
                reconciledAmount = Money.addTo(reconciledAmount, oPDO.getReconciledAmount());
                invoicedAmount = Money.addTo(invoicedAmount, oPDO.getInvoicedAmount());
            }

            // Update properties in CDO props
            setPaidAmount(paidAmount);
            setReconciledAmount(reconciledAmount);
            setInvoicedAmount(invoicedAmount);
        }
    }

    public boolean isFullyReconciled() {
        // A cancelled item counts as reconciled whatever its figures. Otherwise the item and every
        // option, recursively, must be fully reconciled.
        if (isCancelled()) {
            return true;
        }

        if (!JobsHelper.isFullyReconciled(getPdo())) {
            return false;
        }

        for (LineItemCDO o : getOptions()) {
            if (!o.isFullyReconciled()) {
                return false;
            }
        }
        return true;
    }

    public boolean canBeCanceled() {
        return canBeCanceled(false);
    }

    boolean canBeCanceled(boolean ignoreInvoicedAmount) {
        final LineItem pdo = getPdo();
        // Cancellation needs no reconciled or paid amount and no fulfillment status. It also needs
        // no invoiced quantity, unless the caller asks to ignore invoicing.
        return !Money.isNotZero(pdo.getReconciledAmount())
                && !Money.isNotZero(pdo.getPaidAmount())
                && (ignoreInvoicedAmount || pdo.getInvoicedQuantity() == null || pdo.getInvoicedQuantity().getValue().isZero())
                && StatusHelper.toStatusType(pdo.getFulfillmentStatus()) == null;
    }

    public boolean isCancelled() {
        return JobsHelper.isCancelled(getPdo());
    }

    public void anticipateAmount() {
        final Money amount = calculateAmount();
        // The CDO amount is written only when it differs, which avoids change events when the
        // result, possibly null, is unchanged.
        if (!CompareHelper.strictOrLooseEquals(amount, getAmount(), true)) {
            this.setAmount(amount);
        }
    }

    public void updateDiscountRulesSelections() {
        synchronized (this) {
            updateDiscountOrMarkupRulesSelections(getAvailableDiscounts(), getSelectedDiscounts());
        }
    }

    public void updateMarkupRulesSelections() {
        synchronized (this) {
            updateDiscountOrMarkupRulesSelections(getAvailableMarkups(), getSelectedMarkups());
        }
    }

    public void updateDiscountOrMarkupRulesSelections(DataList<DiscountCDO> availableDiscounts, DataList<DiscountCDO> selectedDiscounts) {
        synchronized (this) {
            final LineItem pdo = getPdo();
            int availableDiscountsSize = availableDiscounts.size();
            if (availableDiscountsSize > 0) {
                // The one-element array lets the lambda pass a reusable index slot to getByID,
                // which reports where the rule was found.
                final int i[] = new int[1];
                // An available entry counts as wanted when the selected list holds it by identity
                // or loose equality. Only rule-based applications whose selected flag differs are
                // changed.
                availableDiscounts.forEach(d -> {
                    Boolean wantSelected = (-1 != findIndexOf(selectedDiscounts, d))
                                    ? Boolean.TRUE : Boolean.FALSE;
                    final IDORef dApplication = d.getApplication();
                    PriceAdjustmentApplication application = dApplication != null
                            ? (PriceAdjustmentApplication) dApplication.resolveReference(pdo) : null;
                    if (application != null) {
                        if (!wantSelected.equals(application.getSelected()) && application.getRule() != null) {
                            application.setSelected(wantSelected);
                            i[0] = -1;
                            // The user lists act as overrides. Selecting a rule first cancels an
                            // earlier deselection, otherwise it records a selection, and
                            // deselecting does the reverse. Toggling a rule twice therefore leaves
                            // both lists as they were.
                            if (wantSelected) {
                                DataList<PDORef<PriceRule>> userDeselectedPriceRules = pdo.getUserDeselectedPriceRules();
                                PDORef<?> userDeselectedRule = userDeselectedPriceRules.getByID(application.getRule().getID(), i);
                                if (userDeselectedRule != null) {
                                    // Remove from deselected rules
                                    userDeselectedPriceRules.delete(i[0]);
                                } else {
                                    PDORef<PriceRule> priceRuleRef = application.getRule();
                                    pdo.getUserSelectedPriceRules().push(priceRuleRef);
                                }
                            } else {
                                DataList<PDORef<PriceRule>> userSelectedPriceRules = pdo.getUserSelectedPriceRules();
                                PDORef<?> userSelectedRule = userSelectedPriceRules.getByID(application.getRule().getID(), i);
                                if (userSelectedRule != null) {
                                    // Remove from selected rules
                                    userSelectedPriceRules.delete(i[0]);
                                } else {
                                    PDORef<PriceRule> priceRuleRef = application.getRule();
                                    pdo.getUserDeselectedPriceRules().push(priceRuleRef);
                                }
                            }
                        }
                    }

                });
            }

        }
    }

    private void anticipateManualDiscountChange(PropertyChangeEvent event) {
        // The event's values may be a whole ItemDiscount or just its ManualPriceAdjustment,
        // depending on which selector changed, so the manual value is pulled out of either form.
        Object oldValue = event.oldValue;
        Object newValue = event.value;
        ManualPriceAdjustment oldManual = null;
        ManualPriceAdjustment newManual = null;
        if (oldValue instanceof ItemDiscount) {
            oldManual = ((ItemDiscount) oldValue).getManualValue();
        } else if (oldValue instanceof ManualPriceAdjustment) {
            oldManual = (ManualPriceAdjustment) oldValue;
        }

        if (newValue instanceof ItemDiscount) {
            newManual = ((ItemDiscount) newValue).getManualValue();
        } else if (newValue instanceof ManualPriceAdjustment) {
            newManual = (ManualPriceAdjustment) newValue;
        }

        // The amount is adjusted right away. The old manual amount is added back and the new one
        // taken off, clamped at zero. Example: amount 40, old manual 5, new manual 8 gives 37, and
        // the discount total rises from 5 to 8.
        Money changeInDiscountAmount = Money.subtractFrom(newManual != null ? newManual.getAmount() : null, Money.addTo(oldManual != null ? oldManual.getAmount() : null, getAmount()));

        changeInDiscountAmount = changeInDiscountAmount != null && changeInDiscountAmount.isNegative() ? new Money(FixedPoint6.fromInt(0), changeInDiscountAmount.getUnit()) : changeInDiscountAmount;

        Money amountaDiffs = changeInDiscountAmount;
        setAmount(amountaDiffs);

        Money discountBeforeChangingDiscount = getDiscount();
        Money discountDiffs = Money.addTo(discountBeforeChangingDiscount,
                Money.subtractFrom(oldManual != null ? oldManual.getAmount() : null,
                        newManual != null ? newManual.getAmount() : null));
        setDiscount(discountDiffs);
    }

    /**
     * Rebuilds the available and selected discount lists from the PDO's discount applications. It
     * then refreshes the amount and sets the discount total from the primary discount of the item
     * and of each direct option. fromPDO runs it, as does checkEvent when options are added or
     * removed.
     */
    void updateDiscountRules() {
        synchronized (this) {
            final LineItem pdo = getPdo();

            final boolean withoutTaxes = pdo.getUseNetAmounts() ? false : true;
            final DataList<DiscountCDO> availableDiscounts = getAvailableDiscounts();
            final DataList<DiscountCDO> selectedDiscounts = getSelectedDiscounts();
            // Starts as a copy of every available entry. Each application removes its match, so
            // the entries left over have no application and are deleted below.
            List<DiscountCDO> discountsStillApplicable = CollectionHelper.dataList2ArrayList(availableDiscounts);

            final Iterable<PriceAdjustmentApplication> lineItemDiscounts = JobsHelper.getPriceAdjustmentApplications(pdo);
            lineItemDiscounts.forEach((a) -> {
                // Manual adjustments, those with no rule that are not calculated externally, never
                // become selectable entries. calculateAmount accounts for them through the manual
                // values instead.
                if (isManualDiscountOrMarkup(a)) {
                    return;
                }

                updateListsForDiscountOrMarkupApplication(a, availableDiscounts, selectedDiscounts, discountsStillApplicable, withoutTaxes);
            });

            // remove discounts that no longer have an application
            discountsStillApplicable.forEach((d) -> {
                availableDiscounts.deleteByValue(d);
                if (selectedDiscounts.size() > 0) {
                    // deleteByValue fails when the selected list holds a separate but loosely
                    // equal entry, so the index found by findIndexOf is deleted instead.
                    if (!selectedDiscounts.deleteByValue(d)) {
                        final int idx = findIndexOf(selectedDiscounts, d);
                        if (-1 != idx) {
                            selectedDiscounts.delete(idx);
                        }
                    }
                }
            });

            setAmount(calculateAmount());

            Money totalPromotionLineDiscounts = null;

            final ItemDiscount primaryDiscount = pdo.getPrimaryDiscount();
            if (primaryDiscount != null && primaryDiscount.getAmount() != null) {
                // Each total is read in the item's mode, as gross figures unless the item uses net
                // amounts.
                totalPromotionLineDiscounts = withoutTaxes ? primaryDiscount.getAmount().getGrossAmount() : primaryDiscount.getAmount().getNetAmount();
            }
            for (LineItemCDO o : getOptions()) {
                final ItemDiscount optionsPrimaryDiscount = o.getPdo().getPrimaryDiscount();
                if (optionsPrimaryDiscount != null && optionsPrimaryDiscount.getAmount() != null) {
                    totalPromotionLineDiscounts = Money.addTo(withoutTaxes ? optionsPrimaryDiscount.getAmount().getGrossAmount() : optionsPrimaryDiscount.getAmount().getNetAmount(), totalPromotionLineDiscounts);
                }
            }
            setDiscount(totalPromotionLineDiscounts);
        }
    }

    /**
     * Same reconciliation as updateDiscountRules for markup applications. The total here sums all
     * four markup slots of the item and of each direct option.
     */
    void updateMarkupRules() {
        synchronized (this) {
            final LineItem pdo = getPdo();

            final DataList<DiscountCDO> availableMarkups = getAvailableMarkups();
            final DataList<DiscountCDO> selectedMarkups = getSelectedMarkups();
            final List<DiscountCDO> markupsStillApplicable = CollectionHelper.dataList2ArrayList(availableMarkups);

            final boolean withoutTaxes = !pdo.getUseNetAmounts();


            final Iterable<PriceAdjustmentApplication> markups = JobsHelper.getMarkupPriceAdjustmentApplications(pdo);
            markups.forEach((m) -> {
                if (isManualDiscountOrMarkup(m)) {
                    return;
                }

                updateListsForDiscountOrMarkupApplication(m, availableMarkups, selectedMarkups, markupsStillApplicable, withoutTaxes);
            });

            // remove markups that no longer have an application
            markupsStillApplicable.forEach((m) -> {
                availableMarkups.deleteByValue(m);
                if (selectedMarkups.size() > 0) {
                    if (!selectedMarkups.deleteByValue(m)) {
                        final int idx = findIndexOf(selectedMarkups, m);
                        if (-1 != idx) {
                            selectedMarkups.delete(idx);
                        }
                    }
                }
            });

            setAmount(calculateAmount());

            Money totalPromotionLineMarkups = null;

            ItemMarkup primaryDiscountableMarkup = pdo.getPrimaryDiscountableMarkup();
            if (primaryDiscountableMarkup != null && primaryDiscountableMarkup.getAmount() != null) {
                totalPromotionLineMarkups = withoutTaxes ? primaryDiscountableMarkup.getAmount().getGrossAmount() : primaryDiscountableMarkup.getAmount().getNetAmount();
            }
            ItemMarkup primaryNonDiscountableMarkup = pdo.getPrimaryNonDiscountableMarkup();
            if (primaryNonDiscountableMarkup != null && primaryNonDiscountableMarkup.getAmount() != null) {
                totalPromotionLineMarkups = Money.addTo(withoutTaxes ? primaryNonDiscountableMarkup.getAmount().getGrossAmount() : primaryNonDiscountableMarkup.getAmount().getNetAmount(), totalPromotionLineMarkups);
            }
            ItemMarkup secondaryDiscountableMarkup = pdo.getSecondaryDiscountableMarkup();
            if (secondaryDiscountableMarkup != null && secondaryDiscountableMarkup.getAmount() != null) {
                totalPromotionLineMarkups = Money.addTo(withoutTaxes ? secondaryDiscountableMarkup.getAmount().getGrossAmount() : secondaryDiscountableMarkup.getAmount().getNetAmount(), totalPromotionLineMarkups);
            }
            ItemMarkup secondaryNonDiscountableMarkup = pdo.getSecondaryNonDiscountableMarkup();
            if (secondaryNonDiscountableMarkup != null && secondaryNonDiscountableMarkup.getAmount() != null) {
                totalPromotionLineMarkups = Money.addTo(withoutTaxes ? secondaryNonDiscountableMarkup.getAmount().getGrossAmount() : secondaryNonDiscountableMarkup.getAmount().getNetAmount(), totalPromotionLineMarkups);
            }


            for (LineItemCDO o : getOptions()) {
                ItemMarkup optionsPrimaryDiscountableMarkup = o.getPdo().getPrimaryDiscountableMarkup();
                if (optionsPrimaryDiscountableMarkup != null && optionsPrimaryDiscountableMarkup.getAmount() != null) {
                    totalPromotionLineMarkups = Money.addTo(withoutTaxes ? optionsPrimaryDiscountableMarkup.getAmount().getGrossAmount() : optionsPrimaryDiscountableMarkup.getAmount().getNetAmount(), totalPromotionLineMarkups);
                }
                ItemMarkup optionsPrimaryNonDiscountableMarkup = o.getPdo().getPrimaryNonDiscountableMarkup();
                if (optionsPrimaryNonDiscountableMarkup != null && optionsPrimaryNonDiscountableMarkup.getAmount() != null) {
                    totalPromotionLineMarkups = Money.addTo(withoutTaxes ? optionsPrimaryNonDiscountableMarkup.getAmount().getGrossAmount() : optionsPrimaryNonDiscountableMarkup.getAmount().getNetAmount(), totalPromotionLineMarkups);
                }
                ItemMarkup optionsSecondaryDiscountableMarkup = o.getPdo().getSecondaryDiscountableMarkup();
                if (optionsSecondaryDiscountableMarkup != null && optionsSecondaryDiscountableMarkup.getAmount() != null) {
                    totalPromotionLineMarkups = Money.addTo(withoutTaxes ? optionsSecondaryDiscountableMarkup.getAmount().getGrossAmount() : optionsSecondaryDiscountableMarkup.getAmount().getNetAmount(), totalPromotionLineMarkups);
                }
                ItemMarkup optionsSecondaryNonDiscountableMarkup = o.getPdo().getSecondaryNonDiscountableMarkup();
                if (optionsSecondaryNonDiscountableMarkup != null && optionsSecondaryNonDiscountableMarkup.getAmount() != null) {
                    totalPromotionLineMarkups = Money.addTo(withoutTaxes ? optionsSecondaryNonDiscountableMarkup.getAmount().getGrossAmount() : optionsSecondaryNonDiscountableMarkup.getAmount().getNetAmount(), totalPromotionLineMarkups);
                }
            }
            setMarkup(totalPromotionLineMarkups);
        }
    }

    static boolean isManualDiscountOrMarkup(PriceAdjustmentApplication a) {
        // Manual means no rule and not flagged as calculated externally. A null flag counts as not
        // external.
        return a.getRule() == null && !Boolean.TRUE.equals(a.getCalculatedExternally());
    }


    static void updateListsForDiscountOrMarkupApplication(PriceAdjustmentApplication a, DataList<DiscountCDO> availableList, DataList<DiscountCDO> selectedList,
                                                          List<DiscountCDO> candidateList, boolean withoutTaxes) {
        // find the DiscountCDO belonging to this application
        final String id = a.getID();
        DiscountCDO d = null;
        for (int idx = 0, size = candidateList.size(); idx < size; idx++) {
            DiscountCDO j = candidateList.get(idx);
            if (j.getApplication() != null && j.getApplication().getID().equals(id)) {
                d = j;
                candidateList.remove(idx);
                break;
            }
        }
        // none found: create a new one
        if (d == null) {
            boolean manual = (a.getRule() == null && !a.getCalculatedExternally());
            d = new DiscountCDO(a.getCompoundable(), manual, withoutTaxes);
            d.setApplication(a.getDOReference(false));
            d.setPromotion(getPromotionRefFromPriceAdjustmentApplication(a));
        }

        // An application without an amount leaves an existing entry's amount unchanged.
        PriceAdjustmentAmount amount = a.getAmount();
        if (amount != null) {
            d.setAmount(withoutTaxes ? amount.getGrossAmount() : amount.getNetAmount());
        }

        // Externally calculated adjustments take their name from the application's description,
        // and rule-based ones from the rule's display name.
        if (Boolean.TRUE.equals(a.getCalculatedExternally())) {
            d.setName(a.getDescription());
        } else {

            final PDORef<PriceRule> ruleRef = a.getRule();
            if (ruleRef != null && ruleRef.getDisplayInfo() != null) {
                d.setName(ruleRef.getDisplayInfo().getName());
            }
        }

        // The entry is added to the available list only if it is not already there. Its presence
        // in the selected list then mirrors the application's selected flag.
        if (-1 == availableList.indexOf(d)) {
            availableList.push(d);
        }

        if (Boolean.TRUE.equals(a.getSelected())) {
            if (-1 == findIndexOf(selectedList, d)) {
                selectedList.push(d);
            }
        } else {
            if (selectedList.size() > 0) {
                if (!selectedList.deleteByValue(d)) {
                    final int idx = findIndexOf(selectedList, d);
                    if (-1 != idx) {
                        selectedList.delete(idx);
                    }
                }
            }
        }
    }

    private AccountingUnit getAccountingUnit() {
        // The currency comes from the amount, else the price per unit, else the PDO's source
        // price, else the environment's accounting currency.
        final Money amount = getAmount();
        if (amount != null) {
            return amount.getUnit();
        } else {
            Money pricePerUnit = getPricePerUnit();
            if (pricePerUnit == null) {
                pricePerUnit = getPdo().getSourcePricePerUnit();
            }
            if (pricePerUnit != null) {
                return pricePerUnit.getUnit();
            }
            return N4Environment.getAccountingCurrency();
        }
    }


    public LineItemCDO createRootReturnCaseItem(LineItemCDO oItem, LineItemType type, ItemCondition itemCondition, ReturnReason reason,
                                                Quantity<?> quantity, ManualPrice manualPriceForHierachyChildItem) {

        // Builds a new transient root item with one part for the returned quantity, condition and
        // reason. The part is bound to this item and its order only when this item has been
        // persisted.
        final LineItem pdo = getPdo();
        final LineItem rootLineItem = new LineItem();

        // set parts
        final LineItemPart lineItemPart = new LineItemPart(quantity);
        lineItemPart.setItemCondition(itemCondition);
        lineItemPart.setReturnReason(reason);
        if (pdo.getObjectState() != ObjectState.TRANSIENT) {
            lineItemPart.setBoundTo(pdo.getDOReference(false));
            lineItemPart.setBoundToOrder((PDORef) pdo.getBelongsTo());
        }

        rootLineItem.getParts().push(lineItemPart);
        rootLineItem.setType(type);

        // Every type except REPAIR is counted as one piece. A repair root carries the actual
        // quantity.
        rootLineItem.setQuantity(type != LineItemType.REPAIR ? new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)) : quantity);

        // set resource
        rootLineItem.setResource(oItem.getPdo().getResource());

        // set manual price information
        if (manualPriceForHierachyChildItem != null) {
            rootLineItem.getPriceInfo().setManualValue(manualPriceForHierachyChildItem);
        } else {
            Money zeroAmount = new Money(FixedPoint6.fromInt(0), getAccountingUnit());
            rootLineItem.getPriceInfo().setManualValue(new ManualPrice(Boolean.TRUE, zeroAmount));
        }

        final LineItemCDO rootCase = new LineItemCDO(rootLineItem);
        rootCase.anticipateAmount();
        return rootCase;
    }

    /**
     * Builds a transient child that depends on the given root and has the root's resource and the
     * given quantity. Its part is bound to this item when this item is persisted.
     */
    public LineItemCDO createDependingReturnCaseItem(LineItemCDO oItem, LineItemType type, ItemCondition itemCondition, ReturnReason reason,
                                                     Quantity<?> quantity, ManualPrice manualPriceForHierachyChildItem) {

        final LineItem pdo = getPdo();
        final LineItem lineItem = new LineItem();
        // set dependency
        lineItem.setDependsOn(oItem.getPdo().getDOReference(false));
        // set resource
        lineItem.setResource(oItem.getPdo().getResource());
        // quantity
        lineItem.setQuantity(quantity);

        boolean hasManualPrice = true;
        LineItemType dryType = type;
        // REPAIR and REPLACEMENT children are stored as RETURN items. A repair child has no manual
        // price and is always priced at zero, while a replacement child keeps its manual price
        // handling.
        switch (type) {
            case REPAIR:
                dryType = LineItemType.RETURN;
                hasManualPrice = false;
                break;
            case REPLACEMENT:
                dryType = LineItemType.RETURN;
                break;
            default:
                break;
        }

        lineItem.setType(dryType);

        //LineItemPart
        final LineItemPart lineItemPart = new LineItemPart(quantity);

        lineItemPart.setItemCondition(itemCondition);
        lineItemPart.setReturnReason(reason);
        if (pdo.getObjectState() != ObjectState.TRANSIENT) {
            lineItemPart.setBoundTo(pdo.getDOReference(false));
            lineItemPart.setBoundToOrder((PDORef) pdo.getBelongsTo());
        }
        lineItemPart.setReturnReason(reason);

        lineItem.getParts().push(lineItemPart);

        LineItemCDO depLineItem = new LineItemCDO(lineItem);

        // ManualPrice for nonroot items
        if (hasManualPrice) {
            if (manualPriceForHierachyChildItem != null) {
                depLineItem.setPriceIsGross(manualPriceForHierachyChildItem.getPriceIsGross());
                depLineItem.setPricePerUnit(manualPriceForHierachyChildItem.getPricePerUnit());
            } else {
                // Without a given manual price, the child starts with this item's price and gross
                // flag as defaults.
                depLineItem.setDefaultFor("priceIsGross", pdo.getPriceIsGross(), false);
                depLineItem.setDefaultFor("pricePerUnit", pdo.getPricePerUnit(), false);
            }
        } else {
            // for REPAIR items always 0 to charge
            depLineItem.setPriceIsGross(pdo.getPriceIsGross());
            depLineItem.setPricePerUnit(Money.zero(pdo.getPricePerUnit()));
        }

        depLineItem.anticipateAmount();
        return depLineItem;
    }

    public LineItemCDO createReturnLineItem(LineItemType type, Quantity<?> quantity, ItemCondition itemCondition, ReturnReason reason, OrderCDO repalcemntOrderCDO,
                                            ManualPrice manualPriceForRootItem, ManualPrice manualPriceForChildItem, DataList<LineItemCDO> replacementArray, SalesType salesType) {
        //  A CREDIT_REQUEST comes with a REFUND sub LineItem, a RETURN with a RETURN sub LineItem under a CREDIT_REQUEST root

        LineItemType referredSubItemType = type;
        if (type == LineItemType.CREDIT_REQUEST) {
            referredSubItemType = LineItemType.REFUND;
        }
        // Because both helpers run on this item, the parts of the root and of the child are bound
        // to this original item, not to the new root.
        final LineItemCDO rootLineItem = createRootReturnCaseItem(this, (type == LineItemType.RETURN) ? LineItemType.CREDIT_REQUEST : type, itemCondition, reason, quantity, manualPriceForRootItem);

        if (salesType != null) {
            rootLineItem.getPdo().setSalesType(salesType);
        }

        final LineItemCDO depLineItem = createDependingReturnCaseItem(rootLineItem, referredSubItemType, itemCondition, reason, quantity, manualPriceForChildItem);

        rootLineItem.getOptions().push(depLineItem);

        if (salesType != null) {
            depLineItem.getPdo().setSalesType(salesType);
        }

        // Each replacement item is made to depend on the new root and then appended as an option
        // after the return child.
        if (LineItemType.REPLACEMENT == referredSubItemType && replacementArray != null) {
            for (LineItemCDO replacementLineItem : replacementArray) {
                replacementLineItem.getPdo().setDependsOn(rootLineItem.getPdo().getDOReference(false));

                if (salesType != null) {
                    replacementLineItem.getPdo().setSalesType(salesType);
                }
                rootLineItem.getOptions().push(replacementLineItem);
            }

        }
        return rootLineItem;
    }

    public LineItemCDO createDeliveryItem(LineItemType type, Quantity<?> quantity, ItemCondition itemCondition, ReturnReason reason, OrderCDO deliveryOrderCDO,
                                          ManualPrice manualPriceForHierachyChildItem, ManualPrice manualPriceForHierachy, DataList<LineItemCDO> replacementArray, SalesType salesType) {

        // A delivery item for a RETURN is created as a CREDIT_REQUEST. Unlike a return case, it is
        // a single item with the full quantity, this item's resource and no child.
        LineItemType dryType = type;
        if (type == LineItemType.RETURN) {
            dryType = LineItemType.CREDIT_REQUEST;
        }

        final LineItem pdo = getPdo();
        final LineItem deliveryLineItem = new LineItem();

        // set parts
        final LineItemPart lineItemPart = new LineItemPart(quantity);
        lineItemPart.setItemCondition(itemCondition);
        if (pdo.getObjectState() != ObjectState.TRANSIENT) {
            lineItemPart.setBoundTo(pdo.getDOReference(false));
            lineItemPart.setBoundToOrder((PDORef) pdo.getBelongsTo());
        }
        deliveryLineItem.getParts().push(lineItemPart);

        deliveryLineItem.setQuantity(quantity);

        // set resource
        deliveryLineItem.setResource(pdo.getResource());

        // set manual price information
        if (manualPriceForHierachyChildItem != null) {
            deliveryLineItem.getPriceInfo().setManualValue(manualPriceForHierachyChildItem);
        } else {
            final Money zeroAmount = new Money(FixedPoint6.fromInt(0), getAccountingUnit());
            deliveryLineItem.getPriceInfo().setManualValue(new ManualPrice(Boolean.TRUE, zeroAmount));
        }

        deliveryLineItem.setType(dryType);

        if (salesType != null) {
            deliveryLineItem.setSalesType(salesType);
        }

        final LineItemCDO depLineItem = new LineItemCDO(deliveryLineItem);
        depLineItem.anticipateAmount();
        return depLineItem;
    }


    private void updatePartQuantity() {
        // Only for root items with parts
        if (null != getPdo().getDependsOn() || null == getPdo().getParts() || getPdo().getParts().size() == 0) {
            return;
        }

        // For return cases the quantity change propagates to the last line item part and the RETURN/REFUND options

        switch (getPdo().getType()) {
            case CREDIT_REQUEST:
            case REPAIR:
            case REPLACEMENT:
                Quantity<? extends UnitOfMeasure> qty = getPdo().getQuantity();
                if (qty == null) {
                    return;
                }
                // Only the most recent part follows the quantity change. Direct RETURN and REFUND
                // options take the new quantity too, and other options are left alone.
                LineItemPart lineItemPart = getPdo().getParts().get(getPdo().getParts().size() - 1);
                if (!qty.equalsQuantity(lineItemPart.getQuantity())) {
                    lineItemPart.setQuantity(qty);
                    for (LineItemCDO o : getOptions()) {
                        switch (o.getPdo().getType()) {
                            case RETURN:
                            case REFUND:
                                o.setQuantity(qty);
                                break;
                        }

                    }
                }
                break;
        }
    }

    private static OrderCDO findOrderCDO(LineItemCDO lineItemCDO) {
        // Finds the OrderCDO observing this item's order by scanning the order PDO's change
        // listeners for an observe handler owned by an OrderCDO. It returns null when the order is
        // not loaded or not observed this way.
        final PDORef<?> orderRef = (PDORef<?>) lineItemCDO.getPdo().getBelongsTo();
        if (orderRef != null && orderRef.getObject() != null) {
            final PersistableDataObject pdoOrder = (PersistableDataObject) orderRef.getObject();
            final List<ChangeListener> orderCDOListeners = pdoOrder.getChangeListeners();
            if (orderCDOListeners != null) {
                // The scan runs over a copy, so listeners added or removed meanwhile do not
                // disturb the iteration.
                final List<ChangeListener> orderCDOListenersCopy = new ArrayList<>(orderCDOListeners);
                for (int i = 0, count = orderCDOListenersCopy.size(); i < count; i++) {
                    ChangeListener listener = orderCDOListenersCopy.get(i);
                    if (listener instanceof N4PropertyObserveHandler) {
                        final N4PropertyObserveHandler oh = (N4PropertyObserveHandler) listener;
                        final N4Object observerCDO = oh.getOwner();
                        if (observerCDO instanceof OrderCDO) {
                            return (OrderCDO) observerCDO;
                        }
                    }
                }
            }
        }
        return null;
    }


    @Override
    public void onChanged(Event event) {
        if (!(event instanceof ChangeEvent)) {
            return;
        }

        // Changes being applied to the PDO arrive as ChangeApplyToEvent. For these checkEvent
        // skips the amount adjustments that follow a user edit.
        final boolean applyTo = event instanceof ChangeApplyToEvent;
        // A single event may cover several selectors, and each one is checked separately.
        ChangeEvent.forAllSelectors((ChangeEvent) event, (ev, s) -> this.checkEvent(ev, s, applyTo));
    }


    private void checkEvent(ChangeEvent event, String selector, boolean applyTo) {
        final boolean isPropChange = event instanceof PropertyChangeEvent;
        // Changes flagged to be ignored by change tracking register this item and its order in the
        // thread-local ignore set while they are handled. The finally block removes them again
        // even if handling throws.
        boolean ignore_change_for_lineitem_cdo_eventing = isPropChange && ((PropertyChangeEvent) event).ignoreAsChangeTracking ||
                event instanceof CollectionChangeEvent && ((CollectionChangeEvent) event).ignoreAsChangeTracking;

        // changes not to be tracked are ignored for this item and its order while handling them
        OrderCDO orderCDO = null;
        if (ignore_change_for_lineitem_cdo_eventing) {
            orderCDO = findOrderCDO(this);
            EditSetThreadLocal.addIgnoreForChangeTraking(this);
            if (orderCDO != null) {
                EditSetThreadLocal.addIgnoreForChangeTraking(orderCDO);
            }
        }

        try {
            if (selector.startsWith("selectedDiscounts")) {
                synchronized (this) {
                    if (!applyTo) {
                        // For a user edit, the discount and amount move at once by the difference.
                        // Example: selecting a 2.00 discount raises the discount by 2.00 and
                        // lowers the amount by 2.00. The amount is then marked stale and the
                        // selection is pushed into the PDO applications.
                        Money diffDiscount = DiscountCDOHelper.differenceForChange(event);
                        if (diffDiscount != null && !diffDiscount.isZero()) {
                            setDiscount(Money.addTo(diffDiscount, getDiscount()));
                            setAmount(Money.subtractFrom(diffDiscount, getAmount()));
                        }
                        this.invalidateAmount();
                    }

                    updateDiscountRulesSelections();
                }
            } else if (selector.startsWith("selectedMarkups")) {
                synchronized (this) {
                    if (!applyTo) {
                        Money diffMarkup = DiscountCDOHelper.differenceForChange(event);
                        if (diffMarkup != null && !diffMarkup.isZero()) {
                            setMarkup(Money.addTo(diffMarkup, getMarkup()));
                            setAmount(Money.addTo(diffMarkup, getAmount()));
                        }
                        this.invalidateAmount();
                    }

                    updateMarkupRulesSelections();
                }


            } else if (
                // paid amount of this item or of an option changed
                selector.startsWith("pdo.paidAmount")
                    || (selector.startsWith("options[") && selector.endsWith("pdo.paidAmount"))
            ) {
                this.calculateCombinedAmounts();
            } else if (
                selector.startsWith("pdo.reconciledAmount")
                    || (selector.startsWith("options[") && selector.endsWith("pdo.reconciledAmount"))
            ) {
                this.calculateCombinedAmounts();
            } else if (
                selector.startsWith("pdo.invoicedAmount")
                    || (selector.startsWith("options[") && selector.endsWith("pdo.invoicedAmount"))
            ) {
                this.calculateCombinedAmounts();
            } else if ("pdo.quantity".equals(selector)) {
                final Quantity<?> pdoQuantity = getPdo().getQuantity();
                // a quantity change in the pdo is taken over into the CDO
                if (!CompareHelper.strictOrLooseEquals(getQuantity(), pdoQuantity, true)) {
                    setPropertyValueWithoutChangeEvent("quantity", pdoQuantity);
                }
            } else if (selector.startsWith("options[")) {
                // Only direct add or remove events on the options list trigger the full refresh,
                // and events caused by other events are skipped.
                if (event.rootCause == null) {
                    if (event instanceof CollectionChangeEvent) { // check ADD REMOVE
                        final CollectionChangeEvent ce = (CollectionChangeEvent) event;
                        if (ce.type == CollectionChangeType.ADDED || ce.type == CollectionChangeType.REMOVED) {
                            synchronized (this) {
                                // any added or removed option triggers updates
                                this.calculateCombinedAmounts();
                                this.updateDiscountRules();
                                this.updateMarkupRules();
                            }
                        }
                    }
                }
            } else if ("resource".equals(selector)) {
                synchronized (this) {
                    updateFromResource();
                }
            }
        } finally {
            // clear ignore flag for change handling
            if (ignore_change_for_lineitem_cdo_eventing) {
                EditSetThreadLocal.removeIgnoreForChangeTraking(this);
                if (orderCDO != null) {
                    EditSetThreadLocal.removeIgnoreForChangeTraking(orderCDO);
                }
            }
        }

        // changes applied from the pdo need no further handling
        if (applyTo) {
            return;
        }

        if ("quantity".equals(selector)) {
            synchronized (this) {
                // Update Options quantity values
                DataList<LineItemCDO> optionCDOs = getOptions();
                // Options scale with the item's piece count. Example: old quantity 2 pieces and
                // new quantity 3 turn an option of 4 into 4 / 2 * 3 = 6. A collection event uses 1
                // as the old factor.
                if (optionCDOs.size() > 0) {
                    final FixedPoint6 oldQuantity;
                    if (event instanceof PropertyChangeEvent) {
                        oldQuantity = getOptionsMultiplicatorFromQuantity((Quantity<?>) ((PropertyChangeEvent) event).oldValue);
                    } else {
                        oldQuantity = FixedPoint6.fromBigDecimal(BigDecimal.ONE);
                    }

                    final FixedPoint6 newQuantity = getOptionsMultiplicator();
                    if (!newQuantity.equals(oldQuantity)) {
                        for (LineItemCDO o : optionCDOs) {
                            o.adjustOptionQuantity(oldQuantity, newQuantity);
                        }
                    }
                }


                // recalculate to ensure consistency of money fields
                getPdo().setQuantity(getQuantity());

                this.invalidateAmount();
                this.anticipateAmount();

                // Runs after the amount refresh so that return-case parts and their RETURN and
                // REFUND options follow the new quantity.
                updatePartQuantity();
            }
        } else if ("pricePerUnit".equals(selector)) {
            synchronized (this) {
                // a price entered by the user is remembered in the pdo as manual value
                if (PropertyDefaultState.NO_DEFAULT == getDefaultStateFor("pricePerUnit")) {
                    if (!CompareHelper.strictOrLooseEquals(getPdo().getSourcePricePerUnit(), getPricePerUnit(), true)) {
                        final Boolean priceIsGross = getPriceIsGross();
                        setManualPricePerUnit(getPricePerUnit(), Boolean.TRUE.equals(priceIsGross));
                    }
                }
                this.invalidateAmount();
                this.anticipateAmount();
            }
        } else if (isPropChange && selector.startsWith("pdo.primaryDiscount")) {
            synchronized (this) {
                // Changes flagged as ignored for tracking do not mark the amount stale, but the
                // immediate amount and discount adjustment runs either way.
                if (!ignore_change_for_lineitem_cdo_eventing) {
                    this.invalidateAmount();
                }
                anticipateManualDiscountChange((PropertyChangeEvent) event);
            }
        }
    }

    public FixedPoint6 getOptionsMultiplicator() {
        return getOptionsMultiplicatorFromQuantity(getQuantity());
    }

    public static FixedPoint6 getOptionsMultiplicatorFromQuantity(Quantity<?> quantity) {
        // Only a non-zero quantity in pieces scales options. Any other unit, a zero or a null
        // quantity gives 1, so 2 kg scales nothing.
        if (quantity != null && quantity.getUnit() == UnitOfQuantity.PIECES) {
            FixedPoint6 value = quantity.getValue();
            if (!value.isZero()) {
                return value;
            }
        }
        return FixedPoint6.fromBigDecimal(BigDecimal.ONE);
    }

    private void adjustOptionQuantity(FixedPoint6 oldQuantity, FixedPoint6 newQuantity) {
        Quantity<?> quantity = getQuantity();
        if (quantity != null) {
            // Example: an option of 4 with old factor 2 and new factor 3 becomes 4 / 2 * 3 = 6. An
            // option without a quantity is left unchanged.
            final FixedPoint6 computedQuantity = quantity.getValue().divide(oldQuantity).multiply(newQuantity);
            setQuantity(new Quantity<>(quantity.getUnit(), computedQuantity));
        }
    }

    public void adjustOptionQuantity(FixedPoint6 toQuantity) {
        // Treats the old factor as 1, which multiplies the option's quantity by toQuantity.
        adjustOptionQuantity(FixedPoint6.fromBigDecimal(BigDecimal.ONE), toQuantity);
    }

    static int findIndexOf(DataList<DiscountCDO> items, DiscountCDO item) {
        // Matches by identity or loose equality and is used wherever a list may hold a separate
        // but equal DiscountCDO.
        return items.findIndex((v, i) -> v == item || v.looseEquals(item));
    }


    private List<CommandBatch> getCommands() {
        try {
            // A mapping exception is logged and reported as null, which cmdPersistImpl turns into
            // a failed promise.
            return m_editSet.getCommands(null, null);
        } catch (EditSetMultipleMappingException e) {
            N4Log.e(LOG_TAG, e, "any error detected during calculate the commands");
            return null;
        }
    }

    void perpareForOrderPersist() {
        // Pending selection edits are written into the PDO's price adjustment applications before
        // the order is persisted. This happens only when the edit set holds changes under those
        // selectors.
        if (m_editSet.hasChangesForPrefix(this, "selectedDiscounts")) {
            updateDiscountRulesSelections();
        }
        if (m_editSet.hasChangesForPrefix(this, "selectedMarkups")) {
            updateMarkupRulesSelections();
        }
    }


    public boolean hasChanges() {
        return !m_editSet.getChanges().isEmpty();
    }

    public void clearChanges() {
        m_editSet.clearChanges();
    }

    /**
     * Called once the order holding this transient line item has been persisted; the CDO goes on
     * with the given persisted instance.
     */
    void persisted(LineItem persisted) {
        transientMutablePersisted(getPdo(), persisted);
    }

    public void executeWithoutChanges(Consumer<Void> onChangedHandling) {
        m_editSet.executeWithoutChanges(onChangedHandling);
    }

    void executeWithoutOnChangeHandling(Consumer<Void> onChangedHandling) {
        // This object stops listening to itself while the handler runs, so checkEvent does not
        // react to those changes. The finally block re-registers it even if the handler throws.
        this.removeChangeListener(this);
        try {
            onChangedHandling.accept(null);
        } finally {
            this.addChangeListener(this);
        }
    }

    /**
     * Apply the changes from an Evaluated Object Changes into the PDO
     *
     * @param evaluatedObjectChanges changes to apply
     */
    void applyEvaluatedObjectChanges(EvaluatedObjectChanges evaluatedObjectChanges) {
        // Listening is suspended while the changes are applied to the PDO, so none of them
        // triggers checkEvent recalculation. The amount is refreshed once at the end, after
        // listening has been restored.
        this.removeChangeListener(this);
        try {
            LineItem pdo = getPdo();

            final DataList<Change> changes = evaluatedObjectChanges.getChanges().getChanges();
            int count = changes.size();
            boolean pricePerUnitHasChanged = false;
            boolean priceIsGrossHasChanged = false;
            boolean amountOrNetAmountHasChanged = false;

            for (int i = 0; i < count; i++) {
                Change c = changes.get(i);

                if (!pricePerUnitHasChanged && "pricePerUnit".equals(c.getSelector())) {
                    pricePerUnitHasChanged = true;
                }
                if (!priceIsGrossHasChanged && "priceIsGross".equals(c.getSelector())) {
                    priceIsGrossHasChanged = true;
                }
                if (!amountOrNetAmountHasChanged && "grossAmount".equals(c.getSelector()) || "netAmount".equals(c.getSelector())) {
                    amountOrNetAmountHasChanged = true;
                }

                c.applyTo(pdo, null);
            }

            // Applied prices are marked as defaults so they are not taken for user-entered manual
            // prices. A null gross flag is not copied.
            if (pricePerUnitHasChanged) {
                setDefaultFor("pricePerUnit", pdo.getPricePerUnit(), false);
            }
            if (priceIsGrossHasChanged && pdo.getPriceIsGross() != null) {
                setDefaultFor("priceIsGross", pdo.getPriceIsGross(), false);
            }
            if (amountOrNetAmountHasChanged) {
                // the applied amount is current, so it is not recalculated
                m_amountNeedsUpdate = false;
            }
        } finally {
            this.addChangeListener(this);
        }
        this.anticipateAmount();
    }

    boolean getAmountNeedsUpdate() {
        return m_amountNeedsUpdate;
    }


    public boolean isPurchasingItem() {
        // Purchase credit memos, estimates and orders are purchasing items, and goods in/out only
        // for purchase-class items. A null order type is not.
        final OrderType orderType = this.getOrderType();
        if (orderType == null) {
            return false;
        }
        switch (orderType) {
            case PURCHASE_CREDIT_MEMO:
            case PURCHASE_ESTIMATE:
            case PURCHASE_ORDER:
                return true;
            case GOODS_IN:
            case GOODS_OUT:
                return getOrderClassType() == OrderClassType.PURCHASE;
            default:
                return false;
        }
    }


    @Override
    protected Promise<LineItemCDO, CDOCommandError> cmdPersistImpl() {
        final LineItem pdo = getPdo();
        // Transient items are not persisted on their own. They are saved with their order and then
        // handed over through persisted.
        if (ObjectState.TRANSIENT == pdo.getObjectState()) {
            return Promise.failure(new CDOCommandError("transient lineItems never persisted directly"));
        }

        final List<CommandBatch> commandBatches = getCommands();
        if (commandBatches == null) {
            return Promise.failure(new CDOCommandError("any error detected during calculate the commands"));
        }
        List<Promise<?, ?>> promises = new ArrayList<>(commandBatches.size());
        // Each command batch is executed and all of them are awaited. On success the edit set's
        // changes are cleared and the promise resolves with this item.
        for (CommandBatch c : commandBatches) {
            promises.add(CommandExecutor.executeCommand(c));
        }

        return Promise.all(promises).then((values) -> {
            m_editSet.clearChanges();
            return this;
        }, Promise.emptyAllAnyFailureHandler());
    }

    @Override
    protected N4Object _createClone(final int cloneMode) {
        LineItemCDO clone = new LineItemCDO(this, cloneMode);

        // selected discounts of the clone refer to the clone's available discounts
        DataList<DiscountCDO> selectedDiscounts = getSelectedDiscounts();
        if (selectedDiscounts.size() > 0) {
            DataList<DiscountCDO> availableOriginal = getAvailableDiscounts();

            DataList<DiscountCDO> selectedDiscountsTarget = clone.getSelectedDiscounts();
            DataList<DiscountCDO> availableTarget = clone.getAvailableDiscounts();

            selectedDiscountsTarget.clear();
            selectedDiscounts.forEach(t -> {
                int i = findIndexOf(availableOriginal, t);
                // we assume it is OK (availableDiscounts and selectedDiscounts are consistent)
                DiscountCDO r = availableTarget.get(i);

                selectedDiscountsTarget.push(r);
            });

        }
        // selected markups of the clone refer to the clone's available markups
        DataList<DiscountCDO> selectedMarkups = getSelectedMarkups();
        if (selectedMarkups.size() > 0) {
            DataList<DiscountCDO> availableOriginal = getAvailableMarkups();

            DataList<DiscountCDO> selectedMarkupsTarget = clone.getSelectedMarkups();
            DataList<DiscountCDO> availableTarget = clone.getAvailableMarkups();

            selectedMarkupsTarget.clear();
            selectedMarkups.forEach(t -> {
                int i = findIndexOf(availableOriginal, t);
                // we assume it is OK (availableMarkups and selectedMarkups are consistent)
                DiscountCDO r = availableTarget.get(i);

                selectedMarkupsTarget.push(r);
            });

        }

        // For a clone with a PDO, a fresh edit set supplies a mutable copy of it, and fromPDO runs
        // before any listener is attached. Then observing starts, followed by the edit-set filter
        // listener and then the clone itself.
        final LineItem pdoSource = clone.getPdo();
        if (pdoSource != null) {
            clone.m_editSet = new PersistingEditSet();
            clone.setPdo(clone.m_editSet.getMutableObject(pdoSource));
            clone.fromPDO(); // take over pdo
            clone.observe(true);
            clone.addChangeListener(clone.m_pdoChangeFilter4EditSet);
            clone.addChangeListener(clone);
        } else {
            clone.observe(true);
            clone.addChangeListener(clone);
        }
        return clone;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before the fields.
        serializer.serializeValue("@type", "n4.cdo.metacompany.jobs.LineItemCDO");
        serializeToNFON(serializer);
    }

    public DataList<LineItemCDO> getRealOptions() {

        // When there are no options the live options list itself is returned. Otherwise the result
        // is a new list of the direct options not flagged as automatic dependencies.
        DataList<LineItemCDO> optionItems = getOptions();
        if (optionItems.size() > 0) {
            optionItems = new DataList<>();
            for (LineItemCDO i : getOptions()) {
                if (!Boolean.TRUE.equals(i.getPdo().getIsAutomaticDependency())) {
                    optionItems.push(i);
                }
            }
        }
        return optionItems;
    }

    private void getAllAutomaticDependencyItems(DataList<LineItemCDO> fistLevelOptionItems) {
        // Depth-first: each automatic-dependency option is added and then searched in turn. An
        // automatic-dependency item below a real option is not collected.
        DataList<LineItemCDO> optionItems = getOptions();
        if (optionItems.size() > 0) {
            for (LineItemCDO optionItem : optionItems) {
                if (Boolean.TRUE.equals(optionItem.getPdo().getIsAutomaticDependency())) {
                    fistLevelOptionItems.push(optionItem);
                    optionItem.getAllAutomaticDependencyItems(fistLevelOptionItems);
                }
            }
        }
    }

    public DataList<LineItemCDO> getAllAutomaticDependencyItems() {
        DataList<LineItemCDO> optionItems = getOptions();
        if (optionItems.size() > 0) {
            optionItems = new DataList<>();
            getAllAutomaticDependencyItems(optionItems);
        }
        return optionItems;
    }

    private void getLineItemMap(HashMap<String, LineItemCDO> collector) {
        // A cancelled item is left out together with all of its options. Entries are keyed by PDO
        // ID, so a repeated ID keeps the item found last.
        if (StatusHelper.toStatusType(this.getPdo().getStatus()) != JobStatusType.CANCELLED) {
            collector.put(getPdo().getID(), this);
            for (LineItemCDO o : getOptions()) {
                o.getLineItemMap(collector);
            }
        }
    }

    public HashMap<String, LineItemCDO> getLineItemMap() {
        HashMap<String, LineItemCDO> lineItemMap = new HashMap<>();
        this.getLineItemMap(lineItemMap);
        return lineItemMap;
    }


    public static Quantity<UnitOfMeasure> getReferenceableQuantity(LineItem pdo, OrderType orderType, OrderType referencedOrderType) {
        final Quantity<?> lineItemQuantity;
        // Pairs quantities according to the order type and the referenced order type.
        // PURCHASE_CREDIT_MEMO pairs handled quantity, for GOODS_OUT, or received quantity with
        // the quantity. PURCHASE_ORDER pairs received with quantity, handled or claimed quantity.
        // SALES_ORDER pairs claimed with received or shipped quantity. Any other order type
        // returns the quantity unchanged.
        switch (orderType) {
            case PURCHASE_CREDIT_MEMO:
                if (referencedOrderType == OrderType.GOODS_OUT) {
                    lineItemQuantity = Quantity.subtractFrom(pdo.getHandledQuantity(), pdo.getQuantity());
                } else {
                    lineItemQuantity = Quantity.subtractFrom(pdo.getReceivedQuantity(), pdo.getQuantity());
                }
                break;
            case PURCHASE_ORDER:
                final Quantity<?> receivedQuantity = pdo.getReceivedQuantity();
                if (referencedOrderType == OrderType.GOODS_IN) {
                    lineItemQuantity = Quantity.subtractFrom(receivedQuantity, pdo.getQuantity());
                } else if (referencedOrderType == OrderType.GOODS_OUT) {
                    lineItemQuantity = Quantity.subtractFrom(pdo.getHandledQuantity(), receivedQuantity);
                } else {
                    lineItemQuantity = Quantity.subtractFrom(pdo.getClaimedQuantity(), receivedQuantity);
                }
                break;
            case SALES_ORDER:
                final Quantity<?> claimedQuantity = pdo.getClaimedQuantity();
                if (referencedOrderType == OrderType.GOODS_IN) {
                    lineItemQuantity = Quantity.subtractFrom(claimedQuantity, pdo.getReceivedQuantity());
                } else {
                    lineItemQuantity = Quantity.subtractFrom(claimedQuantity, pdo.getShippedQuantity());
                }
                break;
            default:
                lineItemQuantity = pdo.getQuantity();
                break;
        }
        return (Quantity<UnitOfMeasure>) lineItemQuantity;
    }

    public Quantity<?> getDefaultOptionQuantity() {
        // Returns the quantity from the default option configuration of the resource option
        // snapshot, or null when either is missing.
        if ((getPdo().getResourceOptionSnapshot() != null) && (getPdo().getResourceOptionSnapshot().getDefaultOptionConfiguration() != null)) {
            return getPdo().getResourceOptionSnapshot().getDefaultOptionConfiguration().getQuantity();
        }
        return null;
    }

    public void updateFromRoot(LineItemCDO fromLineItemCDO) {
        final LineItem thisLineItem = getPdo();
        final LineItem fromLineItem = fromLineItemCDO.getPdo();

        thisLineItem.setType(fromLineItem.getType());
        thisLineItem.setSalesType(fromLineItem.getSalesType());
        thisLineItem.setAssemblyLocation(fromLineItem.getAssemblyLocation());
        thisLineItem.setIsTakeAway(fromLineItem.getIsTakeAway());
        // The processing slot is set on both the CDO and the PDO, so the two stay equal.
        setProcessingSlot(fromLineItemCDO.getProcessingSlot());
        thisLineItem.setProcessingSlot(fromLineItem.getProcessingSlot());
        thisLineItem.setLineItemGroup(fromLineItem.getLineItemGroup());

        // Delivery and pickup are cloned rather than shared with the root, and they are cleared
        // here when the root has none.
        if (fromLineItem.getDelivery() != null) {
            thisLineItem.setDelivery((GoodsDelivery) fromLineItem.getDelivery().cloneObject());
        } else if (thisLineItem.getDelivery() != null) {
            thisLineItem.setDelivery(null);
        }
        if (fromLineItem.getPickup() != null) {
            thisLineItem.setPickup((GoodsPickup) fromLineItem.getPickup().cloneObject());
        } else if (thisLineItem.getPickup() != null) {
            thisLineItem.setPickup(null);
        }
    }
}
