/*
 * Defines SelectionPopup as a tree of nested configs. The popup holds Content; Content holds
 * HeaderArea and Selection; HeaderArea holds Header; and Header holds Title and Close. Each
 * level's createResourceObject maps exactly one type id to its nested class and sends the rest to
 * its parent, so the ids run 1028, 1029, 1030, 1031 down the tree. Getters read children by
 * integer key and cast them, and each level's getKeyName names its own keys. Only the innermost
 * Close config enables states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SelectionPopupType extends N4PopupType {

   public static final int KEY_Content = 15; //automatically generated

   //UIDLResourceProperty [Content]
   //propertyType=[Content]
   //[ScrollContainer]
   public N4ContentConfig get_Content()
   {
      // The cast depends on the object under key 15 being an N4ContentConfig, which
      // createResourceObject builds for type id 1028. Any other class there throws
      // ClassCastException.
      return (N4ContentConfig) this.getResourceObject(KEY_Content);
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
         case KEY_Content:
            return "Content";
         default:
            return super.getKeyName(key);
      }
   }

   //maps the resource type id of the nested config to its class
   @Override
   protected N4ResourceObjectBase createResourceObject(int typeId)
   {
      switch (typeId)
      {
         // 1028 is the only id resolved at this level. For example, 1029 is mapped only inside
         // N4ContentConfig, so here it goes to N4PopupType's createResourceObject.
         case 1028:
            return new N4ContentConfig();
         default:
            return super.createResourceObject(typeId);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "SelectionPopup";
   }

   //UIDLResourceProperty [Content]
   //propertyType=[Content]
   //[ScrollContainer]
   public static final class N4ContentConfig extends N4ScrollContainerType {

      /**
       * Inside N4ContentConfig, a scroll container, keys 11 and 12 hold the header area and the
       * selection. These keys are looked up on this config object, not on the popup that holds it
       * under key 15.
       */
      public static final int KEY_HeaderArea = 11; //automatically generated
      public static final int KEY_Selection = 12; //automatically generated

      //UIDLResourceProperty [HeaderArea]
      //propertyType=[HeaderArea]
      //[HeaderArea]
      public N4HeaderAreaConfig get_HeaderArea()
      {
         return (N4HeaderAreaConfig) this.getResourceObject(KEY_HeaderArea);
      }

      //UIDLResourceProperty [Selection]
      //propertyType=[Selection]
      public N4SelectionType get_Selection()
      {
         // Selection is returned as the shared N4SelectionType. It has no nested config class and
         // no case in this level's createResourceObject.
         return (N4SelectionType) this.getResourceObject(KEY_Selection);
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
            case KEY_HeaderArea:
               return "HeaderArea";
            case KEY_Selection:
               return "Selection";
            default:
               return super.getKeyName(key);
         }
      }

      //maps the resource type id of the nested config to its class
      @Override
      protected N4ResourceObjectBase createResourceObject(int typeId)
      {
         switch (typeId)
         {
            // 1029 is the only local case; every other id goes to N4ScrollContainerType's
            // createResourceObject.
            case 1029:
               return new N4HeaderAreaConfig();
            default:
               return super.createResourceObject(typeId);
         }
      }

      @Override
      public String getUIDLName()
      {
         return "Content";
      }

      //UIDLResourceProperty [HeaderArea]
      //propertyType=[HeaderArea]
      //[HeaderArea]
      public static final class N4HeaderAreaConfig extends N4HeaderAreaType {

         /**
          * N4HeaderAreaConfig adds one Header child under key 14 to N4HeaderAreaType. That child
          * is built as N4HeaderConfig for type id 1030.
          */
         public static final int KEY_Header = 14; //automatically generated

         //UIDLResourceProperty [Header]
         //propertyType=[Header]
         //[StyledBox]
         public N4HeaderConfig get_Header()
         {
            return (N4HeaderConfig) this.getResourceObject(KEY_Header);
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
               case KEY_Header:
                  return "Header";
               default:
                  return super.getKeyName(key);
            }
         }

         //maps the resource type id of the nested config to its class
         @Override
         protected N4ResourceObjectBase createResourceObject(int typeId)
         {
            switch (typeId)
            {
               case 1030:
                  return new N4HeaderConfig();
               default:
                  return super.createResourceObject(typeId);
            }
         }

         @Override
         public String getUIDLName()
         {
            return "HeaderArea";
         }

         //UIDLResourceProperty [Header]
         //propertyType=[Header]
         //[StyledBox]
         public static final class N4HeaderConfig extends N4StyledBoxType {

            /**
             * N4HeaderConfig is a styled box holding Title as a plain N4TextBoxType and Close as
             * the nested N4CloseConfig. Only Close needs its own class and its own type id, 1031.
             */
            public static final int KEY_Title = 10; //automatically generated
            public static final int KEY_Close = 11; //automatically generated

            //UIDLResourceProperty [Title]
            //propertyType=[Title]
            //[TextBox]
            public N4TextBoxType get_Title()
            {
               return (N4TextBoxType) this.getResourceObject(KEY_Title);
            }

            //UIDLResourceProperty [Close]
            //propertyType=[Close]
            //[IconBox]
            //[Actionable]
            public N4CloseConfig get_Close()
            {
               return (N4CloseConfig) this.getResourceObject(KEY_Close);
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
                  case KEY_Title:
                     return "Title";
                  case KEY_Close:
                     return "Close";
                  default:
                     return super.getKeyName(key);
               }
            }

            //maps the resource type id of the nested config to its class
            @Override
            protected N4ResourceObjectBase createResourceObject(int typeId)
            {
               switch (typeId)
               {
                  // Id 1031 yields the actionable close icon. Title has no case here, so every id
                  // other than 1031 is left to N4StyledBoxType.
                  case 1031:
                     return new N4CloseConfig();
                  default:
                     return super.createResourceObject(typeId);
               }
            }

            @Override
            public String getUIDLName()
            {
               return "Header";
            }

            //UIDLResourceProperty [Close]
            //propertyType=[Close]
            //[IconBox]
            //[Actionable]
            public static final class N4CloseConfig extends N4IconBoxType implements N4ActionableTrait {

               /* begin State definitions */

               @Override
               public boolean hasStates()
               {
                  // N4CloseConfig is the only class in this tree that overrides hasStates and
                  // readStateMapData. The enclosing configs keep whatever their parents define.
                  return true;
               }

               /* end State definitions */

               @Override
               public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
               {
                  readStateMap(reader);
               }

               @Override
               public N4CloseConfig applyStates(N4States input) throws N4ResourceStateException
               {
                  // This narrows applyStates to N4CloseConfig. The parent must return an instance
                  // of this class, or the cast throws ClassCastException.
                  return (N4CloseConfig) super.applyStates(input);
               }

               @Override
               protected N4ResourceObjectBase createNewInstance()
               {
                  try
                  {
                      // Because this class is final, getClass() here always yields N4CloseConfig.
                      return getClass().getConstructor().newInstance();
                  }
                  catch (Exception e)
                  {
                     throw new N4ResourceException(e);
                  }
               }

               @Override
               public String getUIDLName()
               {
                  // Each nested level reports only its own short name, such as Close, not a path
                  // through the popup tree.
                  return "Close";
               }
            }

         }

      }

   }

}
