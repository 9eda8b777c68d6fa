/*
 * Describes a popup's action container and its nested Action entry as keyed resource objects.
 * Getters fetch the Action and Divider children by key, and getKeyName maps those keys to names.
 * createResourceObject builds an N4ActionConfig when asked for 983 and otherwise defers to the
 * parent's factory. The nested N4ActionConfig carries a single one-bit primary state and its own
 * key numbering for Icon and Label.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4PopupActionContainerType extends N4FlowBoxType {

  public static final int KEY_Action = 13;
  public static final int KEY_Divider = 14;

  //{ Constructor(s) & factory methods
  public N4PopupActionContainerType() {
  }

  //}

  //{ Configured child(ren)
  public N4ActionConfig get_Action() {
    return (N4ActionConfig)getResourceObject(KEY_Action);
  }
  public N4DividerType get_Divider() {
    return (N4DividerType)getResourceObject(KEY_Divider);
  }
  //}

  //{ N4UIDLResourceObject API
  @Override
  protected N4ResourceObjectBase createResourceObject(int key) {
    switch(key) {
      // 983 identifies the nested N4ActionConfig
      case 983:
        return new N4ActionConfig();
    }

    // Any other value, including KEY_Action and KEY_Divider, is handed to the parent's factory.
    return super.createResourceObject(key);
  }

  @Override
  public String getUIDLName() {
    return "PopupActionContainer";
  }

  @Override
  public String getKeyName(int key) {
    switch(key) {
      case KEY_Action:
        return "Action";
      case KEY_Divider:
        return "Divider";
    }
    return super.getKeyName(key);
  }
  //}

  //{ 'Java Language' API
    //{ N4ResourceObject API
  /** Each Resource Object must have a public non-argument default constructor */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        // getClass() makes the new instance match the runtime class, and getConstructor finds only
        // public constructors, so a subclass without a public no-argument constructor fails here;
        // any reflective exception is wrapped in N4ResourceException.
        return getClass().getConstructor().newInstance();
      } catch(Exception e) {
        throw new N4ResourceException(e);
      }
    }

    //}
  //}

    public static final class N4ActionConfig extends N4StyledBoxType implements N4ActionableTrait {

     /**
      * This is a single bit, bit 40, with a mask equal to itself, so the state is either set or
      * clear. Unlike the size-state types, N4ActionConfig declares no checkStates override.
      */
     public static final long STATE_primary = 0x0000010000000000l;

     public static final long STATE_primary_MASK = 0x0000010000000000l;

     /**
      * Key numbers restart at 10 here, independent of the outer class's 13 and 14.
      */
     public static final int KEY_Icon = 10;
     public static final int KEY_Label = 11;

     //{ Constructor(s) & factory methods
     public N4ActionConfig() {
     }

     //}

     //{ Configured child(ren)
     public N4IconBoxType get_Icon() {
       return (N4IconBoxType)getResourceObject(KEY_Icon);
     }
     public N4TextBoxType get_Label() {
       return (N4TextBoxType)getResourceObject(KEY_Label);
     }
     //}

     //{ N4UIDLResourceObject API
     @Override
     public String getUIDLName() {
       return "Action";
     }

     @Override
     public String getKeyName(int key) {
       switch(key) {
         case KEY_Icon:
           return "Icon";
         case KEY_Label:
           return "Label";
       }
       return super.getKeyName(key);
     }

     @Override
     public boolean hasStates() {
         return true;
     }

     @Override
     public void readStateMapData(BinaryReaderWriter din) throws N4ResourceException {
         readStateMap(din);
     }

     @Override
     public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException {
       // Narrows the parent's result so callers keep the N4ActionConfig type; the cast succeeds
       // only when the parent returns an instance of this class.
       return (N4ActionConfig)super.applyStates(states);
     }
     //}

     //{ 'Java Language' API
       //{ N4ResourceObject API
     /** Each Resource Object must have a public non-argument default constructor */
       @Override
       protected N4ResourceObjectBase createNewInstance() {
         try {
           return getClass().getConstructor().newInstance();
         } catch(Exception e) {
           throw new N4ResourceException(e);
         }
       }

       //}
     //}
    }
}
