/*
 * Status-level codes 1 to 6 shifted left by 16 (65536 = 1 << 16, 393216 = 6 << 16); MASK, 7 << 16,
 * isolates bits 16 to 18 of a state word so the masked value can be compared with one of them.
 */
package com.n4.framework.uidl.generated;

public interface N4HasStatusLevelTrait {
  long STATE_statusLevel_statusLevelNone=65536L;
  long STATE_statusLevel_statusLevelInactive=131072L;
  long STATE_statusLevel_statusLevelNormal=196608L;
  long STATE_statusLevel_statusLevelAllGood=262144L;
  long STATE_statusLevel_statusLevelWarning=327680L;
  long STATE_statusLevel_statusLevelProblem=393216L;
  long STATE_statusLevel_MASK=458752L;
}
