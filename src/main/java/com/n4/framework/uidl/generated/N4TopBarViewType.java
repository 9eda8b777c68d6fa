/*
 * Describes the plain view variant of the top bar. It adds one N4NavBarViewType child under key
 * 13, the same type the split-view variant uses for its left and right bars.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TopBarViewType extends N4TopBarType
  {

    public N4TopBarViewType()
      {
      }

    
    /**
     * Key 13 is also the dashboard variant's KEY_NavBar, but that getter returns
     * N4NavBarDashboardType.
     */
    public N4NavBarViewType get_NavBar()
      {
      return (N4NavBarViewType)this.getResourceObject(KEY_NavBar);
      }
    public static final int KEY_NavBar = 13;
    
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
        case KEY_NavBar:
          return "NavBar";        
        default:
          return super.getKeyName(key);
          }
      }
    
    @Override
    public String getUIDLName()
      {
      return "TopBarView";
      }
    
  }
