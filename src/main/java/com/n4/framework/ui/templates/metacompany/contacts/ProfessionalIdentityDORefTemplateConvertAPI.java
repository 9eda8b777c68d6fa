/*
 * Converts a ProfessionalIdentityDORef for the "SearchStaffSelectionFilter" template into a
 * double-line value with an identity image. The name and image come from the base reference, and
 * the organization line comes from the reference itself. Any other template name yields null.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.metacompany.contacts.ProfessionalIdentityDORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ProfessionalIdentityDORefTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchStaffSelectionFilter(ProfessionalIdentityDORef doref) {
		DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();

		// Assumes getBaseReference() and its display info are non-null; both are dereferenced
		// directly.
		DisplayInfo baseRef = doref.getBaseReference().getDisplayInfo();
		templateValue.setPrimaryInfo(baseRef.getName());

		templateValue.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(baseRef.getIdentityImage()));

		// the organization name is taken from this reference, not from the base reference
		String externalOrganization = doref.getDisplayInfo().getOrganizationName();
		templateValue.setSecondaryInfo(externalOrganization);

		// The returned value carries a null template ID.
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object impl) {
		// Exact, case-sensitive match; impl must be a ProfessionalIdentityDORef or the cast
		// throws.
		if ("SearchStaffSelectionFilter".equals(templateName)) {
			return convertInstanceForTemplateSearchStaffSelectionFilter((ProfessionalIdentityDORef) impl);
		}
		return null;
	}

}
