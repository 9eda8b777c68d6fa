/*
 * Holds the contact of a login and turns it into a two-line template value: the full name as the
 * primary line, the job title description as the secondary line, and an identity image. Both
 * template conversion methods cast their argument to this class. When that login has no contact,
 * they first ask the user config to fetch the current access info contact. They then build the
 * value through the shared static builder. Cloning is refused outright.
 */
package com.n4.framework.factory;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;
import com.n4.framework.ui.templates.model.common.ContactRefTemplateConvertAPI;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class N4LoginCDO extends N4Object implements N4TemplateConvertAPIToN4TemplateObject, N4TemplateConvertAPIConvertInstanceForTemplate {

    private static final long serialVersionUID = -8345175571641764933L;

    private ContactRef m_contact;

    public void setContact(ContactRef contact) {
        // Hands the assignment to the inherited checkAndSetChangedValue together with the property
        // name and the old value, so the change tracking runs on every write.
        checkAndSetChangedValue("contact", m_contact, contact, value -> m_contact = value);
    }

    public ContactRef getContact() {
        return m_contact;
    }


    @Override
    protected N4Object _createClone(int p_copyPurpose) {
        // Every clone request fails with IllegalCloneCopyCallException, whatever the copy purpose.
        throw new IllegalCloneCopyCallException(getClass(), p_copyPurpose);
    }

    public String getName() {
        // There is no null check, so this throws NullPointerException while no contact is set.
        return getContact().getName().getFullName();
    }

    public static final DoubleLineTemplateValueWithIdentityImage getContactRefTemplate(ContactRef contact) {
        DoubleLineTemplateValueWithIdentityImage tmp = new DoubleLineTemplateValueWithIdentityImage();
        // A null contact yields an empty template value rather than null.
        if (contact != null) {
            tmp.setPrimaryInfo(contact.getName().getFullName());
            JobTitle jobTitle = contact.getJobTitle();
            // Without a job title the secondary line stays unset.
            if (jobTitle != null) {
                tmp.setSecondaryInfo(jobTitle.getDescription());
            }
            tmp.setIdentityImage(ContactRefTemplateConvertAPI.getIdentityImage(contact));
        }
        return tmp;
    }


    @Override
    public Object getN4TemplateObject(Object p_started) {
        // Works on the argument, not on this, and throws ClassCastException for any other type.
        N4LoginCDO theLogin = (N4LoginCDO)p_started;
        // Ensure that the access info contains the contact ref (or currentUser)...
        if (theLogin.getContact() == null) {
            // The call's return value is not used; getContact() is read again on the next line
            // after it.
            N4Factory.getInstance().getUserConfig().fetchCurrentAccessInfoContactRef();
        }
        return getContactRefTemplate(theLogin.getContact());
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object objectToConvert) {
        N4LoginCDO theLogin = (N4LoginCDO)objectToConvert;
        // Ensure that the access info contains the contact ref (or currentUser)...
        if (theLogin.getContact() == null) {
            N4Factory.getInstance().getUserConfig().fetchCurrentAccessInfoContactRef();
        }
        // Wraps the same value that getN4TemplateObject builds, with null as the second argument;
        // templateID is not read.
        return new N4TemplateValueWithTemplateID(getContactRefTemplate(theLogin.getContact()), null);
    }
}
