/*
 * Enumerates two role function constants and implements the framework's enum-object interface.
 */
package com.n4.framework.coreservices.graph;

public enum RoleFunction implements com.n4.framework.lang.N4EnumObject { 
  OWNER,
  STAFF
}
