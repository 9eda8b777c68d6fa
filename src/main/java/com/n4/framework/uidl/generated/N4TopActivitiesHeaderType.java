/*
 * Describes the schema of the header row of a top-activities list: a title text box and a show-all
 * action, both fetched by key and named through getKeyName. The action's type is the nested
 * N4ShowAllActionConfig, which createResourceObject builds from a literal code. That config adds a
 * Text child and is actionable. It carries states, which are read via readStateMap and applied
 * through a narrowed applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TopActivitiesHeaderType extends N4FlowBoxType
  {

    public N4TopActivitiesHeaderType()
      {
      }
    
    public N4TextBoxType get_Title()
      {
      return (N4TextBoxType)this.getResourceObject(KEY_Title);
      }
    public static final int KEY_Title = 13;

    public N4ShowAllActionConfig get_ShowAllAction()
      {
      // Fetched through getResourceObject, not optResourceObject, unlike the container's header
      // getter in the sibling file.
      return (N4ShowAllActionConfig)this.getResourceObject(KEY_ShowAllAction);
      }
    public static final int KEY_ShowAllAction = 14;
    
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
        case KEY_Title:
          return "Title";        
        case KEY_ShowAllAction:
          return "ShowAllAction";        
        default:
          return super.getKeyName(key);
          }
      }
    
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
      {
      switch (key)
        {
        // 1195 is a literal code distinct from KEY_ShowAllAction (14). Anything else is left to
        // the superclass.
        case 1195:
          return new N4ShowAllActionConfig();
        default:
          return super.createResourceObject(key);
          }
      }
    
    @Override
    public String getUIDLName()
      {
      return "TopActivitiesHeader";
      }

    /**
     * Static, so createNewInstance can call its no-argument constructor without an enclosing
     * header. Its KEY_Text is 10, numbered independently of the header's keys 13 and 14.
     */
    public static final class N4ShowAllActionConfig extends N4StyledBoxType
      implements N4ActionableTrait
      {
      public N4ShowAllActionConfig() {
        }

      public N4TextBoxType get_Text()
        {
        return (N4TextBoxType)this.getResourceObject(KEY_Text);
        }
      public static final int KEY_Text = 10;
      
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
          case KEY_Text:
            return "Text";        
          default:
            return super.getKeyName(key);
            }
        }

      @Override
      public String getUIDLName()
        {
        return "ShowAllAction";
        }
      
      @Override
      public boolean hasStates()
        {
        // Only the action config has states in this file; the header type itself does not override
        // hasStates.
        return true;
        }

      @Override
      public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
        {
        this.readStateMap(reader);
        }
      
      @Override
      public N4ShowAllActionConfig applyStates(N4States states)
        throws N4ResourceStateException
        {
        return (N4ShowAllActionConfig)super.applyStates(states);
        }
      
      }
  }
