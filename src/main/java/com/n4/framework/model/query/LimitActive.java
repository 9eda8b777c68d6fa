package com.n4.framework.model.query;

import com.n4.framework.lang.N4EnumObject;

/**
 * This enum is used to express if server side filtering should be applied to
 * only active or non active items.
 */
public enum LimitActive implements N4EnumObject
{
    /** no item status based filtering should be applied */
    ALL,
    /** only active items should be returned */
    ACTIVE,
    /** only non active items should be returned */
    NONACTIVE
}
