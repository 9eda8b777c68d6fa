package com.n4.framework.metacompany.pricerules;

import com.n4.framework.lang.N4EnumObject;

/**
 * Kind of object a PriceRuleTarget applies to. It is held in that object's type property.
 */
public enum PriceRuleTargetType implements N4EnumObject {
    /**
     * For any order
     */
    ANY_ORDER,
    /**
     * For any line item
     */
    ANY_LINE_ITEM,
    /**
     * For a resource
     */
    RESOURCE,
    /**
     * For a resource category
     */
    RESOURCE_CATEGORY,
    /**
     * For a tag
     */
    TAG
}
