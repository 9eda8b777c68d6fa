/*
 * Describes the lock screen resource as a tree of typed children. The top-level styled box exposes
 * a mission text, three image boxes and an actions container. The actions container holds a left
 * group (unlock action, divider, user switcher) and a right group (settings action). At each level
 * a createResourceObject switch builds nested config classes from numeric codes, and a getKeyName
 * switch plus typed accessors work from that level's KEY_ constants. Stateful classes read their
 * state map directly and narrow applyStates to their own type, and any code or key a class does
 * not list goes to its superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DesktopLockScreenType extends N4StyledBoxType {
  /**
   * Key numbers here start at 10. getKeyName and the accessors use these constants, while
   * createResourceObject switches on a separate set of codes.
   */
  public static final int KEY_Mission = 10;
  
  public static final int KEY_LogoTopLeft = 11;
  
  public static final int KEY_LogoTopRight = 12;
  
  public static final int KEY_Image = 13;
  
  public static final int KEY_ActionsContainer = 14;
  
  /**
   * Both constants equal 1L << 40, a single bit. Because the mask and the value are the same, this
   * state is a one-bit flag rather than a multi-bit field.
   */
  public static final long STATE_branded_MASK = 1099511627776L;
  
  public static final long STATE_branded = 1099511627776L;
  
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      // Reflection on getClass() copies the runtime class rather than this fixed type. It needs a
      // public no-argument constructor, which the implicit default constructor supplies, and it
      // turns any failure into N4ResourceException.
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  @Override
  protected N4ResourceObjectBase createResourceObject(final int p_key) {
    final int key = p_key;
    // The cases are numeric codes, distinct from the KEY_ constants: 664 builds N4MissionConfig,
    // 665 builds N4ActionsContainerConfig, and every other code is left to the superclass.
    switch (key) {
      case 664:
        return new N4MissionConfig();
        
      case 665:
        return new N4ActionsContainerConfig();
        
      default:
        return super.createResourceObject(key);
    }
  }
  
  @Override
  public String getKeyName(final int p_key) {
    final int key = p_key;
    // Maps each KEY_ constant of this class, 10 through 14, to its name; any other key, including
    // lower ones, is answered by super.getKeyName.
    switch (key) {
      case N4DesktopLockScreenType.KEY_Mission:
        return "Mission";
        
      case N4DesktopLockScreenType.KEY_LogoTopLeft:
        return "LogoTopLeft";
        
      case N4DesktopLockScreenType.KEY_LogoTopRight:
        return "LogoTopRight";
        
      case N4DesktopLockScreenType.KEY_Image:
        return "Image";
        
      case N4DesktopLockScreenType.KEY_ActionsContainer:
        return "ActionsContainer";
        
      default:
        return super.getKeyName(key);
    }
  }
  
  /**
   * Mission is the only top-level child read through optResourceObject; the other four children
   * use getResourceObject.
   */
  public N4MissionConfig opt_Mission() {
    return (N4MissionConfig) this.optResourceObject(N4DesktopLockScreenType.KEY_Mission);
  }
  
  /**
   * The three logo and image slots share the N4ImageBoxType type and differ only in key: 11, 12
   * and 13.
   */
  public N4ImageBoxType get_LogoTopLeft() {
    return (N4ImageBoxType) this.getResourceObject(N4DesktopLockScreenType.KEY_LogoTopLeft);
  }
  
  public N4ImageBoxType get_LogoTopRight() {
    return (N4ImageBoxType) this.getResourceObject(N4DesktopLockScreenType.KEY_LogoTopRight);
  }
  
  public N4ImageBoxType get_Image() {
    return (N4ImageBoxType) this.getResourceObject(N4DesktopLockScreenType.KEY_Image);
  }
  
  public N4ActionsContainerConfig get_ActionsContainer() {
    return (N4ActionsContainerConfig) this.getResourceObject(N4DesktopLockScreenType.KEY_ActionsContainer);
  }
  
  @Override
  public void readStateMapData(BinaryReaderWriter p_in) throws N4ResourceException {
    this.readStateMap(p_in);
  }
  
  @Override
  public N4DesktopLockScreenType applyStates(N4States p_states) throws N4ResourceStateException {
    return (N4DesktopLockScreenType) super.applyStates(p_states);
  }
  
  @Override
  public String getUIDLName() {
    return "DesktopLockScreen";
  }
  
  @Override
  public boolean hasStates() {
    return true;
  }
  
  /**
   * Flow box holding the left and right action groups. Its keys restart at 13, so the same number
   * means different children in different classes.
   */
  public static final class N4ActionsContainerConfig extends N4FlowBoxType {
    public static final int KEY_LeftActionContainer = 13;
    
    public static final int KEY_RightActionContainer = 14;
    
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      } catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }
    
    @Override
    protected N4ResourceObjectBase createResourceObject(final int p_key) {
      final int key = p_key;
      // Code 666 yields the left group and 669 the right group. Codes 667, 668 and 670 are handled
      // one level down, inside those groups, not here.
      switch (key) {
        case 666:
          return new N4LeftActionContainerConfig();
          
        case 669:
          return new N4RightActionContainerConfig();
          
        default:
          return super.createResourceObject(key);
      }
    }
    
    @Override
    public String getKeyName(final int p_key) {
      final int key = p_key;
      switch (key) {
        case N4DesktopLockScreenType.N4ActionsContainerConfig.KEY_LeftActionContainer:
          return "LeftActionContainer";
          
        case N4DesktopLockScreenType.N4ActionsContainerConfig.KEY_RightActionContainer:
          return "RightActionContainer";
          
        default:
          return super.getKeyName(key);
      }
    }
    
    /**
     * Both groups are fetched with getResourceObject and cast to the nested config classes that
     * createResourceObject above builds.
     */
    public N4LeftActionContainerConfig get_LeftActionContainer() {
      return (N4LeftActionContainerConfig) this.getResourceObject(N4DesktopLockScreenType.N4ActionsContainerConfig.KEY_LeftActionContainer);
    }
    
    public N4RightActionContainerConfig get_RightActionContainer() {
      return (N4RightActionContainerConfig) this.getResourceObject(N4DesktopLockScreenType.N4ActionsContainerConfig.KEY_RightActionContainer);
    }
    
    @Override
    public String getUIDLName() {
      return "ActionsContainer";
    }
    
    /**
     * Left action group: an unlock action, a divider and a user switcher, keyed 13 to 15.
     */
    public static final class N4LeftActionContainerConfig extends N4FlowBoxType {
      public static final int KEY_UnlockAction = 13;
      
      public static final int KEY_Divider = 14;
      
      public static final int KEY_UserSwitcher = 15;
      
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        } catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      
      @Override
      protected N4ResourceObjectBase createResourceObject(final int p_key) {
        final int key = p_key;
        // Code 667 builds the unlock action and 668 the user switcher. No case here builds
        // N4DividerType, the type opt_Divider casts to.
        switch (key) {
          case 667:
            return new N4UnlockActionConfig();
            
          case 668:
            return new N4UserSwitcherConfig();
            
          default:
            return super.createResourceObject(key);
        }
      }
      
      @Override
      public String getKeyName(final int p_key) {
        final int key = p_key;
        switch (key) {
          case N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig.KEY_UnlockAction:
            return "UnlockAction";
            
          case N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig.KEY_Divider:
            return "Divider";
            
          case N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig.KEY_UserSwitcher:
            return "UserSwitcher";
            
          default:
            return super.getKeyName(key);
        }
      }
      
      /**
       * The unlock action is read with getResourceObject, while the divider and user switcher
       * below use optResourceObject.
       */
      public N4UnlockActionConfig get_UnlockAction() {
        return (N4UnlockActionConfig) this.getResourceObject(N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig.KEY_UnlockAction);
      }
      
      public N4DividerType opt_Divider() {
        return (N4DividerType) this.optResourceObject(N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig.KEY_Divider);
      }
      
      public N4UserSwitcherConfig opt_UserSwitcher() {
        return (N4UserSwitcherConfig) this.optResourceObject(N4DesktopLockScreenType.N4ActionsContainerConfig.N4LeftActionContainerConfig.KEY_UserSwitcher);
      }
      
      @Override
      public String getUIDLName() {
        return "LeftActionContainer";
      }
      
      /**
       * Icon box with the actionable trait. Like every stateful class in this file, it reads its
       * state map directly, narrows applyStates and reports hasStates as true.
       */
      public static final class N4UnlockActionConfig extends N4IconBoxType implements N4ActionableTrait {
        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return getClass().getConstructor().newInstance();
          } catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }
        
        @Override
        public void readStateMapData(BinaryReaderWriter p_in) throws N4ResourceException {
          this.readStateMap(p_in);
        }
        
        @Override
        public N4UnlockActionConfig applyStates(N4States p_states) throws N4ResourceStateException {
          // The cast requires super.applyStates to return an N4UnlockActionConfig; anything else
          // raises ClassCastException.
          return (N4UnlockActionConfig) super.applyStates(p_states);
        }
        
        @Override
        public boolean hasStates() {
          return true;
        }
        
        @Override
        public String getUIDLName() {
          return "UnlockAction";
        }
      }
      
      /**
       * User switcher built on N4PlatformTemplateBoxType rather than on an icon box; its state
       * handling matches the unlock action's.
       */
      public static final class N4UserSwitcherConfig extends N4PlatformTemplateBoxType implements N4ActionableTrait {
        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return getClass().getConstructor().newInstance();
          } catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }
        
        @Override
        public void readStateMapData(BinaryReaderWriter p_in) throws N4ResourceException {
          this.readStateMap(p_in);
        }
        
        @Override
        public N4UserSwitcherConfig applyStates(N4States p_states) throws N4ResourceStateException {
          return (N4UserSwitcherConfig) super.applyStates(p_states);
        }
        
        @Override
        public boolean hasStates() {
          return true;
        }
        
        @Override
        public String getUIDLName() {
          return "UserSwitcher";
        }
      }
    }
    
    /**
     * Right action group with one child, the settings action, under key 13; code 670 builds it.
     */
    public static final class N4RightActionContainerConfig extends N4FlowBoxType {
      public static final int KEY_SettingsAction = 13;
      
      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        } catch (Exception e) {
          throw new N4ResourceException(e);
        }
      }
      
      @Override
      protected N4ResourceObjectBase createResourceObject(final int p_key) {
        final int key = p_key;
        switch (key) {
          case 670:
            return new N4SettingsActionConfig();
            
          default:
            return super.createResourceObject(key);
        }
      }
      
      @Override
      public String getKeyName(final int p_key) {
        final int key = p_key;
        switch (key) {
          case N4DesktopLockScreenType.N4ActionsContainerConfig.N4RightActionContainerConfig.KEY_SettingsAction:
            return "SettingsAction";
            
          default:
            return super.getKeyName(key);
        }
      }
      
      /**
       * Read through optResourceObject, like the divider and the user switcher in the left group.
       */
      public N4SettingsActionConfig opt_SettingsAction() {
        return (N4SettingsActionConfig) this.optResourceObject(N4DesktopLockScreenType.N4ActionsContainerConfig.N4RightActionContainerConfig.KEY_SettingsAction);
      }
      
      @Override
      public String getUIDLName() {
        return "RightActionContainer";
      }
      
      /**
       * Settings icon with the actionable trait; it has the same reflective copy, state reading
       * and narrowed applyStates as the unlock action.
       */
      public static final class N4SettingsActionConfig extends N4IconBoxType implements N4ActionableTrait {
        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            return getClass().getConstructor().newInstance();
          } catch (Exception e) {
            throw new N4ResourceException(e);
          }
        }
        
        @Override
        public void readStateMapData(BinaryReaderWriter p_in) throws N4ResourceException {
          this.readStateMap(p_in);
        }
        
        @Override
        public N4SettingsActionConfig applyStates(N4States p_states) throws N4ResourceStateException {
          return (N4SettingsActionConfig) super.applyStates(p_states);
        }
        
        @Override
        public boolean hasStates() {
          return true;
        }
        
        @Override
        public String getUIDLName() {
          return "SettingsAction";
        }
      }
    }
  }
  
  public static final class N4MissionConfig extends N4TextBoxType implements N4MultilineTrait {
    public static final int KEY_lineSpacing = 14;
    
    public static final int KEY_maxLines = 15;
    
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      } catch (Exception e) {
        throw new N4ResourceException(e);
      }
    }
    
    @Override
    public int get_lineSpacing() {
      // Returns whatever getInt yields for key 14; this class adds no range check or default of
      // its own.
      return this.getInt(N4DesktopLockScreenType.N4MissionConfig.KEY_lineSpacing);
    }
    
    @Override
    public int get_maxLines() {
      return this.getInt(N4DesktopLockScreenType.N4MissionConfig.KEY_maxLines);
    }
    
    /**
     * Names only lineSpacing and maxLines. This class has no createResourceObject override, so
     * every code reaches the N4TextBoxType factory unchanged.
     */
    @Override
    public String getKeyName(final int p_key) {
      final int key = p_key;
      switch (key) {
        case N4DesktopLockScreenType.N4MissionConfig.KEY_lineSpacing:
          return "lineSpacing";
          
        case N4DesktopLockScreenType.N4MissionConfig.KEY_maxLines:
          return "maxLines";
          
        default:
          return super.getKeyName(key);
      }
    }
    
    @Override
    public String getUIDLName() {
      return "Mission";
    }
  }
}
