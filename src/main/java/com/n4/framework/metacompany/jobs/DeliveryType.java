/*
 * Enumerates four delivery kinds: shipment, pickup, direct sale and in-house consumption.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * An N4 enum.
 */
public enum DeliveryType implements N4EnumObject
{
    SHIPMENT,
    PICKUP,
    DIRECT_SALE,
    INHOUSE_CONSUMPTION;
}
