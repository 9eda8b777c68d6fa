/*
 * Describes the schema of a container for top activities: an optional header, an activity element,
 * a divider and an optional list-state indicator. Each child is fetched by key and named through
 * getKeyName. The class declares no states and no createResourceObject override, so all four child
 * types are built by N4FlowBoxType's logic.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TopActivitiesContainerType extends N4FlowBoxType
  {

    public N4TopActivitiesContainerType()
      {
      }

    /**
     * Header and ListStateIndicator go through optResourceObject, while Activity and Divider use
     * getResourceObject. That marks these two as the container's optional children.
     */
    public N4TopActivitiesHeaderType opt_Header()
      {
      return (N4TopActivitiesHeaderType)this.optResourceObject(KEY_Header);
      }
    public static final int KEY_Header = 13;

    public N4ActivityElementType get_Activity()
      {
      return (N4ActivityElementType)this.getResourceObject(KEY_Activity);
      }
    public static final int KEY_Activity = 14;

    public N4DividerType get_Divider()
      {
      return (N4DividerType)this.getResourceObject(KEY_Divider);
      }
    public static final int KEY_Divider = 15;
    
    public N4ListStateIndicatorType opt_ListStateIndicator()
      {
      return (N4ListStateIndicatorType)this.optResourceObject(KEY_ListStateIndicator);
      }
    public static final int KEY_ListStateIndicator = 16;
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
      {
      try
        {
        // Reflective copy through the public no-argument constructor, with failures wrapped in the
        // unchecked N4ResourceException.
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
        case KEY_Header:
          return "Header";        
        case KEY_Activity:
          return "Activity";        
        case KEY_Divider:
          return "Divider";        
        case KEY_ListStateIndicator:
          return "ListStateIndicator";
        default:
          return super.getKeyName(key);
          }
      }
    
    @Override
    public String getUIDLName()
      {
      return "TopActivitiesContainer";
      }
    
  }
