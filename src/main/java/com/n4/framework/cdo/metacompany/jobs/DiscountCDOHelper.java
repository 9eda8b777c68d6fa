/*
 * Builds discounts with preset flags, finds a discount by its custom flag, and converts a discount
 * into an amount-type manual price adjustment. It also works out the money change implied by a
 * change event, either on one discount's amount or on a discount collection. The factory methods
 * rely on DiscountCDO's three-flag constructor, where a null argument keeps the platform default.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.CollectionChangeType;
import com.n4.framework.event.CollectionChangedItemsEntry;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.model.common.Money;

public class DiscountCDOHelper {
    
    /**
     * Only the custom flag is given, so compoundable and includesTax keep their defaults.
     */
    static DiscountCDO discountWithType(boolean inIsCustom) {
        return new DiscountCDO(null, inIsCustom ? Boolean.TRUE : Boolean.FALSE, null);
    }

    /**
     * Returns the first discount whose custom flag matches, or null when none does or the iterable
     * is empty; getCustom is unboxed, so each discount checked needs a non-null custom flag.
     */
    static DiscountCDO discountWithType(boolean inIsCustom, Iterable<DiscountCDO> inDiscounts) {
        for (DiscountCDO discount : inDiscounts) { 
            if(inIsCustom == discount.getCustom().booleanValue()) {
                return discount; 
            }
        }
        return null;
    }

    /**
     * Marks the discount as custom and not compoundable, takes includesTax from the argument, then
     * sets the amount through the change-tracked setter.
     */
    static DiscountCDO manualDiscountWithAmount(Money inAmount, boolean inAmountIncludesTax) {
        DiscountCDO discount = new DiscountCDO(Boolean.FALSE, Boolean.TRUE, inAmountIncludesTax ? Boolean.TRUE : Boolean.FALSE);
        discount.setAmount(inAmount);
        return discount;
    }
    
    /**
     * Returns null when the event fits neither case below, so callers must handle a null
     * difference.
     */
    static Money differenceForChange(ChangeEvent inChange) {
        Money difference = null;
        
        // check for individual discount changes
        if(inChange.selector.endsWith(".amount") && inChange.rootCause instanceof PropertyChangeEvent) {
            // A single discount's amount changed: the old and new amounts from the property event
            // are combined with Money.subtractFrom.
            PropertyChangeEvent pce = (PropertyChangeEvent) inChange.rootCause;
            difference = Money.subtractFrom((Money) pce.oldValue, (Money) pce.value);
        }
        // otherwise it is a discount collection change
        else if(inChange instanceof CollectionChangeEvent && inChange.rootCause == null) {
            // Reached only for a collection event with no root cause. A REMOVED event contributes
            // only old values; any other type gathers old values as removed and new values as
            // added.
            CollectionChangeEvent cce = (CollectionChangeEvent) inChange;
            
            // collect all discounts that were removed
            DataList<DiscountCDO> removed = null;
            DataList<DiscountCDO> added = null;
            if(CollectionChangeType.REMOVED == cce.type) {
                for(CollectionChangedItemsEntry ccie: cce.items) {
                    if(ccie.oldValue instanceof DiscountCDO) {
                        if(removed == null) {
                            removed = new DataList<DiscountCDO>((DiscountCDO)ccie.oldValue);
                        }
                        else {
                            removed.push((DiscountCDO)ccie.oldValue);
                        }
                    }
                }
            }
            else {
                // collect removed and added discounts
                for(CollectionChangedItemsEntry ccie: cce.items) {
                    if(ccie.oldValue instanceof DiscountCDO) {
                        if(removed == null) {
                            removed = new DataList<DiscountCDO>((DiscountCDO)ccie.oldValue);
                        }
                        else {
                            removed.push((DiscountCDO)ccie.oldValue);
                        }
                    }
                    if(ccie.value instanceof DiscountCDO) {
                        if(added == null) {
                            added = new DataList<DiscountCDO>((DiscountCDO)ccie.value);
                        }
                        else {
                            added.push((DiscountCDO)ccie.value);
                        }
                    }
                }
            }
            
            if(removed != null) {
                difference = null;
                
                // Each removed discount is paired with the first added discount that has the same
                // custom value. A matched pair contributes the subtractFrom result of their two
                // amounts, and the matched added item is deleted so it cannot pair twice.
                for(DiscountCDO item: removed) {
                    DiscountCDO match = null;
                    
                    // compare the removed discount to added discounts, and try to find a match of same type
                    if(added != null) {
                        for(DiscountCDO addedItem: added) {
                            if(item.getCustom() == addedItem.getCustom()) {
                                match = addedItem;
                                break;
                            }
                        }
                    }
                    
                    // this is an added/removed pair, use the amount difference
                    if(match != null) {
                        difference = Money.addTo(difference, Money.subtractFrom(item.getAmount(), match.getAmount()));
                        added.deleteByValue(match);
                    }
                    // this is a removal
                    else {
                        // An unpaired removal folds its amount into the running difference with
                        // subtractFrom.
                        difference = Money.subtractFrom(item.getAmount(), difference);
                    }
                }
            }
            
            // whatever discount is still in the collection passed above, these were added
            if(added != null) {
                // Only added discounts left unpaired reach this loop, and each adds its full
                // amount. For example, replacing a custom discount with another custom one while
                // also adding a non-custom one yields the pair's subtractFrom result plus the new
                // non-custom amount.
                for(DiscountCDO item: added) {
                    difference = Money.addTo(difference, item.getAmount());
                }
            }
        }
        return difference;
    }
    
    /**
     * Converts the given {@link DiscountCDO} into a {@link ManualPriceAdjustment}.
     * Returns the manual price adjustment.
     */
    
    public static ManualPriceAdjustment getManualPriceAdjustment(DiscountCDO inDiscount) {
      
      // Only compoundable, includesTax and amount carry over; the name, promotion, application and
      // custom flag are not copied.
      ManualPriceAdjustment manualPriceAdjustment  = new ManualPriceAdjustment(inDiscount.getCompoundable(), ManualPriceAdjustmentType.AMOUNT);
      manualPriceAdjustment.setAmountIncludesTax(inDiscount.getIncludesTax());
      manualPriceAdjustment.setAmount(inDiscount.getAmount());
      return manualPriceAdjustment;
    }
}
