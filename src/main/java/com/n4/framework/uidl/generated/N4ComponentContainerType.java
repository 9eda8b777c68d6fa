/*
 * Models a ComponentContainer styled box with two scalar settings, an int content size and a
 * boolean grid-margin flag, each read by key through the inherited getInt and getBoolean.
 * getKeyName names keys 10 and 11 and passes any other key to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ComponentContainerType
    extends N4StyledBoxType
{
  public static final int KEY_contentSize = 10;
  public static final int KEY_useGridMargin = 11;

  public int get_contentSize()
  {
    return getInt( KEY_contentSize );
  }

  public boolean get_useGridMargin()
  {
    return getBoolean( KEY_useGridMargin );
  }

  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
       // Builds the runtime class through its public no-argument constructor and wraps any failure
       // in N4ResourceException.
       return (getClass().getConstructor().newInstance());
    }
    catch( Exception exc )
    {
      throw new N4ResourceException( exc );
    }
  }


  public String getKeyName( int key )
  {
    switch( key )
    {
      case KEY_contentSize: return "contentSize";
      case KEY_useGridMargin: return "useGridMargin";

      default: return super.getKeyName( key );
    }
  }


  public String getUIDLName()
  {
    return "ComponentContainer";
  }

}
