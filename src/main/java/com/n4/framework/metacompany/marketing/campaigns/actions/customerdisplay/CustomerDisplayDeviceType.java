/*
 * Lists the customer display device kinds as an N4EnumObject with five fixed constants.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.lang.N4EnumObject;

public enum CustomerDisplayDeviceType
    implements N4EnumObject
{
    EXTERNAL_CUSTOMER_DISPLAY,
    DASHER,
    DONNER,
    PAYPAD,
    PRANCER;
}
