/*
 * Lists three reward selection modes as plain N4EnumObject constants.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum RewardSelectionType implements N4EnumObject {
    PENDING,
    IMMEDIATE,
    DISPOSABLE
}
