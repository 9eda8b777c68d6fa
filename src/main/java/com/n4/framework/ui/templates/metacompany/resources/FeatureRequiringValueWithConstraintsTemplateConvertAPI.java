/*
 * Converts a FeatureRequiringValueWithConstraints for two templates. "BasicResourceFeatureCard"
 * gives a centered label with the feature's display name. "BasicResourceFeatureSelection" gives a
 * single line with that name plus an icon chosen from the value's scale type. Any other template
 * ID gives null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.CenteredLabelTemplateValue;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class FeatureRequiringValueWithConstraintsTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateBasicResourceFeatureCard(FeatureRequiringValueWithConstraints feature) {

		// The name stays null when the feature reference or its display info is absent, and the
		// label is still created with it.
		String name = null;
		PDORef featureRef = feature.getFeature();
		if (featureRef != null && featureRef.getDisplayInfo() != null)
			name = featureRef.getDisplayInfo().getName();

		return new N4TemplateValueWithTemplateID(new CenteredLabelTemplateValue(name), null);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateBasicResourceFeatureSelection(FeatureRequiringValueWithConstraints feature) {
		SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = new SingleLineTemplateValueWithIcon();

		String name = null;
		PDORef featureRef = feature.getFeature();
		if (featureRef != null && featureRef.getDisplayInfo() != null)
			name = featureRef.getDisplayInfo().getName();
		singleLineTemplateValueWithIcon.setPrimaryInfo(name);
		// The icon depends only on the scale type and not on the feature reference, so it is set
		// even when the name is null.
		singleLineTemplateValueWithIcon.setIconIdentifier(N4IconHelper.getIconID(feature.getScaleType(), null));

		return new N4TemplateValueWithTemplateID(singleLineTemplateValueWithIcon, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		if ("BasicResourceFeatureCard".equals(templateID))
			return convertInstanceForTemplateBasicResourceFeatureCard((FeatureRequiringValueWithConstraints) instance);
		if ("BasicResourceFeatureSelection".equals(templateID))
			return convertInstanceForTemplateBasicResourceFeatureSelection((FeatureRequiringValueWithConstraints) instance);
		return null;
	}
}
