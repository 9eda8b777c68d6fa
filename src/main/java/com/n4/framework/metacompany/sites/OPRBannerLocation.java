/*
 * Enumerates the page locations for a banner, grouped into the homepage, store pages and catalog
 * pages.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

public enum OPRBannerLocation implements N4EnumObject
{
	HOMEPAGE,
	
	STORE_STOREFRONT,
	STORE_PRODUCT_LISTING,
	STORE_PRODUCT_DETAIL_PAGE,
	STORE_BASKET,
	
	CATALOG_STOREFRONT,
	CATALOG_PRODUCT_LISTING,
	CATALOG_PRODUCT_DETAIL_PAGE;
}
