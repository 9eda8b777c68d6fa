/*
 * Shows a service location's display info as a single line that holds its name.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ServiceLocationDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class ServiceLocationDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{
	@Override
	public TemplateValue getTemplateValue(final Object dataObject)
	{
		final ServiceLocationDisplayInfo serviceLocationDisplayInfo = (ServiceLocationDisplayInfo) dataObject;
		return new SingleLineTemplateValue(serviceLocationDisplayInfo.getName());
	}
}
