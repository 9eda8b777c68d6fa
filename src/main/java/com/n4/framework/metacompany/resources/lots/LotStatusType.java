/*
 * Two lot states used by lot display status and scope conditions.
 */
package com.n4.framework.metacompany.resources.lots;

import com.n4.framework.lang.N4EnumObject;

public enum LotStatusType
implements N4EnumObject
{
  ACTIVE,
  DISCONTINUED;
}
