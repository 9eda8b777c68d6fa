/*
 * Enumerates four role type constants and implements the framework's enum-object interface.
 */
package com.n4.framework.coreservices.graph;

public enum RoleType implements com.n4.framework.lang.N4EnumObject { 
  FULLTIME,
  PARTTIME,
  CONTRACTOR,
  AFFILIATED
}
