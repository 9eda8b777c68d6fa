package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * <pre>
 *
 * Describes how the value of a capability is chosen
 *
 * </pre>
 */
public enum PrinterCapabilityChoiceType
    implements N4EnumObject
{

  /**
   * Declaration order fixes ordinals, so only append new constants.
   */
  SELECT,

  TYPED_VALUE,

  CHECK
}
