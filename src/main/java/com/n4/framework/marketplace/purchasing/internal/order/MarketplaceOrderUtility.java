/*
 * Declares an empty public class with no fields or methods.
 */
package com.n4.framework.marketplace.purchasing.internal.order;

public class MarketplaceOrderUtility {

}
