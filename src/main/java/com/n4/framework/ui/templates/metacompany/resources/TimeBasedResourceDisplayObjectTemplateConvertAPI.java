/*
 * Converts a TimeBasedResourceDisplayObject into template values. getTemplateValue returns a
 * single line holding the object's name. convertInstanceForTemplate handles only
 * "SearchOptionSelectionFilter", which adds an identity image to that line, and returns null for
 * any other template ID.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.TimeBasedResourceDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Template representation of {@link TimeBasedResourceDisplayObject}
 */
public class TimeBasedResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
{

   /**
    * This method converts an object instance into a SingleLineTemplateValue.
    * 
    * @param dataObject
    * @return SingleLineTemplateValue
    */
   public TemplateValue getTemplateValue(Object dataObject)
   {
      // The cast throws ClassCastException for other types; a null name is passed to the line
      // unchanged.
      TimeBasedResourceDisplayObject timeBasedResourceDisplayObject = (TimeBasedResourceDisplayObject) dataObject;
      return new SingleLineTemplateValue(timeBasedResourceDisplayObject.getName());
   }

   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchOptionSelectionFilter(TimeBasedResourceDisplayObject timeBasedResourceDisplayObject)
   {
      // Uses the single-line variant with an identity image and value column; only the primary
      // info and the image are filled, and the value column is left unset.
      SingleLineTemplateValueWithIdentityImageAndValueColumn templateValue = new SingleLineTemplateValueWithIdentityImageAndValueColumn();
      templateValue.setPrimaryInfo(timeBasedResourceDisplayObject.getName());
      // The object's own identity image takes precedence. Only when it is null is an image derived
      // from the referenced object through the two N4CoreHelper calls.
      templateValue.setIdentityImage(timeBasedResourceDisplayObject.getIdentityImage() != null ? timeBasedResourceDisplayObject.getIdentityImage() : N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(timeBasedResourceDisplayObject.getReference())));
      return new N4TemplateValueWithTemplateID(templateValue, null);
   }

   /**
    * This method converts a TimeBasedResourceDisplayObject instance into a domain object with associated template id.
    * @param templateID
    * @param dataObject
    * @return domain object with associated template id.
    */
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateID, Object dataObject)
   {
      // Any other template ID returns null, including a null ID, because equals is called on the
      // literal.
      if ("SearchOptionSelectionFilter".equals(templateID))
         return convertInstanceForTemplateSearchOptionSelectionFilter((TimeBasedResourceDisplayObject) dataObject);
      else
         return null;
   }
}
