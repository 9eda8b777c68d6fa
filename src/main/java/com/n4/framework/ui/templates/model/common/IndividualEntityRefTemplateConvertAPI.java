/*
 * Adapts an IndividualEntityRef for templates. getN4TemplateObject returns the linked
 * IndividualContact in place of the ref when the ref has no name. getTemplateValue builds a
 * PlatformTemplateValue whose name comes from N4TemplateConversionHelper, which also fills the
 * image and the organization name through callbacks. convertInstanceForTemplate serves the
 * ContactCustomerButton template and picks the Personal or Placeholder variant from the contact's
 * display info.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerButtonTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Presenter class for IndividualEntityRef template values
 *
 */
public class IndividualEntityRefTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject, N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{
    /**
     * Retrieves the IndividualContact reference out of the IndividualEntityRef when no name is available,
     * so that the IndividualContact is used for the template; otherwise returns null.
     */
    @Override
	public Object getN4TemplateObject(Object obj)
    {
        // The result is null when a name is present or when no contact is linked.
        Object retval = null;
        IndividualEntityRef individualEntity = (IndividualEntityRef)obj;
        if(individualEntity.getIndividualContact() != null && individualEntity.getName() == null)
        {
            retval = individualEntity.getIndividualContact();
        }
        return retval;
    }

    @Override
    public TemplateValue getTemplateValue(final Object obj)
    {
        IndividualEntityRef value = (IndividualEntityRef)obj;

        final PlatformTemplateValue pv = new PlatformTemplateValue();
        // The helper returns the primary name. Its two callbacks write straight into pv, setting
        // the identity image and using the display info's organization name as the secondary line.
        pv.setPrimaryInfo(N4TemplateConversionHelper.getEntityRefName(value, (identityImage)->{pv.setIdentityImage(identityImage);}, (displayInfo)->{pv.setSecondaryInfo(displayInfo.getOrganizationName());}));

        return pv;
    }

    /**
     * Helper method to create the data for the ContactCustomerButton template: the individual's name,
     * the identity image and, for placeholder customers, the customer number.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerButton(IndividualEntityRef value)
    {
        // Personal is the default variant and stays unless the placeholder check below switches
        // it.
        String templateID = "Personal";
        String customerNumber = null;
        ContactCustomerButtonTemplateValue templateValue = new ContactCustomerButtonTemplateValue();
        templateValue.setVariantID(templateID);
        // The name is read without a null check, so the ref must carry a name for this template.
        templateValue.setIndividualName(value.getName().getFullName());

        // try to get the identity image from the individual contact.
        PDORef<IndividualContact> individualContact = value.getIndividualContact();
        // The identity image is set only when both the contact reference and its display info are
        // present; otherwise the value has none.
        if (individualContact != null && individualContact.getDisplayInfo() != null)
        {
            templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(individualContact.getDisplayInfo().getIdentityImage()));
        }

        // if this is a placeholder customer, switch to Placeholder variant and set the customer number
        PDORef<IndividualContact> ic = value.getIndividualContact();
        // The variant switches only for display info of type IndividualContactDisplayInfo whose
        // customer role has a placeholder flag of TRUE. Through Boolean.TRUE.equals, a null flag
        // counts as false.
        if (ic != null)
        {
            DisplayInfo di = ic.getDisplayInfo();
            if (di instanceof IndividualContactDisplayInfo)
            {
                IndividualContactDisplayInfo idi = (IndividualContactDisplayInfo)di;
                CustomerRoleForDisplayInfo cri = idi.getCustomerRole();
                if (cri != null && Boolean.TRUE.equals(cri.getIsPlaceholderCustomer()))
                {
                    templateID = "Placeholder";
                    // The Placeholder variant carries the customer ID as the customer number.
                    customerNumber = cri.getCustomerID();
                    templateValue.setVariantID(templateID);
                    templateValue.setCustomerNumber(customerNumber);
                }
            }
        }

        // The template ID is the same for both variants; the variant travels inside the value.
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.contacts.ContactCustomerButtonTemplateValue.ContactCustomerButton");
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object obj) {
        // Any template name other than ContactCustomerButton returns null.
        if("ContactCustomerButton".equals(templateName))
        {
            return convertInstanceForTemplateContactCustomerButton((IndividualEntityRef)obj);
        }

        return null;
    }
}
