/*
 * Holds the display properties of an organization profile template: three strings and a PDORef to
 * a Document. Values arrive through setters, the text-only convenience constructor, the clone
 * constructor or a property map. They leave through toNFON, which writes an "@type" marker and
 * then calls serializeToNFON. serializeToNFON writes only the non-null properties, followed by the
 * superclass's. The map constructor reads the same PROPERTY_ keys that serializeToNFON writes, so
 * the two must stay in step for values to round-trip.
 */
package com.n4.framework.ui.templates.orgprofile;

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

public class OrganziationProfileTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    /**
     * Changing this value makes instances serialized earlier with Java serialization fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20170405132224768L;

    /**
     * Each key is used both for reading in the map constructor and for writing in serializeToNFON.
     * Renaming one breaks the other.
     */
    protected static final String PROPERTY_ADDITIONALINFO    = "additionalInfo";
    protected static final String PROPERTY_IDENTITYIMAGE     = "identityImage";
    protected static final String PROPERTY_PRIMARYINFO       = "primaryInfo";
    protected static final String PROPERTY_SECONDARYINFO     = "secondaryInfo";

    @NFON_READ
    private String m_additionalInfo;
    @NFON_READ
    private PDORef<Document> m_identityImage;
    @NFON_READ
    private String m_primaryInfo;
    @NFON_READ
    private String m_secondaryInfo;

    public OrganziationProfileTemplateValue()
    {
        super();
    }

    /**
     * Convenience constructor setting the text properties.
     *
     * @param additionalInfo
     *            The additionalInfo or {@code null}.
     * @param primaryInfo
     *            The primaryInfo or {@code null}.
     * @param secondaryInfo
     *            The secondaryInfo or {@code null}.
     */
    public OrganziationProfileTemplateValue(String additionalInfo, String primaryInfo, String secondaryInfo)
    {
        // Each argument is applied only when it is non-null. checkProperty gets the property key,
        // the current field value (still null here) and the argument, and its result is stored.
        // The identity image cannot be set here; it needs setIdentityImage.
        super();
        if (additionalInfo != null)
        {
            m_additionalInfo = checkProperty(PROPERTY_ADDITIONALINFO, m_additionalInfo, additionalInfo);
        }
        if (primaryInfo != null)
        {
            m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
        }
        if (secondaryInfo != null)
        {
            m_secondaryInfo = checkProperty(PROPERTY_SECONDARYINFO, m_secondaryInfo, secondaryInfo);
        }
    }

    /**
     * Fields are copied by reference, so the clone shares the same PDORef instance. cloneOptions
     * is used only by the superclass.
     */
    protected OrganziationProfileTemplateValue(OrganziationProfileTemplateValue original, int cloneOptions)
    {
        super(original, cloneOptions);
        m_additionalInfo = original.m_additionalInfo;
        m_identityImage = original.m_identityImage;
        m_primaryInfo = original.m_primaryInfo;
        m_secondaryInfo = original.m_secondaryInfo;
    }

    public OrganziationProfileTemplateValue(Map<String, Object> properties)
    {
        // The empty check runs after super(properties). An empty map therefore leaves all four
        // fields null.
        super(properties);

        if (properties.isEmpty())
        {
            return;
        }

        // Each key handled here is removed from the caller's map, so the map changes as a side
        // effect. A missing key or a null value leaves the field null, and a non-String value
        // throws ClassCastException.
        Object obj = properties.remove(PROPERTY_ADDITIONALINFO);
        if (obj != null)
        {
            m_additionalInfo = (String) obj;
        }
        obj = properties.remove(PROPERTY_IDENTITYIMAGE);
        if (obj != null)
        {
            // The cast is unchecked for the generic type. A PDORef to some other type is accepted
            // here and only fails later, where a Document is expected.
            m_identityImage = (PDORef<Document>) obj;
        }
        obj = properties.remove(PROPERTY_PRIMARYINFO);
        if (obj != null)
        {
            m_primaryInfo = (String) obj;
        }
        obj = properties.remove(PROPERTY_SECONDARYINFO);
        if (obj != null)
        {
            m_secondaryInfo = (String) obj;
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
        // The field is assigned only when CompareHelper.strictOrLooseEquals, called with true,
        // reports the values as different. A value it judges equal leaves the stored one in place.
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
     * Sets the identityImage property.
     *
     * @param identityImage
     *            The new value or <code>null</code>
     */
    public void setIdentityImage(PDORef<Document> identityImage)
    {
        // The same rule as the string setters applies to the image reference. A null argument is
        // assigned only when the comparison reports it as different from the current value.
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

    @Override
    protected N4Object _createClone(int cloneOptions)
    {
        // Delegates to the copy constructor. A subclass that does not override this method would
        // clone as this class and lose its own fields.
        return new OrganziationProfileTemplateValue(this, cloneOptions);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // The properties are written in this order: additionalInfo, identityImage, primaryInfo,
        // secondaryInfo. A null field is skipped entirely rather than written as null.
        String additionalInfo = m_additionalInfo;
        if (additionalInfo != null)
        {
            api.serializeValue(PROPERTY_ADDITIONALINFO, additionalInfo);
        }
        PDORef<Document> identityImage = m_identityImage;
        if (identityImage != null)
        {
            api.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
        }
        String primaryInfo = m_primaryInfo;
        if (primaryInfo != null)
        {
            api.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);
        }
        String secondaryInfo = m_secondaryInfo;
        if (secondaryInfo != null)
        {
            api.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);
        }
        // Superclass properties are written after this class's.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type marker is written before any property. A subclass that overrides toNFON writes
        // its own marker and then reuses serializeToNFON.
        api.serializeValue("@type", "n4.ui.templates.orgprofile.OrganziationProfileTemplateValue");
        serializeToNFON(api);
    }
}
