/*
 * Turns an OrganizationalEntityRef into values for UI templates in three ways: it can hand back
 * the linked organization contact to be rendered instead, build a generic value with primary and
 * secondary text, or fill a ContactCustomerButton value for that one template name. Each entry
 * point casts its Object argument to OrganizationalEntityRef, so input of any other type throws
 * ClassCastException. The button builder chooses between an organization variant and a
 * professional variant by whether the ref lists any representatives.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerButtonTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class OrganizationalEntityRefTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject,
		N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
    @Override
    public Object getN4TemplateObject(Object object) {
    	OrganizationalEntityRef ref = (OrganizationalEntityRef) object;
    	// The ref is replaced by its organization contact only when it carries a contact but no
    	// organization name of its own; every other ref yields null.
    	if (ref.getOrganizationContact() != null && ref.getOrganizationName() == null)
    		return ref.getOrganizationContact();
    	
    	return null;
    }

    @Override
	public TemplateValue getTemplateValue(Object obj) {
    	OrganizationalEntityRef obji = (OrganizationalEntityRef)obj;
    	
    	PlatformTemplateValue ptv = new PlatformTemplateValue();
    	// getEntityRefName returns the primary text and, through the two callbacks, can set the
    	// identity image on ptv and take the secondary text from the organization name of the info
    	// object it hands back.
    	ptv.setPrimaryInfo(N4TemplateConversionHelper.getEntityRefName(obji, ptv::setIdentityImage, info -> {
			ptv.setSecondaryInfo(info.getOrganizationName());
		}));
		return ptv;
	}


	/**
	 * An empty representatives list gives the "Organization" variant, with the company name and
	 * the organization contact's image. Otherwise only the first representative is used, giving
	 * the "Professional" variant with that person's full name and image, while the company name
	 * still comes from the ref's organization name. The image stays unset when the contact ref or
	 * its display info is null.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerButton(OrganizationalEntityRef obj) {
		ContactCustomerButtonTemplateValue v = new ContactCustomerButtonTemplateValue();
		DataList<OrganizationRepresentative> representatives = obj.getOrganizationRepresentatives();
		if (representatives.size() == 0) {
			v.setVariantID("Organization");
			v.setCompanyName(N4CoreHelper.nameFromOrganizationName(obj.getOrganizationName()));
			PDORef<OrganizationContact> pOrg = obj.getOrganizationContact();
			if (pOrg != null && pOrg.getDisplayInfo() != null)
				v.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(pOrg.getDisplayInfo().getIdentityImage()));
		} else {
			OrganizationRepresentative rep = representatives.get(0);
			v.setVariantID("Professional");
			v.setIndividualName(rep.getName().getFullName());
			v.setCompanyName(N4CoreHelper.nameFromOrganizationName(obj.getOrganizationName()));
			PDORef<IndividualContact> pInd = rep.getRepresentative().getBaseReference();
			if (pInd != null && pInd.getDisplayInfo() != null)
				v.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(pInd.getDisplayInfo().getIdentityImage()));
		}
		return new N4TemplateValueWithTemplateID(v, "n4.ui.templates.contacts.ContactCustomerButtonTemplateValue.ContactCustomerButton");
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object obj) {
		// Only "ContactCustomerButton" is handled; any other name, null included, returns null
		// because the literal's equals is used.
		if ("ContactCustomerButton".equals(templateName))
			return convertInstanceForTemplateContactCustomerButton((OrganizationalEntityRef)obj);
		return null;
	}
}
