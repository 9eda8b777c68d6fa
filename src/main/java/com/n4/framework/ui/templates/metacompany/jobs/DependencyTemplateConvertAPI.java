/*
 * Turns a dependency into the object a template renders by casting the input to Dependency and
 * returning its reference.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import com.n4.framework.metacompany.jobs.Dependency;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

public class DependencyTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject
{
	@Override
	public Object getN4TemplateObject(Object objectToRender)
	{
		Dependency dependency = (Dependency) objectToRender;
		return dependency.getRef();
	}
}
