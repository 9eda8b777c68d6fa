/*
 * Three billing states, not billed, partially billed and billed, as N4 enum values.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.N4EnumObject;

public enum BillingStatusType implements N4EnumObject
{
  NOT_BILLED, PARTIALLY_BILLED, BILLED
}
