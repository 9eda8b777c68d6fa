/*
 * Builds UI template values for AssemblyLocation objects from the location's place, the place's
 * address, the service location, the used storage locations and the printers in the BTO
 * configuration's assembly list. convertInstanceForTemplate picks one private builder per template
 * ID, with "ChannelSettingsHeader" reusing the "ChannelSettings" layout, and returns null for
 * unknown IDs. The static toTemplateValue summarizes a whole set of location references for a
 * channel template. The builders keep no state, so they can be called in any order.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Place;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.stream.Collectors;

import n4.applications.enforePOS.ordermgmt.N4OrderSlotType;

public class AssemblyLocationTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate,
		N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object instance) {
		// The primary line is set only when a place exists and its name is non-empty; otherwise an
		// empty single-line value is returned rather than null.
		AssemblyLocation assemblyLocation = (AssemblyLocation) instance;
		SingleLineTemplateValue bto = new SingleLineTemplateValue();

		if (assemblyLocation.getPlace() != null && !StringHelper.isEmpty(assemblyLocation.getPlace().getName()))
			bto.setPrimaryInfo(assemblyLocation.getPlace().getName());

		return bto;
	}

	/**
	 * Produce a TemplateValue for the usedAssemblyLocations in a channel template.
	 * 
	 * @param assemblyLocations The AssemblyLocations that are used in a channel.
	 * @return A TemplateValue representation for the AssemblyLocations.
	 */
	public static TemplateValue toTemplateValue(DataSet<PDORef<AssemblyLocation>> assemblyLocations) {
		// Each reference becomes its display name, and the names are joined with a comma and
		// space, so locations named Kitchen and Bar give "Kitchen, Bar"; an empty set gives an
		// empty string.
		String names = assemblyLocations.stream()//
				.map(n4o -> N4CoreHelper.nameFromDataObject(n4o))//
				.collect(Collectors.joining(", "));
		// A blank keeps the second line when there are no names.
		return new DoubleLineTemplateValue(//
				N4OrderSlotType.SALES_ORDER_IN_PREPARATION.getTrackingName(null), //
				names.length() <= 0 ? " " : names//
		);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateChannelSettings(AssemblyLocation assemblyLocation) {
		TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
		templateValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/AssemblyLocation.png");

		Place place = assemblyLocation.getPlace();
		if (place != null) {
			templateValue.setPrimaryInfo(place.getName());
			Address address = place.getAddress();
			if (address != null)
				templateValue.setSecondaryInfo(address.getFullAddress());
		}

		// This runs after the address step, so a non-empty service location name replaces the
		// address as secondary info; the address remains only when there is no service location or
		// its name is empty.
		if (assemblyLocation.getServiceLocation() != null) {
			String name = N4CoreHelper.nameFromDataObject(assemblyLocation.getServiceLocation());
			if (!StringHelper.isEmpty(name))
				templateValue.setSecondaryInfo(name);
		}

		// Additional info is filled only when at least one storage location is used, and stays
		// unset for an empty collection.
		if (assemblyLocation.getUsedStorageLocations().size() > 0) {
			templateValue.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(assemblyLocation.getUsedStorageLocations().iterator()));
		}

		return new N4TemplateValueWithTemplateID(templateValue, null);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateChannelSettingsHeader(AssemblyLocation assemblyLocation) {
		return convertInstanceForTemplateChannelSettings(assemblyLocation);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterSettings(AssemblyLocation assemblyLocation) {
		DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();

		Place place = assemblyLocation.getPlace();
		if (place != null)
			templateValue.setPrimaryInfo(place.getName());

		// Both the BTO configuration and its assembly list are null-checked before use. Printers
		// without a name are dropped, so printers named A and blank give just "A", and an assembly
		// list with no printers gives an empty string.
		if (assemblyLocation.getBtoConfiguration() != null && assemblyLocation.getBtoConfiguration().getAssemblyList() != null)
			templateValue.setSecondaryInfo(assemblyLocation.getBtoConfiguration().getAssemblyList().getPrinters()
					.stream()//
					.map(ref -> N4CoreHelper.nameFromDataObject(ref.getBaseReference()))//
					.filter(n -> !StringHelper.isEmpty(n))//
					.collect(Collectors.joining(", ")));

		return new N4TemplateValueWithTemplateID(templateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		if ("RegisterSettings".equals(templateID))
			return AssemblyLocationTemplateConvertAPI.convertInstanceForTemplateRegisterSettings((AssemblyLocation) instance);
		if ("ChannelSettings".equals(templateID))
			return AssemblyLocationTemplateConvertAPI.convertInstanceForTemplateChannelSettings((AssemblyLocation) instance);
		if ("ChannelSettingsHeader".equals(templateID))
			return AssemblyLocationTemplateConvertAPI.convertInstanceForTemplateChannelSettingsHeader((AssemblyLocation) instance);
		return null;
	}
}
