/*
 * Converts a ProfessionalIdentity into a ContactIdentitySelection template value using the
 * "Professional" variant. The image and the full name come from the identity's parent
 * IndividualContact, and the company name comes from the identity's own organization name. Only
 * the "ContactIdentitySelection" ID is handled; any other ID gives null.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.contacts.ContactIdentitySelectionTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ProfessionalIdentityTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
  /**
   * The parent object must be an IndividualContact, or the cast throws, and its name must be
   * non-null because getFullName is called on it. Unlike the display-info converters, the result
   * carries an explicit template ID.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactIdentitySelection(ProfessionalIdentity instance)
  {
    // individual (base object)
    IndividualContact individualContact = (IndividualContact) instance.getParentPDO();
    // new template
    ContactIdentitySelectionTemplateValue value = new ContactIdentitySelectionTemplateValue();
    // variant ID
    value.setVariantID( "Professional");
    // identity image
    value.setIdentityImage( N4TemplateConversionHelper.getIdentitiyImage( individualContact));
    // individual name
    value.setIndividualName( individualContact.getName().getFullName());
    // company name
    value.setCompanyName( N4CoreHelper.nameFromOrganizationName( instance.getOrganizationName()));
    // done
    return new N4TemplateValueWithTemplateID( value, "n4.ui.templates.contacts.ContactIdentitySelectionTemplateValue.ContactIdentitySelection");
  }

  /**
   * The literal-first comparison means a null templateID falls through to null instead of
   * throwing.
   */
  @Override
  public N4TemplateValueWithTemplateID convertInstanceForTemplate( String templateID, Object instance)
  {
    // template ID = ContactIdentitySelection
    if( "ContactIdentitySelection".equals( templateID))
      return convertInstanceForTemplateContactIdentitySelection( (ProfessionalIdentity) instance);
    return null;
  }
}
