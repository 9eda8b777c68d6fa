/*
 * Declares two usage constants, PRODUCT and SERVICE, as an N4EnumObject enumeration.
 */
package com.n4.framework.graph.features;

import com.n4.framework.lang.N4EnumObject;

public enum FeatureUsageType implements N4EnumObject
{
    PRODUCT,
    SERVICE
}
