/*
 * Lists the rounding steps a user can choose from, each translated through a key formed from a
 * fixed prefix and its name.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

enum N4RoundingType implements N4EnumObject
{
	ONE_CENT,
	FIVE_CENT,
	TEN_CENT,
	TWENTY_FIVE_CENT,
	FIFTY_CENT,
	X9_CENT,
	NINETY_FIVE_CENT,
	ONE_EURO,
	FIVE_EURO,
	NINE_EURO,
	TEN_EURO,
	TWENTY_FIVE_EURO,
	FIFTY_EURO,
	X9_EURO,
	HUNDRED_EURO;
	
	@Override
	public String getLocalizedString()
	{
		// Renaming a constant changes its translation key, so the resource entry must be renamed
		// too.
		return I18N.translate(new StringBuilder(80).append("n4.ui.sharedappcomponents.resources.bulkCollectionController.roundingType.").append(name()).toString());
	}
}
