/*
 * Lifecycle states a pre-issued benefit's status field can hold.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum PreIssuedBenefitStatus implements N4EnumObject {

    ISSUED,
    REDEEMED,
    EXPIRED

}
