/*
 * Wraps an address together with its owning contact and an optional professional identity ID, and
 * derives from that pair the address usage, the name line and the care-of line. Setting an address
 * stores a clone whose usage is forced to the derived value. Equality combines the identity ID,
 * the owner reference, a strict or loose address comparison and the base attributes. Template
 * conversion hands the address, care-of line and name to AddressTemplateConvertAPI, and a separate
 * similarity check compares only the visible address fields and the usage.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableCustomDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.model.common.AddressTemplateConvertAPI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

public class N4ExtendedAddressCDO extends ReferenceableCustomDataObject
        implements N4TemplateConvertAPIGetTemplateValue
{
    private static final long serialVersionUID = 6862131402695904936L;
    /**
     * Held as given by the constructors; setAddress replaces it with a clone whose usage has been
     * overwritten.
     */
    private Address m_address;
    /**
     * Shared by reference, never cloned; its concrete type decides the usage, the name line and
     * the care-of line.
     */
    private ContactBase m_owner;
    /**
     * Null for a personal address; when set on an individual owner it selects the professional
     * identity whose organization name becomes the address name.
     */
    private String m_professionalIdentityID;

    public N4ExtendedAddressCDO(Address address, ContactBase owner)
    {
        super();
        m_address = address;
        m_owner = owner;
    }

    /**
     * Use this constructor only for professional addresses, since a non-null ID turns an
     * individual owner's usage into PROFESSIONAL.
     */
    public N4ExtendedAddressCDO(Address address, ContactBase owner, String professionalIdentityID)
    {
        this(address, owner);
        m_professionalIdentityID = professionalIdentityID;
    }
    
    protected N4ExtendedAddressCDO(N4ExtendedAddressCDO source, int cloneDepth)
    {
        super(source, cloneDepth);
        
        // The address is cloned to the requested depth, while the owner and ID are shared with the
        // source.
        m_address = N4Object.cloneCopy(source.m_address, cloneDepth);
        m_owner = source.m_owner;
        m_professionalIdentityID = source.m_professionalIdentityID;
    }

    public void setAddress(Address address)
    {
        // copy address so we can force the usage
        Address newAddress = (Address)address.cloneObject();
        newAddress.setUsage(getAddressUsage());
        
        // The old and new values go under the name "address" to checkAndSetChangedValue, and the
        // lambda performs the actual assignment.
        checkAndSetChangedValue("address", m_address, newAddress, value -> m_address = value);
    }

    public Address getAddress()
    {
        return m_address;
    }

    public ContactBase getOwner()
    {
        return m_owner;
    }

    public String getProfessionalIdentityID()
    {
        return m_professionalIdentityID;
    }
    
    /**
     * The organization check comes first, so an organization owner gives ORGANIZATION even when an
     * identity ID is set; for example, an individual with ID "x" gives PROFESSIONAL and one with
     * no ID gives PERSONAL.
     */
    public UsageContext getAddressUsage()
    {
        if (m_owner instanceof OrganizationContact)
            return UsageContext.ORGANIZATION;
        
        if (m_professionalIdentityID != null)
            return UsageContext.PROFESSIONAL;
        
        return UsageContext.PERSONAL;
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof N4ExtendedAddressCDO))
            return false;
        return attributesEquals((N4ExtendedAddressCDO)obj, true);
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof N4ExtendedAddressCDO))
            return false;
        return attributesEquals((N4ExtendedAddressCDO)obj, false);
    }

    protected boolean attributesEquals(N4ExtendedAddressCDO other, boolean strict)
    {
        if (!(StringHelper.equals(m_professionalIdentityID,other.m_professionalIdentityID)))
            return false;
        // Owners are compared by reference, so two distinct contact objects with equal contents
        // make the CDOs unequal.
        if (m_owner != other.m_owner)
            return false;
        if (!(CompareHelper.strictOrLooseEquals(m_address,other.m_address,strict)))
            return false;
        // Runs only after the three local fields match, so the base comparison is reached last.
        return super.attributesEquals(other,strict);
    }
    
    @Override
    protected N4Object _createClone(int cloneDepth)
    {
        return new N4ExtendedAddressCDO(this, cloneDepth);
    }

    
    @Override
    protected void observingChanged(boolean observing)
    {
        // Registers or unregisters observation of the current address under the "address" key
        // before the base class handles its own fields.
        checkForObserving(observing,"address",m_address);
        super.observingChanged(observing);
    }

    @Override
    public TemplateValue getTemplateValue(Object context)
    {
        // The context argument is ignored; the output depends only on the address and the
        // owner-derived name and care-of lines.
        return AddressTemplateConvertAPI.convertToTemplateValue(m_address, getCareOfLineFromContext(), getNameFromContext());
    }

    /**
     * An organization owner gives its common name. An individual with an identity ID gives the
     * common name of that identity's organization. It returns null when the identity ID is not
     * found, when no organization name exists, or for an individual without an ID.
     */
    public String getNameFromContext()
    {
        // the name of the address depends on the owner of the address and a selected professional identity

        if (m_owner instanceof OrganizationContact)
        {
            OrganizationContact concreteOwner = (OrganizationContact)m_owner;
            if (concreteOwner.getOrganizationName() != null)
                return concreteOwner.getOrganizationName().getCommonName();
        } else if ((m_owner instanceof IndividualContact) && (m_professionalIdentityID != null))
        {
            ProfessionalIdentity professionalIdentity =
                    ((IndividualContact)m_owner).getProfessionalIdentitySet().getByID(m_professionalIdentityID);
            if ((professionalIdentity != null) && (professionalIdentity.getOrganizationName() != null))
                return professionalIdentity.getOrganizationName().getCommonName();
        }

        return null;
    }

    /**
     * This line is independent of the professional identity, so a professional address of an
     * individual still carries the person's full name; organization owners get null.
     */
    public String getCareOfLineFromContext()
    {
        // the care-of line is the full name of an individual owner

        if ((m_owner instanceof IndividualContact) && (((IndividualContact)m_owner).getName() != null))
        {
            return ((IndividualContact)m_owner).getName().getFullName();
        }

        return null;
    }

    public boolean isSimiliarAddress(N4ExtendedAddressCDO otherAddress)
    {
        // checks if two CDOs are similar.
        // this means the same usage + addres fields

        return isSimiliarAddress(getAddress(), otherAddress.getAddress());
    }

    /**
     * The comparison of isSimiliarAddress on the addresses themselves; both must be non-null.
     */
    public static boolean isSimiliarAddress(Address a1, Address a2)
    {
        // Each text field is compared through CompareHelper.equalsValueTo, and the first mismatch
        // returns false.
        if (!CompareHelper.equalsValueTo(a1.getName(), a2.getName()))
            return false;
        if (!CompareHelper.equalsValueTo(a1.getCareOfLine(), a2.getCareOfLine()))
            return false;
        if (!CompareHelper.equalsValueTo(a1.getPhoneNumber(), a2.getPhoneNumber()))
            return false;
        if (!CompareHelper.equalsValueTo(a1.getFullAddress(), a2.getFullAddress()))
            return false;
        // Usage is compared by reference, so an address differing only in PERSONAL versus
        // PROFESSIONAL usage is not similar.
        if (a1.getUsage() != a2.getUsage())
            return false;

        return true;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
    }
}
