/*
 * Declares the "StatusIndicator" resource type, whose state flags must carry a status level and a
 * left or right position; checkStates verifies both before the base checks, and the type reads a
 * state map and narrows applyStates to its own class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4StatusIndicatorType extends N4StyledBoxType implements N4HasStatusLevelTrait
{

   /*
    * Definitions of stateproperties:
    */


   /*
    * masks for stateproperty 'position':
    */
   public static final long STATE_position_MASK = 0x30000000000L;


   /*
    * stateproperty 'position' is required
    * Values for state 'position':
    */
   public static final long STATE_position_left = 0x10000000000L;

   /**
    * The mask is the OR of both values, 0x10000000000 | 0x20000000000 = 0x30000000000, so flags &
    * STATE_position_MASK isolates the position bits.
    */
   public static final long STATE_position_right = 0x20000000000L;


   @Override
   public void checkStates(long stateflags)
      throws N4ResourceStateException
   {
      /* "inherited" stateproperty 'statusLevel' is required */
      checkRequiredState("statusLevel", stateflags, 0x70000L);
      // Each call receives that property's mask; flags holding neither position bit give flags &
      // 0x30000000000 == 0. If a check throws, later ones do not run, so statusLevel is tested
      // first.
      checkRequiredState("position", stateflags, STATE_position_MASK);
      super.checkStates(stateflags);
   }


   @Override
   public void readStateMapData(BinaryReaderWriter reader)
      throws N4ResourceException
   {
      readStateMap(reader);
   }


   @Override
   public N4StatusIndicatorType applyStates(N4States states) throws N4ResourceStateException
   {
      return (N4StatusIndicatorType)super.applyStates(states);
   }


   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
         throw new N4ResourceException(ex);
      }
   }


   @Override
   public String getUIDLName()
   {
      return "StatusIndicator";
   }


   @Override
   public boolean hasStates()
   {
      return true;
   }

}
