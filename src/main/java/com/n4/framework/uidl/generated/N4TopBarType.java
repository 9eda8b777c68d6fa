/*
 * Describes the base top bar, a flow box with no keys or states of its own, whose dashboard,
 * split-view and view subclasses add navigation bar children.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TopBarType extends N4FlowBoxType
  {

    public N4TopBarType()
      {
      }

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
    public String getUIDLName()
      {
      return "TopBar";
      }
    
  }
