/*
 * Holds six size settings read by key: an enabled flag, minimum, maximum and optimum widths, a
 * minimum height and a wide threshold, each fetched with getBoolean or getInt. getKeyName turns
 * keys 0 to 5 into their UIDL names. createNewInstance reflectively builds a new object of the
 * runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4ContentSizeRangeType extends N4UIDLResourceElement {

   /**
    * Keys 0 to 5 must match the cases in getKeyName. A key added here without a case there is
    * named by the base class instead.
    */
   public static final int KEY_enabled = 0;
   public boolean get_enabled() {
      return getBoolean(KEY_enabled);
   }

   public static final int KEY_minWidth = 1;
   public int get_minWidth() {
      return getInt(KEY_minWidth);
   }

   public static final int KEY_maxWidth = 2;
   public int get_maxWidth() {
      // Nothing here ties maxWidth to minWidth or optimumWidth; each getter returns its stored int
      // as is.
      return getInt(KEY_maxWidth);
   }

   public static final int KEY_optimumWidth = 3;
   public int get_optimumWidth() {
      return getInt(KEY_optimumWidth);
   }

   public static final int KEY_minHeight = 4;
   public int get_minHeight() {
      return getInt(KEY_minHeight);
   }

   public static final int KEY_wideThreshold = 5;
   public int get_wideThreshold() {
      return getInt(KEY_wideThreshold);
   }

   @Override
   public String getUIDLName() {
      return "ContentSizeRange";
   }

   @Override
   public String getKeyName(int pKey) {
      switch (pKey) {
         case KEY_enabled:
            return "enabled";
         case KEY_minWidth:
            return "minWidth";
         case KEY_maxWidth:
            return "maxWidth";
         case KEY_optimumWidth:
            return "optimumWidth";
         case KEY_minHeight:
            return "minHeight";
         case KEY_wideThreshold:
            return "wideThreshold";
      }
      // Any key outside 0 to 5 goes to N4UIDLResourceElement.getKeyName.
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
}
