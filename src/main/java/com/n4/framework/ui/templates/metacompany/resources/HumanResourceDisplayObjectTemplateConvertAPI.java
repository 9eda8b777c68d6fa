/*
 * Converts a HumanResourceDisplayObject into template values. In general it gives a single line
 * with its name. For the "SearchOptionSelectionFilter" template it gives a single line with the
 * name, an identity image and a value column. Other template IDs return null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.HumanResourceDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class HumanResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate,
		N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object instance) {
		HumanResourceDisplayObject displayObject = (HumanResourceDisplayObject) instance;
		return new SingleLineTemplateValue(displayObject.getName());
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchOptionSelectionFilter(HumanResourceDisplayObject displayObject) {
		SingleLineTemplateValueWithIdentityImageAndValueColumn templateValue = new SingleLineTemplateValueWithIdentityImageAndValueColumn();
		templateValue.setPrimaryInfo(displayObject.getName());
		// The display object's own identity image is preferred. Only when it is null is an image
		// looked up for the referenced object and converted to an identity-image reference, so the
		// lookup is skipped whenever the object already carries one.
		templateValue.setIdentityImage(
				displayObject.getIdentityImage() != null ? displayObject.getIdentityImage()
						: N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(displayObject.getReference())));
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		// Matching is exact and case-sensitive.
		if ("SearchOptionSelectionFilter".equals(templateID))
			return convertInstanceForTemplateSearchOptionSelectionFilter((HumanResourceDisplayObject) instance);
		return null;
	}
}
