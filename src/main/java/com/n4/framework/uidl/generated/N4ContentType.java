/*
 * Content area built on N4ScrollContainerType, adding active background, active border and
 * floating view menu objects at keys 11 to 13. Each key gets an entry in m_layers, which getLayers
 * appends to the inherited layers, and getKeyName names the three keys. The class declares no
 * state constants or state overrides of its own.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ContentType extends N4ScrollContainerType {

   /**
    * The same two types sit under keys 14 and 15 in N4ContentSwitcherType, so key numbers cannot
    * be carried from one class to another.
    */
   public static final int KEY_activeBackground_Background = 11;
   public N4ActiveBackgroundType get_activeBackground_Background() {
      return (N4ActiveBackgroundType) getResourceObject(KEY_activeBackground_Background);
   }

   public static final int KEY_activeBorder_Border = 12;
   public N4ActiveBorderType get_activeBorder_Border() {
      return (N4ActiveBorderType) getResourceObject(KEY_activeBorder_Border);
   }

   public static final int KEY_floatingElements_FloatingViewMenu = 13;
   public N4FloatingViewMenuType get_floatingElements_FloatingViewMenu() {
      return (N4FloatingViewMenuType) getResourceObject(KEY_floatingElements_FloatingViewMenu);
   }

   /**
    * Three static layers, one per key, with second arguments -1, 1 and 25.
    */
   private static final N4Layer[] m_layers = new N4Layer[] {
      new N4Layer(1, -1, new int[] { KEY_activeBackground_Background }),
      new N4Layer(1, 1, new int[] { KEY_activeBorder_Border }),
      new N4Layer(1, 25, new int[] { KEY_floatingElements_FloatingViewMenu }),
   };

   @Override
   public String getUIDLName() {
      // This is the same UIDL name that N4ConflictBlockType.N4ContentConfig returns, so the name
      // alone does not identify the class.
      return "Content";
   }

   @Override
   public String getKeyName(int pKey) {
      switch (pKey) {
         case KEY_activeBackground_Background:
            return "activeBackground_Background";
         case KEY_activeBorder_Border:
            return "activeBorder_Border";
         case KEY_floatingElements_FloatingViewMenu:
            return "floatingElements_FloatingViewMenu";
      }
      // Keys other than 11 to 13 are named by N4ScrollContainerType.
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
}
