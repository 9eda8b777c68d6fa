/*
 * Models the ValueDisplay resource as a tree of typed nodes. The top node holds a label area and a
 * value area. The value area holds one Value node, and that node holds sixteen alternative value
 * layouts plus two groups of state bits. Each class reads its children by casting
 * getResourceObject with its own KEY_ numbers. getKeyName names those keys and falls back to the
 * parent class. createResourceObject builds the nested config classes from numeric codes kept
 * apart from the keys. The Value node and its StatusBadge child carry states, checked in
 * checkStates before the parent's checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * UIDL type ValueDisplay.
 */
public class N4ValueDisplayType extends N4FlowBoxType {

   /**
    * The same numbers are reused as keys inside the nested classes (13 is also ValueArea's
    * KEY_Value); each class resolves a key against its own switch first.
    */
   public static final int KEY_LabelArea = 13;
   public static final int KEY_ValueArea = 14;

   /**
    * A stored object of another class makes this cast throw ClassCastException.
    */
   public N4LabelAreaConfig get_LabelArea() {
      return (N4LabelAreaConfig) getResourceObject(KEY_LabelArea);
   }

   public N4ValueAreaConfig get_ValueArea() {
      return (N4ValueAreaConfig) getResourceObject(KEY_ValueArea);
   }

   /**
    * Builds a new object of the runtime class through its public no-argument constructor, so a
    * subclass gets an instance of itself. Any failure, such as a missing public constructor or a
    * throwing constructor, is wrapped in N4ResourceException, which must be unchecked because no
    * throws clause is declared.
    */
   @Override
   protected N4ResourceObjectBase createNewInstance()  {
      try {
         return getClass()
                   .getConstructor()
                   .newInstance();
      }
      catch (Exception e) {
         throw new N4ResourceException(e);
      }
   }

   /**
    * Key 13 gives "LabelArea" here, while an unlisted key such as 12 is named by N4FlowBoxType.
    */
   @Override
   public String getKeyName(
      int key
   ) {
      switch (key) {
      case KEY_LabelArea: return "LabelArea";
      case KEY_ValueArea: return "ValueArea";
      default: return super.getKeyName(key);
      }
   }

   /**
    * The argument is matched against codes that differ from the KEY_ numbers: 0x4A2 yields a new
    * N4LabelAreaConfig and 0x4A3 a new N4ValueAreaConfig. There is no default, so every other code
    * falls out of the switch to the parent's factory.
    */
   @Override
   protected N4ResourceObjectBase createResourceObject(
      int key
   ) {
      switch (key) {
      case 0x4A2: return new N4LabelAreaConfig();
      case 0x4A3: return new N4ValueAreaConfig();
      }
      return super.createResourceObject(key);
   }

   @Override
   public String getUIDLName() { return "ValueDisplay"; }

   /**
    * Holds one field-label child under key 10. With no createResourceObject override, every code
    * goes to the inherited factory. The implicit constructor of this public nested class is
    * public, which the reflective createNewInstance needs.
    */
   public static final class N4LabelAreaConfig extends N4StyledBoxType {

      public static final int KEY_Label = 10;

      public N4FieldLabelType get_Label() {
         return (N4FieldLabelType) getResourceObject(KEY_Label);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance()  {
         try {
            return getClass()
                      .getConstructor()
                      .newInstance();
         }
         catch (Exception e) {
            throw new N4ResourceException(e);
         }
      }

      @Override
      public String getKeyName(
         int key
      ) {
         switch (key) {
         case KEY_Label: return "Label";
         default: return super.getKeyName(key);
         }
      }

      @Override
      public String getUIDLName() { return "LabelArea"; }
   }

   /**
    * A flow box whose single Value child sits under key 13, the same number as the outer
    * KEY_LabelArea but resolved against this class's keys.
    */
   public static final class N4ValueAreaConfig extends N4FlowBoxType {

      public static final int KEY_Value = 13;

      public N4ValueConfig get_Value() {
         return (N4ValueConfig) getResourceObject(KEY_Value);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance()  {
         try {
            return getClass()
                      .getConstructor()
                      .newInstance();
         }
         catch (Exception e) {
            throw new N4ResourceException(e);
         }
      }

      @Override
      public String getKeyName(
         int key
      ) {
         switch (key) {
         case KEY_Value: return "Value";
         default: return super.getKeyName(key);
         }
      }

      /**
       * Code 0x4A4 is the one place N4ValueConfig is constructed here; other codes go to
       * N4FlowBoxType.
       */
      @Override
      protected N4ResourceObjectBase createResourceObject(
         int key
      ) {
      switch (key) {
      case 0x4A4: return new N4ValueConfig();
      }
      return super.createResourceObject(key);
      }

      @Override
      public String getUIDLName() { return "ValueArea"; }

      /**
       * Sixteen layout variants under keys 8 to 23, several sharing one Java type; DoubleLine,
       * DoubleLineList and DoubleLineWithAdditionalInfo all return N4DoubleLineValueType and
       * differ only by key. State bits 40 to 42 are added on top.
       */
      public static final class N4ValueConfig extends N4BoxType {

         public static final int KEY_SingleLine = 8;
         public static final int KEY_SingleLineWithIcon = 9;
         public static final int KEY_DoubleLine = 10;
         public static final int KEY_DoubleLineList = 11;
         public static final int KEY_SingleLineWithSecondaryInfo = 12;
         public static final int KEY_SingleLineWithAdditionalInfo = 13;
         public static final int KEY_DoubleLineWithAdditionalInfo = 14;
         public static final int KEY_SoftWrapped = 15;
         public static final int KEY_SingleLineCompound = 16;
         public static final int KEY_DoubleLineCompound = 17;
         public static final int KEY_DoubleLineCompoundHierarchy = 18;
         public static final int KEY_StatusBadge = 19;
         public static final int KEY_Template = 20;
         public static final int KEY_ImageList = 21;
         public static final int KEY_ObjectEnumeration = 22;
         public static final int KEY_SoftWrappedObjectEnumeration = 23;

         /**
          * Two-bit type group: current is bit 40 and old is bit 41. The mask 0x30000000000L equals
          * 3L << 40, exactly their OR, and is what checkStates passes for "type".
          */
         public static final long STATE_type_current = 1L << 40;
         public static final long STATE_type_old = 1L << 41;
         public static final long STATE_type_MASK = 0x30000000000L;
         /**
          * Multiplying by 1L leaves the value unchanged, so this single-bit mask equals the bit
          * itself, 0x40000000000L.
          */
         public static final long STATE_showsGraphicalComponent    = 1L << 42;
         public static final long STATE_showsGraphicalComponent_MASK = STATE_showsGraphicalComponent * 1L;

         public N4SingleLineValueType get_SingleLine() {
            return (N4SingleLineValueType) getResourceObject(KEY_SingleLine);
         }

         public N4SingleLineValueWithIconType get_SingleLineWithIcon() {
            return (N4SingleLineValueWithIconType) getResourceObject(KEY_SingleLineWithIcon);
         }

         public N4DoubleLineValueType get_DoubleLine() {
            return (N4DoubleLineValueType) getResourceObject(KEY_DoubleLine);
         }

         public N4DoubleLineValueType get_DoubleLineList() {
            return (N4DoubleLineValueType) getResourceObject(KEY_DoubleLineList);
         }

         public N4SingleLineValueWithInfoType get_SingleLineWithSecondaryInfo() {
            return (N4SingleLineValueWithInfoType) getResourceObject(KEY_SingleLineWithSecondaryInfo);
         }

         public N4SingleLineValueWithInfoType get_SingleLineWithAdditionalInfo() {
            return (N4SingleLineValueWithInfoType) getResourceObject(KEY_SingleLineWithAdditionalInfo);
         }

         public N4DoubleLineValueType get_DoubleLineWithAdditionalInfo() {
            return (N4DoubleLineValueType) getResourceObject(KEY_DoubleLineWithAdditionalInfo);
         }

         public N4SoftWrappedConfig get_SoftWrapped() {
            return (N4SoftWrappedConfig) getResourceObject(KEY_SoftWrapped);
         }

         public N4SingleLineCompoundValueType get_SingleLineCompound() {
            return (N4SingleLineCompoundValueType) getResourceObject(KEY_SingleLineCompound);
         }

         public N4DoubleLineCompoundValueType get_DoubleLineCompound() {
            return (N4DoubleLineCompoundValueType) getResourceObject(KEY_DoubleLineCompound);
         }

         public N4DoubleLineHierarchyCompoundValueType get_DoubleLineCompoundHierarchy() {
            return (N4DoubleLineHierarchyCompoundValueType) getResourceObject(KEY_DoubleLineCompoundHierarchy);
         }

         public N4StatusBadgeConfig get_StatusBadge() {
            return (N4StatusBadgeConfig) getResourceObject(KEY_StatusBadge);
         }

         public N4ActionTemplateBoxType get_Template() {
            return (N4ActionTemplateBoxType) getResourceObject(KEY_Template);
         }

         public N4ImageListValueType get_ImageList() {
            return (N4ImageListValueType) getResourceObject(KEY_ImageList);
         }

         public N4ObjectEnumerationValueType get_ObjectEnumeration() {
            return (N4ObjectEnumerationValueType) getResourceObject(KEY_ObjectEnumeration);
         }

         public N4ObjectEnumerationValueType get_SoftWrappedObjectEnumeration() {
            return (N4ObjectEnumerationValueType) getResourceObject(KEY_SoftWrappedObjectEnumeration);
         }

         @Override
         public boolean hasStates() {
            return true;
         }

         /**
          * If checkRequiredState throws N4ResourceStateException for the "type" group,
          * super.checkStates is never reached, so this class's check always runs first.
          */
         @Override
         public void checkStates(
            long stateMask
         ) throws N4ResourceStateException {
            checkRequiredState("type", stateMask, STATE_type_MASK);
            super.checkStates(stateMask);
         }

         /**
          * Reads the state map through the inherited readStateMap without calling the parent's
          * readStateMapData.
          */
         @Override
         public void readStateMapData(
            BinaryReaderWriter r
         )
            throws N4ResourceException
         {
            readStateMap(r);
         }

         /**
          * Narrows the return type so callers get an N4ValueConfig without a cast. If the parent
          * returns an object of another class, the cast throws ClassCastException.
          */
         @Override
         public N4ValueConfig applyStates(  
            N4States guard  
         ) throws N4ResourceStateException {
            return (N4ValueConfig) super.applyStates(guard);
         }

         @Override
         protected N4ResourceObjectBase createNewInstance()  {
            try {
               return getClass()
                         .getConstructor()
                         .newInstance();
            }
            catch (Exception e) {
               throw new N4ResourceException(e);   
            }
         }

         /**
          * For example, getKeyName(15) gives "SoftWrapped", while getKeyName(7) is answered by
          * N4BoxType.
          */
         @Override
         public String getKeyName(
            int key
         ) {
            switch (key) {
            case KEY_SingleLine: return "SingleLine";
            case KEY_SingleLineWithIcon: return "SingleLineWithIcon";
            case KEY_DoubleLine: return "DoubleLine";
            case KEY_DoubleLineList: return "DoubleLineList";
            case KEY_SingleLineWithSecondaryInfo: return "SingleLineWithSecondaryInfo";
            case KEY_SingleLineWithAdditionalInfo: return "SingleLineWithAdditionalInfo";
            case KEY_DoubleLineWithAdditionalInfo: return "DoubleLineWithAdditionalInfo";
            case KEY_SoftWrapped: return "SoftWrapped";
            case KEY_SingleLineCompound: return "SingleLineCompound";
            case KEY_DoubleLineCompound: return "DoubleLineCompound";
            case KEY_DoubleLineCompoundHierarchy: return "DoubleLineCompoundHierarchy";
            case KEY_StatusBadge: return "StatusBadge";
            case KEY_Template: return "Template";
            case KEY_ImageList: return "ImageList";
            case KEY_ObjectEnumeration: return "ObjectEnumeration";
            case KEY_SoftWrappedObjectEnumeration: return "SoftWrappedObjectEnumeration";
            default: return super.getKeyName(key);
            }
         }

         /**
          * Only the SoftWrapped and StatusBadge variants have nested types built here (0x4A5 and
          * 0x4A6). Every other code goes to the parent's factory.
          */
         @Override
         protected N4ResourceObjectBase createResourceObject(
            int key
         ) {
         switch (key) {
         case 0x4A5: return new N4SoftWrappedConfig();
         case 0x4A6: return new N4StatusBadgeConfig();
         }
         return super.createResourceObject(key);
         }

         @Override
         public String getUIDLName() { return "Value"; }

         public static final class N4SoftWrappedConfig extends N4SingleLineValueType implements N4MultilineTrait {

            public static final int KEY_lineSpacing = 12;
            public static final int KEY_maxLines = 13;

            @Override
            public int get_lineSpacing() {
               return getInt(KEY_lineSpacing);
            }

            @Override
            public int get_maxLines() {
               return getInt(KEY_maxLines);
            }

            @Override
            protected N4ResourceObjectBase createNewInstance()  {
               try {
                  return getClass()
                            .getConstructor()
                            .newInstance();
               }
               catch (Exception e) {
                  throw new N4ResourceException(e);
               }
            }

            @Override
            public String getKeyName(
               int key
            ) {
               switch (key) {
               case KEY_lineSpacing: return "lineSpacing";
               case KEY_maxLines: return "maxLines";
               default: return super.getKeyName(key);
               }
            }

            @Override
            public String getUIDLName() { return "SoftWrapped"; }
         }

         /**
          * Has no keys of its own, so getKeyName and createResourceObject are inherited unchanged.
          * It adds a required "statusLevel" state group.
          */
         public static final class N4StatusBadgeConfig extends N4StatusBadgeType implements N4HasStatusLevelTrait {

            @Override
            public boolean hasStates() {
               return true;
            }

            /**
             * 458752L is 0x70000, bits 16 to 18, passed as the "statusLevel" mask. A throw from
             * checkRequiredState skips the parent's checks.
             */
            @Override
            public void checkStates(
               long stateMask
            ) throws N4ResourceStateException {
               checkRequiredState("statusLevel", stateMask, 458752L);
               super.checkStates(stateMask);
            }

            @Override
            public void readStateMapData(
               BinaryReaderWriter r
            )
               throws N4ResourceException
            {
               readStateMap(r);
            }

            @Override
            public N4StatusBadgeConfig applyStates(  
               N4States guard  
            ) throws N4ResourceStateException {
               return (N4StatusBadgeConfig) super.applyStates(guard);
            }

            @Override
            protected N4ResourceObjectBase createNewInstance()  {
               try {
                  return getClass()
                            .getConstructor()
                            .newInstance();
               }
               catch (Exception e) {
                  throw new N4ResourceException(e);   
               }
            }

            @Override
            public String getUIDLName() { return "StatusBadge"; }
         }
      }
   }
}
