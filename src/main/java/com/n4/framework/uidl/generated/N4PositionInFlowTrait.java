/*
 * Declares two independent one-bit states, firstInFlow in bit 0 and lastInFlow in bit 1, so both
 * can be set at once (value 3).
 */
package com.n4.framework.uidl.generated;

public interface N4PositionInFlowTrait {

  public static final long STATE_firstInFlow = 0x0000000000000001l;
  public static final long STATE_firstInFlow_MASK = 0x0000000000000001l;

  public static final long STATE_lastInFlow = 0x0000000000000002l;
  public static final long STATE_lastInFlow_MASK = 0x0000000000000002l;
}
