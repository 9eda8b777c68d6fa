/*
 * Enum of three constants, CHANGED, ADDED and REMOVED, with no fields.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.lang.N4EnumObject;

public enum ScopeChangeType
  implements N4EnumObject
{
  CHANGED, 
  ADDED, 
  REMOVED;
  
  private ScopeChangeType() {}
}
