/*
 * Declares two getters, an int minimum height and a boolean availability flag.
 */
package com.n4.framework.uidl.generated;

public interface N4ComponentConstraintsTrait
{
  public int get_minHeight();

  public boolean get_available();

}
