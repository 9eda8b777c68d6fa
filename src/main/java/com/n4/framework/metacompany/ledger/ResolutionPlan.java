/*
 * Enumerates two resolution plans as N4EnumObject constants.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * Possible resolution plans.
 */
public enum ResolutionPlan implements N4EnumObject {
    DUEDATE, ACCOUNT_SETTLEMENT;
}
