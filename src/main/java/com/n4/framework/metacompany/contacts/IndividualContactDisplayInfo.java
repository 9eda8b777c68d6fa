/*
 * Carries the summary view of an individual contact: optional customer, supplier and staff role
 * summaries, an owner flag, a list of professional identities and an address. The map constructor
 * pulls each of these six entries out of a property map by key. serializeToNFON writes back only
 * the non-null ones, under the same keys, before handing on to the superclass, so a field left
 * null is absent from the output and stays null when read back. toNFON puts a type tag in front
 * and then delegates to serializeToNFON.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayInfo;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayInfo;
import com.n4.framework.metacompany.contacts.display.StaffRoleForDisplayInfo;
import com.n4.framework.metacompany.contacts.display.SupplierRoleForDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;

import java.io.IOException;
import java.util.Map;

public class IndividualContactDisplayInfo extends DisplayInfo
{

    @NFON_READ
    private CustomerRoleForDisplayInfo m_customerRole;

    @NFON_READ
    private SupplierRoleForDisplayInfo m_supplierRole;

    @NFON_READ
    private StaffRoleForDisplayInfo m_staffRole;

    @NFON_READ
    private Boolean m_ownerRole;

    @NFON_READ
    private DataList<ProfessionalIdentityForDisplayInfo> m_professionalIdentities;

    @NFON_READ
    private Address m_address;


    public IndividualContactDisplayInfo()
    {
    }

    /**
     * Consumes entries by removing them from the caller's map, so on return the map holds only
     * keys this class did not take; the superclass constructor sees the map first. A missing or
     * null entry leaves its field null. Each cast is checked at run time, so a value of the wrong
     * type throws ClassCastException. For the list only the raw DataList type is checked, not its
     * elements.
     */
    public IndividualContactDisplayInfo(Map<String, Object> properties)
    {
        super(properties);
        // The emptiness test runs after the superclass constructor has had the map, so it sees
        // whatever that call left in it.
        if (properties.isEmpty())
        {
            return;
        }
        Object customerRole = properties.remove("customerRole");
        if (customerRole != null)
        {
            m_customerRole = (CustomerRoleForDisplayInfo)customerRole;
        }
        Object supplierRole = properties.remove("supplierRole");
        if (supplierRole != null)
        {
            m_supplierRole = (SupplierRoleForDisplayInfo)supplierRole;
        }
        Object staffRole = properties.remove("staffRole");
        if (staffRole != null)
        {
            m_staffRole = (StaffRoleForDisplayInfo)staffRole;
        }
        Object ownerRole = properties.remove("ownerRole");
        if (ownerRole != null)
        {
            m_ownerRole = (Boolean)ownerRole;
        }
        Object professionalIdentities = properties.remove("professionalIdentities");
        if (professionalIdentities != null)
        {
            m_professionalIdentities = (DataList<ProfessionalIdentityForDisplayInfo>)professionalIdentities;
        }
        Object address = properties.remove("address");
        if (address != null)
        {
            m_address = (Address)address;
        }
    }

    public void setCustomerRole(CustomerRoleForDisplayInfo value)
    {
        m_customerRole = value;
    }

    public CustomerRoleForDisplayInfo getCustomerRole()
    {
        return m_customerRole;
    }

    public void setSupplierRole(SupplierRoleForDisplayInfo value)
    {
        m_supplierRole = value;
    }

    public SupplierRoleForDisplayInfo getSupplierRole()
    {
        return m_supplierRole;
    }

    public void setStaffRole(StaffRoleForDisplayInfo value)
    {
        m_staffRole = value;
    }

    public StaffRoleForDisplayInfo getStaffRole()
    {
        return m_staffRole;
    }

    public void setOwnerRole(Boolean value)
    {
        m_ownerRole = value;
    }

    public Boolean getOwnerRole()
    {
        return m_ownerRole;
    }

    public void setProfessionalIdentities(DataList<ProfessionalIdentityForDisplayInfo> value)
    {
        m_professionalIdentities = value;
    }

    public DataList<ProfessionalIdentityForDisplayInfo> getProfessionalIdentities()
    {
        return m_professionalIdentities;
    }

    public void setAddress(Address value)
    {
        m_address = value;
    }

    public Address getAddress()
    {
        return m_address;
    }

    /**
     * Java serialization compares this value when reading a stored instance; changing it makes
     * instances serialized before the change fail to load.
     */
    private static final long serialVersionUID = 20190402123421776L;

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Each field is read into a local once, so the null check and the value written use the
        // same reference.
        CustomerRoleForDisplayInfo customerRole = m_customerRole;
        if (customerRole != null)
        {
            serializer.serializeValue("customerRole", customerRole);
        }
        SupplierRoleForDisplayInfo supplierRole = m_supplierRole;
        if (supplierRole != null)
        {
            serializer.serializeValue("supplierRole", supplierRole);
        }
        StaffRoleForDisplayInfo staffRole = m_staffRole;
        if (staffRole != null)
        {
            serializer.serializeValue("staffRole", staffRole);
        }
        Boolean ownerRole = m_ownerRole;
        if (ownerRole != null)
        {
            serializer.serializeValue("ownerRole", ownerRole);
        }
        DataList<ProfessionalIdentityForDisplayInfo> professionalIdentities = m_professionalIdentities;
        if (professionalIdentities != null)
        {
            serializer.serializeValue("professionalIdentities", professionalIdentities);
        }
        Address address = m_address;
        if (address != null)
        {
            serializer.serializeValue("address", address);
        }
        // Fields of this class are written before those of the superclass; toNFON puts the type
        // tag ahead of both.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // The tag is a fixed string, so renaming or moving this class does not change what is
        // written; the map constructor does not read it.
        serializer.serializeValue("@type", "n4.metacompany.contacts.IndividualContactDisplayInfo");
        serializeToNFON(serializer);
    }
}
