/*
 * Defines SelectionOptionBase: a flow box whose one extra child, innerShadow, is read by key 13
 * and named by getKeyName. It enables states and reads its state map, but it adds no state fields
 * and no checkStates override, so state validation stays with the parent. applyStates and
 * createNewInstance hand back objects typed as this class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SelectionOptionBaseType extends N4FlowBoxType implements N4ActionableTrait, N4SelectableTrait, N4HasInnerShadowTrait, N4PositionInFlowTrait {

   public static final int KEY_innerShadow = 13; //automatically generated

   //UIDLResourceProperty [innerShadow]
   @Override
   public N4innerShadow get_innerShadow()
   {
      // This overrides a getter declared above this class. The cast throws ClassCastException if
      // the object under key 13 is of another type.
      return (N4innerShadow) this.getResourceObject(KEY_innerShadow);
   }

   /* begin State definitions */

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
   public N4SelectionOptionBaseType applyStates(N4States input) throws N4ResourceStateException
   {
      // This narrows the return type so callers need no cast. The parent's result must be an
      // instance of this class, or the cast throws ClassCastException.
      return (N4SelectionOptionBaseType) super.applyStates(input);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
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
         case KEY_innerShadow:
            return "innerShadow";
         default:
            return super.getKeyName(key);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "SelectionOptionBase";
   }
}
