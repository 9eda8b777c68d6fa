/*
 * Turns a ServiceLocation into template values read from its place. getTemplateValue gives a
 * name-and-address row and treats a missing place or address as empty fields.
 * convertInstanceForTemplate picks one of three layouts: "ChannelSettings" for the name with an
 * icon, "Picker" for name, address and icon, or "SalesSettings" for the name with an area count.
 * Other names give null. The three template converters read the place without a null check, so
 * they expect a location that has a place.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Place;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ServiceLocationTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{

	@Override
	public TemplateValue getTemplateValue(final Object dataObject)
	{

		final ServiceLocation serviceLocation = (ServiceLocation) dataObject;
		final Place place = serviceLocation.getPlace();
		final DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
		// Without a place, both lines stay unset; without an address, only the name line is set.
		if (place != null)
		{
			templateValue.setPrimaryInfo(place.getName());
			if (place.getAddress() != null)
			{
				templateValue.setSecondaryInfo(place.getAddress().getFullAddress());
			}
		}
		return templateValue;
	}

	/**
	 * Triple-line row whose icon comes from the icon helper for this location; the context line is
	 * set to the fixed text shown.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateChannelSettings(final ServiceLocation serviceLocation)
	{
		final TripleLineTemplateValueWithIcon tripleLineTemplateValueWithIcon = new TripleLineTemplateValueWithIcon();
		tripleLineTemplateValueWithIcon.setPrimaryInfo(serviceLocation.getPlace().getName());
		tripleLineTemplateValueWithIcon.setIconIdentifier(N4IconHelper.getIconIDForObject(serviceLocation));
		tripleLineTemplateValueWithIcon.setContext("???");
		return new N4TemplateValueWithTemplateID(tripleLineTemplateValueWithIcon, null);
	};

	/**
	 * The second line is the translated area-count text; a location with 3 areas passes count 3.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesSettings(final ServiceLocation serviceLocation)
	{
		final DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue(serviceLocation.getPlace().getName(),
				I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.servicelocation.salesSettings.serviceAreas",
						I18N.asParameterMap("count", serviceLocation.getAreas().size())));
		return new N4TemplateValueWithTemplateID(templateValue, null);
	};

	/**
	 * Picker row: the place name, the full address when there is one, and the location's icon.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePicker(final ServiceLocation serviceLocation)
	{
		final DoubleLineTemplateValueWithIcon pickerTemplateWithIcon = new DoubleLineTemplateValueWithIcon();

		final Place place = serviceLocation.getPlace();
		pickerTemplateWithIcon.setPrimaryInfo(place.getName());

		final Address address = place.getAddress();
		if (address != null)
		{
			pickerTemplateWithIcon.setSecondaryInfo(address.getFullAddress());
		}
		pickerTemplateWithIcon.setIconIdentifier(N4IconHelper.getIconIDForObject(serviceLocation));

		return new N4TemplateValueWithTemplateID(pickerTemplateWithIcon, null);
	};

	/**
	 * The name is matched exactly and the cast follows the match, so unknown or null names return
	 * null without casting.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateName, final Object dataObject)
	{

		if ("ChannelSettings".equals(templateName))
		{
			return convertInstanceForTemplateChannelSettings((ServiceLocation) dataObject);
		}

		if ("Picker".equals(templateName))
		{
			return convertInstanceForTemplatePicker((ServiceLocation) dataObject);
		}

		if ("SalesSettings".equals(templateName))
		{
			return convertInstanceForTemplateSalesSettings((ServiceLocation) dataObject);
		}

		return null;
	}
}
