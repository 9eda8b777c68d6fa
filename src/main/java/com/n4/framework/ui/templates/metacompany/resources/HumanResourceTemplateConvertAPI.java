/*
 * Builds template values for HumanResource objects, adding the "CreateHeader" and "People"
 * templates on top of ResourceTemplateConvertAPI and handing every other template ID to the
 * superclass. CreateHeader and People fill an AbstractTimeBasedResourceTemplateValue from the
 * resource's image, name, features, service location and service areas, and tag it with a header
 * or collections template name. People and the plain getTemplateValue also carry the provided
 * services and the provides-all-services flag. CreateHeader substitutes translated placeholder
 * texts where the resource has no name or no features, so a still-empty resource shows readable
 * lines.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.resources.AbstractTimeBasedResourceTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class HumanResourceTemplateConvertAPI extends ResourceTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateCreateHeader(HumanResource instance) {

		AbstractTimeBasedResourceTemplateValue abstractTimeBasedResourceTemplateValue = new AbstractTimeBasedResourceTemplateValue();
		abstractTimeBasedResourceTemplateValue
				.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getDOReference(false)));
		// StringHelper.isEmpty decides between the real name and the translated empty-name text,
		// so a blank name shows the placeholder instead of an empty line.
		abstractTimeBasedResourceTemplateValue.setPrimaryInfo(StringHelper.isEmpty(instance.getName())
				? I18N.translate(
						"n4.ui.templates.templatevalues.ui.templates.abstracttimebasedresource.createHeader.emptyName")
				: instance.getName());
		// The features text is joined with a comma and space only when at least one feature
		// exists, so two features give "f1, f2"; with none, the translated empty-features text is
		// used.
		abstractTimeBasedResourceTemplateValue
				.setFeatures(instance.getFeatures().size() > 0
						? N4TemplateConversionHelper.stringFromResourceFeatures(instance, ", ")
						: I18N.translate(
								"n4.ui.templates.templatevalues.ui.templates.abstracttimebasedresource.createHeader.emptyFeatures"));
		// A supplier of the translated empty-service-location text is passed here, while People
		// passes null for the same argument.
		abstractTimeBasedResourceTemplateValue
				.setServiceLocation(N4TemplateConversionHelper.stringFromReference(instance.getServiceLocation(), () -> {
					return I18N.translate(
							"n4.ui.templates.templatevalues.ui.templates.abstracttimebasedresource.createHeader.emptyServiceLocation");
				}));
		abstractTimeBasedResourceTemplateValue
				.setServiceAreas(N4TemplateConversionHelper.stringFromObjects(instance.getServiceAreas()));

		// The header template name is returned together with the value, unlike the converters in
		// this package that pass null here.
		return new N4TemplateValueWithTemplateID(abstractTimeBasedResourceTemplateValue,
				"n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue.header");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePeople(HumanResource instance) {
		AbstractTimeBasedResourceTemplateValue abstractTimeBasedResourceTemplateValue = new AbstractTimeBasedResourceTemplateValue();
		abstractTimeBasedResourceTemplateValue
				.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getDOReference(false)));
		abstractTimeBasedResourceTemplateValue.setPrimaryInfo(instance.getName());
		abstractTimeBasedResourceTemplateValue
				.setFeatures(N4TemplateConversionHelper.stringFromResourceFeatures(instance, ", "));
		abstractTimeBasedResourceTemplateValue
				.setServiceLocation(N4TemplateConversionHelper.stringFromReference(instance.getServiceLocation(), null));
		abstractTimeBasedResourceTemplateValue.setServiceAreas(N4TemplateConversionHelper.stringFromObjects(instance.getServiceAreas()));
		// Provided services and the all-services flag are set here and in getTemplateValue, but
		// not in CreateHeader.
		abstractTimeBasedResourceTemplateValue.setProvidedServices(new DataList<>(instance.getProvidedServices()));
		abstractTimeBasedResourceTemplateValue.setProvidesAllServices(instance.getProvidesAllServices());

		return new N4TemplateValueWithTemplateID(abstractTimeBasedResourceTemplateValue,
				"n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue.collections");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchOptionSelectionFilter(
			ServiceDisplayObject displayObject) {
		SingleLineTemplateValueWithIdentityImageAndValueColumn templateValue = new SingleLineTemplateValueWithIdentityImageAndValueColumn();
		templateValue.setPrimaryInfo(displayObject.getName());
		templateValue.setIdentityImage(
				displayObject.getIdentityImage() != null ? displayObject.getIdentityImage() : N4CoreHelper
						.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(displayObject.getReference())));
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		if ("CreateHeader".equals(templateID))
			return convertInstanceForTemplateCreateHeader((HumanResource) instance);
		if ("People".equals(templateID))
			return convertInstanceForTemplatePeople((HumanResource) instance);
		// Template IDs other than CreateHeader and People, including null, are resolved by
		// ResourceTemplateConvertAPI.
		return super.convertInstanceForTemplate(templateID, instance);
	}

	@Override
	public TemplateValue getTemplateValue(Object instance) {
		HumanResource humanResource = (HumanResource) instance;
		// Builds the same value type as the People template, but without service location or
		// service areas, and returns it directly without a template name.
		AbstractTimeBasedResourceTemplateValue timeBasedResourceTemplateValue = new AbstractTimeBasedResourceTemplateValue();
		timeBasedResourceTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(humanResource.getDOReference(false)));
		timeBasedResourceTemplateValue.setPrimaryInfo(humanResource.getName());
		timeBasedResourceTemplateValue
				.setFeatures(N4TemplateConversionHelper.stringFromResourceFeatures(humanResource, ", "));
		timeBasedResourceTemplateValue.setProvidedServices(new DataList<>(humanResource.getProvidedServices()));
		timeBasedResourceTemplateValue.setProvidesAllServices(humanResource.getProvidesAllServices());
		return timeBasedResourceTemplateValue;
	}

}
