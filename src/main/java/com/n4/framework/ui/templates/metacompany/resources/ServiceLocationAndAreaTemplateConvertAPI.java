/*
 * Renders a location and an optional area as list text. Without an area the result is a
 * single-line value holding the location name; with an area it is a double-line value holding the
 * location and then the area. Each name that cannot be read is shown as a single space.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class ServiceLocationAndAreaTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{
	@Override
	public TemplateValue getTemplateValue(final Object dataObject)
	{

		final ServiceLocationAndArea serviceLocationAndArea = (ServiceLocationAndArea) dataObject;
		final PDORef<ServiceLocation> location = serviceLocationAndArea.getLocation();
		final IDORef<ServiceLocation, ServiceArea> area = serviceLocationAndArea.getArea();

		// A single space rather than null is the default, so each line still has text when a
		// reference or its display info is missing.
		String locationName = " ";
		String areaName = " ";

		if (location != null && location.getDisplayInfo() != null)
		{
			locationName = location.getDisplayInfo().getName();
		}

		// A missing area switches to the single-line layout before the area name is read.
		if (area == null)
		{
			final SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
			templateValue.setPrimaryInfo(locationName);
			return templateValue;
		}
		// An area that is present but has no display info still gives the double-line layout, with
		// a blank second line.
		if (area.getDisplayInfo() != null)
		{
			areaName = area.getDisplayInfo().getName();
		}

		final DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
		templateValue.setPrimaryInfo(locationName);
		templateValue.setSecondaryInfo(areaName);
		return templateValue;
	}
}
