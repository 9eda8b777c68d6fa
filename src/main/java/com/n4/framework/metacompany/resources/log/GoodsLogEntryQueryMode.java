/*
 * Names three goods log query modes: verbose and two summarized variants.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.lang.N4EnumObject;

public enum GoodsLogEntryQueryMode implements N4EnumObject
{
  VERBOSE,
  SUMMARIZED,
  SUMMARIZED_PER_STORAGE_LOCATION

}
