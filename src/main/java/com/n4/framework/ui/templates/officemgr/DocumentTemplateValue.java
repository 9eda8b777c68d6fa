package com.n4.framework.ui.templates.officemgr;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value with display strings and an identity image reference. Each field goes in and out
 * of NFON under its PROPERTY_ key.
 */
public class DocumentTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    private static final long serialVersionUID = 20170405132224766L;

    /**
     * The map constructor and serializeToNFON share these keys. Changing one breaks reading of
     * values serialized under the old key.
     */
    protected static final String PROPERTY_ADDITIONALINFO    = "additionalInfo";
    protected static final String PROPERTY_ADDITIONALINFO2   = "additionalInfo2";
    protected static final String PROPERTY_ADDITIONALINFO3   = "additionalInfo3";
    protected static final String PROPERTY_DERIVEDVALUE      = "derivedValue";
    protected static final String PROPERTY_ICONIDENTIFIER    = "iconIdentifier";
    protected static final String PROPERTY_IDENTITYIMAGE     = "identityImage";
    protected static final String PROPERTY_PRIMARYINFO       = "primaryInfo";
    protected static final String PROPERTY_PRIMARYVALUE      = "primaryValue";
    protected static final String PROPERTY_SECONDARYINFO     = "secondaryInfo";
    protected static final String PROPERTY_SECONDARYINFO2    = "secondaryInfo2";

    @NFON_READ
    private String m_additionalInfo;
    @NFON_READ
    private String m_additionalInfo2;
    @NFON_READ
    private String m_additionalInfo3;
    @NFON_READ
    private String m_derivedValue;
    @NFON_READ
    private String m_iconIdentifier;
    @NFON_READ
    private PDORef<Document> m_identityImage;
    @NFON_READ
    private String m_primaryInfo;
    @NFON_READ
    private String m_primaryValue;
    @NFON_READ
    private String m_secondaryInfo;
    @NFON_READ
    private String m_secondaryInfo2;

    public DocumentTemplateValue()
    {
        super();
    }

    /**
     * Copy constructor used by _createClone. Fields are assigned directly, so the clone holds the
     * same PDORef instance for identityImage. cloneOptions reaches only the superclass.
     */
    protected DocumentTemplateValue(DocumentTemplateValue original, int cloneOptions)
    {
        super(original, cloneOptions);
        m_additionalInfo = original.m_additionalInfo;
        m_additionalInfo2 = original.m_additionalInfo2;
        m_additionalInfo3 = original.m_additionalInfo3;
        m_derivedValue = original.m_derivedValue;
        m_iconIdentifier = original.m_iconIdentifier;
        m_identityImage = original.m_identityImage;
        m_primaryInfo = original.m_primaryInfo;
        m_primaryValue = original.m_primaryValue;
        m_secondaryInfo = original.m_secondaryInfo;
        m_secondaryInfo2 = original.m_secondaryInfo2;
    }

    /**
     * The superclass sees the whole map first. This constructor then removes each key it reads,
     * changing the caller's map. Any entries left afterwards were not read here.
     */
    public DocumentTemplateValue(Map<String, Object> properties)
    {
        super(properties);

        // An empty map leaves every field null.
        if (properties.isEmpty())
        {
            return;
        }

        // A null value counts the same as a missing key. A value of the wrong type throws
        // ClassCastException.
        Object obj = properties.remove(PROPERTY_ADDITIONALINFO);
        if (obj != null)
        {
            m_additionalInfo = (String) obj;
        }
        obj = properties.remove(PROPERTY_ADDITIONALINFO2);
        if (obj != null)
        {
            m_additionalInfo2 = (String) obj;
        }
        obj = properties.remove(PROPERTY_ADDITIONALINFO3);
        if (obj != null)
        {
            m_additionalInfo3 = (String) obj;
        }
        obj = properties.remove(PROPERTY_DERIVEDVALUE);
        if (obj != null)
        {
            m_derivedValue = (String) obj;
        }
        obj = properties.remove(PROPERTY_ICONIDENTIFIER);
        if (obj != null)
        {
            m_iconIdentifier = (String) obj;
        }
        obj = properties.remove(PROPERTY_IDENTITYIMAGE);
        if (obj != null)
        {
            // This unchecked cast only verifies PDORef at runtime. A reference to another type is
            // accepted here and fails only where it is used as a Document reference.
            m_identityImage = (PDORef<Document>) obj;
        }
        obj = properties.remove(PROPERTY_PRIMARYINFO);
        if (obj != null)
        {
            m_primaryInfo = (String) obj;
        }
        obj = properties.remove(PROPERTY_PRIMARYVALUE);
        if (obj != null)
        {
            m_primaryValue = (String) obj;
        }
        obj = properties.remove(PROPERTY_SECONDARYINFO);
        if (obj != null)
        {
            m_secondaryInfo = (String) obj;
        }
        obj = properties.remove(PROPERTY_SECONDARYINFO2);
        if (obj != null)
        {
            m_secondaryInfo2 = (String) obj;
        }
    }

    /**
     *
     * Sets the additionalInfo property.
     *
     * @param additionalInfo
     *            The new value or <code>null</code>
     */
    public void setAdditionalInfo(String additionalInfo)
    {
        // The field is assigned only when CompareHelper reports a difference. Every setter in this
        // class is guarded the same way.
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true))
        {
            m_additionalInfo = additionalInfo;
        }
    }

    /**
     * <p>
     * Getter for additionalInfo property.
     * </p>
     *
     * @return The value of additionalInfo or <code>null</code>
     */
    public String getAdditionalInfo()
    {
        return m_additionalInfo;
    }

    /**
     *
     * Sets the additionalInfo2 property.
     *
     * @param additionalInfo2
     *            The new value or <code>null</code>
     */
    public void setAdditionalInfo2(String additionalInfo2)
    {
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo2, additionalInfo2, true))
        {
            m_additionalInfo2 = additionalInfo2;
        }
    }

    /**
     * <p>
     * Getter for additionalInfo2 property.
     * </p>
     *
     * @return The value of additionalInfo2 or <code>null</code>
     */
    public String getAdditionalInfo2()
    {
        return m_additionalInfo2;
    }

    /**
     *
     * Sets the additionalInfo3 property.
     *
     * @param additionalInfo3
     *            The new value or <code>null</code>
     */
    public void setAdditionalInfo3(String additionalInfo3)
    {
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo3, additionalInfo3, true))
        {
            m_additionalInfo3 = additionalInfo3;
        }
    }

    /**
     * <p>
     * Getter for additionalInfo3 property.
     * </p>
     *
     * @return The value of additionalInfo3 or <code>null</code>
     */
    public String getAdditionalInfo3()
    {
        return m_additionalInfo3;
    }

    /**
     *
     * Sets the derivedValue property.
     *
     * @param derivedValue
     *            The new value or <code>null</code>
     */
    public void setDerivedValue(String derivedValue)
    {
        if (!CompareHelper.strictOrLooseEquals(m_derivedValue, derivedValue, true))
        {
            m_derivedValue = derivedValue;
        }
    }

    /**
     * <p>
     * Getter for derivedValue property.
     * </p>
     *
     * @return The value of derivedValue or <code>null</code>
     */
    public String getDerivedValue()
    {
        return m_derivedValue;
    }

    /**
     *
     * Sets the iconIdentifier property.
     *
     * @param iconIdentifier
     *            The new value or <code>null</code>
     */
    public void setIconIdentifier(String iconIdentifier)
    {
        if (!CompareHelper.strictOrLooseEquals(m_iconIdentifier, iconIdentifier, true))
        {
            m_iconIdentifier = iconIdentifier;
        }
    }

    /**
     * <p>
     * Getter for iconIdentifier property.
     * </p>
     *
     * @return The value of iconIdentifier or <code>null</code>
     */
    public String getIconIdentifier()
    {
        return m_iconIdentifier;
    }

    /**
     *
     * Sets the identityImage property.
     *
     * @param identityImage
     *            The new value or <code>null</code>
     */
    public void setIdentityImage(PDORef<Document> identityImage)
    {
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
        {
            m_identityImage = identityImage;
        }
    }

    /**
     * <p>
     * Getter for identityImage property.
     * </p>
     *
     * @return The value of identityImage or <code>null</code>
     */
    public PDORef<Document> getIdentityImage()
    {
        return m_identityImage;
    }

    /**
     *
     * Sets the primaryInfo property.
     *
     * @param primaryInfo
     *            The new value or <code>null</code>
     */
    public void setPrimaryInfo(String primaryInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true))
        {
            m_primaryInfo = primaryInfo;
        }
    }

    /**
     * <p>
     * Getter for primaryInfo property.
     * </p>
     *
     * @return The value of primaryInfo or <code>null</code>
     */
    public String getPrimaryInfo()
    {
        return m_primaryInfo;
    }

    /**
     *
     * Sets the primaryValue property.
     *
     * @param primaryValue
     *            The new value or <code>null</code>
     */
    public void setPrimaryValue(String primaryValue)
    {
        if (!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true))
        {
            m_primaryValue = primaryValue;
        }
    }

    /**
     * <p>
     * Getter for primaryValue property.
     * </p>
     *
     * @return The value of primaryValue or <code>null</code>
     */
    public String getPrimaryValue()
    {
        return m_primaryValue;
    }

    /**
     *
     * Sets the secondaryInfo property.
     *
     * @param secondaryInfo
     *            The new value or <code>null</code>
     */
    public void setSecondaryInfo(String secondaryInfo)
    {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
        {
            m_secondaryInfo = secondaryInfo;
        }
    }

    /**
     * <p>
     * Getter for secondaryInfo property.
     * </p>
     *
     * @return The value of secondaryInfo or <code>null</code>
     */
    public String getSecondaryInfo()
    {
        return m_secondaryInfo;
    }

    /**
     *
     * Sets the secondaryInfo2 property.
     *
     * @param secondaryInfo2
     *            The new value or <code>null</code>
     */
    public void setSecondaryInfo2(String secondaryInfo2)
    {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo2, secondaryInfo2, true))
        {
            m_secondaryInfo2 = secondaryInfo2;
        }
    }

    /**
     * <p>
     * Getter for secondaryInfo2 property.
     * </p>
     *
     * @return The value of secondaryInfo2 or <code>null</code>
     */
    public String getSecondaryInfo2()
    {
        return m_secondaryInfo2;
    }

    /**
     * Cloning goes through the copy constructor, so a new field must also be copied there, or
     * clones lose it.
     */
    @Override
    protected N4Object _createClone(int cloneOptions)
    {
        return new DocumentTemplateValue(this, cloneOptions);
    }

    /**
     * Null fields are left out instead of written, so reading back through the map constructor
     * leaves them null again. This class's properties are written before the superclass's.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        String additionalInfo = m_additionalInfo;
        if (additionalInfo != null)
        {
            api.serializeValue(PROPERTY_ADDITIONALINFO, additionalInfo);
        }
        String additionalInfo2 = m_additionalInfo2;
        if (additionalInfo2 != null)
        {
            api.serializeValue(PROPERTY_ADDITIONALINFO2, additionalInfo2);
        }
        String additionalInfo3 = m_additionalInfo3;
        if (additionalInfo3 != null)
        {
            api.serializeValue(PROPERTY_ADDITIONALINFO3, additionalInfo3);
        }
        String derivedValue = m_derivedValue;
        if (derivedValue != null)
        {
            api.serializeValue(PROPERTY_DERIVEDVALUE, derivedValue);
        }
        String iconIdentifier = m_iconIdentifier;
        if (iconIdentifier != null)
        {
            api.serializeValue(PROPERTY_ICONIDENTIFIER, iconIdentifier);
        }
        PDORef<Document> identityImage = m_identityImage;
        if (identityImage != null)
        {
            // The PDORef itself goes to the serializer, not a Document.
            api.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
        }
        String primaryInfo = m_primaryInfo;
        if (primaryInfo != null)
        {
            api.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);
        }
        String primaryValue = m_primaryValue;
        if (primaryValue != null)
        {
            api.serializeValue(PROPERTY_PRIMARYVALUE, primaryValue);
        }
        String secondaryInfo = m_secondaryInfo;
        if (secondaryInfo != null)
        {
            api.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);
        }
        String secondaryInfo2 = m_secondaryInfo2;
        if (secondaryInfo2 != null)
        {
            api.serializeValue(PROPERTY_SECONDARYINFO2, secondaryInfo2);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // "@type" is written before any property from serializeToNFON. This string and the class's
        // package must stay in step.
        api.serializeValue("@type", "n4.ui.templates.officemgr.DocumentTemplateValue");
        serializeToNFON(api);
    }
}
