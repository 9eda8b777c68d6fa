/*
 * Converts a professional identity into a display value for the staff-search selection filter,
 * where it shows as one line holding only the organization name. Any other template ID yields null
 * without reading the object.
 */
package com.n4.framework.ui.templates.metacompany.contacts.display;

import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayObject;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ProfessionalIdentityForDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object objectInstance)
    {
        // Only this exact, case-sensitive ID is handled; for it the instance must be a
        // ProfessionalIdentityForDisplayObject, or the cast throws ClassCastException.
        if ("SearchStaffSelectionFilter".equals(templateID))
            return convertInstanceForTemplateSearchStaffSelectionFilter((ProfessionalIdentityForDisplayObject)objectInstance);
        else
            return null;
    }


    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchStaffSelectionFilter(ProfessionalIdentityForDisplayObject instance)
    {
        SingleLineTemplateValue tv = new SingleLineTemplateValue(instance.getOrganizationName());
    
        // No template ID is passed with the value; it carries only the single line of text.
        return new N4TemplateValueWithTemplateID(tv, null);
    }


}
