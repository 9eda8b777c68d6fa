package com.n4.framework.uidl.generated;

/**
 * Trait for uidl type definition: DynamicRootViewElement class
 */
public interface N4DynamicRootViewElementTrait {

  /**
   * uidl property definition: int initialWidth
   */
  public int get_initialWidth();

  /**
   * uidl property definition: int scaleFactor
   */
  public int get_scaleFactor();

  /**
   * uidl property definition: int minWidth
   */
  public int get_minWidth();

  /**
   * uidl property definition: int maxWidth
   */
  public int get_maxWidth();
}
