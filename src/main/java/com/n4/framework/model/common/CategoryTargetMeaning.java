package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * CHILD_OF and PARENT_OF describe the same link seen from either end.
 */
public enum CategoryTargetMeaning implements N4EnumObject
{
  /** Defines the target as a child of this category. */
  CHILD_OF,

  /** Defines the target as a parent of this category. */
  PARENT_OF
}
