/*
 * Six constants, TEXT_ONLY through IMAGE_WITH_LABEL, as a framework enum object; ordinal() follows
 * declaration order.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.lang.N4EnumObject;

@SuppressWarnings("serial")
public enum CashRegisterTabSwitcherDisplayMode 
    implements N4EnumObject
{
    TEXT_ONLY,
    TEXT_WITH_ICON,
    ICON_ONLY,
    ICON_WITH_LABEL,
    IMAGE_ONLY,
    IMAGE_WITH_LABEL;
}
