/*
 * Orientation choices for a wave card's orientation property.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.lang.N4EnumObject;

public enum KlierWaveOrientationType implements N4EnumObject
{
    /**
     * Listed first and used as the platform default when a card gets no orientation.
     */
    NONE,
	ONE,
	ONE_F,
	ONE_S,
	TWO,
	TWO_F,
	THREE,
	C,
	F,
	G,
	N,
	STR,
	DUL_TON_AHA_0_SCHW_WELLB,
	DUL_TON_AHA_1_NORM,
	DUL_TON_AHA_2_COL_SENS,
	DUL_TON_AHA_3_ST_SENS,
	DUL_VIT_DV2_0_SCHW_WELLB,
	DUL_VIT_DV2_1_NORM,
	DUL_VIT_DV2_2_SENS_COL,
	DUL_VIT_DV2_3_ST_SENS,
	INT_PH_C_0_SCH_WELLB,
	INT_PH_C_1_NORM,
	INT_PH_C_1F_FEINES,
	INT_PH_C_2_SENS_COL,
	INT_PH_C_3_SEHR_SENS,
	DUL_ADVANCE_0,
	DUL_ADVANCE_1,
	DUL_ADVANCE_2,
	MATRIX_OPTI_WAVE_0,
	MATRIX_OPTI_WAVE_1,
	MATRIX_OPTI_WAVE_2
}
