package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enumerates the possible values of the option that controls who may add
 * further participants.
 */
public enum CanAddOptionsType implements N4EnumObject
{
  /**
   * Declaration order sets each constant's ordinal; reordering changes those values.
   */
  NONE,
  OWNER,
  PARTICIPANTS,
  EVERYONE
}
