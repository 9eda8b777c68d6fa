/*
 * Converts a service location display object into a single line with its name by default, or into
 * a name-and-address row for the "SearchServiceLocationSelectionFilter" template. Any other
 * template name gives null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ServiceLocationDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ServiceLocationDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{
	@Override
	public TemplateValue getTemplateValue(final Object dataObject)
	{
		final ServiceLocationDisplayObject serviceLocationDisplayInfo = (ServiceLocationDisplayObject) dataObject;
		return new SingleLineTemplateValue(serviceLocationDisplayInfo.getName());
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchServiceLocationSelectionFilter(final ServiceLocationDisplayObject dataObject)
	{
		final DoubleLineTemplateValue doubleLineTemplateValue = new DoubleLineTemplateValue();

		doubleLineTemplateValue.setPrimaryInfo(dataObject.getName());
		// The address line is filled only when an address exists; otherwise the row shows the name
		// alone.
		if (dataObject.getAddress() != null)
		{
			doubleLineTemplateValue.setSecondaryInfo(dataObject.getAddress().getFullAddress());
		}
		return new N4TemplateValueWithTemplateID(doubleLineTemplateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateName, final Object dataObject)
	{
		// The cast happens only after the name matches, so an unmatched name returns null even for
		// objects of another type.
		if ("SearchServiceLocationSelectionFilter".equals(templateName))
		{
			return convertInstanceForTemplateSearchServiceLocationSelectionFilter((ServiceLocationDisplayObject) dataObject);
		}
		return null;
	}
}
