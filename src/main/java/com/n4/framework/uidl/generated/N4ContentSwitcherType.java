/*
 * Switcher resource on N4SwitcherBaseType with active background and active border objects at keys
 * 14 and 15, plus five state fields packed into one long. The masks for mode, width and bottomBar
 * are passed to checkRequiredState before the inherited checks; hierarchyLevel and edit are not
 * passed there. Two layers for the active background and border are appended to the inherited
 * ones, and applyStates returns this concrete type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ContentSwitcherType extends N4SwitcherBaseType {

   public static final int KEY_activeBackground_Background = 14;
   public N4ActiveBackgroundType get_activeBackground_Background() {
      return (N4ActiveBackgroundType) getResourceObject(KEY_activeBackground_Background);
   }

   public static final int KEY_activeBorder_Border = 15;
   public N4ActiveBorderType get_activeBorder_Border() {
      return (N4ActiveBorderType) getResourceObject(KEY_activeBorder_Border);
   }

   /**
    * A single flag at bit 49 (2^49), above every other field here, so it never overlaps them.
    */
   public static final long STATE_edit = 562949953421312L;


   public static final long STATE_edit_MASK = 562949953421312L;


   /**
    * A two-bit field at bits 47 and 48: h1 is 1, h2 is 2 and h3 is 3, each times 2^47. h3 equals
    * the mask, so a level is read by comparing (state & MASK) with its value.
    */
   public static final long STATE_hierarchyLevel_h1 = 140737488355328L;


   public static final long STATE_hierarchyLevel_h2 = 281474976710656L;


   public static final long STATE_hierarchyLevel_h3 = 422212465065984L;


   public static final long STATE_hierarchyLevel_MASK = 422212465065984L;


   /**
    * Mode uses bits 40 to 42. The values are imageAndLabel 1, image 2, iconAndLabel 3, icon 4,
    * textWithIcon 5 and text 6, each times 2^40. The mask allows 7, but no constant here has that
    * value.
    */
   public static final long STATE_mode_icon = 4398046511104L;


   public static final long STATE_mode_iconAndLabel = 3298534883328L;


   public static final long STATE_mode_image = 2199023255552L;


   public static final long STATE_mode_imageAndLabel = 1099511627776L;


   public static final long STATE_mode_MASK = 7696581394432L;


   public static final long STATE_mode_text = 6597069766656L;


   public static final long STATE_mode_textWithIcon = 5497558138880L;


   /**
    * Width occupies bits 43 and 44: sameWidth is 1 and contentWidth is 2, each times 2^43. The
    * mask is 3 x 2^43 = 26388279066624.
    */
   public static final long STATE_width_contentWidth = 17592186044416L;


   public static final long STATE_width_MASK = 26388279066624L;


   public static final long STATE_width_sameWidth = 8796093022208L;


   /**
    * bottomBar occupies bits 45 and 46: withBottomBar is 1 and noBottomBar is 2, each times 2^45.
    * The mask is 3 x 2^45 = 105553116266496.
    */
   public static final long STATE_bottomBar_MASK = 105553116266496L;


   public static final long STATE_bottomBar_noBottomBar = 70368744177664L;


   public static final long STATE_bottomBar_withBottomBar = 35184372088832L;


   /**
    * Two static layers, each naming one of keys 14 and 15. They differ in their second constructor
    * argument, -1 and 1.
    */
   private static final N4Layer[] m_layers = new N4Layer[] {
      new N4Layer(1, -1, new int[] { KEY_activeBackground_Background }),
      new N4Layer(1, 1, new int[] { KEY_activeBorder_Border }),
   };

   @Override
   public void checkStates(long pStates) throws N4ResourceStateException {
      // These literals equal STATE_mode_MASK, STATE_width_MASK and STATE_bottomBar_MASK, so they
      // must change together with those constants.
      checkRequiredState("mode", pStates, 7696581394432L);
      checkRequiredState("width", pStates, 26388279066624L);
      checkRequiredState("bottomBar", pStates, 105553116266496L);
      super.checkStates(pStates);
   }

   @Override
   public void readStateMapData(BinaryReaderWriter pInput) throws N4ResourceException {
      readStateMap(pInput);
   }

   @Override
   public N4ContentSwitcherType applyStates(N4States pStates) throws N4ResourceStateException {
      return (N4ContentSwitcherType) super.applyStates(pStates);
   }

   @Override
   public String getUIDLName() {
      return "ContentSwitcher";
   }

   @Override
   public String getKeyName(int pKey) {
      switch (pKey) {
         case KEY_activeBackground_Background:
            return "activeBackground_Background";
         case KEY_activeBorder_Border:
            return "activeBorder_Border";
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
   public N4Layer[] getLayers() {
      return N4Layer.combine(super.getLayers(), m_layers);
   }

   @Override
   public boolean hasStates() {
      return true;
   }
}
