package com.n4.framework.view.root;

/** Extension to N4RootContentHandler for edit content
 * */
public interface N4RootEditContentHandler extends N4RootContentHandler
{
  /**
   * Implementations lock the UI; noResponders is passed through as given.
   */
  public void lockUI(boolean noResponders);
}
