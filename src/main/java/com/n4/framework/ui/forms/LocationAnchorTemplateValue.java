/*
 * Holds four optional values for a form template on top of the base TemplateValue: an address, a
 * distance, a name and a reference to an identity image document. Values come in through the
 * no-arg, single-string, map or copy constructor. Setters change a field only when the comparison
 * helper reports a difference. NFON serialization writes out only the non-null fields, then the
 * base class's own part. Cloning goes through _createClone, which builds the copy with the
 * protected copy constructor.
 */
package com.n4.framework.ui.forms;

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

public class LocationAnchorTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    /**
     * The map constructor removes entries under these keys from its incoming map, and
     * serializeToNFON writes under the same keys, so renaming one changes both reading and
     * writing.
     */
    protected static final String PROPERTY_ADDRESS = "address";

    protected static final String PROPERTY_DISTANCE = "distance";

    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

    protected static final String PROPERTY_NAME = "name";

    private static final long serialVersionUID = 20170405132224723L;

    @NFON_READ
    private String m_address;

    @NFON_READ
    private String m_distance;

    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private String m_name;

    public LocationAnchorTemplateValue()
    {
        super();
    }

    /**
     * Only the address can be set here; a null value leaves every field null.
     */
    public LocationAnchorTemplateValue(String value)
    {
        super();

        // The main value passed as constructor parameter is assigned within this constructor.
        // Avoid calling methods that may be overwritten in sub templates.

        if (value != null)
        {
            // checkProperty receives the current, still-null address and the new value, and its
            // result is what gets stored.
            m_address = checkProperty(PROPERTY_ADDRESS, m_address, value);  // Write value directly to avoid overwritten setters
        }
    }

    /**
     * The mode only reaches the base copy; all four fields are then assigned from the source, so
     * both objects hold the same PDORef instance.
     */
    protected LocationAnchorTemplateValue(LocationAnchorTemplateValue source, int mode)
    {
        super(source, mode);

        m_address = source.m_address;
        m_distance = source.m_distance;
        m_identityImage = source.m_identityImage;
        m_name = source.m_name;
    }

    /**
     * Each recognised key is removed from the caller's map, so the entries left afterwards are the
     * ones this class did not take. A missing or null entry leaves that field null. Values are
     * cast without checks, so a non-String address, distance or name throws ClassCastException.
     */
    public LocationAnchorTemplateValue(Map<String, Object> values)
    {
        super(values);

        if (values.isEmpty()) // Do nothing if values are empty.
        {
            return;
        }

        Object address = values.remove(PROPERTY_ADDRESS);

        if (address != null)
        {
            m_address = (String)address;
        }

        Object distance = values.remove(PROPERTY_DISTANCE);

        if (distance != null)
        {
            m_distance = (String)distance;
        }

        Object identityImage = values.remove(PROPERTY_IDENTITYIMAGE);

        if (identityImage != null)
        {
            // Only the PDORef class is checked at runtime; its Document type argument is not.
            m_identityImage = (PDORef<Document>)identityImage;
        }

        Object name = values.remove(PROPERTY_NAME);

        if (name != null)
        {
            m_name = (String)name;
        }
    }

    /**
     * Sets 'address'
     */
    public void setAddress(String address)
    {
        // Assigns only when strictOrLooseEquals(..., true) reports the two differ, so an equal
        // value keeps the existing instance.
        if (!CompareHelper.strictOrLooseEquals(m_address, address, true))
        {
            m_address = address;
        }
    }

    /**
     * Returns 'address'
     */
    public String getAddress()
    {
        return m_address;
    }

    /**
     * Sets 'distance'
     */
    public void setDistance(String distance)
    {
        if (!CompareHelper.strictOrLooseEquals(m_distance, distance, true))
        {
            m_distance = distance;
        }
    }

    /**
     * Returns 'distance'
     */
    public String getDistance()
    {
        return m_distance;
    }

    /**
     * Sets 'identityImage'
     */
    public void setIdentityImage(PDORef<Document> identityImage)
    {
        // Same rule as the other setters: the reference is replaced only when the helper finds old
        // and new unequal.
        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
        {
            m_identityImage = identityImage;
        }
    }

    /**
     * Returns 'identityImage'
     */
    public PDORef<Document> getIdentityImage()
    {
        return m_identityImage;
    }

    /**
     * Sets 'name'
     */
    public void setName(String name)
    {
        if (!CompareHelper.strictOrLooseEquals(m_name, name, true))
        {
            m_name = name;
        }
    }

    /**
     * Returns 'name'
     */
    public String getName()
    {
        return m_name;
    }

    @Override
    protected N4Object _createClone(int mode)
    {
        return new LocationAnchorTemplateValue(this, mode);
    }

    /**
     * Order of output is address, distance, identityImage, name, then the base fields. A null
     * field is left out entirely rather than written as null.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        String address = m_address;

        if (address != null)
        {
            api.serializeValue(PROPERTY_ADDRESS, address);
        }

        String distance = m_distance;

        if (distance != null)
        {
            api.serializeValue(PROPERTY_DISTANCE, distance);
        }

        PDORef<Document> identityImage = m_identityImage;

        if (identityImage != null)
        {
            api.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
        }

        String name = m_name;

        if (name != null)
        {
            api.serializeValue(PROPERTY_NAME, name);
        }

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        api.serializeValue("@type", "n4.ui.forms.LocationAnchorTemplateValue");

        serializeToNFON(api);
    }
}
