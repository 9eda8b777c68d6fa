package com.n4.framework.graph;

import com.n4.framework.lang.N4EnumObject;

/**
 * The state of a relation.
 */
public enum RelationState implements N4EnumObject {
  /**
   * Declaration order fixes ordinal(), so reordering or inserting constants changes the ordinals.
   */
  NONE, 
  UNVERIFIED,
  VERIFIED,
  REVOKED
}
