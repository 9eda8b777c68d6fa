/*
 * Turns a ContactRef into template values for display. getIdentityImage resolves the contact's
 * object reference, replacing an IDORef by its base reference, and passes it to N4CoreHelper to
 * get the image reference that every builder here attaches. getN4TemplateObject and
 * convertInstanceForTemplate build the same PlatformTemplateValue: the full name as the primary
 * line, then a secondary line taken from the organization's common name, its registered business
 * name or the email address, in that order. convertToTemplateValueForStaff builds a double-line
 * value with the job title as its second line.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ContactRefTemplateConvertAPI
    implements N4TemplateConvertAPIToN4TemplateObject, N4TemplateConvertAPIConvertInstanceForTemplate
{

    /**
     * All three builders share this method, so a change to how the reference is resolved changes
     * the image in every view here.
     */
    public static final PDORef<Document> getIdentityImage(ContactRef ref)
    {
    	DORef contactObjRef = ref.getContactObjRef();
    	// indirect references are resolved to their base reference
    	if (contactObjRef instanceof IDORef) {
    		contactObjRef = ((IDORef)contactObjRef).getBaseReference();
		}
    	return N4CoreHelper.toIdentityImageRefHACK(contactObjRef);
    }

    public static final TemplateValue convertToTemplateValueForStaff(ContactRef value)
    {
        DoubleLineTemplateValueWithIdentityImage tv = new DoubleLineTemplateValueWithIdentityImage();
        tv.setIdentityImage(getIdentityImage(value));
        // The full name is read with no null check, so a staff contact must carry a name;
        // getN4TemplateObject checks for one instead.
        tv.setPrimaryInfo(value.getName().getFullName());
        // Without a job title the secondary line is simply left unset.
        JobTitle jt = value.getJobTitle();
        if (jt != null)
        {
            tv.setSecondaryInfo(jt.getDescription());
        }
        return tv;
    }

    @Override
    public Object getN4TemplateObject(Object jt)
    {
        ContactRef value = (ContactRef) jt;
        final PlatformTemplateValue result = new PlatformTemplateValue();
        if (value.getName() != null)
        {
            result.setPrimaryInfo(value.getName().getFullName());
        }
        if (value.getOrganizationName() != null)
        {
            OrganizationName names = value.getOrganizationName();
            // The common name wins over the registered business name, and an empty string counts
            // as absent: with common name "" and registered name "Reg Name" the secondary line
            // reads "Reg Name".
            if (!StringHelper.isEmpty(names.getCommonName()))
            {
                result.setSecondaryInfo(names.getCommonName());
            }
            else if (!StringHelper.isEmpty(names.getRegisteredBusinessName()))
            {
                result.setSecondaryInfo(names.getRegisteredBusinessName());
            }
        }
        // The email address is the last fallback and is used only while the secondary info is
        // still null. That includes an organization name object whose two names are both empty.
        if (result.getSecondaryInfo() == null) {
        	if (value.getEmail() != null) {
        		result.setSecondaryInfo(value.getEmail().getAddress());
        	}
        }
        result.setIdentityImage(getIdentityImage(value));

        return result;
    }

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object obj) {
		// Only the TicketDetails template is handled; any other name yields null.
		if(!"TicketDetails".equals(templateName))
		{
			return null;
		}

		final ContactRef value = (ContactRef) obj;
		final PlatformTemplateValue result = new PlatformTemplateValue();
		if (value.getName() != null)
		{
			result.setPrimaryInfo(value.getName().getFullName());
		}
		if (value.getOrganizationName() != null)
		{
			final OrganizationName names = value.getOrganizationName();
			if (!StringHelper.isEmpty(names.getCommonName()))
			{
				result.setSecondaryInfo(names.getCommonName());
			}
			else if (!StringHelper.isEmpty(names.getRegisteredBusinessName()))
			{
				result.setSecondaryInfo(names.getRegisteredBusinessName());
			}
		}
		if (result.getSecondaryInfo() == null) {
			if (value.getEmail() != null) {
				result.setSecondaryInfo(value.getEmail().getAddress());
			}
		}
		// Like the other views, this uses getIdentityImage, which replaces an IDORef by its
		// base reference.
		result.setIdentityImage(getIdentityImage(value));

		// The content matches getN4TemplateObject, wrapped with a null template ID.
		return new N4TemplateValueWithTemplateID(result, null);
	}
}
