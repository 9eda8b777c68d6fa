/*
 * Provides the "SalesSettings" row for a location and its areas: the location name on the first
 * line and the comma-joined area names on the second. Any other template name gives null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.model.IDORef;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.stream.Collectors;

public class ServiceLocationAndAreasTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesSettings(final ServiceLocationAndAreas serviceLocationAndAreas)
	{


		final DoubleLineTemplateValue doubleLineTemplateValue = new DoubleLineTemplateValue();
		doubleLineTemplateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(serviceLocationAndAreas.getLocation()));
		final DataList<IDORef<ServiceLocation, ServiceArea>> areas = serviceLocationAndAreas.getAreas();
		// With no areas the secondary line stays unset instead of becoming an empty string. Areas
		// named "North" and "South" give "North, South", in list order.
		if (areas.size() > 0)
		{
			final String areaList = areas.stream().map(ref -> N4CoreHelper.nameFromDataObject(ref)).collect(Collectors.joining(", "));
			doubleLineTemplateValue.setSecondaryInfo(areaList);
		}
		return new N4TemplateValueWithTemplateID(doubleLineTemplateValue, null);
	}


	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateName, final Object dataObject)
	{
		// Any name other than "SalesSettings", including null, returns null and leaves the layout
		// to the caller.
		if ("SalesSettings".equals(templateName))
		{
			return convertInstanceForTemplateSalesSettings((ServiceLocationAndAreas) dataObject);
		}
		return null;
	}
}
