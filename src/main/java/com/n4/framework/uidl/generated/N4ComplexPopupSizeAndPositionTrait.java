/*
 * Int getters for a popup's height bounds, its default height and its vertical positions.
 */
package com.n4.framework.uidl.generated;

public interface N4ComplexPopupSizeAndPositionTrait {
  public int get_maxHeight();
  public int get_minHeight();
  public int get_defaultHeight();
  public int get_verticalPosition();
  public int get_verticalPositionIfPushed();
}
