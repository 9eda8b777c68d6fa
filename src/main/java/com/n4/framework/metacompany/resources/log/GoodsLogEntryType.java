package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.N4EnumObject;

/**
 * Values for GoodsLogEntrySummary.m_type and the scope's type refinement list. Most constants come
 * in pairs, such as an increase with its decrease, a transfer in with its transfer out, or a
 * bundling with its unbundling. QUANTITY_RESERVATION and the single-direction loss constants like
 * STOLEN, LOST, DONATED and EXPIRED have no counterpart. The value reconciliation and cost or
 * revenue value entries describe changes in value rather than in quantity. Names are used exactly
 * as declared, including DECOMISSIONED, so code comparing or parsing these constants must use the
 * same spelling.
 */
public enum GoodsLogEntryType implements N4EnumObject {
    
    /** Sales of commodities */
    SALES,
    /** Return of sold commodities product */
    SALES_RETURN,
    /** Purchase of commodities */
    PURCHASE,
    /** Return of purchased commodities product */
    PURCHASE_RETURN,
    /** Decrease in supply due to internal use */
    INTERNAL_USE,
    /** Increase in supply due to a return of an internal use entry */
    INTERNAL_USE_RETURN,
    /** Decrease in raw material inventory due to manufacturing use */
    RAW_MATERIAL_USED,
    /** Return of raw material back to inventory */
    RAW_MATERIAL_RETURNED,
    /** Increase due to completed manufacturing or assembly process */
    MANUFACTURED_ASSEMBLED,
    /** Decrease due to the decommissioning of an item in the inventory */
    DECOMISSIONED,
    /** Decrease due to the destruction of an item in the inventory */
    DESTROYED,
    /** Decrease due to an unusable item */
    NOT_USABLE,
    /** Decrease due to the expiry of time for consumption */
    EXPIRED,
    /** Decrease due to theft */
    STOLEN,
    /** Decrease due to donation */
    DONATED,
    /** Decrease due to loss of item */
    LOST,
    /** Increase of supply not attributable to the categories above */
    INVENTORY_INCREASE,
    /** Decrease of supply not attributable to the categories above */
    INVENTORY_DECREASE,
    /** Increase of supply applied to fix a discrepancy with a physical count */
    INVENTORY_QUANTITY_RECONCILIATION_INCREASE,
    /** Decrease of supply applied to fix a discrepancy with a physical count */
    INVENTORY_QUANTITY_RECONCILIATION_DECREASE,
    /** Increase of inventory value applied to fix a discrepancy */
    INVENTORY_VALUE_RECONCILIATION_INCREASE,
    /** Decrease of inventory value applied to fix a discrepancy */
    INVENTORY_VALUE_RECONCILIATION_DECREASE,
    /** Supply adjustment through unspecified goods in */
    UNSPECIFIED_GOODS_IN,
    /** Supply adjustment through unspecified goods out */
    UNSPECIFIED_GOODS_OUT,
    /** Reconciling adjustment through goods in */
    RECONCILING_GOODS_IN,
    /** Reconciling adjustment through goods out */
    RECONCILING_GOODS_OUT,
    /** When inventory is transferred into this inventory */
    INVENTORY_TRANSFER_IN,
    /** When inventory is transferred out of this inventory */
    INVENTORY_TRANSFER_OUT,
    /** Increase in this inventory's item condition total quantity */
    INVENTORY_CONDITION_INCREASE,
    /** Decrease in this inventory's item condition total quantity */
    INVENTORY_CONDITION_DECREASE,
    /** Inventory transfer associated with an unbundling */
    UNBUNDLING_INCREASE,
    /** Inventory transfer associated with an unbundling */
    UNBUNDLING_DECREASE,
    /** Inventory transfer associated with a bundling */
    BUNDLING_INCREASE,
    /** Inventory transfer associated with a bundling */
    BUNDLING_DECREASE,
    /** Status change to REPAIR */
    TO_REPAIR,
    /** Status change from REPAIR */
    FROM_REPAIR,
    /** Decrease due to a negative value adjustment of the cost value */
    DECREASE_COST_VALUE,
    /** Decrease due to a negative value adjustment of the revenue value */
    DECREASE_REVENUE_VALUE,
    /** Increase due to a value adjustment of the cost value */
    INCREASE_COST_VALUE,
    /** Increase due to a value adjustment of the revenue value */
    INCREASE_REVENUE_VALUE,
    /** Quantity reservation entry */
    QUANTITY_RESERVATION,
    /** Increase due to a correction in the quantity count */
    COUNT_CORRECTION_INCREASE,
    /** Decrease due to a correction in the quantity count */
    COUNT_CORRECTION_DECREASE
}
