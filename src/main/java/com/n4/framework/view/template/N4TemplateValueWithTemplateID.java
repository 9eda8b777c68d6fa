/*
 * Pairs an arbitrary template value with a template identifier string, both held in public final
 * fields.
 */
package com.n4.framework.view.template;

public class N4TemplateValueWithTemplateID
{
	public N4TemplateValueWithTemplateID(Object templateValue, String templateID)
	{
		this.templateID = templateID;
		this.templateValue = templateValue;
	}

	public final String templateID;
	public final Object templateValue;
}
