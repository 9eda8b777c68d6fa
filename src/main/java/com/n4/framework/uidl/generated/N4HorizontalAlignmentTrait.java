/*
 * Horizontal alignment codes 1 to 3 sit at bits 38 and 39 (left = 1 << 38). centered equals MASK,
 * so compare the masked value instead of testing single bits.
 */
package com.n4.framework.uidl.generated;

public interface N4HorizontalAlignmentTrait {
  long STATE_horizontalAlignment_left=274877906944L;
  long STATE_horizontalAlignment_right=549755813888L;
  long STATE_horizontalAlignment_centered=824633720832L;
  long STATE_horizontalAlignment_MASK=824633720832L;
}
