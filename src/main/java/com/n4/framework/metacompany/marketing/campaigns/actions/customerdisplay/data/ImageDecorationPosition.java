package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.lang.N4EnumObject;

/**
 * Nine anchor points: eight compass directions plus CENTER. ImageDecoration defaults to SOUTHEAST.
 */
public enum ImageDecorationPosition implements N4EnumObject
{
	/**
	 * North-West
	 */
	NORTHWEST,

	/**
	 * North
	 */
	NORTH,

	/**
	 * North-East
	 */
	NORTHEAST,

	/**
	 * East
	 */
	EAST,

	/**
	 * South-East
	 */
	SOUTHEAST,

	/**
	 * South
	 */
	SOUTH,

	/**
	 * South-West
	 */
	SOUTHWEST,

	/**
	 * West
	 */
	WEST,

	/**
	 * Center
	 */
	CENTER;

}
