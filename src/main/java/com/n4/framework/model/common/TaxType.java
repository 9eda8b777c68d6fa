/*
 * Lists the tax kinds a tax entry can carry, including state, county, city and district variants.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum TaxType implements N4EnumObject
{
	VAT,
	INCOME_TAX,
	CAPITAL_GAIN_TAX,
	CORPORATE_GAIN_TAX,
	PROPERTY_TAX,
	SALES_TAX,
	SALES_TAX_STATE,
	SALES_TAX_COUNTY,
	SALES_TAX_CITY,
	SALES_TAX_DISTRICT,
	USE_TAX,
	USE_TAX_STATE,
	USE_TAX_COUNTY,
	USE_TAX_CITY,
	USE_TAX_DISTRICT
}
