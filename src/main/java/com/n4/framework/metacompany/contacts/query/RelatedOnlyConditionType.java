/*
 * Declares three constants, ALL, EXCLUDE_RELATEDONLY and ONLY_RELATEDONLY, as an N4EnumObject
 * enum.
 */
package com.n4.framework.metacompany.contacts.query;

import com.n4.framework.lang.N4EnumObject;

public enum RelatedOnlyConditionType implements 
N4EnumObject
{
    ALL,
    EXCLUDE_RELATEDONLY,
    ONLY_RELATEDONLY
}
