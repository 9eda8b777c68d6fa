/*
 * Turns a ServiceArea into a single-line template value showing just its name. The message object
 * is cast unchecked, so passing any other type fails with a ClassCastException.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class ServiceAreaTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue 
{
   @Override
   public TemplateValue getTemplateValue(Object messageObject)
   {
      ServiceArea serviceArea = (ServiceArea)messageObject;
      SingleLineTemplateValue iTemplateValue = new SingleLineTemplateValue();
      iTemplateValue.setPrimaryInfo(serviceArea.getName());
      return iTemplateValue;
   }
}
