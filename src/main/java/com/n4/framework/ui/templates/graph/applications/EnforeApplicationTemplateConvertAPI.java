/*
 * Converts an EnforeApplication into the value for the "AppSwitcher" template, a triple-line value
 * with an identity image. The primary line is a translated text that combines a branded
 * application title with the application's name. The image identifier is built from the
 * application's clipart. Any other template name produces null.
 */
package com.n4.framework.ui.templates.graph.applications;

import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Template conversion for {@link EnforeApplication} objects.
 *
 */
public class EnforeApplicationTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{

	/**
	 * Transforms a given {@link EnforeApplication} into an app switcher {@link TripleLineWithIdentityImageTemplateValue}
	 *
	 * @param application Application to transform
	 * @return The app switcher template value
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateAppSwitcher(
			EnforeApplication application)
	{
		TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();

		// The translation gets two parameters: the branded unformatted title and the application's
		// own name.
		value.setPrimaryInfo(I18N.translateWithParams("n4.ui.enforeApplications.enforeApplication.template.name", I18N.asParameterMap(
				"unformattedTitle", N4UIBranding.getBrandedString("n4.applications.enforePOS.app.unformattedTitle", true),
				"applicationName", application.getName())));

		value.setIdentityImageIdentifier("res://cliparts/" + application.getClipart());

		return new N4TemplateValueWithTemplateID(value, null);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object object)
	{
		if ("AppSwitcher".equals(templateName))
		{
			// The cast fails with a ClassCastException if the "AppSwitcher" template is requested
			// for an object that is not an EnforeApplication.
			return convertInstanceForTemplateAppSwitcher((EnforeApplication) object);
		}
		// Any template other than "AppSwitcher", including a null name, gets no conversion from
		// this class.
		return null;
	}
}
