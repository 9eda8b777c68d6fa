/*
 * Kinds of expression a surcharge rule can use; ServiceSurchargeRuleExpression defaults to
 * ANY_ORDER.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.lang.N4EnumObject;

public enum ServiceSurchargeRuleExpressionType implements N4EnumObject {

    ANY_ORDER,
    ANY_LINE_ITEM,
    RESOURCE,
    RESOURCE_CATEGORY,

}
