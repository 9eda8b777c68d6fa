package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.stocktaking.BlindStockTakingItemTemplateValue;
import com.n4.framework.ui.templates.stocktaking.CompletedStockTakingItemTemplateValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingItemTemplateValue;
import com.n4.framework.ui.templates.stocktaking.StockTakingItemTemplateValueBase;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;
import java.util.stream.StreamSupport;

public class StockCountingCompanionTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateStockTakingItem(StockCountingCompanion stockCountingCompanion) {
        StockTakingItemTemplateValue templateValue = new StockTakingItemTemplateValue();

        fillStockTakingItemTemplateValueBase(templateValue, stockCountingCompanion);

        //Select the correct variant depending on the stock taking display status
        StockTakingCountStatus status = stockCountingCompanion.getCountStatus();

        // Any status not listed here, including null, falls through to NotCounted.
        if (status == StockTakingCountStatus.PENDING) {
            templateValue.setVariantID("Pending");
        } else if (status == StockTakingCountStatus.COUNTED_UNRECONCILED) {
            templateValue.setVariantID("CountedUnreconciled");
        } else if (status == StockTakingCountStatus.COUNTED_RECONCILED) {
            templateValue.setVariantID("CountedReconciled");
        } else if (status == StockTakingCountStatus.PAUSED) {
            templateValue.setVariantID("Paused");
        } else {
            templateValue.setVariantID("NotCounted");
        }

        // sum up the stock and counted quantities over all item conditions
        BigInteger quantityInStock = BigInteger.ZERO;
        BigInteger quantityCounted = BigInteger.ZERO;

        // Each ItemCondition name is used as a key into both stock maps. The totals are kept in
        // BigInteger, so adding the per-condition long values cannot overflow.
        for (ItemCondition condition : ItemCondition.values()) {
            String conditionString = condition.name();
            long partialQuantityInStock = N4UIUtilities.toLong(stockCountingCompanion.getCurrentStock().get(conditionString));
            long partialQuantityCounted = N4UIUtilities.toLong(stockCountingCompanion.getCountedStock().get(conditionString));

            quantityInStock = quantityInStock.add(BigInteger.valueOf(partialQuantityInStock));
            quantityCounted = quantityCounted.add(BigInteger.valueOf(partialQuantityCounted));
        }

        // The unreconciled count is read as a single total, not summed per item condition.
        long unreconciledItems = N4UIUtilities.toLong(stockCountingCompanion.getUnreconciledItems());
      
          //convert counted resources to quantity
        Quantity<?> trackingUnit = stockCountingCompanion.getTrackingUnit();
        UnitOfMeasure displayUnit = stockCountingCompanion.getDisplayUnit();
        
        // Without a tracking unit, each counted item is taken as one piece, so a count of 7 is
        // shown as 7 pieces.
        if (trackingUnit == null) {
            trackingUnit = new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
        }
        
        // Without a display unit, the tracking unit's own unit is used, so the conversion below
        // keeps the same unit.
        if (displayUnit == null) {
            displayUnit = trackingUnit.getUnit();
        }

        // The counts are multiplied by the tracking unit before conversion. For example, a
        // tracking unit of 0.5 kg with 4 counted gives 2 kg, which is then converted to the
        // display unit.
        Quantity quantityInStockInTrackingUnits = trackingUnit.multiply(quantityInStock);
        Quantity quantityCountedInTrackingUnits = trackingUnit.multiply(quantityCounted);
        Quantity quantityUnreconciledInTrackingUnits = trackingUnit.multiply(unreconciledItems);
        
        Quantity<?> quantityInstockInDisplayUnits = quantityInStockInTrackingUnits.convertTo(displayUnit);
        Quantity<?> quantityCountedInDisplayUnits = quantityCountedInTrackingUnits.convertTo(displayUnit);
        Quantity<?> quantityUnreconciledInDisplayUnits = quantityUnreconciledInTrackingUnits.convertTo(displayUnit); 

        templateValue.setQuantityInStock(FormatHelper.formatQuantity(quantityInstockInDisplayUnits));
        templateValue.setQuantityCounted(FormatHelper.formatQuantity(quantityCountedInDisplayUnits));
        templateValue.setQuantityUnreconciled(FormatHelper.formatQuantity(quantityUnreconciledInDisplayUnits));
        

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.StockTakingItemTemplateValue.StockTakingItem");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBlindStockTakingItem(StockCountingCompanion stockCountingCompanion) {
        BlindStockTakingItemTemplateValue templateValue = new BlindStockTakingItemTemplateValue();

        fillStockTakingItemTemplateValueBase(templateValue, stockCountingCompanion);

        //Select the correct variant depending on the stock taking display status
        StockTakingCountStatus status = stockCountingCompanion.getCountStatus();

        if (status == StockTakingCountStatus.PENDING) {
            templateValue.setVariantID("Pending");
        } else if (status == StockTakingCountStatus.COUNTED_UNRECONCILED || status == StockTakingCountStatus.COUNTED_RECONCILED) {
            templateValue.setVariantID("Counted");
        } else if (status == StockTakingCountStatus.PAUSED) {
            templateValue.setVariantID("Paused");
        } else {
            templateValue.setVariantID("NotCounted");
        }

        //convert counted resources to quantity
        templateValue.setQuantityCounted(FormatHelper.formatQuantity(getCountedQuantity(stockCountingCompanion)));
        
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.BlindStockTakingItemTemplateValue.BlindStockTakingItem");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateCompletedStockTakingItem(StockCountingCompanion stockCountingCompanion) {
        CompletedStockTakingItemTemplateValue templateValue = new CompletedStockTakingItemTemplateValue();

        fillStockTakingItemTemplateValueBase(templateValue, stockCountingCompanion);

        //Select the correct variant depending on the stock taking display status
        StockTakingCountStatus status = stockCountingCompanion.getCountStatus();

        // Only counted versus not counted is shown here, so PENDING and PAUSED also appear as
        // NotCounted.
        if (status == StockTakingCountStatus.COUNTED_UNRECONCILED || status == StockTakingCountStatus.COUNTED_RECONCILED) {
            templateValue.setVariantID("Counted");
        } else {
           templateValue.setVariantID("NotCounted");
        }

        //convert counted resources to quantity
        templateValue.setQuantityCounted(FormatHelper.formatQuantity(getCountedQuantity(stockCountingCompanion)));

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.stocktaking.CompletedStockTakingItemTemplateValue.CompletedStockTakingItem");
    }

    private static void fillStockTakingItemTemplateValueBase(StockTakingItemTemplateValueBase templateValue, StockCountingCompanion stockCountingCompanion) {

        PDORef resource = stockCountingCompanion.getResource();
        // The resource must be non-null and its display info must be a
        // QuantityBasedResourceDisplayInfo, otherwise the cast or call throws.
        QuantityBasedResourceDisplayInfo quantityBasedResourceDisplayInfo = 
                (QuantityBasedResourceDisplayInfo) resource.getDisplayInfo();
        String articleIDString = quantityBasedResourceDisplayInfo.getArticleID();
        
        templateValue.setInventoryItemName(N4CoreHelper.nameFromDataObject(stockCountingCompanion));
        templateValue.setInventoryItemIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(resource));
        
        // A null article ID is replaced by translated fallback text.
        if (articleIDString != null) {
           templateValue.setArticleID(articleIDString);
        }
        else{
           templateValue.setArticleID(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_stocktaking_StockTakingItemTemplateValue.articleID.fallback"));
        }
        templateValue.setTimestampCounted(getCountedTimeString(stockCountingCompanion));
        templateValue.setTimestampCompleted(getCompletedTimeString(stockCountingCompanion));
        templateValue.setStaffThatCounted(N4CoreHelper.nameFromDataObject(stockCountingCompanion.getCountedBy()));
        templateValue.setStaffThatReconciled(N4CoreHelper.nameFromDataObject(stockCountingCompanion.getReconciledBy()));
    }

    /**
     * Returns null when counting has not ended.
     */
    private static String getCountedTimeString(StockCountingCompanion stockCountingCompanion) {
        DateTime endTimeCount = stockCountingCompanion.getEndTimeCount();
        
        return endTimeCount != null ? FormatHelper.formatShortDateTime(endTimeCount) : null;
    }

    /**
     * Sums every value in the counted-stock map whatever its key, skipping null entries, so an
     * empty map gives zero. The StockTakingItem path instead reads only keys that match
     * ItemCondition names.
     */
    private static Quantity<?> getCountedQuantity(StockCountingCompanion stockCountingCompanion) {
        BigDecimal countTotal = StreamSupport.stream(stockCountingCompanion.getCountedStock().values().spliterator(), false)
                .filter(quantity -> Objects.nonNull(quantity))
                .map(BigDecimal::valueOf).reduce(BigDecimal.ZERO, (acc, cur) -> acc.add(cur));
        
        Quantity<?> trackingUnit = stockCountingCompanion.getTrackingUnit();
        UnitOfMeasure displayUnit = stockCountingCompanion.getDisplayUnit();
        
        if (trackingUnit == null) {
            trackingUnit = new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
        }
        
        if (displayUnit == null) {
            displayUnit = trackingUnit.getUnit();
        }
        
        
        return trackingUnit.multiply(countTotal).convertTo(displayUnit);
    }

    /**
     * Returns the later of count end and reconciliation end, or the count end when they are equal.
     * If only one is set, that one is used, and null is returned when neither is set.
     */
    private static String getCompletedTimeString(StockCountingCompanion stockCountingCompanion) {
        DateTime endTimeCount = stockCountingCompanion.getEndTimeCount();
        DateTime endTimeReconciliation = stockCountingCompanion.getEndTimeReconciliation();
        
        if (endTimeCount != null && endTimeReconciliation != null) {
            if (endTimeReconciliation.compareTo(endTimeCount) > 0) {
                return FormatHelper.formatShortDateTime(endTimeReconciliation);
            } else {
                return FormatHelper.formatShortDateTime(endTimeCount);
            }
        } else if (endTimeCount != null) {
            return FormatHelper.formatShortDateTime(endTimeCount);
        } else if (endTimeReconciliation != null) {
            return FormatHelper.formatShortDateTime(endTimeReconciliation);
        } else {
            return null;
        }
    }

    /**
     * Dispatches by template name and returns null for unknown names. The object must be a
     * StockCountingCompanion, or the cast throws.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String s, Object o) {
        if ("StockTakingItem".equals(s)) {
            return convertInstanceForTemplateStockTakingItem((StockCountingCompanion) o);
        } else if ("BlindStockTakingItem".equals(s)) {
            return convertInstanceForTemplateBlindStockTakingItem((StockCountingCompanion) o);
        } else if ("CompletedStockTakingItem".equals(s)) {
            return convertInstanceForTemplateCompletedStockTakingItem((StockCountingCompanion) o);
        } else {
            return null;
        }
    }
}
