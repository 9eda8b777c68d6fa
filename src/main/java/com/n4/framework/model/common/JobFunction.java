/*
 * Twelve business areas that a JobTitle can record as its job function.
 */
package com.n4.framework.model.common;

public enum JobFunction implements com.n4.framework.lang.N4EnumObject {
  ADVISOR, FINANCE, HUMAN_RESOURCES, LEGAL, ADMINISTRATIVE, OPERATION, PRODUCTION, MANUFACTURING, SALES, MARKETING, SERVICE, RESEARCH_DEVELOPMENT;
}
