/*
 * Body of a conversation item built on N4FlowBoxType. It holds height bounds at keys 13 and 14,
 * then a values container, a divider, structured and rich text blocks, and a more-and-pop-out
 * action at keys 15 to 19. The two text blocks are nested final classes that add lineSpacing and
 * maxLines, and the structured one also adds noDataCharacterStyle. createResourceObject returns
 * these nested classes for ids 1215 and 1216 and leaves other ids to the base class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Contains the main text box and the values of a conversation item.
 */
public class N4ConversationItemBodyType extends N4FlowBoxType {

   /**
    * minHeight and maxHeight are independent ints; nothing here checks that one is below the
    * other.
    */
   public static final int KEY_minHeight = 13;
   public int get_minHeight() {
      return getInt(KEY_minHeight);
   }

   public static final int KEY_maxHeight = 14;
   public int get_maxHeight() {
      return getInt(KEY_maxHeight);
   }

   public static final int KEY_ValuesContainer = 15;
   public N4ConversationItemValuesContainerType get_ValuesContainer() {
      return (N4ConversationItemValuesContainerType) getResourceObject(KEY_ValuesContainer);
   }

   public static final int KEY_ValuesContainerToTextBlockDivider = 16;
   /**
    * The divider and MoreAndPopOutAction are read through optResourceObject, while the other
    * sub-objects use getResourceObject.
    */
   public N4DividerType opt_ValuesContainerToTextBlockDivider() {
      return (N4DividerType) optResourceObject(KEY_ValuesContainerToTextBlockDivider);
   }

   public static final int KEY_StructuredTextBlock = 17;
   /**
    * Typed as the nested config, so the multiline and no-data style getters are available without
    * a further cast.
    */
   public N4StructuredTextBlockConfig get_StructuredTextBlock() {
      return (N4StructuredTextBlockConfig) getResourceObject(KEY_StructuredTextBlock);
   }

   public static final int KEY_RichTextBlock = 18;
   public N4RichTextBlockConfig get_RichTextBlock() {
      return (N4RichTextBlockConfig) getResourceObject(KEY_RichTextBlock);
   }

   public static final int KEY_MoreAndPopOutAction = 19;
   public N4ConversationItemBodyMoreAndPopOutActionType opt_MoreAndPopOutAction() {
      return (N4ConversationItemBodyMoreAndPopOutActionType) optResourceObject(KEY_MoreAndPopOutAction);
   }

   /**
    * Adds keys 12 to 14 on top of N4StructuredTextBoxType. maxLines is 13 here but 11 in
    * N4RichTextBlockConfig, so the same property has a different key in each class.
    */
   public static final class N4StructuredTextBlockConfig extends N4StructuredTextBoxType implements N4MultilineTrait {

      public static final int KEY_lineSpacing = 12;
      @Override
      public int get_lineSpacing() {
         return getInt(KEY_lineSpacing);
      }

      public static final int KEY_maxLines = 13;
      @Override
      public int get_maxLines() {
         return getInt(KEY_maxLines);
      }

      public static final int KEY_noDataCharacterStyle = 14;
      public N4CharacterStyle get_noDataCharacterStyle() {
         // Read through the generic get and cast to N4CharacterStyle, unlike the int getters above
         // it.
         return (N4CharacterStyle) get(KEY_noDataCharacterStyle);
      }

      @Override
      public String getUIDLName() {
         return "StructuredTextBlock";
      }

      @Override
      public String getKeyName(int pKey) {
         switch (pKey) {
            case KEY_lineSpacing:
               return "lineSpacing";
            case KEY_maxLines:
               return "maxLines";
            case KEY_noDataCharacterStyle:
               return "noDataCharacterStyle";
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
   }

   /**
    * Rich text variant on N4RichTextBoxType, adding lineSpacing and maxLines at keys 10 and 11 to
    * meet N4MultilineTrait.
    */
   public static final class N4RichTextBlockConfig extends N4RichTextBoxType implements N4MultilineTrait {

      public static final int KEY_lineSpacing = 10;
      @Override
      public int get_lineSpacing() {
         return getInt(KEY_lineSpacing);
      }

      public static final int KEY_maxLines = 11;
      @Override
      public int get_maxLines() {
         return getInt(KEY_maxLines);
      }

      @Override
      public String getUIDLName() {
         return "RichTextBlock";
      }

      @Override
      public String getKeyName(int pKey) {
         switch (pKey) {
            case KEY_lineSpacing:
               return "lineSpacing";
            case KEY_maxLines:
               return "maxLines";
         }
         // Keys other than 10 and 11 are named by N4RichTextBoxType.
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
      return "ConversationItemBody";
   }

   @Override
   public String getKeyName(int pKey) {
      switch (pKey) {
         case KEY_minHeight:
            return "minHeight";
         case KEY_maxHeight:
            return "maxHeight";
         case KEY_ValuesContainer:
            return "ValuesContainer";
         case KEY_ValuesContainerToTextBlockDivider:
            return "ValuesContainerToTextBlockDivider";
         case KEY_StructuredTextBlock:
            return "StructuredTextBlock";
         case KEY_RichTextBlock:
            return "RichTextBlock";
         case KEY_MoreAndPopOutAction:
            return "MoreAndPopOutAction";
      }
      // Keys outside 13 to 19 go to N4FlowBoxType.getKeyName.
      return super.getKeyName(pKey);
   }

   @Override
   protected N4ResourceObjectBase createResourceObject(int pKey) {
      switch (pKey) {
         // 1215 and 1216 are not KEY_ constants of this class. They select the nested structured
         // and rich text classes, and every other id falls through to N4FlowBoxType.
         case 1215:
            return new N4StructuredTextBlockConfig();
         case 1216:
            return new N4RichTextBlockConfig();
      }
      return super.createResourceObject(pKey);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance() {
      // Builds a new instance of the runtime class reflectively. Failures such as a missing public
      // no-argument constructor surface as N4ResourceException.
      try {
         return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
      } catch (Exception e) {
         throw new N4ResourceException(e);
      }
   }
}
