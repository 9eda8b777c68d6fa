/*
 * Lists the two kinds of value a CompoundValue can hold: fraction or amount.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * An N4 enum.
 */
public enum CompoundValueType implements N4EnumObject
{
    FRACTION,
    AMOUNT;
}
