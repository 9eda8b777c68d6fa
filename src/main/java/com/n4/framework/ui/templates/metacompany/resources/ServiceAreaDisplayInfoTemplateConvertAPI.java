/*
 * Turns a service area display info into a single-line template value whose only text is the
 * area's name. The message object is cast without a check, so it must be a ServiceAreaDisplayInfo.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ServiceAreaDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class ServiceAreaDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue 
{
   @Override
   public TemplateValue getTemplateValue(Object messageObject)
   {
      ServiceAreaDisplayInfo displayInfo = (ServiceAreaDisplayInfo)messageObject;
      SingleLineTemplateValue iTemplateValue = new SingleLineTemplateValue();
      iTemplateValue.setPrimaryInfo(displayInfo.getName());
      return iTemplateValue;
   }
}
