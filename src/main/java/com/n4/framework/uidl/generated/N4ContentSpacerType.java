/*
 * Styled box for a content spacer, with a minimum-width setting at key 10 and a mode state. The
 * mode values 1 to 7 times 2^40 share one three-bit field. checkStates hands that field's mask to
 * checkRequiredState before the inherited checks run. State maps are read and applied through
 * inherited code, and applyStates returns this concrete type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ContentSpacerType extends N4StyledBoxType {

   /**
    * A minimum width of the spacer.
    */
   public static final int KEY_minWidth = 10;
   public int get_minWidth() {
      return getInt(KEY_minWidth);
   }

   /**
    * Mode is a three-bit field at bits 40 to 42. The values are window 1, framesetslot 2, form 3,
    * detail 4, context 5, text 6 and page 7, each times 1099511627776 (2^40).
    */
   public static final long STATE_mode_context = 5497558138880L;


   public static final long STATE_mode_detail = 4398046511104L;


   public static final long STATE_mode_form = 3298534883328L;


   public static final long STATE_mode_framesetslot = 2199023255552L;


   public static final long STATE_mode_window = 1099511627776L;


   /**
    * The mask, 7 x 2^40 = 7696581394432, covers all three bits. page has the same value, so a mode
    * must be tested by comparing (state & MASK) with it. A non-zero AND with page would hold for
    * every mode.
    */
   public static final long STATE_mode_MASK = 7696581394432L;


   public static final long STATE_mode_page = 7696581394432L;


   public static final long STATE_mode_text = 6597069766656L;


   @Override
   public void checkStates(long pStates) throws N4ResourceStateException {
      // The literal equals STATE_mode_MASK. This class's own check runs before the inherited ones.
      checkRequiredState("mode", pStates, 7696581394432L);
      super.checkStates(pStates);
   }

   @Override
   public void readStateMapData(BinaryReaderWriter pInput) throws N4ResourceException {
      readStateMap(pInput);
   }

   @Override
   public N4ContentSpacerType applyStates(N4States pStates) throws N4ResourceStateException {
      return (N4ContentSpacerType) super.applyStates(pStates);
   }

   @Override
   public String getUIDLName() {
      return "ContentSpacer";
   }

   @Override
   public String getKeyName(int pKey) {
      switch (pKey) {
         case KEY_minWidth:
            return "minWidth";
      }
      return super.getKeyName(pKey);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance() {
      try {
         return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
      } catch (Exception e) {
         throw new N4ResourceException(e);
      }
   }

   @Override
   public boolean hasStates() {
      return true;
   }
}
