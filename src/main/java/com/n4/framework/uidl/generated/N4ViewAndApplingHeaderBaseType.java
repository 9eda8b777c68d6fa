/*
 * Models a header bar resource as a flow box whose children are read by key. The children are left
 * and right action areas, a custom action, a divider, an identity switcher, a header, and a status
 * indicator and context menu that are also placed in two extra layers. Five children are fetched
 * through optResourceObject and three through getResourceObject, each cast to its type. Nested
 * config classes are built in createResourceObject from codes 0x318 to 0x31F, split between the
 * outer class and the two action areas. Five of the eight nested classes carry states through
 * hasStates, readStateMapData and applyStates overrides.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * UIDL type ViewAndApplingHeaderBase.
 */
public class N4ViewAndApplingHeaderBaseType extends N4FlowBoxType {

   /**
    * These serve both child lookup and getKeyName. The last two keys are also the only keys listed
    * in m_layers.
    */
   public static final int KEY_LeftActionArea = 13;
   public static final int KEY_Header = 14;
   public static final int KEY_CustomAction = 15;
   public static final int KEY_Divider = 16;
   public static final int KEY_IdentitySwitcher = 17;
   public static final int KEY_RightActionArea = 18;
   public static final int KEY_statusIndicator_StatusIndicator = 19;
   public static final int KEY_contextMenu_ContextMenu = 20;

   /**
    * The opt_ accessors (LeftActionArea, CustomAction, Divider, IdentitySwitcher, RightActionArea)
    * go through optResourceObject, while Header and the two layered children use
    * getResourceObject.
    */
   public N4LeftActionAreaConfig opt_LeftActionArea() {
      return (N4LeftActionAreaConfig) optResourceObject(KEY_LeftActionArea);
   }

   public N4HeaderConfig get_Header() {
      return (N4HeaderConfig) getResourceObject(KEY_Header);
   }

   public N4CustomActionConfig opt_CustomAction() {
      return (N4CustomActionConfig) optResourceObject(KEY_CustomAction);
   }

   public N4DividerConfig opt_Divider() {
      return (N4DividerConfig) optResourceObject(KEY_Divider);
   }

   public N4IdentitySwitcherConfig opt_IdentitySwitcher() {
      return (N4IdentitySwitcherConfig) optResourceObject(KEY_IdentitySwitcher);
   }

   public N4RightActionAreaConfig opt_RightActionArea() {
      return (N4RightActionAreaConfig) optResourceObject(KEY_RightActionArea);
   }

   /**
    * N4StatusIndicatorType and N4SwipeInContextMenuType are not among the codes handled by
    * createResourceObject below, so any such request reaches the parent's factory.
    */
   public N4StatusIndicatorType get_statusIndicator_StatusIndicator() {
      return (N4StatusIndicatorType) getResourceObject(KEY_statusIndicator_StatusIndicator);
   }

   public N4SwipeInContextMenuType get_contextMenu_ContextMenu() {
      return (N4SwipeInContextMenuType) getResourceObject(KEY_contextMenu_ContextMenu);
   }

   /**
    * One static array shared by every instance, adding two layers of one child key each: the
    * status indicator in the first and the context menu in the second. The leading arguments 1,1
    * and 1,2 are passed to N4Layer as they stand.
    */
   private final static N4Layer[] m_layers = new N4Layer[] {
      new N4Layer(1,1,new int[] { KEY_statusIndicator_StatusIndicator }),
      new N4Layer(1,2,new int[] { KEY_contextMenu_ContextMenu })
   };

   /**
    * The parent's layers are passed first and this class's two second, so a subclass calling
    * super.getLayers() receives both sets through N4Layer.combine.
    */
   @Override
   public N4Layer[] getLayers() {
      return N4Layer.combine(super.getLayers(), m_layers);
   }

   /**
    * Reflective copy of the runtime class through its public no-argument constructor; failures are
    * wrapped in the unchecked N4ResourceException.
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
    * Compound names are returned as they stand; for example, 19 gives
    * "statusIndicator_StatusIndicator". Keys outside 13 to 20 go to N4FlowBoxType.
    */
   @Override
   public String getKeyName(
      int key
   ) {
      switch (key) {
      case KEY_LeftActionArea: return "LeftActionArea";
      case KEY_Header: return "Header";
      case KEY_CustomAction: return "CustomAction";
      case KEY_Divider: return "Divider";
      case KEY_IdentitySwitcher: return "IdentitySwitcher";
      case KEY_RightActionArea: return "RightActionArea";
      case KEY_statusIndicator_StatusIndicator: return "statusIndicator_StatusIndicator";
      case KEY_contextMenu_ContextMenu: return "contextMenu_ContextMenu";
      default: return super.getKeyName(key);
      }
   }

   /**
    * Builds six nested configs from 0x318 and 0x31A to 0x31E. Code 0x319 is handled by the left
    * action area's factory and 0x31F by the right one's. Here, both of those and any other code
    * reach the parent.
    */
   @Override
   protected N4ResourceObjectBase createResourceObject(
   int key
) {
      switch (key) {
      case 0x318: return new N4LeftActionAreaConfig();
      case 0x31A: return new N4HeaderConfig();
      case 0x31B: return new N4CustomActionConfig();
      case 0x31C: return new N4DividerConfig();
      case 0x31D: return new N4IdentitySwitcherConfig();
      case 0x31E: return new N4RightActionAreaConfig();
      }
      return super.createResourceObject(key);
   }

   @Override
   public String getUIDLName() { return "ViewAndApplingHeaderBase"; }

   /**
    * An actionable icon box with states but no checkStates override, so only the inherited state
    * checks apply.
    */
   public static final class N4CustomActionConfig extends N4IconBoxType implements N4ActionableTrait {

      @Override
      public boolean hasStates() {
         return true;
      }

      @Override
      public void readStateMapData(
         BinaryReaderWriter r
      )
         throws N4ResourceException
      {
         readStateMap(r);
      }

      /**
       * Keeps the concrete type for callers; a parent result of another class makes the cast throw
       * ClassCastException.
       */
      @Override
      public N4CustomActionConfig applyStates(  
         N4States guard  
      ) throws N4ResourceStateException {
         return (N4CustomActionConfig) super.applyStates(guard);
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
      public String getUIDLName() { return "CustomAction"; }
   }

   /**
    * No keys or states of its own. The action areas' Divider getters return the plain
    * N4DividerType rather than this class.
    */
   public static final class N4DividerConfig extends N4DividerType {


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
      public String getUIDLName() { return "Divider"; }
   }

   /**
    * Built on a height-limited template. Like CustomAction, it has states without a checkStates
    * override of its own.
    */
   public static final class N4HeaderConfig extends N4HeightLimitedTemplateType implements N4ActionableTrait {

      @Override
      public boolean hasStates() {
         return true;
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
      public N4HeaderConfig applyStates(  
         N4States guard  
      ) throws N4ResourceStateException {
         return (N4HeaderConfig) super.applyStates(guard);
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
      public String getUIDLName() { return "Header"; }
   }

   /**
    * Adds two icon strings read by getString under keys 15 and 16 and a popover child under key
    * 17. With no createResourceObject override, the popover object is not built by this class.
    */
   public static final class N4IdentitySwitcherConfig extends N4IconBoxType implements N4ActionableTrait,  N4SelectableTrait {

      public static final int KEY_addIcon = 15;
      public static final int KEY_switchIcon = 16;
      public static final int KEY_anchoredSystemPopover = 17;

      public String get_addIcon() {
         return getString(KEY_addIcon);
      }

      public String get_switchIcon() {
         return getString(KEY_switchIcon);
      }

      public N4anchoredSystemPopover get_anchoredSystemPopover() {
         return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
      }

      @Override
      public boolean hasStates() {
         return true;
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
      public N4IdentitySwitcherConfig applyStates(  
         N4States guard  
      ) throws N4ResourceStateException {
         return (N4IdentitySwitcherConfig) super.applyStates(guard);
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
       * Keys 15 to 17 are named here; any other key falls through to N4IconBoxType.
       */
      @Override
      public String getKeyName(
         int key
      ) {
         switch (key) {
         case KEY_addIcon: return "addIcon";
         case KEY_switchIcon: return "switchIcon";
         case KEY_anchoredSystemPopover: return "anchoredSystemPopover";
         default: return super.getKeyName(key);
         }
      }

      @Override
      public String getUIDLName() { return "IdentitySwitcher"; }
   }

   /**
    * Holds a divider under key 8 and a secondary action under key 9. The divider is typed as
    * N4DividerType, not as the outer N4DividerConfig.
    */
   public static final class N4LeftActionAreaConfig extends N4BoxType {

      public static final int KEY_Divider = 8;
      public static final int KEY_SecondaryAction = 9;

      public N4DividerType get_Divider() {
         return (N4DividerType) getResourceObject(KEY_Divider);
      }

      public N4SecondaryActionConfig get_SecondaryAction() {
         return (N4SecondaryActionConfig) getResourceObject(KEY_SecondaryAction);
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
         case KEY_Divider: return "Divider";
         case KEY_SecondaryAction: return "SecondaryAction";
         default: return super.getKeyName(key);
         }
      }

      /**
       * Code 0x319 fills the one gap in the outer class's 0x318 to 0x31E range; other codes go to
       * N4BoxType.
       */
      @Override
      protected N4ResourceObjectBase createResourceObject(
         int key
      ) {
      switch (key) {
      case 0x319: return new N4SecondaryActionConfig();
      }
      return super.createResourceObject(key);
      }

      @Override
      public String getUIDLName() { return "LeftActionArea"; }

      /**
       * An actionable icon box with states and no keys; applyStates narrows the result to this
       * class.
       */
      public static final class N4SecondaryActionConfig extends N4IconBoxType implements N4ActionableTrait {

         @Override
         public boolean hasStates() {
            return true;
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
         public N4SecondaryActionConfig applyStates(  
            N4States guard  
         ) throws N4ResourceStateException {
            return (N4SecondaryActionConfig) super.applyStates(guard);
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
         public String getUIDLName() { return "SecondaryAction"; }
      }
   }

   /**
    * Uses the same keys 8 and 9 as the left area, but key 9 holds the primary action, built by
    * this class's factory from 0x31F.
    */
   public static final class N4RightActionAreaConfig extends N4BoxType {

      public static final int KEY_Divider = 8;
      public static final int KEY_PrimaryAction = 9;

      public N4DividerType get_Divider() {
         return (N4DividerType) getResourceObject(KEY_Divider);
      }

      public N4PrimaryActionConfig get_PrimaryAction() {
         return (N4PrimaryActionConfig) getResourceObject(KEY_PrimaryAction);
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
         case KEY_Divider: return "Divider";
         case KEY_PrimaryAction: return "PrimaryAction";
         default: return super.getKeyName(key);
         }
      }

      @Override
      protected N4ResourceObjectBase createResourceObject(
         int key
      ) {
      switch (key) {
      case 0x31F: return new N4PrimaryActionConfig();
      }
      return super.createResourceObject(key);
      }

      @Override
      public String getUIDLName() { return "RightActionArea"; }

      /**
       * An actionable, selectable icon box whose only own child is an anchored popover under key
       * 15; unlike IdentitySwitcher, it has no icon strings.
       */
      public static final class N4PrimaryActionConfig extends N4IconBoxType implements N4ActionableTrait,  N4SelectableTrait {

         public static final int KEY_anchoredSystemPopover = 15;

         public N4anchoredSystemPopover get_anchoredSystemPopover() {
            return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
         }

         @Override
         public boolean hasStates() {
            return true;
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
         public N4PrimaryActionConfig applyStates(  
            N4States guard  
         ) throws N4ResourceStateException {
            return (N4PrimaryActionConfig) super.applyStates(guard);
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
          * Key 15 shares its number with IdentitySwitcher's KEY_addIcon, but each class names only
          * its own keys, so here 15 gives "anchoredSystemPopover".
          */
         @Override
         public String getKeyName(
            int key
         ) {
            switch (key) {
            case KEY_anchoredSystemPopover: return "anchoredSystemPopover";
            default: return super.getKeyName(key);
            }
         }

         @Override
         public String getUIDLName() { return "PrimaryAction"; }
      }
   }
}
