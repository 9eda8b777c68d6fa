package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Direction is seen from the enterprise: INCOMING reaches it, OUTGOING leaves it.
 */
public enum DirectionType implements N4EnumObject
{
  /**
   * Flow of a (Business) Document from an external Source to an Enterprise
   */
  INCOMING,
  /**
   * Flow of a (Business) Document from an Enterprise to an external Target
   */
  OUTGOING;
}
