/*
 * Describes DesktopPageContainer, a flow box with two typed children: a window page under key 13
 * and a dashboard page under key 14. Each child is fetched with getResourceObject and cast.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DesktopPageContainerType extends N4FlowBoxType {
  public static final int KEY_WindowPage = 13;
  
  public static final int KEY_DashboardPage = 14;
  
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
    // Only keys 13 and 14 are named here; others go to super.getKeyName. This class adds no
    // createResourceObject override, so every code goes to the N4FlowBoxType factory.
    switch (key) {
      case N4DesktopPageContainerType.KEY_WindowPage:
        return "WindowPage";
        
      case N4DesktopPageContainerType.KEY_DashboardPage:
        return "DashboardPage";
        
      default:
        return super.getKeyName(key);
    }
  }
  
  public N4DesktopWindowPageType get_WindowPage() {
    return (N4DesktopWindowPageType) this.getResourceObject(N4DesktopPageContainerType.KEY_WindowPage);
  }
  
  public N4DesktopDashboardPageType get_DashboardPage() {
    return (N4DesktopDashboardPageType) this.getResourceObject(N4DesktopPageContainerType.KEY_DashboardPage);
  }
  
  @Override
  public String getUIDLName() {
    return "DesktopPageContainer";
  }
}
