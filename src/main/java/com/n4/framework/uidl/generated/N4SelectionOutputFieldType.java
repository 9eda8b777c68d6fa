/*
 * Defines SelectionOutputField: an output field with a string toggleIcon under key 0 and an
 * anchoredSystemPopover child under key 1. Its static helpers take an
 * N4OutputFieldComponentConfigurationType, walk a fixed index path with findChild, and cast the
 * node they reach to the class they return. getKeyName resolves keys 0 and 1 itself and leaves all
 * others to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SelectionOutputFieldType extends N4OutputFieldType {

   public static final int KEY_toggleIcon = 0; //automatically generated
   public static final int KEY_anchoredSystemPopover = 1; //automatically generated

   //UIDLResourceProperty [toggleIcon]
   //propertyType=[String]
   public String get_toggleIcon()
   {
      // This is read through getString, not getResourceObject, because the property is a plain
      // string rather than a nested resource.
      return this.getString(KEY_toggleIcon);
   }

   //UIDLResourceProperty [anchoredSystemPopover]
   public N4anchoredSystemPopover get_anchoredSystemPopover()
   {
      return (N4anchoredSystemPopover) this.getResourceObject(KEY_anchoredSystemPopover);
   }

   //Static Helper: [get_Template]
   public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig get_Template(N4OutputFieldComponentConfigurationType baseVal)
   {
      // The path {0, 0, 5} is walked from baseVal. A null baseVal throws NullPointerException, and
      // a node of another class at that path throws ClassCastException. Every helper here passes
      // null as the second argument.
      return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig) baseVal.findChild(new int[] { 0, 0, 5 }, null);
   }

   //Static Helper: [get_SingleLineList]
   public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineListConfig get_SingleLineList(N4OutputFieldComponentConfigurationType baseVal)
   {
      // This shares the {0, 0} prefix with get_Template, get_DoubleLineList and
      // get_SoftWrappedList, and only the last index differs (1 here). That is why all four return
      // types are nested in N4SingleConfig.
      return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineListConfig) baseVal.findChild(new int[] { 0, 0, 1 }, null);
   }

   //Static Helper: [get_DoubleLineList]
   public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineListConfig get_DoubleLineList(N4OutputFieldComponentConfigurationType baseVal)
   {
      return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineListConfig) baseVal.findChild(new int[] { 0, 0, 4 }, null);
   }

   //Static Helper: [get_SoftWrappedList]
   public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedListConfig get_SoftWrappedList(N4OutputFieldComponentConfigurationType baseVal)
   {
      return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SoftWrappedListConfig) baseVal.findChild(new int[] { 0, 0, 8 }, null);
   }

   //Static Helper: [get_ImageList]
   public static N4ImageListValueType get_ImageList(N4OutputFieldComponentConfigurationType baseVal)
   {
      // The {0, 1} prefix leaves the single-config branch. Indices 3, 4 and 5 under it give the
      // image list and the two object enumeration values.
      return (N4ImageListValueType) baseVal.findChild(new int[] { 0, 1, 3 }, null);
   }

   //Static Helper: [get_ObjectEnumeration]
   public static N4ObjectEnumerationValueType get_ObjectEnumeration(N4OutputFieldComponentConfigurationType baseVal)
   {
      return (N4ObjectEnumerationValueType) baseVal.findChild(new int[] { 0, 1, 4 }, null);
   }

   //Static Helper: [get_SoftWrappedObjectEnumeration]
   public static N4ObjectEnumerationValueType get_SoftWrappedObjectEnumeration(N4OutputFieldComponentConfigurationType baseVal)
   {
      // The return type is the same as get_ObjectEnumeration's, but the path ends in 5 instead of
      // 4, so the two helpers read different nodes of one class.
      return (N4ObjectEnumerationValueType) baseVal.findChild(new int[] { 0, 1, 5 }, null);
   }

   //Static Helper: [get_ClearText]
   public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType baseVal)
   {
      // This is the only two-element path, {1, 0}. It starts at top index 1 instead of 0, in line
      // with the N4OtherConfig nesting of its return type.
      return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig) baseVal.findChild(new int[] { 1, 0 }, null);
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
         // Keys 0 and 1 are answered here, so super.getKeyName never sees them. Every other key
         // falls through to the parent.
         case KEY_toggleIcon:
            return "toggleIcon";
         case KEY_anchoredSystemPopover:
            return "anchoredSystemPopover";
         default:
            return super.getKeyName(key);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "SelectionOutputField";
   }
}
