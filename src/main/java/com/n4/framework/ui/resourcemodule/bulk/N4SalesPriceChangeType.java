/*
 * Lists the kinds of bulk sales price change; each constant's label comes from a translation key
 * ending in its name.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

enum N4SalesPriceChangeType implements N4EnumObject
{
	INC_PERCENT,
	DEC_PERCENT,
	INC_VALUE,
	DEC_VALUE,
	FIX_VALUE;
	
	@Override
	public String getLocalizedString()
	{
		return I18N.translate(new StringBuilder(80).append("n4.ui.sharedappcomponents.resources.bulkCollectionController.salesPriceChangeType.").append(name()).toString());
	}
}
