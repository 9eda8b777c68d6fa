/*
 * Describes a touch area built directly on N4UIDLResourceElement: width, height and
 * alignment-in-parent integers plus an offset, stored under keys 0 to 3 and named through
 * getKeyName. It has no child resource objects, no states and no createResourceObject override.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4TouchAreaType extends N4UIDLResourceElement
  {

    public N4TouchAreaType()
      {
      }

    public int get_width()
      {
      return this.getInt(KEY_width);
      }
    public static final int KEY_width = 0;

    public int get_height()
      {
      return this.getInt(KEY_height);
      }
    public static final int KEY_height = 1;

    public int get_alignmentInParent()
      {
      return this.getInt(KEY_alignmentInParent);
      }
    public static final int KEY_alignmentInParent = 2;

    public N4Offset get_offset()
      {
      // offset is read with the generic get and cast to N4Offset, rather than through getInt or
      // getResourceObject. The stored value must be an N4Offset, or the cast throws
      // ClassCastException.
      return (N4Offset)this.get(KEY_offset);
      }
    public static final int KEY_offset = 3;
    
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
        case KEY_width:
          return "width";        
        case KEY_height:
          return "height";        
        case KEY_alignmentInParent:
          return "alignmentInParent";        
        case KEY_offset:
          return "offset";        
        default:
          return super.getKeyName(key);
          }
      }
    
    @Override
    public String getUIDLName()
      {
      return "TouchArea";
      }
    
  }
