/*
 * Twelve seniority ranks, listed from ASSOCIATE to CXO, stored as a JobTitle level.
 */
package com.n4.framework.model.common;

public enum JobLevel implements com.n4.framework.lang.N4EnumObject {
  ASSOCIATE, INTERMEDIATE, SENIOR, SUPERVISOR, MANAGER, SENIOR_MANAGER, DIRECTOR, SENIOR_DIRECTOR, VICE_PRESIDENT, SENIOR_VICE_PRESIDENT, EXECUTIVE_VICE_PRESIDENT, CXO;
}
