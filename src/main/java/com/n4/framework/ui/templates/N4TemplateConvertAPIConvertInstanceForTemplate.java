/*
 * One-method converter that turns an instance into an N4TemplateValueWithTemplateID for a given
 * template ID.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public interface N4TemplateConvertAPIConvertInstanceForTemplate {

	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object instance);
}
