/*
 * Describes a conflict block resource. Typed getters fetch a drop target, a spacing array, and
 * stripe and content sub-objects by integer key, and getKeyName maps those keys back to their UIDL
 * names. The nested final classes N4StripeConfig, N4ContentConfig and N4TextConfig do the same for
 * the stripe and content parts. The createResourceObject methods return those classes for ids
 * 1127, 1128 and 1129. Three one-bit state flags belong to this type, hasStates reports true, and
 * readStateMapData and applyStates delegate to the inherited state code. getLayers appends one
 * stripe layer to the inherited layers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Keys for this class start at 10. Each KEY_ constant needs a matching case in getKeyName,
 * otherwise super.getKeyName is asked to name it.
 */
public class N4ConflictBlockType extends N4StyledBoxType implements N4ActionableTrait, N4DroptargetTrait {

   public static final int KEY_droptarget = 10;
   @Override
   public N4droptarget get_droptarget() {
      // The cast assumes the object stored under key 10 is an N4droptarget; any other stored type
      // throws ClassCastException here.
      return (N4droptarget) getResourceObject(KEY_droptarget);
   }

   public static final int KEY_interStripeSpacingValues = 11;
   public int[] get_interStripeSpacingValues() {
      return getIntArray(KEY_interStripeSpacingValues);
   }

   public static final int KEY_stripes_Stripe = 12;
   public N4StripeConfig get_stripes_Stripe() {
      return (N4StripeConfig) getResourceObject(KEY_stripes_Stripe);
   }

   /**
    * Single-bit flag 2^40 (1099511627776). Its mask equals the value, so the field is exactly one
    * bit wide.
    */
   public static final long STATE_alert = 1099511627776L;


   public static final long STATE_alert_MASK = 1099511627776L;


   /**
    * 2^42. Together with alert (2^40) and onlySingleTimeUnitShard (2^41), the three flags sit on
    * adjacent bits 40 to 42 and never overlap, so any combination can be OR-ed into one state
    * word.
    */
   public static final long STATE_onlyPartialTrack = 4398046511104L;


   public static final long STATE_onlyPartialTrack_MASK = 4398046511104L;


   public static final long STATE_onlySingleTimeUnitShard = 2199023255552L;


   public static final long STATE_onlySingleTimeUnitShard_MASK = 2199023255552L;

   /**
    * Stripe settings use keys 0 to 2 in their own key space, separate from the outer class's keys.
    * N4ConflictBlockType.createResourceObject returns a new instance of this class for id 1127.
    */
   public static final class N4StripeConfig extends N4UIDLResourceElement {

      public static final int KEY_margin = 0;
      /**
       * @see N4UIDLResourceElement#get(int)
       */
      public N4Margin get_margin() {
         // margin and background are read with the generic get and then cast, whereas border goes
         // through getResourceObject. A stored value of another type makes either cast throw
         // ClassCastException.
         return (N4Margin) get(KEY_margin);
      }

      public static final int KEY_background = 1;
      /**
       * @see N4UIDLResourceElement#get(int)
       */
      public N4Background get_background() {
         return (N4Background) get(KEY_background);
      }

      public static final int KEY_border = 2;
      public N4border get_border() {
         return (N4border) getResourceObject(KEY_border);
      }

      @Override
      public String getUIDLName() {
         return "Stripe";
      }

      @Override
      public String getKeyName(int pKey) {
         switch (pKey) {
            case KEY_margin:
               return "margin";
            case KEY_background:
               return "background";
            case KEY_border:
               return "border";
         }
         // Any key other than 0, 1 or 2 is left to the base class to name.
         return super.getKeyName(pKey);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
         try {
            // Because of getClass(), the new object has the runtime type. getConstructor() finds
            // only a public no-argument constructor, and the implicit one of this public nested
            // class qualifies. Any reflective failure is wrapped in N4ResourceException.
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
         } catch (Exception e) {
            throw new N4ResourceException(e);
         }
      }
   }

   /**
    * Outer key 13 holds the content config, while the nested N4ContentConfig reuses 13 for Icon in
    * its own key space. A key constant is only meaningful together with the class that declares
    * it.
    */
   public static final int KEY_Content = 13;
   public N4ContentConfig get_Content() {
      return (N4ContentConfig) getResourceObject(KEY_Content);
   }

   /**
    * Content part built on N4FlowBoxType, adding icon, text and pop-out indicator slots at keys 13
    * to 15.
    */
   public static final class N4ContentConfig extends N4FlowBoxType {

      public static final int KEY_Icon = 13;
      public N4IconBoxType get_Icon() {
         return (N4IconBoxType) getResourceObject(KEY_Icon);
      }

      public static final int KEY_Text = 14;
      /**
       * Typed as the nested N4TextConfig, so the multiline getters are available without a further
       * cast.
       */
      public N4TextConfig get_Text() {
         return (N4TextConfig) getResourceObject(KEY_Text);
      }

      public static final int KEY_PopOutIndicator = 15;
      public N4IconBoxType get_PopOutIndicator() {
         // Icon and PopOutIndicator share the type N4IconBoxType but are stored under separate
         // keys, 13 and 15.
         return (N4IconBoxType) getResourceObject(KEY_PopOutIndicator);
      }

      /**
       * Adds lineSpacing and maxLines at keys 14 and 15 on top of N4TextBoxType, meeting
       * N4MultilineTrait through plain getInt reads.
       */
      public static final class N4TextConfig extends N4TextBoxType implements N4MultilineTrait {

         public static final int KEY_lineSpacing = 14;
         @Override
         public int get_lineSpacing() {
            return getInt(KEY_lineSpacing);
         }

         public static final int KEY_maxLines = 15;
         @Override
         public int get_maxLines() {
            return getInt(KEY_maxLines);
         }

         @Override
         public String getUIDLName() {
            return "Text";
         }

         @Override
         public String getKeyName(int pKey) {
            switch (pKey) {
               case KEY_lineSpacing:
                  return "lineSpacing";
               case KEY_maxLines:
                  return "maxLines";
            }
            // Any key other than 14 or 15 goes to the base class lookup.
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

      @Override
      public String getUIDLName() {
         return "Content";
      }

      @Override
      public String getKeyName(int pKey) {
         switch (pKey) {
            case KEY_Icon:
               return "Icon";
            case KEY_Text:
               return "Text";
            case KEY_PopOutIndicator:
               return "PopOutIndicator";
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
      protected N4ResourceObjectBase createResourceObject(int pKey) {
         // Only id 1129 is handled here. Every other id, including 1127 and 1128, goes to the
         // N4FlowBoxType version.
         switch (pKey) {
            case 1129:
               return new N4TextConfig();
         }
         return super.createResourceObject(pKey);
      }
   }


   /**
    * A single static layer list shared by all instances; its one entry names key 12, the stripe.
    */
   private static final N4Layer[] m_layers = new N4Layer[] {
      new N4Layer(1, -1, new int[] { KEY_stripes_Stripe }),
   };

   @Override
   public void readStateMapData(BinaryReaderWriter pInput) throws N4ResourceException {
      // Reads the state map through the inherited readStateMap. This override goes together with
      // hasStates returning true.
      readStateMap(pInput);
   }

   @Override
   public N4ConflictBlockType applyStates(N4States pStates) throws N4ResourceStateException {
      // Narrowing the return type lets callers use the result as N4ConflictBlockType without
      // casting. The cast succeeds only when the inherited applyStates returns an instance of this
      // class.
      return (N4ConflictBlockType) super.applyStates(pStates);
   }

   @Override
   public String getUIDLName() {
      return "ConflictBlock";
   }

   @Override
   public String getKeyName(int pKey) {
      // Keys 10 to 13 map to their UIDL names; anything else goes to the superclass lookup.
      switch (pKey) {
         case KEY_droptarget:
            return "droptarget";
         case KEY_interStripeSpacingValues:
            return "interStripeSpacingValues";
         case KEY_stripes_Stripe:
            return "stripes_Stripe";
         case KEY_Content:
            return "Content";
      }
      return super.getKeyName(pKey);
   }

   @Override
   protected N4ResourceObjectBase createResourceObject(int pKey) {
      switch (pKey) {
         // 1127 and 1128 are not KEY_ constants of this class. They select the nested stripe and
         // content classes, and all other ids fall through to N4StyledBoxType.
         case 1127:
            return new N4StripeConfig();
         case 1128:
            return new N4ContentConfig();
      }
      return super.createResourceObject(pKey);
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
      // The inherited layers are passed first and this class's stripe layer second to
      // N4Layer.combine.
      return N4Layer.combine(super.getLayers(), m_layers);
   }

   @Override
   public boolean hasStates() {
      // Always true for this type, in line with its state flags and state-map overrides.
      return true;
   }
}
