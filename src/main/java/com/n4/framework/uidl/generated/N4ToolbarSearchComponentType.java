/*
 * Describes the schema of a toolbar search component and its nested label and value areas. Typed
 * getters fetch child resource objects by integer key, getKeyName turns those keys back into
 * names, and createResourceObject builds the nested config types from literal codes. The STATE_
 * constants and checkStates define which state groups a state word must carry. Each class copies
 * itself reflectively through createNewInstance, and applyStates is narrowed to return the
 * concrete type. N4ClearConfig sits inside N4ValueAreaConfig, which sits inside the outer type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ToolbarSearchComponentType extends N4FlowBoxType
    implements N4FocusActionableTrait
  {

    public N4ToolbarSearchComponentType()
      {
      }
    
    public N4LabelAreaConfig get_LabelArea()
      {
      return (N4LabelAreaConfig)this.getResourceObject(KEY_LabelArea);
      }
    /**
     * Key numbers are scoped to the class: N4ValueAreaConfig also uses 13, for KEY_CallToAction,
     * so a key has meaning only together with the type that declares it.
     */
    public static final int KEY_LabelArea = 13;

    public N4ValueAreaConfig get_ValueArea()
      {
      return (N4ValueAreaConfig)this.getResourceObject(KEY_ValueArea);
      }
    public static final int KEY_ValueArea = 14;

    /**
     * Size is a 3-bit field at bits 40 to 42, not a set of flags. auto, m, l and xl are the values
     * 1 to 4 in that field, and l (0x3 << 40) equals m | auto bitwise. Test it as (states &
     * STATE_size_MASK) == STATE_size_l, not with a single-bit AND.
     */
    public static final long STATE_size_l = 0x30000000000L;
    public static final long STATE_size_m = 0x20000000000L;
    public static final long STATE_size_xl = 0x40000000000L;
    public static final long STATE_size_auto = 0x10000000000L;
    public static final long STATE_size_MASK = 0x70000000000L;
    /**
     * The value group uses one bit each, clear at bit 43 and filled at bit 44. STATE_value_MASK
     * covers both bits, so the group starts just above the size field without overlapping it.
     */
    public static final long STATE_value_filled = 0x100000000000L;
    public static final long STATE_value_clear = 0x80000000000L;
    public static final long STATE_value_MASK = 0x180000000000L;
    
    @Override
    public void checkStates(long states)
      throws N4ResourceStateException
      {
      // Each group is checked by name against its mask before the superclass runs its own checks.
      // The focusActionable mask is a literal (48, bits 4 and 5) rather than a constant declared
      // in this class.
      checkRequiredState("focusActionable", states, 48L);
      checkRequiredState("size", states, STATE_size_MASK);
      checkRequiredState("value", states, STATE_value_MASK);
      super.checkStates(states);
      }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
      {
      try
        {
        // getClass() makes the copy the runtime type, and getConstructor() finds only public
        // constructors, so every class here keeps a public no-argument constructor. The nested
        // classes are static, so that constructor needs no enclosing instance.
        return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        }
      catch (Exception ex)
        {
        // Any reflective failure is rethrown wrapped. This method declares no throws clause, so
        // N4ResourceException must be unchecked.
        throw new N4ResourceException(ex);
        }
      }

    @Override
    public String getKeyName(int key)
      {
      switch (key)
        {
        case KEY_LabelArea:
          return "LabelArea";        
        case KEY_ValueArea:
          return "ValueArea";        
        default:
          return super.getKeyName(key);
          }
      }
    
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
      {
      switch (key)
        {
        // These literal codes are not the KEY_ constants used by the getters. Only the two nested
        // config types are built here, and any other code goes to the superclass.
        case 807:
          return new N4LabelAreaConfig();
        case 808:
          return new N4ValueAreaConfig();
        default:
          return super.createResourceObject(key);
          }
      }
    
    @Override
    public String getUIDLName()
      {
      return "ToolbarSearchComponent";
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
    public N4ToolbarSearchComponentType applyStates(N4States states)
      throws N4ResourceStateException
      {
      // The cast narrows the inherited result so callers get this type without casting. It throws
      // ClassCastException if the superclass returns an object of another class.
      return (N4ToolbarSearchComponentType)super.applyStates(states);
      }

    
    /**
     * Label area config reached through the outer get_LabelArea. It overrides neither hasStates
     * nor createResourceObject, so both behaviours come from N4BoxType.
     */
    public static final class N4LabelAreaConfig extends N4BoxType
      {
      
      public N4LabelAreaConfig()
        {
        }

      public N4anchoredSystemPopover get_anchoredSystemPopover()
        {
        return (N4anchoredSystemPopover)this.getResourceObject(KEY_anchoredSystemPopover);
        }
      public static final int KEY_anchoredSystemPopover = 8;

      public N4IconBoxType get_Label()
        {
        return (N4IconBoxType)this.getResourceObject(KEY_Label);
        }
      public static final int KEY_Label = 9;

      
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
          case KEY_anchoredSystemPopover:
            return "anchoredSystemPopover";
          case KEY_Label:
            return "Label";        
          default:
            return super.getKeyName(key);
            }
        }
      
      @Override
      public String getUIDLName()
        {
        return "LabelArea";
        }
      
      } // end of N4ToolbarSearchComponentType::N4LabelAreaConfig
    
    /**
     * Value area config. Of its four children, only Clear is created here (code 809);
     * CallToAction, Editor and Value are left to the superclass's createResourceObject.
     */
    public static final class N4ValueAreaConfig extends N4FlowBoxType
      {
      
      public N4ValueAreaConfig()
        {
        }

      public N4CallToActionType get_CallToAction()
        {
        return (N4CallToActionType)this.getResourceObject(KEY_CallToAction);
        }
      public static final int KEY_CallToAction = 13;

      public N4TextEditorType get_Editor()
        {
        return (N4TextEditorType)this.getResourceObject(KEY_Editor);
        }
      public static final int KEY_Editor = 14;

      public N4TextBoxType get_Value()
        {
        return (N4TextBoxType)this.getResourceObject(KEY_Value);
        }
      public static final int KEY_Value = 15;

      public N4ClearConfig opt_Clear()
        {
        // Unlike the other getters, this one uses optResourceObject, matching the opt_ prefix.
        // Clear is the one child here not read through getResourceObject.
        return (N4ClearConfig)this.optResourceObject(KEY_Clear);
        }
      public static final int KEY_Clear = 16;
      
      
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
          case KEY_CallToAction:
            return "CallToAction";        
          case KEY_Editor:
            return "Editor";        
          case KEY_Value:
            return "Value";        
          case KEY_Clear:
          return "Clear";        
          default:
            return super.getKeyName(key);
            }
        }
      
      @Override
      protected N4ResourceObjectBase createResourceObject(int key)
        {
        switch (key)
          {
          case 809:
            return new N4ClearConfig();
          default:
            return super.createResourceObject(key);
            }
        }
      
      @Override
      public String getUIDLName()
        {
        return "ValueArea";
        }
      
      /**
       * Clear icon config. It has states but declares no STATE_ constants and no checkStates
       * override, so state validation is whatever N4IconBoxType provides.
       */
      public static final class N4ClearConfig extends N4IconBoxType
        implements N4ActionableTrait
        {
        
        public N4ClearConfig()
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
          return "Clear";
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
        public N4ClearConfig applyStates(N4States states)
          throws N4ResourceStateException
          {
          return (N4ClearConfig)super.applyStates(states);
          }

        
        }  // end of N4ToolbarSearchComponentType.N4ValueAreaConfig::N4ClearConfig
      } // end of N4ToolbarSearchComponentType::N4ValueAreaConfig
  }
