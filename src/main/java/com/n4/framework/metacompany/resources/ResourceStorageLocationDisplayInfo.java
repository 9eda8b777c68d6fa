/*
 * Carries two optional display attributes, a place identifier and a geographic location, on top of
 * the base display info, and moves them through map-based construction and NFON serialization; the
 * setters and getters only store and return the fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.GeoLocation;

import java.io.IOException;
import java.util.Map;

public class ResourceStorageLocationDisplayInfo
    extends DisplayInfo
{

    private static final long serialVersionUID = 201702231549539953L;

    @NFON_READ
    private String m_placeIdentifier;

    @NFON_READ
    private GeoLocation m_geoLocation;

    public ResourceStorageLocationDisplayInfo()
    {
        super();
    }

    /**
     * Takes the two keys out of props with remove, so the caller's map is changed; the base
     * constructor sees the map before they are removed, and a value of another type throws
     * ClassCastException.
     */
    public ResourceStorageLocationDisplayInfo(Map<String, Object> props)
    {
        super(props);

        // empty map: nothing to read
        if (props.isEmpty())
            return;

        Object placeIdentifier = props.remove("placeIdentifier"); //$NON-NLS-1$

        if (placeIdentifier != null)
            m_placeIdentifier = (String) placeIdentifier;

        Object geoLocation = props.remove("geoLocation"); //$NON-NLS-1$

        if (geoLocation != null)
            m_geoLocation = (GeoLocation) geoLocation;
    }

    public void setPlaceIdentifier(String value)
    {
        m_placeIdentifier = value;
    }

    public String getPlaceIdentifier()
    {
        return m_placeIdentifier;
    }

    public void setGeoLocation(GeoLocation value)
    {
        m_geoLocation = value;
    }

    public GeoLocation getGeoLocation()
    {
        return m_geoLocation;
    }

    // ----------- begin: serialization methods ----------
    /** Serialization access */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out)
        throws IOException
    {
        // Null fields are skipped, so the output has no entry for them rather than a null value.
        if (m_placeIdentifier != null)
            out.serializeValue("placeIdentifier", m_placeIdentifier); //$NON-NLS-1$
        if (m_geoLocation != null)
            out.serializeValue("geoLocation", m_geoLocation); //$NON-NLS-1$

        super.serializeToNFON(out);
    }

    /** Serialization access */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out)
        throws IOException
    {
        // The type tag goes first, then this class's fields, then the base class's fields.
        out.serializeValue("@type", "n4.metacompany.resources.ResourceStorageLocationDisplayInfo"); //$NON-NLS-1$ //$NON-NLS-2$
        this.serializeToNFON(out);
    }
    // ----------- end: serialization methods ----------

}
