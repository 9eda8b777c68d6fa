package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.TimeBasedResourceDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Template representation of {@link TimeBasedResourceDisplayInfo}
 */
public class TimeBasedResourceDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
{

   /**
    * Produces the same single-line name as getTemplateValue, wrapped with a null template ID.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateTableItemList(TimeBasedResourceDisplayInfo timeBasedResourceDisplayInfo)
   {
      SingleLineTemplateValue templateValue = new SingleLineTemplateValue(timeBasedResourceDisplayInfo.getName());
      return new N4TemplateValueWithTemplateID(templateValue, null);
   }

   /**
    * This method converts a TimeBasedResourceDisplayInfo instance into a domain object with associated template id.
    * @param templateID
    * @param dataObject
    * @return domain object with associated template id.
    */
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateID, Object dataObject)
   {
      // Any template ID other than "TableItemList" yields null.
      if ("TableItemList".equals(templateID))
         return convertInstanceForTemplateTableItemList((TimeBasedResourceDisplayInfo) dataObject);
      else
         return null;
   }

   /**
    * This method converts an object instance into a SingleLineTemplateValue.
    * 
    * @param dataObject
    * @return SingleLineTemplateValue
    */
   public TemplateValue getTemplateValue(Object dataObject)
   {
      // The cast throws ClassCastException for anything but a TimeBasedResourceDisplayInfo.
      TimeBasedResourceDisplayInfo timeBasedResourceDisplayInfo = (TimeBasedResourceDisplayInfo) dataObject;
      return new SingleLineTemplateValue(timeBasedResourceDisplayInfo.getName());
   }
}
