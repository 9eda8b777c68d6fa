/*
 * Converts an AssemblyLocationDisplayObject the same way as the display-info converter: the plain
 * template value is a single line with the object's name, and "RegisterSettings" yields a
 * double-line value with the name as primary info and no secondary line.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.AssemblyLocationDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class AssemblyLocationDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate,
		N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object instance) {
		// A null instance passes the cast but then fails at getName(); an instance of a different
		// type fails the cast itself.
		AssemblyLocationDisplayObject displayObject = (AssemblyLocationDisplayObject) instance;
		return new SingleLineTemplateValue(displayObject.getName());
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterSettings(AssemblyLocationDisplayObject displayObject) {
		DoubleLineTemplateValue doubleLineTemplateValue = new DoubleLineTemplateValue();
		doubleLineTemplateValue.setPrimaryInfo(displayObject.getName());
		return new N4TemplateValueWithTemplateID(doubleLineTemplateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		// The literal is compared against the ID, so a null templateID falls through to the null
		// result instead of throwing.
		if ("RegisterSettings".equals(templateID))
			return convertInstanceForTemplateRegisterSettings((AssemblyLocationDisplayObject) instance);
		return null;
	}
}
