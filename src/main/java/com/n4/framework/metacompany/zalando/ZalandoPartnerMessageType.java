/*
 * Names four kinds of partner message: shipped, returned, and two kinds of cancellation.
 */
package com.n4.framework.metacompany.zalando;

import com.n4.framework.lang.N4EnumObject;

public enum ZalandoPartnerMessageType implements N4EnumObject
{
   SHIPPED,
   RETURNED,
   NO_INVENTORY_CANCELED,
   ZALANDO_CANCELED;
}
