/*
 * Enumerates three relationship kinds and implements the framework's enum-object interface.
 */
package com.n4.framework.coreservices.graph;

public enum RelationshipType implements com.n4.framework.lang.N4EnumObject { 
  AFFILIATED,
  IS_CUSTOMER_OF,
  IS_SUPPLIER_OF
}
