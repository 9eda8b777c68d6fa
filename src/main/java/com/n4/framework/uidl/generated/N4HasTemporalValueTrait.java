/*
 * Temporal-value codes 1 and 2 sit at bits 23 and 24, and MASK is 3 << 23.
 */
package com.n4.framework.uidl.generated;

public interface N4HasTemporalValueTrait {
  long STATE_temporalValue_future=8388608L;
  long STATE_temporalValue_past=16777216L;
  long STATE_temporalValue_MASK=25165824L;
}
