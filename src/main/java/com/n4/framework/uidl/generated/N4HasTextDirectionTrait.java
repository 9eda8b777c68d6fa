/*
 * Declares one int getter for text direction instead of packed state bits.
 */
package com.n4.framework.uidl.generated;

public interface N4HasTextDirectionTrait {
  int get_textDirection();
}
