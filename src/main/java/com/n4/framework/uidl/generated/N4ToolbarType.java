/*
 * Describes the schema of a toolbar: an integer inputMode setting plus typed children for fields,
 * pickers, the search, input, action, collapsed-icon-action and selection components, divider,
 * spacer and overflow anchor. Each child is fetched by its KEY_ constant and named through
 * getKeyName. Only the nested N4FieldsConfig is constructed here, from a literal code in
 * createResourceObject; every other child type is left to the superclass. Both the toolbar and its
 * fields config have states, read through readStateMap and applied with applyStates narrowed to
 * the concrete type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ToolbarType extends N4FlowBoxType {
        
    public N4ToolbarType() { 
    }
    
    public int get_inputMode() { 
          // inputMode is read as a plain int with getInt rather than as a child resource object.
          // It still shares the key space, taking 13 ahead of the children at 14 to 23.
          return this.getInt(KEY_inputMode); 
        }
    public static final int KEY_inputMode = 13;
        
    /**
     * Returns the nested N4FieldsConfig, the toolbar's own subclass of N4InputFieldsType with an
     * extra state bit, not a plain N4InputFieldsType.
     */
    public N4FieldsConfig get_Fields() { 
          return (N4FieldsConfig)this.getResourceObject(KEY_Fields); 
        }
    public static final int KEY_Fields = 14;
        
    public N4PickersType get_Pickers() { 
          return (N4PickersType)this.getResourceObject(KEY_Pickers); 
        }
    public static final int KEY_Pickers = 15;
        
    /**
     * The search and selection component types described in the sibling files become children of
     * the toolbar through these getters.
     */
    public N4ToolbarSearchComponentType get_SearchComponent() { 
          return (N4ToolbarSearchComponentType)this.getResourceObject(KEY_SearchComponent); 
        }
    public static final int KEY_SearchComponent = 16;
        
    public N4ToolbarInputComponentType get_InputComponent() {
          return (N4ToolbarInputComponentType)this.getResourceObject(KEY_InputComponent); 
        }
    public static final int KEY_InputComponent = 17;

    public N4ToolbarActionComponentType get_ActionComponent() { 
          return (N4ToolbarActionComponentType)this.getResourceObject(KEY_ActionComponent);
        }
    public static final int KEY_ActionComponent = 18;

    public N4CollapsedToolbarIconActionComponentType get_CollapsedIconActionComponent() { 
          return (N4CollapsedToolbarIconActionComponentType)this.getResourceObject(KEY_CollapsedIconActionComponent);
        }
    public static final int KEY_CollapsedIconActionComponent = 19;

    public N4ToolbarSelectionComponentType get_SelectionComponent() { 
          return (N4ToolbarSelectionComponentType)this.getResourceObject(KEY_SelectionComponent);
        }
    public static final int KEY_SelectionComponent = 20;

    public N4DividerType get_Divider() { 
          return (N4DividerType)this.getResourceObject(KEY_Divider);
    }
    public static final int KEY_Divider = 21;

    public N4SpacerType get_Spacer() { 
          return (N4SpacerType)this.getResourceObject(KEY_Spacer); 
        }
    public static final int KEY_Spacer = 22;
        
    public N4OverflowAnchorType get_OverflowAnchor() {
          return (N4OverflowAnchorType)this.getResourceObject(KEY_OverflowAnchor);
        }
    public static final int KEY_OverflowAnchor = 23;
    
    /**
     * A single-bit group whose mask equals the flag, so (states & STATE_large_MASK) is either 0 or
     * STATE_large. This class has no checkStates override, so the bit is not required here.
     */
    public static final long STATE_large = 0x10000000000L;
    public static final long STATE_large_MASK = 0x10000000000L;

    @Override
    protected N4ResourceObjectBase createNewInstance()
      {
      try
      {
      // Rebuilds an instance of the runtime class through its public no-argument constructor,
      // wrapping any reflective failure in N4ResourceException.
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
    // Every KEY_ constant declared above has a case here, including the int setting inputMode. An
    // unknown key falls through to the superclass.
    case KEY_inputMode:
    return "inputMode";        
    case KEY_Fields:
    return "Fields";        
    case KEY_Pickers:
    return "Pickers";        
    case KEY_SearchComponent:
    return "SearchComponent";        
    case KEY_InputComponent:
    return "InputComponent";        
    case KEY_ActionComponent:
    return "ActionComponent";        
    case KEY_CollapsedIconActionComponent:
    return "CollapsedIconActionComponent";
    case KEY_SelectionComponent:
    return "SelectionComponent";
    case KEY_Divider:
    return "Divider";
    case KEY_Spacer:
    return "Spacer";
    case KEY_OverflowAnchor:
    return "OverflowAnchor";
    default:
        return super.getKeyName(key);
        }
    }
    
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
    switch (key)
    {
    // 806 is a literal code, not KEY_Fields (14). Only the fields config is created here because
    // it is the one nested type this file declares.
    case 806:
    return new N4FieldsConfig();
    default:
        return super.createResourceObject(key);
        }
    }
    
    @Override
    public String getUIDLName()
    {
    return "Toolbar";
    }
    
    @Override
    public boolean hasStates()
    {
    return true;
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
    throws N4ResourceException {
        this.readStateMap(reader);
        }
    
    @Override
    public N4ToolbarType applyStates(N4States states)
      throws N4ResourceStateException
      {
      return (N4ToolbarType)super.applyStates(states);
      }

    /**
     * Fields config that adds the contentWidthComputation state to N4InputFieldsType. It is
     * static, so the reflective no-argument constructor works without a toolbar instance.
     */
    public static final class N4FieldsConfig extends N4InputFieldsType
      {
      public N4FieldsConfig() { }

      /**
       * Another single-bit group whose mask equals the flag. It is not named in any checkStates
       * call in this file.
       */
      public static final long STATE_contentWidthComputation = 0x10000000000L;
      public static final long STATE_contentWidthComputation_MASK = 0x10000000000L;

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
        return "Fields";
        }
      
      @Override
      public boolean hasStates()
        {
        return true;
        }

      @Override
      public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
        {
        this.readStateMap(reader);
        }
      
      @Override
      public N4FieldsConfig applyStates(N4States states)
        throws N4ResourceStateException
        {
        // Narrows the result to N4FieldsConfig; a result of another class would raise
        // ClassCastException here.
        return (N4FieldsConfig)super.applyStates(states);
        }
      
      } // end of N4ToolbarType::N4FieldsConfig
    }
