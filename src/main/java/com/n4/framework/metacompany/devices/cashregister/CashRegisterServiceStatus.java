/*
 * Six constants, UNCONFIGURED through SUSPENDED, as a framework enum object; ordinal() follows
 * declaration order.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("serial")
public enum CashRegisterServiceStatus 
    implements N4EnumObject
{
    UNCONFIGURED,
    PENDING,
    ACTIVE,
    DECOMMISSIONED,
    LEGACY,
    SUSPENDED;
}
