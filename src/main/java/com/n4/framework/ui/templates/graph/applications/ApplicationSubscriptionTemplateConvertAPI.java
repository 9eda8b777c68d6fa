package com.n4.framework.ui.templates.graph.applications;

import com.n4.framework.graph.applications.ApplicationSubscription;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ApplicationSubscriptionTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{

	/**
	 * Transforms a given {@link ApplicationSubscription} object into an app switcher {@link TripleLineWithIdentityImageTemplateValue}
	 *
	 * @param applicationSubscription Application subscription object to transform
	 * @return The app switcher template value
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateAppSwitcher(
			ApplicationSubscription applicationSubscription)
	{
		// A subscription without an application reference gives an empty template value.
		TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();

		PDORef<EnforeApplication> applicationRef = applicationSubscription.getApplication();
		if (applicationRef != null)
		{
			// The image needs the loaded application object. Without it only the name is set, and
			// the name falls back to the display info.
			if (applicationRef.getObject() != null)
			{
				value.setIdentityImageIdentifier("res://cliparts/" + applicationRef.getObject().getClipart());
			}

			value.setPrimaryInfo(getApplicationNameForEnforeApplication(applicationRef));
		}

		// No template ID is passed, only the value.
		return new N4TemplateValueWithTemplateID(value, null);
	}

	/**
	 * Prepares the application name for display.
	 *
	 * @param enforeApplication reference to an application
	 * @return A user-readable String representing the application, that can be used for UI representation
	 */
	public static String getApplicationNameForEnforeApplication(PDORef<EnforeApplication> enforeApplication) {
		// The reference must not be null, since it is dereferenced at once. The loaded object's
		// name wins over the name cached in the display info.
		String applicationName;
		if (enforeApplication.getObject() != null) {
			applicationName = enforeApplication.getObject().getName();
		} else {
			applicationName = enforeApplication.getDisplayInfo().getName();
		}

		// Combines the branded app title with the application name.
		// EnforeApplicationTemplateConvertAPI uses the same key, so both kinds of entry read
		// alike.
		return I18N.translateWithParams("n4.ui.enforeApplications.enforeApplication.template.name", I18N.asParameterMap(
				"unformattedTitle", N4UIBranding.getBrandedString("n4.applications.enforePOS.app.unformattedTitle", true),
				"applicationName", applicationName));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object object)
	{
		// Only the app switcher template is supported, and any other name yields null. The object
		// is cast without a check, so it must be an ApplicationSubscription.
		if ("AppSwitcher".equals(templateName))
		{
			return convertInstanceForTemplateAppSwitcher((ApplicationSubscription) object);
		}
		return null;
	}
}
