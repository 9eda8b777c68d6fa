/*
 * Converts a WebAddress into a default two-line value with an icon, the URL and the description,
 * or, for the "Description" template only, a single-line value holding just the description; other
 * template names get null, and input of another type throws ClassCastException.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class WebAddressTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object obj) {
		if ("Description".equals(templateName)) {
			WebAddress wa = (WebAddress)obj;
			SingleLineTemplateValue results = new SingleLineTemplateValue();
			results.setPrimaryInfo(wa.getDescription());
			return new N4TemplateValueWithTemplateID(results, null);
		}
		return null;
	}

	@Override
	public TemplateValue getTemplateValue(Object obj) {
		WebAddress wa = (WebAddress)obj;
		DoubleLineTemplateValueWithIcon results = new DoubleLineTemplateValueWithIcon();
		// The icon is chosen from the object by N4IconHelper, and the URL takes the primary line
		// while the description takes the secondary one.
		results.setIconIdentifier(N4IconHelper.getIconIDForObject(wa, true));
		results.setPrimaryInfo(wa.getUrl());
		results.setSecondaryInfo(wa.getDescription());
		return results;
	}
}
