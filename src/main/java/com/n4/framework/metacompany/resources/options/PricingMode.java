/*
 * Two pricing modes, STANDARD and CANNOT_USE_CREDIT, as framework enum objects.
 */
package com.n4.framework.metacompany.resources.options;

import com.n4.framework.lang.N4EnumObject;

public enum PricingMode
implements N4EnumObject
{
  STANDARD,
  CANNOT_USE_CREDIT;
}
