/*
 * Lists three assembly location purposes as N4EnumObject enum constants.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum AssemblyLocationPurpose
    implements N4EnumObject 
{
    OTC_ASSEMBLY,
    PICKUP_FULFILLMENT,
    DELIVERY_FULFILLMENT
}
