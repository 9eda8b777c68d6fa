/*
 * Lists three report line item kinds: inventory, build-to-order, service.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum ReportLineItemType implements N4EnumObject
{
  INVENTORY,
  BUILD_TO_ORDER,
  SERVICE
}
