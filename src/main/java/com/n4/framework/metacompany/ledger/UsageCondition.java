/*
 * Gives three usage filters, all, used and unused, as N4EnumObject constants.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum UsageCondition implements N4EnumObject {
    ALL,
    USED,
    UNUSED
}
