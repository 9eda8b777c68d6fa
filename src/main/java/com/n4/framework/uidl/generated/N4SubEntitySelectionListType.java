/*
 * Names the "SubEntitySelectionList" variant of a template-based list, with no keys or states of
 * its own. Copies are created by reflection from the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SubEntitySelectionListType extends N4TemplateBasedListType
{
  @Override
  public String getUIDLName()
  {
    return "SubEntitySelectionList";
  }

  /*
   * INSTANTIATE OBJECTS  --------------------------------------------------------
   */
  @Override
  protected N4ResourceObjectBase createNewInstance()
  {
    try
    {
      return getClass().getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      throw new N4ResourceException(ex);
    }
  }
}
