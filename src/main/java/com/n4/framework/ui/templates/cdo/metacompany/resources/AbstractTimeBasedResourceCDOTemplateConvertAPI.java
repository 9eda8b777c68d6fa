/*
 * Builds the template value for the "DetailsHeader" template of a time-based resource CDO, and
 * returns null for any other template name. The dispatch method casts the CDO and passes it to a
 * private builder. The builder reads the underlying resource and fills a PlatformTemplateValue
 * with an identity image, the name, an optional title and an equipment or person ID. Subclasses
 * fall back to this dispatch for names they don't handle themselves.
 */
package com.n4.framework.ui.templates.cdo.metacompany.resources;

import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class AbstractTimeBasedResourceCDOTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	public AbstractTimeBasedResourceCDOTemplateConvertAPI()
	{
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object cdo)
	{
		// Every other name yields null, and subclasses rely on that as their final fallback.
		if ("DetailsHeader".equals(templateName))
			return convertInstanceForTemplateDetailsHeader((AbstractTimeBasedResourceCDO) cdo);

		return null;
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateDetailsHeader(AbstractTimeBasedResourceCDO cdo)
	{
		PlatformTemplateValue tv = new PlatformTemplateValue();

		// The cast assumes the CDO's resource PDO is an AbstractTimeBasedResource; any other type
		// throws ClassCastException here.
		AbstractTimeBasedResource resource = (AbstractTimeBasedResource) cdo.getResourcePDO();

		tv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(resource.getDOReference(false)));

		tv.setPrimaryInfo(resource.getName());

		String localizedTitle = resource.getTitle();
		// The title is pushed only when non-empty, so an untitled resource leaves the values list
		// untouched.
		if (!StringHelper.isEmpty(localizedTitle))
			tv.getValues().push(localizedTitle);

		// Resources that are neither of these two types leave the secondary info unset.
		if (resource instanceof TimeBasedResource)
			tv.setSecondaryInfo(((TimeBasedResource) resource).getEquipmentID());
		else if (resource instanceof HumanResource)
			tv.setSecondaryInfo(((HumanResource) resource).getPersonID());

		return new N4TemplateValueWithTemplateID(tv, (String) null);
	}
}
