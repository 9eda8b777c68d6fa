package com.n4.framework.graph.features;

import com.n4.framework.lang.N4EnumObject;

/**
 * Defines the contexts, in which the feature information shall be displayed.
 * <p>
 * The feature framework is of course not responsible anywhere for using these
 * information. Showing feature extra information is up to the client.
 */
public enum FeatureDisplayContext implements N4EnumObject
{
    /**
     * These constants are the element type of FeatureDisplayConfiguration's showInContexts set.
     */
    PRODUCT_LISTING_IN_REGISTER,
    LINE_ITEMS_IN_ACTIVE_ORDERS,
    LINE_ITEMS_IN_ORDER_MANAGEMENT_AND_HISTORY,
    PRODUCT_INFO_VIEW,
    SALES_ORDER_BUSINESS_DOCUMENTS
}
