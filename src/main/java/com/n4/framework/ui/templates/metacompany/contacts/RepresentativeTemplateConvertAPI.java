/*
 * Converts a Representative into template values by following its professional identity reference.
 * The reference's display info supplies the organization name, and its base display info supplies
 * the individual's name and identity image. convertInstanceForTemplate handles
 * ContactIdentitySelection, which gives the "Professional" variant with an explicit template ID,
 * and CustomerProfileCard, which gives a PlatformTemplateValue with a null template ID.
 * getTemplateValue builds the same PlatformTemplateValue content without the wrapper, and all
 * three paths repeat the same lookups.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.ProfessionalIdentityDisplayInfo;
import com.n4.framework.metacompany.contacts.Representative;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactIdentitySelectionTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class RepresentativeTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
{
  /**
   * The Representative needs a non-null professional identity whose display info is a
   * ProfessionalIdentityDisplayInfo and whose base display info is an
   * IndividualContactDisplayInfo; any other type throws ClassCastException. Unlike
   * ProfessionalIdentityTemplateConvertAPI, the name and image are read from the reference's
   * display info instead of a parent object.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactIdentitySelection(Representative instance)
  {
    // professional identity
    IDORef professionalIdentity = instance.getProfessionalIdentity();
    // display info
    ProfessionalIdentityDisplayInfo displayIdentity = (ProfessionalIdentityDisplayInfo) professionalIdentity.getDisplayInfo();
    // base display info
    IndividualContactDisplayInfo baseIndividual = (IndividualContactDisplayInfo) professionalIdentity.getBaseDisplayInfo();
    // new template
    ContactIdentitySelectionTemplateValue value = new ContactIdentitySelectionTemplateValue();
    // variant ID
    value.setVariantID( "Professional");
    // identity image
    value.setIdentityImage( N4CoreHelper.toIdentityImageRefHACK( baseIndividual.getIdentityImage()));
    // individual name
    value.setIndividualName( baseIndividual.getName());
    // company name
    value.setCompanyName( displayIdentity.getOrganizationName());
    // done
    return new N4TemplateValueWithTemplateID( value, "n4.ui.templates.contacts.ContactIdentitySelectionTemplateValue.ContactIdentitySelection");
  }

  /**
   * Fills exactly the fields getTemplateValue fills, from the same sources, so changes to one need
   * the matching change in the other to keep the profile card and the plain value consistent.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateCustomerProfileCard(Representative instance)
  {
    // professional identity
    IDORef professionalIdentity = instance.getProfessionalIdentity();
    // display info
    ProfessionalIdentityDisplayInfo displayIdentity = (ProfessionalIdentityDisplayInfo) professionalIdentity.getDisplayInfo();
    // base display info
    IndividualContactDisplayInfo baseIndividual = (IndividualContactDisplayInfo) professionalIdentity.getBaseDisplayInfo();
    // new template
    PlatformTemplateValue value = new PlatformTemplateValue();
    // identity image
    value.setIdentityImage( N4CoreHelper.toIdentityImageRefHACK( baseIndividual.getIdentityImage()));
    // primary information = name
    value.setPrimaryInfo( baseIndividual.getName());
    // secondary information = company name
    value.setSecondaryInfo( displayIdentity.getOrganizationName());
    // done
    return new N4TemplateValueWithTemplateID( value, null /*templateID*/);
  }

  /**
   * Each ID matches at most one branch, and a null or unknown templateID falls through to null. A
   * matching ID with a non-Representative instance throws ClassCastException.
   */
  @Override
  public N4TemplateValueWithTemplateID convertInstanceForTemplate( String templateID, Object instance)
  {
    // template ID = ContactIdentitySelection
    if( "ContactIdentitySelection".equals( templateID))
      return convertInstanceForTemplateContactIdentitySelection( (Representative) instance);
    // template ID = CustomerProfileCard
    if( "CustomerProfileCard".equals( templateID))
      return convertInstanceForTemplateCustomerProfileCard( (Representative) instance);
    return null;
  }

  /**
   * Takes no template ID and always builds the plain value. For example, an organization name
   * "Acme" ends up as the secondary info here and in the CustomerProfileCard value alike.
   */
  @Override
  public TemplateValue getTemplateValue( Object instance)
  {
    // professional identity
    IDORef professionalIdentity = ((Representative) instance).getProfessionalIdentity();
    // display info
    ProfessionalIdentityDisplayInfo displayIdentity = (ProfessionalIdentityDisplayInfo) professionalIdentity.getDisplayInfo();
    // base display info
    IndividualContactDisplayInfo baseIndividual = (IndividualContactDisplayInfo) professionalIdentity.getBaseDisplayInfo();
    // new template
    PlatformTemplateValue value = new PlatformTemplateValue();
    // identity image
    value.setIdentityImage( N4CoreHelper.toIdentityImageRefHACK( baseIndividual.getIdentityImage()));
    // primary information = name
    value.setPrimaryInfo( baseIndividual.getName());
    // secondary information = company name
    value.setSecondaryInfo( displayIdentity.getOrganizationName());
    // done
    return value;
  }
}
