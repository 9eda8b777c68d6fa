/*
 * Defines the SelectionMore resource: a styled box with Icon and Badge children, read by keys 10
 * and 11, and one state flag. getKeyName turns those keys back into names and passes every other
 * key to the parent. States are enabled, the state map is read through readStateMap, and
 * checkStates runs its own check before the parent's.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SelectionMoreType extends N4StyledBoxType implements N4FocusActionableTrait {

   public static final int KEY_Icon = 10; //automatically generated
   public static final int KEY_Badge = 11; //automatically generated

   //UIDLResourceProperty [Icon]
   //propertyType=[IconBox]
   public N4IconBoxType get_Icon()
   {
      return (N4IconBoxType) this.getResourceObject(KEY_Icon);
   }

   //UIDLResourceProperty [Badge]
   //propertyType=[Badge]
   public N4BadgeType get_Badge()
   {
      return (N4BadgeType) this.getResourceObject(KEY_Badge);
   }

   /* begin State definitions */

   public static final long STATE_showSelectionCount_MASK = 0x01L << 40; //32+8+0

   /**
    * The flag takes bit 40 alone, so its mask and its value are the same number, 1L << 40 =
    * 1099511627776.
    */
   public static final long STATE_showSelectionCount = 0x01L << 40; //32+8+0

   @Override
   public void checkStates(long currentState) throws N4ResourceStateException
   {
      // The mask is the literal 48L, not a STATE_ constant. If this call throws, super.checkStates
      // is not reached.
      checkRequiredState("focusActionable", currentState, 48L);
      super.checkStates(currentState);
   }

   @Override
   public boolean hasStates()
   {
      return true;
   }

   /* end State definitions */

   @Override
   public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
   {
      readStateMap(reader);
   }

   @Override
   public N4SelectionMoreType applyStates(N4States input) throws N4ResourceStateException
   {
      return (N4SelectionMoreType) super.applyStates(input);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
          // getClass() makes a subclass produce an instance of its own type. getConstructor()
          // finds only a public no-arg constructor, and any reflective failure is rethrown as
          // N4ResourceException.
          return getClass().getConstructor().newInstance();
      }
      catch (Exception e)
      {
         throw new N4ResourceException(e);
      }
   }

   @Override
   public String getKeyName(int key)
   {
      switch (key)
      {
         case KEY_Icon:
            return "Icon";
         case KEY_Badge:
            return "Badge";
         default:
            return super.getKeyName(key);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "SelectionMore";
   }
}
