/*
 * Holds the optional display values of a supplier contact header: company and individual names, an
 * identity image reference, last-purchase and supplier-since texts, a representative count,
 * secondary info and a variant id. Values arrive through setters, through a constructor that takes
 * only the variant id, through a key/value map whose matching entries are removed as they are
 * read, or through cloning by _createClone and the protected copy constructor. toNFON writes a
 * type tag and then each non-null field under the PROPERTY_ keys the map constructor reads,
 * followed by the superclass's output.
 */
package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

@SuppressWarnings("all")
public class ContactSupplierHeaderTemplateValue extends TemplateValue implements SupportsNFON, java.io.Serializable 
{
    public ContactSupplierHeaderTemplateValue()
    {
    }

    /**
     * Sets only the variant id and leaves every other field null. A null argument skips
     * checkProperty, so the id simply stays null.
     */
    public ContactSupplierHeaderTemplateValue(final String a_variantID)
    {
        if (null != a_variantID)
        {
            // checkProperty receives the key, the current value (still null inside the
            // constructor) and the new value, and its return value is what gets stored.
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, a_variantID);
        }
    }

    /**
     * Used by _createClone; the clone level is passed only to the superclass, and all eight fields
     * are copied as references.
     */
    protected ContactSupplierHeaderTemplateValue(final ContactSupplierHeaderTemplateValue n4_copy_from_, final int n4_clone_level_)
    {
        super(n4_copy_from_, n4_clone_level_);
        m_companyName = n4_copy_from_.m_companyName;
        m_identityImage = n4_copy_from_.m_identityImage;
        m_individualName = n4_copy_from_.m_individualName;
        m_lastPurchaseInfo = n4_copy_from_.m_lastPurchaseInfo;
        m_representativeCount = n4_copy_from_.m_representativeCount;
        m_secondaryInfo = n4_copy_from_.m_secondaryInfo;
        m_supplierSinceInfo = n4_copy_from_.m_supplierSinceInfo;
        m_variantID = n4_copy_from_.m_variantID;
    }

    /**
     * Reads each known key after the superclass has processed the same map; an absent key or a
     * null value leaves the field null.
     */
    public ContactSupplierHeaderTemplateValue(final java.util.Map<String, Object> a_values)
    {
        super(a_values);
        // An empty map leaves all fields null, the same state the no-argument constructor
        // produces.
        if (a_values.isEmpty()) return;

        Object value;
        // Each remove takes its entry out of the caller's map, so those keys are gone once
        // construction finishes.
        value = a_values.remove(PROPERTY_COMPANYNAME);
        if (null != value)
            m_companyName = (String) value;
        value = a_values.remove(PROPERTY_IDENTITYIMAGE);
        if (null != value)
            m_identityImage = (PDORef<Document>) value;
        value = a_values.remove(PROPERTY_INDIVIDUALNAME);
        if (null != value)
            m_individualName = (String) value;
        value = a_values.remove(PROPERTY_LASTPURCHASEINFO);
        if (null != value)
            m_lastPurchaseInfo = (String) value;
        value = a_values.remove(PROPERTY_REPRESENTATIVECOUNT);
        // The cast demands a Long; an Integer or any other number type in the map throws
        // ClassCastException here.
        if (null != value)
            m_representativeCount = (Long) value;
        value = a_values.remove(PROPERTY_SECONDARYINFO);
        if (null != value)
            m_secondaryInfo = (String) value;
        value = a_values.remove(PROPERTY_SUPPLIERSINCEINFO);
        if (null != value)
            m_supplierSinceInfo = (String) value;
        value = a_values.remove(PROPERTY_VARIANTID);
        // Unlike the single-argument constructor, this path stores the variant id directly,
        // without calling checkProperty.
        if (null != value)
            m_variantID = (String) value;
    }

    /**
     * Makes the base class's cloning return this subclass, so its eight fields are carried into
     * the copy.
     */
    @Override
    protected N4Object _createClone(final int n4_clone_level_)
    {
        return new ContactSupplierHeaderTemplateValue(this, n4_clone_level_);
    }

    /**
     * Stores the new name only when CompareHelper.strictOrLooseEquals reports it differs from the
     * current one; otherwise the existing object stays. Every setter here uses this same guard.
     */
    public void setCompanyName(final String companyName)
    {
        if (!CompareHelper.strictOrLooseEquals(m_companyName, companyName, true))
        {
            m_companyName = companyName;
        }
    }
    
    public String getCompanyName()
    {
        return m_companyName;
    }

    public void setIdentityImage(final PDORef<Document> identityImage)
    {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
        {
            m_identityImage = identityImage;
        }
    }
    
    public PDORef<Document> getIdentityImage()
    {
        return m_identityImage;
    }

    public void setIndividualName(final String individualName)
    {
        if (!CompareHelper.strictOrLooseEquals(m_individualName, individualName, true))
        {
            m_individualName = individualName;
        }
    }
    
    public String getIndividualName()
    {
        return m_individualName;
    }

    public void setLastPurchaseInfo(final String lastPurchaseInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_lastPurchaseInfo, lastPurchaseInfo, true))
        {
            m_lastPurchaseInfo = lastPurchaseInfo;
        }
    }
    
    public String getLastPurchaseInfo()
    {
        return m_lastPurchaseInfo;
    }

    public void setRepresentativeCount(final Long representativeCount)
    {
        if (!CompareHelper.strictOrLooseEquals(m_representativeCount, representativeCount, true))
        {
            m_representativeCount = representativeCount;
        }
    }
    
    public Long getRepresentativeCount()
    {
        return m_representativeCount;
    }

    public void setSecondaryInfo(final String secondaryInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
        {
            m_secondaryInfo = secondaryInfo;
        }
    }
    
    public String getSecondaryInfo()
    {
        return m_secondaryInfo;
    }

    public void setSupplierSinceInfo(final String supplierSinceInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_supplierSinceInfo, supplierSinceInfo, true))
        {
            m_supplierSinceInfo = supplierSinceInfo;
        }
    }
    
    public String getSupplierSinceInfo()
    {
        return m_supplierSinceInfo;
    }

    /**
     * This setter goes through the same equality guard as the others and does not call
     * checkProperty, unlike the single-argument constructor.
     */
    public void setVariantID(final String variantID)
    {
        if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
        {
            m_variantID = variantID;
        }
    }
    
    public String getVariantID()
    {
        return m_variantID;
    }

    /**
     * Each field is null until set, and a null field is not written by serializeToNFON.
     */
    private @NFON_READ String m_companyName;
    private @NFON_READ PDORef<Document> m_identityImage;
    private @NFON_READ String m_individualName;
    private @NFON_READ String m_lastPurchaseInfo;
    private @NFON_READ Long m_representativeCount;
    private @NFON_READ String m_secondaryInfo;
    private @NFON_READ String m_supplierSinceInfo;
    private @NFON_READ String m_variantID;

    /**
     * These keys tie the map constructor to serializeToNFON; a key changed here changes both what
     * is read and what is written.
     */
    protected static final String PROPERTY_COMPANYNAME = "companyName";
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
    protected static final String PROPERTY_INDIVIDUALNAME = "individualName";
    protected static final String PROPERTY_LASTPURCHASEINFO = "lastPurchaseInfo";
    protected static final String PROPERTY_REPRESENTATIVECOUNT = "representativeCount";
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
    protected static final String PROPERTY_SUPPLIERSINCEINFO = "supplierSinceInfo";
    protected static final String PROPERTY_VARIANTID = "variantID";

    public void toNFON(final NFONSerializerAPI n4_serializer_) throws java.io.IOException
    {
        n4_serializer_.serializeValue("@type", "n4.ui.templates.contacts.ContactSupplierHeaderTemplateValue");
        serializeToNFON(n4_serializer_);
    }

    /**
     * Emits only non-null fields, in alphabetical key order, then defers to the superclass. For
     * example, with only companyName and representativeCount set to 3, it writes companyName and
     * representativeCount=3 and then the superclass's entries.
     */
    protected void serializeToNFON(final NFONSerializerAPI n4_serializer_) throws java.io.IOException
    {
        if (null != m_companyName)
        {
            n4_serializer_.serializeValue(PROPERTY_COMPANYNAME, m_companyName);
        }
        if (null != m_identityImage)
        {
            n4_serializer_.serializeValue(PROPERTY_IDENTITYIMAGE, m_identityImage);
        }
        if (null != m_individualName)
        {
            n4_serializer_.serializeValue(PROPERTY_INDIVIDUALNAME, m_individualName);
        }
        if (null != m_lastPurchaseInfo)
        {
            n4_serializer_.serializeValue(PROPERTY_LASTPURCHASEINFO, m_lastPurchaseInfo);
        }
        if (null != m_representativeCount)
        {
            n4_serializer_.serializeValue(PROPERTY_REPRESENTATIVECOUNT, m_representativeCount);
        }
        if (null != m_secondaryInfo)
        {
            n4_serializer_.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
        }
        if (null != m_supplierSinceInfo)
        {
            n4_serializer_.serializeValue(PROPERTY_SUPPLIERSINCEINFO, m_supplierSinceInfo);
        }
        if (null != m_variantID)
        {
            n4_serializer_.serializeValue(PROPERTY_VARIANTID, m_variantID);
        }
        super.serializeToNFON(n4_serializer_);
    }

    /**
     * Java serialization checks this value when reading streams; changing it breaks reading
     * instances serialized earlier.
     */
    private static final long serialVersionUID = 20180215234324436L;
}
