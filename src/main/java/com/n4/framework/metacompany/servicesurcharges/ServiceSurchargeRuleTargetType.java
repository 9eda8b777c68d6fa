/*
 * Lists the four kinds of entry a surcharge rule target can point at.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.lang.N4EnumObject;

/**
 * Allowed targets
 */
public enum ServiceSurchargeRuleTargetType implements N4EnumObject
{

	ANY_ORDER,

	ANY_LINE_ITEM,

	RESOURCE,

	RESOURCE_CATEGORY


}
