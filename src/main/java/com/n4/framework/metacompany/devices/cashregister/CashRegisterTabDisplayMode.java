/*
 * Five display modes for a tab; LIST is the platform default registered for displayMode.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("serial")
public enum CashRegisterTabDisplayMode 
    implements N4EnumObject
{
    LIST,
    CARDS,
    TILES,
    PREVIEW,
    GRID;
}
