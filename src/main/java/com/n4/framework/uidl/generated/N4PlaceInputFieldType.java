/*
 * Describes the place input field resource. Two static helpers fetch typed children from an input
 * field component configuration by fixed index paths, and an instance method fetches the place
 * picker through findPath. Each lookup casts what it finds, so a missing child yields null, while
 * a child of another class throws ClassCastException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * <p>
 *   Place Input Field.
 * </p>
 */
public class N4PlaceInputFieldType extends N4InputFieldType
{
   /**
    * Gets the TemplateConfig definition.
    */
   public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig get_Template(N4InputFieldComponentConfigurationType obj)
   {
      // The path {0, 0, 4} is walked from the given configuration, not from this object, so obj
      // must not be null.
      N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig objFound = (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4TemplateConfig)obj.findChild(new int[] {0, 0, 4}, null);
      if (objFound == null)
         return null;
      return objFound;
   }

   /**
    * Gets the CallToAction definition.
    */
   public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType obj)
   {
      N4CallToActionType objFound = (N4CallToActionType)obj.findChild(new int[] {4, 1}, null);
      if (objFound == null)
         return null;
      return objFound;
   }

   /**
    * Gets the PlacePicker.
    */
   public N4PlacePickerType get_PlacePicker()
   {
      // Unlike the static helpers, this searches from this object, scoped by the N4PickersType
      // class and the path {1}.
      N4PlacePickerType objFound = (N4PlacePickerType)findPath(N4PickersType.class, new int[] {1}, null);
      return objFound;
   }

   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
         throw new N4ResourceException(ex);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "PlaceInputField";
   }
}
