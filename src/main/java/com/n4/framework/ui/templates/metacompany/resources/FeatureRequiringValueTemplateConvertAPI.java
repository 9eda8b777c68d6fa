/*
 * Converts a FeatureRequiringValue for the "BasicResourceFeatureCard" template into a centered
 * label holding the feature's display name, and returns null for any other template ID.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.FeatureRequiringValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class FeatureRequiringValueTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		if ("BasicResourceFeatureCard".equals(templateID)) {

			FeatureRequiringValue feature = (FeatureRequiringValue) instance;
			// The name is null when the feature reference or its display info is missing, so the
			// label is built with null instead of throwing.
			String name = feature.getFeature() != null && feature.getFeature().getDisplayInfo() != null
					? feature.getFeature().getDisplayInfo().getName() : null;

			return new N4TemplateValueWithTemplateID(new CenteredLabelTemplateValue(name), null);

		}
		return null;
	}
}
