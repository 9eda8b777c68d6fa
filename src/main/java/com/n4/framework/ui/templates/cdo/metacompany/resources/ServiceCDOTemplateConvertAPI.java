/*
 * Handles only the "SalesItemHeader" template for service CDOs by passing the CDO's resource PDO
 * to the shared ResourceTemplateConvertAPI converter, and returns null for any other template
 * name.
 */
package com.n4.framework.ui.templates.cdo.metacompany.resources;

import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.metacompany.resources.ResourceTemplateConvertAPI;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ServiceCDOTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	public ServiceCDOTemplateConvertAPI()
	{
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object cdo)
	{
		if ("SalesItemHeader".equals(templateName))
			return convertInstanceForTemplateSalesItemHeader((ServiceCDO) cdo);

		return null;
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemHeader(ServiceCDO cdo)
	{
		// Both the value and its template ID come entirely from the shared resource converter.
		return ResourceTemplateConvertAPI.convertInstanceForTemplateSalesItemHeader(cdo.getResourcePDO());
	}
}
