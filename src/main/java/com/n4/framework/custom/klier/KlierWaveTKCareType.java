/*
 * Choices for a wave card's tkCare property; NONE is the default.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.lang.N4EnumObject;

public enum KlierWaveTKCareType implements N4EnumObject
{
	NONE,
	SYSTEM_PROF,
	SERIES_EXPERT,
	KERASTASE
}
