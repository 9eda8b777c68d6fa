/*
 * Converts a ProfessionalIdentityDisplayInfo into a two-line template value with an identity
 * image, but only for the "SearchStaffSelectionFilter" template ID; any other ID yields null. The
 * name becomes the primary line and the organization name the secondary line, and the value is
 * wrapped with a null template ID.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.metacompany.contacts.ProfessionalIdentityDisplayInfo;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ProfessionalIdentityDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
  /**
   * The instance is dereferenced without a check, so a null instance throws a NullPointerException
   * before any value is built.
   */
  private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchStaffSelectionFilter(ProfessionalIdentityDisplayInfo instance)
  {
    // new template
    DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
    // primary information
    value.setPrimaryInfo( instance.getName());
    // identity image
    value.setIdentityImageReference( N4CoreHelper.toIdentityImageRefHACK( instance.getIdentityImage()));
    // secondary information
    value.setSecondaryInfo( instance.getOrganizationName());
    // done
    return new N4TemplateValueWithTemplateID( value, null /*templateID*/);
  }

  /**
   * Comparing the literal against templateID lets a null templateID return null instead of
   * throwing; on a match, a non-ProfessionalIdentityDisplayInfo instance throws
   * ClassCastException.
   */
  @Override
  public N4TemplateValueWithTemplateID convertInstanceForTemplate( String templateID, Object instance)
  {
    // template ID = SearchStaffSelectionFilter
    if( "SearchStaffSelectionFilter".equals( templateID))
      return convertInstanceForTemplateSearchStaffSelectionFilter( (ProfessionalIdentityDisplayInfo) instance);
    return null;
  }
}
