/*
 * Enumerates named printer capability settings, covering orientation, color mode, duplex edge and
 * page fitting choices, as N4EnumObject constants.
 */
package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * <pre>
 *
 * Type of capability
 *
 * </pre>
 */
public enum PrinterCapabilityName
    implements N4EnumObject
{

  AUTO,

  PORTRAIT,

  LANDSCAPE,

  STANDARD_COLOR,

  STANDARD_MONOCHROME,

  NO_DUPLEX,

  LONG_EDGE,

  SHORT_EDGE,

  NO_FITTING,

  FIT_TO_PAGE,

  GROW_TO_PAGE,

  SHRINK_TO_PAGE,

  FILL_PAGE
}
