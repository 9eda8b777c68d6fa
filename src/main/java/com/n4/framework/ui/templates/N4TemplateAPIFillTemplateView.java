/*
 * One-method callback that fills a template view for a content object, given the row API, control,
 * box and style set, and returns a TemplateUpdateProvider.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateRowAPI;

public interface N4TemplateAPIFillTemplateView {

	public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI In_api, Object In_contentObject, Object In_control, N4TemplateBoxType In_box, N4BasicTemplateStyleSetType In_styleSet);
}
