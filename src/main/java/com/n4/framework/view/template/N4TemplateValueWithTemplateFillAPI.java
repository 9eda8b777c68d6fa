/*
 * Pairs an arbitrary template value with a fill-template view object in two public final fields,
 * both fixed at construction.
 */
package com.n4.framework.view.template;

import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

public class N4TemplateValueWithTemplateFillAPI
{
	public N4TemplateValueWithTemplateFillAPI(Object value, N4TemplateAPIFillTemplateView fillAPI)
	{
		this.templateFillAPI = fillAPI;
		this.templateValue = value;
	}
	
	public final N4TemplateAPIFillTemplateView templateFillAPI;
	public final Object templateValue;
}
