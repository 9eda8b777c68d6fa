/*
 * Declares five group constants, SPECIFICATIONS through AWARDS_AND_ACCOLADES, as an N4EnumObject
 * enumeration.
 */
package com.n4.framework.graph.features;

import com.n4.framework.lang.N4EnumObject;

public enum FeatureGroup implements N4EnumObject
{
    SPECIFICATIONS,
    INGREDIENTS,
    MAINTENANCE,
    SHIPPING_AND_HANDLING,
    AWARDS_AND_ACCOLADES
}
