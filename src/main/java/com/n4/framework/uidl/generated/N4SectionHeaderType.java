/*
 * Describes the SectionHeader resource type and three levels of nested configuration.
 * SectionHeader holds a Header and a Description child. Header holds an Icon, a Label and an
 * ActionArea, and the ActionArea may hold a Switcher. At each level, createResourceObject turns
 * one number (838, 839 or 840) into the matching nested class and passes all other numbers up to
 * the parent factory. Header and Switcher report that they carry states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SectionHeaderType extends N4FlowBoxType {
  public static final int KEY_Header = 13;

  public N4HeaderConfig get_Header() {
    return (N4HeaderConfig)getResourceObject(KEY_Header);
  }

  public static final int KEY_Description = 14;

  public N4SectionDescriptionType get_Description() {
    return (N4SectionDescriptionType)getResourceObject(KEY_Description);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch(Exception e) {
      throw new N4ResourceException(e);
    }
  }

  public String getKeyName(int key) {
    switch(key) {
    case KEY_Header:
      return "Header";
    case KEY_Description:
      return "Description";
    default:
      return super.getKeyName(key);
    }
  }

  /**
   * Number 838 produces the nested N4HeaderConfig and every other number falls through to
   * N4FlowBoxType's factory. A new nested class under this type therefore needs its own case here,
   * or the inherited factory builds the child instead.
   */
  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
    case 838:
      return new N4HeaderConfig();

    default:
      return super.createResourceObject(key);
    }
  }

  public String getUIDLName() {
    return "SectionHeader";
  }

  /**
   * Header configuration of a section header, built as a flow box. Its key numbers 13 and 14 match
   * the outer class's Header and Description keys, but each getter reads from its own instance, so
   * the two do not collide.
   */
  public static final class N4HeaderConfig extends N4FlowBoxType {
    public static final int KEY_Icon = 13;

    public N4IconBoxType get_Icon() {
      return (N4IconBoxType)getResourceObject(KEY_Icon);
    }

    public static final int KEY_Label = 14;

    public N4TextBoxType get_Label() {
      return (N4TextBoxType)getResourceObject(KEY_Label);
    }

    public static final int KEY_ActionArea = 15;

    public N4ActionAreaConfig get_ActionArea() {
      return (N4ActionAreaConfig)getResourceObject(KEY_ActionArea);
    }

    /**
     * Mask and value are the same bit, so subsection is a simple on/off flag. It is the same bit
     * that SectionDescription uses for isHeader.
     */
    public static final long STATE_subsection_MASK = 0x10000000000L;
    public static final long STATE_subsection = 0x10000000000L;

    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
      readStateMap(reader);
    }

    /**
     * Delegates to the base implementation and casts the result, so callers get an N4HeaderConfig
     * without casting themselves. If the base ever returned another runtime type, the cast would
     * throw ClassCastException.
     */
    public N4HeaderConfig applyStates(N4States states) throws N4ResourceStateException {
      return (N4HeaderConfig)super.applyStates(states);
    }

    public boolean hasStates() {
      return true;
    }

    protected N4ResourceObjectBase createNewInstance() {
      try {
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }

    public String getKeyName(int key) {
      switch(key) {
      case KEY_Icon:
        return "Icon";
      case KEY_Label:
        return "Label";
      case KEY_ActionArea:
        return "ActionArea";
      default:
        return super.getKeyName(key);
      }
    }

    /**
     * Only number 839 yields the nested ActionArea config; all other numbers go to N4FlowBoxType's
     * factory.
     */
    protected N4ResourceObjectBase createResourceObject(int key) {
      switch(key) {
      case 839:
        return new N4ActionAreaConfig();

      default:
        return super.createResourceObject(key);
      }
    }

    public String getUIDLName() {
      return "Header";
    }

    /**
     * ActionArea configuration inside the header, extending N4ActionAreaType with one extra child,
     * Switcher, under key 15. The child is read through optResourceObject rather than
     * getResourceObject.
     */
    public static final class N4ActionAreaConfig extends N4ActionAreaType {
      public static final int KEY_Switcher = 15;

      public N4SwitcherConfig opt_Switcher() {
        return (N4SwitcherConfig)optResourceObject(KEY_Switcher);
      }

      protected N4ResourceObjectBase createNewInstance() {
        try {
          return getClass().getConstructor().newInstance();
        } catch(Exception e) {
          throw new N4ResourceException(e);
        }
      }

      public String getKeyName(int key) {
        switch(key) {
        case KEY_Switcher:
          return "Switcher";
        default:
          return super.getKeyName(key);
        }
      }

      /**
       * Number 840 yields the nested Switcher config, and any other number is left to
       * N4ActionAreaType's factory.
       */
      protected N4ResourceObjectBase createResourceObject(int key) {
        switch(key) {
        case 840:
          return new N4SwitcherConfig();

        default:
          return super.createResourceObject(key);
        }
      }

      public String getUIDLName() {
        return "ActionArea";
      }

      /**
       * Switcher inside the action area: an icon box with an anchoredSystemPopover child under key
       * 15. It reads and applies states like its enclosing Header, but declares no state bits of
       * its own, so its states come only from inherited types and interfaces.
       */
      public static final class N4SwitcherConfig extends N4IconBoxType implements N4ActionableTrait {
        public static final int KEY_anchoredSystemPopover = 15;

        public N4anchoredSystemPopover get_anchoredSystemPopover() {
          return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
        }

        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
          readStateMap(reader);
        }

        /**
         * The cast lets callers chain calls on the Switcher type after applying states.
         */
        public N4SwitcherConfig applyStates(N4States states) throws N4ResourceStateException {
          return (N4SwitcherConfig)super.applyStates(states);
        }

        public boolean hasStates() {
          return true;
        }

        protected N4ResourceObjectBase createNewInstance() {
          try {
            return getClass().getConstructor().newInstance();
          } catch(Exception e) {
            throw new N4ResourceException(e);
          }
        }

        public String getKeyName(int key) {
          switch(key) {
          case KEY_anchoredSystemPopover:
            return "anchoredSystemPopover";
          default:
            return super.getKeyName(key);
          }
        }

        public String getUIDLName() {
          return "Switcher";
        }
      }
    }
  }
}
