/*
 * Unwraps a raw object, which must be a UserEnrichments instance or the cast throws
 * ClassCastException, into its companion DO for template use.
 */
package com.n4.framework.ui.templates.coreservices.userenrichments;

import com.n4.framework.coreservices.userenrichments.UserEnrichments;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

public class UserEnrichmentsTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject {

	@Override
	public Object getN4TemplateObject(Object rawObject) {
		return ((UserEnrichments)rawObject).getCompanionDO();
	}
}
