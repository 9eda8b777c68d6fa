package com.n4.framework.uidl.generated;

/**
 * Trait ClearDockablesTrait
 */
public interface N4ClearDockablesTrait
{
  /**
   * Gets the clearDockables attribute.
   *
   * @return the requested attribute value, or
   * <code>null</code> if not specified
   */
  public N4clearDockables get_clearDockables();

} // interface N4ClearDockablesTrait
