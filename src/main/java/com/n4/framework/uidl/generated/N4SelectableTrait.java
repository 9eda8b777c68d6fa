/*
 * Declares the selected state flag for implementing types; its mask and value are the same bit,
 * 0x40.
 */
package com.n4.framework.uidl.generated;

public interface N4SelectableTrait {
  public static final long STATE_selected_MASK = 0x40;
  public static final long STATE_selected = 0x40;
}
