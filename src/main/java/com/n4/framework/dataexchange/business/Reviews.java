/*
 * Declares an empty class with no fields or methods.
 */
package com.n4.framework.dataexchange.business;

public class Reviews {


}
