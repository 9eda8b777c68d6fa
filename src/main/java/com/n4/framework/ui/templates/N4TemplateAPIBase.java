/*
 * Abstract base with one method that maps template request details to a view filler.
 */
package com.n4.framework.ui.templates;

public abstract class N4TemplateAPIBase {

	public abstract N4TemplateAPIFillTemplateView getTemplateIDFor(Object In_templateHandler, int In_templateType, String In_templateID, int
		In_templateVersion, String In_scrollGroup);
}
