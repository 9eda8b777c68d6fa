/*
 * Describes the schema of a top-activities section: an integer cap named maxActivitiesShown, a
 * header and the activities container, each reached by key and named through getKeyName. The
 * header is the nested N4HeaderConfig, built in createResourceObject from a literal code. It
 * extends the section header with a showAllIcon string. Neither class here declares states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TopActivitiesSectionType extends N4SectionType
  {

    public N4TopActivitiesSectionType()
      {
      }
    
    /**
     * Read with getInt as a plain setting rather than a child object. Its key is 14, and the two
     * children follow at 15 and 16.
     */
    public int get_maxActivitiesShown()
      {
      return this.getInt(KEY_maxActivitiesShown);
      }
    public static final int KEY_maxActivitiesShown = 14;

    public N4HeaderConfig get_Header()
      {
      return (N4HeaderConfig)this.getResourceObject(KEY_Header);
      }
    public static final int KEY_Header = 15;
    
    public N4TopActivitiesContainerType get_TopActivitiesContainer()
      {
      return (N4TopActivitiesContainerType)this.getResourceObject(KEY_TopActivitiesContainer);
      }
    public static final int KEY_TopActivitiesContainer = 16;
    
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
        case KEY_maxActivitiesShown:
          return "maxActivitiesShown";        
        case KEY_Header:
          return "Header";        
        case KEY_TopActivitiesContainer:
          return "TopActivitiesContainer";        
        default:
          return super.getKeyName(key);
          }
      }
    
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
      {
      switch (key)
        {
        // 836 is a literal code, not KEY_Header (15). The activities container type is not built
        // here and is left to the superclass.
        case 836:
          return new N4HeaderConfig();
        default:
          return super.createResourceObject(key);
          }
      }
    
    @Override
    public String getUIDLName()
      {
      return "TopActivitiesSection";
      }

    /**
     * Section header subclass adding a string icon setting. Its KEY_showAllIcon is 15, the same
     * number as the outer KEY_Header, so keys must not be mixed across the two classes.
     */
    public static final class N4HeaderConfig extends N4SectionHeaderType
      {
      
      public N4HeaderConfig()
        {
        }
      
      public String get_showAllIcon()
        {
        // Uses getString, so the icon is held as a text value, not as a child resource object.
        return this.getString(KEY_showAllIcon);
        }
      public static final int KEY_showAllIcon = 15;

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
          case KEY_showAllIcon:
            return "showAllIcon";        
          default:
            return super.getKeyName(key);
            }
        }

      @Override
      public String getUIDLName()
        {
        return "Header";
        }
      
      } // end of N4TopActivitiesSectionType::N4HeaderConfig
    
  }
