package com.n4.framework.metacompany.rsvp;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * DisplayInfo object for the RSVP.
 *
 */
public class RSVPDisplayInfo extends DisplayInfo
{

    private static final long serialVersionUID = 20170223154954160L;

    /**
     * Unlike the data objects in this package, the description is assigned directly, with no
     * immutability or property check.
     */
    @NFON_READ
    private String m_description;

    /**
     * Constructor
     */
    public RSVPDisplayInfo()
    {
    }

    /**
     * Constructor
     * 
     * @param serializedMap
     *            serialized <code>Map</code> to instantiate a <code>RSVPDisplayInfo</code> from
     */
    public RSVPDisplayInfo(Map<String, Object> serializedMap)
    {
        super(serializedMap);
        if (serializedMap.isEmpty())
        {
            return;
        }
        // This key literal must match the one written in serializeToNFON.
        Object odescription = serializedMap.remove("description");
        if (odescription != null)
        {
            // Class.cast throws ClassCastException when the stored value is not a String.
            m_description = String.class.cast(odescription);
        }
    }

    /**
     * @param description
     *            the m_description to set
     */
    public void setDescription(String description)
    {
        m_description = description;
    }

    /**
     * @return the m_description
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     * Do actual writing of attributes of this instance to the <code>NFONSerializerAPI</code>. Subclasses should invoke
     * this method and then write their specific attributes to the serializer.
     * 
     * @see N4Object#serializeToNFON(NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
    {
        // A null description is omitted, and the map constructor reads a missing key back as null.
        if (m_description != null)
        {
            nfonSerializerAPI.serializeValue("description", m_description);
        }
        super.serializeToNFON(nfonSerializerAPI);
    }

    /**
     * @see NFONSerializable#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
    {
        // The type tag is written before every property.
        nfonSerializerAPI.serializeValue("@type", "n4.metacompany.rsvp.RSVPDisplayInfo");
        serializeToNFON(nfonSerializerAPI);
    }

}
