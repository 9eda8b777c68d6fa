/*
 * Colorization types a color card can record; NONE is KlierColorCard's platform default.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.lang.N4EnumObject;

public enum KlierColorizationType implements N4EnumObject
{
	NONE,
	BLEACHING,
	COLOURING,
	STRANDS_FOIL,
	STRANDS_HOOD,
	STRANDS_COMB_COLORBOARD,
	TINTING,
	INTENSE_TINTING,
	MILKSHAKE
}
