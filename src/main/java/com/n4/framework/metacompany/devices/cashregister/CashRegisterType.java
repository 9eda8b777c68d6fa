/*
 * Four constants, SALES through PAYMENTS_ONLY, as a framework enum object.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("serial")
public enum CashRegisterType 
    implements N4EnumObject
{
    SALES,
    GASTRO,
    SELF_SERVICE,
    PAYMENTS_ONLY;
}
