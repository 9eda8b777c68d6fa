/*
 * Enumerates four year and year-month identifiers as plain constants without fields.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum DateIdentifier implements N4EnumObject
{
  YEAR,
  YEAR_SHORT,
  YEAR_MONTH,
  YEAR_MONTH_SEPARATED
}
