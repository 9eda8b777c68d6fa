package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * Represents the StoreFront values
 * 
 */
public enum OPRShopProductListingStoreFront implements N4EnumObject
{
	/**
	 * Display group which contains all products
	 */
	ALL_PRODUCTS,
	/**
	 * Display group which contains advertised items
	 */
	ADVERTISED_ITEMS
}
