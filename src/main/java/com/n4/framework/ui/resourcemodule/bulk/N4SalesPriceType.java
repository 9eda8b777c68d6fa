/*
 * Lists the sales price kinds, INHOUSE and TAKE_AWAY, each translated through a key ending in the
 * constant's name.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

enum N4SalesPriceType implements N4EnumObject
{
	INHOUSE,
	TAKE_AWAY;
	
	@Override
	public String getLocalizedString()
	{
		return I18N.translate(new StringBuilder(80).append("n4.ui.sharedappcomponents.resources.bulkCollectionController.salesPriceType.").append(name()).toString());
	}
}
