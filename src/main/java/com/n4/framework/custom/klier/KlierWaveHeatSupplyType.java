/*
 * Heat supply choices for a wave card; NONE is the default.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.lang.N4EnumObject;

public enum KlierWaveHeatSupplyType implements N4EnumObject
{
	NONE,
	YES,
	NO,
	FOIL,
	KLIMAZON,
	DRYING_HOOD
}
