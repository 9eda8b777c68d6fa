/*
 * Turns an AssemblyLocationDisplayInfo into UI template values: a generic single-line value
 * holding its name, or, for the "RegisterSettings" template only, a double-line value whose first
 * line is the name and whose second line is left unset.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.AssemblyLocationDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class AssemblyLocationDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate,
		N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object instance) {
		// The caller must pass an AssemblyLocationDisplayInfo; any other type fails the cast with
		// a ClassCastException.
		AssemblyLocationDisplayInfo displayInfo = (AssemblyLocationDisplayInfo) instance;
		return new SingleLineTemplateValue(displayInfo.getName());
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterSettings(AssemblyLocationDisplayInfo displayInfo) {
		DoubleLineTemplateValue doubleLineTemplateValue = new DoubleLineTemplateValue();
		doubleLineTemplateValue.setPrimaryInfo(displayInfo.getName());
		return new N4TemplateValueWithTemplateID(doubleLineTemplateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		if ("RegisterSettings".equals(templateID))
			return convertInstanceForTemplateRegisterSettings((AssemblyLocationDisplayInfo) instance);
		// Any other template ID, including null, yields null rather than a fallback value.
		return null;
	}
}
