package com.n4.framework.marketplace.purchasing.external.orderstatus.edi;

import com.n4.framework.lang.N4EnumObject;

/**
 * MarketplaceOrder status
 * <p>
 * Possible status values.
 */

public enum OrderStatus
    implements N4EnumObject
{
    /**
     * Reordering these constants changes their ordinals and their compareTo order.
     */
    SUBMITTED, 
    RECEIVED, 
    SHIPPED, 
    SUBMISSION_FAILED;
}
