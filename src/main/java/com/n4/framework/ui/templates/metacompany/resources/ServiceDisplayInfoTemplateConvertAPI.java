/*
 * Builds a two-line template value with identity image from a service display info, showing the
 * service name on the first line and its category name on the second. The display info's identity
 * image is passed through N4CoreHelper.toIdentityImageRefHACK before being set. The message object
 * is cast without a check and must be a ServiceDisplayInfo.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.N4CoreHelper;

public class ServiceDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue 
{
   @Override
   public TemplateValue getTemplateValue(Object messageObject)
   {
      ServiceDisplayInfo iDisplayInfo = (ServiceDisplayInfo)messageObject;
      DoubleLineTemplateValueWithIdentityImage iTemplateValue = new DoubleLineTemplateValueWithIdentityImage();
      iTemplateValue.setPrimaryInfo(iDisplayInfo.getName());
      iTemplateValue.setSecondaryInfo(iDisplayInfo.getCategoryName());
      iTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(iDisplayInfo.getIdentityImage()));
      return iTemplateValue;
   }
}
