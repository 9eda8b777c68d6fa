/*
 * Decides how a goods log entry's quantity is labelled, as negative, positive or neutral, based on
 * its GoodsLogEntryType. The converters call showQuantityAsNegative first and
 * showQuantityAsPositive second, and use the neutral label when both return false. PURCHASE_RETURN
 * is listed in both methods, so in that call order it is shown as negative.
 */
package com.n4.framework.ui.templates.metacompany.resources.log;

import com.n4.framework.metacompany.resources.log.GoodsLogEntryType;

public final class GoodsLogEntryTemplateConversionHelper {

    /**
     * Returns true for outbound or reducing entry types. A null type returns false, as does every
     * type listed under the later cases.
     */
    public static boolean showQuantityAsNegative(GoodsLogEntryType entryType) {
        
        if (entryType != null) {
            switch (entryType) {
            case DONATED:
            case INTERNAL_USE:
            case NOT_USABLE:
            case SALES:
            case UNSPECIFIED_GOODS_OUT:
            case BUNDLING_DECREASE:
            case STOLEN:
            case RAW_MATERIAL_USED:
            case DESTROYED:
            case LOST:
            case INVENTORY_TRANSFER_OUT:
            case INVENTORY_DECREASE:
            case INVENTORY_QUANTITY_RECONCILIATION_DECREASE:
            case COUNT_CORRECTION_DECREASE:
            case INVENTORY_CONDITION_DECREASE:
            case PURCHASE_RETURN:
            case UNBUNDLING_DECREASE:
            case RECONCILING_GOODS_OUT:
            case DECOMISSIONED:
            case TO_REPAIR:
            case EXPIRED:
            case QUANTITY_RESERVATION:
                return true;
                
            //zero
    	    case INVENTORY_VALUE_RECONCILIATION_INCREASE:
    	    case INVENTORY_VALUE_RECONCILIATION_DECREASE:
    	    case INCREASE_COST_VALUE:
    	    case DECREASE_COST_VALUE:
    	    case INCREASE_REVENUE_VALUE:
    	    case DECREASE_REVENUE_VALUE:
                
            // The six value-only cases above have no statements of their own. They fall through to
            // this group and also return false, so callers render them with the neutral label as
            // long as showQuantityAsPositive rejects them too.
            case PURCHASE:
            case UNSPECIFIED_GOODS_IN:
            case BUNDLING_INCREASE:
            case RAW_MATERIAL_RETURNED:
            case SALES_RETURN:
            case MANUFACTURED_ASSEMBLED:
            case INTERNAL_USE_RETURN:
            case INVENTORY_TRANSFER_IN:
            case INVENTORY_INCREASE:
            case COUNT_CORRECTION_INCREASE:
            case INVENTORY_CONDITION_INCREASE:
            case UNBUNDLING_INCREASE:
            case RECONCILING_GOODS_IN:
            case INVENTORY_QUANTITY_RECONCILIATION_INCREASE:
            case FROM_REPAIR:
                return false;
            }
        }
        // Reached for a null type and for any enum constant not named in the switch, since the
        // switch has no default branch.
        return false;
    }

    /**
     * Returns true for inbound or increasing types. Its answer only matters when
     * showQuantityAsNegative has already returned false. That is why PURCHASE_RETURN being listed
     * here has no effect in the converters.
     */
    public static boolean showQuantityAsPositive(GoodsLogEntryType entryType) {
        
        if (entryType != null) {
            switch (entryType) {
            case PURCHASE:
            case UNSPECIFIED_GOODS_IN:
            case BUNDLING_INCREASE:
            case RAW_MATERIAL_RETURNED:
            case SALES_RETURN:
            case MANUFACTURED_ASSEMBLED:
            case INTERNAL_USE_RETURN:
            case INVENTORY_TRANSFER_IN:
            case INVENTORY_INCREASE:
            case COUNT_CORRECTION_INCREASE:
            case INVENTORY_CONDITION_INCREASE:
            case UNBUNDLING_INCREASE:
            case RECONCILING_GOODS_IN:
            case INVENTORY_QUANTITY_RECONCILIATION_INCREASE:
            case PURCHASE_RETURN:
            case FROM_REPAIR:
                return true;
            }
        }
        return false;
    }
}
