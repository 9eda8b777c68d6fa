/*
 * Describes DesktopWindowPage, a plain box with one child, an N4WindowType under key 8, read
 * through getResourceObject and cast.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DesktopWindowPageType extends N4BoxType {
  /**
   * Key 8 is lower than the 13 that flow box types in these files start from. getKeyName names
   * only this key and leaves all others to the superclass.
   */
  public static final int KEY_Window = 8;
  
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  @Override
  public String getKeyName(final int p_key) {
    final int key = p_key;
    switch (key) {
      case N4DesktopWindowPageType.KEY_Window:
        return "Window";
        
      default:
        return super.getKeyName(key);
    }
  }
  
  public N4WindowType get_Window() {
    return (N4WindowType) this.getResourceObject(N4DesktopWindowPageType.KEY_Window);
  }
  
  @Override
  public String getUIDLName() {
    return "DesktopWindowPage";
  }
}
