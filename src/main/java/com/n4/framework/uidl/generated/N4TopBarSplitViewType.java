/*
 * Describes the split-view variant of the top bar, holding a left navigation bar, a spacer and a
 * right navigation bar under keys 13 to 15. Both bars share the type N4NavBarViewType, so only
 * their keys tell them apart. getKeyName names each key and passes others to N4TopBarType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TopBarSplitViewType extends N4TopBarType
  {

    public N4TopBarSplitViewType()
      {
      }

    public N4NavBarViewType get_LeftNavBar()
      {
      return (N4NavBarViewType)this.getResourceObject(KEY_LeftNavBar);
      }
    public static final int KEY_LeftNavBar = 13;
    
    public N4SpacerType get_Spacer()
      {
      return (N4SpacerType)this.getResourceObject(KEY_Spacer);
      }
    public static final int KEY_Spacer = 14;

    /**
     * Same type as get_LeftNavBar; the key, 15 rather than 13, is the only thing that selects the
     * right-hand bar.
     */
    public N4NavBarViewType get_RightNavBar()
      {
      return (N4NavBarViewType)this.getResourceObject(KEY_RightNavBar);
      }
    public static final int KEY_RightNavBar = 15;

    @Override
    protected N4ResourceObjectBase createNewInstance()
      {
      try
        {
        return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        }
      catch (Exception ex)
        {
        throw new N4ResourceException(ex);
        }
      }
    
    @Override
    public String getKeyName(int key)
      {
      switch (key)
        {
        case KEY_LeftNavBar:
          return "LeftNavBar";        
        case KEY_Spacer:
          return "Spacer";        
        case KEY_RightNavBar:
          return "RightNavBar";        
        default:
          return super.getKeyName(key);
          }
      }
    
    @Override
    public String getUIDLName()
      {
      return "TopBarSplitView";
      }
    
  }
