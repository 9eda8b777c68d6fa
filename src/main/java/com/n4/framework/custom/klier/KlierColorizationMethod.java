/*
 * Colorization methods a color card can record; NONE is the platform default KlierColorCard lists.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.lang.N4EnumObject;

public enum KlierColorizationMethod implements N4EnumObject
{
	NONE,
	BLISTER_STRANDS,
	COLORBOARD,
	FILM_STRANDS,
	BONNET_STRANDS,
	COMB_STRANDS,
	COLORATION_OF_REGROWN_HAIR,
	REDYING,
	COLOR_TUNING
}
