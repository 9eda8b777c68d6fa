/*
 * Describes the dashboard variant of the top bar. It adds a single dashboard navigation bar child
 * under key 13 to the base top bar, names that key in getKeyName and reports its own UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TopBarDashboardType extends N4TopBarType
  {

    public N4TopBarDashboardType()
      {
      }

    public N4NavBarDashboardType get_NavBar()
      {
      return (N4NavBarDashboardType)this.getResourceObject(KEY_NavBar);
      }
    public static final int KEY_NavBar = 13;
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
      {
      try
        {
        // getClass() yields N4TopBarDashboardType here, so the copy keeps the dashboard variant's
        // type.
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
      return "TopBarDashboard";
      }
    
  }
