/*
 * Describes the Desktop resource, a flow box holding a system sidebar, a page area, and the lock
 * and idle screens. It adds two layers to those its superclass reports. The page area is a nested
 * flow box whose page container and page switcher lead to the types in the sibling files.
 * createResourceObject builds the nested page area for code 663.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DesktopType extends N4FlowBoxType {
  public static final int KEY_SystemSidebar = 13;
  
  public static final int KEY_PageArea = 14;
  
  /**
   * The lockScreen_ and idleScreen_ keys, 15 and 16, are the ones the layer table below lists.
   */
  public static final int KEY_lockScreen_LockScreen = 15;
  
  public static final int KEY_idleScreen_IdleScreen = 16;
  
  /**
   * Static, so every instance shares it. Each layer's int array holds one key of this class: {15}
   * for the lock screen and {16} for the idle screen.
   */
  private static final N4Layer[] m_layers = new N4Layer[]{new N4Layer(1, 999, new int[]{ 15 }), new N4Layer(1, 2222, new int[]{ 16 })};
  
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  @Override
  protected N4ResourceObjectBase createResourceObject(final int p_key) {
    final int key = p_key;
    // Only code 663 is handled here, building N4PageAreaConfig; every other code falls to the
    // superclass.
    switch (key) {
      case 663:
        return new N4PageAreaConfig();
        
      default:
        return super.createResourceObject(key);
    }
  }
  
  @Override
  public String getKeyName(final int p_key) {
    final int key = p_key;
    switch (key) {
      case N4DesktopType.KEY_SystemSidebar:
        return "SystemSidebar";
        
      case N4DesktopType.KEY_PageArea:
        return "PageArea";
        
      case N4DesktopType.KEY_lockScreen_LockScreen:
        return "lockScreen_LockScreen";
        
      case N4DesktopType.KEY_idleScreen_IdleScreen:
        return "idleScreen_IdleScreen";
        
      default:
        return super.getKeyName(key);
    }
  }
  
  public N4SidebarType get_SystemSidebar() {
    return (N4SidebarType) this.getResourceObject(N4DesktopType.KEY_SystemSidebar);
  }
  
  public N4PageAreaConfig get_PageArea() {
    return (N4PageAreaConfig) this.getResourceObject(N4DesktopType.KEY_PageArea);
  }
  
  public N4DesktopLockScreenType get_lockScreen_LockScreen() {
    return (N4DesktopLockScreenType) this.getResourceObject(N4DesktopType.KEY_lockScreen_LockScreen);
  }
  
  public N4DesktopIdleScreenType get_idleScreen_IdleScreen() {
    return (N4DesktopIdleScreenType) this.getResourceObject(N4DesktopType.KEY_idleScreen_IdleScreen);
  }
  
  @Override
  public com.n4.framework.uidl.N4Layer[] getLayers() {
    // Calls super.getLayers() on every call and passes its result, together with the static table,
    // to N4Layer.combine, so these two layers join whatever the superclass reports.
    return N4Layer.combine(super.getLayers(), m_layers);
  }
  
  @Override
  public String getUIDLName() {
    return "Desktop";
  }
  
  /**
   * Flow box for the page area. Keys 13 and 14 lead to the page container and the page switcher,
   * and the class has no createResourceObject override of its own.
   */
  public static final class N4PageAreaConfig extends N4FlowBoxType {
    public static final int KEY_PageContainer = 13;
    
    public static final int KEY_PageSwitcher = 14;
    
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
        case N4DesktopType.N4PageAreaConfig.KEY_PageContainer:
          return "PageContainer";
          
        case N4DesktopType.N4PageAreaConfig.KEY_PageSwitcher:
          return "PageSwitcher";
          
        default:
          return super.getKeyName(key);
      }
    }
    
    public N4DesktopPageContainerType get_PageContainer() {
      return (N4DesktopPageContainerType) this.getResourceObject(N4DesktopType.N4PageAreaConfig.KEY_PageContainer);
    }
    
    public N4DesktopPageSwitcherType get_PageSwitcher() {
      return (N4DesktopPageSwitcherType) this.getResourceObject(N4DesktopType.N4PageAreaConfig.KEY_PageSwitcher);
    }
    
    @Override
    public String getUIDLName() {
      return "PageArea";
    }
  }
}
