/*
 * Three constants, SMALL, MEDIUM and LARGE, declared in that order as a framework enum object.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("serial")
public enum CashRegisterTabItemSize 
    implements N4EnumObject
{
    SMALL,
    MEDIUM,
    LARGE;
}
