/*
 * Renders a HumanResourceDisplayInfo as a single-line template value holding its name, with no
 * template-specific conversions; the instance must be a HumanResourceDisplayInfo or the cast
 * fails.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.HumanResourceDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class HumanResourceDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object instance) {
		HumanResourceDisplayInfo displayInfo = (HumanResourceDisplayInfo) instance;
		return new SingleLineTemplateValue(displayInfo.getName());
	}
}
