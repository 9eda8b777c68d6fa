/*
 * Legal business forms, mixing country-specific constants with generic ones such as CORPORATION.
 */
package com.n4.framework.model.common;

public enum LegalEntityType implements com.n4.framework.lang.N4EnumObject {
  SELBSTSTAENDIG, GERMAN_EK, OHG, GMBH, AG, KG, KGAA, GMBH_UND_CO_KG, GMBH_UND_CO_KGAA, GBR, PARTG, EG, UG, EV, SOLE_PROPRIETOR, PARTNERSHIP, LIMITED, CORPORATION, AUSTRIA_EPU, AUSTRIA_EPU_EU, AUSTRIA_OG, AUSTRIA_GESBR;
}
