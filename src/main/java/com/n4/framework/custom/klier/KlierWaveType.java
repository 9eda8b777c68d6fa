/*
 * Choices for a wave card's type property; NONE is the default.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.lang.N4EnumObject;

public enum KlierWaveType implements N4EnumObject
{
    NONE,
	CLASSIC,
	PAPILOT,
	HAIRLINE_APPROACH,
	SPIRAL,
	STRAIGHTENING
}
