/*
 * Three settings: no default dining option, in-house as default, or takeaway as default.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum DiningOptionDefault implements N4EnumObject
{
  NO_DEFAULT,
  INHOUSE_IS_DEFAULT,
  TAKEAWAY_IS_DEFAULT
}
