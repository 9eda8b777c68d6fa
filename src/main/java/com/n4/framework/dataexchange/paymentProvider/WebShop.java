/*
 * Declares the public class WebShop, which has no fields or methods.
 */
package com.n4.framework.dataexchange.paymentProvider;

public class WebShop {

}
