/*
 * Lists the five kinds of option held by ShippingOption's type field.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.lang.N4EnumObject;

public enum ShippingOptionType implements N4EnumObject {
  IMMEDIATE,
  TODAY,
  TOMORROW,
  SCHEDULED,
  UNSCHEDULED;
}
