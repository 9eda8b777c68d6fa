/*
 * Holds the full display form of an individual contact: phone, fax and email strings, a postal and
 * a web address, an owner flag, professional identities, four optional role objects, a document
 * reference and a numeric preview value. The map constructor removes each of these fourteen
 * entries from a property map by key and casts it to the field type. serializeToNFON writes the
 * non-null fields under the same keys, then lets the superclass write its own, and toNFON puts a
 * type tag first. Because null fields are skipped on output and missing keys leave fields null on
 * input, a round trip keeps which fields were unset.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.display.AlternativePayerRoleForDisplayObject;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayObject;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayObject;
import com.n4.framework.metacompany.contacts.display.StaffRoleForDisplayObject;
import com.n4.framework.metacompany.contacts.display.SupplierRoleForDisplayObject;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.WebAddress;

import java.io.IOException;
import java.util.Map;

public class IndividualContactDisplayObject extends DisplayObject
{

    @NFON_READ
    private String m_mobile;

    @NFON_READ
    private String m_fixedLine;

    @NFON_READ
    private String m_faxLine;

    @NFON_READ
    private String m_email;

    @NFON_READ
    private Address m_address;

    @NFON_READ
    private WebAddress m_webAddress;

    @NFON_READ
    private Boolean m_ownerRole;

    @NFON_READ
    private DataList<ProfessionalIdentityForDisplayObject> m_professionalIdentities;

    @NFON_READ
    private CustomerRoleForDisplayObject m_customerRole;

    @NFON_READ
    private SupplierRoleForDisplayObject m_supplierRole;

    @NFON_READ
    private StaffRoleForDisplayObject m_staffRole;

    @NFON_READ
    private AlternativePayerRoleForDisplayObject m_alternativePayerRole;

    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private Long m_previewHint;


    public IndividualContactDisplayObject()
    {
    }

    /**
     * Every key removed here is also a key written in serializeToNFON, so adding a field means
     * updating both places with the same string. Removal changes the caller's map: after this call
     * only keys not handled by this class or its superclass remain.
     */
    public IndividualContactDisplayObject(Map<String, Object> properties)
    {
        super(properties);
        // Checked after the superclass constructor has used the map, so an empty map here means
        // nothing is left for this class and all fourteen fields stay null.
        if (properties.isEmpty())
        {
            return;
        }
        // A value of the wrong runtime type throws ClassCastException and stops construction at
        // that key; entries after it are left in the map.
        Object mobile = properties.remove("mobile");
        if (mobile != null)
        {
            m_mobile = (String)mobile;
        }
        Object fixedLine = properties.remove("fixedLine");
        if (fixedLine != null)
        {
            m_fixedLine = (String)fixedLine;
        }
        Object faxLine = properties.remove("faxLine");
        if (faxLine != null)
        {
            m_faxLine = (String)faxLine;
        }
        Object email = properties.remove("email");
        if (email != null)
        {
            m_email = (String)email;
        }
        Object address = properties.remove("address");
        if (address != null)
        {
            m_address = (Address)address;
        }
        Object webAddress = properties.remove("webAddress");
        if (webAddress != null)
        {
            m_webAddress = (WebAddress)webAddress;
        }
        Object ownerRole = properties.remove("ownerRole");
        if (ownerRole != null)
        {
            m_ownerRole = (Boolean)ownerRole;
        }
        Object professionalIdentities = properties.remove("professionalIdentities");
        if (professionalIdentities != null)
        {
            // Only the raw DataList type is checked here; the element type is not verified, so a
            // mismatched element surfaces later when an element is read.
            m_professionalIdentities = (DataList<ProfessionalIdentityForDisplayObject>)professionalIdentities;
        }
        Object customerRole = properties.remove("customerRole");
        if (customerRole != null)
        {
            m_customerRole = (CustomerRoleForDisplayObject)customerRole;
        }
        Object supplierRole = properties.remove("supplierRole");
        if (supplierRole != null)
        {
            m_supplierRole = (SupplierRoleForDisplayObject)supplierRole;
        }
        Object staffRole = properties.remove("staffRole");
        if (staffRole != null)
        {
            m_staffRole = (StaffRoleForDisplayObject)staffRole;
        }
        Object alternativePayerRole = properties.remove("alternativePayerRole");
        if (alternativePayerRole != null)
        {
            m_alternativePayerRole = (AlternativePayerRoleForDisplayObject)alternativePayerRole;
        }
        Object identityImage = properties.remove("identityImage");
        if (identityImage != null)
        {
            // As with the list, only the raw PDORef type is checked at run time.
            m_identityImage = (PDORef<Document>)identityImage;
        }
        Object previewHint = properties.remove("previewHint");
        if (previewHint != null)
        {
            // The value must already be a Long: an Integer such as 5 is not widened and throws
            // ClassCastException.
            m_previewHint = (Long)previewHint;
        }
    }

    /**
     * Setters store the given reference as is and accept null, which removes that field from the
     * next serialized output.
     */
    public void setMobile(String value)
    {
        m_mobile = value;
    }

    public String getMobile()
    {
        return m_mobile;
    }

    public void setFixedLine(String value)
    {
        m_fixedLine = value;
    }

    public String getFixedLine()
    {
        return m_fixedLine;
    }

    public void setFaxLine(String value)
    {
        m_faxLine = value;
    }

    public String getFaxLine()
    {
        return m_faxLine;
    }

    public void setEmail(String value)
    {
        m_email = value;
    }

    public String getEmail()
    {
        return m_email;
    }

    public void setAddress(Address value)
    {
        m_address = value;
    }

    public Address getAddress()
    {
        return m_address;
    }

    public void setWebAddress(WebAddress value)
    {
        m_webAddress = value;
    }

    public WebAddress getWebAddress()
    {
        return m_webAddress;
    }

    /**
     * Boolean rather than boolean, so there are three states; null means the flag is not written
     * at all, which differs from writing false.
     */
    public void setOwnerRole(Boolean value)
    {
        m_ownerRole = value;
    }

    public Boolean getOwnerRole()
    {
        return m_ownerRole;
    }

    public void setProfessionalIdentities(DataList<ProfessionalIdentityForDisplayObject> value)
    {
        m_professionalIdentities = value;
    }

    public DataList<ProfessionalIdentityForDisplayObject> getProfessionalIdentities()
    {
        return m_professionalIdentities;
    }

    public void setCustomerRole(CustomerRoleForDisplayObject value)
    {
        m_customerRole = value;
    }

    public CustomerRoleForDisplayObject getCustomerRole()
    {
        return m_customerRole;
    }

    public void setSupplierRole(SupplierRoleForDisplayObject value)
    {
        m_supplierRole = value;
    }

    public SupplierRoleForDisplayObject getSupplierRole()
    {
        return m_supplierRole;
    }

    public void setStaffRole(StaffRoleForDisplayObject value)
    {
        m_staffRole = value;
    }

    public StaffRoleForDisplayObject getStaffRole()
    {
        return m_staffRole;
    }

    public void setAlternativePayerRole(AlternativePayerRoleForDisplayObject value)
    {
        m_alternativePayerRole = value;
    }

    public AlternativePayerRoleForDisplayObject getAlternativePayerRole()
    {
        return m_alternativePayerRole;
    }

    public void setIdentityImage(PDORef<Document> value)
    {
        m_identityImage = value;
    }

    public PDORef<Document> getIdentityImage()
    {
        return m_identityImage;
    }

    public void setPreviewHint(Long value)
    {
        m_previewHint = value;
    }

    public Long getPreviewHint()
    {
        return m_previewHint;
    }

    /**
     * Java serialization compares this value when reading a stored instance; changing it makes
     * instances stored under the old value fail to load.
     */
    private static final long serialVersionUID = 20200302141623215L;

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Fields are written in declaration order, each read into a local once so the null test
        // and the written value match.
        String mobile = m_mobile;
        if (mobile != null)
        {
            serializer.serializeValue("mobile", mobile);
        }
        String fixedLine = m_fixedLine;
        if (fixedLine != null)
        {
            serializer.serializeValue("fixedLine", fixedLine);
        }
        String faxLine = m_faxLine;
        if (faxLine != null)
        {
            serializer.serializeValue("faxLine", faxLine);
        }
        String email = m_email;
        if (email != null)
        {
            serializer.serializeValue("email", email);
        }
        Address address = m_address;
        if (address != null)
        {
            serializer.serializeValue("address", address);
        }
        WebAddress webAddress = m_webAddress;
        if (webAddress != null)
        {
            serializer.serializeValue("webAddress", webAddress);
        }
        Boolean ownerRole = m_ownerRole;
        if (ownerRole != null)
        {
            serializer.serializeValue("ownerRole", ownerRole);
        }
        DataList<ProfessionalIdentityForDisplayObject> professionalIdentities = m_professionalIdentities;
        if (professionalIdentities != null)
        {
            serializer.serializeValue("professionalIdentities", professionalIdentities);
        }
        CustomerRoleForDisplayObject customerRole = m_customerRole;
        if (customerRole != null)
        {
            serializer.serializeValue("customerRole", customerRole);
        }
        SupplierRoleForDisplayObject supplierRole = m_supplierRole;
        if (supplierRole != null)
        {
            serializer.serializeValue("supplierRole", supplierRole);
        }
        StaffRoleForDisplayObject staffRole = m_staffRole;
        if (staffRole != null)
        {
            serializer.serializeValue("staffRole", staffRole);
        }
        AlternativePayerRoleForDisplayObject alternativePayerRole = m_alternativePayerRole;
        if (alternativePayerRole != null)
        {
            serializer.serializeValue("alternativePayerRole", alternativePayerRole);
        }
        PDORef<Document> identityImage = m_identityImage;
        if (identityImage != null)
        {
            serializer.serializeValue("identityImage", identityImage);
        }
        Long previewHint = m_previewHint;
        if (previewHint != null)
        {
            serializer.serializeValue("previewHint", previewHint);
        }
        // Subclass fields go out before superclass fields; a reader keyed by name does not depend
        // on this order, but the output bytes do.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // The tag is a fixed string, so it does not follow the Java class name if the class is
        // renamed.
        serializer.serializeValue("@type", "n4.metacompany.contacts.IndividualContactDisplayObject");
        serializeToNFON(serializer);
    }
}
